/*
 * Defines the app's Room database at schema version 10, with one DAO accessor per table group and
 * helpers that link devices to the signed-in user. A single instance is built lazily and registers
 * migrations for each step from version 1 to 10, so an upgrade moves the existing data forward.
 * When the database file is first created, a callback fills it on a background executor from
 * values kept in preferences and from the device manager's known stations and devices.
 */
package `in`.fendeza.data.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import `in`.fendeza.AppExecutors
import `in`.fendeza.api.model.Cities
import `in`.fendeza.api.model.City as City2
import `in`.fendeza.api.model.projects.StationEntity
import `in`.fendeza.app.DeviceManager2
import `in`.fendeza.app.PreferencesManager
import `in`.fendeza.auth.getCurrentUserId
import `in`.fendeza.data.LOCAL_USER_ID
import `in`.fendeza.data.database.dao.BlogCommentDao
import `in`.fendeza.data.database.dao.CityDao
import `in`.fendeza.data.database.dao.CityLeaderboardDao
import `in`.fendeza.data.database.dao.DeviceDao
import `in`.fendeza.data.database.dao.DeviceReadingDao
import `in`.fendeza.data.database.dao.IndoorBuildingDataDao
import `in`.fendeza.data.database.dao.IndoorCardDao
import `in`.fendeza.data.database.dao.JourneyDao
import `in`.fendeza.data.database.dao.JourneyMonitorDataDao
import `in`.fendeza.data.database.dao.MonitorDao
import `in`.fendeza.data.database.dao.ProjectCardDao
import `in`.fendeza.data.database.dao.RecentDataDao
import `in`.fendeza.data.database.dao.StationDao
import `in`.fendeza.data.database.dao.UserDao
import `in`.fendeza.data.database.dao.UserDeviceDao
import `in`.fendeza.data.database.dao.UserPreferenceDao
import `in`.fendeza.data.database.entity.City
import `in`.fendeza.data.database.entity.BlogComment
import `in`.fendeza.data.database.entity.Device
import `in`.fendeza.data.database.entity.DeviceReading
import `in`.fendeza.data.database.entity.IndoorBuildingCard
import `in`.fendeza.data.database.entity.IndoorBuildingData
import `in`.fendeza.data.database.entity.Journey
import `in`.fendeza.data.database.entity.JourneyMonitorData
import `in`.fendeza.data.database.entity.CityLeaderboard
import `in`.fendeza.data.database.entity.Monitor
import `in`.fendeza.data.database.entity.Pollutant
import `in`.fendeza.data.database.entity.ProjectCardData
import `in`.fendeza.data.database.entity.RecentData
import `in`.fendeza.data.database.entity.Station
import `in`.fendeza.data.database.entity.SupportedPollutant
import `in`.fendeza.data.database.entity.User
import `in`.fendeza.data.database.entity.UserDevice
import `in`.fendeza.data.database.entity.UserPreference
import `in`.fendeza.utils.Utils
import `in`.fendeza.utils.provideAppExecutors
import timber.log.Timber

@Database(
    entities = [
        User::class,
        Monitor::class,
        Device::class,
        UserDevice::class,
        JourneyMonitorData::class,
        Journey::class,
        BlogComment::class,
        City::class,
        Station::class,
        IndoorBuildingCard::class,
        RecentData::class,
        DeviceReading::class,
        ProjectCardData::class,
        IndoorBuildingData::class,
        UserPreference::class,
        CityLeaderboard::class,
        Pollutant::class,
        SupportedPollutant::class
    ],
    version = 10
)
@TypeConverters(Converters::class)
abstract class FendezaDatabase : RoomDatabase() {

    abstract fun userDao(): UserDao
    abstract fun monitorDao(): MonitorDao
    abstract fun deviceDao(): DeviceDao
    abstract fun userDevicesDao(): UserDeviceDao
    abstract fun blogCommentDao(): BlogCommentDao
    abstract fun journeyDao(): JourneyDao
    abstract fun cityDao(): CityDao
    abstract fun stationDao(): StationDao
    abstract fun indoorCardDao(): IndoorCardDao
    abstract fun recentDataDao(): RecentDataDao
    abstract fun deviceReadingDao(): DeviceReadingDao
    abstract fun indoorBuildingDataDao(): IndoorBuildingDataDao
    abstract fun projectCardDao(): ProjectCardDao
    abstract fun journeyMonitorDataDao(): JourneyMonitorDataDao
    abstract fun userPreferenceDao(): UserPreferenceDao
    abstract fun cityLeaderBoardDao(): CityLeaderboardDao

    /**
     * Upserts the current user, the device and the pair linking them. It opens no transaction
     * itself, so addMonitor and the repository's journey methods call it inside runInTransaction
     * to make the three writes land together.
     */
    fun addDevice(deviceId: String) {
        val userId = getCurrentUserId()
        userDao().insertOrUpdate(User(id = userId))
        deviceDao().insertOrUpdate(Device(id = deviceId))
        userDevicesDao().insertOrUpdate(
            UserDevice(
                uid = userId,
                deviceId = deviceId
            )
        )
    }

    fun addMonitor(monitor: Monitor) {
        runInTransaction {
            // Device and user rows are written in the same transaction as the monitor, so a failed
            // monitor insert rolls them back.
            addDevice(monitor.deviceId)
            monitorDao().insertOrUpdate(monitor)
        }
    }

    companion object {

        private const val DATABASE_NAME = "fendeza"

        @Volatile
        private var INSTANCE: FendezaDatabase? = null

        fun getInstance(applicationContext: Context): FendezaDatabase {
            return getFendezaDatabase(applicationContext)
        }

        /**
         * Assigned in the also block right after the build; onCreate reads it later, when the
         * database is first opened.
         */
        private lateinit var executors: AppExecutors

        private fun getFendezaDatabase(applicationContext: Context): FendezaDatabase {
            // Double-checked locking on the volatile INSTANCE, so concurrent first calls build
            // only one database.
            return INSTANCE ?: synchronized(this) {

                INSTANCE ?: buildDatabase(applicationContext).also {
                    INSTANCE = it
                    executors = provideAppExecutors()
                }
            }
        }

        private fun buildDatabase(applicationContext: Context): FendezaDatabase {
            return Room.databaseBuilder(
                applicationContext.applicationContext, FendezaDatabase::class.java, DATABASE_NAME
            )
                .addMigrations(Migrations.MIGRATION_1_2)
                .addMigrations(Migrations.MIGRATION_2_3)
                .addMigrations(Migrations.MIGRATION_3_4)
                .addMigrations(Migrations.MIGRATION_4_5)
                .addMigrations(Migrations.MIGRATION_5_6)
                .addMigrations(Migrations.MIGRATION_6_7)
                .addMigrations(Migrations.MIGRATION_7_8)
                .addMigrations(Migrations.MIGRATION_8_9)
                .addMigrations(Migrations.MIGRATION_9_10)
                .addCallback(object : Callback() {
                    // Called only when the database file is first created, not on upgrade or a
                    // normal open; the copy from preferences is posted to the disk executor rather
                    // than run during the open.
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        super.onCreate(db)
                        executors.diskIO().execute {
                            migrateDbFromPrefs()
                        }
                    }
                })
                .build()
        }

        // Copies the data kept in preferences into the newly created database
        private fun migrateDbFromPrefs() {
            Timber.d("Loading data from prefs to db")

            val stationEntities: Map<String, StationEntity> =
                DeviceManager2.getInstance().stationEntities

            val deviceHashMap: Map<String, `in`.fendeza.api.model.Device> =
                DeviceManager2.getInstance().deviceHashMap

            // Goes through INSTANCE, so nothing is copied if it is still null when the task runs.
            INSTANCE?.apply {
                val aqiType = Utils.getPreferredAqiType()
                userPreferenceDao().insertOrUpdate(UserPreference(aqiType = aqiType))
                // Cities are kept in preferences as JSON under pref_cities_key and parsed with
                // Gson. Without a saved string nothing is inserted, and cities whose toEntity
                // returns null are skipped.
                val citiesData = PreferencesManager.getString("pref_cities_key", null)
                val citiesFromPref = citiesData?.let {
                    Gson().fromJson(it, Cities::class.java)
                }
                citiesFromPref?.let {
                    cityDao().insert(it.cities.mapNotNull { c: City2 -> c.toEntity() })
                }

                // Uses the signed-in user's id, or LOCAL_USER_ID when no one is signed in. The
                // local user is also inserted for a signed-in user, so both rows exist.
                val currentUserId = FirebaseAuth.getInstance().currentUser?.uid ?: LOCAL_USER_ID
                val user = User(id = currentUserId)
                userDao().insertOrUpdate(user)

                if (user.id != LOCAL_USER_ID) {
                    userDao().insertOrUpdate(User(id = LOCAL_USER_ID))
                }
                // The ids are the union of station and device keys, and blank ones are dropped
                // before rows are built. For example, stations {a} and devices {a, " "} give the
                // ids [a, " "], which produce one Device a, linked to the current user only. With
                // no ids, the block ends after the users are written.
                val mergedIds: List<String> = (stationEntities.keys + deviceHashMap.keys).filterNotNull()
                if (mergedIds.isEmpty())
                    return@apply


                deviceDao().insertOrUpdate(mergedIds.filter {
                    it.isNotBlank()
                }.map { Device(id = it) })

                userDevicesDao().insertOrUpdate(mergedIds.asSequence()
                    .filter { it.isNotBlank() }
                    .map { UserDevice(uid = user.id, deviceId = it) }.toList())
            }

        }

    }
}
