package `in`.fendeza.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import `in`.fendeza.api.FendezaAuthApi
import `in`.fendeza.app.DeviceManager2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Loads the signed-in user's projects and their monitors/stations in one go; either call failing
 * reports a failure.
 */
class MonitorStationViewModel : ViewModel() {

    private val _projectMonitorStationData = MutableLiveData<ProjectMonitorStationData>()
    val projectMonitorStationData: LiveData<ProjectMonitorStationData> = _projectMonitorStationData

    private val _projectMonitorStationFailed = MutableLiveData<Boolean>()
    val projectMonitorStationFailed: LiveData<Boolean> = _projectMonitorStationFailed

    fun fetchMonitorStation() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val service = FendezaAuthApi.getInstance().service
                val projects = service.getMonitorsAndProjects().execute()
                val monitorStations = service.monitorStationDataWithAuth().execute()
                val projectsBody = projects.body()
                val monitorStationsBody = monitorStations.body()
                if (projects.isSuccessful && monitorStations.isSuccessful && projectsBody != null && monitorStationsBody != null) {
                    monitorStationsBody.monitors.forEach { DeviceManager2.getInstance().updateMonitorEntity(it) }
                    monitorStationsBody.energy.forEach { DeviceManager2.getInstance().updateEnergyMeter(it) }
                    _projectMonitorStationData.postValue(ProjectMonitorStationData(projectsBody, monitorStationsBody))
                } else {
                    _projectMonitorStationFailed.postValue(true)
                }
            } catch (e: Exception) {
                _projectMonitorStationFailed.postValue(true)
            }
        }
    }
}
