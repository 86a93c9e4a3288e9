/*
 * Keeps an in-memory cache of the user's monitors, sensor-to-device links, recent readings, saved
 * stations, action lists, limits, monitor info, Wi-Fi locations and supported parameters. Each
 * cache is loaded from a JSON preference key when the singleton is built, and each mutating method
 * writes its whole map back under the same key. Saved stations are checked against the server in
 * the background, and station ids the server no longer reports as active are dropped. Changes that
 * the UI should react to raise a single dirty flag with an event name, which callers read and then
 * clear with resetDirty. The diff methods report ids held locally but absent from a synced id set.
 */
package in.fendeza.app;

import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import in.fendeza.api.FendezaAuthApi;
import in.fendeza.api.model.ActionItem;
import in.fendeza.api.model.ControllerData;
import in.fendeza.api.model.Device;
import in.fendeza.api.model.DeviceLimits;
import in.fendeza.api.model.DeviceParameters;
import in.fendeza.api.model.Location;
import in.fendeza.api.model.MonitorData;
import in.fendeza.api.model.MonitorInfo;
import in.fendeza.api.model.NearbyStationData;
import in.fendeza.api.model.RecentData;
import in.fendeza.api.model.Station;
import in.fendeza.api.model.StationStatus;
import in.fendeza.api.model.WifiDetails;
import in.fendeza.utils.ExtensionsKt;
import in.fendeza.utils.FirebaseMessagingUtils;
import in.fendeza.utils.StringUtils;
import in.fendeza.utils.SyncUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

// Singleton class to manage monitors and stations (NON UI LOGIC)
public final class DeviceManager {

    /**
     * Monitor used only by the double-checked creation in getInstance.
     */
    private static final Object LOCK = new Object();
    // Subscribe to monitor data change to update UI in real time
    public static final String MONITOR_EVENT = "monitor_change_event";
    // Subscribe to station data change to update UI in real time
    public static final String STATION_EVENT = "station_change_event";

    /**
     * Volatile, so a thread that reads a non-null reference outside the synchronized block also
     * sees the fields that the constructor set.
     */
    private static volatile DeviceManager deviceManager;
    private HashMap<String, Device> deviceHashMap; // deviceId -> Device mapping
    /**
     * deviceId to Device entries added by addRecentlyConfiguredMonitor; updateDevices merges them
     * into an incoming map when local monitors are not included.
     */
    private HashMap<String, Device> recentlyConfiguredMonitors;
    /**
     * Keyed by monitor id and persisted under "pref_device_limits"; removeDevice drops the entry
     * for the removed id.
     */
    private HashMap<String, DeviceLimits> deviceLimitsHashMap;
    private HashMap<String, String> sensorDeviceHashMap; // sensorId -> deviceId mapping
    private HashMap<String, RecentData> deviceRecentDataMap; // device -> recentData
    private HashMap<String, MonitorData> savedStationHashMap; // stationId -> MonitorData
    private HashMap<String, List<ActionItem>> actionResponseMap; // action key -> actionItem list
    /**
     * Keyed by device uid; getDeviceName prefers the name stored here over the Device's own name,
     * and updateMonitorInfo only stores entries that have a device type.
     */
    private HashMap<String, MonitorInfo> monitorInfoHashMap;
    private HashMap<String, Location> wifiLocations;

    /* Stores parameters list supported by each device - device id -> parameters */
    private HashMap<String, DeviceParameters> deviceParametersMap;

    /**
     * Written to preferences on every set and reset to "" by purgeCache; initDevicesListFromPrefs
     * does not read it back, so it starts as null.
     */
    private String selectedSensorId;
    private String selectedStationId, selectedDeviceId;

    /**
     * Kept in insertion order; getAddedStations and getStationIdList hand out copies, so the set
     * changes only through the methods in this class.
     */
    private LinkedHashSet<String> addedStations; // List containing uid of station added by the user
    /**
     * One slot holds both the flag and the event name, so a later setDirty replaces the earlier
     * event name until resetDirty clears both; dirtyMonitorEventId is set and cleared separately
     * by the home-focus methods.
     */
    private boolean dirty = false;
    private String dirtyEvent = "", dirtyMonitorEventId = "";
    public static Double maxDouble = 50.0;

    /**
     * Private constructor; creation goes through getInstance, and init fills every cache before
     * the instance is published.
     */
    private DeviceManager() {
        wifiLocations = new HashMap<>();
        init();
    }

    // Instance creation of singleton class
    public static DeviceManager getInstance() {
        // The first check skips locking once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from each building an instance.
        if (deviceManager == null) {
            synchronized (LOCK) {
                if (deviceManager == null) {
                    deviceManager = new DeviceManager();
                }
            }
        }
        return deviceManager;
    }

    /**
     * Verifies if the string passed is in correct ID format (alphanumeric, 10 characters)
     *
     * @param deviceUid
     * @return
     */
    public static boolean checkIfValidDeviceID(String deviceUid) {
        // True only when the id is alphanumeric by StringUtils and exactly 10 characters long,
        // e.g. a 9-character alphanumeric id returns false.
        boolean alphanumeric = StringUtils.isStringAlphanumeric(deviceUid);
        int length = deviceUid.length();
        if (alphanumeric && length == 10) {
            return true;
        }
        return false;
    }

    /*
        Check if monitor information was marked as updated for the given device
     */
    public static boolean isMonitorInfoUpdated(String deviceId) {
        // Reads a JSON map of deviceId to Boolean; returns false when the key is missing, the id
        // is absent, or the stored value is false.
        String mapStringJson = PreferencesManager.getString("pref_monitor_info_updated", null);
        if (mapStringJson == null) return false;
        Type type = new TypeToken<HashMap<String, Boolean>>() {
        }.getType();
        HashMap<String, Boolean> monitorInfoMap = new Gson().fromJson(mapStringJson, type);
        return monitorInfoMap != null && monitorInfoMap.containsKey(deviceId) && monitorInfoMap.get(deviceId);
    }

    public static void setMonitorInfoUpdated(String deviceId) {
        // Read-modify-write of the same map: a missing key gives null from Gson, so a new map is
        // started, the id is set to true and the whole map is written back.
        String mapStringJson = PreferencesManager.getString("pref_monitor_info_updated", null);
        Type type = new TypeToken<HashMap<String, Boolean>>() {
        }.getType();
        HashMap<String, Boolean> monitorInfoMap = new Gson().fromJson(mapStringJson, type);
        if (monitorInfoMap == null) monitorInfoMap = new HashMap<>();
        monitorInfoMap.put(deviceId, true);
        PreferencesManager.putObject("pref_monitor_info_updated", monitorInfoMap);
    }

    /**
     * Gets the map of all monitor information
     *
     * @return
     */
    public Map<String, MonitorInfo> getMonitorInfoHashMap() {
        return monitorInfoHashMap;
    }

    /**
     * Initializes all monitors and stations associated with the given user
     */
    public void init() {
        // If loading throws, for example on unparsable JSON, every cached key is reset to empty by
        // purgeCache and loading runs again; an exception on that second attempt propagates to the
        // caller.
        try {
            initDevicesListFromPrefs();
        } catch (Exception e) {
            Timber.e("Error initializing devices - Will delete data and retry", e);
            purgeCache();
            initDevicesListFromPrefs();
        }

    }

    /**
     * Initializes all local data from prefs
     */
    private void initDevicesListFromPrefs() {

        // Each block reads a key with a "" default; Gson returns null for empty input, so the null
        // check swaps in an empty map and every field is non-null after this method.
        String deviceListJson = PreferencesManager.getString(PreferencesManager.DEVICE_LIST, "");
        Gson gson = new Gson();
        Type type = new TypeToken<HashMap<String, Device>>() {
        }.getType();
        deviceHashMap = gson.fromJson(deviceListJson, type);
        if (deviceHashMap == null) {
            deviceHashMap = new HashMap<>();
        }

        String recentlyConfigMonitor = PreferencesManager.getString(PreferencesManager.PREF_RECENTLY_CONFIG_MONITORS, "");
        // Reuses the HashMap<String, Device> type from the block above, because recently
        // configured monitors are stored in the same shape.
        recentlyConfiguredMonitors = gson.fromJson(recentlyConfigMonitor, type);
        if (recentlyConfiguredMonitors == null) {
            recentlyConfiguredMonitors = new HashMap<>();
        }

        String sensorDeviceJson = PreferencesManager.getString(PreferencesManager.SENSOR_DEVICE_LIST, "");
        type = new TypeToken<HashMap<String, String>>() {
        }.getType();
        gson = new Gson();
        sensorDeviceHashMap = gson.fromJson(sensorDeviceJson, type);
        if (sensorDeviceHashMap == null) {
            sensorDeviceHashMap = new HashMap<>();
        }

        String deviceDataMapJson = PreferencesManager.getString("device_data_map", "");
        gson = new Gson();
        type = new TypeToken<HashMap<String, RecentData>>() {
        }.getType();
        deviceRecentDataMap = gson.fromJson(deviceDataMapJson, type);
        if (deviceRecentDataMap == null) {
            deviceRecentDataMap = new HashMap<>();
        }

        String addedStationsListJson = PreferencesManager.getString("added_stations", "");
        gson = new Gson();
        type = new TypeToken<ArrayList<Station>>() {
        }.getType();
        // Legacy
        ArrayList<Station> addedStationArrayList = gson.fromJson(addedStationsListJson, type);
        String savedStationsJson = PreferencesManager.getString("saved_stations", "");
        type = new TypeToken<LinkedHashSet<String>>() {
        }.getType();
        addedStations = gson.fromJson(savedStationsJson, type);
        if (addedStations == null) {
            addedStations = new LinkedHashSet<>();
        }
        // Fetch saved station station data
        String savedStationsHashMapJson = PreferencesManager.getString("saved_stations_hashmap", "");
        gson = new Gson();
        type = new TypeToken<HashMap<String, MonitorData>>() {
        }.getType();
        savedStationHashMap = gson.fromJson(savedStationsHashMapJson, type);
        if (savedStationHashMap == null) {
            savedStationHashMap = new HashMap<>();
        }

        /*
            Legacy data - Move all the station id's to the new set
         */
        if (addedStationArrayList != null) {
            addedStations = new LinkedHashSet<>();
            for (Station station : addedStationArrayList) {
                addedStations.add(station.getDeviceUid());
            }
            PreferencesManager.putObject("saved_stations", addedStations);
            PreferencesManager.removeKey("added_stations");
        }

        /*
            Remove non existing station id's stored locally just in case
         */
        removeInactiveStations(addedStations);

        String actionMapListJson = PreferencesManager.getString("pref_action_list_v2", "");
        type = new TypeToken<HashMap<String, List<ActionItem>>>() {
        }.getType();
        actionResponseMap = gson.fromJson(actionMapListJson, type);
        if (actionResponseMap == null) {
            actionResponseMap = new HashMap<>();
        }

        /*
            Fetch device limits
         */
        String deviceLimitsJson = PreferencesManager.getString("pref_device_limits", "");
        type = new TypeToken<HashMap<String, DeviceLimits>>() {
        }.getType();
        deviceLimitsHashMap = gson.fromJson(deviceLimitsJson, type);
        if (deviceLimitsHashMap == null) {
            deviceLimitsHashMap = new HashMap<>();
        }

        /*
            Fetch saved monitor info / details
         */
        String monitorInfoHashMapValue = PreferencesManager.getString("pref_monitor_info", "");
        type = new TypeToken<HashMap<String, MonitorInfo>>() {
        }.getType();
        monitorInfoHashMap = gson.fromJson(monitorInfoHashMapValue, type);
        if (monitorInfoHashMap == null) {
            monitorInfoHashMap = new HashMap<>();
        }

        String wifiLocationJson = PreferencesManager.getString("pref_wifi_location", "");
        type = new TypeToken<HashMap<String, Location>>() {
        }.getType();
        wifiLocations = gson.fromJson(wifiLocationJson, type);
        if (wifiLocations == null) {
            wifiLocations = new HashMap<>();
        }

        String paramsJson = PreferencesManager.getString("pref_supported_params", "");
        type = new TypeToken<HashMap<String, DeviceParameters>>() {
        }.getType();
        deviceParametersMap = gson.fromJson(paramsJson, type);
        if (deviceParametersMap == null) {
            deviceParametersMap = new HashMap<>();
        }

        // Seeds supported parameters from each Device's own list and overwrites any entry loaded
        // from "pref_supported_params" for that id; devices with a null or empty list keep the
        // stored entry, and nothing here is persisted.
        for (Map.Entry<String, Device> entry : deviceHashMap.entrySet()) {
            List<String> parameters = entry.getValue().getParameters();
            if (parameters != null && !parameters.isEmpty()) {
                deviceParametersMap.put(entry.getKey(), new DeviceParameters(entry.getKey(), parameters));
            }
        }

        for (Map.Entry<String, Device> entry : deviceHashMap.entrySet()) {
            List<String> parameters = entry.getValue().getParameters();
            if (parameters != null && !parameters.isEmpty()) {
                deviceParametersMap.put(entry.getKey(), new DeviceParameters(entry.getKey(), parameters));
            }
        }

        // Only the selected device id is restored; the selected station id starts as null until
        // setSelectedStationId or resetSelectedStationId runs.
        selectedDeviceId = PreferencesManager.getString(PreferencesManager.SELECTED_DEVICE_ID, "");

    }

    /**
     * Replaces the entry for the device and persists the whole map; a later init overwrites it
     * again if the cached Device carries a non-empty parameter list.
     */
    public void updateDeviceParams(String deviceId, List<String> parameters) {
        DeviceParameters deviceParameters = new DeviceParameters(deviceId, parameters);
        deviceParametersMap.put(deviceId, deviceParameters);
        PreferencesManager.putObject("pref_supported_params", deviceParametersMap);
    }

    /**
     * Removes inactive stations from local list
     *
     * @param stationAddedSet
     */
    private void removeInactiveStations(LinkedHashSet<String> stationAddedSet) {

        // Skipping null or empty input avoids a request with an empty id list.
        if (stationAddedSet == null || stationAddedSet.isEmpty()) {
            return;
        }
        Timber.d("Removing inactive stations");
        // The list is a snapshot, so the callback filters the ids as they were when the request
        // was sent, whatever happens to addedStations meanwhile.
        List<String> stationAddedList = new ArrayList<>(stationAddedSet);
        Timber.d("Checking for inactive stations - %s", stationAddedList);

        // Sends the ids joined by commas, e.g. "A,B,C"; if the response lists only "A" as active,
        // filterInactiveStations receives ["B","C"]. A failed call or an empty body changes
        // nothing.
        FendezaAuthApi.getInstance().getService().checkDeviceType(TextUtils.join(",", stationAddedList)).enqueue(new Callback<StationStatus>() {
            @Override
            public void onResponse(Call<StationStatus> call, Response<StationStatus> response) {
                StationStatus stationStatus = response.body();
                if (stationStatus != null) {
                    // A HashSet gives constant-time lookups while each sent id is tested.
                    Set<String> activeHashSet = new HashSet<>(stationStatus.getActive());
                    filterInactiveStations(ExtensionsKt.filterList(stationAddedList, id -> (!activeHashSet.contains(id))));
                }
            }

            @Override
            public void onFailure(Call<StationStatus> call, Throwable t) {

            }
        });
    }

    /**
     * Cleanup after removing non existing stations from local storage
     */
    private void filterInactiveStations(List<String> inactiveStationIDList) {

        // Runs from the response callback. Any exception is logged, and in that case the station
        // set is not written back.
        Timber.d("Inactive stations - %s", inactiveStationIDList);
        try {
            // Only ids still in addedStations are removed locally and deleted on the server, so an
            // id the user already deleted is not deleted twice.
            for (String inactiveID : inactiveStationIDList) {
                if (addedStations.contains(inactiveID)) {
                    addedStations.remove(inactiveID);
                    savedStationHashMap.remove(inactiveID);
                    // Sync with server
                    SyncUtils.deleteStation(inactiveID);
                }
            }
            // Check if its a nearby station and remove nearby station if that was removed
            NearbyStationData nearbyStationData = PreferencesManager.getNearbyStationData();
            // The nearby-station preference is cleared whenever its device id is inactive, even if
            // that id was never in addedStations.
            if (nearbyStationData != null && inactiveStationIDList.contains(nearbyStationData.getDeviceId())) {
                PreferencesManager.removeKey("pref_nearby_station");
            }
            Timber.d("Final stations id's after removing inactive stations - %s", addedStations);
            PreferencesManager.putObject("saved_stations", addedStations);
        } catch (Exception e) {
            Timber.e(e, "Exception while removing stations");
        }
    }

    // Add a device to the local list
    public void addDevice(String deviceUid, String _name, String macID) {

        // A missing MAC id is taken from stored MonitorInfo when there is one; otherwise it stays
        // null or empty.
        if (macID == null || macID.isEmpty()) {
            // Check macId if null and try to fetch mac id from MonitorInfo
            MonitorInfo monitorInfo = getMonitorInfo(deviceUid);
            if (monitorInfo != null) {
                macID = monitorInfo.getMacId();
            }
        }

        // Stored MAC ids are uppercased, e.g. "ab:cd" becomes "AB:CD".
        if (macID != null) {
            macID = macID.toUpperCase();
        }

        // Runs before the Device lookup: for a known device, updateMonitorInfo already copies the
        // name and MAC onto the Device, and the branch below applies them again under its own null
        // checks.
        updateMonitorInfo(deviceUid, _name, macID);
        // Every call subscribes to the topic named by the device uid; new devices also get
        // subscribeMonitorNotification below.
        FirebaseMessaging.getInstance().subscribeToTopic(deviceUid);
        Device d = getDeviceFromDeviceId(deviceUid);

        // For an existing device a null name or a null or empty MAC keeps the stored value; both
        // branches raise MONITOR_EVENT and persist the whole map.
        if (d != null) {
            if (_name != null && !_name.equals(d.getName())) {
                d.setName(_name);
            }
            if (macID != null && !macID.isEmpty()) {
                d.setMacId(macID);
            }
            deviceHashMap.put(deviceUid, d);
            setDirty(MONITOR_EVENT);
            PreferencesManager.putObject(PreferencesManager.DEVICE_LIST, deviceHashMap);
        } else {
            d = new Device(deviceUid, _name, macID);
            deviceHashMap.put(deviceUid, d);
            setDirty(MONITOR_EVENT);
            FirebaseMessagingUtils.subscribeMonitorNotification(deviceUid);
            PreferencesManager.putObject(PreferencesManager.DEVICE_LIST, deviceHashMap);
        }
    }

    /**
     * Saves most recent data for given device
     *
     * @param deviceId   - Device ID to be saved
     * @param recentData - Data to be saved
     */
    public void updateDeviceMostRecentData(String deviceId, RecentData recentData) {
        // Replaces any earlier reading for the device, then rewrites the whole map.
        deviceRecentDataMap.put(deviceId, recentData);
        PreferencesManager.putObject("device_data_map", deviceRecentDataMap);
    }

    /*
        Updated wifi list for given monitor
        @param deviceId
        @param wifiDetailsArrayList
     */
    public void updateDeviceWifi(String deviceId, ArrayList<WifiDetails> wifiDetailsArrayList) {
        // An unknown id changes nothing, but the device map is still rewritten.
        Device deviceFromDeviceId = deviceHashMap.get(deviceId);
        if (deviceFromDeviceId != null) {
            deviceFromDeviceId.setWifiList(wifiDetailsArrayList);
        }
        PreferencesManager.putObject(PreferencesManager.DEVICE_LIST, deviceHashMap);
    }

    // Removes a device record from  local list
    public void removeDevice(String deviceId) {
        // Null ids are ignored. The device entry is removed and persisted first, and limits are
        // rewritten only when an entry existed. Recent data, monitor info and any recently
        // configured entry for the id are left in place.
        if (deviceId == null) return;
        deviceHashMap.remove(deviceId);
        FirebaseMessagingUtils.unsubscribeMonitorNotification(deviceId);
        PreferencesManager.putObject(PreferencesManager.DEVICE_LIST, deviceHashMap);
        // Remove from device limit data
        DeviceLimits removedLimits = deviceLimitsHashMap.remove(deviceId);
        if (removedLimits != null) {
            PreferencesManager.putObject("pref_device_limits", deviceLimitsHashMap);
        }
        // Removes through the iterator, because removing from the map inside a for-each loop would
        // throw ConcurrentModificationException; every sensor that points to this device is
        // unlinked.
        Iterator<Map.Entry<String, String>> iterator = sensorDeviceHashMap.entrySet().iterator();
        while (iterator.hasNext()) {
            String value = iterator.next().getValue();
            if (value != null && value.equals(deviceId)) {
                iterator.remove();
            }
        }
        SyncUtils.deleteMonitor(deviceId);
        PreferencesManager.putObject(PreferencesManager.SENSOR_DEVICE_LIST, sensorDeviceHashMap);
    }

    public String getSensorIdFromDeviceId(String deviceId) {
        // A linear scan over all sensors: returns "" when none maps to the device, and when
        // several do, the last one met in HashMap order wins.
        String sensorId = "";
        for (Map.Entry<String, String> pair : sensorDeviceHashMap.entrySet()) {
            Timber.d(pair.getKey() + " = " + pair.getValue());
            if (pair.getValue().equals(deviceId)) sensorId = pair.getKey();
        }
        return sensorId;
    }

    public void setSelectedDevice(String deviceId) {
        selectedDeviceId = deviceId;
        PreferencesManager.putString(PreferencesManager.SELECTED_DEVICE_ID, deviceId);
    }

    public String getDeviceName(String deviceId) {
        // Name lookup order: MonitorInfo name if set, then the Device name (which may itself be
        // null), then "" for an id found in neither map.
        MonitorInfo info = monitorInfoHashMap.get(deviceId);

        if (info != null && info.getDeviceName() != null) {
            return info.getDeviceName();
        }

        Device device = deviceHashMap.get(deviceId);
        if (device != null) {
            return device.getName();
        }
        return "";
    }

    /**
     * Copies the three limits and three notification states onto the cached Device and persists;
     * unknown ids are ignored.
     */
    @Deprecated
    public void setOtomateData(String deviceId, double limitPm25, double limitPm10, double limitCo2, int state25, int state10, int stateCo2) {
        Device d = getDeviceFromDeviceId(deviceId);
        if (d == null) return;
        d.setPm25LimitOtomate(limitPm25);
        d.setPm10LimitOtomate(limitPm10);
        d.setCo2LimitOtomate(limitCo2);
        d.setPm25NotificationOtomate(state25);
        d.setPm10NotificationOtomate(state10);
        d.setCo2NotificationOtomate(stateCo2);
        deviceHashMap.remove(deviceId);
        deviceHashMap.put(deviceId, d);
        PreferencesManager.putObject(PreferencesManager.DEVICE_LIST, deviceHashMap);
    }

    public Device getDeviceFromDeviceId(String deviceId) {
        return deviceHashMap.get(deviceId);
    }

    /**
     * Returns the live map; changes made by callers alter the cache without being persisted.
     */
    public HashMap<String, Device> getDeviceHashMap() {
        return deviceHashMap;
    }

    public void setSelectedSensorId(String sensorId) {
        selectedSensorId = sensorId;
        PreferencesManager.putString(PreferencesManager.SELECTED_SENSOR_ID, sensorId);
    }

    public void setSelectedStationId(String stationId) {
        selectedStationId = stationId;
        PreferencesManager.putString(PreferencesManager.SELECTED_STATION_ID, stationId);
    }

    public String getSelectedStationId() {
        return selectedStationId;
    }

    public String getSelectedDeviceId() {
        return selectedDeviceId;
    }

    /**
     * Resets to "" rather than null, both in memory and in preferences.
     */
    public void resetSelectedStationId() {
        selectedStationId = "";
        PreferencesManager.putString(PreferencesManager.SELECTED_STATION_ID, "");
    }

    /**
     * Null sensor ids are ignored and an existing link is kept, so the first device linked wins;
     * setSensorDeviceID below overwrites instead.
     */
    public void addSensorID(String sensorID, String deviceuid) {
        if (sensorID == null) return;
        if (sensorDeviceHashMap.get(sensorID) != null) return;
        sensorDeviceHashMap.put(sensorID, deviceuid);
        PreferencesManager.putObject(PreferencesManager.SENSOR_DEVICE_LIST, sensorDeviceHashMap);
    }

    public void setSensorDeviceID(String sensorID, String deviceUid) {
        sensorDeviceHashMap.put(sensorID, deviceUid);
        PreferencesManager.putObject(PreferencesManager.SENSOR_DEVICE_LIST, sensorDeviceHashMap);
    }

    public String getDeviceIdFromSensorID(String sensorID) {
        return sensorDeviceHashMap.get(sensorID);
    }

    /**
     * Live map; callers' changes are not persisted.
     */
    public Map<String, RecentData> getRecentDataMap() {
        return deviceRecentDataMap;
    }

    public RecentData getRecentDataForDevice(String deviceId) {
        return deviceRecentDataMap.get(deviceId);
    }

    /**
     * Creates the set on demand and returns a copy, so callers cannot change the cached set.
     */
    public LinkedHashSet<String> getAddedStations() {
        if (addedStations == null) {
            addedStations = new LinkedHashSet<>();
        }
        return new LinkedHashSet<String>(addedStations);
    }

    /**
     * Returns true only for an id not already saved, e.g. adding "A" twice gives true then false;
     * the set is persisted and the server sync runs in both cases.
     */
    public boolean addStation(String stationId) {
        if (stationId == null || stationId.isEmpty()) return false;
        if (addedStations == null) {
            addedStations = new LinkedHashSet<>();
        }
        boolean existingStation = addedStations.contains(stationId);
        addedStations.add(stationId);
        PreferencesManager.putObject("saved_stations", addedStations);
        // Sync with server
        SyncUtils.addStation(stationId);
        return !existingStation;
    }

    /**
     * Calls the server sync before local removal; the id leaves both the station set and the
     * station data map, and the set is persisted.
     */
    public void deleteStation(String uid) {
        Timber.d("Deleting station with id - %s", uid);
        SyncUtils.deleteStation(uid);
        addedStations.remove(uid);
        savedStationHashMap.remove(uid);
        Timber.d("Station removed, current size - %s", addedStations.size());
        PreferencesManager.putObject("saved_stations", addedStations);
    }

    public boolean isDirty() {
        return dirty;
    }

    /**
     * The flag stays true until resetDirty, and the event name is overwritten by each call.
     */
    public void setDirty(String event) {
        dirty = true;
        this.dirtyEvent = event;
    }

    /**
     * Separate from the dirty flag; "" means no monitor is set for focus.
     */
    public void setMonitorIdForHomeFocus(String deviceId) {
        this.dirtyMonitorEventId = deviceId;
    }

    public String getMonitorIdForHomeFocus() {
        return dirtyMonitorEventId;
    }

    public void resetMonitorIdForHomeFocus() {
        this.dirtyMonitorEventId = "";
    }

    public String getDirtyEvent() {
        return dirtyEvent;
    }

    /**
     * Public entry point to re-run the asynchronous inactive-station check on the current set.
     */
    public void removeInactiveStations() {
        removeInactiveStations(addedStations);
    }

    public List<ActionItem> getAction(String actionKey) {
        return actionResponseMap.get(actionKey);
    }

    /**
     * Replaces any list stored under the key and persists the whole map.
     */
    public void putAction(String actionKey, List<ActionItem> actionItemList) {
        actionResponseMap.put(actionKey, actionItemList);
        PreferencesManager.putObject("pref_action_list_v2", actionResponseMap);
    }

    public boolean isMonitor(String deviceId) {
        return deviceHashMap.containsKey(deviceId);
    }

    /**
     * Drops every cached reading and persists the empty map.
     */
    public void purgeRecentData() {
        deviceRecentDataMap = new HashMap<>();
        PreferencesManager.putObject("device_data_map", deviceRecentDataMap);
    }

    /**
     * Updates the saved stations with given stations if there's a change in station information
     *
     * @param stationSet
     */
    public boolean updateStations(HashSet<String> stationSet) {
        // Set.equals ignores order, so the same ids in a different order count as up to date.
        // Otherwise the set is rebuilt in the HashSet's iteration order, and STATION_EVENT is
        // raised if any id is added. The return value is the overall dirty flag, so it can be true
        // from an earlier event even when the new set is empty.
        if (stationSet == null || stationSet.equals(addedStations)) {
            Timber.d("Cache up to data, ignore station update");
            return false;
        }

        addedStations = new LinkedHashSet<>();
        for (String stationId : stationSet) {
            if (addedStations.add(stationId)) {
                setDirty(DeviceManager.STATION_EVENT);
            }
        }
        PreferencesManager.putObject("saved_stations", addedStations);
        return isDirty();
    }

    /**
     * Updates devices list. Merges either the locally cached monitors
     * or the recently configured monitors into the given map
     *
     * @param deviceHashMap
     */
    public boolean updateDevices(HashMap<String, Device> deviceHashMap, boolean includeLocalMonitors) {
        // Mutates the caller's map: putAll lets local entries replace incoming ones with the same
        // id, e.g. incoming {A:server} with local {A:local, B} becomes {A:local, B}.
        if (deviceHashMap == null) {
            return false;
        }

        if (includeLocalMonitors) {
            deviceHashMap.putAll(this.deviceHashMap);
        } else {
            deviceHashMap.putAll(recentlyConfiguredMonitors);
        }

        return updateDevices(deviceHashMap);
    }

    /*
        Updates device information - This performs actual mutation
     */
    private boolean updateDevices(HashMap<String, Device> deviceHashMap) {
        Timber.d("Updating devices");

        // Only the id sets are compared, so changed fields under the same ids return false and are
        // dropped. Otherwise every non-empty id is subscribed again, including ones already
        // subscribed.
        if (this.deviceHashMap.keySet().equals(deviceHashMap.keySet())) {
            Timber.d("Cache up to date, ignoring update");
            return false;
        }

        /*
            If there's a change in the set of monitors, subscribe to them
         */
        for (Map.Entry<String, Device> entry : deviceHashMap.entrySet()) {
            String deviceId = entry.getKey();
            if (deviceId == null || deviceId.isEmpty()) {
                continue;
            }
            FirebaseMessagingUtils.subscribeMonitorNotification(deviceId);
        }

        // The caller's map becomes the cache by reference, so later changes the caller makes to it
        // reach the cache.
        this.deviceHashMap = deviceHashMap;

        PreferencesManager.putObject(PreferencesManager.DEVICE_LIST, this.deviceHashMap);

        return true;
    }

    public ArrayList<String> getMonitorIdList() {
        return new ArrayList<>(deviceHashMap.keySet());
    }

    public List<String> getStationIdList() {
        return new ArrayList<String>(addedStations);
    }

    // Updates device limits for monitor
    public void updateDeviceLimits(String monitorId, DeviceLimits deviceLimits) {
        deviceLimitsHashMap.put(monitorId, deviceLimits);
        PreferencesManager.putObject("pref_device_limits", deviceLimitsHashMap);
    }

    // Get device limit for given monitor
    public DeviceLimits getDeviceLimits(String monitorId) {
        return deviceLimitsHashMap.get(monitorId);
    }

    /**
     * Overload chosen when the argument's static type is LinkedHashSet. The given ids come first,
     * then the remaining old ones, e.g. old [A,B] with given [C,A] gives [C,A,B]; nothing is
     * removed and no dirty event is raised.
     */
    public void updateStations(LinkedHashSet<String> stationSet) {

        if (stationSet != null) {
            LinkedHashSet<String> oldAddedStation = new LinkedHashSet<>(addedStations);
            addedStations = new LinkedHashSet<>();
            addedStations.addAll(stationSet);
            // Keep the previously added stations after the given ones
            addedStations.addAll(oldAddedStation);
            PreferencesManager.putObject("saved_stations", addedStations);
        }
    }

    public boolean userHasMonitor(String deviceUid) {
        return deviceHashMap != null && deviceHashMap.containsKey(deviceUid);
    }

    public HashMap<String, MonitorData> getStationData() {
        return savedStationHashMap;
    }

    public MonitorData getStationDataById(String stationId) {
        return savedStationHashMap.get(stationId);
    }

    /**
     * Update station data
     *
     * @param monitorData
     */
    public void updateStationData(MonitorData monitorData) {
        // Keyed by the uid inside the data's info, then the whole map is persisted.
        if (savedStationHashMap == null) {
            savedStationHashMap = new HashMap<>();
        }
        savedStationHashMap.put(monitorData.getInfo().getDeviceUid(), monitorData);
        PreferencesManager.putObject("saved_stations_hashmap", savedStationHashMap);
    }

    public boolean checkIfStationAdded() {
        return addedStations != null && addedStations.size() > 0;
    }

    /**
     * Clears both the flag and the event name; the home-focus id is kept.
     */
    public void resetDirty() {
        this.dirty = false;
        this.dirtyEvent = "";
    }

    /**
     * Compare cached monitors and user added monitors and
     * returns difference between them
     *
     * @param syncedIdsSet
     * @return
     */
    public HashMap<String, Device> getMonitorDiff(Set<String> syncedIdsSet) {

        // Returns local monitors whose ids are absent from the synced set, e.g. local {A,B,C} with
        // synced {B} gives A and C with their Device objects; an empty map means nothing extra.
        Timber.d("Calculating diff of monitors");
        Timber.d("Synced monitors ids - %s", syncedIdsSet);

        HashMap<String, Device> difference = new HashMap<>();

        if (deviceHashMap != null) {
            HashSet<String> currentMonitorIDSet = new HashSet<>(deviceHashMap.keySet());

            Timber.d("Current monitors ids - %s", currentMonitorIDSet);

            currentMonitorIDSet.removeAll(syncedIdsSet);

            Timber.d("Monitor diff result - %s", currentMonitorIDSet);

            // user has some extra monitor not present on the server (Calculate diff)
            for (HashMap.Entry<String, Device> monitor : deviceHashMap.entrySet()) {
                if (currentMonitorIDSet.contains(monitor.getKey())) {
                    difference.put(monitor.getKey(), monitor.getValue());
                }
            }
        }

        return difference;
    }

    /**
     * Compare cached stations and user added stations and
     * returns the difference between them
     *
     * @param syncedIdSet
     * @return
     */
    public HashMap<String, MonitorData> getStationDiff(Set<String> syncedIdSet) {

        // Uses the keys of the station data map, not addedStations, so saved ids without cached
        // data are never reported.
        Timber.d("Calculating diff of stations");
        Timber.d("Synced stations ids - %s", syncedIdSet);

        HashMap<String, MonitorData> difference = new HashMap<>();

        if (savedStationHashMap != null) {
            HashSet<String> currentStationID = new HashSet<>(savedStationHashMap.keySet());
            Timber.d("Current stations ids - %s", currentStationID);
            currentStationID.removeAll(syncedIdSet);
            Timber.d("Stations diff result - %s", currentStationID);
            // User has some stations cached which are not in server cache
            for (HashMap.Entry<String, MonitorData> station : savedStationHashMap.entrySet()) {
                if (currentStationID.contains(station.getKey())) {
                    difference.put(station.getKey(), station.getValue());
                }
            }
        }

        return difference;
    }

    /**
     * Get monitor / station details
     *
     * @param deviceId - ID of monitor
     * @return
     */
    public MonitorInfo getMonitorInfo(String deviceId) {
        return monitorInfoHashMap.get(deviceId);
    }

    /*
        Updates locally saved monitor information
        @param deviceUid - device ID of monitor
        @param deviceName - Name of monitor
        @param macId - Mac id of monitor
     */
    private void updateMonitorInfo(String deviceUid, String deviceName, String macId) {
        // An existing entry with a non-null new name is only renamed in place, and the macId
        // argument is not used there; in every other case a fresh MonitorInfo is built from the
        // three arguments and replaces the old one.
        MonitorInfo monitorInfo = monitorInfoHashMap.get(deviceUid);

        if (monitorInfo != null && deviceName != null) {
            monitorInfo.setDeviceName(deviceName);
        } else {
            monitorInfo = new MonitorInfo(deviceUid, deviceName, macId);
        }

        updateMonitorInfo(monitorInfo);
    }

    /*
        Updates monitor info locally
     */
    public void updateMonitorInfo(MonitorInfo monitorInfo) {

        // Entries without a uid are ignored. For a known device, a non-null name and MAC are
        // copied onto the Device, and a shallow clone of the map is persisted, so the Device
        // objects themselves are shared with the cache.
        if (monitorInfo.getDeviceUid() == null) {
            return;
        }

        Device device = deviceHashMap.get(monitorInfo.getDeviceUid());
        if (device != null) {
            String deviceName = monitorInfo.getDeviceName();
            if (deviceName != null) {
                device.setName(deviceName);
            }

            String macId = monitorInfo.getMacId();
            if (macId != null) {
                device.setMacId(macId);
            }
            try {
                deviceHashMap.put(monitorInfo.getDeviceUid(), device);
                PreferencesManager.putObject(PreferencesManager.DEVICE_LIST, (HashMap<String, Device>) deviceHashMap.clone());
            } catch (ConcurrentModificationException e) {
                // Ignored, the device list is persisted again on the next update
            }
        }

        // Info without a device type never enters the map, although the Device update above has
        // already happened.
        if (monitorInfo.getDeviceType() == null) return;
        monitorInfoHashMap.put(monitorInfo.getDeviceUid(), monitorInfo);
        PreferencesManager.putObject("pref_monitor_info", monitorInfoHashMap);
    }

    /**
     * Resets most caches to empty and persists each one; recent data, supported parameters, Wi-Fi
     * locations and the selected station id are not touched. MONITOR_EVENT is raised at the end.
     */
    public void purgeCache() {

        deviceHashMap = new HashMap<>();
        PreferencesManager.putObject(PreferencesManager.DEVICE_LIST, deviceHashMap);

        sensorDeviceHashMap = new HashMap<>();
        PreferencesManager.putObject(PreferencesManager.SENSOR_DEVICE_LIST, sensorDeviceHashMap);

        actionResponseMap = new HashMap<>();
        PreferencesManager.putObject("pref_action_list_v2", actionResponseMap);

        /*
            Clear device limits
         */
        deviceLimitsHashMap = new HashMap<>();
        PreferencesManager.putObject("pref_device_limits", deviceLimitsHashMap);

        selectedDeviceId = "";
        PreferencesManager.putObject(PreferencesManager.SELECTED_DEVICE_ID, selectedDeviceId);

        selectedSensorId = "";
        PreferencesManager.putObject(PreferencesManager.SELECTED_SENSOR_ID, selectedSensorId);

        /*
            Clear saved stations data
         */
        addedStations = new LinkedHashSet<>();
        PreferencesManager.putObject("saved_stations", addedStations);

        savedStationHashMap = new HashMap<>();
        PreferencesManager.putObject("saved_stations_hashmap", savedStationHashMap);

        monitorInfoHashMap = new HashMap<>();
        PreferencesManager.putObject("pref_monitor_info", monitorInfoHashMap);

        recentlyConfiguredMonitors = new HashMap<>();
        PreferencesManager.putObject(PreferencesManager.PREF_RECENTLY_CONFIG_MONITORS, recentlyConfiguredMonitors);
        setDirty(DeviceManager.MONITOR_EVENT);
    }

    // Removes all monitor from local cache
    public void purgeMonitorCache() {
        // Clears only the device map; sensor links, limits and monitor info stay.
        deviceHashMap = new HashMap<>();
        PreferencesManager.putObject(PreferencesManager.DEVICE_LIST, deviceHashMap);
    }

    // Verifies if the station is a user added station
    public boolean isStationSaved(String stationId) {
        // Membership test on the saved station ids only, not on the station data map.
        return addedStations.contains(stationId);
    }

    /**
     * Saves otomate data for given monitor
     *
     * @param deviceId
     * @param controllerData
     */
    public void setOtomateData(String deviceId, ControllerData controllerData) {

        // Skipped when pm25 is null, while the pm10 and co2 values are copied as they are; unknown
        // device ids are ignored.
        if (deviceId == null || controllerData.getPm25() == null) return;

        Device d = getDeviceFromDeviceId(deviceId);
        if (d == null) return;
        d.setPm25LimitOtomate(controllerData.getPm25());
        d.setPm10LimitOtomate(controllerData.getPm10());
        d.setCo2LimitOtomate(controllerData.getCo2());
        d.setPm25NotificationOtomate(controllerData.getPm25State());
        d.setPm10NotificationOtomate(controllerData.getPm10State());
        d.setCo2NotificationOtomate(controllerData.getCo2State());
        deviceHashMap.put(deviceId, d);
        PreferencesManager.putObject(PreferencesManager.DEVICE_LIST, deviceHashMap);
    }

    /**
     * Live map; callers' changes are not persisted.
     */
    public HashMap<String, Device> getRecentlyConfiguredMonitors() {
        return recentlyConfiguredMonitors;
    }

    // Removes given recently added monitor from the list
    public void removeRecentlyConfiguredMonitor(String deviceId) {
        recentlyConfiguredMonitors.remove(deviceId);
        PreferencesManager.putObject(PreferencesManager.PREF_RECENTLY_CONFIG_MONITORS, recentlyConfiguredMonitors);
    }

    // Adds given newly added monitor to the recently configured list
    public void addRecentlyConfiguredMonitor(String deviceId) {
        // Stores the current Device object for the id, so the Device should be added first; an id
        // missing from the device map is stored with a null value.
        if (deviceId == null) return;
        Device d = deviceHashMap.get(deviceId);
        recentlyConfiguredMonitors.put(deviceId, d);
        PreferencesManager.putObject(PreferencesManager.PREF_RECENTLY_CONFIG_MONITORS, recentlyConfiguredMonitors);
    }

    // Get supported parameters for given device
    public List<String> getDeviceParameters(String deviceId) {
        // Null when no parameter list is known for the device, not an empty list.
        DeviceParameters deviceParameters = deviceParametersMap.get(deviceId);
        if (deviceParameters != null) {
            return deviceParameters.getParameters();
        }
        return null;
    }
}
