/*
 * Logs two counts to analytics each time it runs: the entries in DeviceManager2's monitor map and
 * its added stations, then always reports success.
 */
package `in`.fendeza.job.workerTask

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import `in`.fendeza.app.DeviceManager2
import `in`.fendeza.utils.FirebaseAnalyticsLogger

class DeviceAnalyticsWorker(ctx: Context, params: WorkerParameters) : Worker(ctx, params) {
    companion object {
        val TAG = DeviceAnalyticsWorker::class.java.simpleName
    }

    override fun doWork(): Result {
        FirebaseAnalyticsLogger.getInstance(applicationContext).logMetric(
            "monitor",
            DeviceManager2.getInstance().monitorHashMap.size
        )
        FirebaseAnalyticsLogger.getInstance(applicationContext).logMetric(
            "station",
            DeviceManager2.getInstance().addedStations.size
        )
        return Result.success()
    }
}
