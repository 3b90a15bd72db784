/*
 * Saves Survey records in a Room database and reads them back, turning three structured fields
 * into JSON text on the way in and parsing it on the way out. The constructor prepares an INSERT
 * OR REPLACE adapter, an UPDATE adapter keyed on surveyId and a shared DELETE statement, all on
 * the one RoomDatabase in __db. Each write method runs in its own transaction. getById and getAll
 * map cursor rows to Survey objects by the same column-by-column steps, sharing the converter
 * instances used when binding.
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

import app.model.json.PresentedByConverter;
import app.model.json.QuestionDataItemConverter;
import app.model.json.QuestionsItemConverter;

import com.prinonor.ievent_remastered.models.PresentedBy;
import com.prinonor.ievent_remastered.models.QuestionDataItem;
import com.prinonor.ievent_remastered.models.QuestionsItem;
import com.prinonor.ievent_remastered.models.Survey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class SurveyDaoImpl implements SurveyDao {
  /**
   * Every statement, transaction and query in this DAO runs against this database.
   */
  private final RoomDatabase __db;

  /**
   * Backs insert, update and insertAll alike, so all three share the same replace-on-conflict
   * behaviour.
   */
  private final EntityInsertionAdapter<Survey> __insertionAdapterOfSurvey;

  private final EntityDeletionOrUpdateAdapter<Survey> __updateAdapterOfSurvey;

  /**
   * Compiled once and reused by deleteById through acquire and release, rather than rebuilt on
   * each call.
   */
  private final SharedSQLiteStatement __deleteQuery;

  /**
   * One instance of each converter serves every bind and every read here, turning questionData,
   * presentedBy and questionsToSubmit into JSON text columns and back.
   */
  private final QuestionDataItemConverter __questionDataItemConverter = new QuestionDataItemConverter();

  private final PresentedByConverter __presentedByConverter = new PresentedByConverter();

  private final QuestionsItemConverter __questionsItemConverter = new QuestionsItemConverter();

  public SurveyDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Binds eighteen values at positions 1 to 18 in the order of the column list, so adding or
    // moving a column means changing both the query text and every position below. With OR
    // REPLACE, a Survey that conflicts with a stored row on a unique key replaces it.
    this.__insertionAdapterOfSurvey = new EntityInsertionAdapter<Survey>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Survey` (`startSurvey`,`refId`,`surveyFormLogo`,`coverScreenContent`,`title`,`startType`,`surveyType`,`questionData`,`presentedBy`,`startTime`,`surveyId`,`eventId`,`resultCode`,`startDate`,`isAnyQuestionSkip`,`questionsToSubmit`,`surveyStatus`,`uniqueId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Survey value) {
        if (value.getStartSurvey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getStartSurvey());
        }
        if (value.getRefId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRefId());
        }
        if (value.getSurveyFormLogo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSurveyFormLogo());
        }
        if (value.getCoverScreenContent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCoverScreenContent());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getStartType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStartType());
        }
        if (value.getSurveyType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSurveyType());
        }
        // The converter's JSON output may itself be null, and then it is stored as NULL. Reading
        // it back gives null without calling fromJson.
        final String _tmp = __questionDataItemConverter.toJson(value.getQuestionData());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        // presentedBy is a single object rather than a list, but it is serialized and null-handled
        // the same way as questionData.
        final String _tmp_1 = __presentedByConverter.toJson(value.getPresentedBy());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        // From startTime on, the plain text columns resume; times and dates are stored as the
        // strings the object holds, with no parsing here.
        if (value.getStartTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStartTime());
        }
        if (value.getSurveyId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSurveyId());
        }
        if (value.getEventId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getEventId());
        }
        if (value.getResultCode() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getResultCode());
        }
        if (value.getStartDate() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getStartDate());
        }
        // The nullable Boolean is kept as an integer column: true is stored as 1, false as 0 and
        // null as SQL NULL, so all three states survive a round trip.
        final Integer _tmp_2;
        if (value.isAnyQuestionSkip() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isAnyQuestionSkip() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_2);
        }
        // questionsToSubmit becomes JSON text like questionData, and a null JSON result is bound
        // as NULL.
        final String _tmp_3 = __questionsItemConverter.toJson(value.getQuestionsToSubmit());
        if (_tmp_3 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_3);
        }
        if (value.getSurveyStatus() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getSurveyStatus());
        }
        // uniqueId is bound last, as column 18, even though the Survey constructor used when
        // reading does not take it.
        if (value.getUniqueId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getUniqueId());
        }
      }
    };
    // Sets all eighteen columns from the object, then binds surveyId again at position 19 for the
    // WHERE clause, so the row changed is the one whose stored surveyId equals the object's
    // surveyId. With OR ABORT, a constraint violation aborts the statement and leaves the row as
    // it was.
    this.__updateAdapterOfSurvey = new EntityDeletionOrUpdateAdapter<Survey>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Survey` SET `startSurvey` = ?,`refId` = ?,`surveyFormLogo` = ?,`coverScreenContent` = ?,`title` = ?,`startType` = ?,`surveyType` = ?,`questionData` = ?,`presentedBy` = ?,`startTime` = ?,`surveyId` = ?,`eventId` = ?,`resultCode` = ?,`startDate` = ?,`isAnyQuestionSkip` = ?,`questionsToSubmit` = ?,`surveyStatus` = ?,`uniqueId` = ? WHERE `surveyId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Survey value) {
        if (value.getStartSurvey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getStartSurvey());
        }
        if (value.getRefId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRefId());
        }
        if (value.getSurveyFormLogo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSurveyFormLogo());
        }
        if (value.getCoverScreenContent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCoverScreenContent());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getStartType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStartType());
        }
        if (value.getSurveyType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSurveyType());
        }
        final String _tmp = __questionDataItemConverter.toJson(value.getQuestionData());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        final String _tmp_1 = __presentedByConverter.toJson(value.getPresentedBy());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStartTime());
        }
        if (value.getSurveyId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSurveyId());
        }
        if (value.getEventId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getEventId());
        }
        if (value.getResultCode() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getResultCode());
        }
        if (value.getStartDate() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getStartDate());
        }
        final Integer _tmp_2;
        if (value.isAnyQuestionSkip() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isAnyQuestionSkip() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_2);
        }
        final String _tmp_3 = __questionsItemConverter.toJson(value.getQuestionsToSubmit());
        if (_tmp_3 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_3);
        }
        if (value.getSurveyStatus() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getSurveyStatus());
        }
        if (value.getUniqueId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getUniqueId());
        }
        // Position 19 feeds only the WHERE clause; positions 1 to 18 bind exactly as the insert
        // adapter does.
        if (value.getSurveyId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getSurveyId());
        }
      }
    };
    // The single placeholder is bound on each call in deleteById.
    this.__deleteQuery = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Survey where surveyId = ?";
        return _query;
      }
    };
  }

  /**
   * Reports no converter classes to be supplied from outside; the three JSON converters are
   * created by this DAO itself.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Removes the row whose surveyId equals id; a null id binds NULL, which matches no row. The
   * statement is bound before the transaction begins. It is handed back to __deleteQuery only
   * after endTransaction, in the finally block, so it is returned even if the delete throws.
   */
  @Override
  public void deleteById(String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __deleteQuery.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      // The count of removed rows is discarded, so deleting an id that is not stored is not
      // reported to the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteQuery.release(_stmt);
    }
  }

  /**
   * Writes one Survey in its own transaction. If binding or a converter throws, the finally block
   * ends the transaction without marking it successful, and nothing is written.
   */
  @Override
  public void insert(Survey survey) {
    // Fails fast if called while a suspending transaction is active on this database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSurvey.insert(survey);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes through the same INSERT OR REPLACE adapter as insert. A Survey with no stored row is
   * therefore added, and one that conflicts on a unique key replaces the stored row.
   */
  @Override
  public void update(Survey survey) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSurvey.insert(survey);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the first row whose surveyId equals id, or null when nothing matches; a null id binds
   * NULL and always yields null. The cursor and the pooled query are released in the finally block
   * even if a converter throws while parsing.
   */
  @Override
  public Survey getById(String id) {
    final String _sql = "select * from Survey where surveyId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // The query runs with no cancellation signal, so once started it cannot be cancelled from
    // outside.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each of the eighteen indexes is resolved by name before any row is read; if the table
      // lacks one of these columns, this throws immediately.
      final int _cursorIndexOfStartSurvey = CursorUtil.getColumnIndexOrThrow(_cursor, "startSurvey");
      final int _cursorIndexOfRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "refId");
      final int _cursorIndexOfSurveyFormLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyFormLogo");
      final int _cursorIndexOfCoverScreenContent = CursorUtil.getColumnIndexOrThrow(_cursor, "coverScreenContent");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfStartType = CursorUtil.getColumnIndexOrThrow(_cursor, "startType");
      final int _cursorIndexOfSurveyType = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyType");
      final int _cursorIndexOfQuestionData = CursorUtil.getColumnIndexOrThrow(_cursor, "questionData");
      final int _cursorIndexOfPresentedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "presentedBy");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfSurveyId = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyId");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
      final int _cursorIndexOfResultCode = CursorUtil.getColumnIndexOrThrow(_cursor, "resultCode");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfIsAnyQuestionSkip = CursorUtil.getColumnIndexOrThrow(_cursor, "isAnyQuestionSkip");
      final int _cursorIndexOfQuestionsToSubmit = CursorUtil.getColumnIndexOrThrow(_cursor, "questionsToSubmit");
      final int _cursorIndexOfSurveyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyStatus");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final Survey _result;
      // Only the first matching row is mapped; any further rows are ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpStartSurvey;
        if (_cursor.isNull(_cursorIndexOfStartSurvey)) {
          _tmpStartSurvey = null;
        } else {
          _tmpStartSurvey = _cursor.getString(_cursorIndexOfStartSurvey);
        }
        final String _tmpRefId;
        if (_cursor.isNull(_cursorIndexOfRefId)) {
          _tmpRefId = null;
        } else {
          _tmpRefId = _cursor.getString(_cursorIndexOfRefId);
        }
        final String _tmpSurveyFormLogo;
        if (_cursor.isNull(_cursorIndexOfSurveyFormLogo)) {
          _tmpSurveyFormLogo = null;
        } else {
          _tmpSurveyFormLogo = _cursor.getString(_cursorIndexOfSurveyFormLogo);
        }
        final String _tmpCoverScreenContent;
        if (_cursor.isNull(_cursorIndexOfCoverScreenContent)) {
          _tmpCoverScreenContent = null;
        } else {
          _tmpCoverScreenContent = _cursor.getString(_cursorIndexOfCoverScreenContent);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpStartType;
        if (_cursor.isNull(_cursorIndexOfStartType)) {
          _tmpStartType = null;
        } else {
          _tmpStartType = _cursor.getString(_cursorIndexOfStartType);
        }
        final String _tmpSurveyType;
        if (_cursor.isNull(_cursorIndexOfSurveyType)) {
          _tmpSurveyType = null;
        } else {
          _tmpSurveyType = _cursor.getString(_cursorIndexOfSurveyType);
        }
        final List<QuestionDataItem> _tmpQuestionData;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfQuestionData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfQuestionData);
        }
        // A NULL column gives null without calling fromJson, whose parameter is non-null.
        _tmpQuestionData = _tmp == null ? null : __questionDataItemConverter.fromJson(_tmp);
        final PresentedBy _tmpPresentedBy;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPresentedBy)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfPresentedBy);
        }
        // A NULL presentedBy column gives a null PresentedBy without calling fromJson, matching
        // how a null JSON result was stored.
        _tmpPresentedBy = _tmp_1 == null ? null : __presentedByConverter.fromJson(_tmp_1);
        final String _tmpStartTime;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmpStartTime = null;
        } else {
          _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        }
        final String _tmpSurveyId;
        if (_cursor.isNull(_cursorIndexOfSurveyId)) {
          _tmpSurveyId = null;
        } else {
          _tmpSurveyId = _cursor.getString(_cursorIndexOfSurveyId);
        }
        final String _tmpEventId;
        if (_cursor.isNull(_cursorIndexOfEventId)) {
          _tmpEventId = null;
        } else {
          _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
        }
        final String _tmpResultCode;
        if (_cursor.isNull(_cursorIndexOfResultCode)) {
          _tmpResultCode = null;
        } else {
          _tmpResultCode = _cursor.getString(_cursorIndexOfResultCode);
        }
        final String _tmpStartDate;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmpStartDate = null;
        } else {
          _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        }
        final Boolean _tmpIsAnyQuestionSkip;
        final Integer _tmp_2;
        // A NULL column reads as null; otherwise any nonzero integer is true, so a stored 1 gives
        // true and 0 gives false.
        if (_cursor.isNull(_cursorIndexOfIsAnyQuestionSkip)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsAnyQuestionSkip);
        }
        if (_tmp_2 == null) {
          _tmpIsAnyQuestionSkip = null;
        } else {
          _tmpIsAnyQuestionSkip = _tmp_2 != 0;
        }
        final List<QuestionsItem> _tmpQuestionsToSubmit;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfQuestionsToSubmit)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfQuestionsToSubmit);
        }
        // Parses to a list of QuestionsItem, a different element type from the QuestionDataItem
        // list in questionData, through its own converter.
        _tmpQuestionsToSubmit = _tmp_3 == null ? null : __questionsItemConverter.fromJson(_tmp_3);
        final String _tmpSurveyStatus;
        if (_cursor.isNull(_cursorIndexOfSurveyStatus)) {
          _tmpSurveyStatus = null;
        } else {
          _tmpSurveyStatus = _cursor.getString(_cursorIndexOfSurveyStatus);
        }
        // The constructor takes seventeen values, all but uniqueId, so that column is read next
        // and applied with setUniqueId.
        _result = new Survey(_tmpStartSurvey,_tmpRefId,_tmpSurveyFormLogo,_tmpCoverScreenContent,_tmpTitle,_tmpStartType,_tmpSurveyType,_tmpQuestionData,_tmpPresentedBy,_tmpStartTime,_tmpSurveyId,_tmpEventId,_tmpResultCode,_tmpStartDate,_tmpIsAnyQuestionSkip,_tmpQuestionsToSubmit,_tmpSurveyStatus);
        final String _tmpUniqueId;
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        }
        _result.setUniqueId(_tmpUniqueId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * All surveys in the list go in one transaction, so a failure on any element rolls back the ones
   * written before it. An empty list commits nothing.
   */
  @Override
  public void insertAll(List<Survey> survey) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSurvey.insert(survey);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every stored row in no specified order, since the query has no ORDER BY. An empty
   * table gives an empty list, never null, unlike getById.
   */
  @Override
  public List<Survey> getAll() {
    final String _sql = "select * from Survey";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfStartSurvey = CursorUtil.getColumnIndexOrThrow(_cursor, "startSurvey");
      final int _cursorIndexOfRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "refId");
      final int _cursorIndexOfSurveyFormLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyFormLogo");
      final int _cursorIndexOfCoverScreenContent = CursorUtil.getColumnIndexOrThrow(_cursor, "coverScreenContent");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfStartType = CursorUtil.getColumnIndexOrThrow(_cursor, "startType");
      final int _cursorIndexOfSurveyType = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyType");
      final int _cursorIndexOfQuestionData = CursorUtil.getColumnIndexOrThrow(_cursor, "questionData");
      final int _cursorIndexOfPresentedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "presentedBy");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfSurveyId = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyId");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
      final int _cursorIndexOfResultCode = CursorUtil.getColumnIndexOrThrow(_cursor, "resultCode");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfIsAnyQuestionSkip = CursorUtil.getColumnIndexOrThrow(_cursor, "isAnyQuestionSkip");
      final int _cursorIndexOfQuestionsToSubmit = CursorUtil.getColumnIndexOrThrow(_cursor, "questionsToSubmit");
      final int _cursorIndexOfSurveyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyStatus");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      // The list is sized to the cursor's row count. The cursor starts before the first row, so
      // moveToNext visits each row exactly once.
      final List<Survey> _result = new ArrayList<Survey>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Survey _item;
        final String _tmpStartSurvey;
        if (_cursor.isNull(_cursorIndexOfStartSurvey)) {
          _tmpStartSurvey = null;
        } else {
          _tmpStartSurvey = _cursor.getString(_cursorIndexOfStartSurvey);
        }
        final String _tmpRefId;
        if (_cursor.isNull(_cursorIndexOfRefId)) {
          _tmpRefId = null;
        } else {
          _tmpRefId = _cursor.getString(_cursorIndexOfRefId);
        }
        final String _tmpSurveyFormLogo;
        if (_cursor.isNull(_cursorIndexOfSurveyFormLogo)) {
          _tmpSurveyFormLogo = null;
        } else {
          _tmpSurveyFormLogo = _cursor.getString(_cursorIndexOfSurveyFormLogo);
        }
        final String _tmpCoverScreenContent;
        if (_cursor.isNull(_cursorIndexOfCoverScreenContent)) {
          _tmpCoverScreenContent = null;
        } else {
          _tmpCoverScreenContent = _cursor.getString(_cursorIndexOfCoverScreenContent);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpStartType;
        if (_cursor.isNull(_cursorIndexOfStartType)) {
          _tmpStartType = null;
        } else {
          _tmpStartType = _cursor.getString(_cursorIndexOfStartType);
        }
        final String _tmpSurveyType;
        if (_cursor.isNull(_cursorIndexOfSurveyType)) {
          _tmpSurveyType = null;
        } else {
          _tmpSurveyType = _cursor.getString(_cursorIndexOfSurveyType);
        }
        final List<QuestionDataItem> _tmpQuestionData;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfQuestionData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfQuestionData);
        }
        // Each row parses its own JSON through the shared converter; a row whose column is NULL
        // gets a null list.
        _tmpQuestionData = _tmp == null ? null : __questionDataItemConverter.fromJson(_tmp);
        final PresentedBy _tmpPresentedBy;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPresentedBy)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfPresentedBy);
        }
        _tmpPresentedBy = _tmp_1 == null ? null : __presentedByConverter.fromJson(_tmp_1);
        final String _tmpStartTime;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmpStartTime = null;
        } else {
          _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        }
        final String _tmpSurveyId;
        if (_cursor.isNull(_cursorIndexOfSurveyId)) {
          _tmpSurveyId = null;
        } else {
          _tmpSurveyId = _cursor.getString(_cursorIndexOfSurveyId);
        }
        final String _tmpEventId;
        if (_cursor.isNull(_cursorIndexOfEventId)) {
          _tmpEventId = null;
        } else {
          _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
        }
        final String _tmpResultCode;
        if (_cursor.isNull(_cursorIndexOfResultCode)) {
          _tmpResultCode = null;
        } else {
          _tmpResultCode = _cursor.getString(_cursorIndexOfResultCode);
        }
        final String _tmpStartDate;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmpStartDate = null;
        } else {
          _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        }
        final Boolean _tmpIsAnyQuestionSkip;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsAnyQuestionSkip)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsAnyQuestionSkip);
        }
        if (_tmp_2 == null) {
          _tmpIsAnyQuestionSkip = null;
        } else {
          _tmpIsAnyQuestionSkip = _tmp_2 != 0;
        }
        final List<QuestionsItem> _tmpQuestionsToSubmit;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfQuestionsToSubmit)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfQuestionsToSubmit);
        }
        _tmpQuestionsToSubmit = _tmp_3 == null ? null : __questionsItemConverter.fromJson(_tmp_3);
        final String _tmpSurveyStatus;
        if (_cursor.isNull(_cursorIndexOfSurveyStatus)) {
          _tmpSurveyStatus = null;
        } else {
          _tmpSurveyStatus = _cursor.getString(_cursorIndexOfSurveyStatus);
        }
        // As in getById, uniqueId is applied after construction, because the constructor does not
        // take it.
        _item = new Survey(_tmpStartSurvey,_tmpRefId,_tmpSurveyFormLogo,_tmpCoverScreenContent,_tmpTitle,_tmpStartType,_tmpSurveyType,_tmpQuestionData,_tmpPresentedBy,_tmpStartTime,_tmpSurveyId,_tmpEventId,_tmpResultCode,_tmpStartDate,_tmpIsAnyQuestionSkip,_tmpQuestionsToSubmit,_tmpSurveyStatus);
        final String _tmpUniqueId;
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        }
        _item.setUniqueId(_tmpUniqueId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
