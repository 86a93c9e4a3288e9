/*
 * Shows one monitor's detail screen: its latest readings, split into regular and weather
 * parameters; a status background picked by comparing readings with configured limits; an action
 * timeline; historic-data tabs; journey-tracking entry points; and a controller panel for purifier
 * automation. All screen state comes from a DeviceDetailViewModel scoped to the host activity and
 * reaches the views through LiveData observers registered in onViewCreated. A non-null device-info
 * emission reschedules a refresh 60 seconds later through a Handler, and pull-to-refresh calls the
 * same refresh method. Deletion fetches a user ID token, sends a delete request, and on success
 * removes the device from local stores and finishes the activity. The controller panel combines
 * the cached recent data with a "dash" preference flag to decide whether a manual toggle is still
 * waiting to show up.
 */
package in.fendeza.ui.devicedetail;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import in.fendeza.R;
import in.fendeza.api.FendezaAuthApi;
import in.fendeza.api.model.APIResponseV2;
import in.fendeza.api.model.ActionItem;
import in.fendeza.api.model.ControllerData;
import in.fendeza.api.model.ParameterDetails;
import in.fendeza.api.model.RangeList;
import in.fendeza.api.model.projects.InfoEntity;
import in.fendeza.api.model.projects.LimitEntity;
import in.fendeza.api.model.projects.Permission;
import in.fendeza.api.model.projects.ReadingEntity;
import in.fendeza.api.model.projects.RecentDataEntity;
import in.fendeza.app.DeviceManager2;
import in.fendeza.app.PreferencesManager;
import in.fendeza.data.database.entity.DeviceHourlyReading;
import in.fendeza.data.database.entity.Journey;
import in.fendeza.databinding.ActionItemBinding;
import in.fendeza.databinding.FragmentDeviceDetailBinding;
import in.fendeza.databinding.OtomateContainerBinding;
import in.fendeza.services.LocationService;
import in.fendeza.ui.common.NestedSupportMapFragment;
import in.fendeza.ui.configuration.MonitorConfigurationActivity;
import in.fendeza.ui.devicedetail.historic.DailyHistoricDataFragment;
import in.fendeza.ui.devicedetail.historic.HourlyHistoricDataFragment;
import in.fendeza.ui.devicedetail.historic.MonthlyHistoricDataFragment;
import in.fendeza.ui.devicedetail.journey.GpsJourneyListActivity;
import in.fendeza.ui.devicedetail.journey.JourneyActivity;
import in.fendeza.ui.devicedetail.journey.StartJourneyFirstActivity;
import in.fendeza.ui.home.ReadingAdapter;
import in.fendeza.ui.home.WeatherReadingsAdapter;
import in.fendeza.ui.pictureflow.OfflineMonitorActivity;
import in.fendeza.utils.DrawableUtilsKt;
import in.fendeza.utils.ExtensionsKt;
import in.fendeza.utils.FirebaseAnalyticsLogger;
import in.fendeza.utils.InjectorUtilsKt;
import in.fendeza.utils.InternetConnectivity;
import in.fendeza.utils.MonitorUtilsKt;
import in.fendeza.utils.OtomateUtils;
import in.fendeza.utils.SyncUtils;
import in.fendeza.utils.TimeUtils;
import in.fendeza.utils.UiUtilsKt;
import in.fendeza.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.joda.time.DateTime;
import org.joda.time.Hours;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Also serves as the click listener for parameter views, opening the matching range FAQ, and as
 * the listener for the journey popup menu's items.
 */
public class DeviceDetailFragment extends Fragment implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {
    /**
     * Inflated in onCreateView; every view access goes through it, so nothing that touches views
     * may run before onCreateView.
     */
    private FragmentDeviceDetailBinding binding;
    /**
     * Obtained with the activity as the ViewModelProvider owner, so the same instance is returned
     * to anything else that asks for it from this activity.
     */
    private DeviceDetailViewModel deviceDetailViewModel;
    /**
     * Restored from saved state first, otherwise copied from the view model; afterwards the
     * device-id observer in observeForOtomate keeps it in step with the view model.
     */
    private String deviceId;

    private ReadingAdapter readingsAdapter;
    private ActionAdapter actionAdapter;

    /**
     * The handler and runnable drive the delayed auto-refresh; the runnable is the same refresh
     * method that pull-to-refresh uses.
     */
    private Handler handler;
    private Runnable runnable;

    /**
     * Last connectivity value seen; the view model refreshes whenever a new emission differs from
     * it, in either direction.
     */
    private boolean internetStatus = false;
    private GoogleMap mMap = null;
    private NestedSupportMapFragment supportMapFragment;
    private HashMap<LatLng, DeviceHourlyReading.DataReading> trackingData = new HashMap<>();

    private boolean journeyRecentlyStopped = false;
    /**
     * Loaded once in onViewCreated and reused to blink the purifier status text while an output
     * change is pending.
     */
    private Animation blinkAnimation;
    /**
     * Cached by an observer in observeForOtomate because updateControllerView needs the latest
     * readings and output state alongside the controller data.
     */
    private RecentDataEntity recentData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_device_detail, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the name from DeviceManager2 on every resume, so a name changed while another
        // screen was in front shows up when this one returns.
        rebindName();
    }

    /**
     * Opens OfflineMonitorActivity when there is no recent data, no creation time, or the creation
     * time is judged old by TimeUtils.isRecentDataOldGmt; otherwise it starts or resumes a
     * journey. A created_dt containing 'T' is parsed with the ISO-style pattern, any other with a
     * space separator. If parsing yields null, the data is treated as current. Any exception ends
     * the method without navigating anywhere.
     */
    void startJourneyUsingMonitorInfo() {
        try {
            if (deviceDetailViewModel.getRecentData().getValue() != null
                    && deviceDetailViewModel.getRecentData().getValue().getCreated_dt() != null) {
                String createdDate = deviceDetailViewModel.getRecentData().getValue().getCreated_dt();
                DateTime createdDateTime = TimeUtils.getDateTime(createdDate, createdDate.contains("T") ?
                        "yyyy-MM-dd'T'HH:mm:ss" : "yyyy-MM-dd HH:mm:ss");
                if (createdDateTime != null && TimeUtils.isRecentDataOldGmt(createdDateTime))
                    startActivity(new Intent(getContext(), OfflineMonitorActivity.class));
                else
                    startNewJourney(deviceDetailViewModel.getDeviceInfo().getValue());
            } else startActivity(new Intent(getContext(), OfflineMonitorActivity.class));
        } catch (Exception ignored) {
        }
    }

    /**
     * Wires the journey call-to-action card: start, FAQ link, overflow menu, and the journey-list
     * link.
     */
    private void initLocationTracking() {
        binding.layoutLocationTrackingCta.tvStart.setOnClickListener(btnStart ->
                startJourneyUsingMonitorInfo());
        binding.layoutLocationTrackingCta.learnMore.setOnClickListener((l) -> openMapJourneyFaq());
        binding.layoutLocationTrackingCta.ivMenu.setOnClickListener(this::showJourneyMenu);
        binding.layoutLocationTrackingCta.tvJourneyList.setOnClickListener(view -> {
            previousJourney();
        });
    }

    /**
     * Missing device info is handled like a phone-based device. Boolean.TRUE.equals treats a null
     * GPS-only flag as false, so only an explicit true opens the GPS journey list.
     */
    private void previousJourney() {
        InfoEntity deviceInfo = deviceDetailViewModel.getDeviceInfo().getValue();
        if (deviceInfo == null) {
            showPreviousJourney();
            return;
        }
        if (Boolean.TRUE.equals(deviceInfo.is_gps_ony_enabled())) {
            showGpsJourneyList();
        } else {
            showPreviousJourney();
        }
    }

    /**
     * Does nothing when no completed journey is loaded. Otherwise it opens JourneyActivity in
     * completed mode for the device id stored on that journey.
     */
    private void showPreviousJourney() {
        Journey completedJourney = deviceDetailViewModel.getCompletedJourney().getValue();
        if (completedJourney == null) return;

        Intent intent = new Intent(getContext(), JourneyActivity.class);
        intent.putExtra("extra_device_id", completedJourney.getDeviceId());
        intent.putExtra("EXTRA_IS_JOURNEY_COMPLETED", true);
        startActivity(intent);
    }

    /**
     * Falls back to the fragment's own deviceId field when the view model has no id yet.
     */
    private void showGpsJourneyList() {
        startActivity(
                new Intent(requireActivity(), GpsJourneyListActivity.class)
                        .putExtra(
                                "extra_device_id",
                                deviceDetailViewModel.getDeviceId().getValue() != null ? deviceDetailViewModel.getDeviceId().getValue() : deviceId
                        )
        );
    }

    /**
     * There are three routes. A GPS-only device with an ongoing journey id reopens
     * JourneyActivity, passing that journey's id, start time, name and timezone. A GPS-only device
     * without one goes to StartJourneyFirstActivity to create a journey. Anything else, including
     * null info, takes the phone-location path in nonGPSJourney. Both GPS routes set
     * HOME_PLUS_JOURNEY_FLOW to false because they start from the detail page.
     */
    private void startNewJourney(InfoEntity infoEntity) {
        if (infoEntity != null) {
            if (infoEntity.is_gps_ony_enabled()) {
                FirebaseAnalyticsLogger.logActionEvent(getContext(), "StartGPSJourneyAction");
                FirebaseAnalyticsLogger.logActionEvent(getContext(), "GPSJourneyStartFromDetailPageAction");
                if (infoEntity.getJourney_id() != null) {
                    startActivity(new Intent(requireActivity(), JourneyActivity.class)
                            .putExtra("extra_device_id", infoEntity.getDeviceUid())
                            .putExtra("extra_journey_id", infoEntity.getJourney_id())
                            .putExtra("extra_journey_start_time", infoEntity.getJourney_start_time())
                            .putExtra("EXTRA_JOURNEY_NAME", infoEntity.getJourney_name())
                            .putExtra("EXTRA_JOURNEY_TIMEZONE", infoEntity.getTimezone())
                            .putExtra("extra_gps_only_journey", true)
                            .putExtra("HOME_PLUS_JOURNEY_FLOW", false));
                } else {
                    startActivity(new Intent(requireActivity(), StartJourneyFirstActivity.class)
                            .putExtra("extra_device_id", infoEntity.getDeviceUid())
                            .putExtra("extra_gps_only_journey", true)
                            .putExtra("HOME_PLUS_JOURNEY_FLOW", false));
                }
            } else
                nonGPSJourney();
        } else nonGPSJourney();
    }

    /**
     * When a completed journey exists, the user is sent to it with the download dialog shown, via
     * openDownloadDataDialog; otherwise a fresh JourneyActivity opens.
     */
    void nonGPSJourney() {
        FirebaseAnalyticsLogger.logActionEvent(getContext(), "StartJourneyAction");
        FirebaseAnalyticsLogger.logActionEvent(getContext(), "JourneyStartFromDetailPageAction");
        if (deviceDetailViewModel.getCompletedJourney().getValue() != null)
            openDownloadDataDialog();
        else
            openJourneyActivity();
    }

    /**
     * Uses the view model's device id, which can differ from the fragment field before the id
     * observer has fired.
     */
    private void openJourneyActivity() {
        Intent intent = new Intent(getContext(), JourneyActivity.class);
        intent.putExtra("extra_device_id", deviceDetailViewModel.getDeviceId().getValue());
        startActivity(intent);
    }

    private void showJourneyMenu(View v) {
        PopupMenu popupMenu = new PopupMenu(getContext(), v);
        // PopupMenu.setGravity exists only from API 23 (M), so older devices keep the default
        // alignment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            popupMenu.setGravity(Gravity.END);
        }
        popupMenu.getMenuInflater().inflate(R.menu.menu_map_journey, popupMenu.getMenu());
        popupMenu.show();
        popupMenu.setOnMenuItemClickListener(this);
    }

    /**
     * Logs the FAQ screen event, then opens the journey FAQ page with the "map your journey"
     * string as its title.
     */
    private void openMapJourneyFaq() {
        FirebaseAnalyticsLogger.logScreenEvent(getContext(), "FAQScreen");
        Utils.openWebPage(getContext(), "https://www.vendor.example/resources/faq/faq_map_journey.html",
                getString(R.string.map_your_journey));
    }

    /**
     * The order matters. The saved device id is restored before the view model is read, so a
     * restored id is not overwritten. Adapters are created before the observers that fill them are
     * registered. The view model is bound to the layout after all observers are in place.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (savedInstanceState != null) {
            // Recovers the id written in onSaveInstanceState after process death or recreation.
            deviceId = savedInstanceState.getString("device_id");
        }
        blinkAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.blinking_animation);
        // Lets data-bound expressions in the layout observe LiveData and update on their own.
        binding.setLifecycleOwner(this);
        binding.swipeRefresh.setColorSchemeResources(R.color.color_fendeza_green,
                R.color.color_fendeza_green_dark);
        binding.swipeRefresh.setOnRefreshListener(this::refresh);

        // The no-argument Handler binds to the current thread's Looper, which here is the main
        // thread, so the delayed refresh runs on the UI thread.
        handler = new Handler();
        runnable = this::refresh;

        DeviceDetailViewModelFactory factory = new DeviceDetailViewModelFactory(
                InjectorUtilsKt.provideRepository(requireActivity().getApplicationContext()),
                requireActivity().getApplicationContext());

        deviceDetailViewModel = new ViewModelProvider(requireActivity(), factory).get(DeviceDetailViewModel.class);
        // Only used when nothing was restored from saved state.
        if (deviceId == null) deviceId = deviceDetailViewModel.getDeviceId().getValue();

        Permission permission = MonitorUtilsKt.monitorPermission(requireActivity(), deviceId);
        // A null permission counts as allowed. The pager is built only when the card is visible,
        // so no historic fragments are created for users without historic-data permission.
        if (permission == null || permission.isHistoricData()) {
            binding.cardHistoricData.setVisibility(View.VISIBLE);
            setPager();
        } else
            binding.cardHistoricData.setVisibility(View.GONE);

        // actionAdapter and readingsAdapter must exist before the actionItems and readings
        // observers below can use them.
        initActionsRecyclerView();
        initParametersRecyclerView();
        initLocationTracking();
        binding.deviceDetailTopContainer.ivBack.setOnClickListener(back -> requireActivity().finish());

        setUpMoreMenu();
        observeForOtomate();

        // swapData returns true only when the new list differs. In that case runLayoutAnimation
        // both notifies the adapter and replays the slide animation, and an equal list causes no
        // redraw.
        deviceDetailViewModel.getActionItems().observe(getViewLifecycleOwner(), actionItems -> {
            if (actionItems == null) return;
            boolean isActionListModified = actionAdapter.swapData(actionItems);
            if (isActionListModified)
                runLayoutAnimation(binding.deviceDetailTopContainer.actionList);
        });
        deviceDetailViewModel.isLoading().observe(getViewLifecycleOwner(), isLoading -> {
            if (isLoading == null) return;
            binding.deviceDetailTopContainer.progress.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        });
        // internetStatus starts false. A first emission of true therefore triggers a refresh,
        // while a null or false first emission does not.
        deviceDetailViewModel.getInternetAvailable().observe(getViewLifecycleOwner(), aBoolean -> {
            boolean prevInternetStatus = internetStatus;
            internetStatus = aBoolean != null && aBoolean;
            if (prevInternetStatus != internetStatus) deviceDetailViewModel.refresh();
        });
        // Readings are drawn only once device info is also present, because isOutdoor comes from
        // that info. Readings that arrive earlier are skipped until this observer fires again.
        deviceDetailViewModel.getRecentDataReadings().observe(getViewLifecycleOwner(), recentDataEntity -> {
            if (recentDataEntity == null || deviceDetailViewModel.getDeviceInfo().getValue() == null)
                return;

            InfoEntity deviceInfo = deviceDetailViewModel.getDeviceInfo().getValue();
            boolean isOutdoor = Objects.requireNonNull(deviceInfo).isOutdoor();
            List<ReadingEntity> parameters = UiUtilsKt.getParamWithoutWeather(recentDataEntity);
            // INVISIBLE, not GONE, keeps the container's space in the layout when there are no
            // non-weather parameters.
            if (parameters.isEmpty())
                binding.deviceDetailTopContainer.parametersContainer.setVisibility(View.INVISIBLE);
            else {
                binding.deviceDetailTopContainer.parametersContainer.setVisibility(View.VISIBLE);
                UiUtilsKt.bindToReadingsAdapterWithLimits(readingsAdapter, parameters, isOutdoor, false);
            }

            ArrayList<ReadingEntity> weatherParams = UiUtilsKt.getWeatherParams(recentDataEntity);
            // Exactly two weather values get a two-column grid. One value, or three or more, use a
            // wrapping, centred flex row. A new WeatherReadingsAdapter is created on every
            // emission.
            if (weatherParams.size() > 0) {
                if (weatherParams.size() == 2)
                    binding.deviceDetailTopContainer.weatherReadingsContainer.setLayoutManager
                            (new GridLayoutManager(requireActivity(), 2));
                else {
                    FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(requireActivity(), FlexDirection.ROW, FlexWrap.WRAP);
                    layoutManager.setJustifyContent(JustifyContent.CENTER);
                    binding.deviceDetailTopContainer.weatherReadingsContainer.setLayoutManager(layoutManager);
                }

                WeatherReadingsAdapter weatherReadingsAdapter = new WeatherReadingsAdapter(weatherParams, isOutdoor, false, false);
                weatherReadingsAdapter.setAdapterInterface(s -> {
                    // "aqi" has its own FAQ page. Any other type is looked up in the parameter
                    // range list, and nothing happens if that list is not loaded or has no entry
                    // for the type.
                    if (s.equals("aqi")) {
                        Utils.openAqiFaq(getContext());
                        return;
                    }
                    ParameterDetails parameterDetails = deviceDetailViewModel.getParameterDetails().getValue();
                    if (parameterDetails != null) {
                        // Rebuilt on each tap from the current range list; when two entries share
                        // a type, the later one wins.
                        Map<String, RangeList> rangeMap = new HashMap<>();
                        for (RangeList range : parameterDetails.getRangeList()) {
                            rangeMap.put(range.getType(), range);
                        }
                        RangeList rangeList = rangeMap.get(s);
                        if (rangeList != null) {
                            FirebaseAnalyticsLogger.logScreenEvent(getContext(), "FAQScreen");
                            Utils.openWebPage(getContext(), rangeList.getFaqLink(), rangeList.getName());
                        }
                    }
                });
                binding.deviceDetailTopContainer.weatherReadingsContainer.setAdapter(weatherReadingsAdapter);
            }
            // Without a limit map the card uses the level-0 background for the device's indoor or
            // outdoor setting, the same as "no limit exceeded".
            Map<String, LimitEntity> value = deviceDetailViewModel.getDeviceParameterLimitMap().getValue();
            if (value != null) compareLimitDataAndSetCardImage(recentDataEntity, value);
            else {
                int bgDrawable = DrawableUtilsKt.getManageStatusBgDrawableOnLimit(0, isOutdoor);
                binding.deviceDetailTopContainer.bgImage.setImageDrawable(ContextCompat.getDrawable(requireActivity(), bgDrawable));
            }
        });

        // The journey card is shown only when isMonitor is explicitly true; a null value hides it.
        deviceDetailViewModel.isMonitor().observe(getViewLifecycleOwner(), isMonitor -> {
            binding.layoutLocationTrackingCta.getRoot().setVisibility(
                    isMonitor != null && isMonitor ? View.VISIBLE : View.GONE
            );
        });
        // For GPS-only devices the start button reads "view current journey" while a journey id
        // exists and "start new journey" otherwise, and the journey-list link is always shown. For
        // other devices the link appears only when a completed journey is loaded.
        deviceDetailViewModel.getDeviceInfo().observe(this.getViewLifecycleOwner(), infoEntity -> {
            if (infoEntity != null && infoEntity.is_gps_ony_enabled() != null && infoEntity.is_gps_ony_enabled()) {
                if (infoEntity.getJourney_id() != null)
                    binding.layoutLocationTrackingCta.tvStart.setText(getString(R.string.view_current_journey));
                else
                    binding.layoutLocationTrackingCta.tvStart.setText(getString(R.string.start_new_journey_));

                binding.layoutLocationTrackingCta.tvJourneyList.setText(getString(R.string.view_journey_list));
                binding.layoutLocationTrackingCta.tvJourneyList.setVisibility(View.VISIBLE);

                binding.layoutLocationTrackingCta.tvStartJourneyContentLbl.setText("Map your device location and data in real-time");
            } else {
                binding.layoutLocationTrackingCta.tvJourneyList.setVisibility(
                        deviceDetailViewModel.getCompletedJourney().getValue() == null ? View.GONE : View.VISIBLE
                );
                binding.layoutLocationTrackingCta.tvJourneyList.setText(
                        deviceDetailViewModel.getCompletedJourney().getValue() == null ? "" : "View previous journey"
                );
                binding.layoutLocationTrackingCta.tvStartJourneyContentLbl.setText("Map your phone’s location to your monitor data in real-time");
            }
        });
        // Repeats the device-info observer's label logic for the completed journey. Whichever of
        // the two LiveData values arrives last decides the card's final text.
        deviceDetailViewModel.getCompletedJourney().observe(this.getViewLifecycleOwner(), previousJourney -> {
            if (deviceDetailViewModel.getDeviceInfo().getValue() != null) {
                if (deviceDetailViewModel.getDeviceInfo().getValue().is_gps_ony_enabled() != null && deviceDetailViewModel.getDeviceInfo().getValue().is_gps_ony_enabled()) {
                    binding.layoutLocationTrackingCta.tvJourneyList.setVisibility(View.VISIBLE);
                    binding.layoutLocationTrackingCta.tvJourneyList.setText(getString(R.string.view_journey_list));
                    binding.layoutLocationTrackingCta.tvStartJourneyContentLbl.setText("Map your device location and data in real-time");
                } else {
                    binding.layoutLocationTrackingCta.tvJourneyList.setVisibility(
                            previousJourney == null ? View.GONE : View.VISIBLE
                    );
                    binding.layoutLocationTrackingCta.tvJourneyList.setText(
                            previousJourney == null ? "" : "View previous journey"
                    );
                    binding.layoutLocationTrackingCta.tvStartJourneyContentLbl.setText("Map your phone’s location to your monitor data in real-time");
                }
            } else {
                binding.layoutLocationTrackingCta.tvJourneyList.setVisibility(
                        previousJourney == null ? View.GONE : View.VISIBLE
                );
                binding.layoutLocationTrackingCta.tvJourneyList.setText(
                        previousJourney == null ? "" : "View previous journey"
                );
                binding.layoutLocationTrackingCta.tvStartJourneyContentLbl.setText("Map your phone’s location to your monitor data in real-time");
            }
        });
        // Hands the view model to the included top-container layout so its data-binding
        // expressions can read it.
        binding.deviceDetailTopContainer.setData(deviceDetailViewModel);
        binding.deviceDetailTopContainer.tvAirIs.animate().alpha(1.0f).setDuration(700);
        binding.deviceDetailTopContainer.tvAqiText.animate().alpha(1.0f).setDuration(700);

        // A second device-info observer. Each non-null emission refreshes the title and restarts
        // the 60-second refresh timer, so the timer counts from the latest info rather than
        // running at a fixed rate.
        deviceDetailViewModel.getDeviceInfo().observe(getViewLifecycleOwner(), new Observer<InfoEntity>() {
            @Override
            public void onChanged(InfoEntity infoEntity) {
                if (infoEntity != null) {
                    rebindName();
                    scheduleRefreshAgain();
                }
            }
        });
        updateTitleAndSubtitle();
        // Flips the "last updated" label between relative and absolute time, but only when recent
        // data with a creation time exists. The format flag LiveData must already hold a value,
        // because it is unboxed directly.
        binding.deviceDetailTopContainer.tvLastUpdated.setOnClickListener(v -> {
            if (deviceDetailViewModel.getRecentData().getValue() != null
                    && deviceDetailViewModel.getRecentData().getValue().getCreated_dt() != null) {
                boolean isTimeAgoInView = !deviceDetailViewModel.getCreatedDateFormatInTimeAgo().getValue();
                deviceDetailViewModel.getCreatedDateFormatInTimeAgo().setValue(isTimeAgoInView);
            }
        });
    }

    /**
     * Removing the pending callback first keeps at most one refresh queued. For example, info
     * arriving at 0 s and again at 20 s gives a single refresh at 80 s, not two.
     */
    private void scheduleRefreshAgain() {
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, TimeUnit.SECONDS.toMillis(60));
    }

    /**
     * Sorts the readings into two severity levels using the device's limits, sets flags on the
     * passed ReadingEntity objects, and picks the card background from the worst level found.
     * Readings with no limit of their own type are left untouched.
     */
    private void compareLimitDataAndSetCardImage(List<ReadingEntity> readings, Map<String, LimitEntity> devicelimitMap) {
        List<ReadingEntity> limit1 = new ArrayList<>();
        List<ReadingEntity> limit2 = new ArrayList<>();
        for (ReadingEntity entity : readings) {
            LimitEntity deviceLimit = devicelimitMap.get(entity.getType());
            if (deviceLimit != null && deviceLimit.getType().equals(entity.getType())) {
                // Temperature and humidity are range checks with inclusive bounds. With low 18 and
                // high 30, a value of 31 or 18 is level 1, and 25 is within limits. These two
                // types never reach level 2.
                if (entity.getType().equals("temperature") || entity.getType().equals("humidity")) { //temp & hum
                    if (deviceLimit != null && deviceLimit.getEnabled() && (entity.getValue() >= deviceLimit.getHigh() || entity.getValue() <= deviceLimit.getLow())) {
                        limit1.add(entity);
                        entity.setExceedingLimit1(true);
                    } else if (deviceLimit != null && !deviceLimit.getEnabled()) {
                        entity.setLimitDisabled(true);
                    } else if (deviceLimit == null) {
                        entity.setLimitDisabled(true);
                    }
                } else if (entity.getType().equals("aqi")) {
                    // AQI is skipped, so it never affects the background level.
                    continue;
                } else {
                    // Other types are one-sided. With low 50 and high 100, a value of 120 is level
                    // 2, 70 is level 1, and 50 or less is within limits, because both comparisons
                    // are strict.
                    if (deviceLimit != null && deviceLimit.getEnabled() && entity.getValue() > deviceLimit.getHigh()) {
                        limit2.add(entity);
                        entity.setExceedingLimit2(true);
                    } else if (deviceLimit != null && deviceLimit.getEnabled() && entity.getValue() > deviceLimit.getLow()) {
                        limit1.add(entity);
                        entity.setExceedingLimit1(true);
                    } else if (deviceLimit != null && !deviceLimit.getEnabled()) {
                        entity.setLimitDisabled(true);
                    } else if (deviceLimit == null) {
                        entity.setLimitDisabled(true);
                    }
                }
            }
        }
        // Any level-2 reading wins over level-1 readings; with neither, level 0 is used.
        if (limit2.size() > 0)
            generateDrawable(2);
        else if (limit1.size() > 0)
            generateDrawable(1);
        else generateDrawable(0);
    }

    /**
     * Device info that is not loaded counts as indoor. The status colour follows the level: 2 red,
     * 1 yellow, 0 green.
     */
    private void generateDrawable(int limitType) {
        InfoEntity deviceInfo = deviceDetailViewModel.getDeviceInfo().getValue();
        boolean isOutdoor = deviceInfo != null && deviceInfo.isOutdoor();
        int bgDrawable = DrawableUtilsKt.getManageStatusBgDrawableOnLimit(limitType, isOutdoor);
        int statusColor = limitType == 2 ? R.color.red : (limitType == 1 ? R.color.yellow : R.color.green);
        setBackgroundImage(bgDrawable, statusColor);
    }

    /**
     * Only the drawable is applied to the card background.
     */
    private void setBackgroundImage(int bgDrawable, int statusColor) {
        binding.deviceDetailTopContainer.bgImage.setImageDrawable(ContextCompat.getDrawable(requireActivity(), bgDrawable));
    }

    void deleteMonitorPopup(String deviceUid) {
        deleteMonitor(deviceUid);
    }

    /**
     * The device id and name are read once, when the menu is set up in onViewCreated, so the
     * delete action uses the id known at that moment.
     */
    private void setUpMoreMenu() {
        String deviceUid = deviceDetailViewModel.getDeviceId().getValue();
        String deviceName = deviceDetailViewModel.getDeviceName().getValue();
        Function0<Unit> deleteAction = () -> {
            deleteMonitorPopup(deviceUid);
            // Kotlin's Function0<Unit> needs a return value from Java, and null is returned in
            // place of Unit.
            return null;
        };

        MonitorUtilsKt.overflowOptions(
                requireActivity(),
                binding.deviceDetailTopContainer.icMore,
                deviceUid,
                deviceName,
                false,
                true,
                deleteAction);
    }

    /**
     * Only a known offline state (false) stops the delete early; a null connectivity value lets
     * the request go ahead. An ID token is fetched first, and the delete request is sent inside
     * its success callback.
     */
    void deleteMonitor(String uid) {
        Boolean isInternetAvailable = InternetConnectivity.INSTANCE.getValue();
        if (isInternetAvailable != null && !isInternetAvailable) {
            showNotifyDialog(getString(R.string.no_internet_msg));
            return;
        }
        // The ID token is fetched before the delete request. If fetching it fails, an error
        // dialog is shown.
        SyncUtils.fetchUserIdToken(new SyncUtils.OnIdTokenFetchListener() {
            @Override
            public void success(String userIdToken) {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("deviceUid", uid);
                // The request body is a JSON object holding only the deviceUid.
                FendezaAuthApi.getInstance().getService().deleteDevice(jsonObject).enqueue(new Callback<APIResponseV2>() {
                    @Override
                    public void onResponse(Call<APIResponseV2> call, Response<APIResponseV2> response) {
                        if (response.isSuccessful()) {
                            // The device is dropped from DeviceManager2 before the context check,
                            // so the in-memory list is updated even when the fragment has already
                            // detached. Local cleanup then stops LocationService, deletes the
                            // device from the repository, and returns RESULT_OK to the caller
                            // before finishing.
                            DeviceManager2.getInstance().removeDevice(uid);
                            if (getContext() == null) return;
                            requireActivity().stopService(new Intent(getContext(), LocationService.class));
                            InjectorUtilsKt.provideRepository(getContext().getApplicationContext()).deleteDevice(uid);
                            requireActivity().setResult(Activity.RESULT_OK);
                            requireActivity().finish();
                        } else {
                            // Reads a message from the error body through the errorMessage helper
                            // and falls back to a generic server-error text when it returns null.
                            String errorMessage = ExtensionsKt.errorMessage(response.errorBody().source());
                            showNotifyDialog(errorMessage == null ? "Server error, Please try again!" : errorMessage);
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

    /**
     * The dialog is shown only while the fragment is added and its activity is not finishing, so a
     * late network callback does not open a window on a closing screen. Every message, including
     * the no-internet one, appears under the same "Device cannot be deleted" title.
     */
    void showNotifyDialog(String message) {
        if (isAdded() && requireActivity() != null && !requireActivity().isFinishing()) {
            new AlertDialog.Builder(requireActivity())
                    .setTitle("Device cannot be deleted")
                    .setMessage(message)
                    .setCancelable(true)
                    .setPositiveButton("Okay", (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                    }).create().show();
        }
    }

    /**
     * Needs the view model to be set already; it is first called from onResume after
     * onViewCreated. A non-empty name from DeviceManager2 replaces the view model's name, and the
     * city is copied from device info when that is loaded. The title is redrawn even when no name
     * is found.
     */
    private void rebindName() {
        String deviceUid = deviceDetailViewModel.getDeviceId().getValue();
        if (deviceUid == null)
            return;
        String nameFromDevice = DeviceManager2.getInstance().getDeviceName(deviceUid);
        if (deviceDetailViewModel != null && nameFromDevice != null && !nameFromDevice.isEmpty()) {
            deviceDetailViewModel.updateDeviceName(nameFromDevice);
            if (deviceDetailViewModel.getDeviceInfo().getValue() != null)
                deviceDetailViewModel.getDeviceCity().setValue(deviceDetailViewModel.getDeviceInfo().getValue().getCity());
        }
        updateTitleAndSubtitle();
    }

    /**
     * A null name or city leaves the previous text in place. The subtitle is hidden when the city
     * is null or empty. The fade-in restarts on every call.
     */
    private void updateTitleAndSubtitle() {
        if (deviceDetailViewModel == null)
            return;
        String deviceName = deviceDetailViewModel.getDeviceName().getValue();
        String deviceCity = deviceDetailViewModel.getDeviceCity().getValue();
        if (deviceName != null)
            binding.deviceDetailTopContainer.title.setText(deviceName);
        if (deviceCity != null)
            binding.deviceDetailTopContainer.subtitle.setText(deviceCity);
        binding.deviceDetailTopContainer.subtitle.setVisibility(deviceCity == null || deviceCity.isEmpty() ? View.GONE : View.VISIBLE);
        binding.deviceDetailTopContainer.title.animate().alpha(1.0f).setDuration(700);
        binding.deviceDetailTopContainer.subtitle.animate().alpha(1.0f).setDuration(900);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Read back in onViewCreated so the device id survives recreation even before the view
        // model has one.
        outState.putString("device_id", deviceId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        super.onPause();
        journeyRecentlyStopped = false;
    }

    @Override
    public void onDestroyView() {
        // Cancels the pending refresh so the runnable cannot touch the binding after the view is
        // gone.
        handler.removeCallbacks(runnable);
        super.onDestroyView();
    }

    /**
     * The RecyclerView must already have an adapter. notifyDataSetChanged here is also what shows
     * data just swapped in by swapData, which does not notify.
     */
    private void runLayoutAnimation(final RecyclerView recyclerView) {
        final Context context = recyclerView.getContext();
        final LayoutAnimationController controller =
                AnimationUtils.loadLayoutAnimation(context, R.anim.layout_anim_slide_bottom);

        recyclerView.setLayoutAnimation(controller);
        Objects.requireNonNull(recyclerView.getAdapter()).notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }

    /**
     * Caches recent data and device id for the controller panel. The panel is shown only when
     * controller data has both a controller state and an output state; otherwise it is hidden.
     */
    private void observeForOtomate() {
        deviceDetailViewModel.getRecentData().observe(getViewLifecycleOwner(),
                recentData -> this.recentData = recentData);

        deviceDetailViewModel.getDeviceId().observe(getViewLifecycleOwner(),
                deviceId -> this.deviceId = deviceId);

        deviceDetailViewModel.getControllerData().observe(getViewLifecycleOwner(), controllerData -> {
            boolean hasControllerData = controllerData != null && controllerData.getControllerState() != null
                    & controllerData.getOutputState() != null;
            if (hasControllerData)
                updateControllerView(controllerData);
            else
                binding.otomateContainer.controllerContainer.setVisibility(View.GONE);
        });
    }

    private void initActionsRecyclerView() {
        RecyclerView actionList = binding.deviceDetailTopContainer.actionList;
        // Vertical list with nested scrolling turned off, so it scrolls with the enclosing screen
        // instead of on its own.
        actionList.setLayoutManager(new LinearLayoutManager(getContext()));
        actionAdapter = new ActionAdapter(getContext());
        actionList.setAdapter(actionAdapter);
        actionList.setNestedScrollingEnabled(false);
    }

    private void initParametersRecyclerView() {
        RecyclerView parameterList = binding.deviceDetailTopContainer.parametersContainer;
        // Parameter chips wrap into centred rows. Stable ids let the adapter keep item views
        // across updates.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext(), FlexDirection.ROW, FlexWrap.WRAP);
        layoutManager.setJustifyContent(JustifyContent.CENTER);
        parameterList.setLayoutManager(layoutManager);
        parameterList.setHasFixedSize(true);
        parameterList.setNestedScrollingEnabled(false);
        readingsAdapter = new ReadingAdapter(true);
        readingsAdapter.setHasStableIds(true);
        readingsAdapter.setAdapterInterface(s -> {
            if (s.equals("aqi")) {
                Utils.openAqiFaq(getContext());
                return;
            }
            ParameterDetails value = deviceDetailViewModel.getParameterDetails().getValue();
            if (value != null) {
                Map<String, RangeList> rangeMap = new HashMap<>();
                for (RangeList range : value.getRangeList()) {
                    rangeMap.put(range.getType(), range);
                }
                RangeList rangeList = rangeMap.get(s);
                if (rangeList != null) {
                    FirebaseAnalyticsLogger.logScreenEvent(getContext(), "FAQScreen");
                    Utils.openWebPage(getContext(), rangeList.getFaqLink(), rangeList.getName());
                }
            }
        });
        parameterList.setAdapter(readingsAdapter);
    }


    /**
     * The pull-to-refresh spinner is stopped at once; the view model's isLoading drives the
     * separate progress indicator.
     */
    private void refresh() {
        binding.swipeRefresh.setRefreshing(false);
        deviceDetailViewModel.refresh();
    }

    /**
     * Builds the three historic tabs. With three pages, an offscreen limit of 2 keeps every tab
     * alive once created. Selecting a tab logs a matching analytics screen event.
     */
    private void setPager() {
        DataViewPagerAdapter dataViewPagerAdapter = new DataViewPagerAdapter(getChildFragmentManager());
        binding.viewpager.setAdapter(dataViewPagerAdapter);
        binding.viewpager.setOffscreenPageLimit(2);
        binding.dataViewTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        binding.dataViewTabLayout.setupWithViewPager(binding.viewpager);

        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case DataViewPagerAdapter.DAILY_TAB_POS:
                        FirebaseAnalyticsLogger.logScreenEvent(getContext(), "DailyChartScreen");
                        break;
                    case DataViewPagerAdapter.MONTHLY_TAB_POS:
                        FirebaseAnalyticsLogger.logScreenEvent(getContext(), "MonthlyChartScreen");
                        break;
                    case DataViewPagerAdapter.HOURLY_TAB_POS:
                        FirebaseAnalyticsLogger.logScreenEvent(getContext(), "HourlyChartScreen");
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public interface OnScrollChangeListener {
        void onScroll(int scrollX, int scrollY);
    }

    /**
     * Inner, non-static class so getPageTitle can reach the fragment's context. Tab positions
     * follow the order of the titles array, which also sets the count to three.
     */
    public class DataViewPagerAdapter extends FragmentPagerAdapter {

        private int titles[] = new int[]{R.string.daily, R.string.monthly, R.string.hourly};
        private static final int DAILY_TAB_POS = 0;
        private static final int MONTHLY_TAB_POS = 1;
        private static final int HOURLY_TAB_POS = 2;

        DataViewPagerAdapter(@NonNull FragmentManager fm) {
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
            }

            return null;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // getContext() is non-null only while the fragment is attached, which is when the
            // pager asks for titles.
            return getContext().getString(titles[position]);
        }
    }

    /**
     * Fills the purifier controller panel. Threshold values are stored in DeviceManager2 first,
     * even when the view is gone. The method then shows thresholds, the controller and timer
     * switches, the purifier output status and the timer times. With no cached recent data it
     * stops after the threshold texts, before any listener is attached or the container is shown.
     */
    private void updateControllerView(ControllerData controllerData) {
        DeviceManager2.getInstance().setOtomateData(deviceId,
                controllerData.getPm25(),
                controllerData.getPm10(),
                controllerData.getCo2(),
                controllerData.getPm25State(),
                controllerData.getPm10State(),
                controllerData.getCo2State());

        if (getView() == null) return;

        final OtomateContainerBinding otomateContainerBinding = binding.otomateContainer;
        if (otomateContainerBinding == null) {
            return;
        }

        final SwitchCompat otomateSwitch = otomateContainerBinding.otomateSwitch,
                timerSwitch = otomateContainerBinding.timerSwitch;

        final TextView purifierText = otomateContainerBinding.purifierText,
                pm25Value = otomateContainerBinding.pm25Value,
                pm10Value = otomateContainerBinding.pm10Value,
                co2Value = otomateContainerBinding.co2Value,
                configureText = otomateContainerBinding.configureText,
                enableTime = otomateContainerBinding.otomateEnableTime,
                disableTime = otomateContainerBinding.otomateDisableTime;

        // Each threshold reads as the "greater" sign, the value, a space and the unit; PM values
        // use the PM unit string and CO2 its own unit string.
        pm25Value.setText(getResources().getString(R.string.greater) + controllerData.getPm25().toString() + " "
                + getResources().getString(R.string.pm_unit));
        pm10Value.setText(getResources().getString(R.string.greater) + controllerData.getPm10().toString() + " "
                + getResources().getString(R.string.pm_unit));
        co2Value.setText(getResources().getString(R.string.greater) + controllerData.getCo2().toString() + " "
                + getResources().getString(R.string.co2_unit));

        if (recentData == null || recentData.getReadings() == null) return;

        int outputState = recentData.getOutput_state();
        List<ReadingEntity> readings = recentData.getReadings();
        // Readings keyed by type are what calculateOtomateState2 uses to work out the expected
        // output; a later reading of the same type replaces an earlier one.
        Map<String, ReadingEntity> map = new HashMap<>();
        for (ReadingEntity reading : readings) {
            map.put(reading.getType(), reading);
        }

        // "dash" is set to 1 while a manual toggle is waiting to show up in the monitor's output state
        otomateSwitch.setOnCheckedChangeListener(null);
        // While "dash" is 1 a manual toggle is pending and the expected output replaces the
        // reported one. With the controller on, it comes from calculateOtomateState2; with the
        // controller off, it is 0.
        if (controllerData.getControllerState() == 1) {
            otomateSwitch.setChecked(true);
            if (PreferencesManager.getInt("dash", 0) == 1)
                outputState = Utils.calculateOtomateState2(controllerData, map);
        } else {
            otomateSwitch.setChecked(false);
            otomateSwitch.setText(getResources().getString(R.string.disabled));
            otomateSwitch.setTextColor(getResources().getColor(R.color.color_grey));
            if (PreferencesManager.getInt("dash", 0) == 1)
                outputState = 0;
        }

        // The computed state can differ from the monitor's only while "dash" is 1. A difference
        // sets output state -1, which the switch shows as a blinking dash. A match clears "dash".
        // For example: controller off, "dash" 1, monitor still reporting 1 gives expected 0, which
        // differs, so the status stays pending until a reading with output 0 arrives.
        if (outputState != recentData.getOutput_state())
            controllerData.setOutputState(-1);
        else PreferencesManager.putInt("dash", 0);
        // 0 shows "off" on a dull red background and 1 shows "on". Any other value, including -1,
        // shows a blinking dash on grey.
        switch (controllerData.getOutputState()) {
            case 0:
                purifierText.clearAnimation();
                purifierText.setText(getResources().getString(R.string.purifier_off));
                purifierText.setBackgroundColor(getResources().getColor(R.color.dull_red));
                break;
            case

                    1:
                purifierText.clearAnimation();
                purifierText.setText(getResources().getString(R.string.purifier_on));
                break;
            default:
                purifierText.setBackgroundColor(getResources().getColor(R.color.color_grey));
                purifierText.setText(getResources().getString(R.string.dash));
                purifierText.startAnimation(blinkAnimation);
                break;
        }
        String recentDataCreateDate = recentData.getCreated_dt();
        if (recentDataCreateDate != null) {
            DateTime createdDate = TimeUtils.getDateTime(recentDataCreateDate,
                    recentDataCreateDate.contains("T") ?
                            "yyyy-MM-dd'T'HH:mm:ss" : "yyyy-MM-dd HH:mm:ss");
            if (createdDate != null) {
                // hoursBetween counts whole hours, so data 3 h 59 min old still counts as current,
                // and only 4 h or more replaces the status with a steady grey dash.
                Hours hoursBetween = Hours.hoursBetween(createdDate, DateTime.now());
                int dataOlderInHours = hoursBetween.getHours();
                if (dataOlderInHours > 3) {
                    purifierText.clearAnimation();
                    purifierText.setText(getResources().getString(R.string.dash));
                    purifierText.setBackgroundColor(getResources().getColor(R.color.color_grey));
                }
            }
        }
        // A pollutant state of 0 replaces that threshold text with a long dash.
        if (controllerData.getPm25State() == 0)
            pm25Value.setText(getResources().getString(R.string.long_dash));
        if (controllerData.getPm10State() == 0)
            pm10Value.setText(getResources().getString(R.string.long_dash));
        if (controllerData.getCo2State() == 0)
            co2Value.setText(getResources().getString(R.string.long_dash));
        configureText.setOnClickListener(v -> {
            Intent intent = new Intent(requireActivity(), MonitorConfigurationActivity.class);
            // Started from the activity with request code 1, so the activity, not this fragment,
            // receives the result.
            requireActivity().startActivityForResult(intent, 1);
        });
        otomateSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // While the timer is on, the automation switch cannot be changed by hand. The switch
            // is put back and a dialog explains why, titled after the restored state.
            if (timerSwitch.isChecked()) {
                otomateSwitch.setChecked(!otomateSwitch.isChecked());
                showOtamateHandledByTimer(otomateSwitch.isChecked());
                return;
            }
            // isPressed separates real taps from programmatic changes, so only a user tap opens
            // the on or off confirmation.
            if (isChecked && otomateSwitch.isPressed()) {
                showOtomateOnDialog(otomateSwitch, purifierText, purifierText);
            } else if (!isChecked && otomateSwitch.isPressed()) {
                showOtomateToggleDialog(otomateSwitch, purifierText, purifierText);
            }
        });
        // Times arrive as "H:mm"-style strings split on the colon; both parts must be integers.
        // For example, "18:05" becomes formatTime(18, 5), which gives 06:05 with the PM string.
        String enableFormat = formatTime(Integer.parseInt(controllerData.getEnableTime().split(":")[0]), Integer.parseInt(controllerData.getEnableTime().split(":")[1]));
        String disableFormat = formatTime(Integer.parseInt(controllerData.getDisableTime().split(":")[0]), Integer.parseInt(controllerData.getDisableTime().split(":")[1]));
        if (controllerData.getTimerState() == 1) {
            timerSwitch.setChecked(true);
        } else {
            timerSwitch.setChecked(false);
            timerSwitch.setText(getResources().getString(R.string.disabled));
            timerSwitch.setTextColor(getResources().getColor(R.color.color_grey));
        }
        // Turning the timer on asks for confirmation with the current enable and disable times.
        // Turning it off sends "0" at once and greys the label.
        timerSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked && timerSwitch.isPressed()) {
                showTimerOnDialog(enableFormat, disableFormat, timerSwitch);
            } else if (!isChecked && timerSwitch.isPressed()) {
                timerSwitch.setText(getResources().getString(R.string.disabled));
                timerSwitch.setTextColor(getResources().getColor(R.color.color_grey));
                OtomateUtils.toggleTimer(deviceId, "0", requireActivity());
            }
        });
        enableTime.setText(enableFormat);
        disableTime.setText(disableFormat);

        // Both pickers open at the current time, captured when the panel was last bound, not at
        // the stored times. They use 12-hour mode.
        Calendar mcurrentTime = Calendar.getInstance();
        int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
        int minute = mcurrentTime.get(Calendar.MINUTE);

        enableTime.setOnClickListener(view -> {
            TimePickerDialog mTimePicker = new TimePickerDialog(getContext(), (timePicker, selectedHour, selectedMinute) -> {
                // Sends the new time under the "enable" key string and updates the label right
                // away, without waiting for the server.
                OtomateUtils.setTime(deviceId, getResources().getString(R.string.enable1), selectedHour, selectedMinute, requireActivity());
                enableTime.setText(formatTime(selectedHour, selectedMinute));

            }, hour, minute, false);
            mTimePicker.show();
        });
        disableTime.setOnClickListener(view -> {
            TimePickerDialog mTimePicker = new TimePickerDialog(getContext(), (timePicker, selectedHour, selectedMinute) -> {
                OtomateUtils.setTime(deviceId, getResources().getString(R.string.disable1), selectedHour, selectedMinute, requireActivity());
                disableTime.setText(formatTime(selectedHour, selectedMinute));
            }, hour, minute, false);
            mTimePicker.show();
        });
        // The container is shown only after every value and listener is in place.
        otomateContainerBinding.controllerContainer.setVisibility(View.VISIBLE);

    }

    /**
     * The title tells the user which change the timer blocked, based on the switch state after it
     * was put back.
     */
    private void showOtamateHandledByTimer(boolean isOtomateOn) {
        new android.app.AlertDialog.Builder(requireActivity())
                .setTitle(isOtomateOn ? R.string.cannot_disable_timer : R.string.cannot_enable_timer)
                .setMessage(R.string.enable_disable_by_timer)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    /**
     * On confirm, sends "0", sets "dash" to 1 so later controller updates treat the output as
     * pending, and greys the status and switch. Cancel re-checks the switch. The dialog cannot be
     * dismissed any other way, so the switch never stays in an unconfirmed state. The caller
     * passes the same purifier TextView as both textView and view.
     */
    private void showOtomateToggleDialog(final SwitchCompat toggleSwitch, final TextView textView, final View view) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(requireActivity());
        builder.setTitle(getResources().getString(R.string.sure));
        builder.setMessage(getResources().getString(R.string.otomate_toggle_message));
        builder.setCancelable(false);
        builder.setPositiveButton(getResources().getString(R.string.confirm), (dialog, which) -> {
            dialog.dismiss();
            OtomateUtils.toggleOtomate(deviceId, "0", requireActivity());
            textView.startAnimation(blinkAnimation);
            textView.setText(getResources().getString(R.string.dash));
            PreferencesManager.putInt("dash", 1);
            toggleSwitch.setText(getResources().getString(R.string.disabled));
            toggleSwitch.setTextColor(getResources().getColor(R.color.color_grey));
            view.setBackgroundColor(getResources().getColor(R.color.color_grey));
        });
        builder.setNegativeButton(getResources().getString(R.string.Cancel), (dialog, which) -> {
            toggleSwitch.setChecked(true);
            dialog.dismiss();
        });
        builder.create();
        builder.show();
    }

    /**
     * The enable counterpart of showOtomateToggleDialog: confirm sends "1" and marks the output as
     * pending through "dash"; cancel unchecks the switch.
     */
    private void showOtomateOnDialog(final SwitchCompat toggleSwitch, final TextView outputText, final View view) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(requireActivity());
        builder.setTitle(getResources().getString(R.string.sure));
        builder.setMessage(getResources().getString(R.string.otomate_on_message));
        builder.setCancelable(false);
        builder.setPositiveButton(getResources().getString(R.string.confirm), (dialog, which) -> {
            dialog.dismiss();
            OtomateUtils.toggleOtomate(deviceId, "1", requireActivity());
            outputText.setText(getResources().getString(R.string.dash));
            outputText.startAnimation(blinkAnimation);
            toggleSwitch.setText(getResources().getString(R.string.enable));
            toggleSwitch.setTextColor(getResources().getColor(R.color.colorButton));
            view.setBackgroundColor(getResources().getColor(R.color.color_grey));
            PreferencesManager.putInt("dash", 1);
        });
        builder.setNegativeButton(getResources().getString(R.string.Cancel), (dialog, which) -> {
            toggleSwitch.setChecked(false);
            dialog.dismiss();
        });
        builder.create();
        builder.show();
    }

    /**
     * Expects a 24-hour hour from 0 to 23. Hours 0 and 12 show "12", other single-digit results
     * gain a leading zero, and only 12 to 23 get the PM string. So 0:07 gives 12:07 AM, 9:30 gives
     * 09:30 AM, 12:00 gives 12:00 PM and 23:45 gives 11:45 PM.
     */
    private String formatTime(int hour, int minute) {
        String format = getResources().getString(R.string.am),
                h = hour % 12 == 0 ? "12" : String.valueOf(hour % 12),
                m = String.valueOf(minute);
        if (hour / 12 == 1) format = getResources().getString(R.string.pm);
        if (hour % 12 != 0 && hour % 12 < 10)
            h = "0" + h;
        if (minute < 10)
            m = "0" + m;
        return h + ":" + m + " " + format;
    }

    /**
     * On confirm, sends "1" for the timer and styles the switch as enabled; cancel unchecks it.
     */
    private void showTimerOnDialog(String enableFormat, String disableFormat, SwitchCompat timerSwitch) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(requireActivity());
        builder.setTitle(getResources().getString(R.string.sure));
        builder.setMessage(getResources().getString(R.string.turn_on_timer, enableFormat, disableFormat));
        builder.setCancelable(false);
        builder.setPositiveButton(getResources().getString(R.string.confirm), (dialog, which) -> {
            dialog.dismiss();
            OtomateUtils.toggleTimer(deviceId, "1", requireActivity());
            timerSwitch.setText(getResources().getString(R.string.enable));
            timerSwitch.setTextColor(getResources().getColor(R.color.colorButton));
        });
        builder.setNegativeButton(getResources().getString(R.string.Cancel), (dialog, which) -> {
            timerSwitch.setChecked(false);
            dialog.dismiss();
        });
        builder.create();
        builder.show();
    }

    /**
     * Maps the temperature views to "temperature" and the humidity view to "humidity". Any other
     * view maps to an empty type, which finds no range and returns. Nothing happens until the
     * parameter ranges are loaded and non-empty.
     */
    @Override
    public void onClick(View view) {
        ParameterDetails value = deviceDetailViewModel.getParameterDetails().getValue();
        if (value == null || value.getRangeList().isEmpty()) return;

        Map<String, RangeList> rangeMap = new HashMap<>();
        for (RangeList range : value.getRangeList()) {
            rangeMap.put(range.getType(), range);
        }
        String variable;
        try {
            int viewId = view.getId();
            if (viewId == R.id.tv_temp || viewId == R.id.img_temp) {
                variable = "temperature";
            } else if (viewId == R.id.tv_humidity) {
                variable = "humidity";
            } else {
                variable = "";
            }
        } catch (Exception e) {
            return;
        }
        RangeList rangeList = rangeMap.get(variable);
        if (rangeList == null) return;
        FirebaseAnalyticsLogger.logScreenEvent(getContext(), "FAQScreen");
        Utils.openWebPage(getContext(), rangeList.getFaqLink(), rangeList.getName());
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Always returns false, whichever item was handled. "Previous journey" behaves like
        // showPreviousJourney; "new journey" goes through the same offline check as the start
        // button.
        int itemId = item.getItemId();
        if (itemId == R.id.action_previous_journey) {
            Journey journey = deviceDetailViewModel.getCompletedJourney().getValue();
            if (journey == null) return false;

            Intent intent = new Intent(getContext(), JourneyActivity.class);
            intent.putExtra("extra_device_id", journey.getDeviceId());
            intent.putExtra("EXTRA_IS_JOURNEY_COMPLETED", true);
            startActivity(intent);
        } else if (itemId == R.id.action_new_journey) {
            startJourneyUsingMonitorInfo();
        }
        return false;
    }

    /**
     * Uses the fragment's deviceId field and asks JourneyActivity to open the completed journey
     * with its download dialog showing.
     */
    private void openDownloadDataDialog() {
        Intent intent = new Intent(getContext(), JourneyActivity.class);
        intent.putExtra("extra_device_id", deviceId);
        intent.putExtra("EXTRA_IS_JOURNEY_COMPLETED", true);
        intent.putExtra("EXTRA_SHOW_DOWNLOAD_DIALOG", true);
        startActivity(intent);
    }

    /**
     * Draws action items as a vertical timeline: an icon and text per row, with connecting lines
     * above and below that fade in.
     */
    public class ActionAdapter extends RecyclerView.Adapter<ActionAdapter.ActionViewHolder> {

        /**
         * The bottom connector's height, converted from 44 dp to pixels once per adapter.
         */
        private final int bottomLineHeight;
        private Context context;
        private List<ActionItem> actionItemList = new ArrayList<>();
        /**
         * Glide keeps both the original and the transformed icon images in its disk cache.
         */
        final RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);

        ActionAdapter(Context context) {
            this.context = context;
            this.bottomLineHeight = UiUtilsKt.convertDip2Pixels(context, 44);
        }

        @NonNull
        @Override
        public ActionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ActionItemBinding binding = ActionItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // Lines start transparent so that bind can fade them in.
            binding.verticalLine1.setAlpha(0.0f);
            binding.verticalLine2.setAlpha(0.0f);
            return new ActionViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull ActionViewHolder holder, int position) {
            holder.bind(actionItemList.get(position), position);
        }

        @Override
        public int getItemCount() {
            return actionItemList.size();
        }

        /**
         * Compares by equals, then adopts the new list reference without notifying. The caller
         * must notify the adapter when this returns true, as runLayoutAnimation does.
         */
        public boolean swapData(List<ActionItem> actionItems) {
            boolean result = !actionItemList.equals(actionItems);
            actionItemList = actionItems;
            return result;
        }

        public class ActionViewHolder extends RecyclerView.ViewHolder {
            private final ActionItemBinding binding;

            ActionViewHolder(@NonNull ActionItemBinding view) {
                super(view.getRoot());
                this.binding = view;
            }

            public void bind(ActionItem actionItem, int position) {
                Glide.with(context)
                        .load(actionItem.getIcon())
                        .apply(requestOptions)
                        .into(binding.actionImage);
                binding.actionText.setText(actionItem.getText());
                // The first row hides its upper line but keeps the space, so icons stay aligned.
                binding.verticalLine1.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);

                // A single item shows no bottom line. Otherwise only the last row's lower line
                // gets the 44 dp height; the others stay visible at zero height. With three items,
                // rows 0 and 1 get 0 and row 2 gets bottomLineHeight.
                if (getItemCount() == 1)
                    binding.verticalLine2.setVisibility(View.GONE);
                else {
                    ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.verticalLine2.getLayoutParams();
                    lp.height = (position == getItemCount() - 1) ? bottomLineHeight : 0;
                    binding.verticalLine2.setLayoutParams(lp);
                    binding.verticalLine2.setVisibility(View.VISIBLE);
                }

                // The 4-second fade restarts every time a row is bound, including rebinds during
                // scrolling.
                binding.verticalLine1.animate().alpha(1.0f).setDuration(4000);
                binding.verticalLine2.animate().alpha(1.0f).setDuration(4000);
            }
        }
    }
}
