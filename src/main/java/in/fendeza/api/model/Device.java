/*
 * Holds one monitoring device: its id, name, MAC id, type, known Wi-Fi networks, and per-parameter
 * limits and notification flags for PM2.5, PM10 and CO2. Constructors build it from MonitorInfo,
 * WifiDetailsInfo or InfoEntity, from another Device, or from raw ids, and each fills only some
 * fields. controllerData turns the limits and flags into a ControllerData.
 */
package in.fendeza.api.model;

import in.fendeza.api.model.projects.InfoEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Device implements Serializable {
    private String id;
    private String name;

    private List<WifiDetails> wifiList;
    private Integer deviceType;

    private Double pm25LimitOtomate;
    private Double pm10LimitOtomate;
    private Double co2LimitOtomate;
    private int pm25NotificationOtomate;
    private int pm10NotificationOtomate;
    private int co2NotificationOtomate;
    /**
     * Field initializers run before constructor bodies, so every constructor starts with an empty
     * list here, and getParameters returns non-null unless setParameters was given null.
     */
    private List<String> parameters = new ArrayList<>();
    private String macId;

    /**
     * Copies only id, name, macId and a new list that holds the same WifiDetails objects. Type,
     * limits, notification flags and parameters keep their defaults of null, 0 and an empty list.
     * A source with pm25LimitOtomate 35.0 therefore yields a copy with null there, and the two
     * compare unequal.
     */
    public Device(Device device) {
        id = device.id;
        name = device.name;
        macId = device.macId;
        if (device.wifiList != null) {
            wifiList = new ArrayList<>(device.wifiList);
        } else {
            wifiList = new ArrayList<>();
        }
    }

    /**
     * wifiList stays null here, so getWifiList returns null for devices built from MonitorInfo.
     */
    public Device(MonitorInfo monitorInfo) {
        this.id = monitorInfo.getDeviceUid();
        this.name = monitorInfo.getDeviceName();
        this.macId = monitorInfo.getMacId();
        this.deviceType = monitorInfo.getDeviceType();
    }

    public Device(WifiDetailsInfo wifiDetailsInfo) {
        // The device id fills both id and name. getWifi must not return null, because the
        // ArrayList copy constructor throws NullPointerException on null.
        this.id = this.name = wifiDetailsInfo.getDeviceId();
        this.wifiList = new ArrayList<>(wifiDetailsInfo.getWifi());
    }

    public Device(InfoEntity monitorInfo) {
        this.id = monitorInfo.getDeviceUid();
        this.name = monitorInfo.getDeviceName();
        this.macId = monitorInfo.getMacAddress();
        // deviceType takes the value of getIndoor.
        this.deviceType = monitorInfo.getIndoor();
    }


    public Device(String id, String name) {
        this.id = id;
        this.name = name;
        // macId becomes an empty string rather than null, so under equals this device differs from
        // one made with the three-argument form and a null macId.
        this.macId = "";
    }

    public Device(String id, String name, String macId) {
        this.id = id;
        this.name = name;
        this.macId = macId;
    }

    public Double getPm25LimitOtomate() {
        return pm25LimitOtomate;
    }

    public void setPm25LimitOtomate(Double pm25LimitOtomate) {
        this.pm25LimitOtomate = pm25LimitOtomate;
    }

    public Double getPm10LimitOtomate() {
        return pm10LimitOtomate;
    }

    public void setPm10LimitOtomate(Double pm10LimitOtomate) {
        this.pm10LimitOtomate = pm10LimitOtomate;
    }

    public Double getCo2LimitOtomate() {
        return co2LimitOtomate;
    }

    /**
     * Takes a primitive double, so unlike the PM setters it cannot set the CO2 limit back to null.
     */
    public void setCo2LimitOtomate(double co2LimitOtomate) {
        this.co2LimitOtomate = co2LimitOtomate;
    }

    public int isPm25NotificationOtomate() {
        return pm25NotificationOtomate;
    }

    public void setPm25NotificationOtomate(int pm25NotificationOtomate) {
        this.pm25NotificationOtomate = pm25NotificationOtomate;
    }

    public int isPm10NotificationOtomate() {
        return pm10NotificationOtomate;
    }

    public void setPm10NotificationOtomate(int pm10NotificationOtomate) {
        this.pm10NotificationOtomate = pm10NotificationOtomate;
    }

    public int isCo2NotificationOtomate() {
        return co2NotificationOtomate;
    }

    public void setCo2NotificationOtomate(int co2NotificationOtomate) {
        this.co2NotificationOtomate = co2NotificationOtomate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<WifiDetails> getWifiList() {
        return wifiList;
    }

    /**
     * Stores the given list itself rather than a copy, so later changes made by the caller show up
     * in this device.
     */
    public void setWifiList(ArrayList<WifiDetails> wifiList) {
        this.wifiList = wifiList;
    }

    public String getMacId() {
        return macId;
    }

    public void setMacId(String macId) {
        this.macId = macId;
    }

    public List<String> getParameters() {
        return parameters;
    }

    public void setParameters(List<String> parameters) {
        this.parameters = parameters;
    }

    public Integer getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(Integer deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * Combines the same fields that equals compares, multiplying by 31 at each step. deviceType is
     * left out of both, so devices that differ only in type are equal and hash alike.
     */
    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (wifiList != null ? wifiList.hashCode() : 0);
        result = 31 * result + (pm25LimitOtomate != null ? pm25LimitOtomate.hashCode() : 0);
        result = 31 * result + (pm10LimitOtomate != null ? pm10LimitOtomate.hashCode() : 0);
        result = 31 * result + (co2LimitOtomate != null ? co2LimitOtomate.hashCode() : 0);
        result = 31 * result + (pm25NotificationOtomate);
        result = 31 * result + (pm10NotificationOtomate);
        result = 31 * result + (co2NotificationOtomate);
        result = 31 * result + (parameters != null ? parameters.hashCode() : 0);
        result = 31 * result + (macId != null ? macId.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Device device = (Device) o;

        // The primitive flags use ==, and the object fields below use null-aware equals, so two
        // nulls count as a match.
        if (pm25NotificationOtomate != device.pm25NotificationOtomate) return false;
        if (pm10NotificationOtomate != device.pm10NotificationOtomate) return false;
        if (co2NotificationOtomate != device.co2NotificationOtomate) return false;
        if (id != null ? !id.equals(device.id) : device.id != null)
            return false;
        if (name != null ? !name.equals(device.name) : device.name != null)
            return false;
        if (wifiList != null ? !wifiList.equals(device.wifiList) : device.wifiList != null)
            return false;
        if (pm25LimitOtomate != null ? !pm25LimitOtomate.equals(device.pm25LimitOtomate) : device.pm25LimitOtomate != null)
            return false;
        if (pm10LimitOtomate != null ? !pm10LimitOtomate.equals(device.pm10LimitOtomate) : device.pm10LimitOtomate != null)
            return false;
        if (co2LimitOtomate != null ? !co2LimitOtomate.equals(device.co2LimitOtomate) : device.co2LimitOtomate != null)
            return false;
        if (parameters != null ? !parameters.equals(device.parameters) : device.parameters != null)
            return false;
        return macId != null ? macId.equals(device.macId) : device.macId == null;

    }

    @Override
    public String toString() {
        return "Device{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", wifiList=" + wifiList +
                ", pm25LimitOtomate=" + pm25LimitOtomate +
                ", pm10LimitOtomate=" + pm10LimitOtomate +
                ", co2LimitOtomate=" + co2LimitOtomate +
                ", pm25NotificationOtomate=" + pm25NotificationOtomate +
                ", pm10NotificationOtomate=" + pm10NotificationOtomate +
                ", co2NotificationOtomate=" + co2NotificationOtomate +
                ", parameters=" + parameters +
                ", macId='" + macId + '\'' +
                '}';
    }

    /**
     * Maps each limit to the matching reading slot and each notification flag to its state. With
     * pm25LimitOtomate 35.0 and pm25NotificationOtomate 1, the result has pm25 35.0, pm25State 1,
     * and controller and output states of 0. Null limits pass through as null.
     */
    public ControllerData controllerData() {
        return new ControllerData(pm10LimitOtomate, pm25LimitOtomate, co2LimitOtomate,
                pm10NotificationOtomate, pm25NotificationOtomate, co2NotificationOtomate);
    }
}
