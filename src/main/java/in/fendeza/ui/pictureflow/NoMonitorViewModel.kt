package `in`.fendeza.ui.pictureflow

import androidx.lifecycle.MutableLiveData
import `in`.fendeza.common.BaseObservableViewModel

class NoMonitorViewModel : BaseObservableViewModel() {

    /**
     * Holds the last clicked action code; NoMonitorActivity handles 5, 2 and 4 and sends any other
     * value to the journey lookup.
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
        navigationScreen.value = 4
    }

    /**
     * Go to dashboard screen
     */
    fun onBuyMonitorClick() {
        navigationScreen.value = 2
    }

    fun onTryAgainClick() {
        navigationScreen.value = 5
    }
}
