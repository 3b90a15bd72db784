/*
 * Saves UserProfile rows and loads one back. lastName and firstName are both converted with
 * FirstNameConverter, and profilePicture with ProfilePictureConverter, all stored as JSON text.
 * The bind column order, the column lookups in get and the UserProfile constructor arguments
 * follow one sequence from localizedLastName to attendeeId, so a new column has to go in the same
 * place in all three. Nullable fields are bound as SQL NULL and read back as null without touching
 * a converter.
 */
package app.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.json.FirstNameConverter;
import app.model.json.ProfilePictureConverter;

import com.prinonor.ievent_remastered.models.UserProfile;

import java.util.Collections;
import java.util.List;

/**
 * Room DAO for UserProfile. get reads the first stored profile, or null when none is stored.
 */
@SuppressWarnings("unchecked")
public final class UserProfileDaoImpl implements UserProfileDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserProfile> __insertionAdapterOfUserProfile;

  /**
   * This converter is used for both lastName and firstName, so the two name fields share one JSON
   * format.
   */
  private final FirstNameConverter __firstNameConverter = new FirstNameConverter();

  private final ProfilePictureConverter __profilePictureConverter = new ProfilePictureConverter();

  public UserProfileDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserProfile = new EntityInsertionAdapter<UserProfile>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, saving a profile that clashes with a stored row on a unique key
        // overwrites that row instead of failing.
        return "INSERT OR REPLACE INTO `UserProfile` (`localizedLastName`,`lastName`,`firstName`,`profilePicture`,`id`,`email`,`localizedFirstName`,`attendeeStatus`,`attendeeId`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserProfile value) {
        if (value.getLocalizedLastName() == null) stmt.bindNull(1); else stmt.bindString(1, value.getLocalizedLastName());
        // The null check runs before the converter, so a missing last name is stored as NULL
        // rather than as converter output. firstName and profilePicture follow the same pattern.
        if (value.getLastName() == null) stmt.bindNull(2); else stmt.bindString(2, __firstNameConverter.toJson(value.getLastName()));
        if (value.getFirstName() == null) stmt.bindNull(3); else stmt.bindString(3, __firstNameConverter.toJson(value.getFirstName()));
        if (value.getProfilePicture() == null) stmt.bindNull(4); else stmt.bindString(4, __profilePictureConverter.toJson(value.getProfilePicture()));
        // id is bound without a null check, so every profile saved must have one.
        stmt.bindString(5, value.getId());
        if (value.getEmail() == null) stmt.bindNull(6); else stmt.bindString(6, value.getEmail());
        if (value.getLocalizedFirstName() == null) stmt.bindNull(7); else stmt.bindString(7, value.getLocalizedFirstName());
        if (value.getAttendeeStatus() == null) stmt.bindNull(8); else stmt.bindString(8, value.getAttendeeStatus());
        // attendeeId is always bound as an integer, never as NULL. get reads it back with getInt.
        stmt.bindLong(9, value.getAttendeeId());
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(UserProfile... profiles) {
    // All profiles passed in are written in one transaction, and a failure on any of them rolls
    // back the whole call.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserProfile.insert(profiles);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public UserProfile get() {
    // The query has LIMIT 1 and no ORDER BY, so if more than one profile is stored, SQLite decides
    // which one is returned.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM UserProfile LIMIT 1", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All nine indices are resolved before moveToFirst, so a missing column throws even when the
      // table is empty.
      final int _cursorIndexOfLocalizedLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "localizedLastName");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfProfilePicture = CursorUtil.getColumnIndexOrThrow(_cursor, "profilePicture");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfLocalizedFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "localizedFirstName");
      final int _cursorIndexOfAttendeeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "attendeeStatus");
      final int _cursorIndexOfAttendeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "attendeeId");
      if (_cursor.moveToFirst()) {
        // The three converted columns are read into locals first, so a NULL can skip its converter
        // and stay null.
        final String _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        final String _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        final String _tmpProfilePicture = _cursor.getString(_cursorIndexOfProfilePicture);
        // The arguments follow the insert column order. localizedLastName, id, email,
        // localizedFirstName and attendeeStatus pass through as plain strings.
        return new UserProfile(_cursor.getString(_cursorIndexOfLocalizedLastName),
            _tmpLastName == null ? null : __firstNameConverter.fromJson(_tmpLastName),
            _tmpFirstName == null ? null : __firstNameConverter.fromJson(_tmpFirstName),
            _tmpProfilePicture == null ? null : __profilePictureConverter.fromJson(_tmpProfilePicture),
            _cursor.getString(_cursorIndexOfId), _cursor.getString(_cursorIndexOfEmail),
            _cursor.getString(_cursorIndexOfLocalizedFirstName), _cursor.getString(_cursorIndexOfAttendeeStatus),
            _cursor.getInt(_cursorIndexOfAttendeeId));
      }
      return null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
