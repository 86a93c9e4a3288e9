package in.fendeza.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.firebase.messaging.FirebaseMessaging;

import in.fendeza.app.DeviceManager2;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public final class FirebaseMessagingUtils {
    private static final String DELIMITER = "%";
    private static final String DEBUG_TOPIC = "debug";

    /** Blog push notifications */
    public static final String BLOG_TOPIC = "blog_v1";
    public static final String BLOG_TOPIC_ANDROID = "blog_v1_android";

    /** AQI Alerts */
    public static final String MONITOR_ALERT_TOPIC = "monitor_alert_v1";
    public static final String STATION_ALERT_TOPIC = "station_alert_v1";

    /**
     * Subscribe to monitor alert notifications. The device id is appended to the topic.
     * @param deviceId A device id
     */
    public static void subscribeMonitorNotification(String deviceId) {
        // Null ids are skipped. An id with characters FCM rejects in topic names makes
        // subscribeToTopic throw IllegalArgumentException, which is logged and dropped.
        if (deviceId != null) {
            String topic = buildTopic(MONITOR_ALERT_TOPIC, deviceId);
            Timber.d("Subscribing to monitor alerts for device - %s", topic);
            try {
                FirebaseMessaging.getInstance().subscribeToTopic(topic);
            } catch(IllegalArgumentException e) {
                Timber.d("Invalid topic monitor alerts for device - %s", topic);
            }
        }
    }
    /**
     * Unsubscribe from monitor alert notifications.
     * @param deviceId A device id
     */
    public static void unsubscribeMonitorNotification(String deviceId) {
        Timber.d("Unsubscribing from monitor alerts for device - %s", deviceId);
        if (deviceId != null) {
            // Unlike subscribe, the exception for an invalid topic is not caught here.
            FirebaseMessaging.getInstance().unsubscribeFromTopic(buildTopic(MONITOR_ALERT_TOPIC, deviceId));
        }
    }

    /**
     * Subscribe to blog notifications.
     */
    private static void subscribeToBlog() {
        String topic = buildTopic(BLOG_TOPIC);
        Timber.d("Subscribing to blog notifications %s ", topic);
        FirebaseMessaging.getInstance().subscribeToTopic(topic);
    }
    /**
     * Subscribe to Android blog notifications.
     */
    private static void subscribeToBlogAndroid() {
        String topic = buildTopic(BLOG_TOPIC_ANDROID);
        Timber.d("Subscribing to blog android notifications %s ", topic);
        FirebaseMessaging.getInstance().subscribeToTopic(topic);
    }

    /**
     * Helper to build out the topic
     * @return string of the topic
     */
    protected static String buildTopic(String topic) {
        return buildTopic(topic, "");
    }

    /**
     * Helper to build out the topic
     * @return string of the topic
     */
    private static String buildTopic(String topic, String uid) {
        // An empty uid returns the topic unchanged; otherwise the two are joined with %, e.g.
        // monitor_alert_v1 and abc give monitor_alert_v1%abc. A null uid throws.
        if (!uid.isEmpty()) {
            return TextUtils.join(DELIMITER, new String[]{topic, uid});
        } else {
            return topic;
        }

    }

    /**
     * Detects if the topic is not a debug topic and contains the expected topic
     * @return true if the incoming notification topic is found
     */
    public static boolean isTopic(String from, String expectedTopic) {
        // Plain substring match: any sender containing debug is rejected, and blog_v1 also matches
        // blog_v1_android. A null from throws.
        return !from.contains(DEBUG_TOPIC)
                && from.contains(expectedTopic);
    }

    public static void subscribeToAllNotifications(Context context) {

        // Blog topics are subscribed at once; the rest is left to the worker, which starts after
        // 10 seconds.
        FirebaseMessagingUtils.subscribeToBlog();
        FirebaseMessagingUtils.subscribeToBlogAndroid();

        WorkManager workManager = WorkManager.getInstance(context);

        //Cancel already scheduled work
        workManager.cancelAllWorkByTag(SubscribeNotificationWorker.Companion.getTAG());
        OneTimeWorkRequest.Builder oneTimeWorkRequest = new OneTimeWorkRequest.Builder(SubscribeNotificationWorker.class);
        oneTimeWorkRequest.addTag(SubscribeNotificationWorker.Companion.getTAG());
        oneTimeWorkRequest.setInitialDelay(10, TimeUnit.SECONDS);
        Data.Builder dataBuilder = new Data.Builder();
        dataBuilder.put(SubscribeNotificationWorker.Companion.getEXTRA_TAG(), "SUBSCRIBE");
        oneTimeWorkRequest.setInputData(dataBuilder.build());
        OneTimeWorkRequest workRequest = oneTimeWorkRequest.build();
        // REPLACE under the same unique name as unsubscribe means only the latest request runs:
        // subscribe then unsubscribe within 10 s leaves only UNSUBSCRIBE.
        workManager.enqueueUniqueWork(SubscribeNotificationWorker.Companion.getTAG(), ExistingWorkPolicy.REPLACE, workRequest);
    }

    /**
     * Blog topics are not unsubscribed here directly; only the worker receives UNSUBSCRIBE.
     */
    public static void unsubscribeToAllNotifications(Context context) {

        WorkManager workManager = WorkManager.getInstance(context);

        //Cancel already scheduled work
        workManager.cancelAllWorkByTag(SubscribeNotificationWorker.Companion.getTAG());
        OneTimeWorkRequest.Builder oneTimeWorkRequest = new OneTimeWorkRequest.Builder(SubscribeNotificationWorker.class);
        oneTimeWorkRequest.setInitialDelay(10, TimeUnit.SECONDS);
        oneTimeWorkRequest.addTag(SubscribeNotificationWorker.Companion.getTAG());
        Data.Builder dataBuilder = new Data.Builder();
        dataBuilder.put(SubscribeNotificationWorker.Companion.getEXTRA_TAG(), "UNSUBSCRIBE");
        // the ids go with the work: sign-out purges DeviceManager2 before the work runs
        dataBuilder.put(SubscribeNotificationWorker.Companion.getEXTRA_LIST(), TextUtils.join(",", DeviceManager2.getInstance().getMonitorIdList()));
        oneTimeWorkRequest.setInputData(dataBuilder.build());
        OneTimeWorkRequest workRequest = oneTimeWorkRequest.build();
        workManager.enqueueUniqueWork(SubscribeNotificationWorker.Companion.getTAG(), ExistingWorkPolicy.REPLACE, workRequest);
    }
}
