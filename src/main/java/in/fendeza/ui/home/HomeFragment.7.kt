package `in`.fendeza.ui.home

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.intuit.sdp.R
import `in`.fendeza.api.model.projects.StationEntity
import `in`.fendeza.app.DeviceManager2
import `in`.fendeza.app.PreferencesManager
import `in`.fendeza.data.database.entity.IndoorBuildingCard
import `in`.fendeza.data.database.entity.ProjectCardData
import `in`.fendeza.databinding.FragmentHomeBinding
import `in`.fendeza.utils.convertDip2Pixels
import `in`.fendeza.utils.provideRepository
import `in`.fendeza.utils.Utils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.math.abs

/**
 * Hosts the monitor pager and the saved-station pager, and shows or hides the nearby-station card.
 */
class HomeFragment : Fragment(), View.OnClickListener, ForecastPresenter, StationPresenter,
    SavedStationPagerAdapter.DataInterface, SwipeRefreshLayout.OnRefreshListener,
    MonitorPagerAdapter.AdapterInterface {

    companion object {
        /**
         * labelColor must be a string Color.parseColor accepts, such as "#RRGGBB"; any other value
         * throws IllegalArgumentException.
         */
        fun getHistoricLabel(
            labelColor: String,
            label1: String,
            label2: String
        ): SpannableStringBuilder {
            val spannableStringBuilder = SpannableStringBuilder()
            val colorSpan = ForegroundColorSpan(Color.parseColor(labelColor))
            val colorStart = spannableStringBuilder.length
            val boldSpan = StyleSpan(Typeface.BOLD)
            val boldStart = spannableStringBuilder.length
            // label1 is shown bold in labelColor, label2 follows as plain text
            spannableStringBuilder.append(label1)
            // Spans are set before the space and label2 are appended, and their end is exclusive,
            // so later text stays unstyled; "Good" plus "today" gives "Good today" with spans
            // covering 0..4.
            spannableStringBuilder.setSpan(
                boldSpan,
                boldStart,
                spannableStringBuilder.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannableStringBuilder.setSpan(
                colorSpan,
                colorStart,
                spannableStringBuilder.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            return spannableStringBuilder.append(" ").append(label2)
        }
    }

    internal var monitorPagerAdapter: MonitorPagerAdapter? = null
    internal var nearbyStationData: StationEntity? = null
    internal var selectedMonitorId: String? = null
    private val nearByStationHandler: CoroutineExceptionHandler =
        CoroutineExceptionHandler { _, throwable -> Timber.e(throwable) }

    lateinit var binding: FragmentHomeBinding
    internal val nearbyStationViewModel = NearbyStationViewModel()

    private fun initMonitors() {
        setMonitorAdapter()
        binding.monitorPager
            .registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Runs on every page change: loader visibility, then height for the new page,
                    // then the selected device is set from that page's id.
                    monitorPagerAdapter!!.updateLoaderVisibility(binding.monitorPager)
                    updateViewPager2Height(position)

                    selectedMonitorId = monitorPagerAdapter!!.getSelectedIdByPosition(position)
                    DeviceManager2.getInstance().setSelectedDevice(selectedMonitorId)
                }

                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            })

        with(binding.monitorPager) {
            // Keeps neighbouring pages laid out so the peeking pages on either side are drawn.
            offscreenPageLimit = 3
            // Scaled and shifted neighbours draw into the padding instead of being cut off.
            clipChildren = false
            clipToPadding = false
            // Child 0 is the pager's internal RecyclerView; this turns off its overscroll glow.
            getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER
        }

        val pageMarginPx = resources.getDimensionPixelOffset(R.dimen._10sdp).toFloat()
        val offsetPx = resources.getDimensionPixelOffset(R.dimen._1sdp).toFloat()

        val transformer = CompositePageTransformer()
        // Shrink neighbouring pages and pull them towards the current one so they peek in
        transformer.addTransformer { page, position ->
            page.scaleY = 0.85f + (1 - abs(position)) * 0.17f
            // A page at position 1 moves left by one margin plus two offsets, closing the gap to
            // the current page.
            page.translationX = -(pageMarginPx + 2 * offsetPx) * position
        }

        // 20dp of side padding leaves room for the neighbouring pages to show.
        val positionOffset = convertDip2Pixels(requireContext(), 20)
        binding.monitorPager.setPadding(positionOffset, 0, positionOffset, 0)
        binding.monitorPager.setPageTransformer(transformer)

        // Reapplies the transformer after every layout pass; runCatching drops any exception
        // thrown while doing so.
        binding.monitorPager.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            kotlin.runCatching { binding.monitorPager.requestTransform() }
        }
    }

    internal fun updateViewPager2Height(position: Int) {
        val isEnergyView = monitorPagerAdapter!!.isEnergyView(position)
        val isProjectView = monitorPagerAdapter!!.isProjectView(position)
        val isBuildingView = monitorPagerAdapter!!.isBuildingView(position)
        val cardData = monitorPagerAdapter?.cardData
        // With no card data the height is left unchanged.
        if (cardData != null && cardData.isNotEmpty()) {
            val view: View? = if (isProjectView) {
                // isProjectView means the item at this position is a ProjectCardData; the tag is
                // built from the deviceUids hash (0 when null) and has to match the tag the
                // adapter set.
                val data = monitorPagerAdapter!!.cardData!![position] as ProjectCardData
                binding.monitorPager.findViewWithTag(
                    MonitorPagerAdapter.buildProjectTag(data.deviceUids?.hashCode() ?: 0)
                )
            } else if (isBuildingView) {
                val data = monitorPagerAdapter!!.cardData!![position] as IndoorBuildingCard
                binding.monitorPager.findViewWithTag(
                    MonitorPagerAdapter.buildBuildingTag(data.deviceUids?.hashCode() ?: 0)
                )
            } else if (isEnergyView) {
                val deviceId = monitorPagerAdapter?.getSelectedIdByPosition(position)
                deviceId?.let {
                    monitorPagerAdapter?.getBindingByEnergyId(binding.monitorPager, it)?.root
                }
            } else {
                val deviceId = monitorPagerAdapter?.getSelectedIdByPosition(position)
                deviceId?.let {
                    monitorPagerAdapter?.getBindingByMonitorId(binding.monitorPager, it)?.root
                }
            }

            // Posted so the view is measured after the current layout pass. Width is fixed and
            // height is unconstrained, which yields the content height.
            view?.post {
                // Re-measure the view to get the new height
                view.measure(
                    View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                val newHeight = view.measuredHeight
                // Animates only when the height actually differs.
                if (binding.monitorPager.layoutParams.height != view.measuredHeight) {
                    animateHeightChange(newHeight, binding.monitorPager)
                }
            }
        }
    }

    private fun initSavedSations() {
        val savedStationPager = binding.savedStationPager
        if (savedStationPager != null) {
            with(savedStationPager) {
                offscreenPageLimit = 3
                clipChildren = false
                clipToPadding = false
                getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER
            }
        }

        val pageMarginPx = resources.getDimensionPixelOffset(R.dimen._10sdp).toFloat()
        val offsetPx = resources.getDimensionPixelOffset(R.dimen._1sdp).toFloat()

        val transformer = CompositePageTransformer()
        transformer.addTransformer { page, position ->
            page.scaleY = 0.85f + (1 - Math.abs(position)) * 0.17f
            page.translationX = -(pageMarginPx + 2 * offsetPx) * position
        }

        // Saved stations use 18dp of side padding, not the monitors' 20dp.
        val positionOffset = convertDip2Pixels(requireContext(), 18)
        binding.savedStationPager!!.setPadding(positionOffset, 0, positionOffset, 0)
        binding.savedStationPager!!.setPageTransformer(transformer)
    }

    internal fun bindNearbyView() {
        val nearbyStationData = this.nearbyStationData
        // The card shows only when data exists and passes the check; otherwise the data and the
        // preference flag are both cleared.
        if (nearbyStationData != null && Utils.checkIfNearbyStationShouldShow(nearbyStationData)) {
            nearbyStationViewModel.show.set(true)
            handlePositions()
        } else {
            removeNearbyCard()
            this.nearbyStationData = null
            PreferencesManager.putBoolean("nearby_station_set", false)
            Timber.d("Not binding nearby view since there is no data")
        }
    }

    fun fetchNearbyStation() {
        val latitude = PreferencesManager.getString("latitude", "")
        val longitude = PreferencesManager.getString("longitude", "")

        // Coordinates are stored as strings, and an empty string means no location is saved.
        if (latitude!!.isNotEmpty() && longitude!!.isNotEmpty()) {
            val lat = latitude.toDouble()
            val lng = longitude.toDouble()
            // The handler logs failures through Timber instead of letting them propagate.
            lifecycleScope.launch(Dispatchers.IO + nearByStationHandler) {
                nearbyStationFetch(lat, lng, this@HomeFragment)
            }
        } else {
            PreferencesManager.putBoolean("nearby_station_set", false)
            // A card that was already fetched stays visible when the location is missing.
            if (nearbyStationData == null)
                removeNearbyCard()
        }
    }

    fun removeNearbyCard() {
        // When the fragment isn't visible, nothing changes, including the preference flag.
        if (!isVisible) return
        nearbyStationViewModel.show.set(false)
        PreferencesManager.putBoolean("nearby_station_set", false)
    }

    private fun setMonitorAdapter() {
        monitorPagerAdapter = MonitorPagerAdapter(requireContext())
        monitorPagerAdapter!!.setAdapterInterface(this)
        binding.monitorPager.adapter = monitorPagerAdapter
    }

    internal fun clearProjectAndIndoor() {
        // Clears the device cache first, then the indoor cards, then the project cards, all on the
        // IO dispatcher.
        CoroutineScope(Dispatchers.IO).launch {
            DeviceManager2.getInstance().purgeCache()
            requireContext().applicationContext.provideRepository().deleteAllIndoorCard()
            requireContext().applicationContext.provideRepository().deleteAllProjectCard()
        }
    }
}
