/*
 * Shows the screen for adding a monitor, with an add-by-ID path and a Wi-Fi configuration path,
 * and switches the Wi-Fi card between expanded and collapsed layouts. The view model's
 * needToExpendWifi value drives that switch: the observer swaps the Wi-Fi card background, the two
 * GSM views and the Wi-Fi detail section. The flow type from the starting intent is passed on to
 * whichever child screen is opened. A RESULT_OK from either child closes this screen with
 * RESULT_OK too.
 */
package `in`.fendeza.ui.monitorflow

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import `in`.fendeza.R
import `in`.fendeza.databinding.ActivityAddMonitorBinding
import `in`.fendeza.ui.AddDeviceByIDActivity
import `in`.fendeza.ui.ContactUsActvity
import `in`.fendeza.ui.configuration.MonitorConfigurationActivity
import `in`.fendeza.utils.adjustFontScale
import `in`.fendeza.utils.FirebaseAnalyticsLogger

class AddMonitorActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAddMonitorBinding
    private lateinit var viewModel: AddMonitorViewModel
    /**
     * Read once from the FLOW_TYPE extra in onCreate. It stays null when the caller sent none, and
     * then the child intents get no extra either.
     */
    private var add_type: String? = null

    companion object {
        const val RC_ADD_MONITOR_BY_ID = 100
        const val RC_CONFIGURE_WIFI = 200
        const val TYPE_MONITOR = "TYPE_MONITOR"
        const val TYPE_ENERGY_METER = "TYPE_ENERGY_METER"
        const val FLOW_TYPE = "ADD_TYPE"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adjustFontScale(this, resources.configuration)
        // The content view must be set here before setToolbar runs, because setToolbar finds the
        // toolbar with findViewById.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_monitor)

        add_type = intent.getStringExtra(FLOW_TYPE)
        viewModel = ViewModelProvider(this).get(AddMonitorViewModel::class.java)
        binding.viewModel = viewModel

        setToolbar();
        setInitialData();
        // Applies the collapsed layout up front, because the LiveData has no value until the first
        // card click and the observer does not run before then.
        nonExpandView();

        viewModel.needToExpendWifi.observe(this, Observer {
            // A null value posted into the LiveData leaves the current layout as it is.
            if (it == null)
                return@Observer
            if (it) {
                expandView();
                binding.llExpandWifi.visibility = View.VISIBLE;
            } else {
                nonExpandView();
                binding.llExpandWifi.visibility = View.GONE;
            }
        })
    }

    private fun setInitialData() {
        val spannable = SpannableString(getString(R.string.need_help))
        // Highlight the text after the first 10 characters
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M)
            // The need_help string must have at least 10 characters, or this range is invalid and
            // setSpan throws.
            spannable.setSpan(
                    ForegroundColorSpan(getColor(R.color.selectedColor)),
                    10,
                    spannable.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        else
            spannable.setSpan(
                    ForegroundColorSpan(resources.getColor(R.color.selectedColor)),
                    10,
                    spannable.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        binding.tvContactUs.text = spannable;
    }

    private fun setToolbar() {
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_blue);
        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowTitleEnabled(false)
        }
    }

    /**
     * In the expanded state the Wi-Fi card gets the expanded background, and the GSM card is
     * swapped for its collapsed form. nonExpandView is the exact reverse.
     */
    private fun expandView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            binding.rlWifi.background = getDrawable(R.drawable.ic_wifi_expended);
        else
            binding.rlWifi.background = resources.getDrawable(R.drawable.ic_wifi_expended);
        binding.rlGsmExpand.visibility = View.GONE;
        binding.clGsmCollapse.visibility = View.VISIBLE;
    }

    private fun nonExpandView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            binding.rlWifi.background = getDrawable(R.drawable.ic_wifi_card);
        else
            binding.rlWifi.background = resources.getDrawable(R.drawable.ic_wifi_card);
        binding.rlGsmExpand.visibility = View.VISIBLE;
        binding.clGsmCollapse.visibility = View.GONE;
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The GSM and Wi-Fi choices both open the same add-by-ID screen. Only the logged event name
     * differs, and it is chosen by the id of the tapped view.
     */
    fun addNewDevice(view: View) {
        if (view.id == R.id.cl_gsm_collapse)
            FirebaseAnalyticsLogger.logActionEvent(this, "AddMonitorByIdGSMClick")
        else
            FirebaseAnalyticsLogger.logActionEvent(this, "AddMonitorByIdWifiAction")

        val intent = Intent(this, AddDeviceByIDActivity::class.java)
        if (add_type != null)
            intent.putExtra(FLOW_TYPE, add_type)
        // The request code lets onActivityResult recognise this child's result.
        startActivityForResult(intent, RC_ADD_MONITOR_BY_ID)
    }

    fun showConfiguration(view: View) {
        FirebaseAnalyticsLogger.logActionEvent(this, "AddMonitorConfigureWifiClick")
        val intent = Intent(this, MonitorConfigurationActivity::class.java)
        if (add_type != null)
            intent.putExtra(FLOW_TYPE, add_type)
        startActivityForResult(intent, RC_CONFIGURE_WIFI)
    }

    fun onContactUsClick(view: View) {
        startActivity(Intent(this, ContactUsActvity::class.java))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result code, such as a cancel from the child, keeps this screen open so the
        // user can pick another path.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RC_ADD_MONITOR_BY_ID || requestCode == RC_CONFIGURE_WIFI) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }


}
