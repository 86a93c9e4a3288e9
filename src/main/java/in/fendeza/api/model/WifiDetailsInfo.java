/*
 * Gson model for a device's Wi-Fi report: a device_id string plus a list of WifiDetails entries,
 * each bound to its JSON key.
 */
package in.fendeza.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WifiDetailsInfo implements Serializable {

    @SerializedName("wifi")
    @Expose
    private List<WifiDetails> wifi = new ArrayList<>();

    @SerializedName("device_id")
    @Expose
    private String deviceId;

    public List<WifiDetails> getWifi() {
        return wifi;
    }

    public void setWifi(List<WifiDetails> wifi) {
        this.wifi = wifi;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

}
