/*
 * Room-style data access for the Advertisements table: bulk upsert, bulk delete by uuid, and
 * lookup of one row by uuid. Each write runs in its own transaction that commits only when
 * setTransactionSuccessful is reached, so an exception rolls back the whole batch. The insertion
 * and deletion adapters are built once in the constructor against the shared database and reused
 * for every call; getById instead takes a pooled query that it must release.
 */
package app.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.prinonor.ievent_remastered.models.Advertisements;

import java.util.Collections;
import java.util.List;

/**
 * {@link AdvertisementsDao} 实体数据对象访问类的实现类
 */
@SuppressWarnings({"unchecked","deprecation"})
public final class AdvertisementDaoImpl implements AdvertisementsDao {
    private final RoomDatabase database;
    // Binds all seven columns in the order of the INSERT column list; a mismatch between that list
    // and the bind positions would store fields in the wrong columns.
    private final EntityInsertionAdapter<Advertisements> insertionAdapter;

    private final EntityDeletionOrUpdateAdapter<Advertisements> deletionAdapter;

    /**
     * AdvertisementDaoImpl 构造方法
     */
    public AdvertisementDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<Advertisements>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE: a row that conflicts with an existing key or unique constraint is
                // deleted and the new one written, so re-inserting a row with the same key leaves
                // one row holding the newer values.
                return "INSERT OR REPLACE INTO `Advertisements` (`uuid`,`eventId`,`trackingType`,`device`,`udId`,`type`,`adId`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Advertisements value) {
                // Each null getter maps to SQL NULL rather than an empty string, so getById reads
                // it back as null.
                if (value.getUuid() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getUuid());
                }
                if (value.getEventId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getEventId());
                }
                if (value.getTrackingType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getTrackingType());
                }
                if (value.getDevice() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getDevice());
                }
                if (value.getUdId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getUdId());
                }
                if (value.getType() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getType());
                }
                if (value.getAdId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getAdId());
                }
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Advertisements>(database) {
            @Override
            public String createQuery() {
                // Matches on uuid alone; the other fields of the passed object are ignored.
                return "DELETE FROM `Advertisements` WHERE `uuid` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Advertisements value) {
                // A null uuid binds NULL, and uuid = NULL matches no row in SQL, so such an entity
                // deletes nothing.
                if (value.getUuid() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getUuid());
                }
            }
        };
    }

    /**
     * 获取实体数据对象类的类型转换器类
     */
    public static List<Class<?>> getRequiredConverters() {
        // No type converters are needed: every column is bound and read as a plain string.
        return Collections.emptyList();
    }

    @Override
    public void delete(final Advertisements... advertisements) {
        // Room guard, run before every database access in this class, that fails fast instead of
        // running inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Runs the DELETE once per entity; passing no entities commits an empty transaction.
            deletionAdapter.handleMultiple(advertisements);
            database.setTransactionSuccessful();
        } finally {
            // Always ends the transaction; without the success mark above, an exception rolls back
            // every delete in the batch.
            database.endTransaction();
        }
    }

    @Override
    public Advertisements getById(final String advertisemenId) {
        final String _sql = "select * from advertisements where uuid = ?";
        // Pooled query with one argument slot; released in the finally block so the pool gets it
        // back even when reading fails.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null id binds NULL, which no row matches, so the method returns null.
        if (advertisemenId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, advertisemenId);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Looks up columns by name and throws if the table lacks one, rather than reading a
            // wrong index.
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
            final int _cursorIndexOfTrackingType = CursorUtil.getColumnIndexOrThrow(_cursor, "trackingType");
            final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
            final int _cursorIndexOfUdId = CursorUtil.getColumnIndexOrThrow(_cursor, "udId");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfAdId = CursorUtil.getColumnIndexOrThrow(_cursor, "adId");
            final Advertisements _result;
            // Only the first row is read; with no match, moveToFirst is false and the result is
            // null.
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
                // Constructor argument order matches the INSERT column order: uuid, eventId,
                // trackingType, device, udId, type, adId.
                _result = new Advertisements(_tmpUuid,_tmpEventId,_tmpTrackingType,_tmpDevice,_tmpUdId,_tmpType,_tmpAdId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insert(final Advertisements... advertisements) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // All entities go in one transaction, so either every row is written or, on an
            // exception, none.
            insertionAdapter.insert(advertisements);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
