/*
 * Describes one station as parsed by Gson; it can also be built from a saved-station entry or a
 * NearbyStationData. The name and city getters rewrite their fields on read, which changes what
 * equals and toString see afterwards. Hashing rests on deviceUid alone, while equals compares
 * every field, so stations sharing a uid land in the same bucket yet may still differ.
 */
package in.fendeza.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.fendeza.utils.StringUtils;

import java.io.Serializable;

public class Station implements Serializable {

    @SerializedName("device_name")
    @Expose
    private String deviceName;
    @SerializedName("location")
    @Expose
    private Location location;
    @SerializedName("country_name")
    @Expose
    private String countryName;
    @SerializedName("city_name")
    @Expose
    private String cityName;
    @SerializedName("device_uid")
    @Expose
    private String deviceUid;
    @SerializedName("url")
    @Expose
    private String url;
    /**
     * recentDataNew is the field getRecentData reads; recentData is only written by setRecentData
     * and read by equals and toString.
     */
    @SerializedName("recent_data_new")
    @Expose
    private String recentDataNew;

    @SerializedName("source")
    @Expose
    private String source;

    @SerializedName("recent_data")
    @Expose
    private String recentData;

    public Station() {
    }

    public Station(String deviceUid) {
        this.deviceUid = deviceUid;
    }

    public Station(String deviceUid, String deviceName) {
        this.deviceUid = deviceUid;
        this.deviceName = deviceName;
    }

    public Station(ListSavedStations.SavedStation station) {
        this.deviceUid = station.getDeviceUid();
        this.deviceName = station.getDeviceName();
    }

    /**
     * The first parameter becomes deviceUid.
     */
    public Station(String deviceId,
                   String deviceName,
                   String cityName) {
        this.deviceName = deviceName;
        this.deviceUid = deviceId;
        this.cityName = cityName;
    }

    /**
     * Maps getDeviceId to deviceUid and getImageUrl to url; location, country and both recent-data
     * fields stay null.
     */
    public Station(NearbyStationData nearbyStationData) {
        deviceName = nearbyStationData.getDeviceName();
        deviceUid = nearbyStationData.getDeviceId();
        cityName = nearbyStationData.getCityName();
        source = nearbyStationData.getSource();
        url = nearbyStationData.getImageUrl();
    }

    public String getRecentData() {
        // Reads recentDataNew, not recentData; the two match only when set through setRecentData.
        return recentDataNew;
    }

    public void setRecentData(String recentData) {
        // Writes both fields, so getRecentData and getRecentDataNew return the same value
        // afterwards.
        this.recentData = recentData;
        this.recentDataNew = recentData;
    }

    public String getDeviceName() {
        // Replaces each '-' with a space, passes the text through
        // StringUtils.capitalizeFirstLetter and stores the result back into the field, so the
        // first call changes the object; for example, "north-gate" becomes "north gate" before
        // capitalization. Null and empty names are returned untouched.
        if (deviceName != null && !deviceName.isEmpty())
            deviceName = StringUtils.capitalizeFirstLetter(deviceName.replace('-', ' '));
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public String getCityName() {
        // Same in-place rewrite as getDeviceName, applied to the city name.
        if (cityName != null && !cityName.isEmpty())
            cityName = StringUtils.capitalizeFirstLetter(cityName.replace('-', ' '));
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDeviceUid() {
        return deviceUid;
    }

    public void setDeviceUid(String deviceUid) {
        this.deviceUid = deviceUid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getRecentDataNew() {
        return recentDataNew;
    }

    /**
     * Sets only recentDataNew and leaves recentData as it was.
     */
    public void setRecentDataNew(String recentDataNew) {
        this.recentDataNew = recentDataNew;
    }

    @Override
    public int hashCode() {
        // Only deviceUid feeds the hash, which is enough because equals also requires matching
        // uids; a null uid hashes to 0.
        return this.deviceUid != null ? this.deviceUid.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "Station{" +
                "recentData='" + recentData + '\'' +
                ", recentDataNew='" + recentDataNew + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", countryName='" + countryName + '\'' +
                ", location=" + location +
                ", cityName='" + cityName + '\'' +
                ", deviceUid='" + deviceUid + '\'' +
                ", url='" + url + '\'' +
                ", source='" + source + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // Uses getClass rather than instanceof, so an instance of a subclass is never equal to a
        // plain Station.
        if (obj == null || getClass() != obj.getClass())
            return false;

        Station station = (Station) obj;

        // Each check treats two nulls as equal and a null against a value as unequal; recentData
        // and recentDataNew are both compared.
        if (recentData != null ? !recentData.equals(station.recentData) : station.recentData != null)
            return false;
        if (recentDataNew != null ? !recentDataNew.equals(station.recentDataNew) : station.recentDataNew != null)
            return false;
        if (deviceName != null ? !deviceName.equals(station.deviceName) : station.deviceName != null)
            return false;
        if (countryName != null ? !countryName.equals(station.countryName) : station.countryName != null)
            return false;
        if (location != null ? !location.equals(station.location) : station.location != null)
            return false;
        if (cityName != null ? !cityName.equals(station.cityName) : station.cityName != null)
            return false;
        if (deviceUid != null ? !deviceUid.equals(station.deviceUid) : station.deviceUid != null)
            return false;
        if (url != null ? !url.equals(station.url) : station.url != null)
            return false;
        return source != null ? source.equals(station.source) : station.source == null;
    }
}
