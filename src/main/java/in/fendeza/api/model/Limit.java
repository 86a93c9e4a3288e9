/*
 * Holds one limit as read from JSON by Gson: a name, type and unit, min and max bounds, low and
 * high values, a granularity and an enabled flag. Most members are plain getters and setters. The
 * copy constructor gives an independent duplicate that can be edited. equals and hashCode compare
 * two limits by type, unit and the five float values, ignoring name and enabled.
 */
package in.fendeza.api.model;

import android.text.Html;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Limit {
    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("unit")
    @Expose
    private String unit;

    @SerializedName("min")
    @Expose
    private float minValue;

    @SerializedName("max")
    @Expose
    private float maxValue;

    @SerializedName("low")
    @Expose
    private float lowValue;

    @SerializedName("high")
    @Expose
    private float highValue;

    @SerializedName("enabled")
    @Expose
    private boolean enabled;

    @SerializedName("granularity")
    @Expose
    private float granularity;

    public Limit() {

    }

    /**
     * Copies all nine fields one by one; strings are immutable, so later setter calls on either
     * object never show through in the other.
     */
    public Limit(Limit limit) {
        type = limit.type;
        name = limit.name;
        unit = limit.unit;
        highValue = limit.highValue;
        lowValue = limit.lowValue;
        enabled = limit.enabled;
        maxValue = limit.maxValue;
        minValue = limit.minValue;
        granularity = limit.granularity;
    }

    public float getHighValue() {
        return highValue;
    }

    public void setHighValue(float highValue) {
        this.highValue = highValue;
    }

    public float getLowValue() {
        return lowValue;
    }

    public void setLowValue(float lowValue) {
        this.lowValue = lowValue;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }

    public float getGranularity() {
        return granularity;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the unit with HTML markup and entities decoded, e.g. "&deg;C" becomes "°C". toString
     * prints the raw stored text instead.
     */
    public String getUnit() {
        return Html.fromHtml(unit).toString();
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public float getMinValue() {
        return minValue;
    }

    public void setMinValue(float minValue) {
        this.minValue = minValue;
    }

    @Override
    public String toString() {
        // Name, type and unit are each followed by a newline character, so the result spans four
        // lines.
        return "Limit{" +
                "name='" + name +
                '\n' + ", type='" + type +
                '\n' + ", unit='" + unit +
                '\n' + ", highValue=" + highValue +
                ", lowValue=" + lowValue +
                ", enabled=" + enabled +
                ", granularity=" + granularity +
                ", maxValue=" + maxValue +
                ", minValue=" + minValue +
                '}';
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Limit) {
            Limit limit = (Limit) obj;
            // Floats are compared with ==, so 0f and -0f count as equal, while NaN never equals
            // anything, even itself.
            return (limit.type.equals(type)
                    && limit.lowValue == lowValue
                    && limit.highValue == highValue
                    && limit.maxValue == maxValue
                    && limit.minValue == minValue
                    && limit.unit.equals(unit)
                    && limit.granularity == granularity);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the same seven fields that equals compares, in a fixed order with multiplier 31,
        // so equal limits always hash alike; null strings contribute 0.
        int result = type == null ? 0 : type.hashCode();
        result = 31 * result + (unit == null ? 0 : unit.hashCode());
        result = 31 * result + floatHash(lowValue);
        result = 31 * result + floatHash(highValue);
        result = 31 * result + floatHash(maxValue);
        result = 31 * result + floatHash(minValue);
        result = 31 * result + floatHash(granularity);
        return result;
    }

    private static int floatHash(float value) {
        // Maps both 0f and -0f to 0: floatToIntBits gives them different bits, but equals treats
        // them as equal, so without this step two equal limits could hash differently. Other
        // values hash to their raw bits; for example, 1f gives 1065353216.
        return value == 0f ? 0 : Float.floatToIntBits(value);
    }
}
