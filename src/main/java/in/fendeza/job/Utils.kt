/*
 * Schedules a single post-configuration job for one monitor through WorkManager, replacing any
 * earlier job that carries the same tag. The job waits ten seconds, needs a connected network and
 * receives the device id as input.
 */
package `in`.fendeza.job

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import `in`.fendeza.job.workerTask.MonitorPostConfigWorker
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun scheduleMonitorPostConfigJob(deviceId: String?, applicationContext: Context?) {
    // A null id or context silently schedules nothing.
    if (deviceId != null && applicationContext != null) {
        // Runs in a new IO scope not tied to any lifecycle, so the function returns before the old
        // jobs are cancelled and the new one is enqueued.
        CoroutineScope(Dispatchers.IO).launch {
            val workManager = WorkManager.getInstance(applicationContext)

            // Replace any pending post-config job with a new one.
            workManager.cancelAllWorkByTag(MonitorPostConfigWorker.TAG)

            val workRequestBuilder = OneTimeWorkRequest.Builder(MonitorPostConfigWorker::class.java)
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            workRequestBuilder.setConstraints(constraints)
            workRequestBuilder.setInitialDelay(10, TimeUnit.SECONDS)
            workRequestBuilder.addTag(MonitorPostConfigWorker.TAG)

            val dataInputMap: MutableMap<String, Any?> = mutableMapOf()
            // The device id travels to the worker as input data under this key.
            dataInputMap["extra_device_id"] = deviceId
            val inputData = Data.Builder().putAll(dataInputMap).build()
            workRequestBuilder.setInputData(inputData)

            workManager.enqueue(workRequestBuilder.build())
        }
    }
}
