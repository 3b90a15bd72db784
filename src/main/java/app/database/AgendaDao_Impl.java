/*
 * Room data access for the agenda list and for individually stored sessions. Agendas and sessions
 * are written through insertion adapters that bind each field, with list and object fields turned
 * into JSON text by the four converters. Reads go back through the same converters. Deletes reuse
 * shared compiled statements through execute, and the IN queries build their placeholder lists at
 * call time from the size of the id list. Each write method runs in its own transaction.
 */
package app.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.json.AgendaSessionsConverter;
import app.model.json.PinsItemConverter;
import app.model.json.SpeakersItemConverter;
import app.model.json.StringListConverter;

import com.prinonor.ievent_remastered.models.Agenda;
import com.prinonor.ievent_remastered.models.AgendaSessionsItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for Agenda (agendaId assigned by SQLite when it is 0) and for AgendaSessionsItem, the
 * sessions stored one by one as they are opened.
 */
@SuppressWarnings("unchecked")
public final class AgendaDao_Impl implements AgendaDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Agenda> __insertionAdapterOfAgenda;

  private final EntityInsertionAdapter<AgendaSessionsItem> __insertionAdapterOfAgendaSessionsItem;

  /**
   * Compiled once and reused; acquire and release must pair, which execute does in its finally
   * block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAgendas;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSessions;

  /**
   * The four converters hold the JSON form of sessions, speakers, PDF URL lists and map pins.
   * Changing one changes both how rows are written and how they are read, so rows already stored
   * must stay readable.
   */
  private final AgendaSessionsConverter __agendaSessionsConverter = new AgendaSessionsConverter();

  private final SpeakersItemConverter __speakersItemConverter = new SpeakersItemConverter();

  private final StringListConverter __stringListConverter = new StringListConverter();

  private final PinsItemConverter __pinsItemConverter = new PinsItemConverter();

  public AgendaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAgenda = new EntityInsertionAdapter<Agenda>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an agendaId of 0 into NULL so SQLite picks the key. A nonzero id such as 7
        // is kept, and OR REPLACE then overwrites any existing row with id 7.
        return "INSERT OR REPLACE INTO `Agenda` (`sessions`,`typeId`,`name`,`agendaId`) VALUES (?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Agenda value) {
        // List and object fields are bound straight from converter output, while the nullable
        // scalar fields bind NULL when absent.
        stmt.bindString(1, __agendaSessionsConverter.toJson(value.getSessions()));
        if (value.getTypeId() == null) stmt.bindNull(2); else stmt.bindLong(2, value.getTypeId());
        if (value.getName() == null) stmt.bindNull(3); else stmt.bindString(3, value.getName());
        stmt.bindLong(4, value.getAgendaId());
      }
    };
    this.__insertionAdapterOfAgendaSessionsItem = new EntityInsertionAdapter<AgendaSessionsItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AgendaSessionsItem` (`speakers`,`name`,`icon`,`sessionId`,`sessionTypeId`,`description`,`pdfUrl`,`dateTo`,`type`,`map`,`dateFrom`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AgendaSessionsItem value) {
        stmt.bindString(1, __speakersItemConverter.toJson(value.getSpeakers()));
        if (value.getName() == null) stmt.bindNull(2); else stmt.bindString(2, value.getName());
        if (value.getIcon() == null) stmt.bindNull(3); else stmt.bindString(3, value.getIcon());
        stmt.bindLong(4, value.getSessionId());
        if (value.getSessionTypeId() == null) stmt.bindNull(5); else stmt.bindLong(5, value.getSessionTypeId());
        if (value.getDescription() == null) stmt.bindNull(6); else stmt.bindString(6, value.getDescription());
        stmt.bindString(7, __stringListConverter.toJson(value.getPdfUrl()));
        if (value.getDateTo() == null) stmt.bindNull(8); else stmt.bindString(8, value.getDateTo());
        if (value.getType() == null) stmt.bindNull(9); else stmt.bindString(9, value.getType());
        stmt.bindString(10, __pinsItemConverter.toJson(value.getMap()));
        if (value.getDateFrom() == null) stmt.bindNull(11); else stmt.bindString(11, value.getDateFrom());
      }
    };
    this.__preparedStmtOfDeleteAgendas = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM Agenda";
      }
    };
    this.__preparedStmtOfDeleteSessions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM AgendaSessionsItem";
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAgendas(List<Agenda> agendas) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction: either every agenda is stored or, if one insert
      // throws, none are.
      __insertionAdapterOfAgenda.insert(agendas);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSession(AgendaSessionsItem session) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // OR REPLACE overwrites a conflicting row instead of failing, so storing the same session
      // again does not throw.
      __insertionAdapterOfAgendaSessionsItem.insert(session);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAgendas() {
    // Removes every agenda row; stored sessions stay until deleteSessions is called separately.
    execute(__preparedStmtOfDeleteAgendas);
  }

  @Override
  public void deleteSessions() {
    execute(__preparedStmtOfDeleteSessions);
  }

  private void execute(SharedSQLiteStatement statement) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction opens and released only after it ends. This
    // lets it be reused even when the delete throws.
    final SupportSQLiteStatement _stmt = statement.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      statement.release(_stmt);
    }
  }

  @Override
  public void removeBookmarks(List<String> ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM AgendaSessionsItem WHERE sessionId IN (");
    // Example: ids ["3","9"] builds DELETE … IN (?,?), with "3" bound to index 1 and "9" to index
    // 2. An empty list builds IN (), which SQLite treats as matching no row.
    StringUtil.appendPlaceholders(_stringBuilder, ids.size());
    _stringBuilder.append(")");
    // Compiled for this call only, since its text depends on the list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
    int _argIndex = 1;
    for (String _item : ids) {
      _stmt.bindString(_argIndex++, _item);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Agenda> getAgendas() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Agenda", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSessions = CursorUtil.getColumnIndexOrThrow(_cursor, "sessions");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAgendaId = CursorUtil.getColumnIndexOrThrow(_cursor, "agendaId");
      // Sized from the row count so the list needs no regrowth; an empty table returns an empty
      // list, not null.
      final List<Agenda> _result = new ArrayList<Agenda>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // A NULL typeId is read back as null through isNull, because getInt cannot express NULL.
        _result.add(new Agenda(__agendaSessionsConverter.fromJson(_cursor.getString(_cursorIndexOfSessions)),
            _cursor.isNull(_cursorIndexOfTypeId) ? null : _cursor.getInt(_cursorIndexOfTypeId),
            _cursor.getString(_cursorIndexOfName), _cursor.getInt(_cursorIndexOfAgendaId)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public AgendaSessionsItem getSession(String id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM AgendaSessionsItem WHERE sessionId = ?", 1);
    // Reuses querySessions and keeps the first match, returning null when no session has this id.
    _statement.bindString(1, id);
    final List<AgendaSessionsItem> _result = querySessions(_statement);
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public List<AgendaSessionsItem> getSessions(List<String> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM AgendaSessionsItem WHERE sessionId IN (");
    StringUtil.appendPlaceholders(_stringBuilder, ids.size());
    _stringBuilder.append(")");
    // Acquired with as many argument slots as ids, matching the placeholders appended above.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), ids.size());
    int _argIndex = 1;
    for (String _item : ids) {
      // A null id binds SQL NULL, which an IN comparison never matches, so it adds no row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    return querySessions(_statement);
  }

  /**
   * Shared by getSession and getSessions. It runs the prepared query and maps each row through the
   * converters. In finally it closes the cursor and releases the query, so callers must not reuse
   * the statement afterwards.
   */
  private List<AgendaSessionsItem> querySessions(RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once per query; a missing column throws instead of
      // reading the wrong field.
      final int _cursorIndexOfSpeakers = CursorUtil.getColumnIndexOrThrow(_cursor, "speakers");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfSessionTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionTypeId");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfPdfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfUrl");
      final int _cursorIndexOfDateTo = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTo");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfMap = CursorUtil.getColumnIndexOrThrow(_cursor, "map");
      final int _cursorIndexOfDateFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "dateFrom");
      final List<AgendaSessionsItem> _result = new ArrayList<AgendaSessionsItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Only sessionTypeId needs an isNull check; text columns come back as null from getString
        // by themselves. The converters turn the stored JSON of speakers, PDF URLs and pins back
        // into objects.
        _result.add(new AgendaSessionsItem(
            __speakersItemConverter.fromJson(_cursor.getString(_cursorIndexOfSpeakers)),
            _cursor.getString(_cursorIndexOfName), _cursor.getString(_cursorIndexOfIcon),
            _cursor.getInt(_cursorIndexOfSessionId),
            _cursor.isNull(_cursorIndexOfSessionTypeId) ? null : _cursor.getInt(_cursorIndexOfSessionTypeId),
            _cursor.getString(_cursorIndexOfDescription),
            __stringListConverter.fromJson(_cursor.getString(_cursorIndexOfPdfUrl)),
            _cursor.getString(_cursorIndexOfDateTo), _cursor.getString(_cursorIndexOfType),
            __pinsItemConverter.fromJson(_cursor.getString(_cursorIndexOfMap)),
            _cursor.getString(_cursorIndexOfDateFrom)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
