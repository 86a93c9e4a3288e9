/*
 * Publishes the set of nearby Wi-Fi network names as LiveData through one shared object, which
 * needs init before scan is called or an observer attaches. Gaining an active observer registers a
 * scan-results receiver and starts a scan. Losing the last one unregisters that receiver. Each
 * results broadcast replaces the value with the distinct, non-empty names, but only when a context
 * is present and location access is permitted.
 */
package `in`.fendeza.configuration

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.WifiManager
import androidx.lifecycle.LiveData
import `in`.fendeza.utils.isLocationPermitted

object WifiScanner : LiveData<Set<String>>() {
    private var receiver : BroadcastReceiver? = null
    private lateinit var appContext: Context
    private lateinit var wifiManager: WifiManager

    fun init(appContext: Context){
        this.appContext = appContext
        wifiManager = appContext.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    }

    fun scan(){
        // Lets scan work without an observer by registering the receiver here;
        // registerBroadcastReceiver starts a scan of its own as well.
        if(receiver == null){
            registerBroadcastReceiver()
        }
        @Suppress("DEPRECATION")
        wifiManager.startScan()
    }

    override fun onActive() {
        registerBroadcastReceiver()
    }

    override fun onInactive() {
        unRegisterBroadcastReceiver()
    }

    private fun unRegisterBroadcastReceiver() {
        appContext.unregisterReceiver(receiver)
        receiver = null
    }

    private fun registerBroadcastReceiver() {
         if (!wifiManager.isWifiEnabled)
            // Scanning needs the radio, so Wi-Fi is switched on first when it is off.
            wifiManager.isWifiEnabled = true
        if (receiver == null)
            receiver = ScanResultsReceiver()

        appContext.registerReceiver(receiver, IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
        @Suppress("DEPRECATION")
        wifiManager.startScan()
    }

    private class ScanResultsReceiver : BroadcastReceiver(){
        override fun onReceive(context: Context?, intent: Intent?) {
            if (context == null) {
                return
            }
            if (!isLocationPermitted(context)) {
                return
            }
            // Publishes the visible network names, leaving out the monitors' own access points
            value = wifiManager.scanResults.map { it.SSID }.filter { it != null && it.isNotEmpty() && !it.contains("FendeZa") }.toSet()
        }
    }
}
