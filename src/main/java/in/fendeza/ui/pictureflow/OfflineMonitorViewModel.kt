/*
 * Holds the navigation target chosen by the offline screen's buttons; OfflineMonitorActivity
 * observes navigationScreen and opens the matching screen.
 */
package `in`.fendeza.ui.pictureflow

import androidx.lifecycle.MutableLiveData
import `in`.fendeza.common.BaseObservableViewModel
import `in`.fendeza.data.BUY_MONITOR_SCREEN
import `in`.fendeza.data.CONFIGURATION_WIFI_SCREEN

class OfflineMonitorViewModel : BaseObservableViewModel() {
    /**
     * Empty until a click; each click overwrites it with one screen constant.
     */
    val navigationScreen: MutableLiveData<Int> = MutableLiveData()

    fun onBuyMonitorClick(){
        navigationScreen.value = BUY_MONITOR_SCREEN
    }

    fun onConfigureWiFiClick(){
        navigationScreen.value = CONFIGURATION_WIFI_SCREEN
    }
}
