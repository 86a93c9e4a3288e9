/*
 * Room DAO for blog comments that reads one blog's comments as LiveData, reads one comment by id,
 * and deletes by comment id or by blog id.
 */
package `in`.fendeza.data.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import `in`.fendeza.data.database.entity.BlogComment

@Dao
abstract class BlogCommentDao : BaseDao<BlogComment>() {

    /**
     * Oldest comment first, so newer comments come at the end of the list.
     */
    @Query("SELECT * FROM Blog_comment WHERE blog_id = :blogId ORDER BY created_at ASC")
    abstract fun getComments(blogId: String): LiveData<List<BlogComment>>

    @Query("SELECT * FROM Blog_comment WHERE id = :commentId")
    abstract fun getComment(commentId: String): BlogComment

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract override fun insert(blogCommentList: List<BlogComment>): List<Long>

    /**
     * Deletes by id alone, unlike the inherited delete(obj), which matches the entity's primary
     * key.
     */
    @Query("DELETE FROM Blog_comment WHERE id = :commentId")
    abstract fun delete(commentId: String)

    @Query("DELETE FROM Blog_comment WHERE blog_id = :blogId")
    abstract fun deleteAll(blogId: String)
}
