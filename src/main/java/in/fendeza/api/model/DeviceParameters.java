/*
 * Pairs a device uid with the list of parameter names for that device, in JSON form.
 */
package in.fendeza.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DeviceParameters implements Serializable {

    @SerializedName("device_uid")
    @Expose
    private String deviceUid;
    /**
     * Unlike deviceUid, this field has no Expose, so a Gson set to require Expose would skip it,
     * while a plain Gson writes both fields.
     */
    @SerializedName("parameters")
    private List<String> parameters;

    public DeviceParameters(String deviceUid, List<String> parameters) {
        this.deviceUid = deviceUid;
        this.parameters = parameters;
    }

    public String getDeviceUid() {
        return deviceUid;
    }

    public void setDeviceUid(String deviceUid) {
        this.deviceUid = deviceUid;
    }

    public List<String> getParameters() {
        return parameters;
    }

    /**
     * Returns true only for a non-null empty list; a null list counts as not empty.
     */
    public boolean isEmpty() {
        return parameters != null && parameters.isEmpty();
    }

    @Override
    public String toString() {
        return "DeviceParameters{" +
                "deviceUid='" + deviceUid + '\'' +
                ", parameters=" + parameters +
                '}';
    }
}
