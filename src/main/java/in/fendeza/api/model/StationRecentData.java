/*
 * Holds one set of recent readings for a station as parsed by Gson: battery, particulate, AQI, VOC
 * and CO2 values with their colour strings, AQI text and severity, temperature, humidity, a
 * combined AQI severity and colour, and controller and output states. Every field is a boxed type
 * or String, so a key missing from the JSON leaves null instead of zero, and callers must check
 * before unboxing. The class only stores and returns values. equals compares every field, hashCode
 * uses a subset of them, and toString prints all but vocColor.
 */
package in.fendeza.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StationRecentData implements Serializable {

    @SerializedName("battery")
    @Expose
    private Integer battery;
    /**
     * Each reading has a matching colour string, such as pm10 with pm10Color; the colours arrive
     * as text from the JSON and are not computed from the readings in this class.
     */
    @SerializedName("pm_10_color")
    @Expose
    private String pm10Color;
    @SerializedName("pm_10")
    @Expose
    private Integer pm10;
    @SerializedName("aqi")
    @Expose
    private Integer aqi;
    @SerializedName("voc")
    @Expose
    private Integer voc;
    @SerializedName("voc_color")
    private String vocColor;
    @SerializedName("co2")
    @Expose
    private Integer co2;
    /**
     * aqiText and aqiHealthImpact come straight from the JSON and are not derived from aqi here.
     */
    @SerializedName("aqi_text")
    @Expose
    private String aqiText;
    @SerializedName("aqi_health_impact")
    @Expose
    private String aqiHealthImpact;
    @SerializedName("pm_25")
    @Expose
    private Integer pm25;
    /**
     * Kept as the raw string from the JSON; nothing here parses it as a date, and equals compares
     * it as text.
     */
    @SerializedName("created_dt")
    @Expose
    private String createdDt;
    /**
     * An Integer, while combinedAQISeverity below is a String, so comparing the two needs a
     * conversion.
     */
    @SerializedName("aqi_severity")
    @Expose
    private Integer aqiSeverity;
    @SerializedName("pm_25_color")
    @Expose
    private String pm25Color;
    @SerializedName("aqi_color")
    @Expose
    private String aqiColor;
    @SerializedName("co2_color")
    @Expose
    private String co2Color;
    /**
     * Temperature and humidity stay strings, so numeric use requires parsing by the caller; equals
     * and hashCode compare their exact text.
     */
    @SerializedName("temperature")
    @Expose
    private String temperature;
    @SerializedName("humidity")
    @Expose
    private String humidity;
    @SerializedName("combined_aqi_severity")
    @Expose
    private String combinedAQISeverity;
    @SerializedName("combined_aqi_color")
    @Expose
    private String combinedAQIColor;
    /**
     * controllerState and outputState are plain Integers; no meaning is assigned to their values
     * in this class.
     */
    @SerializedName("controller_state")
    @Expose
    private Integer controllerState;
    @SerializedName("output_state")
    @Expose
    private Integer outputState;

    public Integer getControllerState() {
        return controllerState;
    }

    public void setControllerState(Integer controllerState) {
        this.controllerState = controllerState;
    }

    public Integer getOutputState() {
        return outputState;
    }

    public void setOutputState(Integer outputState) {
        this.outputState = outputState;
    }

    /**
     * Like every getter here, it returns the boxed value as parsed, so a missing battery key
     * yields null, and auto-unboxing it would throw NullPointerException.
     */
    public Integer getBattery() {
        return battery;
    }

    public void setBattery(Integer battery) {
        this.battery = battery;
    }

    public String getPm10Color() {
        return pm10Color;
    }

    public void setPm10Color(String pm10Color) {
        this.pm10Color = pm10Color;
    }

    public Integer getPm10() {
        return pm10;
    }

    public void setPm10(Integer pm10) {
        this.pm10 = pm10;
    }

    public Integer getAqi() {
        return aqi;
    }

    public void setAqi(Integer aqi) {
        this.aqi = aqi;
    }

    public String getAqiText() {
        return aqiText;
    }

    public void setAqiText(String aqiText) {
        this.aqiText = aqiText;
    }

    public String getAqiHealthImpact() {
        return aqiHealthImpact;
    }

    public void setAqiHealthImpact(String aqiHealthImpact) {
        this.aqiHealthImpact = aqiHealthImpact;
    }

    public Integer getPm25() {
        return pm25;
    }

    public void setPm25(Integer pm25) {
        this.pm25 = pm25;
    }

    public String getCreatedDt() {
        return createdDt;
    }

    public void setCreatedDt(String createdDt) {
        this.createdDt = createdDt;
    }

    public Integer getAqiSeverity() {
        return aqiSeverity;
    }

    public void setAqiSeverity(Integer aqiSeverity) {
        this.aqiSeverity = aqiSeverity;
    }

    public String getPm25Color() {
        return pm25Color;
    }

    public void setPm25Color(String pm25Color) {
        this.pm25Color = pm25Color;
    }

    public String getAqiColor() {
        return aqiColor;
    }

    public void setAqiColor(String aqiColor) {
        this.aqiColor = aqiColor;
    }

    public Integer getCo2() {
        return co2;
    }

    public void setCo2(Integer co2) {
        this.co2 = co2;
    }

    public String getCo2Color() {
        return co2Color;
    }

    public void setCo2Color(String co2Color) {
        this.co2Color = co2Color;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getHumidity() {
        return humidity;
    }

    public void setHumidity(String humidity) {
        this.humidity = humidity;
    }

    public String getCombinedAQISeverity() {
        return combinedAQISeverity;
    }

    public void setCombinedAQISeverity(String combinedAQISeverity) {
        this.combinedAQISeverity = combinedAQISeverity;
    }

    public String getCombinedAQIColor() {
        return combinedAQIColor;
    }

    public void setCombinedAQIColor(String combinedAQIColor) {
        this.combinedAQIColor = combinedAQIColor;
    }

    @Override
    public int hashCode() {
        // Combines only pm10, aqi, voc, co2, pm25, createdDt, temperature and humidity, each also
        // compared in equals, so equal objects still hash alike; any field added here must be
        // compared there too. Nulls add 0, and Integer.hashCode is the value itself: with only aqi
        // = 2 set, the result is 2 times 31 to the sixth power, 1775007362.
        int result = pm10 != null ? pm10.hashCode() : 0;
        result = 31 * result + (aqi != null ? aqi.hashCode() : 0);
        result = 31 * result + (voc != null ? voc.hashCode() : 0);
        // Products past Integer.MAX_VALUE wrap around in int arithmetic, so the result may be
        // negative.
        result = 31 * result + (co2 != null ? co2.hashCode() : 0);
        result = 31 * result + (pm25 != null ? pm25.hashCode() : 0);
        result = 31 * result + (createdDt != null ? createdDt.hashCode() : 0);
        result = 31 * result + (temperature != null ? temperature.hashCode() : 0);
        result = 31 * result + (humidity != null ? humidity.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // Uses getClass rather than instanceof, so a subclass instance never equals a plain
        // StationRecentData.
        if (obj == null || getClass() != obj.getClass())
            return false;

        StationRecentData that = (StationRecentData) obj;

        // Uses Integer.equals and String.equals rather than ==, so boxed numbers are compared by
        // value even outside the small cached range; two nulls count as equal.
        if (battery != null ? !battery.equals(that.battery) : that.battery != null)
            return false;
        if (pm10Color != null ? !pm10Color.equals(that.pm10Color) : that.pm10Color != null)
            return false;
        if (pm10 != null ? !pm10.equals(that.pm10) : that.pm10 != null)
            return false;
        if (aqi != null ? !aqi.equals(that.aqi) : that.aqi != null)
            return false;
        if (voc != null ? !voc.equals(that.voc) : that.voc != null)
            return false;
        if (vocColor != null ? !vocColor.equals(that.vocColor) : that.vocColor != null)
            return false;
        if (co2 != null ? !co2.equals(that.co2) : that.co2 != null)
            return false;
        if (aqiText != null ? !aqiText.equals(that.aqiText) : that.aqiText != null)
            return false;
        if (aqiHealthImpact != null ? !aqiHealthImpact.equals(that.aqiHealthImpact) : that.aqiHealthImpact != null)
            return false;
        if (pm25 != null ? !pm25.equals(that.pm25) : that.pm25 != null)
            return false;
        if (createdDt != null ? !createdDt.equals(that.createdDt) : that.createdDt != null)
            return false;
        if (aqiSeverity != null ? !aqiSeverity.equals(that.aqiSeverity) : that.aqiSeverity != null)
            return false;
        if (pm25Color != null ? !pm25Color.equals(that.pm25Color) : that.pm25Color != null)
            return false;
        if (aqiColor != null ? !aqiColor.equals(that.aqiColor) : that.aqiColor != null)
            return false;
        if (co2Color != null ? !co2Color.equals(that.co2Color) : that.co2Color != null)
            return false;
        if (temperature != null ? !temperature.equals(that.temperature) : that.temperature != null)
            return false;
        if (humidity != null ? !humidity.equals(that.humidity) : that.humidity != null)
            return false;
        if (combinedAQISeverity != null ? !combinedAQISeverity.equals(that.combinedAQISeverity) : that.combinedAQISeverity != null)
            return false;
        if (combinedAQIColor != null ? !combinedAQIColor.equals(that.combinedAQIColor) : that.combinedAQIColor != null)
            return false;
        if (controllerState != null ? !controllerState.equals(that.controllerState) : that.controllerState != null)
            return false;
        // The final check returns directly; all 21 fields must match for a true result.
        return outputState != null ? outputState.equals(that.outputState) : that.outputState == null;
    }

    @Override
    public String toString() {
        // Each of the eleven string fields it prints is followed by a newline character, so the
        // result spans twelve lines; numeric fields share lines with the text before them.
        return "StationRecentData{" +
                "battery=" + battery +
                ", pm10Color='" + pm10Color +
                '\n' + ", pm10=" + pm10 +
                ", aqi=" + aqi +
                ", voc=" + voc +
                ", co2=" + co2 +
                ", aqiText='" + aqiText +
                '\n' + ", aqiHealthImpact='" + aqiHealthImpact +
                '\n' + ", pm25=" + pm25 +
                ", createdDt='" + createdDt +
                '\n' + ", aqiSeverity=" + aqiSeverity +
                ", pm25Color='" + pm25Color +
                '\n' + ", aqiColor='" + aqiColor +
                '\n' + ", co2Color='" + co2Color +
                '\n' + ", temperature='" + temperature +
                '\n' + ", humidity='" + humidity +
                '\n' + ", combinedAQISeverity='" + combinedAQISeverity +
                '\n' + ", combinedAQIColor='" + combinedAQIColor +
                '\n' + ", controllerState=" + controllerState +
                ", outputState=" + outputState +
                '}';
    }

    /**
     * voc is compared in equals and used in hashCode, while vocColor is compared in equals only.
     */
    public Integer getVoc() {
        return voc;
    }

    public void setVoc(Integer voc) {
        this.voc = voc;
    }

    public String getVocColor() {
        return vocColor;
    }

    public void setVocColor(String vocColor) {
        this.vocColor = vocColor;
    }
}
