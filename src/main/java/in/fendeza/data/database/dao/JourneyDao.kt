/*
 * Room DAO for journeys, which are told apart by the flag columns finished, deleted, nearby and
 * dockedIndoor, with startDate used to pick out a single journey for reads, updates and deletes. A
 * journey stays open while finished is 0 and is ended by setting finished to 1 with an endDate.
 */
package `in`.fendeza.data.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import `in`.fendeza.data.database.entity.Journey
import org.joda.time.DateTime

@Dao
abstract class JourneyDao : BaseDao<Journey>() {

    /**
     * The current journey is the newest one that is not deleted, not nearby and not docked
     * indoors, whether finished or not.
     */
    @Query("SELECT * FROM Journey WHERE deleted == 0 AND (nearby==0 And dockedIndoor ==0) ORDER BY startDate DESC LIMIT 1")
    abstract fun getCurrentJourneyLiveData(): LiveData<Journey>

    @Query("SELECT * FROM Journey WHERE deleted == 0 AND (nearby==0 And dockedIndoor ==0) ORDER BY startDate DESC LIMIT 1")
    abstract fun getCurrentJourney(): Journey?

    @Query("SELECT * FROM Journey WHERE deleted == 0 AND nearby == 1 ORDER BY startDate DESC LIMIT 1")
    abstract fun getNearbyCompletedJourney(): LiveData<Journey>

    /**
     * LIMIT 200 with ascending order keeps the 200 oldest rows; with 250 nearby journeys, the
     * newest 50 are left out.
     */
    @Query("SELECT * FROM Journey WHERE deleted == 0 AND nearby == 1 ORDER BY startDate ASC LIMIT 200")
    abstract fun getNearbyCompletedJourneys(): LiveData<List<Journey>>

    @Query("SELECT * FROM journey WHERE finished == 0 AND dockedIndoor == 0")
    abstract fun getUnfinishedJourneys(): MutableList<Journey>

    /**
     * Has no LIMIT; Room maps the first row, so this yields the device's newest open journey.
     */
    @Query("SELECT * FROM journey WHERE finished == 0 AND nearby == 0 AND deviceId == :deviceId ORDER BY STARTDATE DESC")
    abstract fun getTrackingJourney(deviceId: String): LiveData<Journey>

    @Query("SELECT * FROM Journey WHERE finished == 1 AND deviceId == :deviceId ORDER BY startDate ASC LIMIT 200")
    abstract fun getCompletedJourneys(deviceId: String?): LiveData<List<Journey>>

    @Query("SELECT * FROM Journey WHERE finished == 1 AND deviceId == :deviceId ORDER BY startDate DESC LIMIT 1")
    abstract fun getCompletedJourney(deviceId: String): LiveData<Journey>

    @Query("SELECT * FROM journey WHERE finished == 0 AND startDate == :startDate  ORDER BY STARTDATE DESC")
    abstract fun getTrackingJourney(startDate: DateTime): LiveData<Journey>

    /**
     * Closes every open journey of the device in one statement, giving all of them the same
     * endDate.
     */
    @Query("UPDATE Journey SET finished = 1, endDate = :endDate WHERE deviceId == :deviceId AND finished == 0")
    abstract fun endJourney(deviceId: String, endDate: DateTime)

    @Query("UPDATE Journey SET finished = 1, endDate = :endDate WHERE startDate == :startDate")
    abstract fun endJourney(startDate: DateTime, endDate: DateTime)

    @Query("DELETE FROM Journey WHERE deviceId = :deviceId")
    abstract fun delete(deviceId: String?)

    @Query("DELETE FROM Journey WHERE startDate = :startDate")
    abstract fun delete(startDate: DateTime)

    @Query("DELETE FROM Journey WHERE finished == 0")
    abstract fun deleteAllUnfinishedJourney()

    @Query("DELETE FROM Journey")
    abstract fun deleteAll()
}
