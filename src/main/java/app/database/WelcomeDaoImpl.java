/*
 * Stores the Welcome record through three operations. insert writes one Welcome, replacing any row
 * it clashes with; deleteAll empties the table; and getWelcome reads back one row, or null. Each
 * write runs in its own transaction, so clearing and saving are two separate transactions. The
 * clear-then-save order is kept by whoever calls them, not by a shared transaction.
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

import com.prinonor.ievent_remastered.models.Welcome;

import java.util.Collections;
import java.util.List;

/**
 * Room DAO for Welcome. The table is cleared before each save, so it holds at most one row.
 */
@SuppressWarnings("unchecked")
public final class WelcomeDaoImpl implements WelcomeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Welcome> __insertionAdapterOfWelcome;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public WelcomeDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWelcome = new EntityInsertionAdapter<Welcome>(__db) {
      @Override
      public String createQuery() {
        // desc is quoted in backticks because DESC is an SQL keyword, and without the quotes the
        // statement would not parse.
        return "INSERT OR REPLACE INTO `Welcome` (`eventId`,`imagepath`,`welcomeId`,`title`,`desc`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Welcome value) {
        if (value.getEventId() == null) stmt.bindNull(1); else stmt.bindString(1, value.getEventId());
        if (value.getImagepath() == null) stmt.bindNull(2); else stmt.bindString(2, value.getImagepath());
        // welcomeId has no null branch, so every Welcome saved needs one.
        stmt.bindString(3, value.getWelcomeId());
        if (value.getTitle() == null) stmt.bindNull(4); else stmt.bindString(4, value.getTitle());
        if (value.getDesc() == null) stmt.bindNull(5); else stmt.bindString(5, value.getDesc());
      }
    };
    // This statement has no arguments. It is compiled once and shared by every deleteAll call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM Welcome";
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(Welcome event) {
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
    // back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWelcome.insert(event);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is borrowed here, and the release in the finally block returns it even if the
    // delete throws.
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
  public Welcome getWelcome() {
    // The query takes no arguments, hence the count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Welcome LIMIT 1", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
      final int _cursorIndexOfImagepath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagepath");
      final int _cursorIndexOfWelcomeId = CursorUtil.getColumnIndexOrThrow(_cursor, "welcomeId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      // An empty table, for example right after deleteAll, makes moveToFirst false and leads to
      // the null return.
      if (_cursor.moveToFirst()) {
        // The constructor order is eventId, imagepath, welcomeId, title, desc, matching the insert
        // columns.
        return new Welcome(_cursor.getString(_cursorIndexOfEventId), _cursor.getString(_cursorIndexOfImagepath),
            _cursor.getString(_cursorIndexOfWelcomeId), _cursor.getString(_cursorIndexOfTitle),
            _cursor.getString(_cursorIndexOfDesc));
      }
      return null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
