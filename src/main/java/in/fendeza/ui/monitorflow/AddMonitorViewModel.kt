/*
 * Holds the expanded state of the Wi-Fi card and publishes each toggle through needToExpendWifi
 * for the activity to observe.
 */
package `in`.fendeza.ui.monitorflow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import `in`.fendeza.common.BaseObservableViewModel

class AddMonitorViewModel : BaseObservableViewModel() {

    fun getWifiExpanded(): Boolean? {
        return wifiExpanded
    }

    /**
     * Only changes the stored flag and posts nothing, so the view keeps its layout until the next
     * card click.
     */
    fun setWifiExpanded(wifiExpanded: Boolean?) {
        this.wifiExpanded = wifiExpanded
    }

    private var wifiExpanded: Boolean? = null

    private val _needToExpendWifi = MutableLiveData<Boolean>()
    val needToExpendWifi: LiveData<Boolean> = _needToExpendWifi;

    fun onWifiCardClick() {
        // A null state counts as collapsed, so the first click expands.
        if (wifiExpanded == true) {
            wifiExpanded = false;
            _needToExpendWifi.value = false;
        } else {
            wifiExpanded = true;
            _needToExpendWifi.value = true;
        }
    }
}
