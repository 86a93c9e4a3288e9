/*
 * Pairs two String-keyed maps, one with Device values and one with StationEntity values, so they
 * can be returned together as one result.
 */
package in.fendeza.api.model;

import in.fendeza.api.model.projects.StationEntity;

import java.util.HashMap;

public class DeviceDiffResult {
    private HashMap<String, Device> monitorDiff;
    private HashMap<String, StationEntity> stationDiff;

    /**
     * Both maps are stored as passed, without copying, so the caller and this object share them.
     */
    public DeviceDiffResult(HashMap<String, Device> monitorDiff, HashMap<String, StationEntity> stationDiff) {
        this.monitorDiff = monitorDiff;
        this.stationDiff = stationDiff;
    }

    public HashMap<String, Device> getMonitorDiff() {
        return monitorDiff;
    }

    public void setMonitorDiff(HashMap<String, Device> monitorDiff) {
        this.monitorDiff = monitorDiff;
    }

    public HashMap<String, StationEntity> getStationDiff() {
        return stationDiff;
    }

    public void setStationDiff(HashMap<String, StationEntity> stationDiff) {
        this.stationDiff = stationDiff;
    }
}
