package `in`.fendeza.ui.deviceinfo

import android.view.View

/** Actions of the monitor-info form (content_monitor_info) that its host screen carries out. */
interface MonitorInfoPresenter {
    fun openPlacePicker()
    fun expandCalibration()
    fun requestCalibrationChange(view: View, title: String, data: List<String>)
    fun requestCountryChange(view: View, title: String, data: List<String>)
    fun requestStateChange(view: View, title: String, data: List<String>)
    fun requestCityChange(view: View, title: String, data: List<String>)
    fun onLocationDelete()
}
