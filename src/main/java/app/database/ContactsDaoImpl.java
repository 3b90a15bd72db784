/*
 * Keeps Contacts rows in SQLite, storing groupContacts as JSON through GroupContactsConverter.
 * insertAll writes a list in one transaction, and deleteAll clears the table through a reused
 * DELETE statement. getAll reads every row back in contactId order.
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

import app.model.json.GroupContactsConverter;

import com.prinonor.ievent_remastered.models.Contacts;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for Contacts. contactId is assigned by SQLite when it is 0.
 */
@SuppressWarnings("unchecked")
public final class ContactsDaoImpl implements ContactsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Contacts> __insertionAdapterOfContacts;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final GroupContactsConverter __groupContactsConverter = new GroupContactsConverter();

  public ContactsDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContacts = new EntityInsertionAdapter<Contacts>(__db) {
      @Override
      public String createQuery() {
        // contactId is the last parameter and sits inside nullif, so a bound 0 becomes NULL.
        // Heading and position are plain parameters.
        return "INSERT OR REPLACE INTO `Contacts` (`groupContacts`,`groupHeading`,`contactPosition`,`contactId`) VALUES (?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Contacts value) {
        // groupContacts goes through the converter with no null test, while heading and position
        // bind NULL when they are absent.
        stmt.bindString(1, __groupContactsConverter.toJson(value.getGroupContacts()));
        if (value.getGroupHeading() == null) stmt.bindNull(2); else stmt.bindString(2, value.getGroupHeading());
        if (value.getContactPosition() == null) stmt.bindNull(3); else stmt.bindString(3, value.getContactPosition());
        // This is bound at ?4 to match the fourth placeholder, the one wrapped in nullif.
        stmt.bindLong(4, value.getContactId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM Contacts";
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAll(List<Contacts> contacts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The list is written in one transaction, so a failure on any contact rolls back the whole
      // call.
      __insertionAdapterOfContacts.insert(contacts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired first and released in finally after endTransaction, so it
    // is returned even if the delete throws.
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
  public List<Contacts> getAll() {
    // ORDER BY contactId makes the list follow the ids; rows with ids 5, 1 and 2 come back as 1,
    // 2, 5.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Contacts ORDER BY contactId", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGroupContacts = CursorUtil.getColumnIndexOrThrow(_cursor, "groupContacts");
      final int _cursorIndexOfGroupHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "groupHeading");
      final int _cursorIndexOfContactPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPosition");
      final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
      final List<Contacts> _result = new ArrayList<Contacts>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // groupContacts is handed to the converter even when the column is NULL, while heading and
        // position pass through as stored.
        _result.add(new Contacts(__groupContactsConverter.fromJson(_cursor.getString(_cursorIndexOfGroupContacts)),
            _cursor.getString(_cursorIndexOfGroupHeading), _cursor.getString(_cursorIndexOfContactPosition),
            _cursor.getInt(_cursorIndexOfContactId)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
