package in.fendeza.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Body that adds many monitors or stations at once.
 */
public class AddDevicesBody {

    @SerializedName("device_uids")
    private final ArrayList<String> deviceUids;

    public AddDevicesBody(ArrayList<String> deviceUids) {
        this.deviceUids = deviceUids;
    }

    public ArrayList<String> getDeviceUids() {
        return deviceUids;
    }
}
