/*
 * Room DAO for hourly device readings that reads or deletes rows by device and by time window; one
 * read returns LiveData that updates as rows change.
 */
package `in`.fendeza.data.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import `in`.fendeza.data.database.entity.DeviceHourlyReading
import org.joda.time.DateTime

@Dao
abstract class DeviceHourlyReadingDao : BaseDao<DeviceHourlyReading>() {

    /**
     * LIMIT 1 applies after rows from all listed devices are merged, so this returns at most one
     * row: the reading with the latest startDate across every id in the list.
     */
    @Query("SELECT * FROM DeviceHourlyReading WHERE deviceId IN (:ids) ORDER BY startDate DESC LIMIT 1")
    abstract fun recentDates(ids: List<String>): List<DeviceHourlyReading>

    @Query("DELETE FROM DeviceHourlyReading WHERE deviceId = :deviceId")
    abstract fun deleteData(deviceId: String)

    /**
     * Both bounds are exclusive and both test startDate, whereas the windowed getLiveAqiData below
     * tests endDate against the upper bound.
     */
    @Query("DELETE FROM DeviceHourlyReading WHERE deviceId = :deviceId AND startDate > :startDate AND startDate < :endDate")
    abstract fun deleteData(deviceId: String, startDate: DateTime, endDate: DateTime)

    @Query("DELETE FROM DeviceHourlyReading")
    abstract fun deleteAll()

    @Query("SELECT * FROM DeviceHourlyReading WHERE deviceId = :deviceId AND startDate > :startDate AND endDate < :endDate")
    abstract fun getLiveAqiData(deviceId: String, startDate: DateTime, endDate: DateTime): List<DeviceHourlyReading>

    @Query("SELECT * FROM DeviceHourlyReading WHERE deviceId = :deviceId AND startDate > :startDate")
    abstract fun getLiveAqiData(deviceId: String, startDate: DateTime): LiveData<List<DeviceHourlyReading>>
}
