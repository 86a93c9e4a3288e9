/*
 * One monitor's data, filled by Gson from snake_case JSON keys and observable by data binding.
 * Seven setters (name, place and tag fields) call notifyChange, which refreshes every binding to
 * the object; the other setters change values without notifying. Constructors build it from a uid,
 * a few identity fields, a Device or another MonitorInfo, leaving the rest null. BaseObservable is
 * not Serializable, so only this class's fields travel in an extra, and a deserialized copy has no
 * observers.
 */
package in.fendeza.api.model;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * What the user tells about a monitor (name, place, type) and what the monitor reports about
 * itself (versions, MAC, SIM). Read and written through getDeviceDetails/updateDeviceDetails and
 * passed to the monitor-info screen as extra "extra_monitor_data".
 */
public class MonitorInfo extends BaseObservable implements Serializable {

    @SerializedName("device_uid")
    private String deviceUid;

    @SerializedName("device_name")
    private String deviceName;

    @SerializedName("mac_id")
    private String macId;

    /**
     * Boxed, so a reply without the key leaves it null instead of 0.
     */
    @SerializedName("device_type")
    private Integer deviceType;

    @SerializedName("frequency")
    private Integer frequency;

    @SerializedName("location_name")
    private String locationName;

    @SerializedName("address")
    private String address;

    @SerializedName("building")
    private String building;

    @SerializedName("floor")
    private String floor;

    @SerializedName("room")
    private String room;

    @SerializedName("tag")
    private String tag;

    /**
     * Null when the reply has no coordinates; unboxing a null into a double throws.
     */
    @SerializedName("lat")
    private Double lat;

    @SerializedName("lng")
    private Double lng;

    @SerializedName("calibration")
    private String calibration;

    @SerializedName("sim")
    private String sim;

    @SerializedName("software_version")
    private String softwareVersion;

    @SerializedName("hardware_version")
    private String hardwareVersion;

    @SerializedName("esp32_version")
    private String esp32Version;

    @SerializedName("ethernet_mac_id")
    private String ethernetMacId;

    @SerializedName("using_new_startup_api")
    private Boolean usingNewStartupApi;

    @SerializedName("is_sending_frequency")
    private Boolean isSendingFrequency;

    /**
     * The journey fields keep the JSON key spelling in their Java names, so their getters are
     * getJourney_frequency and so on.
     */
    @SerializedName("journey_frequency")
    private String journey_frequency;

    @SerializedName("journey_sending_frequency")
    private String journey_sending_frequency;

    @SerializedName("journey_id")
    private String journey_id;

    @SerializedName("share_lock")
    private Boolean shareLock;

    /**
     * Leaves every field null; Gson fills the fields straight from JSON.
     */
    public MonitorInfo() {
    }

    public MonitorInfo(String deviceUid) {
        this.deviceUid = deviceUid;
    }

    public MonitorInfo(String deviceUid, String deviceName) {
        this.deviceUid = deviceUid;
        this.deviceName = deviceName;
    }

    public MonitorInfo(String deviceUid, String deviceName, String macId) {
        this.deviceUid = deviceUid;
        this.deviceName = deviceName;
        this.macId = macId;
    }

    public MonitorInfo(String deviceUid, String deviceName, String macId, Integer frequency) {
        this(deviceUid, deviceName, macId);
        this.frequency = frequency;
    }

    /**
     * Takes id, name, MAC and type from the Device; place, versions and flags stay null.
     */
    public MonitorInfo(Device device) {
        this(device.getId(), device.getName(), device.getMacId());
        this.deviceType = device.getDeviceType();
    }

    /**
     * Copies all 25 fields one by one; each is a String or a boxed number or Boolean, none of
     * which can change, so setting values on the copy leaves the original alone. The copy starts
     * with no observers.
     */
    public MonitorInfo(MonitorInfo other) {
        deviceUid = other.deviceUid;
        deviceName = other.deviceName;
        macId = other.macId;
        deviceType = other.deviceType;
        frequency = other.frequency;
        locationName = other.locationName;
        address = other.address;
        building = other.building;
        floor = other.floor;
        room = other.room;
        tag = other.tag;
        lat = other.lat;
        lng = other.lng;
        calibration = other.calibration;
        sim = other.sim;
        softwareVersion = other.softwareVersion;
        hardwareVersion = other.hardwareVersion;
        esp32Version = other.esp32Version;
        ethernetMacId = other.ethernetMacId;
        usingNewStartupApi = other.usingNewStartupApi;
        isSendingFrequency = other.isSendingFrequency;
        journey_frequency = other.journey_frequency;
        journey_sending_frequency = other.journey_sending_frequency;
        journey_id = other.journey_id;
        shareLock = other.shareLock;
    }

    public String getDeviceUid() {
        return deviceUid;
    }

    /**
     * Changes the uid without notifying, so views bound to it keep the old value until some other
     * change is reported.
     */
    public void setDeviceUid(String deviceUid) {
        this.deviceUid = deviceUid;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
        // notifyChange reports id 0, so every bound view of this object re-reads all its getters,
        // not only the name.
        notifyChange();
    }

    public String getMacId() {
        return macId;
    }

    /**
     * Second name for the same field; both getters return macId.
     */
    public String getMacAddress() {
        return macId;
    }

    public void setMacId(String macId) {
        this.macId = macId;
    }

    public Integer getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(Integer deviceType) {
        this.deviceType = deviceType;
    }

    public Integer getFrequency() {
        return frequency;
    }

    /**
     * Like setLat, setLng, setCalibration and setSoftwareVersion, this does not notify bindings.
     */
    public void setFrequency(Integer frequency) {
        this.frequency = frequency;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
        notifyChange();
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
        notifyChange();
    }

    public String getBuilding() {
        return building;
    }

    public void setBuilding(String building) {
        this.building = building;
        notifyChange();
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
        notifyChange();
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
        notifyChange();
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
        notifyChange();
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLng() {
        return lng;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public String getCalibration() {
        return calibration;
    }

    public void setCalibration(String calibration) {
        this.calibration = calibration;
    }

    /**
     * sim, the hardware and ESP32 versions, the Ethernet MAC, the two flags, journey_id and
     * shareLock have getters only; they get their values from Gson or the copy constructor.
     */
    public String getSim() {
        return sim;
    }

    public String getSoftwareVersion() {
        return softwareVersion;
    }

    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    public String getHardwareVersion() {
        return hardwareVersion;
    }

    public String getEsp32Version() {
        return esp32Version;
    }

    public String getEthernetMacId() {
        return ethernetMacId;
    }

    public Boolean getUsingNewStartupApi() {
        return usingNewStartupApi;
    }

    /**
     * Returns null when the reply had no is_sending_frequency key; unboxing that into a boolean
     * throws.
     */
    public Boolean getIsSendingFrequency() {
        return isSendingFrequency;
    }

    public String getJourney_frequency() {
        return journey_frequency;
    }

    public void setJourney_frequency(String journey_frequency) {
        this.journey_frequency = journey_frequency;
    }

    public String getJourney_sending_frequency() {
        return journey_sending_frequency;
    }

    public void setJourney_sending_frequency(String journey_sending_frequency) {
        this.journey_sending_frequency = journey_sending_frequency;
    }

    public String getJourney_id() {
        return journey_id;
    }

    public Boolean getShareLock() {
        return shareLock;
    }

    /**
     * Prints only uid, name, MAC and type; place, coordinates and SIM are left out of logs.
     */
    @Override
    public String toString() {
        return "MonitorInfo{deviceUid='" + deviceUid + "', deviceName='" + deviceName
                + "', macId='" + macId + "', deviceType=" + deviceType + "}";
    }
}
