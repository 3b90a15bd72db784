/*
 * Keeps sponsor categories per event in the SponsorsResponse table. insert turns each item's
 * category list into JSON text and writes it, replacing any row it clashes with, and get turns the
 * stored text back into a SponsorsResponse. Both directions share one converter, and a null
 * category list stays null both ways without reaching the converter.
 */
package app.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.json.SponsorCategoryItemConverter;

import com.prinonor.ievent_remastered.models.SponsorsResponse;

import java.util.Collections;
import java.util.List;

/**
 * Room DAO for SponsorsResponse, one row per event. The get reads the first row, or null when none is stored.
 */
@SuppressWarnings("unchecked")
public final class SponsorsDao_Impl implements SponsorsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SponsorsResponse> __insertionAdapterOfSponsorsResponse;

  /**
   * The same instance writes the JSON in bind and parses it in get, so the stored format is
   * whatever this converter produces.
   */
  private final SponsorCategoryItemConverter __converter = new SponsorCategoryItemConverter();

  public SponsorsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSponsorsResponse = new EntityInsertionAdapter<SponsorsResponse>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `SponsorsResponse` (`event_id`,`sponsorCategory`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SponsorsResponse value) {
        // The event id is bound with no null branch, so every item saved needs one.
        stmt.bindString(1, value.getEventId());
        if (value.getSponsorCategory() == null) stmt.bindNull(2); else stmt.bindString(2, __converter.toJson(value.getSponsorCategory()));
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(SponsorsResponse... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSponsorsResponse.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public SponsorsResponse get() {
    // The query has LIMIT 1 and no ORDER BY, so when rows for several events are stored, SQLite
    // picks which one comes back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SponsorsResponse LIMIT 1", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Both indices are resolved before moveToFirst, so a missing column throws even on an empty
      // table.
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
      final int _cursorIndexOfSponsorCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "sponsorCategory");
      if (_cursor.moveToFirst()) {
        final String _tmp = _cursor.getString(_cursorIndexOfSponsorCategory);
        return new SponsorsResponse(_cursor.getString(_cursorIndexOfEventId),
            _tmp == null ? null : __converter.fromJson(_tmp));
      }
      return null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
