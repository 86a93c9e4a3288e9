/*
 * Room DAO for IndoorBuildingData rows grouped by their location column, offering the full list, a
 * per-location LiveData list and the set of stored locations.
 */
package `in`.fendeza.data.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import `in`.fendeza.data.database.entity.IndoorBuildingData

@Dao
abstract class IndoorBuildingDataDao : BaseDao<IndoorBuildingData>() {

    @Query("SELECT * FROM IndoorBuildingData")
    abstract fun getIndoorBuildingData(): List<IndoorBuildingData>

    @Query("SELECT * FROM IndoorBuildingData WHERE location =:location")
    abstract fun getIndoorBuildingDataFromLocation(location: IndoorBuildingData.Location): LiveData<List<IndoorBuildingData>>

    /**
     * DISTINCT returns each stored location once, however many rows share it.
     */
    @Query("SELECT DISTINCT location FROM IndoorBuildingData")
    abstract fun getAllSavedLocationData(): LiveData<List<IndoorBuildingData.Location>>

    @Query("DELETE FROM IndoorBuildingData")
    abstract fun deleteAll()
}
