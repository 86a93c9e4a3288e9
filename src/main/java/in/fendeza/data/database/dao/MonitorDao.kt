/*
 * Room DAO that fetches the Monitor rows for a list of device ids; ids with no row are simply
 * absent from the result.
 */
package `in`.fendeza.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import `in`.fendeza.data.database.entity.Monitor

@Dao
abstract class MonitorDao: BaseDao<Monitor>() {

    @Query("SELECT * FROM Monitor WHERE deviceId IN (:deviceId)")
    abstract fun getMonitorById(deviceId: List<String>): List<Monitor>
}
