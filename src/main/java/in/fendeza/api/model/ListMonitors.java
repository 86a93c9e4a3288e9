/*
 * Carries a Gson-parsed monitor list with its status code and message, and derives from the list
 * either a set of device uids or a uid-to-Device map.
 */
package in.fendeza.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ListMonitors implements Serializable {
    @SerializedName("monitors")
    @Expose
    private List<Monitor> monitors = null;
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

    public List<Monitor> getMonitors() {
        return monitors;
    }

    public void setMonitors(List<Monitor> monitors) {
        this.monitors = monitors;
    }

    public Set<String> getMonitorIds() {
        // Returns an empty set, never null, when no list was parsed; repeated uids collapse to one
        // entry.
        Set<String> idSet = new HashSet<>();
        if (monitors != null) {
            for (Monitor monitor : monitors) {
                idSet.add(monitor.getDeviceUid());
            }
        }
        return idSet;
    }

    public HashMap<String, Device> getMap() {
        // Yields null unless a list is present and status is 200; with duplicate uids the later
        // monitor's Device replaces the earlier one, so the map may hold fewer entries than the
        // list.
        if (monitors != null && status == 200) {
            HashMap<String, Device> monitorMap = new HashMap<>();
            for (Monitor monitor : monitors) {
                monitorMap.put(monitor.getDeviceUid(), new Device(monitor.getDeviceUid(), monitor.getDeviceName()));
            }
            return monitorMap;
        }
        return null;
    }
}
