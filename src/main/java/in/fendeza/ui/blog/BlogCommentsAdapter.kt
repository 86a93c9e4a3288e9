/*
 * Binds post comments to list rows and reports size changes and row actions to one listener.
 * swapData replaces the whole list and then tells the listener the new count. onBindViewHolder
 * fills each row and shows edit and delete only when the signed-in Firebase user's uid matches the
 * comment's. The listener must be set before the first swap, or that size report and any later
 * clicks reach no one.
 */
package `in`.fendeza.ui.blog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import `in`.fendeza.R
import `in`.fendeza.data.database.entity.BlogComment
import `in`.fendeza.utils.timeAgo

/**
 * Comments of a post, newest first as given. Only the author of a comment gets its edit and delete
 * actions.
 */
class BlogCommentsAdapter : RecyclerView.Adapter<BlogCommentsAdapter.CommentHolder>() {

    /**
     * The adapter keeps its own list: swapData copies entries in, so later changes to the caller's
     * list show only after the next swap.
     */
    private val comments = ArrayList<BlogComment>()
    private var adapterInterface: BlogCommentsAdapterInterface? = null

    fun setAdapterInterface(adapterInterface: BlogCommentsAdapterInterface) {
        this.adapterInterface = adapterInterface
    }

    fun swapData(newComments: ArrayList<BlogComment>) {
        comments.clear()
        comments.addAll(newComments)
        notifyDataSetChanged()
        // Reported after the rebind request, with the count just copied in; an empty list reports
        // 0.
        adapterInterface?.onSizeChanged(comments.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentHolder =
        CommentHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_blog_comment, parent, false))

    override fun getItemCount(): Int = comments.size

    override fun onBindViewHolder(holder: CommentHolder, position: Int) {
        val comment = comments[position]
        holder.userTag.text = comment.userTag
        holder.comment.text = comment.comment
        // A missing date shows as empty text, so a recycled row does not keep its old date.
        holder.date.text = comment.date?.let { timeAgo(it.toDate()) } ?: ""
        // Checked on every bind, so a row rebound after sign-in or sign-out follows the current
        // user; with no user there are no actions.
        val canModify = isAuthor(comment, FirebaseAuth.getInstance().currentUser?.uid)
        holder.edit.visibility = if (canModify) View.VISIBLE else View.GONE
        holder.delete.visibility = if (canModify) View.VISIBLE else View.GONE
        // Listeners are set again on every bind, so a recycled row acts on the comment it now
        // shows.
        holder.edit.setOnClickListener { adapterInterface?.onEdit(comment) }
        holder.delete.setOnClickListener { adapterInterface?.delete(comment) }
    }

    class CommentHolder(view: View) : RecyclerView.ViewHolder(view) {
        val userTag: TextView = view.findViewById(R.id.tv_comment_user)
        val comment: TextView = view.findViewById(R.id.tv_comment_text)
        val date: TextView = view.findViewById(R.id.tv_comment_date)
        val edit: TextView = view.findViewById(R.id.tv_comment_edit)
        val delete: TextView = view.findViewById(R.id.tv_comment_delete)
    }

    interface BlogCommentsAdapterInterface {
        fun onSizeChanged(size: Int)
        fun delete(blogComment: BlogComment)
        fun onEdit(blogComment: BlogComment)
    }

    /**
     * A null uid matches nothing, not even a comment whose userUid is null.
     */
    companion object {
        /** A comment may be edited or deleted only by the signed-in user who wrote it. */
        fun isAuthor(comment: BlogComment, userUid: String?): Boolean =
            userUid != null && comment.userUid == userUid
    }
}
