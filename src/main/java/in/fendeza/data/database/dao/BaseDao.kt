/*
 * Gives each Room DAO one set of insert, update and delete methods for its entity type, plus
 * insertOrUpdate, which first tries an insert that ignores conflicts and then updates the rows
 * that already exist. Both insertOrUpdate forms run inside one transaction, so the insert and the
 * follow-up update commit together.
 */
package `in`.fendeza.data.database.dao

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Transaction
import androidx.room.Update

abstract class BaseDao<T> {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insert(obj: T): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insert(obj: List<@JvmSuppressWildcards T>): List<Long>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insert(vararg obj: T): List<Long>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun update(obj: T)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun update(objList: List<@JvmSuppressWildcards T>)

    @Delete
    abstract fun delete(obj: T)

    // An insert that was ignored returns -1, so the row already exists and is updated instead.
    @Transaction
    open fun insertOrUpdate(obj: T) {
        val id = insert(obj)
        if (id == -1L)
            update(obj)
    }

    @Transaction
    open fun insertOrUpdate(objList: List<T>) {
        val insertResult = insert(objList)
        val updateList = ArrayList<T>()

        // Insert results line up with the input list by index, so a -1 at index 2 means objList[2]
        // hit a conflict and joins the update batch.
        for (i in insertResult.indices) {
            if (insertResult[i] == -1L)
                updateList.add(objList[i])
        }

        if (updateList.isNotEmpty())
            update(updateList)
    }
}
