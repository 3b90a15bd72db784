/*
 * Stores, deletes and looks up Analytics rows through one RoomDatabase held in __db. The
 * constructor prepares two write adapters: an INSERT OR REPLACE that binds six string columns, and
 * a DELETE that matches on uuid. Each write runs in its own transaction. The lookup maps at most
 * one cursor row into a new Analytics object, then closes the cursor and releases the pooled
 * query.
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

import com.prinonor.ievent_remastered.models.Analytics;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class AnalyticsDaoImpl implements AnalyticsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Analytics> __insertionAdapterOfAnalytics;

  private final EntityDeletionOrUpdateAdapter<Analytics> __deletionAdapterOfAnalytics;

  public AnalyticsDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The six values go to positions 1 to 6 in the order of the column list, and a null field
    // becomes SQL NULL. With OR REPLACE, an object that conflicts with a stored row on a unique
    // key replaces that row instead of failing.
    this.__insertionAdapterOfAnalytics = new EntityInsertionAdapter<Analytics>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Analytics` (`uuid`,`eventId`,`trackingType`,`device`,`udId`,`keyword`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Analytics value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getEventId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEventId());
        }
        if (value.getTrackingType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTrackingType());
        }
        if (value.getDevice() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDevice());
        }
        if (value.getUdId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUdId());
        }
        if (value.getKeyword() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getKeyword());
        }
      }
    };
    // Only uuid is bound. A null uuid binds NULL, and since `uuid = NULL` is never true in SQL,
    // such an object deletes nothing.
    this.__deletionAdapterOfAnalytics = new EntityDeletionOrUpdateAdapter<Analytics>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Analytics` WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Analytics value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
      }
    };
  }

  /**
   * No outside converter classes are needed, since every Analytics column is read and written as a
   * plain string.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Every given object is written in one transaction. setTransactionSuccessful is reached only
   * after all rows are inserted, so if any insert throws, endTransaction in the finally block
   * rolls back the whole batch. An empty argument commits an empty transaction.
   */
  @Override
  public void insert(Analytics... analytics) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAnalytics.insert(analytics);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes each object by its uuid under the same all-or-nothing rule as insert. handleMultiple's
   * count of removed rows is discarded, so objects with no stored row are skipped without notice.
   */
  @Override
  public void delete(Analytics... analytics) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAnalytics.handleMultiple(analytics);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Analytics getByKey(String key) {
    // Returns the first row whose uuid equals key, or null when none matches; a null key binds
    // NULL and so always yields null. Only the first row is read. The pooled query is released in
    // the finally block even if mapping throws.
    final String _sql = "select * from analytics where uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by column name before reading, so a missing column throws rather than
      // reading the wrong position.
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
      final int _cursorIndexOfTrackingType = CursorUtil.getColumnIndexOrThrow(_cursor, "trackingType");
      final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
      final int _cursorIndexOfUdId = CursorUtil.getColumnIndexOrThrow(_cursor, "udId");
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final Analytics _result;
      if(_cursor.moveToFirst()) {
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpEventId;
        if (_cursor.isNull(_cursorIndexOfEventId)) {
          _tmpEventId = null;
        } else {
          _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
        }
        final String _tmpTrackingType;
        if (_cursor.isNull(_cursorIndexOfTrackingType)) {
          _tmpTrackingType = null;
        } else {
          _tmpTrackingType = _cursor.getString(_cursorIndexOfTrackingType);
        }
        final String _tmpDevice;
        if (_cursor.isNull(_cursorIndexOfDevice)) {
          _tmpDevice = null;
        } else {
          _tmpDevice = _cursor.getString(_cursorIndexOfDevice);
        }
        final String _tmpUdId;
        if (_cursor.isNull(_cursorIndexOfUdId)) {
          _tmpUdId = null;
        } else {
          _tmpUdId = _cursor.getString(_cursorIndexOfUdId);
        }
        final String _tmpKeyword;
        if (_cursor.isNull(_cursorIndexOfKeyword)) {
          _tmpKeyword = null;
        } else {
          _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
        }
        _result = new Analytics(_tmpUuid,_tmpEventId,_tmpTrackingType,_tmpDevice,_tmpUdId,_tmpKeyword);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
