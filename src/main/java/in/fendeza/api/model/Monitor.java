package in.fendeza.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A monitor of the user's account, as getUserDevices lists it.
 */
public class Monitor implements Serializable {

    @SerializedName("device_uid")
    private String deviceUid;

    @SerializedName("device_name")
    private String deviceName;

    public String getDeviceUid() {
        return deviceUid;
    }

    public String getDeviceName() {
        return deviceName;
    }
}
