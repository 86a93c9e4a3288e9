/*
 * Gson reads the reply's cities array into this list; the list is null when the array is absent.
 */
package in.fendeza.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of city-list.
 */
public class Cities {

    @SerializedName("cities")
    private List<City> cities;

    public List<City> getCities() {
        return cities;
    }
}
