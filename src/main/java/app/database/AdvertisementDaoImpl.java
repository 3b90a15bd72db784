package app.database;

import android.database.Cursor;

import com.prinonor.ievent_remastered.models.Advertisements;

import java.util.Collections;
import java.util.List;

/**
 * {@link AdvertisementsDao} 实体数据对象访问类的实现类
 */
@SuppressWarnings({"unchecked","deprecation"})
public final class AdvertisementDaoImpl implements AdvertisementsDao {
    private final androidx.room.h0_2 database;
    private final y0.g_2<Advertisements> insertionAdapter;

    private final y0.f_2<Advertisements> deletionAdapter;

    /**
     * AdvertisementDaoImpl 构造方法
     */
    public AdvertisementDaoImpl(final androidx.room.h0_2 database) {
        this.database = database;
        this.insertionAdapter = new y0.g_2<Advertisements>(database) {
            @Override
            public String d() {
                return "INSERT OR REPLACE INTO `Advertisements` (`uuid`,`eventId`,`trackingType`,`device`,`udId`,`type`,`adId`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void g(final b1.f_2 statement, final Advertisements value) {
                if (value.getUuid() == null) {
                    statement.H(1);
                } else {
                    statement.y(1, value.getUuid());
                }
                if (value.getEventId() == null) {
                    statement.H(2);
                } else {
                    statement.y(2, value.getEventId());
                }
                if (value.getTrackingType() == null) {
                    statement.H(3);
                } else {
                    statement.y(3, value.getTrackingType());
                }
                if (value.getDevice() == null) {
                    statement.H(4);
                } else {
                    statement.y(4, value.getDevice());
                }
                if (value.getUdId() == null) {
                    statement.H(5);
                } else {
                    statement.y(5, value.getUdId());
                }
                if (value.getType() == null) {
                    statement.H(6);
                } else {
                    statement.y(6, value.getType());
                }
                if (value.getAdId() == null) {
                    statement.H(7);
                } else {
                    statement.y(7, value.getAdId());
                }
            }
        };
        this.deletionAdapter = new y0.f_2<Advertisements>(database) {
            @Override
            public String d() {
                return "DELETE FROM `Advertisements` WHERE `uuid` = ?";
            }

            @Override
            public void g(final b1.f_2 statement, final Advertisements value) {
                if (value.getUuid() == null) {
                    statement.H(1);
                } else {
                    statement.y(1, value.getUuid());
                }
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
    public void delete(final Advertisements... advertisements) {
        database.d();
        database.e();
        try {
            deletionAdapter.i(advertisements);
            database.y();
        } finally {
            database.i();
        }
    }

    @Override
    public Advertisements getById(final String advertisemenId) {
        final String _sql = "select * from advertisements where uuid = ?";
        final y0.k_2 _statement = y0.k_2.g(_sql, 1);
        int _argIndex = 1;
        if (advertisemenId == null) {
            _statement.H(_argIndex);
        } else {
            _statement.y(_argIndex, advertisemenId);
        }
        database.d();
        final Cursor _cursor = a1.c_2.b(database, _statement, false, null);
        try {
            final int _cursorIndexOfUuid = a1.b_2.e(_cursor, "uuid");
            final int _cursorIndexOfEventId = a1.b_2.e(_cursor, "eventId");
            final int _cursorIndexOfTrackingType = a1.b_2.e(_cursor, "trackingType");
            final int _cursorIndexOfDevice = a1.b_2.e(_cursor, "device");
            final int _cursorIndexOfUdId = a1.b_2.e(_cursor, "");
            final int _cursorIndexOfType = a1.b_2.e(_cursor, "type");
            final int _cursorIndexOfAdId = a1.b_2.e(_cursor, "");
            final Advertisements _result;
            if (_cursor.moveToFirst()) {
                final java.lang.String _tmpUuid;
                if (_cursor.isNull(_cursorIndexOfUuid)) {
                    _tmpUuid = null;
                } else {
                    _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                }
                final java.lang.String _tmpEventId;
                if (_cursor.isNull(_cursorIndexOfEventId)) {
                    _tmpEventId = null;
                } else {
                    _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
                }
                final java.lang.String _tmpTrackingType;
                if (_cursor.isNull(_cursorIndexOfTrackingType)) {
                    _tmpTrackingType = null;
                } else {
                    _tmpTrackingType = _cursor.getString(_cursorIndexOfTrackingType);
                }
                final java.lang.String _tmpDevice;
                if (_cursor.isNull(_cursorIndexOfDevice)) {
                    _tmpDevice = null;
                } else {
                    _tmpDevice = _cursor.getString(_cursorIndexOfDevice);
                }
                final java.lang.String _tmpUdId;
                if (_cursor.isNull(_cursorIndexOfUdId)) {
                    _tmpUdId = null;
                } else {
                    _tmpUdId = _cursor.getString(_cursorIndexOfUdId);
                }
                final java.lang.String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final java.lang.String _tmpAdId;
                if (_cursor.isNull(_cursorIndexOfAdId)) {
                    _tmpAdId = null;
                } else {
                    _tmpAdId = _cursor.getString(_cursorIndexOfAdId);
                }
                _result = new Advertisements(_tmpUuid,_tmpEventId,_tmpTrackingType,_tmpDevice,_tmpUdId,_tmpType,_tmpAdId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.w();
        }
    }

    @Override
    public void update(final Advertisements... advertisements) {
        database.d();
        database.e();
        try {
            insertionAdapter.j(advertisements);
            database.y();
        } finally {
            database.i();
        }
    }
}
