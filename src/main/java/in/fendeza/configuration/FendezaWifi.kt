/*
 * Tracks Wi-Fi state through a broadcast receiver that is registered on the stored context only
 * while the LiveData has active observers. Each network-state or connectivity broadcast becomes
 * one connection code. disconnect drops the current Wi-Fi link only when the last code shows the
 * named network connected or connecting. A deprecated private routine adds or re-enables an open
 * configuration for that network.
 */
package `in`.fendeza.configuration

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import androidx.lifecycle.LiveData
import timber.log.Timber

/**
 * Emits 1 when connected to the "FendeZa" network, 2 while connecting to it, and 0 otherwise. init
 * must run before the first observer, because context and wifiManager are lateinit.
 */
object FendezaWifi : LiveData<Int>() {


    /**
     * Registration and unregistration both go through this field. If init is called again with
     * another context while the receiver is registered, onInactive unregisters from the new
     * context rather than the one used for registration.
     */
    private lateinit var context: Context
    private lateinit var wifiManager: WifiManager

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (WifiManager.NETWORK_STATE_CHANGED_ACTION == action || ConnectivityManager.CONNECTIVITY_ACTION == action) {
                val networkInfo: NetworkInfo? =
                    intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO)
                // extraInfo is used when it is present; otherwise the name comes from the current
                // connection's SSID.
                val netName = networkInfo?.extraInfo ?: wifiManager.connectionInfo.ssid
                // Connected is checked first because isConnectedOrConnecting is also true once
                // connected. For example, a Wi-Fi NetworkInfo that is still connecting with the
                // quoted name gives 2, and a mobile network gives 0.
                val connectionState = if (networkInfo != null && ConnectivityManager.TYPE_WIFI == networkInfo.type) {
                    when {
                        networkInfo.isConnected && "\"FendeZa\"".contentEquals(netName) -> 1
                        networkInfo.isConnectedOrConnecting && "\"FendeZa\"".contentEquals(netName) -> 2
                        else -> 0
                    }
                } else
                    0
                // Receivers registered without a handler run on the main thread, which setValue
                // requires.
                value = connectionState
            }
        }
    }

    fun init(context: Context) {
        this.context = context
        wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    }

    @Deprecated(
        message = "Not used for now, since connecting to a network automatically won't allow the traffic to\n" +
                "        pass through it (This is above android M)"
    )
    private fun connect(): Boolean {

        // Wi-Fi is switched on if it is off, or turned off and on again if it is already on,
        // before the configuration is added.
        if (!wifiManager.isWifiEnabled)
            wifiManager.isWifiEnabled = true
        else {
            wifiManager.isWifiEnabled = false
            wifiManager.isWifiEnabled = true
        }


        // A quoted SSID with KeyMgmt.NONE describes an open network with no password.
        val conf = WifiConfiguration().apply {
            SSID = "\"FendeZa\""
            allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
        }

        val wifiId = wifiManager.addNetwork(conf)

        // addNetwork returns -1 when it cannot add the configuration. In that case, any
        // already-saved "FendeZa" entries are enabled instead.
        if (wifiId == -1) {
            Timber.d("Failed to add network configuration")

            //Try to loop through already available ssid
            wifiManager.configuredNetworks?.filter {
                "\"FendeZa\"".contentEquals(it.SSID)
            }?.forEach {
                wifiManager.enableNetwork(it.networkId, true)
            }
            return false
        } else {
            // The current link is dropped first so that enableNetwork with attemptConnect true
            // switches to the new entry. The method returns whether enabling succeeded.
            wifiManager.disconnect()
            return wifiManager.enableNetwork(wifiId, true)
        }
    }

    /**
     * Returns false without touching Wi-Fi unless the last code is 1 or 2. Otherwise it returns
     * WifiManager.disconnect's result.
     */
    fun disconnect() =
        (value == 1 || value == 2) && wifiManager.run {
            return@run disconnect()
        }

    /**
     * Broadcasts are received only while at least one observer is active.
     */
    override fun onActive() {
        registerBroadCastReceiver()
    }

    override fun onInactive() {
        unRegisterBroadCastReceiver()
    }

    private fun registerBroadCastReceiver() {
        val intentFilter = IntentFilter().apply {
            this.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
            this.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        }
        context.registerReceiver(receiver, intentFilter)
    }

    private fun unRegisterBroadCastReceiver() {
        // unregisterReceiver throws if the receiver is not registered. onInactive only follows
        // onActive, so the two calls stay paired.
        context.unregisterReceiver(receiver)
    }
}
