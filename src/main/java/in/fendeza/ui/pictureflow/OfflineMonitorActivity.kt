/*
 * Shows the screen for a monitor that is offline: it styles two texts with spans and turns button
 * clicks held by OfflineMonitorViewModel into navigation. onCreate inflates the data-binding
 * layout, gets the view model, logs the screen, hands the view model to the binding, then sets up
 * the toolbar and the texts. The view model sets navigationScreen, and the observer registered in
 * setInitialData reads it and starts either ShopActivity or MonitorConfigurationActivity. The
 * toolbar's up arrow behaves like the back button.
 */
package `in`.fendeza.ui.pictureflow

import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import `in`.fendeza.R
import `in`.fendeza.data.BUY_MONITOR_SCREEN
import `in`.fendeza.data.CONFIGURATION_WIFI_SCREEN
import `in`.fendeza.databinding.ActivityOfflineMonitorBinding
import `in`.fendeza.ui.configuration.MonitorConfigurationActivity
import `in`.fendeza.ui.shop.ShopActivity
import `in`.fendeza.utils.FirebaseAnalyticsLogger
import `in`.fendeza.utils.adjustFontScale

class OfflineMonitorActivity : AppCompatActivity() {
    private lateinit var binding: ActivityOfflineMonitorBinding
    private lateinit var viewModel: OfflineMonitorViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adjustFontScale(this, resources.configuration)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_offline_monitor)
        // A provider scoped to this activity returns the same view model after a configuration
        // change, so navigationScreen still holds the last click's value when the activity is
        // recreated.
        viewModel = ViewModelProvider(this).get(OfflineMonitorViewModel::class.java)
        FirebaseAnalyticsLogger.logScreenEvent(this, "MonitorOfflineScreen")
        binding.viewModel = viewModel
        setToolbar()
        setInitialData()
    }

    companion object {
        /**
         * Request code passed when MonitorConfigurationActivity is started for a result.
         */
        const val RC_CONFIGURE_WIFI = 200
    }

    private fun setInitialData() {
        val yourText = getString(R.string.configure_wifi_text)
        val sText = SpannableString(yourText)
        // Context.getColor exists only from API 23; older releases fall back to the deprecated
        // Resources.getColor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The color covers characters 4 through 19, because the end index 20 is exclusive; the
            // string must be at least 20 characters long or setSpan throws.
            sText.setSpan(ForegroundColorSpan(getColor(R.color.selectedColor)), 4, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            sText.setSpan(ForegroundColorSpan(resources.getColor(R.color.selectedColor)), 4, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.tvConfigureWifi.text = sText
        val monitorOffText = SpannableString(getString(R.string.monitor_is_offline))
        // Both spans cover characters 0 through 17, so the string must be at least 18 characters
        // long.
        monitorOffText.setSpan(RelativeSizeSpan(1.5f), 0, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) // set size
        monitorOffText.setSpan(StyleSpan(Typeface.BOLD), 0, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) // set bold
        binding.tvMonitorOfflineText.text = monitorOffText
        // BUY_MONITOR_SCREEN opens the shop, CONFIGURATION_WIFI_SCREEN opens the Wi-Fi
        // configuration. A value already set comes from before a recreation and is delivered once
        // more; that delivery is ignored.
        var skipRetained = viewModel.navigationScreen.value != null
        viewModel.navigationScreen.observe(this, Observer { navigationValue ->
            if (skipRetained) {
                skipRetained = false
                return@Observer
            }
            // The value stays null until the first click, so nothing is launched before then.
            if (navigationValue != null && navigationValue == BUY_MONITOR_SCREEN) {
                val i = Intent(this, ShopActivity::class.java)
                // If ShopActivity is already in the task, the activities above it are finished and
                // it is brought to the front.
                i.addFlags(FLAG_ACTIVITY_CLEAR_TOP)
                i.addFlags(FLAG_ACTIVITY_NEW_TASK)
                startActivity(i)
            }else if (navigationValue != null && navigationValue == CONFIGURATION_WIFI_SCREEN) {
                val intent = Intent(this, MonitorConfigurationActivity::class.java)
                startActivityForResult(intent, RC_CONFIGURE_WIFI)
            }
        })
    }

    /**
     * set action bar with a proper toolbar
     */
    private fun setToolbar() {
        val myToolbar = findViewById<Toolbar>(R.id.toolbar)
        myToolbar.setNavigationIcon(R.drawable.ic_arrow_blue)
        setSupportActionBar(myToolbar)
        if (supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowTitleEnabled(false)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The up arrow reuses back handling instead of navigating to a declared parent.
                onBackPressed()
                return true
            }
            else -> {
            }
        }
        // All other items go to the default handling.
        return super.onOptionsItemSelected(item)
    }
}
