/*
 * Holds the list of devices from a Gson response under the key devices.
 */
package in.fendeza.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Stations implements Serializable {

    @SerializedName("devices")
    @Expose
    private List<FendezaDevice> devices = new ArrayList<>();

    public List<FendezaDevice> getDevices() {
        return devices;
    }

    public void setDevices(List<FendezaDevice> devices) {
        this.devices = devices;
    }
}
