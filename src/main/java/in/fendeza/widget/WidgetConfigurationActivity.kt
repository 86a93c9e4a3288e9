/*
 * Lets the user choose where a newly placed home-screen widget gets its data, then registers it
 * with WidgetCacheManager under the widgetSize passed in by a subclass. onCreate reads the widget
 * id and exits if there is none. The radio group sets flowType. The button either registers a
 * nearby widget at once or starts a picker activity for a station or a monitor. onActivityResult
 * takes the picked device id and registers the widget, and endConfiguration returns RESULT_OK with
 * the id so the launcher keeps it.
 */
package `in`.fendeza.widget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import android.widget.RadioGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import `in`.fendeza.R
import `in`.fendeza.app.WidgetCacheManager
import `in`.fendeza.databinding.WidgetConfigBinding
import `in`.fendeza.ui.common.StationFlowActivity
import `in`.fendeza.ui.manage.MonitorManagerActivity
import `in`.fendeza.utils.FirebaseAnalyticsLogger
import `in`.fendeza.utils.adjustFontScale

/**
 * The default "LARGE" applies only when a subclass passes no size string of its own.
 */
open class WidgetConfigurationActivity(var widgetSize:String = "LARGE") : AppCompatActivity(), RadioGroup.OnCheckedChangeListener {
    var appWidgetId = 0
    private lateinit var binding: WidgetConfigBinding
    val RC_WIDGET_FLOW = 100
    /**
     * Starts as the nearby flow, so pressing the button with no option picked registers a nearby
     * widget.
     */
    var flowType: String? = "widget_nearby_flow_type"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FirebaseAnalyticsLogger.logScreenEvent(this, "AddWidgetScreen")
        // Cancelled until the configuration completes, so backing out does not add the widget
        setResult(RESULT_CANCELED)
        adjustFontScale(this, resources.configuration)
        binding = DataBindingUtil.setContentView(this, R.layout.widget_config)

        val extras = intent.extras
        if (extras != null) {
            appWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
        }
        // appWidgetId starts at 0, the same value as INVALID_APPWIDGET_ID, so missing extras also
        // end here.
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish()
            return
        }

        binding.rgOption.setOnCheckedChangeListener(this)
        // When an unknown radio id has left flowType null, the nearby flow is used instead.
        binding.btAction.setOnClickListener { view -> openAppropriateConfigFlow(flowType?:"widget_nearby_flow_type") }
    }

    private fun openAppropriateConfigFlow(flowType: String) {
        var intent: Intent? = null
        if (flowType == "widget_nearby_flow_type") {
            WidgetCacheManager.getInstance().addWidget(appWidgetId, flowType, widgetSize)
            endConfiguration()
            return
        } else if (flowType == "widget_station_flow_type") {
            intent = Intent(this, StationFlowActivity::class.java)
            intent.putExtra("extra_flow_type", flowType)
            intent.putExtra("extra_action_text", getString(R.string.pick_a_station))
        } else if (flowType == "widget_monitor_flow_type") {
            intent = Intent(this, MonitorManagerActivity::class.java)
            intent.putExtra("extra_flow", flowType)
        }
        // flowType can only be one of the three values checked above, so intent is always set by
        // this point.
        startActivityForResult(intent!!, RC_WIDGET_FLOW)
    }

    private fun endConfiguration() {
        FirebaseAnalyticsLogger.getInstance(applicationContext).logViewItem("widget", flowType)
        val resultValue = Intent()
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        // RESULT_OK with the widget id tells the launcher to keep the widget, replacing the
        // RESULT_CANCELED set in onCreate.
        setResult(Activity.RESULT_OK, resultValue)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == RC_WIDGET_FLOW) {
            val deviceId = data?.getStringExtra("extra_device_id")
            if (deviceId != null) {
                // The branch depends on the current flowType, so registration follows whichever
                // option was checked when the picker returned.
                if (flowType == "widget_monitor_flow_type") {
                    WidgetCacheManager.getInstance().addMonitorWidget(appWidgetId, deviceId, widgetSize)
                } else if (flowType == "widget_station_flow_type") {
                    WidgetCacheManager.getInstance().addStationWidget(appWidgetId, deviceId, widgetSize)
                }
                endConfiguration()
                return
            }
        } else if (resultCode == RESULT_CANCELED) {
            return
        }
        // Reached when the picker returns OK with no device id, or with any other result code.
        Toast.makeText(this, "Failed to add widget", Toast.LENGTH_SHORT).show()
        finish()
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.rb_nearest_widget_option -> flowType = "widget_nearby_flow_type"
            R.id.rb_station_widget_option -> flowType = "widget_station_flow_type"
            R.id.rb_monitor_widget_option -> flowType = "widget_monitor_flow_type"
            else -> flowType = null
        }
    }

}
