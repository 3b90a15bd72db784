/*
 * Stores a HotelInfoResponse in SQLite, holding its hotel value as JSON through HotelConverter,
 * and reads the first stored row back. insert writes any number of items in one transaction.
 * readHotelInfo maps the row by column name, or returns null when the table is empty.
 */
package app.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.json.HotelConverter;

import com.prinonor.ievent_remastered.models.HotelInfoResponse;

import java.util.Collections;
import java.util.List;

/**
 * Room DAO for HotelInfoResponse, one row per event. The get reads the first row, or null when none is stored.
 */
@SuppressWarnings("unchecked")
public final class HotelInfoDaoImpl implements HotelInfoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HotelInfoResponse> __insertionAdapterOfHotelInfoResponse;

  private final HotelConverter __converter = new HotelConverter();

  public HotelInfoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHotelInfoResponse = new EntityInsertionAdapter<HotelInfoResponse>(__db) {
      @Override
      public String createQuery() {
        // The table column is event_id, while the model uses getEventId. The bind and read steps
        // map between the two names by position and by name.
        return "INSERT OR REPLACE INTO `HotelInfoResponse` (`hotel`,`event_id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HotelInfoResponse value) {
        // A null hotel binds NULL at ?1, and otherwise its JSON is stored there. The event id goes
        // to ?2.
        if (value.getHotel() == null) stmt.bindNull(1); else stmt.bindString(1, __converter.toJson(value.getHotel()));
        stmt.bindString(2, value.getEventId());
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(HotelInfoResponse... items) {
    __db.assertNotSuspendingTransaction();
    // If any item fails, setTransactionSuccessful is skipped and endTransaction rolls back every
    // item in the call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfHotelInfoResponse.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public HotelInfoResponse readHotelInfo() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM HotelInfoResponse LIMIT 1", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfHotel = CursorUtil.getColumnIndexOrThrow(_cursor, "hotel");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
      if (_cursor.moveToFirst()) {
        // hotel is parsed only when it is not NULL, so a row written with no hotel reads back with
        // a null hotel.
        final String _tmp = _cursor.getString(_cursorIndexOfHotel);
        return new HotelInfoResponse(_tmp == null ? null : __converter.fromJson(_tmp),
            _cursor.getString(_cursorIndexOfEventId));
      }
      return null;
    } finally {
      // The cursor and pooled query are released on every path, including a converter error.
      _cursor.close();
      _statement.release();
    }
  }
}
