/*
 * Pushes one device's stored configuration to the server: first its monitor info, then each saved
 * wifi entry, then its controller data. onStartJob starts UploadTask, which reads the device id
 * from the extras, looks the device up in DeviceManager and makes these calls in order, blocking
 * on each one. A failed controller call or any thrown exception ends with a reschedule. A device
 * that cannot be found ends without one.
 */
package `in`.fendeza.job

import com.firebase.jobdispatcher.JobParameters
import com.firebase.jobdispatcher.JobService
import `in`.fendeza.api.FendezaApi
import `in`.fendeza.api.model.APIResponseV2
import `in`.fendeza.api.model.ControllerData
import `in`.fendeza.api.model.Device
import `in`.fendeza.api.model.MonitorInfo
import `in`.fendeza.api.model.WifiDetails
import `in`.fendeza.app.DeviceManager
import retrofit2.Response
import timber.log.Timber

class MonitorPostConfigJob : JobService() {

    inner class UploadTask(private val jobParameters: JobParameters) : Thread() {

        override fun run() {
            val deviceId: String? =
                if (jobParameters.extras == null) null else jobParameters.extras!!.getString(
                    EXTRA_DEVICE_ID
                )

            // For a null id, jobFinished is called and then the exception is thrown outside the
            // try, so it escapes run on this thread.
            if (deviceId == null) {
                jobFinished(jobParameters, false)
                throw UnsupportedOperationException("DeviceId cannot be null")
            }

            try {

                val monitor: Device? =
                    DeviceManager.getInstance().getDeviceFromDeviceId(deviceId)
                // An unknown device is not retried.
                if (monitor == null) {
                    jobFinished(jobParameters, false)
                    return
                }

                val monitorInfo = MonitorInfo(monitor)
                // A null uid is only logged, and the upload goes ahead anyway.
                if (monitorInfo.deviceUid == null) {
                    Timber.e("DeviceId is null|empty - %s", monitorInfo.deviceUid)
                }

                // blockingFirst throws on a failed call, which the catch below turns into a retry
                val response: Response<APIResponseV2> = Response.success(
                    FendezaApi.getInstance().service.updateMonitorInfo(monitorInfo).blockingFirst())
                Timber.d("Updating device details - %s", monitorInfo)
                if (!response.isSuccessful) {
                    jobFinished(jobParameters, true)
                    return
                }
                Timber.d("Device details updated successfully")

                Timber.d("Updating wifi data")
                val wifiDetails: List<WifiDetails>? = monitor.wifiList
                if (wifiDetails != null) {
                    // Wifi responses are not checked, so a failed entry does not stop the job. The
                    // position counts from 1.
                    for ((i, wifiDetail) in wifiDetails.withIndex()) {
                        FendezaApi.getInstance().service.addWifi(
                            deviceId,
                            wifiDetail.ssid,
                            wifiDetail.password,
                            "${i + 1}",
                            null,
                            null
                        ).execute()
                    }
                }

                Timber.d("Wifi data updated successfully")
                Timber.d("Updating controller data")

                val controller: ControllerData? = monitor.controllerData()
                // Controller data is sent only when it exists and has a pm25 value, and otherwise
                // this step is skipped.
                if (controller != null && controller.pm25 != null) {
                    val controllerResponse =
                        FendezaApi.getInstance().service.setControllerData(deviceId, controller)
                            .execute()
                    if (!controllerResponse.isSuccessful) {
                        jobFinished(jobParameters, true)
                        return
                    }
                }

                Timber.d("Controller data updated successfully")
                // Every step has passed, so the job ends without a reschedule.
                jobFinished(jobParameters, false)

            } catch (ex: Exception) {
                Timber.d(ex, "${UploadTask::class.java.simpleName} interrupted")
                // An exception thrown by a wifi call's execute also lands here and reschedules the
                // job, even though wifi response codes are ignored.
                jobFinished(jobParameters, true)
            }

        }
    }

    override fun onStartJob(job: JobParameters): Boolean {

        Timber.d("$UNIQUE_TAG started")

        // start the thread to run upload task
        UploadTask(job).start()
        return true
    }

    override fun onStopJob(job: JobParameters): Boolean {
        // true asks for a reschedule when the dispatcher stops the job, and UploadTask keeps
        // running.
        return true
    }

    companion object {
        private val UNIQUE_TAG = MonitorPostConfigJob::class.java.simpleName
        const val EXTRA_DEVICE_ID = "extra_device_id"

        /**
         * The name is unique per device id, so repeated schedules for the same device share one
         * name.
         */
        fun getUniqueJobName(deviceId: String): String {
            return "$UNIQUE_TAG::$deviceId"
        }
    }
}
