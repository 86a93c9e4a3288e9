/*
 * A device's uid and name, read by Gson from an entry of a station list; being Serializable, it
 * can be put in an Intent or Bundle extra.
 */
package in.fendeza.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A device of a station list.
 */
public class FendezaDevice implements Serializable {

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
