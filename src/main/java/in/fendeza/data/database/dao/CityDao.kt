/*
 * Room DAO for City rows that exposes the full list and a single-city lookup as LiveData, plus a
 * conflict-ignoring list insert and a full wipe.
 */
package `in`.fendeza.data.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import `in`.fendeza.data.database.entity.City

@Dao
abstract class CityDao : BaseDao<City>() {

    @Query("SELECT * FROM City")
    abstract fun getAllCities(): LiveData<List<City>>

    /**
     * Matches the name exactly; if several rows share that name, LIMIT 1 keeps only one of them.
     */
    @Query("SELECT * FROM City WHERE cityName == :cityName LIMIT 1")
    abstract fun getCity(cityName: String): LiveData<City>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract override fun insert(cityList: List<City>): List<Long>

    @Query("DELETE FROM City")
    abstract fun deleteAll()
}
