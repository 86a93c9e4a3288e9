/*
 * Uploads a stored monitor's configuration for the device id in the input data: device info first,
 * then each wifi entry, then controller data. doWork runs UploadTask on its own thread, and
 * UploadTask subscribes on the io scheduler and blocks on a latch until the upload errors or
 * completes. The wifi and controller calls are blocking execute() calls inside the success
 * callback. An error sets uploadFailed, which turns the result into a retry.
 */
package `in`.fendeza.job.workerTask

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import `in`.fendeza.api.FendezaAuthApi
import `in`.fendeza.api.model.Device
import `in`.fendeza.api.model.MonitorInfo
import `in`.fendeza.app.DeviceManager2

import io.reactivex.schedulers.Schedulers

import java.util.concurrent.CountDownLatch

import timber.log.Timber

// Extend the Worker class
class MonitorPostConfigWorker(ctx: Context, val params: WorkerParameters) : Worker(ctx, params) {

    companion object {
        val TAG = MonitorPostConfigWorker::class.java.simpleName
        const val EXTRA_DEVICE_ID = "extra_device_id"
    }

    /**
     * Written on an io thread; countDown after the write and await before doWork reads it make the
     * value visible.
     */
    private var uploadFailed = false

    override fun doWork(): Result {
        UploadTask()
        // Indicate whether the task finished successfully with the Result
        return if (uploadFailed) Result.retry() else Result.success()
    }

    fun UploadTask() {
        // This throw sits outside the try, so a missing id escapes doWork instead of being logged.
        val deviceId = params.inputData.getString(EXTRA_DEVICE_ID) ?: throw UnsupportedOperationException("DeviceId cannot be null")
        try {

            // An unknown device ends the work with success, since uploadFailed stays false.
            val monitor: Device = DeviceManager2.getInstance().getDeviceFromDeviceId(deviceId) ?: return
            val monitorInfo = MonitorInfo(monitor)

            // Only logged; the upload still proceeds with a null uid.
            if (monitorInfo.deviceUid == null)
                Timber.d("DeviceId is null|empty - ${monitorInfo.deviceUid}")

            // The subscriber makes blocking network calls, so it must not run on the main thread
            val done = CountDownLatch(1)
            val observable = FendezaAuthApi.getInstance().service.updateMonitorInfo(monitorInfo)
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())

            // The work waits below until the upload ends. Errors are logged and the work is
            // retried.
            observable.subscribe({
                // The wifi and controller steps run only after the monitor info update emits.
                if (it != null) {
                    Timber.d("Updating device details - $monitorInfo")
                    Timber.d("Device details updated successfully")

                    Timber.d("Updating wifi data")
                    val wifiList = monitor.getWifiList()
                    if (wifiList != null) {
                        // Gives the 1-based slot number sent as text: the first entry goes as "1",
                        // the second as "2".
                        var index = 0
                        for (wifiDetail in wifiList) {
                            val ssid: String = wifiDetail.getSsid()
                            val pwd: String = wifiDetail.getPassword()

                            FendezaAuthApi.getInstance().service.addWifi(
                                deviceId,
                                ssid,
                                pwd,
                                "" + (index + 1),
                                null,
                                null
                            )
                                .execute()
                            index++
                        }
                    }
                    Timber.d("Wifi data updated successfully")

                    Timber.d("Updating controller data")

                    val controllerData = monitor.controllerData()
                    if (controllerData != null) {
                        // Controller data is sent only when pm25 is set.
                        if (controllerData.pm25 != null) {
                            val res = FendezaAuthApi.getInstance().service.setControllerData(
                                deviceId,
                                controllerData
                            ).execute()
                            // An unsuccessful response only leaves this callback; completion still
                            // releases the latch with uploadFailed false, so the work succeeds.
                            if (!res.isSuccessful)
                                return@subscribe
                        }
                    }
                    Timber.d("Controller data updated successfully")

                }
            }, {
                Timber.e(it, "Uploading monitor config failed")
                // Setting this before countDown ensures doWork sees it and returns retry.
                uploadFailed = true
                done.countDown()
            }, {
                // Completion releases the waiting worker without changing uploadFailed.
                done.countDown()
            })
            // Blocks the worker thread until the error or completion callback runs.
            done.await()
        } catch (e: Exception) {
            // This also catches an interrupted await, which leaves uploadFailed unchanged and
            // reports success.
            Timber.d(e, "MonitorPostConfigWorker interrupted")
        }
    }
}
