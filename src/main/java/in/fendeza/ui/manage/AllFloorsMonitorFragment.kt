/*
 * Shows the monitors of one building, taken from a DeviceManagerViewModel shared across the
 * activity and filtered by a floor argument, in a RecyclerView. newInstance packs the arguments
 * and onCreate reads them back. onViewCreated binds the views, gets the view model, observes its
 * loading and retry flags, and then starts a background coroutine. That coroutine filters the
 * monitors through getDataAndSort and picks an adapter: one split into sections by floor when a
 * location was given, or a flat one when it was not. getDataAndSort reads viewModel, so it runs
 * only after onViewCreated has assigned it.
 */
package `in`.fendeza.ui.manage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import `in`.fendeza.R
import `in`.fendeza.api.model.projects.MonitorEntity
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AllFloorsMonitorFragment : Fragment() {

    private var latLng: LatLng? = null
    private var idHash: Int? = null
    /**
     * Holds the "FLOOR" argument. getDataAndSort uses it as the filter, either as a keyword or as
     * a building name.
     */
    private var building: String? = null

    private lateinit var viewModel: DeviceManagerViewModel
    private lateinit var progressBar: ProgressBar
    private lateinit var tvRetry: TextView
    private lateinit var tvRetryText: TextView

    internal lateinit var rv: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            latLng = it.getParcelable("LAT_LNG")
            // getInt returns 0 when the key is absent, and newInstance also stores 0 for a null
            // idHash.
            idHash = it.getInt("ID_HASH")
            building = it.getString("FLOOR")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_all_floors_monitor, container, false)
    }

    private fun init(view: View) {
        this.rv = view.findViewById(R.id.rv_floor_limits)
        progressBar = view.findViewById(R.id.progress_bar)
        tvRetryText = view.findViewById(R.id.tv_retry_text)
        tvRetry = view.findViewById(R.id.tv_retry)
        // The retry tap only flips flags in the view model. Whatever observes refreshData does the
        // reload, and loadingLimits and showRetry then drive this fragment's progress and retry
        // views.
        tvRetry.setOnClickListener {
            viewModel.showRetry.value = false
            viewModel.refreshData.value = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init(view)
        // Scoped to the activity, so this fragment shares the instance and its locationList with
        // other fragments of the same activity.
        viewModel = ViewModelProvider(requireActivity()).get(DeviceManagerViewModel::class.java)
        viewModel.loadingLimits.observe(viewLifecycleOwner) {
            if (it == true)
                showProgress()
            else
                hideProgress()
        }

        viewModel.showRetry.observe(viewLifecycleOwner) {
            if (it)
                showRetry()
            else hideRetry()
        }

        // Filtering and adapter building run off the main thread. The setup functions switch to
        // Main only to attach the adapter.
        lifecycleScope.launch(Dispatchers.IO) {
            val deferred: Deferred<List<MonitorEntity>?> = async(Dispatchers.IO) {
                getDataAndSort()
            }
            val data = deferred.await()
            // A null location selects the flat list, and a non-null one selects the list split by
            // floor.
            if (latLng == null)
                setUpLimitsRV(data)
            else
                setUpAllLimitsRV(data)
        }
    }


    companion object {
        @JvmStatic
        fun newInstance(latLng: LatLng?, idHash: Int?, floor: String) =
            AllFloorsMonitorFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("LAT_LNG", latLng)
                    // A Bundle cannot hold a null Int, so a missing idHash is stored as 0.
                    putInt("ID_HASH", idHash ?: 0)
                    putString("FLOOR", floor)
                }
            }
    }

    /**
     * The building is looked up by BuildingKey(latLng, idHash), and an unknown key yields an empty
     * list. "all" in any case keeps every monitor, and "outdoor" in any case keeps the ones
     * flagged outdoor. Any other value keeps indoor monitors whose info.building equals it
     * exactly, case included, so "Outdoor" takes the second branch while "Floor 1" does not match
     * "floor 1".
     */
    internal fun getDataAndSort(): ArrayList<MonitorEntity> {
        val buildings: LinkedHashMap<BuildingsAdapter.BuildingKey?, BuildingsAdapter.BuildingInfo> =
            viewModel.locationList
        val building = buildings[BuildingsAdapter.BuildingKey(latLng, idHash!!)]
        val montiors: ArrayList<MonitorEntity> = arrayListOf()
        when {
            this.building!!.lowercase() == "all" -> {
                montiors.addAll(building?.montiorsCard ?: arrayListOf())
            }
            this.building!!.lowercase() == "outdoor" -> {
                val outdoorList =
                    building?.montiorsCard?.filter { monitorEntity -> monitorEntity.info.isOutdoor }
                        ?: arrayListOf()
                montiors.addAll(outdoorList)
            }
            else -> {
                val floorList =
                    building?.montiorsCard?.filter { monitorEntity -> !monitorEntity.info.isOutdoor && this.building.equals(monitorEntity.info.building) }
                        ?: arrayListOf()
                montiors.addAll(floorList)
            }
        }
        return montiors
    }


    private fun showProgress() {
        progressBar.visibility = View.VISIBLE
    }

    private fun hideProgress() {
        progressBar.visibility = View.GONE
    }

    private fun showRetry() {
        tvRetry.visibility = View.VISIBLE
        tvRetryText.visibility = View.VISIBLE
    }

    private fun hideRetry() {
        tvRetry.visibility = View.GONE
        tvRetryText.visibility = View.GONE
    }


    /**
     * Returns early when data is null or the fragment is detached (context is null). Example:
     * indoor floors "1", "2", "1", one indoor monitor with no floor and one outdoor monitor give
     * the sections "1" (two monitors), "2", "Unspecified" and "Outdoor", in that order. This holds
     * because groupBy and mutableMapOf both keep insertion order.
     */
    private suspend fun setUpAllLimitsRV(data: List<MonitorEntity>?) {
        if (data == null || context == null)
            return
        withContext(Dispatchers.IO) {
            // Sections: indoor monitors grouped by floor, then those without a floor, then outdoor ones
            val outdoorMonitors: List<MonitorEntity> = data.filter { it.info.isOutdoor }
            val indoorMonitors: List<MonitorEntity> =
                data.filter { !it.info.isOutdoor && !it.info.floor.isNullOrEmpty() }
            val unspecifiedMonitors: List<MonitorEntity> =
                data.filter { !it.info.isOutdoor && it.info.floor.isNullOrEmpty() }

            val groupedMonitors: MutableMap<String, List<MonitorEntity>> = mutableMapOf()

            if (indoorMonitors.isNotEmpty()) {
                // The filter above ensures floor is non-empty here, so the non-null assertion
                // holds.
                groupedMonitors.putAll(indoorMonitors.groupBy { it.info.floor!! })
            }

            if (unspecifiedMonitors.isNotEmpty()) {
                groupedMonitors["Unspecified"] = unspecifiedMonitors
            }

            if (outdoorMonitors.isNotEmpty()) {
                groupedMonitors["Outdoor"] = outdoorMonitors
            }
            val adapter = AllFloorMonitorLimitsAdapter(groupedMonitors, lifecycleScope)
            // RecyclerView must be touched on the main thread, while the adapter itself was built
            // on IO.
            launch(Dispatchers.Main) {
                rv.layoutManager = LinearLayoutManager(context)
                rv.adapter = adapter
            }
        }
    }

    /**
     * Builds one flat adapter with no grouping. It applies the same null and detached guard as
     * setUpAllLimitsRV, but checks it inside the IO context.
     */
    private suspend fun setUpLimitsRV(data: List<MonitorEntity>?) {
        withContext(Dispatchers.IO) {
            if (data == null || context == null)
                return@withContext
            val adapter = MonitorLimitsAdapter(data, lifecycleScope)
            launch(Dispatchers.Main) {
                rv.layoutManager = LinearLayoutManager(context)
                rv.adapter = adapter
            }
        }


    }

}
