/*
 * Shows a floor's monitor-limits screen with a list, a progress bar and a retry prompt, whose
 * visibility follows LiveData flags on a DeviceManagerViewModel shared with the host activity.
 * newInstance packs a location and floor name into the arguments bundle, and onCreate reads them
 * back under the same keys. onViewCreated runs init to bind the views before it registers
 * observers that toggle them, and a retry tap clears showRetry and raises refreshData on the
 * shared model.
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

/**
 * Bundle keys: newInstance writes and onCreate reads FLOOR and LAT_LNG under these exact strings,
 * so renaming only one side silently drops the value.
 */
const val FLOOR = "FLOOR"
const val ID_HASH = "ID_HASH"
const val LAT_LNG = "LAT_LNG"

class FloorLimitsFragment : Fragment() {

    private var latLng: LatLng? = null
    private var floor: String? = null
    private lateinit var rv: RecyclerView
    private lateinit var progressBar: ProgressBar
    private lateinit var tvRetryText: TextView
    private lateinit var tvRetry: TextView
    /**
     * Assigned in onViewCreated after init; the retry listener reads it only when tapped, by which
     * time it is set.
     */
    private lateinit var viewModel: DeviceManagerViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Stays null when the caller passed a null location or no arguments were set.
            latLng = it.getParcelable(LAT_LNG)
            floor = it.getString(FLOOR)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_floor_limits, container, false)
    }

    private fun init(view: View){
        rv = view.findViewById(R.id.rv_room_limits)
        progressBar = view.findViewById(R.id.progress_bar)
        tvRetryText = view.findViewById(R.id.tv_retry_text)
        tvRetry = view.findViewById(R.id.tv_retry)
        tvRetry.setOnClickListener {
            viewModel.showRetry.value = false
            viewModel.refreshData.value = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init(view)
        // Scoped to the activity, so every fragment of that activity sees the same loading and
        // retry flags.
        viewModel = ViewModelProvider(requireActivity()).get(DeviceManagerViewModel::class.java)
        viewModel.loadingLimits.observe(viewLifecycleOwner) {
            // Comparing with true treats a null loading value as not loading and hides the bar.
            if (it == true) showProgress()
            else hideProgress()
        }
        viewModel.showRetry.observe(viewLifecycleOwner){
            if (it) showRetry()
            else hideRetry()
        }
        getDataAndSort()
    }

    private fun showProgress(){
        progressBar.visibility = View.VISIBLE
    }

    private fun hideProgress(){
        progressBar.visibility = View.GONE
    }

    private fun showRetry(){
        tvRetry.visibility = View.VISIBLE
        tvRetryText.visibility = View.VISIBLE
    }

    private fun hideRetry(){
        tvRetry.visibility = View.GONE
        tvRetryText.visibility = View.GONE
    }

    private fun setUpLimitsRV(data: List<MonitorEntity>?) {
        if (data != null && context != null) {
            val adapter = MonitorLimitsAdapter(data, lifecycleScope)
            rv.apply {
                layoutManager = LinearLayoutManager(this@FloorLimitsFragment.context)
                this.adapter = adapter
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(
            latLng: LatLng?, floor: String
        ) =
            FloorLimitsFragment().apply {
                // Arguments are restored when the fragment is recreated, so latLng and floor
                // survive a configuration change.
                arguments = Bundle().apply {
                    putParcelable(LAT_LNG, latLng)
                    putString(FLOOR, floor)
                }
            }
    }

    private fun getDataAndSort() {
    }
}
