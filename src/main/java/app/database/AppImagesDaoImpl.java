/*
 * Stores and reads AppImagesResponse rows in Room's SQLite database, turning the data list into a
 * JSON string with StringListConverter on write and parsing it back on read. insert writes any
 * number of items inside one transaction. getAppImages maps the first row it gets back into an
 * object.
 */
package app.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.json.StringListConverter;

import com.prinonor.ievent_remastered.models.AppImagesResponse;

import java.util.Collections;
import java.util.List;

/**
 * Room DAO for AppImagesResponse, one row per event. The get reads the first row, or null when none is stored.
 */
@SuppressWarnings("unchecked")
public final class AppImagesDaoImpl implements AppImagesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AppImagesResponse> __insertionAdapterOfAppImagesResponse;

  private final StringListConverter __converter = new StringListConverter();

  public AppImagesDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppImagesResponse = new EntityInsertionAdapter<AppImagesResponse>(__db) {
      @Override
      public String createQuery() {
        // On a uniqueness conflict SQLite deletes the stored row and inserts the new one, so
        // writing the same key again overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `AppImagesResponse` (`data`,`message`,`eventId`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppImagesResponse value) {
        // SQLite parameters count from 1, so positions 1 to 3 follow data, message and eventId in
        // the column list; a null list or message is bound as NULL and is not converted.
        if (value.getData() == null) stmt.bindNull(1); else stmt.bindString(1, __converter.toJson(value.getData()));
        if (value.getMessage() == null) stmt.bindNull(2); else stmt.bindString(2, value.getMessage());
        stmt.bindString(3, value.getEventId());
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(AppImagesResponse... items) {
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls back, so
    // either every item is written or none is.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppImagesResponse.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public AppImagesResponse getAppImages() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM AppImagesResponse LIMIT 1", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
      if (_cursor.moveToFirst()) {
        // data is parsed from JSON only when the column holds a value; a NULL column gives a null
        // list.
        final String _tmp = _cursor.getString(_cursorIndexOfData);
        return new AppImagesResponse(_tmp == null ? null : __converter.fromJson(_tmp),
            _cursor.getString(_cursorIndexOfMessage), _cursor.getString(_cursorIndexOfEventId));
      }
      return null;
    } finally {
      // Runs on every path, including a mapping error, so the cursor is closed and the pooled
      // query is handed back to Room.
      _cursor.close();
      _statement.release();
    }
  }
}
