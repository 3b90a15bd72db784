/*
 * Maps AppInterfaceResponse to a 25-column SQLite row and back, turning coverUrls, presentedBy,
 * dates, theme, share, globalSettings and menu into JSON strings through one converter object
 * each. On write, bind gathers every value into an array in column order and binds each one by its
 * runtime type. On read, getAppInterface pulls all columns as strings by name and passes them by
 * position to the constructor. getAuthImages reads only three of those columns. The COLUMNS array,
 * the insert column list, the bind array and the constructor call must all keep the same order.
 */
package app.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.auth2.AuthImagesTuple;
import app.model.json.CoverUrlsConverter;
import app.model.json.GlobalSettingsConverter;
import app.model.json.MenuItemConverter;
import app.model.json.PresentedByItemConverter;
import app.model.json.ShareMicrosteConverter;
import app.model.json.StringListConverter;
import app.model.json.ThemeConverter;

import com.prinonor.ievent_remastered.models.AppInterfaceResponse;

import java.util.Collections;
import java.util.List;

/**
 * Room DAO for AppInterfaceResponse, one row per event. The columns are listed in the order of the
 * table and of the constructor; object and list columns are stored as JSON.
 */
@SuppressWarnings("unchecked")
public final class AppInterfaceDaoImpl implements AppInterfaceDao {
  /**
   * An index into this array is the index into _v in getAppInterface, so coverUrls is _v[0] and
   * menu is _v[24]. Inserting a name here shifts every later constructor argument.
   */
  private static final String[] COLUMNS = {"coverUrls", "linkedinStatus", "companyId", "timezone", "coverImages",
      "presentedBy", "description", "dates", "title", "dateAdded", "boothMap", "eventId", "accountId",
      "welcomeStatus", "logo", "splashUrl", "splashRedirectUrl", "androidStableVersion", "theme", "indoorMap",
      "status", "micrositeUrl", "share", "globalSettings", "menu"};

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AppInterfaceResponse> __insertionAdapterOfAppInterfaceResponse;

  private final CoverUrlsConverter __coverUrlsConverter = new CoverUrlsConverter();

  private final PresentedByItemConverter __presentedByItemConverter = new PresentedByItemConverter();

  private final StringListConverter __stringListConverter = new StringListConverter();

  private final ThemeConverter __themeConverter = new ThemeConverter();

  private final ShareMicrosteConverter __shareMicrosteConverter = new ShareMicrosteConverter();

  private final GlobalSettingsConverter __globalSettingsConverter = new GlobalSettingsConverter();

  private final MenuItemConverter __menuItemConverter = new MenuItemConverter();

  public AppInterfaceDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppInterfaceResponse = new EntityInsertionAdapter<AppInterfaceResponse>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes SQLite delete a row that conflicts on a unique key and write the
        // new one in its place.
        return "INSERT OR REPLACE INTO `AppInterfaceResponse` (`coverUrls`,`linkedinStatus`,`companyId`,`timezone`,`coverImages`,`presentedBy`,`description`,`dates`,`title`,`dateAdded`,`boothMap`,`eventId`,`accountId`,`welcomeStatus`,`logo`,`splashUrl`,`splashRedirectUrl`,`androidStableVersion`,`theme`,`indoorMap`,`status`,`micrositeUrl`,`share`,`globalSettings`,`menu`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppInterfaceResponse value) {
        // The object columns are converted only when they are non-null, so a missing theme is
        // stored as NULL. dates and menu are handed to their converters without that test.
        final Object[] _values = {(value.getCoverUrls() == null ? null : __coverUrlsConverter.toJson(value.getCoverUrls())), value.getLinkedinStatus(),
            value.getCompanyId(), value.getTimezone(), value.getCoverImages(),
            (value.getPresentedBy() == null ? null : __presentedByItemConverter.toJson(value.getPresentedBy())), value.getDescription(),
            __stringListConverter.toJson(value.getDates()), value.getTitle(), value.getDateAdded(),
            value.getBoothMap(), value.getEventId(), value.getAccountId(), value.getWelcomeStatus(), value.getLogo(),
            value.getSplashUrl(), value.getSplashRedirectUrl(), value.getAndroidStableVersion(),
            (value.getTheme() == null ? null : __themeConverter.toJson(value.getTheme())), value.getIndoorMap(), value.getStatus(),
            value.getMicrositeUrl(), (value.getShare() == null ? null : __shareMicrosteConverter.toJson(value.getShare())),
            (value.getGlobalSettings() == null ? null : __globalSettingsConverter.toJson(value.getGlobalSettings())), __menuItemConverter.toJson(value.getMenu())};
        // Each value is bound at _i + 1 because SQLite parameters start at 1. An Integer is
        // widened to long, and any other non-null value is cast to String, so every entry must be
        // null, an Integer or a String.
        for (int _i = 0; _i < _values.length; _i++) {
          if (_values[_i] == null) {
            stmt.bindNull(_i + 1);
          } else if (_values[_i] instanceof Integer) {
            stmt.bindLong(_i + 1, (Integer) _values[_i]);
          } else {
            stmt.bindString(_i + 1, (String) _values[_i]);
          }
        }
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(AppInterfaceResponse... appInterfaces) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole batch runs in one transaction. If any row fails, setTransactionSuccessful is
      // skipped and endTransaction rolls everything back.
      __insertionAdapterOfAppInterfaceResponse.insert(appInterfaces);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public AppInterfaceResponse getAppInterface() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM AppInterfaceResponse LIMIT 1", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String[] _v = new String[COLUMNS.length];
      // This is resolved before moveToFirst, so a table that lacks this column throws even when it
      // holds no rows.
      final int _version = CursorUtil.getColumnIndexOrThrow(_cursor, "androidStableVersion");
      // An empty table gives null, not an object built from nulls.
      if (!_cursor.moveToFirst()) {
        return null;
      }
      // Each index is looked up by name, so only the order of COLUMNS matters, not the column
      // order the table returns.
      for (int _i = 0; _i < COLUMNS.length; _i++) {
        _v[_i] = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, COLUMNS[_i]));
      }
      // androidStableVersion is read through isNull, so a NULL column becomes a null Integer
      // rather than a getInt result. The other JSON columns, except dates and menu, become null
      // objects when their string is NULL.
      return new AppInterfaceResponse(_v[0] == null ? null : __coverUrlsConverter.fromJson(_v[0]), _v[1], _v[2],
          _v[3], _v[4], _v[5] == null ? null : __presentedByItemConverter.fromJson(_v[5]), _v[6], __stringListConverter.fromJson(_v[7]),
          _v[8], _v[9], _v[10], _v[11], _v[12], _v[13], _v[14], _v[15], _v[16],
          _cursor.isNull(_version) ? null : _cursor.getInt(_version),
          _v[18] == null ? null : __themeConverter.fromJson(_v[18]), _v[19], _v[20], _v[21],
          _v[22] == null ? null : __shareMicrosteConverter.fromJson(_v[22]),
          _v[23] == null ? null : __globalSettingsConverter.fromJson(_v[23]), __menuItemConverter.fromJson(_v[24]));
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public AuthImagesTuple getAuthImages() {
    // Only three columns are selected, so the cursor positions are fixed by this select list: 0 is
    // splashUrl, 1 is coverUrls and 2 is theme.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT splashUrl, coverUrls, theme FROM AppInterfaceResponse LIMIT 1", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      if (!_cursor.moveToFirst()) {
        return null;
      }
      final String _tmpCoverUrls = _cursor.getString(1);
      final String _tmpTheme = _cursor.getString(2);
      // coverUrls and theme are parsed only when non-NULL; splashUrl is passed through as the raw
      // string.
      return new AuthImagesTuple(_cursor.getString(0),
          _tmpCoverUrls == null ? null : __coverUrlsConverter.fromJson(_tmpCoverUrls),
          _tmpTheme == null ? null : __themeConverter.fromJson(_tmpTheme));
    } finally {
      // Closing and releasing in finally keeps the pooled query from leaking when a converter
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
