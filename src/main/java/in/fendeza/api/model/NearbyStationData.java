/*
 * Holds one nearby station as Gson reads it from a reply. Gson alone fills the fields: the class
 * has getters but no setters or constructor.
 */
package in.fendeza.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The station nearest to the user, as the older nearby-station call gave it.
 */
public class NearbyStationData implements Serializable {

    @SerializedName("device_uid")
    private String deviceId;

    @SerializedName("device_name")
    private String deviceName;

    @SerializedName("city_name")
    private String cityName;

    /**
     * Kept as the text the server sends, with no unit or number parsing here.
     */
    @SerializedName("distance")
    private String distance;

    @SerializedName("url")
    private String imageUrl;

    @SerializedName("source")
    private String source;

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getDistance() {
        return distance;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSource() {
        return source;
    }
}
