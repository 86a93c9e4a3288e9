/*
 * Room DAO that reads only LocationData rows with nearby set, oldest first: within an exclusive
 * time window, after a start time as LiveData, or all of them.
 */
package `in`.fendeza.data.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import `in`.fendeza.data.database.entity.LocationData
import org.joda.time.DateTime

@Dao
abstract class LocationDataDao : BaseDao<LocationData>() {

    @Query("SELECT * FROM LocationData WHERE nearby == 1 AND createdDate > :startDate AND createdDate < :endDate ORDER BY createdDate ASC")
    abstract fun getLocationData(startDate: DateTime, endDate: DateTime): MutableList<LocationData>

    @Query("SELECT * FROM LocationData WHERE nearby == 1 AND createdDate > :startDate ORDER BY createdDate ASC")
    abstract fun getLocationData(startDate: DateTime): LiveData<MutableList<LocationData>>

    /**
     * Has no time or count limit, so it loads every nearby row into memory at once.
     */
    @Query("SELECT * FROM LocationData WHERE nearby == 1 ORDER BY createdDate ASC")
    abstract fun getLocationData(): MutableList<LocationData>
}
