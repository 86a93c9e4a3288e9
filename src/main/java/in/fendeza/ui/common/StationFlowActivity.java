/*
 * Lets the user choose a city and then open a map for it, on one screen that switches between a
 * searchable city list, a loader, a retry panel and a map container. On create it reads the intent
 * extras and titles the toolbar. It then starts two independent Retrofit calls: one loads the city
 * list, first from a Gson-cached copy in preferences and then from the network, which refreshes
 * that cache; the other looks up the nearest city from stored coordinates and, if one is found,
 * shows a shortcut card and opens its map at once. A tap on a list city, on the card, or a
 * nearest-city result all lead to displayMapFragment, which swaps in a fresh MapFragment and turns
 * the toolbar into a picker header with a change button back to the list. cityList and isListSetup
 * are shared by the cached and network paths.
 */
package in.fendeza.ui.common;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;

import in.fendeza.R;
import in.fendeza.api.FendezaAuthApi;
import in.fendeza.api.model.Cities;
import in.fendeza.api.model.City;
import in.fendeza.api.model.Country;
import in.fendeza.app.PreferencesManager;
import in.fendeza.ui.map.MapFragment;
import in.fendeza.utils.FirebaseAnalyticsLogger;
import in.fendeza.utils.FontUtils;
import in.fendeza.utils.NetworkUtilsKt;
import in.fendeza.utils.UiUtilsKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class StationFlowActivity extends AppCompatActivity {
    /**
     * Intent extra key for the toolbar title; when it is absent, setToolbar falls back to a string
     * resource.
     */
    public static final String EXTRA_ACTION_TEXT = "extra_action_text";
    /**
     * Intent extra key for the flow type string that is handed to every MapFragment this screen
     * creates.
     */
    public static final String EXTRA_FLOW_TYPE = "extra_flow_type";
    /**
     * Latest map fragment, replaced on each city choice; it stays null until a map has been shown.
     */
    MapFragment firstFragment;
    SearchView inputSearch;
    private List<City> cityList;
    private ExpandableListView lv;
    private View failContainer;
    private View searchView;

    /**
     * Set once a city list has been bound to the list view; together with cityList it decides
     * whether makeFetchCitiesCall reads the cached copy.
     */
    private boolean isListSetup = false;
    private View mapContainer;
    private String actionText = null;
    private String flowType = "add_station_flow_type";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_station);
        FirebaseAnalyticsLogger.logScreenEvent(this, "AddStationScreen");
        // Must run before setToolbar, because setToolbar reads actionText.
        initArgs();
        setToolbar();
        failContainer = findViewById(R.id.fail_container);
        searchView = findViewById(R.id.search_view);
        mapContainer = findViewById(R.id.map_fragment_container);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setRetryClickListener();
        makeFetchCitiesCall();
        makeGetNearestCityCall();

    }

    private void initArgs() {
        actionText = getIntent().getStringExtra(EXTRA_ACTION_TEXT);
        flowType = getIntent().getStringExtra(EXTRA_FLOW_TYPE);
        // getStringExtra returns null when the extra is missing, which would overwrite the field
        // default, so the default is restored here.
        if (flowType == null) {
            flowType = "add_station_flow_type";
        }
    }

    private void setToolbar() {
        if (actionText == null) {
            actionText = getString(R.string.add_station_to_home);
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView titleTextView = toolbar.findViewById(R.id.title);
        titleTextView.setText(actionText);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.color_dark_grey));
        setSupportActionBar(toolbar);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        // On return to the screen, an open map has its station card hidden and is refreshed;
        // before any city is picked there is nothing to refresh.
        if(firstFragment != null){
            firstFragment.hideStationCardView();
            firstFragment.refresh();
        }
        super.onResume();
    }

    /**
     * Restores the list state: map and retry panel hidden, search area shown.
     */
    private void hideFailContainer() {
        mapContainer.setVisibility(View.GONE);
        failContainer.setVisibility(View.GONE);
        searchView.setVisibility(View.VISIBLE);
    }

    public void hideLoader() {
        findViewById(R.id.loader).setVisibility(View.GONE);
    }

    /**
     * hideFailContainer makes search_view visible and the next line hides it again, so the net
     * result is the loader alone, with map and retry panel hidden.
     */
    public void showLoader() {
        hideFailContainer();
        findViewById(R.id.search_view).setVisibility(View.GONE);
        findViewById(R.id.loader).setVisibility(View.VISIBLE);
    }

    private void setRetryClickListener() {
        TextView view = findViewById(R.id.tv_retry_icon);
        // Retry goes back to the loader and repeats both startup calls; makeFetchCitiesCall calls
        // showLoader again itself.
        view.setOnClickListener(v -> {
            hideFailContainer();
            showLoader();
            makeFetchCitiesCall();
            makeGetNearestCityCall();
        });
        view.setTypeface(FontUtils.getIconFontTypeFace());
    }

    private void makeGetNearestCityCall() {
        // Offline, the nearest-city lookup is skipped without showing the retry panel.
        if (!NetworkUtilsKt.isNetworkAvailable(this)) {
            return;
        }
        String latitude = PreferencesManager.getString("latitude", "");
        String longitude = PreferencesManager.getString("longitude", "");
        // Coordinates are stored as strings, and the empty default means no location is known, so
        // no request is sent. A stored value that is not numeric makes parseDouble throw.
        if (!latitude.isEmpty() && !longitude.isEmpty()) {
            FendezaAuthApi.getInstance().getService().getClosestCity(Double.parseDouble(latitude),
                    Double.parseDouble(longitude))
                    .enqueue(new Callback<City>() {
                        @Override
                        public void onResponse(Call<City> call,
                                               Response<City> response) {
                            // A response without a body, or a city with a blank name, leaves the
                            // screen unchanged; failures are ignored as well.
                            City city = response.body();
                            if (city == null) {
                                return;
                            }
                            String name = city.getName();
                            if (name != null && !name.isEmpty()) {
                                showCurrentLocationCard(name, city.getLat(), city.getLon());
                            }
                        }

                        @Override
                        public void onFailure(Call<City> call, Throwable t) {
                        }
                    });
        }
    }

    /**
     * The card's click listener reopens the same map later, for example after the user pressed
     * change to go back to the list.
     */
    private void showCurrentLocationCard(final String name, final String lat, final String lon) {
        View searchLocationContainer = findViewById(R.id.nearby_city_container);
        searchLocationContainer.setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.current_city)).setText(name);
        searchLocationContainer.setOnClickListener(view -> displayMapFragment(name, lat, lon));
        displayMapFragment(name, lat, lon);

    }

    public void makeFetchCitiesCall() {
        showLoader();
        // The cached copy is read only while no non-empty list is set up. For example, on a launch
        // with a cached response the list appears at once and the loader hides, and the network
        // call below still runs and rebinds the list with fresh data.
        if (cityList == null || cityList.isEmpty() || !isListSetup) {
            String cachedStringResponse = PreferencesManager.getString("pref_cities_key", null);
            if(cachedStringResponse != null) {
                // Parses back the Cities object that putObject stores below.
                cityList = new Gson().fromJson(cachedStringResponse, Cities.class).getCities();
                setUpListView(cityList);
                isListSetup = true;
                hideLoader();
            }
        }
        FendezaAuthApi.getInstance().getService().fetchCities().enqueue(new Callback<Cities>() {
            @Override
            public void onResponse(Call<Cities> call, Response<Cities> response) {
                // A null body shows the retry panel even when a cached list is already on screen.
                if (response.body() == null) {
                    hideLoader();
                    showFailContainer();
                    return;
                }
                Cities cities = response.body();
                // The loader is not hidden here directly; showFailContainer hides it.
                if(cities.getCities() == null){
                    showFailContainer();
                    return;
                }
                // Saves the whole response for the next launch before binding it.
                PreferencesManager.putObject("pref_cities_key", cities);
                cityList = cities.getCities();
                setUpListView(cityList);
                isListSetup = true;
            }

            @Override
            public void onFailure(Call<Cities> call, Throwable t) {
                showFailContainer();
            }
        });
    }

    private void showFailContainer() {
        searchView.setVisibility(View.GONE);
        hideLoader();
        failContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the grouped adapter and wires up search; calling it again replaces the adapter and
     * all of its listeners.
     */
    private void setUpListView(final List<City> cityList) {
        findViewById(R.id.search_view).setVisibility(View.VISIBLE);
        // sortData returns null for a null list and starts another fetch in that case.
        final ArrayList<Country> arrayList = sortData(cityList);
        lv = findViewById(R.id.list_view);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        inputSearch = findViewById(R.id.inputSearch);
        inputSearch.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        inputSearch.setIconifiedByDefault(false);

        final CityListAdapter adapter = new CityListAdapter(this, arrayList);
        lv.setAdapter(adapter);
        expandAll(adapter, lv);
        // Tapping a city opens its map; returning false leaves the list's default click handling
        // in place.
        lv.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            City clickedCity = (City) adapter.getChild(groupPosition, childPosition);
            String cityName = clickedCity.getName();
            findViewById(R.id.search_view).setVisibility(View.GONE);
            showLoader();
            displayMapFragment(cityName, clickedCity.getLat(), clickedCity.getLon());
            return false;
        });

        inputSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Groups are expanded again after every filter pass, so matching cities show
                // without opening their country.
                adapter.filterData(query);
                expandAll(adapter, lv);
                return false;
            }
        });

        // Closing the search box clears the filter.
        inputSearch.setOnCloseListener(() -> {
            adapter.filterData("");
            expandAll(adapter, lv);
            return false;
        });

        // The loader stays up until the list has been laid out once; the listener removes itself
        // so later layouts do not hide the loader again.
        lv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                hideLoader();
                lv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Groups cities by country name into Country objects sorted case-insensitively by name; the
     * order of cities inside a country follows HashSet iteration and is not sorted. Example:
     * A(IN), B(DE), C(IN) gives [DE:[B], IN:[A, C in set order]].
     */
    private ArrayList<Country> sortData(final List<City> cityList) {
        Timber.d("Sorting cities data");
        //FIRST PUT ALL THE ITEMS INTO A HASHMAP
        Map<String, Set<City>> hashMap = new HashMap<>();
        if (cityList == null) {
            makeFetchCitiesCall();
            return null;
        }
        for (City result : cityList) {
            // One HashSet per country, so duplicates collapse only as far as City's equals and
            // hashCode treat them as equal.
            Set<City> countryCities = hashMap.get(result.getCountry());

            if (countryCities == null) {
                countryCities = new HashSet<>();
            }
            countryCities.add(result);
            hashMap.put(result.getCountry(), countryCities);
        }

        ArrayList<Country> arrayList = new ArrayList<>();

        for (Map.Entry<String, Set<City>> currentEntry : hashMap.entrySet()) {

            Country currentEntryCountry = new Country(
                    currentEntry.getKey(),
                    new ArrayList<>(currentEntry.getValue()) //here it creates a list
            );//and then we create country object
            arrayList.add(currentEntryCountry);//adding to the arraylist
        }
        Timber.d("Country Array list built");
        //NOW SORT THE COUNTRIES BY NAME
        Collections.sort(arrayList, (lhs, rhs) ->
                lhs.getName().compareToIgnoreCase(rhs.getName())
        );
        Timber.d("Sorted cities data");
        return arrayList;
    }

    /**
     * Every call creates a new MapFragment and replaces the previous one. commitAllowingStateLoss
     * lets this run from a network callback even after the activity state has been saved.
     */
    private void displayMapFragment(String cityName, final String lat, final String lon) {
        findViewById(R.id.map_fragment_container).setVisibility(View.VISIBLE);
        hideLoader();
        UiUtilsKt.hideKeyboard(this, getCurrentFocus());
        firstFragment = new MapFragment();
        firstFragment.setInitLat(Double.parseDouble(lat));
        firstFragment.setInitLon(Double.parseDouble(lon));
        firstFragment.setFlowType(flowType);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.map_fragment_container, firstFragment)
                .commitAllowingStateLoss();


        // The toolbar switches from the action title to the picker title and shows the chosen
        // city.
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView title = toolbar.findViewById(R.id.title);
        title.setText(getResources().getString(R.string.pick_a_station));
        //set current city
        TextView currentCity = toolbar.findViewById(R.id.tv_city);
        currentCity.setText(cityName);
        currentCity.setVisibility(View.VISIBLE);
        //set change button
        toolbar.findViewById(R.id.change).setVisibility(View.VISIBLE);
        // Change goes back to the list and fetches again; the map fragment stays attached but its
        // container is hidden.
        toolbar.findViewById(R.id.change).setOnClickListener(view -> {
            findViewById(R.id.search_view).setVisibility(View.VISIBLE);
            findViewById(R.id.map_fragment_container).setVisibility(View.GONE);
            makeFetchCitiesCall();
        });

        setSupportActionBar(toolbar);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow acts like Back, and the item is still passed to super afterwards.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Expands every group the adapter currently reports, so the whole list stays open.
     */
    private void expandAll(final CityListAdapter adapter, ExpandableListView lv) {
        int count = adapter.getGroupCount();
        for (int i = 0; i < count; i++) {
            lv.expandGroup(i);
        }
    }
}
