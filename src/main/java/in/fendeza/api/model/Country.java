package in.fendeza.api.model;

import java.util.ArrayList;

/**
 * A country and its cities, a group of the city list.
 */
public class Country {

    private final String name;
    private final ArrayList<City> cities;

    public Country(String name, ArrayList<City> cities) {
        this.name = name;
        this.cities = cities;
    }

    public String getName() {
        return name;
    }

    public ArrayList<City> getCities() {
        return cities;
    }
}
