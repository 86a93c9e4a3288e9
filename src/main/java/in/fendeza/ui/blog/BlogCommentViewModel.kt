/*
 * Holds the comment list of one post and the result holders for insert, update and delete. The
 * list follows whatever blog id was last set. Each write call hands its result holder to the
 * repository to fill. createComment reads the current id, so setBlogId must come first.
 */
package `in`.fendeza.ui.blog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import `in`.fendeza.data.FendezaRepository
import `in`.fendeza.data.database.entity.BlogComment

/**
 * Comments of one post (by its blog id) and the results of creating, editing and deleting them.
 */
class BlogCommentViewModel(private val repository: FendezaRepository) : ViewModel() {

    private val blogId = MutableLiveData<String>()

    /**
     * switchMap moves to the repository's list for each new id; nothing loads until setBlogId has
     * run.
     */
    val comments: LiveData<List<BlogComment>> = blogId.switchMap { repository.getBlogComments(it) }

    val commentInsertResult = MutableLiveData<CommentModifyResult<String>>()
    val commentUpdateResult = MutableLiveData<CommentModifyResult<BlogComment>>()
    val commentDeleteResult = MutableLiveData<CommentModifyResult<String>>()

    fun setBlogId(id: String) {
        // Equal ids are skipped, so a repeated call does not restart the query.
        if (blogId.value != id) blogId.value = id
    }

    fun createComment(comment: String) {
        // blogId.value is null if setBlogId was never called, and that null goes to the repository
        // as it is.
        repository.createComment(comment, blogId.value, commentInsertResult)
    }

    fun updateComment(blogComment: BlogComment) {
        repository.updateComment(blogComment, commentUpdateResult)
    }

    fun deleteComment(commentUid: String) {
        repository.deleteComment(commentUid, commentDeleteResult)
    }

    /**
     * After this, a null in each holder means no result is waiting.
     */
    fun resetCommentResultState() {
        commentInsertResult.value = null
        commentUpdateResult.value = null
        commentDeleteResult.value = null
    }
}
