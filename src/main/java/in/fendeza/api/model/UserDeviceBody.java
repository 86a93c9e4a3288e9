package in.fendeza.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body that adds or removes one monitor or station of the signed-in user.
 */
public class UserDeviceBody {

    @SerializedName("idToken")
    private final String idToken;

    @SerializedName("device_uid")
    private final String deviceUid;

    public UserDeviceBody(String idToken, String deviceUid) {
        this.idToken = idToken;
        this.deviceUid = deviceUid;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getDeviceUid() {
        return deviceUid;
    }
}
