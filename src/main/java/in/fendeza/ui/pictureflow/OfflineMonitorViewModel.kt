package `in`.fendeza.ui.pictureflow

import androidx.lifecycle.MutableLiveData
import `in`.fendeza.common.BaseObservableViewModel

class OfflineMonitorViewModel : BaseObservableViewModel() {
    val navigationScreen: MutableLiveData<Int> = MutableLiveData()

    fun onBuyMonitorClick(){
        // Setting value must happen on the main thread; repeating the same number still notifies
        // observers.
        navigationScreen.value = 2
    }

    fun onConfigureWiFiClick(){
        navigationScreen.value = 1
    }
}
