/*
 * Room DAO for Station rows, read as LiveData or synchronously; the joined read pairs each station
 * with its RecentData row by deviceId, so a station with no RecentData row is left out.
 */
package `in`.fendeza.data.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import `in`.fendeza.data.database.StationDataWrapper
import `in`.fendeza.data.database.entity.Station

@Dao
abstract class StationDao : BaseDao<Station>() {

    // Each station joined with its most recent reading.
    @Query("SELECT Station.*, RecentData.* FROM Station INNER JOIN RecentData ON Station.deviceId = RecentData.deviceId")
    abstract fun getAllStationsWithData(): LiveData<MutableList<StationDataWrapper>>

    /**
     * Runs on the calling thread, unlike the LiveData variant below, so it must not be called from
     * the main thread unless the database allows that.
     */
    @Query("SELECT * FROM Station")
    abstract fun getAllStationSync(): MutableList<Station>

    @Query("SELECT * FROM Station")
    abstract fun getAllStations(): LiveData<MutableList<Station>>

    @Query("SELECT * FROM Station WHERE deviceId IN (:deviceId)")
    abstract fun getStationById(deviceId: List<String>): MutableList<Station>

    /**
     * Binds the one id into the IN list, so it deletes only the rows for that single device.
     */
    @Query("DELETE FROM Station WHERE deviceId IN (:deviceId)")
    abstract fun delete(deviceId: String)
}
