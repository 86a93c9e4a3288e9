/*
 * Shows the live reading and history of one energy monitor whose id and name arrive as intent
 * extras. The cached entity in DeviceManager2 is drawn at once, then getEnergyDetail asks the
 * server for fresh data, stores every returned entity back in DeviceManager2 and redraws from
 * there. Each such redraw queues another refresh 60 seconds later on the handler, and a swipe
 * refresh runs the same path. Daily, monthly and hourly history tabs appear unless the monitor's
 * permission forbids historic data, and the overflow menu can delete the monitor on the server and
 * locally. Between onStart and onStop, sticky DownloadDataEvents become snackbars or a dialog.
 */
package in.fendeza.ui.devicedetail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import in.fendeza.R;
import in.fendeza.api.FendezaAuthApi;
import in.fendeza.api.model.APIResponseV2;
import in.fendeza.api.model.projects.EnergyEntity;
import in.fendeza.api.model.projects.MonitorStationsModel;
import in.fendeza.api.model.projects.Permission;
import in.fendeza.app.DeviceManager2;
import in.fendeza.databinding.ActivityEnergyDetailBinding;
import in.fendeza.event.DownloadDataEvent;
import in.fendeza.services.LocationService;
import in.fendeza.ui.devicedetail.historic.DailyHistoricDataFragment;
import in.fendeza.ui.devicedetail.historic.HourlyHistoricDataFragment;
import in.fendeza.ui.devicedetail.historic.MonthlyHistoricDataFragment;
import in.fendeza.utils.DialogHelper;
import in.fendeza.utils.DrawableUtilsKt;
import in.fendeza.utils.ExtensionsKt;
import in.fendeza.utils.FirebaseAnalyticsLogger;
import in.fendeza.utils.InjectorUtilsKt;
import in.fendeza.utils.InternetConnectivity;
import in.fendeza.utils.MonitorUtilsKt;
import in.fendeza.utils.SnackBarHelper;
import in.fendeza.utils.SyncUtils;
import in.fendeza.utils.TimeUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EnergyDetailActivity extends AppCompatActivity {
    /**
     * Intent extra keys: the id is used for cache lookups and API calls, and the name is replaced
     * by the cached monitor name when one exists.
     */
    public static final String ENERGY_ID = "ENERGY_ID";
    public static final String ENERGY_NAME = "ENERGY_NAME";
    private String deviceId;
    private String deviceName;
    private ActivityEnergyDetailBinding binding;
    /**
     * The same runnable instance is posted, removed in scheduleRefreshAgain and removed in
     * onDestroy, so it is created only once, in onCreate.
     */
    private Handler handler;
    private Runnable runnable;

    private DeviceDetailViewModel deviceDetailViewModel;
    private Snackbar snackbar;
    /**
     * Read from the "extra_shared_monitor" extra; here it only decides whether the share dialog
     * opens.
     */
    private boolean isShared = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_energy_detail);
        // Gives the layout's data bindings a lifecycle, so bound LiveData updates the views while
        // the activity is active.
        binding.setLifecycleOwner(this);
        binding.swipeRefresh.setColorSchemeResources(R.color.color_fendeza_green,
                R.color.color_fendeza_green_dark);
        binding.swipeRefresh.setOnRefreshListener(this::refresh);

        // Bound to this activity's lifecycle; a false value shows the no-internet banner and true
        // hides it.
        InternetConnectivity.INSTANCE.observe(this, internetConnectivity ->
                binding.noInternetView.setVisibility(internetConnectivity
                        ? View.GONE : View.VISIBLE));

        handler = new Handler();
        runnable = this::refresh;

        deviceId = getIntent().getStringExtra(ENERGY_ID);
        deviceName = getIntent().getStringExtra(ENERGY_NAME);
        isShared = getIntent().getBooleanExtra("extra_shared_monitor", false);

        setToolbar();
        // Draws cached data before any network call, so the screen is filled while the first
        // request is pending; a null entity or info leaves the views as laid out.
        EnergyEntity energyEntity = DeviceManager2.getInstance().getEnergyEntity(deviceId);
        if (energyEntity != null && energyEntity.getInfo() != null) {
            deviceName = energyEntity.getInfo().getMonitorName();
            setEnergyData(energyEntity);
        }

        // The view model is set up as energy, with an empty selected type and this monitor's id
        // and name, before the history pager is attached below.
        DeviceDetailViewModelFactory factory = new DeviceDetailViewModelFactory(InjectorUtilsKt
                .provideRepository(getApplicationContext()), getApplicationContext());
        deviceDetailViewModel = new ViewModelProvider(this, factory).get(DeviceDetailViewModel.class);
        deviceDetailViewModel.isEnergy().setValue(true);
        deviceDetailViewModel.setSelectedType("");

        deviceDetailViewModel.updateDetails(deviceId, deviceName, "");

        // First fetch; later fetches come only from swipe refresh and from the handler after a
        // successful update.
        getEnergyDetail();

        Permission permission = MonitorUtilsKt.monitorPermission(this, deviceId);
        // A null permission counts as allowed, so the tabs are hidden only when a permission
        // exists and denies historic data.
        if (permission != null && !permission.isHistoricData()) {
            binding.cardHistoricData.setVisibility(View.GONE);
        } else {
            binding.cardHistoricData.setVisibility(View.VISIBLE);
            setPager();
        }
        // The message takes deviceName, which by now may be the cached monitor name rather than
        // the intent extra.
        if (isShared){
            DialogHelper.showMessageDialog(this,
                    getString(R.string.energy_share_popup,deviceName),
                    getString(R.string.ok));
        }
    }

    /**
     * Turns the toolbar into the action bar with an Up arrow, then tints the title, the navigation
     * icon and the overflow icon black-blue.
     */
    private void setToolbar() {
        Toolbar toolbar = binding.toolbar;
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            //noinspection ConstantConditions
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        binding.title.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black_blue));
        if (toolbar != null && toolbar.getNavigationIcon() != null) {
            toolbar.getNavigationIcon().setColorFilter(ContextCompat.getColor(getApplicationContext(),
                    R.color.black_blue), PorterDuff.Mode.SRC_ATOP);
        }
        toolbar.getOverflowIcon().setColorFilter(ContextCompat.getColor(getApplicationContext(),
                R.color.black_blue), PorterDuff.Mode.SRC_ATOP);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.layout_menu_monitor, menu);
        // The shared monitor menu is reused here, with the display-setting and set-limits items
        // hidden for energy monitors.
        menu.findItem(R.id.display_setting).setVisible(false);
        menu.findItem(R.id.set_limits).setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Permission permission = MonitorUtilsKt.monitorPermission(this, deviceId);

        // Up closes the screen with any shared-element return transition; every other item goes to
        // overflowActions.
        if (item.getItemId() == android.R.id.home) {
            supportFinishAfterTransition();
            return true;
        }
        // Deletion runs only through the callback; the lambda returns null to satisfy its
        // value-returning signature, and super is then called whatever the item did.
        MonitorUtilsKt.overflowActions(this, item.getItemId(), permission, deviceId, deviceName,
                () -> {
                    deleteMonitor(deviceId);
                    return null;
                });

        return super.onOptionsItemSelected(item);
    }

    void deleteMonitor(String deviceId) {
        // Only a known offline state stops the delete; an unset (null) connectivity value lets the
        // request go ahead.
        if (InternetConnectivity.INSTANCE.getValue() != null && !InternetConnectivity.INSTANCE.getValue()) {
            showNotifyDialog(getString(R.string.no_internet_msg));
            return;
        }
        // The delete request is sent only after the ID token fetch succeeds; if that fetch fails,
        // nothing is shown and nothing is deleted.
        SyncUtils.fetchUserIdToken(new SyncUtils.OnIdTokenFetchListener() {
            @Override
            public void success(String idToken) {
                JsonObject body = new JsonObject();
                body.addProperty("deviceUid", deviceId);
                FendezaAuthApi.getInstance().getService().deleteDevice(body).enqueue(new Callback<APIResponseV2>() {
                    @Override
                    public void onResponse(Call<APIResponseV2> call, Response<APIResponseV2> response) {
                        if (response.isSuccessful()) {
                            // On success the monitor is dropped from the in-memory cache, the
                            // location service is stopped and the repository copy is deleted, and
                            // RESULT_OK tells the caller before this screen closes.
                            DeviceManager2.getInstance().removeDevice(deviceId);

                            stopService(new Intent(EnergyDetailActivity.this,
                                    LocationService.class));
                            InjectorUtilsKt.provideRepository(getApplicationContext()).deleteDevice(deviceId);
                            setResult(Activity.RESULT_OK);
                            finish();
                        } else {
                            // Uses the server's error text when one can be read from the error
                            // body, otherwise a generic message.
                            String message = ExtensionsKt.errorMessage(response.errorBody().source());
                            if (message == null) {
                                message = "Server error, Please try again!";
                            }
                            showNotifyDialog(message);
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
            }
        });

    }

    /**
     * The title is fixed to a delete failure, so this dialog suits only the delete path.
     */
    void showNotifyDialog(String message) {
        new AlertDialog.Builder(this)
                .setTitle("Device cannot be deleted")
                .setMessage(message)
                .setCancelable(true)
                .setPositiveButton("Okay", (dialog, which) -> dialog.dismiss()).create().show();
    }

    /**
     * Removing first keeps at most one refresh pending; for example, a swipe refresh at 30 s
     * replaces the timer, and the next automatic run comes 60 000 ms after that fetch succeeds.
     */
    private void scheduleRefreshAgain() {
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, TimeUnit.SECONDS.toMillis(60));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("device_id", deviceId);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Stops a queued refresh from running after the activity is gone.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    private void refresh() {
        // The spinner is hidden at once, not when the response arrives.
        binding.swipeRefresh.setRefreshing(false);
        getEnergyDetail();
    }

    private void getEnergyDetail() {
        JsonObject body = new JsonObject();
        body.addProperty("energyUids", deviceId);
        // The request body carries this single monitor id under "energyUids"; the response is
        // handled on Retrofit's callback thread, which on Android is the main thread.
        FendezaAuthApi.getInstance().getService().getEnergyMonitorData(body).enqueue(new Callback<MonitorStationsModel>() {
            @Override
            public void onResponse(Call<MonitorStationsModel> call, Response<MonitorStationsModel> response) {
                // Cancelled calls are ignored so that they cause no redraw and no rescheduling.
                if (call.isCanceled()) {
                    return;
                }

                try {
                    MonitorStationsModel body = response.body();
                    // Needs both a parsed body and a status field of 200 inside it; any other
                    // result, an empty energy list or an exception ends the refresh cycle until
                    // the user swipes again.
                    if (body != null && body.getStatus() == 200) {
                        List<EnergyEntity> energy = body.getEnergy();
                        if (energy != null && !energy.isEmpty()) {
                            for (EnergyEntity energyEntity : energy) {
                                // Every entity in the response updates the cache, and the screen
                                // then reads this monitor back from the cache rather than from the
                                // response list.
                                DeviceManager2.getInstance().updateEnergyMeter(energyEntity);
                            }
                            EnergyEntity energyData = DeviceManager2.getInstance().getEnergyEntity(deviceId);
                            if (energyData != null && energyData.getInfo() != null) {
                                setEnergyData(energyData);
                                // The isDestroyed check stops a late response from restarting the
                                // 60-second loop after onDestroy has cleared it.
                                if (!isDestroyed()) scheduleRefreshAgain();
                            } else {
                                // After an update the cache has no usable entry for this id, so
                                // the screen closes.
                                finish();
                            }
                        }
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onFailure(Call<MonitorStationsModel> call, Throwable t) {
            }
        });
    }

    /**
     * Fills the title, id, name, today's usage with its unit, the meter reading, the system, the
     * last-update label and the battery icon from the entity's info, which callers check for null
     * first.
     */
    public void setEnergyData(EnergyEntity energyData) {
        binding.title.setText(energyData.getInfo().getMonitorUid());
        binding.tvMonitorId.setText(energyData.getInfo().getMonitorUid());
        binding.tvEnergyName.setText(energyData.getInfo().getMonitorName());

        binding.tvEnergyUsed.setText(energyData.getInfo().getEnergyUsedToday() + " " + energyData.getInfo().getUnit());
        binding.tvMeterReading.setText(energyData.getInfo().getReading());
        binding.tvSystem.setText(energyData.getInfo().getSystem());

        String lastUpdate = energyData.getInfo().getLastUpdate();

        String dateFormat = null;

        // A value containing "T" is read as UTC with a literal Z, for example
        // "2020-01-01T10:00:00Z"; anything else, including null, uses the space-separated pattern.
        if (lastUpdate != null && lastUpdate.contains("T")) {
            dateFormat = "yyyy-MM-dd'T'HH:mm:ss'Z'";
        } else {
            dateFormat = "yyyy-MM-dd HH:mm:ss";
        }

        // The value is kept only when its length equals the pattern's length without its quotes.
        // For example, "yyyy-MM-dd HH:mm:ss" is 19 characters, so a 19-character value passes.
        // Anything else, including null, becomes an empty string before parsing.
        lastUpdate = lastUpdate == null || lastUpdate.length() != dateFormat.replace("'", "").length() ? "" : lastUpdate;

        DateTime dateTime = TimeUtils.getDateTime(lastUpdate, dateFormat);
        String lastUpdateTime = TimeUtils.getLastUpdatedString(lastUpdate, dateFormat, this);
        // When no date can be built, the data is treated as not old and the label keeps its normal
        // colour.
        boolean isDataOld = dateTime != null ? TimeUtils.isRecentDataOldGmt(dateTime) : false;
        binding.lblUpdated.setTextColor(ContextCompat.getColor(this, isDataOld ? R.color.color_red : R.color.text_color_light));
        binding.lblUpdated.setText("Last Updated: " + lastUpdateTime);
        // A null drawable hides the icon with INVISIBLE, so it still takes up its space in the
        // layout.
        Integer batterDrawable = DrawableUtilsKt.getBatteryDrawable(energyData.getInfo().getBattery());

        if (batterDrawable == null) {
            binding.batteryStatus.setVisibility(View.INVISIBLE);
        } else {
            binding.batteryStatus.setVisibility(View.VISIBLE);
            binding.batteryStatus.setImageDrawable(ContextCompat.getDrawable(this, batterDrawable));
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Registering in onStart delivers any sticky event posted while the screen was stopped as
        // soon as it comes back.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();

    }

    @SuppressWarnings("unused")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onDownloadDataEvent(DownloadDataEvent event) {
        // While finishing, the event is ignored and stays sticky.
        if (event == null || isFinishing())
            return;

        // Removed before handling, so the same result is not shown again at the next onStart.
        EventBus.getDefault().removeStickyEvent(event);

        switch (event.getEvent()) {
            case DownloadDataEvent.NO_INTERNET_ERROR:
                showSnackBar(R.string.download_data_internet_error);
                break;
            case DownloadDataEvent.IN_PROGRESS:
                // The only indefinite snackbar; it stays until replaced, dismissed by its OK
                // action, or dismissed by the SERVER_ERROR case.
                showSnackBar(R.string.sending_mail, Snackbar.LENGTH_INDEFINITE);
                break;
            case DownloadDataEvent.SUCCESS:
                showSnackBar(R.string.download_data_email_sent);
                break;
            case DownloadDataEvent.NO_DATA_ERROR:
                showSnackBar(R.string.no_download_data);
                break;
            case DownloadDataEvent.EMAIL_ERROR:
                showSnackBar(R.string.unknown_error);
                break;
            case DownloadDataEvent.SERVER_ERROR:
                // Dismisses any snackbar first, including the indefinite one shown for IN_PROGRESS,
                // before the dialog opens.
                if (snackbar != null)
                    snackbar.dismiss();
                DialogHelper.showMessageDialog(this, getString(R.string.download_data_timeout),
                        getString(R.string.ok));
                break;
            case DownloadDataEvent.UNKNOWN_ERROR:
                showSnackBar(R.string.unknown_error);
                break;
        }

    }

    /**
     * Replaces any visible snackbar with a long one on rootLayout; the overload below anchors to
     * the binding root instead.
     */
    private void showSnackBar(int msgRes) {
        if (snackbar != null && snackbar.isShown())
            snackbar.dismiss();
        snackbar = Snackbar.make(binding.rootLayout, msgRes, Snackbar.LENGTH_LONG);
        SnackBarHelper.configSnackBar(this, snackbar);
        snackbar.show();
    }

    private void showSnackBar(int msgRes, int length) {
        if (snackbar != null && snackbar.isShown())
            snackbar.dismiss();

        snackbar = Snackbar.make(binding.getRoot(), msgRes, length);
        SnackBarHelper.configSnackBar(this, snackbar);
        // Indefinite snackbars would never close by themselves, so they get a white OK action that
        // dismisses them.
        if (length == Snackbar.LENGTH_INDEFINITE) {
            snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.color_white));
            snackbar.setAction(R.string.ok, view -> snackbar.dismiss());
        }
        snackbar.show();
    }

    private void setPager() {
        DataViewPagerAdapter pagerAdapter = new DataViewPagerAdapter(getSupportFragmentManager());
        binding.viewpager.setAdapter(pagerAdapter);
        // With three pages, a limit of 2 keeps every history fragment alive while the user
        // switches tabs.
        binding.viewpager.setOffscreenPageLimit(2);
        binding.dataViewTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // The tab titles come from the adapter's getPageTitle.
        binding.dataViewTabLayout.setupWithViewPager(binding.viewpager);

        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each tab change logs a screen event named after the chart shown.
                switch (position) {
                    case DataViewPagerAdapter.DAILY_TAB_POS:
                        FirebaseAnalyticsLogger.logScreenEvent(EnergyDetailActivity.this, "DailyEnergyChartScreen");
                        break;
                    case DataViewPagerAdapter.MONTHLY_TAB_POS:
                        FirebaseAnalyticsLogger.logScreenEvent(EnergyDetailActivity.this, "MonthlyEnergyChartScreen");
                        break;
                    case DataViewPagerAdapter.HOURLY_TAB_POS:
                        FirebaseAnalyticsLogger.logScreenEvent(EnergyDetailActivity.this, "HourlyEnergyChartScreen");
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Maps pages 0, 1 and 2 to daily, monthly and hourly history; the count follows the titles
     * array, so positions and titles must stay in step. It is an inner class so that getPageTitle
     * can call the activity's getString.
     */
    public class DataViewPagerAdapter extends FragmentPagerAdapter {


        private static final int DAILY_TAB_POS = 0;
        private static final int MONTHLY_TAB_POS = 1;
        private static final int HOURLY_TAB_POS = 2;

        private int[] titles = {R.string.daily, R.string.monthly, R.string.hourly};

        DataViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case DAILY_TAB_POS:
                    return new DailyHistoricDataFragment();
                case MONTHLY_TAB_POS:
                    return new MonthlyHistoricDataFragment();
                case HOURLY_TAB_POS:
                    return new HourlyHistoricDataFragment();
                default:
                    // Unreached, since the pager only asks for positions 0 to getCount() - 1.
                    return null;
            }
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getString(titles[position]);
        }
    }

}
