/*
 * Defines the app's Room database. It creates 23 SQLite tables, drops them for a destructive
 * migration, and checks every existing table against the entity definitions each time the schema
 * is validated. RoomOpenHelper drives the lifecycle through the delegate built in
 * createOpenHelper: createAllTables, onCreate, onPreMigrate, onValidateSchema, onPostMigrate and
 * onOpen. onOpen stores the connection and starts the invalidation tracker for the tables named in
 * createInvalidationTracker. Each DAO is built lazily behind a volatile field and a lock on the
 * database object. clearAllTables empties all tables in one transaction and then compacts the
 * file.
 */
package com.prinonor.ievent_remastered.database;

import androidx.room.util.TableInfo;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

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
import chat.ChatDao;
import chat.ChatDaoImpl;
import app.database.ContactsDao;
import app.database.ContactsDaoImpl;
import app.database.GeneralKeyValuePairDao;
import app.database.GeneralKeyValuePairDaoImpl;
import app.database.HotelInfoDao;
import app.database.HotelInfoDaoImpl;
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
 * Concrete AppDatabase whose overrides give Room the schema, the open helper, the invalidation
 * tracker and the type-converter map. It also keeps one cached DAO instance per DAO type for as
 * long as this database object lives. The unchecked-warning suppression only affects compilation
 * and changes nothing at run time.
 */
@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field starts as null and is written once, inside the synchronized block of its
   * getter. Because the field is volatile, a thread that takes the unlocked fast path sees a fully
   * constructed DAO and never a partly built one. None of these fields is ever reset, so a DAO
   * lives as long as the database object.
   */
  private volatile GeneralKeyValuePairDao generalKeyValuePairDao;

  private volatile AdsDao adsDao;

  /**
   * Typed as the AdvertisementsDao interface, but advertisementsDao() fills it with an
   * AdvertisementDaoImpl, whose name is singular. Search for that class name, not the interface
   * name, when tracing the advertisement queries.
   */
  private volatile AdvertisementsDao advertisementsDao;

  private volatile AgendaBookmarkDao agendaBookmarkDao;

  private volatile UserProfileDao userProfileDao;

  /**
   * Filled by agendaDao() with AgendaDao_Impl. Like SpeakersDao_Impl and SponsorsDao_Impl, this
   * implementation uses an underscore suffix, while most other implementations here end in
   * DaoImpl.
   */
  private volatile AgendaDao agendaDao;

  private volatile AnalyticsDao analyticsDao;

  private volatile AppInterfaceDao appInterfaceDao;

  private volatile WelcomeDao welcomeDao;

  private volatile AttendeeDao attendeeDao;

  private volatile SpeakersDao speakersDao;

  /**
   * Filled by the getter contactDao(), whose name is singular while the field and the type are
   * plural. Callers must use the singular method name.
   */
  private volatile ContactsDao contactsDao;

  private volatile SponsorsDao sponsorsDao;

  private volatile HotelInfoDao hotelInfoDao;

  private volatile LocationDao locationDao;

  private volatile AppImagesDao appImagesDao;

  /**
   * Typed as AttendeeSettingsDao, but globalSettingsDao() fills it with
   * AttendeeGlobalSettingsDaoImpl. None of the three names matches the others directly.
   */
  private volatile AttendeeSettingsDao attendeeSettingsDao;

  private volatile ImageLastModifiedDao imageLastModifiedDao;

  private volatile ImageSignatureDao imageSignatureDao;

  /**
   * Built by chatDao() and listed in the converter map like every other DAO. It is declared from
   * the chat package rather than app.database.
   */
  private volatile ChatDao chatDao;

  private volatile PollDao pollDao;

  private volatile SurveyDao surveyDao;

  private volatile SurveyStartedDao surveyStartedDao;

  /**
   * Builds the tracker that records which of the listed tables a write transaction changed, so
   * that observable queries over those tables can re-run. A table left out of the name list cannot
   * be observed. Any table added to createAllTables therefore has to be added here as well for
   * observers to react to it.
   */
  @NonNull
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty because no table created here is a full-text search table. This map only links FTS
    // tables to their shadow content tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty because no database views are declared. Room would use this map to know which base
    // tables each view reads, so that a view could be observed through them.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The tracker looks tables up by these names, so each one must match a CREATE TABLE name
    // exactly. That includes the three-t spelling AtttendeeGlobalSettings and the snake_case
    // image_last_modified and image_signature. A name with a typo would not match any real table,
    // and observers of that table would never hear of its changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "keyValuePair","UserProfile","Speakers","AppInterfaceResponse","Welcome","Attendee","SponsorsResponse","HotelInfoResponse","Contacts","Agenda","AgendaSessionsItem","LocationItem","AppImagesResponse","AdsResponse","AtttendeeGlobalSettings","Analytics","Advertisements","image_last_modified","image_signature","SurveyStarted","AgendaBookmark","Survey","Poll");
  }

  /**
   * Wraps the schema delegate in a RoomOpenHelper and asks the configured factory for a
   * SupportSQLiteOpenHelper. As with a plain SQLite open helper, the file is only opened when a
   * readable or writable database is first requested. None of the delegate callbacks below run
   * until that first request.
   */
  @NonNull
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
    // Schema version 41: creates the tables and checks existing ones against the entities.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(41) {
      // Called by RoomOpenHelper when the file has no schema yet, and again after dropAllTables
      // when Room falls back to a destructive migration. Every statement uses IF NOT EXISTS, so a
      // table that already exists is left as it is instead of failing. onValidateSchema then
      // decides whether such leftover tables are acceptable.
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase _db) {
        // keyValuePair is keyed by its TEXT key, so a second row with the same key conflicts on
        // the primary key. How that conflict is handled is up to the DAO's insert strategy. value
        // may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `keyValuePair` (`key` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`key`))");
        // UserProfile is keyed by a TEXT id. attendeeId is a NOT NULL INTEGER, so an insert that
        // binds NULL for it fails with a constraint error. Every other column accepts NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserProfile` (`localizedLastName` TEXT, `lastName` TEXT, `firstName` TEXT, `profilePicture` TEXT, `id` TEXT NOT NULL, `email` TEXT, `localizedFirstName` TEXT, `attendeeStatus` TEXT, `attendeeId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Speakers rows are keyed by the TEXT speakerId. sessions is the only other NOT NULL
        // column; the remaining twelve columns, including eventId and orderId, are nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Speakers` (`sessions` TEXT NOT NULL, `smallImage` TEXT, `thumbImage` TEXT, `speakerId` TEXT NOT NULL, `description` TEXT, `title` TEXT, `eventId` TEXT, `checkin` TEXT, `advisor` TEXT, `companyName` TEXT, `name` TEXT, `largeImage` TEXT, `orderId` TEXT, `status` TEXT, PRIMARY KEY(`speakerId`))");
        // AppInterfaceResponse holds at most one row per eventId, which is its TEXT primary key.
        // dates and menu are NOT NULL. androidStableVersion is the only INTEGER column in the
        // table and may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AppInterfaceResponse` (`coverUrls` TEXT, `linkedinStatus` TEXT, `companyId` TEXT, `timezone` TEXT, `coverImages` TEXT, `presentedBy` TEXT, `description` TEXT, `dates` TEXT NOT NULL, `title` TEXT, `dateAdded` TEXT, `boothMap` TEXT, `eventId` TEXT NOT NULL, `accountId` TEXT, `welcomeStatus` TEXT, `logo` TEXT, `splashUrl` TEXT, `splashRedirectUrl` TEXT, `androidStableVersion` INTEGER, `theme` TEXT, `indoorMap` TEXT, `status` TEXT, `micrositeUrl` TEXT, `share` TEXT, `globalSettings` TEXT, `menu` TEXT NOT NULL, PRIMARY KEY(`eventId`))");
        // Welcome is keyed by welcomeId. Its eventId is a nullable TEXT column and not part of the
        // key, so several welcome rows may share one event.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Welcome` (`eventId` TEXT, `imagepath` TEXT, `welcomeId` TEXT NOT NULL, `title` TEXT, `desc` TEXT, PRIMARY KEY(`welcomeId`))");
        // Attendee uses attendeeId as an INTEGER primary key that is not autoincremented, so the
        // caller supplies it. android, companyId, eventId, accountId and imageName are NOT NULL.
        // eventId is INTEGER here, while every other table with an eventId column stores it as
        // TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Attendee` (`country` TEXT, `pictureUrl` TEXT, `city` TEXT, `description` TEXT, `android` INTEGER NOT NULL, `recoverCode` TEXT, `attendeeId` INTEGER NOT NULL, `state` TEXT, `udid` TEXT, `firstName` TEXT, `headline` TEXT, `email` TEXT, `zip` TEXT, `lastUpdated` TEXT, `address` TEXT, `companyId` INTEGER NOT NULL, `linkedinId` TEXT, `lastName` TEXT, `verified` TEXT, `pushNotification` TEXT, `dateAdded` TEXT, `eventId` INTEGER NOT NULL, `accountId` INTEGER NOT NULL, `phone` TEXT, `companyName` TEXT, `name` TEXT, `companyImage` TEXT, `imageName` TEXT NOT NULL, PRIMARY KEY(`attendeeId`))");
        // SponsorsResponse is keyed by the snake_case column event_id, so at most one sponsor row
        // exists per event. sponsorCategory may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SponsorsResponse` (`event_id` TEXT NOT NULL, `sponsorCategory` TEXT, PRIMARY KEY(`event_id`))");
        // HotelInfoResponse also uses event_id as its key, here declared after the hotel column.
        // The order of columns in the CREATE statement has no effect on validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HotelInfoResponse` (`hotel` TEXT, `event_id` TEXT NOT NULL, PRIMARY KEY(`event_id`))");
        // Contacts uses AUTOINCREMENT on contactId. When a row is inserted without a key, SQLite
        // assigns one larger than any id the table has ever held, so ids of deleted rows are not
        // reused. groupContacts is NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Contacts` (`groupContacts` TEXT NOT NULL, `groupHeading` TEXT, `contactPosition` TEXT, `contactId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Agenda numbers its rows with an AUTOINCREMENT INTEGER agendaId and requires sessions to
        // be non-null. The AgendaBookmark table created further down stores its agendaId as TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Agenda` (`sessions` TEXT NOT NULL, `typeId` INTEGER, `name` TEXT, `agendaId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // AgendaSessionsItem is keyed by an INTEGER sessionId that the caller supplies, because
        // there is no AUTOINCREMENT. speakers, pdfUrl and map are the NOT NULL columns besides the
        // key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AgendaSessionsItem` (`speakers` TEXT NOT NULL, `name` TEXT, `icon` TEXT, `sessionId` INTEGER NOT NULL, `sessionTypeId` INTEGER, `description` TEXT, `pdfUrl` TEXT NOT NULL, `dateTo` TEXT, `type` TEXT, `map` TEXT NOT NULL, `dateFrom` TEXT, PRIMARY KEY(`sessionId`))");
        // LocationItem is keyed by a TEXT locationId. image and pins are both nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LocationItem` (`image` TEXT, `pins` TEXT, `locationId` TEXT NOT NULL, PRIMARY KEY(`locationId`))");
        // AppImagesResponse and AdsResponse below both hold one row per TEXT eventId with a
        // nullable data column. Only AppImagesResponse also has a message column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AppImagesResponse` (`data` TEXT, `message` TEXT, `eventId` TEXT NOT NULL, PRIMARY KEY(`eventId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AdsResponse` (`data` TEXT, `eventId` TEXT NOT NULL, PRIMARY KEY(`eventId`))");
        // AtttendeeGlobalSettings is spelled with three t's in this statement, in the drop,
        // delete, tracker and validation code alike. Its INTEGER id is generated by AUTOINCREMENT
        // when left unset.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AtttendeeGlobalSettings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `attendees` TEXT)");
        // Analytics and Advertisements are both keyed by a TEXT uuid and share the eventId,
        // trackingType, device and udId columns. Analytics adds keyword; Advertisements adds type
        // and adId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Analytics` (`uuid` TEXT NOT NULL, `eventId` TEXT, `trackingType` TEXT, `device` TEXT, `udId` TEXT, `keyword` TEXT, PRIMARY KEY(`uuid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Advertisements` (`uuid` TEXT NOT NULL, `eventId` TEXT, `trackingType` TEXT, `device` TEXT, `udId` TEXT, `type` TEXT, `adId` TEXT, PRIMARY KEY(`uuid`))");
        // image_last_modified and image_signature each map a url key to a single NOT NULL text
        // value. The value is lastModified in the first table and signature in the second, so each
        // URL has at most one entry per table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `image_last_modified` (`url` TEXT NOT NULL, `lastModified` TEXT NOT NULL, PRIMARY KEY(`url`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `image_signature` (`url` TEXT NOT NULL, `signature` TEXT NOT NULL, PRIMARY KEY(`url`))");
        // SurveyStarted stores one NOT NULL INTEGER started value per surveyId, so a survey id has
        // at most one row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SurveyStarted` (`surveyId` TEXT NOT NULL, `started` INTEGER NOT NULL, PRIMARY KEY(`surveyId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AgendaBookmark` (`agendaId` TEXT NOT NULL, PRIMARY KEY(`agendaId`))");
        // Survey is keyed by surveyId. surveyStatus and uniqueId are NOT NULL besides the key, and
        // isAnyQuestionSkip is a nullable INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Survey` (`startSurvey` TEXT, `refId` TEXT, `surveyFormLogo` TEXT, `coverScreenContent` TEXT, `title` TEXT, `startType` TEXT, `surveyType` TEXT, `questionData` TEXT, `presentedBy` TEXT, `startTime` TEXT, `surveyId` TEXT NOT NULL, `eventId` TEXT, `resultCode` TEXT, `startDate` TEXT, `isAnyQuestionSkip` INTEGER, `questionsToSubmit` TEXT, `surveyStatus` TEXT NOT NULL, `uniqueId` TEXT NOT NULL, PRIMARY KEY(`surveyId`))");
        // Poll follows the same pattern as Survey. It is keyed by pollId, with pollStatus and
        // uniqueId NOT NULL, and it has two nullable INTEGER columns, isAnyQuestionSkip and
        // unlock.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Poll` (`startPoll` TEXT, `startDatetime` TEXT, `pollCode` TEXT, `sessionId` TEXT, `title` TEXT, `questionData` TEXT, `duration` TEXT, `startTime` TEXT, `adId` TEXT, `eventId` TEXT, `pollId` TEXT NOT NULL, `canParticipate` TEXT, `resultCode` TEXT, `notificationMsg` TEXT, `isAnyQuestionSkip` INTEGER, `unlock` INTEGER, `questionsToSubmit` TEXT, `pollStatus` TEXT NOT NULL, `uniqueId` TEXT NOT NULL, PRIMARY KEY(`pollId`))");
        // room_master_table stores the identity hash of the schema that built the file.
        // RoomOpenHelper reads it on every open and compares it with the hash strings passed to
        // its constructor.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under a fixed id, so running createAllTables again
        // after a destructive migration overwrites the hash instead of adding a row. The hash
        // written here must equal the first hash string passed to RoomOpenHelper below, or the
        // next open fails the identity check.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd0f68efa037074c8f25b74defbc1d43d')");
      }

      // Drops every entity table. Room calls this when it must fall back to destructive migration
      // because no migration path covers the version change. room_master_table is not dropped
      // here; createAllTables later overwrites its row.
      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `keyValuePair`");
        _db.execSQL("DROP TABLE IF EXISTS `UserProfile`");
        _db.execSQL("DROP TABLE IF EXISTS `Speakers`");
        _db.execSQL("DROP TABLE IF EXISTS `AppInterfaceResponse`");
        _db.execSQL("DROP TABLE IF EXISTS `Welcome`");
        _db.execSQL("DROP TABLE IF EXISTS `Attendee`");
        _db.execSQL("DROP TABLE IF EXISTS `SponsorsResponse`");
        _db.execSQL("DROP TABLE IF EXISTS `HotelInfoResponse`");
        _db.execSQL("DROP TABLE IF EXISTS `Contacts`");
        _db.execSQL("DROP TABLE IF EXISTS `Agenda`");
        _db.execSQL("DROP TABLE IF EXISTS `AgendaSessionsItem`");
        _db.execSQL("DROP TABLE IF EXISTS `LocationItem`");
        _db.execSQL("DROP TABLE IF EXISTS `AppImagesResponse`");
        _db.execSQL("DROP TABLE IF EXISTS `AdsResponse`");
        _db.execSQL("DROP TABLE IF EXISTS `AtttendeeGlobalSettings`");
        _db.execSQL("DROP TABLE IF EXISTS `Analytics`");
        _db.execSQL("DROP TABLE IF EXISTS `Advertisements`");
        _db.execSQL("DROP TABLE IF EXISTS `image_last_modified`");
        _db.execSQL("DROP TABLE IF EXISTS `image_signature`");
        _db.execSQL("DROP TABLE IF EXISTS `SurveyStarted`");
        _db.execSQL("DROP TABLE IF EXISTS `AgendaBookmark`");
        _db.execSQL("DROP TABLE IF EXISTS `Survey`");
        _db.execSQL("DROP TABLE IF EXISTS `Poll`");
        // mCallbacks holds the callbacks registered on the database builder and is null when none
        // were added, which is why it is checked first. Callbacks hear of the destructive
        // migration only after every drop has run, so they see the emptied schema. Iterating by
        // index over the size read once allocates no iterator.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a brand-new database and only forwards the event to each
      // registered callback in order. A callback may use the given connection, for example to seed
      // rows. Opening an already existing file does not call this.
      @Override
      protected void onCreate(@NonNull SupportSQLiteDatabase _db) {
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any creation, migration and validation have finished. The
      // connection is stored and the tracker set up before the callbacks run, so a callback
      // already works against a fully prepared database object.
      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase _db) {
        // Later work through the database object, such as transactions and DAO queries, uses this
        // stored connection.
        AppDatabase_Impl.this.mDatabase = _db;
        // Prepares the invalidation tracker on this connection so it can record changes to the
        // tables listed in createInvalidationTracker. Observers registered afterwards depend on
        // this having run.
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Before any migration runs, Room's helper drops the triggers it uses to keep FTS tables in
      // sync. This stops stale triggers from interfering with migration statements that alter or
      // recreate tables.
      @Override
      public void onPreMigrate(@NonNull SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares the live schema with the expected one, table by table, in the same order as
      // createAllTables. For each table it builds a TableInfo from the entity's columns, reads the
      // real table with TableInfo.read, and compares the two. It returns an invalid result at the
      // first mismatch, so later tables are not checked. RoomOpenHelper turns an invalid result
      // into an IllegalStateException, which stops the database from opening.
      @Override
      @NonNull
      protected RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase _db) {
        // The HashMap capacity is the table's column count. In each Column, the boolean marks NOT
        // NULL. The next int is the column's 1-based position in the primary key, or 0 if the
        // column is not part of it. null is the expected default value, and the final 1 marks the
        // column as declared by an entity. Here key is NOT NULL and the only primary-key column.
        final HashMap<String, TableInfo.Column> _columnsKeyValuePair = new HashMap<String, TableInfo.Column>(2);
        _columnsKeyValuePair.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
        _columnsKeyValuePair.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, 1));
        // The foreign-key and index sets are empty for this and every later table. A table on disk
        // that has gained an index or a foreign key therefore fails the comparison just as a
        // missing column would.
        final HashSet<TableInfo.ForeignKey> _foreignKeysKeyValuePair = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKeyValuePair = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKeyValuePair = new TableInfo("keyValuePair", _columnsKeyValuePair, _foreignKeysKeyValuePair, _indicesKeyValuePair);
        final TableInfo _existingKeyValuePair = TableInfo.read(_db, "keyValuePair");
        // The message names the table and the entity class that defines it. RoomOpenHelper puts it
        // into the exception text, so the Expected and Found dumps show which column name, type,
        // nullability or key position differs.
        if (! _infoKeyValuePair.equals(_existingKeyValuePair)) {
          return new RoomOpenHelper.ValidationResult(false, "keyValuePair(com.prinonor.ievent_remastered.models.GeneralKeyValuePair).\n"
                  + " Expected:\n" + _infoKeyValuePair + "\n"
                  + " Found:\n" + _existingKeyValuePair);
        }
        // Nine columns. Only id, as key, and attendeeId are NOT NULL, so a file where attendeeId
        // was created nullable fails here even if every stored row has a value.
        final HashMap<String, TableInfo.Column> _columnsUserProfile = new HashMap<String, TableInfo.Column>(9);
        _columnsUserProfile.put("localizedLastName", new TableInfo.Column("localizedLastName", "TEXT", false, 0, null, 1));
        _columnsUserProfile.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, 1));
        _columnsUserProfile.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, 1));
        _columnsUserProfile.put("profilePicture", new TableInfo.Column("profilePicture", "TEXT", false, 0, null, 1));
        _columnsUserProfile.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsUserProfile.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        _columnsUserProfile.put("localizedFirstName", new TableInfo.Column("localizedFirstName", "TEXT", false, 0, null, 1));
        _columnsUserProfile.put("attendeeStatus", new TableInfo.Column("attendeeStatus", "TEXT", false, 0, null, 1));
        _columnsUserProfile.put("attendeeId", new TableInfo.Column("attendeeId", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserProfile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserProfile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserProfile = new TableInfo("UserProfile", _columnsUserProfile, _foreignKeysUserProfile, _indicesUserProfile);
        final TableInfo _existingUserProfile = TableInfo.read(_db, "UserProfile");
        if (! _infoUserProfile.equals(_existingUserProfile)) {
          return new RoomOpenHelper.ValidationResult(false, "UserProfile(com.prinonor.ievent_remastered.models.UserProfile).\n"
                  + " Expected:\n" + _infoUserProfile + "\n"
                  + " Found:\n" + _existingUserProfile);
        }
        // Fourteen columns. speakerId is primary-key position 1 and sessions is the other NOT NULL
        // column. Adding a field to the Speakers entity without a matching migration makes read
        // return 14 columns against the expected 15, and the check fails.
        final HashMap<String, TableInfo.Column> _columnsSpeakers = new HashMap<String, TableInfo.Column>(14);
        _columnsSpeakers.put("sessions", new TableInfo.Column("sessions", "TEXT", true, 0, null, 1));
        _columnsSpeakers.put("smallImage", new TableInfo.Column("smallImage", "TEXT", false, 0, null, 1));
        _columnsSpeakers.put("thumbImage", new TableInfo.Column("thumbImage", "TEXT", false, 0, null, 1));
        _columnsSpeakers.put("speakerId", new TableInfo.Column("speakerId", "TEXT", true, 1, null, 1));
        _columnsSpeakers.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsSpeakers.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsSpeakers.put("eventId", new TableInfo.Column("eventId", "TEXT", false, 0, null, 1));
        _columnsSpeakers.put("checkin", new TableInfo.Column("checkin", "TEXT", false, 0, null, 1));
        _columnsSpeakers.put("advisor", new TableInfo.Column("advisor", "TEXT", false, 0, null, 1));
        _columnsSpeakers.put("companyName", new TableInfo.Column("companyName", "TEXT", false, 0, null, 1));
        _columnsSpeakers.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsSpeakers.put("largeImage", new TableInfo.Column("largeImage", "TEXT", false, 0, null, 1));
        _columnsSpeakers.put("orderId", new TableInfo.Column("orderId", "TEXT", false, 0, null, 1));
        _columnsSpeakers.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSpeakers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSpeakers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSpeakers = new TableInfo("Speakers", _columnsSpeakers, _foreignKeysSpeakers, _indicesSpeakers);
        final TableInfo _existingSpeakers = TableInfo.read(_db, "Speakers");
        if (! _infoSpeakers.equals(_existingSpeakers)) {
          return new RoomOpenHelper.ValidationResult(false, "Speakers(com.prinonor.ievent_remastered.models.Speakers).\n"
                  + " Expected:\n" + _infoSpeakers + "\n"
                  + " Found:\n" + _existingSpeakers);
        }
        // Twenty-five columns, three of them NOT NULL: eventId as key, dates and menu. Worked
        // example: if an installed table declared androidStableVersion as TEXT, read would report
        // TEXT against the expected INTEGER. equals would then fail, and validation would stop
        // here before Welcome is checked.
        final HashMap<String, TableInfo.Column> _columnsAppInterfaceResponse = new HashMap<String, TableInfo.Column>(25);
        _columnsAppInterfaceResponse.put("coverUrls", new TableInfo.Column("coverUrls", "TEXT", false, 0, null, 1));
        _columnsAppInterfaceResponse.put("linkedinStatus", new TableInfo.Column("linkedinStatus", "TEXT", false, 0, null, 1));
        _columnsAppInterfaceResponse.put("companyId", new TableInfo.Column("companyId", "TEXT", false, 0, null, 1));
        _columnsAppInterfaceResponse.put("timezone", new TableInfo.Column("timezone", "TEXT", false, 0, null, 1));
        _columnsAppInterfaceResponse.put("coverImages", new TableInfo.Column("coverImages", "TEXT", false, 0, null, 1));
        _columnsAppInterfaceResponse.put("presentedBy", new TableInfo.Column("presentedBy", "TEXT", false, 0, null, 1));
        _columnsAppInterfaceResponse.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsAppInterfaceResponse.put("dates", new TableInfo.Column("dates", "TEXT", true, 0, null, 1));
        _columnsAppInterfaceResponse.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsAppInterfaceResponse.put("dateAdded", new TableInfo.Column("dateAdded", "TEXT", false, 0, null, 1));
        _columnsAppInterfaceResponse.put("boothMap", new TableInfo.Column("boothMap", "TEXT", false, 0, null, 1));
        _columnsAppInterfaceResponse.put("eventId", new TableInfo.Column("eventId", "TEXT", true, 1, null, 1));
        _columnsAppInterfaceResponse.put("accountId", new TableInfo.Column("accountId", "TEXT", false, 0, null, 1));
        _columnsAppInterfaceResponse.put("welcomeStatus", new TableInfo.Column("welcomeStatus", "TEXT", false, 0, null, 1));
        _columnsAppInterfaceResponse.put("logo", new TableInfo.Column("logo", "TEXT", false, 0, null, 1));
        _columnsAppInterfaceResponse.put("splashUrl", new TableInfo.Column("splashUrl", "TEXT", false, 0, null, 1));
        _columnsAppInterfaceResponse.put("splashRedirectUrl", new TableInfo.Column("splashRedirectUrl", "TEXT", false, 0, null, 1));
        _columnsAppInterfaceResponse.put("androidStableVersion", new TableInfo.Column("androidStableVersion", "INTEGER", false, 0, null, 1));
        _columnsAppInterfaceResponse.put("theme", new TableInfo.Column("theme", "TEXT", false, 0, null, 1));
        _columnsAppInterfaceResponse.put("indoorMap", new TableInfo.Column("indoorMap", "TEXT", false, 0, null, 1));
        _columnsAppInterfaceResponse.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        _columnsAppInterfaceResponse.put("micrositeUrl", new TableInfo.Column("micrositeUrl", "TEXT", false, 0, null, 1));
        _columnsAppInterfaceResponse.put("share", new TableInfo.Column("share", "TEXT", false, 0, null, 1));
        _columnsAppInterfaceResponse.put("globalSettings", new TableInfo.Column("globalSettings", "TEXT", false, 0, null, 1));
        _columnsAppInterfaceResponse.put("menu", new TableInfo.Column("menu", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppInterfaceResponse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppInterfaceResponse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppInterfaceResponse = new TableInfo("AppInterfaceResponse", _columnsAppInterfaceResponse, _foreignKeysAppInterfaceResponse, _indicesAppInterfaceResponse);
        final TableInfo _existingAppInterfaceResponse = TableInfo.read(_db, "AppInterfaceResponse");
        if (! _infoAppInterfaceResponse.equals(_existingAppInterfaceResponse)) {
          return new RoomOpenHelper.ValidationResult(false, "AppInterfaceResponse(com.prinonor.ievent_remastered.models.AppInterfaceResponse).\n"
                  + " Expected:\n" + _infoAppInterfaceResponse + "\n"
                  + " Found:\n" + _existingAppInterfaceResponse);
        }
        // Five columns, of which only welcomeId, the key, is NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsWelcome = new HashMap<String, TableInfo.Column>(5);
        _columnsWelcome.put("eventId", new TableInfo.Column("eventId", "TEXT", false, 0, null, 1));
        _columnsWelcome.put("imagepath", new TableInfo.Column("imagepath", "TEXT", false, 0, null, 1));
        _columnsWelcome.put("welcomeId", new TableInfo.Column("welcomeId", "TEXT", true, 1, null, 1));
        _columnsWelcome.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsWelcome.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWelcome = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWelcome = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWelcome = new TableInfo("Welcome", _columnsWelcome, _foreignKeysWelcome, _indicesWelcome);
        final TableInfo _existingWelcome = TableInfo.read(_db, "Welcome");
        if (! _infoWelcome.equals(_existingWelcome)) {
          return new RoomOpenHelper.ValidationResult(false, "Welcome(com.prinonor.ievent_remastered.models.Welcome).\n"
                  + " Expected:\n" + _infoWelcome + "\n"
                  + " Found:\n" + _existingWelcome);
        }
        // Of the 28 columns, six are NOT NULL: attendeeId as primary key, plus android, companyId,
        // eventId, accountId and imageName. android, attendeeId, companyId, eventId and accountId
        // are INTEGER; the rest are TEXT.
        final HashMap<String, TableInfo.Column> _columnsAttendee = new HashMap<String, TableInfo.Column>(28);
        _columnsAttendee.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, 1));
        _columnsAttendee.put("pictureUrl", new TableInfo.Column("pictureUrl", "TEXT", false, 0, null, 1));
        _columnsAttendee.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, 1));
        _columnsAttendee.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsAttendee.put("android", new TableInfo.Column("android", "INTEGER", true, 0, null, 1));
        _columnsAttendee.put("recoverCode", new TableInfo.Column("recoverCode", "TEXT", false, 0, null, 1));
        _columnsAttendee.put("attendeeId", new TableInfo.Column("attendeeId", "INTEGER", true, 1, null, 1));
        _columnsAttendee.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, 1));
        _columnsAttendee.put("udid", new TableInfo.Column("udid", "TEXT", false, 0, null, 1));
        _columnsAttendee.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, 1));
        _columnsAttendee.put("headline", new TableInfo.Column("headline", "TEXT", false, 0, null, 1));
        _columnsAttendee.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        _columnsAttendee.put("zip", new TableInfo.Column("zip", "TEXT", false, 0, null, 1));
        _columnsAttendee.put("lastUpdated", new TableInfo.Column("lastUpdated", "TEXT", false, 0, null, 1));
        _columnsAttendee.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
        _columnsAttendee.put("companyId", new TableInfo.Column("companyId", "INTEGER", true, 0, null, 1));
        _columnsAttendee.put("linkedinId", new TableInfo.Column("linkedinId", "TEXT", false, 0, null, 1));
        _columnsAttendee.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, 1));
        _columnsAttendee.put("verified", new TableInfo.Column("verified", "TEXT", false, 0, null, 1));
        _columnsAttendee.put("pushNotification", new TableInfo.Column("pushNotification", "TEXT", false, 0, null, 1));
        _columnsAttendee.put("dateAdded", new TableInfo.Column("dateAdded", "TEXT", false, 0, null, 1));
        _columnsAttendee.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 0, null, 1));
        _columnsAttendee.put("accountId", new TableInfo.Column("accountId", "INTEGER", true, 0, null, 1));
        _columnsAttendee.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, 1));
        _columnsAttendee.put("companyName", new TableInfo.Column("companyName", "TEXT", false, 0, null, 1));
        _columnsAttendee.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsAttendee.put("companyImage", new TableInfo.Column("companyImage", "TEXT", false, 0, null, 1));
        _columnsAttendee.put("imageName", new TableInfo.Column("imageName", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAttendee = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAttendee = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAttendee = new TableInfo("Attendee", _columnsAttendee, _foreignKeysAttendee, _indicesAttendee);
        final TableInfo _existingAttendee = TableInfo.read(_db, "Attendee");
        if (! _infoAttendee.equals(_existingAttendee)) {
          return new RoomOpenHelper.ValidationResult(false, "Attendee(com.prinonor.ievent_remastered.models.Attendee).\n"
                  + " Expected:\n" + _infoAttendee + "\n"
                  + " Found:\n" + _existingAttendee);
        }
        // event_id comes first in this map but second in HotelInfoResponse's map. Order does not
        // matter, because TableInfo compares columns by name and not by position.
        final HashMap<String, TableInfo.Column> _columnsSponsorsResponse = new HashMap<String, TableInfo.Column>(2);
        _columnsSponsorsResponse.put("event_id", new TableInfo.Column("event_id", "TEXT", true, 1, null, 1));
        _columnsSponsorsResponse.put("sponsorCategory", new TableInfo.Column("sponsorCategory", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSponsorsResponse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSponsorsResponse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSponsorsResponse = new TableInfo("SponsorsResponse", _columnsSponsorsResponse, _foreignKeysSponsorsResponse, _indicesSponsorsResponse);
        final TableInfo _existingSponsorsResponse = TableInfo.read(_db, "SponsorsResponse");
        if (! _infoSponsorsResponse.equals(_existingSponsorsResponse)) {
          return new RoomOpenHelper.ValidationResult(false, "SponsorsResponse(com.prinonor.ievent_remastered.models.SponsorsResponse).\n"
                  + " Expected:\n" + _infoSponsorsResponse + "\n"
                  + " Found:\n" + _existingSponsorsResponse);
        }
        // Two columns: a nullable hotel and event_id as the only key column.
        final HashMap<String, TableInfo.Column> _columnsHotelInfoResponse = new HashMap<String, TableInfo.Column>(2);
        _columnsHotelInfoResponse.put("hotel", new TableInfo.Column("hotel", "TEXT", false, 0, null, 1));
        _columnsHotelInfoResponse.put("event_id", new TableInfo.Column("event_id", "TEXT", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHotelInfoResponse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHotelInfoResponse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHotelInfoResponse = new TableInfo("HotelInfoResponse", _columnsHotelInfoResponse, _foreignKeysHotelInfoResponse, _indicesHotelInfoResponse);
        final TableInfo _existingHotelInfoResponse = TableInfo.read(_db, "HotelInfoResponse");
        if (! _infoHotelInfoResponse.equals(_existingHotelInfoResponse)) {
          return new RoomOpenHelper.ValidationResult(false, "HotelInfoResponse(com.prinonor.ievent_remastered.models.HotelInfoResponse).\n"
                  + " Expected:\n" + _infoHotelInfoResponse + "\n"
                  + " Found:\n" + _existingHotelInfoResponse);
        }
        final HashMap<String, TableInfo.Column> _columnsContacts = new HashMap<String, TableInfo.Column>(4);
        _columnsContacts.put("groupContacts", new TableInfo.Column("groupContacts", "TEXT", true, 0, null, 1));
        _columnsContacts.put("groupHeading", new TableInfo.Column("groupHeading", "TEXT", false, 0, null, 1));
        _columnsContacts.put("contactPosition", new TableInfo.Column("contactPosition", "TEXT", false, 0, null, 1));
        _columnsContacts.put("contactId", new TableInfo.Column("contactId", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContacts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContacts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContacts = new TableInfo("Contacts", _columnsContacts, _foreignKeysContacts, _indicesContacts);
        final TableInfo _existingContacts = TableInfo.read(_db, "Contacts");
        if (! _infoContacts.equals(_existingContacts)) {
          return new RoomOpenHelper.ValidationResult(false, "Contacts(com.prinonor.ievent_remastered.models.Contacts).\n"
                  + " Expected:\n" + _infoContacts + "\n"
                  + " Found:\n" + _existingContacts);
        }
        // Four columns. sessions and the agendaId key are NOT NULL, and typeId is a nullable
        // INTEGER.
        final HashMap<String, TableInfo.Column> _columnsAgenda = new HashMap<String, TableInfo.Column>(4);
        _columnsAgenda.put("sessions", new TableInfo.Column("sessions", "TEXT", true, 0, null, 1));
        _columnsAgenda.put("typeId", new TableInfo.Column("typeId", "INTEGER", false, 0, null, 1));
        _columnsAgenda.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsAgenda.put("agendaId", new TableInfo.Column("agendaId", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAgenda = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAgenda = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAgenda = new TableInfo("Agenda", _columnsAgenda, _foreignKeysAgenda, _indicesAgenda);
        final TableInfo _existingAgenda = TableInfo.read(_db, "Agenda");
        if (! _infoAgenda.equals(_existingAgenda)) {
          return new RoomOpenHelper.ValidationResult(false, "Agenda(com.prinonor.ievent_remastered.models.Agenda).\n"
                  + " Expected:\n" + _infoAgenda + "\n"
                  + " Found:\n" + _existingAgenda);
        }
        // Eleven columns. Besides the INTEGER sessionId key, speakers, pdfUrl and map must be NOT
        // NULL on disk. sessionTypeId is the other INTEGER column and may be NULL.
        final HashMap<String, TableInfo.Column> _columnsAgendaSessionsItem = new HashMap<String, TableInfo.Column>(11);
        _columnsAgendaSessionsItem.put("speakers", new TableInfo.Column("speakers", "TEXT", true, 0, null, 1));
        _columnsAgendaSessionsItem.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsAgendaSessionsItem.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, 1));
        _columnsAgendaSessionsItem.put("sessionId", new TableInfo.Column("sessionId", "INTEGER", true, 1, null, 1));
        _columnsAgendaSessionsItem.put("sessionTypeId", new TableInfo.Column("sessionTypeId", "INTEGER", false, 0, null, 1));
        _columnsAgendaSessionsItem.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsAgendaSessionsItem.put("pdfUrl", new TableInfo.Column("pdfUrl", "TEXT", true, 0, null, 1));
        _columnsAgendaSessionsItem.put("dateTo", new TableInfo.Column("dateTo", "TEXT", false, 0, null, 1));
        _columnsAgendaSessionsItem.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsAgendaSessionsItem.put("map", new TableInfo.Column("map", "TEXT", true, 0, null, 1));
        _columnsAgendaSessionsItem.put("dateFrom", new TableInfo.Column("dateFrom", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAgendaSessionsItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAgendaSessionsItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAgendaSessionsItem = new TableInfo("AgendaSessionsItem", _columnsAgendaSessionsItem, _foreignKeysAgendaSessionsItem, _indicesAgendaSessionsItem);
        final TableInfo _existingAgendaSessionsItem = TableInfo.read(_db, "AgendaSessionsItem");
        if (! _infoAgendaSessionsItem.equals(_existingAgendaSessionsItem)) {
          return new RoomOpenHelper.ValidationResult(false, "AgendaSessionsItem(com.prinonor.ievent_remastered.models.AgendaSessionsItem).\n"
                  + " Expected:\n" + _infoAgendaSessionsItem + "\n"
                  + " Found:\n" + _existingAgendaSessionsItem);
        }
        // Three columns, with only locationId, the key, required to be non-null.
        final HashMap<String, TableInfo.Column> _columnsLocationItem = new HashMap<String, TableInfo.Column>(3);
        _columnsLocationItem.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        _columnsLocationItem.put("pins", new TableInfo.Column("pins", "TEXT", false, 0, null, 1));
        _columnsLocationItem.put("locationId", new TableInfo.Column("locationId", "TEXT", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocationItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocationItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocationItem = new TableInfo("LocationItem", _columnsLocationItem, _foreignKeysLocationItem, _indicesLocationItem);
        final TableInfo _existingLocationItem = TableInfo.read(_db, "LocationItem");
        if (! _infoLocationItem.equals(_existingLocationItem)) {
          return new RoomOpenHelper.ValidationResult(false, "LocationItem(com.prinonor.ievent_remastered.models.LocationItem).\n"
                  + " Expected:\n" + _infoLocationItem + "\n"
                  + " Found:\n" + _existingLocationItem);
        }
        // Three columns keyed by eventId. A table on disk that still has the columns but lacks the
        // primary key would fail, because the key position is part of each column's comparison.
        final HashMap<String, TableInfo.Column> _columnsAppImagesResponse = new HashMap<String, TableInfo.Column>(3);
        _columnsAppImagesResponse.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, 1));
        _columnsAppImagesResponse.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, 1));
        _columnsAppImagesResponse.put("eventId", new TableInfo.Column("eventId", "TEXT", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppImagesResponse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppImagesResponse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppImagesResponse = new TableInfo("AppImagesResponse", _columnsAppImagesResponse, _foreignKeysAppImagesResponse, _indicesAppImagesResponse);
        final TableInfo _existingAppImagesResponse = TableInfo.read(_db, "AppImagesResponse");
        if (! _infoAppImagesResponse.equals(_existingAppImagesResponse)) {
          return new RoomOpenHelper.ValidationResult(false, "AppImagesResponse(com.prinonor.ievent_remastered.models.AppImagesResponse).\n"
                  + " Expected:\n" + _infoAppImagesResponse + "\n"
                  + " Found:\n" + _existingAppImagesResponse);
        }
        // Two columns: a nullable data column and the eventId key.
        final HashMap<String, TableInfo.Column> _columnsAdsResponse = new HashMap<String, TableInfo.Column>(2);
        _columnsAdsResponse.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, 1));
        _columnsAdsResponse.put("eventId", new TableInfo.Column("eventId", "TEXT", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdsResponse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdsResponse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAdsResponse = new TableInfo("AdsResponse", _columnsAdsResponse, _foreignKeysAdsResponse, _indicesAdsResponse);
        final TableInfo _existingAdsResponse = TableInfo.read(_db, "AdsResponse");
        if (! _infoAdsResponse.equals(_existingAdsResponse)) {
          return new RoomOpenHelper.ValidationResult(false, "AdsResponse(com.prinonor.ievent_remastered.models.AdsResponse).\n"
                  + " Expected:\n" + _infoAdsResponse + "\n"
                  + " Found:\n" + _existingAdsResponse);
        }
        // Two columns. The INTEGER id is the key and attendees is nullable TEXT. The table name
        // must keep its three-t spelling to match what createAllTables made.
        final HashMap<String, TableInfo.Column> _columnsAtttendeeGlobalSettings = new HashMap<String, TableInfo.Column>(2);
        _columnsAtttendeeGlobalSettings.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsAtttendeeGlobalSettings.put("attendees", new TableInfo.Column("attendees", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAtttendeeGlobalSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAtttendeeGlobalSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAtttendeeGlobalSettings = new TableInfo("AtttendeeGlobalSettings", _columnsAtttendeeGlobalSettings, _foreignKeysAtttendeeGlobalSettings, _indicesAtttendeeGlobalSettings);
        final TableInfo _existingAtttendeeGlobalSettings = TableInfo.read(_db, "AtttendeeGlobalSettings");
        if (! _infoAtttendeeGlobalSettings.equals(_existingAtttendeeGlobalSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "AtttendeeGlobalSettings(com.prinonor.ievent_remastered.models.AtttendeeGlobalSettings).\n"
                  + " Expected:\n" + _infoAtttendeeGlobalSettings + "\n"
                  + " Found:\n" + _existingAtttendeeGlobalSettings);
        }
        // Six columns with the TEXT uuid as the only NOT NULL column.
        final HashMap<String, TableInfo.Column> _columnsAnalytics = new HashMap<String, TableInfo.Column>(6);
        _columnsAnalytics.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, 1));
        _columnsAnalytics.put("eventId", new TableInfo.Column("eventId", "TEXT", false, 0, null, 1));
        _columnsAnalytics.put("trackingType", new TableInfo.Column("trackingType", "TEXT", false, 0, null, 1));
        _columnsAnalytics.put("device", new TableInfo.Column("device", "TEXT", false, 0, null, 1));
        _columnsAnalytics.put("udId", new TableInfo.Column("udId", "TEXT", false, 0, null, 1));
        _columnsAnalytics.put("keyword", new TableInfo.Column("keyword", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAnalytics = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAnalytics = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAnalytics = new TableInfo("Analytics", _columnsAnalytics, _foreignKeysAnalytics, _indicesAnalytics);
        final TableInfo _existingAnalytics = TableInfo.read(_db, "Analytics");
        if (! _infoAnalytics.equals(_existingAnalytics)) {
          return new RoomOpenHelper.ValidationResult(false, "Analytics(com.prinonor.ievent_remastered.models.Analytics).\n"
                  + " Expected:\n" + _infoAnalytics + "\n"
                  + " Found:\n" + _existingAnalytics);
        }
        // Seven columns: the same six kinds of columns as Analytics, except that keyword is
        // replaced by type and adId.
        final HashMap<String, TableInfo.Column> _columnsAdvertisements = new HashMap<String, TableInfo.Column>(7);
        _columnsAdvertisements.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, 1));
        _columnsAdvertisements.put("eventId", new TableInfo.Column("eventId", "TEXT", false, 0, null, 1));
        _columnsAdvertisements.put("trackingType", new TableInfo.Column("trackingType", "TEXT", false, 0, null, 1));
        _columnsAdvertisements.put("device", new TableInfo.Column("device", "TEXT", false, 0, null, 1));
        _columnsAdvertisements.put("udId", new TableInfo.Column("udId", "TEXT", false, 0, null, 1));
        _columnsAdvertisements.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsAdvertisements.put("adId", new TableInfo.Column("adId", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdvertisements = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdvertisements = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAdvertisements = new TableInfo("Advertisements", _columnsAdvertisements, _foreignKeysAdvertisements, _indicesAdvertisements);
        final TableInfo _existingAdvertisements = TableInfo.read(_db, "Advertisements");
        if (! _infoAdvertisements.equals(_existingAdvertisements)) {
          return new RoomOpenHelper.ValidationResult(false, "Advertisements(com.prinonor.ievent_remastered.models.Advertisements).\n"
                  + " Expected:\n" + _infoAdvertisements + "\n"
                  + " Found:\n" + _existingAdvertisements);
        }
        // Both columns must be NOT NULL here: url as key and lastModified as its value. The table
        // name is checked in snake_case, as created.
        final HashMap<String, TableInfo.Column> _columnsImageLastModified = new HashMap<String, TableInfo.Column>(2);
        _columnsImageLastModified.put("url", new TableInfo.Column("url", "TEXT", true, 1, null, 1));
        _columnsImageLastModified.put("lastModified", new TableInfo.Column("lastModified", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysImageLastModified = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesImageLastModified = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoImageLastModified = new TableInfo("image_last_modified", _columnsImageLastModified, _foreignKeysImageLastModified, _indicesImageLastModified);
        final TableInfo _existingImageLastModified = TableInfo.read(_db, "image_last_modified");
        if (! _infoImageLastModified.equals(_existingImageLastModified)) {
          return new RoomOpenHelper.ValidationResult(false, "image_last_modified(com.prinonor.ievent_remastered.handler.glide.withlastmodified.model.ImageLastModified).\n"
                  + " Expected:\n" + _infoImageLastModified + "\n"
                  + " Found:\n" + _existingImageLastModified);
        }
        // Same layout as the previous table, with signature as the NOT NULL value column.
        final HashMap<String, TableInfo.Column> _columnsImageSignature = new HashMap<String, TableInfo.Column>(2);
        _columnsImageSignature.put("url", new TableInfo.Column("url", "TEXT", true, 1, null, 1));
        _columnsImageSignature.put("signature", new TableInfo.Column("signature", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysImageSignature = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesImageSignature = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoImageSignature = new TableInfo("image_signature", _columnsImageSignature, _foreignKeysImageSignature, _indicesImageSignature);
        final TableInfo _existingImageSignature = TableInfo.read(_db, "image_signature");
        if (! _infoImageSignature.equals(_existingImageSignature)) {
          return new RoomOpenHelper.ValidationResult(false, "image_signature(com.prinonor.ievent_remastered.handler.glide.withlastmodified.model.ImageSignature).\n"
                  + " Expected:\n" + _infoImageSignature + "\n"
                  + " Found:\n" + _existingImageSignature);
        }
        // surveyId is the TEXT key and started a NOT NULL INTEGER.
        final HashMap<String, TableInfo.Column> _columnsSurveyStarted = new HashMap<String, TableInfo.Column>(2);
        _columnsSurveyStarted.put("surveyId", new TableInfo.Column("surveyId", "TEXT", true, 1, null, 1));
        _columnsSurveyStarted.put("started", new TableInfo.Column("started", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSurveyStarted = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSurveyStarted = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSurveyStarted = new TableInfo("SurveyStarted", _columnsSurveyStarted, _foreignKeysSurveyStarted, _indicesSurveyStarted);
        final TableInfo _existingSurveyStarted = TableInfo.read(_db, "SurveyStarted");
        if (! _infoSurveyStarted.equals(_existingSurveyStarted)) {
          return new RoomOpenHelper.ValidationResult(false, "SurveyStarted(com.prinonor.ievent_remastered.models.SurveyStarted).\n"
                  + " Expected:\n" + _infoSurveyStarted + "\n"
                  + " Found:\n" + _existingSurveyStarted);
        }
        // A single column, the TEXT agendaId key. It is the map with capacity 1.
        final HashMap<String, TableInfo.Column> _columnsAgendaBookmark = new HashMap<String, TableInfo.Column>(1);
        _columnsAgendaBookmark.put("agendaId", new TableInfo.Column("agendaId", "TEXT", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAgendaBookmark = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAgendaBookmark = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAgendaBookmark = new TableInfo("AgendaBookmark", _columnsAgendaBookmark, _foreignKeysAgendaBookmark, _indicesAgendaBookmark);
        final TableInfo _existingAgendaBookmark = TableInfo.read(_db, "AgendaBookmark");
        if (! _infoAgendaBookmark.equals(_existingAgendaBookmark)) {
          return new RoomOpenHelper.ValidationResult(false, "AgendaBookmark(com.prinonor.ievent_remastered.models.AgendaBookmark).\n"
                  + " Expected:\n" + _infoAgendaBookmark + "\n"
                  + " Found:\n" + _existingAgendaBookmark);
        }
        // Eighteen columns. surveyId is the key, surveyStatus and uniqueId are also NOT NULL, and
        // isAnyQuestionSkip is the only INTEGER column.
        final HashMap<String, TableInfo.Column> _columnsSurvey = new HashMap<String, TableInfo.Column>(18);
        _columnsSurvey.put("startSurvey", new TableInfo.Column("startSurvey", "TEXT", false, 0, null, 1));
        _columnsSurvey.put("refId", new TableInfo.Column("refId", "TEXT", false, 0, null, 1));
        _columnsSurvey.put("surveyFormLogo", new TableInfo.Column("surveyFormLogo", "TEXT", false, 0, null, 1));
        _columnsSurvey.put("coverScreenContent", new TableInfo.Column("coverScreenContent", "TEXT", false, 0, null, 1));
        _columnsSurvey.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsSurvey.put("startType", new TableInfo.Column("startType", "TEXT", false, 0, null, 1));
        _columnsSurvey.put("surveyType", new TableInfo.Column("surveyType", "TEXT", false, 0, null, 1));
        _columnsSurvey.put("questionData", new TableInfo.Column("questionData", "TEXT", false, 0, null, 1));
        _columnsSurvey.put("presentedBy", new TableInfo.Column("presentedBy", "TEXT", false, 0, null, 1));
        _columnsSurvey.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 0, null, 1));
        _columnsSurvey.put("surveyId", new TableInfo.Column("surveyId", "TEXT", true, 1, null, 1));
        _columnsSurvey.put("eventId", new TableInfo.Column("eventId", "TEXT", false, 0, null, 1));
        _columnsSurvey.put("resultCode", new TableInfo.Column("resultCode", "TEXT", false, 0, null, 1));
        _columnsSurvey.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0, null, 1));
        _columnsSurvey.put("isAnyQuestionSkip", new TableInfo.Column("isAnyQuestionSkip", "INTEGER", false, 0, null, 1));
        _columnsSurvey.put("questionsToSubmit", new TableInfo.Column("questionsToSubmit", "TEXT", false, 0, null, 1));
        _columnsSurvey.put("surveyStatus", new TableInfo.Column("surveyStatus", "TEXT", true, 0, null, 1));
        _columnsSurvey.put("uniqueId", new TableInfo.Column("uniqueId", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSurvey = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSurvey = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSurvey = new TableInfo("Survey", _columnsSurvey, _foreignKeysSurvey, _indicesSurvey);
        final TableInfo _existingSurvey = TableInfo.read(_db, "Survey");
        if (! _infoSurvey.equals(_existingSurvey)) {
          return new RoomOpenHelper.ValidationResult(false, "Survey(com.prinonor.ievent_remastered.models.Survey).\n"
                  + " Expected:\n" + _infoSurvey + "\n"
                  + " Found:\n" + _existingSurvey);
        }
        // Nineteen columns. pollId is the key, pollStatus and uniqueId are NOT NULL, and
        // isAnyQuestionSkip and unlock are nullable INTEGER columns. This is the last table
        // checked.
        final HashMap<String, TableInfo.Column> _columnsPoll = new HashMap<String, TableInfo.Column>(19);
        _columnsPoll.put("startPoll", new TableInfo.Column("startPoll", "TEXT", false, 0, null, 1));
        _columnsPoll.put("startDatetime", new TableInfo.Column("startDatetime", "TEXT", false, 0, null, 1));
        _columnsPoll.put("pollCode", new TableInfo.Column("pollCode", "TEXT", false, 0, null, 1));
        _columnsPoll.put("sessionId", new TableInfo.Column("sessionId", "TEXT", false, 0, null, 1));
        _columnsPoll.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsPoll.put("questionData", new TableInfo.Column("questionData", "TEXT", false, 0, null, 1));
        _columnsPoll.put("duration", new TableInfo.Column("duration", "TEXT", false, 0, null, 1));
        _columnsPoll.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 0, null, 1));
        _columnsPoll.put("adId", new TableInfo.Column("adId", "TEXT", false, 0, null, 1));
        _columnsPoll.put("eventId", new TableInfo.Column("eventId", "TEXT", false, 0, null, 1));
        _columnsPoll.put("pollId", new TableInfo.Column("pollId", "TEXT", true, 1, null, 1));
        _columnsPoll.put("canParticipate", new TableInfo.Column("canParticipate", "TEXT", false, 0, null, 1));
        _columnsPoll.put("resultCode", new TableInfo.Column("resultCode", "TEXT", false, 0, null, 1));
        _columnsPoll.put("notificationMsg", new TableInfo.Column("notificationMsg", "TEXT", false, 0, null, 1));
        _columnsPoll.put("isAnyQuestionSkip", new TableInfo.Column("isAnyQuestionSkip", "INTEGER", false, 0, null, 1));
        _columnsPoll.put("unlock", new TableInfo.Column("unlock", "INTEGER", false, 0, null, 1));
        _columnsPoll.put("questionsToSubmit", new TableInfo.Column("questionsToSubmit", "TEXT", false, 0, null, 1));
        _columnsPoll.put("pollStatus", new TableInfo.Column("pollStatus", "TEXT", true, 0, null, 1));
        _columnsPoll.put("uniqueId", new TableInfo.Column("uniqueId", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPoll = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPoll = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPoll = new TableInfo("Poll", _columnsPoll, _foreignKeysPoll, _indicesPoll);
        final TableInfo _existingPoll = TableInfo.read(_db, "Poll");
        if (! _infoPoll.equals(_existingPoll)) {
          return new RoomOpenHelper.ValidationResult(false, "Poll(com.prinonor.ievent_remastered.models.Poll).\n"
                  + " Expected:\n" + _infoPoll + "\n"
                  + " Found:\n" + _existingPoll);
        }
        // Reached only when every table matched. A valid result lets RoomOpenHelper finish the
        // migration or the open and go on to write the identity hash and call onOpen.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Left empty: nothing runs after migrations, because no FTS sync triggers need to be put
      // back. Whether the migrated schema is accepted is decided by onValidateSchema, not here.
      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase _db) {
      }
    }, "d0f68efa037074c8f25b74defbc1d43d", "308ad45f7a08537126c642c70663fdf6");
    // The two strings passed just above are the identity hash and a legacy hash. The hash stored
    // in an existing file must equal one of them, or the open fails with a request to raise the
    // schema version. The helper configuration reuses the context and database name that Room was
    // given; Room uses a null name for an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the database configuration, so the kind of SQLite open helper is
    // chosen outside this class. Open events still reach the delegate above through the callback
    // set in the configuration.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Maps each DAO interface to the converter classes its implementation needs, read from a static
   * method on each implementation. Room uses this map to match converter instances supplied
   * through the builder to the DAOs that use them. The key must be the interface the getter
   * returns; for example, AttendeeSettingsDao is paired with AttendeeGlobalSettingsDaoImpl.
   */
  @NonNull
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Default capacity: 23 entries are added below, one per DAO interface, each under its own
    // class key.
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
    // The key is AttendeeSettingsDao while the list comes from AttendeeGlobalSettingsDaoImpl,
    // matching the class that globalSettingsDao() builds.
    _typeConvertersMap.put(AttendeeSettingsDao.class, AttendeeGlobalSettingsDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AnalyticsDao.class, AnalyticsDaoImpl.getRequiredConverters());
    // AdvertisementsDao is paired with AdvertisementDaoImpl, the class that advertisementsDao()
    // builds.
    _typeConvertersMap.put(AdvertisementsDao.class, AdvertisementDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ImageLastModifiedDao.class, ImageLastModifiedDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ImageSignatureDao.class, ImageSignatureDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SurveyStartedDao.class, SurveyStartedDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AgendaBookmarkDao.class, AgendaBookmarkDaoImpl.getRequiredConverters());
    // ChatDao is registered the same way as the DAOs from app.database, although its interface and
    // implementation come from the chat package.
    _typeConvertersMap.put(ChatDao.class, ChatDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PollDao.class, PollDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SurveyDao.class, SurveyDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Double-checked lazy creation, the pattern every DAO getter below repeats. The unlocked read
   * returns an existing DAO cheaply. The second null check inside synchronized(this) stops two
   * threads that both saw null from each building an instance. The lock is the database object
   * itself, so first calls to different getters wait on one another.
   */
  @Override
  public GeneralKeyValuePairDao generalKeyValuePairDao() {
    if (generalKeyValuePairDao != null) {
      return generalKeyValuePairDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, because another thread may have built the DAO while this
        // one waited to enter the block.
        if(generalKeyValuePairDao == null) {
          // The DAO receives this database and runs its queries and transactions through it. It is
          // written to the volatile field before the lock is released.
          generalKeyValuePairDao = new GeneralKeyValuePairDaoImpl(this);
        }
        // Returned from inside the block so this thread's own write is the value it hands back.
        return generalKeyValuePairDao;
      }
    }
  }

  @Override
  public UserProfileDao userProfileDao() {
    if (userProfileDao != null) {
      return userProfileDao;
    } else {
      synchronized(this) {
        if(userProfileDao == null) {
          userProfileDao = new UserProfileDaoImpl(this);
        }
        return userProfileDao;
      }
    }
  }

  @Override
  public WelcomeDao welcomeDao() {
    if (welcomeDao != null) {
      return welcomeDao;
    } else {
      synchronized(this) {
        if(welcomeDao == null) {
          welcomeDao = new WelcomeDaoImpl(this);
        }
        return welcomeDao;
      }
    }
  }

  @Override
  public AppInterfaceDao appInterfaceDao() {
    if (appInterfaceDao != null) {
      return appInterfaceDao;
    } else {
      synchronized(this) {
        if(appInterfaceDao == null) {
          appInterfaceDao = new AppInterfaceDaoImpl(this);
        }
        return appInterfaceDao;
      }
    }
  }

  @Override
  public AttendeeDao attendeeDao() {
    if (attendeeDao != null) {
      return attendeeDao;
    } else {
      synchronized(this) {
        if(attendeeDao == null) {
          attendeeDao = new AttendeeDaoImpl(this);
        }
        return attendeeDao;
      }
    }
  }

  /**
   * Callers reach the contacts DAO through this singular name. The field it caches is named
   * contactsDao.
   */
  @Override
  public ContactsDao contactDao() {
    if (contactsDao != null) {
      return contactsDao;
    } else {
      synchronized(this) {
        if(contactsDao == null) {
          contactsDao = new ContactsDaoImpl(this);
        }
        return contactsDao;
      }
    }
  }

  /**
   * Builds SponsorsDao_Impl, one of the implementations named with an underscore suffix. It is
   * cached in sponsorsDao like the others.
   */
  @Override
  public SponsorsDao sponsorsDao() {
    if (sponsorsDao != null) {
      return sponsorsDao;
    } else {
      synchronized(this) {
        if(sponsorsDao == null) {
          sponsorsDao = new SponsorsDao_Impl(this);
        }
        return sponsorsDao;
      }
    }
  }

  @Override
  public LocationDao locationDao() {
    if (locationDao != null) {
      return locationDao;
    } else {
      synchronized(this) {
        if(locationDao == null) {
          locationDao = new LocationDaoImpl(this);
        }
        return locationDao;
      }
    }
  }

  /**
   * Same lazy pattern, building SpeakersDao_Impl on first use.
   */
  @Override
  public SpeakersDao speakersDao() {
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
   * Same lazy pattern, building AgendaDao_Impl. agendaBookmarkDao() further down is a separate DAO
   * with its own field.
   */
  @Override
  public AgendaDao agendaDao() {
    if (agendaDao != null) {
      return agendaDao;
    } else {
      synchronized(this) {
        if(agendaDao == null) {
          agendaDao = new AgendaDao_Impl(this);
        }
        return agendaDao;
      }
    }
  }

  @Override
  public AnalyticsDao analyticsDao() {
    if (analyticsDao != null) {
      return analyticsDao;
    } else {
      synchronized(this) {
        if(analyticsDao == null) {
          analyticsDao = new AnalyticsDaoImpl(this);
        }
        return analyticsDao;
      }
    }
  }

  @Override
  public HotelInfoDao hotelInfoDao() {
    if (hotelInfoDao != null) {
      return hotelInfoDao;
    } else {
      synchronized(this) {
        if(hotelInfoDao == null) {
          hotelInfoDao = new HotelInfoDaoImpl(this);
        }
        return hotelInfoDao;
      }
    }
  }

  @Override
  public AppImagesDao appImagesDao() {
    if (appImagesDao != null) {
      return appImagesDao;
    } else {
      synchronized(this) {
        if(appImagesDao == null) {
          appImagesDao = new AppImagesDaoImpl(this);
        }
        return appImagesDao;
      }
    }
  }

  @Override
  public AdsDao adsDao() {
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
   * Returns the AttendeeSettingsDao interface backed by AttendeeGlobalSettingsDaoImpl. The method
   * name matches neither the interface nor the implementation, so search for globalSettingsDao
   * when tracing callers.
   */
  @Override
  public AttendeeSettingsDao globalSettingsDao() {
    if (attendeeSettingsDao != null) {
      return attendeeSettingsDao;
    } else {
      synchronized(this) {
        if(attendeeSettingsDao == null) {
          attendeeSettingsDao = new AttendeeGlobalSettingsDaoImpl(this);
        }
        return attendeeSettingsDao;
      }
    }
  }

  public ImageLastModifiedDao getImageCacheDao() {
    if (imageLastModifiedDao != null) {
      return imageLastModifiedDao;
    } else {
      synchronized(this) {
        if(imageLastModifiedDao == null) {
          imageLastModifiedDao = new ImageLastModifiedDaoImpl(this);
        }
        return imageLastModifiedDao;
      }
    }
  }

  /**
   * Builds AdvertisementDaoImpl for the AdvertisementsDao interface. This DAO is separate from
   * adsDao(), which builds AdsDaoImpl.
   */
  @Override
  public AdvertisementsDao advertisementsDao() {
    if (advertisementsDao != null) {
      return advertisementsDao;
    } else {
      synchronized(this) {
        if(advertisementsDao == null) {
          advertisementsDao = new AdvertisementDaoImpl(this);
        }
        return advertisementsDao;
      }
    }
  }

  /**
   * Same lazy pattern for PollDaoImpl. surveyDao() below builds the parallel survey DAO.
   */
  @Override
  public PollDao pollDao() {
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

  @Override
  public SurveyDao surveyDao() {
    if (surveyDao != null) {
      return surveyDao;
    } else {
      synchronized(this) {
        if(surveyDao == null) {
          surveyDao = new SurveyDaoImpl(this);
        }
        return surveyDao;
      }
    }
  }

  @Override
  public AgendaBookmarkDao agendaBookmarkDao() {
    if (agendaBookmarkDao != null) {
      return agendaBookmarkDao;
    } else {
      synchronized(this) {
        if(agendaBookmarkDao == null) {
          agendaBookmarkDao = new AgendaBookmarkDaoImpl(this);
        }
        return agendaBookmarkDao;
      }
    }
  }

  /**
   * Builds SurveyStartedDaoImpl. It is a separate DAO from surveyDao(), with its own field and
   * lock check.
   */
  @Override
  public SurveyStartedDao surveyStartedDao() {
    if (surveyStartedDao != null) {
      return surveyStartedDao;
    } else {
      synchronized(this) {
        if(surveyStartedDao == null) {
          surveyStartedDao = new SurveyStartedDaoImpl(this);
        }
        return surveyStartedDao;
      }
    }
  }

  /**
   * Builds ImageSignatureDaoImpl. It is the counterpart of getImageCacheDao(), which builds the
   * last-modified DAO.
   */
  @Override
  public ImageSignatureDao imageSignatureDao() {
    if (imageSignatureDao != null) {
      return imageSignatureDao;
    } else {
      synchronized(this) {
        if(imageSignatureDao == null) {
          imageSignatureDao = new ImageSignatureDaoImpl(this);
        }
        return imageSignatureDao;
      }
    }
  }

  /**
   * Builds ChatDaoImpl from the chat package. It is cached like the rest and shares the same lock
   * on this database object.
   */
  @Override
  public ChatDao chatDao() {
    if (chatDao != null) {
      return chatDao;
    } else {
      synchronized(this) {
        if(chatDao == null) {
          chatDao = new ChatDaoImpl(this);
        }
        return chatDao;
      }
    }
  }

  /**
   * Deletes all rows from every entity table but keeps the schema and the room_master_table row.
   * The identity check therefore still passes on the next open. DAO instances cached in the fields
   * above stay valid, because they hold the database object and not the rows.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless main-thread queries were allowed on the
    // builder. The deletes, checkpoint and VACUUM below can take a long time on a large file.
    super.assertNotMainThread();
    // Getting the writable database may itself open the file, and on a first open that can trigger
    // creation, migration and validation before any delete runs.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is opened through the database object rather than the raw connection, so
      // the invalidation tracker is synced at the start and notified at the end. Every table
      // deleted here is tracked, so observers of any of them re-query after the clear.
      super.beginTransaction();
      // No table declares a foreign key, so the order of the deletes is not constrained. All
      // deletes commit together or not at all. A plain DELETE without WHERE leaves the
      // AUTOINCREMENT counters of Contacts, Agenda and AtttendeeGlobalSettings in place, so new
      // ids keep rising from where they were.
      _db.execSQL("DELETE FROM `keyValuePair`");
      _db.execSQL("DELETE FROM `UserProfile`");
      _db.execSQL("DELETE FROM `Speakers`");
      _db.execSQL("DELETE FROM `AppInterfaceResponse`");
      _db.execSQL("DELETE FROM `Welcome`");
      _db.execSQL("DELETE FROM `Attendee`");
      _db.execSQL("DELETE FROM `SponsorsResponse`");
      _db.execSQL("DELETE FROM `HotelInfoResponse`");
      _db.execSQL("DELETE FROM `Contacts`");
      _db.execSQL("DELETE FROM `Agenda`");
      _db.execSQL("DELETE FROM `AgendaSessionsItem`");
      _db.execSQL("DELETE FROM `LocationItem`");
      _db.execSQL("DELETE FROM `AppImagesResponse`");
      _db.execSQL("DELETE FROM `AdsResponse`");
      _db.execSQL("DELETE FROM `AtttendeeGlobalSettings`");
      _db.execSQL("DELETE FROM `Analytics`");
      _db.execSQL("DELETE FROM `Advertisements`");
      _db.execSQL("DELETE FROM `image_last_modified`");
      _db.execSQL("DELETE FROM `image_signature`");
      _db.execSQL("DELETE FROM `SurveyStarted`");
      _db.execSQL("DELETE FROM `AgendaBookmark`");
      _db.execSQL("DELETE FROM `Survey`");
      _db.execSQL("DELETE FROM `Poll`");
      // Reached only after the last delete. If any earlier DELETE throws, this line is skipped,
      // endTransaction rolls back, and no table is left half-cleared.
      super.setTransactionSuccessful();
    } finally {
      // Runs on both paths. It commits when the transaction was marked successful and rolls back
      // otherwise. When this call is nested in an outer transaction, the outcome is decided by
      // that outer transaction.
      super.endTransaction();
      // A full WAL checkpoint copies pending pages from the write-ahead log into the main file, so
      // that VACUUM works on current content. The cursor returned by query is closed at once
      // because its result is not needed. The checkpoint also runs after a rollback.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite does not allow VACUUM inside a transaction. When clearAllTables was called inside
      // an outer transaction, the compaction is therefore skipped, and the deletes take effect
      // only when that outer transaction commits.
      if (!_db.inTransaction()) {
        // Rebuilds the database file without the pages freed by the mass delete, so the file
        // shrinks back after clearing.
        _db.execSQL("VACUUM");
      }
    }
  }
}
