package `in`.fendeza.ui.manage

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.auth.FirebaseAuth
import `in`.fendeza.api.model.Device
import `in`.fendeza.api.model.Station
import `in`.fendeza.app.DeviceManager2
import `in`.fendeza.common.EventObserver
import `in`.fendeza.databinding.ActivityMonitorManager2Binding
import `in`.fendeza.ui.configuration.MonitorConfigurationActivity
import `in`.fendeza.ui.devicedetail.DeviceDetailActivity
import `in`.fendeza.ui.deviceinfo.MonitorInfoActivity
import `in`.fendeza.ui.home.MonitorStationViewModel
import `in`.fendeza.ui.monitorflow.AddMonitorActivity
import `in`.fendeza.ui.shop.ShopActivity
import `in`.fendeza.ui.tracksymptom.TrackSymptomLoginActivity
import `in`.fendeza.utils.createDialog
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Lists the user's monitors and buildings, and switches to a product view when there are no
 * monitors or energy entries.
 */
class MonitorManagerActivity : AppCompatActivity(), MonitorManagerAdapter.DataInterface,
    SearchView.OnQueryTextListener {

    lateinit var binding: ActivityMonitorManager2Binding
    private val monitorStationViewModel: MonitorStationViewModel = MonitorStationViewModel()
    lateinit var viewModel: DeviceManagerViewModel
    lateinit var monitorManagerAdapterSearch: MonitorManagerAdapter
    private var flowType: String? = null
    var map: GoogleMap? = null
    lateinit var buildingsAdapter: BuildingsAdapter

    private fun showProductView() {
        updatesViewHeights(true)
        binding.limitLayout.visibility = View.GONE
        binding.ivInfo.visibility = View.GONE
        binding.linBottomSheet.visibility = View.GONE
        binding.linBottomSheetNoMonitor.visibility = View.VISIBLE
        initProductPager()
        makeListProductsCall()
    }

    private fun clickListeners() {
        binding.ivInfo.setOnClickListener {
            createDialog(this, "Color of each parameter on this page is based on alert limits for each monitor. These can be changed by going to 'Set Alert Limits' action on each monitor.", "Ok", null, true, { dialog, which -> dialog?.dismiss() })
        }
        binding.productHeading.btnViewAll.setOnClickListener {
            startActivity(Intent(this@MonitorManagerActivity, ShopActivity::class.java))
        }
        binding.monitorHeading.btnManageDevices.setOnClickListener {
            // Signed-out users go through login in the add-monitor flow first; both paths use
            // request code 145 so their results are handled alike.
            if (FirebaseAuth.getInstance().currentUser == null) {
                val intent1 = Intent(this@MonitorManagerActivity, TrackSymptomLoginActivity::class.java)
                intent1.putExtra(TrackSymptomLoginActivity.LOGIN_FLOW_TYPE, TrackSymptomLoginActivity.FLOW_ADD_MONITOR_LOGIN)
                startActivityForResult(intent1, 145)
            } else {
                startActivityForResult(Intent(this@MonitorManagerActivity, AddMonitorActivity::class.java), 145)
            }

        }
    }

    private fun eventObservers() {
        viewModel.openDetailsOfMonitor.observe(this, EventObserver { deviceId ->
            if (deviceId.recentData?.readings != null) {
                // An AQI entry without a non-negative value keeps the details closed
                if (deviceId.recentData?.readingsMap?.get("aqi") != null) {
                    val parameter = deviceId.recentData?.readingsMap?.get("aqi")?.value
                    if (parameter == null || parameter < 0f) {
                        return@EventObserver
                    }
                }
                val intent = Intent(this@MonitorManagerActivity, DeviceDetailActivity::class.java)
                // Uids that are not monitors open as a Station with TYPE "STATION_POS"; monitors
                // open as a Device built from the same info.
                if (!DeviceManager2.getInstance().isMonitor(deviceId.info.deviceUid)) {
                    intent.putExtra("TYPE", "STATION_POS")
                    intent.putExtra("DEVICE", Station(deviceId.info.deviceUid, deviceId.info.deviceName, deviceId.info.city) as Serializable)
                } else {
                    intent.putExtra("TYPE", "DEVICE")
                    intent.putExtra("DEVICE", Device(deviceId.info) as Serializable)
                }
                startActivityForResult(intent, 300)
            }

        })
        viewModel.openInfoOfMonitor.observe(this, EventObserver {
            val intent = Intent(this@MonitorManagerActivity, MonitorInfoActivity::class.java)
            intent.putExtra("extra_monitor_data", it as Serializable)
            startActivityForResult(intent, 500)

        })
        viewModel.configureMonitor.observe(this, EventObserver {
            val intent = Intent(this@MonitorManagerActivity, MonitorConfigurationActivity::class.java)
            startActivityForResult(intent, 200)
        })

        viewModel.loadMonitors().observe(this) {
            // A null list leaves both bottom sheets as they are.
            it?.let {
                // Energy entries count too, so the product view shows only when both sources are
                // empty, e.g. 0 monitors + 0 energy entries.
                val total = it.size + DeviceManager2.getInstance().getEnergyHashMap().size
                if (total == 0) {
                    showProductView()
                } else {
                    binding.linBottomSheet.visibility = View.VISIBLE
                    binding.linBottomSheetNoMonitor.visibility = View.GONE
                }
            }
        }

        viewModel.averagedMonitorData.observe(this) { monitorData ->
            monitorData?.let {}
        }


        viewModel.refreshData.observe(this) {
            if (it == true) {
                // Reset before fetching so a later redelivery of the same value does not trigger a
                // second fetch; the resulting false emission is ignored.
                viewModel.refreshData.value = false
                showProgress()
                monitorStationViewModel.fetchMonitorStation()
            }
        }


        // When filterText is null, nothing is observed. monitorManagerAdapterSearch must be
        // initialised before the first emission, or the lateinit access throws.
        viewModel.filterText?.observe(this) {
            monitorManagerAdapterSearch.filter.filter(it)
        }
    }

    private fun setUpBuildingRV() {
        buildingsAdapter = BuildingsAdapter(null, object : BuildingsAdapter.OnBuildingClickListener{
            override fun onClick(key: BuildingsAdapter.BuildingKey?) {
                buildingClick(key)
            }
        })
        binding.rvBuildings.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvBuildings.adapter = buildingsAdapter
    }

    fun buildingClick(key: BuildingsAdapter.BuildingKey?) {
        // Set even for a null key, so observers see the cleared selection.
        viewModel.visualLayoutLatLng.value = key
        showBottomShhetIfHidden()
        if (key?.latLng != null) {
            // (0, 0) is treated as "no location", so the camera stays where it is.
            if (key.latLng != LatLng(0.0, 0.0))
                map?.moveCamera(CameraUpdateFactory.newLatLngZoom(key.latLng, 16f))

        }
        // Both tasks run concurrently with no order between them, and are cancelled with the
        // activity's lifecycle.
        lifecycleScope.launch(Dispatchers.IO) {
            launch(Dispatchers.IO) {
                buildingClickFirst(this@MonitorManagerActivity, key)
            }
            launch(Dispatchers.IO) {
                buildingClickSecond(this@MonitorManagerActivity, key)
            }
        }
    }

    private fun initArgs(){
        // Stays null when the extra is absent.
        flowType = intent?.getStringExtra("extra_flow")

    }

}
