package `in`.fendeza.job.workerTask

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object FendezaUtil {
    /**
     * Fetch Notification status and Add reminders
     */
    fun addRemindersAndfetchNotificationStatus(applicationContext: Context) {
        // The coroutine outlives the caller, so this returns before any work is cancelled or
        // enqueued.
        CoroutineScope(Dispatchers.IO).launch {
            val workManager = WorkManager.getInstance(applicationContext)
            // The tag and the unique work name are the same string, so this cancel and the REPLACE
            // below act on the same request.
            workManager.cancelAllWorkByTag(FendezaUtilsWorker.TAG)

            val oneTimeWorkRequest = OneTimeWorkRequest.Builder(FendezaUtilsWorker::class.java)

            // Create a Constraints object based on which the task should run
            val networkConstraints = Constraints.Builder()
                // Run job only when network is available
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            oneTimeWorkRequest.setConstraints(networkConstraints)

            // Starts 1 minutes after the submission
            oneTimeWorkRequest.setInitialDelay(1, TimeUnit.MINUTES)

            // Set the WorkRequest TAG to be used later to cancel the request,
            // or do any queries on the work manager.
            oneTimeWorkRequest.addTag(FendezaUtilsWorker.TAG)

            // Enqueue one time work request, replacing any request already enqueued/running under the same name.
            workManager.enqueueUniqueWork(
                FendezaUtilsWorker.TAG,
                ExistingWorkPolicy.REPLACE,
                oneTimeWorkRequest.build()
            )
        }
    }


}
