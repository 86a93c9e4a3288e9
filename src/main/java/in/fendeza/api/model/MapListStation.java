/*
 * Wraps a list of StationEntity objects that can be refilled in place or shallow-copied.
 */
package in.fendeza.api.model;

import in.fendeza.api.model.projects.StationEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class MapListStation implements Serializable, Cloneable {
    ArrayList<StationEntity> stations;

    public ArrayList<StationEntity> getStations() {
        return stations;
    }

    public void setStations(ArrayList<StationEntity> stations) {
        this.stations = stations;
    }

    public void addNewStations(MapListStation mapListStation) {
        // Needs a non-null list and refills it in place; passing this object leaves it empty,
        // because clear also empties the source.
        stations.clear();
        stations.addAll(mapListStation.stations);
    }

    @Override
    public MapListStation clone() {
        try {
            // Shallow: the clone and the original share one stations list.
            return (MapListStation) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }
}
