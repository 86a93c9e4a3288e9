/*
 * Keeps an in-memory, preference-backed cache of the user's monitors, saved stations and their
 * related data, shared through one lazily created instance. At construction each map is read from
 * preferences as Gson JSON, an older station list is migrated to an id set, and a network check is
 * started that later drops stations the server does not report as active. Each mutator changes its
 * in-memory map and then writes that whole map back under its preference key, so reads after
 * startup come from memory. A dirty flag plus an event name records that the station or monitor
 * list changed until resetDirty clears it. Names and MAC addresses flow between the monitor info,
 * monitor readings and device maps through the update methods.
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
import in.fendeza.api.model.MonitorInfo;
import in.fendeza.api.model.Station;
import in.fendeza.api.model.StationStatus;
import in.fendeza.api.model.WifiDetails;
import in.fendeza.api.model.projects.EnergyEntity;
import in.fendeza.api.model.projects.MonitorEntity;
import in.fendeza.api.model.projects.RecentDataEntity;
import in.fendeza.api.model.projects.StationEntity;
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

/**
 * Final with a private constructor, so getInstance is the only way to obtain the shared cache.
 */
final public class DeviceManager2 {
    /**
     * Event names passed to setDirty and returned by getDirtyEvent, telling which list changed
     * last.
     */
    public final static String STATION_EVENT = "station_change_event";
    public final static String MONITOR_EVENT = "monitor_change_event";

    /**
     * volatile so a thread that sees a non-null reference in getInstance's unlocked first check
     * also sees the fully constructed object.
     */
    private static volatile DeviceManager2 deviceManager;
    private static final Object LOCK = new Object();
    public static Double maxDouble = 50d;

    /*deviceID is a 10 character Alpha-Numeric String*/
    private HashMap<String, Device> deviceHashMap;
    /**
     * Devices remembered after setup, stored as Device objects; updateDevices with
     * includeLocalMonitors false merges them into incoming server lists until
     * removeRecentlyConfiguredMonitor drops them.
     */
    private HashMap<String, Device> recentlyConfiguredMonitors;
    /**
     * Station details keyed by device uid, kept alongside addedStations; deleteStation and
     * filterInactiveStations remove an id from both.
     */
    private HashMap<String, StationEntity> newSavedStationHashMap;
    /**
     * Monitor metadata keyed by device uid; updateMonitorInfo(MonitorInfo) stores an entry only
     * when it has a non-null device type.
     */
    private HashMap<String, MonitorInfo> monitorInfoHashMap;
    /**
     * Latest monitor readings keyed by device uid; isMonitor and userHasMonitor count an id found
     * here as the user's monitor even without a Device entry.
     */
    private HashMap<String, MonitorEntity> monitorHashMap;
    /**
     * Energy meter data keyed by the monitor uid taken from each entity's info.
     */
    private HashMap<String, EnergyEntity> energyHashMap;
    private HashMap<String, List<ActionItem>> actionResponseMap;
    private HashMap<String, DeviceLimits> deviceLimitsHashMap;
    private HashMap<String, DeviceParameters> deviceParametersMap;
    /**
     * Ordered station ids; the LinkedHashSet keeps insertion order, which
     * updateStations(LinkedHashSet) uses to put top stations first.
     */
    private LinkedHashSet<String> addedStations;
    /**
     * Set only by setDirty and cleared only by resetDirty; dirtyEvent holds the name of the last
     * event set.
     */
    private boolean dirty;
    private String dirtyEvent = "";
    /**
     * Monitor id for home focus; the empty string means none, as resetMonitorIdForHomeFocus
     * restores.
     */
    private String dirtyMonitorEventId = "";
    private String selectedDeviceId;
    private String selectedSensorId;
    private String selectedStationId;
    /**
     * Replaced by the value loaded in initDevicesListFromPrefs, which falls back to an empty map.
     */
    private HashMap<String, Location> wifiLocations = new HashMap<>();

    /*Maps SensorID to DeviceID*/
    private HashMap<String, String> sensorDeviceHashMap;

    /**
     * Loads all cached state here, so the first getInstance call performs preference reads, JSON
     * parsing and starts the station check.
     */
    private DeviceManager2() {
        init();
    }

    /**
     * Double-checked locking: the unlocked check skips the lock once the instance exists, and the
     * second check inside the lock stops two threads that both saw null from each constructing
     * one.
     */
    public static DeviceManager2 getInstance() {
        if (deviceManager == null) {
            synchronized (LOCK) {
                if (deviceManager == null) {
                    deviceManager = new DeviceManager2();
                }
            }
        }
        return deviceManager;
    }

    /**
     * Valid only when StringUtils reports alphanumeric and the length is exactly 10; an
     * 11-character alphanumeric id fails the length check.
     */
    public static boolean checkIfValidDeviceID(String deviceID) {
        boolean valid = false;
        if (StringUtils.isStringAlphanumeric(deviceID)) {
            if (deviceID.length() == 10) {
                valid = true;
            }
        }
        return valid;
    }

    /*Tracks whether monitor info has been fetched for a device*/
    public static boolean isMonitorInfoUpdated(String deviceId) {
        // The flags are stored as one JSON object mapping device id to Boolean; a missing
        // preference means no device has been marked yet.
        String monitorInfoFetched = PreferencesManager.getString("pref_monitor_info_updated", null);
        if (monitorInfoFetched == null) {
            return false;
        }
        Type type = new TypeToken<HashMap<String, Boolean>>() {
        }.getType();
        HashMap<String, Boolean> booleanHashMap = new Gson().fromJson(monitorInfoFetched, type);
        // Requires both presence and a true value; containsKey is checked first so an absent id
        // returns false instead of unboxing a null from get.
        return booleanHashMap != null && booleanHashMap.containsKey(deviceId) && booleanHashMap.get(deviceId);
    }

    public static void setMonitorInfoUpdated(String deviceId) {
        // Read-modify-write of the whole map: other ids keep their flags and this id becomes true;
        // a missing preference makes Gson return null, so an empty map is started.
        String monitorInfoFetched = PreferencesManager.getString("pref_monitor_info_updated", null);
        Type type = new TypeToken<HashMap<String, Boolean>>() {
        }.getType();
        HashMap<String, Boolean> booleanHashMap = new Gson().fromJson(monitorInfoFetched, type);
        if (booleanHashMap == null) {
            booleanHashMap = new HashMap<>();
        }
        booleanHashMap.put(deviceId, true);
        PreferencesManager.putObject("pref_monitor_info_updated", booleanHashMap);
    }

    /**
     * Returns the live map, so changes made through it alter the cache but are not written to
     * preferences.
     */
    public Map<String, MonitorInfo> getMonitorInfoHashMap() {
        return monitorInfoHashMap;
    }

    /**
     * If loading throws, for example on stored JSON that no longer matches the model, the monitor
     * cache is purged and loading runs once more; a second failure propagates out of the
     * constructor and getInstance.
     */
    public void init() {
        try {
            initDevicesListFromPrefs();
        }catch (Exception e){
            Timber.d("Error initializing devices - Will delete data and retry", e);
            purgeCache();
            initDevicesListFromPrefs();
        }
    }

    private void initDevicesListFromPrefs() {
        // Each preference is read with an empty-string default; Gson returns null for empty input,
        // which each block below replaces with an empty map.
        String deviceListStr = PreferencesManager.getString(PreferencesManager.DEVICE_LIST, "");
        Type type = new TypeToken<HashMap<String, Device>>() {
        }.getType();
        deviceHashMap = new Gson().fromJson(deviceListStr, type);
        if (deviceHashMap == null) {
            deviceHashMap = new HashMap<>();
        }

        String recentlyConfigMonitorsStr = PreferencesManager.getString(PreferencesManager.PREF_RECENTLY_CONFIG_MONITORS, "");
        // Reuses the device map type because recently configured monitors are stored as Device
        // objects.
        recentlyConfiguredMonitors = new Gson().fromJson(recentlyConfigMonitorsStr, type);
        if (recentlyConfiguredMonitors == null) {
            recentlyConfiguredMonitors = new HashMap<>();
        }

        String sensorDeviceListStr = PreferencesManager.getString(PreferencesManager.SENSOR_DEVICE_LIST, "");
        Type sensorDeviceMapType = new TypeToken<HashMap<String, String>>() {
        }.getType();
        sensorDeviceHashMap = new Gson().fromJson(sensorDeviceListStr, sensorDeviceMapType);
        if (sensorDeviceHashMap == null) {
            sensorDeviceHashMap = new HashMap<>();
        }

        // Older format holding full Station objects; it is read only so it can be migrated below.
        String addedStationsStr = PreferencesManager.getString("added_stations", "");
        Type legacyStationListType = new TypeToken<ArrayList<Station>>() {
        }.getType();
        ArrayList<Station> addedStationList = new Gson().fromJson(addedStationsStr, legacyStationListType);

        String addedStationsStrNew = PreferencesManager.getString("saved_stations", "");
        Type savedStationSetType = new TypeToken<LinkedHashSet<String>>() {
        }.getType();
        addedStations = new Gson().fromJson(addedStationsStrNew, savedStationSetType);
        if (addedStations == null) {
            addedStations = new LinkedHashSet<>();
        }

        String savedStationEntitiesStr = PreferencesManager.getString("saved_stations_entity_hashmap", "");
        Type stationEntityMapType = new TypeToken<HashMap<String, StationEntity>>() {
        }.getType();
        newSavedStationHashMap = new Gson().fromJson(savedStationEntitiesStr, stationEntityMapType);
        if (newSavedStationHashMap == null) {
            newSavedStationHashMap = new HashMap<>();
        }

        // Migrate the legacy station list to the id set
        if (addedStationList != null) {
            // When the legacy list exists it replaces whatever was loaded from saved_stations,
            // keeping its order of device uids; writing the new key and removing the old one means
            // later starts skip this step.
            addedStations = new LinkedHashSet<>();
            for (Station station : addedStationList) {
                addedStations.add(station.getDeviceUid());
            }
            PreferencesManager.putObject("saved_stations", addedStations);
            PreferencesManager.removeKey("added_stations");
        }

        // Starts an asynchronous server check; removal happens later in the callback, so every
        // station loaded here is still present when init returns.
        removeInactiveStations(addedStations);

        String actionResponseStr = PreferencesManager.getString("pref_action_list_v2", "");
        Type actionMapType = new TypeToken<HashMap<String, List<ActionItem>>>() {
        }.getType();
        actionResponseMap = new Gson().fromJson(actionResponseStr, actionMapType);
        if (actionResponseMap == null) {
            actionResponseMap = new HashMap<>();
        }

        String deviceLimitsStr = PreferencesManager.getString("pref_device_limits", "");
        Type deviceLimitsMapType = new TypeToken<HashMap<String, DeviceLimits>>(){}.getType();
        deviceLimitsHashMap = new Gson().fromJson(deviceLimitsStr, deviceLimitsMapType);
        if(deviceLimitsHashMap == null){
            deviceLimitsHashMap = new HashMap<>();
        }

        String monitorInfoStr = PreferencesManager.getString("pref_monitor_info", "");
        Type monitorInfoMapType = new TypeToken<HashMap<String, MonitorInfo>>() {
        }.getType();
        monitorInfoHashMap = new Gson().fromJson(monitorInfoStr, monitorInfoMapType);
        if (monitorInfoHashMap == null) {
            monitorInfoHashMap = new HashMap<>();
        }

        String monitorEntityStr = PreferencesManager.getString("pref_monitor_data", "");
        Type monitorEntityMapType = new TypeToken<HashMap<String, MonitorEntity>>() {
        }.getType();
        monitorHashMap = new Gson().fromJson(monitorEntityStr, monitorEntityMapType);
        if (monitorHashMap == null) {
            monitorHashMap = new HashMap<>();
        }

        String energyMeterStr = PreferencesManager.getString("pref_energy_data", "");
        Type energyMapType = new TypeToken<HashMap<String, EnergyEntity>>() {
        }.getType();
        energyHashMap = new Gson().fromJson(energyMeterStr, energyMapType);
        if (energyHashMap == null) {
            energyHashMap = new HashMap<>();
        }

        String wifiLocationsStr = PreferencesManager.getString("pref_wifi_location", "");
        Type wifiLocationMapType = new TypeToken<HashMap<String, Location>>() {
        }.getType();
        wifiLocations = new Gson().fromJson(wifiLocationsStr, wifiLocationMapType);
        if (wifiLocations == null) {
            wifiLocations = new HashMap<>();
        }

        String deviceParamListStr = PreferencesManager.getString("pref_supported_params", "");
        Type deviceParametersMapType = new TypeToken<HashMap<String, DeviceParameters>>() {
        }.getType();
        deviceParametersMap = new Gson().fromJson(deviceParamListStr, deviceParametersMapType);
        if (deviceParametersMap == null) {
            deviceParametersMap = new HashMap<>();
        }

        // Device entries carrying a parameter list override the stored supported parameters for
        // that id; devices without parameters keep whatever was loaded from preferences.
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

        // Only the selected device id is restored; selectedSensorId and selectedStationId stay
        // null until their setters run.
        selectedDeviceId = PreferencesManager.getString(PreferencesManager.SELECTED_DEVICE_ID, "");
    }

    /**
     * Replaces the whole parameter list for the device and persists the full map.
     */
    public void updateDeviceParams(String deviceID, List<String> parameters) {
        DeviceParameters deviceParameters = new DeviceParameters(deviceID, parameters);
        deviceParametersMap.put(deviceID, deviceParameters);
        PreferencesManager.putObject("pref_supported_params", deviceParametersMap);

    }

    private void removeInactiveStations(LinkedHashSet<String> addedStationsV2) {
        if (addedStationsV2 == null || addedStationsV2.isEmpty()) {
            return;
        }
        Timber.d("Removing inactive stations");
        // The copy is what the callback filters, so ids added to addedStations after this call are
        // not part of this check.
        List<String> addedStationList = new ArrayList<>(addedStationsV2);
        Timber.d("Checking for inactive stations - %s", addedStationList);
        // All ids go in one comma-joined request; Retrofit's enqueue runs it off the calling
        // thread and, on Android, delivers the callback on the main thread by default.
        FendezaAuthApi.getInstance().getService().checkDeviceType(TextUtils.join(",", addedStationList)).enqueue(new Callback<StationStatus>() {
            @Override
            public void onResponse(Call<StationStatus> call, Response<StationStatus> response) {
                StationStatus stationStatus = response.body();
                if (stationStatus != null) {
                    // Ids that were sent but are missing from the active list count as inactive;
                    // e.g. sending A,B,C with active [A] passes [B,C] on. A null body, as on an
                    // error response, leaves the stations untouched.
                    Set<String> activeStations = new HashSet<>(stationStatus.getActive());
                    filterInactiveStations(ExtensionsKt.filterList(addedStationList, deviceUid -> !activeStations.contains(deviceUid)));
                }
            }

            @Override
            public void onFailure(Call<StationStatus> call, Throwable t) {

            }
        });
    }

    /**
     * Removes each inactive id from both station stores and from sync, drops the cached nearby
     * station if it is one of them, then persists the id set; an exception is logged and stops the
     * remaining steps.
     */
    private void filterInactiveStations(List<String> inactiveStations) {
        Timber.d("Inactive stations - %s", inactiveStations);
        try {
            for (String deviceUid : inactiveStations) {
                // The contains check skips ids already removed, so SyncUtils.deleteStation runs
                // only for stations still saved.
                if (addedStations.contains(deviceUid)) {
                    addedStations.remove(deviceUid);
                    newSavedStationHashMap.remove(deviceUid);
                    SyncUtils.deleteStation(deviceUid);
                }
            }
            StationEntity nearbyStationEntity = PreferencesManager.getNearbyStationEntity();
            if (nearbyStationEntity != null){
                String savedStation = nearbyStationEntity.getInfo().getDeviceUid();
                if (inactiveStations.contains(savedStation)){
                    PreferencesManager.removeKey("pref_nearby_station_entity");
                }
            }
            Timber.d("Final stations id's after removing inactive stations - %s", addedStations);
            PreferencesManager.putObject("saved_stations", addedStations);
        } catch (Exception e) {
            Timber.d(e, "Exception while removing stations");
        }
    }

    public void addDevice(String deviceID, String deviceName, String mac) {
        // A missing MAC is taken from cached monitor info when available, then upper-cased so the
        // address is stored in one case form.
        if(mac == null || mac.isEmpty()){
            MonitorInfo monitorInfo = getMonitorInfo(deviceID);
            if(monitorInfo != null){
                mac = monitorInfo.getMacId();
            }
        }

        if(mac != null) {
            mac = mac.toUpperCase();
        }

        // Runs before the Device lookup; for a known device it may already copy the name and MAC
        // onto the cached Device.
        updateMonitorInfo(deviceID, deviceName, mac);
        try {
            // Subscribes to the messaging topic named by the device id; if the direct call throws,
            // the helper is used instead.
            FirebaseMessaging.getInstance().subscribeToTopic(deviceID);
        }catch (Exception e){
            FirebaseMessagingUtils.subscribeMonitorNotification(deviceID);
        }
        // Known device: a changed name and a non-empty MAC are applied, the list is persisted and
        // the method returns before the new-device path's extra helper subscription.
        Device device = getDeviceFromDeviceId(deviceID);
        if (device != null) {
            if(deviceName != null && !deviceName.equals(device.getName())){
                device.setName(deviceName);
            }
            if(mac != null && !mac.isEmpty()) {
                device.setMacId(mac);
            }
            deviceHashMap.put(deviceID, device);
            setDirty(MONITOR_EVENT);
            PreferencesManager.putObject(PreferencesManager.DEVICE_LIST, deviceHashMap);
            return;
        }
        // New device: created from the given values, marked as a monitor change, subscribed
        // through the helper and persisted.
        Device newDevice = new Device(deviceID, deviceName, mac);
        deviceHashMap.put(deviceID, newDevice);
        setDirty(MONITOR_EVENT);
        FirebaseMessagingUtils.subscribeMonitorNotification(deviceID);
        PreferencesManager.putObject(PreferencesManager.DEVICE_LIST, deviceHashMap);
    }

    /**
     * Persists the device list even when the id is unknown and nothing was changed.
     */
    public void updateDeviceWifi(String deviceID, ArrayList<WifiDetails> wifiDetailsArrayList){
        Device device = deviceHashMap.get(deviceID);
        if(device != null){
            device.setWifiList(wifiDetailsArrayList);
        }
        PreferencesManager.putObject(PreferencesManager.DEVICE_LIST, deviceHashMap);
    }

    /**
     * Cleans each store keyed by the device: device list, notification subscription, limits,
     * sensor mappings, sync, and monitor or energy data.
     */
    public void removeDevice(String deviceID) {
        if (deviceID == null) {
            return;
        }
        deviceHashMap.remove(deviceID);
        FirebaseMessagingUtils.unsubscribeMonitorNotification(deviceID);
        PreferencesManager.putObject(PreferencesManager.DEVICE_LIST, deviceHashMap);
        DeviceLimits deviceLimits = deviceLimitsHashMap.remove(deviceID);
        if(deviceLimits != null){
            PreferencesManager.putObject("pref_device_limits", deviceLimitsHashMap);
        }

        // Iterator.remove is used because removing through the map while looping over its entrySet
        // would throw ConcurrentModificationException.
        Iterator<Map.Entry<String, String>> iterator = sensorDeviceHashMap.entrySet().iterator();
        while (iterator.hasNext()) {
            String deviceUid = iterator.next().getValue();
            if (deviceUid != null && deviceUid.equals(deviceID)) {
                iterator.remove();
            }
        }
        SyncUtils.deleteMonitor(deviceID);
        // Only one of monitor data or energy data is cleared; an id present in both keeps its
        // energy entry.
        if (monitorHashMap.containsKey(deviceID)) {
            monitorHashMap.remove(deviceID);
            PreferencesManager.putObject("pref_monitor_data", monitorHashMap);
        } else if (energyHashMap.containsKey(deviceID)) {
            energyHashMap.remove(deviceID);
            PreferencesManager.putObject("pref_energy_data", energyHashMap);
        }
        PreferencesManager.putObject(PreferencesManager.SENSOR_DEVICE_LIST, sensorDeviceHashMap);
    }

    /**
     * Scans every mapping; when several sensors point at the device the last one iterated wins, in
     * HashMap's unspecified order. Returns an empty string when none match.
     */
    public String getSensorIdFromDeviceId(String deviceID) {
        String sensorId = "";
        for (Map.Entry<String, String> entry : sensorDeviceHashMap.entrySet()) {
            Timber.d(entry.getKey() + " = " + entry.getValue());
            if (entry.getValue().equals(deviceID)) {
                sensorId = entry.getKey();
            }
        }
        return sensorId;
    }

    /**
     * Kept in memory and in preferences so init can restore it on the next start.
     */
    public void setSelectedDevice(String deviceID) {
        this.selectedDeviceId = deviceID;
        PreferencesManager.putString(PreferencesManager.SELECTED_DEVICE_ID, deviceID);
    }

    /**
     * Prefers the name from monitor info, then from cached monitor readings, else an empty string.
     */
    public String getDeviceName(String deviceID) {
        MonitorInfo monitorInfo = monitorInfoHashMap.get(deviceID);
        if(monitorInfo != null && monitorInfo.getDeviceName() != null){
            return monitorInfo.getDeviceName();
        }else{
            MonitorEntity monitorEntity = monitorHashMap.get(deviceID);
            if(monitorEntity != null) {
                return monitorEntity.getInfo().getDeviceName();
            }
            return "";
        }
    }

    @Deprecated
    public void setOtomateData(String deviceID, double pm25, double pm10, double co2, int pm25State, int pm10State, int co2State) {
        // Copies the controller limits and notification states onto the cached device and persists
        // the list; unknown ids are ignored.
        Device device = getDeviceFromDeviceId(deviceID);
        if (device == null) {
            return;
        }
        device.setPm25LimitOtomate(pm25);
        device.setPm10LimitOtomate(pm10);
        device.setCo2LimitOtomate(co2);
        device.setPm25NotificationOtomate(pm25State);
        device.setPm10NotificationOtomate(pm10State);
        device.setCo2NotificationOtomate(co2State);
        deviceHashMap.remove(deviceID);
        deviceHashMap.put(deviceID, device);
        PreferencesManager.putObject(PreferencesManager.DEVICE_LIST, deviceHashMap);
    }

    /**
     * Returns the live Device, so setter calls on it change the cache but reach preferences only
     * with a later write of the device list.
     */
    public Device getDeviceFromDeviceId(String deviceID) {
        return deviceHashMap.get(deviceID);
    }

    /**
     * Returns the live map, not a copy.
     */
    public HashMap<String, Device> getDeviceHashMap() {
        return deviceHashMap;
    }

    public void setSelectedSensorId(String selectedSensorId) {
        this.selectedSensorId = selectedSensorId;
        PreferencesManager.putString(PreferencesManager.SELECTED_SENSOR_ID, selectedSensorId);
    }

    public void setSelectedStationId(String deviceID) {
        this.selectedStationId = deviceID;
        PreferencesManager.putString(PreferencesManager.SELECTED_STATION_ID, deviceID);
    }

    public String getSelectedStationId() {
        return selectedStationId;
    }

    public String getSelectedDeviceId() {
        return selectedDeviceId;
    }

    /**
     * Resets to an empty string rather than null, both in memory and in preferences.
     */
    public void resetSelectedStationId() {
        this.selectedStationId = "";
        PreferencesManager.putString(PreferencesManager.SELECTED_STATION_ID, "");
    }

    /**
     * Keeps the first mapping for a sensor: an existing non-null device id is not replaced,
     * whereas setSensorDeviceID overwrites.
     */
    public void addSensorID(String sensorID, String deviceId) {
        if (sensorID == null) {
            return;
        }

        if (sensorDeviceHashMap.get(sensorID) != null) {
            return;
        }
        sensorDeviceHashMap.put(sensorID, deviceId);
        PreferencesManager.putObject(PreferencesManager.SENSOR_DEVICE_LIST, sensorDeviceHashMap);
    }

    public void setSensorDeviceID(String sensorId, String deviceId) {
        sensorDeviceHashMap.put(sensorId, deviceId);
        PreferencesManager.putObject(PreferencesManager.SENSOR_DEVICE_LIST, sensorDeviceHashMap);
    }

    public String getDeviceIdFromSensorID(String sensorID) {
        return sensorDeviceHashMap.get(sensorID);
    }

    /**
     * Null when no monitor readings are cached for the id.
     */
    public RecentDataEntity getRecentDataEntity(String deviceId) {
        return monitorHashMap.get(deviceId) != null ? monitorHashMap.get(deviceId).getRecentData() : null;
    }

    /**
     * Returns a copy, so callers can iterate or modify it without changing the saved set.
     */
    public LinkedHashSet<String> getAddedStations() {
        if (addedStations == null) {
            addedStations = new LinkedHashSet<>();
        }
        return new LinkedHashSet<>(addedStations);
    }

    /**
     * Returns true only for an id not already saved; the set is still persisted and sync notified
     * for a duplicate, and re-adding does not move the id in the order.
     */
    public boolean addStation(String deviceUid) {
        if (deviceUid == null || deviceUid.isEmpty()) {
            return false;
        }
        if (addedStations == null) {
            addedStations = new LinkedHashSet<>();
        }
        boolean existingStation = addedStations.contains(deviceUid);
        addedStations.add(deviceUid);
        PreferencesManager.putObject("saved_stations", addedStations);
        SyncUtils.addStation(deviceUid);
        return !existingStation;
    }

    /**
     * Notifies sync first, then removes the id from the id set and the entity map and writes the
     * id set.
     */
    public void deleteStation(String stationId) {
        Timber.d("Deleting station with id - %s", stationId);
        SyncUtils.deleteStation(stationId);
        addedStations.remove(stationId);
        newSavedStationHashMap.remove(stationId);
        Timber.d("Station removed, current size - %s", addedStations.size());
        PreferencesManager.putObject("saved_stations", addedStations);
    }

    public boolean isDirty() {
        return dirty;
    }

    /**
     * Only the latest event name is kept; a later call overwrites an earlier event while dirty
     * stays true until resetDirty.
     */
    public void setDirty(String event) {
        dirty = true;
        dirtyEvent = event;
    }

    /**
     * Independent of the dirty flag; resetDirty leaves it unchanged.
     */
    public void setMonitorIdForHomeFocus(String monitorId) {
        dirtyMonitorEventId = monitorId;
    }

    public String getMonitorIdForHomeFocus() {
        return dirtyMonitorEventId;
    }

    public void resetMonitorIdForHomeFocus() {
        dirtyMonitorEventId = "";
    }

    public String getDirtyEvent() {
        return dirtyEvent;
    }

    /**
     * Re-runs the asynchronous server check against the currently saved ids.
     */
    public void removeInactiveStations() {
        removeInactiveStations(addedStations);
    }

    /**
     * Null when no actions are cached for the device.
     */
    public List<ActionItem> getAction(String deviceId) {
        return actionResponseMap.get(deviceId);
    }

    public void putAction(String deviceId, List<ActionItem> actions) {
        actionResponseMap.put(deviceId, actions);
        PreferencesManager.putObject("pref_action_list_v2", actionResponseMap);
    }

    /**
     * True for an id in either the device list or the monitor readings.
     */
    public boolean isMonitor(String deviceID) {
        return deviceHashMap.containsKey(deviceID) || monitorHashMap.containsKey(deviceID);
    }

    /**
     * Ignores null and equal sets; equality compares elements only, so a reorder alone is not an
     * update. Otherwise the set is rebuilt in stationSet's iteration order and marks STATION_EVENT
     * when non-empty. The result is the dirty flag, which may already be true from an earlier
     * event.
     */
    public boolean updateStations(HashSet<String> stationSet) {
        if (stationSet != null && !stationSet.equals(addedStations)) {
            addedStations = new LinkedHashSet<>();

            for (String deviceUid : stationSet) {
                if (addedStations.add(deviceUid)) {
                    setDirty(STATION_EVENT);
                }
            }
            // e.g. saved {A,B}, incoming {B,C}: the sets differ, so the stored set becomes B and C
            // in the incoming set's iteration order, STATION_EVENT is set and true is returned.
            PreferencesManager.putObject("saved_stations", addedStations);
            return isDirty();
        } else {
            Timber.d("Cache up to data, ignore station update");
        }
        return false;
    }

    /**
     * With includeLocalMonitors true, the current devices are merged into the incoming map;
     * otherwise the recently configured monitors are. putAll lets those entries override incoming
     * ones with the same id. The caller's map is modified and may become the stored map.
     */
    public boolean updateDevices(HashMap<String, Device> devices, boolean includeLocalMonitors) {
        // A null map reports no change and leaves the cache untouched.
        if (devices == null) {
            return false;
        }
        if (includeLocalMonitors) {
            devices.putAll(deviceHashMap);
        } else {
            devices.putAll(recentlyConfiguredMonitors);
        }
        return updateDevices(devices);
    }

    private boolean updateDevices(HashMap<String, Device> devices) {
        Timber.d("Updating devices");
        // Compares id sets only: a map with the same ids but changed Device fields returns false
        // and is not stored. e.g. cached {A,B}, merged incoming {A,B} gives false; {A,B,C}
        // proceeds.
        if (deviceHashMap.keySet().equals(devices.keySet())) {
            Timber.d("Cache up to date, ignoring update");
            return false;
        }

        // Each id in the new map is subscribed, including ids subscribed before.
        for (Map.Entry<String, Device> entry : devices.entrySet()) {
            String monitorId = entry.getKey();
            if (monitorId != null && !monitorId.isEmpty()) {
                FirebaseMessagingUtils.subscribeMonitorNotification(monitorId);
            }

        }
        // The caller's map object itself becomes the cache, not a copy.
        deviceHashMap = devices;
        PreferencesManager.putObject(PreferencesManager.DEVICE_LIST, deviceHashMap);
        return true;
    }

    /**
     * Ids come from cached readings, not the device list, so a configured device with no readings
     * is absent.
     */
    public ArrayList<String> getMonitorIdList() {
        return new ArrayList<>(monitorHashMap.keySet());
    }

    public List<String> getStationIdList() {
        return new ArrayList<>(addedStations);
    }

    public void updateDeviceLimits(String deviceId, DeviceLimits deviceLimits) {
        deviceLimitsHashMap.put(deviceId, deviceLimits);
        PreferencesManager.putObject("pref_device_limits", deviceLimitsHashMap);
    }

    public DeviceLimits getDeviceLimits(String deviceId) {
        return deviceLimitsHashMap.get(deviceId);
    }

    /**
     * Puts the given ids first in their order, then earlier saved ids not among them; e.g. saved
     * [A,B,C] and top [C,D] give [C,D,A,B]. Unlike the HashSet overload it sets no dirty flag.
     */
    public void updateStations(LinkedHashSet<String> topStations) {
        if (topStations != null) {
            LinkedHashSet<String> existing = new LinkedHashSet<>(addedStations);
            addedStations = new LinkedHashSet<>();
            addedStations.addAll(topStations);
            addedStations.addAll(existing);
            PreferencesManager.putObject("saved_stations", addedStations);
        }
    }

    /**
     * Null-checks both maps and accepts an id found in either.
     */
    public boolean userHasMonitor(String deviceId) {
        return  (monitorHashMap != null && monitorHashMap.containsKey(deviceId)) ||
                (deviceHashMap != null && deviceHashMap.containsKey(deviceId));
    }

    /**
     * Returns the live map, not a copy.
     */
    public HashMap<String, StationEntity> getStationEntities() {
        return newSavedStationHashMap;
    }

    public StationEntity getStationEntityById(String deviceId) {
        return newSavedStationHashMap.get(deviceId);
    }

    /**
     * The key comes from entity.getInfo(), which must be non-null; the whole map is then written.
     */
    public void updateStationEntity(StationEntity entity) {
        if (newSavedStationHashMap == null) {
            newSavedStationHashMap = new HashMap<>();
        }
        newSavedStationHashMap.put(entity.getInfo().getDeviceUid(), entity);
        PreferencesManager.putObject("saved_stations_entity_hashmap", newSavedStationHashMap);
    }

    /**
     * True when at least one station id is saved.
     */
    public boolean checkIfStationAdded() {
        return addedStations != null && addedStations.size() > 0;
    }

    /**
     * Clears the event name as well, so getDirtyEvent returns an empty string afterwards.
     */
    public void resetDirty() {
        dirty = false;
        dirtyEvent = "";
    }

    /**
     * Returns cached devices whose ids are not in deviceUids; e.g. cached {A,B,C} and synced {B}
     * give A and C with their Device objects. deviceUids must be non-null for removeAll.
     */
    public HashMap<String, Device> getMonitorDiff(Set<String> deviceUids) {
        Timber.d("Calculating diff of monitors");
        Timber.d("Synced monitors ids - %s", deviceUids);
        HashMap<String, Device> monitorDiffResult = new HashMap<>();
        if (deviceHashMap != null) {
            Set<String> deviceIdSet = new HashSet<>(deviceHashMap.keySet());
            Timber.d("Current monitors ids - %s", deviceIdSet);
            deviceIdSet.removeAll(deviceUids);
            Timber.d("Monitor diff result - %s", deviceIdSet);
            for (Map.Entry<String, Device> entry : deviceHashMap.entrySet()) {
                if (deviceIdSet.contains(entry.getKey())) {
                    monitorDiffResult.put(entry.getKey(), entry.getValue());
                }
            }
        }
        return monitorDiffResult;
    }

    /**
     * Same as getMonitorDiff for station entities; e.g. saved {S1,S2} and synced {S2} give S1 with
     * its entity.
     */
    public HashMap<String, StationEntity> getStationDiff(Set<String> deviceUids) {
        Timber.d("Calculating diff of stations");
        Timber.d("Synced stations ids - %s", deviceUids);
        HashMap<String, StationEntity> stationDiffResult = new HashMap<>();
        if (newSavedStationHashMap != null) {
            Set<String> deviceIdSet = new HashSet<>(newSavedStationHashMap.keySet());
            Timber.d("Current stations ids - %s", deviceIdSet);
            deviceIdSet.removeAll(deviceUids);
            Timber.d("Stations diff result - %s", deviceIdSet);
            for (Map.Entry<String, StationEntity> entry : newSavedStationHashMap.entrySet()) {
                if (deviceIdSet.contains(entry.getKey())) {
                    stationDiffResult.put(entry.getKey(), entry.getValue());
                }
            }
        }
        return stationDiffResult;
    }

    public MonitorInfo getMonitorInfo(String deviceId) {
        return monitorInfoHashMap.get(deviceId);
    }

    public HashMap<String, MonitorEntity> getMonitorHashMap() {
        return monitorHashMap;
    }

    public HashMap<String, EnergyEntity> getEnergyHashMap() {
        return energyHashMap;
    }

    public EnergyEntity getEnergyEntity(String deviceId) {
        return energyHashMap.get(deviceId);
    }

    public MonitorEntity getMonitorEntity(String deviceId) {
        return monitorHashMap.get(deviceId);
    }

    /**
     * Existing info with a non-null name only gets its name changed and keeps its stored MAC;
     * otherwise a new MonitorInfo is built from the arguments, including when info exists but the
     * name is null.
     */
    private void updateMonitorInfo(String deviceUid, String deviceName, String macAddress) {
        MonitorInfo monitorInfo = monitorInfoHashMap.get(deviceUid);
        if (monitorInfo != null && deviceName != null) {
            monitorInfo.setDeviceName(deviceName);
        } else {
            monitorInfo = new MonitorInfo(deviceUid, deviceName, macAddress);
        }
        updateMonitorInfo(monitorInfo);
    }

    /**
     * Copies a non-null name and MAC from the entity info onto the matching Device, persists a
     * clone of the device list, then stores the entity under its device uid.
     */
    public void updateMonitorEntity(MonitorEntity monitorEntity) {
        if(monitorEntity.getInfo() == null){
            return;
        }
        Device device = deviceHashMap.get(monitorEntity.getInfo().getDeviceUid());
        if(device != null){
            String deviceName = monitorEntity.getInfo().getDeviceName();
            if(deviceName != null) {
                device.setName(deviceName);
            }
            String macId = monitorEntity.getInfo().getMacAddress();
            if(macId != null){
                device.setMacId(macId);
            }
            try {
                deviceHashMap.put(monitorEntity.getInfo().getDeviceUid(), device);
                // A shallow clone is passed to the preference writer; if
                // ConcurrentModificationException is thrown the device list is left unwritten and
                // execution continues to store the monitor data.
                PreferencesManager.putObject(PreferencesManager.DEVICE_LIST, (HashMap<String, Device>) deviceHashMap.clone());
            }catch (ConcurrentModificationException e){

            }
        }
        monitorHashMap.put(monitorEntity.getInfo().getDeviceUid(), monitorEntity);
        PreferencesManager.putObject("pref_monitor_data", monitorHashMap);
    }

    /**
     * Keyed by the monitor uid from the entity info; entities without info are ignored.
     */
    public void updateEnergyMeter(EnergyEntity energyEntity) {
        if(energyEntity.getInfo() == null){
            return;
        }
        energyHashMap.put(energyEntity.getInfo().getMonitorUid(), energyEntity);
        PreferencesManager.putObject("pref_energy_data", energyHashMap);
    }

    /**
     * The matching Device is updated whenever the uid is known, but the info is cached only when
     * it carries a device type, so typeless info updates names and MAC without being stored.
     */
    public void updateMonitorInfo(MonitorInfo monitorInfo) {
        if(monitorInfo.getDeviceUid() == null){
            return;
        }
        Device device = deviceHashMap.get(monitorInfo.getDeviceUid());
        if(device != null){
            String deviceName = monitorInfo.getDeviceName();
            if(deviceName != null) {
                device.setName(deviceName);
            }
            String macId = monitorInfo.getMacId();
            if(macId != null){
                device.setMacId(macId);
            }
            try {
                deviceHashMap.put(monitorInfo.getDeviceUid(), device);
                PreferencesManager.putObject(PreferencesManager.DEVICE_LIST, (HashMap<String, Device>) deviceHashMap.clone());
            }catch (ConcurrentModificationException e){

            }
        }
        if(monitorInfo.getDeviceType() == null){
            return;
        }
        monitorInfoHashMap.put(monitorInfo.getDeviceUid(), monitorInfo);
        PreferencesManager.putObject("pref_monitor_info", monitorInfoHashMap);
    }

    /**
     * Clears each monitor-related map and the device and sensor selections, persists the empty
     * values, then marks a monitor change; saved stations, station entities, the selected station,
     * parameters and Wi-Fi locations are left as they are.
     */
    public void purgeCache() {
        monitorHashMap = new HashMap<>();
        PreferencesManager.putObject("pref_monitor_data", monitorHashMap);
        energyHashMap = new HashMap<>();
        PreferencesManager.putObject("pref_energy_data", energyHashMap);

        monitorInfoHashMap = new HashMap<>();
        PreferencesManager.putObject("pref_monitor_info", monitorInfoHashMap);

        deviceHashMap = new HashMap<>();
        PreferencesManager.putObject(PreferencesManager.DEVICE_LIST, deviceHashMap);

        sensorDeviceHashMap = new HashMap<>();
        PreferencesManager.putObject(PreferencesManager.SENSOR_DEVICE_LIST, sensorDeviceHashMap);

        actionResponseMap = new HashMap<>();
        PreferencesManager.putObject("pref_action_list_v2", actionResponseMap);

        deviceLimitsHashMap = new HashMap<>();
        PreferencesManager.putObject("pref_device_limits", deviceLimitsHashMap);

        selectedDeviceId = "";
        PreferencesManager.putObject(PreferencesManager.SELECTED_DEVICE_ID, selectedDeviceId);
        selectedSensorId = "";
        PreferencesManager.putObject(PreferencesManager.SELECTED_SENSOR_ID, selectedSensorId);

        recentlyConfiguredMonitors = new HashMap<>();
        PreferencesManager.putObject(PreferencesManager.PREF_RECENTLY_CONFIG_MONITORS, recentlyConfiguredMonitors);
        setDirty(MONITOR_EVENT);
    }

    /**
     * Clears only the device list; readings, info and sensor mappings remain.
     */
    public void purgeMonitorCache(){
        deviceHashMap = new HashMap<>();
        PreferencesManager.putObject(PreferencesManager.DEVICE_LIST, deviceHashMap);
    }

    /**
     * Clears both station stores so ids and entities stay in step.
     */
    public void purgeAddedStation() {
        addedStations = new LinkedHashSet<>();
        PreferencesManager.putObject("saved_stations", addedStations);
        newSavedStationHashMap = new HashMap<>();
        PreferencesManager.putObject("saved_stations_entity_hashmap", newSavedStationHashMap);
    }

    /**
     * Checks the id set only, not the entity map.
     */
    public boolean isStationSaved(String deviceId) {
        return addedStations.contains(deviceId);
    }

    /**
     * Prefers the name from cached readings, then the Device name, else an empty string.
     */
    public String getMonitorName(String stationId) {
        MonitorEntity monitorEntity = monitorHashMap.get(stationId);
        if(monitorEntity != null && monitorEntity.getInfo() != null){
            return monitorEntity.getInfo().getDeviceName();
        }
        Device deviceFromDeviceId = getDeviceFromDeviceId(stationId);
        if(deviceFromDeviceId != null){
            return  deviceFromDeviceId.getName();
        }
        return "";
    }

    /**
     * Ignores calls without a uid or a PM2.5 value and unknown devices; the other values are
     * copied as given and the list persisted.
     */
    public void setOtomateData(String deviceUid, ControllerData controllerData) {
        if(deviceUid == null || controllerData.getPm25() == null){
            return;
        }
        Device device = getDeviceFromDeviceId(deviceUid);
        if (device == null) {
            return;
        }
        device.setPm25LimitOtomate(controllerData.getPm25());
        device.setPm10LimitOtomate(controllerData.getPm10());
        device.setCo2LimitOtomate(controllerData.getCo2());
        device.setPm25NotificationOtomate(controllerData.getPm25State());
        device.setPm10NotificationOtomate(controllerData.getPm10State());
        device.setCo2NotificationOtomate(controllerData.getCo2State());
        deviceHashMap.put(deviceUid, device);
        PreferencesManager.putObject(PreferencesManager.DEVICE_LIST, deviceHashMap);
    }

    /**
     * Returns the live map, not a copy.
     */
    public HashMap<String, Device> getRecentlyConfiguredMonitors() {
        return recentlyConfiguredMonitors;
    }

    public void removeRecentlyConfiguredMonitor(String deviceId) {
        recentlyConfiguredMonitors.remove(deviceId);
        PreferencesManager.putObject(PreferencesManager.PREF_RECENTLY_CONFIG_MONITORS, recentlyConfiguredMonitors);
    }

    /**
     * Stores the current Device for the id, which is null when the id is not in the device list;
     * removeRecentlyConfiguredMonitor drops it later.
     */
    public void addRecentlyConfiguredMonitor(String deviceId) {
        if(deviceId == null){
            return;
        }
        Device device = deviceHashMap.get(deviceId);
        recentlyConfiguredMonitors.put(deviceId, device);
        PreferencesManager.putObject(PreferencesManager.PREF_RECENTLY_CONFIG_MONITORS, recentlyConfiguredMonitors);
    }

    /**
     * Null when nothing is cached for the device, which differs from an empty parameter list.
     */
    public List<String> getDeviceParameters(String deviceId){
        DeviceParameters deviceParameters = deviceParametersMap.get(deviceId);
        return deviceParameters != null ? deviceParameters.getParameters() : null;
    }
}
