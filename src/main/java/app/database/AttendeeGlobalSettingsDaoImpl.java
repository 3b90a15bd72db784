/*
 * Keeps AtttendeeGlobalSettings rows in SQLite, storing the attendees value as JSON through
 * AttendeesConverter. insert writes items in one transaction, and deleteAll clears the table
 * through a reused DELETE statement. getGlobalSettings maps the first row back to an object, or
 * returns null when the table is empty.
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

import app.model.json.AttendeesConverter;

import com.prinonor.ievent_remastered.models.AtttendeeGlobalSettings;

import java.util.Collections;
import java.util.List;

/**
 * Room DAO for AtttendeeGlobalSettings. id is assigned by SQLite when it is 0.
 */
@SuppressWarnings("unchecked")
public final class AttendeeGlobalSettingsDaoImpl implements AttendeeSettingsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AtttendeeGlobalSettings> __insertionAdapterOfAtttendeeGlobalSettings;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final AttendeesConverter __attendeesConverter = new AttendeesConverter();

  public AttendeeGlobalSettingsDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAtttendeeGlobalSettings = new EntityInsertionAdapter<AtttendeeGlobalSettings>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound 0 into NULL and leaves any other id unchanged, so an id of 7 is
        // written as 7.
        return "INSERT OR REPLACE INTO `AtttendeeGlobalSettings` (`id`,`attendees`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AtttendeeGlobalSettings value) {
        // The id is bound as a long at ?1, where nullif reads it. attendees at ?2 is NULL when
        // absent and its JSON otherwise.
        stmt.bindLong(1, value.getId());
        if (value.getAttendees() == null) stmt.bindNull(2); else stmt.bindString(2, __attendeesConverter.toJson(value.getAttendees()));
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM AtttendeeGlobalSettings";
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(AtttendeeGlobalSettings... atttendeeGlobalSettings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If any item fails, setTransactionSuccessful is skipped and endTransaction rolls back every
      // item in the call.
      __insertionAdapterOfAtttendeeGlobalSettings.insert(atttendeeGlobalSettings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction and returned in finally after
    // endTransaction, even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public AtttendeeGlobalSettings getGlobalSettings() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM AtttendeeGlobalSettings LIMIT 1", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAttendees = CursorUtil.getColumnIndexOrThrow(_cursor, "attendees");
      // Without ORDER BY, SQLite decides which row comes first when more than one is stored.
      if (_cursor.moveToFirst()) {
        // attendees is parsed only when the column is not NULL; otherwise the object gets null.
        final String _tmp = _cursor.getString(_cursorIndexOfAttendees);
        return new AtttendeeGlobalSettings(_cursor.getInt(_cursorIndexOfId),
            _tmp == null ? null : __attendeesConverter.fromJson(_tmp));
      }
      return null;
    } finally {
      // The cursor and pooled query are released on every path, including a converter error.
      _cursor.close();
      _statement.release();
    }
  }
}
