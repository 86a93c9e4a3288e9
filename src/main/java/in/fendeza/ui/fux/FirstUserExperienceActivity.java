/*
 * Runs the first-launch screen that locates the user and shows the nearest air-quality station, or
 * lets the user pick a city. The user taps the locate button and accepts a custom popup. The
 * system location permission then leads either to the fused location provider or, on denial, to a
 * city list fetched from the API and grouped by country. A location or a chosen city goes to the
 * nearest-station request, whose answer places a marker with an AQI info window on the map and
 * shows the monitor yes/no buttons. The waitingForLocation and locationSetupComplete flags
 * coordinate the permission callback, the location callbacks and a ten-second timeout that falls
 * back to the city list.
 */
package in.fendeza.ui.fux;

import android.Manifest;
import android.app.Dialog;
import android.app.SearchManager;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.firebase.auth.FirebaseAuth;

import in.fendeza.R;
import in.fendeza.api.FendezaAuthApi;
import in.fendeza.api.model.Cities;
import in.fendeza.api.model.City;
import in.fendeza.api.model.Country;
import in.fendeza.api.model.projects.StationEntity;
import in.fendeza.app.PreferencesManager;
import in.fendeza.ui.common.CityListAdapter;
import in.fendeza.ui.dashboard.DashboardActivity;
import in.fendeza.ui.map.FetchDynamicKeyUtil;
import in.fendeza.ui.monitorflow.AddMonitorActivity;
import in.fendeza.ui.tracksymptom.TrackSymptomLoginActivity;
import in.fendeza.utils.DialogUtilsKt;
import in.fendeza.utils.FirebaseAnalyticsLogger;
import in.fendeza.utils.FontUtils;
import in.fendeza.utils.LocationUtilsKt;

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

/**
 * Serves as the map's ready callback and as a location listener. Both routes end in
 * handleNewLocation, so map setup and location delivery can arrive in either order.
 */
public class FirstUserExperienceActivity extends AppCompatActivity implements OnMapReadyCallback, LocationListener {

    /**
     * Request code for the location permission request; onActivityResult also checks it, and it is
     * public so other code can refer to it.
     */
    public static final int RC_LOCATION_PERMISSION = 999;
    private static final int RC_NOTIFICATION_PERMISSION = 9889;
    /**
     * Ten seconds (10 * 1000 ms) to wait for a first fix before showLoader gives way to the city
     * list.
     */
    private static final long LOCATION_WAIT_TIME = 10 * 1000L;
    /**
     * Camera zoom used when centring the map on the nearest station's marker.
     */
    private static final float ZOOM_FACTOR = 14;
    /**
     * Request code handed to the Play Services error dialog built in ErrorDialogFragment.
     */
    private static final int REQUEST_RESOLVE_ERROR = 1001;
    private static final String DIALOG_ERROR = "dialog_error";
    /**
     * Set back to false when a location resolution returns RESULT_OK and when the error dialog is
     * dismissed.
     */
    private boolean resolvingError = false;
    private Button tapButton;
    private RotatingArc rotatingArc;
    private FrameLayout rootLayout;
    private View failContainer;
    private View nuxContainer, loaderContainer, listLoader;
    private View listContainer;
    private View buttonContainer;
    private StationEntity nearbyStationData;
    private GoogleMap googleMap;
    private TextView aqiNumber, aqiText;
    private ImageView clusterOne, clusterTwo, clusterThree;
    private Animation blinkAnimation, blinkAnimationSlow, blinkAnimationFast;
    private Location recentLocation;
    private List<City> cityList;
    /**
     * Extra attempts allowed when the cities response has no body: 2 here means up to three
     * fetches in total before the fail view shows.
     */
    private int fetchCitiesRetriesLeft = 2;
    private FusedLocationProviderClient fusedLocationProviderClient;
    private LocationRequest locationRequest;

    /**
     * True while the screen actively wants a fix, from the locate tap or a granted permission. A
     * location arriving in this state starts the station lookup; otherwise it is only cached in
     * recentLocation. The timeout runnables check it so they do nothing once a fix has arrived.
     */
    private boolean waitingForLocation = false;
    /**
     * Set once onLocationFound has run. It makes later permission results return early, and it
     * lets the retry icon restart the locate flow.
     */
    private boolean locationSetupComplete = false;
    private boolean waitingForGMap = true;

    /**
     * Receives the periodic updates requested with locationRequest; onPause removes it so updates
     * stop while the screen is not visible.
     */
    private LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            // Results without a last location are dropped instead of being passed to
            // handleNewLocation, which dereferences the location.
            if (locationResult != null && locationResult.getLastLocation() != null)
                handleNewLocation(locationResult.getLastLocation());
        }
    };


    /**
     * The order matters: views are looked up before init wires listeners to them, and the
     * animations are loaded before any showLoader call can run. The fused client and request are
     * built here so that onResume, which always follows onCreate, finds them ready in
     * initLocationPermission.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FirebaseAnalyticsLogger.getInstance(this).logScreenEvent("FirstUserExperienceScreen");

        // Check if Google Play Services are available
        int status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
        // The availability status is only logged; nothing on this screen branches on it.
        Timber.d("Is Google Play Services available : %s", status);

        setContentView(R.layout.activity_first_user_experience);
        findViewsById();
        init();
        final SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
        setFailClickListener();

        blinkAnimation = AnimationUtils.loadAnimation(this,
                R.anim.blinking_animation);
        blinkAnimationSlow = AnimationUtils.loadAnimation(this,
                R.anim.blinking_animation_slow);

        blinkAnimationFast = AnimationUtils.loadAnimation(this,
                R.anim.blinking_animation_fast);

        // Alpha 0 makes root_layout's foreground fully transparent. Later steps raise it to 120 to
        // dim the screen behind the permission popup. This relies on the layout giving root_layout
        // a foreground drawable, or getForeground returns nothing to set.
        rootLayout.getForeground().setAlpha(0);

        checkNotificationPermission();

        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);

        // High-accuracy updates about every 1500 ms, accepted as often as every 200 ms, so a first
        // fix after the permission grant arrives quickly.
        locationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(1500)
                .setFastestInterval(200);

    }

    /**
     * Asks for POST_NOTIFICATIONS through the app's own explanation popup first; the system prompt
     * appears only if the user accepts that popup.
     */
    private void checkNotificationPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // No notification permission for users with API < 33
            return;
        }
        int permissionStatus = ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS);
        if (permissionStatus != PackageManager.PERMISSION_GRANTED) {
            // The lambda returns null because the popup helper takes a function returning a value;
            // only the allowed flag matters.
            DialogUtilsKt.showCustomPermissionPopup(this, getString(R.string.notification_permission_title),
                    getString(R.string.notification_permission_desc), allowed -> {
                        if (allowed) {
                            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, RC_NOTIFICATION_PERMISSION);
                        }
                        return null;
                    });
        }
    }

    /**
     * Called from onResume. With location already granted it fetches the last known fix, falling
     * back to live updates. Without permission it re-prompts only when the user has already tapped
     * the locate button, so a plain resume never shows a popup unasked.
     */
    private void initLocationPermission() {
        int permissionStatus = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        int coarsePermissionStatus = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);

        // Both permissions must be missing to prompt; either fine or coarse access is enough to go
        // on locating.
        if (permissionStatus != PackageManager.PERMISSION_GRANTED && coarsePermissionStatus != PackageManager.PERMISSION_GRANTED) {
            if (!waitingForLocation) {
                return;
            }
            DialogUtilsKt.showCustomPermissionPopup(this, getString(R.string.location_permission_title),
                    getString(R.string.location_permission_desc), allowed -> {
                        if (allowed) {
                            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION}, RC_LOCATION_PERMISSION);
                        } else {
                            Timber.d("Permission denied to access location");
                            FirebaseAnalyticsLogger.getInstance(this).logActionEvent("DenyLocationPermissionAction");
                            // Declining the app's popup goes straight to the city list and clears
                            // the dimmed foreground.
                            makeFetchCitiesCall();
                            rootLayout.getForeground().setAlpha(0);
                        }
                        return null;
                    });
        } else {
            // The Tasks API completes asynchronously, so the result is handled on completion
            // rather than right after this call.
            fusedLocationProviderClient.getLastLocation().addOnCompleteListener(task -> {
                try {
                    // getResult throws RuntimeExecutionException when the task failed, which the
                    // catch below swallows. A null cached location falls through to live updates,
                    // whose callback later reaches handleNewLocation.
                    if (task != null && task.getResult() != null && !task.isCanceled()) {
                        handleNewLocation(task.getResult());
                    } else {
                        fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, null);
                    }
                } catch (RuntimeExecutionException ignored) {
                }
            });
        }
    }

    /**
     * Handles a location resolution returning RESULT_OK under the location request code by
     * starting live updates. Any other result is passed to the superclass only.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A null data intent is replaced with an empty one before being handed to the superclass.
        super.onActivityResult(requestCode, resultCode, intent != null ? intent : new Intent());
        if (resultCode == RESULT_OK && requestCode == RC_LOCATION_PERMISSION) {
            FirebaseAnalyticsLogger.getInstance(this).logActionEvent("GiveLocationPermissionAction");
            resolvingError = false;
            if (fusedLocationProviderClient != null) {
                fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, null);
            }
        }
    }


    /**
     * Stopping updates here pairs with initLocationPermission in onResume, which requests them
     * again, so the provider is not kept running in the background.
     */
    @Override
    protected void onPause() {
        if (fusedLocationProviderClient != null) {
            Timber.d("Google location api disconnected");
            fusedLocationProviderClient.removeLocationUpdates(locationCallback);
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initLocationPermission();
    }

    /**
     * Any answer to a permission dialog first removes the dim. Notification results and any result
     * after setup is complete stop there. A location grant tries the cached fix and a ten-second
     * wait; a denial shows the city list.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        rootLayout.getForeground().setAlpha(0);

        // Once onLocationFound has run, a repeated location answer must not start a second wait or
        // a second city fetch.
        if (locationSetupComplete || requestCode == RC_NOTIFICATION_PERMISSION) {
            return;
        }

        // A grant of either entry, ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION in the requested
        // array, leads to locating; otherwise the city list is shown.
        if (grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED
                || (grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED))) {
            FirebaseAnalyticsLogger.getInstance(this).logActionEvent("GiveLocationPermissionAction");
            boolean fineLocationAccessNotFound = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED;
            boolean coarseLocationAccessNotFound = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED;
            try {
                Timber.d("Permission granted, looking for location");

                if (fusedLocationProviderClient != null) {
                    if (!fineLocationAccessNotFound || !coarseLocationAccessNotFound) {
                        // Runs asynchronously. A usable last fix is stored in recentLocation when
                        // there was none or it is judged better by isBetterLocation; a worse one
                        // leads to live updates instead.
                        fusedLocationProviderClient.getLastLocation().addOnCompleteListener(task -> {
                            if (task != null && task.isSuccessful() && task.getResult() != null) {
                                Location newLocation = task.getResult();
                                Location oldLocation = recentLocation;
                                if (oldLocation == null && newLocation != null) {
                                    recentLocation = newLocation;
                                } else if (newLocation != null && LocationUtilsKt.isBetterLocation(newLocation, oldLocation)) {
                                    recentLocation = newLocation;
                                } else {
                                    fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, null);
                                }
                            } else {
                                // No cached fix at all: dim the map with the sonar loader and give
                                // the provider ten seconds before falling back to the city list.
                                waitingForLocation = true;
                                showLoader();
                                Handler mWaitHandler = new Handler();
                                mWaitHandler.postDelayed(() -> {
                                    if (waitingForLocation) {
                                        hideLoader();
                                        waitingForLocation = false;
                                        makeFetchCitiesCall();
                                    }
                                }, LOCATION_WAIT_TIME);
                            }
                        }).addOnCanceledListener(this::makeFetchCitiesCall);
                    }
                }
                // This check runs right after the listener is registered, before it has completed,
                // so it sees only a location cached earlier, for example by handleNewLocation
                // while the screen was not waiting.
                if (recentLocation != null) {
                    handleNewLocation(recentLocation);
                } else {
                    // With no fix yet, waitingForLocation makes the next delivered location go to
                    // onLocationFound. That call clears the flag, so this timeout then does
                    // nothing; if no fix comes in 10000 ms the loader is hidden and cities are
                    // fetched.
                    waitingForLocation = true;
                    showLoader();
                    Handler mWaitHandler = new Handler();
                    mWaitHandler.postDelayed(() -> {
                        if (waitingForLocation) {
                            hideLoader();
                            waitingForLocation = false;
                            makeFetchCitiesCall();
                        }
                    }, LOCATION_WAIT_TIME);
                }
            } catch (Exception e) {
                // Any unexpected failure while setting up the location lookup still leaves the
                // user with the city list.
                Timber.d("release : Unexpected crash : " + e.getMessage());
                makeFetchCitiesCall();
            }
        } else {
            Timber.d("Permission denied to access location");
            FirebaseAnalyticsLogger.getInstance(this).logActionEvent("DenyLocationPermissionAction");
            makeFetchCitiesCall();
        }
    }

    /**
     * Caches the containers whose visibility the flow switches between: intro, sonar loader,
     * yes/no buttons, city list, list spinner and fail view.
     */
    private void findViewsById() {
        rootLayout = findViewById(R.id.root_layout);
        nuxContainer = findViewById(R.id.nux_container);
        loaderContainer = findViewById(R.id.sonar_container);
        buttonContainer = findViewById(R.id.buttons_container);
        listContainer = findViewById(R.id.city_list_container);
        listLoader = findViewById(R.id.list_loader);
        failContainer = findViewById(R.id.fail_container);

        clusterOne = findViewById(R.id.circles1);
        clusterTwo = findViewById(R.id.circles2);
        clusterThree = findViewById(R.id.circles3);

        AppCompatImageView tooltipIcon = findViewById(R.id.tooltip_icon);
        tooltipIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.location_hollow));
    }

    /**
     * Wires the locate button, the intro texts and the two monitor buttons. The locate button's
     * click handler is also replayed by the retry icon through callOnClick.
     */
    private void init() {
        Button buttonYes = (findViewById(R.id.button_yes));
        Button buttonNo = (findViewById(R.id.button_no));

        tapButton = findViewById(R.id.btn_configure_device_yes);

        // Each tap restarts the flow: it clears locationSetupComplete so permission results are
        // handled again and sets waitingForLocation so the next fix triggers the station lookup.
        tapButton.setOnClickListener(view -> {
            waitingForLocation = true;
            locationSetupComplete = false;
            // 120 of 255 dims the screen behind the popup; the permission result or the decline
            // branch sets it back to 0.
            rootLayout.getForeground().setAlpha(120);

            DialogUtilsKt.showCustomPermissionPopup(this, getString(R.string.location_permission_title),
                    getString(R.string.location_permission_desc), allowed -> {
                        if (allowed) {
                            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION}, RC_LOCATION_PERMISSION);
                        } else {
                            Timber.d("Permission denied to access location");
                            FirebaseAnalyticsLogger.getInstance(this).logActionEvent("DenyLocationPermissionAction");
                            rootLayout.getForeground().setAlpha(0);                           // remove grey background
                            makeFetchCitiesCall();
                        }
                        return null;
                    });
        });

        rotatingArc = (RotatingArc) findViewById(R.id.rotater);

        TextView welcome = (findViewById(R.id.tv_do_you_have_device));
        // Html.fromHtml renders the font tag, so the app name appears in colour after the
        // localized welcome text.
        welcome.setText(Html.fromHtml(getResources().getString(R.string.welcome) + " <font color=\"#25cc68\">Fendeza</font>"));
        TextView permissionText = (findViewById(R.id.permission_text));
        // Builds "pls <b>loc_perm</b> loc_perm_complete" from three string resources so only the
        // middle phrase is bold.
        String strText = getResources().getString(R.string.pls) + " " + "<b>" + getResources().getString(R.string.loc_perm) + "</b> " + getResources().getString(R.string.loc_perm_complete);
        permissionText.setText(Html.fromHtml(strText));

        buttonYes.setOnClickListener(view -> {
            FirebaseAnalyticsLogger.getInstance(this).logActionEvent("HaveFendezaMonitorAction");
            Intent destination;
            // Users without a Firebase session go to login with the add-monitor flow type, so that
            // screen knows to continue into monitor setup; signed-in users go directly to
            // AddMonitorActivity.
            if (FirebaseAuth.getInstance().getCurrentUser() == null) {
                destination = new Intent(this, TrackSymptomLoginActivity.class);
                destination.putExtra(TrackSymptomLoginActivity.Companion.getLOGIN_FLOW_TYPE(),
                        TrackSymptomLoginActivity.Companion.getFLOW_ADD_MONITOR_LOGIN());
            } else {
                destination = new Intent(this, AddMonitorActivity.class);
            }
            // Places the dashboard beneath the destination, so Back from login or monitor setup
            // lands on the dashboard rather than on this screen.
            TaskStackBuilder.create(this)
                    .addParentStack(DashboardActivity.class)
                    .addNextIntent(new Intent(this, DashboardActivity.class))
                    .addNextIntent(destination)
                    .startActivities();
        });

        // Choosing no monitor opens the dashboard and finishes this screen, so Back does not
        // return to onboarding.
        buttonNo.setOnClickListener(view -> {
            FirebaseAnalyticsLogger.getInstance(this).logActionEvent("DoNotHaveFendezaMontiorAction");
            Intent intent = new Intent(this, DashboardActivity.class);
            startActivity(intent);
            finish();
        });
    }

    /**
     * Runs only while waitingForLocation is set. It clears the flag, which turns the pending
     * timeout into a no-op, marks setup complete, requests the nearest station and hides the
     * intro.
     */
    private void onLocationFound(Location location) {
        if (location == null) {
            return;
        }
        waitingForLocation = false;
        locationSetupComplete = true;

        makeNearestStationCall(location);
        nuxContainer.setVisibility(View.GONE);
        // performLocationUpdate saves the coordinates only when the fix beats recentLocation, but
        // the two lines after it save them regardless, so this location ends up stored either way.
        performLocationUpdate(location);

        PreferencesManager.putString("latitude", String.valueOf(location.getLatitude()));
        PreferencesManager.putString("longitude", String.valueOf(location.getLongitude()));
    }

    /**
     * Saves the coordinates as strings only when there is no earlier recentLocation or
     * isBetterLocation prefers the new fix; it never updates recentLocation itself.
     */
    private void performLocationUpdate(Location location) {
        if (location == null) {
            return;
        }
        if (recentLocation != null && !LocationUtilsKt.isBetterLocation(location, recentLocation)) {
            return;
        }
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        PreferencesManager.putString("latitude", Double.toString(latitude));
        PreferencesManager.putString("longitude", Double.toString(longitude));
    }

    /**
     * The map may be ready before or after the station data arrives. setMarkerOnMap returns
     * without a marker while googleMap is still null.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        if (googleMap == null) {
            Timber.d("Google Map is null!!");
            return;
        }
        // getInfoWindow always returns a view, so the Maps library never falls back to
        // getInfoContents. The view is built each time the window opens, so it shows whatever
        // nearbyStationData holds at that moment.
        googleMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {
                View view = getLayoutInflater().inflate(R.layout.map_info_layout, null);

                aqiNumber = view.findViewById(R.id.aqi);
                aqiText = view.findViewById(R.id.aqi_text);

                // Without recent AQI text the window keeps the layout's default texts; with it,
                // the number and the upper-cased label are both drawn in the station's combined
                // AQI colour.
                if (nearbyStationData != null && nearbyStationData.getRecentData() != null && nearbyStationData.getRecentData().getAqi_text() != null) {
                    String caps = nearbyStationData.getRecentData().getAqi_text().toUpperCase();
                    aqiNumber.setText(Html.fromHtml(String.valueOf("<font color=\"" + nearbyStationData.getRecentData().getCombined_aqi_color() + "\">" + nearbyStationData.getRecentData().getValueOf("aqi") + "</font>")));
                    aqiText.setText(Html.fromHtml("<font color=\"" + nearbyStationData.getRecentData().getCombined_aqi_color()
                            + "\">" + caps + "</font>"));
                }

                return view;
            }

            @Override
            public View getInfoContents(Marker marker) {
                return null;
            }
        });

    }

    /**
     * Shows the sonar loader and queries the closest station for the coordinates, using the saved
     * aqi_format or "IND" when none is saved. This serves both a real fix and a city picked from
     * the list.
     */
    private void makeNearestStationCall(Location location) {
        showLoader();
        FendezaAuthApi.getInstance().getService()
                .getClosestStationData(location.getLatitude(),
                        location.getLongitude(),
                        PreferencesManager.getString("aqi_format", "IND"))
                .enqueue(new Callback<StationEntity>() {
                    @Override
                    public void onResponse(Call<StationEntity> call, Response<StationEntity> response) {
                        hideLoader();
                        // Every response, even one with no body, first makes sure the map key is
                        // fetched if FetchDynamicKeyUtil reports it as unset.
                        if (!FetchDynamicKeyUtil.INSTANCE.isMapKeySet(FirstUserExperienceActivity.this)) {
                            FetchDynamicKeyUtil.INSTANCE.fetchEncryKeyAndMapKey(FirstUserExperienceActivity.this);
                        }
                        // Retrofit gives a null body for non-success responses, so those also end
                        // in the fail view. The entity is stored before setMarkerOnMap because the
                        // info window reads the field.
                        nearbyStationData = response.body();
                        try {
                            if (nearbyStationData != null) {
                                setMarkerOnMap(nearbyStationData);
                                PreferencesManager.saveNearbyStationEntity(nearbyStationData);
                            } else {
                                failContainer.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            // Any exception while placing the marker, such as missing station
                            // info, shows the fail view instead of crashing.
                            failContainer.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<StationEntity> call, Throwable t) {
                        // Network failures hide the loader and show the retry view;
                        // setFailClickListener decides what retry does.
                        hideLoader();
                        failContainer.setVisibility(View.VISIBLE);
                    }
                });

    }

    /**
     * Fallback path: clears waitingForLocation so pending timeouts do nothing, swaps to the list
     * container with its spinner, then fetches cities. Bodyless responses retry while
     * fetchCitiesRetriesLeft lasts. Trace: null, null, null gives retries 2 then 1 then 0, so the
     * third null shows the fail view.
     */
    private void makeFetchCitiesCall() {
        waitingForLocation = false;
        showCityList();
        showCityListLoader();
        FendezaAuthApi.getInstance()
                .getService()
                .fetchCities()
                .enqueue(new Callback<Cities>() {
                    @Override
                    public void onResponse(Call<Cities> call, Response<Cities> response) {
                        hideCityListLoader();
                        Cities cities = response.body();
                        // A successful list is rendered and cached under pref_cities_key.
                        if (cities != null) {
                            cityList = cities.getCities();
                            setUpListView(cityList);
                            PreferencesManager.putObject("pref_cities_key", cities);
                        } else {
                            if (fetchCitiesRetriesLeft > 0) {
                                makeFetchCitiesCall();
                                showCityListLoader();
                                fetchCitiesRetriesLeft--;
                            } else {
                                failContainer.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Cities> call, Throwable t) {
                        hideCityListLoader();
                        failContainer.setVisibility(View.VISIBLE);

                    }
                });
    }

    /**
     * Switches to the list layout and stops both loaders; callers that fetch data show the list
     * spinner again afterwards.
     */
    private void showCityList() {
        nuxContainer.setVisibility(View.GONE);
        buttonContainer.setVisibility(View.GONE);
        listContainer.setVisibility(View.VISIBLE);
        hideLoader();
        hideCityListLoader();
    }

    private void showCityListLoader() {
        listLoader.setVisibility(View.VISIBLE);
    }

    private void hideCityListLoader() {
        listLoader.setVisibility(View.GONE);
    }

    /**
     * Groups cities by their exact country string and sorts the groups case-insensitively by name.
     * Keys are case-sensitive: "India", "india" and "Nepal" give three groups ordered india,
     * India, Nepal or India, india, Nepal. Cities keep HashSet order inside a group, and
     * duplicates collapse only as City's equals and hashCode decide.
     */
    private ArrayList<Country> sortData(List<City> cityList) {
        HashMap<String, Set<City>> citiesMap = new HashMap<>();

        // A null list triggers a new fetch and returns an empty list, leaving the adapter with no
        // groups.
        if (cityList == null) {
            makeFetchCitiesCall();
            return new ArrayList<>();
        }

        for (City city : cityList) {
            Set<City> citySet = citiesMap.get(city.getCountry());
            if (citySet == null) {
                citySet = new HashSet<>();
            }
            citySet.add(city);
            citiesMap.put(city.getCountry(), citySet);
        }

        ArrayList<Country> countryList = new ArrayList<>();
        for (Map.Entry<String, Set<City>> entry : citiesMap.entrySet()) {
            Country country = new Country(entry.getKey(), new ArrayList<City>(entry.getValue()));
            countryList.add(country);
        }

        Collections.sort(countryList, (countryOne, countryTwo) -> countryOne.getName().compareToIgnoreCase(countryTwo.getName()));
        return countryList;
    }

    /**
     * Builds the searchable, fully expanded country and city list. Choosing a city stores its name
     * and coordinates and runs the same nearest-station request as a real location fix.
     */
    private void setUpListView(final List<City> cityList) {
        nuxContainer.setVisibility(View.GONE);
        buttonContainer.setVisibility(View.GONE);
        listContainer.setVisibility(View.VISIBLE);
        final ArrayList<Country> countryList = sortData(cityList);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        ExpandableListView listView = (ExpandableListView) findViewById(R.id.list_view);
        final SearchView searchView = (SearchView) findViewById(R.id.inputSearch);
        // The search view uses this activity's searchable configuration; typing is handled by the
        // listener below rather than by a search intent.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setIconifiedByDefault(false);
        final CityListAdapter adapter = new CityListAdapter(this, countryList);
        listView.setAdapter(adapter);
        // Groups are expanded up front, and again after each filter, so matching cities stay
        // visible without tapping the country headers.
        expandAll(adapter, listView);
        // Listview on child click listener
        listView.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            City selectedCity = (City) adapter.getChild(groupPosition, childPosition);
            PreferencesManager.putString("selected_city", selectedCity.getName());
            PreferencesManager.putString("selected_city_lat", selectedCity.getLat());
            PreferencesManager.putString("selected_city_lon", selectedCity.getLon());
            listContainer.setVisibility(View.GONE);
            // The city's latitude and longitude strings are parsed with Double.parseDouble, which
            // throws on a null or non-numeric value. The Location provider name is only a label.
            Location location = new Location("Dummy");
            location.setLatitude(Double.parseDouble(selectedCity.getLat()));
            location.setLongitude(Double.parseDouble(selectedCity.getLon()));
            makeNearestStationCall(location);
            // Returning false leaves the click unconsumed by this listener.
            return false;
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filtering changes the group count, so expandAll runs after it to open the new
                // set of groups.
                adapter.filterData(newText);
                expandAll(adapter, listView);
                return false;
            }
        });

        // Closing the search clears the filter and re-expands all groups.
        searchView.setOnCloseListener(() -> {
            adapter.filterData("");
            expandAll(adapter, listView);
            return false;
        });

    }

    /**
     * Expands groups 0 to count minus 1; an empty adapter expands nothing.
     */
    private void expandAll(CityListAdapter adapter, ExpandableListView listView) {
        int count = adapter.getGroupCount();
        for (int i = 0; i < count; i++) {
            listView.expandGroup(i);
        }
    }

    /**
     * Switches to the yes/no buttons and fills the station texts before checking coordinates. A
     * station without latitude or longitude, or a map that is not ready yet, still shows the texts
     * but no marker.
     */
    private void setMarkerOnMap(StationEntity nearbyStationData) {
        nuxContainer.setVisibility(View.GONE);
        buttonContainer.setVisibility(View.VISIBLE);
        listContainer.setVisibility(View.GONE);
        TextView stationTip = findViewById(R.id.station_tip);
        // getInfo is dereferenced here without a check; a null info throws, which
        // makeNearestStationCall catches and shows the fail view.
        if (nearbyStationData.getInfo().getCity() != null) {
            stationTip.setText(getResources().getString(R.string.seems_like_nearby) + " " + nearbyStationData.getInfo().getCity() + getResources().getString(R.string.seems_like_nearby_end));
        }
        TextView distanceText = findViewById(R.id.distance_text);
        distanceText.setText(getResources().getString(R.string.distance_nearby, nearbyStationData.getInfo().getDistance()));
        double lat;
        double lng;
        if (nearbyStationData.getInfo().getLat() == null || nearbyStationData.getInfo().getLng() == null) {
            return;
        }
        lat = nearbyStationData.getInfo().getLat();
        lng = nearbyStationData.getInfo().getLng();
        LatLng latLng = new LatLng(lat, lng);

        Bitmap markerBitmap = getBitmap(R.drawable.circle_green_big);
        if (googleMap == null) {
            return;
        }
        // showInfoWindow opens the AQI window at once, built by the adapter set in onMapReady.
        googleMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromBitmap(markerBitmap))).showInfoWindow();
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, ZOOM_FACTOR);
        googleMap.moveCamera(cameraUpdate);
    }

    /**
     * The retry icon picks a path from state. A known location repeats the station request. If the
     * user is in or past the locate flow, the locate tap is replayed, including its permission
     * popup. Otherwise the city list is fetched again.
     */
    private void setFailClickListener() {
        TextView failIcon = findViewById(R.id.tv_retry_icon_map);
        // The retry glyph comes from an icon font, so the typeface must be set for the icon to
        // render.
        failIcon.setTypeface(FontUtils.getIconFontTypeFace());
        failIcon.setOnClickListener(view -> {
            if (recentLocation != null) {
                failContainer.setVisibility(View.GONE);
                hideCityList();
                makeNearestStationCall(recentLocation);
            } else {
                if (waitingForLocation || locationSetupComplete) {
                    failContainer.setVisibility(View.GONE);
                    showLoader();
                    tapButton.callOnClick();
                } else {
                    failContainer.setVisibility(View.GONE);
                    makeFetchCitiesCall();
                }
            }
        });
    }

    /**
     * Hides every content container and both loaders so only the map and the sonar loader started
     * by the station request remain.
     */
    private void hideCityList() {
        nuxContainer.setVisibility(View.GONE);
        buttonContainer.setVisibility(View.GONE);
        listContainer.setVisibility(View.GONE);
        hideLoader();
        hideCityListLoader();
    }

    /**
     * Starts the rotating arc and the three circle clusters at slow, normal and fast blink rates;
     * hideLoader clears all three animations.
     */
    private void showLoader() {
        loaderContainer.setVisibility(View.VISIBLE);
        rotatingArc.startLoader();
        clusterTwo.startAnimation(blinkAnimation);
        clusterOne.startAnimation(blinkAnimationSlow);
        clusterThree.startAnimation(blinkAnimationFast);
    }

    private void hideLoader() {
        loaderContainer.setVisibility(View.GONE);
        rotatingArc.endLoader();
        clusterOne.clearAnimation();
        clusterTwo.clearAnimation();
        clusterThree.clearAnimation();
    }

    /**
     * Renders a drawable at its intrinsic size into an ARGB_8888 bitmap for use as a marker icon.
     * createBitmap throws if the drawable's intrinsic width or height is not positive.
     */
    private Bitmap getBitmap(int res) {
        Drawable drawable = ContextCompat.getDrawable(this, res);
        Canvas canvas = new Canvas();
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Common entry for every location source. The fix is saved if better, then either starts the
     * station lookup when the screen is waiting or is only cached for the permission handler and
     * the retry icon.
     */
    private void handleNewLocation(Location location) {
        Timber.d("Location found : " + location.toString());
        performLocationUpdate(location);
        if (waitingForLocation) {
            onLocationFound(location);
        } else {
            recentLocation = location;
        }
    }

    /* Creates a dialog for an error message */
    private void showErrorDialog(int errorCode) {
        // Create a fragment for the error dialog
        ErrorDialogFragment dialogFragment = new ErrorDialogFragment();
        // Pass the error that should be displayed
        Bundle args = new Bundle();
        // The error code travels in the arguments, so the fragment can rebuild its dialog after
        // recreation.
        args.putInt(DIALOG_ERROR, errorCode);
        dialogFragment.setArguments(args);
        dialogFragment.show(getSupportFragmentManager(), "errordialog");
    }

    /* Called from ErrorDialogFragment when the dialog is dismissed. */
    public void onDialogDismissed() {
        // Lets a new error resolution start once the dialog is gone.
        resolvingError = false;
    }

    /**
     * Play Services listener callback, routed through the same handling as the fused callbacks.
     */
    @Override
    public void onLocationChanged(Location location) {
        handleNewLocation(location);
    }

    /* A fragment to display an error dialog */
    public static class ErrorDialogFragment extends DialogFragment {
        /**
         * The framework recreates fragments through a public no-argument constructor, so state
         * comes only from the arguments bundle.
         */
        public ErrorDialogFragment() {
        }

        /**
         * Asks GoogleApiAvailability for the standard dialog matching the stored error code; its
         * result comes back under REQUEST_RESOLVE_ERROR.
         */
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Get the error code and retrieve the appropriate dialog
            int errorCode = this.getArguments().getInt(DIALOG_ERROR);
            return GoogleApiAvailability.getInstance().getErrorDialog(
                    this.requireActivity(), errorCode, REQUEST_RESOLVE_ERROR);
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            // requireActivity throws when the fragment is detached, and the cast fails for another
            // host activity; both are swallowed so dismissal never crashes.
            try {
                ((FirstUserExperienceActivity) this.requireActivity()).onDialogDismissed();
            } catch (Exception e) {
            }
        }
    }


}
