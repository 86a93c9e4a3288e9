/*
 * Checks that a version-1 database file, upgraded step by step through Migrations, opens under
 * Room with its rows readable through the current DAOs. openAt writes the file through the
 * framework SQLite helper with no Room involved: it creates the version-1 tables on a new file and
 * hands upgrades to a lambda that runs a chosen subset of migrations. Each test first opens at
 * version 1, inserts rows, then opens at 6 and inserts the journey rows that only exist from
 * there, and finally lets Room finish the path to the current version and validate the schema.
 */
package `in`.fendeza.data.database

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import android.content.Context
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/**
 * A database written by an older app version is upgraded by Migrations to the schema that
 * FendezaDatabase_Impl validates, and the rows it held are still there.
 */
@RunWith(AndroidJUnit4::class)
class MigrationsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * A fixed file name, so every openAt and the final Room builder in a test work on the same
     * file.
     */
    private val name = "fendeza-upgrade"
    /**
     * Every step from 1 to 10; Room picks the chain it needs from whatever version the file is at.
     */
    private val all = arrayOf(
        Migrations.MIGRATION_1_2, Migrations.MIGRATION_2_3, Migrations.MIGRATION_3_4, Migrations.MIGRATION_4_5,
        Migrations.MIGRATION_5_6, Migrations.MIGRATION_6_7, Migrations.MIGRATION_7_8, Migrations.MIGRATION_8_9,
        Migrations.MIGRATION_9_10
    )

    // The tables of the first schema, as FendezaDatabase_Impl still creates them
    private val version1 = listOf(
        "CREATE TABLE IF NOT EXISTS `Device` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `Monitor` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `device_id` TEXT NOT NULL, `device_name` TEXT, `mac_id` TEXT, `sensor_id` TEXT, `floor` TEXT, `location` TEXT, `type` INTEGER, `location_name` TEXT, `share_lock` INTEGER, `add_by_id_lock` INTEGER, FOREIGN KEY(`device_id`) REFERENCES `Device`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
        "CREATE UNIQUE INDEX IF NOT EXISTS `index_Monitor_device_id` ON `Monitor` (`device_id`)",
        "CREATE TABLE IF NOT EXISTS `Pollutant` (`id` TEXT NOT NULL, `display_name` TEXT NOT NULL, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `RecentData` (`device_id` TEXT NOT NULL, `created_date` INTEGER, `aqi` INTEGER NOT NULL, `aqi_text` TEXT NOT NULL, `aqi_color` TEXT NOT NULL, `health_impact` TEXT NOT NULL, `aqi_severity` INTEGER NOT NULL, `battery` INTEGER, `combined_aqi_severity` TEXT, `combined_aqi_color` TEXT, `dataItemMap` TEXT, PRIMARY KEY(`device_id`), FOREIGN KEY(`device_id`) REFERENCES `Device`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )",
        "CREATE UNIQUE INDEX IF NOT EXISTS `index_RecentData_device_id` ON `RecentData` (`device_id`)",
        "CREATE TABLE IF NOT EXISTS `DeviceReading` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `device_id` TEXT NOT NULL, `date` INTEGER, `transferType` INTEGER NOT NULL, `readingList` TEXT NOT NULL, FOREIGN KEY(`device_id`) REFERENCES `Device`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
        "CREATE UNIQUE INDEX IF NOT EXISTS `index_DeviceReading_date_device_id_transferType` ON `DeviceReading` (`date`, `device_id`, `transferType`)",
        "CREATE TABLE IF NOT EXISTS `Station` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `device_id` TEXT NOT NULL, `device_name` TEXT, `city` TEXT, `backdrop_image` TEXT, `source` TEXT, `location` TEXT, FOREIGN KEY(`device_id`) REFERENCES `Device`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE UNIQUE INDEX IF NOT EXISTS `index_Station_device_id` ON `Station` (`device_id`)",
        "CREATE TABLE IF NOT EXISTS `SupportedPollutant` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `device_id` TEXT NOT NULL, `pollutant_id` TEXT NOT NULL, FOREIGN KEY(`device_id`) REFERENCES `Device`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`pollutant_id`) REFERENCES `Pollutant`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )",
        "CREATE TABLE IF NOT EXISTS `User` (`uid` TEXT NOT NULL, PRIMARY KEY(`uid`))",
        "CREATE TABLE IF NOT EXISTS `UserDevice` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `uid` TEXT NOT NULL, `device_id` TEXT NOT NULL, FOREIGN KEY(`uid`) REFERENCES `User`(`uid`) ON UPDATE NO ACTION ON DELETE NO ACTION DEFERRABLE INITIALLY DEFERRED, FOREIGN KEY(`device_id`) REFERENCES `Device`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)",
        "CREATE UNIQUE INDEX IF NOT EXISTS `index_UserDevice_uid_device_id` ON `UserDevice` (`uid`, `device_id`)"
    )

    /**
     * Inline arch tasks let current() read the LiveData the DAOs return.
     */
    @Before
    fun setUp() = runArchTasksInline()

    @After
    fun tearDown() = resetArchTasks()

    /**
     * The callback's version is what the file is opened at; onCreate runs only for a new file and
     * onUpgrade only when the stored version is lower.
     */
    private fun openAt(version: Int, upgrade: (SupportSQLiteDatabase, Int) -> Unit): SupportSQLiteDatabase {
        val config = SupportSQLiteOpenHelper.Configuration.builder(context).name(name)
            .callback(object : SupportSQLiteOpenHelper.Callback(version) {
                // A new file always gets the version-1 tables whatever version is requested, so
                // each test must open at 1 first or the file would hold old tables labelled with a
                // newer version.
                override fun onCreate(db: SupportSQLiteDatabase) = version1.forEach { db.execSQL(it) }
                // Only the old version is passed on; the lambda decides which migrations bring the
                // file to the requested version.
                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = upgrade(db, oldVersion)
            }).build()
        // Asking for the writable database is what triggers onCreate or onUpgrade.
        return FrameworkSQLiteOpenHelperFactory().create(config).writableDatabase
    }

    @Test
    fun olderDatabaseIsUpgradedToTheCurrentSchemaWithItsRows() {
        val start = DateTime(1_600_000_000_000, DateTimeZone.UTC)
        // The file is new here, so onCreate builds version 1 and the upgrade lambda is never
        // called.
        openAt(1) { _, _ -> }.apply {
            // The device row goes in first because the version-1 Monitor table's device_id
            // references Device(id).
            insert("Device", SQLiteDatabase.CONFLICT_NONE, ContentValues().apply { put("id", "M1") })
            insert("Monitor", SQLiteDatabase.CONFLICT_NONE, ContentValues().apply {
                // location_name is a version-1 column; it is later read back as Monitor.string.
                put("device_id", "M1"); put("device_name", "Bedroom"); put("location_name", "Flat 4")
            })
            close()
        }
        // version 6, the last one a journey could be stored in before Journey was rebuilt
        openAt(6) { db, old -> all.filter { it.startVersion >= old && it.endVersion <= 6 }.forEach { it.migrate(db) } }.apply {
            // Journey and JourneyMonitorData are not among the version-1 tables; they exist here
            // only because the migrations made them.
            insert("Journey", SQLiteDatabase.CONFLICT_NONE, ContentValues().apply {
                // An end date 60 000 ms after the start makes this a completed journey.
                put("device_id", "M1"); put("start_date", start.millis); put("end_date", start.millis + 60_000)
            })
            insert("JourneyMonitorData", SQLiteDatabase.CONFLICT_NONE, ContentValues().apply {
                put("device_id", "M1"); put("created_date", start.millis + 1_000); put("lat", 28.6); put("lon", 77.2)
                // journey_start_date equals the journey's start millis, which is how the sample is
                // found by start date after the upgrade.
                put("journey_start_date", start.millis)
            })
            close()
        }

        // Room opens the version-6 file, runs 6_7 through 9_10 and checks the resulting tables
        // against the schema it expects, failing the open if they differ.
        val db = Room.databaseBuilder(context, FendezaDatabase::class.java, name).addMigrations(*all)
            .setQueryExecutor { it.run() }.allowMainThreadQueries().build()
        // The finally block closes the database so the file is released even when an assertion
        // fails.
        try {
            val monitor = db.monitorDao().getMonitorById(listOf("M1")).single()
            assertEquals("Bedroom", monitor.deviceName)
            // The value stored in location_name comes back through the migrated schema as
            // Monitor.string.
            assertEquals("Flat 4", monitor.string)
            val journey = db.journeyDao().getCompletedJourney("M1").current()!!
            assertEquals(start, journey.startDate)
            // The sample is found by the start DateTime, so the migrated journey_start_date kept
            // the exact millis.
            assertEquals(1, db.journeyMonitorDataDao().getJourneyMonitorData(start).current()!!.size)
            // Tables added on the way are usable
            assertNull(db.userPreferenceDao().getUserAqiType().current())
            assertEquals(0, db.projectCardDao().getProjectCards().size)
        } finally {
            db.close()
        }
    }

    /** A journey the user named keeps its name when version 7 rebuilds Journey. */
    @Test
    fun aNamedJourneyKeepsItsNameThroughTheUpgrade() {
        val start = DateTime(1_600_000_000_000, DateTimeZone.UTC)
        // Opened and closed at once only so that the file exists with the version-1 tables.
        openAt(1) { _, _ -> }.close()
        openAt(6) { db, old -> all.filter { it.startVersion >= old && it.endVersion <= 6 }.forEach { it.migrate(db) } }.apply {
            insert("Journey", SQLiteDatabase.CONFLICT_NONE, ContentValues().apply {
                // The name column is written at version 6, before the rebuild in MIGRATION_6_7.
                put("device_id", "M1"); put("start_date", start.millis); put("name", "School run"); put("end_date", start.millis + 60_000)
            })
            close()
        }

        val db = Room.databaseBuilder(context, FendezaDatabase::class.java, name).addMigrations(*all)
            .setQueryExecutor { it.run() }.allowMainThreadQueries().build()
        try {
            // The name read back after Room's upgrade shows MIGRATION_6_7 copied it into the
            // rebuilt table.
            assertEquals("School run", db.journeyDao().getCompletedJourney("M1").current()!!.name)
        } finally {
            db.close()
        }
    }
}
