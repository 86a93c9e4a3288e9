/*
 * Wraps Firebase Analytics behind a lazily created singleton. getInstance builds the instance, and
 * its constructor stores the FirebaseAnalytics handle in a static field that every logging method
 * reads. Each log method puts its arguments into a Bundle and calls logEvent with either a
 * standard Firebase event name or a custom name from the nested Constants class. The static
 * shortcut methods drop a null Context and then delegate to the singleton.
 */
package in.fendeza.utils;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.StringDef;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.FirebaseAnalytics.Event;
import com.google.firebase.analytics.FirebaseAnalytics.Param;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class FirebaseAnalyticsLogger {


    /**
     * volatile so the unsynchronised first check in getInstance sees a fully built instance.
     */
    private static volatile FirebaseAnalyticsLogger instance;
    /**
     * Set only by the constructor and shared by the class, so every instance method logs through
     * the same handle.
     */
    private static FirebaseAnalytics firebaseAnalytics;

    /**
     * Takes the application context, so the singleton never keeps a reference to an Activity
     * passed in.
     */
    private FirebaseAnalyticsLogger(Context context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context.getApplicationContext());
    }

    private static final Object LOCK = new Object();

    public static FirebaseAnalyticsLogger getInstance(Context context) {

        // Double-checked locking: the outer check skips the lock once both fields are set, and the
        // inner check under LOCK stops two threads from each building an instance. If either field
        // is null, a new instance is made.
        if (instance == null || firebaseAnalytics == null) {
            synchronized (LOCK) {
                if (instance == null || firebaseAnalytics == null) {
                    instance = new FirebaseAnalyticsLogger(context);
                }
            }
        }

        return instance;
    }

    /**
     * Logs the standard SHARE event, with the item name stored under ITEM_ID.
     */
    public void logShare(@Constants.ShareType String contentType, String itemName) {
        Bundle bundle = new Bundle();
        bundle.putString(Param.CONTENT_TYPE, contentType);
        bundle.putString(Param.ITEM_ID, itemName);
        FirebaseAnalyticsLogger.firebaseAnalytics.logEvent(Event.SHARE, bundle);
    }

    public void logViewItem(@Constants.Category String category, String itemName) {

        Bundle bundle = new Bundle();
        bundle.putString(Param.ITEM_CATEGORY, category);
        bundle.putString(Param.ITEM_NAME, itemName);
        FirebaseAnalyticsLogger.firebaseAnalytics.logEvent(Event.VIEW_ITEM, bundle);
    }

    /**
     * Uses the custom "update_action" event, with the type stored under the standard CONTENT_TYPE
     * key.
     */
    public void logUpdateAction(@Constants.UpdateType String updateType) {
        Bundle bundle = new Bundle();
        bundle.putString(Param.CONTENT_TYPE, updateType);
        FirebaseAnalyticsLogger.firebaseAnalytics.logEvent(Constants.UPDATE_ACTION, bundle);
    }

    /**
     * The parameter name itself becomes the Bundle key. For example, logMetric("x", 3) sends
     * "device_metric" with {x: 3}. MetricParam lists no allowed values, so lint accepts any
     * string.
     */
    public void logMetric(@Constants.MetricParam String metricParam, int value) {
        Bundle bundle = new Bundle();
        bundle.putInt(metricParam, value);
        FirebaseAnalyticsLogger.firebaseAnalytics.logEvent(Constants.DEVICE_METRIC, bundle);
    }

    public void logScreenEvent(String screenName) {
        Bundle bundle = new Bundle();
        bundle.putString(Constants.SCREEN_NAME, screenName);
        FirebaseAnalyticsLogger.firebaseAnalytics.logEvent(Constants.SCREEN_EVENT, bundle);
    }


    public void logActionEvent(String actionName) {
        Bundle bundle = new Bundle();
        bundle.putString(Constants.ACTION_NAME, actionName);
        FirebaseAnalyticsLogger.firebaseAnalytics.logEvent(Constants.ACTION_EVENT, bundle);
    }


    /**
     * Shortcut for logging a screen event.
     * If you have access to an instance, use {@link #getInstance(Context)} instead.
     */
    public static void logScreenEvent(Context context, String screenName) {
        // A null context is ignored without logging.
        if (context == null)
            return;
        FirebaseAnalyticsLogger.getInstance(context).logScreenEvent(screenName);
    }

    /**
     * Shortcut for logging an action event.
     * If you have access to an instance, use {@link #getInstance(Context)} instead.
     */
    public static void logActionEvent(Context context, String actionName) {
        if (context == null)
            return;
        FirebaseAnalyticsLogger.getInstance(context).logActionEvent(actionName);
    }


    /**
     * Event and parameter names are package-private and used only by the logger, while share,
     * update and category values are public for callers.
     */
    public static final class Constants {

        /**
         * Event names
         **/
        static final String SCREEN_EVENT = "screen_event";
        static final String ACTION_EVENT = "action_event";
        static final String UPDATE_ACTION = "update_action";
        static final String DEVICE_METRIC = "device_metric";


        /**
         * Param names
         **/
        static final String SCREEN_NAME = "screen_name";
        static final String ACTION_NAME = "action_name";


        /**
         * Restricts logViewItem categories to PRODUCT or BLOG.
         */
        @Retention(RetentionPolicy.SOURCE)
        @StringDef({PRODUCT, BLOG})
        @interface Category {
        }

        public static final String MAP_SHARE = "map_share";
        public static final String MONITOR_SHARE = "monitor_share";
        public static final String LEADERBOARD_DATA_SHARE = "leaderboard_data_share";
        public static final String DEVICE_DATA_SHARE = "device_data_share";


        @Retention(RetentionPolicy.SOURCE)
        @StringDef({MAP_SHARE, MONITOR_SHARE, LEADERBOARD_DATA_SHARE, DEVICE_DATA_SHARE})
        @interface ShareType {

        }

        @Retention(RetentionPolicy.SOURCE)
        @StringDef({MONITOR_INFO_UPDATE, LIMITS_UPDATE})
        @interface UpdateType {

        }

        /**
         * Has no StringDef, so it restricts nothing and serves only as a marker.
         */
        @Retention(RetentionPolicy.SOURCE)
        @interface MetricParam {
        }

        public static final String MONITOR_INFO_UPDATE = "monitor_info_update";
        public static final String LIMITS_UPDATE = "limits_update";

        public static final String BLOG = "blog";
        public static final String PRODUCT = "product";
        public static final String MONITOR_TYPE = "monitor";
        public static final String STATION_TYPE = "station";
        public static final String WIDGET = "widget";
        public static final String NOTIFICATION = "notification";
        public static final String NOTIFICATION_RECEI = "notification_recei";


        /**
         * Lint-only check on a value, currently only NOTIFICATION.
         */
        @Retention(RetentionPolicy.SOURCE)
        @StringDef({NOTIFICATION})
        public @interface Event {
        }

    }
}
