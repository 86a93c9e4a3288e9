/*
 * Shows and edits one monitor's settings: location, floor, device type, data intervals, display
 * AQI type and calibration. newInstance stores the monitor and an add type as arguments; onCreate
 * reads the monitor, and onViewCreated builds the view model, seeds it with that monitor, binds it
 * to the layout with this fragment as presenter, and wires up spinners, observers and click
 * handlers. User input flows into the view model, and its LiveData flows back to update views,
 * show dialogs or close the screen once saving is done. The view model's refreshing flag is shared
 * by swipe refresh, the place picker guard and the picker result.
 */
package `in`.fendeza.ui.deviceinfo

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.maps.model.LatLng
import `in`.fendeza.LPActivity
import `in`.fendeza.R
import `in`.fendeza.api.model.MonitorInfo
import `in`.fendeza.databinding.ContentMonitorInfoBinding
import `in`.fendeza.ui.configuration.MonitorConfigurationActivity
import `in`.fendeza.utils.Constants
import `in`.fendeza.utils.FirebaseAnalyticsLogger
import `in`.fendeza.utils.InternetConnectivity
import `in`.fendeza.utils.addWatcher
import `in`.fendeza.utils.createDialog
import `in`.fendeza.utils.createDialogWithTitle
import `in`.fendeza.utils.FREQ_INTERVAL_ENTRIES
import `in`.fendeza.utils.SENDING_FREQ_INTERVAL_ENTRIES
import `in`.fendeza.utils.hideKeyboard
import `in`.fendeza.utils.provideRepository
import java.io.Serializable

/**
 * The layout calls the presenter methods below through binding.presenter, and swipe gestures reach
 * onRefresh through the listener set in onViewCreated.
 */
class MonitorInfoFragment : Fragment(), MonitorInfoPresenter,
    SwipeRefreshLayout.OnRefreshListener {
    companion object {
        val TAG : String = MonitorInfoFragment::class.java.simpleName
        @JvmStatic
        fun newInstance(monitorInfo: MonitorInfo,monitor_type:String) : MonitorInfoFragment{
            val fragment : MonitorInfoFragment = MonitorInfoFragment()
            val bundle : Bundle = Bundle()
            bundle.putSerializable("extra_monitor_data", monitorInfo)
            bundle.putString("ADD_TYPE", monitor_type)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The layout's own spinner is turned off at once, and the reload is handed to the view model.
     * Also called after coming back online and when the user declines deleting the location.
     */
    override fun onRefresh() {
        binding.swipeRefresh.isRefreshing = false
        viewModel.refresh()
    }

    /**
     * Compares with true, so a null value counts as not refreshing.
     */
    private fun isRefreshing() = viewModel.isRefreshing.value == true

    private lateinit var binding : ContentMonitorInfoBinding
    private lateinit var monitor : MonitorInfo
    /**
     * Holds the last connectivity value seen. It starts false, so the first online report also
     * counts as a change from offline to online.
     */
    var isCheckInternetForFirstTime : Boolean = false
    private lateinit var viewModel : MonitorInfoViewModel

    /**
     * Declared as a property initializer so the launcher is registered while the fragment is being
     * constructed, before it reaches CREATED, as the Activity Result API requires.
     */
    val resultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            viewModel.setRefreshing(false)
            result.data?.let { data ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // Any result clears the flag set in openPlacePicker. Only a RESULT_OK result
                    // with data applies the chosen place.
                    viewModel.updatePlace(PlacePicker.getPlace(data))
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requires newInstance to have set this argument; the non-null cast fails if it is
        // missing.
        monitor = arguments?.get("extra_monitor_data") as MonitorInfo
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent and attachToRoot false; the fragment manager attaches the
        // returned root.
        binding = DataBindingUtil.inflate(inflater, R.layout.content_monitor_info,null,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FirebaseAnalyticsLogger.logScreenEvent(context,"ConfigureMonitorInfoScreen");
        val repository = provideRepository(requireActivity().applicationContext)
        // The factory is needed because the view model takes a repository and the application.
        // Scoping to this fragment keeps it across configuration changes.
        viewModel = ViewModelProvider(
            this,
            MonitorInfoViewModelFactory(repository, requireActivity().application)
        ).get(MonitorInfoViewModel::class.java)

        val addType = requireArguments().getString("ADD_TYPE")
        // True only for the exact string "TYPE_ENERGY_METER"; a missing argument gives false.
        viewModel.isEnergyMeterFlow.value = addType != null && addType == "TYPE_ENERGY_METER"

        binding.tvTitle.text = getString(R.string.pls_enter_monitor_info)
        // The monitor and its device id are pushed into the view model before the observers and
        // binding below start reading it.
        viewModel.setConfigurationMonitorInfo(monitor)
        viewModel.updateDeviceId(monitor.deviceUid)
        viewModel.doneSaving.observe(viewLifecycleOwner, Observer {
            if (it == true)
                doneSaving()
        })

        // Without a lifecycle owner, the LiveData expressions in the layout would not update the
        // views.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewmodel = viewModel
        binding.presenter = this

        // Refresh once connectivity becomes available after having been offline
        InternetConnectivity.observe(viewLifecycleOwner, Observer {
            // Refreshes 800 ms after each change from offline to online. Example: reports true,
            // false, true trigger two refreshes, after the first and the third; true, true
            // triggers only one.
            viewModel.internetStatus.value = it
            if(!isCheckInternetForFirstTime && it){
                Handler().postDelayed({
                    onRefresh()
                }, 800)
            }
            isCheckInternetForFirstTime = it
        })

        // The event is a pair, with the title as first and the message as second.
        viewModel.showErrorEvent.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                createDialogWithTitle(
                    requireActivity(),
                    it.first,
                    it.second,
                    positiveText = "Ok",
                    cancellable = true,
                    positiveCallable = { dialog, _ ->
                        dialog?.dismiss()
                    }
                )
            }
        })

        // Applies pending binding changes at once, so views bound to the refreshing state update
        // without waiting for the next frame.
        viewModel.isRefreshing.observe(viewLifecycleOwner, Observer {
            binding.executePendingBindings()
        })

        // Entry 0 of the spinner is a placeholder, so spinner position p maps to buildings[p-1].
        // Example: buildings [A, B] give ["Select previous location", "A", "B"], and position 2
        // picks B.
        viewModel.buildings.observe(viewLifecycleOwner, Observer {
            if (!it.isNullOrEmpty()){
                binding.tvOr.visibility = View.VISIBLE
                binding.spinnerPreviousLocation.visibility = View.VISIBLE
                val data = arrayListOf<String>().apply {
                    add("Select previous location")
                    for (address in it){
                        add(address.name)
                    }
                }
                if(context!=null){
                    val adapter = ArrayAdapter(requireContext(), R.layout.spinner_floor_item, data)
                    binding.spinnerPreviousLocation.adapter = adapter
                    adapter.setDropDownViewResource(androidx.appcompat.R.layout.support_simple_spinner_dropdown_item)
                }
            } else {
                binding.tvOr.visibility = View.GONE
                binding.spinnerPreviousLocation.visibility = View.GONE
            }
        })

        viewModel.showDialog.observe(viewLifecycleOwner, Observer {
            if (it == true) {
                createDialog(
                    requireContext(),
                    "Unable to delete location, please try again later",
                    "OK",
                    null,
                    false,
                    positiveCallable = { dialog, _ ->
                        dialog?.dismiss()
                    }
                )
            }
        })

        // After a building is applied, the selection returns to the placeholder, so the same
        // building can be picked again. A building lacking lat or long is ignored and stays
        // selected.
        binding.spinnerPreviousLocation.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val buildings = viewModel.buildings.value
                if (!buildings.isNullOrEmpty()){
                    // The spinner also reports the initial placeholder position, which must not
                    // change anything.
                    if (position == 0) return
                    val building = buildings[position-1]
                    if (building.lat != null && building.long != null){
                        viewModel.updateLatLngAndAddress(building.name, LatLng(building.lat!!,building.long!!),building.address)
                        binding.spinnerPreviousLocation.setSelection(0)
                    }
                }
            }
        }

        binding.swipeRefresh.setOnRefreshListener(this)
        binding.swipeRefresh.setColorSchemeResources(
            R.color.color_fendeza_green,
            R.color.color_fendeza_green_dark
        )

        // The four spinners below share the same item and drop-down layouts and differ only in
        // their entry lists.
        if(context != null) {
            val adapter = ArrayAdapter(requireContext(), R.layout.spinner_floor_item, Constants.DEVICE_TYPES_STRINGS)
            adapter.setDropDownViewResource(androidx.appcompat.R.layout.support_simple_spinner_dropdown_item)
            binding.deviceTypeSpinner.adapter = adapter
        }

        if(context != null) {
            // Floor names come from a list held by MonitorInfoActivity, so positions here match
            // selectedFloorPosition only if both use that same list.
            val adapter = ArrayAdapter(requireContext(), R.layout.spinner_floor_item, MonitorInfoActivity.floorList)
            adapter.setDropDownViewResource(androidx.appcompat.R.layout.support_simple_spinner_dropdown_item)
            binding.floorSpinner.adapter = adapter
        }

        if(context != null) {
            val adapter = ArrayAdapter(requireContext(), R.layout.spinner_floor_item, FREQ_INTERVAL_ENTRIES)
            adapter.setDropDownViewResource(androidx.appcompat.R.layout.support_simple_spinner_dropdown_item)
            binding.freqIntervalSpinner.adapter = adapter
        }

        if(context != null) {
            val adapter = ArrayAdapter(requireContext(), R.layout.spinner_floor_item, SENDING_FREQ_INTERVAL_ENTRIES)
            adapter.setDropDownViewResource(androidx.appcompat.R.layout.support_simple_spinner_dropdown_item)
            binding.sendingFreqIntervalSpinner.adapter = adapter
        }

        // Only a MonitorConfigurationActivity host is told to continue; any other host ignores
        // this event.
        viewModel.fetchMonitorSuccess.observe(viewLifecycleOwner, Observer {
            if(it == true) {
                if (context is MonitorConfigurationActivity) {
                    (context as MonitorConfigurationActivity).doWork()
                }
            }
        })

        // Keeps the floor spinner and selectedFloorPosition in sync in both directions. The
        // inequality check stops the listener below and this observer from setting each other
        // again. A null or -1 position falls back to entry 0.
        viewModel.selectedFloorPosition.observe(viewLifecycleOwner, Observer {
            if (it!=null && it!=-1){
                if (it != binding.floorSpinner.selectedItemPosition){
                    binding.floorSpinner.setSelection(it)
                }
            }  else {
                binding.floorSpinner.setSelection(0)
            }
        })

        binding.floorSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
                viewModel.selectedFloorPosition.value = 0
            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                viewModel.selectedFloorPosition.value = position
            }
        }

        // Saves only when something changed. Otherwise it just goes back; after a save, the
        // doneSaving observer closes the screen.
        binding.btnNext.setOnClickListener {
            if(viewModel.isDirty.value == true) {
                viewModel.saveInfo()
            } else {
                activity?.onBackPressed()
            }
        }

        // Fixed for this screen: not the add-by-id flow, and all views are enabled.
        binding.isAddByIdFlow = false
        binding.enableAllViewsPermission = true

        // The radio buttons write "US" or "IND" into aqiType, and the observer further down sets
        // the checked state from it. Any other value leaves both unchecked.
        binding.rbAqiUs.setOnClickListener {
            viewModel.aqiType.value = "US"
        }

        binding.rbAqiInd.setOnClickListener {
            viewModel.aqiType.value = "IND"
        }

        // Assumes the view model has already set freqIntervaInfo; a null value throws when the
        // icon is tapped.
        binding.freqInfo.setOnClickListener {
            createDialogWithTitle(
                requireActivity(),
                "Data Frequency",
                viewModel.freqIntervaInfo.value!!,
                positiveText = "Ok",
                cancellable = true,
                positiveCallable = { dialog, _ ->
                    dialog?.dismiss()
                }
            )
        }

        binding.rbInfo.setOnClickListener {
            createDialogWithTitle(
                requireActivity(),
                "Monitor Display AQI Type",
                "This controls the AQI in the monitor display only. To change AQI for the app please go to app settings.\n\nIf your monitor does not show AQI in its display, then please ignore this setting.",
                positiveText = "Ok",
                cancellable = true,
                positiveCallable = { dialog, _ ->
                    dialog?.dismiss()
                }
            )
        }

        viewModel.aqiType.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                binding.rbAqiUs.isChecked = it == "US"
                binding.rbAqiInd.isChecked = it == "IND"
            }
        })

        // Each text change in either field checks the pair again.
        binding.tietLocationLat.addWatcher {
            validateLatLng()
        }

        binding.tietLocationLng.addWatcher {
            validateLatLng()
        }
    }

    /**
     * Reads the view model's strings rather than the fields. Text that does not parse counts as
     * empty. Example: lat "" and lng "abc" ask to delete the location, while lat "12.5" with lng
     * "" goes to onChangingLatLngInput.
     */
    private fun validateLatLng() {
        val lat: Double? = viewModel.latitude.value?.toDoubleOrNull()
        val lng: Double? = viewModel.longitude.value?.toDoubleOrNull()
        if (lat == null && lng == null){
            confirmDeleteLocation()
        } else {
            viewModel.onChangingLatLngInput()
        }
    }

    /**
     * Hides the keyboard and moves focus to the root before leaving the screen.
     */
    private fun doneSaving() {
        hideKeyboard(context,binding.root)
        binding.root.requestFocus()
        activity?.onBackPressed()
    }

    /**
     * Sends the current lat and lng, which may be null, as extras to LPActivity.
     */
    override fun openPlacePicker() {
        // The refreshing flag doubles as a guard against opening the picker twice. The result
        // callback clears it again.
        if (isRefreshing()) return
        viewModel.setRefreshing(true)
        val intent = (Intent(context, LPActivity::class.java)).apply {
            putExtra(LPActivity.LATITUDE, viewModel.info.value?.lat as Serializable?)
            putExtra(LPActivity.LONGITUDE, viewModel.info.value?.lng as Serializable?)
        }
        resultLauncher.launch(intent)
    }

    /**
     * Each tap flips both calibration views. The arrow follows the new visibility of
     * selectedCalibration: up when it is shown, down when it is hidden.
     */
    override fun expandCalibration() {
        binding.tvCalibrationLbl.isVisible = !binding.tvCalibrationLbl.isVisible
        binding.selectedCalibration.isVisible = !binding.selectedCalibration.isVisible
        val drawable =
            if (binding.selectedCalibration.isVisible)
                R.drawable.ic_arrow_drop_up_black_24dp
            else
                R.drawable.ic_arrow_drop_down_black_24dp
        binding.tvAdvanceHeader.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawable, 0)
    }

    /**
     * Each request method opens a searchable list. The chosen item is written into the tapped
     * view, then passed to the matching view model handler.
     */
    override fun requestCalibrationChange(view: View, title: String, data: List<String>) {
        showLocationSearchDialog(view, title, data) {
            viewModel.onCalibrationChange(it)
        }
    }

    /**
     * Passes null for the other two arguments of onCountryChange; a state change below likewise
     * passes null for its second argument.
     */
    override fun requestCountryChange(view: View, title: String, data: List<String>) {
        showLocationSearchDialog(view, title, data) {
            viewModel.onCountryChange(it, null, null)
        }
    }

    override fun requestStateChange(view: View, title: String, data: List<String>) {
        showLocationSearchDialog(view, title, data) {
            viewModel.onStateChange(it, null)
        }
    }

    override fun requestCityChange(view: View, title: String, data: List<String>) {
        showLocationSearchDialog(view, title, data) {
            viewModel.onCityChange(it)
        }
    }

    /**
     * The dialog can't be cancelled, so the user must choose. Yes deletes through the view model.
     * No reloads through onRefresh instead of leaving the fields empty.
     */
    private fun confirmDeleteLocation(){
        createDialogWithTitle(
            requireActivity(),
            "Delete Location",
            "Are you sure to delete location?",
            "Yes",
            "No",
            cancellable = false,
            positiveCallable = { dialog, _ ->
                dialog?.dismiss()
                viewModel.deleteInfo()
            },
            negativeCallable = { dialog, _ ->
                dialog?.dismiss()
                onRefresh()
            }
        )
    }

    /**
     * A direct delete request from the layout shows the same confirmation as clearing both
     * coordinates.
     */
    override fun onLocationDelete() {
        confirmDeleteLocation()
    }

    /**
     * The view must be a TextView, or the cast fails when an item is chosen. The hint is cleared
     * once it shows a real value. The dialog is shown on the activity's fragment manager without a
     * tag.
     */
    private fun showLocationSearchDialog(
        view: View,
        title: String,
        data: List<String>,
        listener: ((String) -> Unit)? = null
    ){
        LocationSearchDialog.newInstance(title,data,object : LocationSearchDialog.DialogListener{
            override fun onItemSelected(item: String) {
                with(view as TextView) {
                    text = item
                    hint = null
                    listener?.invoke(item)
                }
            }
        })
            .show(requireActivity().supportFragmentManager, null)
    }

}
