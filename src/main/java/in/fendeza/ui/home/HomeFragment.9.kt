package `in`.fendeza.ui.home

import android.os.Handler
import android.view.View
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import `in`.fendeza.R
import `in`.fendeza.api.FendezaAuthApi
import `in`.fendeza.api.model.Device
import `in`.fendeza.api.model.Forecast
import `in`.fendeza.app.DeviceManager2
import `in`.fendeza.app.PreferencesManager
import `in`.fendeza.databinding.FragmentHomeBinding
import `in`.fendeza.ui.dashboard.DashboardActivity
import `in`.fendeza.utils.Utils
import java.util.LinkedHashSet
import java.util.NoSuchElementException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import timber.log.Timber

class HomeFragment : Fragment(), View.OnClickListener, ForecastPresenter, StationPresenter,
    SavedStationPagerAdapter.DataInterface,
    SwipeRefreshLayout.OnRefreshListener, MonitorPagerAdapter.AdapterInterface {

    lateinit var binding: FragmentHomeBinding
    lateinit var forecastViewModel: ForecastViewModel
    private lateinit var forecastProductBlogHandler: CoroutineExceptionHandler
    private var forecastData: Forecast? = null
    var selectedMonitorId: String? = null
    private var lastForecastRefreshTime = 0L
    companion object {
        private val REFRESH_DELAY = TimeUnit.SECONDS.toMillis(1)
    }
    var monitorPagerAdapter: MonitorPagerAdapter? = null
    var savedStationPagerAdapter: SavedStationPagerAdapter? = null


    suspend fun fetchForecastData() {
        val now = System.currentTimeMillis()
        // Runs only when the time since the last attempt, plus one second of slack, reaches the
        // forced refresh interval. The first call always passes because the last time starts at 0.
        if (now - lastForecastRefreshTime + REFRESH_DELAY >= DashboardActivity.FORCE_DATA_REFRESH_INTERVAL) {
            // This is stamped before the request, so a failed or skipped fetch still waits out a
            // full interval.
            lastForecastRefreshTime = now
            withContext(Dispatchers.IO + forecastProductBlogHandler) {
                // If the fragment is not resumed, the fetch is skipped without resetting the
                // stamp.
                if (!isResumed) return@withContext
                val lat: String = PreferencesManager.getString("latitude", "")
                val lon = PreferencesManager.getString("longitude", "")
                if (lat.isEmpty() || lon.isEmpty()) {
                    // The fallback is shown only when no forecast with a source is held, so it
                    // never replaces a real forecast.
                    if (forecastData?.source == null) {
                        withContext(Dispatchers.Main) {
                            publishFallbackForecast(this@HomeFragment)
                        }
                    }
                    return@withContext
                }
                val locationName = getLocationName(lat.toDouble(), lon.toDouble())
                var response: Response<Forecast>? = null
                // Any request failure leaves the response null, so nothing is stored or published
                // and the previous forecast stays.
                try {
                    response = FendezaAuthApi.getInstance().service.getNewAirForecast(
                        lat, lon, Utils.getPreferredAqiType(), locationName
                    ).execute()
                } catch (e: Exception) {
                }

                if (response != null && response.isSuccessful) {
                    forecastData = response.body()
                    if (forecastData?.source != null) {
                        // The coordinates are kept to three decimals, e.g. 28.61394 becomes
                        // "28.614".
                        forecastData?.latitude = String.format("%.3f", lat.toDouble())
                        forecastData?.longitude = String.format("%.3f", lon.toDouble())
                        PreferencesManager.putObject("pref_forecast_data", forecastData)
                        withContext(Dispatchers.Main) {
                            publishForecastWithCoords(this@HomeFragment)
                        }
                    } else {
                        // A successful response without a source is still cached, but it is
                        // published without coordinates.
                        PreferencesManager.putObject("pref_forecast_data", forecastData)
                        withContext(Dispatchers.Main) {
                            publishForecast(this@HomeFragment)
                        }
                    }
                }
            }
        }
    }

    fun removeForecastContainer() {
        forecastViewModel.show.set(false)
    }


    fun scrollHomeView(direction: Int) {
        // The scroll runs 700 ms later on the calling thread's looper.
        Handler().postDelayed({
            binding.homeScrollView.fullScroll(direction)
        }, 700)
    }

    private fun refreshMonitorStations(isNeedToRefreshAdapter: Boolean) {
        var monitors: HashMap<String, Device>?
        val stations = DeviceManager2.getInstance().addedStations.sorted()
        if (savedStationPagerAdapter != null) {
            // An existing adapter holding no stations is rebuilt rather than swapped.
            if (savedStationPagerAdapter?.stations!!.isEmpty()) {
                setStationAdapter()
            } else {
                savedStationPagerAdapter?.swapData(LinkedHashSet(stations))
            }
        } else {
            setStationAdapter()
        }
        monitors = DeviceManager2.getInstance().deviceHashMap
        if (isNeedToRefreshAdapter) {
            // The monitor adapter must already exist when a rebind is requested.
            monitorPagerAdapter!!.rebindAll(binding.monitorPager)
            selectedMonitorId = DeviceManager2.getInstance().selectedDeviceId
        }
        if (binding.monitorPager.adapter == null) {
            setMonitorAdapter()
        }
        // A NoSuchElementException here is dropped so that handlePositions still runs.
        try {
            fetchMonitorAndStations(monitors!!.keys.toList(), stations.toList())
        } catch (e: NoSuchElementException) {
        }

        handlePositions()
    }

    fun resetMonitorPager() {
        binding.monitorPager.adapter = null
        setMonitorAdapter()
        clearIndoorOrProjectData()
    }

    fun refreshMonitors(isNeedToRefreshAdapter: Boolean) {
        Timber.d("Refreshing monitors")
        val monitors: HashMap<String, Device>? = DeviceManager2.getInstance().deviceHashMap
        // A null device map yields an empty key list.
        val deviceHashMapList = monitors.orEmpty().toMutableMap()
        if (isNeedToRefreshAdapter) {
            monitorPagerAdapter!!.rebindAll(binding.monitorPager)
            selectedMonitorId = DeviceManager2.getInstance().selectedDeviceId
        }
        // Passing null stations fetches monitors only.
        fetchMonitorAndStations(deviceHashMapList.keys.toList(), null)
        handlePositions()
    }

    fun swapHomePagerData() {
        Timber.d("Refreshing stations")
        initSavedSations()
        val stations = DeviceManager2.getInstance().addedStations.sorted()
        if (savedStationPagerAdapter != null) {
            savedStationPagerAdapter?.swapData(LinkedHashSet(stations))
        } else {
            setStationAdapter()
        }

        binding.addStationCard.rootAddStation.visibility =
            if (stations.size == 0) View.VISIBLE else View.GONE
    }


    private fun selectSelectedMonitorPage() {
        var selectedDeviceId = selectedMonitorId
        // The field takes precedence over the manager's selection. An id not found in the adapter
        // (-1) leaves the page unchanged.
        if (selectedDeviceId == null)
            selectedDeviceId = DeviceManager2.getInstance().selectedDeviceId
        if (selectedDeviceId == null)
            return
        val positionById = monitorPagerAdapter!!.getPositionBySelectedId(selectedDeviceId)
        if (positionById != -1)
            binding.monitorPager.currentItem = positionById
    }

    private fun setInternetViewVisibility(visible: Boolean) {
        // Does nothing while the fragment has no view.
        val view: View = this.view ?: return
        view.findViewById<View>(R.id.no_internet_view).visibility = if (visible) View.VISIBLE else View.GONE
    }
}
