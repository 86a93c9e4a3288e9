/*
 * Receives Firebase Cloud Messaging events and turns data payloads into local notifications. A new
 * token is saved under gcm_token and then sent to the server. A message is dropped when the
 * notifications preference is off or the sender is null. Messages from the blog_v1 topic are shown
 * at any hour. All others are shown only from 6:00 to 21:59 local time and go either to the
 * monitor alert handler or to the type-based handler, which read fields from the data map and pass
 * them to NotificationUtilsKt helpers.
 */
package in.fendeza.services;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import in.fendeza.app.DeviceManager2;
import in.fendeza.app.PreferencesManager;
import in.fendeza.utils.FirebaseMessagingUtils;
import in.fendeza.utils.NotificationUtilsKt;
import in.fendeza.utils.Utils;

import java.util.Calendar;
import java.util.Map;

import timber.log.Timber;

public class FendezaNotificationReceiver extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // save new token in local storage
        PreferencesManager.putString("gcm_token", token);
        // send new token received to remote server
        Utils.sendRegistrationToServer(getApplicationContext(), token);
    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // if notification is turned off then don't continue
        if (!PreferencesManager.getBoolean("notifications", true))
            return;

        Timber.d("FCM msg from: %s, data - %s ", remoteMessage.getFrom(), remoteMessage.getData());
        String from = remoteMessage.getFrom();
        // The sender decides the route, so a message without one is not shown.
        if (from == null) return;

        Map<String, String> data = remoteMessage.getData();

        // Blog messages are checked before the quiet-hours test, so they bypass it.
        if (FirebaseMessagingUtils.isTopic(from, "blog_v1")) {
            NotificationUtilsKt.sendBlogNotification(this, data);
        } else {
            // if current time not between 6 AM and 10 PM, don't allow the notification to show
            int currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            // HOUR_OF_DAY runs 0 to 23: at 6 or 21 the message continues, at 22 or 5 it is
            // dropped.
            if (currentHour < 6 || currentHour >= 22) {
                return;
            }

            if (FirebaseMessagingUtils.isTopic(from, "monitor_alert_v1")) {
                handleMonitorAlert(data);
            } else {
                handleOldNotifications(remoteMessage);
            }
        }
    }

    /**
     * Picks a notification by the exact, case-sensitive type value; an empty data map, a missing
     * type or any other value shows nothing.
     */
    private void handleOldNotifications(RemoteMessage remoteMessage) {
        if (remoteMessage.getData().size() > 0) {

            Map<String, String> data = remoteMessage.getData();

            String title = data.get("title");
            String msg = data.get("message");

            String type = data.get("type");
            String clickPopupTitle = data.get("subtitle");
            // The morning variant passes empty strings where the afternoon one passes
            // morning_aqi_severity, morning_text and morning_text_us.
            if (type != null && type.equals("morning")) {
                NotificationUtilsKt.sendNotificationStation(this, title, msg, data.get("device_id"),
                        data.get("device_name"), data.get("city_name"), data.get("aqi_severity"), data.get("distance"),
                        "morning_notif", "", data.get("time"),
                        data.get("title_us"), data.get("message_us"), data.get("aqi_severity_us"), "", "");
            } else if (type != null && type.equals("afternoon")) {
                NotificationUtilsKt.sendNotificationStation(this, title, msg, data.get("device_id"),
                        data.get("device_name"), data.get("city_name"), data.get("aqi_severity"), data.get("distance"),
                        "afternoon_notif", data.get("morning_aqi_severity"), data.get("time"), data.get("title_us"), data.get("message_us"),
                        data.get("aqi_severity_us"), data.get("morning_text"), data.get("morning_text_us"));
            } else if (type != null && type.equals("link")) {
                NotificationUtilsKt.sendNotificationWebLink(this, title, msg, data.get("link"));
            } else if (type != null && type.equals("track_symptom_reminder")) {
                String reminderTypeText = data.get("reminder_type");
                // Only the exact text "true" makes it daily; null or "TRUE" gives false.
                boolean isDaily = "true".equals(data.get("is_daily"));
                // Stays -1 when reminder_type is absent or not an integer, such as "abc"; the
                // reminder is still sent with -1.
                int reminderType = -1;
                try {
                    if (reminderTypeText != null) {
                        reminderType = Integer.parseInt(reminderTypeText);
                    }
                } catch (Exception ignored) {
                    // parse error received
                }

                NotificationUtilsKt.sendNotificationTrackSymptomTrminder(this, title, reminderType, isDaily);

            } else if (type != null && type.equals("Inhaler")) {

                String reminderId = data.get("reminder_id");
                int id = -1;
                try {
                    if (reminderId != null) {
                        id = Integer.parseInt(reminderId);
                    }
                } catch (Exception ignored) {
                }
                // Unlike the symptom reminder, the inhaler reminder is skipped when no id parsed,
                // and also when the id is literally -1.
                if (id != -1) {
                    NotificationUtilsKt.sendNotificationInhalerReminder(this, title, clickPopupTitle, id);
                }
            }
        }
    }

    private void handleMonitorAlert(Map<String, String> data) {
        // handle monitor alerts
        String title = data.get("title");
        String limit = data.get("limit");
        String message = data.get("message");
        String monitorId = data.get("device_id");
        String popUpMessage = data.get("popup_message");

        // The alert is shown only for a non-empty device_id the user owns; otherwise the app
        // unsubscribes from that monitor's alerts, passing the id as received, even when it is
        // null or empty.
        if (monitorId != null && !monitorId.isEmpty() && DeviceManager2.getInstance().userHasMonitor(monitorId)) {
            NotificationUtilsKt.sendMonitorNotification(this, title, message, limit, monitorId, data.get("device_name"),
                    "monitor_notif", "", popUpMessage);
        } else {
            FirebaseMessagingUtils.unsubscribeMonitorNotification(monitorId);
        }
    }
}
