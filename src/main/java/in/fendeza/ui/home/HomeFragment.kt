package `in`.fendeza.ui.home

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.snackbar.Snackbar
import `in`.fendeza.R
import `in`.fendeza.api.model.BlogPost
import `in`.fendeza.api.model.DeviceLimits
import `in`.fendeza.api.model.Forecast
import `in`.fendeza.api.model.MonitorData
import `in`.fendeza.api.model.ParameterDetails
import `in`.fendeza.api.model.projects.StationEntity
import `in`.fendeza.app.PreferencesManager
import `in`.fendeza.databinding.FragmentHomeBinding
import `in`.fendeza.ui.dashboard.DashboardViewModel
import `in`.fendeza.ui.shop.ProductsPagerAdapter
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import java.util.concurrent.TimeUnit

class HomeFragment : Fragment(), View.OnClickListener, ForecastPresenter, StationPresenter, SavedStationPagerAdapter.DataInterface, SwipeRefreshLayout.OnRefreshListener, MonitorPagerAdapter.AdapterInterface {
    lateinit var binding: FragmentHomeBinding
    private lateinit var dashboardViewModel: DashboardViewModel
    private lateinit var savedStationAdapter: SavedStationAdapter
    private lateinit var forecastLayoutManager: GridLayoutManager
    lateinit var savedStationPagerAdapter: SavedStationPagerAdapter
    lateinit var monitorPagerAdapter: MonitorPagerAdapter
    lateinit var productsAdapter: ProductsPagerAdapter
    lateinit var forecastAdapter: ForecastAdapter
    lateinit var blogAdapter: HomeBlogAdapter

    private lateinit var homeReadingsAdapter: ReadingAdapter
    private var snackbar: Snackbar? = null
    var parameterDetails: ParameterDetails? = null
    private var monitorDataFetchCall: Call<Map<String, MonitorData>>? = null
    var selectedMonitorId: String? = null
    var nearbyStationData: StationEntity? = null
    private var forecastData: Forecast? = null

    private var lastForecastRefreshTime: Long = 0
    private var lastMonitorRefreshTime: Long = 0

    val handler = CoroutineExceptionHandler { _, exception ->
        Log.e("Exception_CorExp", exception.message.toString())
    }

    val nearByStationHandler = CoroutineExceptionHandler { _, exception ->
        Log.e("Exception_CorExp", exception.message.toString())
    }

    val forecastProductBlogHandler = CoroutineExceptionHandler { _, exception ->
        Log.e("Exception_CorExp", exception.message.toString())
    }

    val paramDetailHandler = CoroutineExceptionHandler { _, exception ->
        Log.e("Exception_CorExp", exception.message.toString())
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)

        return binding.root
    }

    /**
     * Lazy, so requireActivity runs on first use. It throws if the fragment is not attached to an
     * activity at that point.
     */
    val notifyDialog: AlertDialog.Builder by lazy {
        AlertDialog.Builder(requireActivity())
    }

    private var internetStatus: Boolean = true

    val nearbyStationViewModel = NearbyStationViewModel()
    val recentDataStationViewModel = RecentDataStationViewModel()
    private val monitorStationViewModel = MonitorStationViewModel()
    val forecastViewModel = ForecastViewModel()

    // True when the stored location matches the location of the loaded forecast.
    // Without a stored location the forecast card is removed unless the forecast has a source.
    private fun isLastForecastLocationSame(): Boolean {
        val mLat = PreferencesManager.getString("latitude", "")
        val mLon = PreferencesManager.getString("longitude", "")

        return when {
            // The check short-circuits, so mLon is asserted non-null only when mLat is not empty.
            mLat!!.isEmpty() || mLon!!.isEmpty() -> {
                // No stored location but a forecast with a source keeps the card and still reports
                // a mismatch.
                if ((forecastData != null &&  (forecastData?.source != null))) {
                    false
                }else{
                    removeForecastContainer()
                    false
                }

            }
            else -> {
                // When a location is stored, forecastData must already be loaded, or these
                // non-null assertions throw.
                if (forecastData!!.latitude.isNullOrEmpty()
                        || forecastData!!.longitude.isNullOrEmpty()) {
                    false
                } else {
                    // Substring match rather than equality, so a shorter forecast coordinate still
                    // matches the stored one: stored "28.6139" contains forecast "28.61", giving
                    // true.
                    mLat.contains(forecastData?.latitude ?: "0") && mLon.contains(forecastData?.longitude ?: "0")
                }
            }
        }
    }

    private var multipleLimits: HashMap<String, DeviceLimits> = HashMap()
    var lastSelectedRange = 7

    private var blogPosts: List<BlogPost> = emptyList()

    private suspend fun fetchParameterDetails() {
        // withContext suspends until the launched child finishes, so callers resume only after the
        // parameter details block completes on the IO dispatcher.
        withContext(Dispatchers.IO + paramDetailHandler){
            launch(block = fetchParameterDetailsBlock())
        }
    }

    override fun onResume() {
        super.onResume()
    }

    companion object {
        private const val DISTANCE_TO_TRIGGER_REFRESH = 64
        private const val MIN_ALPHA = 0.5f
        private const val MIN_SCALE = 0.75f
        private const val PREF_LAST_REFRESH_TIME = "pref_last_refresh_time"
        /**
         * One second, which is 1000 ms.
         */
        private val REFRESH_DELAY = TimeUnit.SECONDS.toMillis(1)

        // Bold, colored first label followed by a space and the plain second label.
        fun getHistoricLabel(labelColor: String, label1: String, label2: String): SpannableStringBuilder {
            val builder = SpannableStringBuilder()
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such
            // as a malformed "#RRGGBB" value.
            val colorSpan = ForegroundColorSpan(Color.parseColor(labelColor))
            val colorStart = builder.length
            val boldSpan = StyleSpan(Typeface.BOLD)
            val boldStart = builder.length
            builder.append(label1)
            // The builder is empty here, so both spans start at 0. INCLUSIVE_EXCLUSIVE keeps the
            // text appended afterwards, the space and label2, unstyled.
            builder.setSpan(boldSpan, boldStart, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            builder.setSpan(colorSpan, colorStart, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            return builder.append(" ").append(label2)
        }
    }

}
