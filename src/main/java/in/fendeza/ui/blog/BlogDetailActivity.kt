package `in`.fendeza.ui.blog

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Opens the post whose link is the intent's data (article list, home, notifications, deep links):
 * the post is looked up among the cached posts, else after a fresh list from the server.
 */
class BlogDetailActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uri = intent.data
        if (uri == null) {
            finish()
            return
        }
        val viewModel = ViewModelProvider(this).get(BlogDetailViewModel::class.java)
        viewModel.loadNewBlog.observe(this) { blogPost ->
            if (blogPost == null || supportFragmentManager.findFragmentById(android.R.id.content) != null)
                return@observe
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, BlogDetailFragment.getInstance(blogPost))
                .commit()
        }
        viewModel.setOriginalUri(uri)
        if (viewModel.loadNewBlog.value == null) {
            viewModel.refreshCache()
        }
    }
}
