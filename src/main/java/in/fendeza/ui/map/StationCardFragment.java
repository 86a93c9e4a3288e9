/*
 * Shows a map card for one monitoring station: name, city, AQI status image, last-updated time
 * coloured by staleness, source, weather readings and pollutant chips. The station comes from the
 * "DEVICE" argument, from saved state, or from setDevice. update() redraws the card and does
 * nothing until the view exists. Tapping the card opens DeviceDetailActivity. In the widget flow
 * the action button returns the station id to the calling activity. Otherwise it adds the station
 * through DeviceManager2 and reports the result in a dialog, or, in the add-station flow, finishes
 * with a result.
 */
package in.fendeza.ui.map;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import in.fendeza.R;
import in.fendeza.api.model.projects.ReadingEntity;
import in.fendeza.api.model.projects.RecentDataEntity;
import in.fendeza.api.model.projects.StationEntity;
import in.fendeza.app.DeviceManager2;
import in.fendeza.app.PreferencesManager;
import in.fendeza.common.ACallable;
import in.fendeza.ui.dashboard.DashboardActivity;
import in.fendeza.ui.devicedetail.DeviceDetailActivity;
import in.fendeza.ui.home.ReadingAdapter;
import in.fendeza.ui.home.WeatherReadingsAdapter;
import in.fendeza.utils.DialogHelper;
import in.fendeza.utils.DrawableUtilsKt;
import in.fendeza.utils.TimeUtils;
import in.fendeza.utils.UiUtilsKt;
import in.fendeza.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

import timber.log.Timber;

public class StationCardFragment extends Fragment {
    static final String FLOW_TYPE = "flow_type";
    public static final String EXTRA_DEVICE_ID = "extra_device_id";
    /**
     * Station shown; the action button and the card tap both read its info and need it to be
     * non-null.
     */
    private StationEntity device;
    private RecentDataEntity recentData;
    private ReadingAdapter homeReadingsAdapter;
    private String flowType;
    private ACallable stationAddedCallable;


    /**
     * Only the flow type is put in the arguments, so the station comes through setDevice unless
     * "DEVICE" is added to the arguments. The callable is a plain field, so the system does not
     * restore it.
     */
    public static StationCardFragment newInstance(String flowType, ACallable stationAddedCallable) {
        StationCardFragment stationCardFragment = new StationCardFragment();
        stationCardFragment.setStationAddedCallable(stationAddedCallable);
        Bundle args = new Bundle();
        args.putString(FLOW_TYPE, flowType);
        stationCardFragment.setArguments(args);
        return stationCardFragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            if (getArguments().getString(FLOW_TYPE) != null) {
                // flowType is replaced only when the argument holds a non-null string.
                flowType = getArguments().getString(FLOW_TYPE, null);
            }
            device = getArguments().getParcelable("DEVICE");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_station_card_new, container, false);
        // In the widget flow a card tap does nothing. Otherwise the detail screen is started
        // through the activity, so the RC_OPENED_FROM_MAP result reaches the activity, not this
        // fragment.
        v.setOnClickListener((View view) -> {
            if (flowType != null && flowType.equals("widget_station_flow_type")) {
                return;
            }
            // The flag is stored before the detail screen is started.
            PreferencesManager.putBoolean("click_on_card_closed",true);
            Intent intent = new Intent(getContext(), DeviceDetailActivity.class);
            // Passes the station and the "STATION_POS" type as extras to the detail screen.
            intent.putExtra("DEVICE", device);
            intent.putExtra("TYPE", "STATION_POS");
            requireActivity().startActivityForResult(intent, DashboardActivity.RC_OPENED_FROM_MAP);
        });
        TextView addStation = v.findViewById(R.id.bt_action);
        // The action button takes either the widget path or the add-station path; see
        // onCardActionClicked.
        addStation.setOnClickListener((View btn) -> {

            onCardActionClicked();
        });

        // In the widget flow the button is relabelled to pick the station instead of adding it.
        if (flowType != null && flowType.equals("widget_station_flow_type")) {
            addStation.setText(getString(R.string.pick_this_station));
        }

        // Saved state is read here under "device" and again in onViewCreated, which also restores
        // flowType.
        if (savedInstanceState != null) {
            device = savedInstanceState.getParcelable("device");
        }

        return v;
    }

    /**
     * Requires a station with info. The widget branch finishes the host with RESULT_OK and the
     * station id under EXTRA_DEVICE_ID, and the add path does not run.
     */
    private void onCardActionClicked() {
        if (flowType != null && flowType.equals("widget_station_flow_type")) {
            String deviceId = device.getInfo().getDeviceUid();
            Intent intent = new Intent();
            intent.putExtra(EXTRA_DEVICE_ID, deviceId);
            requireActivity().setResult(Activity.RESULT_OK, intent);
            requireActivity().finish();
            return;
        }

        Timber.d("Add station clicked - %s", device.getInfo().getDeviceUid());
        // The optional callable is notified with null before the station is stored.
        if(stationAddedCallable!=null){
            stationAddedCallable.call(null);
        }
        // The flag and the selected-station id are set before addStation, so they change even when
        // the station was already present.
        PreferencesManager.putBoolean(PreferencesManager.ADD_STATION_CLICKED, true);
        DeviceManager2.getInstance().setSelectedStationId(device.getInfo().getDeviceUid());
        // False leads to the "already added" dialog; true leads to the added messages.
        boolean added = DeviceManager2.getInstance().addStation(device.getInfo().getDeviceUid());
        // Runs in both outcomes, so the stored entity is refreshed even for a station that was
        // already added.
        DeviceManager2.getInstance().updateStationEntity(device);
        if (!added) {
            String title = getString(R.string.station_already_added_title);
            String msg = getString(R.string.station_already_added, device.getInfo().getDeviceName(), device.getInfo().getCity());
            String button = getContext().getString(R.string.ok);
            DialogHelper.showMessageDialog(requireActivity(), title, msg, button, R.drawable.ic_home_black_24dp);
        } else {
            // Marked dirty only when a new station was added.
            DeviceManager2.getInstance().setDirty("station_change_event");
            // The add-station flow hands the message, the title and the device id back to the
            // calling activity and closes. Other flows stay open and show a dialog.
            if (flowType != null && flowType.equals("add_station_flow_type")) {
                String msg = getString(R.string.station_added_in_home, device.getInfo().getDeviceName(), device.getInfo().getCity());
                String title = getString(R.string.station_added_title);
                Intent intent = new Intent();
                intent.putExtra("StationAddedText", msg);
                intent.putExtra("StationAddedTitle", title);
                intent.putExtra("DEVICE_ID", device.getInfo().getDeviceUid());
                requireActivity().setResult(Activity.RESULT_OK, intent);
                requireActivity().finish();
            } else {
                String msg = getString(R.string.station_added, device.getInfo().getDeviceName(), device.getInfo().getCity());
                String title = getString(R.string.station_added_title);
                String button = getString(R.string.ok);
                DialogHelper.showMessageDialog(requireActivity(), title, msg, button, R.drawable.ic_home_black_24dp);
            }
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState != null) {
            device = savedInstanceState.getParcelable("device");
            flowType = savedInstanceState.getString(FLOW_TYPE);
        }
        // The view exists here, so setDevice's call to update() draws the card.
        if (device != null) {
            setDevice(device);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written under "device", the key both restore points read.
        outState.putParcelable("device", device);
        outState.putString(FLOW_TYPE, flowType);
    }

    public void setStationAddedCallable(ACallable stationAddedCallable) {
        this.stationAddedCallable = stationAddedCallable;
    }

    /**
     * Precondition: a non-null station. Its recent data is cached before update() reads it.
     */
    public void setDevice(StationEntity device) {
        this.device = device;
        this.recentData = device.getRecentData();
        update();
    }

    /**
     * Returns early while there is no view; data set before that is drawn from onViewCreated.
     */
    public void update() {
        final View content = getView();
        if (content == null || getView() == null) {
            return;
        }

        ((TextView) getView().findViewById(R.id.tv_monitor_name)).setText(device.getInfo().getDeviceName());
        ((TextView) content.findViewById(R.id.tv_city)).setText(device.getInfo().getCity());
        TextView source = content.findViewById(R.id.tv_source);
        TextView status = content.findViewById(R.id.tv_status);
        TextView lastUpdated = content.findViewById(R.id.tv_last_updated);
        TextView temp = content.findViewById(R.id.tv_temp);
        TextView humidity = content.findViewById(R.id.tv_humidity);
        RecyclerView rvParam = content.findViewById(R.id.rv_params);
        RecyclerView weatherRv= content.findViewById(R.id.weather_readings_container);

        // Without recent data, the card shows only the name and city set above.
        if (recentData == null)
            return;

        if (recentData.getAqi_text() != null) {
            status.setText(recentData.getAqi_text());
            status.setVisibility(View.VISIBLE);
        }

        if (recentData.getAqi_severity() != null && getContext() != null) {
            ((ImageView) content.findViewById(R.id.iv_status_girl)).setImageDrawable(ContextCompat.getDrawable(getContext(), DrawableUtilsKt.getStatusGirlDrawable(recentData.getAqi_severity())));
            ((ImageView) content.findViewById(R.id.iv_map_status_bg)).setImageDrawable(VectorDrawableCompat.create(getResources(),
                    DrawableUtilsKt.getMapStatusBgDrawable(Utils.getPreferredAqiType(), recentData.getAqi_severity()), null));
        }

        if (recentData.getCreated_dt() != null) {

            // A timestamp containing 'T' is parsed with the ISO pattern ending in a literal Z. Any
            // other timestamp is parsed with the space-separated pattern.
            final String timeStampFormat = recentData.getCreated_dt().contains("T")
                    ? "yyyy-MM-dd'T'HH:mm:ss'Z'"
                    : "yyyy-MM-dd HH:mm:ss";
            lastUpdated.setText(TimeUtils.getLastUpdatedString(recentData.getCreated_dt(), timeStampFormat, getContext()));

            DateTime dt = TimeUtils.getDateTime(recentData.getCreated_dt(), timeStampFormat);
            boolean isTwoHrOld = false;
            // A timestamp that cannot be parsed gives a null dt and counts as not old, so the text
            // keeps the normal colour.
            isTwoHrOld = (dt!=null && TimeUtils.isRecentDataOldGmt(dt));
            // Red when TimeUtils reports the data as old, otherwise semi-transparent black-blue.
            int color=isTwoHrOld?R.color.color_red:R.color.black_blue_semi_transparent;
            lastUpdated.setTextColor(ContextCompat.getColor(getContext(),color));

        }

        String sourceStr = device.getInfo().getSource();
        // The source line collapses when the station gives no source or an empty one.
        if (sourceStr == null || sourceStr.isEmpty()) {
            source.setVisibility(View.GONE);
        } else {
            source.setText(getResources().getString(R.string.source, sourceStr));
            source.setVisibility(View.VISIBLE);
        }
        if (recentData.getReadings() != null) {
            // Weather readings come from this station's own readings; nothing is averaged.
            final ArrayList<ReadingEntity> readingsWeather = UiUtilsKt.getWeatherParams(recentData.getReadings());

            if (readingsWeather.size() > 0) {
                // Exactly two weather readings go in a two-column grid. Any other count uses
                // centred, wrapping flex rows.
                if(readingsWeather.size()==2){
                    weatherRv.setLayoutManager(new GridLayoutManager(requireActivity(),2));
                }
                else {
                    final FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(requireActivity(), FlexDirection.ROW, FlexWrap.WRAP);
                    flexboxLayoutManager.setJustifyContent(JustifyContent.CENTER);
                    weatherRv.setLayoutManager(flexboxLayoutManager);
                }

                weatherRv.setAdapter(new WeatherReadingsAdapter(readingsWeather, true, false,false));
            }
        }


        final FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext(), FlexDirection.ROW, FlexWrap.WRAP);
        flexboxLayoutManager.setJustifyContent(JustifyContent.CENTER);
        rvParam.setLayoutManager(flexboxLayoutManager);
        rvParam.setHasFixedSize(true);
        rvParam.setNestedScrollingEnabled(false);

        // The adapter is made once and reused by later update() calls. A chip tap performs the
        // card click and so opens the detail screen.
        if (homeReadingsAdapter == null) {
            homeReadingsAdapter = new ReadingAdapter();
            homeReadingsAdapter.setAdapterInterface(newActiveType -> {
                       if (getView() != null) {
                           getView().performClick();
                       }

                    }
            );
            homeReadingsAdapter.setHasStableIds(true);
        }


        rvParam.setAdapter(homeReadingsAdapter);

        if (recentData.getReadings() != null) {
            final List<ReadingEntity> nonWeatherReadings = UiUtilsKt.getParamWithoutWeather(recentData.getReadings());
            // INVISIBLE keeps the list's space when there are no pollutant readings.
            if (nonWeatherReadings.isEmpty()) {
                rvParam.setVisibility(View.INVISIBLE);
            } else {
                rvParam.setVisibility(View.VISIBLE);
                // The third flag is false here, unlike the city card.
                UiUtilsKt.bindToReadingsAdapterWithLimits(homeReadingsAdapter, nonWeatherReadings, false,false);
            }
        }

    }
}
