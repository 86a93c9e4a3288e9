/*
 * Room DAO for project cards, read all at once or filtered by the category column as LiveData.
 */
package `in`.fendeza.data.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import `in`.fendeza.data.database.entity.ProjectCardData

@Dao
abstract class ProjectCardDao : BaseDao<ProjectCardData>() {

    /**
     * The id argument is compared with category, not with a row id.
     */
    @Query("SELECT * FROM PROJECTCARD WHERE category == :id")
    abstract fun getProjectCardFromId(id: Int): LiveData<MutableList<ProjectCardData>>

    @Query("SELECT * FROM PROJECTCARD")
    abstract fun getProjectCards(): MutableList<ProjectCardData>

    @Query("DELETE FROM PROJECTCARD")
    abstract fun deleteAll()
}
