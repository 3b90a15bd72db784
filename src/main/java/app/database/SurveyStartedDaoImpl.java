/*
 * Records whether a survey has been started and reads that record back by surveyId. It uses one
 * INSERT OR REPLACE adapter and a pooled lookup query on the RoomDatabase held in __db.
 */
package app.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.prinonor.ievent_remastered.models.SurveyStarted;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class SurveyStartedDaoImpl implements SurveyStartedDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SurveyStarted> __insertionAdapterOfSurveyStarted;

  public SurveyStartedDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The started flag always binds 1 or 0, never NULL. With OR REPLACE, a later insert that
    // conflicts on a unique key overwrites the earlier record.
    this.__insertionAdapterOfSurveyStarted = new EntityInsertionAdapter<SurveyStarted>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `SurveyStarted` (`surveyId`,`started`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SurveyStarted value) {
        if (value.getSurveyId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSurveyId());
        }
        final int _tmp;
        _tmp = value.getStarted() ? 1 : 0;
        stmt.bindLong(2, _tmp);
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Writes one record in its own transaction, which rolls back if the insert throws.
   */
  @Override
  public void insert(SurveyStarted surveyStarted) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSurveyStarted.insert(surveyStarted);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the first row for surveyId, or null when none matches; a null surveyId binds NULL and
   * always yields null.
   */
  @Override
  public SurveyStarted getBySurveyId(String surveyId) {
    final String _sql = "select * from surveystarted where surveyId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (surveyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, surveyId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSurveyId = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyId");
      final int _cursorIndexOfStarted = CursorUtil.getColumnIndexOrThrow(_cursor, "started");
      final SurveyStarted _result;
      if(_cursor.moveToFirst()) {
        final String _tmpSurveyId;
        if (_cursor.isNull(_cursorIndexOfSurveyId)) {
          _tmpSurveyId = null;
        } else {
          _tmpSurveyId = _cursor.getString(_cursorIndexOfSurveyId);
        }
        final boolean _tmpStarted;
        final int _tmp;
        // started is read with getInt and no NULL check, and any nonzero value becomes true; for
        // example, a stored 1 gives true and 0 gives false.
        _tmp = _cursor.getInt(_cursorIndexOfStarted);
        _tmpStarted = _tmp != 0;
        _result = new SurveyStarted(_tmpSurveyId,_tmpStarted);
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
