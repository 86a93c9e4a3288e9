package in.fendeza.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * Lower limits of the controller for PM2.5, PM10 and CO2.
 */
public class ControllerLimitsLow {

    @SerializedName("pm25")
    private Integer pm25;

    @SerializedName("pm10")
    private Integer pm10;

    @SerializedName("co2")
    private Integer co2;

    public Integer getPm25() {
        return pm25;
    }

    public Integer getPm10() {
        return pm10;
    }

    public Integer getCo2() {
        return co2;
    }
}
