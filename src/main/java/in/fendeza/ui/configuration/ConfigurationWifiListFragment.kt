/*
 * Runs the Wi-Fi step of the monitor configuration flow. It shows the device's saved Wi-Fi list
 * held in ConfigurationViewModel, lets the user add, edit and delete entries through dialogs, and
 * sends device commands through TelnetHelper. Device replies arrive as view-model LiveData, and
 * the observers registered in onViewCreated turn them into list contents, loader visibility and
 * button labels; user choices go back through view-model calls such as addNewWifi, editWifi and
 * saveWifiList. The add, edit, transfer, calibration and IP dialogs all reuse the single mDialog
 * field, so opening one replaces the reference to the previous one. Further dialogs set
 * temperature and humidity offsets and static IP details, helped by routines that check and
 * zero-pad IPv4 octets.
 */
package `in`.fendeza.ui.configuration

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView.OnItemClickListener
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.ListPopupWindow
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import `in`.fendeza.R
import `in`.fendeza.configuration.TelnetHelper
import `in`.fendeza.data.database.dao.DeviceReadingStats
import `in`.fendeza.databinding.ConfirmWifiDialogBinding
import `in`.fendeza.databinding.DialogAddWifiLayoutBinding
import `in`.fendeza.databinding.DialogCalibrationHumidityBinding
import `in`.fendeza.databinding.DialogCalibrationTempBinding
import `in`.fendeza.databinding.DialogConfigurationAdvancedBinding
import `in`.fendeza.databinding.DialogConfigurationAdvancedNoRetransferBinding
import `in`.fendeza.databinding.DialogConfigurationMemoryTransferBinding
import `in`.fendeza.databinding.DialogEditWifiLayoutBinding
import `in`.fendeza.databinding.DialogSetDeviceIpBinding
import `in`.fendeza.databinding.FragmentConfigurationWifiListBinding
import `in`.fendeza.databinding.LayoutModbusInfoBinding
import `in`.fendeza.utils.DialogHelper
import `in`.fendeza.utils.FirebaseAnalyticsLogger
import `in`.fendeza.utils.hideKeyboard
import `in`.fendeza.utils.isLocationPermitted
import `in`.fendeza.utils.showCustomPermissionPopup
import java.util.Locale

/**
 * Serves as the layout's navigator (close, next, back), as the list adapter's callback for edit
 * and delete taps, and as the editor-action listener of the inline password field.
 */
class ConfigurationWifiListFragment : Fragment(), ConfigurationNavigator,
    WifiListAdapter.DataInterface, TextView.OnEditorActionListener {
    /**
     * Starts empty; the localWifiList and mHiddenWifiVisibility observers refill it through
     * swapData, passing the mIsHiddenWifiVisibility flag along with the list.
     */
    private var wifiListAdapter = WifiListAdapter(ArrayList(), this)
    /**
     * Bound to the main looper so loadingRunnable can change views; the callback returns false, so
     * messages fall through to normal handling, and the handler is only used to post
     * loadingRunnable.
     */
    val loadingHandler: Handler by lazy {
        Handler(Looper.getMainLooper(), Handler.Callback {
            return@Callback false
        })
    }

    /**
     * Hides the progress group; showHideLoading schedules it so a shown spinner goes away after
     * five seconds unless it is shown again.
     */
    val loadingRunnable: Runnable by lazy {
        Runnable { showHideLoading(false) }
    }

    private lateinit var binding: FragmentConfigurationWifiListBinding
    lateinit var configurationViewModel: ConfigurationViewModel
    /**
     * Holds the latest delete or save-before-next alert so the connection-error observer can close
     * it; isInitialized is checked first because this lateinit field stays unset until one of
     * those alerts has been built.
     */
    lateinit var confirmationDialog: AlertDialog
    var countTimer: CountDownTimer? = null
    /**
     * Suggestion adapter for whichever SSID field was wired last: onViewCreated binds it to the
     * inline field, and addNewWifiDialog replaces it with one bound to the dialog's field.
     */
    private var adapter: ArrayAdapter<String>? = null
    val toast: Toast by lazy {
        Toast.makeText(requireActivity(), "", Toast.LENGTH_SHORT)
    }

    /**
     * Created on first use and then reused, so the same dialog fragment instance is shown each
     * time and can be checked for visibility when a connection error arrives.
     */
    val mConfigurationAdvanceSettingDialog: ConfigurationAdvanceSettingDialog by lazy {
        ConfigurationAdvanceSettingDialog()
    }

    /**
     * Setting navigator to this lets the layout's bound click handlers reach close, next and back.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_configuration_wifi_list, container, false)
        binding.navigator = this
        return binding.root

    }

    /**
     * Acts only when location is not yet granted. It first shows the app's explanation popup and
     * requests fine and coarse location with request code 999 only if the user agrees there. The
     * request goes through the activity, so the result arrives at the activity, and any exception
     * thrown by the request is swallowed.
     */
    private fun checkForLocationAccessPermission() {
        if (!isLocationPermitted(requireActivity())) showCustomPermissionPopup(
            this@ConfigurationWifiListFragment.requireActivity(), getString(R.string.location_permission_title),
            getString(R.string.location_permission_desc)
        ) { isGranted: Boolean ->
            if (isGranted) {
                try {
                    ActivityCompat.requestPermissions(
                        requireActivity(),
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        ),
                        999
                    )
                } catch (exception: Exception) {

                }
            }
        }
    }


    /**
     * Pressing Done on the inline password field behaves like the Next action; other actions
     * return false so the keyboard handles them as usual.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            next()
            return true
        }
        return false
    }

    /**
     * Advanced-settings dialog, kept apart from mDialog so that both can be dismissed
     * independently on a connection error.
     */
    lateinit var mAdvanceDialog: Dialog

    /**
     * Notice shown instead of the memory-transfer dialog when a transfer is already scheduled; it
     * replaces mDialog and uses the rounded white background inset by 32 pixels.
     */
    private fun showNoReTransferDialog() {
        if (context == null)
            return
        mDialog = Dialog(requireContext())
        val binding: DialogConfigurationAdvancedNoRetransferBinding = DataBindingUtil.inflate(
            LayoutInflater.from(this.context),
            R.layout.dialog_configuration_advanced_no_retransfer,
            null,
            false
        )
        mDialog.setContentView(binding.root)
        val backgroundInset = InsetDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.white_round), 32)
        mDialog.window?.setBackgroundDrawable(backgroundInset)

        binding.btnOk.setOnClickListener {
            mDialog.dismiss()
        }
        mDialog.show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host must be MonitorConfigurationActivity, whose view model is shared with the other
        // configuration steps; any other host makes this cast throw.
        configurationViewModel = (requireActivity() as MonitorConfigurationActivity).viewModel
        context?.let {
            // Starts empty; the scannedWifiNames observer below fills it.
            adapter =
                ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, ArrayList<String>())
            binding.etWifiname.setAdapter(adapter)
        }
        // Opening the dropdown on any touch shows the scanned names without typing; returning
        // false lets the field still take focus and place the cursor.
        binding.etWifiname.setOnTouchListener { v, event ->
            binding.etWifiname.showDropDown()
            return@setOnTouchListener false
        }
        binding.etWifipass.setOnEditorActionListener(this)

        FirebaseAnalyticsLogger.logScreenEvent(context, "ConfigureMonitorWifiScreen")

        binding.rvWifilist.layoutManager = LinearLayoutManager(context)
        binding.rvWifilist.adapter = wifiListAdapter

        // The Wi-Fi list and the version are requested only when the view model holds none, so
        // returning to this screen with data already loaded does not resend those commands.
        if (configurationViewModel.scannedWifiNames.value.isNullOrEmpty())
            TelnetHelper.getWifiList()

        if (configurationViewModel.deviceSoftwareVersion.value.isNullOrEmpty())
            TelnetHelper.getVersion()

        // Showing a dialog fragment that is already added, or after state was saved, throws
        // IllegalStateException; the exception is swallowed, so the tap then does nothing.
        binding.tvAdvanced.setOnClickListener {
            try {
                mConfigurationAdvanceSettingDialog.show(
                    childFragmentManager,
                    ConfigurationAdvanceSettingDialog::class.java.name
                )
            } catch (e: IllegalStateException) {
            }

        }

        // Replaces the suggestions with the latest scan (null becomes an empty list) and reruns
        // the filter with the current text, so an open dropdown shows matching names at once.
        configurationViewModel.scannedWifiNames.observe(viewLifecycleOwner) {
            adapter?.let { adapter ->
                adapter.clear()
                adapter.addAll(it ?: ArrayList())
                adapter.notifyDataSetChanged()
                adapter.filter.filter(binding.etWifiname.text, null)
            }
        }

        // Sends the visibility-selection query and sets the loading flag to true, so the observer
        // below calls showHideLoading(true), which also arms the five-second auto-hide.
        TelnetHelper.getIsVisibilitySelection()
        configurationViewModel.loadingCheckVisibility.value = true
        configurationViewModel.loadingCheckVisibility.observe(viewLifecycleOwner) {
            it?.let {
                showHideLoading(it)
            }
        }
        // The string resource is filled with the device name and rendered as HTML.
        binding.tvInstruction.text =
            Html.fromHtml(getString(R.string.config_wifi, configurationViewModel.deviceName.value))

        checkForLocationAccessPermission()



        // At WIFI_LIST_LIMIT_SIZE saved entries only a notice is shown. With an empty list the
        // inline form fields are saved directly through saveWifiInList. Otherwise the separate add
        // dialog opens; this includes a non-empty list below the limit and a list value that is
        // still null.
        binding.btnAddWifi.setOnClickListener {
            if (configurationViewModel.localWifiList.value?.size == WIFI_LIST_LIMIT_SIZE) {
                AlertDialog.Builder(context).setMessage(resources.getString(R.string.delete_wifi))
                    .setCancelable(true)
                    .setPositiveButton(resources.getString(R.string.ok)) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .create().show()
                return@setOnClickListener
            }
                if (configurationViewModel.localWifiList.value?.isEmpty() == true) {
                    saveWifiInList()
                } else {
                    // From API 28 on, the activity's location-settings prompt and the permission
                    // check run before the add dialog opens.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
                        (context as MonitorConfigurationActivity).displayLocationSettingsRequest()
                        checkForLocationAccessPermission()
                    }
                    addNewWifiDialog()
                }
        }

        // On a connection error, every dialog this fragment may have open is closed. Each close is
        // guarded by isInitialized or a visibility check, because reading a lateinit field before
        // it is assigned throws. Posting false afterwards means a later delivery of the flag
        // closes nothing again.
        configurationViewModel.dismissAllDailogIfConnectionError.observe(viewLifecycleOwner, Observer {
            if (it == true) {
                if (this::mAdvanceDialog.isInitialized && mAdvanceDialog.isShowing) {
                    mAdvanceDialog.dismiss()
                }
                if (mConfigurationAdvanceSettingDialog.isVisible) {
                    mConfigurationAdvanceSettingDialog.dismiss()
                }
                if (this::mDialog.isInitialized && mDialog.isShowing) {
                    mDialog.dismiss()
                }
                if (this::confirmationDialog.isInitialized && confirmationDialog.isShowing) {
                    confirmationDialog.dismiss()
                }
                configurationViewModel.dismissAllDailogIfConnectionError.postValue(false)
            }
        })

        // While a save is in progress, the isSavingWifiList observer controls whether the list or
        // the form is visible, so this observer then only refreshes the adapter.
        configurationViewModel.localWifiList
            .observe(viewLifecycleOwner) {
                if (configurationViewModel.isSavingWifiList.value != true) {
                    wifiListVisibility(!it.isNullOrEmpty())
                }
                // When mIsHiddenWifiVisibility is true, only the first entry's isHidden is taken
                // from mHiddenWifiVisibility: "1" marks it hidden, and anything else, including
                // null, marks it broadcast.
                if (configurationViewModel.mIsHiddenWifiVisibility.value == true) {
                    if (!it.isNullOrEmpty() && it != null) {
                        it[0].isHidden = (configurationViewModel.mHiddenWifiVisibility.value
                            ?: "0") == "1"
                    }
                }
                wifiListAdapter.swapData(it, configurationViewModel.mIsHiddenWifiVisibility.value ?: false)
            }
        configurationViewModel.isListDirty.observe(viewLifecycleOwner) {
        }
        // A new visibility reply refreshes the list. If a save was in progress, this reply ends
        // it: isSavingWifiList is set to false, and that observer then restores the list or the
        // form. Otherwise the choice between list and form is made here from the current list.
        configurationViewModel.mHiddenWifiVisibility
            .observe(viewLifecycleOwner) {
                it?.let {
                    val newList = configurationViewModel.localWifiList.value
                    if (configurationViewModel.isSavingWifiList.value != true) {
                        wifiListVisibility(!newList.isNullOrEmpty())
                    } else {
                        configurationViewModel.isSavingWifiList.value = false
                    }

                    if (configurationViewModel.mIsHiddenWifiVisibility.value == true) {
                        if (!newList.isNullOrEmpty()) {
                            newList[0].isHidden = it == "1"
                        }
                    }

                    wifiListAdapter.swapData(
                        newList,
                        configurationViewModel.mIsHiddenWifiVisibility.value ?: false
                    )

                }

            }
        // When true, hides content, the add button, the list and the form, and shows the loader.
        // When false, it hands the choice between list and form back to wifiListVisibility, but
        // only if a list value exists.
        configurationViewModel.isSavingWifiList.observe(viewLifecycleOwner) {
            binding.loaderContainer.visibility =
                if (it == true) View.VISIBLE else View.GONE
            binding.content.visibility =
                if (it == true) View.GONE else View.VISIBLE
            binding.btnAddWifi.visibility =
                if (it == true) View.GONE else View.VISIBLE
            if (it == true) {
                binding.rvWifilist.visibility = View.GONE
                binding.addWifiFrame.visibility = View.GONE
            } else {
                configurationViewModel.localWifiList.value?.let {
                    wifiListVisibility(!it.isNullOrEmpty())
                }
            }

        }
        // The advanced link is shown only when the flag is true; false or null hides it.
        configurationViewModel.advancedSettingsVisibility.observe(viewLifecycleOwner) {
            binding.tvAdvanced.visibility = if (it == true) { View.VISIBLE } else { View.GONE }
        }

        configurationViewModel.notifyCommonSuccess.observe(viewLifecycleOwner) {
            if (it?.isBlank() == false) {
            }
        }


    }

    /**
     * Shared by the edit, add, no-retransfer, memory-transfer, calibration and IP dialogs; each
     * assignment overwrites the previous reference, so only the newest of these dialogs can be
     * dismissed through it.
     */
    lateinit var mDialog: Dialog
    /**
     * Only the broadcast or hidden type of an entry can be changed here; the SSID and the password
     * are not edited.
     */
    private fun editWifiDialog(wifiItem: WifiListAdapter.WifiItem) {
        if (context == null)
            return
        mDialog = Dialog(requireContext())
        val binding: DialogEditWifiLayoutBinding = DataBindingUtil.inflate(
            LayoutInflater.from(this.context),
            R.layout.dialog_edit_wifi_layout,
            null,
            false
        )
        val backgroundColor = ColorDrawable(Color.TRANSPARENT)
        val backgroundInset = InsetDrawable(backgroundColor, 50)
        mDialog.window?.setBackgroundDrawable(backgroundInset)
        mDialog.setContentView(binding.root)
        // Touching the dialog background hides the keyboard; returning true consumes the touch.
        binding.root.setOnTouchListener { v, event ->

            if (context != null) {
                hideKeyboard(context, mDialog.currentFocus)
            }
            return@setOnTouchListener true
        }
        // The type choice appears only when mIsHiddenWifiVisibility is true; the radio buttons are
        // still preset from the entry either way.
        binding.rgWifiType.visibility =
            if (configurationViewModel.mIsHiddenWifiVisibility.value == true) View.VISIBLE else View.GONE
        binding.rbBroadcast.isChecked = !wifiItem.isHidden
        binding.rbHidden.isChecked = wifiItem.isHidden
        binding.btnEditWifi.setOnClickListener {
            // If the selected button matches the entry's current type, nothing is sent; for
            // example, a hidden entry left on Hidden just closes. Otherwise editWifi receives true
            // for hidden and false for broadcast.
            if ((binding.rbHidden.isChecked && wifiItem.isHidden) || (binding.rbBroadcast.isChecked && !wifiItem.isHidden)) {
                mDialog.dismiss()

            } else {
                configurationViewModel.editWifi(binding.rbHidden.isChecked)
                mDialog.dismiss()
            }

        }
        binding.ivClose.setOnClickListener {
            mDialog.dismiss()
        }
        mDialog.show()
        // Stretches the dialog window to the full width, with the height wrapping its content.
        mDialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Dialog version of the inline form, used once at least one entry exists. The submitted entry
     * carries no hidden-type value, so the confirmation goes through addNewWifi.
     */
    private fun addNewWifiDialog() {
        if (context == null)
            return
        mDialog = Dialog(requireContext())
        val binding: DialogAddWifiLayoutBinding = DataBindingUtil.inflate(
            LayoutInflater.from(this.context),
            R.layout.dialog_add_wifi_layout,
            null,
            false
        )
        val backgroundColor = ColorDrawable(Color.TRANSPARENT)
        val backgroundInset = InsetDrawable(backgroundColor, 50)
        mDialog.window?.setBackgroundDrawable(backgroundInset)
        mDialog.setContentView(binding.root)

        context?.let {
            // Replaces the shared adapter field, so scan results from this point feed the dialog's
            // SSID field instead of the inline one.
            adapter =
                ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, ArrayList<String>())
            binding.etWifiname.setAdapter(adapter)
        }

        binding.root.setOnTouchListener { v, event ->
            if (context != null) {
                hideKeyboard(context, mDialog.currentFocus)
            }
            return@setOnTouchListener true
        }
        binding.tvInstruction.text =
            Html.fromHtml(getString(R.string.config_wifi, configurationViewModel.deviceName.value))


        binding.etWifiname.setOnTouchListener { _, _ ->
            binding.etWifiname.showDropDown()
            return@setOnTouchListener false
        }
        // Done on the password field submits the dialog as if Add had been tapped.
        binding.etWifipass.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.btnAddWifi.performClick()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        // Registers another scan observer tied to the fragment's view; this one and the one in
        // onViewCreated both fill whichever adapter the shared field holds at that moment.
        configurationViewModel.scannedWifiNames.observe(viewLifecycleOwner) {
            adapter?.let { adapter ->
                adapter.clear()
                adapter.addAll(it ?: ArrayList())
                adapter.notifyDataSetChanged()
                adapter.filter.filter(this@ConfigurationWifiListFragment.binding.etWifiname.text, null)
            }
        }
        // A blank SSID shows an error and keeps the dialog open; a filled one closes the dialog
        // before the confirmation opens, so only one dialog is on screen.
        binding.btnAddWifi.setOnClickListener {
            if (validateForm(binding.etWifiname)) {
                mDialog.dismiss()
                showConfirmDialog(
                    binding.etWifiname.text.toString(),
                    binding.etWifipass.text.toString(),
                    null
                )
            }
        }
        binding.ivClose.setOnClickListener {
            mDialog.dismiss()
        }
        mDialog.show()
        mDialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }


    /**
     * Switches between the saved list (listing true) and the inline entry form (false), and sets
     * the button and header text to match. It always clears both fields and resets the type to
     * broadcast. The add button is hidden only when the list is showing and mHiddenWifiVisibility
     * is "1"; with a list and "0" or null, it stays visible.
     */
    fun wifiListVisibility(listing: Boolean) {
        binding.btnAddWifi.text = getString(if (listing) R.string._add_wifi else R.string.save_wifi)
        binding.tvSavedWifi.text =
            getString(if (listing) R.string.config_saved_wifi else R.string.enter_wifi_detail)
        binding.rvWifilist.visibility = if (listing) View.VISIBLE else View.GONE
        binding.addWifiFrame.visibility = if (listing) View.GONE else View.VISIBLE
        binding.etWifiname.setText("")
        binding.etWifipass.setText("")
        binding.rbBroadcast.isChecked = true
        binding.rgWifiType.visibility =
            if (configurationViewModel.mIsHiddenWifiVisibility.value == true) View.VISIBLE else View.GONE
        binding.btnAddWifi.visibility =
            if ((configurationViewModel.mHiddenWifiVisibility.value
                    ?: "0") == "1" && listing
            ) View.GONE else View.VISIBLE
    }

    /**
     * Reads the inline form. The type is "1" for hidden or "0" for broadcast when
     * mIsHiddenWifiVisibility is true, and null otherwise; a non-null type makes the confirmation
     * take the addFirstWifi path. A blank SSID only shows the field error.
     */
    fun saveWifiInList() {
        val newWifiType =
            if (configurationViewModel.mIsHiddenWifiVisibility.value == true) isZeroOne(binding.rbHidden.isChecked) else null
        if (validateForm(binding.etWifiname)) {
            showConfirmDialog(
                binding.etWifiname.text.toString(),
                binding.etWifipass.text.toString(),
                newWifiType
            )
            return
        }
    }

    /**
     * Non-cancellable dialog that shows the name and password for a last check. Confirm with a
     * null type calls addNewWifi; with a type it calls addFirstWifi (hidden when "1") and, 500 ms
     * later, sends the visibility command if mIsHiddenWifiVisibility is still true. saveWifiList
     * runs right after either add, before that delayed command.
     */
    private fun showConfirmDialog(wifiName: String, wifiPass: String, newWifiType: String?) {
        context?.let {
            val dialog = Dialog(it)
            val binding: ConfirmWifiDialogBinding = DataBindingUtil.inflate(
                LayoutInflater.from(it),
                R.layout.confirm_wifi_dialog,
                null,
                false
            )
            dialog.setContentView(binding.root)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            binding.tvWifiname.text =
                it.getString(R.string.confirm_wifi_name, wifiName)
            binding.tvWifipass.text = it.getString(R.string.confirm_wifi_pass, wifiPass)
            binding.btnCancel.setOnClickListener {
                dialog.dismiss()
            }
            binding.btnConfirm.setOnClickListener {
                if (newWifiType == null) {
                    configurationViewModel.addNewWifi(wifiName, wifiPass)
                } else {
                    configurationViewModel.addFirstWifi(
                        wifiName,
                        wifiPass,
                        newWifiType == "1"
                    )
                    // Handler() with no looper binds to the current thread's looper, which here is
                    // the main thread because this runs in a click listener.
                    Handler().postDelayed({
                        if (configurationViewModel.mIsHiddenWifiVisibility.value == true) {
                            configurationViewModel.updatingHiddenVisibility = newWifiType
                            TelnetHelper.setVisibility(newWifiType)
                        }
                    }, 500)
                }
                configurationViewModel.saveWifiList()
                dialog.dismiss()
            }
            dialog.show()
        }
    }


    /**
     * Whitespace-only input counts as blank. Passing allowError false lets next() test the field
     * without marking it.
     */
    private fun validateForm(etWifiname: AutoCompleteTextView, allowError: Boolean = true): Boolean {
        if (etWifiname.text.isNullOrBlank()) {
            if (etWifiname.context != null && allowError) {
                etWifiname.error = getString(R.string.error_ssid)
            }
            return false
        }
        return true
    }

    /**
     * Each show removes any pending hide and schedules a new one 5000 ms later, so the spinner
     * disappears no later than five seconds after the last show. Hiding leaves a pending hide in
     * place, which only hides the spinner again.
     */
    fun showHideLoading(show: Boolean = false) {
        binding.progressBarGroup.visibility =
            if (show) View.VISIBLE else View.GONE
        if (show) {
            loadingHandler.removeCallbacks(loadingRunnable)
            loadingHandler.postDelayed(loadingRunnable, 5000)
        }
    }

    override fun close() {
        configurationViewModel.close()
    }

    /**
     * An empty SSID field means there is nothing to save, so the step ends at once: the progress
     * group shows, the activity stops waiting for a connection, and the view model leaves
     * WIFI_LIST. With a name typed, the user is first asked whether to save it.
     */
    override fun next() {
        if (!validateForm(binding.etWifiname, allowError = false)) {
            binding.progressBarGroup.visibility = View.VISIBLE
            (activity as? MonitorConfigurationActivity)?.setWaitingForConnectionFalse()
            configurationViewModel.endState(ConfigurationViewModel.UIState.WIFI_LIST)
            return
        }
        confirmAddWifiBeforeNext()
    }

    override fun back() {
        configurationViewModel.back()
    }

    /**
     * The list value must be set and the position must be in range, or the !! and the index throw.
     */
    override fun editItem(position: Int) {
        editWifiDialog(configurationViewModel.localWifiList.value!![position])
    }

    /**
     * The entry's SSID titles the alert, and the alert is stored in confirmationDialog so a
     * connection error can close it.
     */
    override fun removeItem(position: Int) {
        AlertDialog.Builder(requireActivity()).setTitle(configurationViewModel.localWifiList.value!![position].ssid.toString())
            .setMessage("Are you sure you want to delete this Wi-Fi?").setCancelable(true)
            .setPositiveButton("Yes") { dialog, _ ->
                configurationViewModel.removeWifiItem(position)
                // Close the dialog
                dialog.dismiss()
            }
            .setNegativeButton("No") { dialog, _ ->
                dialog.dismiss()
            }
            .create().also { alertDialog ->
                confirmationDialog = alertDialog
            }.show()
    }

    /**
     * When the telnet state is CONNECTED, the modbus support check and the Modbus id query are
     * sent before the dialog is built; when it is not connected, the dialog still opens without
     * them.
     */
    private fun showAdvancedDialog() {
        if (configurationViewModel.serverState.value == ConfigurationViewModel.TelnetState.CONNECTED) {
            configurationViewModel.checkModbusSupport()
            TelnetHelper.getModbusId()
        }
        if (context == null)
            return
        mAdvanceDialog = Dialog(requireContext())
        val binding: DialogConfigurationAdvancedBinding = DataBindingUtil.inflate(
            LayoutInflater.from(this.context),
            R.layout.dialog_configuration_advanced,
            null,
            false
        )
        val backgroundColor = ColorDrawable(Color.TRANSPARENT)
        val backgroundInset = InsetDrawable(backgroundColor, 50)
        mAdvanceDialog.window?.setBackgroundDrawable(backgroundInset)
        mAdvanceDialog.setContentView(binding.root)
        binding.btnTransfer.setOnClickListener {
            val readingStats: DeviceReadingStats? = configurationViewModel.deviceReadingStats.value
            // A new transfer is refused only when readings exist, their size is non-zero and a
            // transfer is already scheduled; null stats or a size of 0 open the transfer dialog.
            if (readingStats != null && readingStats.size != 0 && configurationViewModel.memoryDataTransferScheduled) {
                showNoReTransferDialog()
            } else {
                showMemoryTransferDialog()
            }
        }
        binding.btnResetMem.setOnClickListener {
            // Yes sends the reset-memory command and closes the advanced dialog; No does nothing.
            DialogHelper.showYesNoDialog(
                context,
                "Are you sure you want to reset the local memory of the monitor?",
                "Yes",
                "No",
                {
                    TelnetHelper.setResetMem()
                    mAdvanceDialog.dismiss()
                },
                { }
            )
        }
        binding.btnSetIp.setOnClickListener {
        }
        binding.btnModbusIp.setOnClickListener {
        }
        binding.btnCalTemp.setOnClickListener {
        }
        binding.btnCalHumidity.setOnClickListener {
        }
        binding.ivClose.setOnClickListener {
            mAdvanceDialog.dismiss()
        }
        mAdvanceDialog.show()
        mAdvanceDialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

    }

    /**
     * Shown when Next is pressed with an SSID typed. Save runs saveWifiInList, which validates and
     * then opens the confirmation dialog. Don't Save ends the step exactly as next() does for an
     * empty field.
     */
    fun confirmAddWifiBeforeNext() {
        AlertDialog.Builder(requireActivity()).setTitle("Wi-Fi Details")
            .setMessage("Do you wish to save Wi-Fi details before proceeding?").setCancelable(true)
            .setPositiveButton("Yes, Please Save") { dialog, _ ->
                saveWifiInList()
                dialog.dismiss()
            }
            .setNegativeButton("Don't Save") { dialog, _ ->
                dialog.dismiss()
                binding.progressBarGroup.visibility = View.VISIBLE
                (activity as? MonitorConfigurationActivity)?.setWaitingForConnectionFalse()
                configurationViewModel.endState(ConfigurationViewModel.UIState.WIFI_LIST)
            }
            .create().also { alertDialog ->
                confirmationDialog = alertDialog
            }.show()

    }

    /**
     * Asks the user to confirm a memory download from the named device; the notes string is
     * rendered as HTML.
     */
    private fun showMemoryTransferDialog() {
        if (context == null)
            return
        mDialog = Dialog(requireContext())
        val binding: DialogConfigurationMemoryTransferBinding = DataBindingUtil.inflate(
            LayoutInflater.from(this.context),
            R.layout.dialog_configuration_memory_transfer,
            null,
            false
        )
        mDialog.setContentView(binding.root)
        mDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.textDialog.text =
            getString(R.string.transfer_memory_data, configurationViewModel.deviceName.value)
        binding.tvNotes.text = Html.fromHtml(getString(R.string.memory_data_transfer_notes))
        binding.btnCancel.setOnClickListener {
            mDialog.dismiss()
        }
        binding.btnTransfer.setOnClickListener {
            // The non-cancellable progress dialog is put on screen before fetchMemoryData starts.
            showTransferDialog()
            configurationViewModel.fetchMemoryData()
            mDialog.dismiss()
        }
        mDialog.show()
    }

    /**
     * Kept so onDestroy can dismiss a progress dialog that is still open when the fragment is
     * destroyed.
     */
    private var transferDialog: TransferDialogFragment? = null
    private fun showTransferDialog() {
        transferDialog = TransferDialogFragment()
        val transferDialog = transferDialog
        transferDialog?.setCancelable(false)
        activity?.let {
            transferDialog?.show(it.supportFragmentManager, "transferDialog")
        }
    }

    /**
     * All steps sit in one try, so a failure, such as a view model that was never assigned, still
     * lets super.onDestroy run. A failing step also skips the steps after it.
     */
    override fun onDestroy() {
        try {
            this.transferDialog?.dismiss()

            // The view model is kept when the flow is at SETUP_NAME, so that step still has the
            // data, and at ADD_INFO, whose later steps (complete, post-configuration job) read it.
            val state = configurationViewModel.uiState.value
            if (state != ConfigurationViewModel.UIState.SETUP_NAME && state != ConfigurationViewModel.UIState.ADD_INFO) {
                configurationViewModel.clear()
            }

            // countTimer is nullable and is cancelled only if one was started.
            countTimer?.cancel()
        } catch (e: Exception) {

        }
        super.onDestroy()
    }

    /**
     * Backing list shared by the offset dropdowns of both calibration dialogs. The adapters wrap
     * this same list, so clear, addAll and notifyDataSetChanged change what the popup offers.
     */
    val offsets: ArrayList<String> = ArrayList()

    /**
     * Strips every plus and minus sign; for example, "-12" becomes "12".
     */
    fun removeSign(str: String): String {
        var text = str
        text = text.replace("+", "");
        text = text.replace("-", "");
        return text
    }

    /**
     * Strips every dot; for example, "1.5" becomes "15".
     */
    fun removeDot(str: String): String {
        var text = str
        text = text.replace(".", "");
        return text
    }

    /**
     * Drops the sign and pads to at least three digits using US locale digits: -15 gives "015", 7
     * gives "007", and 1234 stays "1234".
     */
    fun formattedTemp(temp: Int): String {
        return String.format(Locale.US, "%03d", Integer.parseInt(removeSign(temp.toString())));
    }

    /**
     * Same as formattedTemp but with two digits: -5 gives "05" and 42 gives "42".
     */
    fun formattedHumidity(humidity: Int): String {
        return String.format(Locale.US, "%02d", Integer.parseInt(removeSign(humidity.toString())));
    }

    /**
     * Builds signed steps from 1 up to the given count: ("+", 3) gives "+1", "+2", "+3"; a count
     * below 1 gives an empty list.
     */
    private fun offsetList(plusMinus: String, to: Int): ArrayList<String> {
        val signedOffsets: ArrayList<String> = ArrayList()
        for (i in 1..to) {
            signedOffsets.add(plusMinus + i)
        }
        return signedOffsets
    }

    /**
     * Shows a popup anchored to the view. A picked item is written into the anchor and passed to
     * updatedOffset, and then the popup closes.
     */
    fun showList(anchorView: TextView, adapter: ArrayAdapter<String>, updatedOffset: (value: String) -> Unit) {
        val listPopupWindow = ListPopupWindow(requireActivity())
        listPopupWindow.setAdapter(adapter)
        listPopupWindow.anchorView = anchorView
        listPopupWindow.width = WindowManager.LayoutParams.WRAP_CONTENT
        listPopupWindow.setOnItemClickListener(
            OnItemClickListener { parent, view, position, id ->
                anchorView.text = adapter.getItem(position)
                adapter.getItem(position)?.let {
                    updatedOffset.invoke(it)
                }
                listPopupWindow.dismiss()
            })
        listPopupWindow.show()
    }

    /**
     * Sends the temperature query and fills the offset list with +1 to +14 before the view is
     * built; tenths 0 to 9 are offered separately.
     */
    private fun showCalibrateTempDialog() {
        TelnetHelper.getTemperature()

        offsets.clear()
        offsets.addAll(offsetList("+", 14))
        val intergalValues = arrayListOf<String>("0", "1", "2", "3", "4", "5", "6", "7", "8", "9")

        if (context == null)
            return
        mDialog = Dialog(requireContext())
        val binding: DialogCalibrationTempBinding = DataBindingUtil.inflate(
            LayoutInflater.from(this.context),
            R.layout.dialog_calibration_temp,
            null,
            false
        )

        val backgroundColor = ColorDrawable(Color.TRANSPARENT)
        val backgroundInset = InsetDrawable(backgroundColor, 50)
        mDialog.window?.setBackgroundDrawable(backgroundInset)
        mDialog.setContentView(binding.root)
        binding.title.text = getString(R.string.calib_temp)
        configurationViewModel.mTempOffset?.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                // start old check
                val value = removeDot(removeSign(it))
                // The old offset is shown as unsigned digits plus a separate sign: "-15" shows
                // "15" with "-".
                val sign = if (it.toInt() < 0) "-" else "+"
                if (sign == "-") {
                    binding.oldOffsetValue.text = value
                    binding.oldOffsetSign.text = sign
                } else {
                    binding.oldOffsetValue.text = value
                    binding.oldOffsetSign.text = sign
                }

                // old offset
                val offsetValue = it.subSequence(0, 2)
                // The reply is read as two leading characters for the whole part and the third
                // character for tenths. For example, "-15" gives "-1" and "5", which is shown as
                // "-1.5", checks Decrease, and rebuilds the list as -1 to -14.
                val offsetDecimalValue = it.substring(2, 3)
                val offsetValueSign = if (offsetValue.toString().toInt() < 0) "-" else "+"
                binding.tvUpdatedOffset.text = "${offsetValue}.${offsetDecimalValue}"

                // update signs
                binding.rbInc.isChecked = offsetValueSign == "+"
                binding.rbDec.isChecked = offsetValueSign == "-"

                // update offset spinner
                offsets.clear()
                offsets.addAll(offsetList(if (offsetValueSign == "-") "-" else "+", 14))

            }
        })

        val offsetArrayAdapter = ArrayAdapter(
            requireActivity(), android.R.layout.simple_dropdown_item_1line, offsets
        )
        // Combines the picked whole part with the current tenths: picking "+3" with tenths "5"
        // gives 35, which is shown as "035+".
        binding.edtOffsetValue.setOnClickListener {
            showList(binding.edtOffsetValue, offsetArrayAdapter) { item ->
                val value = binding.edtOffsetDecimalValue.text.toString()
                val wholeOffset = removeSign(item).toInt()
                val decimalOffset = removeDot(value).toInt()
                val sign = if (wholeOffset < 0) "-" else "+"
                binding.tvUpdatedOffset.text = "${formattedTemp((wholeOffset.toString() + decimalOffset.toString()).toInt())}${sign}"
            }
        }

        val offsetDecimalArrayAdapter = ArrayAdapter(
            requireActivity(), android.R.layout.simple_dropdown_item_1line, intergalValues
        )
        // Same combination when the tenths are picked: whole part "+3" and tenths "7" give "037+".
        binding.edtOffsetDecimalValue.setOnClickListener {
            showList(binding.edtOffsetDecimalValue, offsetDecimalArrayAdapter) { item ->
                val value = binding.edtOffsetValue.text.toString()
                val wholeOffset = removeSign(value).toInt()
                val decimalOffset = removeDot(item).toInt()
                val sign = if (wholeOffset < 0) "-" else "+"
                binding.tvUpdatedOffset.text = "${formattedTemp((wholeOffset.toString() + decimalOffset.toString()).toInt())}${sign}"
            }
        }


        // Switching the sign rebuilds the whole-part choices with that sign; notifyDataSetChanged
        // is needed because the adapter wraps the shared list.
        binding.incDecRadioGroup.setOnCheckedChangeListener { group, checkedId ->
            offsets.clear()
            offsets.addAll(offsetList(if (checkedId == R.id.rbInc) "+" else "-", 14))
            offsetArrayAdapter.notifyDataSetChanged()
        }


        binding.ivClose.setOnClickListener {
            mDialog.dismiss()
        }
        // Nothing is sent when the whole part is "0" and the tenths are also "0". Otherwise the
        // sign moves to the end of a zero-padded value: whole part "-2" with tenths "5" gives
        // "-25" and then "025-".
        binding.btnSubmit.setOnClickListener {
            if (binding.edtOffsetValue.text.toString() != "0" || removeDot(binding.edtOffsetDecimalValue.text.toString()) != "0") {
                val tempValue = binding.edtOffsetValue.text.toString()
                val tempDecimalValue = removeDot(binding.edtOffsetDecimalValue.text.toString())
                var value = tempValue.toString().plus(tempDecimalValue)
                val sign = if (value.toInt() < 0) "-" else "+"
                value = formattedTemp(removeSign(value).toInt()) + sign
                TelnetHelper.setTemperature(value)
            }
            mDialog.dismiss()
        }

        // Sizes the dialog to 90% of the screen width; for example, a 1080-pixel display gives 972
        // pixels.
        val displayMetrics = DisplayMetrics()
        (requireActivity()).windowManager.defaultDisplay.getMetrics(displayMetrics)
        val params: ViewGroup.LayoutParams = binding.root.layoutParams
        params.width = (displayMetrics.widthPixels * 0.9).toInt()
        binding.root.layoutParams = params
        mDialog.show()
    }

    /**
     * Sends the humidity query and offers +1 to +25 before the view is built; offsetMinusValue
     * sets how many negative choices the sign switch will offer.
     */
    private fun showCalibrateHumidityDialog() {
        TelnetHelper.getHumidity()
        offsets.clear()
        offsets.addAll(offsetList("+", 25))

        if (context == null)
            return
        mDialog = Dialog(requireContext())
        val binding: DialogCalibrationHumidityBinding = DataBindingUtil.inflate(
            LayoutInflater.from(this.context),
            R.layout.dialog_calibration_humidity,
            null,
            false
        )

        var offsetMinusValue = 25
        val backgroundColor = ColorDrawable(Color.TRANSPARENT)
        val backgroundInset = InsetDrawable(backgroundColor, 50)
        mDialog.window?.setBackgroundDrawable(backgroundInset)
        mDialog.setContentView(binding.root)
        binding.title.text = getString(R.string.calib_humidity)
        configurationViewModel.mHumidityOffset?.observe(viewLifecycleOwner, Observer {
            if (!it.isNullOrEmpty()) {
                // start old check
                val value = removeDot(removeSign(it))
                val sign = if (it.toInt() < 0) "-" else "+"
                if (sign == "-") {
                    binding.oldOffsetValue.text = value
                    binding.oldOffsetSign.text = sign
                } else {
                    binding.oldOffsetValue.text = value
                    binding.oldOffsetSign.text = sign
                }

                // old offset
                val offsetValueSign = if (it.trim().toInt() > 99) "-" else "+"
                // Replies above 99 are treated as negative, with their first three characters
                // shown; other replies are treated as positive, with the first two shown. For
                // example, "105" shows "105", checks Decrease and offers -1 to -49, while "12"
                // shows "12", checks Increase and offers +1 to +25.
                val offsetValue = if (it.trim().toInt() > 99) it.subSequence(0, 3) else it.subSequence(0, 2)
                binding.tvUpdatedOffset.text = "${offsetValue}"
                // update signs
                binding.rbInc.isChecked = offsetValueSign == "+"
                binding.rbDec.isChecked = offsetValueSign == "-"

                // update offset spinner
                offsetMinusValue = if (offsetValueSign == "+") 25 else 49
                offsets.clear()
                offsets.addAll(offsetList(offsetValueSign, offsetMinusValue))
            }
        })
        val offsetArrayAdapter = ArrayAdapter(
            requireActivity(), android.R.layout.simple_dropdown_item_1line, offsets
        )
        // Positive always offers +1 to +25; negative offers as many steps as the last reply set,
        // which is 25 by default.
        binding.incDecRadioGroup.setOnCheckedChangeListener { group, checkedId ->
            offsets.clear()
            offsets.addAll(if (checkedId == R.id.rbInc) offsetList("+", 25) else offsetList("-", offsetMinusValue))
            offsetArrayAdapter.notifyDataSetChanged()
        }
        binding.edtOffsetValue.setOnClickListener {
            // Picking "-7" shows "07-"; picking "+12" shows "12+".
            showList(binding.edtOffsetValue, offsetArrayAdapter) { item ->
                val sign = if (item.toInt() < 0) "-" else "+"
                binding.tvUpdatedOffset.text = "${formattedHumidity(item.toInt())}${sign}"
            }
        }

        binding.ivClose.setOnClickListener {
            mDialog.dismiss()
        }
        // Sends only when an updated value is shown and the pick is not "0"; for example, "+12"
        // parses to 12, gets "+", and is sent as "12+".
        binding.btnSubmit.setOnClickListener {
            if (!binding.tvUpdatedOffset.text.isNullOrEmpty() && binding.edtOffsetValue.text.toString() != "0") {
                val offset = binding.edtOffsetValue.text.toString()
                val sign = if (offset.toInt() < 0) "-" else "+"
                val value = formattedHumidity(removeSign(offset).toInt()) + sign
                TelnetHelper.setHumidity(value)
            }
            mDialog.dismiss()
        }


        val displayMetrics = DisplayMetrics()
        (requireActivity()).windowManager.defaultDisplay.getMetrics(displayMetrics)
        val params: ViewGroup.LayoutParams = binding.root.layoutParams
        params.width = (displayMetrics.widthPixels * 0.9).toInt()
        binding.root.layoutParams = params
        mDialog.show()
    }

    /**
     * Maps the five listed baud rates to command digits "0" to "4"; for example, "38400" gives
     * "2", and any other text gives null.
     */
    fun baudRateToCommandValue(value: String): String? {
        return when (value) {
            "9600" -> "0"
            "19200" -> "1"
            "38400" -> "2"
            "57600" -> "3"
            "115200" -> "4"
            else -> null
        }
    }

    /**
     * Sends the baud value stored in the view model as it is; when none is chosen, it shows a
     * toast and sends nothing.
     */
    private fun setModbusBaud() {
        val modbusBaud = configurationViewModel.modbus_baud.value
        if (modbusBaud.isNullOrEmpty()) {
            Toast.makeText(requireActivity(), "Select Modbus Baud Size", Toast.LENGTH_SHORT)
                .show()
            return
        }
        TelnetHelper.setModbusBaud(modbusBaud)
    }

    /**
     * Same rule as the baud setting, applied to the stop value.
     */
    private fun setModbusStop() {
        val modbusStop = configurationViewModel.modbus_stop.value
        if (modbusStop.isNullOrEmpty()) {
            Toast.makeText(requireActivity(), "Select Modbus Stop Size", Toast.LENGTH_SHORT)
                .show()
            return
        }
        TelnetHelper.setModbusStop(modbusStop)
    }

    /**
     * Same rule as the baud setting, applied to the parity value.
     */
    private fun setModbusParity() {
        val modbusParity = configurationViewModel.modbus_parity.value
        if (modbusParity.isNullOrEmpty()) {
            Toast.makeText(requireActivity(), "Select Modbus Parity Size", Toast.LENGTH_SHORT)
                .show()
            return
        }
        TelnetHelper.setModbusParity(modbusParity)
    }

    /**
     * Sends the four gateway octets only when all are filled and each parses to a number no
     * greater than 255, passing the text as typed. Otherwise each offending field gets its own
     * error: "192", "168", "1", "300" marks only the fourth field, and an empty field is marked
     * "Enter number".
     */
    private fun setGatewayIp(modbusInfo: LayoutModbusInfoBinding) {
        //gateway
        val netGateWayOne = modbusInfo.etGatewayFirst
        val netGateWayTwo = modbusInfo.etGatewaySecond
        val netGateWayThree = modbusInfo.etGatewaySecondLast
        val netGateWayFour = modbusInfo.etGatewayLast
        val gatewayIp1: String = netGateWayOne.text.toString()
        val gatewayIp2: String = netGateWayTwo.text.toString()
        val gatewayIp3: String = netGateWayThree.text.toString()
        val gatewayIp4: String = netGateWayFour.text.toString()
        if (gatewayIp1.isNotEmpty() && gatewayIp2.isNotEmpty() && gatewayIp3.isNotEmpty() && gatewayIp4.isNotEmpty()) {
            val gatewayFirst: Int? = gatewayIp1.toIntOrNull()
            val gatewaySecond: Int? = gatewayIp2.toIntOrNull()
            val gatewayThird: Int? = gatewayIp3.toIntOrNull()
            val gatewayFourth: Int? = gatewayIp4.toIntOrNull()
            if ((gatewayFirst != null && gatewayFirst <= 255) && (gatewaySecond != null && gatewaySecond <= 255) && (gatewayThird != null && gatewayThird <= 255) && (gatewayFourth != null && gatewayFourth <= 255)) {
                TelnetHelper.setGateway(gatewayIp1, gatewayIp2, gatewayIp3, gatewayIp4)
            } else {
                when {
                    gatewayFirst == null || gatewayFirst > 255 -> {
                        netGateWayOne.error = "Enter number less than 256"
                    }
                }
                when {
                    gatewaySecond == null || gatewaySecond > 255 -> {
                        netGateWayTwo.error = "Enter number less than 256"
                    }
                }
                when {
                    gatewayThird == null || gatewayThird > 255 -> {
                        netGateWayThree.error = "Enter number less than 256"
                    }
                }
                when {
                    gatewayFourth == null || gatewayFourth > 255 -> {
                        netGateWayFour.error = "Enter number less than 256"
                    }
                }

            }
        } else {
            if (gatewayIp1.isEmpty()) netGateWayOne.error = "Enter number"
            if (gatewayIp2.isEmpty()) netGateWayTwo.error = "Enter number"
            if (gatewayIp3.isEmpty()) netGateWayThree.error = "Enter number"
            if (gatewayIp4.isEmpty()) netGateWayFour.error = "Enter number"
        }
    }

    /**
     * Same rules as the gateway check, applied to the four subnet octet fields.
     */
    private fun setSubnetMask(modbusInfo: LayoutModbusInfoBinding) {
        //subnet mask
        val netSubnetOne = modbusInfo.etSubnetFirst
        val netSubnetTwo = modbusInfo.etSubnetSecond
        val netSubnetThree = modbusInfo.etSubnetThird
        val netSubnetFour = modbusInfo.etSubnetLast
        val subnetIp1 = netSubnetOne.text.toString()
        val subnetIp2 = netSubnetTwo.text.toString()
        val subnetIp3 = netSubnetThree.text.toString()
        val subnetIp4 = netSubnetFour.text.toString()

        if (subnetIp1.isNotEmpty() && subnetIp2.isNotEmpty() && subnetIp3.isNotEmpty() && subnetIp4.isNotEmpty()) {
            val subnetFirst = subnetIp1.toIntOrNull()
            val subnetSecond = subnetIp2.toIntOrNull()
            val subnetThird = subnetIp3.toIntOrNull()
            val subnetFourth = subnetIp4.toIntOrNull()
            if ((subnetFirst != null && subnetFirst <= 255) && (subnetSecond != null && subnetSecond <= 255) && (subnetThird != null && subnetThird <= 255) && (subnetFourth != null && subnetFourth <= 255)) {
                TelnetHelper.setSubnet(subnetIp1, subnetIp2, subnetIp3, subnetIp4)
            } else {
                when {
                    subnetFirst == null || subnetFirst > 255 -> {
                        netSubnetOne.error = "Enter number less than 256"
                    }
                }
                when {
                    subnetSecond == null || subnetSecond > 255 -> {
                        netSubnetTwo.error = "Enter number less than 256"
                    }
                }
                when {
                    subnetThird == null || subnetThird > 255 -> {
                        netSubnetThree.error = "Enter number less than 256"
                    }
                }
                when {
                    subnetFourth == null || subnetFourth > 255 -> {
                        netSubnetFour.error = "Enter number less than 256"
                    }
                }

            }
        } else {
            if (subnetIp1.isEmpty()) netSubnetOne.error = "Enter number"
            if (subnetIp2.isEmpty()) netSubnetTwo.error = "Enter number"
            if (subnetIp3.isEmpty()) netSubnetThree.error = "Enter number"
            if (subnetIp4.isEmpty()) netSubnetFour.error = "Enter number"
        }
    }

    /**
     * The port must be filled and parse to at most 65535; the text is then sent as typed.
     */
    private fun setEthernetPort(modbusInfo: LayoutModbusInfoBinding) {
        //port
        val ethernetPort = modbusInfo.etEthernetPort
        val etEthernetPort = ethernetPort.text.toString()
        if (etEthernetPort.isNotEmpty()) {
            val ethernetPortInt =  etEthernetPort.toIntOrNull()
            if (ethernetPortInt != null && ethernetPortInt <= 65535) {
                TelnetHelper.setEthernetPort(etEthernetPort)
            } else ethernetPort.error = "Max value of port can be 65535"
        } else ethernetPort.error = "Enter port"
    }

    /**
     * Same octet rules as the gateway check, applied to the Ethernet IP fields.
     */
    private fun setEthernetIp(modbusInfo: LayoutModbusInfoBinding) {
        //ip
        val netIpOne = modbusInfo.etEthernetIpFirst
        val netIpTwo = modbusInfo.etEthernetIpSecond
        val netIpThree = modbusInfo.etEthernetIpSecondLast
        val netIpFour = modbusInfo.etEthernetIpLast
        val ipOne = netIpOne.text.toString()
        val ipTwo = netIpTwo.text.toString()
        val ipThree = netIpThree.text.toString()
        val ipFour = netIpFour.text.toString()
        if (ipOne.isNotEmpty() && ipTwo.isNotEmpty() && ipThree.isNotEmpty() && ipFour.isNotEmpty()) {
            val ipA = ipOne.toIntOrNull()
            val ipB = ipTwo.toIntOrNull()
            val ipC = ipThree.toIntOrNull()
            val ipD = ipFour.toIntOrNull()
            if ((ipA != null && ipA <= 255) && (ipB != null && ipB <= 255) && (ipC != null && ipC <= 255) && (ipD != null && ipD <= 255)) {
                TelnetHelper.setEthernetIp(ipOne, ipTwo, ipThree, ipFour)
            } else {
                when {
                    ipA == null || ipA > 255 -> {
                        netIpOne.error = "Enter number less than 256"
                    }
                }
                when {
                    ipB == null || ipB > 255 -> {
                        netIpTwo.error = "Enter number less than 256"
                    }
                }
                when {
                    ipC == null || ipC > 255 -> {
                        netIpThree.error = "Enter number less than 256"
                    }
                }
                when {
                    ipD == null || ipD > 255 -> {
                        netIpFour.error = "Enter number less than 256"
                    }
                }

            }
        } else {
            if (ipOne.isEmpty()) netIpOne.error = "Enter number"
            if (ipTwo.isEmpty()) netIpTwo.error = "Enter number"
            if (ipThree.isEmpty()) netIpThree.error = "Enter number"
            if (ipFour.isEmpty()) netIpFour.error = "Enter number"
        }
    }

    /**
     * The id comes from the view model's observable field, not from the text box. It must parse to
     * a non-zero number no greater than 255; "0" and "256" each get their own error.
     */
    private fun setModbusId(modbusInfo: LayoutModbusInfoBinding) {
        //Modbus Id
        val modbusId = configurationViewModel.modbusId.get()
        if (modbusId?.isNotEmpty() == true) {
            val modbusIdInt = modbusId.toIntOrNull()
            if (modbusIdInt != null && modbusIdInt <= 255) {
                if (modbusIdInt == 0){
                    modbusInfo.etModbusId.error = "Modbus Id can't be zero."
                    return
                }
                TelnetHelper.setModbusId(modbusId)
            } else {
                modbusInfo.etModbusId.error = "Max value of Modbus Id can be 255"
            }
        } else {
            modbusInfo.etModbusId.error = "Enter Modbus Id"
        }
    }

    private fun showError(msg: String) {
        Toast.makeText(requireActivity(), msg, Toast.LENGTH_SHORT).show()
    }

    fun isIpValid(editText: EditText): Boolean {
        if (editText.text.split(".").isNotEmpty()) {
            if (editText.text.split(".").size == 4) {
                var hasError = false
                for (ip in editText.text.split(".")) {
                    // hasError only records that some part failed; the loop still parses every
                    // part.
                    if (!(Integer.parseInt(ip) in 0..255) && !hasError) {
                        hasError = true
                    }
                }
                if (hasError) {
                    editText.requestFocus()
                    editText.error = "Invalid!"
                    return false
                }
                editText.error = null
                return true
            } else {
                editText.requestFocus()
                editText.error = "Required!"
                return false
            }
        } else {
            editText.requestFocus()
            editText.error = "Required!"
            return false
        }

    }

    /**
     * Device flags are sent as text: true gives "1" and false gives "0".
     */
    fun isZeroOne(value: Boolean): String {
        return if (value) "1" else "0"
    }

    /**
     * Lets the user choose dynamic or static addressing and, for static, the network type. The
     * loader shows while the Wi-Fi and Ethernet static settings are queried. Each reply observer
     * updates the radio buttons, checkboxes and static fields, and Submit starts the write chain
     * through settingDeviceIpFlow.
     */
    private fun showSetIpAddressDialog() {

        if (context == null)
            return
        mDialog = Dialog(requireContext())
        val binding: DialogSetDeviceIpBinding = DataBindingUtil.inflate(
            LayoutInflater.from(this.context),
            R.layout.dialog_set_device_ip,
            null,
            false
        )

        val backgroundColor = ColorDrawable(Color.TRANSPARENT)
        val backgroundInset = InsetDrawable(backgroundColor, 50)
        mDialog.window?.setBackgroundDrawable(backgroundInset)
        mDialog.setContentView(binding.root)

        // Message shown when neither interface reports static-IP support; the contact part is
        // coloured with a span.
        val textBuilder = SpannableStringBuilder()
            .append("This feature is not supported in this device. Please contact ")

        val emailColor = ForegroundColorSpan(Color.parseColor("#0091ff"))
        var start = textBuilder.length
        textBuilder.append("support@company.example")

        textBuilder.setSpan(
            emailColor, start, textBuilder.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        textBuilder.append(" if you would like to get your device software updated to support this feature.")
        binding.msgOldVersion.text = textBuilder



        // set loading
        this@ConfigurationWifiListFragment.binding.loaderContainer.visibility = View.VISIBLE
        // query Wi-Fi and Ethernet static state
        TelnetHelper.getWIFI_STATIC()
        // Each reply is a comma-separated pair; the code reads field 0 as a support flag and field
        // 1 as the static flag. Each observer also reads the other interface's value with !!, so
        // both replies must already be held when either one arrives.
        TelnetHelper.getETH_STATIC()

        // set Wi-Fi static status
        configurationViewModel.mWIFI_STATIC.observe(viewLifecycleOwner, Observer {
            // hide loader
            this@ConfigurationWifiListFragment.binding.loaderContainer.visibility = View.GONE

            // split value
            val ethValues = configurationViewModel.mETH_STATIC.value!!.split(",")
            val wifiValues = it!!.split(",")

            // static or dynamic
            binding.rbStaticIp.isChecked = (ethValues[1] == "1" || wifiValues[1] == "1")
            // Static is chosen when either interface is static. For example, Wi-Fi "1,0" and
            // Ethernet "1,1" give static, with Ethernet checked and Wi-Fi unchecked.
            binding.rbDynamicIp.isChecked = !binding.rbStaticIp.isChecked

            // wifi or ethernet
            binding.cbEthernet.isChecked = ethValues[1] == "1" || (ethValues[1] == "0" && wifiValues[1] == "0")
            // When both interfaces are dynamic, both boxes are checked; for example, "1,0" for
            // each.
            binding.cbWifi.isChecked = wifiValues[1] == "1" || (wifiValues[1] == "0" && ethValues[1] == "0")

            // Both checkboxes are enabled only when Ethernet's first field is "1"; Wi-Fi's own
            // first field plays no part here.
            binding.cbWifi.isEnabled = ethValues[0] == "1"
            binding.cbEthernet.isEnabled = ethValues[0] == "1"
            binding.groupStatic.visibility =
                if (binding.rbStaticIp.isChecked) View.VISIBLE else View.GONE

            // With static chosen, the loader shows again while the gateway, subnet and IP are
            // requested; their observers fill the three fields.
            if (binding.rbStaticIp.isChecked) {
                // query gateway, subnet and ip
                this@ConfigurationWifiListFragment.binding.loaderContainer.visibility = View.VISIBLE
                TelnetHelper.getAV_GATEWAY()
                TelnetHelper.getAV_SUBNET()
                TelnetHelper.getAV_IP()
            }
            // Rerun after each reply, so the old-version message follows the latest values.
            checkOlderVersion(binding)
        })

        // set Ethernet static status
        configurationViewModel.mETH_STATIC.observe(viewLifecycleOwner, Observer {
            // hide loader
            this@ConfigurationWifiListFragment.binding.loaderContainer.visibility = View.GONE

            // split value
            val wifiValues = configurationViewModel.mWIFI_STATIC.value!!.split(",")
            // Makes the same decisions as the Wi-Fi observer, skipped here when the Ethernet value
            // is null; the address query below still runs whenever static is checked.
            if (it != null) {
                val ethValues = it.split(",")

                binding.rbStaticIp.isChecked = (wifiValues[1] == "1" || ethValues[1] == "1")
                binding.rbDynamicIp.isChecked = !binding.rbStaticIp.isChecked

                // wifi or ethernet
                binding.cbEthernet.isChecked = ethValues[1] == "1" || (ethValues[1] == "0" && wifiValues[1] == "0")
                binding.cbWifi.isChecked = wifiValues[1] == "1" || (wifiValues[1] == "0" && ethValues[1] == "0")

                binding.cbWifi.isEnabled = ethValues[0] == "1"
                binding.cbEthernet.isEnabled = ethValues[0] == "1"
                binding.groupStatic.visibility =
                    if (binding.rbStaticIp.isChecked) View.VISIBLE else View.GONE
            }
            if (binding.rbStaticIp.isChecked) {
                // query gateway, subnet and ip
                this@ConfigurationWifiListFragment.binding.loaderContainer.visibility = View.VISIBLE
                TelnetHelper.getAV_GATEWAY()
                TelnetHelper.getAV_SUBNET()
                TelnetHelper.getAV_IP()
            }

            // check old version
            checkOlderVersion(binding)
        })

        // set IP address
        configurationViewModel.mAV_IP.observe(viewLifecycleOwner, Observer {
            // hide loader
            this@ConfigurationWifiListFragment.binding.loaderContainer.visibility = View.GONE

            // update ip address
            binding.edtIpAddress.setText(it)
            // Each address reply hides the loader, fills its field and reruns the version check.
            checkOlderVersion(binding)

        })

        // set Subnet Mask
        configurationViewModel.mAV_SUBNET.observe(viewLifecycleOwner, Observer {
            // hide loader
            this@ConfigurationWifiListFragment.binding.loaderContainer.visibility = View.GONE

            // update subnet mask
            binding.edtSubnetMask.setText(it)
            checkOlderVersion(binding)

        })

        // set Gateway
        configurationViewModel.mAV_GATEWAY.observe(viewLifecycleOwner, Observer {
            // hide loader
            this@ConfigurationWifiListFragment.binding.loaderContainer.visibility = View.GONE

            // update gateway
            binding.edtDefaultGeteway.setText(it)
            checkOlderVersion(binding)
        })

        // Restricts the three address fields to partial IPv4 text while the user types.
        applyInputFilter(binding.edtIpAddress)
        applyInputFilter(binding.edtSubnetMask)
        applyInputFilter(binding.edtDefaultGeteway)

        // Reset before observing, so the first delivery is empty and sends nothing.
        configurationViewModel.settingDeviceIpFlow.value = ""
        // Each value names the write step to run. "WIFI_STATIC" and "ETH_STATIC" send the stored
        // support field unchanged with a new static flag. "AV_GATEWAY" sends the IP, "AV_SUBNET"
        // sends the subnet, and "AV_IP" sends the gateway and closes the dialog. Each address is
        // padded by formatTo3Octal first, and Submit starts the chain with WIFI_STATIC.
        configurationViewModel.settingDeviceIpFlow.observe(viewLifecycleOwner, Observer {
            if (it!!.isNotEmpty()) {
                this@ConfigurationWifiListFragment.binding.loaderContainer.visibility = View.VISIBLE
                if (it == "WIFI_STATIC") {
                    // split value
                    val values = configurationViewModel.mWIFI_STATIC.value!!.split(",")
                    // The flag is "1" only when the Wi-Fi box is checked and static is chosen; a
                    // stored "1,0" with both set sends "1,1".
                    val isStatic = isZeroOne(binding.cbWifi.isChecked && binding.rbStaticIp.isChecked)
                    TelnetHelper.setWIFI_STATIC(values[0] + "," + isStatic)
                } else if (it == "ETH_STATIC") {
                    // split value
                    val values = configurationViewModel.mETH_STATIC.value!!.split(",")
                    val isStatic = isZeroOne(binding.cbEthernet.isChecked && binding.rbStaticIp.isChecked)
                    TelnetHelper.setETH_STATIC(values[0] + "," + isStatic)
                } else if (it == "AV_GATEWAY") {
                    if (binding.rbStaticIp.isChecked)
                        TelnetHelper.setAV_IP(formatTo3Octal(binding.edtIpAddress.text.toString()))
                } else if (it == "AV_SUBNET") {
                    if (binding.rbStaticIp.isChecked)
                        TelnetHelper.setAV_SUBNET(formatTo3Octal(binding.edtSubnetMask.text.toString()))
                } else if (it == "AV_IP") {
                    // Only this step hides the loader and closes the dialog. If it arrives with
                    // dynamic chosen, nothing is sent and the dialog stays open.
                    if (binding.rbStaticIp.isChecked) {
                        TelnetHelper.setAV_GATEWAY(formatTo3Octal(binding.edtDefaultGeteway.text.toString()))
                        this@ConfigurationWifiListFragment.binding.loaderContainer.visibility = View.GONE
                        mDialog.dismiss()
                    }
                }
            }

        })

        // The network-type group is visible only when static IP is supported; in that case the
        // input is validated and the chain starts, and otherwise Submit just closes the dialog.
        binding.btnSubmit.setOnClickListener {
            if (binding.groupNetworkType.visibility == View.VISIBLE) {
                if (isDoneInputValidation(binding)) {
                    configurationViewModel.settingDeviceIpFlow.value = "WIFI_STATIC"
                }
            } else {
                mDialog.dismiss()

            }
        }

        // Checking either button unchecks the other and shows or hides the static fields to match.
        binding.rbDynamicIp.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                binding.groupStatic.visibility = View.GONE
                binding.rbStaticIp.isChecked = false
            }
        }
        binding.rbStaticIp.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                binding.rbDynamicIp.isChecked = false
                binding.groupStatic.visibility = View.VISIBLE
            }
        }

        binding.ivClose.setOnClickListener {
            mDialog.dismiss()
        }
        mDialog.show()
        mDialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

    }

    /**
     * When neither interface's first field is "1", the old-version message replaces the
     * network-type choice and dynamic is forced, with static disabled; otherwise static is enabled
     * again. Both values must be set, or the !! throws.
     */
    private fun checkOlderVersion(binding: DialogSetDeviceIpBinding) {
        val wifiStatic = configurationViewModel.mWIFI_STATIC.value!!
        val isStaticIPSupportedForWiFi = wifiStatic.split(",")[0] == "1"
        val ethernetStatic = configurationViewModel.mETH_STATIC.value!!
        val isStaticIPSupportedForEthernet = ethernetStatic.split(",")[0] == "1"
        if (!(isStaticIPSupportedForWiFi || isStaticIPSupportedForEthernet)) {
            binding.msgOldVersion.visibility = View.VISIBLE
            binding.groupNetworkType.visibility = View.GONE
            binding.rbStaticIp.isEnabled = false
            binding.rbStaticIp.isChecked = false
            binding.rbDynamicIp.isChecked = true
            binding.groupStatic.visibility = View.GONE
        } else {
            binding.msgOldVersion.visibility = View.GONE
            binding.groupNetworkType.visibility = View.VISIBLE
            binding.rbStaticIp.isEnabled = true
        }
    }

    /**
     * The address fields are checked only when static is chosen; at least one network type must be
     * ticked in either case.
     */
    private fun isDoneInputValidation(binding: DialogSetDeviceIpBinding): Boolean {
        if (binding.rbStaticIp.isChecked) {
            if (!isIpValid(binding.edtIpAddress)) return false
            if (!isIpValid(binding.edtSubnetMask)) return false
            if (!isIpValid(binding.edtDefaultGeteway)) return false
        }

        if (!binding.cbWifi.isChecked && !binding.cbEthernet.isChecked) {
            showError("Required at least one Network Type!")
            return false
        }
        return true
    }


    fun formatTo3Octal(ipAddress: String): String {
        if (!ipAddress.contains("."))
            return ipAddress
        var ip = ""
        for (octal in ipAddress.split(".")) {
            if (ip.isNotEmpty()) ip += "."
            if (octal.length == 1) ip += "00" + octal
            else if (octal.length == 2) ip += "0" + octal
            else ip += octal
        }
        return ip
    }

    fun formatToSimpleIp(ipAddress: String): String {
        if (!ipAddress.contains("."))
            return ipAddress
        var ip = ""
        for (i in ipAddress.split(".")) {
            if (ip.isNotEmpty()) ip += "."
            ip += i.toInt().toString()
        }
        return ip
    }

    fun applyInputFilter(editText: EditText) {
        // Checks the text that would result from the edit, not just the typed characters.
        // Returning "" rejects the edit and returning source accepts it; deletions always pass.
        editText.filters = arrayOf<InputFilter>(InputFilter { source, start, end, dest, dstart, dend ->
            if (end > start) {
                // get all text including the previous
                val input =
                    dest.toString().substring(0, dstart) + source.subSequence(start, end) + dest.substring(dend)
                // regex - check correct ip format
                val regexIpCheck = "^\\d{1,3}(\\.(\\d{1,3}(\\.(\\d{1,3}(\\.(\\d{1,3})?)?)?)?)?)?"
                //check regex !
                if (!input.matches(regexIpCheck.toRegex())) {
                    // The pattern allows up to four groups of one to three digits, each after a
                    // dot, and allows a trailing dot while typing: "192.16" and "192." pass, while
                    // "192..1" and "1.2.3.4.5" are rejected.
                    return@InputFilter ""
                }

                // check 0 - 255
                val ollSections = input.split(".")
                // Each filled group must be at most 255: changing "192.25" to "192.253" passes,
                // and changing it to "192.256" is rejected.
                for (section in ollSections) {
                    if (section.isNotEmpty()) {
                        val currentInput = Integer.valueOf(section)
                        if (currentInput > 255) {
                            return@InputFilter ""
                        }
                    }
                }
            }
            return@InputFilter source
        })
    }

    private fun showModbusSettingDialog() {}

    companion object {
        val TAG: String = ConfigurationWifiListFragment::class.java.simpleName
        val CONFIGURATION_EDIT_MONITOR_INFO = 991
    }

}
