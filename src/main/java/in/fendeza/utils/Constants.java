/*
 * Shared constants for the app: connection states, request codes, sign-in provider ids, widget and
 * broadcast action names, help page addresses, colour strings, parameter type keys and device type
 * mappings. Most are compile-time finals that callers compare by value, so changing a value
 * changes every comparison that uses it. Two nested annotations with source retention let lint
 * check that an int or String argument is one of the listed constants.
 */
package in.fendeza.utils;

import androidx.annotation.IntDef;
import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Constants {

    /**
     * Values for the WifiConnectivityStatus annotation below; DISCONNECTED is 0, so a
     * zero-initialised int field reads as disconnected.
     */
    public static final int CONNECTED = 1;
    public static final int CONNECTED_OR_CONNECTING = 2;
    public static final int DISCONNECTED = 0;

    public static final int CHOOSER_PERMISSIONS_REQUEST_CODE = 7459;

    public static final String FACEBOOK_PROVIDER_ID = "facebook.com";
    public static final String PASSWORD_PROVIDER = "password";
    public static final String GOOGLE_PROVIDER_ID = "google.com";

    public static final String WIDGET_STATION_FLOW_TYPE = "widget_station_flow_type";
    public static final String WIDGET_MONITOR_FLOW_TYPE = "widget_monitor_flow_type";
    public static final String WIDGET_NEARBY_FLOW_TYPE = "widget_nearby_flow_type";
    public static final String REFRESH_WIDGET_CLICK = "REFRESH_WIDGET_CLICK";

    public static final String MONITOR_WIDGET_DATA_UPDATED = "in.fendeza.MONITOR_WIDGET_DATA_UPDATED";
    public static final String ALL_WIDGET_DATA_UPDATED = "in.fendeza.ALL_WIDGET_DATA_UPDATED";
    public static final String STATION_WIDGET_DATA_UPDATED = "in.fendeza.STATION_WIDGET_DATA_UPDATED";
    public static final String NEARBY_WIDGET_DATA_UPDATED = "in.fendeza.NEARBY_WIDGET_DATA_UPDATED";

    public static final String FENDEZA_MONITOR_WIFI_SSID = "FendeZa";
    public static final String IN_AQI_FAQ_LINK = "https://www.fendeza.com/resources/faq/faq_indian_aqi.html";
    public static final String US_AQI_FAQ_LINK = "https://www.fendeza.com/resources/faq/faq_us_aqi.html";
    public static final String FAQ_CONDITION = "https://fendeza.com/resources/faq/faq_condition.html";
    public static final String FAQ_LUNG_CAPACITY = "https://fendeza.com//resources/faq/faq_lung_capacity_score.html";
    public static final String FAQ_RESPONSE_TO_MEDICATION = "https://fendeza.com//resources/faq/faq_response_to_medication.html";
    public static final String FAQ_AIRWAY_HEALTH = "https://fendeza.com//resources/faq/faq_airway_health_score.html";
    public static final String FAQ_CALIBRATION_LINK = "https://www.fendeza.com/resources/faq/faq_calibrate_co2.html";
    public static final String FAQ_MAP_JOURNEY = "https://www.fendeza.com/resources/faq/faq_map_journey.html";
    public static final String FAQ_TROUBLESHOOTING_TIP1 = "https://www.fendeza.com/resources/faq/faq_unable_to_connect.html";
    public static final String FAQ_TROUBLESHOOTING_TIP2 = "https://www.fendeza.com/resources/faq/faq_not_showing_data.html";

    public static final String FENDEZA_ABOUT_US = "https://www.fendeza.com/about-us";
    public static final String FENDEZA_PRIVACY_POLICY = "https://www.fendeza.com/privacy-policy";

    public static final String FAQ_SHARE_MONITOR_LINK = "https://www.fendeza.com/resources/faq/faq_sharingmonitor.html";
    public static final String FAQ_MONITOR_DISPLAY_GLOSSARY_LINK = "https://www.fendeza.com/resources/faq/faq_monitor_display_text.html";

    public static final String FORECAST_FAQ_LINK = "https://www.fendeza.com/resources/faq/faq_forecast.html";
    public static final String VIDEO_CENTER_URL = "http://fendeza.com/help-center";

    // Air quality category colors.
    public static final String GOOD_color = "#17AF35";
    /**
     * Each colour is a "#RRGGBB" string with no alpha byte, so Color.parseColor turns it into a
     * fully opaque colour.
     */
    public static final String SATISFACTORY_color = "#74CB40";
    public static final String MODERATE_color = "#E1CB43";
    public static final String POOR_color = "#E08638";
    public static final String VERYPOOR_color = "#CE2121";
    public static final String HAZARDOUS_color = "#A60505";
    /**
     * NA_color and NA_string go together for a value that has no category.
     */
    public static final String NA_color = "#B1B1B1";
    public static final String NA_string = "N.A.";


    public static final String DEVICE_ID = "DEVICE_ID";

    /**
     * Parameter type keys are compared as exact, case-sensitive strings, so the mixed forms such
     * as "pm_25", "pm1" and "DL Visi" must be kept exactly as written.
     */
    public static final String TYPE_PB = "pb";
    public static final String TYPE_CO2 = "co2";
    public static final String TYPE_SO2 = "so2";
    public static final String TYPE_DL_VISIBILTY = "DL Visi";
    public static final String TYPE_NH3 = "nh3";
    public static final String TYPE_OZONE = "ozone";
    public static final String TYPE_PM1 = "pm1";
    public static final String TYPE_PM25 = "pm_25";
    public static final String TYPE_PM10 = "pm_10";
    public static final String TYPE_NOX = "nox";
    public static final String TYPE_AQI = "aqi";
    public static final String TYPE_RAINFALL = "rainfall";
    public static final String TYPE_HUMIDITY = "humidity";
    public static final String TYPE_WIND_SPEED = "ws";
    public static final String TYPE_WIND_DIRECTION = "wd";
    public static final String TYPE_TEMPERATURE = "temperature";
    public static final String TYPE_NOISE = "noise";
    public static final String TYPE_LIGHT = "lux";


    /**
     * Still listed in getAllParameterTypes and in ParameterTypes, so removing it breaks both.
     */
    @Deprecated
    public static final String TYPE_CO = "co";


    @Deprecated
    public static final String TYPE_VOC = "voc";
    /**
     * Alpha on a 0 to 1 scale, so 0.30f means 30% opaque.
     */
    public static final float OVERLAY_ALPHA = 0.30f;

    public static final String LEADERBOARD_INDIA = "India";
    public static final String LEADERBOARD_WORLDWIDE = "all";

    /**
     * Not final, so any code can reassign it at runtime and every later reader sees the new value.
     */
    public static String wifiManualDownloadRrl = "http://fendeza.com/assets/manual/wifi_manual.pdf";

    public static final int TYPE_INDOOR_PROJECT = 1;
    public static final int TYPE_OUTDOOR_PROJECT = 2;

    public static final int MEMORY_DATA_TRANSFER_VIA_EMAIL = 0;
    public static final int MEMORY_DATA_TRANSFER_TO_SERVER = 1;

    /**
     * This array is paired with DEVICE_TYPE_INT_MAP by index, so both must keep the same length
     * (5) and order. For example "Indoor" at index 0 maps to TYPE_INDOOR_PROJECT (1), and
     * "Unspecified" at index 4 maps to -1.
     */
    public static final String[] DEVICE_TYPES_STRINGS = {"Indoor", "Outdoor","Return","Supply",
            "Unspecified"};
    public static final int[] DEVICE_TYPE_INT_MAP = {TYPE_INDOOR_PROJECT,0,2,3,-1};

    /**
     * Static but not final, so it can be changed at runtime for the whole process.
     */
    public static int RECENT_DATA_LIMIT = 3;

    public static final String ADD_STATION_FLOW_TYPE = "add_station_flow_type";

    public static final int MY_MONITOR = 0;
    public static final int SAVED_STATION = 1;

    /**
     * Builds a new array on each call, so a caller can change its copy without affecting others.
     * It holds seven keys in a fixed order, including the deprecated VOC and CO keys.
     */
    public static String[] getAllParameterTypes() {
        return new String[]{Constants.TYPE_PM10, Constants.TYPE_PM25, Constants.TYPE_CO2,
                Constants.TYPE_TEMPERATURE, Constants.TYPE_HUMIDITY, Constants.TYPE_VOC, Constants.TYPE_CO};
    }

    /**
     * Lists all twenty TYPE_ string constants. Because retention is SOURCE, this only drives lint
     * warnings: any String still compiles and nothing is checked at runtime. A new TYPE_ constant
     * must be added here, or lint will flag callers that pass it.
     */
    @StringDef({TYPE_AQI, TYPE_PM10, TYPE_PM25, TYPE_PM1, TYPE_LIGHT, TYPE_TEMPERATURE, TYPE_HUMIDITY, TYPE_VOC,
            TYPE_CO, TYPE_CO2, TYPE_PB, TYPE_SO2, TYPE_NH3, TYPE_OZONE, TYPE_NOISE, TYPE_NOX, TYPE_DL_VISIBILTY,
            TYPE_WIND_SPEED, TYPE_WIND_DIRECTION, TYPE_RAINFALL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ParameterTypes {
    }

    /**
     * Lint-only check, as with ParameterTypes, that an int is one of the three connection states.
     */
    @IntDef({CONNECTED, CONNECTED_OR_CONNECTING, DISCONNECTED})
    @Retention(RetentionPolicy.SOURCE)
    public @interface WifiConnectivityStatus {
    }
}
