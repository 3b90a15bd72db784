/*
 * Reads one GeneralKeyValuePair from the keyValuePair table by key; the DAO has no write methods.
 */
package app.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.prinonor.ievent_remastered.models.GeneralKeyValuePair;

import java.util.Collections;
import java.util.List;

/**
 * Room DAO for keyValuePair, one value per key.
 */
@SuppressWarnings("unchecked")
public final class GeneralKeyValuePairDaoImpl implements GeneralKeyValuePairDao {
  private final RoomDatabase __db;

  public GeneralKeyValuePairDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public GeneralKeyValuePair getByKey(String key) {
    // key is backquoted so SQLite reads it as a column name rather than a keyword.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM keyValuePair WHERE `key` = ?", 1);
    _statement.bindString(1, key);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      // Only the first matching row is mapped, and no match gives null. A NULL value column gives
      // a pair whose value is null.
      if (_cursor.moveToFirst()) {
        return new GeneralKeyValuePair(_cursor.getString(_cursorIndexOfKey),
            _cursor.isNull(_cursorIndexOfValue) ? null : _cursor.getString(_cursorIndexOfValue));
      }
      return null;
    } finally {
      // Closing in finally returns the pooled query even when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }
}
