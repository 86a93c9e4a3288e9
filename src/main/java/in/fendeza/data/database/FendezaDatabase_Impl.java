/*
 * Implements the abstract Room database for the app's local store. It builds the SQLite open
 * helper that creates, validates and opens eighteen tables at schema version 10, tells the
 * invalidation tracker which tables to watch, wipes every row on request, and hands out one lazily
 * created DAO implementation per DAO type. The base class calls createOpenHelper and
 * createInvalidationTracker during initialisation. The open helper then calls back into the
 * delegate's createAllTables, dropAllTables, onCreate, onOpen, onPreMigrate and onValidateSchema
 * as the file is created, migrated or opened. Two inherited fields are shared state: the delegate
 * writes mDatabase and reads mCallbacks. Each DAO receives this object, so all DAOs share one
 * helper, one tracker and one transaction state.
 */
package in.fendeza.data.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import in.fendeza.data.database.dao.BlogCommentDao;
import in.fendeza.data.database.dao.BlogCommentDao_Impl;
import in.fendeza.data.database.dao.CityDao;
import in.fendeza.data.database.dao.CityDao_Impl;
import in.fendeza.data.database.dao.CityLeaderboardDao;
import in.fendeza.data.database.dao.CityLeaderboardDao_Impl;
import in.fendeza.data.database.dao.DeviceDao;
import in.fendeza.data.database.dao.DeviceDao_Impl;
import in.fendeza.data.database.dao.DeviceReadingDao;
import in.fendeza.data.database.dao.DeviceReadingDao_Impl;
import in.fendeza.data.database.dao.IndoorBuildingDataDao;
import in.fendeza.data.database.dao.IndoorBuildingDataDao_Impl;
import in.fendeza.data.database.dao.IndoorCardDao;
import in.fendeza.data.database.dao.IndoorCardDao_Impl;
import in.fendeza.data.database.dao.JourneyDao;
import in.fendeza.data.database.dao.JourneyDao_Impl;
import in.fendeza.data.database.dao.JourneyMonitorDataDao;
import in.fendeza.data.database.dao.JourneyMonitorDataDao_Impl;
import in.fendeza.data.database.dao.MonitorDao;
import in.fendeza.data.database.dao.MonitorDao_Impl;
import in.fendeza.data.database.dao.ProjectCardDao;
import in.fendeza.data.database.dao.ProjectCardDao_Impl;
import in.fendeza.data.database.dao.RecentDataDao;
import in.fendeza.data.database.dao.RecentDataDao_Impl;
import in.fendeza.data.database.dao.StationDao;
import in.fendeza.data.database.dao.StationDao_Impl;
import in.fendeza.data.database.dao.UserDao;
import in.fendeza.data.database.dao.UserDao_Impl;
import in.fendeza.data.database.dao.UserDeviceDao;
import in.fendeza.data.database.dao.UserDeviceDao_Impl;
import in.fendeza.data.database.dao.UserPreferenceDao;
import in.fendeza.data.database.dao.UserPreferenceDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each DAO getter caches its instance in a volatile field and creates it at most once while
 * holding the lock on this object. Concurrent first calls therefore all receive the same DAO
 * instance for the lifetime of this database object, and later calls never take the lock.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FendezaDatabase_Impl extends FendezaDatabase {
  // Cache for recentDataDao() that stays null until the first call. Being volatile, a fully
  // constructed instance stored under the lock is visible to threads that read this field on the
  // getter's lock-free fast path.
  private volatile RecentDataDao _recentDataDao;

  // Cache for deviceDao(), filled on its first call under the lock on this database.
  private volatile DeviceDao _deviceDao;

  // Cache for monitorDao(), using the same lazy double-checked scheme as every other DAO field
  // here.
  private volatile MonitorDao _monitorDao;

  // Cache for stationDao(), null until that getter first runs.
  private volatile StationDao _stationDao;

  // Cache for userDao(), null until that getter first runs.
  private volatile UserDao _userDao;

  // Cache for userDevicesDao(). The getter's name is plural while this field and its type are
  // singular, so search for both spellings when tracing uses.
  private volatile UserDeviceDao _userDeviceDao;

  // Cache for deviceReadingDao(), null until that getter first runs.
  private volatile DeviceReadingDao _deviceReadingDao;

  // Cache for blogCommentDao(), null until that getter first runs.
  private volatile BlogCommentDao _blogCommentDao;

  // Cache for cityLeaderBoardDao(). The getter spells Board with a capital B, while this field and
  // its type do not.
  private volatile CityLeaderboardDao _cityLeaderboardDao;

  // Cache for userPreferenceDao(), null until that getter first runs.
  private volatile UserPreferenceDao _userPreferenceDao;

  // Cache for cityDao(), null until that getter first runs.
  private volatile CityDao _cityDao;

  // Cache for journeyDao(), null until that getter first runs.
  private volatile JourneyDao _journeyDao;

  // Cache for journeyMonitorDataDao(), null until that getter first runs.
  private volatile JourneyMonitorDataDao _journeyMonitorDataDao;

  // Cache for indoorBuildingDataDao(), null until that getter first runs.
  private volatile IndoorBuildingDataDao _indoorBuildingDataDao;

  // Cache for indoorCardDao(). Its implementation works against the IndoorBuildingCard table
  // rather than a table named after the DAO.
  private volatile IndoorCardDao _indoorCardDao;

  // Cache for projectCardDao(), null until that getter first runs.
  private volatile ProjectCardDao _projectCardDao;

  // Wires a RoomOpenHelper callback, which carries the schema delegate below, into a
  // SupportSQLiteOpenHelper made by the configured factory. Nothing touches the database file
  // here. Tables are created, migrated or validated only when the returned helper first opens a
  // database.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Version 10 is the number RoomOpenHelper compares with the file's stored user version to
    // choose between creating the schema and migrating it. The two strings passed after the
    // delegate are checked against room_master_table on open. The first must equal the literal
    // written in createAllTables, or opening an existing file fails with an integrity error
    // instead of silently reusing a mismatched schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(10) {
      // Runs only when a new database file is being created, or right after dropAllTables during a
      // destructive migration. Every statement uses IF NOT EXISTS, so running it over tables that
      // already exist leaves them and their rows unchanged.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Device holds nothing but its text id. It is the parent that Monitor, RecentData,
        // DeviceReading, Station, SupportedPollutant and UserDevice reference through their
        // device_id columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Device` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Monitor follows Device on both update and delete. Deleting Device 'abc' removes its
        // Monitor row, and changing that id to 'xyz' rewrites device_id to 'xyz'. AUTOINCREMENT
        // means the ids of deleted monitors are never handed out again.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Monitor` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `device_id` TEXT NOT NULL, `device_name` TEXT, `mac_id` TEXT, `sensor_id` TEXT, `floor` TEXT, `location` TEXT, `type` INTEGER, `location_name` TEXT, `share_lock` INTEGER, `add_by_id_lock` INTEGER, FOREIGN KEY(`device_id`) REFERENCES `Device`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // The unique index permits at most one Monitor per device_id. A second insert for the same
        // device either fails or replaces the first, depending on the conflict strategy the DAO
        // uses.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Monitor_device_id` ON `Monitor` (`device_id`)");
        // Pollutant is keyed by a text id with a required display name, and
        // SupportedPollutant.pollutant_id points at it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Pollutant` (`id` TEXT NOT NULL, `display_name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // RecentData keeps one row per device because device_id is its primary key. Its foreign
        // key uses NO ACTION. While enforcement is on, deleting a Device that still has a
        // RecentData row is rejected at the end of the statement instead of cascading. dataItemMap
        // is plain TEXT, so the entity's value must pass through a type converter.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RecentData` (`device_id` TEXT NOT NULL, `created_date` INTEGER, `aqi` INTEGER NOT NULL, `aqi_text` TEXT NOT NULL, `aqi_color` TEXT NOT NULL, `health_impact` TEXT NOT NULL, `aqi_severity` INTEGER NOT NULL, `battery` INTEGER, `combined_aqi_severity` TEXT, `combined_aqi_color` TEXT, `dataItemMap` TEXT, PRIMARY KEY(`device_id`), FOREIGN KEY(`device_id`) REFERENCES `Device`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // This unique index repeats the uniqueness that the primary key already gives device_id.
        // Validation expects it by this exact name, so it must stay in step with the entity's
        // declared indices.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_RecentData_device_id` ON `RecentData` (`device_id`)");
        // DeviceReading rows cascade with their Device on both update and delete. readingList is
        // TEXT NOT NULL, so an entity whose list is null cannot be inserted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DeviceReading` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `device_id` TEXT NOT NULL, `date` INTEGER, `transferType` INTEGER NOT NULL, `readingList` TEXT NOT NULL, FOREIGN KEY(`device_id`) REFERENCES `Device`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Composite uniqueness over (date, device_id, transferType) allows one row per
        // combination. For example, two readings for device 'abc' with date 1000 and transferType
        // 1 conflict, but transferType 2 alongside them does not. date is nullable, and SQLite
        // treats NULLs as distinct in unique indexes, so rows with a null date never collide with
        // each other.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DeviceReading_date_device_id_transferType` ON `DeviceReading` (`date`, `device_id`, `transferType`)");
        // Station's id omits NOT NULL, so inserting a NULL id makes SQLite assign the next
        // AUTOINCREMENT value. Deleting the parent Device cascades to its Station. Updating
        // Device.id is NO ACTION and is rejected while a Station still points at the old id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Station` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `device_id` TEXT NOT NULL, `device_name` TEXT, `city` TEXT, `backdrop_image` TEXT, `source` TEXT, `location` TEXT, FOREIGN KEY(`device_id`) REFERENCES `Device`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // At most one Station may reference a given device_id.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Station_device_id` ON `Station` (`device_id`)");
        // SupportedPollutant links a device to a pollutant with NO ACTION on both keys, so neither
        // parent can be deleted while a link row refers to it. There is no unique index on the
        // pair, so the same device and pollutant can appear in several rows with different ids.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SupportedPollutant` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `device_id` TEXT NOT NULL, `pollutant_id` TEXT NOT NULL, FOREIGN KEY(`device_id`) REFERENCES `Device`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`pollutant_id`) REFERENCES `Pollutant`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // User is only a uid key, and UserDevice.uid refers to it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`uid` TEXT NOT NULL, PRIMARY KEY(`uid`))");
        // Both UserDevice constraints are DEFERRABLE INITIALLY DEFERRED. Within one transaction, a
        // link row may be inserted before its User or Device exists, and the check happens at
        // commit. Deleting a Device still cascades to its links. Deleting a User that still has
        // links makes the commit fail.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UserDevice` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `uid` TEXT NOT NULL, `device_id` TEXT NOT NULL, FOREIGN KEY(`uid`) REFERENCES `User`(`uid`) ON UPDATE NO ACTION ON DELETE NO ACTION DEFERRABLE INITIALLY DEFERRED, FOREIGN KEY(`device_id`) REFERENCES `Device`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        // The unique pair index allows one link per (uid, device_id). Linking user 'u1' to device
        // 'abc' twice conflicts, while linking 'u1' to 'def' does not.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_UserDevice_uid_device_id` ON `UserDevice` (`uid`, `device_id`)");
        // BlogComment is keyed by commentUid and has no foreign keys. date is the only nullable
        // column, so every other field must be non-null on insert.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BlogComment` (`commentUid` TEXT NOT NULL, `userUid` TEXT NOT NULL, `userImageUrl` TEXT NOT NULL, `userTag` TEXT NOT NULL, `comment` TEXT NOT NULL, `date` INTEGER, `blog` TEXT NOT NULL, PRIMARY KEY(`commentUid`))");
        // This index is non-unique and leads with the primary key column, so uniqueness still
        // comes only from commentUid.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_BlogComment_commentUid_userUid_blog` ON `BlogComment` (`commentUid`, `userUid`, `blog`)");
        // CityLeaderboard has no natural key. Each insert gets a fresh AUTOINCREMENT id, so
        // inserting the same city twice produces two rows unless the DAO deletes the old ones
        // first.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CityLeaderboard` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `city` TEXT NOT NULL, `state` TEXT NOT NULL, `country` TEXT NOT NULL, `aqi` INTEGER NOT NULL, `aqiColor` TEXT NOT NULL, `aqiSeverity` INTEGER NOT NULL, `isWorst` INTEGER NOT NULL)");
        // The primary key column is named constraint, which is an SQL keyword. Only the backticks
        // make it usable as a column name, so any hand-written query on this table must quote it
        // the same way.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UserPreference` (`constraint` TEXT NOT NULL, `aqiType` TEXT NOT NULL, PRIMARY KEY(`constraint`))");
        // City rows are unique by name alone. Two cities with the same name but different
        // countries therefore collide on insert.
        db.execSQL("CREATE TABLE IF NOT EXISTS `City` (`name` TEXT NOT NULL, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `country` TEXT NOT NULL, PRIMARY KEY(`name`))");
        // Journey is keyed by its start_date value, which JourneyMonitorData uses as its parent
        // key. device_id, name and end_date may all be null, and device_id has no foreign key to
        // Device.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Journey` (`device_id` TEXT, `start_date` INTEGER NOT NULL, `name` TEXT, `end_date` INTEGER, PRIMARY KEY(`start_date`))");
        // start_date is already the primary key, and this extra unique index must still exist
        // because validation checks for it by name.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Journey_start_date` ON `Journey` (`start_date`)");
        // JourneyMonitorData points are keyed by (lat, lon). A second sample at exactly the same
        // coordinates therefore collides with the first, even when it belongs to another journey.
        // journey_start_date cascades from Journey.start_date on delete and update. Deleting the
        // journey that started at 1000 removes every point whose journey_start_date is 1000.
        // Because the existence check is deferred to commit, points may be inserted before their
        // Journey within the same transaction.
        db.execSQL("CREATE TABLE IF NOT EXISTS `JourneyMonitorData` (`device_id` TEXT, `device_name` TEXT, `created_date` INTEGER NOT NULL, `readings` TEXT, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `journey_start_date` INTEGER NOT NULL, `nearby_distance` REAL, `nearby_device_name` TEXT, `nearby_readings` TEXT, PRIMARY KEY(`lat`, `lon`), FOREIGN KEY(`journey_start_date`) REFERENCES `Journey`(`start_date`) ON UPDATE CASCADE ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        // created_date must also be unique, so two samples with the same timestamp conflict even
        // when their coordinates differ.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_JourneyMonitorData_created_date` ON `JourneyMonitorData` (`created_date`)");
        // IndoorBuildingData is keyed by location text, and every other column is nullable. value
        // is INTEGER here, while the two card tables below declare a REAL value column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `IndoorBuildingData` (`deviceUids` TEXT, `location` TEXT NOT NULL, `aqiSeverity` INTEGER, `combined_aqi_severity` INTEGER, `aqiColor` TEXT, `combined_aqi_color` TEXT, `aqiText` TEXT, `readings` TEXT, `deviceUid` TEXT, `device_name` TEXT, `distance` TEXT, `last_updated` TEXT, `created_dt` TEXT, `outdoor_type` INTEGER, `nearestStationAqiSeverity` INTEGER, `nearestStationAqiColor` TEXT, `nearestStationAqiText` TEXT, `nearestStationCombinedAqiSeverity` INTEGER, `nearestStationReadings` TEXT, `value` INTEGER, `nearestStationLat` REAL, `nearestStationLon` REAL, PRIMARY KEY(`location`))");
        // IndoorBuildingCard is also keyed by location. Its NOT NULL columns are exceedingLimit1,
        // exceedingLimit2, both exceeding counts, isOffline, offlineCount, outdoorCount and tag,
        // and each insert must supply all of them. combined_aqi_severity is TEXT here, but INTEGER
        // in IndoorBuildingData.
        db.execSQL("CREATE TABLE IF NOT EXISTS `IndoorBuildingCard` (`deviceUids` TEXT, `energyUids` TEXT, `location` TEXT NOT NULL, `indoor_aqiSeverity` INTEGER, `indoor_combined_aqi_severity` INTEGER, `indoor_aqiColor` TEXT, `indoor_combined_aqi_color` TEXT, `indoor_aqiText` TEXT, `indoor_readings` TEXT, `exceedingLimit1` INTEGER NOT NULL, `exceedingLimit2` INTEGER NOT NULL, `exceedingList` TEXT, `exceedingLimit1Count` INTEGER NOT NULL, `exceedingLimit2Count` INTEGER NOT NULL, `isOffline` INTEGER NOT NULL, `offlineCount` INTEGER NOT NULL, `energyOfflineCount` INTEGER, `outdoorCount` INTEGER NOT NULL, `energyUsed` TEXT, `energyUnit` TEXT, `tag` TEXT NOT NULL, `aqi_color` TEXT, `aqi_severity` INTEGER, `aqi_text` TEXT, `combined_aqi_severity` TEXT, `created_dt` TEXT, `deviceUid` TEXT, `device_name` TEXT, `distance` TEXT, `last_updated` TEXT, `lat` TEXT, `lon` TEXT, `outdoor_type` INTEGER, `readings` TEXT, `value` REAL, PRIMARY KEY(`location`))");
        // ProjectCardData is keyed by an INTEGER id without AUTOINCREMENT, so the id is the rowid
        // alias and a supplied id is stored as given. From exceedingLimit1 onward it repeats the
        // IndoorBuildingCard layout. The first AQI group carries a project_ prefix where that
        // table uses indoor_.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ProjectCardData` (`deviceUids` TEXT, `energyUids` TEXT, `exlcudedDeviceUids` TEXT, `id` INTEGER NOT NULL, `address` TEXT, `aqi` TEXT NOT NULL, `city` TEXT, `country` TEXT NOT NULL, `project_aqiSeverity` INTEGER, `project_combined_aqi_severity` INTEGER, `project_aqiColor` TEXT, `project_combined_aqi_color` TEXT, `project_aqiText` TEXT, `project_readings` TEXT, `latitude` REAL, `location` TEXT NOT NULL, `location_type` INTEGER, `longitude` REAL, `name` TEXT NOT NULL, `permission` TEXT NOT NULL, `project_type` INTEGER NOT NULL, `state` TEXT NOT NULL, `exceedingLimit1` INTEGER NOT NULL, `exceedingLimit2` INTEGER NOT NULL, `exceedingLimit1Count` INTEGER NOT NULL, `exceedingLimit2Count` INTEGER NOT NULL, `offlineCount` INTEGER NOT NULL, `outdoorCount` INTEGER NOT NULL, `energyOfflineCount` INTEGER, `energyUsed` TEXT, `energyUnit` TEXT, `tag` TEXT NOT NULL, `aqi_color` TEXT, `aqi_severity` INTEGER, `aqi_text` TEXT, `combined_aqi_severity` TEXT, `created_dt` TEXT, `deviceUid` TEXT, `device_name` TEXT, `distance` TEXT, `last_updated` TEXT, `lat` TEXT, `lon` TEXT, `outdoor_type` INTEGER, `readings` TEXT, `value` REAL, PRIMARY KEY(`id`))");
        // room_master_table holds a single row whose identity_hash RoomOpenHelper reads on every
        // open. That check confirms the file was built from this schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one row. The literal must equal the
        // first string handed to RoomOpenHelper along with this delegate, or the next open reports
        // an integrity mismatch.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e37125ec642b8e431f5389834283a700')");
      }

      // Used when migration falls back to destroying data. It drops every entity table and leaves
      // room_master_table for the following createAllTables call to overwrite. IF EXISTS lets it
      // run on a file where some tables were never created.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `Device`");
        db.execSQL("DROP TABLE IF EXISTS `Monitor`");
        db.execSQL("DROP TABLE IF EXISTS `Pollutant`");
        db.execSQL("DROP TABLE IF EXISTS `RecentData`");
        db.execSQL("DROP TABLE IF EXISTS `DeviceReading`");
        db.execSQL("DROP TABLE IF EXISTS `Station`");
        db.execSQL("DROP TABLE IF EXISTS `SupportedPollutant`");
        db.execSQL("DROP TABLE IF EXISTS `User`");
        db.execSQL("DROP TABLE IF EXISTS `UserDevice`");
        db.execSQL("DROP TABLE IF EXISTS `BlogComment`");
        db.execSQL("DROP TABLE IF EXISTS `CityLeaderboard`");
        db.execSQL("DROP TABLE IF EXISTS `UserPreference`");
        db.execSQL("DROP TABLE IF EXISTS `City`");
        db.execSQL("DROP TABLE IF EXISTS `Journey`");
        db.execSQL("DROP TABLE IF EXISTS `JourneyMonitorData`");
        db.execSQL("DROP TABLE IF EXISTS `IndoorBuildingData`");
        db.execSQL("DROP TABLE IF EXISTS `IndoorBuildingCard`");
        db.execSQL("DROP TABLE IF EXISTS `ProjectCardData`");
        // Copying the inherited callback list into a local keeps the null check and the loop on
        // the same reference.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // Registered callbacks are told about the discarded data only after every table has
            // been dropped.
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables on a newly created file and forwards the event to registered
      // callbacks. This lets them seed data into the empty schema.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // Runs on every open, after any creation, migration and validation have finished.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The connection is stored in the inherited field before anything else. Code reached from
        // the tracker setup or from callbacks then sees an open database.
        mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up change tracking on this connection so the tracker can report writes to
        // observers. It comes before the user callbacks, whose writes should be tracked as well.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Before any migration runs, this asks DBUtil to drop full-text-search synchronisation
      // triggers, so they cannot interfere with the migration's table changes.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Intentionally does nothing after migrations.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Called after creation or migration to prove that the file matches the entities. For each
      // table, in createAllTables order, it builds the expected TableInfo, reads the live one, and
      // on the first mismatch returns a failed result naming the entity class with both
      // descriptions. Tables after that first mismatch are not checked.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Each map's capacity hint equals its column count. TableInfo.Column takes the name,
        // declared type, not-null flag, primary key position (0 outside the key, 1-based inside
        // it), default value and origin.
        final HashMap<String, TableInfo.Column> _columnsDevice = new HashMap<String, TableInfo.Column>(1);
        _columnsDevice.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDevice = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDevice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDevice = new TableInfo("Device", _columnsDevice, _foreignKeysDevice, _indicesDevice);
        final TableInfo _existingDevice = TableInfo.read(db, "Device");
        // Any difference fails here, such as a missing column, changed nullability or a renamed
        // index. The message prints the expected and found descriptions for diagnosis.
        if (!_infoDevice.equals(_existingDevice)) {
          return new RoomOpenHelper.ValidationResult(false, "Device(in.fendeza.data.database.entity.Device).\n"
                  + " Expected:\n" + _infoDevice + "\n"
                  + " Found:\n" + _existingDevice);
        }
        // Monitor expects 11 columns, which must match its CREATE statement one for one, including
        // the nullable INTEGER type and lock columns.
        final HashMap<String, TableInfo.Column> _columnsMonitor = new HashMap<String, TableInfo.Column>(11);
        _columnsMonitor.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonitor.put("device_id", new TableInfo.Column("device_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonitor.put("device_name", new TableInfo.Column("device_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonitor.put("mac_id", new TableInfo.Column("mac_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonitor.put("sensor_id", new TableInfo.Column("sensor_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonitor.put("floor", new TableInfo.Column("floor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonitor.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonitor.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonitor.put("location_name", new TableInfo.Column("location_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonitor.put("share_lock", new TableInfo.Column("share_lock", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonitor.put("add_by_id_lock", new TableInfo.Column("add_by_id_lock", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMonitor = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey takes the parent table, the ON DELETE action, the ON UPDATE action, the child
        // columns and the parent columns. Both actions are CASCADE here.
        _foreignKeysMonitor.add(new TableInfo.ForeignKey("Device", "CASCADE", "CASCADE", Arrays.asList("device_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesMonitor = new HashSet<TableInfo.Index>(1);
        // Index takes the name, uniqueness, columns and sort orders. The name must equal the one
        // used in CREATE INDEX, or validation fails even if the indexed columns match.
        _indicesMonitor.add(new TableInfo.Index("index_Monitor_device_id", true, Arrays.asList("device_id"), Arrays.asList("ASC")));
        final TableInfo _infoMonitor = new TableInfo("Monitor", _columnsMonitor, _foreignKeysMonitor, _indicesMonitor);
        final TableInfo _existingMonitor = TableInfo.read(db, "Monitor");
        if (!_infoMonitor.equals(_existingMonitor)) {
          return new RoomOpenHelper.ValidationResult(false, "Monitor(in.fendeza.data.database.entity.Monitor).\n"
                  + " Expected:\n" + _infoMonitor + "\n"
                  + " Found:\n" + _existingMonitor);
        }
        final HashMap<String, TableInfo.Column> _columnsPollutant = new HashMap<String, TableInfo.Column>(2);
        _columnsPollutant.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPollutant.put("display_name", new TableInfo.Column("display_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPollutant = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPollutant = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPollutant = new TableInfo("Pollutant", _columnsPollutant, _foreignKeysPollutant, _indicesPollutant);
        final TableInfo _existingPollutant = TableInfo.read(db, "Pollutant");
        if (!_infoPollutant.equals(_existingPollutant)) {
          return new RoomOpenHelper.ValidationResult(false, "Pollutant(in.fendeza.data.database.entity.Pollutant).\n"
                  + " Expected:\n" + _infoPollutant + "\n"
                  + " Found:\n" + _existingPollutant);
        }
        // device_id is primary key position 1 and not null, while created_date and battery are
        // nullable INTEGER columns.
        final HashMap<String, TableInfo.Column> _columnsRecentData = new HashMap<String, TableInfo.Column>(11);
        _columnsRecentData.put("device_id", new TableInfo.Column("device_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentData.put("created_date", new TableInfo.Column("created_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentData.put("aqi", new TableInfo.Column("aqi", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentData.put("aqi_text", new TableInfo.Column("aqi_text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentData.put("aqi_color", new TableInfo.Column("aqi_color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentData.put("health_impact", new TableInfo.Column("health_impact", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentData.put("aqi_severity", new TableInfo.Column("aqi_severity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentData.put("battery", new TableInfo.Column("battery", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentData.put("combined_aqi_severity", new TableInfo.Column("combined_aqi_severity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentData.put("combined_aqi_color", new TableInfo.Column("combined_aqi_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentData.put("dataItemMap", new TableInfo.Column("dataItemMap", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentData = new HashSet<TableInfo.ForeignKey>(1);
        // Both actions are NO ACTION, matching the RecentData CREATE statement.
        _foreignKeysRecentData.add(new TableInfo.ForeignKey("Device", "NO ACTION", "NO ACTION", Arrays.asList("device_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesRecentData = new HashSet<TableInfo.Index>(1);
        _indicesRecentData.add(new TableInfo.Index("index_RecentData_device_id", true, Arrays.asList("device_id"), Arrays.asList("ASC")));
        final TableInfo _infoRecentData = new TableInfo("RecentData", _columnsRecentData, _foreignKeysRecentData, _indicesRecentData);
        final TableInfo _existingRecentData = TableInfo.read(db, "RecentData");
        if (!_infoRecentData.equals(_existingRecentData)) {
          return new RoomOpenHelper.ValidationResult(false, "RecentData(in.fendeza.data.database.entity.RecentData).\n"
                  + " Expected:\n" + _infoRecentData + "\n"
                  + " Found:\n" + _existingRecentData);
        }
        final HashMap<String, TableInfo.Column> _columnsDeviceReading = new HashMap<String, TableInfo.Column>(5);
        _columnsDeviceReading.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceReading.put("device_id", new TableInfo.Column("device_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // date is expected to be nullable. This is why the unique index described above lets rows
        // with a null date coexist.
        _columnsDeviceReading.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceReading.put("transferType", new TableInfo.Column("transferType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceReading.put("readingList", new TableInfo.Column("readingList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceReading = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysDeviceReading.add(new TableInfo.ForeignKey("Device", "CASCADE", "CASCADE", Arrays.asList("device_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDeviceReading = new HashSet<TableInfo.Index>(1);
        // The index columns must appear in this order, date, device_id, transferType. An index
        // over the same columns in a different order fails validation.
        _indicesDeviceReading.add(new TableInfo.Index("index_DeviceReading_date_device_id_transferType", true, Arrays.asList("date", "device_id", "transferType"), Arrays.asList("ASC", "ASC", "ASC")));
        final TableInfo _infoDeviceReading = new TableInfo("DeviceReading", _columnsDeviceReading, _foreignKeysDeviceReading, _indicesDeviceReading);
        final TableInfo _existingDeviceReading = TableInfo.read(db, "DeviceReading");
        if (!_infoDeviceReading.equals(_existingDeviceReading)) {
          return new RoomOpenHelper.ValidationResult(false, "DeviceReading(in.fendeza.data.database.entity.DeviceReading).\n"
                  + " Expected:\n" + _infoDeviceReading + "\n"
                  + " Found:\n" + _existingDeviceReading);
        }
        final HashMap<String, TableInfo.Column> _columnsStation = new HashMap<String, TableInfo.Column>(7);
        // The not-null flag is false with primary key position 1, matching the Station CREATE
        // statement that omits NOT NULL. Adding NOT NULL on only one side would break validation.
        _columnsStation.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStation.put("device_id", new TableInfo.Column("device_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStation.put("device_name", new TableInfo.Column("device_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStation.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStation.put("backdrop_image", new TableInfo.Column("backdrop_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStation.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStation.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStation = new HashSet<TableInfo.ForeignKey>(1);
        // The delete action CASCADE comes before the update action NO ACTION. That is the reverse
        // of their order in the SQL text.
        _foreignKeysStation.add(new TableInfo.ForeignKey("Device", "CASCADE", "NO ACTION", Arrays.asList("device_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesStation = new HashSet<TableInfo.Index>(1);
        _indicesStation.add(new TableInfo.Index("index_Station_device_id", true, Arrays.asList("device_id"), Arrays.asList("ASC")));
        final TableInfo _infoStation = new TableInfo("Station", _columnsStation, _foreignKeysStation, _indicesStation);
        final TableInfo _existingStation = TableInfo.read(db, "Station");
        if (!_infoStation.equals(_existingStation)) {
          return new RoomOpenHelper.ValidationResult(false, "Station(in.fendeza.data.database.entity.Station).\n"
                  + " Expected:\n" + _infoStation + "\n"
                  + " Found:\n" + _existingStation);
        }
        final HashMap<String, TableInfo.Column> _columnsSupportedPollutant = new HashMap<String, TableInfo.Column>(3);
        _columnsSupportedPollutant.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSupportedPollutant.put("device_id", new TableInfo.Column("device_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSupportedPollutant.put("pollutant_id", new TableInfo.Column("pollutant_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Two foreign keys are expected, one to Device and one to Pollutant, both with NO ACTION
        // for delete and update.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSupportedPollutant = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysSupportedPollutant.add(new TableInfo.ForeignKey("Device", "NO ACTION", "NO ACTION", Arrays.asList("device_id"), Arrays.asList("id")));
        _foreignKeysSupportedPollutant.add(new TableInfo.ForeignKey("Pollutant", "NO ACTION", "NO ACTION", Arrays.asList("pollutant_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesSupportedPollutant = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSupportedPollutant = new TableInfo("SupportedPollutant", _columnsSupportedPollutant, _foreignKeysSupportedPollutant, _indicesSupportedPollutant);
        final TableInfo _existingSupportedPollutant = TableInfo.read(db, "SupportedPollutant");
        if (!_infoSupportedPollutant.equals(_existingSupportedPollutant)) {
          return new RoomOpenHelper.ValidationResult(false, "SupportedPollutant(in.fendeza.data.database.entity.SupportedPollutant).\n"
                  + " Expected:\n" + _infoSupportedPollutant + "\n"
                  + " Found:\n" + _existingSupportedPollutant);
        }
        // User expects only its uid key column, with no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(1);
        _columnsUser.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(db, "User");
        if (!_infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "User(in.fendeza.data.database.entity.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        final HashMap<String, TableInfo.Column> _columnsUserDevice = new HashMap<String, TableInfo.Column>(3);
        // This id is nullable with key position 1, the same arrangement as Station.id.
        _columnsUserDevice.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDevice.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDevice.put("device_id", new TableInfo.Column("device_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserDevice = new HashSet<TableInfo.ForeignKey>(2);
        // The expected foreign keys carry no deferral setting. The DEFERRABLE INITIALLY DEFERRED
        // clause in the CREATE statement is therefore not part of this comparison.
        _foreignKeysUserDevice.add(new TableInfo.ForeignKey("User", "NO ACTION", "NO ACTION", Arrays.asList("uid"), Arrays.asList("uid")));
        _foreignKeysUserDevice.add(new TableInfo.ForeignKey("Device", "CASCADE", "NO ACTION", Arrays.asList("device_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesUserDevice = new HashSet<TableInfo.Index>(1);
        // The pair index is unique, with columns uid then device_id, as created above.
        _indicesUserDevice.add(new TableInfo.Index("index_UserDevice_uid_device_id", true, Arrays.asList("uid", "device_id"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoUserDevice = new TableInfo("UserDevice", _columnsUserDevice, _foreignKeysUserDevice, _indicesUserDevice);
        final TableInfo _existingUserDevice = TableInfo.read(db, "UserDevice");
        if (!_infoUserDevice.equals(_existingUserDevice)) {
          return new RoomOpenHelper.ValidationResult(false, "UserDevice(in.fendeza.data.database.entity.UserDevice).\n"
                  + " Expected:\n" + _infoUserDevice + "\n"
                  + " Found:\n" + _existingUserDevice);
        }
        // BlogComment expects seven columns, with only date nullable.
        final HashMap<String, TableInfo.Column> _columnsBlogComment = new HashMap<String, TableInfo.Column>(7);
        _columnsBlogComment.put("commentUid", new TableInfo.Column("commentUid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlogComment.put("userUid", new TableInfo.Column("userUid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlogComment.put("userImageUrl", new TableInfo.Column("userImageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlogComment.put("userTag", new TableInfo.Column("userTag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlogComment.put("comment", new TableInfo.Column("comment", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlogComment.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlogComment.put("blog", new TableInfo.Column("blog", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBlogComment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBlogComment = new HashSet<TableInfo.Index>(1);
        // false marks this index as non-unique. Making it unique on only one side would cause a
        // mismatch.
        _indicesBlogComment.add(new TableInfo.Index("index_BlogComment_commentUid_userUid_blog", false, Arrays.asList("commentUid", "userUid", "blog"), Arrays.asList("ASC", "ASC", "ASC")));
        final TableInfo _infoBlogComment = new TableInfo("BlogComment", _columnsBlogComment, _foreignKeysBlogComment, _indicesBlogComment);
        final TableInfo _existingBlogComment = TableInfo.read(db, "BlogComment");
        if (!_infoBlogComment.equals(_existingBlogComment)) {
          return new RoomOpenHelper.ValidationResult(false, "BlogComment(in.fendeza.data.database.entity.BlogComment).\n"
                  + " Expected:\n" + _infoBlogComment + "\n"
                  + " Found:\n" + _existingBlogComment);
        }
        // CityLeaderboard expects eight non-null columns, keyed by id.
        final HashMap<String, TableInfo.Column> _columnsCityLeaderboard = new HashMap<String, TableInfo.Column>(8);
        _columnsCityLeaderboard.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCityLeaderboard.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCityLeaderboard.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCityLeaderboard.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCityLeaderboard.put("aqi", new TableInfo.Column("aqi", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCityLeaderboard.put("aqiColor", new TableInfo.Column("aqiColor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCityLeaderboard.put("aqiSeverity", new TableInfo.Column("aqiSeverity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCityLeaderboard.put("isWorst", new TableInfo.Column("isWorst", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCityLeaderboard = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCityLeaderboard = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCityLeaderboard = new TableInfo("CityLeaderboard", _columnsCityLeaderboard, _foreignKeysCityLeaderboard, _indicesCityLeaderboard);
        final TableInfo _existingCityLeaderboard = TableInfo.read(db, "CityLeaderboard");
        if (!_infoCityLeaderboard.equals(_existingCityLeaderboard)) {
          return new RoomOpenHelper.ValidationResult(false, "CityLeaderboard(in.fendeza.data.database.entity.CityLeaderboard).\n"
                  + " Expected:\n" + _infoCityLeaderboard + "\n"
                  + " Found:\n" + _existingCityLeaderboard);
        }
        // The key column is stored under the plain name constraint, without backticks, because
        // TableInfo holds names rather than SQL text.
        final HashMap<String, TableInfo.Column> _columnsUserPreference = new HashMap<String, TableInfo.Column>(2);
        _columnsUserPreference.put("constraint", new TableInfo.Column("constraint", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPreference.put("aqiType", new TableInfo.Column("aqiType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserPreference = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserPreference = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserPreference = new TableInfo("UserPreference", _columnsUserPreference, _foreignKeysUserPreference, _indicesUserPreference);
        final TableInfo _existingUserPreference = TableInfo.read(db, "UserPreference");
        if (!_infoUserPreference.equals(_existingUserPreference)) {
          return new RoomOpenHelper.ValidationResult(false, "UserPreference(in.fendeza.data.database.entity.UserPreference).\n"
                  + " Expected:\n" + _infoUserPreference + "\n"
                  + " Found:\n" + _existingUserPreference);
        }
        // City expects name as its key, with not-null REAL coordinates.
        final HashMap<String, TableInfo.Column> _columnsCity = new HashMap<String, TableInfo.Column>(4);
        _columnsCity.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCity.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCity.put("lon", new TableInfo.Column("lon", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCity.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCity = new TableInfo("City", _columnsCity, _foreignKeysCity, _indicesCity);
        final TableInfo _existingCity = TableInfo.read(db, "City");
        if (!_infoCity.equals(_existingCity)) {
          return new RoomOpenHelper.ValidationResult(false, "City(in.fendeza.data.database.entity.City).\n"
                  + " Expected:\n" + _infoCity + "\n"
                  + " Found:\n" + _existingCity);
        }
        final HashMap<String, TableInfo.Column> _columnsJourney = new HashMap<String, TableInfo.Column>(4);
        _columnsJourney.put("device_id", new TableInfo.Column("device_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // start_date is both not null and primary key position 1, while device_id, name and
        // end_date are nullable.
        _columnsJourney.put("start_date", new TableInfo.Column("start_date", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJourney.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJourney.put("end_date", new TableInfo.Column("end_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysJourney = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesJourney = new HashSet<TableInfo.Index>(1);
        // The redundant unique index on start_date is expected here too, so removing it from
        // either side fails validation.
        _indicesJourney.add(new TableInfo.Index("index_Journey_start_date", true, Arrays.asList("start_date"), Arrays.asList("ASC")));
        final TableInfo _infoJourney = new TableInfo("Journey", _columnsJourney, _foreignKeysJourney, _indicesJourney);
        final TableInfo _existingJourney = TableInfo.read(db, "Journey");
        if (!_infoJourney.equals(_existingJourney)) {
          return new RoomOpenHelper.ValidationResult(false, "Journey(in.fendeza.data.database.entity.Journey).\n"
                  + " Expected:\n" + _infoJourney + "\n"
                  + " Found:\n" + _existingJourney);
        }
        // JourneyMonitorData expects 10 columns, with created_date, lat, lon and
        // journey_start_date not null.
        final HashMap<String, TableInfo.Column> _columnsJourneyMonitorData = new HashMap<String, TableInfo.Column>(10);
        _columnsJourneyMonitorData.put("device_id", new TableInfo.Column("device_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJourneyMonitorData.put("device_name", new TableInfo.Column("device_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJourneyMonitorData.put("created_date", new TableInfo.Column("created_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJourneyMonitorData.put("readings", new TableInfo.Column("readings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The key positions 1 for lat and 2 for lon express the composite primary key order (lat,
        // lon).
        _columnsJourneyMonitorData.put("lat", new TableInfo.Column("lat", "REAL", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJourneyMonitorData.put("lon", new TableInfo.Column("lon", "REAL", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJourneyMonitorData.put("journey_start_date", new TableInfo.Column("journey_start_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJourneyMonitorData.put("nearby_distance", new TableInfo.Column("nearby_distance", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJourneyMonitorData.put("nearby_device_name", new TableInfo.Column("nearby_device_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJourneyMonitorData.put("nearby_readings", new TableInfo.Column("nearby_readings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysJourneyMonitorData = new HashSet<TableInfo.ForeignKey>(1);
        // The parent is Journey.start_date, with CASCADE for both delete and update. As with
        // UserDevice, deferral is not compared.
        _foreignKeysJourneyMonitorData.add(new TableInfo.ForeignKey("Journey", "CASCADE", "CASCADE", Arrays.asList("journey_start_date"), Arrays.asList("start_date")));
        final HashSet<TableInfo.Index> _indicesJourneyMonitorData = new HashSet<TableInfo.Index>(1);
        _indicesJourneyMonitorData.add(new TableInfo.Index("index_JourneyMonitorData_created_date", true, Arrays.asList("created_date"), Arrays.asList("ASC")));
        final TableInfo _infoJourneyMonitorData = new TableInfo("JourneyMonitorData", _columnsJourneyMonitorData, _foreignKeysJourneyMonitorData, _indicesJourneyMonitorData);
        final TableInfo _existingJourneyMonitorData = TableInfo.read(db, "JourneyMonitorData");
        if (!_infoJourneyMonitorData.equals(_existingJourneyMonitorData)) {
          return new RoomOpenHelper.ValidationResult(false, "JourneyMonitorData(in.fendeza.data.database.entity.JourneyMonitorData).\n"
                  + " Expected:\n" + _infoJourneyMonitorData + "\n"
                  + " Found:\n" + _existingJourneyMonitorData);
        }
        // IndoorBuildingData expects 22 columns, with location as the only not-null column and the
        // key.
        final HashMap<String, TableInfo.Column> _columnsIndoorBuildingData = new HashMap<String, TableInfo.Column>(22);
        _columnsIndoorBuildingData.put("deviceUids", new TableInfo.Column("deviceUids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndoorBuildingData.put("location", new TableInfo.Column("location", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndoorBuildingData.put("aqiSeverity", new TableInfo.Column("aqiSeverity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndoorBuildingData.put("combined_aqi_severity", new TableInfo.Column("combined_aqi_severity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndoorBuildingData.put("aqiColor", new TableInfo.Column("aqiColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndoorBuildingData.put("combined_aqi_color", new TableInfo.Column("combined_aqi_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndoorBuildingData.put("aqiText", new TableInfo.Column("aqiText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndoorBuildingData.put("readings", new TableInfo.Column("readings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndoorBuildingData.put("deviceUid", new TableInfo.Column("deviceUid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndoorBuildingData.put("device_name", new TableInfo.Column("device_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndoorBuildingData.put("distance", new TableInfo.Column("distance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndoorBuildingData.put("last_updated", new TableInfo.Column("last_updated", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndoorBuildingData.put("created_dt", new TableInfo.Column("created_dt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndoorBuildingData.put("outdoor_type", new TableInfo.Column("outdoor_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndoorBuildingData.put("nearestStationAqiSeverity", new TableInfo.Column("nearestStationAqiSeverity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndoorBuildingData.put("nearestStationAqiColor", new TableInfo.Column("nearestStationAqiColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndoorBuildingData.put("nearestStationAqiText", new TableInfo.Column("nearestStationAqiText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndoorBuildingData.put("nearestStationCombinedAqiSeverity", new TableInfo.Column("nearestStationCombinedAqiSeverity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndoorBuildingData.put("nearestStationReadings", new TableInfo.Column("nearestStationReadings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // value is INTEGER here. Changing the entity field to a floating type would produce REAL
        // and fail this check.
        _columnsIndoorBuildingData.put("value", new TableInfo.Column("value", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndoorBuildingData.put("nearestStationLat", new TableInfo.Column("nearestStationLat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndoorBuildingData.put("nearestStationLon", new TableInfo.Column("nearestStationLon", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIndoorBuildingData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIndoorBuildingData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIndoorBuildingData = new TableInfo("IndoorBuildingData", _columnsIndoorBuildingData, _foreignKeysIndoorBuildingData, _indicesIndoorBuildingData);
        final TableInfo _existingIndoorBuildingData = TableInfo.read(db, "IndoorBuildingData");
        if (!_infoIndoorBuildingData.equals(_existingIndoorBuildingData)) {
          return new RoomOpenHelper.ValidationResult(false, "IndoorBuildingData(in.fendeza.data.database.entity.IndoorBuildingData).\n"
                  + " Expected:\n" + _infoIndoorBuildingData + "\n"
                  + " Found:\n" + _existingIndoorBuildingData);
        }
        // IndoorBuildingCard expects 35 columns, keyed by location.
        final HashMap<String, TableInfo.Column> _columnsIndoorBuildingCard = new HashMap<String, TableInfo.Column>(35);
        _columnsIndoorBuildingCard.put("deviceUids", new TableInfo.Column("deviceUids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndoorBuildingCard.put("energyUids", new TableInfo.Column("energyUids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndoorBuildingCard.put("location", new TableInfo.Column("location", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndoorBuildingCard.put("indoor_aqiSeverity", new TableInfo.Column("indoor_aqiSeverity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndoorBuildingCard.put("indoor_combined_aqi_severity", new TableInfo.Column("indoor_combined_aqi_severity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndoorBuildingCard.put("indoor_aqiColor", new TableInfo.Column("indoor_aqiColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndoorBuildingCard.put("indoor_combined_aqi_color", new TableInfo.Column("indoor_combined_aqi_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndoorBuildingCard.put("indoor_aqiText", new TableInfo.Column("indoor_aqiText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndoorBuildingCard.put("indoor_readings", new TableInfo.Column("indoor_readings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndoorBuildingCard.put("exceedingLimit1", new TableInfo.Column("exceedingLimit1", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndoorBuildingCard.put("exceedingLimit2", new TableInfo.Column("exceedingLimit2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndoorBuildingCard.put("exceedingList", new TableInfo.Column("exceedingList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndoorBuildingCard.put("exceedingLimit1Count", new TableInfo.Column("exceedingLimit1Count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndoorBuildingCard.put("exceedingLimit2Count", new TableInfo.Column("exceedingLimit2Count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndoorBuildingCard.put("isOffline", new TableInfo.Column("isOffline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndoorBuildingCard.put("offlineCount", new TableInfo.Column("offlineCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndoorBuildingCard.put("energyOfflineCount", new TableInfo.Column("energyOfflineCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndoorBuildingCard.put("outdoorCount", new TableInfo.Column("outdoorCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndoorBuildingCard.put("energyUsed", new TableInfo.Column("energyUsed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndoorBuildingCard.put("energyUnit", new TableInfo.Column("energyUnit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndoorBuildingCard.put("tag", new TableInfo.Column("tag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndoorBuildingCard.put("aqi_color", new TableInfo.Column("aqi_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndoorBuildingCard.put("aqi_severity", new TableInfo.Column("aqi_severity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndoorBuildingCard.put("aqi_text", new TableInfo.Column("aqi_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // combined_aqi_severity is expected as TEXT in this table, unlike the INTEGER column of
        // the same name in IndoorBuildingData.
        _columnsIndoorBuildingCard.put("combined_aqi_severity", new TableInfo.Column("combined_aqi_severity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndoorBuildingCard.put("created_dt", new TableInfo.Column("created_dt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndoorBuildingCard.put("deviceUid", new TableInfo.Column("deviceUid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndoorBuildingCard.put("device_name", new TableInfo.Column("device_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndoorBuildingCard.put("distance", new TableInfo.Column("distance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndoorBuildingCard.put("last_updated", new TableInfo.Column("last_updated", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndoorBuildingCard.put("lat", new TableInfo.Column("lat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndoorBuildingCard.put("lon", new TableInfo.Column("lon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndoorBuildingCard.put("outdoor_type", new TableInfo.Column("outdoor_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndoorBuildingCard.put("readings", new TableInfo.Column("readings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndoorBuildingCard.put("value", new TableInfo.Column("value", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIndoorBuildingCard = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIndoorBuildingCard = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIndoorBuildingCard = new TableInfo("IndoorBuildingCard", _columnsIndoorBuildingCard, _foreignKeysIndoorBuildingCard, _indicesIndoorBuildingCard);
        final TableInfo _existingIndoorBuildingCard = TableInfo.read(db, "IndoorBuildingCard");
        if (!_infoIndoorBuildingCard.equals(_existingIndoorBuildingCard)) {
          return new RoomOpenHelper.ValidationResult(false, "IndoorBuildingCard(in.fendeza.data.database.entity.IndoorBuildingCard).\n"
                  + " Expected:\n" + _infoIndoorBuildingCard + "\n"
                  + " Found:\n" + _existingIndoorBuildingCard);
        }
        // ProjectCardData expects 46 columns.
        final HashMap<String, TableInfo.Column> _columnsProjectCardData = new HashMap<String, TableInfo.Column>(46);
        _columnsProjectCardData.put("deviceUids", new TableInfo.Column("deviceUids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectCardData.put("energyUids", new TableInfo.Column("energyUids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectCardData.put("exlcudedDeviceUids", new TableInfo.Column("exlcudedDeviceUids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // id is not null and primary key position 1, with no autoincrement recorded, because
        // TableInfo does not track it.
        _columnsProjectCardData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectCardData.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectCardData.put("aqi", new TableInfo.Column("aqi", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectCardData.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectCardData.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectCardData.put("project_aqiSeverity", new TableInfo.Column("project_aqiSeverity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectCardData.put("project_combined_aqi_severity", new TableInfo.Column("project_combined_aqi_severity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectCardData.put("project_aqiColor", new TableInfo.Column("project_aqiColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectCardData.put("project_combined_aqi_color", new TableInfo.Column("project_combined_aqi_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectCardData.put("project_aqiText", new TableInfo.Column("project_aqiText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectCardData.put("project_readings", new TableInfo.Column("project_readings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectCardData.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectCardData.put("location", new TableInfo.Column("location", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectCardData.put("location_type", new TableInfo.Column("location_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectCardData.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectCardData.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectCardData.put("permission", new TableInfo.Column("permission", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectCardData.put("project_type", new TableInfo.Column("project_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectCardData.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectCardData.put("exceedingLimit1", new TableInfo.Column("exceedingLimit1", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectCardData.put("exceedingLimit2", new TableInfo.Column("exceedingLimit2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectCardData.put("exceedingLimit1Count", new TableInfo.Column("exceedingLimit1Count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectCardData.put("exceedingLimit2Count", new TableInfo.Column("exceedingLimit2Count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectCardData.put("offlineCount", new TableInfo.Column("offlineCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectCardData.put("outdoorCount", new TableInfo.Column("outdoorCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectCardData.put("energyOfflineCount", new TableInfo.Column("energyOfflineCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectCardData.put("energyUsed", new TableInfo.Column("energyUsed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectCardData.put("energyUnit", new TableInfo.Column("energyUnit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectCardData.put("tag", new TableInfo.Column("tag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectCardData.put("aqi_color", new TableInfo.Column("aqi_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectCardData.put("aqi_severity", new TableInfo.Column("aqi_severity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectCardData.put("aqi_text", new TableInfo.Column("aqi_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectCardData.put("combined_aqi_severity", new TableInfo.Column("combined_aqi_severity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectCardData.put("created_dt", new TableInfo.Column("created_dt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectCardData.put("deviceUid", new TableInfo.Column("deviceUid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectCardData.put("device_name", new TableInfo.Column("device_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectCardData.put("distance", new TableInfo.Column("distance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectCardData.put("last_updated", new TableInfo.Column("last_updated", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectCardData.put("lat", new TableInfo.Column("lat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectCardData.put("lon", new TableInfo.Column("lon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectCardData.put("outdoor_type", new TableInfo.Column("outdoor_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectCardData.put("readings", new TableInfo.Column("readings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectCardData.put("value", new TableInfo.Column("value", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProjectCardData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProjectCardData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProjectCardData = new TableInfo("ProjectCardData", _columnsProjectCardData, _foreignKeysProjectCardData, _indicesProjectCardData);
        final TableInfo _existingProjectCardData = TableInfo.read(db, "ProjectCardData");
        if (!_infoProjectCardData.equals(_existingProjectCardData)) {
          return new RoomOpenHelper.ValidationResult(false, "ProjectCardData(in.fendeza.data.database.entity.ProjectCardData).\n"
                  + " Expected:\n" + _infoProjectCardData + "\n"
                  + " Found:\n" + _existingProjectCardData);
        }
        // Reached only after all eighteen tables match. A successful result carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e37125ec642b8e431f5389834283a700", "a8c72a8e06c4ec2c357314fc87f3f8eb");
    // The configuration carries the context, the database name and the callback above. A null name
    // gives an in-memory database instead of a file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the configuration, so this class does not fix which SQLite
    // implementation backs the helper.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Returns a tracker that watches all eighteen tables, so observers registered on any of them are
  // notified after writes. The shadow-table and view maps are empty because no FTS tables or views
  // are declared.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Device","Monitor","Pollutant","RecentData","DeviceReading","Station","SupportedPollutant","User","UserDevice","BlogComment","CityLeaderboard","UserPreference","City","Journey","JourneyMonitorData","IndoorBuildingData","IndoorBuildingCard","ProjectCardData");
  }

  // Deletes every row from every entity table in one transaction, keeping the schema and
  // room_master_table. It then checkpoints and compacts the file.
  @Override
  public void clearAllTables() {
    // Fails immediately when called on the main thread, unless the database was configured to
    // allow main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // On API 21 and above, foreign-key checks are deferred inside the transaction. On older
    // versions, enforcement is switched off around it.
    final boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // defer_foreign_keys resets when each transaction ends, so it has to be set after the
        // transaction begins. With it, all constraint checks wait until commit, when every child
        // table is also empty.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // Deleting Device first would violate NO ACTION keys in RecentData and SupportedPollutant if
      // checked immediately. Deferral or disabled enforcement is what lets this order succeed.
      // When enforcement is on, the cascades also clear Monitor, DeviceReading, Station and
      // UserDevice before their own DELETEs run.
      _db.execSQL("DELETE FROM `Device`");
      _db.execSQL("DELETE FROM `Monitor`");
      _db.execSQL("DELETE FROM `Pollutant`");
      _db.execSQL("DELETE FROM `RecentData`");
      _db.execSQL("DELETE FROM `DeviceReading`");
      _db.execSQL("DELETE FROM `Station`");
      _db.execSQL("DELETE FROM `SupportedPollutant`");
      _db.execSQL("DELETE FROM `User`");
      _db.execSQL("DELETE FROM `UserDevice`");
      _db.execSQL("DELETE FROM `BlogComment`");
      _db.execSQL("DELETE FROM `CityLeaderboard`");
      _db.execSQL("DELETE FROM `UserPreference`");
      _db.execSQL("DELETE FROM `City`");
      _db.execSQL("DELETE FROM `Journey`");
      _db.execSQL("DELETE FROM `JourneyMonitorData`");
      _db.execSQL("DELETE FROM `IndoorBuildingData`");
      _db.execSQL("DELETE FROM `IndoorBuildingCard`");
      _db.execSQL("DELETE FROM `ProjectCardData`");
      // Marks the transaction for commit. An exception from any DELETE skips this line, so
      // endTransaction rolls everything back and no table is left half cleared.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction in the finally block so the connection is never left inside an open
      // transaction, whether the deletes succeeded or not.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        // Restores enforcement on older versions, matching the disable before the transaction,
        // even after a failure.
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // A FULL checkpoint moves write-ahead log content into the main file. The cursor is closed
      // at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. When the caller already holds an outer
      // transaction, the rows are still deleted but the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation reports needing. The base
  // class checks this map against the converters supplied when the database is built.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(RecentDataDao.class, RecentDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceDao.class, DeviceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MonitorDao.class, MonitorDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StationDao.class, StationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserDeviceDao.class, UserDeviceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceReadingDao.class, DeviceReadingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BlogCommentDao.class, BlogCommentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CityLeaderboardDao.class, CityLeaderboardDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserPreferenceDao.class, UserPreferenceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CityDao.class, CityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(JourneyDao.class, JourneyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(JourneyMonitorDataDao.class, JourneyMonitorDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(IndoorBuildingDataDao.class, IndoorBuildingDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(IndoorCardDao.class, IndoorCardDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProjectCardDao.class, ProjectCardDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set because this database declares no auto-migration spec classes.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns an empty list, so no automatic migrations come from here whatever spec instances are
  // passed in.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked lazy creation. The volatile read serves repeat calls without locking, and the
  // second null check inside the lock stops two threads that both saw null from each building an
  // instance.
  @Override
  public RecentDataDao recentDataDao() {
    // Fast path taken by every call after the first successful creation.
    if (_recentDataDao != null) {
      return _recentDataDao;
    } else {
      synchronized(this) {
        // Re-checks under the lock, because another thread may have created the DAO between the
        // first check and acquiring the lock.
        if(_recentDataDao == null) {
          _recentDataDao = new RecentDataDao_Impl(this);
        }
        return _recentDataDao;
      }
    }
  }

  // Same double-checked creation as recentDataDao, caching a DeviceDao bound to this database.
  @Override
  public DeviceDao deviceDao() {
    if (_deviceDao != null) {
      return _deviceDao;
    } else {
      synchronized(this) {
        if(_deviceDao == null) {
          _deviceDao = new DeviceDao_Impl(this);
        }
        return _deviceDao;
      }
    }
  }

  // Same lazy pattern, creating the MonitorDao once and returning the cached instance afterwards.
  @Override
  public MonitorDao monitorDao() {
    if (_monitorDao != null) {
      return _monitorDao;
    } else {
      synchronized(this) {
        if(_monitorDao == null) {
          _monitorDao = new MonitorDao_Impl(this);
        }
        return _monitorDao;
      }
    }
  }

  // Same lazy pattern for StationDao, which shares this database's helper and tracker.
  @Override
  public StationDao stationDao() {
    if (_stationDao != null) {
      return _stationDao;
    } else {
      synchronized(this) {
        if(_stationDao == null) {
          _stationDao = new StationDao_Impl(this);
        }
        return _stationDao;
      }
    }
  }

  // Same lazy pattern for UserDao.
  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  // Same lazy pattern, backing the plural-named getter with the singular _userDeviceDao field.
  @Override
  public UserDeviceDao userDevicesDao() {
    if (_userDeviceDao != null) {
      return _userDeviceDao;
    } else {
      synchronized(this) {
        if(_userDeviceDao == null) {
          _userDeviceDao = new UserDeviceDao_Impl(this);
        }
        return _userDeviceDao;
      }
    }
  }

  // Same lazy pattern for DeviceReadingDao.
  @Override
  public DeviceReadingDao deviceReadingDao() {
    if (_deviceReadingDao != null) {
      return _deviceReadingDao;
    } else {
      synchronized(this) {
        if(_deviceReadingDao == null) {
          _deviceReadingDao = new DeviceReadingDao_Impl(this);
        }
        return _deviceReadingDao;
      }
    }
  }

  // Same lazy pattern for BlogCommentDao.
  @Override
  public BlogCommentDao blogCommentDao() {
    if (_blogCommentDao != null) {
      return _blogCommentDao;
    } else {
      synchronized(this) {
        if(_blogCommentDao == null) {
          _blogCommentDao = new BlogCommentDao_Impl(this);
        }
        return _blogCommentDao;
      }
    }
  }

  // Same lazy pattern, backing the capital-B getter with the _cityLeaderboardDao field.
  @Override
  public CityLeaderboardDao cityLeaderBoardDao() {
    if (_cityLeaderboardDao != null) {
      return _cityLeaderboardDao;
    } else {
      synchronized(this) {
        if(_cityLeaderboardDao == null) {
          _cityLeaderboardDao = new CityLeaderboardDao_Impl(this);
        }
        return _cityLeaderboardDao;
      }
    }
  }

  // Same lazy pattern for UserPreferenceDao.
  @Override
  public UserPreferenceDao userPreferenceDao() {
    if (_userPreferenceDao != null) {
      return _userPreferenceDao;
    } else {
      synchronized(this) {
        if(_userPreferenceDao == null) {
          _userPreferenceDao = new UserPreferenceDao_Impl(this);
        }
        return _userPreferenceDao;
      }
    }
  }

  // Same lazy pattern for CityDao.
  @Override
  public CityDao cityDao() {
    if (_cityDao != null) {
      return _cityDao;
    } else {
      synchronized(this) {
        if(_cityDao == null) {
          _cityDao = new CityDao_Impl(this);
        }
        return _cityDao;
      }
    }
  }

  // Same lazy pattern for JourneyDao.
  @Override
  public JourneyDao journeyDao() {
    if (_journeyDao != null) {
      return _journeyDao;
    } else {
      synchronized(this) {
        if(_journeyDao == null) {
          _journeyDao = new JourneyDao_Impl(this);
        }
        return _journeyDao;
      }
    }
  }

  // Same lazy pattern for JourneyMonitorDataDao.
  @Override
  public JourneyMonitorDataDao journeyMonitorDataDao() {
    if (_journeyMonitorDataDao != null) {
      return _journeyMonitorDataDao;
    } else {
      synchronized(this) {
        if(_journeyMonitorDataDao == null) {
          _journeyMonitorDataDao = new JourneyMonitorDataDao_Impl(this);
        }
        return _journeyMonitorDataDao;
      }
    }
  }

  // Same lazy pattern for IndoorBuildingDataDao.
  @Override
  public IndoorBuildingDataDao indoorBuildingDataDao() {
    if (_indoorBuildingDataDao != null) {
      return _indoorBuildingDataDao;
    } else {
      synchronized(this) {
        if(_indoorBuildingDataDao == null) {
          _indoorBuildingDataDao = new IndoorBuildingDataDao_Impl(this);
        }
        return _indoorBuildingDataDao;
      }
    }
  }

  // Same lazy pattern for IndoorCardDao.
  @Override
  public IndoorCardDao indoorCardDao() {
    if (_indoorCardDao != null) {
      return _indoorCardDao;
    } else {
      synchronized(this) {
        if(_indoorCardDao == null) {
          _indoorCardDao = new IndoorCardDao_Impl(this);
        }
        return _indoorCardDao;
      }
    }
  }

  // Same lazy pattern for ProjectCardDao, the last of the sixteen cached DAOs.
  @Override
  public ProjectCardDao projectCardDao() {
    if (_projectCardDao != null) {
      return _projectCardDao;
    } else {
      synchronized(this) {
        if(_projectCardDao == null) {
          _projectCardDao = new ProjectCardDao_Impl(this);
        }
        return _projectCardDao;
      }
    }
  }
}
