package `in`.fendeza.ui.pictureflow

import androidx.lifecycle.MutableLiveData
import `in`.fendeza.common.BaseObservableViewModel
import `in`.fendeza.data.ADD_NEW_MONITOR_SCREEN
import `in`.fendeza.data.BUY_MONITOR_SCREEN
import `in`.fendeza.data.SEARCH_MONITOR_SCREEN

class NoMonitorViewModel : BaseObservableViewModel() {

    /**
     * Holds the last clicked action code; NoMonitorActivity handles SEARCH_MONITOR_SCREEN,
     * BUY_MONITOR_SCREEN and ADD_NEW_MONITOR_SCREEN and sends any other value to the journey lookup.
     */
    val navigationScreen: MutableLiveData<Int> = MutableLiveData()

    /**
     * Nearest Monitor Click
     */
    fun onNearestMonitorClick() {
        navigationScreen.value = 6
    }

    /**
     * Add Monitor Click
     */
    fun onAddMonitorClick() {
        navigationScreen.value = ADD_NEW_MONITOR_SCREEN
    }

    /**
     * Go to dashboard screen
     */
    fun onBuyMonitorClick() {
        navigationScreen.value = BUY_MONITOR_SCREEN
    }

    fun onTryAgainClick() {
        navigationScreen.value = SEARCH_MONITOR_SCREEN
    }
}
