/*
 * Loads a monitor's alert limits, lets the user edit them row by row, and saves them. Opening runs
 * load(), which puts colour bands (from preferences or the server) into ranges, then fetchLimits,
 * then LimitsAdapter.show. The adapter filters rows by ranges, so the bands must be in place
 * before limits are shown. The adapter's limits object is what the row listeners write into and
 * what save() sends, while savedLimits keeps the last server state so Cancel can restore it.
 * Network callbacks end either by showing data or by calling showFailure, which also stops the
 * refresh spinner.
 */
package `in`.fendeza.ui.limits

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.ButterKnife
import butterknife.Unbinder
import `in`.fendeza.R
import `in`.fendeza.api.FendezaAuthApi
import `in`.fendeza.api.model.APIResponse
import `in`.fendeza.api.model.DeviceLimits
import `in`.fendeza.api.model.Limit
import `in`.fendeza.api.model.ParameterDetails
import `in`.fendeza.api.model.RangeList
import `in`.fendeza.app.DeviceManager2
import `in`.fendeza.app.PreferencesManager
import `in`.fendeza.databinding.LimitsViewItemBinding
import `in`.fendeza.utils.Utils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Alert limits of one monitor: for each pollutant a switch and a two-knob bar (lower and upper
 * limit) over the pollutant's colour bands. Reset loads the defaults, Confirm saves, Cancel undoes
 * the edits. Extras: extra_device_id_key (required), is_edit (false = view only).
 */
class MonitorAlertsActivity : AppCompatActivity() {

    /**
     * Callback through which a limit bar receives a pollutant's colour bands; onBindViewHolder
     * calls it for each row.
     */
    interface RangeDetailsListener {
        fun onRangeDetailsUpdated(rangeList: RangeList)
    }

    /**
     * Public JVM fields so the ButterKnife binding made in onCreate can assign them; they stay
     * nullable and are always used through safe calls.
     */
    @JvmField var buttonsContainer: View? = null
    @JvmField var failView: TextView? = null
    @JvmField var limitsRecycler: RecyclerView? = null
    @JvmField var toolbar: Toolbar? = null
    @JvmField var resetButton: View? = null
    @JvmField var swipeRefreshLayout: SwipeRefreshLayout? = null
    /**
     * Messages that showFailure puts into failView: noInternet for network failures,
     * somethingWentWrong for unusable responses.
     */
    @JvmField var noInternet: String = ""
    @JvmField var somethingWentWrong: String = ""

    /**
     * Read from the intent in onCreate; the activity finishes at once when the extra is absent.
     */
    private lateinit var deviceId: String
    private var canEdit = true
    /**
     * The last limits fetched from or saved to the server, never the defaults; this is the state
     * Cancel returns to.
     */
    private var savedLimits: DeviceLimits? = null
    /**
     * Colour bands keyed by pollutant type; a limit whose type is missing here gets no row.
     */
    private var ranges: Map<String, RangeList> = emptyMap()
    private val adapter = LimitsAdapter()
    private var unbinder: Unbinder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_monitor_alerts)
        unbinder = ButterKnife.bind(this)
        // Without a device id nothing can be loaded, so the activity finishes and onCreate returns
        // before any toolbar or list setup.
        deviceId = intent.getStringExtra("extra_device_id_key") ?: run { finish(); return }
        // Editable unless the extra says otherwise.
        canEdit = intent.getBooleanExtra("is_edit", true)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Falls back to the raw id when the device manager has no name for it.
        supportActionBar?.title = DeviceManager2.getInstance().getDeviceName(deviceId) ?: deviceId
        // In view-only mode Reset, Confirm and Cancel are hidden; onBindViewHolder also disables
        // each row's controls.
        listOf(resetButton, findViewById(R.id.confirm_button), findViewById<View>(R.id.cancel_button))
            .forEach { it?.visibility = if (canEdit) View.VISIBLE else View.GONE }
        limitsRecycler?.layoutManager = LinearLayoutManager(this)
        limitsRecycler?.adapter = adapter
        // Pull to refresh reruns the whole chain, colour bands included.
        swipeRefreshLayout?.setOnRefreshListener { load() }
        load()
    }

    override fun onDestroy() {
        unbinder?.unbind()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    fun onClick(view: View) {
        when (view.id) {
            // Reset fetches the defaults but leaves savedLimits alone, so Cancel after Reset
            // brings back the monitor's saved limits.
            R.id.btn_reset -> fetchLimits(default = true)
            // Cancel rebuilds the rows from a new DeviceLimits made from savedLimits; it does
            // nothing if no limits have loaded yet.
            R.id.cancel_button -> savedLimits?.let { adapter.show(DeviceLimits(it)) }
            R.id.confirm_button -> save()
        }
    }

    /** Colour bands of each pollutant first (cached or fetched), then the monitor's limits. */
    private fun load() {
        val cached = PreferencesManager.getParameterDetails()
        // With cached bands no spinner starts here; fetchLimits starts its own.
        if (cached != null) {
            ranges = cached.rangeList.associateBy { it.type }
            fetchLimits(default = false)
            return
        }
        swipeRefreshLayout?.isRefreshing = true
        FendezaAuthApi.getInstance().getService().getParameterDetails(Utils.getPreferredAqiType())
            .enqueue(object : Callback<ParameterDetails> {
                override fun onResponse(call: Call<ParameterDetails>, response: Response<ParameterDetails>) {
                    // An HTTP error or empty body gives no bands, yet the limits are still
                    // fetched, and every row is then filtered out.
                    ranges = response.body()?.rangeList?.associateBy { it.type } ?: emptyMap()
                    fetchLimits(default = false)
                }

                // A network failure stops the chain here, so the limits are not fetched.
                override fun onFailure(call: Call<ParameterDetails>, t: Throwable) = showFailure(noInternet)
            })
    }

    /**
     * default=true asks for the default limits and false for the monitor's current ones; both are
     * shown the same way.
     */
    private fun fetchLimits(default: Boolean) {
        swipeRefreshLayout?.isRefreshing = true
        val service = FendezaAuthApi.getInstance().getService()
        (if (default) service.getDefaultAlertLimits(deviceId) else service.getMonitorLimits(deviceId))
            .enqueue(object : Callback<DeviceLimits> {
                override fun onResponse(call: Call<DeviceLimits>, response: Response<DeviceLimits>) {
                    swipeRefreshLayout?.isRefreshing = false
                    // A missing body, e.g. on an HTTP error, shows the generic message and keeps
                    // the rows already shown.
                    val limits = response.body() ?: return showFailure(somethingWentWrong)
                    // Only the monitor's own limits become the Cancel target.
                    if (!default) savedLimits = limits
                    failView?.visibility = View.GONE
                    // Shows a new DeviceLimits object rather than the response object itself.
                    adapter.show(DeviceLimits(limits))
                }

                override fun onFailure(call: Call<DeviceLimits>, t: Throwable) = showFailure(noInternet)
            })
    }

    private fun save() {
        // Nothing can be saved before limits have been shown.
        val edited = adapter.limits ?: return
        edited.deviceId = deviceId
        // Saved limits are marked as the monitor's own, even when they came from Reset.
        edited.isDefault = false
        swipeRefreshLayout?.isRefreshing = true
        FendezaAuthApi.getInstance().getService().setMonitorLimits(edited)
            .enqueue(object : Callback<APIResponse> {
                override fun onResponse(call: Call<APIResponse>, response: Response<APIResponse>) {
                    swipeRefreshLayout?.isRefreshing = false
                    // On an HTTP error the screen stays open with the edits intact.
                    if (!response.isSuccessful) return showFailure(somethingWentWrong)
                    // savedLimits and the device manager each get their own new DeviceLimits built
                    // from the edited one.
                    savedLimits = DeviceLimits(edited)
                    DeviceManager2.getInstance().updateDeviceLimits(deviceId, DeviceLimits(edited))
                    Toast.makeText(this@MonitorAlertsActivity, R.string.alert_limits_saved, Toast.LENGTH_SHORT).show()
                    finish()
                }

                override fun onFailure(call: Call<APIResponse>, t: Throwable) = showFailure(noInternet)
            })
    }

    /**
     * Stops the spinner and shows the message; rows already on screen stay.
     */
    private fun showFailure(message: String) {
        swipeRefreshLayout?.isRefreshing = false
        failView?.text = message
        failView?.visibility = View.VISIBLE
    }

    /** A knob's value in whole steps of the pollutant's granularity (1 by default), shown as one such step. */
    private class StepFormatter(granularity: Float) : LimitsView.ValueFormatter {
        /**
         * The float goes through its string form, so 0.1f becomes exactly 0.1 and not its binary
         * value. A zero or negative granularity falls back to 1.
         */
        private val step = BigDecimal(granularity.toString()).stripTrailingZeros().takeIf { it.signum() > 0 } ?: BigDecimal.ONE

        /**
         * Rounds through the formatted string, so a knob snaps to exactly the value it displays.
         */
        override fun roundLimitValue(virtual_value: Float) = formatReading(virtual_value).toFloat()

        /**
         * Rounds to the nearest step, halves up. With step 0.5, 7.3 gives 14.6, then 15, then 7.5.
         * With step 10 (stripped to 1E+1), 123 gives 12.3, then 12, then "120", because
         * toPlainString avoids exponent form.
         */
        override fun formatReading(virtual_limit_value: Float): String =
            BigDecimal(virtual_limit_value.toString()).divide(step, 0, RoundingMode.HALF_UP).multiply(step).toPlainString()
    }

    /** One row per limit the backend knows colour bands for. */
    private inner class LimitsAdapter : RecyclerView.Adapter<LimitsAdapter.Holder>() {
        /**
         * The object the row listeners write into and save() sends; it is set only through show().
         */
        var limits: DeviceLimits? = null
            private set
        private var rows: List<Limit> = emptyList()

        fun show(deviceLimits: DeviceLimits) {
            limits = deviceLimits
            // filter keeps the same Limit objects, so editing a row edits limits itself.
            rows = deviceLimits.limitList.filter { ranges.containsKey(it.type) }
            notifyDataSetChanged()
        }

        inner class Holder(val binding: LimitsViewItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LimitsViewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = rows.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val limit = rows[position]
            val bar = holder.binding.limitBar
            holder.binding.tvLimitName.text = limit.name
            holder.binding.tvLimitUnit.text = limit.unit
            // The old listener is removed before isChecked is set, so a recycled holder does not
            // write this row's state into the previous row's Limit.
            holder.binding.switchLimit.setOnCheckedChangeListener(null)
            holder.binding.switchLimit.isChecked = limit.isEnabled
            // View-only mode disables the switch.
            holder.binding.switchLimit.isEnabled = canEdit
            holder.binding.switchLimit.setOnCheckedChangeListener { _, checked -> limit.isEnabled = checked }
            bar.setType(limit.type)
            // Bands and the step formatter are applied only when known; show() already drops rows
            // without bands.
            ranges[limit.type]?.let {
                bar.rangeDetailsListener.onRangeDetailsUpdated(it)
                bar.setValueFormatter(StepFormatter(it.granularity))
            }
            // The bar's outer bounds come from the limit's max and min; knob 1 carries the low
            // limit and knob 2 the high one.
            bar.setUpperAndLowerLimit(limit.maxValue, limit.minValue)
            bar.limit1Value = limit.lowValue
            bar.limit2Value = limit.highValue
            bar.setRecyclerView(limitsRecycler)
            bar.setDisabled(!canEdit)
            // Knob moves write straight into the row's Limit, which is part of limits and so of
            // what save() sends.
            bar.setOnValueChangeListener(object : LimitsView.OnValueChangeListener {
                override fun onLimit1ValueChange(value: Float) {
                    limit.lowValue = value
                }

                override fun onLimit2ValueChange(value: Float) {
                    limit.highValue = value
                }
            })
        }
    }
}
