package in.fendeza.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of check_device_type: the ids, among those asked about, that are active stations.
 */
public class StationStatus {

    @SerializedName("active")
    private List<String> active = new ArrayList<>();

    public List<String> getActive() {
        return active == null ? new ArrayList<>() : active;
    }
}
