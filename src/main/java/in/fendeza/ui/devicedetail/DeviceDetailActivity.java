/*
 * Shows the detail screen for one monitor or station and the popups and share actions around it.
 * onCreate works out the device id, name and city from whichever payload the launching intent
 * carries, and finishes at once if no id can be found. It then builds the view model, chooses the
 * outdoor or the indoor detail fragment, and opens a morning, afternoon or limit popup depending
 * on the SOURCE extra. The static share helpers first refresh the cached monitor info, then build
 * a dynamic link behind a progress dialog held in a static field, which onDestroy also dismisses.
 * Deletion fetches an id token before sending the delete request, and sticky download events
 * posted on EventBus are shown as snackbars between onStart and onStop.
 */
package in.fendeza.ui.devicedetail;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.drawable.InsetDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModelProvider;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonObject;

import in.fendeza.R;
import in.fendeza.api.FendezaAuthApi;
import in.fendeza.api.model.APIResponseV2;
import in.fendeza.api.model.Device;
import in.fendeza.api.model.MonitorInfo;
import in.fendeza.api.model.Station;
import in.fendeza.api.model.projects.MonitorEntity;
import in.fendeza.api.model.projects.Permission;
import in.fendeza.api.model.projects.StationEntity;
import in.fendeza.app.DeviceManager2;
import in.fendeza.app.PreferencesManager;
import in.fendeza.databinding.ActivityDeviceDetailBinding;
import in.fendeza.event.DownloadDataEvent;
import in.fendeza.services.LocationService;
import in.fendeza.ui.limits.MonitorAlertsActivity;
import in.fendeza.utils.DialogHelper;
import in.fendeza.utils.DrawableUtilsKt;
import in.fendeza.utils.DynamicLinkUtils;
import in.fendeza.utils.ExtensionsKt;
import in.fendeza.utils.FileProviderUtilsKt;
import in.fendeza.utils.FirebaseAnalyticsLogger;
import in.fendeza.utils.InjectorUtilsKt;
import in.fendeza.utils.InternetConnectivity;
import in.fendeza.utils.MonitorUtilsKt;
import in.fendeza.utils.ShareUtilsKt;
import in.fendeza.utils.SnackBarHelper;
import in.fendeza.utils.SyncUtils;
import in.fendeza.utils.UiUtilsKt;
import in.fendeza.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class DeviceDetailActivity extends AppCompatActivity {
    /**
     * Static, so it is shared by every instance and by the static share helpers. showShareDialog
     * assigns it, the link callbacks dismiss it, and onDestroy dismisses it if it is still
     * showing; each new share overwrites the reference.
     */
    private static ProgressDialog dialog;
    public static final int REQUEST_CHECK_SETTINGS = 999;
    public static final int RC_LOCATION_PERMISSION = 989;
    /**
     * Used as a value of the TYPE extra, not as a key; onCreate, onResume, the menu code and
     * setToolbar compare type against it to take the station path.
     */
    public static final String STATION = "STATION_POS";
    /**
     * Serves two roles: the extra key under which the Station, Device or StationEntity payload is
     * stored, and the default value of type when extras exist but TYPE is absent.
     */
    public static final String DEVICE = "DEVICE";
    public static final String TYPE = "TYPE";
    /**
     * The keys from here to TITLE are read only by the three notification popups, from the same
     * intent that launched the screen.
     */
    public static final String SEVERITY = "severity";
    public static final String TIME = "time";
    public static final String DISTANCE = "distance";
    public static final String MESSAGE = "message";
    public static final String SOURCE = "source";
    public static final String TITLE = "title";
    /**
     * Used in onCreate only when no device object gave an id; DEVICE_NAME is read only when
     * DEVICE_ID was present.
     */
    public static final String DEVICE_ID = "DEVICE_ID";
    public static final String DEVICE_NAME = "DEVICE_NAME";
    public static final String DOWNLOAD_DATA_FRAG_TAG = "DOWNLOAD_DATA_FRAG_TAG";
    public static final int RC_CONFIGURATION = 321;
    /**
     * Compared with the SOURCE extra in onCreate; each matching value opens its own popup, and
     * because source holds a single string, at most one of those popups opens per launch.
     */
    public static final String AFTERNOON_NOTIF = "afternoon_notif";
    public static final String POP_UP_MSG = "pop_up_msg";
    public static final String MORNING_NOTIF = "morning_notif";
    public static final String MONITOR_NOTIF = "monitor_notif";
    public static final String MORNING_NOTIF_RECEI = "morning_notif_recei";
    /**
     * Read by the afternoon popup and passed as the last argument of its message template.
     */
    public static final String MORNING_TEXT = "morning_text";
    public static final String MORNING_SEVERITY = "morning_severity";
    /**
     * When true, onCreate shows a popup that names the monitor after the fragment has been added.
     */
    public static final String EXTRA_SHARED_MONITOR = "extra_shared_monitor";

    private ActivityDeviceDetailBinding binding;
    private DeviceDetailViewModel deviceDetailViewModel;
    /**
     * Set from the TYPE extra and defaulting to DEVICE. It stays null only when the intent has no
     * extras, and in that case deviceID also stays null, so the activity finishes before type is
     * read.
     */
    private String type;
    private String deviceID;
    /**
     * Starts empty so that updateTitleAndSubtitle hides the subtitle unless a station payload or
     * the loaded device info gives a city.
     */
    private String deviceCity = ""; //This is city name
    private String deviceName;
    /**
     * Defaults to empty rather than null, so the source comparisons in onCreate match nothing when
     * the extra is missing.
     */
    private String source = "";
    private Snackbar snackbar;
    private boolean isShared = false;

    /**
     * Overwritten in onCreate with the app_bar_elevation dimension, which getDimension returns in
     * pixels.
     */
    private float appBarElevation = 20;
    /**
     * Evaluated once, when the instance is constructed.
     */
    private boolean isPostLollipop = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    /**
     * Kept by onCreateOptionsMenu so that the inflated menu can be reached after creation.
     */
    private Menu menu = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setting the lifecycle owner lets LiveData bound in the layout update the views while the
        // activity is active.
        binding = DataBindingUtil.setContentView(DeviceDetailActivity.this, R.layout.activity_device_detail);
        binding.setLifecycleOwner(this);
        FirebaseAnalyticsLogger.logScreenEvent(this, "DeviceDetailScreen");
        appBarElevation = getResources().getDimension(R.dimen.app_bar_elevation);

        Bundle bundleExtra = getIntent().getExtras();
        Fragment detailFragment;
        MonitorEntity monitorEntity = null;
        if (bundleExtra != null) {
            // All three reads supply defaults, so a partial bundle never leaves source or type
            // null here.
            source = bundleExtra.getString(SOURCE, "");
            type = bundleExtra.getString(TYPE, DEVICE);
            isShared = bundleExtra.getBoolean(EXTRA_SHARED_MONITOR, false);
        }
        // The station path accepts three payload shapes under the DEVICE key: a serializable
        // Station, a serializable Device, and otherwise a parcelable StationEntity, whose info
        // supplies the uid, name and city.
        if (type != null && type.equals(STATION) && bundleExtra != null) {
            if (bundleExtra.getSerializable(DEVICE) instanceof Station) {
                Station mStation = (Station) bundleExtra.getSerializable(DEVICE);
                if (mStation != null) {
                    deviceID = mStation.getDeviceUid();
                    deviceName = mStation.getDeviceName();
                    deviceCity = mStation.getCityName();
                }
            } else if (bundleExtra.getSerializable(DEVICE) instanceof Device) {
                Device mDevice = (Device) bundleExtra.getSerializable(DEVICE);
                if (mDevice != null) {
                    deviceID = mDevice.getId();
                    deviceName = mDevice.getName();
                    deviceCity = "";
                }
            } else {
                // This is reached when the serializable value is neither a Station nor a Device; a
                // null result leaves the id, name and city unset, so the DEVICE_ID fallback below
                // can still apply.
                StationEntity mStationEntity = bundleExtra.getParcelable(DEVICE);
                if (mStationEntity != null) {
                    deviceID = mStationEntity.getInfo().getDeviceUid();
                    deviceName = mStationEntity.getInfo().getDeviceName();
                    deviceCity = mStationEntity.getInfo().getCity();
                }
            }
        } else if (bundleExtra != null) {
            // The monitor path expects only a serializable Device; the city is cleared because a
            // Device carries none here, which hides the subtitle.
            Device mDevice = (Device) bundleExtra.getSerializable(DEVICE);
            if (mDevice != null) {
                deviceID = mDevice.getId();
                deviceName = mDevice.getName();
                deviceCity = "";
            }
        }

        // This fallback applies only when no payload gave an id, as with launches that pass plain
        // strings. For example, extras with DEVICE_ID "abc" and no DEVICE payload yield deviceID
        // "abc" and a name only if DEVICE_NAME is also present.
        if (deviceID == null && bundleExtra != null && bundleExtra.containsKey(DEVICE_ID)) {
            deviceID = bundleExtra.getString(DEVICE_ID);
            if (bundleExtra.containsKey(DEVICE_NAME)) {
                deviceName = bundleExtra.getString(DEVICE_NAME);
            }
        }

        // Nothing on this screen can load without an id, so it finishes before the view model
        // exists; later callbacks such as onResume and cancelPendingCalls check the view model for
        // null for this reason.
        if (deviceID == null) {
            finish();
            return;
        }

        // The factory is given the repository and the application context; ViewModelProvider hands
        // back the same view model to a recreated activity with the same owner.
        DeviceDetailViewModelFactory viewModelFactory = new DeviceDetailViewModelFactory(InjectorUtilsKt.provideRepository(getApplicationContext()), getApplicationContext());
        deviceDetailViewModel = new ViewModelProvider(this, viewModelFactory).get(DeviceDetailViewModel.class);
        // The type is set before updateDetails so the view model knows whether it holds a station
        // or a monitor when the details arrive.
        deviceDetailViewModel.setDeviceType(type);
        deviceDetailViewModel.updateDetails(deviceID, deviceName, deviceCity);
        // Read from the in-memory device cache; it can be null for stations or for monitors not
        // yet cached, and the checks below treat null as "not an outdoor monitor".
        monitorEntity = DeviceManager2.getInstance().getMonitorEntity(deviceID);
        //Observer for main background drawable
        if (!type.equals(STATION) && monitorEntity != null && monitorEntity.getInfo() != null && monitorEntity.getInfo().getIndoor() == 0) {
            deviceDetailViewModel.getDetailBackgroundDrawable().observe(this, drawableRes -> {
                if (drawableRes == null) return;
                Bitmap finalBitmap = BitmapFactory.decodeResource(getResources(), drawableRes);
                // Scaling the decoded image down to a single pixel with filtering blends it into
                // one colour, and that pixel's colour becomes the toolbar background.
                Bitmap result = Bitmap.createScaledBitmap(finalBitmap, 1, 1, true);
                int color = result.getPixel(0, 0); //get color of the pixel of bitmap
                result.recycle(); //clear unused bitmap from memory
                binding.toolbar.setBackgroundColor(color);
            });
        }

        // The title is filled before setToolbar runs, and setToolbar reads the device info's
        // current value to decide on the dark tint, so its result depends on whether that info has
        // already loaded.
        updateTitleAndSubtitle();
        setToolbar();

        // Each non-null info update calls rebindName, which refreshes the name from the cache and
        // takes the city from this info before redrawing the title.
        deviceDetailViewModel.getDeviceInfo().observe(this, info-> {
            if (info != null) {
                rebindName();
            }
        });

        // The layout binds to the view model only after the observers above are registered.
        binding.setData(deviceDetailViewModel);
        // The morning popup also logs the notification view and a click action; the afternoon
        // branch below logs the view only.
        if (source != null && source.equals(MORNING_NOTIF)) {
            showNotifDialog();
            //Add a log for the action performed
            FirebaseAnalyticsLogger.getInstance(this).logViewItem("notification", MORNING_NOTIF);
            FirebaseAnalyticsLogger.logActionEvent(this, "ClickMorningNotificationAction");
        }

        if (source != null && source.equals(AFTERNOON_NOTIF)) {
            showAfterNoonNotifDialog();
            FirebaseAnalyticsLogger.getInstance(this).logViewItem("notification", AFTERNOON_NOTIF);
        }

        if (source != null && source.equals(MONITOR_NOTIF)) {
            showMonitorNotifDialog();
            FirebaseAnalyticsLogger.getInstance(this).logViewItem("notification", MONITOR_NOTIF);
            FirebaseAnalyticsLogger.logActionEvent(this, "ClickExceedLimitNotificationAction");
        }

        // Stations, and monitors whose indoor flag is anything but 1, get the outdoor fragment.
        // For example, indoor 0 gives the outdoor fragment, while indoor 1, or a monitor missing
        // from the cache, gives the indoor fragment and hides this activity's toolbar and
        // no-internet view.
        if (type.equals(STATION) || (monitorEntity != null && monitorEntity.getInfo() != null && monitorEntity.getInfo().getIndoor() != 1)) {
            detailFragment = new OutdoorDeviceDetailFragment();
        } else {
            detailFragment = new DeviceDetailFragment();
            binding.toolbar.setVisibility(View.GONE);
            binding.noInternetView.setVisibility(View.GONE);
        }

        // replace leaves only this fragment in the container, so the container never holds both
        // the indoor and the outdoor fragment.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, detailFragment)
                .commit();

        if (isShared) {
            // The format argument is the name resolved above, which may be null if only DEVICE_ID
            // was supplied.
            DialogHelper.showMessageDialog(this,getString(R.string.monitor_share_popup, deviceName), getString(R.string.ok));
        }
        // Forwards every connectivity change to the view model while this activity is active; the
        // null check covers callbacks that arrive when no view model was made.
        InternetConnectivity.INSTANCE.observe(this, isConnected -> {
            if (deviceDetailViewModel != null)
                deviceDetailViewModel.internetAvailability(isConnected);
        });
    }

    /**
     * Static so that other screens can start a share with any Context. The monitor info is fetched
     * on the io scheduler and delivered on the main thread; on success it refreshes the cache
     * before the dialog, and on error the dialog still opens using whatever info is already
     * cached.
     */
    public static void shareDevice(Context context, String deviceId, String deviceName) {
        FendezaAuthApi.getInstance().getService().getMonitorInfo(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(monitorInfo -> {
                    // When the emitted info is null, neither the cache update nor the dialog
                    // happens.
                    if (monitorInfo != null && monitorInfo != null) {
                        DeviceManager2.getInstance().updateMonitorInfo(monitorInfo);
                        showShareDialog(context, deviceId, deviceName);
                    }
                }, throwable -> {
                    showShareDialog(context, deviceId, deviceName);
                });

    }

    /**
     * All work is skipped for a finishing Activity context, because its windows can no longer show
     * dialogs.
     */
    private static void showShareDialog(Context context, String deviceId, String deviceName) {
        if (context instanceof Activity && ((Activity) context).isFinishing())
            return;
        MonitorInfo info = DeviceManager2.getInstance().getMonitorInfo(deviceId);
        // A share lock that is explicitly true ends the flow with a message; a null lock or
        // missing info counts as unlocked.
        if (info != null && info.getShareLock() != null && info.getShareLock()) {
            DialogHelper.showMessageDialog(context, context.getString(R.string.share_locked,
                    deviceName), context.getString(R.string.ok));
            return;
        }

        // The progress dialog is indeterminate and not cancellable, so it stays until a link
        // callback dismisses it or onDestroy removes it.
        dialog = ProgressDialog.show(context, context.getString(R.string.share_loading_text), "", true, false);
        dialog.show();
        // Ids present in the energy map get the energy link and energy share texts; every other id
        // uses the monitor link and texts. Both paths log the share under the same "monitor_share"
        // event.
        if (DeviceManager2.getInstance().getEnergyHashMap().containsKey(deviceId)) {
            DynamicLinkUtils.Companion.getEnergyShareLink(deviceId, deviceName, new DynamicLinkUtils.LinkInterface() {
                @Override
                public void success(String shareLink) {
                    // The link arrives asynchronously, so the finishing check is repeated before
                    // touching the dialog or starting the share sheet.
                    if (context instanceof Activity && ((Activity) context).isFinishing())
                        return;

                    dialog.dismiss();

                    String userName = null;
                    final FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
                    if (firebaseUser != null) {
                        userName = firebaseUser.getDisplayName();
                    }
                    String shareText;
                    // A signed-in user with a non-empty display name gets the template that
                    // mentions the user; a null or empty name falls back to the plain template.
                    if (userName != null && !userName.isEmpty()) {
                        shareText = context.getString(R.string.energy_user_share_text, userName, deviceName, shareLink);
                    } else {
                        shareText = context.getString(R.string.energy_share_text, userName, deviceName, shareLink);
                    }

                    ShareUtilsKt.sharePlainText(context, shareText);
                    FirebaseAnalyticsLogger.getInstance(context).logShare("monitor_share", deviceId);
                }

                @Override
                public void failure(Exception exception) {
                    Timber.d("Exception while generating dynamic link");
                    dialog.dismiss();
                    // The message depends on the last known connectivity: only a value that is
                    // known to be true shows "try again later", while false or null (not yet
                    // known) shows the no-internet text.
                    Boolean internetStatus = InternetConnectivity.INSTANCE.getValue();
                    int resId = R.string.no_internet_please;
                    if (internetStatus != null && internetStatus) {
                        resId = R.string.please_try_again_later;
                    }

                    Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
                }
            });
        } else {
            DynamicLinkUtils.Companion.getDeviceShareLink(deviceId, deviceName, new DynamicLinkUtils.LinkInterface() {
                @Override
                public void success(String shareLink) {
                    // Same check as in the energy callback: a finishing Activity makes the
                    // callback return before any dismissal or share.
                    if (context instanceof Activity && ((Activity) context).isFinishing())
                        return;

                    dialog.dismiss();

                    String userName = null;
                    final FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
                    if (firebaseUser != null) {
                        userName = firebaseUser.getDisplayName();
                    }
                    String shareText;
                    if (userName != null && !userName.isEmpty()) {
                        shareText = context.getString(R.string.monitor_user_share_text, userName, deviceName, shareLink);
                    } else {
                        shareText = context.getString(R.string.monitor_share_text, userName, deviceName, shareLink);
                    }

                    ShareUtilsKt.sharePlainText(context, shareText);
                    FirebaseAnalyticsLogger.getInstance(context).logShare("monitor_share", deviceId);
                }

                @Override
                public void failure(Exception exception) {
                    Timber.d("Exception while generating dynamic link");
                    dialog.dismiss();
                    // Chosen as in the energy failure path: an unknown connectivity state is
                    // reported as no internet.
                    Boolean internetStatus = InternetConnectivity.INSTANCE.getValue();
                    int resId = R.string.no_internet_please;
                    if (internetStatus != null && internetStatus) {
                        resId = R.string.please_try_again_later;
                    }

                    Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
                }
            });
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering on each start makes EventBus deliver any sticky download event posted while
        // the screen was stopped; onStop unregisters before super so no event reaches a stopped
        // activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // type is null only when there were no extras, and such a launch has already been finished
        // in onCreate.
        if (type == null)
            return;

        // Plain monitors re-read their name on every resume, so a rename done on another screen
        // shows when the user returns.
        if (type.equals(DEVICE)) {
            rebindName();
        }
        // Stations skip the refresh; any exception thrown while starting the fetch is caught, so
        // resume always completes.
        try {
            if (!type.equals(STATION) && deviceDetailViewModel != null) {
                deviceDetailViewModel.fetchDeviceData();
            }
        } catch (Exception e) {
        }
    }

    /**
     * For monitors the name comes from the device cache, while stations keep the name from their
     * payload. Only a non-empty name is pushed to the view model, and the city is then taken from
     * the loaded info. For example, if the cache has no name, deviceName becomes null and
     * updateTitleAndSubtitle leaves the previous title in place.
     */
    private void rebindName() {
        if (!type.equals(STATION)) {
            deviceName = DeviceManager2.getInstance().getDeviceName(deviceID);
        }
        if (deviceDetailViewModel != null && deviceName != null && !deviceName.isEmpty()) {
            deviceDetailViewModel.updateDeviceName(deviceName);
            if (deviceDetailViewModel.getDeviceInfo().getValue() != null)
                deviceCity = deviceDetailViewModel.getDeviceInfo().getValue().getCity();
        }
        // Update toolbar title and subtitle
        updateTitleAndSubtitle();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.menu = menu;
        // Stations and monitors use different menu resources; for monitors the display setting
        // item is hidden only when the cached indoor flag is 0, and it keeps its resource default
        // when the monitor is not cached.
        getMenuInflater().inflate(type.equals(STATION) ? R.menu.layout_menu_station : R.menu.layout_menu_monitor, menu);
        if (!type.equals(STATION)) {
            MonitorEntity monitorEntity = DeviceManager2.getInstance().getMonitorEntity(deviceID);
            MenuItem mMenuItem = menu.findItem(R.id.display_setting);
            if (monitorEntity != null && monitorEntity.getInfo() != null)
                mMenuItem.setVisible(monitorEntity.getInfo().getIndoor() != 0);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The permission is looked up for every selection; a null permission is treated as
        // allowing the share on stations.
        Permission monitorPermission = MonitorUtilsKt.monitorPermission(this, deviceID);

        if (type.equals(STATION)) {
            // Handle item selection
            if (item.getItemId() == android.R.id.home) {
                supportFinishAfterTransition();
                return true;
            }

            if (item.getItemId() == R.id.share) {
                // Only an explicit lack of share permission shows the blocking dialog; otherwise
                // the screen image is shared.
                if (monitorPermission != null && !monitorPermission.isShare()) {
                    UiUtilsKt.createDialogWithTitle(this,
                            getString(R.string.project_permission),
                            getString(R.string.share_permission_msg),
                            "Ok",
                            null,
                            false,
                            (di, i) -> di.dismiss(), null);
                } else {
                    shareView();
                }
                return true;
            }

        } else {
            if (item.getItemId() == android.R.id.home) {
                supportFinishAfterTransition();
                return true;
            }
            // overflowActions handles the monitor menu ids and receives deletion as a callback;
            // returning null satisfies the Kotlin Unit return from Java. Its result is not used,
            // so monitor selections fall through to super.
            MonitorUtilsKt.overflowActions(this, item.getItemId(), monitorPermission, deviceID, deviceName, () -> {
                deleteMonitor(deviceID);
                return null;
            });
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The id token is fetched before the delete request is built. A token failure shows the
     * server error message.
     */
    void deleteMonitor(final String deviceId) {

        // Only a connectivity value known to be false blocks the request; a null value lets the
        // token fetch and request go ahead.
        Boolean isInternetAvailable = InternetConnectivity.INSTANCE.getValue();
        if (isInternetAvailable != null && !isInternetAvailable) {
            showNotifyDialog(getString(R.string.no_internet_msg));
        } else {
            SyncUtils.fetchUserIdToken(new SyncUtils.OnIdTokenFetchListener() {
                @Override
                public void success(String token) {
                    JsonObject deleteDevicePayload = new JsonObject();
                    // The request body is a JSON object with the single field deviceUid set to the
                    // given id.
                    deleteDevicePayload.addProperty("deviceUid", deviceId);
                    FendezaAuthApi.getInstance().getService().deleteDevice(deleteDevicePayload).enqueue(new Callback<APIResponseV2>() {
                        @Override
                        public void onResponse(Call<APIResponseV2> call, Response<APIResponseV2> response) {
                            if (response.isSuccessful()) {
                                // On success the device leaves the in-memory manager, the location
                                // service is stopped, the local repository entry is deleted, and
                                // RESULT_OK is set before finish, so the caller sees the result
                                // when the screen closes.
                                DeviceManager2.getInstance().removeDevice(deviceID);
                                // Stop the service related to this device
                                stopService(new Intent(DeviceDetailActivity.this, LocationService.class));
                                InjectorUtilsKt.provideRepository(getApplicationContext()).deleteDevice(deviceID);
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                // The server's error body is parsed for a message; when none is
                                // found the generic server-error text is shown.
                                String error = ExtensionsKt.errorMessage(response.errorBody().source());
                                showNotifyDialog(error == null ? "Server error, Please try again!" : error);
                            }
                        }

                        @Override
                        public void onFailure(Call<APIResponseV2> call, Throwable t) {
                            showNotifyDialog("Server error, Please try again!");
                        }
                    });
                }

                @Override
                public void failure(Exception e) {
                    showNotifyDialog("Server error, Please try again!");
                }
            });

        }
    }

    /**
     * Used only by the delete flow, so the title always says that deletion failed, whatever
     * message is passed.
     */
    void showNotifyDialog(String msg) {
        new AlertDialog.Builder(this)
                .setTitle("Device cannot be deleted")
                .setMessage(msg)
                .setCancelable(true)
                .setPositiveButton("Okay", (dialogInterface, i) -> dialogInterface.dismiss()).create().show();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void cancelPendingCalls() {
        if (deviceDetailViewModel != null) {
            deviceDetailViewModel.cancelCalls();
        }
    }

    /**
     * Sticky delivery on the main thread means an event posted while this screen was stopped
     * arrives on the next registration. Removing it first keeps it from being delivered again on a
     * later start or to another subscriber.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onDownloadDataEvent(DownloadDataEvent event) {
        if (event != null && !isFinishing()) {
            EventBus.getDefault().removeStickyEvent(event);
            switch (event.getEvent()) {
                case DownloadDataEvent.SUCCESS:
                    showSnackBar(R.string.download_data_email_sent);
                    break;
                case DownloadDataEvent.IN_PROGRESS:
                    // The in-progress state stays on screen with an OK action until the user
                    // dismisses it or a later event replaces it.
                    showSnackBar(R.string.sending_mail, Snackbar.LENGTH_INDEFINITE);
                    break;
                case DownloadDataEvent.NO_DATA_ERROR:
                    showSnackBar(R.string.no_download_data);
                    break;
                case DownloadDataEvent.SERVER_ERROR:
                    // A server error replaces any showing snackbar with a dialog, so an indefinite
                    // "sending" message does not stay under it.
                    if (snackbar != null) {
                        snackbar.dismiss();
                    }
                    DialogHelper.showMessageDialog(this, getString(R.string.download_data_timeout), getString(R.string.ok));
                    break;
                case DownloadDataEvent.EMAIL_ERROR:
                    showSnackBar(R.string.unknown_error);
                    break;
                case DownloadDataEvent.NO_INTERNET_ERROR:
                    showSnackBar(R.string.download_data_internet_error);
                    break;
                case DownloadDataEvent.UNKNOWN_ERROR:
                    showSnackBar(R.string.unknown_error);
                    break;
            }
        }
    }

    /**
     * Any showing snackbar is dismissed first, so at most one download message is visible; this
     * variant anchors to rootLayout with the long duration.
     */
    private void showSnackBar(int msgRes) {
        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }
        snackbar = Snackbar.make(binding.rootLayout, msgRes, Snackbar.LENGTH_LONG);
        SnackBarHelper.configSnackBar(this, snackbar);
        snackbar.show();

    }

    /**
     * This variant anchors to the binding root; only the indefinite duration gets a white OK
     * action, because otherwise such a snackbar would have no way to close.
     */
    private void showSnackBar(int msgRes, int duration) {
        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }
        snackbar = Snackbar.make(binding.getRoot(), msgRes, duration);
        SnackBarHelper.configSnackBar(this, snackbar);
        if (duration == Snackbar.LENGTH_INDEFINITE) {
            snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.color_white));
            snackbar.setAction(R.string.ok, v -> {
                snackbar.dismiss();
            });
        }
        snackbar.show();
    }

    private void showMonitorNotifDialog() {
        // The popup appears only when the intent carries a non-empty POP_UP_MSG; otherwise the
        // method returns without building anything.
        if (getIntent() != null && getIntent().getExtras() != null) {
            String message = getIntent().getExtras().getString(POP_UP_MSG);
            if (message != null && !message.isEmpty()) {
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
                LayoutInflater inflater = getLayoutInflater();
                View layout = inflater.inflate(R.layout.monitor_notification_dialog, null);
                builder.setView(layout);
                final Dialog dialog = builder.create();
                // Setting the window to full size and then giving it an inset background with 32
                // pixels on every side leaves a margin around the rounded card.
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                InsetDrawable inset = new InsetDrawable(ContextCompat.getDrawable(this, R.drawable.white_round), 32);
                dialog.getWindow().setBackgroundDrawable(inset);
                // Not cancellable, so only the OK button closes the popup, and tapping the info
                // text opens the alerts screen for this device without closing it.
                dialog.setCancelable(false);

                String titleStr = getIntent().getExtras().getString(TITLE);
                String notifStatus = getIntent().getExtras().getString(SEVERITY);

                ImageView ivAlertsNotifs = layout.findViewById(R.id.iv_main);
                TextView tvAlert = layout.findViewById(R.id.title);
                TextView tvPopUpMesg = layout.findViewById(R.id.tv_pop_up_message);
                TextView infoText = layout.findViewById(R.id.tv_info);
                AppCompatButton ok = layout.findViewById(R.id.confirmButton);

                ok.setText(getResources().getString(R.string.ok));
                ok.setOnClickListener(v -> dialog.dismiss());

                infoText.setText(getResources().getString(R.string.limit_info_text));
                infoText.setOnClickListener(v -> {
                    Intent intent = new Intent(this, MonitorAlertsActivity.class);
                    Bundle arg = new Bundle();
                    arg.putString("extra_device_id_key", deviceID);
                    intent.putExtras(arg);
                    startActivity(intent);
                });

                tvAlert.setText(titleStr);
                // The SEVERITY extra must be a numeric string: 0, 1 and 2 choose the good,
                // moderate and poor icons, other numbers leave the layout's default image, and a
                // missing or non-numeric value makes Integer.parseInt throw.
                switch (Integer.parseInt(notifStatus)) {

                    case 0:
                        ivAlertsNotifs.setImageResource(R.drawable.alert_icon_good);
                        break;
                    case 1:
                        ivAlertsNotifs.setImageResource(R.drawable.alert_icon_moderate);
                        break;
                    case 2:
                        ivAlertsNotifs.setImageResource(R.drawable.alert_icon_poor);
                        break;

                }
                // The second setText replaces the first, so the popup shows the POP_UP_MSG text
                // parsed as HTML; for example "<b>High</b> levels" displays with "High" in bold.
                tvPopUpMesg.setText(getResources().getString(R.string.notif_reason));
                tvPopUpMesg.setText(Html.fromHtml(message));

                dialog.show();
            }
        }
    }

    private void showAfterNoonNotifDialog() {
        // The dialog is built before the extras are checked, so a missing extras bundle or MESSAGE
        // returns with a warning log and nothing is shown.
        Dialog dialog = new Dialog(this, R.style.WideDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        InsetDrawable inset = new InsetDrawable(ContextCompat.getDrawable(this, R.drawable.white_round), 0);
        dialog.getWindow().setBackgroundDrawable(inset);
        dialog.setContentView(R.layout.dialog_notification);
        dialog.setCancelable(false);

        if (getIntent().getExtras() == null) {
            Timber.w("No extras received");
            return;
        }
        String message = getIntent().getExtras().getString(MESSAGE);
        if (message == null) {
            Timber.w("Incorrect message received");
            return;
        }
        // The current reading is the part of the message before the first occurrence of the air
        // string: a message of the form X followed by that string and Y gives X, and a message
        // without the string is used whole.
        String currentReading = message.split(getResources().getString(R.string.air))[0];
        String notifStatus = getIntent().getExtras().getString(SEVERITY);
        String distance = getIntent().getExtras().getString(DISTANCE);
        String averageAqi = getIntent().getExtras().getString(TIME);
        // SEVERITY must parse as an integer; a missing or non-numeric value throws here.
        int notificationSeverity = Integer.parseInt(notifStatus);

        String title;
        String action1 = "";
        String action2 = "";
        String action3 = "";


        ImageView statusBg = dialog.findViewById(R.id.iv_status_bg);
        ImageView sphere = dialog.findViewById(R.id.iv_status_girl);
        ImageView action1Icon = dialog.findViewById(R.id.iv_action1);
        ImageView action2Icon = dialog.findViewById(R.id.iv_action2);
        ImageView action3Icon = dialog.findViewById(R.id.iv_action3);

        // The background depends on both the preferred AQI type and the severity, while the figure
        // depends on the severity alone.
        statusBg.setImageDrawable(VectorDrawableCompat.create(getResources(), DrawableUtilsKt.getMapStatusBgDrawable(Utils.getPreferredAqiType(), notificationSeverity), null));
        sphere.setImageDrawable(ContextCompat.getDrawable(this, DrawableUtilsKt.getStatusGirlDrawable(notificationSeverity)));

        // The IND branch and the other branch assign the same texts and icons for each severity
        // from 1 to 6. Any other severity leaves the three action texts empty and the icons at
        // their layout defaults.
        if (Utils.getPreferredAqiType().equals("IND")) {
            switch (notificationSeverity) {
                case 1:
                    action1 = getResources().getString(R.string.noon_action1_1);
                    action2 = getResources().getString(R.string.noon_action1_2);
                    action3 = getResources().getString(R.string.noon_action1_3);
                    action1Icon.setImageResource(R.drawable.running_icon);
                    action2Icon.setImageResource(R.drawable.window_icon);
                    action3Icon.setImageResource(R.drawable.outdoor_icon);
                    break;
                case 2:
                    action1 = getResources().getString(R.string.noon_action2_1);
                    action2 = getResources().getString(R.string.noon_action2_2);
                    action3 = getResources().getString(R.string.noon_action2_3);
                    action1Icon.setImageResource(R.drawable.running_icon);
                    action2Icon.setImageResource(R.drawable.heartsandlungs_icon);
                    action3Icon.setImageResource(R.drawable.outdoor_icon);
                    break;
                case 3:
                    action1 = getResources().getString(R.string.noon_action3_1);
                    action2 = getResources().getString(R.string.noon_action3_2);
                    action3 = getResources().getString(R.string.noon_action3_3);
                    action1Icon.setImageResource(R.drawable.running_icon);
                    action2Icon.setImageResource(R.drawable.outdoor_icon);
                    action3Icon.setImageResource(R.drawable.heartsandlungs_icon);
                    break;
                case 4:
                    action1 = getResources().getString(R.string.noon_action4_1);
                    action2 = getResources().getString(R.string.noon_action4_2);
                    action3 = getResources().getString(R.string.noon_action4_3);
                    action1Icon.setImageResource(R.drawable.mask_icon);
                    action2Icon.setImageResource(R.drawable.norunning_icon);
                    action3Icon.setImageResource(R.drawable.nooutdoor_icon);
                    break;
                case 5:
                    action1 = getResources().getString(R.string.noon_action5_1);
                    action2 = getResources().getString(R.string.noon_action5_2);
                    action3 = getResources().getString(R.string.noon_action5_3);
                    action1Icon.setImageResource(R.drawable.norunning_icon);
                    action2Icon.setImageResource(R.drawable.mask_icon);
                    action3Icon.setImageResource(R.drawable.indoor_icon);
                    break;
                case 6:
                    action1 = getResources().getString(R.string.noon_action6_1);
                    action2 = getResources().getString(R.string.noon_action6_2);
                    action3 = getResources().getString(R.string.noon_action6_3);
                    action1Icon.setImageResource(R.drawable.mask_icon);
                    action2Icon.setImageResource(R.drawable.norunning_icon);
                    action3Icon.setImageResource(R.drawable.indoor_icon);
                    break;
            }
        } else {
            switch (notificationSeverity) {
                case 1:
                    action1 = getResources().getString(R.string.noon_action1_1);
                    action2 = getResources().getString(R.string.noon_action1_2);
                    action3 = getResources().getString(R.string.noon_action1_3);
                    action1Icon.setImageResource(R.drawable.running_icon);
                    action2Icon.setImageResource(R.drawable.window_icon);
                    action3Icon.setImageResource(R.drawable.outdoor_icon);
                    break;
                case 2:
                    action1 = getResources().getString(R.string.noon_action2_1);
                    action2 = getResources().getString(R.string.noon_action2_2);
                    action3 = getResources().getString(R.string.noon_action2_3);
                    action1Icon.setImageResource(R.drawable.running_icon);
                    action2Icon.setImageResource(R.drawable.heartsandlungs_icon);
                    action3Icon.setImageResource(R.drawable.outdoor_icon);
                    break;
                case 3:
                    action1 = getResources().getString(R.string.noon_action3_1);
                    action2 = getResources().getString(R.string.noon_action3_2);
                    action3 = getResources().getString(R.string.noon_action3_3);
                    action1Icon.setImageResource(R.drawable.running_icon);
                    action2Icon.setImageResource(R.drawable.outdoor_icon);
                    action3Icon.setImageResource(R.drawable.heartsandlungs_icon);
                    break;
                case 4:
                    action1 = getResources().getString(R.string.noon_action4_1);
                    action2 = getResources().getString(R.string.noon_action4_2);
                    action3 = getResources().getString(R.string.noon_action4_3);
                    action1Icon.setImageResource(R.drawable.mask_icon);
                    action2Icon.setImageResource(R.drawable.norunning_icon);
                    action3Icon.setImageResource(R.drawable.nooutdoor_icon);
                    break;
                case 5:
                    action1 = getResources().getString(R.string.noon_action5_1);
                    action2 = getResources().getString(R.string.noon_action5_2);
                    action3 = getResources().getString(R.string.noon_action5_3);
                    action1Icon.setImageResource(R.drawable.norunning_icon);
                    action2Icon.setImageResource(R.drawable.mask_icon);
                    action3Icon.setImageResource(R.drawable.indoor_icon);
                    break;
                case 6:
                    action1 = getResources().getString(R.string.noon_action6_1);
                    action2 = getResources().getString(R.string.noon_action6_2);
                    action3 = getResources().getString(R.string.noon_action6_3);
                    action1Icon.setImageResource(R.drawable.mask_icon);
                    action2Icon.setImageResource(R.drawable.norunning_icon);
                    action3Icon.setImageResource(R.drawable.indoor_icon);
                    break;
            }
        }

        String averageMorningAqi = getIntent().getExtras().getString(MORNING_TEXT);
        CharSequence notificationMsg;
        // Severity 3 or below uses the "air improves" text and title, and 4 or above uses "air
        // deteriorates". For example, severity 4 fills the deteriorate template with the device
        // name, distance, current reading and the MORNING_TEXT average.
        if (notificationSeverity <= 3) {
            notificationMsg = Utils.getText(getApplicationContext() ,R.string.afternoon_notification_improve, deviceName, distance, currentReading, averageMorningAqi);
            title = getResources().getString(R.string.air_improves);
        } else {
            notificationMsg = Utils.getText(getApplicationContext() ,R.string.afternoon_notification_deteriorate, deviceName, distance, currentReading, averageMorningAqi);
            title = getResources().getString(R.string.air_deteriorates);
        }

        TextView notifMessage = dialog.findViewById(R.id.textDialog);
        notifMessage.setText(notificationMsg);

        final TextView tvtitle = dialog.findViewById(R.id.title);
        tvtitle.setText(title);

        final TextView tvAction1 = dialog.findViewById(R.id.tv_action1);
        tvAction1.setText(action1);

        final TextView tvAction2 = dialog.findViewById(R.id.tv_action2);
        tvAction2.setText(action2);

        final TextView tvAction3 = dialog.findViewById(R.id.tv_action3);
        tvAction3.setText(action3);

        final TextView avgTimeInfo = dialog.findViewById(R.id.tv_info);
        // The TIME extra is shown through the afternoon average template.
        avgTimeInfo.setText(getResources().getString(R.string.average_string_afternoon, averageAqi));

        dialog.show();

        // The OK button is configured after show; its view already exists because setContentView
        // ran while the dialog was being built.
        String ok = getResources().getString(R.string.ok);
        Button buttonOk = dialog.findViewById(R.id.confirmButton);
        buttonOk.setText(ok);
        buttonOk.setOnClickListener(v -> dialog.dismiss());

    }

    private void showNotifDialog() {

        // Uses the same layout and window setup as the afternoon popup; the intent is expected to
        // carry extras, since getExtras is not null-checked here, and a missing TITLE is logged to
        // Crashlytics before returning without showing anything.
        Dialog dialog = new Dialog(this, R.style.WideDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        InsetDrawable inset = new InsetDrawable(ContextCompat.getDrawable(this, R.drawable.white_round), 0);
        dialog.getWindow().setBackgroundDrawable(inset);
        dialog.setContentView(R.layout.dialog_notification);
        dialog.setCancelable(false);

        String title = getIntent().getExtras().getString(TITLE);
        if (title == null) {
            FirebaseCrashlytics.getInstance().log("Incorrect title received");
            return;
        }
        // Split like the afternoon message, but from the TITLE extra; for example, a title of the
        // form X followed by the air string and Y gives X as the reading.
        String currentReading = title.split(getResources().getString(R.string.air))[0];
        String notifStatus = getIntent().getExtras().getString(SEVERITY);
        String distance = getIntent().getExtras().getString(DISTANCE);
        String averageAqi = getIntent().getExtras().getString(TIME);
        int notificationSeverity = Integer.parseInt(notifStatus);

        String action1 = "";
        String action2 = "";
        String action3 = "";

        ImageView statusBg = dialog.findViewById(R.id.iv_status_bg);
        ImageView sphere = dialog.findViewById(R.id.iv_status_girl);
        ImageView action1Icon = dialog.findViewById(R.id.iv_action1);
        ImageView action2Icon = dialog.findViewById(R.id.iv_action2);
        ImageView action3Icon = dialog.findViewById(R.id.iv_action3);

        statusBg.setImageDrawable(VectorDrawableCompat.create(getResources(), DrawableUtilsKt.getMapStatusBgDrawable(Utils.getPreferredAqiType(), notificationSeverity), null));
        sphere.setImageDrawable(ContextCompat.getDrawable(this, DrawableUtilsKt.getStatusGirlDrawable(notificationSeverity)));

        // This branch reads the "aqi_format" preference directly, defaulting to "IND", and matches
        // any value that contains "IND".
        String indAQIType = PreferencesManager.getString("aqi_format", "IND");

        // Every case from 1 to 6 rebuilds the title as the reading plus the alert string; the two
        // branches differ only at severity 4, whose first icon is the mask here and the child with
        // mask in the other branch. A severity outside 1 to 6 keeps the original TITLE, empty
        // action texts and the layout's default icons.
        if (indAQIType.contains("IND")) {
            switch (notificationSeverity) {
                case 1:
                    title = currentReading + getResources().getString(R.string.air_alert);
                    action1 = getResources().getString(R.string.morning_action1_1);
                    action2 = getResources().getString(R.string.morning_action1_2);
                    action3 = getResources().getString(R.string.morning_action1_3);
                    action1Icon.setImageResource(R.drawable.running_icon);
                    action2Icon.setImageResource(R.drawable.window_icon);
                    action3Icon.setImageResource(R.drawable.child_outdoor);
                    break;
                case 2:
                    title = currentReading + getResources().getString(R.string.air_alert);
                    action1 = getResources().getString(R.string.morning_action2_1);
                    action2 = getResources().getString(R.string.morning_action2_2);
                    action3 = getResources().getString(R.string.morning_action2_3);
                    action1Icon.setImageResource(R.drawable.running_icon);
                    action2Icon.setImageResource(R.drawable.heartsandlungs_icon);
                    action3Icon.setImageResource(R.drawable.outdoor_icon);
                    break;
                case 3:
                    title = currentReading + getResources().getString(R.string.air_alert);
                    action1 = getResources().getString(R.string.morning_action3_1);
                    action2 = getResources().getString(R.string.morning_action3_2);
                    action3 = getResources().getString(R.string.morning_action3_3);
                    action1Icon.setImageResource(R.drawable.running_icon);
                    action2Icon.setImageResource(R.drawable.child_outdoor);
                    action3Icon.setImageResource(R.drawable.heartsandlungs_icon);
                    break;
                case 4:
                    title = currentReading + getResources().getString(R.string.air_alert);
                    action1 = getResources().getString(R.string.morning_action4_1);
                    action2 = getResources().getString(R.string.morning_action4_2);
                    action3 = getResources().getString(R.string.morning_action4_3);
                    action1Icon.setImageResource(R.drawable.mask_icon);
                    action2Icon.setImageResource(R.drawable.norunning_icon);
                    action3Icon.setImageResource(R.drawable.child_no_outdoor);
                    break;
                case 5:
                    title = currentReading + getResources().getString(R.string.air_alert);
                    action1 = getResources().getString(R.string.morning_action5_1);
                    action2 = getResources().getString(R.string.morning_action5_2);
                    action3 = getResources().getString(R.string.morning_action5_3);
                    action1Icon.setImageResource(R.drawable.norunning_icon);
                    action2Icon.setImageResource(R.drawable.mask_icon);
                    action3Icon.setImageResource(R.drawable.child_with_mask);
                    break;
                case 6:
                    title = currentReading + getResources().getString(R.string.air_alert);
                    action1 = getResources().getString(R.string.morning_action6_1);
                    action2 = getResources().getString(R.string.morning_action6_2);
                    action3 = getResources().getString(R.string.morning_action6_3);
                    action1Icon.setImageResource(R.drawable.mask_icon);
                    action2Icon.setImageResource(R.drawable.norunning_icon);
                    action3Icon.setImageResource(R.drawable.child_with_mask);
                    break;
            }
        } else {
            switch (notificationSeverity) {
                case 1:
                    title = currentReading + getResources().getString(R.string.air_alert);
                    action1 = getResources().getString(R.string.morning_action1_1);
                    action2 = getResources().getString(R.string.morning_action1_2);
                    action3 = getResources().getString(R.string.morning_action1_3);
                    action1Icon.setImageResource(R.drawable.running_icon);
                    action2Icon.setImageResource(R.drawable.window_icon);
                    action3Icon.setImageResource(R.drawable.child_outdoor);
                    break;
                case 2:
                    title = currentReading + getResources().getString(R.string.air_alert);
                    action1 = getResources().getString(R.string.morning_action2_1);
                    action2 = getResources().getString(R.string.morning_action2_2);
                    action3 = getResources().getString(R.string.morning_action2_3);
                    action1Icon.setImageResource(R.drawable.running_icon);
                    action2Icon.setImageResource(R.drawable.heartsandlungs_icon);
                    action3Icon.setImageResource(R.drawable.outdoor_icon);
                    break;
                case 3:
                    title = currentReading + getResources().getString(R.string.air_alert);
                    action1 = getResources().getString(R.string.morning_action3_1);
                    action2 = getResources().getString(R.string.morning_action3_2);
                    action3 = getResources().getString(R.string.morning_action3_3);
                    action1Icon.setImageResource(R.drawable.running_icon);
                    action2Icon.setImageResource(R.drawable.child_outdoor);
                    action3Icon.setImageResource(R.drawable.heartsandlungs_icon);
                    break;
                case 4:
                    title = currentReading + getResources().getString(R.string.air_alert);
                    action1 = getResources().getString(R.string.morning_action4_1);
                    action2 = getResources().getString(R.string.morning_action4_2);
                    action3 = getResources().getString(R.string.morning_action4_3);
                    action1Icon.setImageResource(R.drawable.child_with_mask);
                    action2Icon.setImageResource(R.drawable.norunning_icon);
                    action3Icon.setImageResource(R.drawable.child_no_outdoor);
                    break;
                case 5:
                    title = currentReading + getResources().getString(R.string.air_alert);
                    action1 = getResources().getString(R.string.morning_action5_1);
                    action2 = getResources().getString(R.string.morning_action5_2);
                    action3 = getResources().getString(R.string.morning_action5_3);
                    action1Icon.setImageResource(R.drawable.norunning_icon);
                    action2Icon.setImageResource(R.drawable.mask_icon);
                    action3Icon.setImageResource(R.drawable.child_with_mask);
                    break;
                case 6:
                    title = currentReading + getResources().getString(R.string.air_alert);
                    action1 = getResources().getString(R.string.morning_action6_1);
                    action2 = getResources().getString(R.string.morning_action6_2);
                    action3 = getResources().getString(R.string.morning_action6_3);
                    action1Icon.setImageResource(R.drawable.mask_icon);
                    action2Icon.setImageResource(R.drawable.norunning_icon);
                    action3Icon.setImageResource(R.drawable.child_with_mask);
                    break;
            }
        }

        final TextView tvTitle = dialog.findViewById(R.id.title);
        tvTitle.setText(title);

        TextView message = dialog.findViewById(R.id.textDialog);
        String notifMessageStr = getResources().getString(R.string.morning_notification);
        // The morning template is filled positionally with the device name, the DISTANCE extra and
        // the parsed reading.
        String notificationMsg = String.format(notifMessageStr, deviceName, distance, currentReading);
        message.setText(notificationMsg);

        final TextView tvAction1 = dialog.findViewById(R.id.tv_action1);
        tvAction1.setText(action1);

        final TextView tvAction2 = dialog.findViewById(R.id.tv_action2);
        tvAction2.setText(action2);

        final TextView tvAction3 = dialog.findViewById(R.id.tv_action3);
        tvAction3.setText(action3);

        final TextView avgTimeInfo = dialog.findViewById(R.id.tv_info);
        // The TIME extra is shown through the morning average template.
        avgTimeInfo.setText(getResources().getString(R.string.average_string_morning, averageAqi));

        dialog.show();

        String ok = getResources().getString(R.string.ok);
        Button buttonOk = dialog.findViewById(R.id.confirmButton);
        buttonOk.setText(ok);
        buttonOk.setOnClickListener(v -> dialog.dismiss());

    }

    private void setToolbar() {
        Toolbar toolbar = binding.toolbar;
        // The toolbar becomes the action bar first, so the navigation icon exists before the tint
        // below is applied.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Dark toolbar tint is only applied to stations and outdoor monitors
        if (!type.equals(STATION) && (deviceDetailViewModel == null || deviceDetailViewModel.getDeviceInfo() == null
                || deviceDetailViewModel.getDeviceInfo().getValue() == null
                || deviceDetailViewModel.getDeviceInfo().getValue().getIndoor() == 1)) {
            return;
        }
        binding.title.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black_blue));
        binding.subtitle.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black_blue_semi_transparent));
        if (toolbar != null && toolbar.getNavigationIcon() != null) {
            toolbar.getNavigationIcon().setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.black_blue), PorterDuff.Mode.SRC_ATOP);
        }
        // The overflow icon is tinted only for monitors; stations tint the title, subtitle and
        // navigation icon only.
        if (!type.equals(STATION) && toolbar != null && toolbar.getOverflowIcon() != null) {
            toolbar.getOverflowIcon().setColorFilter(ContextCompat.getColor(getApplicationContext(),
                    R.color.black_blue), PorterDuff.Mode.SRC_ATOP);
        }
    }

    private void updateTitleAndSubtitle() {
        // A null name leaves the current title text in place; the subtitle is shown only for a
        // non-null, non-empty city.
        if (deviceName != null) {
            binding.title.setText(deviceName);
        }
        if (deviceCity != null) {
            binding.subtitle.setText(deviceCity);
        }
        binding.subtitle.setVisibility((deviceCity != null && !deviceCity.isEmpty()) ? View.VISIBLE : View.GONE);

        // Both views fade to full opacity, the subtitle more slowly; the fade is visible only if
        // the layout starts them below full alpha.
        binding.title.animate().alpha(1f).setDuration(700);
        binding.subtitle.animate().alpha(1f).setDuration(900);
    }

    public void shareView() {
        // Captures the whole window, including the toolbar, as the image to share.
        View windowRootView = getWindow().getDecorView().getRootView();
        if (windowRootView == null)
            return;

        try {
            windowRootView.setDrawingCacheEnabled(true);
            // The bitmap is copied before the drawing cache is disabled, because disabling the
            // cache releases the cached bitmap.
            Bitmap bitmap = Bitmap.createBitmap(windowRootView.getDrawingCache());
            windowRootView.setDrawingCacheEnabled(false);
            Uri mFileUri = FileProviderUtilsKt.getBitmapUri(this, bitmap);
            if (mFileUri == null) {
                // A missing file uri is thrown so that it reaches the catch block below, which
                // shows the generic error dialog.
                throw new NullPointerException("File uri is null");
            }
            Date current = new Date();
            // The date and time are formatted with the device locale and added to the station
            // share text with the name and city.
            SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d, yy", Locale.getDefault());
            String mDateString = dateFormat.format(current);
            SimpleDateFormat formatter = new SimpleDateFormat("h:mm a", Locale.getDefault());
            String mTimeString = formatter.format(current);

            ShareUtilsKt.shareImage(this, mFileUri, getString(R.string.share_text_station, deviceName, deviceCity, mDateString, mTimeString), null);
            bitmap.recycle();
            FirebaseAnalyticsLogger.getInstance(this).logShare("device_data_share", deviceID);
        } catch (Exception e) {
            DialogHelper.showMessageDialog(this, getResources().getString(R.string.something_went_wrong_text), getResources().getString(R.string.ok));
            Timber.d(e, "Exception while sharing image in the detail view");
        }
    }

    @Override
    protected void onDestroy() {
        // The progress dialog is static, so one still showing from an unfinished share is
        // dismissed here before the window goes away.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    private void setStatusBarColor(int color) {
    }
}
