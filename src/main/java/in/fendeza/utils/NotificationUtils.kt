/*
 * Builds and posts the app's system notifications. createNotificationChannels registers the five
 * channels whose id constants the builders name, so on Android 8 and later it must run before any
 * posting. Each send function packs its arguments into Intent extras, wraps them in a
 * PendingIntent and posts a NotificationCompat notification. The alert, blog, web-link and station
 * functions use PendingIntent.getActivities, so DashboardActivity sits below the screen they open;
 * the reminder functions open DashboardActivity alone. createID supplies random notification ids
 * and request codes, so those notifications stack rather than replace each other.
 */
package `in`.fendeza.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import `in`.fendeza.R
import `in`.fendeza.WebViewActivity
import `in`.fendeza.api.model.Device
import `in`.fendeza.api.model.Station
import `in`.fendeza.job.SendBigPictureStyleNotificationTask
import `in`.fendeza.ui.blog.BlogDetailActivity
import `in`.fendeza.ui.dashboard.DashboardActivity
import `in`.fendeza.ui.devicedetail.DeviceDetailActivity
import java.util.UUID

/**
 * Channel ids: a notification built with one of these ids shows on Android 8 and later only if
 * createNotificationChannels has registered that channel.
 */
const val AIR_QUALITY_ALERTS_ID = "in.fendeza.AIR_QUALITY_ALERTS_ID"
const val MONITOR_ALERTS_CHANNEL_ID = "in.fendeza.MONITOR_ALERTS_CHANNEL_ID"
const val JOURNEY_CHANNEL_ID = "in.fendeza.JOURNEY_ID"
const val SYMPTOM_REMINDER_CHANNEL_ID = "in.fendeza.SYMPTOM_REMINDER"
const val INHALER_REMINDER_CHANNEL_ID = "in.fendeza.INHALER_REMINDER"


/**
 * Hashes a fresh random UUID, so each call gives an unrelated Int, negative values included. Two
 * ids match only by chance, and a match would make the later notification replace the earlier one.
 */
fun createID(): Int {
    return UUID.randomUUID().hashCode()
}

/**
 * Registers all five channels in one batch. Re-registering an existing id updates only its name,
 * so importance, sound and lights set here take effect only when the channel is first created on a
 * device.
 */
fun createNotificationChannels(context: Context) {
    // IMPORTANCE_HIGH lets monitor alerts make a sound and show as a heads-up. The journey channel
    // below is LOW and posts silently, and the air quality channel is DEFAULT.
    val monitorAlertsChannel = NotificationChannel(
        MONITOR_ALERTS_CHANNEL_ID,
        context.getString(R.string.notification_channel_monitor_alerts),
        NotificationManager.IMPORTANCE_HIGH
    )

    val journeyChannel = NotificationChannel(
        JOURNEY_CHANNEL_ID,
        context.getString(R.string.notification_channel_map_your_journey),
        NotificationManager.IMPORTANCE_LOW
    )

    val airQualityAlertsChannel = NotificationChannel(
        AIR_QUALITY_ALERTS_ID,
        context.getString(R.string.notification_channel_aqi_quality_alerts),
        NotificationManager.IMPORTANCE_DEFAULT
    )

    val symptomReminder = NotificationChannel(
        SYMPTOM_REMINDER_CHANNEL_ID,
        "Track symptom reminder",
        NotificationManager.IMPORTANCE_HIGH
    )

    // Inhaler reminder channel
    val inhalerReminder =
        NotificationChannel(
            INHALER_REMINDER_CHANNEL_ID,
            "Inhaler reminder",
            NotificationManager.IMPORTANCE_HIGH
        )

    // One attribute set is shared by both reminder channels, marking their sound as a notification
    // event, not as media or an alarm.
    val audioAttributes: AudioAttributes = AudioAttributes.Builder()
        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
        .setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT)
        .build()

    // Only the two reminder channels get lights, public lockscreen visibility and an explicit
    // sound. The other three keep the system defaults for their importance.
    symptomReminder.enableLights(true)
    symptomReminder.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
    val ringtoneUri = RingtoneManager
        .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
    symptomReminder.setSound(ringtoneUri, audioAttributes)


    inhalerReminder.enableLights(true)
    inhalerReminder.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
    inhalerReminder.setSound(ringtoneUri, audioAttributes)


    // If the service is missing, the function returns and no channel is created, so later
    // notifications on these ids would not appear.
    val notificationManager = context.getSystemService(
        Context.NOTIFICATION_SERVICE
    ) as NotificationManager? ?: return

    notificationManager.createNotificationChannels(
        listOf(
            monitorAlertsChannel,
            journeyChannel,
            airQualityAlertsChannel,
            symptomReminder, inhalerReminder
        )
    )
}

fun sendMonitorNotification(
    context: Context,
    title: String,
    message: String,
    limit: String,
    device_uid: String,
    device_name: String,
    source: String,
    type: String, popupMessage: String
) {
    // Device model to pass in DeviceDetailActivity
    val device = Device(device_uid, device_name)
    // The receiving activity gets these values only under these exact string keys, so a key
    // renamed here must also be renamed where it is read.
    val intent = Intent(
        context, DeviceDetailActivity::class.java
    )
    intent.putExtra("DEVICE", device)
    intent.putExtra("TYPE", type)
    intent.putExtra("title", title)
    intent.putExtra("message", message)
    intent.putExtra("source", source)
    // The severity extra carries the same limit string that picks the large icon below.
    intent.putExtra("severity", limit)
    intent.putExtra("pop_up_msg", popupMessage)

    // Build an intent for an action to view the alert.
    // The pending intent puts DashboardActivity under DeviceDetailActivity, so up navigation from
    // DeviceDetailActivity leads to DashboardActivity.
    val dashboardIntent = Intent(context, DashboardActivity::class.java)
    dashboardIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)

    // FLAG_ONE_SHOT lets the tap fire once. From Android 12, a PendingIntent must declare its
    // mutability, which is why FLAG_IMMUTABLE is added there.
    var flags = PendingIntent.FLAG_ONE_SHOT

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        flags = flags or PendingIntent.FLAG_IMMUTABLE
    }
    // The last intent in the array is the one shown, and the dashboard becomes its back stack. A
    // random request code gives each alert its own PendingIntent, so one alert's extras never
    // overwrite another's.
    val contentPendingIntent = PendingIntent.getActivities(
        context, createID(),
        arrayOf(dashboardIntent, intent),
        flags
    )

    var bitmap: Bitmap

    // limit picks the large icon: "0" gives good, "1" moderate, "2" poor. "3" returns without
    // posting, and a non-numeric string makes toInt throw.
    when (limit.toInt()) {
        0 -> bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.alert_icon_good)
        1 -> bitmap = BitmapFactory.decodeResource(
            context.resources,
            R.drawable.alert_icon_moderate
        )
        2 -> bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.alert_icon_poor)

        else -> return
    }

    val notificationBuilder: NotificationCompat.Builder = NotificationCompat.Builder(
        context,
        MONITOR_ALERTS_CHANNEL_ID
    )
        .setSmallIcon(R.drawable.fendeza_fan_white)
        .setContentTitle(title)
        .setContentText(message)
        .setAutoCancel(true)
        .setLargeIcon(bitmap)
        .setContentIntent(contentPendingIntent)
        .setStyle(NotificationCompat.BigTextStyle().bigText(message))
        .setColor(ContextCompat.getColor(context.applicationContext, R.color.colorPrimary))

    // `as?` yields null for a missing or mistyped service, and `?: return` ends the call then, so
    // the `!!` below only ever sees a non-null manager.
    val notificationManager: NotificationManager? =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            ?: return

    notificationManager!!.notify(createID(), notificationBuilder.build())

}


fun sendBlogNotification(context: Context, data: Map<String, String>) {

    // A missing key gives null. A null title leaves the notification untitled, and a null
    // blog_link leaves the intent data empty.
    val title = data["title"]
    val imageUrl = data["image_url"]
    val blogLink = data["blog_link"]


    val dashboardIntent = Intent(context, DashboardActivity::class.java)
    dashboardIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)

    val intent = Intent(
        context, BlogDetailActivity::class.java
    )
    // The blog link travels as the intent's data URI, not as an extra.
    intent.data = blogLink?.let { Uri.parse(it) }

    // With SINGLE_TOP and CLEAR_TOP, an existing BlogDetailActivity at the top takes the new
    // intent instead of a new instance being created.
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)

    // Unlike the alert functions, this PendingIntent is not one-shot, so it can be sent more than
    // once.
    var flags = PendingIntent.FLAG_UPDATE_CURRENT

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        flags = flags or PendingIntent.FLAG_IMMUTABLE
    }

    val contentPendingIntent = PendingIntent.getActivities(
        context, createID(), arrayOf(dashboardIntent, intent),
        flags
    )

    // Only the title is set here. No text or style is added, and the builder is handed on
    // unposted.
    val notificationBuilder: NotificationCompat.Builder = NotificationCompat.Builder(
        context,
        AIR_QUALITY_ALERTS_ID
    )
        .setSmallIcon(R.drawable.fendeza_fan)
        .setContentTitle(title)
        .setAutoCancel(true)
        .setContentIntent(contentPendingIntent).setColor(
            ContextCompat.getColor(
                context,
                R.color.colorPrimary
            )
        )


    // This function never calls notify itself. Whether and how the notification appears is left to
    // SendBigPictureStyleNotificationTask, which receives the builder, image URL and title.
    val asyncTask = SendBigPictureStyleNotificationTask(
        context,
        imageUrl,
        title,
        notificationBuilder
    )
    asyncTask.execute()


}


fun sendNotificationWebLink(
    context: Context,
    title: String,
    message: String,
    link: String
) {
    // The link and title go in a Bundle that putExtras merges into the intent's extras under "url"
    // and "title".
    val intent = Intent(context, WebViewActivity::class.java)
    val mBundle = Bundle()
    mBundle.putString("url", link)
    mBundle.putString("title", title)
    intent.putExtras(mBundle)
    // Build an intent for an action to view the link.
    // The pending intent puts DashboardActivity under WebViewActivity, so up navigation from
    // WebViewActivity leads to DashboardActivity.
    val dashboardIntent = Intent(context, DashboardActivity::class.java)
    // SINGLE_TOP here, where the alert paths use CLEAR_TASK, so the app's existing activities are
    // not cleared first.
    dashboardIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)


    var flags = PendingIntent.FLAG_ONE_SHOT

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        flags = flags or PendingIntent.FLAG_IMMUTABLE
    }

    val contentPendingIntent = PendingIntent.getActivities(
        context, createID(), arrayOf(dashboardIntent, intent),
        flags
    )

    // BigTextStyle lets the full message show when expanded. Without it, the content text is cut
    // to one line.
    val notificationBuilder: NotificationCompat.Builder =
        NotificationCompat.Builder(context, AIR_QUALITY_ALERTS_ID)
            .setSmallIcon(R.drawable.fendeza_fan)
            .setContentTitle(title)
            .setContentText(message)
            .setAutoCancel(true)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setContentIntent(contentPendingIntent)
            .setColor(
                ContextCompat.getColor(
                    context,
                    R.color.colorPrimary
                )
            )


    // A missing manager ends the call silently, the same as in the monitor path.
    val notificationManager: NotificationManager? =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            ?: return

    notificationManager!!.notify(createID(), notificationBuilder.build())

}

fun sendNotificationStation(
    context: Context,
    title: String,
    message: String,
    deviceId: String,
    deviceName: String,
    cityName: String,
    aqiSeverity: String,
    distance: String,
    source: String,
    morningAqiSeverity: String,
    time: String,
    titleUs: String,
    messageUs: String,
    aqiSeverityUs: String,
    morningText: String,
    morningTextUs: String
) {

    // Filled by the AQI-type branch below; they stay empty only until that branch runs.
    var notificationTitle = ""
    var notificationMessage = ""
    var notificationSeverity = ""
    // An empty device id returns at once, before any intent or notification is built.
    if (deviceId.isEmpty())
        return
    // Device model to pass in DeviceDetailActivity
    val intent = Intent(
        context, DeviceDetailActivity::class.java
    )
    // The Station object carries city, name and uid under "DEVICE". The id and name are also sent
    // as plain string extras, and TYPE is fixed to "STATION_POS".
    val station = Station()
    station.setCityName(cityName)
    station.setDeviceName(deviceName)
    station.setDeviceUid(deviceId)

    intent.putExtra("DEVICE", station)
    intent.putExtra("DEVICE_ID", deviceId)
    intent.putExtra("DEVICE_NAME", deviceName)
    intent.putExtra("TYPE", "STATION_POS")
    intent.putExtra("source", source)

    // When the preferred AQI type equals "IND", the plain title, message, severity and morning
    // text are used. Any other value selects the ...Us variants, for both the extras and the
    // visible notification.
    if (Utils.getPreferredAqiType() == "IND") {
        intent.putExtra("title", title)
        intent.putExtra("message", message)
        intent.putExtra("severity", aqiSeverity)
        intent.putExtra("morning_text", morningText)
        notificationSeverity = aqiSeverity
        notificationTitle = title
        notificationMessage = message
    } else {
        intent.putExtra("title", titleUs)
        intent.putExtra("message", messageUs)
        intent.putExtra("severity", aqiSeverityUs)
        intent.putExtra("morning_text", morningTextUs)
        notificationSeverity = aqiSeverityUs
        notificationTitle = titleUs
        notificationMessage = messageUs
    }

    // These extras do not depend on the AQI type. morning_severity is always morningAqiSeverity,
    // even when the Us texts were chosen.
    intent.putExtra("distance", distance)
    intent.putExtra("morning_severity", morningAqiSeverity)
    intent.putExtra("time", time)
    // Build an intent for an action to view the alert.
    // The pending intent puts DashboardActivity under DeviceDetailActivity, so up navigation from
    // DeviceDetailActivity leads to DashboardActivity.
    val dashboardIntent = Intent(context, DashboardActivity::class.java)
    // Same dashboard-under-detail stack and flags as sendMonitorNotification.
    dashboardIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)

    var flags = PendingIntent.FLAG_ONE_SHOT

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        flags = flags or PendingIntent.FLAG_IMMUTABLE
    }
    val contentPendingIntent = PendingIntent.getActivities(
        context, createID(),
        arrayOf(dashboardIntent, intent),
        flags
    )

    val res: Resources = context.resources
    val bitmap: Bitmap
    // The icon depends on both the preferred AQI type and the chosen severity. For example, with
    // type "IND" and aqiSeverity "2", the integer 2 is passed. A non-numeric severity makes toInt
    // throw, and a null result returns without posting.
    val smallIconDrawable: Int? = getStationNotificationDrawable(
        Utils.getPreferredAqiType(),
        notificationSeverity.toInt()
    )
    if (smallIconDrawable != null) {
        bitmap = BitmapFactory.decodeResource(res, smallIconDrawable)
    } else
        return


    val notificationBuilder: NotificationCompat.Builder = NotificationCompat.Builder(
        context,
        AIR_QUALITY_ALERTS_ID
    )
        .setSmallIcon(R.drawable.fendeza_fan_white)
        .setContentTitle(notificationTitle)
        .setContentText(notificationMessage)
        .setAutoCancel(true)
        .setLargeIcon(bitmap)
        .setStyle(NotificationCompat.BigTextStyle().bigText(notificationMessage))
        .setContentIntent(contentPendingIntent).setColor(
            ContextCompat.getColor(
                context,
                R.color.colorPrimary
            )
        )



    // For morning notifications, the analytics event is logged before notify, so it is recorded
    // even if the manager lookup below returns early.
    if (source == "morning_notif") {
        val firebaseAnalyticsLogger: FirebaseAnalyticsLogger = FirebaseAnalyticsLogger.getInstance(context)
        firebaseAnalyticsLogger.logViewItem("notification_recei","morning_notif_recei")
    }
    val notificationManager: NotificationManager? =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            ?: return
    notificationManager!!.notify(createID(), notificationBuilder.build())
}


fun sendNotificationTrackSymptomTrminder(context: Context, title: String, reminderType: Int, isDaily: Boolean) {
    // This is a plain cast, not `as?`, so a null service throws here instead of returning.
    var mNotificationManager: NotificationManager? =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    val intent = Intent(context, DashboardActivity::class.java)
    intent.putExtra("REMINDER_TYPE", reminderType)
    intent.putExtra("REMINDER_IS_DAILY", isDaily)
    // CLEAR_TASK together with NEW_TASK makes the tap start a fresh task holding only
    // DashboardActivity.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    var flags = PendingIntent.FLAG_UPDATE_CURRENT
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        flags = flags or PendingIntent.FLAG_IMMUTABLE
    }

    // Request code 0 with FLAG_UPDATE_CURRENT means every symptom reminder shares one
    // PendingIntent. Each call replaces its extras, so any still-visible symptom notification
    // opens with the latest REMINDER_TYPE and REMINDER_IS_DAILY.
    val pendingIntent = PendingIntent.getActivity(context, 0, intent, flags)

    val mBuilder = NotificationCompat.Builder(context, SYMPTOM_REMINDER_CHANNEL_ID)
        .setContentIntent(pendingIntent)
        .setContentTitle(title)
        .setSmallIcon(R.drawable.fendeza_fan_white)
        .setAutoCancel(true)
        .setWhen(System.currentTimeMillis())
        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        .setCategory(Notification.CATEGORY_REMINDER)

    // On Android 8 and later, the channel's sound and importance govern. These builder sound
    // settings and defaults matter only on older releases.
    mBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
    mBuilder.setDefaults(Notification.DEFAULT_ALL)
    mNotificationManager!!.notify(createID(), mBuilder.build())
}


fun sendNotificationInhalerReminder(context: Context, title: String, subTitle: String, reminderId: Int) {
    var mNotificationManager: NotificationManager? =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    val intent = Intent(context, DashboardActivity::class.java)
    // Unlike the symptom reminder, this uses a random request code with ONE_SHOT, so each inhaler
    // notification keeps its own REMINDER_ID.
    intent.putExtra("REMINDER_ID", reminderId)
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    var flags = PendingIntent.FLAG_ONE_SHOT
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        flags = flags or PendingIntent.FLAG_IMMUTABLE
    }

    val pendingIntent = PendingIntent.getActivity(context, createID(), intent, flags)

    val mBuilder = NotificationCompat.Builder(context, INHALER_REMINDER_CHANNEL_ID)
        .setContentIntent(pendingIntent)
        .setContentTitle(title)
        .setSmallIcon(R.drawable.fendeza_fan_white)
        .setAutoCancel(true)
        .setWhen(System.currentTimeMillis())
        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        .setCategory(Notification.CATEGORY_REMINDER)
        .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.green_inhaler_small))
    // The subtitle is both the collapsed text and the expanded big text.
    mBuilder.setStyle(NotificationCompat.BigTextStyle().bigText(subTitle))
        .setContentText(subTitle)

    mBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
    mBuilder.setDefaults(Notification.DEFAULT_ALL)
    // A random notification id means repeated reminders stack rather than replace each other.
    mNotificationManager!!.notify(createID(), mBuilder.build())
}

fun sendNotificationInhalerReminderNew(
    context: Context,
    title: String,
    subTitle: String,
    reminderId: String,
    notifyId: Int,
    time_long: Long
) {
    // A non-null type with a plain cast: a null service throws here.
    var mNotificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    val intent = Intent(context, DashboardActivity::class.java)
    // reminderId arrives as a String and is sent as an Int; a non-numeric value makes toInt throw.
    intent.putExtra("REMINDER_ID", reminderId.toInt())
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    var flags = PendingIntent.FLAG_ONE_SHOT
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        flags = flags or PendingIntent.FLAG_IMMUTABLE
    }

    // The caller's notifyId is used both as the request code and as the notification id below, so
    // posting again with the same notifyId replaces the shown reminder and its tap target.
    val pendingIntent = PendingIntent.getActivity(context, notifyId, intent, flags)

    // setOnlyAlertOnce keeps such a replacement silent while the earlier one is still shown.
    // setWhen with setShowWhen displays the caller's time_long, not the moment of posting.
    val mBuilder = NotificationCompat.Builder(context, INHALER_REMINDER_CHANNEL_ID)
        .setContentIntent(pendingIntent)
        .setContentTitle(title)
        .setSmallIcon(R.drawable.fendeza_fan_white)
        .setAutoCancel(true)
        .setOnlyAlertOnce(true)
        .setWhen(time_long)
        .setShowWhen(true)
        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        .setCategory(Notification.CATEGORY_REMINDER)
        .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.green_inhaler_small))
    mBuilder.setStyle(NotificationCompat.BigTextStyle().bigText(subTitle))
        .setContentText(subTitle)

    mBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
    mBuilder.setDefaults(Notification.DEFAULT_ALL)
    // Posts under notifyId, the same id the caller would need to cancel or update this reminder.
    mNotificationManager.notify(notifyId, mBuilder.build())
}

/**
 * Work running in the background may not open the exact-alarm settings screen itself (Android 12
 * and later), so the user reaches it by tapping this notification. One fixed id: asking again
 * replaces the one shown.
 */
fun sendNotificationExactAlarmPermission(context: Context) {
    // Deriving the id from the action string keeps it the same on every call, which gives the
    // one-id replacement behaviour described above.
    val notifyId = Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM.hashCode()
    // The "package:" URI points the settings screen at this app rather than at the general list.
    val intent = Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.parse("package:" + context.packageName))
    val pendingIntent = PendingIntent.getActivity(
        context, notifyId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
    // Posted on the inhaler reminder channel, so it takes that channel's high importance and
    // sound.
    val mBuilder = NotificationCompat.Builder(context, INHALER_REMINDER_CHANNEL_ID)
        .setContentIntent(pendingIntent)
        .setContentTitle("Allow alarms for inhaler reminders")
        .setContentText("Tap to let the app set your reminder alarms")
        .setSmallIcon(R.drawable.fendeza_fan_white)
        .setAutoCancel(true)
    (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(notifyId, mBuilder.build())
}
