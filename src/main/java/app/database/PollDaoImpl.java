/*
 * Stores and loads Poll records in a Room table of nineteen columns, keyed by pollId in updates,
 * deletes and lookups. Writes go through three objects built once in the constructor: an INSERT OR
 * REPLACE adapter, an UPDATE OR ABORT adapter whose extra last placeholder carries the pollId for
 * its WHERE clause, and a shared DELETE statement. Each write runs inside a transaction that
 * commits only after setTransactionSuccessful. Two list fields travel as JSON text through the two
 * converter fields, and two nullable Booleans travel as 1, 0 or NULL integers. The readers map
 * columns by name, rebuild each Poll with an eighteen-argument constructor and then set uniqueId
 * through its setter.
 */
package app.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.json.QuestionDataItemConverter;
import app.model.json.QuestionsItemConverter;

import com.prinonor.ievent_remastered.models.Poll;
import com.prinonor.ievent_remastered.models.QuestionDataItem;
import com.prinonor.ievent_remastered.models.QuestionsItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings( { "unchecked", "deprecation" } )
public final class PollDaoImpl implements PollDao {
  // The database on which every write transaction and read query in this class runs; the three
  // statement objects below are built against it.
  private final RoomDatabase database;
  // Binds all nineteen Poll columns in a fixed order, for both insert and insertAll.
  private final EntityInsertionAdapter<Poll> insertionAdapterOfPoll;
  // Used here only for updates, through handle in update.
  private final EntityDeletionOrUpdateAdapter<Poll> updateAdapterOfPoll;
  // A single compiled DELETE, reused across calls through acquire and release.
  private final SharedSQLiteStatement deletionAdapterOfPoll;

  // Turns the questionData list to and from JSON text; this one instance serves the insert binder,
  // the update binder and both readers.
  private final QuestionDataItemConverter questionDataConverter = new QuestionDataItemConverter();

  // Plays the same role for the questionsToSubmit list, which is stored in column 17.
  private final QuestionsItemConverter questionsConverter = new QuestionsItemConverter();

  // Builds all statement objects once, so each later call only binds values and executes.
  public PollDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapterOfPoll = new EntityInsertionAdapter<Poll>(__db) {
      @Override
      public String createQuery() {
        // The column list and placeholder order must match the bind indexes below one for one:
        // index 1 is startPoll and index 19 is uniqueId. Adding a column means adding it to this
        // list, adding a ?, and adding a bind call at the same position. A row that conflicts on a
        // unique or primary key is replaced rather than rejected.
        return "INSERT OR REPLACE INTO `Poll` (`startPoll`,`startDatetime`,`pollCode`,`sessionId`,`title`,`questionData`,`duration`,`startTime`,`adId`,`eventId`,`pollId`,`canParticipate`,`resultCode`,`notificationMsg`,`isAnyQuestionSkip`,`unlock`,`questionsToSubmit`,`pollStatus`,`uniqueId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Each String field is bound as text, or as NULL when absent, so bindString is never handed
      // a null.
      @Override
      public void bind(SupportSQLiteStatement stmt, Poll value) {
        if (value.getStartPoll() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getStartPoll());
        }
        if (value.getStartDatetime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStartDatetime());
        }
        if (value.getPollCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPollCode());
        }
        if (value.getSessionId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSessionId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        // The list is converted first, and whatever toJson returns, including null, decides
        // whether column 6 gets text or NULL.
        final String _tmp = questionDataConverter.toJson(value.getQuestionData());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        if (value.getDuration() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDuration());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStartTime());
        }
        if (value.getAdId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAdId());
        }
        if (value.getEventId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEventId());
        }
        if (value.getPollId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPollId());
        }

        if (value.getCanParticipate() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCanParticipate());
        }

        if (value.getResultCode() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getResultCode());
        }

        if (value.getNotificationMsg() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getNotificationMsg());
        }

        // The nullable Boolean keeps three states: true becomes 1, false becomes 0, and null stays
        // null and binds SQL NULL.
        final Integer _tmp_1;
        if (value.isAnyQuestionSkip() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isAnyQuestionSkip() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_1);
        }

        // unlock follows the same 1, 0 or NULL scheme in column 16.
        final Integer _tmp_2;
        if (value.getUnlock() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getUnlock() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_2);
        }
        // questionsToSubmit is serialized to JSON by the second converter and lands in column 17.
        final String _tmp_3 = questionsConverter.toJson(value.getQuestionsToSubmit());
        if (_tmp_3 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_3);
        }

        if (value.getPollStatus() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPollStatus());
        }
        // uniqueId is the last placeholder, index 19, matching the end of the column list.
        if (value.getUniqueId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getUniqueId());
        }
      }
    };
    // In the update binder, placeholders 1 to 19 mirror the insert binder exactly, and placeholder
    // 20 repeats pollId for the WHERE clause.
    this.updateAdapterOfPoll = new EntityDeletionOrUpdateAdapter<Poll>(__db) {
      @Override
      public String createQuery() {
        // Every row whose pollId equals the bound value gets all nineteen columns overwritten,
        // pollId included with its own value. OR ABORT makes a constraint violation abort this
        // statement with an error instead of replacing rows.
        return "UPDATE OR ABORT `Poll` SET `startPoll` = ?,`startDatetime` = ?,`pollCode` = ?,`sessionId` = ?,`title` = ?,`questionData` = ?,`duration` = ?,`startTime` = ?,`adId` = ?,`eventId` = ?,`pollId` = ?,`canParticipate` = ?,`resultCode` = ?,`notificationMsg` = ?,`isAnyQuestionSkip` = ?,`unlock` = ?,`questionsToSubmit` = ?,`pollStatus` = ?,`uniqueId` = ? WHERE `pollId` = ?";
      }

      // Binding here must stay in step with the insert binder above. A column added to one needs
      // the same change in the other, with the WHERE value moved to the new last index.
      @Override
      public void bind(SupportSQLiteStatement stmt, Poll value) {
        if (value.getStartPoll() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getStartPoll());
        }
        if (value.getStartDatetime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStartDatetime());
        }
        if (value.getPollCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPollCode());
        }
        if (value.getSessionId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSessionId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        final String _tmp = questionDataConverter.toJson(value.getQuestionData());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        if (value.getDuration() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDuration());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStartTime());
        }
        if (value.getAdId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAdId());
        }
        if (value.getEventId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEventId());
        }
        if (value.getPollId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPollId());
        }
        if (value.getCanParticipate() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCanParticipate());
        }
        if (value.getResultCode() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getResultCode());
        }
        if (value.getNotificationMsg() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getNotificationMsg());
        }

        final Integer _tmp_1;
        if (value.isAnyQuestionSkip() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isAnyQuestionSkip() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_1);
        }

        final Integer _tmp_2;
        if (value.getUnlock() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getUnlock() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_2);
        }
        final String _tmp_3 = questionsConverter.toJson(value.getQuestionsToSubmit());
        if (_tmp_3 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_3);
        }

        if (value.getPollStatus() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPollStatus());
        }
        if (value.getUniqueId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getUniqueId());
        }
        // WHERE `pollId` = ?
        if (value.getPollId() == null) {
          // A null pollId binds NULL here, and pollId = NULL is never true, so such a Poll updates
          // no row.
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPollId());
        }
      }
    };
    this.deletionAdapterOfPoll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row with the given pollId; a null id matches none.
        return "DELETE FROM Poll where pollId = ?";
      }
    };
  }

  // Inserts the whole list inside one transaction, so either every Poll is written or, if one
  // insert throws, none are. An empty list writes nothing.
  @Override
  public void insertAll(final List<Poll> polls) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapterOfPoll.insert(polls);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // Updates one Poll by its pollId; the number of rows changed is not reported back to the caller.
  @Override
  public void update(final Poll polls) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handle binds the Poll and runs the UPDATE. If it throws, setTransactionSuccessful is
      // skipped and endTransaction rolls the change back.
      updateAdapterOfPoll.handle(polls);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // Single-row form of insertAll, with the same replace-on-conflict rule.
  @Override
  public void insert(final Poll polls) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapterOfPoll.insert(polls);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // The count from executeUpdateDelete is dropped, so callers cannot tell whether a row matched.
  @Override
  public void deleteById(final String pollId) {
    database.assertNotSuspendingTransaction();
    SupportSQLiteStatement _stmt = deletionAdapterOfPoll.acquire();
    if (pollId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, pollId);
    }
    // Values are bound before the transaction opens. The statement is released only after
    // endTransaction in the finally block, so it is returned on both success and failure.
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deletionAdapterOfPoll.release(_stmt);
    }
  }

  // Looks up one Poll by pollId and returns null when no row matches; if several rows match, only
  // the first the cursor yields is used.
  @Override
  public Poll getById(final String pollId) {
    final String _sql = "select * from Poll where pollId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL and so matches no row, giving a null result.
    if (pollId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pollId);
    }
    database.assertNotSuspendingTransaction();
    // The query runs outside any explicit transaction, and both the cursor and the pooled
    // RoomSQLiteQuery are freed in the finally block.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Indexes are looked up by column name, so the physical column order of the table does not
      // matter. A column missing from the result makes getColumnIndexOrThrow throw before any row
      // is read.
      final int _cursorIndexOfStartPoll = CursorUtil.getColumnIndexOrThrow(_cursor, "startPoll");
      final int _cursorIndexOfStartDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "startDatetime");
      final int _cursorIndexOfPollCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pollCode");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfQuestionData = CursorUtil.getColumnIndexOrThrow(_cursor, "questionData");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfAdId = CursorUtil.getColumnIndexOrThrow(_cursor, "adId");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
      final int _cursorIndexOfPollId = CursorUtil.getColumnIndexOrThrow(_cursor, "pollId");
      final int _cursorIndexOfCanParticipate = CursorUtil.getColumnIndexOrThrow(_cursor, "canParticipate");
      final int _cursorIndexOfResultCode = CursorUtil.getColumnIndexOrThrow(_cursor, "resultCode");
      final int _cursorIndexOfNotificationMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationMsg");
      final int _cursorIndexOfIsAnyQuestionSkip = CursorUtil.getColumnIndexOrThrow(_cursor, "isAnyQuestionSkip");
      final int _cursorIndexOfUnlock = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock");
      final int _cursorIndexOfQuestionsToSubmit = CursorUtil.getColumnIndexOrThrow(_cursor, "questionsToSubmit");
      final int _cursorIndexOfPollStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "pollStatus");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");

      final Poll _result;
      // moveToFirst is false on an empty result, which leads to the null return below.
      if (_cursor.moveToFirst()) {
        final String _tmpStartPoll;
        if (_cursor.isNull(_cursorIndexOfStartPoll)) {
          _tmpStartPoll = null;
        } else {
          _tmpStartPoll = _cursor.getString(_cursorIndexOfStartPoll);
        }
        final String _tmpStartDatetime;
        if (_cursor.isNull(_cursorIndexOfStartDatetime)) {
          _tmpStartDatetime = null;
        } else {
          _tmpStartDatetime = _cursor.getString(_cursorIndexOfStartDatetime);
        }
        final String _tmpPollCode;
        if (_cursor.isNull(_cursorIndexOfPollCode)) {
          _tmpPollCode = null;
        } else {
          _tmpPollCode = _cursor.getString(_cursorIndexOfPollCode);
        }
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        // questionData is read as text first, and only non-null text is parsed.
        final List<QuestionDataItem> _tmpQuestionData;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfQuestionData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfQuestionData);
        }
        // A NULL column gives null without calling fromJson, whose parameter is non-null.
        _tmpQuestionData = _tmp == null ? null : questionDataConverter.fromJson(_tmp);
        final String _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
        }
        final String _tmpStartTime;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmpStartTime = null;
        } else {
          _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        }
        final String _tmpAdId;
        if (_cursor.isNull(_cursorIndexOfAdId)) {
          _tmpAdId = null;
        } else {
          _tmpAdId = _cursor.getString(_cursorIndexOfAdId);
        }
        final String _tmpEventId;
        if (_cursor.isNull(_cursorIndexOfEventId)) {
          _tmpEventId = null;
        } else {
          _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
        }
        final String _tmpPollId;
        if (_cursor.isNull(_cursorIndexOfPollId)) {
          _tmpPollId = null;
        } else {
          _tmpPollId = _cursor.getString(_cursorIndexOfPollId);
        }
        final String _tmpCanParticipate;
        if (_cursor.isNull(_cursorIndexOfCanParticipate)) {
          _tmpCanParticipate = null;
        } else {
          _tmpCanParticipate = _cursor.getString(_cursorIndexOfCanParticipate);
        }

        final String _tmpResultCode;
        if (_cursor.isNull(_cursorIndexOfResultCode)) {
          _tmpResultCode = null;
        } else {
          _tmpResultCode = _cursor.getString(_cursorIndexOfResultCode);
        }

        final String _tmpNotificationMsg;
        if (_cursor.isNull(_cursorIndexOfNotificationMsg)) {
          _tmpNotificationMsg = null;
        } else {
          _tmpNotificationMsg = _cursor.getString(_cursorIndexOfNotificationMsg);
        }

        // Integer columns turn back into a nullable Boolean: NULL gives null, 0 gives false, and
        // any other value gives true, so a stored 1 or 2 both read as true.
        final Boolean _tmpIsAnyQuestionSkip;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsAnyQuestionSkip)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsAnyQuestionSkip);
        }
        if (_tmp_1 == null) {
          _tmpIsAnyQuestionSkip = null;
        } else {
          _tmpIsAnyQuestionSkip = _tmp_1 != 0;
        }
        final Boolean _tmpUnlock;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfUnlock)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfUnlock);
        }
        if (_tmp_2 == null) {
          _tmpUnlock = null;
        } else {
          _tmpUnlock = _tmp_2 != 0;
        }
        // questionsToSubmit is rebuilt by the second converter under the same null rule as
        // questionData.
        final List<QuestionsItem> _tmpQuestionsToSubmit;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfQuestionsToSubmit)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfQuestionsToSubmit);
        }
        _tmpQuestionsToSubmit = _tmp_3 == null ? null : questionsConverter.fromJson(_tmp_3);
        final String _tmpPollStatus;
        if (_cursor.isNull(_cursorIndexOfPollStatus)) {
          _tmpPollStatus = null;
        } else {
          _tmpPollStatus = _cursor.getString(_cursorIndexOfPollStatus);
        }

        // The constructor takes the first eighteen columns in table order; uniqueId is not among
        // its arguments.
        _result = new Poll(_tmpStartPoll, _tmpStartDatetime, _tmpPollCode, _tmpSessionId, _tmpTitle, _tmpQuestionData, _tmpDuration, _tmpStartTime, _tmpAdId, _tmpEventId, _tmpPollId, _tmpCanParticipate, _tmpResultCode, _tmpNotificationMsg, _tmpIsAnyQuestionSkip, _tmpUnlock, _tmpQuestionsToSubmit, _tmpPollStatus);

        // uniqueId is applied after construction through the setter, with NULL mapped to null.
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _result.setUniqueId(null);
        } else {
          _result.setUniqueId(_cursor.getString(_cursorIndexOfUniqueId));
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Loads every Poll row, returning an empty list rather than null when the table is empty.
  @Override
  public List<Poll> getAll() {
    final String _sql = "select * from poll";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    // With no WHERE clause the whole table is read into memory, one Poll per row.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Index lookups happen once before the loop and are reused for every row.
      final int _cursorIndexOfStartPoll = CursorUtil.getColumnIndexOrThrow(_cursor, "startPoll");
      final int _cursorIndexOfStartDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "startDatetime");
      final int _cursorIndexOfPollCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pollCode");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfQuestionData = CursorUtil.getColumnIndexOrThrow(_cursor, "questionData");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfAdId = CursorUtil.getColumnIndexOrThrow(_cursor, "adId");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
      final int _cursorIndexOfPollId = CursorUtil.getColumnIndexOrThrow(_cursor, "pollId");
      final int _cursorIndexOfCanParticipate = CursorUtil.getColumnIndexOrThrow(_cursor, "canParticipate");
      final int _cursorIndexOfResultCode = CursorUtil.getColumnIndexOrThrow(_cursor, "resultCode");
      final int _cursorIndexOfNotificationMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationMsg");
      final int _cursorIndexOfIsAnyQuestionSkip = CursorUtil.getColumnIndexOrThrow(_cursor, "isAnyQuestionSkip");
      final int _cursorIndexOfUnlock = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock");
      final int _cursorIndexOfQuestionsToSubmit = CursorUtil.getColumnIndexOrThrow(_cursor, "questionsToSubmit");
      final int _cursorIndexOfPollStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "pollStatus");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");

      // Capacity is set to the row count, so the list does not grow while rows are added.
      final List<Poll> _result = new ArrayList<Poll>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Poll _item;
        final String _tmpStartPoll;
        if (_cursor.isNull(_cursorIndexOfStartPoll)) {
          _tmpStartPoll = null;
        } else {
          _tmpStartPoll = _cursor.getString(_cursorIndexOfStartPoll);
        }
        final String _tmpStartDatetime;
        if (_cursor.isNull(_cursorIndexOfStartDatetime)) {
          _tmpStartDatetime = null;
        } else {
          _tmpStartDatetime = _cursor.getString(_cursorIndexOfStartDatetime);
        }
        final String _tmpPollCode;
        if (_cursor.isNull(_cursorIndexOfPollCode)) {
          _tmpPollCode = null;
        } else {
          _tmpPollCode = _cursor.getString(_cursorIndexOfPollCode);
        }
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final List<QuestionDataItem> _tmpQuestionData;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfQuestionData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfQuestionData);
        }
        _tmpQuestionData = _tmp == null ? null : questionDataConverter.fromJson(_tmp);
        final String _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
        }
        final String _tmpStartTime;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmpStartTime = null;
        } else {
          _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        }
        final String _tmpAdId;
        if (_cursor.isNull(_cursorIndexOfAdId)) {
          _tmpAdId = null;
        } else {
          _tmpAdId = _cursor.getString(_cursorIndexOfAdId);
        }
        final String _tmpEventId;
        if (_cursor.isNull(_cursorIndexOfEventId)) {
          _tmpEventId = null;
        } else {
          _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
        }
        final String _tmpPollId;
        if (_cursor.isNull(_cursorIndexOfPollId)) {
          _tmpPollId = null;
        } else {
          _tmpPollId = _cursor.getString(_cursorIndexOfPollId);
        }
        final String _tmpCanParticipate;
        if (_cursor.isNull(_cursorIndexOfCanParticipate)) {
          _tmpCanParticipate = null;
        } else {
          _tmpCanParticipate = _cursor.getString(_cursorIndexOfCanParticipate);
        }

        final String _tmpResultCode;
        if (_cursor.isNull(_cursorIndexOfResultCode)) {
          _tmpResultCode = null;
        } else {
          _tmpResultCode = _cursor.getString(_cursorIndexOfResultCode);
        }

        final String _tmpNotificationMsg;
        if (_cursor.isNull(_cursorIndexOfNotificationMsg)) {
          _tmpNotificationMsg = null;
        } else {
          _tmpNotificationMsg = _cursor.getString(_cursorIndexOfNotificationMsg);
        }

        // As in getById, a stored 0 reads back as false, any non-zero value as true, and NULL as
        // null.
        final Boolean _tmpIsAnyQuestionSkip;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsAnyQuestionSkip)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsAnyQuestionSkip);
        }
        if (_tmp_1 == null) {
          _tmpIsAnyQuestionSkip = null;
        } else {
          _tmpIsAnyQuestionSkip = _tmp_1 != 0;
        }
        final Boolean _tmpUnlock;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfUnlock)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfUnlock);
        }
        if (_tmp_2 == null) {
          _tmpUnlock = null;
        } else {
          _tmpUnlock = _tmp_2 != 0;
        }
        final List<QuestionsItem> _tmpQuestionsToSubmit;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfQuestionsToSubmit)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfQuestionsToSubmit);
        }
        _tmpQuestionsToSubmit = _tmp_3 == null ? null : questionsConverter.fromJson(_tmp_3);
        final String _tmpPollStatus;
        if (_cursor.isNull(_cursorIndexOfPollStatus)) {
          _tmpPollStatus = null;
        } else {
          _tmpPollStatus = _cursor.getString(_cursorIndexOfPollStatus);
        }

        // Built with the same eighteen arguments as in getById, so any new constructor parameter
        // has to be added in both places.
        _item = new Poll(_tmpStartPoll, _tmpStartDatetime, _tmpPollCode, _tmpSessionId, _tmpTitle, _tmpQuestionData, _tmpDuration, _tmpStartTime, _tmpAdId, _tmpEventId, _tmpPollId, _tmpCanParticipate, _tmpResultCode, _tmpNotificationMsg, _tmpIsAnyQuestionSkip, _tmpUnlock, _tmpQuestionsToSubmit, _tmpPollStatus);

        // uniqueId is set through its setter after construction, as in getById.
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _item.setUniqueId(null);
        } else {
          _item.setUniqueId(_cursor.getString(_cursorIndexOfUniqueId));
        }
        _result.add(_item);
      }
      // Each row is built with the same steps and null rules as getById.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list; the two JSON converters this class uses are its own fields, so none are
  // listed here.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
