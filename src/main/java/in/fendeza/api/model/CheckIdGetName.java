package in.fendeza.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of check_id_get_name: "failed" with a message, or the monitor's name.
 */
public class CheckIdGetName {

    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    @SerializedName("device_name")
    private String deviceName;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getDeviceName() {
        return deviceName;
    }
}
