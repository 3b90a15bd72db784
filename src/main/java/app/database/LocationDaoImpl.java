/*
 * Stores and reads LocationItem rows, with the pins list saved as a JSON string through
 * PinsItemConverter in both directions. clear and insert each run in their own transaction that
 * commits only after setTransactionSuccessful. getLocation reads the table without a filter and
 * returns just the first row, and clear empties the table in one statement.
 */
package app.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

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
    // Serializes pins to JSON for the pins column and parses them back; one instance is shared by
    // insert and read.
    private final PinsItemConverter converter = new PinsItemConverter();

    private final RoomDatabase database;

    private final EntityInsertionAdapter<LocationItem> insertionAdapter;

    // Compiled once and reused; acquire and release must be paired around each use.
    private final SharedSQLiteStatement deleteAllStatement;

    /**
     * LocationDaoImpl 构造方法
     */
    public LocationDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<LocationItem>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE: a row that conflicts with an existing key or unique constraint is
                // replaced by the new one.
                return "INSERT OR REPLACE INTO `LocationItem` (`image`,`pins`,`locationId`) VALUES (?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final LocationItem value) {
                if (value.getImage() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getImage());
                }
                final String _tmp;
                // The converter's result decides the column value: a null JSON string binds NULL.
                _tmp = converter.toJson(value.getPins());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp);
                }
                if (value.getLocationId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getLocationId());
                }
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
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
    public void clear() {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement stmt = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            // Deletes every row in one statement; on an empty table it changes nothing and still
            // commits.
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Released after the transaction ends, even on failure, so the statement is ready for
            // the next clear.
            deleteAllStatement.release(stmt);
        }
    }

    @Override
    public void insert(final LocationItem pins) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Writes a single item in its own transaction; an exception rolls it back.
            insertionAdapter.insert(pins);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public LocationItem getLocation() {
        // No WHERE or ORDER BY: SQLite guarantees no row order, so with several rows, which one
        // comes first is not fixed.
        final String _sql = "select * from locationitem";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfPins = CursorUtil.getColumnIndexOrThrow(_cursor, "pins");
            final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
            final LocationItem _result;
            // An empty table makes moveToFirst false, and the method returns null.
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
                // A NULL pins column gives a null list without calling the converter; otherwise
                // the JSON text is parsed back.
                _tmpPins = _tmp == null ? null : converter.fromJson(_tmp);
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
            // Closes the cursor and returns the pooled query whether or not reading succeeded.
            _cursor.close();
            _statement.release();
        }
    }
}
