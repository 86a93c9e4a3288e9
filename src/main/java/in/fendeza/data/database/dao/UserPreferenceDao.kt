/*
 * Room access to stored user preferences, exposing only the aqi_type column as observable data.
 */
package `in`.fendeza.data.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import `in`.fendeza.data.database.entity.UserPreference

@Dao
abstract class UserPreferenceDao : BaseDao<UserPreference>() {

    /**
     * With no WHERE clause, Room maps only the first row's aqi_type into the LiveData.
     */
    @Query("SELECT aqi_type FROM UserPreference")
    abstract fun getUserAqiType(): LiveData<String>

}
