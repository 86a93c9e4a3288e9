/*
 * Room DAO for readings taken during journeys, selected by device and time window, by the nearby
 * flag and time window, or by the journey start time they are tagged with.
 */
package `in`.fendeza.data.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import `in`.fendeza.data.database.entity.JourneyMonitorData
import org.joda.time.DateTime

@Dao
abstract class JourneyMonitorDataDao : BaseDao<JourneyMonitorData>() {

    /**
     * Both bounds are exclusive, so a reading stamped exactly at startDate or endDate is not
     * returned, and the delete with the same window skips it too.
     */
    @Query("SELECT * FROM JourneyMonitorData WHERE deviceId = :deviceId AND dataTime > :startDate AND dataTime < :endDate ORDER BY dataTime ASC")
    abstract fun getJourneyMonitorData(
        deviceId: String,
        startDate: DateTime,
        endDate: DateTime
    ): MutableList<JourneyMonitorData>

    /**
     * Takes no device id and returns nearby rows from every device within the window.
     */
    @Query("SELECT * FROM JourneyMonitorData WHERE nearby == 1 AND dataTime > :startDate AND dataTime < :endDate ORDER BY dataTime ASC")
    abstract fun getJourneyMonitorData(
        startDate: DateTime,
        endDate: DateTime
    ): MutableList<JourneyMonitorData>

    /**
     * The only read here that returns LiveData, so it refreshes as rows for that journey are
     * added.
     */
    @Query("SELECT * FROM JourneyMonitorData WHERE journeyStartDate == :journeyStartDate ORDER BY dataTime ASC")
    abstract fun getJourneyMonitorData(journeyStartDate: DateTime): LiveData<MutableList<JourneyMonitorData>>

    @Query("DELETE FROM JourneyMonitorData WHERE deviceId = :deviceId AND dataTime > :startDate AND dataTime < :endDate")
    abstract fun deleteData(deviceId: String, startDate: DateTime, endDate: DateTime)

    @Query("DELETE FROM JourneyMonitorData WHERE deviceId = :deviceId")
    abstract fun deleteData(deviceId: String)

    @Query("DELETE FROM JourneyMonitorData WHERE journeyStartDate = :journeyStartDate")
    abstract fun deleteData(journeyStartDate: DateTime)

    @Query("DELETE FROM JourneyMonitorData")
    abstract fun deleteAll()
}
