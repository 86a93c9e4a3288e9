/*
 * Room DAO for IndoorBuildingCard rows keyed by a LocationEntity column, built like
 * IndoorBuildingDataDao: a full list, a per-location LiveData list, the distinct locations and a
 * full wipe.
 */
package `in`.fendeza.data.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import `in`.fendeza.data.database.entity.IndoorBuildingCard
import `in`.fendeza.data.database.entity.IndoorBuildingCard.LocationEntity

@Dao
abstract class IndoorCardDao : BaseDao<IndoorBuildingCard>() {

    @Query("SELECT * FROM IndoorBuildingCard")
    abstract fun getIndoorCard(): List<IndoorBuildingCard>

    /**
     * Emits a new list whenever the table changes, so observers see that location's cards as they
     * are stored.
     */
    @Query("SELECT * FROM IndoorBuildingCard WHERE location =:location")
    abstract fun getIndoorCardFromLocation(location: LocationEntity): LiveData<List<IndoorBuildingCard>>

    @Query("SELECT DISTINCT location FROM IndoorBuildingCard")
    abstract fun getAllSavedLocationData(): LiveData<List<LocationEntity>>

    @Query("DELETE FROM IndoorBuildingCard")
    abstract fun deleteAll()
}
