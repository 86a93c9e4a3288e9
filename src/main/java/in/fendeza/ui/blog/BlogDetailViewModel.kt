/*
 * Keeps a cached set of blog posts and a map of share counts keyed by URL, restoring both from
 * stored JSON preferences at construction. The post matching a given URI is published through
 * loadNewBlog. setOriginalUri records the URI and looks it up in the cache at once. refreshCache
 * then fetches the full list, replaces the cache and, if nothing was matched yet, retries the
 * lookup against that same recorded URI, so setOriginalUri must run before a refresh response
 * arrives. Each share-count change is written back to preferences.
 */
package `in`.fendeza.ui.blog

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import `in`.fendeza.api.FendezaAuthApi
import `in`.fendeza.api.model.BlogPost
import `in`.fendeza.api.model.ShareCountResponse
import `in`.fendeza.app.PreferencesManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BlogDetailViewModel : ViewModel() {

    /**
     * Posts that are equal as BlogPost values are stored once, and lookups scan them in insertion
     * order.
     */
    private val blogPosts = mutableSetOf<BlogPost>()
    private lateinit var initUri: Uri
    /**
     * Held so onCleared can cancel a list request that is still pending.
     */
    private var loadCall: Call<List<BlogPost>>? = null

    val loadNewBlog = MutableLiveData<BlogPost>()

    /**
     * Guards refreshCache so a second request is not started while one is pending.
     */
    private val loadingBlogs = MutableLiveData<Boolean>()
    private val loadError = MutableLiveData<Boolean>()
    val shareCounts = MutableLiveData<HashMap<String, Int>>()

    init {
        val type = object : TypeToken<List<BlogPost>>() {}.type
        val saved = PreferencesManager.getString("pref_blog_posts_key", null)
        // If nothing is stored, or the JSON parses to null, the set stays empty until a refresh
        // succeeds.
        saved?.let { stringBlogs ->
            Gson().fromJson<List<BlogPost>>(stringBlogs, type)?.let { blogs ->
                blogPosts.clear()
                blogPosts.addAll(blogs)
            }

        }

        val shareType = object : TypeToken<HashMap<String, Int>>() {}.type
        val shareSaved = PreferencesManager.getString("pref_blog_share_count", null)
        shareSaved?.let { shareData ->
            Gson().fromJson<HashMap<String, Int>>(shareData, shareType)?.let {
                shareCounts.value = it
            }
        }
    }

    /**
     * Matches on path only, so scheme, host and query are ignored, and a post's link and
     * mobileLink are both tried. For example, a URL with path /blog/x plus a query string matches
     * a post whose mobileLink has path /blog/x on another host. The first match wins, and the
     * result is null when no post matches.
     */
    private fun getBlogPostByUri(uri: Uri): BlogPost? {
        val uriPath = uri.path
        return blogPosts.find {
            Uri.parse(it.link).path == uriPath || Uri.parse(it.mobileLink).path == uriPath
        }
    }

    fun isBlogLink(url: String): Boolean {
        val uri = Uri.parse(url)
        return getBlogPostByUri(uri) != null
    }

    fun makeBlogShareCountCall(blogUrl: String) {
        // A URL with no path returns before any request; the count is later stored under the full
        // blogUrl, not the path.
        val blogPath = Uri.parse(blogUrl).path ?: return
        val shareCountCall = FendezaAuthApi.getInstance().getService().getBlogShareCount(blogPath)
        shareCountCall.enqueue(object : Callback<ShareCountResponse?> {
            override fun onResponse(
                call: Call<ShareCountResponse?>,
                response: Response<ShareCountResponse?>
            ) {
                val data = response.body() ?: return
                // Only status 1 is stored; other statuses and failures leave any earlier count
                // unchanged.
                if (data.status == 1) {
                    val mapStore = shareCounts.value ?: hashMapOf<String, Int>()
                    mapStore[blogUrl] = data.count
                    shareCounts.value = mapStore
                    PreferencesManager.putObject("pref_blog_share_count", mapStore)
                }
            }

            override fun onFailure(call: Call<ShareCountResponse?>, t: Throwable) {
            }
        })
    }

    fun refreshCache() {
        if (loadingBlogs.value == true) {
            return
        }

        // Set before enqueue so a call made while this request is pending returns at the guard
        // above.
        loadingBlogs.value = true

        loadCall = FendezaAuthApi.getInstance().getService().listBlogPosts()
        loadCall?.enqueue(object : Callback<List<BlogPost>> {
            override fun onResponse(call: Call<List<BlogPost>>, response: Response<List<BlogPost>>) {
                val body = response.body()

                if (body == null) {
                    loadError.value = true
                    loadingBlogs.value = false
                    return
                }

                // The cache is replaced only when a body arrives; a failed request keeps the old
                // cache.
                blogPosts.clear()
                blogPosts.addAll(body.toSet())
                PreferencesManager.putObject("pref_blog_posts_key", blogPosts)
                loadingBlogs.value = false
                // A post already matched from the cache is not overwritten. initUri is lateinit,
                // so setOriginalUri must have run by now.
                if (loadNewBlog.value == null) {
                    loadNewBlog.value = getBlogPostByUri(initUri)
                }
            }

            override fun onFailure(call: Call<List<BlogPost>>, t: Throwable) {
                // A cancel from onCleared ends here without touching any LiveData.
                if (call.isCanceled) {
                    return
                }
                // An error is flagged only when there are no cached posts to fall back on.
                if (blogPosts.isEmpty()) {
                    loadError.value = true
                }
                loadingBlogs.value = false
            }
        })
    }

    fun setOriginalUri(blogPostUri: Uri) {
        initUri = blogPostUri
        loadNewBlog.value = getBlogPostByUri(blogPostUri)
    }

    fun incrementShareCount(link: String) {
        val mapStore = shareCounts.value ?: hashMapOf<String, Int>()
        // Only links already in the map are counted, so an unknown link returns unchanged; a count
        // of 4 becomes 5. postValue delivers the update to observers asynchronously.
        mapStore[link] = (mapStore[link] ?: return) + 1
        shareCounts.postValue(mapStore)
        PreferencesManager.putObject("pref_blog_share_count", mapStore)
    }

    override fun onCleared() {
        loadCall?.cancel()
        super.onCleared()
    }
}
