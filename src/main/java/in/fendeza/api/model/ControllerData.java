/*
 * Carries a controller's settings and air readings in the JSON shape the API uses: timer state and
 * enable/disable times, controller and output states, and PM10, PM2.5 and CO2 values, each with a
 * state code. Device.controllerData fills it through the six-value constructor, and Gson fills it
 * through the no-argument one.
 */
package in.fendeza.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * model for controller data
 */
public class ControllerData {

    /**
     * Fields map to snake_case JSON keys. With a plain Gson instance, as in FendezaApi, Expose has
     * no effect and every field is serialized.
     */
    @SerializedName("disable_time")
    @Expose
    private String disableTime;
    @SerializedName("enable_time")
    @Expose
    private String enableTime;
    @SerializedName("timer_state")
    @Expose
    private Integer timerState;
    @SerializedName("controller_state")
    @Expose
    private Integer controllerState;
    @SerializedName("output_state")
    @Expose
    private Integer outputState;
    @SerializedName("pm10")
    @Expose
    private Double pm10;
    @SerializedName("pm25")
    @Expose
    private Double pm25;
    @SerializedName("co2")
    @Expose
    private Double co2;
    @SerializedName("pm10_state")
    @Expose
    private Integer pm10State;
    @SerializedName("pm25_state")
    @Expose
    private Integer pm25State;
    @SerializedName("co2_state")
    @Expose
    private Integer co2State;

    /**
     * Gson uses this no-argument constructor when reading JSON, so any field missing from the
     * response stays null.
     */
    public ControllerData() {
    }

    /**
     * The int states are boxed into the Integer fields. Timer state and both times stay null, and
     * a default Gson skips null fields when writing. An object built here, say with pm10 50.0 and
     * pm10State 1, therefore serializes without timer_state, enable_time or disable_time, while
     * controller_state and output_state go out as 0.
     */
    public ControllerData(Double pm10, Double pm2_5, Double co2, int pm10State, int pm2_5State, int co2State) {
        controllerState = outputState = 0;
        this.pm10 = pm10;
        // The pm2_5 arguments land in the pm25 fields, which map to the pm25 and pm25_state JSON
        // keys.
        this.pm25 = pm2_5;
        this.co2 = co2;
        this.pm10State = pm10State;
        this.pm25State = pm2_5State;
        this.co2State = co2State;
    }

    public Integer getControllerState() {
        return controllerState;
    }

    public void setControllerState(Integer controllerState) {
        this.controllerState = controllerState;
    }

    public Double getCo2() {
        return co2;
    }

    public void setCo2(Double co2) {
        this.co2 = co2;
    }

    public Integer getPm25State() {
        return pm25State;
    }

    public void setPm25State(Integer pm25State) {
        this.pm25State = pm25State;
    }

    public Double getPm10() {
        return pm10;
    }

    public void setPm10(Double pm10) {
        this.pm10 = pm10;
    }


    public Integer getOutputState() {
        return outputState;
    }

    public void setOutputState(Integer outputState) {
        this.outputState = outputState;
    }

    public Integer getPm10State() {
        return pm10State;
    }

    public void setPm10State(Integer pm10State) {
        this.pm10State = pm10State;
    }

    public Double getPm25() {
        return pm25;
    }

    public void setPm25(Double pm25) {
        this.pm25 = pm25;
    }

    public Integer getCo2State() {
        return co2State;
    }

    public void setCo2State(Integer co2State) {
        this.co2State = co2State;
    }

    public Integer getTimerState() {
        return timerState;
    }

    public void setTimerState(Integer timerState) {
        this.timerState = timerState;
    }

    public String getEnableTime() {
        return enableTime;
    }

    public void setEnableTime(String enableTime) {
        this.enableTime = enableTime;
    }

    public String getDisableTime() {
        return disableTime;
    }

    public void setDisableTime(String disableTime) {
        this.disableTime = disableTime;
    }
}
