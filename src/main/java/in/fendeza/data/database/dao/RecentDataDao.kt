/*
 * Room DAO for RecentData rows read by device id, for many devices at once or for one device, both
 * as LiveData.
 */
package `in`.fendeza.data.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import `in`.fendeza.data.database.entity.RecentData

@Dao
abstract class RecentDataDao : BaseDao<RecentData>() {

    @Query("SELECT * FROM RecentData WHERE deviceId IN (:deviceId)")
    abstract fun getRecentDataList(deviceId: List<String>): LiveData<List<RecentData>>

    @Query("SELECT * FROM RecentData WHERE deviceId == :deviceId LIMIT 1")
    abstract fun getRecentDataById(deviceId: String): LiveData<RecentData>
}
