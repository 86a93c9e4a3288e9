/*
 * Holds a device's alert limits as read from JSON and turns them into confirmation sentences for
 * the UI. getConfirmTexts chooses which limits apply and looks up each parameter's limit type in
 * the supplied RangeList map. getRelevantConfirmText then formats the sentence, with its numbers
 * rounded by getRoundedLimitValue. removeUnSupportedParameters trims the list to the given
 * parameters, and getLimitMap caches the list keyed by parameter type.
 */
package in.fendeza.api.model;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.fendeza.R;
import in.fendeza.utils.Utils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DeviceLimits implements Serializable {

    /**
     * When true, getConfirmTexts treats every limit as active, whatever its enabled flag says.
     */
    @SerializedName("is_default")
    @Expose
    private boolean isDefault;
    @SerializedName("limits")
    @Expose
    private List<Limit> limitList;
    @SerializedName("device_id")
    @Expose
    private String deviceId;

    /**
     * Derived cache that is not part of the server data. It is built on the first getLimitMap call
     * and rebuilt after removeUnSupportedParameters.
     */
    private HashMap<String, Limit> limitMap = null;

    public DeviceLimits() {
        this.isDefault = false;
        this.limitList = new ArrayList<>();
        this.deviceId = null;
    }

    /**
     * Each Limit goes through its own copy constructor, so edits to the copy do not reach the
     * source. limitMap is not copied and is rebuilt on first use. A source whose limit list is
     * null makes the loop throw NullPointerException.
     */
    public DeviceLimits(DeviceLimits deviceLimits) {
        this.isDefault = deviceLimits.getIsDefault();
        this.deviceId = deviceLimits.deviceId;
        this.limitList = new ArrayList<>();

        for (Limit limit : deviceLimits.getLimitList()) {
            this.limitList.add(new Limit(limit));
        }
    }

    public boolean getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public List<Limit> getLimitList() {
        return limitList;
    }

    public void setLimitList(List<Limit> limitList) {
        this.limitList = limitList;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public List<String> getConfirmTexts(Context context, boolean isAlert1, Map<String, RangeList> parameterLists) {
        List<String> confirmTexts = new ArrayList<>();

        if (limitList == null || limitList.isEmpty()) {
            return confirmTexts;
        }

        for (Limit limit : limitList) {
            // With isDefault false, a disabled PM10 limit is skipped and an enabled CO2 limit is
            // kept. A type missing from parameterLists, or one whose limit type is null, falls
            // back to TYPE_I.
            if (isDefault || limit.isEnabled()) {
                RangeList parameterRangeList = parameterLists.get(limit.getType());

                String limitType = "TYPE_I";

                if (parameterRangeList != null) {
                    String pListType = parameterRangeList.getLimitType();

                    if (pListType != null) {
                        limitType = pListType;
                    }
                }

                String confirmText = getRelevantConfirmText(context, limit, isAlert1, limitType);

                if (confirmText != null) {
                    confirmTexts.add(confirmText);
                }
            }
        }

        return confirmTexts;
    }

    private String getRelevantConfirmText(Context context, Limit limit, boolean isAlert1, String limitType) {
        String unit = limit.getUnit();

        String low = context.getString(R.string.parameter_value_format, Utils.formatReading(getRoundedLimitValue(limit.getLowValue())), unit);
        String high = context.getString(R.string.parameter_value_format, Utils.formatReading(getRoundedLimitValue(limit.getHighValue())), unit);

        // TYPE_II gives one high-then-low sentence, and only for the first alert. TYPE_I names the
        // low value for the first alert and the high value otherwise. Any other type yields null,
        // which the caller drops.
        switch (limitType) {
            case "TYPE_II":
                if (isAlert1) {
                    return context.getString(R.string.greater_than_less_than, limit.getName(), high, low);
                }
                return null;
            case "TYPE_I":
                return context.getString(R.string.confirm_limit_text, limit.getName(), (isAlert1 ? low : high));
            default:
                return null;
        }
    }

    /**
     * Keeps four significant digits and rounds halves up, so 123.456f becomes 123.5 and 0.0123456f
     * becomes 0.01235. BigDecimal(float) starts from the float's exact binary value, and the
     * result is converted back to the nearest float.
     */
    public static Float getRoundedLimitValue(float value) {
        BigDecimal bd = new BigDecimal(value);
        bd = bd.round(new MathContext(4, RoundingMode.HALF_UP));
        return bd.floatValue();
    }

    /**
     * Removes every limit whose type is absent from the given list, so an empty list clears them
     * all. It then drops the cached map so the next getLimitMap reflects the shorter list.
     */
    public void removeUnSupportedParameters(List<String> parameters) {
        Set<String> supportedParameters = new HashSet<String>(parameters);
        Iterator<Limit> iterator = limitList.iterator();

        while (iterator.hasNext()) {
            if (!supportedParameters.contains(iterator.next().getType())) {
                iterator.remove();
            }
        }

        limitMap = null;
    }

    /**
     * Built lazily from limitList. If two limits share a type, the later one wins, and a null or
     * empty list gives an empty map. Only removeUnSupportedParameters resets this cache, so a map
     * built before setLimitList keeps its earlier entries.
     */
    public HashMap<String, Limit> getLimitMap() {
        if (limitMap == null) {
            limitMap = new HashMap<>();

            if (limitList != null && limitList.size() > 0) {
                for (Limit limit : limitList) {
                    limitMap.put(limit.getType(), limit);
                }
            }
        }

        return limitMap;
    }

    @Override
    public String toString() {
        return "DeviceLimits{" +
                "isDefault=" + isDefault +
                ", limitList=" + limitList +
                ", deviceId='" + deviceId + '\'' +
                '}';
    }
}
