/*
 * Pairs the info and recentData objects of one station response, read by Gson under those keys; it
 * adds nothing beyond getters and setters.
 */
package in.fendeza.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StationNew implements Serializable {
    @SerializedName("info")
    @Expose
    MonitorInfo info;

    @SerializedName("recentData")
    @Expose
    RecentData recentData;

    public MonitorInfo getInfo() {
        return info;
    }

    public void setInfo(MonitorInfo info) {
        this.info = info;
    }

    public RecentData getRecentData() {
        return recentData;
    }

    public void setRecentData(RecentData recentData) {
        this.recentData = recentData;
    }
}
