/*
 * Room DAO for raw device readings, selected by device, time window and transfer type, with counts
 * and bulk deletes per device.
 */
package `in`.fendeza.data.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import `in`.fendeza.data.database.entity.DeviceReading
import org.joda.time.DateTime

@Dao
abstract class DeviceReadingDao : BaseDao<DeviceReading>() {

    @Query("DELETE FROM DeviceReading WHERE deviceId = :deviceId")
    abstract fun deleteAll(deviceId: String)

    /**
     * The inner query takes the newest count rows and the outer one re-sorts them oldest first;
     * with count 3 and readings at t1 to t5 it returns t3, t4, t5.
     */
    @Query("SELECT * FROM (SELECT * FROM DeviceReading WHERE deviceId = :deviceId ORDER BY createdDate DESC LIMIT :count) AS subq ORDER BY createdDate ASC")
    abstract fun getLimitedDeviceReadings(deviceId: String, count: Int): List<DeviceReading>

    @Query("SELECT * FROM DeviceReading WHERE deviceId = :deviceId AND transferType = :transferType AND createdDate > :startDate AND createdDate < :endDate ORDER BY createdDate ASC")
    abstract fun getDeviceReadings(
        deviceId: String,
        startDate: DateTime,
        endDate: DateTime,
        transferType: Int
    ): List<DeviceReading>

    @Query("SELECT * FROM DeviceReading WHERE deviceId = :deviceId ORDER BY createdDate DESC ")
    abstract fun getAllDeviceReadings(deviceId: String): List<DeviceReading>

    /**
     * Overrides the base REPLACE strategy with IGNORE, and because BaseDao.insertOrUpdate(list)
     * calls this overload, list upserts on this DAO skip rows whose update would conflict.
     */
    @Update(onConflict = OnConflictStrategy.IGNORE)
    abstract override fun update(deviceReadingList: List<DeviceReading>)

    @Delete
    abstract fun delete(deviceReadingList: List<DeviceReading>)

    @Query("SELECT COUNT(transferType) FROM DeviceReading WHERE transferType = 0 AND deviceId == :deviceId")
    abstract fun getTotalDeviceReadings(deviceId: String): LiveData<Long>
}
