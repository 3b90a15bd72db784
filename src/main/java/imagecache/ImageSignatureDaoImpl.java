/*
 * Writes and reads image signatures keyed by url through Room. insert pushes any number of
 * entities through one prepared statement inside a transaction, and findByUrl runs a one-argument
 * SELECT and maps the first row back to an ImageSignature. Both calls block the calling thread.
 */
package imagecache;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.prinonor.ievent_remastered.handler.glide.withlastmodified.model.ImageSignature;

import java.util.Collections;
import java.util.List;

/**
 * Room DAO for image_signature: one signature per url, replaced on each insert.
 */
@SuppressWarnings("unchecked")
public final class ImageSignatureDaoImpl implements ImageSignatureDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ImageSignature> __insertionAdapterOfImageSignature;

  public ImageSignatureDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfImageSignature = new EntityInsertionAdapter<ImageSignature>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a conflicting row give way to the new one instead of failing the
        // insert.
        return "INSERT OR REPLACE INTO `image_signature` (`url`,`signature`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ImageSignature value) {
        // Bind positions follow the INSERT's column list: url at 1, signature at 2.
        stmt.bindString(1, value.getUrl());
        stmt.bindString(2, value.getSignature());
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(ImageSignature... signatures) {
    __db.assertNotSuspendingTransaction();
    // A multi-row insert is all-or-nothing: endTransaction rolls back unless
    // setTransactionSuccessful ran first.
    __db.beginTransaction();
    try {
      __insertionAdapterOfImageSignature.insert(signatures);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ImageSignature findByUrl(String url) {
    // The statement comes from a pool sized for one argument and goes back through release in the
    // finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM image_signature WHERE url = ?", 1);
    _statement.bindString(1, url);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
      // Only the first matching row is read; no row at all gives null.
      if (_cursor.moveToFirst()) {
        return new ImageSignature(_cursor.getString(_cursorIndexOfUrl), _cursor.getString(_cursorIndexOfSignature));
      }
      return null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
