/*
 * Pairs a network name with its password, both set once in the constructor and read back through
 * getters. Gson maps them to the ssid and password keys.
 */
package in.fendeza.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One Wi-Fi network a monitor knows: its name and password.
 */
public class WifiDetails implements Serializable {

    @SerializedName("ssid")
    private String ssid;

    @SerializedName("password")
    private String password;

    public WifiDetails(String ssid, String password) {
        this.ssid = ssid;
        this.password = password;
    }

    public String getSsid() {
        return ssid;
    }

    public String getPassword() {
        return password;
    }
}
