/*
 * Tracks widgets by integer widget id: the station id or monitor IMEI each one shows, plus its
 * flow type and size string. The four maps are loaded from PreferencesManager once, when the
 * holder-based singleton is first requested. Each add or remove through these methods writes the
 * changed maps back as JSON, so the stored copies stay in step with those changes.
 */
package in.fendeza.app;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class WidgetCacheManager {

    private HashMap<Integer, String> monitorWidgetsMap;

    private HashMap<Integer, String> stationWidgetsMap;

    private HashMap<Integer, String> widgetTypeMap;

    private HashMap<Integer, String> widgetSizeMap;

    /**
     * All four maps are parsed with one shared Gson type. When Gson yields null for a stored
     * string, the map is replaced by an empty one, so none of the fields is ever null.
     */
    private WidgetCacheManager() {

        String rawStationData = PreferencesManager.getString(PreferencesManager.PREF_STATION_WIDGETS, "");
        final Type type = new TypeToken<HashMap<Integer, String>>(){}.getType();
        stationWidgetsMap = new Gson().fromJson(rawStationData, type);
        if (stationWidgetsMap == null) {
            stationWidgetsMap = new HashMap<>();
        }

        String rawMonitorData = PreferencesManager.getString(PreferencesManager.PREF_MONITOR_WIDGETS, "");
        monitorWidgetsMap = new Gson().fromJson(rawMonitorData, type);
        if (monitorWidgetsMap == null) {
            monitorWidgetsMap = new HashMap<>();
        }

        String rawTypeData = PreferencesManager.getString(PreferencesManager.PREF_WIDGET_TYPE_MAP, "");
        widgetTypeMap = new Gson().fromJson(rawTypeData, type);
        if (widgetTypeMap == null) {
            widgetTypeMap = new HashMap<>();
        }

        String rawSizeData = PreferencesManager.getString(PreferencesManager.PREF_WIDGET_SIZE_MAP, "");
        widgetSizeMap = new Gson().fromJson(rawSizeData, type);
        if (widgetSizeMap == null) {
            widgetSizeMap = new HashMap<>();
        }

    }

    /**
     * Both type and size getters return the live maps, not copies.
     */
    public HashMap<Integer, String> getTypeMap() {
        return widgetTypeMap;
    }

    public HashMap<Integer, String> getSizeMap() {
        return widgetSizeMap;
    }

    /**
     * Holder for the lazily created singleton instance
     */
    private static class Holder {
        private static final WidgetCacheManager INSTANCE = new WidgetCacheManager();
    }

    /**
     * The instance is built when Holder is first loaded, which happens on the first call here.
     * Class initialization runs only once, so concurrent first calls still share one instance.
     */
    public static WidgetCacheManager getInstance() {
        return Holder.INSTANCE;
    }

    public String getStationForWidget(int id) {
        return stationWidgetsMap.get(id);
    }

    public String getMonitorForWidget(int id) {
        return monitorWidgetsMap.get(id);
    }

    /**
     * Records type and size through addWidget first, then the station, writing three preferences
     * per call. For example, addStationWidget(7, "s1", "small") leaves widget 7 mapped to
     * "widget_station_flow_type", "small" and "s1".
     */
    public void addStationWidget(int id, String stationId, String size) {
        addWidget(id, "widget_station_flow_type", size);
        stationWidgetsMap.put(id, stationId);
        PreferencesManager.putObject(PreferencesManager.PREF_STATION_WIDGETS, stationWidgetsMap);
    }

    /**
     * Mirrors addStationWidget for monitors, storing the IMEI under the widget id in the monitor
     * map.
     */
    public void addMonitorWidget(int id, String imei, String size) {
        addWidget(id, "widget_monitor_flow_type", size);
        monitorWidgetsMap.put(id, imei);
        PreferencesManager.putObject(PreferencesManager.PREF_MONITOR_WIDGETS, monitorWidgetsMap);
    }

    /**
     * Overwrites any earlier type and size for the same id, and both maps are persisted on every
     * call.
     */
    public void addWidget(int id, String type, String size) {
        widgetTypeMap.put(id, type);
        widgetSizeMap.put(id, size);
        PreferencesManager.putObject(PreferencesManager.PREF_WIDGET_TYPE_MAP, widgetTypeMap);
        PreferencesManager.putObject(PreferencesManager.PREF_WIDGET_SIZE_MAP, widgetSizeMap);
    }

    /**
     * Removes each id from all four maps without checking its kind, so one array can mix station
     * and monitor widgets; unknown ids are ignored. All four maps are saved once after the loop,
     * not once per id.
     */
    public void removeWidgets(int[] widgetIds) {
        for (int id: widgetIds) {
            widgetTypeMap.remove(id);
            widgetSizeMap.remove(id);
            monitorWidgetsMap.remove(id);
            stationWidgetsMap.remove(id);
        }
        PreferencesManager.putObject(PreferencesManager.PREF_WIDGET_TYPE_MAP, widgetTypeMap);
        PreferencesManager.putObject(PreferencesManager.PREF_WIDGET_SIZE_MAP, widgetSizeMap);
        PreferencesManager.putObject(PreferencesManager.PREF_MONITOR_WIDGETS, monitorWidgetsMap);
        PreferencesManager.putObject(PreferencesManager.PREF_STATION_WIDGETS, stationWidgetsMap);
    }

    /**
     * Copies the values into a set, so widgets sharing a station count once. If ids 3 and 5 both
     * map to "s1", the result is {"s1"}.
     */
    public Set<String> getStationWidgets() {
        return new HashSet<>(stationWidgetsMap.values());
    }

    /**
     * Returns the live map. Edits made through it stay in memory and reach preferences only when a
     * later add or remove writes this map.
     */
    public HashMap<Integer, String> getStationWidgetsMap() {
        return stationWidgetsMap;
    }

    /**
     * Deduplicated copy of the monitor IMEIs, built the same way as getStationWidgets.
     */
    public Set<String> getMonitorWidgets() {
        return new HashSet<>(monitorWidgetsMap.values());
    }

    public HashMap<Integer, String> getMonitorWidgetsMap() {
        return monitorWidgetsMap;
    }

}
