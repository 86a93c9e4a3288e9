/*
 * Connects the UI to the local Room database, the authenticated API and the platform geocoder
 * through a single instance. The companion's getInstance creates that instance and stores the
 * database, executors and API objects the methods read. Reads return DAO LiveData directly. Writes
 * mostly go to the disk executor, and network work runs on the network executor or as enqueued
 * Retrofit calls. Comment edits reach the server first, are copied into the database only after a
 * 200, and report 200 or 500 through a MutableLiveData the caller supplies. Journey start, stop
 * and delete run inside transactions, so a journey and its readings change together.
 */
package `in`.fendeza.data

import android.app.Application
import android.database.sqlite.SQLiteException
import android.location.Address
import android.location.Geocoder
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import `in`.fendeza.AppExecutors
import `in`.fendeza.api.FendezaApi
import `in`.fendeza.api.FendezaAuthApi
import `in`.fendeza.api.model.Cities
import `in`.fendeza.api.model.City as AmmcCity
import `in`.fendeza.api.model.DataResponse
import `in`.fendeza.app.DeviceManager2
import `in`.fendeza.app.PreferencesManager
import `in`.fendeza.data.database.FendezaDatabase
import `in`.fendeza.data.database.entity.BlogComment
import `in`.fendeza.data.database.entity.City
import `in`.fendeza.data.database.entity.CityLeaderboard
import `in`.fendeza.data.database.entity.DeviceReading
import `in`.fendeza.data.database.entity.IndoorBuildingCard
import `in`.fendeza.data.database.entity.IndoorBuildingData
import `in`.fendeza.data.database.entity.Journey
import `in`.fendeza.data.database.entity.JourneyMonitorData
import `in`.fendeza.data.database.entity.Monitor
import `in`.fendeza.data.database.entity.ProjectCardData
import `in`.fendeza.data.database.entity.UserPreference
import `in`.fendeza.ui.blog.CommentModifyResult
import `in`.fendeza.utils.TimeUtils
import `in`.fendeza.utils.blockingObserve
import `in`.fendeza.utils.getCurrentLatLng
import java.io.IOException
import java.util.concurrent.CountDownLatch
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class FendezaRepository private constructor() {

    /**
     * Written only by fetchNearestCity's response callback, with the entity form of a city whose
     * name is non-empty; it keeps its last value on failure or an empty body.
     */
    val userNearestCity = MutableLiveData<City>()

    fun insertDeviceReadings(deviceReadingsList: List<DeviceReading>) {
        executors.diskIO().execute {
            // An empty list returns before the DAO is touched, so zero readings cause no write.
            if(deviceReadingsList.isEmpty())
                return@execute
            database.deviceReadingDao().insertOrUpdate(deviceReadingsList)
        }
    }

    fun addMonitor(monitor: Monitor) {
        executors.diskIO().execute {
            database.addMonitor(monitor)
        }
    }

    fun getMonitors() : LiveData<Monitor> {
        return MutableLiveData()
    }

    fun getDeviceReadingsById(deviceId: String): LiveData<Long> {
        return database.deviceReadingDao().getTotalDeviceReadings(deviceId)
    }

    /**
     * Returns the cached comments at once and refreshes them in the background. The network thread
     * fetches, and only a body with status 200 replaces this blog's rows on the disk thread, which
     * the returned LiveData then reflects. Network or parsing failures are logged and leave the
     * cache unchanged.
     */
    fun getBlogComments(blogId: String): LiveData<List<BlogComment>> {
        executors.networkIO().execute {
            try{
                val dataResponse : DataResponse<List<BlogComment>>? = FendezaAuthApi.getInstance().service.getBlogComments(blogId).execute().body()

                if(dataResponse != null && dataResponse.status == 200) {
                    executors.diskIO().execute {
                        // Deleting first makes comments removed on the server disappear locally.
                        // Each item is then stamped with the blog id and a date parsed from its
                        // creation string as UTC with the pattern yyyy-MM-dd HH:mm:ss.
                        database.blogCommentDao().deleteAll(blogId)
                        dataResponse.data.forEach {
                            it.blogId = blogId
                            it.date = TimeUtils.getBetterDateTime(it.createdDateString, "yyyy-MM-dd HH:mm:ss", DateTimeZone.UTC)
                        }
                        database.blogCommentDao().insert(dataResponse.data)
                    }
                }
            } catch (e: Exception) {
                Timber.d(e, "Couldn't get blog comments")
            }
        }

        return database.blogCommentDao().getComments(blogId)
    }

    /**
     * Runs entirely on the network thread. A missing user, token, email, blog id or response body
     * throws at a !!, and the catch below turns it into a 500 that carries the original text.
     */
    fun createComment(comment: String, blogId: String?, result: MutableLiveData<CommentModifyResult<String>>) {
        executors.networkIO().execute {
            try {
                val currentUser = FirebaseAuth.getInstance().currentUser!!
                val token = Tasks.await(currentUser.getIdToken(false)).token!!
                val name = currentUser.displayName?: currentUser.email!!.substringBefore("@")
                val userPhoto = currentUser.photoUrl?.toString()?: "NONE"


                // The uid fields start empty; the comment uid and user uid are filled in only
                // after the server answers 200.
                val userBlogComment = BlogComment("", "", userPhoto, name, comment, null, blogId!!)

                val response = FendezaAuthApi.getInstance()
                    .service.createBlogComment(userBlogComment)
                    .execute().body()!!

                if (response.status == 200) {
                    // The network thread waits on the latch until the disk write ends, so 200 is
                    // posted only once the comment is stored. countDown and await make diskError's
                    // write visible here, and a captured error is rethrown into the catch blocks
                    // below, which post 500.
                    val countDownLatch = CountDownLatch(1)
                    var diskError: Exception? = null
                    executors.diskIO().execute {
                        try {
                            userBlogComment.commentUid = response.data!!.commentUid
                            userBlogComment.userUid = currentUser.uid
                            userBlogComment.date = TimeUtils.getBetterDateTime(response.data.createdDateString, "yyyy-MM-dd HH:mm:ss", DateTimeZone.UTC)
                            database.blogCommentDao().insert(userBlogComment)
                        } catch (e: Exception) {
                            diskError = e
                        } finally {
                            countDownLatch.countDown()
                        }
                    }
                    countDownLatch.await()
                    diskError?.let { throw it }
                    result.postValue(CommentModifyResult(comment, 200))
                } else {
                    result.postValue(CommentModifyResult(comment, 500))
                }
            } catch (e: SQLiteException){
                Timber.d(e, "Failed to insert blog comment")
                result.postValue(CommentModifyResult(comment, 500))
            } catch (e: Exception) {
                result.postValue(CommentModifyResult(comment, 500))
            }
        }
    }

    fun updateComment(blogComment: BlogComment, result: MutableLiveData<CommentModifyResult<BlogComment>>) {
        executors.networkIO().execute {
            try {
                val currentUser = FirebaseAuth.getInstance().currentUser!!
                val token = Tasks.await(currentUser.getIdToken(false)).token!!

                // The server receives a copy with userUid blanked and createdDateString rebuilt
                // from the parsed date (null when date is null). The database receives the
                // unmodified blogComment.
                val updatedComment = blogComment.copy()
                updatedComment.userUid = ""
                updatedComment.createdDateString = blogComment.date?.toString("yyyy-MM-dd HH:mm:ss")

                val response = FendezaAuthApi.getInstance()
                    .service.updateBlogComment(updatedComment)
                    .execute().body()!!


                if (response.status == 200) {
                    val countDownLatch = CountDownLatch(1)
                    var diskError: Exception? = null
                    executors.diskIO().execute {
                        try {
                            database.blogCommentDao().update(blogComment)
                        } catch (e: Exception) {
                            diskError = e
                        } finally {
                            countDownLatch.countDown()
                        }
                    }
                    // Same latch pattern as createComment: the local update must finish, or its
                    // error be rethrown, before a result is posted.
                    countDownLatch.await()
                    diskError?.let { throw it }
                    result.postValue(CommentModifyResult(blogComment, 200))
                } else {
                    result.postValue(CommentModifyResult(blogComment, 500))
                }
            } catch (e: SQLiteException){
                Timber.d(e, "Failed to update blog comment")
                result.postValue(CommentModifyResult(blogComment, 500))
            } catch (e: Exception) {
                result.postValue(CommentModifyResult(blogComment, 500))
            }
        }
    }

    fun deleteComment(commentUid: String, result: MutableLiveData<CommentModifyResult<String>>) {
        executors.networkIO().execute {
            try {
                val currentUser = FirebaseAuth.getInstance().currentUser!!
                val token = Tasks.await(currentUser.getIdToken(false)).token!!

                // The request body is a comment holding only its uid; the local row is deleted
                // only after the server returns 200.
                val blogComment = BlogComment(commentUid)

                val response = FendezaAuthApi.getInstance()
                    .service.deleteBlogComment(blogComment)
                    .execute().body()!!

                if (response.status == 200) {
                    val countDownLatch = CountDownLatch(1)
                    var diskError: Exception? = null
                    executors.diskIO().execute {
                        try {
                            database.blogCommentDao().delete(commentUid)
                        } catch (e: Exception) {
                            diskError = e
                        } finally {
                            countDownLatch.countDown()
                        }
                    }
                    countDownLatch.await()
                    diskError?.let { throw it }
                    result.postValue(CommentModifyResult(commentUid, 200))
                } else {
                    result.postValue(CommentModifyResult(commentUid, 500))
                }
            } catch (e: SQLiteException){
                Timber.d(e, "Failed to update blog comment")
                result.postValue(CommentModifyResult(commentUid, 500))
            } catch (e: Exception) {
                result.postValue(CommentModifyResult(commentUid, 500))
            }
        }
    }

    fun getCityLeaderBoard(isWorst : Boolean): LiveData<List<CityLeaderboard>>{
        return database.cityLeaderBoardDao().getCityLeaderBoard(isWorst)
    }

    fun insertLeaderBoardData(data : List<CityLeaderboard>){
        executors.diskIO().execute {
            // The delete and insert share one transaction, so observers of getCityLeaderBoard are
            // not handed an empty table between them, and a failed insert rolls the delete back.
            database.runInTransaction {
                database.cityLeaderBoardDao().deleteAll()
                database.cityLeaderBoardDao().insert(data)
            }
        }
    }

    fun getUserAqiPreference(): LiveData<String> {
        return database.userPreferenceDao().getUserAqiType()
    }

    fun setUserAqiPreference(newAqi: String) {
        executors.diskIO().execute {
            database.userPreferenceDao().insertOrUpdate(UserPreference(aqiType = newAqi))
        }
    }

    /**
     * A getter, so every access asks the DAO for a fresh LiveData instead of sharing one.
     */
    val allCities: LiveData<List<City>> get() = database.cityDao().getAllCities()

    fun insertCities(cities: List<AmmcCity>) {
        executors.diskIO().execute {
            database.runInTransaction {
                database.cityDao().deleteAll()
                // Cities whose toEntity returns null are dropped by mapNotNull before the insert.
                database.cityDao().insert(cities.mapNotNull { it.toEntity() })
            }
        }
    }

    fun getCity(cityName: String): LiveData<City> {
        return database.cityDao().getCity(cityName)
    }

    /**
     * Runs on the calling thread, not the disk executor. When deviceId is set, the device and its
     * user link are written first, in the same transaction as the reading.
     */
    fun insertJourneyMonitorData(journeyMonitorData: JourneyMonitorData) {
        database.runInTransaction {
            if(journeyMonitorData.deviceId != null)
                database.addDevice(journeyMonitorData.deviceId)

            database.journeyMonitorDataDao().insert(journeyMonitorData)
        }
    }

    fun fetchCities() {
        FendezaAuthApi.getInstance().service.fetchCities().enqueue(object : Callback<Cities>{
            override fun onResponse(call: Call<Cities>, response: Response<Cities>) {
                // The elvis return skips the insert when the body is null; onFailure is empty, so
                // failed calls leave the stored cities as they were.
                insertCities(response.body()?.cities ?: return)
            }

            override fun onFailure(call: Call<Cities>, t: Throwable) {

            }
        })
    }


    /**
     * The default argument is evaluated at each call, so omitting latLng uses the current
     * location; a null location returns before any request.
     */
    fun fetchNearestCity(latLng: LatLng? = getCurrentLatLng()) {
        if(latLng == null)
            return

        FendezaAuthApi.getInstance().service.getClosestCity(latLng.latitude, latLng.longitude).enqueue(object : Callback<AmmcCity>{
            override fun onResponse(call: Call<AmmcCity>, response: Response<AmmcCity>) {
                val city = response.body() ?: return
                val cityName = city.name

                // Only a non-empty name updates the LiveData and the saved city name, latitude and
                // longitude preferences. Assigning value directly relies on Retrofit delivering
                // onResponse on the Android main thread, which is its default.
                if (!cityName.isNullOrEmpty()) {
                    userNearestCity.value = city.toEntity()
                    val lon = city.lon
                    val lat = city.lat
                    PreferencesManager.putString("selected_city", cityName)
                    PreferencesManager.putString("selected_city_lat", lat)
                    PreferencesManager.putString("selected_city_lon", lon)
                }
            }

            override fun onFailure(call: Call<AmmcCity>, t: Throwable) {

            }

        })
    }

    /**
     * For a null location the callback runs on the caller's thread; otherwise it runs on the
     * network thread. It gets the first geocoder match, or null when the list is empty or the
     * lookup throws.
     */
    fun getAddressForLocation(latLng: LatLng?, application: Application, address : (Address?) -> Unit) {
        if(latLng == null) {
            address.invoke(null)
            return
        }

        executors.networkIO().execute {
            try {
                val geocoder = Geocoder(application)
                val addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1)!!
                address(if(addresses.isNotEmpty()) addresses[0] else null)
            } catch (e: IOException) {
                address(null)
            } catch (e: Exception) {
                Timber.d(e, "Error in fetching address of location - $latLng")
                address(null)
            }
        }
    }

    fun startLocationTracking(deviceId: String?, journeyName: String?) {
        executors.diskIO().execute {
            // Any journey still running is ended at the current UTC time before the new journey is
            // inserted, all in one transaction, so the previous one is closed before the next
            // starts.
            database.runInTransaction{
                if(deviceId != null)
                    database.addDevice(deviceId)

                val previousRunningJourney = database.journeyDao().getCurrentJourney()
                if(previousRunningJourney != null) {
                    database.journeyDao().endJourney(
                        previousRunningJourney.startDate,
                        DateTime.now(DateTimeZone.UTC)
                    )
                }

                database.journeyDao().insertOrUpdate(Journey(deviceId, DateTime.now(DateTimeZone.UTC), journeyName))
            }
        }

    }

    fun stopLocationTracking(startDate: DateTime) {
        executors.diskIO().execute {
            database.runInTransaction{
                val endTime = DateTime.now(DateTimeZone.UTC)

                // A running journey with no monitor data between its start and now is deleted
                // instead of kept. Its data is searched by device when it has one, and by time
                // range alone otherwise. In every other case, including when no journey is
                // running, the journey with the given startDate is ended at now.
                val journey = database.journeyDao().getCurrentJourney()
                if(journey != null && (if (journey.deviceId != null) database.journeyMonitorDataDao()
                        .getJourneyMonitorData(journey.deviceId, journey.startDate, endTime) else database.journeyMonitorDataDao()
                        .getJourneyMonitorData(journey.startDate, endTime))
                        .isEmpty()) {

                    //Delete Journey
                    database.journeyDao().delete(journey)
                } else {
                    database.journeyDao().endJourney(startDate, endTime)
                }
            }
        }
    }

    fun updateJourney(currentJourney: Journey) {
        executors.diskIO().execute {
            database.journeyDao().update(currentJourney)
        }
    }

    val currentTrackingJourney get() = database.journeyDao().getCurrentJourneyLiveData()

    fun getJourneyMonitorData(journey: Journey?) : LiveData<out List<JourneyMonitorData>> {
        // A null journey or start date gives an empty LiveData that never emits.
        return if(journey?.startDate != null)
            database.journeyMonitorDataDao().getJourneyMonitorData(journey.startDate!!)
        else MutableLiveData()
    }

    fun getCompletedJourney(deviceId: String) = database.journeyDao().getCompletedJourney(deviceId)

    fun deleteJourney(journey: Journey) {
        executors.diskIO().execute {
            database.runInTransaction{
                val startDate = journey.startDate
                // Readings are removed only for finished journeys (non-null endDate); the journey
                // row is deleted in either case, within the same transaction.
                if(journey.endDate != null)
                    database.journeyMonitorDataDao().deleteData(startDate)

                database.journeyDao().delete(journey)
            }
        }
    }

    fun deleteDevice(deviceID: String) {
        executors.diskIO().execute {
            database.deviceDao().delete(deviceID)
        }
    }

    fun onLogout() {
        // The four deletes run one after another without a shared transaction, so a failure part
        // way keeps the earlier deletes.
        executors.diskIO().execute {
            deleteAllIndoorCard()
            deleteAllProjectCard()
            deleteAllBuildingData()
            database.deviceDao().deleteAll()
        }

    }

    fun syncDevices() {
        executors.diskIO().execute {
            // Keeps only stored devices whose ids are keys in the device manager's map: stored {a,
            // b} with connected {a} deletes b.
            val connectedDevices = DeviceManager2.getInstance().deviceHashMap.keys
            database.deviceDao().getAll().forEach {
                if(!connectedDevices.contains(it)) {
                    database.deviceDao().delete(it)
                }
            }
        }
    }

    fun deleteAllUnfinishedJourney() {
        executors.diskIO().execute {
            val unfinishedJourneys = database.journeyDao().getUnfinishedJourneys()
            // Each unfinished journey's readings are deleted by its start date before the journeys
            // themselves are removed.
            unfinishedJourneys.forEach {
                database.journeyMonitorDataDao().deleteData(it.startDate)
            }
            database.journeyDao().deleteAllUnfinishedJourney()
        }
    }

    fun getCurrentJourney() = database.journeyDao().getCurrentJourney()

    /**
     * Turns the chosen LiveData into a plain value with blockingObserve. A null deviceId picks the
     * nearby completed journey; otherwise it picks the device's completed journey.
     */
    fun getJourney(deviceId: String?) : Journey? {
        val liveData: LiveData<Journey> = if(deviceId == null) database.journeyDao().getNearbyCompletedJourney()
        else database.journeyDao().getCompletedJourney(deviceId)

        return liveData.blockingObserve()
    }

    val nearbyCompleteJourney get() = database.journeyDao().getNearbyCompletedJourney()

    /**
     * Runs on the calling thread and replaces every building row; the delete and insert are
     * separate calls, not one transaction.
     */
    fun addIndoorBuilding(indoors: ArrayList<IndoorBuildingData>) {
        database.indoorBuildingDataDao().deleteAll()
        database.indoorBuildingDataDao().insert(indoors)

    }
    fun getIndoorBuildingData() = database.indoorBuildingDataDao().getIndoorBuildingData()

    fun getSavedLocationsData() = database.indoorBuildingDataDao().getAllSavedLocationData()
    fun deleteBuildingData(buildingData: IndoorBuildingData) {
        database.indoorBuildingDataDao().delete(buildingData)
    }

    fun deleteAllBuildingData() = database.indoorBuildingDataDao().deleteAll()

    /**
     * Same replace-all pattern as addIndoorBuilding, on the calling thread and without a
     * transaction.
     */
    fun addIndoorCard(indoors: ArrayList<IndoorBuildingCard>) {
        database.indoorCardDao().deleteAll()
        database.indoorCardDao().insert(indoors)
    }

    fun getIndoorCard() = database.indoorCardDao().getIndoorCard()
    fun deleteIndoorCard(buildingData: IndoorBuildingCard) {
        database.indoorCardDao().delete(buildingData)
    }

    fun deleteAllIndoorCard() = database.indoorCardDao().deleteAll()

    /**
     * Replaces all project cards by deleting and then inserting on the calling thread.
     */
    fun addProjectCards(projects: ArrayList<ProjectCardData>) {
        database.projectCardDao().deleteAll()
        database.projectCardDao().insert(projects)
    }

    fun getProjectCard() = database.projectCardDao().getProjectCards()
    fun deleteProjectCard(project: ProjectCardData) {
        database.projectCardDao().delete(project)
    }

    fun deleteAllProjectCard() = database.projectCardDao().deleteAll()


    /**
     * Holds the single instance and the dependencies its methods read. They are set together with
     * the instance, so they are initialised for any repository obtained through getInstance.
     */
    companion object {
        // For Singleton instantiation
        @Volatile
        private var instance: FendezaRepository? = null

        private lateinit var executors : AppExecutors
        private lateinit var database : FendezaDatabase
        private lateinit var api : FendezaApi
        private lateinit var authApi : FendezaAuthApi

        private fun getRepository(database: FendezaDatabase, executors: AppExecutors, fendezaApi: FendezaApi, fendezaAuthApi: FendezaAuthApi): FendezaRepository {
            // Double-checked locking. The volatile read skips the lock once the instance exists,
            // and the second check inside synchronized stops two threads from both creating it.
            // Arguments passed after the first successful call are ignored.
            return instance
                ?: synchronized(this) {
                    instance
                        ?: FendezaRepository().also {
                            FendezaRepository.executors = executors
                            FendezaRepository.database = database
                            FendezaRepository.api = fendezaApi
                            FendezaRepository.authApi = fendezaAuthApi
                            instance =
                                it
                        }
                }
        }

        fun getInstance(database: FendezaDatabase, executors: AppExecutors, fendezaApi: FendezaApi, fendezaAuthApi: FendezaAuthApi): FendezaRepository {
            return getRepository(database,executors,fendezaApi,fendezaAuthApi)
        }
    }
}
