package com.prinonor.ievent_remastered.database;

import a1.g_2;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import app.database.AdsDao;
import app.database.AdsDaoImpl;
import app.database.AgendaBookmarkDao;
import app.database.AgendaBookmarkDaoImpl;
import app.database.AgendaDao;
import app.database.AgendaDao_Impl;
import app.database.AdvertisementDaoImpl;
import app.database.AdvertisementsDao;
import app.database.AnalyticsDao;
import app.database.AnalyticsDaoImpl;
import app.database.AppImagesDao;
import app.database.AppImagesDaoImpl;
import app.database.AppInterfaceDao;
import app.database.AppInterfaceDaoImpl;
import app.database.AttendeeDao;
import app.database.AttendeeDaoImpl;
import app.database.AttendeeGlobalSettingsDaoImpl;
import app.database.AttendeeSettingsDao;
import dao.AuthAttendeesSubcomponent;
import dao.AuthWebViewFactory;
import app.database.ContactsDao;
import app.database.ContactsDaoImpl;
import app.database.GeneralKeyValuePairDao;
import app.database.GeneralKeyValuePairDaoImpl;
import app.database.HotelInfoDao;
import dao.HotelInfoDaoImpl;
import app.database.LocationDao;
import app.database.LocationDaoImpl;
import app.database.PollDao;
import app.database.PollDaoImpl;
import app.database.SpeakersDao;
import app.database.SpeakersDao_Impl;
import app.database.SponsorsDao;
import app.database.SponsorsDao_Impl;
import app.database.SurveyDao;
import app.database.SurveyDaoImpl;
import app.database.SurveyStartedDao;
import app.database.SurveyStartedDaoImpl;
import app.database.UserProfileDao;
import app.database.UserProfileDaoImpl;
import app.database.WelcomeDao;
import app.database.WelcomeDaoImpl;

import imagecache.ImageLastModifiedDao;
import imagecache.ImageLastModifiedDaoImpl;
import imagecache.ImageSignatureDao;
import imagecache.ImageSignatureDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room-generated implementation of AppDatabase. It owns the schema of 23 tables: creating them,
 * dropping them, checking an existing file against the expected columns, and handing out one DAO
 * instance per DAO interface.
 */
@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each field below caches one DAO, built on the first call to its getter. Go by the declared
   * type and the getter body, not the field name, to tell which DAO a field holds. The fields are
   * volatile so the getters' unlocked first read sees a fully constructed object.
   */
  private volatile GeneralKeyValuePairDao generalKeyValuePairDao;

  private volatile AdsDao adsDao;

  private volatile AdvertisementsDao analyticsDao;

  private volatile AgendaBookmarkDao advertisementsDao;

  private volatile UserProfileDao keyValueDao;

  private volatile AgendaDao appImagesDao;

  private volatile AnalyticsDao agendaSessionsDao;

  private volatile AppInterfaceDao agendaDao;

  private volatile WelcomeDao attendeeDao;

  private volatile AttendeeDao contactsDao;

  private volatile SpeakersDao speakersDao;

  private volatile ContactsDao appInterfaceDao;

  private volatile SponsorsDao hotelInfoDao;

  private volatile HotelInfoDao locationDao;

  private volatile LocationDao surveyDao2;

  private volatile AppImagesDao attendeeGlobalSettingsDao;

  private volatile AttendeeSettingsDao sponsorsDao;

  private volatile ImageLastModifiedDao imageCacheDao;

  private volatile PollDao pollDao;

  private volatile SurveyDao surveyStartedDao;

  private volatile SurveyStartedDao surveyDao;

  /**
   * Builds the change tracker over every table of this schema.
   */
  @NonNull
  @Override
  protected InvalidationTracker g() {
    // No table here has a shadow table, so this map stays empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // No view is defined in the create step, so no view maps to base tables.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // This list must name every table created in a() exactly as spelled in the SQL, including
    // "AtttendeeGlobalSettings" and the snake_case image_* tables. A table left out is still
    // created, but changes to it are not tracked here.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "keyValuePair","UserProfile","Speakers","AppInterfaceResponse","Welcome","Attendee","SponsorsResponse","HotelInfoResponse","Contacts","Agenda","AgendaSessionsItem","LocationItem","AppImagesResponse","AdsResponse","AtttendeeGlobalSettings","Analytics","Advertisements","image_last_modified","image_signature","SurveyStarted","AgendaBookmark","Survey","Poll");
  }

  /**
   * Builds the SQLite open helper whose open callback creates, drops and validates the 23 tables
   * below.
   */
  @NonNull
  @Override
  protected b1.c_2 h(@NonNull DatabaseConfiguration configuration) {
    // Schema version 41: creates the tables and checks existing ones against the entities.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(41) {
      // Creates every table and then the master row. Every statement uses IF NOT EXISTS, so tables
      // that already exist are left as they are; mismatches are caught by the validation step, not
      // here.
      @Override
      public void a(@NonNull b1.b_2 _db) {
        // One row per key. The key cannot be null, while value can.
        _db.x("CREATE TABLE IF NOT EXISTS `keyValuePair` (`key` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`key`))");
        // attendeeId is NOT NULL with no default, so an insert that binds null to it fails.
        _db.x("CREATE TABLE IF NOT EXISTS `UserProfile` (`localizedLastName` TEXT, `lastName` TEXT, `firstName` TEXT, `profilePicture` TEXT, `id` TEXT NOT NULL, `email` TEXT, `localizedFirstName` TEXT, `attendeeStatus` TEXT, `attendeeId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // sessions is NOT NULL, so every speaker row needs a value there even when it has no
        // sessions.
        _db.x("CREATE TABLE IF NOT EXISTS `Speakers` (`sessions` TEXT NOT NULL, `smallImage` TEXT, `thumbImage` TEXT, `speakerId` TEXT NOT NULL, `description` TEXT, `title` TEXT, `eventId` TEXT, `checkin` TEXT, `advisor` TEXT, `companyName` TEXT, `name` TEXT, `largeImage` TEXT, `orderId` TEXT, `status` TEXT, PRIMARY KEY(`speakerId`))");
        // dates and menu are NOT NULL besides the eventId key, so a response missing either cannot
        // be stored.
        _db.x("CREATE TABLE IF NOT EXISTS `AppInterfaceResponse` (`coverUrls` TEXT, `linkedinStatus` TEXT, `companyId` TEXT, `timezone` TEXT, `coverImages` TEXT, `presentedBy` TEXT, `description` TEXT, `dates` TEXT NOT NULL, `title` TEXT, `dateAdded` TEXT, `boothMap` TEXT, `eventId` TEXT NOT NULL, `accountId` TEXT, `welcomeStatus` TEXT, `logo` TEXT, `splashUrl` TEXT, `splashRedirectUrl` TEXT, `androidStableVersion` INTEGER, `theme` TEXT, `indoorMap` TEXT, `status` TEXT, `micrositeUrl` TEXT, `share` TEXT, `globalSettings` TEXT, `menu` TEXT NOT NULL, PRIMARY KEY(`eventId`))");
        _db.x("CREATE TABLE IF NOT EXISTS `Welcome` (`eventId` TEXT, `imagepath` TEXT, `welcomeId` TEXT NOT NULL, `title` TEXT, `desc` TEXT, PRIMARY KEY(`welcomeId`))");
        // Besides the key, android, companyId, eventId, accountId and imageName are NOT NULL.
        // eventId is INTEGER here but TEXT in the other tables that have it.
        _db.x("CREATE TABLE IF NOT EXISTS `Attendee` (`country` TEXT, `pictureUrl` TEXT, `city` TEXT, `description` TEXT, `android` INTEGER NOT NULL, `recoverCode` TEXT, `attendeeId` INTEGER NOT NULL, `state` TEXT, `udid` TEXT, `firstName` TEXT, `headline` TEXT, `email` TEXT, `zip` TEXT, `lastUpdated` TEXT, `address` TEXT, `companyId` INTEGER NOT NULL, `linkedinId` TEXT, `lastName` TEXT, `verified` TEXT, `pushNotification` TEXT, `dateAdded` TEXT, `eventId` INTEGER NOT NULL, `accountId` INTEGER NOT NULL, `phone` TEXT, `companyName` TEXT, `name` TEXT, `companyImage` TEXT, `imageName` TEXT NOT NULL, PRIMARY KEY(`attendeeId`))");
        // Keyed by snake_case event_id, unlike the eventId columns elsewhere; queries on this
        // table must use event_id.
        _db.x("CREATE TABLE IF NOT EXISTS `SponsorsResponse` (`event_id` TEXT NOT NULL, `sponsorCategory` TEXT, PRIMARY KEY(`event_id`))");
        // Also keyed by event_id, so there is at most one hotel row per event.
        _db.x("CREATE TABLE IF NOT EXISTS `HotelInfoResponse` (`hotel` TEXT, `event_id` TEXT NOT NULL, PRIMARY KEY(`event_id`))");
        // AUTOINCREMENT means SQLite never reuses the id of a deleted row and keeps the counter in
        // sqlite_sequence.
        _db.x("CREATE TABLE IF NOT EXISTS `Contacts` (`groupContacts` TEXT NOT NULL, `groupHeading` TEXT, `contactPosition` TEXT, `contactId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // agendaId is assigned by SQLite when not given. sessions must be non-null.
        _db.x("CREATE TABLE IF NOT EXISTS `Agenda` (`sessions` TEXT NOT NULL, `typeId` INTEGER, `name` TEXT, `agendaId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // speakers, pdfUrl and map are all NOT NULL, so empty values must be stored as text, not
        // null.
        _db.x("CREATE TABLE IF NOT EXISTS `AgendaSessionsItem` (`speakers` TEXT NOT NULL, `name` TEXT, `icon` TEXT, `sessionId` INTEGER NOT NULL, `sessionTypeId` INTEGER, `description` TEXT, `pdfUrl` TEXT NOT NULL, `dateTo` TEXT, `type` TEXT, `map` TEXT NOT NULL, `dateFrom` TEXT, PRIMARY KEY(`sessionId`))");
        // One row per locationId. image and pins may be null.
        _db.x("CREATE TABLE IF NOT EXISTS `LocationItem` (`image` TEXT, `pins` TEXT, `locationId` TEXT NOT NULL, PRIMARY KEY(`locationId`))");
        _db.x("CREATE TABLE IF NOT EXISTS `AppImagesResponse` (`data` TEXT, `message` TEXT, `eventId` TEXT NOT NULL, PRIMARY KEY(`eventId`))");
        _db.x("CREATE TABLE IF NOT EXISTS `AdsResponse` (`data` TEXT, `eventId` TEXT NOT NULL, PRIMARY KEY(`eventId`))");
        // The only column besides the auto-assigned id is attendees, which may be null.
        _db.x("CREATE TABLE IF NOT EXISTS `AtttendeeGlobalSettings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `attendees` TEXT)");
        // Rows are keyed by uuid, so each tracked event needs its own distinct uuid or it collides
        // with an earlier row.
        _db.x("CREATE TABLE IF NOT EXISTS `Analytics` (`uuid` TEXT NOT NULL, `eventId` TEXT, `trackingType` TEXT, `device` TEXT, `udId` TEXT, `keyword` TEXT, PRIMARY KEY(`uuid`))");
        // Same uuid key rule as Analytics, with type and adId in place of keyword.
        _db.x("CREATE TABLE IF NOT EXISTS `Advertisements` (`uuid` TEXT NOT NULL, `eventId` TEXT, `trackingType` TEXT, `device` TEXT, `udId` TEXT, `type` TEXT, `adId` TEXT, PRIMARY KEY(`uuid`))");
        // One lastModified value per url. Both columns are NOT NULL.
        _db.x("CREATE TABLE IF NOT EXISTS `image_last_modified` (`url` TEXT NOT NULL, `lastModified` TEXT NOT NULL, PRIMARY KEY(`url`))");
        // One signature per url. Both columns are NOT NULL.
        _db.x("CREATE TABLE IF NOT EXISTS `image_signature` (`url` TEXT NOT NULL, `signature` TEXT NOT NULL, PRIMARY KEY(`url`))");
        // started is NOT NULL, so a row always records a value for it.
        _db.x("CREATE TABLE IF NOT EXISTS `SurveyStarted` (`surveyId` TEXT NOT NULL, `started` INTEGER NOT NULL, PRIMARY KEY(`surveyId`))");
        // The table holds only the key column, so each row just records one agendaId. A second
        // insert of the same id hits the primary key.
        _db.x("CREATE TABLE IF NOT EXISTS `AgendaBookmark` (`agendaId` TEXT NOT NULL, PRIMARY KEY(`agendaId`))");
        // surveyStatus and uniqueId are NOT NULL besides surveyId. isAnyQuestionSkip is a nullable
        // INTEGER.
        _db.x("CREATE TABLE IF NOT EXISTS `Survey` (`startSurvey` TEXT, `refId` TEXT, `surveyFormLogo` TEXT, `coverScreenContent` TEXT, `title` TEXT, `startType` TEXT, `surveyType` TEXT, `questionData` TEXT, `presentedBy` TEXT, `startTime` TEXT, `surveyId` TEXT NOT NULL, `eventId` TEXT, `resultCode` TEXT, `startDate` TEXT, `isAnyQuestionSkip` INTEGER, `questionsToSubmit` TEXT, `surveyStatus` TEXT NOT NULL, `uniqueId` TEXT NOT NULL, PRIMARY KEY(`surveyId`))");
        // pollStatus and uniqueId are NOT NULL besides pollId. isAnyQuestionSkip and unlock are
        // nullable INTEGERs.
        _db.x("CREATE TABLE IF NOT EXISTS `Poll` (`startPoll` TEXT, `startDatetime` TEXT, `pollCode` TEXT, `sessionId` TEXT, `title` TEXT, `questionData` TEXT, `duration` TEXT, `startTime` TEXT, `adId` TEXT, `eventId` TEXT, `pollId` TEXT NOT NULL, `canParticipate` TEXT, `resultCode` TEXT, `notificationMsg` TEXT, `isAnyQuestionSkip` INTEGER, `unlock` INTEGER, `questionsToSubmit` TEXT, `pollStatus` TEXT NOT NULL, `uniqueId` TEXT NOT NULL, PRIMARY KEY(`pollId`))");
        // IF NOT EXISTS keeps a second run from failing when the master table is already present.
        _db.x("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here must equal the first hash passed to the RoomOpenHelper below, or
        // the stored identity will not match. The id is fixed, so INSERT OR REPLACE overwrites
        // that row on a repeat run instead of adding another. The id (42) differs from the schema
        // version (41).
        _db.x("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd0f68efa037074c8f25b74defbc1d43d')");
      }

      // Drops all 23 tables, then calls b on each element of g. room_master_table is not dropped
      // here.
      @Override
      public void b(@NonNull b1.b_2 _db) {
        // IF EXISTS lets this run on a file where some tables were never created.
        _db.x("DROP TABLE IF EXISTS `keyValuePair`");
        _db.x("DROP TABLE IF EXISTS `UserProfile`");
        _db.x("DROP TABLE IF EXISTS `Speakers`");
        _db.x("DROP TABLE IF EXISTS `AppInterfaceResponse`");
        _db.x("DROP TABLE IF EXISTS `Welcome`");
        _db.x("DROP TABLE IF EXISTS `Attendee`");
        _db.x("DROP TABLE IF EXISTS `SponsorsResponse`");
        _db.x("DROP TABLE IF EXISTS `HotelInfoResponse`");
        _db.x("DROP TABLE IF EXISTS `Contacts`");
        _db.x("DROP TABLE IF EXISTS `Agenda`");
        _db.x("DROP TABLE IF EXISTS `AgendaSessionsItem`");
        _db.x("DROP TABLE IF EXISTS `LocationItem`");
        _db.x("DROP TABLE IF EXISTS `AppImagesResponse`");
        _db.x("DROP TABLE IF EXISTS `AdsResponse`");
        _db.x("DROP TABLE IF EXISTS `AtttendeeGlobalSettings`");
        _db.x("DROP TABLE IF EXISTS `Analytics`");
        _db.x("DROP TABLE IF EXISTS `Advertisements`");
        _db.x("DROP TABLE IF EXISTS `image_last_modified`");
        _db.x("DROP TABLE IF EXISTS `image_signature`");
        _db.x("DROP TABLE IF EXISTS `SurveyStarted`");
        _db.x("DROP TABLE IF EXISTS `AgendaBookmark`");
        _db.x("DROP TABLE IF EXISTS `Survey`");
        _db.x("DROP TABLE IF EXISTS `Poll`");
        // g may be null, in which case only the drops happen.
        if (AppDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.g.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.g.get(_i).b(_db);
          }
        }
      }

      // Only forwards to a on each element of g, when g is non-null.
      @Override
      protected void c(@NonNull b1.b_2 _db) {
        if (AppDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.g.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.g.get(_i).a(_db);
          }
        }
      }

      // Runs when the database is opened.
      @Override
      public void d(@NonNull b1.b_2 _db) {
        // a is assigned before r and the loop run; reordering would let those calls run while a
        // still holds its previous value.
        AppDatabase_Impl.this.a = _db;
        AppDatabase_Impl.this.r(_db);
        if (AppDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.g.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.g.get(_i).c(_db);
          }
        }
      }

      @Override
      public void f(@NonNull b1.b_2 _db) {
        a1.c_2.a(_db);
      }

      // Checks each table in turn against the columns the entities expect and returns at the first
      // mismatch. Only that one table appears in the message, and the tables after it are not
      // checked.
      @Override
      @NonNull
      protected RoomOpenHelper.ValidationResult g(@NonNull b1.b_2 _db) {
        // The HashMap size is only an initial capacity equal to the column count (2 here). Adding
        // a column without raising it still works.
        final HashMap<String, g_2.a_2> _columnsKeyValuePair = new HashMap<String, g_2.a_2>(2);
        // The third argument mirrors NOT NULL in the create statement. The fourth is 1 only for
        // the primary-key column and 0 for the others. Both must change together with the SQL in
        // a().
        _columnsKeyValuePair.put("key", new g_2.a_2("key", "TEXT", true, 1, null, 1));
        _columnsKeyValuePair.put("value", new g_2.a_2("value", "TEXT", false, 0, null, 1));
        // The create statements declare no foreign keys or indices, so both sets stay empty.
        // Adding either to an entity without adding it here makes validation fail.
        final HashSet<g_2.b_2> _foreignKeysKeyValuePair = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesKeyValuePair = new HashSet<g_2.d_2>(0);
        final g_2 _infoKeyValuePair = new g_2("keyValuePair", _columnsKeyValuePair, _foreignKeysKeyValuePair, _indicesKeyValuePair);
        // Reads the table as it exists in the opened file, to compare with the expected shape.
        final g_2 _existingKeyValuePair = g_2.a(_db, "keyValuePair");
        // Any difference in a column name, type, nullability or key position fails the whole
        // check.
        if (! _infoKeyValuePair.equals(_existingKeyValuePair)) {
          return new RoomOpenHelper.ValidationResult(false, "keyValuePair(com.prinonor.ievent_remastered.models.GeneralKeyValuePair).\n"
                  + " Expected:\n" + _infoKeyValuePair + "\n"
                  + " Found:\n" + _existingKeyValuePair);
        }
        // Nine columns, as in the UserProfile create statement.
        final HashMap<String, g_2.a_2> _columnsUserProfile = new HashMap<String, g_2.a_2>(9);
        _columnsUserProfile.put("localizedLastName", new g_2.a_2("localizedLastName", "TEXT", false, 0, null, 1));
        _columnsUserProfile.put("lastName", new g_2.a_2("lastName", "TEXT", false, 0, null, 1));
        _columnsUserProfile.put("firstName", new g_2.a_2("firstName", "TEXT", false, 0, null, 1));
        _columnsUserProfile.put("profilePicture", new g_2.a_2("profilePicture", "TEXT", false, 0, null, 1));
        _columnsUserProfile.put("id", new g_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsUserProfile.put("email", new g_2.a_2("email", "TEXT", false, 0, null, 1));
        _columnsUserProfile.put("localizedFirstName", new g_2.a_2("localizedFirstName", "TEXT", false, 0, null, 1));
        _columnsUserProfile.put("attendeeStatus", new g_2.a_2("attendeeStatus", "TEXT", false, 0, null, 1));
        // attendeeId is NOT NULL but 0 here, because it is not part of the key; id is the key.
        _columnsUserProfile.put("attendeeId", new g_2.a_2("attendeeId", "INTEGER", true, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysUserProfile = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesUserProfile = new HashSet<g_2.d_2>(0);
        final g_2 _infoUserProfile = new g_2("UserProfile", _columnsUserProfile, _foreignKeysUserProfile, _indicesUserProfile);
        final g_2 _existingUserProfile = g_2.a(_db, "UserProfile");
        if (! _infoUserProfile.equals(_existingUserProfile)) {
          return new RoomOpenHelper.ValidationResult(false, "UserProfile(com.prinonor.ievent_remastered.models.UserProfile).\n"
                  + " Expected:\n" + _infoUserProfile + "\n"
                  + " Found:\n" + _existingUserProfile);
        }
        // Fourteen columns. speakerId is the key and sessions the other NOT NULL column.
        final HashMap<String, g_2.a_2> _columnsSpeakers = new HashMap<String, g_2.a_2>(14);
        _columnsSpeakers.put("sessions", new g_2.a_2("sessions", "TEXT", true, 0, null, 1));
        _columnsSpeakers.put("smallImage", new g_2.a_2("smallImage", "TEXT", false, 0, null, 1));
        _columnsSpeakers.put("thumbImage", new g_2.a_2("thumbImage", "TEXT", false, 0, null, 1));
        _columnsSpeakers.put("speakerId", new g_2.a_2("speakerId", "TEXT", true, 1, null, 1));
        _columnsSpeakers.put("description", new g_2.a_2("description", "TEXT", false, 0, null, 1));
        _columnsSpeakers.put("title", new g_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsSpeakers.put("eventId", new g_2.a_2("eventId", "TEXT", false, 0, null, 1));
        _columnsSpeakers.put("checkin", new g_2.a_2("checkin", "TEXT", false, 0, null, 1));
        _columnsSpeakers.put("advisor", new g_2.a_2("advisor", "TEXT", false, 0, null, 1));
        _columnsSpeakers.put("companyName", new g_2.a_2("companyName", "TEXT", false, 0, null, 1));
        _columnsSpeakers.put("name", new g_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsSpeakers.put("largeImage", new g_2.a_2("largeImage", "TEXT", false, 0, null, 1));
        _columnsSpeakers.put("orderId", new g_2.a_2("orderId", "TEXT", false, 0, null, 1));
        _columnsSpeakers.put("status", new g_2.a_2("status", "TEXT", false, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysSpeakers = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesSpeakers = new HashSet<g_2.d_2>(0);
        final g_2 _infoSpeakers = new g_2("Speakers", _columnsSpeakers, _foreignKeysSpeakers, _indicesSpeakers);
        final g_2 _existingSpeakers = g_2.a(_db, "Speakers");
        if (! _infoSpeakers.equals(_existingSpeakers)) {
          return new RoomOpenHelper.ValidationResult(false, "Speakers(com.prinonor.ievent_remastered.models.Speakers).\n"
                  + " Expected:\n" + _infoSpeakers + "\n"
                  + " Found:\n" + _existingSpeakers);
        }
        // Twenty-five columns. eventId is the key, and dates and menu are the other NOT NULL
        // columns.
        final HashMap<String, g_2.a_2> _columnsAppInterfaceResponse = new HashMap<String, g_2.a_2>(25);
        _columnsAppInterfaceResponse.put("coverUrls", new g_2.a_2("coverUrls", "TEXT", false, 0, null, 1));
        _columnsAppInterfaceResponse.put("linkedinStatus", new g_2.a_2("linkedinStatus", "TEXT", false, 0, null, 1));
        _columnsAppInterfaceResponse.put("companyId", new g_2.a_2("companyId", "TEXT", false, 0, null, 1));
        _columnsAppInterfaceResponse.put("timezone", new g_2.a_2("timezone", "TEXT", false, 0, null, 1));
        _columnsAppInterfaceResponse.put("coverImages", new g_2.a_2("coverImages", "TEXT", false, 0, null, 1));
        _columnsAppInterfaceResponse.put("presentedBy", new g_2.a_2("presentedBy", "TEXT", false, 0, null, 1));
        _columnsAppInterfaceResponse.put("description", new g_2.a_2("description", "TEXT", false, 0, null, 1));
        _columnsAppInterfaceResponse.put("dates", new g_2.a_2("dates", "TEXT", true, 0, null, 1));
        _columnsAppInterfaceResponse.put("title", new g_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsAppInterfaceResponse.put("dateAdded", new g_2.a_2("dateAdded", "TEXT", false, 0, null, 1));
        _columnsAppInterfaceResponse.put("boothMap", new g_2.a_2("boothMap", "TEXT", false, 0, null, 1));
        _columnsAppInterfaceResponse.put("eventId", new g_2.a_2("eventId", "TEXT", true, 1, null, 1));
        _columnsAppInterfaceResponse.put("accountId", new g_2.a_2("accountId", "TEXT", false, 0, null, 1));
        _columnsAppInterfaceResponse.put("welcomeStatus", new g_2.a_2("welcomeStatus", "TEXT", false, 0, null, 1));
        _columnsAppInterfaceResponse.put("logo", new g_2.a_2("logo", "TEXT", false, 0, null, 1));
        _columnsAppInterfaceResponse.put("splashUrl", new g_2.a_2("splashUrl", "TEXT", false, 0, null, 1));
        _columnsAppInterfaceResponse.put("splashRedirectUrl", new g_2.a_2("splashRedirectUrl", "TEXT", false, 0, null, 1));
        // The only INTEGER column of this table, and nullable.
        _columnsAppInterfaceResponse.put("androidStableVersion", new g_2.a_2("androidStableVersion", "INTEGER", false, 0, null, 1));
        _columnsAppInterfaceResponse.put("theme", new g_2.a_2("theme", "TEXT", false, 0, null, 1));
        _columnsAppInterfaceResponse.put("indoorMap", new g_2.a_2("indoorMap", "TEXT", false, 0, null, 1));
        _columnsAppInterfaceResponse.put("status", new g_2.a_2("status", "TEXT", false, 0, null, 1));
        _columnsAppInterfaceResponse.put("micrositeUrl", new g_2.a_2("micrositeUrl", "TEXT", false, 0, null, 1));
        _columnsAppInterfaceResponse.put("share", new g_2.a_2("share", "TEXT", false, 0, null, 1));
        _columnsAppInterfaceResponse.put("globalSettings", new g_2.a_2("globalSettings", "TEXT", false, 0, null, 1));
        _columnsAppInterfaceResponse.put("menu", new g_2.a_2("menu", "TEXT", true, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysAppInterfaceResponse = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesAppInterfaceResponse = new HashSet<g_2.d_2>(0);
        final g_2 _infoAppInterfaceResponse = new g_2("AppInterfaceResponse", _columnsAppInterfaceResponse, _foreignKeysAppInterfaceResponse, _indicesAppInterfaceResponse);
        final g_2 _existingAppInterfaceResponse = g_2.a(_db, "AppInterfaceResponse");
        if (! _infoAppInterfaceResponse.equals(_existingAppInterfaceResponse)) {
          return new RoomOpenHelper.ValidationResult(false, "AppInterfaceResponse(com.prinonor.ievent_remastered.models.AppInterfaceResponse).\n"
                  + " Expected:\n" + _infoAppInterfaceResponse + "\n"
                  + " Found:\n" + _existingAppInterfaceResponse);
        }
        // Five columns, keyed by welcomeId.
        final HashMap<String, g_2.a_2> _columnsWelcome = new HashMap<String, g_2.a_2>(5);
        _columnsWelcome.put("eventId", new g_2.a_2("eventId", "TEXT", false, 0, null, 1));
        _columnsWelcome.put("imagepath", new g_2.a_2("imagepath", "TEXT", false, 0, null, 1));
        _columnsWelcome.put("welcomeId", new g_2.a_2("welcomeId", "TEXT", true, 1, null, 1));
        _columnsWelcome.put("title", new g_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsWelcome.put("desc", new g_2.a_2("desc", "TEXT", false, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysWelcome = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesWelcome = new HashSet<g_2.d_2>(0);
        final g_2 _infoWelcome = new g_2("Welcome", _columnsWelcome, _foreignKeysWelcome, _indicesWelcome);
        final g_2 _existingWelcome = g_2.a(_db, "Welcome");
        if (! _infoWelcome.equals(_existingWelcome)) {
          return new RoomOpenHelper.ValidationResult(false, "Welcome(com.prinonor.ievent_remastered.models.Welcome).\n"
                  + " Expected:\n" + _infoWelcome + "\n"
                  + " Found:\n" + _existingWelcome);
        }
        // Twenty-eight columns. The six with true here are exactly the NOT NULL columns of the
        // Attendee create statement.
        final HashMap<String, g_2.a_2> _columnsAttendee = new HashMap<String, g_2.a_2>(28);
        _columnsAttendee.put("country", new g_2.a_2("country", "TEXT", false, 0, null, 1));
        _columnsAttendee.put("pictureUrl", new g_2.a_2("pictureUrl", "TEXT", false, 0, null, 1));
        _columnsAttendee.put("city", new g_2.a_2("city", "TEXT", false, 0, null, 1));
        _columnsAttendee.put("description", new g_2.a_2("description", "TEXT", false, 0, null, 1));
        _columnsAttendee.put("android", new g_2.a_2("android", "INTEGER", true, 0, null, 1));
        _columnsAttendee.put("recoverCode", new g_2.a_2("recoverCode", "TEXT", false, 0, null, 1));
        _columnsAttendee.put("attendeeId", new g_2.a_2("attendeeId", "INTEGER", true, 1, null, 1));
        _columnsAttendee.put("state", new g_2.a_2("state", "TEXT", false, 0, null, 1));
        _columnsAttendee.put("udid", new g_2.a_2("udid", "TEXT", false, 0, null, 1));
        _columnsAttendee.put("firstName", new g_2.a_2("firstName", "TEXT", false, 0, null, 1));
        _columnsAttendee.put("headline", new g_2.a_2("headline", "TEXT", false, 0, null, 1));
        _columnsAttendee.put("email", new g_2.a_2("email", "TEXT", false, 0, null, 1));
        _columnsAttendee.put("zip", new g_2.a_2("zip", "TEXT", false, 0, null, 1));
        _columnsAttendee.put("lastUpdated", new g_2.a_2("lastUpdated", "TEXT", false, 0, null, 1));
        _columnsAttendee.put("address", new g_2.a_2("address", "TEXT", false, 0, null, 1));
        _columnsAttendee.put("companyId", new g_2.a_2("companyId", "INTEGER", true, 0, null, 1));
        _columnsAttendee.put("linkedinId", new g_2.a_2("linkedinId", "TEXT", false, 0, null, 1));
        _columnsAttendee.put("lastName", new g_2.a_2("lastName", "TEXT", false, 0, null, 1));
        _columnsAttendee.put("verified", new g_2.a_2("verified", "TEXT", false, 0, null, 1));
        _columnsAttendee.put("pushNotification", new g_2.a_2("pushNotification", "TEXT", false, 0, null, 1));
        _columnsAttendee.put("dateAdded", new g_2.a_2("dateAdded", "TEXT", false, 0, null, 1));
        _columnsAttendee.put("eventId", new g_2.a_2("eventId", "INTEGER", true, 0, null, 1));
        _columnsAttendee.put("accountId", new g_2.a_2("accountId", "INTEGER", true, 0, null, 1));
        _columnsAttendee.put("phone", new g_2.a_2("phone", "TEXT", false, 0, null, 1));
        _columnsAttendee.put("companyName", new g_2.a_2("companyName", "TEXT", false, 0, null, 1));
        _columnsAttendee.put("name", new g_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsAttendee.put("companyImage", new g_2.a_2("companyImage", "TEXT", false, 0, null, 1));
        _columnsAttendee.put("imageName", new g_2.a_2("imageName", "TEXT", true, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysAttendee = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesAttendee = new HashSet<g_2.d_2>(0);
        final g_2 _infoAttendee = new g_2("Attendee", _columnsAttendee, _foreignKeysAttendee, _indicesAttendee);
        final g_2 _existingAttendee = g_2.a(_db, "Attendee");
        if (! _infoAttendee.equals(_existingAttendee)) {
          return new RoomOpenHelper.ValidationResult(false, "Attendee(com.prinonor.ievent_remastered.models.Attendee).\n"
                  + " Expected:\n" + _infoAttendee + "\n"
                  + " Found:\n" + _existingAttendee);
        }
        // Keyed by event_id, matching the create statement rather than the eventId spelling.
        final HashMap<String, g_2.a_2> _columnsSponsorsResponse = new HashMap<String, g_2.a_2>(2);
        _columnsSponsorsResponse.put("event_id", new g_2.a_2("event_id", "TEXT", true, 1, null, 1));
        _columnsSponsorsResponse.put("sponsorCategory", new g_2.a_2("sponsorCategory", "TEXT", false, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysSponsorsResponse = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesSponsorsResponse = new HashSet<g_2.d_2>(0);
        final g_2 _infoSponsorsResponse = new g_2("SponsorsResponse", _columnsSponsorsResponse, _foreignKeysSponsorsResponse, _indicesSponsorsResponse);
        final g_2 _existingSponsorsResponse = g_2.a(_db, "SponsorsResponse");
        if (! _infoSponsorsResponse.equals(_existingSponsorsResponse)) {
          return new RoomOpenHelper.ValidationResult(false, "SponsorsResponse(com.prinonor.ievent_remastered.models.SponsorsResponse).\n"
                  + " Expected:\n" + _infoSponsorsResponse + "\n"
                  + " Found:\n" + _existingSponsorsResponse);
        }
        // Two columns, keyed by event_id.
        final HashMap<String, g_2.a_2> _columnsHotelInfoResponse = new HashMap<String, g_2.a_2>(2);
        _columnsHotelInfoResponse.put("hotel", new g_2.a_2("hotel", "TEXT", false, 0, null, 1));
        _columnsHotelInfoResponse.put("event_id", new g_2.a_2("event_id", "TEXT", true, 1, null, 1));
        final HashSet<g_2.b_2> _foreignKeysHotelInfoResponse = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesHotelInfoResponse = new HashSet<g_2.d_2>(0);
        final g_2 _infoHotelInfoResponse = new g_2("HotelInfoResponse", _columnsHotelInfoResponse, _foreignKeysHotelInfoResponse, _indicesHotelInfoResponse);
        final g_2 _existingHotelInfoResponse = g_2.a(_db, "HotelInfoResponse");
        if (! _infoHotelInfoResponse.equals(_existingHotelInfoResponse)) {
          return new RoomOpenHelper.ValidationResult(false, "HotelInfoResponse(com.prinonor.ievent_remastered.models.HotelInfoResponse).\n"
                  + " Expected:\n" + _infoHotelInfoResponse + "\n"
                  + " Found:\n" + _existingHotelInfoResponse);
        }
        // The AUTOINCREMENT in the SQL has no flag in these descriptors; contactId appears only as
        // a NOT NULL INTEGER key.
        final HashMap<String, g_2.a_2> _columnsContacts = new HashMap<String, g_2.a_2>(4);
        _columnsContacts.put("groupContacts", new g_2.a_2("groupContacts", "TEXT", true, 0, null, 1));
        _columnsContacts.put("groupHeading", new g_2.a_2("groupHeading", "TEXT", false, 0, null, 1));
        _columnsContacts.put("contactPosition", new g_2.a_2("contactPosition", "TEXT", false, 0, null, 1));
        _columnsContacts.put("contactId", new g_2.a_2("contactId", "INTEGER", true, 1, null, 1));
        final HashSet<g_2.b_2> _foreignKeysContacts = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesContacts = new HashSet<g_2.d_2>(0);
        final g_2 _infoContacts = new g_2("Contacts", _columnsContacts, _foreignKeysContacts, _indicesContacts);
        final g_2 _existingContacts = g_2.a(_db, "Contacts");
        if (! _infoContacts.equals(_existingContacts)) {
          return new RoomOpenHelper.ValidationResult(false, "Contacts(com.prinonor.ievent_remastered.models.Contacts).\n"
                  + " Expected:\n" + _infoContacts + "\n"
                  + " Found:\n" + _existingContacts);
        }
        // agendaId is the AUTOINCREMENT key; typeId is a nullable INTEGER.
        final HashMap<String, g_2.a_2> _columnsAgenda = new HashMap<String, g_2.a_2>(4);
        _columnsAgenda.put("sessions", new g_2.a_2("sessions", "TEXT", true, 0, null, 1));
        _columnsAgenda.put("typeId", new g_2.a_2("typeId", "INTEGER", false, 0, null, 1));
        _columnsAgenda.put("name", new g_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsAgenda.put("agendaId", new g_2.a_2("agendaId", "INTEGER", true, 1, null, 1));
        final HashSet<g_2.b_2> _foreignKeysAgenda = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesAgenda = new HashSet<g_2.d_2>(0);
        final g_2 _infoAgenda = new g_2("Agenda", _columnsAgenda, _foreignKeysAgenda, _indicesAgenda);
        final g_2 _existingAgenda = g_2.a(_db, "Agenda");
        if (! _infoAgenda.equals(_existingAgenda)) {
          return new RoomOpenHelper.ValidationResult(false, "Agenda(com.prinonor.ievent_remastered.models.Agenda).\n"
                  + " Expected:\n" + _infoAgenda + "\n"
                  + " Found:\n" + _existingAgenda);
        }
        // Eleven columns, keyed by sessionId. speakers, pdfUrl and map are the other NOT NULL
        // columns.
        final HashMap<String, g_2.a_2> _columnsAgendaSessionsItem = new HashMap<String, g_2.a_2>(11);
        _columnsAgendaSessionsItem.put("speakers", new g_2.a_2("speakers", "TEXT", true, 0, null, 1));
        _columnsAgendaSessionsItem.put("name", new g_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsAgendaSessionsItem.put("icon", new g_2.a_2("icon", "TEXT", false, 0, null, 1));
        _columnsAgendaSessionsItem.put("sessionId", new g_2.a_2("sessionId", "INTEGER", true, 1, null, 1));
        _columnsAgendaSessionsItem.put("sessionTypeId", new g_2.a_2("sessionTypeId", "INTEGER", false, 0, null, 1));
        _columnsAgendaSessionsItem.put("description", new g_2.a_2("description", "TEXT", false, 0, null, 1));
        _columnsAgendaSessionsItem.put("pdfUrl", new g_2.a_2("pdfUrl", "TEXT", true, 0, null, 1));
        _columnsAgendaSessionsItem.put("dateTo", new g_2.a_2("dateTo", "TEXT", false, 0, null, 1));
        _columnsAgendaSessionsItem.put("type", new g_2.a_2("type", "TEXT", false, 0, null, 1));
        _columnsAgendaSessionsItem.put("map", new g_2.a_2("map", "TEXT", true, 0, null, 1));
        _columnsAgendaSessionsItem.put("dateFrom", new g_2.a_2("dateFrom", "TEXT", false, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysAgendaSessionsItem = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesAgendaSessionsItem = new HashSet<g_2.d_2>(0);
        final g_2 _infoAgendaSessionsItem = new g_2("AgendaSessionsItem", _columnsAgendaSessionsItem, _foreignKeysAgendaSessionsItem, _indicesAgendaSessionsItem);
        final g_2 _existingAgendaSessionsItem = g_2.a(_db, "AgendaSessionsItem");
        if (! _infoAgendaSessionsItem.equals(_existingAgendaSessionsItem)) {
          return new RoomOpenHelper.ValidationResult(false, "AgendaSessionsItem(com.prinonor.ievent_remastered.models.AgendaSessionsItem).\n"
                  + " Expected:\n" + _infoAgendaSessionsItem + "\n"
                  + " Found:\n" + _existingAgendaSessionsItem);
        }
        // Three columns, keyed by locationId.
        final HashMap<String, g_2.a_2> _columnsLocationItem = new HashMap<String, g_2.a_2>(3);
        _columnsLocationItem.put("image", new g_2.a_2("image", "TEXT", false, 0, null, 1));
        _columnsLocationItem.put("pins", new g_2.a_2("pins", "TEXT", false, 0, null, 1));
        _columnsLocationItem.put("locationId", new g_2.a_2("locationId", "TEXT", true, 1, null, 1));
        final HashSet<g_2.b_2> _foreignKeysLocationItem = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesLocationItem = new HashSet<g_2.d_2>(0);
        final g_2 _infoLocationItem = new g_2("LocationItem", _columnsLocationItem, _foreignKeysLocationItem, _indicesLocationItem);
        final g_2 _existingLocationItem = g_2.a(_db, "LocationItem");
        if (! _infoLocationItem.equals(_existingLocationItem)) {
          return new RoomOpenHelper.ValidationResult(false, "LocationItem(com.prinonor.ievent_remastered.models.LocationItem).\n"
                  + " Expected:\n" + _infoLocationItem + "\n"
                  + " Found:\n" + _existingLocationItem);
        }
        // Three columns, keyed by eventId.
        final HashMap<String, g_2.a_2> _columnsAppImagesResponse = new HashMap<String, g_2.a_2>(3);
        _columnsAppImagesResponse.put("data", new g_2.a_2("data", "TEXT", false, 0, null, 1));
        _columnsAppImagesResponse.put("message", new g_2.a_2("message", "TEXT", false, 0, null, 1));
        _columnsAppImagesResponse.put("eventId", new g_2.a_2("eventId", "TEXT", true, 1, null, 1));
        final HashSet<g_2.b_2> _foreignKeysAppImagesResponse = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesAppImagesResponse = new HashSet<g_2.d_2>(0);
        final g_2 _infoAppImagesResponse = new g_2("AppImagesResponse", _columnsAppImagesResponse, _foreignKeysAppImagesResponse, _indicesAppImagesResponse);
        final g_2 _existingAppImagesResponse = g_2.a(_db, "AppImagesResponse");
        if (! _infoAppImagesResponse.equals(_existingAppImagesResponse)) {
          return new RoomOpenHelper.ValidationResult(false, "AppImagesResponse(com.prinonor.ievent_remastered.models.AppImagesResponse).\n"
                  + " Expected:\n" + _infoAppImagesResponse + "\n"
                  + " Found:\n" + _existingAppImagesResponse);
        }
        // Two columns, keyed by eventId.
        final HashMap<String, g_2.a_2> _columnsAdsResponse = new HashMap<String, g_2.a_2>(2);
        _columnsAdsResponse.put("data", new g_2.a_2("data", "TEXT", false, 0, null, 1));
        _columnsAdsResponse.put("eventId", new g_2.a_2("eventId", "TEXT", true, 1, null, 1));
        final HashSet<g_2.b_2> _foreignKeysAdsResponse = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesAdsResponse = new HashSet<g_2.d_2>(0);
        final g_2 _infoAdsResponse = new g_2("AdsResponse", _columnsAdsResponse, _foreignKeysAdsResponse, _indicesAdsResponse);
        final g_2 _existingAdsResponse = g_2.a(_db, "AdsResponse");
        if (! _infoAdsResponse.equals(_existingAdsResponse)) {
          return new RoomOpenHelper.ValidationResult(false, "AdsResponse(com.prinonor.ievent_remastered.models.AdsResponse).\n"
                  + " Expected:\n" + _infoAdsResponse + "\n"
                  + " Found:\n" + _existingAdsResponse);
        }
        // The table name keeps the triple-t spelling used in the create and drop statements.
        final HashMap<String, g_2.a_2> _columnsAtttendeeGlobalSettings = new HashMap<String, g_2.a_2>(2);
        _columnsAtttendeeGlobalSettings.put("id", new g_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsAtttendeeGlobalSettings.put("attendees", new g_2.a_2("attendees", "TEXT", false, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysAtttendeeGlobalSettings = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesAtttendeeGlobalSettings = new HashSet<g_2.d_2>(0);
        final g_2 _infoAtttendeeGlobalSettings = new g_2("AtttendeeGlobalSettings", _columnsAtttendeeGlobalSettings, _foreignKeysAtttendeeGlobalSettings, _indicesAtttendeeGlobalSettings);
        final g_2 _existingAtttendeeGlobalSettings = g_2.a(_db, "AtttendeeGlobalSettings");
        if (! _infoAtttendeeGlobalSettings.equals(_existingAtttendeeGlobalSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "AtttendeeGlobalSettings(com.prinonor.ievent_remastered.models.AtttendeeGlobalSettings).\n"
                  + " Expected:\n" + _infoAtttendeeGlobalSettings + "\n"
                  + " Found:\n" + _existingAtttendeeGlobalSettings);
        }
        // Six columns, keyed by uuid.
        final HashMap<String, g_2.a_2> _columnsAnalytics = new HashMap<String, g_2.a_2>(6);
        _columnsAnalytics.put("uuid", new g_2.a_2("uuid", "TEXT", true, 1, null, 1));
        _columnsAnalytics.put("eventId", new g_2.a_2("eventId", "TEXT", false, 0, null, 1));
        _columnsAnalytics.put("trackingType", new g_2.a_2("trackingType", "TEXT", false, 0, null, 1));
        _columnsAnalytics.put("device", new g_2.a_2("device", "TEXT", false, 0, null, 1));
        _columnsAnalytics.put("udId", new g_2.a_2("udId", "TEXT", false, 0, null, 1));
        _columnsAnalytics.put("keyword", new g_2.a_2("keyword", "TEXT", false, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysAnalytics = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesAnalytics = new HashSet<g_2.d_2>(0);
        final g_2 _infoAnalytics = new g_2("Analytics", _columnsAnalytics, _foreignKeysAnalytics, _indicesAnalytics);
        final g_2 _existingAnalytics = g_2.a(_db, "Analytics");
        if (! _infoAnalytics.equals(_existingAnalytics)) {
          return new RoomOpenHelper.ValidationResult(false, "Analytics(com.prinonor.ievent_remastered.models.Analytics).\n"
                  + " Expected:\n" + _infoAnalytics + "\n"
                  + " Found:\n" + _existingAnalytics);
        }
        // Seven columns, keyed by uuid.
        final HashMap<String, g_2.a_2> _columnsAdvertisements = new HashMap<String, g_2.a_2>(7);
        _columnsAdvertisements.put("uuid", new g_2.a_2("uuid", "TEXT", true, 1, null, 1));
        _columnsAdvertisements.put("eventId", new g_2.a_2("eventId", "TEXT", false, 0, null, 1));
        _columnsAdvertisements.put("trackingType", new g_2.a_2("trackingType", "TEXT", false, 0, null, 1));
        _columnsAdvertisements.put("device", new g_2.a_2("device", "TEXT", false, 0, null, 1));
        _columnsAdvertisements.put("udId", new g_2.a_2("udId", "TEXT", false, 0, null, 1));
        _columnsAdvertisements.put("type", new g_2.a_2("type", "TEXT", false, 0, null, 1));
        _columnsAdvertisements.put("adId", new g_2.a_2("adId", "TEXT", false, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysAdvertisements = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesAdvertisements = new HashSet<g_2.d_2>(0);
        final g_2 _infoAdvertisements = new g_2("Advertisements", _columnsAdvertisements, _foreignKeysAdvertisements, _indicesAdvertisements);
        final g_2 _existingAdvertisements = g_2.a(_db, "Advertisements");
        if (! _infoAdvertisements.equals(_existingAdvertisements)) {
          return new RoomOpenHelper.ValidationResult(false, "Advertisements(com.prinonor.ievent_remastered.models.Advertisements).\n"
                  + " Expected:\n" + _infoAdvertisements + "\n"
                  + " Found:\n" + _existingAdvertisements);
        }
        // The table name is snake_case, while the variables use camel case; the string is what
        // gets compared.
        final HashMap<String, g_2.a_2> _columnsImageLastModified = new HashMap<String, g_2.a_2>(2);
        _columnsImageLastModified.put("url", new g_2.a_2("url", "TEXT", true, 1, null, 1));
        _columnsImageLastModified.put("lastModified", new g_2.a_2("lastModified", "TEXT", true, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysImageLastModified = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesImageLastModified = new HashSet<g_2.d_2>(0);
        final g_2 _infoImageLastModified = new g_2("image_last_modified", _columnsImageLastModified, _foreignKeysImageLastModified, _indicesImageLastModified);
        final g_2 _existingImageLastModified = g_2.a(_db, "image_last_modified");
        if (! _infoImageLastModified.equals(_existingImageLastModified)) {
          return new RoomOpenHelper.ValidationResult(false, "image_last_modified(com.prinonor.ievent_remastered.handler.glide.withlastmodified.model.ImageLastModified).\n"
                  + " Expected:\n" + _infoImageLastModified + "\n"
                  + " Found:\n" + _existingImageLastModified);
        }
        // Two columns, both NOT NULL, keyed by url.
        final HashMap<String, g_2.a_2> _columnsImageSignature = new HashMap<String, g_2.a_2>(2);
        _columnsImageSignature.put("url", new g_2.a_2("url", "TEXT", true, 1, null, 1));
        _columnsImageSignature.put("signature", new g_2.a_2("signature", "TEXT", true, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysImageSignature = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesImageSignature = new HashSet<g_2.d_2>(0);
        final g_2 _infoImageSignature = new g_2("image_signature", _columnsImageSignature, _foreignKeysImageSignature, _indicesImageSignature);
        final g_2 _existingImageSignature = g_2.a(_db, "image_signature");
        if (! _infoImageSignature.equals(_existingImageSignature)) {
          return new RoomOpenHelper.ValidationResult(false, "image_signature(com.prinonor.ievent_remastered.handler.glide.withlastmodified.model.ImageSignature).\n"
                  + " Expected:\n" + _infoImageSignature + "\n"
                  + " Found:\n" + _existingImageSignature);
        }
        // Two columns, both NOT NULL, keyed by surveyId.
        final HashMap<String, g_2.a_2> _columnsSurveyStarted = new HashMap<String, g_2.a_2>(2);
        _columnsSurveyStarted.put("surveyId", new g_2.a_2("surveyId", "TEXT", true, 1, null, 1));
        _columnsSurveyStarted.put("started", new g_2.a_2("started", "INTEGER", true, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysSurveyStarted = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesSurveyStarted = new HashSet<g_2.d_2>(0);
        final g_2 _infoSurveyStarted = new g_2("SurveyStarted", _columnsSurveyStarted, _foreignKeysSurveyStarted, _indicesSurveyStarted);
        final g_2 _existingSurveyStarted = g_2.a(_db, "SurveyStarted");
        if (! _infoSurveyStarted.equals(_existingSurveyStarted)) {
          return new RoomOpenHelper.ValidationResult(false, "SurveyStarted(com.prinonor.ievent_remastered.models.SurveyStarted).\n"
                  + " Expected:\n" + _infoSurveyStarted + "\n"
                  + " Found:\n" + _existingSurveyStarted);
        }
        // A single column that is also the whole key.
        final HashMap<String, g_2.a_2> _columnsAgendaBookmark = new HashMap<String, g_2.a_2>(1);
        _columnsAgendaBookmark.put("agendaId", new g_2.a_2("agendaId", "TEXT", true, 1, null, 1));
        final HashSet<g_2.b_2> _foreignKeysAgendaBookmark = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesAgendaBookmark = new HashSet<g_2.d_2>(0);
        final g_2 _infoAgendaBookmark = new g_2("AgendaBookmark", _columnsAgendaBookmark, _foreignKeysAgendaBookmark, _indicesAgendaBookmark);
        final g_2 _existingAgendaBookmark = g_2.a(_db, "AgendaBookmark");
        if (! _infoAgendaBookmark.equals(_existingAgendaBookmark)) {
          return new RoomOpenHelper.ValidationResult(false, "AgendaBookmark(com.prinonor.ievent_remastered.models.AgendaBookmark).\n"
                  + " Expected:\n" + _infoAgendaBookmark + "\n"
                  + " Found:\n" + _existingAgendaBookmark);
        }
        // Eighteen columns. surveyId is the key; surveyStatus and uniqueId are also NOT NULL.
        final HashMap<String, g_2.a_2> _columnsSurvey = new HashMap<String, g_2.a_2>(18);
        _columnsSurvey.put("startSurvey", new g_2.a_2("startSurvey", "TEXT", false, 0, null, 1));
        _columnsSurvey.put("refId", new g_2.a_2("refId", "TEXT", false, 0, null, 1));
        _columnsSurvey.put("surveyFormLogo", new g_2.a_2("surveyFormLogo", "TEXT", false, 0, null, 1));
        _columnsSurvey.put("coverScreenContent", new g_2.a_2("coverScreenContent", "TEXT", false, 0, null, 1));
        _columnsSurvey.put("title", new g_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsSurvey.put("startType", new g_2.a_2("startType", "TEXT", false, 0, null, 1));
        _columnsSurvey.put("surveyType", new g_2.a_2("surveyType", "TEXT", false, 0, null, 1));
        _columnsSurvey.put("questionData", new g_2.a_2("questionData", "TEXT", false, 0, null, 1));
        _columnsSurvey.put("presentedBy", new g_2.a_2("presentedBy", "TEXT", false, 0, null, 1));
        _columnsSurvey.put("startTime", new g_2.a_2("startTime", "TEXT", false, 0, null, 1));
        _columnsSurvey.put("surveyId", new g_2.a_2("surveyId", "TEXT", true, 1, null, 1));
        _columnsSurvey.put("eventId", new g_2.a_2("eventId", "TEXT", false, 0, null, 1));
        _columnsSurvey.put("resultCode", new g_2.a_2("resultCode", "TEXT", false, 0, null, 1));
        _columnsSurvey.put("startDate", new g_2.a_2("startDate", "TEXT", false, 0, null, 1));
        _columnsSurvey.put("isAnyQuestionSkip", new g_2.a_2("isAnyQuestionSkip", "INTEGER", false, 0, null, 1));
        _columnsSurvey.put("questionsToSubmit", new g_2.a_2("questionsToSubmit", "TEXT", false, 0, null, 1));
        _columnsSurvey.put("surveyStatus", new g_2.a_2("surveyStatus", "TEXT", true, 0, null, 1));
        _columnsSurvey.put("uniqueId", new g_2.a_2("uniqueId", "TEXT", true, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysSurvey = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesSurvey = new HashSet<g_2.d_2>(0);
        final g_2 _infoSurvey = new g_2("Survey", _columnsSurvey, _foreignKeysSurvey, _indicesSurvey);
        final g_2 _existingSurvey = g_2.a(_db, "Survey");
        if (! _infoSurvey.equals(_existingSurvey)) {
          return new RoomOpenHelper.ValidationResult(false, "Survey(com.prinonor.ievent_remastered.models.Survey).\n"
                  + " Expected:\n" + _infoSurvey + "\n"
                  + " Found:\n" + _existingSurvey);
        }
        // Nineteen columns. pollId is the key; pollStatus and uniqueId are also NOT NULL.
        final HashMap<String, g_2.a_2> _columnsPoll = new HashMap<String, g_2.a_2>(19);
        _columnsPoll.put("startPoll", new g_2.a_2("startPoll", "TEXT", false, 0, null, 1));
        _columnsPoll.put("startDatetime", new g_2.a_2("startDatetime", "TEXT", false, 0, null, 1));
        _columnsPoll.put("pollCode", new g_2.a_2("pollCode", "TEXT", false, 0, null, 1));
        _columnsPoll.put("sessionId", new g_2.a_2("sessionId", "TEXT", false, 0, null, 1));
        _columnsPoll.put("title", new g_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsPoll.put("questionData", new g_2.a_2("questionData", "TEXT", false, 0, null, 1));
        _columnsPoll.put("duration", new g_2.a_2("duration", "TEXT", false, 0, null, 1));
        _columnsPoll.put("startTime", new g_2.a_2("startTime", "TEXT", false, 0, null, 1));
        _columnsPoll.put("adId", new g_2.a_2("adId", "TEXT", false, 0, null, 1));
        _columnsPoll.put("eventId", new g_2.a_2("eventId", "TEXT", false, 0, null, 1));
        _columnsPoll.put("pollId", new g_2.a_2("pollId", "TEXT", true, 1, null, 1));
        _columnsPoll.put("canParticipate", new g_2.a_2("canParticipate", "TEXT", false, 0, null, 1));
        _columnsPoll.put("resultCode", new g_2.a_2("resultCode", "TEXT", false, 0, null, 1));
        _columnsPoll.put("notificationMsg", new g_2.a_2("notificationMsg", "TEXT", false, 0, null, 1));
        _columnsPoll.put("isAnyQuestionSkip", new g_2.a_2("isAnyQuestionSkip", "INTEGER", false, 0, null, 1));
        _columnsPoll.put("unlock", new g_2.a_2("unlock", "INTEGER", false, 0, null, 1));
        _columnsPoll.put("questionsToSubmit", new g_2.a_2("questionsToSubmit", "TEXT", false, 0, null, 1));
        _columnsPoll.put("pollStatus", new g_2.a_2("pollStatus", "TEXT", true, 0, null, 1));
        _columnsPoll.put("uniqueId", new g_2.a_2("uniqueId", "TEXT", true, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysPoll = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesPoll = new HashSet<g_2.d_2>(0);
        final g_2 _infoPoll = new g_2("Poll", _columnsPoll, _foreignKeysPoll, _indicesPoll);
        final g_2 _existingPoll = g_2.a(_db, "Poll");
        if (! _infoPoll.equals(_existingPoll)) {
          return new RoomOpenHelper.ValidationResult(false, "Poll(com.prinonor.ievent_remastered.models.Poll).\n"
                  + " Expected:\n" + _infoPoll + "\n"
                  + " Found:\n" + _existingPoll);
        }
        // Reached only after all 23 tables have matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void e(@NonNull b1.b_2 _db) {
      }
    }, "d0f68efa037074c8f25b74defbc1d43d", "308ad45f7a08537126c642c70663fdf6");
    // The open callback is attached here, so the create, drop and validation steps above run only
    // through the helper built below.
    final b1.c_2.b_2 _sqliteConfig = b1.c_2.b_2.a(configuration.b)
        .c(configuration.c)
        .b(_openCallback)
        .a();
    // The helper is built from the configuration's own factory.
    final b1.c_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  /**
   * Maps each DAO interface to the converter classes of the impl class. Each impl here is the same
   * class the getters construct for that interface; if a getter switches impl, this entry must
   * switch with it.
   */
  @NonNull
  @Override
  protected Map<Class<?>, List<Class<?>>> m() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(GeneralKeyValuePairDao.class, GeneralKeyValuePairDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UserProfileDao.class, UserProfileDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SpeakersDao.class, SpeakersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AppInterfaceDao.class, AppInterfaceDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(WelcomeDao.class, WelcomeDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AttendeeDao.class, AttendeeDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ContactsDao.class, ContactsDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SponsorsDao.class, SponsorsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HotelInfoDao.class, HotelInfoDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AgendaDao.class, AgendaDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LocationDao.class, LocationDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AppImagesDao.class, AppImagesDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AdsDao.class, AdsDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AttendeeSettingsDao.class, AttendeeGlobalSettingsDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AnalyticsDao.class, AnalyticsDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AdvertisementsDao.class, AdvertisementDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ImageLastModifiedDao.class, ImageLastModifiedDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ImageSignatureDao.class, ImageSignatureDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SurveyStartedDao.class, SurveyStartedDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AgendaBookmarkDao.class, AgendaBookmarkDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AuthAttendeesSubcomponent.class, AuthWebViewFactory.getRequiredConverters());
    _typeConvertersMap.put(PollDao.class, PollDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SurveyDao.class, SurveyDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Returns the single GeneralKeyValuePairDaoImpl, built on first call. The unlocked read serves
   * later calls cheaply. The check is repeated inside the lock so that two threads racing on the
   * first call still build only one instance.
   */
  @Override
  public GeneralKeyValuePairDao getUserProfileDao() {
    if (generalKeyValuePairDao != null) {
      return generalKeyValuePairDao;
    } else {
      synchronized(this) {
        if(generalKeyValuePairDao == null) {
          generalKeyValuePairDao = new GeneralKeyValuePairDaoImpl(this);
        }
        return generalKeyValuePairDao;
      }
    }
  }

  /**
   * Returns the single UserProfileDaoImpl, created on first call. Same double-checked pattern as
   * above.
   */
  @Override
  public UserProfileDao getKeyValueDao() {
    if (keyValueDao != null) {
      return keyValueDao;
    } else {
      synchronized(this) {
        if(keyValueDao == null) {
          keyValueDao = new UserProfileDaoImpl(this);
        }
        return keyValueDao;
      }
    }
  }

  /**
   * Returns the single WelcomeDaoImpl, created on first call. Same double-checked pattern.
   */
  @Override
  public WelcomeDao getWelcomeDao() {
    if (attendeeDao != null) {
      return attendeeDao;
    } else {
      synchronized(this) {
        if(attendeeDao == null) {
          attendeeDao = new WelcomeDaoImpl(this);
        }
        return attendeeDao;
      }
    }
  }

  /**
   * Returns the single AppInterfaceDaoImpl, created on first call. Same double-checked pattern.
   */
  @Override
  public AppInterfaceDao getAgendaDao() {
    if (agendaDao != null) {
      return agendaDao;
    } else {
      synchronized(this) {
        if(agendaDao == null) {
          agendaDao = new AppInterfaceDaoImpl(this);
        }
        return agendaDao;
      }
    }
  }

  /**
   * Returns the single AttendeeDaoImpl, created on first call. Same double-checked pattern.
   */
  @Override
  public AttendeeDao getContactsDao() {
    if (contactsDao != null) {
      return contactsDao;
    } else {
      synchronized(this) {
        if(contactsDao == null) {
          contactsDao = new AttendeeDaoImpl(this);
        }
        return contactsDao;
      }
    }
  }

  /**
   * Returns the single ContactsDaoImpl, created on first call. Same double-checked pattern.
   */
  @Override
  public ContactsDao getAppInterfaceDao() {
    if (appInterfaceDao != null) {
      return appInterfaceDao;
    } else {
      synchronized(this) {
        if(appInterfaceDao == null) {
          appInterfaceDao = new ContactsDaoImpl(this);
        }
        return appInterfaceDao;
      }
    }
  }

  /**
   * Returns the single SponsorsDao_Impl, created on first call. Same double-checked pattern.
   */
  @Override
  public SponsorsDao getHotelInfoDao() {
    if (hotelInfoDao != null) {
      return hotelInfoDao;
    } else {
      synchronized(this) {
        if(hotelInfoDao == null) {
          hotelInfoDao = new SponsorsDao_Impl(this);
        }
        return hotelInfoDao;
      }
    }
  }

  /**
   * Returns the single LocationDaoImpl, created on first call. Same double-checked pattern.
   */
  @Override
  public LocationDao getSurveyDao() {
    if (surveyDao2 != null) {
      return surveyDao2;
    } else {
      synchronized(this) {
        if(surveyDao2 == null) {
          surveyDao2 = new LocationDaoImpl(this);
        }
        return surveyDao2;
      }
    }
  }

  /**
   * Returns the single SpeakersDao_Impl, created on first call. Same double-checked pattern.
   */
  @Override
  public SpeakersDao getSpeakersDao() {
    if (speakersDao != null) {
      return speakersDao;
    } else {
      synchronized(this) {
        if(speakersDao == null) {
          speakersDao = new SpeakersDao_Impl(this);
        }
        return speakersDao;
      }
    }
  }

  /**
   * Returns the single AgendaDao_Impl, created on first call. Same double-checked pattern.
   */
  @Override
  public AgendaDao getAppImagesDao() {
    if (appImagesDao != null) {
      return appImagesDao;
    } else {
      synchronized(this) {
        if(appImagesDao == null) {
          appImagesDao = new AgendaDao_Impl(this);
        }
        return appImagesDao;
      }
    }
  }

  /**
   * Returns the single AnalyticsDaoImpl, created on first call. Same double-checked pattern.
   */
  @Override
  public AnalyticsDao getAgendaSessionsDao() {
    if (agendaSessionsDao != null) {
      return agendaSessionsDao;
    } else {
      synchronized(this) {
        if(agendaSessionsDao == null) {
          agendaSessionsDao = new AnalyticsDaoImpl(this);
        }
        return agendaSessionsDao;
      }
    }
  }

  /**
   * Returns the single HotelInfoDaoImpl, created on first call. Same double-checked pattern.
   */
  @Override
  public HotelInfoDao getLocationDao() {
    if (locationDao != null) {
      return locationDao;
    } else {
      synchronized(this) {
        if(locationDao == null) {
          locationDao = new HotelInfoDaoImpl(this);
        }
        return locationDao;
      }
    }
  }

  /**
   * Returns the single AppImagesDaoImpl, created on first call. Same double-checked pattern.
   */
  @Override
  public AppImagesDao getAttendeeGlobalSettingsDao() {
    if (attendeeGlobalSettingsDao != null) {
      return attendeeGlobalSettingsDao;
    } else {
      synchronized(this) {
        if(attendeeGlobalSettingsDao == null) {
          attendeeGlobalSettingsDao = new AppImagesDaoImpl(this);
        }
        return attendeeGlobalSettingsDao;
      }
    }
  }

  /**
   * Returns the single AdsDaoImpl, created on first call. Same double-checked pattern.
   */
  @Override
  public AdsDao getAdsDao() {
    if (adsDao != null) {
      return adsDao;
    } else {
      synchronized(this) {
        if(adsDao == null) {
          adsDao = new AdsDaoImpl(this);
        }
        return adsDao;
      }
    }
  }

  /**
   * Returns the single AttendeeGlobalSettingsDaoImpl, created on first call. Same double-checked
   * pattern.
   */
  @Override
  public AttendeeSettingsDao getSponsorsDao() {
    if (sponsorsDao != null) {
      return sponsorsDao;
    } else {
      synchronized(this) {
        if(sponsorsDao == null) {
          sponsorsDao = new AttendeeGlobalSettingsDaoImpl(this);
        }
        return sponsorsDao;
      }
    }
  }

  /**
   * Returns the single ImageLastModifiedDaoImpl, created on first call. Same double-checked
   * pattern.
   */
  @Override
  public ImageLastModifiedDao getImageCacheDao() {
    if (imageCacheDao != null) {
      return imageCacheDao;
    } else {
      synchronized(this) {
        if(imageCacheDao == null) {
          imageCacheDao = new ImageLastModifiedDaoImpl(this);
        }
        return imageCacheDao;
      }
    }
  }

  /**
   * Returns the single AdvertisementDaoImpl, created on first call. Same double-checked pattern.
   */
  @Override
  public AdvertisementsDao getAnalyticsDao() {
    if (analyticsDao != null) {
      return analyticsDao;
    } else {
      synchronized(this) {
        if(analyticsDao == null) {
          analyticsDao = new AdvertisementDaoImpl(this);
        }
        return analyticsDao;
      }
    }
  }

  /**
   * Returns the single PollDaoImpl, created on first call. Same double-checked pattern.
   */
  @Override
  public PollDao getPollDao() {
    if (pollDao != null) {
      return pollDao;
    } else {
      synchronized(this) {
        if(pollDao == null) {
          pollDao = new PollDaoImpl(this);
        }
        return pollDao;
      }
    }
  }

  /**
   * Returns the single SurveyDaoImpl, created on first call. Same double-checked pattern.
   */
  @Override
  public SurveyDao getSurveyDao2() {
    if (surveyStartedDao != null) {
      return surveyStartedDao;
    } else {
      synchronized(this) {
        if(surveyStartedDao == null) {
          surveyStartedDao = new SurveyDaoImpl(this);
        }
        return surveyStartedDao;
      }
    }
  }

  /**
   * Returns the single AgendaBookmarkDaoImpl, created on first call. Same double-checked pattern.
   */
  @Override
  public AgendaBookmarkDao getAdvertisementsDao() {
    if (advertisementsDao != null) {
      return advertisementsDao;
    } else {
      synchronized(this) {
        if(advertisementsDao == null) {
          advertisementsDao = new AgendaBookmarkDaoImpl(this);
        }
        return advertisementsDao;
      }
    }
  }

  /**
   * Returns the single SurveyStartedDaoImpl, created on first call. Same double-checked pattern.
   */
  @Override
  public SurveyStartedDao getSurveyStartedDao() {
    if (surveyDao != null) {
      return surveyDao;
    } else {
      synchronized(this) {
        if(surveyDao == null) {
          surveyDao = new SurveyStartedDaoImpl(this);
        }
        return surveyDao;
      }
    }
  }
}
