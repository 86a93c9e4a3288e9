/*
 * Holds the details of a selected map marker: station count, city name, device id, position,
 * colour and value text, a staleness flag and the positions of the city's stations. The
 * constructor sets every field, and there are no setters.
 */
package in.fendeza.ui.map;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

class SelectedMarkerModel {
    /**
     * Boxed, so it may be null; getOffline returns it as is.
     */
    private Boolean moreThanTwoHours;
    private int stationSize;
    private String cityName;
    private LatLng latlng;
    private String deviceId;
    private String typeColor;
    private String value;
    private List<LatLng> stations;

    /**
     * Keeps the given station list reference as it is.
     */
    SelectedMarkerModel(int stationSize, String cityName, String deviceId, LatLng latlng, String typeColor, String value, Boolean moreThanTwoHours, List<LatLng> stations) {
        this.stationSize = stationSize;
        this.cityName = cityName;
        this.deviceId = deviceId;
        this.latlng = latlng;
        this.typeColor = typeColor;
        this.value = value;
        this.moreThanTwoHours = moreThanTwoHours;
        this.stations = stations;
    }

    public List<LatLng> getStations() {
        return stations;
    }


    public int getStationSize() {
        return stationSize;
    }


    public String getCityName() {
        return cityName;
    }

    /**
     * Returns the moreThanTwoHours field under a different name.
     */
    public Boolean getOffline() {
        return moreThanTwoHours;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public LatLng getLatlng() {
        return latlng;
    }

    public String getTypeColor() {
        return typeColor;
    }

    public String getValue() {
        return value;
    }
}
