/*
 * Persists AgendaBookmark rows, each holding a single agendaId string, through a Room database.
 * The constructor builds two reusable statements: an INSERT OR REPLACE adapter and a shared
 * DELETE. The write methods run these inside a transaction that commits only once
 * setTransactionSuccessful is reached. The read methods build a fresh RoomSQLiteQuery, walk the
 * Cursor and map each row to a new AgendaBookmark, then close the cursor and release the query in
 * a finally block. Every public method first asserts it is not running inside a suspending
 * transaction.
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

import com.prinonor.ievent_remastered.models.AgendaBookmark;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings( { "unchecked", "deprecation" } )
public final class AgendaBookmarkDaoImpl implements AgendaBookmarkDao {
  // The database that both statement objects below are built against, and on which every method
  // opens its transactions and queries.
  private final RoomDatabase database;
  private final EntityInsertionAdapter<AgendaBookmark> insertionAdapterOfAgendaBookmark;
  private final SharedSQLiteStatement deletionAdapterOfAgendaBookmark;

  public AgendaBookmarkDaoImpl(RoomDatabase __db) {
    this.database = __db;
    // Binds one AgendaBookmark to the single placeholder, storing a null agendaId as SQL NULL
    // rather than passing it to bindString. On a unique or primary key conflict, OR REPLACE swaps
    // the old row for the new one instead of failing.
    this.insertionAdapterOfAgendaBookmark = new EntityInsertionAdapter<AgendaBookmark>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AgendaBookmark` (`agendaId`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AgendaBookmark value) {
        if (value.getAgendaId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAgendaId());
        }
      }
    };
    // One compiled DELETE is kept and handed out by acquire, so deleteById must release it when
    // done for later calls to reuse it.
    this.deletionAdapterOfAgendaBookmark = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "delete from agendabookmark where agendaId == ?";
      }
    };
  }

  @Override
  public void insert(final AgendaBookmark... agendaBookmarks) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Runs the insert once per element of the varargs array, all in one transaction, so a
      // failure part way rolls back every row of the call. An empty array writes no rows.
      insertionAdapterOfAgendaBookmark.insert(agendaBookmarks);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int deleteById(final String agendaId) {
    database.assertNotSuspendingTransaction();
    SupportSQLiteStatement _stmt = deletionAdapterOfAgendaBookmark.acquire();
    // A null id is bound as NULL, and since NULL == NULL is not true in SQL, that call deletes
    // nothing and returns 0.
    if (agendaId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, agendaId);
    }
    database.beginTransaction();
    try {
      // Gives the number of rows removed, for example 1 when one bookmark had that id and 0 when
      // none did.
      final int _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      // Released after the transaction ends, on success or failure, so the shared statement is
      // free for the next call.
      deletionAdapterOfAgendaBookmark.release(_stmt);
    }
  }

  @Override
  public AgendaBookmark getById(final int agendaId) {
    final String _sql = "select * from agendabookmark where agendaId == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is bound as an integer value, not as a string.
    _statement.bindLong(_argIndex, agendaId);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfAgendaId = CursorUtil.getColumnIndexOrThrow(_cursor, "agendaId");
      final AgendaBookmark _result;
      // Only the first matching row is read; with no match the method returns null.
      if (_cursor.moveToFirst()) {
        final String _tmpAgendaId;
        if (_cursor.isNull(_cursorIndexOfAgendaId)) {
          _tmpAgendaId = null;
        } else {
          _tmpAgendaId = _cursor.getString(_cursorIndexOfAgendaId);
        }
        _result = new AgendaBookmark(_tmpAgendaId);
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
  public List<AgendaBookmark> getAll() {
    final String _sql = "select * from agendabookmark";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfAgendaId = CursorUtil.getColumnIndexOrThrow(_cursor, "agendaId");
      // The list is sized to the row count up front; an empty table yields an empty list, never
      // null.
      final List<AgendaBookmark> _result = new ArrayList<AgendaBookmark>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AgendaBookmark _item;
        final String _tmpAgendaId;
        if (_cursor.isNull(_cursorIndexOfAgendaId)) {
          _tmpAgendaId = null;
        } else {
          _tmpAgendaId = _cursor.getString(_cursorIndexOfAgendaId);
        }
        _item = new AgendaBookmark(_tmpAgendaId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are listed, since the single column maps straight to a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
