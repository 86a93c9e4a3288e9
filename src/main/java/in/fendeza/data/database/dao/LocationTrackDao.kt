/*
 * Room DAO for the set of device ids marked for location tracking, which answers membership as
 * LiveData and lists or removes ids.
 */
package `in`.fendeza.data.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import `in`.fendeza.data.database.entity.LocationTrack

@Dao
abstract class LocationTrackDao : BaseDao<LocationTrack?>() {

    /**
     * EXISTS yields 1 or 0, which Room reads as true or false and emits again when the table
     * changes.
     */
    @Query("SELECT EXISTS(SELECT * FROM LocationTrack WHERE deviceId == :deviceId)")
    abstract fun isTracked(deviceId: String): LiveData<Boolean>

    @Query("SELECT EXISTS(SELECT * FROM LocationTrack)")
    abstract fun hasDevicesToTrack(): LiveData<Boolean?>?

    @Query("DELETE FROM LocationTrack WHERE deviceId == :deviceId")
    abstract fun delete(deviceId: String)

    @Query("SELECT deviceId FROM LocationTrack")
    abstract fun getDevices(): MutableList<String>

    @Query("DELETE FROM LocationTrack")
    abstract fun deleteAll()

}
