/*
 * Schedules background jobs and refreshes locally stored settings from the server each time
 * WorkManager runs this worker. doWork runs five steps in a fixed order inside one try block: if
 * any step throws, the steps after it are skipped and the worker still reports success. The
 * reminder, notification-status and server-IP steps start asynchronous Retrofit calls with
 * enqueue, so doWork returns before their responses arrive. The callbacks then write their results
 * through PreferencesManager under "pref_reminder_data", "notifications" and
 * PreferencesManager.IP. The next run reads these values back.
 */
package `in`.fendeza.job.workerTask

import android.app.AlarmManager
import android.content.Context
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import `in`.fendeza.api.FendezaApi
import `in`.fendeza.api.FendezaAuthApi
import `in`.fendeza.api.model.APIResponse
import `in`.fendeza.api.model.IdToken
import `in`.fendeza.api.model.NotificationStatus
import `in`.fendeza.api.model.ReminderAllListModel
import `in`.fendeza.api.model.ReminderData
import `in`.fendeza.app.PreferencesManager
import `in`.fendeza.configuration.TelnetHelper
import `in`.fendeza.ui.inhalerreminder.AlarmUtil
import `in`.fendeza.utils.SyncUtils
import `in`.fendeza.utils.Utils
import `in`.fendeza.utils.sendNotificationExactAlarmPermission
import java.util.concurrent.TimeUnit
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * One-shot worker enqueued by FendezaUtil after a one-minute delay and only when a network
 * connection is available.
 */
class FendezaUtilsWorker(
    val ctx: Context,
    val params: WorkerParameters
) : Worker(ctx, params) {

    /**
     * FendezaUtil uses TAG both as the unique work name and as the tag it cancels by, so both must
     * keep the same value.
     */
    companion object {
        val TAG: String = "FendezaUtilsWorker"
        const val EXTRA_DEVICE_ID = "extra_device_id"
    }

    /**
     * The order matters only for the exception case: a throw in an early step prevents every later
     * step from starting in this run.
     */
    override fun doWork(): Result {
        try {
            scheduleStationWidgetUpdateJob()
            Utils.getControllerLimitsLow()
            performAlarmTask()
            fetchNotificationStatus()
            fetchAndSaveServerIP()
        } catch (ex: Exception) {

        }
        return Result.success()
    }

    /**
     * Clears any widget-update work by tag, then registers it again as unique periodic work.
     */
    private fun scheduleStationWidgetUpdateJob() {
        val workManager = WorkManager.getInstance(ctx)
        workManager.cancelAllWorkByTag(WidgetDataUpdateWorker.TAG)
        val networkConstraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED) // Run job only when network is available
            .build()

        // Fifteen minutes is the shortest repeat interval WorkManager accepts for periodic work;
        // the network constraint holds each run until a connection exists.
        val repeatingRequest = PeriodicWorkRequest.Builder(
            WidgetDataUpdateWorker::class.java, 15,
            TimeUnit.MINUTES
        )
            .setConstraints(networkConstraints)
            .addTag(WidgetDataUpdateWorker.TAG) // Set the WorkRequest TAG to be used later to cancel the request, or do any queries on the work manager.
            .build()

        // With KEEP, a request is dropped if unfinished unique work already exists under this
        // name, rather than restarting that work.
        workManager.enqueueUniquePeriodicWork(
            WidgetDataUpdateWorker.TAG, ExistingPeriodicWorkPolicy.KEEP, repeatingRequest // Enqueue periodic work by specifying worker and request time interval
        )
    }

    private fun scheduleAnalyticsJob() {
        val workManager = WorkManager.getInstance(ctx)
        workManager.cancelAllWorkByTag(DeviceAnalyticsWorker.TAG)
        val networkConstraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED) // Run job only when network is available
            .build()

        val repeatingRequest =
            PeriodicWorkRequest.Builder(DeviceAnalyticsWorker::class.java, 8, TimeUnit.HOURS)
                .setConstraints(networkConstraints)
                .addTag(DeviceAnalyticsWorker.TAG) // Set the WorkRequest TAG to be used later to cancel the request, or do any queries on the work manager.
                .build()

        workManager.enqueueUniquePeriodicWork(
            DeviceAnalyticsWorker.TAG,
            ExistingPeriodicWorkPolicy.REPLACE,
            repeatingRequest // Enqueue periodic work by specifying worker and request time interval
        )
    }

    /**
     * Fetches the inhaler reminders and re-creates their alarms
     */
    private fun performAlarmTask() {
        // Reads the reminder list saved by the previous successful run, deletes every alarm it
        // describes, then removes the key; if nothing was saved, it does nothing.
        fun removeOldAlarms(worker: FendezaUtilsWorker) {
            val reminderAllListModel = PreferencesManager.getObject("pref_reminder_data", ReminderAllListModel::class.java)

            if(reminderAllListModel != null && reminderAllListModel.data != null){
                for (i in reminderAllListModel.data!!.indices) {
                    val reminderData: ReminderData = reminderAllListModel.data!![i]
                    // Destructuring is positional, so these names receive ReminderData's first
                    // three components in declaration order, whatever those properties are called.
                    val (deviceId, titleWidget, alarms) = reminderData
                    AlarmUtil.init().deleteAlarmList(worker.applicationContext, alarms, deviceId, titleWidget)
                }

                PreferencesManager.removeKey("pref_reminder_data")
            }
        }

        // This try only catches exceptions thrown while fetchUserIdToken is called; code in the
        // Retrofit callbacks runs after this method has returned.
        try {
            SyncUtils.fetchUserIdToken(object : SyncUtils.OnIdTokenFetchListener {
                override fun success(idToken: String) {
                    FendezaAuthApi.getInstance().service.inhalerReminderList(idToken)
                        .enqueue(object : Callback<ReminderAllListModel> {
                            override fun onResponse(
                                call: Call<ReminderAllListModel>,
                                response: Response<ReminderAllListModel>
                            ) {
                                // When the request fails or data is null, the current alarms and
                                // the saved list are left as they are.
                                if (response.isSuccessful
                                    && response.body()?.data != null
                                ) {

                                    // Old alarms must be removed before the new list is saved at
                                    // the end, since removeOldAlarms reads the saved list. For
                                    // example, if devices A and B were saved and the server now
                                    // returns only A, the alarms for both are deleted, A's are
                                    // created again, and only A is saved.
                                    removeOldAlarms(this@FendezaUtilsWorker)
                                    for (i in response.body()?.data?.indices ?: return) {
                                        val reminderData: ReminderData =
                                            response.body()?.data?.get(i) ?: return
                                        val deviceId = reminderData.id
                                        val title = reminderData.name
                                        val alarms = reminderData.reminders
                                        // The alarm list is created directly when AlarmUtil
                                        // reports permission; otherwise the exact-alarm check
                                        // below decides.
                                        if (AlarmUtil.init().isPermissionGranted(applicationContext)) {
                                            AlarmUtil.init().createAlarmList(applicationContext, alarms, deviceId, title)
                                        } else {
                                            val alarmManager = ContextCompat.getSystemService(applicationContext, AlarmManager::class.java)!!
                                            // From API 31 on, exact alarms are created only when
                                            // the system allows them. Otherwise a notification
                                            // leads to the settings screen. Below API 31, no alarm
                                            // is created on this path.
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                                                && alarmManager.canScheduleExactAlarms()) {
                                                AlarmUtil.init().createAlarmList(applicationContext, alarms, deviceId, title)
                                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                                // A worker may not start the settings screen.
                                                sendNotificationExactAlarmPermission(applicationContext)
                                            }
                                        }
                                    }
                                    // The whole body is stored so the next run can delete exactly
                                    // these alarms.
                                    PreferencesManager.putObject("pref_reminder_data", response.body())
                                }
                            }

                            // On a network failure, both the existing alarms and the saved list
                            // stay unchanged.
                            override fun onFailure(call: Call<ReminderAllListModel>, t: Throwable) {}
                        })
                }

                override fun failure(exception: java.lang.Exception) {}
            })
        } catch (e: Exception) {
            Timber.d(e, "FendezaUtilsWorker interrupted")
        }
    }

    private fun fetchNotificationStatus() {
        SyncUtils.fetchUserIdToken(object : SyncUtils.OnIdTokenFetchListener {
            // A null token ends the step with no request.
            override fun success(idToken: String?) {
                if (idToken == null) return
                FendezaAuthApi.getInstance().service.getNotificationStatus(IdToken(idToken))
                    .enqueue(object : Callback<NotificationStatus> {
                        override fun onResponse(
                            call: Call<NotificationStatus>,
                            response: Response<NotificationStatus>
                        ) {
                            if (response.isSuccessful) {
                                // A null status counts as enabled because the first fallback
                                // yields "1". For example, "1" or "true" stores true, while "0"
                                // matches neither check and stores false.
                                if ((response.body()?.notificationStatus ?: "1") == "1"
                                    || (response.body()?.notificationStatus ?: "true") == "true"
                                ) {
                                    // When the response is not successful, the stored flag keeps
                                    // its previous value.
                                    PreferencesManager.putBoolean("notifications", true)
                                } else {
                                    PreferencesManager.putBoolean("notifications", false)
                                }
                            }
                        }

                        override fun onFailure(call: Call<NotificationStatus>, t: Throwable) {}
                    })
            }

            override fun failure(exception: java.lang.Exception?) {}
        })
    }

    private fun fetchAndSaveServerIP() {
        // The server IP default is stored first, so the key keeps a value when the call fails, the
        // body is missing or the message is empty.
        PreferencesManager.putString(PreferencesManager.IP, TelnetHelper.serverIp())
        // This call uses FendezaApi rather than FendezaAuthApi and sends no id token.
        FendezaApi.getInstance().service.getServerIP().enqueue(object : Callback<APIResponse> {
            override fun onResponse(call: Call<APIResponse>, response: Response<APIResponse>) {
                // A missing body leaves the default stored just above.
                val ip: String = (response.body() ?: return).message
                // An empty message also keeps the default; any other text replaces it.
                if(ip.isNotEmpty())
                    PreferencesManager.putString(PreferencesManager.IP, ip)
            }

            override fun onFailure(call: Call<APIResponse>, t: Throwable) {}
        })
    }
}
