package `in`.fendeza.ui.home

import android.graphics.Color
import android.graphics.Typeface
import android.location.Geocoder
import android.os.NetworkOnMainThreadException
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import `in`.fendeza.api.FendezaAuthApi
import `in`.fendeza.api.model.BlogPost
import `in`.fendeza.app.PreferencesManager
import `in`.fendeza.data.database.entity.IndoorBuildingCard
import `in`.fendeza.databinding.FragmentHomeBinding
import `in`.fendeza.ui.dashboard.DashboardActivity
import `in`.fendeza.utils.createDialog
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HomeFragment : Fragment(),
    View.OnClickListener,
    ForecastPresenter,
    StationPresenter,
    SavedStationPagerAdapter.DataInterface,
    SwipeRefreshLayout.OnRefreshListener,
    MonitorPagerAdapter.AdapterInterface {

    lateinit var binding: FragmentHomeBinding

    private val forecastProductBlogHandler = CoroutineExceptionHandler { ctx, throwable ->
        try {
            log(throwable.message ?: "Unknown exception while fetching forecast, blog, products")
        } catch (e: Exception) {
        }
    }

    internal fun showLoaderArticlesForYou() {
        binding.clArticlesForYouError?.visibility = View.VISIBLE
        binding.rvHomeBlogs?.visibility = View.GONE
        binding.grpArticlesForYouRetry?.visibility = View.GONE
        binding.progressBarArticlesForYou?.visibility = View.VISIBLE
    }

    internal fun hideLoaderArticlesForYou() {
        binding.progressBarArticlesForYou?.visibility = View.GONE
    }

    internal fun showRetryArticlesForYou() {
        binding.clArticlesForYouError?.visibility = View.VISIBLE
        binding.rvHomeBlogs?.visibility = View.GONE
        binding.grpArticlesForYouRetry?.visibility = View.VISIBLE
        binding.progressBarArticlesForYou?.visibility = View.GONE
    }

    internal fun hideRetryArticlesForYou() {
        binding.grpArticlesForYouRetry?.visibility = View.GONE
    }

    internal fun showArticlesForYouRV() {
        binding.clArticlesForYouError?.visibility = View.GONE
        binding.rvHomeBlogs?.visibility = View.VISIBLE
    }

    private suspend fun makeListProductsCall() {

        withContext(Dispatchers.IO + forecastProductBlogHandler) {
            // runCatching swallows anything thrown inside, including exceptions from the
            // Main-thread UI callbacks.
            runCatching {
                withContext(Dispatchers.Main) { startListProductsShimmer() }

                // Any exception from execute() becomes null, so network errors take the failure
                // branch instead of leaving runCatching.
                val response = try {
                    FendezaAuthApi.getInstance().service.listProducts().execute()
                } catch (e: Exception) {
                    null
                }

                // isAdded is checked after the blocking call because the fragment may have been
                // detached while it ran. return@withContext then skips every UI update below.
                if (!isAdded) return@withContext

                // A null response and a non-2xx response both count as failure.
                if (response?.isSuccessful == true) {
                    withContext(Dispatchers.Main) { forecastSuccess(response) }
                } else {
                    withContext(Dispatchers.Main) { forecastFailure() }
                }
            }
        }
    }

    fun showProgress() {
        (activity as? DashboardActivity)?.showProgress()
    }

    fun hideProgress() {
        (activity as? DashboardActivity)?.hideProgress()
    }

    private fun retryDeleteApi(deviceId: String, buildingData: IndoorBuildingCard, error_msg: String?, noInternet: Boolean = false) {
        // requireContext() would throw once detached, so return early instead.
        if (context == null) return
        requireContext().createDialog(
                if (noInternet && error_msg == null) "" else error_msg,
                "Retry",
                "Back",
                false,
                { unitsDialog, _ ->
                    unitsDialog?.dismiss()
                    // Retry repeats the same delete with the same arguments.
                    deleteMonitor(deviceId, buildingData)
                },
                { unitsDialog, _ ->
                    unitsDialog?.dismiss()
                }
        )
    }

    // INITIALISE BLOG ADAPTER
    private fun initBlogAdapter() {
        // blogPosts must already be assigned, or this read throws. The adapter gets a mutable copy
        // of the list.
        val mblogPosts = blogPosts.toMutableList()
        blogAdapter = HomeBlogAdapter(mblogPosts, requireContext())
        binding.rvHomeBlogs?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvHomeBlogs?.adapter = blogAdapter
    }

    // HOME FRAGMENT BLOG ADAPTER
    lateinit var blogAdapter: HomeBlogAdapter
    // BLOG POSTS
    private lateinit var blogPosts: List<BlogPost>

    // MAKE A CALL TO GET BLOG POSTS
    private suspend fun makeBlogPostsCall() {
        withContext(Dispatchers.IO) {
            // Show Blog Posts Shimmer
            withContext(Dispatchers.Main) { blogPostsStart(this@HomeFragment) }

            // The shimmer starts outside runCatching, so an exception there propagates to the
            // caller.
            runCatching {
                val response = try {
                    FendezaAuthApi.getInstance().service.listBlogPosts().execute()
                } catch (e: Exception) {
                    null
                }

                // Same detach check as the products call. If the fragment is gone, neither
                // callback nor the preferences write runs.
                if (!isAdded) return@withContext

                if (response?.isSuccessful == true) {
                    withContext(Dispatchers.Main) { blogPostsSuccess(this@HomeFragment, response) }
                    // STORE IN SHARED PREFERENCES
                    PreferencesManager.putObject("pref_blog_posts_key", blogPosts)
                } else {
                    withContext(Dispatchers.Main) { blogPostsFailure(this@HomeFragment) }
                }
            }
        }
    }

    internal fun log(log: String) {
    }

    @Suppress("DEPRECATED", "DEPRECATION")
    fun getLocationName(latitude: Double, longitude: Double): String {
        // Returned unchanged when no result has a locality or the lookup throws IOException or
        // NetworkOnMainThreadException.
        var myAdress = "Not Found"
        val geoCoder = Geocoder(requireContext(), Locale.getDefault())
        try {
            // Asks for up to 10 results. The loop keeps the last non-empty locality, so later
            // results override earlier ones.
            val address = geoCoder.getFromLocation(latitude, longitude, 10)!!
            for (adrs in address) {
                if (adrs != null) {
                    val city = adrs.locality
                    if (city != null && city != "") {
                        myAdress = city
                    }
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: NetworkOnMainThreadException) {
            e.printStackTrace()
        }
        return myAdress
    }

    companion object {

        fun getHistoricLabel(labelColor: String, label1: String, label2: String): SpannableStringBuilder {
            val finalLabel = SpannableStringBuilder()
            // parseColor throws IllegalArgumentException for an unrecognised colour string.
            val parsedColor = Color.parseColor(labelColor)
            val foregroundColorSpan1 = ForegroundColorSpan(parsedColor)
            val colorStart = finalLabel.length
            val before = finalLabel.length
            finalLabel.append(label1)
            val after = finalLabel.length
            // With INCLUSIVE_EXCLUSIVE, text appended at the end stays unstyled. For example,
            // "#FF0000", "Good", "today" gives "Good today", with only chars 0–4 bold and red.
            finalLabel.setSpan(StyleSpan(Typeface.BOLD), before, after, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            finalLabel.setSpan(foregroundColorSpan1, colorStart, after, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            return finalLabel.append(" ").append(label2)
        }
    }

}
