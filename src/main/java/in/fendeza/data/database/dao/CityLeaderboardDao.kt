/*
 * Room DAO for CityLeaderboard rows, which hold two rankings in one table, told apart by the
 * isWorst flag.
 */
package `in`.fendeza.data.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import `in`.fendeza.data.database.entity.CityLeaderboard

@Dao
abstract class CityLeaderboardDao : BaseDao<CityLeaderboard>() {

    @Query("SELECT * FROM CityLeaderboard WHERE isWorst == :isWorst")
    abstract fun getCityLeaderBoard(isWorst: Boolean): LiveData<List<CityLeaderboard>>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract override fun insert(cityList: List<CityLeaderboard>): List<Long>

    /**
     * Clears both rankings at once, since it has no isWorst filter.
     */
    @Query("DELETE FROM CityLeaderboard")
    abstract fun deleteAll()
}
