/*
 * Hosts the app's main screen: a four-page tab pager (home monitors, map and leaderboard, health,
 * articles), a navigation drawer driven by a settings model, and a slide-up plus-action panel.
 * onCreate binds the views and picks the starting page from the launch intent or saved state. It
 * then starts two 60-second refresh loops and a location check, and sends reminder and deep-link
 * intents on to other screens. Tab selection writes the shared selectedPage field, which the
 * refresh loops, toolbar layout and back handling all read. Work on a page goes through the
 * adapter's instantiateItem and runs only while that fragment is attached. onPause stops the loops
 * and location updates, and onResume restarts them.
 */
package in.fendeza.ui.dashboard;

import android.Manifest;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import in.fendeza.AppExecutors;
import in.fendeza.R;
import in.fendeza.api.FendezaAuthApi;
import in.fendeza.api.model.APIResponseV2;
import in.fendeza.api.model.Device;
import in.fendeza.api.model.IdToken;
import in.fendeza.api.model.ReminderAllListModel;
import in.fendeza.api.model.ReminderData;
import in.fendeza.api.model.UserInfoResponse;
import in.fendeza.api.model.VersionControlResponse;
import in.fendeza.app.DeviceManager2;
import in.fendeza.app.PreferencesManager;
import in.fendeza.app.UserCacheManager;
import in.fendeza.common.LocationLiveData;
import in.fendeza.job.workerTask.FendezaUtil;
import in.fendeza.ui.AppUpdateActivity;
import in.fendeza.ui.MapLeaderBoardMainFragment;
import in.fendeza.ui.blog.BlogDetailActivity;
import in.fendeza.ui.blog.BlogFragment;
import in.fendeza.ui.common.CustomizableButton;
import in.fendeza.ui.health.MyHealthFragment;
import in.fendeza.ui.home.HomeFragment;
import in.fendeza.ui.home.NoSwipeViewPager;
import in.fendeza.ui.inhalerreminder.AlarmUtil;
import in.fendeza.ui.inhalerreminder.InhalerReminderDetailActivity;
import in.fendeza.ui.map.EncryptionVersionKeyModel;
import in.fendeza.ui.map.FetchDynamicKeyUtil;
import in.fendeza.ui.settings.model.FendezaActionBarDrawerToggle;
import in.fendeza.ui.settings.model.SettingModel;
import in.fendeza.ui.tracksymptom.SymptomDetailActivity;
import in.fendeza.ui.tracksymptom.TrackPEFActivity;
import in.fendeza.ui.tracksymptom.TrackSymptomActivity;
import in.fendeza.ui.tracksymptom.TrackSymptomFirstActivity;
import in.fendeza.ui.tracksymptom.TrackSymptomLoginActivity;
import in.fendeza.utils.DialogHelper;
import in.fendeza.utils.DialogUtilsKt;
import in.fendeza.utils.DynamicLinkUtils;
import in.fendeza.utils.FirebaseAnalyticsLogger;
import in.fendeza.utils.FirebaseMessagingUtils;
import in.fendeza.utils.FontUtils;
import in.fendeza.utils.InjectorUtilsKt;
import in.fendeza.utils.InternetConnectivity;
import in.fendeza.utils.LocationUtilsKt;
import in.fendeza.utils.LogManager;
import in.fendeza.utils.StringUtils;
import in.fendeza.utils.Utils;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import pl.aprilapps.easyphotopicker.ChooserType;
import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;
import pl.aprilapps.easyphotopicker.MediaFile;
import pl.aprilapps.easyphotopicker.MediaSource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class DashboardActivity extends AppCompatActivity implements SettingModel.SettingCallbacks {

    /**
     * Public request codes that onActivityResult branches on: RC_MONITOR_INFO rebinds monitors,
     * and on success the manage, configure, add-by-id, detail and add codes force a home refresh.
     */
    public static final int RC_MANAGE_DEVICES = 141;
    public static final int RC_MONITOR_INFO = 142;
    public static final int RC_ADD_MONITOR_BY_ID = 143;
    public static final int RC_CONFIGURE_WIFI = 144;
    public static final int RC_ADD_MONITOR = 145;
    /**
     * Results for this code are handled entirely in their own branch of onActivityResult, which
     * returns before the image picker sees them, whatever the result code.
     */
    public static final int STATION_CARD_INTENT = 5000;
    public static final int RC_ENERGY_DETAIL = 120;
    public static final int RC_MONITOR_DETAIL = 121;
    public static final int RC_SURVEY = 122;
    public static final int RC_OPENED_FROM_MAP = 132;
    /**
     * Page indices. They must match the order in which setUpsTabsPager adds tabs and the cases in
     * HomePagerAdapter.getItem, because selectedPage, the tab index and the pager position are
     * used interchangeably.
     */
    public static final int MAP_LEADERBOARD_FRAGMENT_NO = 1;
    public static final int MY_HEALTH_FRAGMENT_NO = 2;
    public static final int BLOG_FRAGMENT_NO = 3;
    public static final int MONITOR_FRAGMENT_NO = 0;
    
    private TabLayout tabLayout;

    private NoSwipeViewPager viewPager;

    private HomePagerAdapter homePagerAdapter;

    private SettingModel settingModel;
    private DrawerLayout mDrawerLayout;
    /**
     * Minimum gap between reminder refreshes in onAuthChanged. Because lastReminderRefreshTime
     * starts at 0, the first signed-in callback in an activity instance always refreshes.
     */
    private static final long SET_REMINDERS_INTERVAL = TimeUnit.MINUTES.toMillis(15);
    private long lastReminderRefreshTime = 0;
    /**
     * Bundle keys written in onSaveInstanceState and read back in onCreate and
     * onRestoreInstanceState.
     */
    private static final String PREF_SELECTED_PAGE = "pref_selected_page";
    private static final String PREF_LAST_HOME_REFRESH_TIME = "pref_last_home_refresh_time";
    private static final String PREF_LAST_MAP_REFRESH_TIME = "pref_last_map_refresh_time";
    /**
     * Index of the page shown. It is set from the launch intent, the saved state, resetCurrentTab
     * and the tab listener, and it is read by the toolbar, refresh, screenshot and back-press
     * logic.
     */
    private int selectedPage = 0;

    /**
     * Main-thread handlers that drive the two self-rescheduling refresh loops; onPause clears both
     * and onResume posts them again.
     */
    private Handler homeRefreshHandler;
    private Handler mapRefreshHandler;
    /**
     * Delay between ticks of each refresh loop; at 60,000 ms each loop runs about once a minute
     * while the activity is resumed.
     */
    public static final long MAP_DATA_REFRESH_INTERVAL = TimeUnit.SECONDS.toMillis(60);
    public static final long HOME_DATA_REFRESH_INTERVAL = TimeUnit.SECONDS.toMillis(60);
    public static final long FORCE_DATA_REFRESH_INTERVAL = TimeUnit.SECONDS.toMillis(5);

    /**
     * A home tick removes inactive stations only when at least this long has passed since the last
     * removal, so with 60-second ticks the sweep runs on about every fifth tick.
     */
    public static final long INACTIVE_STATIONS_REFRESH_INTERVAL = TimeUnit.MINUTES.toMillis(5);

    private LocationLiveData locationLiveData;
    private FusedLocationProviderClient locationProviderClient;
    /**
     * Location timing. An update within LOCATION_UPDATE_THRESHOLD (30 s) of the last accepted one
     * is dropped. A fix that is not better is dropped within LOCATION_UPDATE_INTERVAL (60 s). The
     * city lookup reruns only after CITY_UPDATE_INTERVAL (15 min) unless no city is saved.
     */
    private static final long LOCATION_UPDATE_INTERVAL = TimeUnit.SECONDS.toMillis(60);
    private static final long CITY_UPDATE_INTERVAL = TimeUnit.MINUTES.toMillis(15);
    private static final long LOCATION_UPDATE_THRESHOLD = TimeUnit.SECONDS.toMillis(30);

    /**
     * Last accepted location, compared with each new fix by isBetterLocation.
     */
    private Location recentLocation;
    /**
     * Time the last location was accepted; starting at 0 makes updatedRecently false for the first
     * fix.
     */
    private long locationUpdateTime = 0;

    private Toolbar toolbar;

    private FendezaActionBarDrawerToggle mDrawerToggle;

    private NavigationView navigationView;
    /**
     * Private request codes for the permission prompts, the location-settings resolution and
     * storage writes; onRequestPermissionsResult and onActivityResult branch on them.
     */
    private static final int RC_LOCATION_PERMISSION = 989;
    private static final int RC_NOTIFICATION_PERMISSION = 9889;
    private static final int REQUEST_CHECK_SETTINGS = 999;
    private static final int STORAGE_REQUEST_CODE = 9809;
    /**
     * Times of the last refreshes that actually ran (not skipped ticks), saved and restored across
     * recreation.
     */
    private long lastHomeRefreshTime = 0L;
    private long lastMapRefreshTime = 0L;
    /**
     * Time of the last inactive-station sweep; starting at 0 makes the first home tick perform
     * one.
     */
    private long lastSavedStationInactivityCheckTime = 0L;
    private int blogToolbarTitlePadding = -1;
    /**
     * Left padding for the map title label. A value of 0 or less means it has not been measured
     * yet, and setToolbarForMap then measures it after layout.
     */
    private int leaderboardToolbarTitlePadding = -1;
    private DashboardViewModel viewmodel = null;
    private ConstraintLayout clProgressBar;
    /**
     * Region flag passed to refreshLeaderBoardData; set by setmUserIsInIndia at creation and by
     * the country radio group.
     */
    private boolean mUserIsInIndia = false;
    /**
     * Launch-intent flag; when it is absent or false, onCreate deletes all unfinished journeys.
     */
    public static String OPEN_UNFINISHED_JOURNEY = "OPEN_UNFINISHED_JOURNEY";
    /**
     * Set to HIDE_MENU on the home and health pages and to an empty string elsewhere by the page
     * listener, just before the options menu is invalidated.
     */
    public String STATE = "state";
    public String HIDE_MENU = "hide_menu";
    private BottomAppBar bottomAppBar;
    /**
     * Set when a CLOSE_PLUS_ACTION broadcast arrives; the next onResume pops the plus-action panel
     * and clears it.
     */
    private boolean removePlusAction = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Executors are obtained first because the network task near the end of onCreate and the
        // disk task in onLogout use them.
        executors = InjectorUtilsKt.provideAppExecutors();

        // Deep links are examined before the layout is set; a blog URI starts the article screen
        // on top of this one.
        checkForDynamicLinks();

        adjustFontScale(getResources().getConfiguration());

        setContentView(R.layout.activity_home);

        // The region flag is resolved before the pager exists, so the first map refresh already
        // has it.
        setmUserIsInIndia();

        // Views must be bound before setSupportActionBar and the drawer setup, which dereference
        // toolbar, mDrawerLayout and navigationView.
        findViewsById();

        setSupportActionBar(toolbar);

        applyFinishingToNavDrawer();

        locationProviderClient = LocationServices.getFusedLocationProviderClient(this);

        // Starting page priority: an explicit selectedScreen extra wins, then the saved page, then
        // the home page. Example: a recreation with saved page 1 and no extra opens the map tab.
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("selectedScreen")) {
            this.selectedPage = intent.getIntExtra("selectedScreen", MONITOR_FRAGMENT_NO);
        } else if (savedInstanceState != null) {
            this.selectedPage = savedInstanceState.getInt(PREF_SELECTED_PAGE, MONITOR_FRAGMENT_NO);
        } else {
            selectedPage = MONITOR_FRAGMENT_NO;
        }

        // The view model outlives configuration changes; it supplies the nearest-city LiveData
        // observed below and receives new user locations.
        DashboardViewModelFactory factory = new DashboardViewModelFactory(InjectorUtilsKt.provideRepository(getApplicationContext()));
        viewmodel = new ViewModelProvider(this, factory).get(DashboardViewModel.class);

        // The tab listener built here copies selectedPage into its own field, so selectedPage must
        // be resolved before this call.
        setUpsTabsPager();

        // Aligns pager, tab and selectedPage. If the page's tab is already the selected one,
        // TabLayout reports a reselection, which only rebuilds the toolbar.
        resetCurrentTab(selectedPage);
        // Both handlers must exist before the schedule calls, which dereference them.
        homeRefreshHandler = new Handler();
        mapRefreshHandler = new Handler();
        scheduleHomeDataRefresh();
        scheduleMapDataRefresh();
        setShareIconListener();
        locationCheck();
        checkNotificationPermission();

        // Logs a login analytics event on every creation while a Firebase user is signed in.
        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
            FirebaseAnalytics.getInstance(this).logEvent("login", null);
        }

        // Pushes the nearest city name, or null when no city is known, into the drawer's settings
        // model.
        viewmodel.getUserNearestCity().observe(this, city -> {
            if (settingModel != null) {
                settingModel.updateCity(city == null ? null : city.getName());
            }
        });

        // On reconnect, drawer parameters are refreshed only while the drawer is open, and a log
        // upload starts whose callback asks for storage write permission where needed. On
        // disconnect, the settings model's upload dialog is dismissed with an error message.
        InternetConnectivity.INSTANCE.observe(this, isConnected -> {
            if (isConnected != null && isConnected) {
                if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                    if (settingModel != null) {
                        settingModel.fetchParameterDetails();
                    }
                }
                LogManager.Companion.getInstance().saveFileAndUpload(this, () -> {
                    writePermission();
                    return null;
                });
            } else {
                if (settingModel != null) {
                    settingModel.dismissUploadingDialog("Failed to upload. Please check internet connection.");
                }
            }
        });

        // Unfinished journeys survive only when the launch intent asks to reopen one.
        if (!getIntent().getBooleanExtra(OPEN_UNFINISHED_JOURNEY, false)) {
            InjectorUtilsKt.provideRepository(getApplicationContext()).deleteAllUnfinishedJourney();
        }

        // Both calls only enqueue asynchronous requests, and Retrofit delivers their callbacks on
        // the main thread, so those callbacks can touch views.
        executors.networkIO().execute(new Runnable() {
            @Override
            public void run() {
                checkAppUpdate();
                fetchUserInfo();
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // The map key fetch is retried on any pager movement until the key is reported as
                // set.
                if (!FetchDynamicKeyUtil.INSTANCE.isMapKeySet(DashboardActivity.this)) {
                    FetchDynamicKeyUtil.INSTANCE.fetchEncryKeyAndMapKey(DashboardActivity.this);
                }

                Timber.d("inside page select :" + position);
                // Pages 0 and 2 mark the menu hidden. invalidateOptionsMenu makes the framework
                // rebuild the menu with the new STATE.
                if (position == MONITOR_FRAGMENT_NO || position == MY_HEALTH_FRAGMENT_NO) {
                    STATE = HIDE_MENU;
                } else {
                    STATE = "";
                }
                invalidateOptionsMenu();

            }

            @Override
            public void onPageSelected(int position) {
                // Logs a screen event for each page except the map page, which logs nothing here.
                switch (position) {
                    case MONITOR_FRAGMENT_NO:
                        FirebaseAnalyticsLogger.logScreenEvent(DashboardActivity.this, "HomeViewScreen");
                        break;
                    case MAP_LEADERBOARD_FRAGMENT_NO:
                        break;
                    case MY_HEALTH_FRAGMENT_NO:
                        FirebaseAnalyticsLogger.logScreenEvent(DashboardActivity.this, "BlogScreen");
                        break;
                    case BLOG_FRAGMENT_NO:
                        FirebaseAnalyticsLogger.logScreenEvent(DashboardActivity.this, "ShopScreen");
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // Reminder notifications can launch this activity with these extras; -1 means the extra is
        // absent.
        if(intent != null){

            int reminderType = intent.getIntExtra("REMINDER_TYPE", -1);
            // isDaily defaults to true, so a reminder without the extra is treated as daily.
            boolean isDaily = intent.getBooleanExtra("REMINDER_IS_DAILY",true);
            if(reminderType != -1){
                showReminderDialog(reminderType,isDaily);
            }

            int reminderId = intent.getIntExtra("REMINDER_ID", -1);
            // Inhaler reminder routing: the intro screen when the inhaler first-time flag (default
            // false) is set, the reminder detail for a signed-in user, otherwise the login flow
            // with the medication-reminder flag.
            if(reminderId != -1){
                if(PreferencesManager.getBoolean(TrackSymptomFirstActivity.Companion.getIS_INHALER_REMINDER_FIRST_TIME(),false)){
                    Intent in = new Intent(this,TrackSymptomFirstActivity.class);
                    in.putExtra(TrackSymptomFirstActivity.Companion.getOPEN_MEDICATION_REMINDER(),true);
                    startActivity(in);
                }else if(FirebaseAuth.getInstance().getCurrentUser() != null){
                    Intent in = new Intent(this,InhalerReminderDetailActivity.class);
                    in.putExtra("REMINDER_ID",reminderId);
                    startActivity(in);
                }else{
                    Intent in = new Intent(this, TrackSymptomLoginActivity.class);
                    in.putExtra(TrackSymptomFirstActivity.Companion.getOPEN_MEDICATION_REMINDER(), true);
                    in.putExtra(TrackSymptomLoginActivity.Companion.getLOGIN_FLOW_TYPE(), TrackSymptomLoginActivity.Companion.getFLOW_TRACK_SYMPTOM_LOGIN());
                    startActivity(in);
                }
            }
        }
    }

    void adjustFontScale(Configuration configuration) {
    }

    /**
     * Runs as the log-upload callback. WRITE_EXTERNAL_STORAGE is requested only on API 23 through
     * 32, and only while it has not been granted.
     */
    private void writePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_REQUEST_CODE);
        }
    }

    /**
     * With no stored region choice, the device country decides (matching "IN" case-insensitively)
     * and the result is persisted. Otherwise the stored option is compared with the india_caps
     * string. Example: a stored option equal to that string gives true without consulting the
     * device country.
     */
    private void setmUserIsInIndia() {
        if (StringUtils.isNullOrEmpty(PreferencesManager.getString("pref_selected_option", ""))) {

            if (Utils.getUserCountry(this) != null && Utils.getUserCountry(this).equalsIgnoreCase("IN")) {
                PreferencesManager.putBoolean("pref_is_user_in_india", true);
                mUserIsInIndia = true;
            } else {
                PreferencesManager.putBoolean("pref_is_user_in_india", false);
                mUserIsInIndia = false;
            }
        } else {
            mUserIsInIndia = PreferencesManager.getString("pref_selected_option", "").equalsIgnoreCase(getString(R.string.india_caps));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Creates the settings model if needed and resumes it. applyFinishingToNavDrawer already
        // did this during onCreate, so on the first start it is resumed twice.
        initiateSettingModel();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with settingModel.onResume in initiateSettingModel.
        if (settingModel != null) {
            settingModel.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the plus-action receiver in case the panel was still registered when the activity
        // ends.
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Timber.d("Saving home activity instance state" + selectedPage);
        // Saved together with both refresh times, so that onCreate and onRestoreInstanceState can
        // restore them.
        outState.putInt(PREF_SELECTED_PAGE, selectedPage);
        outState.putLong(PREF_LAST_HOME_REFRESH_TIME, lastHomeRefreshTime);
        outState.putLong(PREF_LAST_MAP_REFRESH_TIME, lastMapRefreshTime);
        // Any exception from the framework save is logged and swallowed, so it does not abort the
        // activity.
        try {
            super.onSaveInstanceState(outState);
        } catch (Exception e) {
            Timber.d(e, "Error while saving state");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Timber.d("OnActivity result %s: rc : %s", resultCode, requestCode);
        // A null result intent is replaced with an empty one, so the extra reads and the picker
        // handoff below never receive null.
        if (data == null) {
            data = new Intent();
        }
        super.onActivityResult(requestCode, resultCode, data);
        // The user accepted the location-settings dialog, so the check runs again and now reaches
        // its success path.
        if (requestCode == REQUEST_CHECK_SETTINGS && resultCode == RESULT_OK) {
            locationCheck();
        }
        if (requestCode == RC_MONITOR_INFO) {
            rebindMonitors();
        }
        // Request code 1 ends handling here, before the image picker.
        if (requestCode == 1) {
            return;
        }
        if (requestCode == RC_OPENED_FROM_MAP) {
            hideBottomStationFragment();
        }

        // On success this pops the plus panel if anything is stacked, shows a message dialog when
        // both title and text came back, and then force-refreshes home and scrolls to the new
        // device.
        if (requestCode == STATION_CARD_INTENT) {

            if (resultCode == RESULT_OK) {
                if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    getSupportFragmentManager().popBackStack();
                    handleCloseClick(true);
                }


                String title = data.getStringExtra("StationAddedTitle");
                String description = data.getStringExtra("StationAddedText");
                String deviceId = data.getStringExtra("DEVICE_ID");

                if (description != null && title != null) {
                    DialogHelper.showMessageDialog(this, title, description, getString(R.string.ok), R.drawable.ic_home_black_24dp);
                }

                refreshStationsAndScrollToBottom(deviceId);

            }
            return;
        }

        if (resultCode == RESULT_OK) {
            // RC_ADD_MONITOR closes the plus panel only when that panel is the fragment in the
            // container; the listed codes then force a home refresh.
            if (requestCode == RC_ADD_MONITOR) {
                Fragment f = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                if(f != null && f instanceof PlusActionFragment) {
                    getSupportFragmentManager().popBackStack();
                    handleCloseClick(true);
                }
            }


            if (requestCode == RC_MANAGE_DEVICES ||
                    requestCode == RC_CONFIGURE_WIFI ||
                    requestCode == RC_ADD_MONITOR_BY_ID ||
                    requestCode == RC_MONITOR_DETAIL ||
                    requestCode == RC_ADD_MONITOR) {
                refreshHomeData(true);
            }
        }

        // Every result not returned above is offered to the image picker, whose callback decides
        // what happens with picked files.
        handleEasyPickerFile(requestCode, resultCode, data);
    }

    /**
     * Forwards picked images to the drawer's settings model as the new avatar.
     */
    private void updateUserAvatar(MediaFile[] imageFiles) {
        if (settingModel != null) {
            settingModel.updateUserAvatar(imageFiles);
        }
    }

    @Override
    public void onBackPressed() {
        // Back handling order: close the drawer, ignore back while the progress overlay shows,
        // unwind the fragment back stack, let the map page consume back, and only then fall back
        // to the default.
        if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        } else if (clProgressBar.getVisibility() == View.VISIBLE) {
            // Back is ignored while the progress overlay is shown
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {

            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            // The plus panel animates out first; the close handling and the pop run only when the
            // slide-down animation ends.
            if(fragment != null && fragment instanceof PlusActionFragment){
                ((PlusActionFragment) fragment).slideDown(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        handleCloseClick(true);
                        getSupportFragmentManager().popBackStack();

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }else {
                getSupportFragmentManager().popBackStack();
            }


        } else {
            // instantiateItem returns the pager's fragment for that position. Back reaches the
            // activity only when the map fragment is not attached or its onBackPressed returns
            // false.
            if(selectedPage == MAP_LEADERBOARD_FRAGMENT_NO)  {
                MapLeaderBoardMainFragment fragment = (MapLeaderBoardMainFragment) homePagerAdapter.instantiateItem(viewPager,MAP_LEADERBOARD_FRAGMENT_NO);
                if(fragment.isAdded()) {
                    if (!fragment.onBackPressed()) {
                        super.onBackPressed();
                    }
                }else{
                    super.onBackPressed();
                }
            }else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Timber.d("Device on low memory !!");
        viewPager.setOffscreenPageLimit(1);
    }


    /**
     * Both refresh loops and location updates stop while paused. onResume restarts them.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mapRefreshHandler != null) {
            mapRefreshHandler.removeCallbacksAndMessages(null);
        }
        if (homeRefreshHandler != null) {
            homeRefreshHandler.removeCallbacksAndMessages(null);
        }

        if(locationLiveData != null) {
            locationLiveData.stopLocationUpdate();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Resumes the location updates stopped in onPause. locationLiveData stays null until the
        // location-settings check succeeds.
        if(locationLiveData != null){
            locationLiveData.startLocationUpdate();
        }

        // Completes a panel close that was requested by broadcast while the activity was not
        // resumed.
        if(removePlusAction){
            getSupportFragmentManager().popBackStack();
            handleCloseClick(true);
            removePlusAction = false;
        }

        // Both refresh loops are rescheduled on every resume, and the next refresh runs 60 s
        // later. The timestamps also come back from the saved state after recreation.
        scheduleMapDataRefresh();
        scheduleHomeDataRefresh();

        Timber.d("View pager current item :" + viewPager.getCurrentItem() + "Selected page: " + selectedPage);

        // Realigns the tab when the pager shows a page other than selectedPage. Selecting a tab
        // that is not already selected fires onTabSelected, which moves the pager and rebuilds the
        // toolbar.
        if (selectedPage != viewPager.getCurrentItem()) {
            if (selectedPage >= 0) {
                TabLayout.Tab tab = tabLayout.getTabAt(selectedPage);
                if (tab != null) {
                    tab.select();
                }
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Location is checked again when either fine or coarse location was granted. An empty
        // grantResults array, as from an interrupted request, is skipped.
        if (requestCode == RC_LOCATION_PERMISSION && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED
                    || (grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
                locationCheck();
            }
        }
        // 7459 is the avatar request from onAvatarClicked. Index 1 is the media-read permission,
        // the second entry in that request.
        if(requestCode == 7459 && grantResults.length > 0) {
            if(grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                showImagePicker();
            }
        }
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            // A missing key restores 0.
            lastHomeRefreshTime = savedInstanceState.getLong(PREF_LAST_HOME_REFRESH_TIME, 0L);
            lastMapRefreshTime = savedInstanceState.getLong(PREF_LAST_MAP_REFRESH_TIME, 0L);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // On the home page the toggle is not synced here; setToolbars shows or hides it per page.
        if (mDrawerToggle != null && selectedPage != MONITOR_FRAGMENT_NO) {
            mDrawerToggle.syncState();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's home button goes to the drawer toggle; every other item goes to the
        // superclass.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }

        mDrawerToggle.onOptionsItemSelected(item);
        return true;
    }

    /**
     * Built lazily on the first avatar pick; handleEasyPickerFile ignores results until it exists.
     */
    private EasyImage easyImage;
    /**
     * Package-private field set at the start of onCreate and used for the network and disk
     * background tasks.
     */
    AppExecutors executors;

    private void showImagePicker() {
        if (easyImage == null) {
            initiateEasyPicker();
        }
        easyImage.openChooser(this);
    }


    private void initiateEasyPicker() {
        // Offers both camera and gallery, allows one image, and keeps picks out of the public
        // gallery.
        easyImage = new EasyImage.Builder(this)
                .setChooserTitle("Choose from")
                .setChooserType(ChooserType.CAMERA_AND_GALLERY)
                .setCopyImagesToPublicGalleryFolder(false)
                .setFolderName("Fendeza")
                .allowMultiple(false)
                .build();
    }

    private void handleEasyPickerFile(int requestCode, int resultCode, Intent data) {
        // Without a picker, none of the picker's own requests can be pending.
        if (easyImage == null) {
            return;
        }
        // Picked files become the new avatar, a picker error shows a toast, and cancellation does
        // nothing.
        easyImage.handleActivityResult(requestCode, resultCode, data, this, new DefaultCallback() {
            @Override
            public void onMediaFilesPicked(MediaFile[] imageFiles, MediaSource source) {
                updateUserAvatar(imageFiles);
            }

            @Override
            public void onImagePickerError(@NonNull Throwable error, @NonNull MediaSource source) {
                Toast.makeText(DashboardActivity.this,
                        "Try picking up picture from different source.",
                        Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCanceled(@NonNull MediaSource source) {

            }
        });
    }

    private void checkForDynamicLinks() {
        // A handled blog URI consumes the launch; only otherwise is the intent passed to the
        // dynamic-link helper.
        boolean wasUriOpened = checkForUri();
        if (wasUriOpened) {
            return;
        }
        DynamicLinkUtils.Companion.consumeDynamicLink(getIntent());
    }

    private boolean checkForUri() {
        Uri uri = getIntent().getData();
        if (uri == null) {
            return false;
        }
        // Any path containing "blog" opens the article screen with the same URI; other URIs fall
        // through to dynamic-link handling.
        if (uri.getPath().contains("blog")) {
            Intent intent = new Intent(this, BlogDetailActivity.class);
            intent.setData(uri);
            startActivity(intent);
            return true;
        }

        return false;
    }

    private void checkForInactiveStations() {
        // Called on every home tick. Example: with the last sweep 4 minutes ago nothing happens;
        // at 5 minutes the inactive stations are removed and the time is reset.
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastSavedStationInactivityCheckTime >= INACTIVE_STATIONS_REFRESH_INTERVAL) {
            lastSavedStationInactivityCheckTime = currentTime;
            DeviceManager2.getInstance().removeInactiveStations();
        }
    }

    private void hideBottomStationFragment() {
        // Only the map page has the bottom station card; on other pages this result is ignored.
        if (selectedPage == MAP_LEADERBOARD_FRAGMENT_NO) {

            Fragment fragment = (Fragment) homePagerAdapter.instantiateItem(viewPager, MAP_LEADERBOARD_FRAGMENT_NO);
            if (((MapLeaderBoardMainFragment) fragment).isAdded()) {
                ((MapLeaderBoardMainFragment) fragment).hideBottomStationFragment();
            }
        }
    }

    private void findViewsById() {
        toolbar = findViewById(R.id.toolbar);
        tabLayout =  findViewById(R.id.tab_layout);
        mDrawerLayout =  findViewById(R.id.drawer_layout);
        navigationView =  findViewById(R.id.nav_view);
        bottomAppBar = findViewById(R.id.bottom_app_bar);
        clProgressBar = findViewById(R.id.cl_progess_bar);
    }

    /**
     * Returns true only when every listed permission is granted, so an empty array yields true.
     */
    private boolean arePermissionsGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }


    private void applyFinishingToNavDrawer() {
        // Enables the home/up button and wraps the drawer in a toggle that, on open, logs an
        // analytics event and scrolls the settings model to the top; then it creates the settings
        // model.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Set the hembuger on the Toolbar

        mDrawerToggle = new FendezaActionBarDrawerToggle(mDrawerLayout, toolbar,
                R.drawable.ic_hemburger, R.string.open_location_settings, R.string.choose_location) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                FirebaseAnalyticsLogger.logScreenEvent(DashboardActivity.this,
                        "HamburgerScreen");
                if (settingModel != null) {
                    settingModel.scrollViewToTop();
                }
            }
        };
        // Registering the toggle as a listener lets it follow the drawer's slide; syncState sets
        // its initial indicator.
        mDrawerLayout.addDrawerListener(mDrawerToggle);
        mDrawerToggle.syncState();
        initiateSettingModel();
    }

    private void initiateSettingModel() {
        if (settingModel == null) {
            createSettingModelInstance();
        }
        if (settingModel != null) {
            settingModel.onResume();
        }
    }

    private void createSettingModelInstance() {
        // The settings model is built on the navigation view's root view and reports clicks back
        // through the SettingCallbacks this class implements.
        View rootView = navigationView.getRootView();
        if (rootView != null) {
            settingModel = new SettingModel(this, rootView);
            settingModel.setCallbackListener(this);
        }
    }

    public void closeDrawer() {
        if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    /**
     * Showing unlocks the drawer and turns on the hamburger while hiding the logo. Hiding locks
     * the drawer closed, shows the logo and clears the navigation icon.
     */
    private void showHideDrawerToggle(boolean show) {
        ImageView logo = toolbar.findViewById(R.id.logo_text);
        if (show) {
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            mDrawerToggle.setDrawerIndicatorEnabled(true);

            if(logo != null) {
                logo.setVisibility(View.GONE);
            }
        } else {
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            mDrawerToggle.setDrawerIndicatorEnabled(false);
            if(logo != null) {
                logo.setVisibility(View.VISIBLE);
            }
            toolbar.setNavigationIcon(null);
        }
    }

    /**
     * Sets the same right margin (dimen_20 when add is true, otherwise 0) on the title and the
     * city container. A missing title returns before the container is touched.
     */
    private void addResetMarginOnToolbar(boolean add) {
        TextView textView = toolbar.findViewById(R.id.toolbar_title);
        if (textView == null)
            return;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textView.getLayoutParams();
        int marginInPixels = 0;
        if (add) {
            marginInPixels = getResources().getDimensionPixelOffset(R.dimen.dimen_20);
        }

        if(params != null) {
            params.rightMargin = marginInPixels;
            textView.setLayoutParams(params);
        }

        LinearLayout llCity = toolbar.findViewById(R.id.tv_city_container);
        if (llCity == null)
            return;
        params = (LinearLayout.LayoutParams) llCity.getLayoutParams();
        if(params != null) {
            params.rightMargin = marginInPixels;
            llCity.setLayoutParams(params);
        }
    }

    /**
     * Left-margin counterpart using dimen_30, with the same early return when the title is
     * missing.
     */
    private void addResetLeftMarginOnToolbar(boolean add) {
        TextView textView = toolbar.findViewById(R.id.toolbar_title);
        if (textView == null)
            return;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textView.getLayoutParams();
        int marginInPixels = 0;
        if (add) {
            marginInPixels = getResources().getDimensionPixelOffset(R.dimen.dimen_30);
        }

        if(params != null) {
            params.leftMargin = marginInPixels;
            textView.setLayoutParams(params);
        }

        LinearLayout llCity = toolbar.findViewById(R.id.tv_city_container);
        if (llCity == null)
            return;
        params = (LinearLayout.LayoutParams) llCity.getLayoutParams();
        if(params != null) {
            params.leftMargin = marginInPixels;
            llCity.setLayoutParams(params);
        }
    }


    /**
     * The change button captures a map screenshot. Title, city text and city container each open
     * city selection, but only on the map page and only while that fragment is attached.
     */
    private void setShareIconListener() {
        toolbar.findViewById(R.id.change).setOnClickListener( v-> takeScreenshot());
        toolbar.findViewById(R.id.toolbar_title).setOnClickListener( v-> {
            if (selectedPage == MAP_LEADERBOARD_FRAGMENT_NO) {
                MapLeaderBoardMainFragment fragment = (MapLeaderBoardMainFragment) homePagerAdapter.instantiateItem(viewPager, MAP_LEADERBOARD_FRAGMENT_NO);
                if (fragment.isAdded()) {
                    fragment.showChangeCityPage();
                }
            }});
        toolbar.findViewById(R.id.tv_city).setOnClickListener(v -> {
            if (selectedPage == MAP_LEADERBOARD_FRAGMENT_NO) {
                MapLeaderBoardMainFragment fragment = (MapLeaderBoardMainFragment) homePagerAdapter.instantiateItem(viewPager, MAP_LEADERBOARD_FRAGMENT_NO);
                if (fragment.isAdded()) {
                    fragment.showChangeCityPage();
                }
            }
        });

        toolbar.findViewById(R.id.tv_city_container).setOnClickListener(v -> {
            if (selectedPage == MAP_LEADERBOARD_FRAGMENT_NO) {
                MapLeaderBoardMainFragment fragment = (MapLeaderBoardMainFragment) homePagerAdapter.instantiateItem(viewPager, MAP_LEADERBOARD_FRAGMENT_NO);
                if (fragment.isAdded()) {
                    fragment.showChangeCityPage();
                }
            }
        });
    }

    private void locationCheck() {
        // Without permission, an explanatory popup comes first and the system prompt follows only
        // if the user agrees; the permission result then calls this method again.
        if (!LocationUtilsKt.isLocationPermitted(this)) {
            DialogUtilsKt.showCustomPermissionPopup(this,
                    getString(R.string.location_permission_title),
                    getString(R.string.location_permission_desc), allowed -> {
                        if (allowed) {
                            ActivityCompat.requestPermissions(this,
                                    new String[]{
                                            Manifest.permission.ACCESS_FINE_LOCATION,
                                            Manifest.permission.ACCESS_COARSE_LOCATION
                                    }, RC_LOCATION_PERMISSION);
                        }
                        return null;
                    });
            return;
        }

        // Asks the settings client whether device location settings satisfy the request that
        // LocationLiveData uses.
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(LocationLiveData.Companion.getLocationRequest())
                .setAlwaysShow(true);
        Task<LocationSettingsResponse> result = LocationServices.getSettingsClient(this)
                .checkLocationSettings(builder.build());

        // The LiveData is created once and reused; each successful check adds an observer tied to
        // this activity's lifecycle.
        result.addOnSuccessListener(response -> {
            if (locationLiveData == null) {
                locationLiveData = new LocationLiveData(locationProviderClient);
            }
            locationLiveData.observe(this, this::performLocationUpdatedAction);
        });

        // A resolvable failure shows the system settings dialog, whose result returns as
        // REQUEST_CHECK_SETTINGS. Other failures leave location updates off.
        result.addOnFailureListener(e -> {
            if (e instanceof ResolvableApiException) {
                try {
                    ResolvableApiException resolvable = (ResolvableApiException) e;
                    resolvable.startResolutionForResult(this, REQUEST_CHECK_SETTINGS);
                } catch (IntentSender.SendIntentException sendEx) {
                    // Ignore the error.
                }
            }
        });
    }

    private void setUpsTabsPager() {
        // Tabs are added in page-index order, so a tab's position equals its pager page.
        tabLayout.addTab(tabLayout.newTab().setIcon(R.drawable.ic_home_blue));
        tabLayout.addTab(tabLayout.newTab().setIcon(R.drawable.ic_map_grey));
        tabLayout.addTab(tabLayout.newTab().setIcon(R.drawable.ic_my_health));
        tabLayout.addTab(tabLayout.newTab().setIcon(R.drawable.ic_blog_grey));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        setTabMargin();

        changeTabsFont(tabLayout);

        viewPager = findViewById(R.id.pager);
        // Swipe paging is off, so only tab taps change pages; one page on each side of the current
        // one stays created.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setPagingEnabled(false);
        // The adapter's count comes from the tab count, which is four here.
        homePagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(homePagerAdapter);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // Holds the last selected position; onTabSelected updates it together with
            // selectedPage.
            int currentPosition = selectedPage;

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Order matters: the pager moves and selectedPage is updated before setScrollFlags
                // and setToolbars read it.
                viewPager.setCurrentItem(tab.getPosition());
                currentPosition = tab.getPosition();
                selectedPage = currentPosition;
                setScrollFlags();
                setToolbars();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // A missing title view skips the toolbar rebuild on reselection.
                if (toolbar.findViewById(R.id.toolbar_title) == null) {
                    return;
                }
                setToolbars();
            }
        });
    }

    /**
     * Opens a gap between the second and third tabs by giving the second a 60 dp right margin and
     * the third a 60 dp left margin. Example: at a display density of 2.0 the margin is 120 px.
     */
    private void setTabMargin() {
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                getResources().getDisplayMetrics());

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // Each tab view is reached through the TabLayout's first child, the strip that holds
            // them.
            View tab = ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(i);
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
                switch (i) {
                    case 0:
                        p.setMargins(0, 0, 0, 0);
                        break;
                    case 1:
                        p.setMargins(0, 0, margin, 0);
                        break;
                    case 2:
                        p.setMargins(margin, 0, 0, 0);
                        break;
                    case 3:
                        p.setMargins(0, 0, 0, 0);
                        break;
                }
            tab.requestLayout();
        }
    }

    private void setScrollFlags() {
        // The map page keeps the toolbar pinned; every other page lets it scroll away and reappear
        // on any upward scroll.
        AppBarLayout.LayoutParams toolbarLayoutParams =
                (AppBarLayout.LayoutParams) toolbar.getLayoutParams();
        if (selectedPage != MAP_LEADERBOARD_FRAGMENT_NO) {
            toolbarLayoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
        } else {
            toolbarLayoutParams.setScrollFlags(0);
        }
    }

    private void setToolbars() {
        // Every page first gets the drawer toggle, no left margin and zero left padding on the
        // title and city row; then the branch for the page sets buttons, title and margins.
        TextView tvTitle = toolbar.findViewById(R.id.toolbar_title);
        View llCityContainer = toolbar.findViewById(R.id.tv_city_container);
        showHideDrawerToggle(true);
        addResetLeftMarginOnToolbar(false);
       // When the title view is not found, the blog and map fragments close their search views and
       // the lookups are retried.
       if(tvTitle == null) {
           ((BlogFragment) homePagerAdapter.instantiateItem(viewPager,BLOG_FRAGMENT_NO)).closeSearchView();
           ((MapLeaderBoardMainFragment) homePagerAdapter.instantiateItem(viewPager,MAP_LEADERBOARD_FRAGMENT_NO)).closeSearchView();
           tvTitle = toolbar.findViewById(R.id.toolbar_title);
           llCityContainer = toolbar.findViewById(R.id.tv_city_container);
       }
       if(tvTitle != null) {
           tvTitle.setPadding(0, tvTitle.getPaddingTop(), tvTitle.getPaddingRight(), tvTitle.getPaddingBottom());
       }
      if(llCityContainer != null) {
          llCityContainer.setPadding(0, llCityContainer.getPaddingTop(), llCityContainer.getPaddingRight(), llCityContainer.getPaddingBottom());
      }
        // Home page: refreshes the attached home fragment, forcing it when the device manager
        // reports dirty data, shows the logo with an empty title and clears the menu.
        if (selectedPage == MONITOR_FRAGMENT_NO) {
            HomeFragment fragment = (HomeFragment) homePagerAdapter.instantiateItem(viewPager, MONITOR_FRAGMENT_NO);
            if (fragment.isAdded()) {
                fragment.refresh(DeviceManager2.getInstance().isDirty());
            }
            toolbar.findViewById(R.id.change).setVisibility(View.GONE);
            toolbar.findViewById(R.id.settings).setVisibility(View.GONE);
            String homeTitle = "";
            setToolbar(homeTitle, "", true);
            addResetMarginOnToolbar(true);
            toolbar.getMenu().clear();
            toolbar.findViewById(R.id.logo_home).setVisibility(View.VISIBLE);

        } else if (selectedPage == MAP_LEADERBOARD_FRAGMENT_NO) {
            // Map page: hides the drawer toggle, titles the toolbar with the fragment's selected
            // type, shows the edit-city icon and swaps the right margin for a left one.
            toolbar.findViewById(R.id.change).setVisibility(View.GONE);
            toolbar.findViewById(R.id.logo_home).setVisibility(View.GONE);
            toolbar.findViewById(R.id.settings).setVisibility(View.GONE);
            showHideDrawerToggle(false);
            setMapTabHeading();
            invalidateOptionsMenu();
            toolbar.findViewById(R.id.edit_city_icon).setVisibility(View.VISIBLE);
            addResetMarginOnToolbar(false);
            addResetLeftMarginOnToolbar(true);
        } else if (selectedPage == MY_HEALTH_FRAGMENT_NO) {
            // Health page: fixed title with the drawer toggle, an emptied menu and the right
            // margin added.
            toolbar.findViewById(R.id.change).setVisibility(View.GONE);
            toolbar.findViewById(R.id.logo_home).setVisibility(View.GONE);
            toolbar.findViewById(R.id.settings).setVisibility(View.GONE);
            String title = "MY HEALTH";
            setToolbar(title, "", true);
            toolbar.getMenu().clear();
            addResetMarginOnToolbar(true);

        } else if (selectedPage == BLOG_FRAGMENT_NO) {
            // Article page: titled from the article string resource, with no right margin.
            toolbar.findViewById(R.id.change).setVisibility(View.GONE);
            toolbar.findViewById(R.id.logo_home).setVisibility(View.GONE);
            toolbar.findViewById(R.id.settings).setVisibility(View.GONE);
            String title = getResources().getString(R.string.article);
            setToolbar(title,"",true);
            addResetMarginOnToolbar(false);
        }

        else {
            // Reached only when selectedPage is outside 0 to 3; both refresh loops are stopped.
            if (homeRefreshHandler != null) {
                homeRefreshHandler.removeCallbacksAndMessages(null);
            }
            if (mapRefreshHandler != null) {
                mapRefreshHandler.removeCallbacksAndMessages(null);
            }
        }
    }

    private void changeTabsFont(TabLayout tabLayout) {

        // Applies the icon font to any text view inside each tab view.
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTypeface(FontUtils.getIconFontTypeFace());
                }
            }
        }
    }


    private void scheduleHomeDataRefresh() {
        // Clearing first leaves exactly one pending tick. Each tick refreshes without forcing, may
        // sweep inactive stations and posts itself again, which gives a 60-second loop until
        // onPause clears it.
        homeRefreshHandler.removeCallbacksAndMessages(null);
        homeRefreshHandler.postDelayed(() -> {
            refreshHomeData(false);
            checkForInactiveStations();
            scheduleHomeDataRefresh();
        }, HOME_DATA_REFRESH_INTERVAL);
    }


    private void rebindMonitors() {
        // Called when returning from RC_MONITOR_INFO; acts only while the home fragment is
        // attached, whichever page is showing.
        HomeFragment fragment = (HomeFragment) homePagerAdapter.instantiateItem(viewPager, MONITOR_FRAGMENT_NO);
        if (fragment.isAdded()) {
            fragment.rebindMonitors();
        }
    }

    private void swapHomePagerData() {
        // Acts only while home is the visible page.
        if (viewPager.getCurrentItem() == MONITOR_FRAGMENT_NO) {
            HomeFragment fragment = (HomeFragment) homePagerAdapter.instantiateItem(viewPager, MONITOR_FRAGMENT_NO);
            if (fragment.isAdded()) {
                fragment.swapHomePagerData();
            }
        }
    }

    private void refreshHomeData(boolean forceRefresh) {
        // Refreshes only while home is visible and its fragment attached, so lastHomeRefreshTime
        // records refreshes that actually ran, not skipped ticks.
        if (viewPager.getCurrentItem() == MONITOR_FRAGMENT_NO) {
            HomeFragment fragment = (HomeFragment) homePagerAdapter.instantiateItem(viewPager, MONITOR_FRAGMENT_NO);
            if (fragment.isAdded()) {
                lastHomeRefreshTime = System.currentTimeMillis();
                fragment.refresh(forceRefresh);
            }
        }
    }

    private void scheduleMapDataRefresh() {
        // Map loop with the same clear-then-post pattern and a 60-second delay.
        mapRefreshHandler.removeCallbacksAndMessages(null);
        mapRefreshHandler.postDelayed(() -> {
            refreshMapData();
            scheduleMapDataRefresh();
        }, MAP_DATA_REFRESH_INTERVAL);
    }

    private void refreshMapData() {
        // Runs only while the map page is visible: refreshes pins without forcing and reloads the
        // leaderboard for the current region flag.
        if (viewPager.getCurrentItem() == MAP_LEADERBOARD_FRAGMENT_NO) {
            MapLeaderBoardMainFragment fragment = (MapLeaderBoardMainFragment) homePagerAdapter.instantiateItem(viewPager, MAP_LEADERBOARD_FRAGMENT_NO);
            if (fragment.isAdded()) {
                lastMapRefreshTime = System.currentTimeMillis();
                fragment.refreshMapData(false);
                fragment.refreshLeaderBoardData(mUserIsInIndia);
            }
        }
    }

    private void resetMonitorPager() {
        // Used at logout; acts only while home is visible.
        if (viewPager.getCurrentItem() == MONITOR_FRAGMENT_NO) {
            HomeFragment fragment = (HomeFragment) homePagerAdapter.instantiateItem(viewPager, MONITOR_FRAGMENT_NO);
            if (fragment.isAdded()) {
                fragment.resetMonitorPager();
            }
        }
    }

    public void setMapTabHeading() {
        // On the map page the toolbar shows the fragment's selected type and the drawer toggle is
        // hidden. On other pages the toolbar and title container are shown and the AQI label is
        // hidden.
        if (selectedPage == MAP_LEADERBOARD_FRAGMENT_NO) {
            MapLeaderBoardMainFragment fragment = (MapLeaderBoardMainFragment) this.homePagerAdapter.instantiateItem(viewPager, MAP_LEADERBOARD_FRAGMENT_NO);
            if (fragment.isAdded()) {
                setToolbarForMap(fragment.getSelectedTypeText());
            }
            addResetMarginOnToolbar(true);
            showHideDrawerToggle(false);
        } else {
            toolbar.setVisibility(View.VISIBLE);
            toolbar.findViewById(R.id.toolbar_container).setVisibility(View.VISIBLE);
            TextView toolBarTitle = toolbar.findViewById(R.id.tv_aqi);
            toolBarTitle.setVisibility(View.GONE);
        }
    }

    private void performLocationUpdatedAction(Location location) {
        // Filtering: null is dropped, and a fix that is not better is dropped within 60 s of the
        // last accepted one. Example: a worse fix 90 s later passes this test, while a better fix
        // 20 s later passes it but fails the 30-second check below.
        if (location == null || (!LocationUtilsKt.isBetterLocation(location, recentLocation)
                && updatedRecently(LOCATION_UPDATE_INTERVAL))) {
            return;
        }

        if (updatedRecently(LOCATION_UPDATE_THRESHOLD)) {
            Timber.d("Ignoring location update because it was updated recently");
            return;
        }

        Timber.d("Performing location update action");
        recentLocation = location;

        double latitude = location.getLatitude();
        double longitude = location.getLongitude();

        // Coordinates are stored as strings in preferences before the dependent updates below run.
        PreferencesManager.putString("latitude", Double.toString(latitude));
        PreferencesManager.putString("longitude", Double.toString(longitude));

        SharedPreferences sp = PreferencesManager.getPreferences();
        String selectedCity = sp.getString("selected_city", null);
        // The nearest-city lookup runs when 15 minutes have passed since the previous accepted fix
        // or when no city is saved. It is evaluated before locationUpdateTime is advanced, so it
        // compares against the previous fix.
        if (viewmodel != null && (!updatedRecently(CITY_UPDATE_INTERVAL) || selectedCity == null || selectedCity.isEmpty())) {
            viewmodel.onNewUserLocation(new LatLng(latitude, longitude));
        }
        // Records the acceptance time that updatedRecently compares against.
        locationUpdateTime = System.currentTimeMillis();
        LocationUtilsKt.updateLocation(this);
        LocationUtilsKt.updateClosestStation(this);
        updateLocationToHomeFragment();
    }

    private boolean updatedRecently(long interval) {
        // True when the last accepted location is younger than interval. Example: accepted 20 s
        // ago with a 30-second interval gives true.
        return System.currentTimeMillis() - locationUpdateTime < interval;
    }

    private void updateLocationToHomeFragment() {
        // Asks home to look up nearby stations only while it is the visible page; any exception
        // here is dropped.
        if(viewPager != null) {
            try {
                if (viewPager.getCurrentItem() == MONITOR_FRAGMENT_NO) {
                    HomeFragment fragment = (HomeFragment) homePagerAdapter.instantiateItem(viewPager, MONITOR_FRAGMENT_NO);
                    if (fragment.isAdded()) {
                        fragment.fetchNearbyStation();
                    }
                }
            }catch (Exception e){}
        }
    }

    public void scrollHomeTab(int y) {
        // Scrolls only when the visible page's fragment is the home fragment and is attached.
        Fragment fragment = (Fragment) homePagerAdapter.instantiateItem(viewPager, viewPager.getCurrentItem());
        if (fragment instanceof HomeFragment) {
            if (fragment.isAdded()) {
                ((HomeFragment) fragment).scrollHomeView(y);
            }
        }
    }

    public void refreshStationsAndScrollToBottom(String deviceId) {
        // After a station is added: force a refresh, scroll to that device, then scroll the home
        // view to 130.
        HomeFragment fragment = (HomeFragment) homePagerAdapter.instantiateItem(viewPager, MONITOR_FRAGMENT_NO);
        if (fragment.isAdded()) {
            fragment.refresh(true);
            fragment.scrollToLatestSaveStation(deviceId);
            fragment.scrollHomeView(130);
        }
    }

    public void setToolbar(String title, String subtitle, boolean isTabWithSize, boolean isLeftAligned) {
        // Applies the three-argument layout, then replaces its centred gravity with left or right
        // alignment.
        setToolbar(title, subtitle, isTabWithSize);
        LinearLayout llToolbarContainer = toolbar.findViewById(R.id.toolbar_container);
        if (isLeftAligned) {
            llToolbarContainer.setGravity(Gravity.LEFT);
        } else {
            llToolbarContainer.setGravity(Gravity.RIGHT);
        }
    }

    public void setToolbar(String title, String subtitle, boolean isTabWithSize) {
        // When isTabWithSize is false the toolbar is hidden. Otherwise the title shows, the AQI
        // label hides, and the city row shows only for a non-empty subtitle. On the home page a
        // subtitle makes the method return early, leaving the action bar and gravity untouched.
        if (!isTabWithSize) {
            toolbar.setVisibility(View.GONE);
        } else {
            toolbar.setVisibility(View.VISIBLE);
            TextView toolBarTitle = toolbar.findViewById(R.id.toolbar_title);
            toolBarTitle.setText(title);
            toolBarTitle.setVisibility(View.VISIBLE);
            TextView tvAqi = toolbar.findViewById(R.id.tv_aqi);
            tvAqi.setVisibility(View.GONE);
            View llCityContainer = toolbar.findViewById(R.id.tv_city_container);
            TextView selectCity = toolbar.findViewById(R.id.tv_city);
            if (subtitle != null && !subtitle.isEmpty()) {
                if (selectedPage == MONITOR_FRAGMENT_NO) {
                    return;
                }
                selectCity.setText(subtitle);
                selectCity.setVisibility(View.VISIBLE);
                llCityContainer.setVisibility(View.VISIBLE);

            } else {
                selectCity.setVisibility(View.GONE);
                llCityContainer.setVisibility(View.GONE);
            }
            // Sets the toolbar as the action bar again after its contents changed.
            setSupportActionBar(toolbar);
        }
        LinearLayout llToolbarContainer = toolbar.findViewById(R.id.toolbar_container);
        llToolbarContainer.setGravity(Gravity.CENTER);
        llToolbarContainer.setVisibility(View.VISIBLE);
    }

    public void setToolbarForMap(String title) {
        try {
            // Map title mode: hides the title container and shows the AQI label. It does nothing
            // on the home page, and any exception is swallowed.
            if (selectedPage == MONITOR_FRAGMENT_NO) {
                return;
            }
            toolbar.setVisibility(View.VISIBLE);
            LinearLayout llToolbarContainer = toolbar.findViewById(R.id.toolbar_container);
            llToolbarContainer.setVisibility(View.GONE);
            TextView tvAqi = toolbar.findViewById(R.id.tv_aqi);
            tvAqi.setVisibility(View.VISIBLE);
            try {
                // Widths are read in a posted task, after layout. Example: toolbar 1080 px and
                // label 300 px give (1080 - 100) / 4 = 245 px, since the division by 3 applies to
                // the label width alone. The value is then reused on later calls.
                if (leaderboardToolbarTitlePadding <= 0) {
                    toolbar.post(() -> {
                        leaderboardToolbarTitlePadding = (toolbar.getWidth() - tvAqi.getWidth() / 3) / 4;
                        tvAqi.setPadding(leaderboardToolbarTitlePadding, tvAqi.getPaddingTop(), tvAqi.getPaddingRight(), tvAqi.getPaddingBottom());
                    });
                } else {
                    tvAqi.setPadding(leaderboardToolbarTitlePadding, tvAqi.getPaddingTop(), tvAqi.getPaddingRight(), tvAqi.getPaddingBottom());
                }
            }catch (Exception e) {}
            tvAqi.setGravity(Gravity.CENTER);
            tvAqi.setText(title);
        } catch (Exception e) {

        }
    }

    private void takeScreenshot() {
        // Screenshots are taken only from the map page, and only while that fragment is attached.
        if (selectedPage == MAP_LEADERBOARD_FRAGMENT_NO) {
            MapLeaderBoardMainFragment fragment = (MapLeaderBoardMainFragment) homePagerAdapter.instantiateItem(viewPager,MAP_LEADERBOARD_FRAGMENT_NO);
            if (fragment.isAdded()) {
                fragment.takeScreenShot();
            }
        }
    }

    private void resetCurrentTab(int tab) {
        // Writes selectedPage and moves the pager directly, so both are right even when the tab is
        // already selected and only a reselection is reported.
        selectedPage = tab;
        viewPager.setCurrentItem(tab);
        TabLayout.Tab tabLayout = this.tabLayout.getTabAt(selectedPage);
        if (tabLayout != null) {
            tabLayout.select();
        }
    }

    public void selectTab(int selectedIndex) {
        // Relies on the tab listener to update selectedPage when the tab changes; the pager is
        // moved here as well.
        TabLayout.Tab currentTab = tabLayout.getTabAt(selectedIndex);
        if (currentTab != null) {
            currentTab.select();
        }
        viewPager.setCurrentItem(selectedIndex);
    }

    public void showStationsAtLocation(String name, Double lat, Double lng, String devID, String aqi) {
        // Delegates to the map fragment whichever page is showing, as long as that fragment is
        // attached.
        MapLeaderBoardMainFragment fragment = (MapLeaderBoardMainFragment) homePagerAdapter.instantiateItem(viewPager, MAP_LEADERBOARD_FRAGMENT_NO);
        if (fragment.isAdded()) {
            fragment.showCityStations(name, lat, lng, devID, aqi);
        }
    }

    public void hideCardAndZoomCityStations(String cityName) {
        MapLeaderBoardMainFragment fragment = (MapLeaderBoardMainFragment) homePagerAdapter.instantiateItem(viewPager, MAP_LEADERBOARD_FRAGMENT_NO);
        if (fragment.isAdded()) {
            fragment.hideCardAndZoomCityStations(cityName);
        }
    }

    @Override
    public void onAvatarClicked() {
        // Ignored while the activity is finishing.
        if (isFinishing()) {
            return;
        }
        // The flag is true when camera or media-read is missing, and the explanation popup is
        // shown before the request. From API 33,
        // READ_MEDIA_IMAGES replaces READ_EXTERNAL_STORAGE.
        boolean isPermissionMissing;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            isPermissionMissing = ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED;
        } else {
            isPermissionMissing = ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
        }
        // The popup is followed by a request for both permissions with code 7459; a grant reaches
        // showImagePicker through onRequestPermissionsResult.
        if (isPermissionMissing) {
            DialogUtilsKt.showCustomPermissionPopup(this, getString(R.string.media_permission_title),
                    getString(R.string.camera_profile_permission_desc), allowed -> {
                        if(allowed) {
                            ActivityCompat.requestPermissions(this, new String[] {
                                    Manifest.permission.CAMERA,
                                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ?
                                            Manifest.permission.READ_MEDIA_IMAGES :
                                            Manifest.permission.READ_EXTERNAL_STORAGE
                            }, 7459);
                        }
                        return null;
                    });
            return;
        }
        // Both permissions are already granted, so the picker opens straight away.
        showImagePicker();
    }

    @Override
    public void onAqiChange(String aqiType) {
        // Signed in: sends the new type with the user's ID token. Preference, repository, widgets
        // and screens change only after the server returns status 200. Signed out: the type is
        // saved locally and screens refresh with no server call.
        Timber.d("Getting user info");
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user != null) {
            Timber.d("Fetching user's %s idToken", user.getUid());
            user.getIdToken(false).addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    Timber.d("Id token received");
                    String idToken = task.getResult().getToken();
                    if (idToken != null) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("idToken", idToken);
                        map.put("aqiType", aqiType);

                        FendezaAuthApi.getInstance().getService().updateUserInfo(map)
                                .enqueue(new Callback<APIResponseV2>() {
                                    @Override
                                    public void onResponse(Call<APIResponseV2> call, Response<APIResponseV2> response) {
                                        // An HTTP error, an empty body or any status other than
                                        // 200 shows the failure toast and changes nothing.
                                        if (!response.isSuccessful() || response.body() == null
                                                || response.body().getStatus() != 200) {
                                            Toast.makeText(DashboardActivity.this, "AQI format update failed", Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                        Toast.makeText(DashboardActivity.this, "AQI format updated", Toast.LENGTH_SHORT).show();
                                        PreferencesManager.putString("aqi_format", aqiType);
                                        InjectorUtilsKt.provideRepository(getApplicationContext()).setUserAqiPreference(aqiType);
                                        Utils.updateWidgets(DashboardActivity.this);
                                        settingModel.fetchParameterDetails();
                                        updateDataOnSettingsChange();
                                    }

                                    @Override
                                    public void onFailure(Call<APIResponseV2> call, Throwable t) {
                                        Toast.makeText(DashboardActivity.this, "AQI format update failed", Toast.LENGTH_SHORT).show();
                                    }
                                });
                    }
                    return;
                }
                Timber.d("Failed to fetch idToken");
            });
        } else {
            Timber.d("No user logged in");
            PreferencesManager.putString("aqi_format", aqiType);
            InjectorUtilsKt.provideRepository(getApplicationContext()).setUserAqiPreference(aqiType);
            updateDataOnSettingsChange();
        }

    }

    @Override
    public void onLogout() {
        // The home pager is reset at once. Unsubscribing, alarm removal and cache purges run on
        // the disk executor, and updateDataOnSettingsChange runs right away on this thread, not
        // ordered after that task.
        resetMonitorPager();
        executors.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                FirebaseMessagingUtils.unsubscribeToAllNotifications(DashboardActivity.this);
                removeOldAlarms(true);
                DeviceManager2.getInstance().purgeCache();
                DeviceManager2.getInstance().purgeAddedStation();
                UserCacheManager.getInstance().purgeCache();
            }
        });

        updateDataOnSettingsChange();
    }

    private void removeOldAlarms(boolean clearAllAlarms) {
        // Reads the stored reminder list and deletes each reminder's alarms. With clearAllAlarms
        // it also cancels all notifications, once per reminder. The stored list is removed only
        // when it existed.
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        ReminderAllListModel reminderAllListModel = PreferencesManager.getObject("pref_reminder_data", ReminderAllListModel.class);

        if (reminderAllListModel != null && reminderAllListModel.getData() != null) {

            for (int i = 0; i < reminderAllListModel.getData().size(); i++) {
                ReminderData reminderData = reminderAllListModel.getData().get(i);
                AlarmUtil.Companion.init().deleteAlarmList(DashboardActivity.this, reminderData.getReminders(), reminderData.getId(), reminderData.getName());
                if (clearAllAlarms) {
                    mNotificationManager.cancelAll();
                }
            }
            PreferencesManager.removeKey("pref_reminder_data");
        }
    }

    private void updateDataOnSettingsChange() {
        // Order: swap home data, force a home refresh, scroll home to 33, then refresh the map.
        // The home steps act only while home is visible, and the map step only while the map is
        // visible.
        swapHomePagerData();
        refreshHomeData(true);
        scrollHomeTab(33);
        refreshMapData();
    }

    @Override
    public void onAuthChanged(FirebaseUser firebaseUser) {
        // Signed in: at most every 15 minutes, reminders, notification status and keys are
        // fetched; in between, keys are fetched only when no stored encryption keys exist. An
        // empty monitor map forces a home refresh. Signed out: repository logout and device-cache
        // purge, with exceptions ignored.
        if (firebaseUser != null) {
            if (System.currentTimeMillis() - lastReminderRefreshTime >= SET_REMINDERS_INTERVAL) {
                lastReminderRefreshTime = System.currentTimeMillis();
                FendezaUtil.INSTANCE.addRemindersAndfetchNotificationStatus(this);
                FetchDynamicKeyUtil.INSTANCE.fetchEncryKeyAndMapKey(this);
            }else {
                EncryptionVersionKeyModel encryptionVersionKeyModel = PreferencesManager.getObject("ENCRYPTION_FIXED_KEYS", EncryptionVersionKeyModel.class);

                if(encryptionVersionKeyModel == null){
                    FetchDynamicKeyUtil.INSTANCE.fetchEncryKeyAndMapKey(this);
                }
            }
            if(DeviceManager2.getInstance().getMonitorInfoHashMap().isEmpty()){
                refreshHomeData(true);
            }
        } else {
            try {
                InjectorUtilsKt.provideRepository(getApplicationContext()).onLogout();
                DeviceManager2.getInstance().purgeCache();
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void checkNotificationPermission() {

        // Below API 33 notifications need no runtime permission, so nothing is asked.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return;
        }

        boolean isPermissionMissing;

        // The flag is true when notifications are not yet permitted. In that case the custom
        // explanation appears before the system prompt.
        isPermissionMissing = ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED;


        // The custom explanation appears first; the system prompt follows only if the user agrees.
        if (isPermissionMissing) {
            DialogUtilsKt.showCustomPermissionPopup(
                    this,
                    getString(R.string.notification_permission_title),
                    getString(R.string.notification_permission_desc),
                    allowed -> {
                        if (allowed) {
                            ActivityCompat.requestPermissions(this, new String[] {
                                    Manifest.permission.POST_NOTIFICATIONS,
                            }, RC_NOTIFICATION_PERMISSION);
                        }
                        return null;
                    });
        }
    }

    private void checkAppUpdate() {
        FendezaAuthApi.getInstance().getService()
                .versionControl("android", "7.4.0").enqueue(new Callback<VersionControlResponse>() {
            @Override
            public void onResponse(Call<VersionControlResponse> call, Response<VersionControlResponse> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getStatus() != null && response.body().getStatus() == 200) {
                    if (response.body().getShow_dialog() != null && response.body().getShow_dialog() && response.body().is_latest_version() != null && !response.body().is_latest_version()) {
                            if (response.body().getForce_update() == null || response.body().getForce_update()
                                    || !PreferencesManager.getString(PreferencesManager.SKIPPED_UPDATE_VERSION, "").equals(response.body().getLatest_version())) {
                                Intent intent = new Intent(DashboardActivity.this, AppUpdateActivity.class);
                                intent.putExtra(AppUpdateActivity.Companion.getVERSION_RESPONSE(), response.body());
                                startActivity(intent);
                                finish();
                            }
                    }
                }
            }

            @Override
            public void onFailure(Call<VersionControlResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Exposes the pager's current position to callers outside this activity.
     */
    public int getCurrentVPPosition() {
        return viewPager.getCurrentItem();
    }

    public void showCountryDialog(RadioGroup countryRadioGroup) {
        try {
            // The radio is preselected before the listener is attached, so preselection does not
            // write preferences.
            if (mUserIsInIndia) {
                ((RadioButton) countryRadioGroup.findViewById(R.id.check_india)).setChecked(true);
            } else {
                ((RadioButton) countryRadioGroup.findViewById(R.id.check_worldwide)).setChecked(true);
            }
            countryRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    // -1 means the group was cleared. Otherwise the choice is stored as both the
                    // boolean and the option string that setmUserIsInIndia reads, and the
                    // leaderboard reloads if the map page is visible.
                    if (i == -1) return;

                    RadioButton rb = radioGroup.findViewById(i);
                    if (rb.isChecked()) {
                        if (i == R.id.check_india) {
                            mUserIsInIndia = true;
                            PreferencesManager.putBoolean("pref_is_user_in_india", true);
                            PreferencesManager.putString("pref_selected_option", getString(R.string.india_caps));
                        } else {
                            mUserIsInIndia = false;
                            PreferencesManager.putBoolean("pref_is_user_in_india", false);
                            PreferencesManager.putString("pref_selected_option", getString(R.string.world_wide_caps));
                        }
                        if(viewPager.getCurrentItem() == MAP_LEADERBOARD_FRAGMENT_NO) {
                            ((MapLeaderBoardMainFragment) homePagerAdapter.instantiateItem(viewPager, MAP_LEADERBOARD_FRAGMENT_NO)).refreshLeaderBoardData(mUserIsInIndia);
                        }
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void showTypeSelectorDialog(View view, String typeSelectedPreviously) {
        // Popup with three choices. The previous one is highlighted by a case-insensitive match on
        // "aqi", "PM2.5" or "PM10". Each choice retitles the map, sends "aqi", "pm_10" or "pm_25"
        // to the map fragment and dismisses the popup.
        try {
            View customView = getLayoutInflater().inflate(R.layout.layout_select_type, null);
            PopupWindow confirmType;
            // On API 23 and later the popup is created from the context and gets its content
            // below; earlier versions build it with the content and wrap-content size.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                confirmType = new PopupWindow(this);
            } else {
                confirmType = new PopupWindow(customView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }

            int selectedTypeColor = getResources().getColor(R.color.colorAccent);
            int nonSelectedTypeColor = getResources().getColor(com.caldroid.R.color.caldroid_black);

            ((TextView) customView.findViewById(R.id.tv_aqi))
                    .setTextColor(typeSelectedPreviously.equalsIgnoreCase("aqi") ? selectedTypeColor : nonSelectedTypeColor);

            ((TextView) customView.findViewById(R.id.tv_pm2))
                    .setTextColor(typeSelectedPreviously.equalsIgnoreCase("PM2.5") ? selectedTypeColor : nonSelectedTypeColor);

            ((TextView) customView.findViewById(R.id.tv_pm10))
                    .setTextColor(typeSelectedPreviously.equalsIgnoreCase("PM10") ? selectedTypeColor : nonSelectedTypeColor);

            customView.findViewById(R.id.tv_aqi).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setToolbarForMap(getString(R.string.aqi));
                    refreshMapSelectedType("aqi");
                    confirmType.dismiss();
                }
            });
            customView.findViewById(R.id.tv_pm10).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setToolbarForMap(getString(R.string.pm10));
                    refreshMapSelectedType("pm_10");
                    confirmType.dismiss();
                }
            });
            customView.findViewById(R.id.tv_pm2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setToolbarForMap(getString(R.string.pm25));
                    refreshMapSelectedType("pm_25");
                    confirmType.dismiss();
                }
            });

            confirmType.setContentView(customView);
            confirmType.setOutsideTouchable(true);
            confirmType.setFocusable(false);
            confirmType.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                confirmType.setElevation(10);
            }

            // Placed with no gravity at x = anchor width - 55 and y = anchor bottom + anchor
            // height. Example: width 200, bottom 150, height 50 give (145, 200).
            confirmType.showAtLocation(view, Gravity.NO_GRAVITY, view.getWidth() - 55, view.getBottom() + view.getHeight());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void refreshMapSelectedType(String type) {
        // Pins change only while the map page is visible; the fragment is not checked for
        // attachment here.
        if (viewPager.getCurrentItem() == MAP_LEADERBOARD_FRAGMENT_NO) {
            MapLeaderBoardMainFragment fragment = (MapLeaderBoardMainFragment) homePagerAdapter.instantiateItem(viewPager, MAP_LEADERBOARD_FRAGMENT_NO);
            fragment.refreshMapPins(type);
        }
    }

    public void startLandingPage(View view) {
        Timber.d("Home add button clicked function");
        FirebaseAnalyticsLogger.logActionEvent(this,"PlusClickAction");
        // Panel closed: show the bottom bar, add the panel on the back stack, listen for
        // CLOSE_PLUS_ACTION, rotate the tapped view to 90 degrees and hide the tabs. Panel open:
        // handleCloseClick(false) goes through onBackPressed, which slides the panel down.
        Fragment f = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (f == null) {
            bottomAppBar.performShow();
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new PlusActionFragment()).addToBackStack("PlusActionFragment").commit();
            IntentFilter filter = new IntentFilter();
            filter.addAction("CLOSE_PLUS_ACTION");
            LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(receiver, filter);
            view.animate().rotation(90).setDuration(50).start();
            tabLayout.setVisibility(View.INVISIBLE);
        } else {
            handleCloseClick(false);
        }
    }

    /**
     * The broadcast only sets removePlusAction and unregisters on the next main-thread turn; the
     * panel itself is removed in onResume.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("==>", "Broadcast Recieved.");
            new Handler().post(()->{
                removePlusAction = true;
                LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(receiver);
            });
        }
    };

    public void handleCloseClick(boolean isClosedFromBackPressed) {
        // Rotates the add button to 45 degrees, unregisters the receiver and shows the tabs. With
        // false, onBackPressed slides the panel down and then calls this method again with true,
        // so the steps run twice. A signed-in user with no devices gets a forced home refresh.
        findViewById(R.id.fab_add_monitor).animate().rotation(45).setDuration(50).start();
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(receiver);
        tabLayout.setVisibility(View.VISIBLE);
        if (!isClosedFromBackPressed) {
            onBackPressed();
        }
        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
            HashMap<String, Device> deviceHashMapClone = DeviceManager2.getInstance().getDeviceHashMap();
            if (deviceHashMapClone != null && deviceHashMapClone.isEmpty()) {
                refreshHomeData(true);
            }
        }
    }

    public void fetchUserInfo() {
        // Runs on the network executor from onCreate. A server AQI type overrides the local one; a
        // missing type or a failed call leaves local settings unchanged.
        Timber.d("Getting user info");
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user != null) {
            Timber.d("Fetching user's %s idToken", user.getUid());
            user.getIdToken(false).addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    Timber.d("Id token received");
                    String idToken = task.getResult().getToken();
                    if (idToken != null) {
                        FendezaAuthApi.getInstance().getService().getUserInfo(new IdToken(idToken))
                                .enqueue(new Callback<UserInfoResponse>() {
                                    @Override
                                    public void onResponse(Call<UserInfoResponse> call, Response<UserInfoResponse> response) {
                                        if (!response.isSuccessful()) return;

                                        UserInfoResponse userInfoResponse = response.body();
                                        if (userInfoResponse == null || userInfoResponse.getStatus() == null
                                                || userInfoResponse.getStatus() != 200) return;

                                        if (userInfoResponse.getAqiType() == null) {
                                            return;
                                        }

                                        PreferencesManager.putString("aqi_format", userInfoResponse.getAqiType());

                                        InjectorUtilsKt.provideRepository(getApplicationContext())
                                                .setUserAqiPreference(userInfoResponse.getAqiType());
                                        updateDataOnSettingsChange();
                                        Utils.updateWidgets(getApplicationContext());
                                    }

                                    @Override
                                    public void onFailure(Call<UserInfoResponse> call, Throwable t) {

                                    }
                                });
                    }
                    return;
                }
                Timber.d("Failed to fetch idToken");
            });

        } else {
            Timber.d("No user logged in");
        }
    }

    /**
     * While the overlay is visible, onBackPressed ignores back.
     */
    public void showProgress() {
        clProgressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        clProgressBar.setVisibility(View.GONE);
    }

    private void showReminderDialog(int reminderType, boolean isDaily) {

        // The dialog cannot be cancelled; it closes only through remind-later, done or the
        // settings link.
        Dialog dialog = new Dialog(this, R.style.WideDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        InsetDrawable insetDrawable = new InsetDrawable(
                ContextCompat.getDrawable(this, R.drawable.white_round), 0);

        dialog.getWindow().setBackgroundDrawable(insetDrawable);
        dialog.setContentView(R.layout.dialog_symptom_reminder);
        dialog.setCancelable(false);

        ImageView ivIcon = dialog.findViewById(R.id.iv_icon);
        TextView tvTitle = dialog.findViewById(R.id.tv_its_time);
        TextView tvMessage = dialog.findViewById(R.id.tv_pls_enter);
        CustomizableButton btnDone = dialog.findViewById(R.id.btn_done);
        TextView tvRemindLater = dialog.findViewById(R.id.tv_remind_later);
        LinearLayout llSetting = dialog.findViewById(R.id.lin_change_reminder_setting);

        // Reminder type 2 is the peak flow reminder
        if(reminderType == 2){
            ivIcon.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.track_pef_rotated_icon));
            tvTitle.setText("Its time to take your peak flow readings");
            tvMessage.setVisibility(View.GONE);
        }

        // Reminder type 1 is the symptom reminder
        if(reminderType == 1){
            if(!isDaily){
                // A weekly symptom reminder replaces the default message; daily reminders keep it.
                tvMessage.setText("Please enter your symptoms for last week.");
            }
        }

        tvRemindLater.setOnClickListener(view -> {
            dialog.dismiss();
        });

        btnDone.setOnClickListener(view -> {
            // Type 1 leads to symptom tracking, and any other type to peak-flow tracking. The
            // first-time flag defaults to true, so the intro screen opens until it is cleared;
            // after that, signed-in users reach the tracker and others the login flow.
            if(reminderType == 1){
                if(PreferencesManager.getBoolean(TrackSymptomFirstActivity.Companion.getIS_FIRST_TIME(),true)){
                    Intent in = new Intent(this,TrackSymptomFirstActivity.class);
                    in.putExtra(TrackSymptomFirstActivity.Companion.getOPEN_SYMPTOM_DETAILS(),false);
                    in.putExtra("REMINDER_IS_DAILY",isDaily);
                    startActivity(in);
                }else if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                    Intent in = new Intent(DashboardActivity.this, TrackSymptomActivity.class);
                    in.putExtra("REMINDER_IS_DAILY",isDaily);
                    startActivity(in);
                } else {
                    Intent in = new Intent(this, TrackSymptomLoginActivity.class);
                    in.putExtra(TrackSymptomFirstActivity.Companion.getOPEN_SYMPTOM_DETAILS(), false);
                    in.putExtra(TrackSymptomLoginActivity.Companion.getLOGIN_FLOW_TYPE(), TrackSymptomLoginActivity.Companion.getFLOW_TRACK_SYMPTOM_LOGIN());
                    in.putExtra("REMINDER_IS_DAILY",isDaily);
                    startActivity(in);

                }
            }else{
                if(PreferencesManager.getBoolean(TrackSymptomFirstActivity.Companion.getIS_FIRST_TIME(),true)){
                    Intent in = new Intent(this,TrackSymptomFirstActivity.class);
                    in.putExtra(TrackSymptomFirstActivity.Companion.getOPEN_TRACK_PEF(),true);
                    startActivity(in);
                }else if(FirebaseAuth.getInstance().getCurrentUser() != null){

                    Intent in = new Intent(this,TrackPEFActivity.class);
                    startActivity(in);
                }else{
                    Intent in = new Intent(this, TrackSymptomLoginActivity.class);
                    in.putExtra(TrackSymptomFirstActivity.Companion.getOPEN_TRACK_PEF(), true);
                    in.putExtra(TrackSymptomLoginActivity.Companion.getLOGIN_FLOW_TYPE(), TrackSymptomLoginActivity.Companion.getFLOW_TRACK_SYMPTOM_LOGIN());
                    startActivity(in);
                }
            }
            dialog.dismiss();
        });

        llSetting.setOnClickListener(view -> {
            // Same three-way routing; a signed-in user gets the symptom detail screen with the
            // reminder type and daily flag.
            if(PreferencesManager.getBoolean(TrackSymptomFirstActivity.Companion.getIS_FIRST_TIME(),true)){
                Intent in = new Intent(this,TrackSymptomFirstActivity.class);
                in.putExtra(TrackSymptomFirstActivity.Companion.getOPEN_SYMPTOM_DETAILS(),true);
                startActivity(in);
            }else if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                Intent in = new Intent(DashboardActivity.this, SymptomDetailActivity.class);
                in.putExtra("REMINDER_TYPE", reminderType);
                in.putExtra("REMINDER_IS_DAILY", isDaily);
                startActivity(in);
            } else {
                Intent in = new Intent(this, TrackSymptomLoginActivity.class);
                in.putExtra(TrackSymptomFirstActivity.Companion.getOPEN_SYMPTOM_DETAILS(), true);
                in.putExtra(TrackSymptomLoginActivity.Companion.getLOGIN_FLOW_TYPE(), TrackSymptomLoginActivity.Companion.getFLOW_TRACK_SYMPTOM_LOGIN());
                startActivity(in);
            }
            dialog.dismiss();
        });

        dialog.show();

    }

    void fetchReminders() {

    }



    @Override
    public void onMyHealthClick() {
        // Drawer callback that switches to the health tab through the same path as a tab tap.
        if (viewPager != null) {
            selectTab(MY_HEALTH_FRAGMENT_NO);
        }
    }

    /**
     * Builds each page's fragment by index; only the current page's fragment is resumed, the
     * others stay at most started.
     */
    public class HomePagerAdapter extends FragmentStatePagerAdapter {
        private int mNumOfTabs;

        HomePagerAdapter(FragmentManager fm, int NumOfTabs) {
            super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.mNumOfTabs = NumOfTabs;
        }

        @Override
        public Fragment getItem(int position) {
            // Called only when the adapter has no fragment for the position; instantiateItem
            // reuses existing ones. An unknown position logs a warning and returns null.
            switch (position) {
                case MONITOR_FRAGMENT_NO:
                    return new HomeFragment();
                case MAP_LEADERBOARD_FRAGMENT_NO:
                    return new MapLeaderBoardMainFragment();
                case MY_HEALTH_FRAGMENT_NO:
                    return new MyHealthFragment();
                case BLOG_FRAGMENT_NO:
                    return new BlogFragment();
                default:
                    Timber.w("SEVERE: incorrect position received in home pager adapter");
                    return null;
            }
        }

        @Override
        public int getCount() {
            // Fixed at construction from the tab count.
            return mNumOfTabs;
        }
    }
}
