package `in`.fendeza.ui.manage

import android.graphics.Bitmap
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import `in`.fendeza.R
import `in`.fendeza.api.model.projects.ReadingEntity
import `in`.fendeza.databinding.ActivityMonitorManager2Binding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MonitorManagerActivity : AppCompatActivity(), MonitorManagerAdapter.DataInterface,
    SearchView.OnQueryTextListener {

    var map: GoogleMap? = null
    private var mapFragment: SupportMapFragment? = null
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>
    lateinit var binding: ActivityMonitorManager2Binding
    private var flowType: String? = null
    lateinit var monitorManagerAdapter: MonitorManagerAdapter
    lateinit var buildingsAdapter: BuildingsAdapter

    private fun setUpBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from(binding.linBottomSheet)
        // Peek height is 40% of the screen height; a 2000 px screen gives 800. Passing false
        // applies it without animation.
        bottomSheetBehavior.setPeekHeight(
            (this.getScreenHeight() * 0.40).toInt(), false)
        binding.ibtnCloseBottomSheet.setOnClickListener {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            binding.toolbar.visibility = View.GONE
        }
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        binding.linBottomSheet.setBackgroundColor(
                            ContextCompat.getColor(
                                this@MonitorManagerActivity,
                                R.color.light_blue
                            )
                        )
                        binding.toolbar.visibility = View.VISIBLE
                        // INVISIBLE keeps the space these views take, so the sheet layout does not
                        // shift.
                        binding.tvLocationName.visibility = View.INVISIBLE
                        binding.tvNoOfBuildingMonitors.visibility = View.INVISIBLE
                    }

                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        binding.linBottomSheet.background =
                            ContextCompat.getDrawable(
                                this@MonitorManagerActivity,
                                R.drawable.bg_top_round_eff
                            )
                        binding.toolbar.visibility = View.GONE
                        binding.tvLocationName.visibility = View.VISIBLE
                        binding.tvNoOfBuildingMonitors.visibility = View.VISIBLE
                    }

                    else -> {}
                }
            }

            // Called repeatedly while the sheet is dragged, so the name shows again after the
            // expanded state hid it.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                binding.tvLocationName.visibility = View.VISIBLE
            }
        })
    }

    private fun setUpRecyclerView() {
        val context = this
        monitorManagerAdapter = MonitorManagerAdapter(
            context,
            this.lifecycleScope,
            ArrayList(),
            flowType
        )
        monitorManagerAdapter.setDataInterface(this)
        binding.rvFloorMonitors.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@MonitorManagerActivity.monitorManagerAdapter
            setHasFixedSize(false)
            isNestedScrollingEnabled = false
        }
        // Swipe-to-delete is not attached in the widget flow.
        if (flowType != "widget_monitor_flow_type") {
            attachSwipeToDelete()
        }
    }

    private fun setUpMap() {
        mapFragment =
            supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        updatesViewHeights(false)
        // The map can arrive after the activity has started finishing, so setup is skipped in that
        // case.
        mapFragment?.getMapAsync { googleMap ->
            if (isFinishing) return@getMapAsync
            map = googleMap
            map?.setMaxZoomPreference(40f)
            map?.setMinZoomPreference(3f)
            map?.setOnMapClickListener {
                buildingsAdapter.updateSelection(-1)
                updatesViewHeights(true)
                // The sheet can only be put into the hidden state while it is hideable, so the
                // flag is set first.
                bottomSheetBehavior.isHideable = true
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                // The map-click body runs off the main thread.
                lifecycleScope.launch(Dispatchers.IO) {
                    setUpMapClickBody(this@MonitorManagerActivity)
                }
            }
            map?.setOnMarkerClickListener { marker: Marker ->
                val monitorKey = marker.tag as BuildingsAdapter.BuildingKey?
                val buildingInfoList = buildingsAdapter.buildingList?.filter { building ->
                    building?.latLng == monitorKey?.latLng && building?.idHash == monitorKey?.idHash
                }
                if(!buildingInfoList.isNullOrEmpty()) {
                    // indexOf gives -1 when the entry is missing, which the next check filters
                    // out.
                    val position = buildingsAdapter.buildingList?.indexOf(buildingInfoList[0])
                    // Tapping the marker that is already selected does nothing. Returning true
                    // consumes the tap, so the map's default marker behaviour does not run.
                    if(position == buildingsAdapter.currentSelection) return@setOnMarkerClickListener true
                    if (position != null && position != -1) {
                        buildingsAdapter.updateSelection(position)
                        binding.rvBuildings.scrollToPosition(position)
                    }
                }
                // Runs even when no building in the list matches the tag, and the key may be null.
                buildingClick(monitorKey)
                true
            }
        }
    }

    /**
     * Returns the bounds covering every point. LatLngBounds.Builder.build() throws if the list is
     * empty.
     */
    fun getMarkersCenter(locations: List<LatLng>): LatLngBounds {
        log("getMarkersCenter")
        val builder = LatLngBounds.Builder()
        for (latLng in locations) {
            builder.include(latLng)
        }
        val bounds = builder.build()
        log("getMarkersCenter end")
        return bounds
    }

    /**
     * Gives null for a null bitmap, and for any failure while building the options. This includes
     * a null latLng, which fails at !!.
     */
    private fun createMarkerOption(latLng: LatLng?, bitmap: Bitmap?): MarkerOptions? {
        return try {
            log("createMarkerOption")
            if (bitmap == null) {
                return null
            }
            MarkerOptions()
                .position(latLng!!)
                .title(null)
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Returns the first entry whose type is "aqi", or null for a null list or no match.
     */
    private fun List<ReadingEntity>?.getAqiData(): ReadingEntity? {
        if (this != null) {
            for (`object` in this) {
                if (`object`.type == "aqi") {
                    return `object`
                }
            }
        }
        return null
    }
}
