package `in`.fendeza.ui.manage

import android.graphics.Bitmap
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager2.widget.CompositePageTransformer
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import `in`.fendeza.api.model.RecentDataReading
import `in`.fendeza.databinding.ActivityMonitorManager2Binding
import `in`.fendeza.ui.common.DynamicHeightViewPager
import `in`.fendeza.utils.convertDip2Pixels
import kotlinx.coroutines.cancel
import java.util.Locale

class MonitorManagerActivity : AppCompatActivity(),
    MonitorManagerAdapter.DataInterface, SearchView.OnQueryTextListener {

    class ScreenSlidePagerAdapter(
        fm: FragmentManager,
        val key: BuildingsAdapter.BuildingKey?,
        val buildingList: ArrayList<String>
    ) :
        FragmentStatePagerAdapter(
            fm
        ) {
        private var mCurrentPosition = -1

        override fun getCount(): Int {
            return buildingList.size
        }

        override fun getItem(position: Int): Fragment {
            return if (position == 0 && buildingList.size > 1) {
                AllFloorsMonitorFragment.newInstance(
                    key?.latLng, key?.idHash,
                    buildingList[position]
                )
            } else {
                AllFloorsMonitorFragment.newInstance(
                    key?.latLng,
                    key?.idHash,
                    buildingList[position]
                )
            }
        }

        override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
            super.setPrimaryItem(container, position, obj)

            // remeasure the pager for the newly shown page
            if (position != mCurrentPosition && container is DynamicHeightViewPager) {
                val fragment = obj as Fragment
                val pager = container
                if (fragment.view != null) {
                    // The position is recorded only once the fragment has a view, so a page whose
                    // view is not created yet is measured on a later call instead of being
                    // skipped.
                    mCurrentPosition = position
                    pager.measureCurrentView(fragment.view)
                }
            }
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return buildingList[position]
        }

        /**
         * Reporting every page as gone makes notifyDataSetChanged rebuild all pages, so a changed
         * buildingList is never shown with stale fragments.
         */
        override fun getItemPosition(`object`: Any): Int = PagerAdapter.POSITION_NONE

        /**
         * Returning null means no fragment state is restored, and pages are always rebuilt from
         * buildingList.
         */
        override fun saveState(): Parcelable? {
            //dont save anything
            return null
        }
    }

    fun log(log: String) {}

    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }

    private lateinit var binding: ActivityMonitorManager2Binding

    private fun initProductPager() {
        binding.productPagerOnHome.apply {
            offscreenPageLimit = 3
            clipChildren = false
            clipToPadding = false
            getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER
        }
        // The 15dp side padding, with clipping off, leaves room for the neighbouring pages to show
        // at both edges.
        val hPadding = convertDip2Pixels(binding.productPagerOnHome.context!!, 15)
        binding.productPagerOnHome.setPadding(hPadding, 0, hPadding, 0)
        binding.productPagerOnHome.clipToPadding = false

        //A little space between pages
        val pageMargin =
            resources.getDimensionPixelOffset(com.intuit.sdp.R.dimen._8sdp).toFloat()

        val pageMargin2 =
            resources.getDimensionPixelOffset(com.intuit.sdp.R.dimen._1sdp).toFloat()
        // Each page is shifted by 8sdp + 2 × 1sdp per unit of offset; a neighbour at position 1
        // moves 10sdp left, into the padded edge.
        val pageTranslation = pageMargin + (pageMargin2 + pageMargin2)
        val mCompositePageTransformer = CompositePageTransformer()
        mCompositePageTransformer.addTransformer { page, position ->
            page.translationX = -pageTranslation * position
        }
        binding.productPagerOnHome.setPageTransformer(mCompositePageTransformer)
    }

    override fun onDestroy() {
        // Stops the pending refresh so it cannot run after the activity is destroyed.
        refreshHandler.removeCallbacks(refreshRunnable)
        lifecycleScope.cancel()
        super.onDestroy()
    }

    companion object {

        @JvmStatic
        fun getIntSuffix(me: Int): String {
            // 11, 12 and 13 take "TH" whatever their last digit; otherwise the last digit decides,
            // e.g. 21 gives "ST", 22 gives "ND".
            return if (me in 11..13) "th".uppercase(Locale.getDefault()) else when (me % 10) {
                1 -> "st".uppercase(Locale.getDefault())
                2 -> "nd".uppercase(Locale.getDefault())
                3 -> "rd".uppercase(Locale.getDefault())
                else -> "th".uppercase(Locale.getDefault())
            }
        }

        /**
         * True only when every exceeding reading is temperature or humidity: one reading of either
         * type, or exactly two with one of each. Null or empty gives false, and so do two
         * temperature readings.
         */
        fun isTempOrHumindityOnly(exceedingList: ArrayList<RecentDataReading>?): Boolean {
            if (exceedingList.isNullOrEmpty())
                return false
            val isTemperatureAffected = exceedingList.filter { it.type == "temperature" }
                .toList().isNotEmpty()
            val isHumidityAffected = exceedingList.filter { it.type == "humidity" }
                .toList().isNotEmpty()
            if (exceedingList.size == 1 && (isTemperatureAffected || isHumidityAffected))
                return true
            if (exceedingList.size == 2 && isTemperatureAffected && isHumidityAffected)
                return true
            return false
        }

        lateinit var LOCATION_LAT: String
        lateinit var LOCATION_LNG: String
        lateinit var CARD_ID: String
    }

    data class LocationMapData(
        val idHash: Int,
        val type: LocationType,
        val project_name: String,
        val location_name: String,
        var noOfMonitors: Int,
        var color: String = "#FFFFFF"
    )

    data class MarkerData(
        val idList: List<String>,
        val data: String,
        var color: String,
    )

    class MonitorMarkerData(val indoorData: MarkerData?, val outdoorData: MarkerData?)

    data class LocationIconData(
        val selected: List<MarkerOptions>,
        val unselected: List<MarkerOptions>
    )

    data class LocationIcon(val latLng: LatLng?, val bitmap: Bitmap?)

    enum class LocationType {
        PROJECT,
        INDOOR,
        ENERGY,
        OUTDOOR,
        NEAREST,
        UNSPECIFIED
    }
}
