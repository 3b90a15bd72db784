/*
 * Stores Speakers rows and reads or deletes them by event id. The sessions field is held as JSON
 * text through one converter, which both the write and the read use. The column order in COLUMNS,
 * the INSERT column list, the _values array and the Speakers constructor arguments all follow one
 * sequence from sessions to status, so changing one of them means changing all four. Inserts and
 * deletes each run in their own transaction, and every borrowed statement or cursor is handed back
 * in a finally block.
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

import app.model.json.SessionsItemConverter;

import com.prinonor.ievent_remastered.models.Speakers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for Speakers, read and deleted per event id.
 */
@SuppressWarnings("unchecked")
public final class SpeakersDao_Impl implements SpeakersDao {
  /**
   * getSpeakers reads these column names. Their position is what maps each cursor column to a
   * constructor argument: index 0 is sessions and index 13 is status.
   */
  private static final String[] COLUMNS = {"sessions", "smallImage", "thumbImage", "speakerId", "description",
      "title", "eventId", "checkin", "advisor", "companyName", "name", "largeImage", "orderId", "status"};

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Speakers> __insertionAdapterOfSpeakers;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByEventId;

  /**
   * One instance serves both bind and getSpeakers, turning the sessions list into JSON text and
   * back.
   */
  private final SessionsItemConverter __sessionsItemConverter = new SessionsItemConverter();

  public SpeakersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSpeakers = new EntityInsertionAdapter<Speakers>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a row that clashes with a stored one on a unique key replaces it
        // instead of failing, so saving the same speakers again overwrites them.
        return "INSERT OR REPLACE INTO `Speakers` (`sessions`,`smallImage`,`thumbImage`,`speakerId`,`description`,`title`,`eventId`,`checkin`,`advisor`,`companyName`,`name`,`largeImage`,`orderId`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Speakers value) {
        final String[] _values = {__sessionsItemConverter.toJson(value.getSessions()), value.getSmallImage(),
            value.getThumbImage(), value.getSpeakerId(), value.getDescription(), value.getTitle(), value.getEventId(),
            value.getCheckin(), value.getAdvisor(), value.getCompanyName(), value.getName(), value.getLargeImage(),
            value.getOrderId(), value.getStatus()};
        // Placeholders are 1-based, hence _i + 1: _values[3], the speaker id, binds to the fourth
        // question mark. A null entry binds SQL NULL; for example, a speaker with no description
        // gives bindNull(5).
        for (int _i = 0; _i < _values.length; _i++) {
          if (_values[_i] == null) stmt.bindNull(_i + 1); else stmt.bindString(_i + 1, _values[_i]);
        }
      }
    };
    this.__preparedStmtOfDeleteByEventId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM Speakers WHERE eventId = ?";
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAll(List<Speakers> speakers) {
    // The whole list is written in one transaction. If any insert throws, setTransactionSuccessful
    // is skipped and endTransaction rolls back the entire batch.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSpeakers.insert(speakers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByEventId(String eventId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is borrowed here and released in the finally below so later calls can
    // reuse it. The event id is bound with no null branch, so it has to be non-null.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByEventId.acquire();
    _stmt.bindString(1, eventId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByEventId.release(_stmt);
    }
  }

  @Override
  public List<Speakers> getSpeakers(String eventId) {
    // This pooled query takes one argument. It goes back to the pool through release in the
    // finally block, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Speakers WHERE eventId = ?", 1);
    _statement.bindString(1, eventId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once, before the row loop, so a missing column throws even
      // when no row matches.
      final int[] _index = new int[COLUMNS.length];
      for (int _i = 0; _i < COLUMNS.length; _i++) {
        _index[_i] = CursorUtil.getColumnIndexOrThrow(_cursor, COLUMNS[_i]);
      }
      // The row count only sizes the list. An event id with no speakers gives an empty list, not
      // null.
      final List<Speakers> _result = new ArrayList<Speakers>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String[] _v = new String[COLUMNS.length];
        for (int _i = 0; _i < COLUMNS.length; _i++) {
          _v[_i] = _cursor.getString(_index[_i]);
        }
        // _v[0] holds the sessions JSON and goes through the converter. The other thirteen strings
        // pass through unchanged, and a NULL column arrives as null.
        _result.add(new Speakers(__sessionsItemConverter.fromJson(_v[0]), _v[1], _v[2], _v[3], _v[4], _v[5], _v[6],
            _v[7], _v[8], _v[9], _v[10], _v[11], _v[12], _v[13]));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
