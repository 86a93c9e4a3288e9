/*
 * Room queries over the UserDevice table filtered by user_id, giving an observable list of a
 * user's devices or one device looked up by its id.
 */
package `in`.fendeza.data.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import `in`.fendeza.data.database.entity.UserDevice

@Dao
abstract class UserDeviceDao : BaseDao<UserDevice>() {
    /**
     * Sorted by device_id descending; Room re-runs the query and emits a new list whenever the
     * table changes.
     */
    @Query("SELECT * FROM ${UserDevice.TABLE_NAME} WHERE user_id = :uid ORDER BY device_id DESC")
    abstract fun getUsersDevices(uid: String): LiveData<List<UserDevice>>

    /**
     * Matches on both user and device id and blocks the calling thread until the row is read.
     */
    @Query("SELECT * FROM ${UserDevice.TABLE_NAME} WHERE user_id = :uid AND device_id = :deviceId")
    abstract fun getUserDevice(uid: String, deviceId: String): UserDevice
}
