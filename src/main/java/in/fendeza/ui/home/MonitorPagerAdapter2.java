/*
 * Feeds a ViewPager2 with full-screen pages of three kinds in a fixed order: project cards, then
 * indoor building cards, then single monitors taken from a map keyed by device id in insertion
 * order. Each adapter position is turned into an index within its own list by subtracting the
 * sizes of the lists before it. Each bound page root gets a string tag built from a shared prefix,
 * a kind marker and a hash of the card's device uid list, or from the device id. The loader,
 * update and rebind helpers later find the page through findViewWithTag using that tag. The
 * showLoader flag is set by showLoader(ViewPager2), cleared by hideLoader and read at the end of
 * each bind to decide the final loader state. Clicks open detail, manager or station screens
 * through startActivityForResult, and notifyDataChange removes a deleted card and reports the new
 * count through AdapterInterface.
 */
package in.fendeza.ui.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import in.fendeza.R;
import in.fendeza.api.model.Device;
import in.fendeza.api.model.MonitorInfo;
import in.fendeza.api.model.RecentData;
import in.fendeza.api.model.Station;
import in.fendeza.api.model.projects.InfoEntity;
import in.fendeza.api.model.projects.MonitorEntity;
import in.fendeza.api.model.projects.NearestStationDataEntity;
import in.fendeza.api.model.projects.ReadingEntity;
import in.fendeza.api.model.projects.RecentDataEntity;
import in.fendeza.api.model.projects.StationEntity;
import in.fendeza.app.DeviceManager2;
import in.fendeza.app.PreferencesManager;
import in.fendeza.data.database.entity.IndoorBuildingCard;
import in.fendeza.data.database.entity.ProjectCardData;
import in.fendeza.databinding.ItemMonitorPagerBuildingBinding;
import in.fendeza.databinding.MonitorPagerItemBinding;
import in.fendeza.services.LocationService;
import in.fendeza.ui.configuration.MonitorConfigurationActivity;
import in.fendeza.ui.dashboard.DashboardActivity;
import in.fendeza.ui.devicedetail.DeviceDetailActivity;
import in.fendeza.ui.deviceinfo.MonitorInfoActivity;
import in.fendeza.ui.manage.MonitorManagerActivity;
import in.fendeza.utils.AqiAveraging;
import in.fendeza.utils.Constants;
import in.fendeza.utils.DrawableUtilsKt;
import in.fendeza.utils.ExtensionsKt;
import in.fendeza.utils.FirebaseAnalyticsLogger;
import in.fendeza.utils.InjectorUtilsKt;
import in.fendeza.utils.MonitorUtilsKt;
import in.fendeza.utils.OtomateUtils;
import in.fendeza.utils.OutdoorDataKt;
import in.fendeza.utils.TimeUtils;
import in.fendeza.utils.UiUtilsKt;
import in.fendeza.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.joda.time.DateTime;

import timber.log.Timber;

/**
 * Only one layout, ItemMonitorPagerBuildingBinding, is ever inflated, even though getItemViewType
 * reports a separate type for each card, so the view type only affects how holders are pooled.
 */
public class MonitorPagerAdapter2 extends RecyclerView.Adapter<MonitorPagerAdapter2.VHolder> {
    /**
     * Prefix of every view tag built here. The parse methods strip it with String.replace, which
     * removes every occurrence of the text, not only a leading one.
     */
    private static final String TAG = "MonitorPagerAdapter2";
    private static final String DOWNLOAD_DATA_FRAG_TAG = "download_data_frag_tag";

    /**
     * Keyed by device id; every entry is shown as one monitor page after the project and building cards.
     */
    private LinkedHashMap<String, MonitorEntity> monitorsData = new LinkedHashMap<>();
    /**
     * Used to inflate views, read resources and colours, and is cast to Activity whenever a screen
     * is started for a result, so it must be an Activity.
     */
    private Context context;
    /**
     * Host callbacks for retry, delete and count changes. Each call site checks it for null, so
     * until setAdapterInterface runs, retries and deletes do nothing.
     */
    private AdapterInterface adapterInterface;
    private int mCurrentPosition = -1;
    /**
     * Loaded once in the constructor and shared by all pages. It is started on outputText after
     * either Otomate dialog is confirmed.
     */
    private Animation blinkAnimation;
    /**
     * Read at the end of bindProjectData, bindBuildingData and bindIndoorRecentData to choose the
     * final loader visibility of a freshly bound page.
     */
    private boolean showLoader = false;
    /**
     * Building cards shown after the project cards. A null list counts as empty in getItemCount
     * and onBindViewHolder. notifyDataChange removes entries from it in place, so the list given
     * to swapData must be mutable.
     */
    List<IndoorBuildingCard> indoorBuildingData;
    /**
     * Project cards shown first. getItemCount and onBindViewHolder accept null here, but
     * getCardTag, isBuildingView and updateLoaderVisibility read its size directly and need it
     * non-null.
     */
    List<ProjectCardData> projectCardData;
    /**
     * Kind markers placed inside view tags and selected ids. getItemViewType and
     * getPositionBySelectedId detect them with contains.
     */
    private static final String TAG_PROJECT = "PROJECT";
    private static final String TAG_BUILDING = "BUILDING";

    /**
     * Package-private, so only code in this package creates the adapter. The blink animation is
     * loaded here once, rather than on every bind.
     */
    MonitorPagerAdapter2(Context context) {
        this.context = context;
        blinkAnimation = AnimationUtils.loadAnimation(context, R.anim.blinking_animation);
    }

    /**
     * Tag for a single-monitor page. For id "abc" it gives "MonitorPagerAdapter2abc", which is the
     * same string getBindingById searches for.
     */
    public static String buildTag(String id) {
        return TAG + id;
    }

    /**
     * The building tag embeds the hash of the card's device uid list. For a hash of 42 it gives
     * "MonitorPagerAdapter2BUILDING42", and for -42 it gives "MonitorPagerAdapter2BUILDING-42",
     * which Integer.parseInt still reads back after parsing.
     */
    public static String buildBuildingTag(int deviceUidsHash) {
        return TAG + TAG_BUILDING + deviceUidsHash;
    }

    /**
     * Same scheme as buildBuildingTag with the PROJECT marker. Two project cards with equal uid
     * lists get the same tag.
     */
    public static String buildProjectTag(int deviceUidsHash) {
        return TAG + TAG_PROJECT + deviceUidsHash;
    }

    /**
     * Inverse of buildTag. getItemViewType uses the result as the device id for a monitor page.
     */
    private static String parseTag(String tag) {
        return tag.replace(TAG, "");
    }

    /**
     * Removes both the prefix and the BUILDING marker and leaves the signed hash text, which
     * getItemViewType passes to Integer.parseInt.
     */
    private static String parseBuildingTag(String tag) {
        return tag.replace(TAG, "").replace(TAG_BUILDING, "");
    }

    /**
     * Removes both the prefix and the PROJECT marker and leaves the hash text that getItemViewType
     * parses.
     */
    private static String parseProjectTag(String tag) {
        return tag.replace(TAG, "").replace(TAG_PROJECT, "");
    }

    /**
     * viewType is ignored because every kind of card shares one layout. The root is forced to
     * MATCH_PARENT in both directions because ViewPager2 requires each page to fill the pager.
     */
    @Override
    public VHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMonitorPagerBuildingBinding bind = ItemMonitorPagerBuildingBinding.inflate(LayoutInflater.from(context), parent, false);
        bind.getRoot().getRootView().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new VHolder(bind);
    }

    @Override
    public void onBindViewHolder(VHolder holder, int position) {
        ItemMonitorPagerBuildingBinding bind = holder.bind;
        // A new layout manager and ReadingAdapter are installed on every bind. The bind methods
        // below cast readingsContainer.getAdapter() to ReadingAdapter, so this must run before
        // them.
        setRecyclerView(bind.readingsContainer);
        if (projectCardData != null && position < projectCardData.size()) {
            bindProjectView(bind, position);
            // The tag is written both to the data item and to the root view. getCardTag reads the
            // copy on the data, and the loader helpers find the view through the copy on the view.
            String tag = buildProjectTag(projectCardData.get(position).getDeviceUids().hashCode());
            projectCardData.get(position).setTag(tag);
            bind.getRoot().setTag(tag);
        } else if (indoorBuildingData != null && position < ((indoorBuildingData.size()) + (projectCardData != null ? projectCardData.size() : 0))) {
            // Converts the position to a local index, so position 4 with 2 projects becomes
            // building index 2.
            int newPosition = position - (projectCardData != null ? projectCardData.size() : 0);
            bindBuildingView(bind, newPosition);

            String tag = buildBuildingTag(indoorBuildingData.get(newPosition).getDeviceUids().hashCode());
            indoorBuildingData.get(newPosition).setTag(tag);
            bind.getRoot().setTag(tag);
        } else {
            // Both preceding list sizes are subtracted, leaving the index among monitors in the
            // map's insertion order.
            position -= (projectCardData != null ? projectCardData.size() : 0);
            position -= (indoorBuildingData != null ? indoorBuildingData.size() : 0);
            // This is null when the index is beyond the map, and the null is then reported by the
            // logging branches below.
            String monitorId = getMonitorIdByPosition(position);
            MonitorEntity monitor = monitorsData.get(monitorId);
            // Only an indoor flag of exactly 0 takes the outdoor route. A null monitor falls
            // through to the indoor branch, whose binders accept a null monitor.
            if (monitor != null && monitor.getInfo().getIndoor() == 0) {
                bindOutdoorMonitorView(bind, monitor, position);
                // The tag is null only when no id exists at this index, so the else branch can
                // look the monitor up again by id.
                String tag = monitorId != null ? buildTag(monitorId) : null;
                {
                    if (tag == null) {
                        Timber.e("MonitorId shouldn't be null - at position %s, data - %s", position, monitorsData.keySet());
                    } else {
                        monitorsData.get(monitorId).setTag(buildTag(monitorId));
                        bind.getRoot().setTag(buildTag(monitorId));
                    }
                }
            } else {
                // This branch also handles every indoor value other than 0, and it handles a
                // monitor missing from the map.
                bindIndoorMonitorView(bind, monitor, position);
                String tag = monitorId != null ? buildTag(monitorId) : null;
                if (tag == null) {
                    Timber.e("MonitorId shouldn't be null - at position %s, data - %s", position, monitorsData.keySet());
                } else {
                    monitorsData.get(monitorId).setTag(tag);
                    bind.getRoot().setTag(tag);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // The total is the sum of the three sources, with any null list counting as zero.
        int count = 0;
        count += projectCardData != null ? projectCardData.size() : 0;
        count += indoorBuildingData != null ? indoorBuildingData.size() : 0;
        count += monitorsData != null ? monitorsData.size() : 0;
        return count;
    }

    /**
     * Centres the reading tiles in wrapping rows. The item cache of 10 and the fixed size keep the
     * tiles from being re-laid out as the grid scrolls. The adapter is created empty, and the bind
     * methods fill it later through UiUtilsKt.bindToReadingsAdapterWithLimits.
     */
    private void setRecyclerView(RecyclerView recyclerView) {
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP);
        layoutManager.setJustifyContent(JustifyContent.CENTER);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemViewCacheSize(10);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        ReadingAdapter adapter = new ReadingAdapter(true);
        // Stable ids let the grid keep tile views across data updates instead of treating each
        // update as a full replacement.
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Returns the tag stored on the data item at a position by a previous bind, using the same
     * three ranges as onBindViewHolder. Unlike onBindViewHolder, it reads both list sizes without
     * null checks.
     */
    private String getCardTag(int position) {
        if (position <= projectCardData.size() - 1) {
            return projectCardData.get(position).getTag();
        }
        if (position <= projectCardData.size() + indoorBuildingData.size() - 1) {
            // Both arms of the condition give position minus the project count, because
            // subtracting zero changes nothing. With 2 projects, position 3 maps to building index
            // 1.
            int newPosition = projectCardData.size() > 0 ? position - projectCardData.size() : position;
            return indoorBuildingData.get(newPosition).getTag();
        }
        // A LinkedHashMap is a HashMap, so the cast is valid. getMapPosKey is given the
        // monitor-local index. With 2 projects and 3 buildings, position 6 asks for the key at
        // index 1.
        return monitorsData.get(UiUtilsKt.getMapPosKey((HashMap) monitorsData,
                position - projectCardData.size() - indoorBuildingData.size())).getTag();
    }

    /**
     * Every card gets its own view type, derived from the tag stored on its data.
     */
    @Override
    public int getItemViewType(int position) {
        // The view type is the card's position recomputed from its tag. Projects use their list
        // index, buildings use their index plus the project count, and monitors use their map
        // index plus both list sizes. If the lookup finds nothing, the type is -2.
        String cardTag = getCardTag(position);
        int viewType = -2;
        if (cardTag.contains(TAG_PROJECT)) {
            if (projectCardData != null) {
                // Parses the uid-list hash back out of the tag and finds which project has a uid
                // list with that hash.
                int index = UiUtilsKt.filterProjectDataAndReturnIndex(Integer.parseInt(parseProjectTag(cardTag)), projectCardData);
                if (index != -1) {
                    viewType = index;
                }
            }
            return viewType;
        }
        if (cardTag.contains(TAG_BUILDING)) {
            if (indoorBuildingData != null) {
                int index = UiUtilsKt.filterIndoorBuildingDataAndReturnIndex(Integer.parseInt(parseBuildingTag(cardTag)), indoorBuildingData);
                if (projectCardData != null) {
                    // When a project list exists, buildings are shifted past it. For example,
                    // building index 1 with 2 projects gives type 3.
                    return index != -1 ? index + projectCardData.size() : viewType;
                }
                if (index != -1) {
                    viewType = index;
                }
            }
            return viewType;
        }
        int monitorPosition = getPositionByMonitorId(parseTag(cardTag));
        // Offsets are added only when a building list exists and the id was found, so a missing id
        // keeps -1 and falls back to -2 below.
        if (indoorBuildingData != null && monitorPosition != -1) {
            if (projectCardData != null) {
                monitorPosition += projectCardData.size();
            }
            monitorPosition += indoorBuildingData.size();
        }
        return monitorPosition != -1 ? monitorPosition : viewType;
    }

    /**
     * Keeps the given lists and map as they are, without copying them, so later changes the caller
     * makes to them show through here. newData must be non-null because its keySet is logged, and
     * notifyDataSetChanged rebinds every page.
     */
    void swapData(List<ProjectCardData> newProjectData, List<IndoorBuildingCard> newIndoorBuildingData, LinkedHashMap<String, MonitorEntity> newData, ViewPager2 monitorViewPager) {
        this.projectCardData = newProjectData;
        this.indoorBuildingData = newIndoorBuildingData;
        this.monitorsData = newData;
        Timber.d("Monitor data swapped : oldData - %s, newData - %s ", newData.keySet(), newData.values());
        notifyDataSetChanged();
    }

    /**
     * Returns the monitors that differ between the two maps.
     */
    private Set<Device> getDifferedMonitors(LinkedHashMap<String, Device> newData, LinkedHashMap<String, Device> oldData) {
        return ExtensionsKt.differingMonitors(newData, oldData);
    }

    /**
     * Walks the keys in insertion order until the counter reaches the position. With keys [a, b,
     * c], position 2 gives c and position 3 gives null.
     */
    private String getMonitorIdByPosition(int position) {
        int posCounter = 0;
        for (String id : monitorsData.keySet()) {
            if (position == posCounter) {
                return id;
            }
            posCounter++;
        }
        return null;

    }

    /**
     * Builds a selection id that survives data changes better than a raw position. Projects give
     * "PROJECT" plus an index, buildings give "BUILDING" plus a local index, and monitors give
     * their device id. With 2 projects, position 3 gives "BUILDING1". getPositionBySelectedId
     * reverses this.
     */
    String getSelectedIdByPosition(int position) {
        if (projectCardData != null && position < projectCardData.size()) {
            return (TAG_PROJECT + position);
        } else if (indoorBuildingData != null && position < indoorBuildingData.size() + (projectCardData != null ? projectCardData.size() : 0)) {
            int newPosition = position - (projectCardData != null ? projectCardData.size() : 0);
            return TAG_BUILDING + newPosition;
        } else {
            position -= (projectCardData != null ? projectCardData.size() : 0);
            position -= (indoorBuildingData != null ? indoorBuildingData.size() : 0);
            return getMonitorIdByPosition(position);
        }
    }

    /**
     * @param deviceId
     * @return position of the device among the monitor entries, or -1
     */
    private int getPositionByMonitorId(String deviceId) {
        // A null deviceId never matches, because equals(null) is false, so it gives -1.
        int posCounter = 0;
        for (String id : monitorsData.keySet()) {
            if (id.equals(deviceId)) {
                return posCounter;
            } else {
                posCounter++;
            }
        }
        return -1;
    }

    /**
     * Reverses getSelectedIdByPosition. With 2 projects, "BUILDING1" gives 3 and "PROJECT0" gives
     * 0. The markers are detected with contains, so any id containing the marker text is read as a
     * card id and its remainder must parse as an integer.
     */
    int getPositionBySelectedId(String selectedId) {
        if (selectedId.contains(TAG_PROJECT)) {
            return Integer.parseInt(selectedId.replace(TAG_PROJECT, ""));
        } else if (selectedId.contains(TAG_BUILDING)) {
            if (projectCardData != null) {
                return projectCardData.size() + Integer.parseInt(selectedId.replace(TAG_BUILDING, ""));
            } else {
                return Integer.parseInt(selectedId.replace(TAG_BUILDING, ""));
            }
        } else {
            // Offsets are added only for a found id, so an unknown device stays -1.
            int position = getPositionByMonitorId(selectedId);
            if (projectCardData != null && position != -1)
                position += projectCardData.size();

            if (indoorBuildingData != null && position != -1)
                position += indoorBuildingData.size();

            return position;
        }
    }

    /**
     * position here is already the monitor-local index. Static info and click handlers are bound
     * first, then the readings, and the readings step shows the fail view when the monitor or its
     * data is missing.
     */
    private void bindIndoorMonitorView(ItemMonitorPagerBuildingBinding binding, MonitorEntity monitor, int position) {
        String monitorId = getMonitorIdByPosition(position);
        Timber.d("Binding monitor - %s, at position - %s", monitorId, position);
        if (monitor != null) {
            bindIndoorMonitorData(monitor, binding, null, false);
        }
        // Every argument taken from the monitor is null-guarded, so a missing monitor reaches
        // bindIndoorRecentData with null info and data and ends in the empty-response layout.
        bindIndoorRecentData(monitorId, monitor != null ? monitor.getRecentData() : null, monitor != null ? monitor.getInfo() : null, binding, false, position);
    }


    /**
     * A project whose type equals Constants.TYPE_OUTDOOR_PROJECT is bound as outdoor, which
     * changes the device count and hides the nearest-station card.
     */
    private void bindProjectView(ItemMonitorPagerBuildingBinding binding, int position) {
        ProjectCardData projectData = projectCardData.get(position);
        if (projectCardData != null && binding != null && projectData != null) {
            bindProjectData(projectData, binding, projectData.getProject_type() == Constants.TYPE_OUTDOOR_PROJECT);
        }
    }

    /**
     * Building cards carry no outdoor flag of their own. bindBuildingData always treats the card
     * itself as indoor.
     */
    private void bindBuildingView(ItemMonitorPagerBuildingBinding binding, int position) {
        IndoorBuildingCard buildingData = indoorBuildingData.get(position);
        if (indoorBuildingData != null && binding != null && buildingData != null) {
            bindBuildingData(buildingData, binding);
        }

    }

    /**
     * The monitor's info is dereferenced for logging before the null check, so callers pass a
     * non-null monitor. Both steps run with the outdoor flag set to true.
     */
    private void bindOutdoorMonitorView(ItemMonitorPagerBuildingBinding binding, MonitorEntity monitor, int position) {
        Timber.d("Binding monitor - %s, at position - %s", monitor.getInfo().getDeviceUid(), position);
        if (monitor != null) {
            bindIndoorMonitorData(monitor, binding, null, true);
        }
        bindIndoorRecentData(monitor.getInfo().getDeviceUid(), monitor.getRecentData(), monitor.getInfo(), binding, true, position);
    }

    /**
     * Fills the nearest-station block only for indoor cards that have station data. When the
     * station matches the nearby station saved in preferences, the saved readings are used.
     * Otherwise the value, colour and text carried on nearestStationData are used.
     */
    private void bindNearestData(NearestStationDataEntity nearestStationData, Double lat, Double lng, ItemMonitorPagerBuildingBinding binding, boolean isMonitorOutdoor) {
        if (isMonitorOutdoor || nearestStationData == null) {
            hideNearestStationInfo(binding);
            return;
        }

        binding.clNearest.setVisibility(View.VISIBLE);
        binding.clAddLocation.setVisibility(View.GONE);
        // Stations whose outdoor type is not 1 open the station detail screen. Type 1 opens the
        // building manager, keyed by the hash of the station's device uid.
        if (nearestStationData != null && nearestStationData.getOutdoor_type() != 1) {
            binding.flBottomCard.setOnClickListener(v -> {
                openBuildingOutdoorDetail(nearestStationData.getDeviceUid(), nearestStationData.getDevice_name());
            });
            binding.bg3.setOnClickListener(v -> {
                openBuildingOutdoorDetail(nearestStationData.getDeviceUid(), nearestStationData.getDevice_name());
            });
        } else {
            binding.flBottomCard.setOnClickListener(v -> {
                openBuildingDetail(binding, lat, lng, nearestStationData.getDeviceUid().hashCode());
            });
            binding.bg3.setOnClickListener(v -> {
                openBuildingDetail(binding, lat, lng, nearestStationData.getDeviceUid().hashCode());
            });
        }

        showNearestStationInfo(binding);
        if (nearestStationData != null) {
            // The saved station is used only when its device uid equals this card's station uid,
            // as checked below.
            StationEntity nearestStation = PreferencesManager.getNearbyStationEntity();

            if (nearestStation != null && nearestStationData != null && nearestStationData.getDeviceUid() != null && nearestStationData.getDeviceUid().equals(nearestStation.getInfo().getDeviceUid())) {
                ReadingEntity aqi = null;
                Integer value = null;
                // A missing or non-numeric reading leaves value null. The card is hidden when the
                // reading is missing or not numeric.
                try {
                    aqi = nearestStation.getRecentData().getReadingOf("aqi");
                    value = Integer.valueOf(Utils.formatReading(aqi));
                } catch (Exception e) {
                }
                if (aqi != null && value != null) {

                    if (aqi.getColor() != null && !aqi.getColor().isEmpty()) {
                        binding.aqiCircle.setAqi(value, aqi.getColor());
                        binding.tvAqiNearest.setTextColor(Color.parseColor(aqi.getColor()));
                        binding.tvAqiTextNearest.setTextColor(Color.parseColor(aqi.getColor()));
                    }
                    binding.tvAqiNearest.setText("" + value);

                    // The saved AQI standard selects the wording for the severity, and "IND" is
                    // used when none is saved.
                    String aqiStandard = PreferencesManager.getString("aqi_format", "IND");
                    String text = AqiAveraging.Companion.getAqiText(nearestStation.getRecentData().getAqi_severity(), aqiStandard);

                    if (text != null && !text.isEmpty()) {
                        binding.tvAqiTextNearest.setText(text);
                    }

                    String lastUpdated = nearestStation.getRecentData().getCreated_dt();
                    // A "T" in the timestamp selects the ISO-style pattern with a literal Z. Any
                    // other value uses the space-separated pattern.
                    String format = lastUpdated != null && lastUpdated.contains("T") ? "yyyy-MM-dd'T'HH:mm:ss'Z'" : "yyyy-MM-dd HH:mm:ss";
                    // A value whose length differs from the pattern text without its quotes is
                    // blanked. A 19-character "yyyy-MM-dd HH:mm:ss" value passes against the
                    // 19-character space pattern.
                    lastUpdated = lastUpdated != null && lastUpdated.length() == format.replace("'", "").length() ? lastUpdated : "";

                    // A null or unparsable time leaves showOldData false, so the label keeps the
                    // light colour instead of turning red.
                    DateTime time = TimeUtils.getDateTime(lastUpdated, format);
                    String lastUpdatedString = TimeUtils.getLastUpdatedString(lastUpdated, format, context);
                    boolean showOldData = time != null ? TimeUtils.isRecentDataOldGmt(time) : false;

                    binding.tvLastUpdatedNearest.setTextColor(ContextCompat.getColor(context, showOldData ? R.color.color_red : R.color.text_color_light));
                    binding.tvLastUpdatedNearest.setText(lastUpdatedString);

                } else {
                    hideNearestStationInfo(binding);
                }


            } else {
                // The numeric value is truncated to an int before display. For example, 57.9 is
                // shown as 57.
                Integer value = (int) nearestStationData.getValue();
                if (value != null) {

                    binding.aqiCircle.setAqi(value, nearestStationData.getAqi_color());
                    // The station's colour must be a string that Color.parseColor accepts, because
                    // both AQI labels are tinted with it.
                    binding.tvAqiNearest.setTextColor(Color.parseColor(nearestStationData.getAqi_color()));
                    binding.tvAqiTextNearest.setTextColor(Color.parseColor(nearestStationData.getAqi_color()));
                    binding.tvAqiNearest.setText("" + value);
                    binding.tvAqiTextNearest.setText(nearestStationData.getAqi_text());
                    String lastUpdated = nearestStationData.getCreated_dt();
                    lastUpdated = lastUpdated != null ? lastUpdated : "";
                    // The same pattern choice as above, but here the timestamp is not
                    // length-checked before parsing.
                    String format = lastUpdated.contains("T") ? "yyyy-MM-dd'T'HH:mm:ss'Z'" : "yyyy-MM-dd HH:mm:ss";
                    DateTime time = TimeUtils.getDateTime(lastUpdated, format);
                    String lastUpdatedString = TimeUtils.getLastUpdatedString(lastUpdated, format, context);
                    boolean showOldData = time != null ? TimeUtils.isRecentDataOldGmt(time) : false;
                    binding.tvLastUpdatedNearest.setTextColor(ContextCompat.getColor(context, showOldData ? R.color.color_red : R.color.text_color_light));
                    binding.tvLastUpdatedNearest.setText(lastUpdatedString);
                } else {
                    hideNearestStationInfo(binding);
                }
            }
        } else {
            hideNearestStationInfo(binding);
        }
    }

    /**
     * Shows either the fail layout or the data layout for a project card. Data is treated as
     * absent when readings are null, the severity is null, or a single-device project has an empty
     * readings list. In that case the fail view, the overflow menu and the nearest card are set up
     * and the method returns early.
     */
    private void bindProjectData(ProjectCardData projectData, ItemMonitorPagerBuildingBinding binding, boolean isMonitorOutdoor) {

        String cardName = projectData.getName();
        binding.tvMonitorName.setText(cardName != null ? projectData.getName() : "");
        binding.tvMonitorName.setTextColor(ContextCompat.getColor(context, R.color.color_white));

        if ((projectData.getDeviceUids().size() == 1 && (projectData.getReadings() != null && projectData.getReadings().isEmpty())) || projectData.getReadings() == null || projectData.getAqiSeverity() == null) {
            // The fail path reads the first uid, so a project reaching here needs at least one
            // device uid.
            String deviceId = projectData.getDeviceUids().get(0);
            MonitorEntity device = DeviceManager2.getInstance().getMonitorEntity(deviceId);
            if (device != null) {
                // The overflow menu is wired only when the device is cached in DeviceManager2.
                overflowOptions(binding, null, projectData, device.getInfo().getDeviceUid(), projectData.getName(), false, true, true);
            }
            handleEmptyResponseCase(binding);
            bindNearestData(projectData.getNearestStationData(), projectData.getLatitude(), projectData.getLongitude(), binding, isMonitorOutdoor);
            return;
        } else {
            binding.clMonitorData.setVisibility(View.VISIBLE);

            // The card, both background layers, the grid and each reading tile all open the
            // building manager with this project's coordinates and id hash.
            binding.cv.setOnClickListener(view -> {
                openBuildingDetail(binding, projectData.getLatitude(), projectData.getLongitude(), projectData.idHashCode());
            });


            binding.bg2.setOnClickListener(v -> {

                openBuildingDetail(binding, projectData.getLatitude(), projectData.getLongitude(), projectData.idHashCode());
            });
            binding.bg1.setOnClickListener(v -> {
                openBuildingDetail(binding, projectData.getLatitude(), projectData.getLongitude(), projectData.idHashCode());
            });

            binding.readingsContainer.setOnClickListener(view -> {
                openBuildingDetail(binding, projectData.getLatitude(), projectData.getLongitude(), projectData.idHashCode());
            });
            ((ReadingAdapter) binding.readingsContainer.getAdapter()).setAdapterInterface(param -> {
                openBuildingDetail(binding, projectData.getLatitude(), projectData.getLongitude(), projectData.idHashCode());
            });

            bindNearestData(projectData.getNearestStationData(), projectData.getLatitude(), projectData.getLongitude(), binding, isMonitorOutdoor);
            binding.tvLastUpdated.setVisibility(View.GONE);
            binding.tvHealthImpact.setVisibility(View.GONE);
            binding.loader.setVisibility(View.GONE);
            binding.batteryStatus.setVisibility(View.INVISIBLE);
            binding.overflowIcon.setVisibility(View.INVISIBLE);
            // Pending data-binding updates are flushed before the manual visibility changes, so a
            // later binding pass does not override them. The loader shown here is settled at the
            // end of the method by the showLoader flag.
            binding.executePendingBindings();
            setLoaderVisibility(binding, View.VISIBLE);

        }


        // Weather readings get their own grid. A null readings list leaves that grid as it was
        // last bound.
        if (projectData.getReadings() != null) {
            ArrayList<ReadingEntity> weatherParamsList = UiUtilsKt.getWeatherParams(projectData.getReadings());
            if (weatherParamsList.size() > 0) {
                binding.weatherReadingsContainer.setVisibility(View.VISIBLE);

                // Exactly two weather values use a two-column grid. Any other count uses centred
                // wrapping rows.
                if (weatherParamsList.size() == 2) {
                    binding.weatherReadingsContainer.setLayoutManager(new GridLayoutManager(context, 2));
                } else {
                    FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP);
                    layoutManager.setJustifyContent(JustifyContent.CENTER);
                    binding.weatherReadingsContainer.setLayoutManager(layoutManager);
                }
            } else {
                binding.weatherReadingsContainer.setVisibility(View.GONE);
            }
            binding.weatherReadingsContainer.setAdapter(new WeatherReadingsAdapter(weatherParamsList, false, false, false));
        }

        // Every non-weather reading goes to the main grid. An empty list hides it with INVISIBLE,
        // which keeps its space in the layout.
        List<ReadingEntity> paramsList = UiUtilsKt.getParamWithoutWeather(projectData.getReadings());
        if (paramsList.isEmpty()) {
            binding.readingsContainer.setVisibility(View.INVISIBLE);
        } else {
            binding.readingsContainer.setVisibility(View.VISIBLE);
            UiUtilsKt.bindToReadingsAdapterWithLimits((ReadingAdapter) binding.readingsContainer.getAdapter(), paramsList, false, false);
        }

        projectData.getAqiSeverity();
        String text;
        // Indoor device count is the total uids minus outdoor devices, and outdoor devices are not
        // subtracted for outdoor projects, minus excluded uids. With 10 uids, 2 outdoor and 1
        // excluded, an indoor project gets 7 and an outdoor project gets 9.
        int numberOfIndoorDevices = Objects.requireNonNull(projectData.getDeviceUids()).size() - (isMonitorOutdoor ? 0 : projectData.getOutdoorCount()) - projectData.getExlcudedDeviceUids().size();
        // A result of 3 is treated as the no-parameters state, with a grey background and the
        // readings hidden. Other results pick a coloured background.
        int status = MonitorUtilsKt.getOverallLimit(numberOfIndoorDevices, projectData.getOfflineCount(), projectData.getExceedingLimit2Count(), projectData.getExceedingLimit1Count(), 0);
        if (status == 3) {
            binding.tvNoParams.setVisibility(View.VISIBLE);
            binding.readingsContainer.setVisibility(View.GONE);
            binding.bgImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_monitor_grey));
        } else {
            binding.tvNoParams.setVisibility(View.GONE);
            binding.readingsContainer.setVisibility(View.VISIBLE);
            binding.bgImage.setImageDrawable(ContextCompat.getDrawable(context, DrawableUtilsKt.getManageStatusBgDrawableOnLimit(status, isMonitorOutdoor)));
        }
        if (projectData.getDeviceUids() != null) {

            // Below two devices the summary row and both background layers are hidden. The card
            // then shows one device's name, last-update time, battery and health impact.
            if (numberOfIndoorDevices < 2) {
                text = numberOfIndoorDevices + " Monitor";
                binding.bg1.setVisibility(View.GONE);
                binding.bg2.setVisibility(View.GONE);
                binding.linLimitsDesc.setVisibility(View.GONE);
                binding.tvNoOfBuildingMonitors.setVisibility(View.GONE);
                if (projectData.getDeviceUids().size() == 1) {
                    MonitorEntity monitorEntity = DeviceManager2.getInstance().getMonitorEntity(projectData.getDeviceUids().get(0));
                    if (monitorEntity != null && monitorEntity.getInfo() != null) {
                        // A project that has both a location and a name keeps the project name.
                        // Otherwise the device name is shown, or the uid when the name is empty.
                        if ((projectData.getLocation() != null && projectData.getName() != null)) {
                            binding.tvMonitorName.setText(projectData.getName());
                        } else
                            binding.tvMonitorName.setText(monitorEntity.getInfo().getDeviceName() != null && !monitorEntity.getInfo().getDeviceName().isEmpty() ? monitorEntity.getInfo().getDeviceName() : monitorEntity.getInfo().getDeviceUid());
                        overflowOptions(binding, null, projectData, monitorEntity.getInfo().getDeviceUid(), projectData.getName(), false, true, true);
                        binding.overflowIcon.setImageResource(R.drawable.ic_more_vert_white_24dp);
                        binding.overflowIcon.setVisibility(View.VISIBLE);
                    }
                    if (monitorEntity != null && monitorEntity.getRecentData() != null) {
                        String lastUpdated = monitorEntity.getRecentData().getCreated_dt();
                        lastUpdated = lastUpdated != null ? lastUpdated : "";
                        String format = lastUpdated.contains("T") ? "yyyy-MM-dd'T'HH:mm:ss'Z'" : "yyyy-MM-dd HH:mm:ss";
                        DateTime time = TimeUtils.getDateTime(lastUpdated, format);
                        String lastUpdatedString = TimeUtils.getLastUpdatedString(lastUpdated, format, context);
                        boolean showOldData = time != null ? TimeUtils.isRecentDataOldGmt(time) : false;
                        binding.tvLastUpdated.setTextColor(ContextCompat.getColor(context, showOldData ? R.color.color_red : R.color.text_color_light));
                        binding.tvLastUpdated.setText(lastUpdatedString);
                        binding.tvLastUpdated.setVisibility(View.VISIBLE);
                        Integer batteryDrawableResource = DrawableUtilsKt.getBatteryDrawable(monitorEntity.getRecentData().getBattery());
                        if (batteryDrawableResource == null) {
                            binding.batteryStatus.setVisibility(View.INVISIBLE);
                        } else {
                            binding.batteryStatus.setVisibility(View.VISIBLE);
                            binding.batteryStatus.setImageDrawable(ContextCompat.getDrawable(context, batteryDrawableResource));
                        }

                        String healthImpactText = monitorEntity.getRecentData().getAqi_health_impact();
                        if (healthImpactText != null && !healthImpactText.isEmpty()) {
                            binding.tvHealthImpact.setText(healthImpactText);
                            binding.tvHealthImpact.setVisibility(View.VISIBLE);
                        }
                    }

                }
            } else {
                binding.linLimitsDesc.setVisibility(View.VISIBLE);
                text = numberOfIndoorDevices == 1 ? numberOfIndoorDevices + " Monitor" : numberOfIndoorDevices + " Monitors";
                // Normal counts the devices not offline and not over either limit. With 7 devices,
                // 1 offline, 2 over limit 1 and 1 over limit 2, it is 3. Both arms of the ternary
                // compute the same value.
                int Normal = (isMonitorOutdoor ? (numberOfIndoorDevices - projectData.getOfflineCount() - projectData.getExceedingLimit1Count()) : (numberOfIndoorDevices - projectData.getOfflineCount() - projectData.getExceedingLimit1Count())) - projectData.getExceedingLimit2Count();

                binding.tvGreenMonitor.setText(Normal + "");
                binding.tvYellowMonitor.setText(projectData.getExceedingLimit1Count() + "");
                binding.tvRedMonitor.setText(projectData.getExceedingLimit2Count() + "");
                // The offline count is shown only when at least one device is offline.
                binding.tvOffline.setVisibility(projectData.getOfflineCount() > 0 ? View.VISIBLE : View.GONE);
                binding.tvOffline.setText(projectData.getOfflineCount() + "");
            }
            binding.tvNoOfBuildingMonitors.setText(text);
        }

        if (projectData != null && projectData.getNearestStationData() != null) {

            int outdoor_type = projectData.getNearestStationData().getOutdoor_type();

            String outdoor_Station = projectData.getNearestStationData().getDevice_name();
            // The label above the station name comes from the station's outdoor type.
            binding.tvNearestType.setText(OutdoorDataKt.getNearestText(outdoor_type));
            // With a known station name the sentence reads "Air at <name> (<distance>) is".
            // Without one it reads "Air is". The distance is hidden when it is null or empty.
            if (outdoor_Station != null) {

                binding.tvAirAt.setText("Air at ");
                binding.tvOutdoorName.setText(projectData.getNearestStationData().getDevice_name() + " ");
                String distance = projectData.getNearestStationData().getDistance();
                binding.tvOutdoorDistance.setText("(" + distance + ")");
                binding.tvOutdoorName.setVisibility(View.VISIBLE);
                if (distance == null || distance.isEmpty()) {
                    binding.tvOutdoorDistance.setVisibility(View.GONE);
                } else {
                    binding.tvOutdoorDistance.setVisibility(View.VISIBLE);
                }
                binding.tvIs.setVisibility(View.VISIBLE);
            } else {
                binding.tvAirAt.setText("Air is");
                binding.tvOutdoorName.setVisibility(View.GONE);
                binding.tvOutdoorDistance.setVisibility(View.GONE);
                binding.tvIs.setVisibility(View.GONE);
            }
        }

        // This settles the loader shown earlier in the data path. Pages bound while showLoader is
        // set keep showing it.
        if (showLoader) {
            setLoaderVisibility(binding, View.VISIBLE);
        } else {
            setLoaderVisibility(binding, View.GONE);
        }
    }


    /**
     * Binds a building card. It has the same fail and data paths as bindProjectData, but the card
     * is always treated as indoor and the status counts outdoor devices with the offline ones.
     */
    private void bindBuildingData(IndoorBuildingCard buildingData, ItemMonitorPagerBuildingBinding binding) {

        // The location name is used only for multi-device buildings. A single-device building
        // shows the device name, or the id when the name is empty.
        if (buildingData.getLocation() != null && buildingData.getLocation().getName() != null && !buildingData.getLocation().getName().isEmpty() && buildingData.getDeviceUids().size() > 1) {
            binding.tvMonitorName.setText(buildingData.getLocation().getName());
        } else {
            // The building needs at least one uid, because the first uid is read before its size
            // is checked.
            Device device = DeviceManager2.getInstance().getDeviceHashMap().get(buildingData.getDeviceUids().get(0));
            if (device == null && buildingData.getDeviceUids().size() > 0) {
                binding.tvMonitorName.setText(buildingData.getDeviceUids().get(0));
            } else {
                String deviceName = device.getName() != null && !device.getName().isEmpty() ? device.getName() : device.getId();
                binding.tvMonitorName.setText(deviceName);
            }
        }

        // Retry shows the loader and asks the host to refetch data. It does nothing until an
        // AdapterInterface is set.
        binding.ivRetryIcon.setOnClickListener(v -> {
            if (adapterInterface != null) {
                setLoaderVisibility(binding, View.VISIBLE);
                adapterInterface.fetchMonitorRecentData();
            }
        });

        // This is the same absent-data test as in bindProjectData. When it holds, the cached
        // monitor is bound with its own outdoor flag before the fail view replaces the data block.
        if ((buildingData.getDeviceUids().size() == 1 && (buildingData.getReadings() != null && buildingData.getReadings().isEmpty())) || buildingData.getReadings() == null || buildingData.getAqiSeverity() == null) {
            String deviceId = buildingData.getDeviceUids().get(0);
            MonitorEntity device = DeviceManager2.getInstance().getMonitorEntity(deviceId);
            if (device != null) {
                boolean isOutdoor = device.getInfo().isOutdoor();
                bindIndoorMonitorData(device, binding, buildingData, isOutdoor);
            }

            handleEmptyResponseCase(binding);
            // Building cards always pass false as the outdoor flag, so whether the nearest card
            // shows depends only on whether station data exists.
            bindNearestData(buildingData.getNearestStationData(), buildingData.getLocation().getLat(), buildingData.getLocation().getLong(), binding, false);

            return;
        } else {
            binding.clMonitorData.setVisibility(View.VISIBLE);

            binding.cv.setOnClickListener(view -> {
                openBuildingDetail(binding, buildingData.getLocation().getLat(), buildingData.getLocation().getLong(), buildingData.idHashCode());
            });

            binding.bg2.setOnClickListener(v -> {
                openBuildingDetail(binding, buildingData.getLocation().getLat(), buildingData.getLocation().getLong(), buildingData.idHashCode());
            });
            binding.bg1.setOnClickListener(v -> {
                openBuildingDetail(binding, buildingData.getLocation().getLat(), buildingData.getLocation().getLong(), buildingData.idHashCode());
            });

            binding.readingsContainer.setOnClickListener(view -> {
                openBuildingDetail(binding, buildingData.getLocation().getLat(), buildingData.getLocation().getLong(), buildingData.idHashCode());
            });

            ((ReadingAdapter) binding.readingsContainer.getAdapter()).setAdapterInterface(param -> {
                openBuildingDetail(binding, buildingData.getLocation().getLat(), buildingData.getLocation().getLong(), buildingData.idHashCode());
            });

            bindNearestData(buildingData.getNearestStationData(), buildingData.getLocation().getLat(), buildingData.getLocation().getLong(), binding, false);
            binding.tvLastUpdated.setVisibility(View.GONE);
            binding.tvHealthImpact.setVisibility(View.GONE);
            binding.loader.setVisibility(View.GONE);
            binding.batteryStatus.setVisibility(View.INVISIBLE);
            binding.overflowIcon.setVisibility(View.INVISIBLE);
            binding.executePendingBindings();
            setLoaderVisibility(binding, View.VISIBLE);

        }


        // Reached only when the severity is non-null, because the null case returned above, so
        // unboxing it here cannot fail.
        int aqiSeverity = buildingData.getAqiSeverity();
        if (buildingData.getReadings() != null) {
            ArrayList<ReadingEntity> weatherParamsList = UiUtilsKt.getWeatherParams(buildingData.getReadings());
            if (weatherParamsList.size() > 0) {
                binding.weatherReadingsContainer.setVisibility(View.VISIBLE);

                if (weatherParamsList.size() == 2) {
                    binding.weatherReadingsContainer.setLayoutManager(new GridLayoutManager(context, 2));
                } else {
                    FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP);
                    layoutManager.setJustifyContent(JustifyContent.CENTER);
                    binding.weatherReadingsContainer.setLayoutManager(layoutManager);
                }
            } else {
                binding.weatherReadingsContainer.setVisibility(View.GONE);
            }
            binding.weatherReadingsContainer.setAdapter(new WeatherReadingsAdapter(weatherParamsList, false, false, false));
        }

        List<ReadingEntity> paramsList = UiUtilsKt.getParamWithoutWeather(buildingData.getReadings());
        if (paramsList.isEmpty()) {
            binding.readingsContainer.setVisibility(View.INVISIBLE);
        } else {
            binding.readingsContainer.setVisibility(View.VISIBLE);
            UiUtilsKt.bindToReadingsAdapterWithLimits((ReadingAdapter) binding.readingsContainer.getAdapter(), paramsList, false, false);
        }

        binding.tvMonitorName.setTextColor(ContextCompat.getColor(context, R.color.color_white));

        // Outdoor devices are added to the offline count, so they never count towards the limit
        // states used to pick the background.
        int status = MonitorUtilsKt.getOverallLimit(buildingData.getDeviceUids().size(), buildingData.getOfflineCount() + buildingData.getOutdoorCount(), buildingData.getExceedingLimit2Count(), buildingData.getExceedingLimit1Count(), 0);
        if (status == 3) {
            binding.tvNoParams.setVisibility(View.VISIBLE);
            binding.readingsContainer.setVisibility(View.GONE);
            binding.bgImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_monitor_grey));
        } else {
            binding.tvNoParams.setVisibility(View.GONE);
            binding.readingsContainer.setVisibility(View.VISIBLE);
            binding.bgImage.setImageDrawable(ContextCompat.getDrawable(context, DrawableUtilsKt.getManageStatusBgDrawableOnLimit(status, false)));
        }

        String text = "";

        if (buildingData.getDeviceUids() != null) {

            buildingData.getDeviceUids().size();
            // With a single device, the card shows that device's name, overflow menu, last-update
            // time, battery and health impact, the same as a single-monitor page.
            if (buildingData.getDeviceUids().size() < 2) {
                int indoorDevices = buildingData.getDeviceUids().size();
                text = indoorDevices + " Monitor";
                binding.bg1.setVisibility(View.GONE);
                binding.bg2.setVisibility(View.GONE);
                binding.linLimitsDesc.setVisibility(View.GONE);
                binding.tvNoOfBuildingMonitors.setVisibility(View.GONE);
                if (buildingData.getDeviceUids().size() == 1) {
                    String id = buildingData.getDeviceUids().get(0);
                    MonitorEntity device = DeviceManager2.getInstance().getMonitorEntity(id);
                    if (device != null && device.getInfo() != null) {
                        if ((buildingData.getLocation() != null && buildingData.getLocation().getName() != null)) {
                            binding.tvMonitorName.setText(buildingData.getLocation().getName());
                        } else
                            binding.tvMonitorName.setText(device.getInfo().getDeviceName() != null && !device.getInfo().getDeviceName().isEmpty() ? device.getInfo().getDeviceName() : device.getInfo().getDeviceUid());
                        bindIndoorMonitorData(device, binding, buildingData, device.getInfo().isOutdoor());
                        binding.overflowIcon.setImageResource(R.drawable.ic_more_vert_white_24dp);
                        binding.overflowIcon.setVisibility(View.VISIBLE);
                    }
                    if (device != null && device.getRecentData() != null) {
                        String lastUpdated = device.getRecentData().getCreated_dt();
                        lastUpdated = lastUpdated != null ? lastUpdated : "";
                        String format = lastUpdated.contains("T") ? "yyyy-MM-dd'T'HH:mm:ss'Z'" : "yyyy-MM-dd HH:mm:ss";
                        DateTime time = TimeUtils.getDateTime(lastUpdated, format);
                        String lastUpdatedString = TimeUtils.getLastUpdatedString(lastUpdated, format, context);
                        boolean showOldData = time != null ? TimeUtils.isRecentDataOldGmt(time) : false;
                        binding.tvLastUpdated.setTextColor(ContextCompat.getColor(context, showOldData ? R.color.color_red : R.color.text_color_light));
                        binding.tvLastUpdated.setText(lastUpdatedString);
                        binding.tvLastUpdated.setVisibility(View.VISIBLE);
                        Integer batteryDrawableResource = DrawableUtilsKt.getBatteryDrawable(device.getRecentData().getBattery());
                        if (batteryDrawableResource == null) {
                            binding.batteryStatus.setVisibility(View.INVISIBLE);
                        } else {
                            binding.batteryStatus.setVisibility(View.VISIBLE);
                            binding.batteryStatus.setImageDrawable(ContextCompat.getDrawable(context, batteryDrawableResource));
                        }
                        String healthImpactText = device.getRecentData().getAqi_health_impact();
                        if (healthImpactText != null && !healthImpactText.isEmpty()) {
                            binding.tvHealthImpact.setText(healthImpactText);
                            binding.tvHealthImpact.setVisibility(View.VISIBLE);
                        }
                    }

                }
            } else {
                // Indoor count is the total uids minus outdoor devices. With 6 uids and 1 outdoor
                // device the label reads "5 Monitors". The green figure then subtracts offline and
                // both limit counts from that total.
                int indoorDevices = buildingData.getDeviceUids().size() - buildingData.getOutdoorCount();
                text = indoorDevices == 1 ? indoorDevices + " Monitor" : indoorDevices + " Monitors";
                binding.linLimitsDesc.setVisibility(View.VISIBLE);
                binding.tvGreenMonitor.setText((buildingData.getDeviceUids().size() - buildingData.getOutdoorCount() - buildingData.getOfflineCount() - buildingData.getExceedingLimit1Count() - buildingData.getExceedingLimit2Count()) + "");
                binding.tvYellowMonitor.setText(buildingData.getExceedingLimit1Count() + "");
                binding.tvRedMonitor.setText(buildingData.getExceedingLimit2Count() + "");
                binding.tvOffline.setVisibility(buildingData.getOfflineCount() > 0 ? View.VISIBLE : View.GONE);
                binding.tvOffline.setText(buildingData.getOfflineCount() + "");
            }
            binding.tvNoOfBuildingMonitors.setText(text);
        }


        if (buildingData != null && buildingData.getNearestStationData() != null) {

            int outdoor_type = buildingData.getNearestStationData().getOutdoor_type();

            String outdoor_Station = buildingData.getNearestStationData().getDevice_name();
            // Unlike project cards, a station of outdoor type 1 also gets the plain "Air is"
            // wording here.
            if (outdoor_type != 1 && outdoor_Station != null) {

                binding.tvAirAt.setText("Air at ");
                binding.tvOutdoorName.setText(buildingData.getNearestStationData().getDevice_name() + " ");
                String distance = buildingData.getNearestStationData().getDistance();
                binding.tvOutdoorDistance.setText("(" + distance + ")");
                binding.tvOutdoorName.setVisibility(View.VISIBLE);
                if (distance == null || distance.isEmpty()) {
                    binding.tvOutdoorDistance.setVisibility(View.GONE);
                } else {
                    binding.tvOutdoorDistance.setVisibility(View.VISIBLE);
                }
                binding.tvIs.setVisibility(View.VISIBLE);
            } else {
                binding.tvAirAt.setText("Air is");
                binding.tvOutdoorName.setVisibility(View.GONE);
                binding.tvOutdoorDistance.setVisibility(View.GONE);
                binding.tvIs.setVisibility(View.GONE);
            }
        }

        if (showLoader) {
            setLoaderVisibility(binding, View.VISIBLE);
        } else {
            setLoaderVisibility(binding, View.GONE);
        }

    }

    /**
     * Hides the nearest-station block and its decorations. space2 is made INVISIBLE rather than
     * GONE, so the spacing under the card stays.
     */
    private void hideNearestStationInfo(ItemMonitorPagerBuildingBinding binding) {
        binding.flBottomCard.setVisibility(View.GONE);
        binding.bg3.setVisibility(View.GONE);
        binding.ivLeftCloud.setVisibility(View.GONE);
        binding.ivLeftMountain.setVisibility(View.GONE);
        binding.ivRightCloud.setVisibility(View.GONE);
        binding.ivRightMountain.setVisibility(View.GONE);
        binding.spaceCvBottom.setVisibility(View.GONE);
        binding.spaceNearest.setVisibility(View.GONE);
        binding.space2.setVisibility(View.INVISIBLE);
    }

    /**
     * Shows the same views that hideNearestStationInfo hides, with space2 restored to VISIBLE.
     */
    private void showNearestStationInfo(ItemMonitorPagerBuildingBinding binding) {

        binding.flBottomCard.setVisibility(View.VISIBLE);
        binding.bg3.setVisibility(View.VISIBLE);
        binding.ivLeftCloud.setVisibility(View.VISIBLE);
        binding.ivLeftMountain.setVisibility(View.VISIBLE);
        binding.ivRightCloud.setVisibility(View.VISIBLE);
        binding.ivRightMountain.setVisibility(View.VISIBLE);
        binding.spaceCvBottom.setVisibility(View.VISIBLE);
        binding.spaceNearest.setVisibility(View.VISIBLE);
        binding.space2.setVisibility(View.VISIBLE);
    }

    /**
     * Overload for the MonitorPagerItemBinding layout. The fail check reads failContainer instead
     * of clFail.
     */
    private void openDetailActivity(MonitorPagerItemBinding binding, Device device) {
        if (binding.failContainer.getVisibility() == View.VISIBLE) {
            return;
        }

        Intent intent = new Intent(context, DeviceDetailActivity.class);
        intent.putExtra("TYPE", "DEVICE");
        intent.putExtra("DEVICE", device);
        ((Activity) context).startActivityForResult(intent, DashboardActivity.RC_MONITOR_DETAIL);

    }

    /**
     * Ignored while the fail view is shown, so a card without data does not open the detail
     * screen. context must be an Activity for the cast to succeed. Request code RC_MONITOR_DETAIL is
     * shared with openBuildingDetail.
     */
    private void openDetailActivity(ItemMonitorPagerBuildingBinding binding, Device device) {
        if (binding.clFail.getVisibility() == View.VISIBLE) {
            return;
        }
        Intent intent = new Intent(context, DeviceDetailActivity.class);
        intent.putExtra("TYPE", "DEVICE");
        intent.putExtra("DEVICE", device);
        ((Activity) context).startActivityForResult(intent, DashboardActivity.RC_MONITOR_DETAIL);
    }


    /**
     * Opens the building manager for a card, identified by its coordinates and id hash. The Double
     * arguments match putExtra's Serializable overload, so a null coordinate is stored as null
     * rather than unboxed.
     */
    private void openBuildingDetail(ItemMonitorPagerBuildingBinding bind, Double lat, Double lng, int idHashCode) {
        Intent locationIntent = new Intent(context, MonitorManagerActivity.class);
        locationIntent.putExtra(MonitorManagerActivity.Companion.getLOCATION_LAT(), lat);
        locationIntent.putExtra(MonitorManagerActivity.Companion.getLOCATION_LNG(), lng);
        locationIntent.putExtra(MonitorManagerActivity.Companion.getCARD_ID(), idHashCode);
        ((Activity) context).startActivityForResult(locationIntent, DashboardActivity.RC_MONITOR_DETAIL);
    }

    /**
     * Request code 300 keeps station results apart from device and building results, which use
     * RC_MONITOR_DETAIL.
     */
    private void openBuildingOutdoorDetail(String deviceUid, String deviceName) {

        Intent intent = new Intent(context, DeviceDetailActivity.class);
        intent.putExtra("TYPE", "STATION_POS");
        intent.putExtra("DEVICE", new Station(deviceUid, deviceName));
        ((Activity) context).startActivityForResult(intent, 300);

    }

    /**
     * Shows the loader on the page of the given device, if that page is bound.
     */
    public void showLoader(String deviceId, ViewPager2 viewPager) {
        // Only pages within one position of the current item are returned, so updates to pages
        // further away are skipped.
        ViewDataBinding visibleBinding = getVisibleBinding(deviceId, viewPager);
        if (visibleBinding == null) {
            return;
        }
        if (visibleBinding instanceof ItemMonitorPagerBuildingBinding) {
            setLoaderVisibility((ItemMonitorPagerBuildingBinding) visibleBinding, View.VISIBLE);
        }
    }

    /**
     * Sets the flag for future binds, then shows the loader on the current page and up to two
     * pages on each side that already have views. With 7 items and current page 5, pages 4, 3, 6
     * and 5 are touched.
     */
    public void showLoader(ViewPager2 viewPager) {

        showLoader = true;
        int currentPos = viewPager.getCurrentItem();
        // The guards keep indexes inside 0 and getItemCount. For example, current page 1 touches
        // page 0 but skips page -1.
        if (currentPos > 0) {
            setLoaderVisibility(currentPos - 1, viewPager);
        }
        if (currentPos - 1 > 0) {
            setLoaderVisibility(currentPos - 2, viewPager);
        }

        if (currentPos + 1 < getItemCount()) {
            setLoaderVisibility(currentPos + 1, viewPager);
        }

        if (currentPos + 2 < getItemCount()) {
            setLoaderVisibility(currentPos + 2, viewPager);
        }

        setLoaderVisibility(currentPos, viewPager);
    }

    /**
     * Only clears the flag. Pages already showing the loader keep it until they are rebound, for
     * example through updateLoaderVisibility.
     */
    public void hideLoader() {
        showLoader = false;
    }

    /**
     * If the current page's loader is visible, the current page and its direct neighbours are
     * rebound, so their binds re-read showLoader. Nothing happens when the page's view is not
     * found.
     */
    public void updateLoaderVisibility(ViewPager2 viewPager) {
        int currentPos = viewPager.getCurrentItem();
        boolean isProject = isProjectView(currentPos);
        boolean isBuilding = isBuildingView(currentPos);
        if (isProject) {
            String projectViewChild = buildProjectTag(projectCardData.get(currentPos).getDeviceUids().hashCode());
            ItemMonitorPagerBuildingBinding binding = DataBindingUtil.findBinding(viewPager.findViewWithTag(projectViewChild));
            if (binding == null) {
                return;
            }
            if (projectCardData.get(currentPos) != null) {
                if (binding.loader.getVisibility() == View.VISIBLE) {
                    notifyItemChanged(currentPos);
                    if (currentPos + 1 < getItemCount()) {
                        notifyItemChanged(currentPos + 1);
                    }
                    if (currentPos > 0) {
                        notifyItemChanged(currentPos - 1);
                    }
                }
            }
        } else if (isBuilding) {
            // Converts to a building-local index before rebuilding the page tag from that
            // building's uid-list hash.
            int newPosition = currentPos - projectCardData.size();
            String buildingViewChild = buildBuildingTag(indoorBuildingData.get(newPosition).getDeviceUids().hashCode());
            ItemMonitorPagerBuildingBinding binding = DataBindingUtil.findBinding(viewPager.findViewWithTag(buildingViewChild));
            if (binding == null) {
                return;
            }
            if (indoorBuildingData.get(newPosition) != null) {
                if (binding.loader.getVisibility() == View.VISIBLE) {
                    notifyItemChanged(currentPos);
                    if (currentPos + 1 < getItemCount()) {
                        notifyItemChanged(currentPos + 1);
                    }
                    if (currentPos > 0) {
                        notifyItemChanged(currentPos - 1);
                    }
                }
            }
        } else {

            int newPosition = currentPos - (projectCardData.size() + indoorBuildingData.size());
            // Monitor pages are found by device id through getBindingById.
            String id = getSelectedIdByPosition(currentPos);
            ItemMonitorPagerBuildingBinding binding = getBindingById(viewPager, id);
            if (binding == null) {
                return;
            }
            if (binding.loader.getVisibility() == View.VISIBLE) {
                notifyItemChanged(currentPos);
                if (currentPos + 1 < getItemCount()) {
                    notifyItemChanged(currentPos + 1);
                }
                if (currentPos > 0) {
                    notifyItemChanged(currentPos - 1);
                }
            }
        }

    }

    /**
     * Shows the loader and hides the fail block on the page at the given position, if that page's
     * view exists. isProjectView is tested first because isBuildingView is also true for project
     * positions.
     */
    public void setLoaderVisibility(int position, ViewPager2 viewPager) {
        boolean isProject = isProjectView(position);
        boolean isBuilding = isBuildingView(position);
        if (isProject) {
            String projectViewChild = buildProjectTag(projectCardData.get(position).getDeviceUids().hashCode());
            ItemMonitorPagerBuildingBinding binding = DataBindingUtil.findBinding(viewPager.findViewWithTag(projectViewChild));
            if (binding == null) {
                return;
            }
            if (projectCardData.get(position) != null) {
                binding.clFail.setVisibility(View.GONE);
                binding.loader.setVisibility(View.VISIBLE);
            }
        } else if (isBuilding) {

            // Converts to a building-local index. For example, position 3 with 2 projects becomes
            // index 1.
            if (projectCardData != null && !projectCardData.isEmpty())
                position -= projectCardData.size();

            String buildingViewChild = buildBuildingTag(indoorBuildingData.get(position).getDeviceUids().hashCode());
            ItemMonitorPagerBuildingBinding binding = DataBindingUtil.findBinding(viewPager.findViewWithTag(buildingViewChild));
            if (binding == null) {
                return;
            }
            if (indoorBuildingData.get(position) != null) {
                binding.clFail.setVisibility(View.GONE);
                binding.loader.setVisibility(View.VISIBLE);
            }
        } else {
            String id = getSelectedIdByPosition(position);
            ItemMonitorPagerBuildingBinding binding = getBindingById(viewPager, id);
            if (binding == null) {
                return;
            }
            binding.clFail.setVisibility(View.GONE);
            binding.loader.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Whatever visibility is given for the loader, the fail block is always hidden, so loader and
     * fail views never show together here.
     */
    private void setLoaderVisibility(MonitorPagerItemBinding binding, int visibility) {
        binding.loader.setVisibility(visibility);
        setFailContainerVisibility(binding, View.GONE);
    }

    /**
     * Same rule for the building layout. Hiding the loader through this method also hides clFail.
     */
    private void setLoaderVisibility(ItemMonitorPagerBuildingBinding binding, int visibility) {
        binding.loader.setVisibility(visibility);
        setFailContainerVisibility(binding, View.GONE);
    }

    /**
     * Toggles every part of the older layout's fail block, including the Wi-Fi and help actions.
     */
    private void setFailContainerVisibility(MonitorPagerItemBinding binding, int visibility) {
        binding.failContainer.setVisibility(visibility);
        binding.ivRetryIcon.setVisibility(visibility);
        binding.tvPleaseWaitForData.setVisibility(visibility);
        binding.tvPleaseRefresh.setVisibility(visibility);
        binding.btnConfigureWifi.setVisibility(visibility);
        binding.tvConfigureWifi.setVisibility(visibility);
        binding.textTroubleShooting.setVisibility(visibility);
    }

    /**
     * In the building layout the fail block is one container, so one call covers it.
     */
    private void setFailContainerVisibility(ItemMonitorPagerBuildingBinding binding, int visibility) {
        binding.clFail.setVisibility(visibility);
    }


    /**
     * Does nothing when the id is not a monitor page and no building is given. Otherwise the
     * delete goes to the host, which is expected to call notifyDataChange once it is done.
     */
    private void removeMonitor(String deviceId, IndoorBuildingCard buildingData) {
        Timber.d("Deleting monitor - %s", deviceId);
        if (getPositionByMonitorId(deviceId) == -1 && buildingData == null) {
            return;
        }

        if (adapterInterface != null)
            adapterInterface.onBuildingDelete(deviceId, buildingData);

    }

    private void removeProject(String deviceId, IndoorBuildingCard buildingData) {
        Timber.d("Deleting monitor - %s", deviceId);
        if (getPositionByMonitorId(deviceId) == -1 && buildingData == null) {
            return;
        }

        if (adapterInterface != null)
            adapterInterface.onBuildingDelete(deviceId, buildingData);

    }

    /**
     * Removes the device from this adapter's map, then from the building list if a building is
     * given. It also removes the device from DeviceManager2 and from the repository, stops
     * LocationService, rebinds every page and reports the new count to the host.
     */
    void notifyDataChange(String deviceId, IndoorBuildingCard buildingData) {
        monitorsData.remove(deviceId);
        if (buildingData != null) {
            int indexToRemove = -1;
            // The loop does not break, so the last building equal to buildingData is removed. In a
            // list [A, B] with buildingData equal to B, index 1 is removed.
            for (int i = 0; i < indoorBuildingData.size(); i++) {
                if (Objects.equals(indoorBuildingData.get(i), buildingData)) {
                    indexToRemove = i;
                }
            }

            if (indexToRemove != -1) {
                indoorBuildingData.remove(indexToRemove);
            } else {
                indoorBuildingData.remove(buildingData);
            }
        }
        DeviceManager2.getInstance().removeDevice(deviceId);
        // LocationService is stopped on every deletion, not only when the deleted device used it.
        context.stopService(new Intent(context, LocationService.class));

        InjectorUtilsKt.provideRepository(context.getApplicationContext()).deleteDevice(deviceId);
        this.notifyDataSetChanged();
        if (adapterInterface != null)
            adapterInterface.onDataChange(getItemCount());

    }


    /**
     * Binds a single monitor's latest readings. Missing info or data, or missing readings or
     * severity, gives the empty-response layout. Otherwise it fills the weather and reading grids,
     * health impact, last-update time, background and battery, then settles the loader.
     */
    private void bindIndoorRecentData(String deviceId, RecentDataEntity recentData, InfoEntity info, ItemMonitorPagerBuildingBinding binding, boolean isOutDoor, int position) {
        if (info == null || recentData == null || binding == null) {
            if (binding != null) {
                handleEmptyResponseCase(binding);
                // && binds tighter than ||, so this reads as isOutDoor || (info != null &&
                // info.getLat() == null). An outdoor page, or an indoor one without a latitude,
                // hides the nearest card.
                if (isOutDoor || info != null && info.getLat() == null) // handled in case of incorrect location to avoid nearest card non related to actual
                    hideNearestStationInfo(binding);
            }
            return;
        }

        if (recentData.getReadings() == null || recentData.getAqi_severity() == null) {
            handleEmptyResponseCase(binding);
            if (isOutDoor || info.getLat() == null) // handled in case of incorrect location to avoid nearest card non related to actual
                hideNearestStationInfo(binding);
            return;
        }

        binding.clMonitorData.setVisibility(View.VISIBLE);


        if (isOutDoor) {
            hideNearestStationInfo(binding);
        } else {
            showNearestStationInfo(binding);
        }

        // Single monitors show the add-location block in place of the nearest-station details.
        binding.clAddLocation.setVisibility(View.VISIBLE);
        binding.clNearest.setVisibility(View.GONE);

        binding.tvNoOfBuildingMonitors.setVisibility(View.GONE);
        binding.bg1.setVisibility(View.GONE);
        binding.bg2.setVisibility(View.GONE);

        binding.executePendingBindings();
        // The loader stays visible until the end of this method decides its final state.
        setLoaderVisibility(binding, View.VISIBLE);

        String description = recentData.getAqi_text();
        String aqiHealthImpact = recentData.getAqi_health_impact();
        String lastUpdated = recentData.getCreated_dt();
        lastUpdated = lastUpdated != null ? lastUpdated : "";
        String format = lastUpdated.contains("T") ? "yyyy-MM-dd'T'HH:mm:ss'Z'" : "yyyy-MM-dd HH:mm:ss";

        DateTime time = TimeUtils.getDateTime(lastUpdated, format);

        String lastUpdatedString = TimeUtils.getLastUpdatedString(lastUpdated, format, context);
        boolean showOldData = time != null ? TimeUtils.isRecentDataOldGmt(time) : false;
        binding.tvLastUpdated.setTextColor(ContextCompat.getColor(context, showOldData ? R.color.color_red : R.color.text_color_light));
        // Weather readings get their own grid. The outdoor flag is passed to the weather adapter.
        if (recentData != null && recentData.getReadingsMap() != null) {
            ArrayList<ReadingEntity> weatherParams = UiUtilsKt.getWeatherParams(recentData.getReadings());

            if (weatherParams.size() > 0) {
                binding.weatherReadingsContainer.setVisibility(View.VISIBLE);

                if (weatherParams.size() == 2) {
                    binding.weatherReadingsContainer.setLayoutManager(new GridLayoutManager(context, 2));
                } else {
                    FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP);
                    layoutManager.setJustifyContent(JustifyContent.CENTER);
                    binding.weatherReadingsContainer.setLayoutManager(layoutManager);
                }

                binding.weatherReadingsContainer.setAdapter(new WeatherReadingsAdapter(weatherParams, isOutDoor, false, false));
            } else {
                binding.weatherReadingsContainer.setVisibility(View.GONE);
            }


        }

        List<ReadingEntity> paramsList = UiUtilsKt.getParamWithoutWeather(recentData.getReadings());
        if (paramsList.isEmpty()) {
            binding.readingsContainer.setVisibility(View.INVISIBLE);
        } else {
            binding.readingsContainer.setVisibility(View.VISIBLE);
            UiUtilsKt.bindToReadingsAdapterWithLimits((ReadingAdapter) binding.readingsContainer.getAdapter(), paramsList, isOutDoor, false);
        }
        binding.tvMonitorName.setTextColor(ContextCompat.getColor(context, R.color.color_white));
        binding.overflowIcon.setImageResource(R.drawable.ic_more_vert_white_24dp);
        binding.tvHealthImpact.setVisibility(View.VISIBLE);
        binding.tvHealthImpact.setText(aqiHealthImpact);
        binding.tvLastUpdated.setText(lastUpdatedString);

        Integer aqiSeverity = recentData.getAqi_severity();
        if (aqiSeverity == null) {
            aqiSeverity = recentData.getCombined_aqi_severity();
        }

        if (!isOutDoor) {
            // Status is 2 when limit 2 is exceeded, 1 when only limit 1 is exceeded, and 0
            // otherwise. Limit 2 is checked first.
            int status = recentData.getExceedingLimit2() ? 2 : recentData.getExceedingLimit1() ? 1 : 0;
            // Indoor values from -1 to 3 use the limit-based background. Any other value uses a
            // severity background for the preferred AQI type, preferring the combined severity.
            if (info.getIndoor() == 1 || info.getIndoor() == 0 || info.getIndoor() == 2 || info.getIndoor() == 3 || info.getIndoor() == -1) {
                binding.bgImage.setImageDrawable(ContextCompat.getDrawable(context, DrawableUtilsKt.getManageStatusBgDrawableOnLimit(status, isOutDoor)));
            } else {
                binding.bgImage.setImageDrawable(ContextCompat.getDrawable(context, DrawableUtilsKt.getManageStatusBgDrawable(Utils.getPreferredAqiType(), recentData.getCombined_aqi_severity() != null ? recentData.getCombined_aqi_severity() : recentData.getAqi_severity())));

            }
        } else {
            // Outdoor pages always use the severity-based background for the preferred AQI type.
            int outDoorDetailBackground = DrawableUtilsKt.getOutdoorDetailBackground(Utils.getPreferredAqiType(), aqiSeverity);
            binding.bgImage.setImageDrawable(ContextCompat.getDrawable(context, outDoorDetailBackground));
        }

        Integer batteryDrawableResource = DrawableUtilsKt.getBatteryDrawable(recentData.getBattery());
        // With no battery drawable, the loader is hidden and the method returns. That skips the
        // controller hiding below and the showLoader check.
        if (batteryDrawableResource == null) {
            binding.batteryStatus.setVisibility(View.INVISIBLE);
            binding.loader.setVisibility(View.GONE);
            return;
        } else {
            binding.batteryStatus.setVisibility(View.VISIBLE);
            binding.batteryStatus.setImageDrawable(ContextCompat.getDrawable(context, batteryDrawableResource));
        }
        // The Otomate controls are hidden on every page that reaches this point.
        setControllerVisibility(binding, View.GONE);
        if (showLoader) {
            setLoaderVisibility(binding, View.VISIBLE);
        } else {
            setLoaderVisibility(binding, View.GONE);
        }
    }

    /**
     * Shows or hides every Otomate control on a page together.
     */
    private void setControllerVisibility(ItemMonitorPagerBuildingBinding binding, int visibility) {
        binding.otomateDivider.setVisibility(visibility);
        binding.outputText.setVisibility(visibility);
        binding.coloredCircle.setVisibility(visibility);
        binding.otomateToggle.setVisibility(visibility);
        binding.otomateText.setVisibility(visibility);
        binding.otomateDivider.setVisibility(visibility);
    }

    /**
     * Confirm sends "0" through OtomateUtils, greys the label, shows a blinking dash and stores 1
     * under "dash" in preferences. Cancel puts the switch back to checked. The dialog cannot be
     * dismissed without choosing a button.
     */
    private void showOtomateToggleDialog(ItemMonitorPagerBuildingBinding binding, String deviceId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.sure));
        builder.setMessage(context.getString(R.string.otomate_toggle_message));
        builder.setCancelable(false);
        builder.setPositiveButton((context.getString(R.string.confirm)), (dialog, which) -> {
            dialog.dismiss();
            OtomateUtils.toggleOtomate(deviceId, "0", context);
            binding.otomateText.setTextColor(ContextCompat.getColor(context, R.color.color_grey));
            binding.coloredCircle.setVisibility(View.GONE);
            binding.outputText.setText(context.getResources().getString(R.string.dash));
            binding.outputText.startAnimation(blinkAnimation);
            PreferencesManager.putInt("dash", 1);
        });

        builder.setNegativeButton((context.getString(R.string.Cancel)), (dialog, which) -> {
            binding.otomateToggle.setChecked(true);
            dialog.dismiss();
        });

        builder.create();
        builder.show();
    }

    /**
     * Mirror of showOtomateToggleDialog. Confirm sends "1" and colours the label green. Cancel
     * puts the switch back to unchecked.
     */
    private void showOtomateOnDialog(ItemMonitorPagerBuildingBinding binding, String deviceId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.sure));
        builder.setMessage(context.getString(R.string.otomate_on_message));
        builder.setCancelable(false);
        builder.setPositiveButton((context.getString(R.string.confirm)), (dialog, which) -> {
            dialog.dismiss();
            OtomateUtils.toggleOtomate(deviceId, "1", context);
            binding.otomateText.setTextColor(ContextCompat.getColor(context, R.color.color_green));
            binding.coloredCircle.setVisibility(View.GONE);
            binding.outputText.setText(context.getResources().getString(R.string.dash));
            binding.outputText.startAnimation(blinkAnimation);
            PreferencesManager.putInt("dash", 1);
        });

        builder.setNegativeButton((context.getString(R.string.Cancel)), (dialog, which) -> {
            binding.otomateToggle.setChecked(false);
            dialog.dismiss();
        });

        builder.create();
        builder.show();
    }

    /**
     * Returns a binding only for positions from current minus 1 to current plus 1. With current
     * page 4 those are 3, 4 and 5. The lookup uses buildTag on the id, so it only finds monitor
     * pages.
     */
    private ViewDataBinding getVisibleBinding(String deviceId, ViewPager2 viewPager) {
        int position = getPositionBySelectedId(deviceId);
        int currentPos = viewPager.getCurrentItem();
        if (position != -1 && position >= currentPos - 1 && position <= currentPos + 1) {
            return getBindingById(viewPager, deviceId);
        } else {
            return null;
        }
    }

    /**
     * Rebinds the current page and up to two pages on each side, using the same window and bounds
     * as showLoader(ViewPager2).
     */
    void updateVisibleBindings(ViewPager2 viewPager) {
        int currentPos = viewPager.getCurrentItem();
        if (currentPos > 0) {
            updateBinding(currentPos - 1, viewPager);
        }
        if (currentPos - 1 > 0) {
            updateBinding(currentPos - 2, viewPager);
        }

        if (currentPos + 1 < getItemCount()) {
            updateBinding(currentPos + 1, viewPager);
        }

        if (currentPos + 2 < getItemCount()) {
            updateBinding(currentPos + 2, viewPager);
        }

        updateBinding(currentPos, viewPager);
    }

    /**
     * The pager argument is not used. The page is rebound through notifyItemChanged.
     */
    public void updateBinding(int position, ViewPager2 viewPager2) {
        notifyItemChanged(position);
    }

    public void rebindAll(ViewPager2 viewPager2) {
    }

    /**
     * True for positions below the project count. It is false whenever the project list is null.
     */
    boolean isProjectView(int position) {
        if (projectCardData == null) {
            return false;
        }

        return position < projectCardData.size();
    }

    /**
     * True for every position below projects plus buildings, project positions included, so
     * callers test isProjectView first. It reads the project list size without a null check.
     */
    boolean isBuildingView(int position) {
        if (indoorBuildingData == null) {
            return false;
        }
        return position < ((indoorBuildingData.size()) + (projectCardData.size()));
    }

    /**
     * Returns null when no attached view carries the monitor tag, for example a page that is off
     * screen or not yet bound.
     */
    ItemMonitorPagerBuildingBinding getBindingById(ViewPager2 viewPager2, String id) {
        View child = viewPager2.findViewWithTag(buildTag(id));
        if (child == null) {
            return null;
        }
        return DataBindingUtil.findBinding(child);
    }

    /**
     * Sets up a monitor's static parts: click handlers on the root, the grid and its tiles, the
     * overflow menu, the name, and the retry, Wi-Fi and add-location actions. The detail screen
     * opens with a Device built from the monitor's uid, name and MAC address.
     */
    void bindIndoorMonitorData(MonitorEntity monitorEntity, ItemMonitorPagerBuildingBinding binding, IndoorBuildingCard buildingData, boolean monitorIsOutdoor) {

        Device device = new Device(monitorEntity.getInfo().getDeviceUid(), monitorEntity.getInfo().getDeviceName(), monitorEntity.getInfo().getMacAddress());

        setLoaderVisibility(binding, View.VISIBLE);
        // openDetailActivity ignores clicks while clFail is visible, so tapping a card that has no
        // data does nothing.
        binding.getRoot().setOnClickListener(view -> openDetailActivity(binding, device));

        binding.readingsContainer.setOnClickListener(view -> {
            openDetailActivity(binding, device);
        });
        ((ReadingAdapter) binding.readingsContainer.getAdapter()).setAdapterInterface(param -> {
            openDetailActivity(binding, device);
        });

        // LinkMovementMethod makes links inside the troubleshooting text respond to taps.
        binding.textTroubleShooting.setMovementMethod(LinkMovementMethod.getInstance());

        overflowOptions(binding, buildingData, null, device.getId(), device.getName(), monitorIsOutdoor, true, false);

        String nameToBeDisplayed;
        // A building's location name is used only for multi-device buildings. Otherwise the device
        // name is shown, or the uid when the name is empty.
        if (buildingData != null && buildingData.getLocation() != null && buildingData.getLocation().getName() != null && buildingData.getDeviceUids().size() > 1) {
            nameToBeDisplayed = buildingData.getLocation().getName();
        } else
            nameToBeDisplayed = device.getName() != null && !device.getName().isEmpty() ? device.getName() : device.getId();

        binding.tvMonitorName.setText(nameToBeDisplayed);

        binding.ivRetryIcon.setOnClickListener(v -> {
            if (adapterInterface != null) {
                setLoaderVisibility(binding, View.VISIBLE);
                adapterInterface.fetchMonitorRecentData();
            }
        });

        binding.btnConfigureWifi.setOnClickListener(view -> {
            Intent intent = new Intent(context, MonitorConfigurationActivity.class);
            ((Activity) context).startActivityForResult(intent, DashboardActivity.RC_CONFIGURE_WIFI);
        });

        binding.btnAddLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent locationIntent = new Intent(context, MonitorInfoActivity.class);
                MonitorInfo monitorInfo = DeviceManager2.getInstance().getMonitorInfo(device.getId());
                // When DeviceManager2 has no info for the device, a new MonitorInfo is built from
                // its id, name and MAC address.
                locationIntent.putExtra("extra_monitor_data", monitorInfo == null ? new MonitorInfo(device.getId(), device.getName(), device.getMacId()) : monitorInfo);
                ((Activity) context).startActivityForResult(locationIntent, DashboardActivity.RC_MONITOR_INFO);
            }
        });


        // The loader shown at the start is hidden here. bindIndoorRecentData, when it runs next,
        // sets the final state.
        binding.loader.setVisibility(View.GONE);
    }

    private void deleteMonitorPopup(IndoorBuildingCard buildingData, String deviceId, String deviceName) {
        removeMonitor(deviceId, buildingData);

    }

    /**
     * Wires the overflow icon's menu through MonitorUtilsKt. Its delete action goes to
     * removeMonitor. The callback is a Kotlin function returning Unit, so the Java lambda returns
     * null.
     */
    private void overflowOptions(ItemMonitorPagerBuildingBinding binding, IndoorBuildingCard buildingData, ProjectCardData projectData, String deviceUid, String deviceName, boolean isMonitorOutdoor, boolean showDeleteDialog, boolean isProject) {
        MonitorUtilsKt.overflowOptions(context, binding.overflowIcon, deviceUid, deviceName, isMonitorOutdoor, showDeleteDialog, () -> {
            deleteMonitorPopup(buildingData, deviceUid, deviceName);
            return null;
        });
    }

    /**
     * Only pages within one position of the current page are updated. A new name from monitorInfo
     * replaces the title, and null recentData shows that page's loader.
     */
    void updateMonitor(String deviceId, RecentData recentData, MonitorInfo monitorInfo, ViewPager2 viewPager, boolean internetStatus) {
        ViewDataBinding visibleBinding = getVisibleBinding(deviceId, viewPager);
        if (visibleBinding == null) {
            return;
        }

        if (visibleBinding instanceof ItemMonitorPagerBuildingBinding) {
            Timber.d("Updating monitor - %s", deviceId);
            if (monitorInfo != null) {
                // Falls back to the device uid when the name is null or empty.
                final String deviceName = monitorInfo.getDeviceName() != null && !monitorInfo.getDeviceName().isEmpty() ? monitorInfo.getDeviceName() : monitorInfo.getDeviceUid();
                ((ItemMonitorPagerBuildingBinding) visibleBinding).tvMonitorName.setText(deviceName);
            }
            if (recentData == null) {
                showLoader(deviceId, viewPager);
            }
        }
    }

    /**
     * Empty-response handling for the older layout: hides the loader, shows the whole fail block,
     * darkens the title and makes the troubleshooting text open the help page.
     */
    private void handleEmptyResponseCase(MonitorPagerItemBinding binding) {
        Timber.d("Handling empty response");
        binding.loader.setVisibility(View.GONE);
        setFailContainerVisibility(binding, View.VISIBLE);
        binding.tvMonitorName.setTextColor(ContextCompat.getColor(context, R.color.color_black));
        binding.failContainer.setClickable(false);
        binding.textTroubleShooting.setOnClickListener(v -> {
            FirebaseAnalyticsLogger.logScreenEvent(context, "HelpCenterScreen");
            Utils.openWebPage(context, "https://www.monitor-vendor.example/resources/faq/faq_not_showing_data.html", context.getString(R.string.help_center));
        });
    }

    /**
     * Swaps the data block for the fail block and shows the Wi-Fi and help actions. The fail title
     * copies tvMonitorName, so callers set the name before calling this.
     */
    private void handleEmptyResponseCase(ItemMonitorPagerBuildingBinding binding) {
        Timber.d("Handling empty response");
        binding.overflowIcon.setVisibility(View.VISIBLE);
        binding.clMonitorData.setVisibility(View.GONE);
        binding.loader.setVisibility(View.GONE);

        setFailContainerVisibility(binding, View.VISIBLE);
        binding.tvFailMonitorName.setText(binding.tvMonitorName.getText().toString());

        binding.tvConfigureWifi.setText(binding.tvConfigureWifi.getContext().getString(R.string.request_configure_wifi));
        binding.btnConfigureWifi.setVisibility(View.VISIBLE);
        binding.tvPleaseRefresh.setVisibility(View.VISIBLE);
        binding.textTroubleShooting.setVisibility(View.VISIBLE);

        // Logs a help-center screen event, then opens the help page titled with the help_center
        // string.
        binding.textTroubleShooting.setOnClickListener(v -> {
            FirebaseAnalyticsLogger.logScreenEvent(context, "HelpCenterScreen");
            Utils.openWebPage(context, "https://www.monitor-vendor.example/resources/faq/faq_not_showing_data.html", context.getString(R.string.help_center));
        });
        binding.bg1.setVisibility(View.GONE);
        binding.bg2.setVisibility(View.GONE);

    }

    /**
     * Location-level empty state: hides the overflow menu and the Wi-Fi, refresh and help actions,
     * and shows a location-wide message. tvPleaseRefresh has just been hidden, so the xxmedium
     * text size is the one applied.
     */
    private void handleEmptyResponseCaseIndoorOrBuilding(ItemMonitorPagerBuildingBinding binding, boolean isSingleDevice) {
        Timber.d("Handling empty response");
        binding.overflowIcon.setVisibility(View.INVISIBLE);
        binding.loader.setVisibility(View.GONE);
        setFailContainerVisibility(binding, View.VISIBLE);
        binding.tvFailMonitorName.setText(binding.tvMonitorName.getText().toString());
        binding.tvConfigureWifi.setText("Your devices in this location are not sending data. Please setup Wi-Fi on your device if you haven't done so far.");
        binding.btnConfigureWifi.setVisibility(View.GONE);
        binding.tvPleaseRefresh.setVisibility(View.GONE);
        binding.textTroubleShooting.setVisibility(View.GONE);

        if (binding.tvPleaseRefresh.getVisibility() == View.GONE) {
            binding.tvConfigureWifi.setTextSize(TypedValue.COMPLEX_UNIT_PX, binding.tvConfigureWifi.getContext().getResources().getDimension(R.dimen.text_size_xxmedium));
            binding.tvPleaseWaitForData.setTextSize(TypedValue.COMPLEX_UNIT_PX, binding.tvConfigureWifi.getContext().getResources().getDimension(R.dimen.text_size_xxmedium));
        } else {
            binding.tvConfigureWifi.setTextSize(TypedValue.COMPLEX_UNIT_PX, binding.tvConfigureWifi.getContext().getResources().getDimension(R.dimen.text_size_small));
            binding.tvPleaseWaitForData.setTextSize(TypedValue.COMPLEX_UNIT_PX, binding.tvConfigureWifi.getContext().getResources().getDimension(R.dimen.text_size_small));
        }

        // Single-device cards also hide both background layers.
        if (isSingleDevice) {
            binding.bg1.setVisibility(View.GONE);
            binding.bg2.setVisibility(View.GONE);
        }


    }

    /**
     * Returns the index of the first building whose uid list contains the device. It returns -1
     * for a null uid, a null or empty building list, or no match.
     */
    public int checkIfDeviceInBuilding(String deviceUid) {
        int pos = -1;
        if (deviceUid != null && indoorBuildingData != null && !indoorBuildingData.isEmpty()) {
            for (int i = 0; i < indoorBuildingData.size(); i++) {

                if (indoorBuildingData.get(i).getDeviceUids().contains(deviceUid)) {
                    pos = i;
                    break;
                }

            }
        }
        return pos;
    }


    /**
     * Callbacks to the screen that hosts the pager.
     */
    public interface AdapterInterface {

        /**
         * Called by notifyDataChange with getItemCount after a removal.
         */
        void onDataChange(int newDataCount);

        /**
         * Called by the retry icons after they show the loader.
         */
        void fetchMonitorRecentData();

        /**
         * Called by removeMonitor. The host does the deletion and then calls notifyDataChange.
         */
        void onBuildingDelete(String deviceUid, IndoorBuildingCard buildingData);
    }

    /**
     * Inner class holding the single binding type that onCreateViewHolder inflates.
     */
    public class VHolder extends RecyclerView.ViewHolder {
        ItemMonitorPagerBuildingBinding bind;

        public VHolder(ItemMonitorPagerBuildingBinding b) {
            super(b.getRoot());
            bind = b;
        }
    }

    /**
     * Until this is called, retries and deletes are ignored, because every call site checks for
     * null.
     */
    void setAdapterInterface(AdapterInterface adapterInterface) {
        this.adapterInterface = adapterInterface;
    }
}
