package app.database;

import android.database.Cursor;

import app.model.json.PinsItemConverter;

import com.prinonor.ievent_remastered.models.LocationItem;
import com.prinonor.ievent_remastered.models.PinsItem;

import java.util.Collections;
import java.util.List;

/**
 * {@link LocationDao} 实体数据对象访问类的实现类
 */
@SuppressWarnings({"unchecked","deprecation"})
public final class LocationDaoImpl implements LocationDao {
    private final PinsItemConverter converter = new PinsItemConverter();

    private final androidx.room.h0_2 database;

    private final y0.g_2<LocationItem> insertionAdapter;

    private final y0.l_2 deleteAllStatement;

    /**
     * LocationDaoImpl 构造方法
     */
    public LocationDaoImpl(final androidx.room.h0_2 database) {
        this.database = database;
        this.insertionAdapter = new y0.g_2<LocationItem>(database) {
            @Override
            public String d() {
                return "INSERT OR REPLACE INTO `LocationItem` (`image`,`pins`,`locationId`) VALUES (?,?,?)";
            }

            @Override
            public void g(final b1.f_2 statement, final LocationItem value) {
                if (value.getImage() == null) {
                    statement.H(1);
                } else {
                    statement.y(1, value.getImage());
                }
                final String _tmp;
                _tmp = converter.toJson(value.getPins());
                if (_tmp == null) {
                    statement.H(2);
                } else {
                    statement.y(2, _tmp);
                }
                if (value.getLocationId() == null) {
                    statement.H(3);
                } else {
                    statement.y(3, value.getLocationId());
                }
            }
        };
        this.deleteAllStatement = new y0.l_2(database) {
            @Override
            public String d() {
                return "DELETE FROM locationitem";
            }
        };
    }

    /**
     * 获取实体数据对象类的类型转换器类
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void deleteAll() {
        database.d();
        final b1.f_2 stmt = deleteAllStatement.a();
        database.e();
        try {
            stmt.D();
            database.y();
        } finally {
            database.i();
            deleteAllStatement.f(stmt);
        }
    }

    @Override
    public void insert(final LocationItem pins) {
        database.d();
        database.e();
        try {
            insertionAdapter.i(pins);
            database.y();
        } finally {
            database.i();
        }
    }

    @Override
    public LocationItem get() {
        final String _sql = "select * from locationitem";
        final y0.k_2 _statement = y0.k_2.g(_sql, 0);
        database.d();
        final Cursor _cursor = a1.c_2.b(database, _statement, false, null);
        try {
            final int _cursorIndexOfImage = a1.b_2.e(_cursor, "image");
            final int _cursorIndexOfPins = a1.b_2.e(_cursor, "pins");
            final int _cursorIndexOfLocationId = a1.b_2.e(_cursor, "locationId");
            final LocationItem _result;
            if (_cursor.moveToFirst()) {
                final java.lang.String _tmpImage;
                if (_cursor.isNull(_cursorIndexOfImage)) {
                    _tmpImage = null;
                } else {
                    _tmpImage = _cursor.getString(_cursorIndexOfImage);
                }
                final java.util.List<PinsItem> _tmpPins;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfPins)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfPins);
                }
                _tmpPins = converter.fromJson(_tmp);
                final java.lang.String _tmpLocationId;
                if (_cursor.isNull(_cursorIndexOfLocationId)) {
                    _tmpLocationId = null;
                } else {
                    _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
                }
                _result = new LocationItem(_tmpImage,_tmpPins,_tmpLocationId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.w();
        }
    }
}
