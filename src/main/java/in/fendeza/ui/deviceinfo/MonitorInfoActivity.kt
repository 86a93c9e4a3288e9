/*
 * Lets the user view and edit one monitor's settings. The screen reads a MonitorInfo from the
 * launching intent, gives its device id to a view model built from the repository, and binds the
 * layout to that view model, so most fields travel through data binding. The activity observes
 * view-model live data for save completion, errors, saved buildings, floor position, AQI type and
 * the lat/lng watcher toggle, and it writes user actions back through setters. Coordinate edits go
 * from the text watcher to validateLatLng and then to the view model, while the place picker
 * answers through onActivityResult with request code 100. Back and Up both pass through the same
 * unsaved-changes prompt or end the add-by-id flow.
 */
package `in`.fendeza.ui.deviceinfo

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.maps.model.LatLng
import `in`.fendeza.LPActivity
import `in`.fendeza.R
import `in`.fendeza.api.FendezaAuthApi
import `in`.fendeza.api.model.MonitorInfo
import `in`.fendeza.api.model.StopGPSJourneyModel
import `in`.fendeza.databinding.MonitorInfoActivityBinding
import `in`.fendeza.ui.devicedetail.journey.JourneyActivity
import `in`.fendeza.ui.map.FetchDynamicKeyUtil
import `in`.fendeza.utils.Constants
import `in`.fendeza.utils.DialogHelper
import `in`.fendeza.utils.FREQ_INTERVAL_ENTRIES
import `in`.fendeza.utils.FirebaseAnalyticsLogger
import `in`.fendeza.utils.InternetConnectivity
import `in`.fendeza.utils.SENDING_FREQ_INTERVAL_ENTRIES
import `in`.fendeza.utils.addWatcher
import `in`.fendeza.utils.adjustFontScale
import `in`.fendeza.utils.createDialogWithTitle
import `in`.fendeza.utils.hideKeyboard
import `in`.fendeza.utils.provideRepository
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * The activity is bound as the container's presenter in onCreate, and it is attached as a
 * TextWatcher to the two coordinate fields only while latLngInputWatcher is true.
 */
class MonitorInfoActivity : AppCompatActivity(), MonitorInfoPresenter, SwipeRefreshLayout.OnRefreshListener, TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    /**
     * Moves the caret to the end of whichever coordinate field has focus, so after typing "12.5"
     * it sits at position 4. It then validates both coordinates.
     */
    override fun afterTextChanged(s: Editable?) {
        if (bindingInfo.monitorInfoContainer.tietLocationLat.hasFocus()) {
            bindingInfo.monitorInfoContainer.tietLocationLat.setSelection(bindingInfo.monitorInfoContainer.tietLocationLat.text.toString().length)
        }
        if (bindingInfo.monitorInfoContainer.tietLocationLng.hasFocus()) {
            bindingInfo.monitorInfoContainer.tietLocationLng.setSelection(bindingInfo.monitorInfoContainer.tietLocationLng.text.toString().length)
        }
        validateLatLng()
    }

    /**
     * Hides the swipe indicator and asks the view model to reload the data.
     */
    override fun onRefresh() {
        // Only the swipe indicator is cleared here. The view model's own isRefreshing state,
        // observed further down, is separate.
        bindingInfo.monitorInfoContainer.swipeRefresh.isRefreshing = false
        viewModel.refresh()
    }

    /**
     * Returns true only when the live data holds exactly true, so a null value counts as not
     * refreshing. openPlacePicker uses it as a lock.
     */
    private fun isRefreshing() = viewModel?.isRefreshing?.value == true
    private lateinit var bindingInfo: MonitorInfoActivityBinding
    private lateinit var viewModel: MonitorInfoViewModel
    private lateinit var monitor: MonitorInfo
    /**
     * Taken from the intent. It picks btnNext over btnSave, hides the Up arrow, and changes what
     * doneSaving and Back do.
     */
    private var addByIdFlow = false
    /**
     * True only when the IS_EDIT extra is explicitly false, so a launch without that extra is
     * editable.
     */
    private var viewOnlyPermission = false

    /**
     * Last known internet status. A refresh is triggered only when the connection
     * becomes available while this flag is still false.
     */
    var isCheckInternetForFirstTime = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        adjustFontScale(this, resources.configuration)

        // The binding must be set first because nearly every later step reads bindingInfo.
        bindingInfo = DataBindingUtil.setContentView(this, R.layout.monitor_info_activity)

        // Fetches the map keys only when they are not already stored.
        if (!FetchDynamicKeyUtil.isMapKeySet(this)) {
            FetchDynamicKeyUtil.fetchEncryKeyAndMapKey(this)
        }

        FirebaseAnalyticsLogger.logScreenEvent(this, "MonitorInfoScreen")

        onBackEvent()

        // A launch without this extra ends onCreate with an IllegalArgumentException.
        monitor = intent?.getSerializableExtra("extra_monitor_data") as MonitorInfo?
                ?: throw IllegalArgumentException("No deviceId passed!")

        addByIdFlow = intent?.getBooleanExtra(ADD_DEVICE_BY_ID_FLOW, false) == true
        viewOnlyPermission = intent?.getBooleanExtra(IS_EDIT, true) == false

        // For view-only users this non-cancellable dialog's only button finishes the activity.
        // Setup below still runs while the dialog is shown.
        if (viewOnlyPermission) {
            createDialogWithTitle(
                    context = this,
                    title = getString(R.string.project_permission),
                    message = getString(R.string.edit_permission_msg),
                    positiveText = "Ok",
                    cancellable = false,
                    positiveCallable = { dialogInterface, _ ->
                        dialogInterface?.dismiss()
                        finish()
                    }
            )
        }

        bindingInfo.isAddByIdFlow = addByIdFlow
        bindingInfo.enableAllViewsPermission = !viewOnlyPermission

        setSupportActionBar(bindingInfo.toolbar)
        if (!addByIdFlow) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        // The provider scopes the view model to this activity, so it outlives configuration
        // changes. The factory supplies the repository and the application.
        viewModel = ViewModelProvider(this, MonitorInfoViewModelFactory(provideRepository(applicationContext), application)).get(MonitorInfoViewModel::class.java)
        // Energy-meter mode is on only when ADD_TYPE equals "TYPE_ENERGY_METER".
        viewModel.isEnergyMeterFlow.value = intent?.getStringExtra("ADD_TYPE") == "TYPE_ENERGY_METER"

        viewModel.updateDeviceId(monitor.deviceUid)

        /*=======Done Saving Setup=========*/
        viewModel.doneSaving.observe(this, {
            // Only a true value triggers doneSaving. False and null are ignored.
            if (it == true) {
                doneSaving()
            }
        })

        // Binding expressions can observe LiveData only once a lifecycle owner is set.
        bindingInfo.lifecycleOwner = this
        bindingInfo.viewmodel = viewModel
        bindingInfo.monitorInfoContainer.presenter = this

        // Refresh once the connection becomes available
        InternetConnectivity.observe(this, Observer { isConnected ->
            viewModel.internetStatus.value = isConnected
            // The flag holds the previous status. Suppose the stream sends true, true, false,
            // true. The first true schedules a refresh, the second does nothing, false resets the
            // flag, and the last true schedules another refresh.
            if (!isCheckInternetForFirstTime) {
                if (isConnected) {
                    // The delayed call goes through onRefresh, so it also clears the swipe
                    // indicator.
                    Handler().postDelayed({ this@MonitorInfoActivity.onRefresh() }, 800)
                }
            }
            isCheckInternetForFirstTime = isConnected
        })

        viewModel.showErrorEvent.observe(this, Observer { error_info ->
            error_info?.also {
                // The pair's first value is the title and its second is the message.
                createDialogWithTitle(context = this,
                        title = it.first,
                        message = it.second,
                        positiveText = "Ok",
                        cancellable = true,
                        positiveCallable = { dialogInterface, _ -> dialogInterface?.dismiss() })
            }
        })

        viewModel.isRefreshing.observe(this, {
            // Pushes pending binding changes right away so bound views follow the refresh state
            // without waiting for the next frame.
            bindingInfo.executePendingBindings()
        })

        viewModel.latLngInputWatcher.observe(this, { isFocusEvent ->
            if (isFocusEvent != null) {
                // True attaches the watcher to both fields and false detaches it from both. Null
                // is ignored.
                if (isFocusEvent) {
                    bindingInfo.monitorInfoContainer.tietLocationLat.addTextChangedListener(this)
                    bindingInfo.monitorInfoContainer.tietLocationLng.addTextChangedListener(this)
                } else {
                    bindingInfo.monitorInfoContainer.tietLocationLat.removeTextChangedListener(this)
                    bindingInfo.monitorInfoContainer.tietLocationLng.removeTextChangedListener(this)
                }
            }
        })
        bindingInfo.monitorInfoContainer.ctvJourneyModeHeader.setOnClickListener {
            // The header's state is not flipped here. The requested state goes to the confirmation
            // dialog, and isJourneyMode changes only from there.
            val isChecked = !bindingInfo.monitorInfoContainer.ctvJourneyModeHeader.isChecked
            confirmStartStopJourney(isChecked)
        }
        bindingInfo.monitorInfoContainer.tietLocationLat.addWatcher { }
        bindingInfo.monitorInfoContainer.tietLocationLng.addWatcher { }

        /*=====Previous Locations list Setup===*/
        viewModel.buildings.observe(this, { recordList ->
            if (recordList.isNullOrEmpty()) {
                bindingInfo.monitorInfoContainer.tvOr.visibility = View.GONE
                bindingInfo.monitorInfoContainer.spinnerPreviousLocation.visibility = View.GONE
            } else {
                bindingInfo.monitorInfoContainer.tvOr.visibility = View.VISIBLE
                bindingInfo.monitorInfoContainer.spinnerPreviousLocation.visibility = View.VISIBLE
                val spinnerArrayPreviousPos: MutableList<String?> = ArrayList()
                // Index 0 is a placeholder, so spinner position pos maps to buildings[pos - 1].
                // With buildings [A, B] the entries are placeholder, A, B, and picking B (pos 2)
                // reads buildings[1].
                spinnerArrayPreviousPos.add("Select previous location")
                recordList.forEach { locInfo ->
                    spinnerArrayPreviousPos.add(locInfo.name)
                }
                val previousLocationAdapter = ArrayAdapter(this, R.layout.spinner_floor_item, spinnerArrayPreviousPos as List<String>)
                bindingInfo.monitorInfoContainer.spinnerPreviousLocation.adapter = previousLocationAdapter
                previousLocationAdapter.setDropDownViewResource(androidx.appcompat.R.layout.support_simple_spinner_dropdown_item)
            }
        })
        bindingInfo.monitorInfoContainer.spinnerPreviousLocation.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                val locations = viewModel.buildings.value
                if (locations.isNullOrEmpty()) return
                // Position 0 is the placeholder. The spinner also reports position 0 when its
                // adapter is first set, and this return ignores that.
                if (pos == 0) return

                val location: MonitorInfoViewModel.LocationWithAddress = locations[pos - 1]

                // Buildings that lack either coordinate are skipped.
                if (location.lat == null || location.`long` == null) return

                viewModel.updateLatLngAndAddress(location.name, LatLng(location.lat!!, location.`long`!!), location.address)
                // Resets the spinner to the placeholder so the same building can be chosen again.
                // The resulting callback with pos 0 returns early.
                bindingInfo.monitorInfoContainer.spinnerPreviousLocation.setSelection(0)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        // Refresh call back setup
        bindingInfo.monitorInfoContainer.swipeRefresh.setOnRefreshListener(this)
        bindingInfo.monitorInfoContainer.swipeRefresh.setColorSchemeResources(
                R.color.color_fendeza_green,
                R.color.color_fendeza_green_dark
        )

        // Create an ArrayAdapters using the string array  and a default spinner layout
        ArrayAdapter(applicationContext, R.layout.spinner_floor_item, Constants.DEVICE_TYPES_STRINGS).let {
            it.setDropDownViewResource(androidx.appcompat.R.layout.support_simple_spinner_dropdown_item)
            bindingInfo.monitorInfoContainer.deviceTypeSpinner.adapter = it
        }

        ArrayAdapter(applicationContext, R.layout.spinner_floor_item, floorList).also {
            it.setDropDownViewResource(androidx.appcompat.R.layout.support_simple_spinner_dropdown_item)
            bindingInfo.monitorInfoContainer.floorSpinner.adapter = it
        }

        ArrayAdapter(applicationContext, R.layout.spinner_floor_item, FREQ_INTERVAL_ENTRIES).also {
            it.setDropDownViewResource(androidx.appcompat.R.layout.support_simple_spinner_dropdown_item)
            bindingInfo.monitorInfoContainer.freqIntervalSpinner.adapter = it
        }

        ArrayAdapter(applicationContext, R.layout.spinner_floor_item, SENDING_FREQ_INTERVAL_ENTRIES).also {
            it.setDropDownViewResource(androidx.appcompat.R.layout.support_simple_spinner_dropdown_item)
            bindingInfo.monitorInfoContainer.sendingFreqIntervalSpinner.adapter = it
        }

        // Null or -1 selects the placeholder. Other values are applied only when they differ from
        // the spinner, which stops a loop with the listener below. For example, 7 gives
        // setSelection(7), the listener writes 7 back, and the observer sees no difference.
        viewModel.selectedFloorPosition.observe(this, {
            if (it == null || it == -1) {
                bindingInfo.monitorInfoContainer.floorSpinner.setSelection(0)
            } else if (it != bindingInfo.monitorInfoContainer.floorSpinner.selectedItemPosition) {
                bindingInfo.monitorInfoContainer.floorSpinner.setSelection(it)
            }
        })
        bindingInfo.monitorInfoContainer.floorSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
                // When nothing is selected, the stored floor falls back to the placeholder
                // position 0.
                viewModel.selectedFloorPosition.value = 0
            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                viewModel.selectedFloorPosition.value = position
            }
        }

        // Add-by-id shows only btnNext, and every other flow shows only btnSave. Back and Up later
        // test btnSave's visibility to decide whether to ask about unsaved changes.
        if (addByIdFlow) bindingInfo.btnSave.visibility = View.GONE else bindingInfo.monitorInfoContainer.btnNext.visibility = View.GONE
        bindingInfo.monitorInfoContainer.isAddByIdFlow = addByIdFlow
        bindingInfo.monitorInfoContainer.enableAllViewsPermission = viewOnlyPermission.not()
        bindingInfo.monitorInfoContainer.tvTitle.visibility = View.GONE

        // The radio buttons write aqiType, and the observer at the end of onCreate mirrors it
        // back. A value other than "US" or "IND" leaves both unchecked.
        bindingInfo.monitorInfoContainer.rbAqiUs.setOnClickListener {
            viewModel.aqiType.value = "US"
        }
        bindingInfo.monitorInfoContainer.rbAqiInd.setOnClickListener {
            viewModel.aqiType.value = "IND"
        }

        bindingInfo.monitorInfoContainer.rbInfo.setOnClickListener {
            createDialogWithTitle(
                    context = this,
                    title = "Monitor Display AQI Type",
                    message = "This controls the AQI in the monitor display only. To change AQI for the app please go to app settings.\n\nIf your monitor does not show AQI in its display, then please ignore this setting.",
                    positiveText = "Ok",
                    cancellable = true,
                    positiveCallable = { dialogInterface, _ ->
                        dialogInterface?.dismiss()
                    }
            )
        }
        bindingInfo.monitorInfoContainer.freqInfo.setOnClickListener {
            // The message is read with !!, so freqIntervaInfo must hold a value before this info
            // button is tapped.
            createDialogWithTitle(
                    context = this,
                    title = "Data Frequency",
                    message = viewModel.freqIntervaInfo.value!!,
                    positiveText = "Ok",
                    cancellable = true,
                    positiveCallable = { dialogInterface, _ ->
                        dialogInterface?.dismiss()
                    }
            )
        }
        viewModel.aqiType.observe(this, {
            if (it != null) {
                bindingInfo.monitorInfoContainer.rbAqiUs.isChecked = it == "US"
                bindingInfo.monitorInfoContainer.rbAqiInd.isChecked = it == "IND"
            }
        })
    }

    /**
     * When checkedStatus is true, isJourneyMode becomes true at once and JourneyActivity opens for
     * GPS-only tracking. The device id comes from the loaded info, or from the view model's
     * deviceId when info is missing. When it is false, isJourneyMode becomes false only after
     * stopJourney reports success. Choosing No changes nothing.
     */
    private fun confirmStartStopJourney(checkedStatus: Boolean) {
        createDialogWithTitle(
                context = this,
                title = if (checkedStatus) "Start Journey" else "Stop Journey",
                message = "Are you sure to ${if (checkedStatus) "start" else "stop"} journey?",
                positiveText = "Yes",
                negativeText = "No",
                cancellable = false,
                positiveCallable = { dialogInterface, _ ->
                    if (checkedStatus) viewModel.isJourneyMode.value = checkedStatus
                    if (checkedStatus) {
                        val deviceUid = viewModel.info.value?.deviceUid ?: viewModel.deviceId
                        startActivity(Intent(this, JourneyActivity::class.java)
                                .putExtra("extra_device_id", deviceUid)
                                .putExtra("extra_gps_only_journey", true)
                                .putExtra("HOME_PLUS_JOURNEY_FLOW", false))

                    } else {
                        stopJourney {
                            viewModel.isJourneyMode.value = false
                        }

                    }
                    dialogInterface?.dismiss()
                },
                negativeCallable = {
                    dialogInterface, _ -> dialogInterface?.dismiss()
                }
        )
    }

    /**
     * The journey id is the view model's journeyId, or else the info's journey_id. If both are
     * null the method returns without a request and onStop never runs. A non-success response or a
     * network failure does not call onStop, and failures are only logged.
     */
    private fun stopJourney(onStop: () -> Unit) {
        val journeyId = (viewModel.journeyId.value ?: (viewModel.info.value?.journey_id ?: return))
        FendezaAuthApi.getInstance()
            .getService()
            .stopJourney(journeyId)
            .enqueue(object : Callback<StopGPSJourneyModel> {
                // Retrofit's enqueue delivers this callback on the Android main thread, so onStop
                // can set LiveData values directly.
                override fun onResponse(call: Call<StopGPSJourneyModel>, response: Response<StopGPSJourneyModel>) {
                    if (response.isSuccessful) {
                        onStop()
                    }
                }

                override fun onFailure(call: Call<StopGPSJourneyModel>, t: Throwable) {
                    Timber.e(t)
                }
            })
    }

    private fun validateLatLng() {
        val lat = viewModel.latitude.value?.toDoubleOrNull()
        val lng = viewModel.longitude.value?.toDoubleOrNull()
        // When both fields are blank or unparseable and the saved local copy has coordinates, this
        // reads as a request to delete the location and asks for confirmation.
        if (lat == null && lng == null) {
            // Delete location Event.
            if (viewModel.localCopy?.lat != null && viewModel.localCopy?.lng != null) confirmDeleteLocation()
        } else {
            // A value that is out of range, or unparseable (null), skips its own check. For
            // example, latitude "95" lies outside -90..90, so it shows the error and resets
            // latitude to "0.0". A valid longitude "77.2" is left as it is.
            if (lat != null && lat !in -90.0..90.0) {
                viewModel.showErrorEvent.value = Pair("Location", "Latitude - Longitude are wrong. Please check again!")
                viewModel.latitude.value = "0.0"
            }
            if (lng != null && lng !in -180.0..180.0) {
                viewModel.showErrorEvent.value = Pair("Location", "Latitude - Longitude are wrong. Please check again!")
                viewModel.longitude.value = "0.0"
            }
            // Runs after any reset, so the view model receives the corrected strings.
            viewModel.onChangingLatLngInput()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 100 matches openPlacePicker. The refreshing lock is released whatever the
        // result, and only RESULT_OK updates the place.
        if (requestCode == 100) {
            viewModel.setRefreshing(false)
            if (resultCode == Activity.RESULT_OK) {
                viewModel.updatePlace(PlacePicker.getPlace(data))
            }
        }
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Uses the same rule as the back callback outside add-by-id: prompt when btnSave
                // is shown, otherwise finish.
                if (bindingInfo.btnSave.visibility == View.VISIBLE) {
                    confirmSaveChanges()
                } else {
                    finish()
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun doneSaving() {
        // Add-by-id ends with a confirmation dialog that uses the device name, or an empty string
        // if info is missing. The normal flow stays open after setting RESULT_OK, hiding the
        // keyboard and moving focus to the root view.
        if (addByIdFlow) {
            endFlow(viewModel.info.value?.deviceName.orEmpty())
        } else {
            setResult(Activity.RESULT_OK)
            if (!isFinishing) {
                hideKeyboard(this@MonitorInfoActivity, bindingInfo.root)
                bindingInfo.root?.requestFocus()
            }
        }
    }

    /**
     * The dialog's button sets RESULT_OK and finishes. Any exception from showing the dialog is
     * logged at debug level and swallowed, so the activity stays open.
     */
    private fun endFlow(deviceName: String) {
        try {
            DialogHelper.showMessageDialog(this,
                    resources.getString(R.string.device_added_to_home, deviceName),
                    resources.getString(R.string.ok)) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        } catch (e: Exception) {
            Timber.d(Exception("AddDeviceByIDActivity not running - ", e))
        }
    }

    /**
     * Each view's visibility is flipped on its own state. The arrow is then picked from
     * selectedCalibration's new state: up when it is visible, down when it is gone.
     */
    override fun expandCalibration() {
        bindingInfo.monitorInfoContainer.tvCalibrationLbl.visibility =
                if (bindingInfo.monitorInfoContainer.tvCalibrationLbl.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        bindingInfo.monitorInfoContainer.selectedCalibration.visibility =
                if (bindingInfo.monitorInfoContainer.selectedCalibration.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        bindingInfo.monitorInfoContainer.tvAdvanceHeader.setCompoundDrawablesWithIntrinsicBounds(0
                , 0,
                if (bindingInfo.monitorInfoContainer.selectedCalibration.visibility == View.VISIBLE) R.drawable.ic_arrow_drop_up_black_24dp else R.drawable.ic_arrow_drop_down_black_24dp, 0)
    }

    override fun requestCalibrationChange(view: View, title: String,
                                          data: List<String>) {
        // The choice is written into the tapped view before the view model sees it.
        showLocationSearchDialog(view, title, data) {
            viewModel.onCalibrationChange(it)
        }
    }

    override fun openPlacePicker() {
        // The isRefreshing flag is a lock, so a second tap before onActivityResult does nothing.
        // The current info coordinates are passed on and may be null.
        if (isRefreshing()) return
        viewModel.setRefreshing(true)
        val intent = Intent(this@MonitorInfoActivity, LPActivity::class.java)
        intent.putExtra(LPActivity.LATITUDE, viewModel.info.value?.lat)
        intent.putExtra(LPActivity.LONGITUDE, viewModel.info.value?.lng)
        startActivityForResult(intent, 100)
    }

    override fun requestCountryChange(view: View, title: String,
                                      data: List<String>) {
        showLocationSearchDialog(view, title, data) {
            // Passes null for both extra arguments of onCountryChange.
            viewModel.onCountryChange(it, null, null)
        }
    }

    override fun requestStateChange(view: View, title: String,
                                    data: List<String>) {
        showLocationSearchDialog(view, title, data) {
            // Passes null for the extra argument of onStateChange.
            viewModel.onStateChange(it, null)
        }
    }

    override fun requestCityChange(view: View, title: String, data: List<String>) {
        showLocationSearchDialog(view, title, data) {
            viewModel.onCityChange(it)
        }
    }

    /**
     * Yes deletes the stored info through the view model. No does not delete and reloads the data
     * through onRefresh.
     */
    private fun confirmDeleteLocation() {
        createDialogWithTitle(
                context = this,
                title = "Delete Location",
                message = "Are you sure to delete location?",
                positiveText = "Yes",
                negativeText = "No",
                cancellable = false,
                positiveCallable = { dialogInterface, _ ->
                    dialogInterface?.dismiss()
                    viewModel.deleteInfo()
                },
                negativeCallable = { dialogInterface, _ ->
                    dialogInterface?.dismiss()
                    onRefresh()
                }
        )
    }

    override fun onLocationDelete() {
        confirmDeleteLocation()
    }

    /**
     * The chosen item is written into the view only when that view is a TextView. The listener is
     * optional. The dialog is shown without a fragment tag.
     */
    private fun showLocationSearchDialog(view: View, title: String,
                                         data: List<String>, listener: ((String) -> Unit)? = null) {
        LocationSearchDialog.newInstance(title,
                data, object : LocationSearchDialog.DialogListener {
                    override fun onItemSelected(item: String) {
                        (view as? TextView)?.text = item
                        listener?.invoke(item)
                    }
                })
                .show(supportFragmentManager, null)
    }

    fun onBackEvent() {
        // Enabled for the whole activity lifecycle. In add-by-id the first press clears
        // addByIdFlow and shows the end-flow dialog. A second press then falls into the normal
        // branch, where btnSave is gone, so the activity finishes.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (addByIdFlow) {
                    addByIdFlow = false
                    endFlow(viewModel.info.value?.deviceName.orEmpty())
                } else {
                    if (bindingInfo.btnSave.visibility == View.VISIBLE) {
                        confirmSaveChanges()
                    } else {
                        finish()
                    }
                }
            }
        })
    }

    /**
     * Prompts whenever btnSave is visible, whether or not any field changed. Yes starts saveInfo
     * and finishes straight away without waiting for doneSaving. No finishes without saving.
     */
    private fun confirmSaveChanges() {
        createDialogWithTitle(
                context = this,
                title = "You have unsaved changes",
                message = "Do you want to save changes before you leave this screen?",
                positiveText = "Yes",
                negativeText = "No",
                cancellable = false,
                positiveCallable = { dialogInterface, id ->
                    dialogInterface?.dismiss()
                    viewModel.saveInfo()
                    finish()
                },
                negativeCallable = { dialogInterface, id ->
                    dialogInterface?.dismiss()
                    finish()
                }
        )
    }

    /**
     * Runs on every return to the screen, including coming back from JourneyActivity, so journey
     * state is reloaded then.
     */
    override fun onResume() {
        super.onResume()
        viewModel.updateOnlyJourneyStatus.value = true
        viewModel.refresh()
    }

    companion object {
        /**
         * Intent extra key that marks the add-by-id flow.
         */
        val ADD_DEVICE_BY_ID_FLOW = "ADD_DEVICE_BY_ID_FLOW"

        /**
         * Intent extra key for edit permission. An explicit false makes the screen view-only.
         */
        val IS_EDIT = "IS_EDIT"

        /**
         * Labels for the 106 floor spinner entries. Index 0 is the placeholder, 1 to 3 give "-3"
         * to "-1", 4 is Ground and 5 is Mezzanine. Indexes 6 to 105 give "1" to "100", so index 6
         * is "1".
         */
        val floorList = Array(106) { index ->
            when {
                index == 0 -> "Select Floor"
                index < 4 -> (index - 4).toString()
                index == 4 -> "Ground"
                index == 5 -> "Mezzanine"
                else -> (index - 5).toString()
            }
        }

        /**
         * Shares floorList's indexes and holds each floor's value: null for the placeholder, "-3"
         * to "-1", "0" for Ground, "0.5" for Mezzanine, then "1" to "100".
         */
        val floorTypeList = Array(106) { index ->
            when {
                index == 0 -> null
                index < 4 -> (index - 4).toString()
                index == 4 -> "0"
                index == 5 -> "0.5"
                else -> (index - 5).toString()
            }
        }
    }
}
