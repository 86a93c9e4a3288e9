/*
 * A city as the city-list reply carries it, with coordinates as text. It can be built from the
 * database entity of the same name and turned back into one with toEntity, which drops cities it
 * cannot convert.
 */
package in.fendeza.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * A city of the city list. Latitude and longitude travel as text.
 */
public class City {

    @SerializedName("name")
    private String name;

    @SerializedName("lat")
    private String lat;

    @SerializedName("lon")
    private String lon;

    @SerializedName("country")
    private String country;

    /**
     * String.valueOf turns the entity's numbers into text, so 28.61 becomes "28.61".
     */
    public City(in.fendeza.data.database.entity.City city) {
        this.name = city.getName();
        this.lat = String.valueOf(city.getLat());
        this.lon = String.valueOf(city.getLon());
        this.country = city.getCountry();
    }

    public String getName() {
        return name;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getCountry() {
        return country;
    }

    /**
     * Null when a field is missing or the coordinates are not numbers.
     */
    public in.fendeza.data.database.entity.City toEntity() {
        // Name and both coordinates are required; a missing country becomes an empty string
        // instead.
        if (name == null || lat == null || lon == null) {
            return null;
        }
        try {
            return new in.fendeza.data.database.entity.City(name, Double.parseDouble(lat),
                    Double.parseDouble(lon), country == null ? "" : country);
        } catch (NumberFormatException e) {
            // Text such as "28.6N" cannot be parsed, so the whole city is dropped rather than half
            // built.
            return null;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof City)) return false;
        City city = (City) o;
        // Compares the coordinates as text, so "28.6" and "28.60" count as different cities.
        return Objects.equals(name, city.name) && Objects.equals(lat, city.lat)
                && Objects.equals(lon, city.lon) && Objects.equals(country, city.country);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, lat, lon, country);
    }
}
