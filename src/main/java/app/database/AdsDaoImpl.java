/*
 * Stores and reads the ads response in Room, with its data list kept as one JSON text column.
 * insertAdsResponse writes all given items in a single transaction with INSERT OR REPLACE, so a
 * conflicting row is overwritten. getAdsResponse runs a one-row query and rebuilds the object from
 * the cursor. It closes the cursor and releases the query in finally, even when reading throws.
 */
package app.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.json.DataItemConverter;

import com.prinonor.ievent_remastered.models.AdsResponse;

import java.util.Collections;
import java.util.List;

/**
 * Room DAO for AdsResponse, one row per event. The get reads the first row, or null when none is stored.
 */
@SuppressWarnings("unchecked")
public final class AdsDaoImpl implements AdsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AdsResponse> __insertionAdapterOfAdsResponse;

  /**
   * Converts the data list to and from JSON text; it is created here, which is why
   * getRequiredConverters has nothing to list.
   */
  private final DataItemConverter __converter = new DataItemConverter();

  public AdsDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAdsResponse = new EntityInsertionAdapter<AdsResponse>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AdsResponse` (`data`,`eventId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdsResponse value) {
        // A null data list is stored as SQL NULL, and reading NULL back gives a null list rather
        // than an empty one.
        if (value.getData() == null) stmt.bindNull(1); else stmt.bindString(1, __converter.toJson(value.getData()));
        stmt.bindString(2, value.getEventId());
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAdsResponse(AdsResponse... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAdsResponse.insert(items);
      // If any item throws, setTransactionSuccessful is skipped and endTransaction rolls back the
      // whole batch.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public AdsResponse getAdsResponse() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM AdsResponse LIMIT 1", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
      if (_cursor.moveToFirst()) {
        final String _tmp = _cursor.getString(_cursorIndexOfData);
        return new AdsResponse(_tmp == null ? null : __converter.fromJson(_tmp),
            _cursor.getString(_cursorIndexOfEventId));
      }
      return null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
