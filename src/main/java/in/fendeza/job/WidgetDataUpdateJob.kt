/*
 * Job dispatcher service that logs its start and runs WidgetUpdateTask with the application
 * context.
 */
package `in`.fendeza.job

import com.firebase.jobdispatcher.JobParameters
import com.firebase.jobdispatcher.JobService
import timber.log.Timber

class WidgetDataUpdateJob : JobService() {

    companion object {
        val TAG: String = WidgetDataUpdateJob::class.java.simpleName
    }

    override fun onStartJob(job: JobParameters): Boolean {
        Timber.d(TAG + " started")
        WidgetUpdateTask.execute(applicationContext)
        // False tells the dispatcher this job holds no pending work after this call.
        return false
    }

    override fun onStopJob(job: JobParameters): Boolean {
        return false
    }

}
