/*
 * Carries a Gson-parsed list of saved stations with a status code and message, and offers two ways
 * to collect their device uids: getIds never returns null, while getIdSet returns null when the
 * response is not a usable success.
 */
package in.fendeza.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ListSavedStations implements Serializable {
    @SerializedName("stations")
    @Expose
    private List<SavedStation> stations = null;
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("message")
    @Expose
    private String message;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<SavedStation> getStations() {
        return stations;
    }

    public void setStations(List<SavedStation> stations) {
        this.stations = stations;
    }

    public Set<String> getIds() {
        HashSet<String> set = new HashSet<>();
        // A missing list gives an empty set rather than null.
        if (stations != null) {
            for (SavedStation station : stations) {
                set.add(station.getDeviceUid());
            }
        }
        return set;
    }

    public HashSet<String> getIdSet() {
        // Checks status for null before comparing, so a response without a status yields null
        // instead of failing on unboxing; only status 200 with a present list builds a set.
        if (status != null && status == 200 && stations != null) {
            HashSet<String> idSet = new HashSet<>();
            for (SavedStation station : stations) {
                idSet.add(station.deviceUid);
            }
            return idSet;
        }
        return null;
    }

    /**
     * Non-static inner class, so each instance holds a reference to an enclosing
     * ListSavedStations, and the enclosing class reads its private deviceUid directly.
     */
    public class SavedStation implements Serializable {
        @SerializedName("device_uid")
        @Expose
        private String deviceUid;
        @SerializedName("device_name")
        @Expose
        private String deviceName;

        public String getDeviceUid() {
            return deviceUid;
        }

        public void setDeviceUid(String deviceUid) {
            this.deviceUid = deviceUid;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }
    }
}
