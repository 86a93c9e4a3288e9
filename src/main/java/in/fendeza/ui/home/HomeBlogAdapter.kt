/*
 * Shows blog posts as rows with a title, a relative publish time and a rounded image loaded by
 * Glide. Tapping a row opens BlogDetailActivity with the post link as the intent data and logs an
 * analytics view event. swapData clears and refills the same mutable list given to the
 * constructor, so the caller's list changes in place before every row is rebound.
 */
package `in`.fendeza.ui.home

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

import `in`.fendeza.R
import `in`.fendeza.api.model.BlogPost
import `in`.fendeza.databinding.ItemHomeBlogBinding
import `in`.fendeza.ui.blog.BlogDetailActivity
import `in`.fendeza.utils.FirebaseAnalyticsLogger
import `in`.fendeza.utils.timeAgo

import java.text.SimpleDateFormat

class HomeBlogAdapter(private val blogPosts: MutableList<BlogPost>, private val context: Context) : RecyclerView.Adapter<HomeBlogAdapter.BlogPostViewHolder>() {
    /**
     * Parses dates written as full month name, two-digit day and four-digit year, using the
     * default locale.
     */
    private val sdf = SimpleDateFormat("MMMM dd, yyyy")
    /**
     * These options are shared by every row. They cache both source and transformed images on
     * disk, show error_grey when a load fails, and round the corners with a radius of 50 pixels.
     */
    private val requestOptions =
            RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.error_grey)
                    .transform(RoundedCorners(50))


    internal fun swapData(newData: List<BlogPost>) {
        blogPosts.clear()
        blogPosts.addAll(newData)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlogPostViewHolder {
        val binding = ItemHomeBlogBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BlogPostViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BlogPostViewHolder, position: Int) {
        holder.bind(blogPosts[position])
    }

    override fun getItemCount() = blogPosts.size

    inner class BlogPostViewHolder(val binding: ItemHomeBlogBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(blogPost: BlogPost) {
            binding.tvBlogTitle.text = blogPost.title
            try {
                // A parse failure is caught and blanks the label, and a null timeAgo result also
                // becomes empty, so a recycled row never keeps a stale time.
                binding.tvTimeAgo?.text = timeAgo(sdf.parse(blogPost.date)) ?: ""
            } catch (e: Exception) {
                binding.tvTimeAgo?.text = ""
            }
            Glide.with(context)
                    .load(blogPost.image)
                    .apply(requestOptions)
                    .into(binding.ivBlogImg)

            binding.containerPostContent.setOnClickListener {
                // Abort if view is detached.
                val position = bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                // The post is looked up by the position at click time, not the blogPost captured
                // at bind, so it follows list changes made since binding.
                val blogPost = blogPosts[bindingAdapterPosition]
                val blogIntent = Intent(context, BlogDetailActivity::class.java)
                blogIntent.data = Uri.parse(blogPost.link)
                context.startActivity(blogIntent)
                // The event is logged after the activity starts, with category "blog" and the post
                // title.
                FirebaseAnalyticsLogger.getInstance(context).logViewItem("blog", blogPost.title)
            }
        }
    }
}
