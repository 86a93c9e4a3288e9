/*
 * Refreshes the widgets through WidgetUpdateTask, throttled by a trigger time kept in preferences
 * so close triggers are dropped.
 */
package `in`.fendeza.job.workerTask

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import `in`.fendeza.app.PreferencesManager
import `in`.fendeza.job.WidgetUpdateTask

class WidgetDataUpdateWorker(ctx: Context, params: WorkerParameters) : Worker(ctx, params) {

    companion object {
        val TAG = "WidgetDataUpdateWorker"
    }

    override fun doWork(): Result {
        val lastUpdated = PreferencesManager.getLong("widget_worker_trigger_time", 0)
        // The time is stored before the check, so a skipped trigger also restarts the two-minute
        // window.
        PreferencesManager.putLong("widget_worker_trigger_time", System.currentTimeMillis())
        // Skip the update if the previous trigger was less than two minutes ago
        val diff = (System.currentTimeMillis() - lastUpdated) / 1000
        // The diff is in seconds, so 90s gives 90 < 120 and is skipped; the first run reads 0 and
        // always updates.
        if (diff < 60 * 2) {
            return Result.success()
        }
        WidgetUpdateTask.execute(applicationContext)
        return Result.success()
    }
}
