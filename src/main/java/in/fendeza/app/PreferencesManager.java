/*
 * Wraps one app-wide SharedPreferences file behind static helpers and a catalogue of key names.
 * Initialize opens the file and seeds the first-map-run and AQI-format defaults. It must run
 * before any put method, while the get methods fall back to their defaults until it has run.
 * Objects are stored and read back as JSON through Gson, and read failures become null. Some
 * boolean flags are one-shot: reading them flips the stored value, so later reads report false.
 * The widget and survey caches in this package persist their maps through putObject.
 */
package in.fendeza.app;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import in.fendeza.api.model.Forecast;
import in.fendeza.api.model.MapCache;
import in.fendeza.api.model.NearbyStationData;
import in.fendeza.api.model.ParameterDetails;
import in.fendeza.api.model.projects.StationEntity;
import in.fendeza.utils.Utils;

import java.util.ConcurrentModificationException;

import timber.log.Timber;

public final class PreferencesManager {
    public static final String NEARBY_STATION_SET = "nearby_station_set";
    /**
     * Values for the AQI_FORMAT key; Initialize only ever stores USA, and only when the country
     * check passes.
     */
    public static final String USA = "US";
    public static final String INDIA = "IND";
    public static String ADD_STATION_CLICKED = "add_station_clicked";

    public static final String PREF_IS_USER_IN_INDIA="pref_is_user_in_india";

    public static final String NOTIFICATION_STATUS = "notifications";
	public static final String SELECTED_CITY = "selected_city";
	public static final String SELECTED_CITY_OBJ = "selected_city_obj";
    public static final String GCM_TOKEN = "gcm_token";
    /**
     * FIRST_RUN and FIRST_MAP_RUN are private and are read and written only through the first-run
     * helpers below.
     */
    private static String FIRST_RUN = "first_run";
    private static String FIRST_MAP_RUN = "first_map_run";

    //Preference to see if the device was registered previously or not
    private static String PREF_DEVICE_REGISTERED = "pref_device_registered";

	public static String SELECTED_DEVICE_ID = "selected_device_id";

	public static String SELECTED_DEVICE_NAME = "selected_device_name";

    public static String SELECTED_SENSOR_ID = "selected_sensor_id";

    public static String SELECTED_STATION_ID = "selected_station_id";

    public static final String LATITUDE = "latitude";

    public static final String LONGITUDE = "longitude";

    public static String IP = "IP";

    public static String PORT = "PORT";

    public static final String AQI_FORMAT = "aqi_format";

	public static String DEVICE_LIST = "device_list";

	public static String SENSOR_DEVICE_LIST = "sensor_device_list";

    public static String SKIPPED_UPDATE_VERSION = "SKIPPED_UPDATE_VERSION";

    public static final String SELECTED_CITY_LAT = "selected_city_lat";

    public static final String SELECTED_CITY_LON = "selected_city_lon";

    public static final String GOOGLE_MAP_KEY = "GOOGLE_MAP_KEY";

    public static final String ENCRYPTION_FIXED_KEYS = "ENCRYPTION_FIXED_KEYS";

    public static final String ACTIONS_MAP = "pref_action_list_v2";

    public static final String DASH = "dash";

    public static final String PREF_DAILY_DATA = "pref_daily_data";
    public static final String PREF_HOURLY_DATA = "pref_hourly_data";
    public static final String PREF_MONTHLY_DATA = "pref_monthly_data";
    public static final String PREF_ENERGY_DATA = "pref_energy_data";
    public static final String PREF_REMINDER_DATA = "pref_reminder_data";
    public static final String PREF_PARAMETER_DETAILS = "pref_parameter_details";
    public static final String PREF_FORECAST_DATA = "pref_forecast_data";
    public static final String PREF_DEVICE_LIMITS = "pref_device_limits";
    public static final String PREF_DEVICE_PARAMS = "pref_supported_params";
    public static final String PREF_MONITOR_INFO = "pref_monitor_info";
    public static final String PREF_MONITOR_DATA = "pref_monitor_data";
    public static final String PREF_MONITOR_INFO_UPDATED = "pref_monitor_info_updated";
    /**
     * These four keys each hold a JSON map from widget id to string, loaded and rewritten by
     * WidgetCacheManager.
     */
    public static final String PREF_STATION_WIDGETS = "pref_station_widgets";
    public static final String PREF_MONITOR_WIDGETS = "pref_monitor_widgets";
    public static final String PREF_WIDGET_TYPE_MAP = "pref_widget_type_map";
    public static final String PREF_WIDGET_SIZE_MAP = "pref_widget_size_map";
    public static final String PREF_WIFI_LOCATION = "pref_wifi_location";
	public static String PREF_RECENTLY_CONFIG_MONITORS = "pref_configured_monitors";
    /**
     * Backing keys for isDeviceLimitsOpened and the limits-scroll helpers.
     */
    private static final String LIMITS_OPENED = "limits_open";
    private static final String LIMITS_SCROLL_LEARNT = "pref_limits_scroll_learnt";

    private static final String PREF_MAP_CACHE_KEY = "pref_map_cache_key";

    public static final String PREF_NEARBY_STATION_ENTITY = "pref_nearby_station_entity";

    public static final String WIDGET_WORKER_TRIGGERED_TIME = "widget_worker_trigger_time";
    public static final String MEMORY_DATA_TRANSFER_TO_SERVER = "pref_memory_data_transfer_to_server";
    public static final String MEMORY_DATA_TRANSFER_VIA_EMAIL = "pref_memory_data_transfer_via_email";
    public static final String CLICK_ON_PIN_CLOSED="click_on_pin_closed";
    public static final String CLICK_ON_CARD_CLOSED="click_on_card_closed";
    public static final String SAVED_STATIONS_ENTITY_HASHMAP = "saved_stations_entity_hashmap";
    public static final String STATIONS_HASHMAP = "stations_hashmap";
    @Deprecated
    public static final String ADDED_STATIONS = "added_stations";
    @Deprecated
    public static final String PREF_CITIES_KEY = "pref_cities_key";


    public static final String SAVED_STATIONS_HASHMAP = "saved_stations_hashmap";

    public static final String PREF_BLOG_POSTS_KEY = "pref_blog_posts_key";
    public static final String PREF_CONFIG_LOGS = "pref_config_logs";
    public static final String PREF_SAVED_STATIONS = "saved_stations";
    public static final String PREF_BLOG_SHARE_COUNT = "pref_blog_share_count";
    public static final String CO2_CONTROLLER_LIMIT = "co2_controller_limits";
    public static final String PM25_CONTROLLER_LIMIT = "pm25_controller_limit";
    public static final String PM10_CONTROLLER_LIMIT = "pm10_controller_limits";
    public static final String CO2_LIMITS = "co2_limits";
    public static final String PM25_LIMITS = "pm25_limits";
    public static final String PM10_LIMITS = "pm10_limits";

    /**
     * Holds the JSON map of user id to survey items that UserCacheManager reads on start and
     * rewrites on each change.
     */
    public static final String PREF_USER_SURVEY = "pref_user_survey";

    public static final String PREF_SELECTED_OPTION = "pref_selected_option";

    public static final String AUTH_CHANGED = "AUTH_CHANGED";

    public static final String DEVICE_DATA_MAP = "device_data_map";

    /**
     * Null until Initialize runs; the getters check for this, but the put and edit helpers use it
     * directly.
     */
    private static SharedPreferences prefs;

	/**
	 * Package-private, so only code in this package can open the file; it is opened in private
	 * mode under one fixed name.
	 */
	static void Initialize(Context context) {
		// Must come first, because every later step, including putString, goes through prefs.
		prefs = context.getSharedPreferences("application_settings",
				Context.MODE_PRIVATE);
        // Only stores FIRST_MAP_RUN when it is absent, so a cancelFirstMapRun lasts across
        // later Initialize calls.
        if (!prefs.contains(FIRST_MAP_RUN)) setFirstMapRun();
		if (!prefs.contains(AQI_FORMAT) && prefs.getString(AQI_FORMAT, null) == null) {
            // no AQI format stored yet, pick one from the user's country
            String country = Utils.getUserCountry(context);
            Timber.d("User country - %s", country);
            // If the country is "IN" or cannot be determined, nothing is stored, and readers of
            // AQI_FORMAT get whatever default they pass in.
            if (country != null) {
                if (!country.equals("IN")) {
                    // set US AQI preference
                    PreferencesManager.putString(PreferencesManager.AQI_FORMAT, PreferencesManager.USA);
                }
            }
            if (!prefs.contains(FIRST_MAP_RUN)) setFirstMapRun();
        }
	}

	/**
	 * Returns null if called before Initialize.
	 */
	public static SharedPreferences getPreferences() {
		return prefs;
	}

	/**
	 * Like getInt, getBoolean and getLong, this returns the caller's default both when the key is
	 * absent and when Initialize has not run.
	 */
	public static String getString(String key, String defaultValue) {
		if (prefs == null)
			return defaultValue;
		return prefs.getString(key, defaultValue);
	}

	public static int getInt(String key, int defaultValue) {
		if (prefs == null)
			return defaultValue;
		return prefs.getInt(key, defaultValue);
	}

    public static boolean getBoolean(String key, boolean defVal) {
        if (prefs == null)
            return defVal;
        return prefs.getBoolean(key, defVal);
    }

	/**
	 * apply updates the in-memory copy at once and writes to disk in the background, so a
	 * getString right after this sees the new value.
	 */
	public static void putString(String key, String value) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(key, value);
		editor.apply();
	}

	public static void putInt(String key, int value) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt(key, value);
		editor.apply();
	}

    public static void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * A new Gson serializes the value on each call. If serialization throws
     * ConcurrentModificationException, for example because a map is changed while it is being
     * written, nothing is stored and the previous value stays.
     */
    public static void putObject(String key, Object value) {
        SharedPreferences.Editor editor = prefs.edit();
        Gson gson = new Gson();
        try {
            editor.putString(key, gson.toJson(value));
            editor.apply();
        } catch (ConcurrentModificationException ignore) {
        }
    }

    /**
     * Returns null in four cases: before Initialize, when the key is absent, when the stored JSON
     * cannot be read as classType (the error is logged), and when the stored text is JSON null.
     */
    public static <T> T getObject(String key, Class<T> classType) {
        if (prefs == null || !prefs.contains(key)) {
            return null;
        }
        try {
            final String jsonData = prefs.getString(key, null);
            final Gson gson = new Gson();
            if (jsonData != null) {
                return gson.fromJson(jsonData, classType);
            }
        } catch (Exception e) {
            Timber.d(e, "Couldn't getObject of type - %s, with key - %s", classType, key);
        }
        return null;
    }



    /**
     * One-shot. When the key is missing, the first call returns true and stores false, and every
     * later call returns false until clearAll.
     */
    public static boolean isFirstRun(){
        if (getBoolean(FIRST_RUN,true)){
            prefs.edit().putBoolean(FIRST_RUN,false).apply();
            return true;
        }else {
            return false;
        }
    }

    /**
     * Unlike isFirstRun, reading does not consume the flag. It stays true, and defaults to true
     * when missing, until cancelFirstMapRun stores false.
     */
    public static boolean isFirstMapRun(){
        if (getBoolean(FIRST_MAP_RUN, true)){
            return true;
        }else {
            return false;
        }
    }

    public static void cancelFirstMapRun(){
        prefs.edit().putBoolean(FIRST_MAP_RUN,false).apply();
    }

    public static void setFirstMapRun(){
        prefs.edit().putBoolean(FIRST_MAP_RUN,true).apply();
    }

    /**
     * Same one-shot pattern as isFirstRun: true on the first call after the key is missing, false
     * afterwards.
     */
    public static boolean isDeviceLimitsOpened(){
        if (getBoolean(LIMITS_OPENED, true)) {
            prefs.edit().putBoolean(LIMITS_OPENED, false).apply();
            return true;
        } else {
            return false;
        }
    }

    /**
     * False until userLearntLimitsScroll records the flag.
     */
    public static boolean hasUserLearnedLimitsScrolling() {
        return getBoolean(LIMITS_SCROLL_LEARNT, false);
    }

    public static void userLearntLimitsScroll() {
        prefs.edit().putBoolean(LIMITS_SCROLL_LEARNT, true).apply();
    }

    /**
     * Null when nothing is cached or the stored JSON cannot be read as a MapCache.
     */
    public static MapCache getMapCache() {
        return getObject(PREF_MAP_CACHE_KEY, MapCache.class);
    }

    public static void setMapCache(MapCache mapCacheData) {
        putObject(PREF_MAP_CACHE_KEY, mapCacheData);
    }

    public static void removeKey(String key){
        prefs.edit().remove(key).apply();
    }

    /**
     * Stored as JSON under PREF_NEARBY_STATION_ENTITY, the same key getNearbyStationEntity reads.
     */
    public static void saveNearbyStationEntity(StationEntity nearbyStationData) {
        putObject(PREF_NEARBY_STATION_ENTITY, nearbyStationData);
    }

    public static StationEntity getNearbyStationEntity() {
        return getObject(PREF_NEARBY_STATION_ENTITY, StationEntity.class);
    }

    /**
     * The nearby station as the older code stored it, under "pref_nearby_station".
     */
    public static NearbyStationData getNearbyStationData() {
        return getObject("pref_nearby_station", NearbyStationData.class);
    }

    public static void setDeviceRegistered() {
        putBoolean(PREF_DEVICE_REGISTERED, true);
    }

    public static boolean isDeviceRegistered() {
        return getBoolean(PREF_DEVICE_REGISTERED, false);
    }

    /**
     * Null when PREF_FORECAST_DATA is absent or cannot be read as a Forecast.
     */
    public static Forecast getForecastData() {
        return getObject(PREF_FORECAST_DATA, Forecast.class);
    }

    public static ParameterDetails getParameterDetails() {
        return getObject(PREF_PARAMETER_DETAILS, ParameterDetails.class);
    }

    /**
     * Uses commit rather than apply, so the file is cleared before this returns. This also removes
     * the first-run keys, so isFirstRun and isFirstMapRun report true again.
     */
    static void clearAll() {
        if (prefs != null) {
            prefs.edit()
                    .clear()
                    .commit();
        }
    }

    /**
     * Like the other put helpers, this needs Initialize to have run first.
     */
    public static void putLong(String key, long value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public static long getLong(String key, long defaultValue) {
        if (prefs == null)
            return defaultValue;
        return prefs.getLong(key, defaultValue);
    }

}
