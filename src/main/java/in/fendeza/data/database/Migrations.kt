/*
 * Upgrades the app's Room SQLite schema one version at a time, from 1 up to 10, with one Migration
 * object per step, each running raw SQL on the SupportSQLiteDatabase it is handed. The steps build
 * on each other's tables. The 5-to-6 step drops three tables created in the 4-to-5 step. The
 * 6-to-7 step rebuilds Journey and JourneyMonitorData. The 9-to-10 step adds columns to the two
 * tables from the 8-to-9 step. So a database at version 3 reaches version 10 only by running every
 * step from 3-to-4 through 9-to-10 in order, and the database itself is the only state the steps
 * share.
 */
package `in`.fendeza.data.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Holds no state of its own and serves only as a namespace whose companion object exposes the
 * migrations as constants.
 */
class Migrations {
    /**
     * Each val here is a single object created once, so the same Migration instance is handed out
     * on every access.
     */
    companion object {
        /**
         * DeviceReading already exists at version 1, so only the delete below takes effect on an
         * existing table. CREATE TABLE IF NOT EXISTS leaves a present table as it is.
         */
        val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            // Takes the database from version 1 to 2 by emptying DeviceReading and then issuing
            // its CREATE statement.
            override fun migrate(database: SupportSQLiteDatabase) {
                // Passing null for both the where clause and its arguments deletes every row of
                // DeviceReading. As a child table of Device it triggers no cascade on other
                // tables.
                database.delete("DeviceReading", null, null)
                // Any rows written after this step must supply device_id and transferType.
                // readingList falls back to the empty-string default when omitted.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS DeviceReading (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`device_id` TEXT NOT NULL, " +
                        "`date` INTEGER, " +
                        "`transferType` INTEGER NOT NULL, " +
                        "`readingList` TEXT NOT NULL DEFAULT ''," +
                        "FOREIGN KEY(`device_id`) REFERENCES `Device`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )"
                )
            }
        }
        /**
         * Takes the database from version 2 to 3 by adding BlogComment, whose rows are keyed by
         * commentUid.
         */
        val MIGRATION_2_3: Migration = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Only date may be NULL. Every other column must be given a value on insert.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS BlogComment (`commentUid` TEXT NOT NULL, " +
                        "`userUid` TEXT NOT NULL, " +
                        "`userImageUrl` TEXT NOT NULL, " +
                        "`userTag` TEXT NOT NULL, " +
                        "`comment` TEXT NOT NULL, " +
                        "`date` INTEGER, " +
                        "`blog` TEXT NOT NULL," +
                        " PRIMARY KEY(`commentUid`))"
                )
                // Without IF NOT EXISTS, this statement throws if an index with this name already
                // exists, which stops the upgrade. The index is not unique, so it does not limit
                // duplicate (commentUid, userUid, blog) triples beyond the primary key on
                // commentUid.
                database.execSQL(
                    "CREATE  INDEX `index_BlogComment_commentUid_userUid_blog` " +
                        "ON BlogComment " +
                        "(`commentUid`, `userUid`, `blog`)"
                )
            }
        }
        /**
         * Takes the database from version 3 to 4 by adding three independent tables, with no
         * foreign keys between them or to older tables.
         */
        val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // isWorst is an INTEGER column, so a true/false flag is stored as a number. The id
                // column autoincrements, so callers insert without it.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS CityLeaderboard (" +
                        "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`city` TEXT NOT NULL, " +
                        "`state` TEXT NOT NULL, " +
                        "`country` TEXT NOT NULL, " +
                        "`aqi` INTEGER NOT NULL, " +
                        "`aqiColor` TEXT NOT NULL, " +
                        "`aqiSeverity` INTEGER NOT NULL, " +
                        "`isWorst` INTEGER NOT NULL)"
                )

                // constraint is an SQL keyword, so it needs the backticks here and in any
                // hand-written query. One row is kept per constraint value.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS UserPreference (" +
                        "`constraint` TEXT NOT NULL, " +
                        "`aqiType` TEXT NOT NULL, PRIMARY KEY(`constraint`))"
                )

                // name is the whole key. Two cities with the same name but different coordinates,
                // say lat 10.0 and lat 20.0, cannot both be stored, and the second insert
                // conflicts.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS City (" +
                        "`name` TEXT NOT NULL, " +
                        "`lat` REAL NOT NULL, " +
                        "`lon` REAL NOT NULL, " +
                        "`country` TEXT NOT NULL, PRIMARY KEY(`name`))"
                )
            }
        }

        /**
         * Takes the database from version 4 to 5 by creating four tables, then adding one unique
         * index to each.
         */
        val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {

                // The foreign key is deferred, so a Journey row whose device_id has no Device row
                // is only rejected at commit. Deleting a Device removes its journeys.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS Journey (" +
                        "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`device_id` TEXT NOT NULL, " +
                        "`start_date` INTEGER NOT NULL, " +
                        "`name` TEXT, " +
                        "`end_date` INTEGER," +
                        " FOREIGN KEY(`device_id`) REFERENCES `Device`(`id`) ON UPDATE CASCADE ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED" +
                        ")"
                )

                // LocationData has no device column. Its rows are tied to nothing but time and
                // position.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS LocationData (" +
                        "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`dateTime` INTEGER NOT NULL, " +
                        "`lat` REAL NOT NULL, " +
                        "`lon` REAL NOT NULL" +
                        ")"
                )

                // readingList has no default, unlike the DeviceReading column of the same name, so
                // every insert must supply it.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS DeviceHourlyReading (" +
                        "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`device_id` TEXT NOT NULL, " +
                        "`date` INTEGER NOT NULL, " +
                        "`readingList` TEXT NOT NULL, " +
                        "FOREIGN KEY(`device_id`) REFERENCES `Device`(`id`) ON UPDATE CASCADE ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED" +
                        ")"
                )

                // LocationTrack stores only the link to a device. Together with its unique index,
                // this allows at most one track row per device.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS LocationTrack (" +
                        "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`device_id` TEXT NOT NULL, " +
                        "FOREIGN KEY(`device_id`) REFERENCES `Device`(`id`) ON UPDATE CASCADE ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED" +
                        ")"
                )
                // A second point with the same dateTime, lat and lon as an existing row is
                // rejected, while the same position at another time is allowed.
                database.execSQL(
                    "CREATE UNIQUE INDEX `index_LocationData_dateTime_lat_lon` ON " +
                        "LocationData (`dateTime`, `lat`, `lon`)"
                )
                // Allows one hourly row per device per date value. For example, device A can have
                // rows at two different dates, but not two rows at the same date.
                database.execSQL(
                    "CREATE UNIQUE INDEX `index_DeviceHourlyReading_date_device_id` ON " +
                        "DeviceHourlyReading (`date`, `device_id`)"
                )
                // This unique index is what enforces the one-track-per-device rule for
                // LocationTrack.
                database.execSQL(
                    "CREATE UNIQUE INDEX `index_LocationTrack_device_id` ON " +
                        "LocationTrack (`device_id`)"
                )
                // Allows one journey per device per start_date. Two devices may still start
                // journeys at the same start_date, until the 6-to-7 step makes start_date the sole
                // key.
                database.execSQL(
                    "CREATE UNIQUE INDEX `index_Journey_device_id_start_date` ON " +
                        "Journey (`device_id`, `start_date`)"
                )
            }
        }

        /**
         * Takes the database from version 5 to 6 by adding JourneyMonitorData, clearing all
         * journeys, and removing three tables from version 5.
         */
        val MIGRATION_5_6 = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {

                // The key is the position, not time. A second row at the same lat and lon, even
                // with a new created_date, conflicts with the first.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS JourneyMonitorData (" +
                        "`device_id` TEXT NOT NULL, " +
                        "`device_name` TEXT, " +
                        "`created_date` INTEGER NOT NULL, " +
                        "`readings` TEXT, " +
                        "`lat` REAL NOT NULL, " +
                        "`lon` REAL NOT NULL, " +
                        "`journey_start_date` INTEGER NOT NULL, " +
                        "`nearby_distance` REAL, " +
                        "`nearby_device_name` TEXT, " +
                        "`nearby_readings` TEXT, " +
                        "PRIMARY KEY(`lat`, `lon`)" +
                        ")"
                )
                // created_date must also be unique, so each row is distinct by both its position
                // and its creation time.
                database.execSQL("CREATE UNIQUE INDEX `index_JourneyMonitorData_created_date` ON JourneyMonitorData (`created_date`)")

                // delete not required data
                database.execSQL("DELETE FROM Journey")

                // delete not required tables
                database.execSQL("DROP TABLE DeviceHourlyReading")
                // Plain DROP TABLE requires the table to exist. At version 5 it does, because the
                // 4-to-5 step created it.
                database.execSQL("DROP TABLE LocationTrack")
                // Any rows in LocationData are lost with the table. Nothing here copies them
                // elsewhere.
                database.execSQL("DROP TABLE LocationData")
            }
        }

        /**
         * Takes the database from version 6 to 7 by rebuilding Journey and JourneyMonitorData,
         * because SQLite's ALTER TABLE cannot change a primary key or add a foreign key.
         */
        val MIGRATION_6_7 = object : Migration(6, 7) {
            // Builds the replacement tables, copies rows into them, drops the originals, and
            // renames the replacements to the old names. Journey is dropped while
            // JourneyMonitorDataNew is still empty, and its rows are copied only afterwards. The
            // JourneyMonitorData copy uses SELECT *, which matches columns by position, so both
            // tables must list their columns in the same order. The new foreign key names Journey,
            // so after the rename it refers to the rebuilt table. device_id loses both its NOT
            // NULL rule and its link to Device in the rebuilt tables.
            override fun migrate(database: SupportSQLiteDatabase) {

                // create new table
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS JourneyNew (" +
                        "`device_id` TEXT, " +
                        "`start_date` INTEGER NOT NULL, " +
                        "`name` TEXT, " +
                        "`end_date` INTEGER," +
                        " PRIMARY KEY(`start_date`)" +
                        ")"
                )

                // Unique on start_date alone, matching the new primary key, so only one journey
                // can exist per start_date across all devices.
                database.execSQL(
                    "CREATE UNIQUE INDEX `index_JourneyNew_start_date` ON " +
                        "JourneyNew (`start_date`)"
                )

                // create new table
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS JourneyMonitorDataNew (" +
                        "`device_id` TEXT, " +
                        "`device_name` TEXT, " +
                        "`created_date` INTEGER NOT NULL, " +
                        "`readings` TEXT, " +
                        "`lat` REAL NOT NULL, " +
                        "`lon` REAL NOT NULL, " +
                        "`journey_start_date` INTEGER NOT NULL, " +
                        "`nearby_distance` REAL, " +
                        "`nearby_device_name` TEXT, " +
                        "`nearby_readings` TEXT, " +
                        "PRIMARY KEY(`lat`, `lon`), FOREIGN KEY(`journey_start_date`) " +
                        "REFERENCES `Journey`(`start_date`) ON UPDATE CASCADE ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED" +
                        ")"
                )

                // start_date is now the only key, so two old Journey rows with the same
                // start_date, even for different devices, make the insert below fail and abort the
                // upgrade. The name column is copied, so every carried-over journey keeps its
                // name.
                database.execSQL(
                    "CREATE UNIQUE INDEX `index_JourneyMonitorDataNew_created_date` ON " +
                        "JourneyMonitorDataNew (`created_date`)"
                )

                // copy data from old table to new
                database.execSQL(
                    "INSERT INTO JourneyNew(device_id,start_date,name,end_date) " +
                        "SELECT device_id,start_date,name,end_date " +
                        "FROM Journey "
                )

                // delete old table
                database.execSQL("DROP TABLE Journey")

                // copy data from old table to new
                database.execSQL("INSERT INTO JourneyMonitorDataNew SELECT * FROM JourneyMonitorData")

                // delete old table
                database.execSQL("DROP TABLE JourneyMonitorData")

                // rename new table to old table name
                database.execSQL("ALTER TABLE JourneyNew RENAME TO Journey")

                // rename new table to old table name
                database.execSQL("ALTER TABLE JourneyMonitorDataNew RENAME TO JourneyMonitorData")
            }
        }

        /**
         * Takes the database from version 7 to 8 by adding IndoorBuildingData, which has one row
         * per location. location is its only column that may not be NULL.
         */
        val MIGRATION_7_8 = object : Migration(7, 8) {
            // Nothing is copied or removed here, so existing tables and their rows are untouched
            // by this step.
            override fun migrate(database: SupportSQLiteDatabase) {

                // create new table
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS IndoorBuildingData (" +
                        "`deviceUids` TEXT, " +
                        "`location` TEXT NOT NULL, " +
                        "`aqiSeverity` INTEGER, " +
                        "`combined_aqi_severity` INTEGER, " +
                        "`aqiColor` TEXT, " +
                        "`combined_aqi_color` TEXT, " +
                        "`aqiText` TEXT, " +
                        "`readings` TEXT, " +
                        "`deviceUid` TEXT, " +
                        "`device_name` TEXT, " +
                        "`distance` TEXT, " +
                        "`last_updated` TEXT, " +
                        "`created_dt` TEXT, " +
                        "`outdoor_type` INTEGER, " +
                        "`nearestStationAqiSeverity` INTEGER, " +
                        "`nearestStationAqiColor` TEXT, " +
                        "`nearestStationAqiText` TEXT, " +
                        "`nearestStationCombinedAqiSeverity` INTEGER, " +
                        "`nearestStationReadings` TEXT, " +
                        "`value` INTEGER, " +
                        "`nearestStationLat` REAL, " +
                        "`nearestStationLon` REAL, " +
                        "PRIMARY KEY(`location`)" +
                        ")"
                )
            }
        }

        /**
         * Takes the database from version 8 to 9 by adding IndoorBuildingCard, keyed by location,
         * and ProjectCardData, keyed by id. Neither table has foreign keys.
         */
        val MIGRATION_8_9 = object : Migration(8, 9) {
            // Many of the columns in both tables are NOT NULL without a default, such as the
            // exceedingLimit counts, offlineCount, outdoorCount and tag. An insert that omits any
            // of them fails.
            override fun migrate(database: SupportSQLiteDatabase) {

                // create new table
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS IndoorBuildingCard (" +
                        "`deviceUids` TEXT, " +
                        "`location` TEXT NOT NULL, " +
                        "`indoor_aqiSeverity` INTEGER, " +
                        "`aqi_severity` INTEGER, " +
                        "`indoor_combined_aqi_severity` INTEGER, " +
                        "`combined_aqi_severity` TEXT," +
                        "`indoor_aqiColor` TEXT, " +
                        "`indoor_combined_aqi_color` TEXT, " +
                        "`aqi_color` TEXT, " +
                        "`indoor_aqiText` TEXT, " +
                        " `aqi_text` TEXT, " +
                        "`indoor_readings` TEXT," +
                        "`exceedingLimit1` INTEGER NOT NULL," +
                        "`exceedingLimit2` INTEGER NOT NULL," +
                        "`exceedingList` TEXT," +
                        "`exceedingLimit1Count` INTEGER NOT NULL," +
                        "`exceedingLimit2Count` INTEGER NOT NULL," +
                        "`isOffline` INTEGER NOT NULL," +
                        "`offlineCount` INTEGER NOT NULL," +
                        "`outdoorCount` INTEGER NOT NULL," +
                        "`tag` TEXT NOT NULL, " +
                        "`deviceUid` TEXT, " +
                        "`device_name` TEXT, " +
                        "`distance` TEXT, " +
                        "`last_updated` TEXT, " +
                        "`created_dt` TEXT, " +
                        "`outdoor_type` INTEGER, " +
                        " `readings` TEXT, " +
                        "`lon` TEXT, " +
                        "`lat` TEXT, " +
                        "`value` REAL, " +
                        " PRIMARY KEY(`location`)" +
                        ")"
                )

                // create new table
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS ProjectCardData (" +
                        "`deviceUids` TEXT," +
                        "`name` TEXT NOT NULL, " +
                        "`permission` TEXT NOT NULL, " +
                        "`exlcudedDeviceUids` TEXT, " +
                        "`id` INTEGER NOT NULL, " +
                        "`project_aqiSeverity` INTEGER, " +
                        "`location_type` INTEGER," +
                        "`aqi_severity` INTEGER, " +
                        "`project_combined_aqi_severity` INTEGER, " +
                        "`outdoor_type` INTEGER, " +
                        "`combined_aqi_severity` TEXT," +
                        "`project_aqiColor` TEXT, " +
                        " `last_updated` TEXT, " +
                        "`device_name` TEXT," +
                        "`lat` TEXT," +
                        "`lon` TEXT," +
                        "`city` TEXT, " +
                        "`distance` TEXT, " +
                        "`project_combined_aqi_color` TEXT, " +
                        "`aqi_color` TEXT, " +
                        "`project_aqiText` TEXT, " +
                        " `aqi_text` TEXT, " +
                        "`created_dt` TEXT, " +
                        "`project_readings` TEXT," +
                        "`exceedingLimit1` INTEGER NOT NULL," +
                        "`exceedingLimit2` INTEGER NOT NULL," +
                        "`exceedingLimit1Count` INTEGER NOT NULL," +
                        "`exceedingLimit2Count` INTEGER NOT NULL," +
                        "`offlineCount` INTEGER NOT NULL," +
                        "`outdoorCount` INTEGER NOT NULL," +
                        "`tag` TEXT NOT NULL, " +
                        "`deviceUid` TEXT, " +
                        "`aqi` TEXT NOT NULL," +
                        "`country` TEXT NOT NULL, " +
                        "`address` TEXT, " +
                        "`state` TEXT NOT NULL, " +
                        "`project_type` INTEGER NOT NULL, " +
                        " `readings` TEXT, " +
                        "`longitude` REAL, " +
                        "`location` TEXT NOT NULL, " +
                        "`latitude` REAL, " +
                        "`value` REAL, " +
                        " PRIMARY KEY(`id`)" +
                        ")"
                )
            }
        }

        /**
         * Takes the database from version 9 to 10 by adding the same four energy columns to
         * ProjectCardData and IndoorBuildingCard.
         */
        val MIGRATION_9_10 = object : Migration(9, 10) {
            // SQLite's ALTER TABLE adds one column per statement, which is why each column needs
            // its own execSQL. The new columns are appended after the existing ones.
            override fun migrate(database: SupportSQLiteDatabase) {

                // add energy columns to existing tables
                database.execSQL(
                    "ALTER TABLE ProjectCardData ADD COLUMN `energyUids` TEXT"
                )

                // The column is nullable with no default, so every row already in the table reads
                // NULL here until it is rewritten.
                database.execSQL(
                    "ALTER TABLE ProjectCardData ADD COLUMN `energyUsed` TEXT"
                )

                // Running this step a second time would throw on the duplicate column name, so it
                // depends on starting from exactly version 9.
                database.execSQL(
                    "ALTER TABLE ProjectCardData ADD COLUMN `energyUnit` TEXT"
                )

                // energyOfflineCount is a nullable INTEGER, unlike the NOT NULL offlineCount.
                // Older rows carry NULL rather than zero.
                database.execSQL(
                    "ALTER TABLE ProjectCardData ADD COLUMN `energyOfflineCount` INTEGER"
                )

                // The same four columns are now repeated for IndoorBuildingCard, so both card
                // tables end up with matching energy fields.
                database.execSQL(
                    "ALTER TABLE IndoorBuildingCard ADD COLUMN `energyUids` TEXT"
                )

                // The column is nullable with no default, so existing IndoorBuildingCard rows hold
                // NULL for it after the upgrade.
                database.execSQL(
                    "ALTER TABLE IndoorBuildingCard ADD COLUMN `energyUsed` TEXT"
                )

                // The column is TEXT, as in ProjectCardData, so any unit value is stored as a
                // string.
                database.execSQL(
                    "ALTER TABLE IndoorBuildingCard ADD COLUMN `energyUnit` TEXT"
                )

                // This is the last statement of the last step, so the schema it leaves is the one
                // that version 10 readers see.
                database.execSQL(
                    "ALTER TABLE IndoorBuildingCard ADD COLUMN `energyOfflineCount` INTEGER"
                )
            }
        }
    }
}
