/*
 * Room DAO for stored Device rows, looked up, listed and deleted by deviceId.
 */
package `in`.fendeza.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import `in`.fendeza.data.database.entity.Device

@Dao
abstract class DeviceDao : BaseDao<Device>() {

    /**
     * Returns null when no device has that id.
     */
    @Query("SELECT * FROM Device WHERE deviceId == :deviceId")
    abstract fun get(deviceId: String): Device?

    @Query("SELECT deviceId FROM Device")
    abstract fun getAll(): List<String>

    @Query("DELETE FROM Device WHERE deviceId == :deviceId")
    abstract fun delete(deviceId: String)

    @Query("DELETE FROM Device")
    abstract fun deleteAll()
}
