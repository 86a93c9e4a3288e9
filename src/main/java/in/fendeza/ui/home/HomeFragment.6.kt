/*
 * Manages the home screen's air-quality forecast card, reacts to sticky EventBus events, and shows
 * snackbars and pager animations. initForecastContainer must run first, because it creates the
 * adapter and grid layout manager that bindForecastData later reuses. bindForecastData reduces
 * forecastData to one item per day from today onward, passes it to the forecast view model, and
 * swaps it into the adapter. Callback events refresh lists or open detail screens. Download events
 * become snackbars or a dialog through the single shared snackBar reference.
 */
package `in`.fendeza.ui.home

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.snackbar.Snackbar
import `in`.fendeza.R
import `in`.fendeza.api.model.Device
import `in`.fendeza.api.model.Forecast
import `in`.fendeza.api.model.ForecastItem
import `in`.fendeza.databinding.FragmentHomeBinding
import `in`.fendeza.event.CallbackEvent
import `in`.fendeza.event.DownloadDataEvent
import `in`.fendeza.ui.dashboard.DashboardActivity
import `in`.fendeza.ui.devicedetail.DeviceDetailActivity
import `in`.fendeza.ui.devicedetail.EnergyDetailActivity
import `in`.fendeza.utils.DialogHelper
import `in`.fendeza.utils.SnackBarHelper
import `in`.fendeza.utils.TimeUtils
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime
import org.joda.time.DateTimeComparator

class HomeFragment : Fragment(), View.OnClickListener, ForecastPresenter, StationPresenter,
    SavedStationPagerAdapter.DataInterface, SwipeRefreshLayout.OnRefreshListener,
    MonitorPagerAdapter.AdapterInterface {

    private lateinit var binding: FragmentHomeBinding
    private lateinit var viewModel: StationMonitorViewModel
    private lateinit var forecastViewModel: ForecastViewModel

    private lateinit var savedStationAdapter: SavedStationPagerAdapter
    private lateinit var monitorAdapter: MonitorPagerAdapter
    private lateinit var monitorGridAdapter: MonitorDeviceAdapter
    /**
     * Null until initForecastContainer runs. bindForecastData dereferences it with !!, so binding
     * forecast data before that call throws.
     */
    private var forecastAdapter: ForecastAdapter? = null

    private var locationRequestHelper: LocationRequestHelper? = null
    /**
     * cleanForecastData replaces this object's forecastList in place, so later readers see only
     * the filtered days.
     */
    private var forecastData: Forecast? = null
    private var forecastLayoutManager: GridLayoutManager? = null

    private var monitorStationJobs: MutableList<Job> = mutableListOf()
    private var monitorDeviceJobs: MutableList<Job> = mutableListOf()

    /**
     * Holds the last snackbar shown, so each new one can dismiss it first and download event 300
     * can close it.
     */
    private var snackBar: Snackbar? = null

    private fun initForecastContainer() {
        // Starts with any data already present, or an empty list that is filled later through
        // swapData.
        val forecastList = forecastData?.forecastList ?: arrayListOf()
        val forecastRecycler = binding.nearbyAirQualityCard.forecastRecycler
        forecastAdapter = ForecastAdapter(requireContext(), forecastList)
        // The four columns are only a starting count. bindForecastData resets spanCount to the
        // number of days.
        forecastLayoutManager = GridLayoutManager(context, 4)
        forecastRecycler.adapter = forecastAdapter
        forecastRecycler.layoutManager = forecastLayoutManager
        forecastRecycler.isNestedScrollingEnabled = false
        binding.nearbyAirQualityCard.forecastSource.setOnClickListener {
            openFaq()
        }
    }

    private fun bindForecastData() {
        if (!isAdded) return
        // Returns quietly when the fragment is detached or no forecast list has arrived.
        if (forecastData == null || forecastData!!.forecastList == null)
            return
        // Filtering must come before the view model update and the adapter swap, so that both
        // receive the same per-day list.
        cleanForecastData()
        forecastViewModel.update(forecastData!!)
        if (binding.nearbyAirQualityCard == null)
            return
        binding.nearbyAirQualityCard.header.text = SpannableStringBuilder()
            .append("for ")
            .append(
                forecastData!!.location,
                StyleSpan(Typeface.BOLD),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        // One column per remaining day keeps all days in a single row, so three days give
        // spanCount 3. An empty list falls back to 4, because a span count below 1 is not valid
        // for GridLayoutManager.
        forecastLayoutManager!!.spanCount =
            if (forecastData!!.forecastList!!.size < 1) 4 else forecastData!!.forecastList!!.size
        forecastAdapter!!.swapData(forecastData!!.forecastList!!)
    }

    private fun cleanForecastData() {
        if (forecastData == null || forecastData!!.forecastList == null) return
        val cleanForecastData: MutableList<ForecastItem> = ArrayList()
        if (forecastData!!.forecastList!!.size > 0) {
            // One forecast per day, keyed by the start of that day
            val map = hashMapOf<DateTime, ForecastItem>()
            for (forecastItem in forecastData!!.forecastList!!) {
                // The !! throws if the date string cannot be parsed with TIME_FORMAT.
                map[TimeUtils.getDateTime(forecastItem.date, TIME_FORMAT)!!.withTimeAtStartOfDay()] =
                    forecastItem
            }
            val list = ArrayList(map.keys)
            list.sortWith(DateTimeComparator.getInstance())
            var currentDate = DateTime.now().withTimeAtStartOfDay()
            // The list cannot be empty here, because the outer check guarantees at least one
            // forecast item and so at least one key.
            val lastDate = list[list.size - 1].withTimeAtStartOfDay()
            var i = 0
            // Keep only the days from today up to the last forecast day
            while (i < list.size) {
                val key: DateTime = list[i]
                // Stops once every day up to the last forecast day has been passed.
                if (currentDate.isAfter(lastDate)) break
                if (key == currentDate) {
                    val value = map[key]
                    if (value != null) cleanForecastData.add(value)
                    currentDate = currentDate.plusDays(1)
                    i++
                    continue
                }
                // Days before today are dropped by advancing only the index.
                if (key.isBefore(currentDate)) {
                    i++
                    continue
                }
                // The key lies ahead of currentDate, so this moves the date forward one day
                // without consuming the key, leaving missing days out.
                currentDate = currentDate.plusDays(1)
            }
            forecastData!!.forecastList = cleanForecastData
        } else {
            // An empty forecast hides the card, and the list is left as is.
            removeForecastContainer()
        }
    }

    /**
     * Sticky delivery on the main thread means an event posted before registration still arrives.
     * Removing it afterwards stops it from being delivered again on the next registration. Codes
     * not listed below are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onCallbackEvent(callbackEvent: CallbackEvent<*>?) {

        if (callbackEvent == null) return
        EventBus.getDefault().removeStickyEvent(callbackEvent)
        when (callbackEvent.event) {
            102 -> {
                refreshMonitorStations(false)
            }
            103 -> {
                refreshMonitors(false)
            }
            104 -> {
                activity?.let {
                    // This return exits onCallbackEvent entirely, not just the let block.
                    if (it.isFinishing) return
                    // The activity is started from the host activity, so its result with request
                    // code 121 reaches the activity's onActivityResult and not this fragment's.
                    it.startActivityForResult(
                        Intent(it, DeviceDetailActivity::class.java).apply {
                            putExtra("TYPE", "DEVICE")
                            // The cast throws if the event's data is not a Device.
                            putExtra("DEVICE", callbackEvent.data as Device)
                            putExtra("extra_shared_monitor", true)
                        },
                        121
                    )
                }
            }
            106 -> {
                (activity as DashboardActivity).selectTab(1)
            }
            107 -> {
                activity?.let {
                    if (it.isFinishing) return
                    val device = callbackEvent.data as Device
                    val intent = Intent(it, EnergyDetailActivity::class.java).apply {
                        putExtra("ENERGY_ID", device.id)
                        putExtra("ENERGY_NAME", device.name)
                        putExtra("extra_shared_monitor", true)
                    }
                    it.startActivityForResult(
                        intent,
                        121
                    )
                }
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onDownloadDataEvent(event: DownloadDataEvent?) {
        // Because && binds tighter than ||, this returns when the event is null or the attached
        // activity is finishing. A detached fragment falls through. On an early return the sticky
        // event stays posted.
        if (event == null || activity != null && requireActivity().isFinishing) return
        EventBus.getDefault().removeStickyEvent(event)
        when (event.event) {
            // Codes 400 and 999 show the same message. Code 100 stays on screen until it is
            // dismissed or replaced.
            0 -> showSnackBar(R.string.download_data_email_sent)
            100 -> showSnackBar(
                R.string.sending_mail,
                Snackbar.LENGTH_INDEFINITE
            )
            200 -> showSnackBar(R.string.no_download_data)
            400 -> showSnackBar(R.string.unknown_error)
            300 -> {
                // Closes an indefinite sending snackbar before the timeout dialog appears.
                snackBar?.dismiss()
                DialogHelper.showMessageDialog(
                    context,
                    getString(R.string.download_data_timeout),
                    getString(R.string.ok)
                )
            }
            500 -> showSnackBar(R.string.download_data_internet_error)
            999 -> showSnackBar(R.string.unknown_error)
        }
    }

    /**
     * The previous snackbar is dismissed even when this fragment is not visible and nothing new is
     * shown.
     */
    private fun showSnackBar(message: Int) {
        if (snackBar != null && snackBar!!.isShown) {
            snackBar!!.dismiss()
        }
        if (!isVisible) {
            return
        }
        // Anchors to the view with id snackbar_position in the window's root view when one exists,
        // otherwise to the root view itself.
        var baseView: View? = binding.root.rootView
            ?.findViewById(R.id.snackbar_position)
        if (baseView == null) {
            baseView = binding.root.rootView
        }
        snackBar = Snackbar.make(baseView!!, message, Snackbar.LENGTH_LONG)
        SnackBarHelper.configSnackBar(context, snackBar)
        snackBar!!.show()
    }

    private fun showSnackBar(message: Int, duration: Int) {
        if (snackBar != null && snackBar!!.isShown) {
            snackBar!!.dismiss()
        }
        if (!isVisible) {
            return
        }
        var baseView: View? = binding.root.rootView
            ?.findViewById(R.id.snackbar_position)
        if (baseView == null) {
            baseView = binding.root.rootView
        }
        snackBar = Snackbar.make(baseView!!, message, duration)
        SnackBarHelper.configSnackBar(context, snackBar)
        // An indefinite snackbar never times out, so it gets a white OK action that dismisses it.
        if (duration == Snackbar.LENGTH_INDEFINITE) {
            snackBar!!.setActionTextColor(ContextCompat.getColor(requireContext(), R.color.color_white))
            snackBar!!.setAction(R.string.ok) { snackBar!!.dismiss() }
        }
        snackBar!!.show()
    }

    /**
     * Runs a linear 150 ms animation from the pager's current height to the target height. Each
     * frame writes layoutParams.height back, which triggers a new layout pass. A hardware layer is
     * applied for the duration of the animation and removed at the end.
     */
    private fun animateHeightChange(height: Int, viewPager: ViewPager2) {
        val animator = ValueAnimator.ofInt(viewPager.height, height)
        animator.interpolator = LinearInterpolator()
        animator.duration = 150
        animator.addUpdateListener { valueAnimator ->
            val value = valueAnimator.animatedValue as Int
            val layoutParams = viewPager.layoutParams
            layoutParams.height = value
            viewPager.layoutParams = layoutParams
        }
        val set = AnimatorSet()
        set.doOnStart {
            viewPager.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        }
        set.doOnEnd {
            // The end listener also clears the root view's layer type, even though only the
            // pager's layer type was set at the start.
            binding.root.setLayerType(View.LAYER_TYPE_NONE, null)
            viewPager.setLayerType(View.LAYER_TYPE_NONE, null)
        }
        set.play(animator)
        set.start()
    }

    companion object {

        const val REQUEST_LOCATION_PERMISSION = 111
        /**
         * A Joda pattern for a local date-time with no zone or fractional seconds. Any other shape
         * fails to parse in cleanForecastData.
         */
        private const val TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
    }
}
