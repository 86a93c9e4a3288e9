/*
 * Holds a city marker's name, coordinates, colour and AQI text, all set by the constructor. The
 * fields are package-visible, so same-package code can read them directly.
 */
package in.fendeza.ui.map;

class ShowCityMarkerModel {
    String cityName;
    /**
     * Boxed Double, so null can be passed for a coordinate.
     */
    Double lat;
    Double lon;
    String color;
    String aqi;

    ShowCityMarkerModel(String cityName, Double lat, Double lon, String color, String aqi) {
        this.cityName = cityName;
        this.lat = lat;
        this.lon = lon;
        this.color = color;
        this.aqi = aqi;
    }

    public String getCityName() {
        return cityName;
    }

    public Double getLat() {
        return lat;
    }

    public Double getLon() {
        return lon;
    }

    public String getColor() {
        return color;
    }

    public String getAqi() {
        return aqi;
    }

}
