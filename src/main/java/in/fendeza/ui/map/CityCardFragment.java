/*
 * Shows a map card that sums up all the stations of one city: the city name, readings merged and
 * averaged across the stations, an AQI status image, weather readings and pollutant chips. The
 * station list comes from the EXTRA_CITY_DATA argument, from saved state, or from setData. setData
 * keeps the first station's info and recent data and then calls update(), which redraws the card
 * but does nothing until the view exists. Tapping the card sets a preference flag and asks
 * DashboardActivity to hide the card and zoom to that city's stations. In the widget flow a tap
 * does nothing. Tapping a pollutant chip is passed on as a card tap.
 */
package in.fendeza.ui.map;

import android.os.Build;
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
import in.fendeza.api.model.projects.InfoEntity;
import in.fendeza.api.model.projects.ReadingEntity;
import in.fendeza.api.model.projects.RecentDataEntity;
import in.fendeza.api.model.projects.StationEntity;
import in.fendeza.app.PreferencesManager;
import in.fendeza.common.ACallable;
import in.fendeza.ui.dashboard.DashboardActivity;
import in.fendeza.ui.home.ReadingAdapter;
import in.fendeza.ui.home.WeatherReadingsAdapter;
import in.fendeza.utils.AqiAveraging;
import in.fendeza.utils.DrawableUtilsKt;
import in.fendeza.utils.UiUtilsKt;
import in.fendeza.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class CityCardFragment extends Fragment {
    /**
     * Argument and saved-state key for the flow type; the value "widget_station_flow_type" turns
     * off card taps.
     */
    static final String FLOW_TYPE = "flow_type";
    public static final String EXTRA_DEVICE_ID = "extra_device_id";
    public static final String EXTRA_CITY_DATA = "extra_city_data";
    /**
     * First station's info, set by setData; update() takes the card title from its city.
     */
    private InfoEntity info;
    private RecentDataEntity recentData;
    private ReadingAdapter homeReadingsAdapter;
    private String flowType;
    private ACallable stationAddedCallable;
    /**
     * Stations of the city; index 0 supplies the title, the click target and the fallback recent
     * data.
     */
    private ArrayList<StationEntity> devices;


    /**
     * Only the flow type goes into the arguments. The callable is kept in a plain field, so a
     * fragment the system re-creates from its arguments has it null. The station list must be
     * passed later through setData.
     */
    public static CityCardFragment newInstance(String flowType, ACallable stationAddedCallable) {
        CityCardFragment cityCardFragment = new CityCardFragment();
        cityCardFragment.setStationAddedCallable(stationAddedCallable);
        Bundle args = new Bundle();
        args.putString(FLOW_TYPE, flowType);
        cityCardFragment.setArguments(args);
        return cityCardFragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // flowType is replaced only when the argument holds a non-null string, so an earlier value
        // is kept otherwise.
        if (getArguments() != null) {
            if (getArguments().getString(FLOW_TYPE) != null) {
                flowType = getArguments().getString(FLOW_TYPE, null);
            }
            devices = getArguments().getParcelableArrayList(
                    EXTRA_CITY_DATA);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_station_card_new, container, false);
        v.setOnClickListener((View view) -> {
            // Widget flow: the tap is ignored before any flag is written.
            if (flowType != null && flowType.equals("widget_station_flow_type")) {
                return;
            }
            // The flag is stored before the activity check, so it is set even when the host is not
            // DashboardActivity.
            PreferencesManager.putBoolean("click_on_card_closed",true);
            if(requireActivity() instanceof DashboardActivity){
                // Zooms to the first station's city; this is skipped when there is no list or that
                // station has no info.
                if(devices!=null && devices.get(0).getInfo()!=null){
                    ((DashboardActivity) requireActivity()).hideCardAndZoomCityStations(devices.get(0).getInfo().getCity());
                }

            }
        });
        TextView addStation = v.findViewById(R.id.bt_action);
        // INVISIBLE rather than GONE, so the hidden add button still takes its place in the shared
        // card layout.
        addStation.setVisibility(View.INVISIBLE);

        // Saved state restored here under "device" is read again in onViewCreated, which also
        // restores flowType.
        if (savedInstanceState != null) {
            devices = savedInstanceState.getParcelableArrayList("device");
        }

        return v;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState != null) {
            devices = savedInstanceState.getParcelableArrayList("device");
            flowType = savedInstanceState.getString(FLOW_TYPE);
        }
        ((ImageView) view.findViewById(R.id.iv_location_icon)).setImageResource(R.drawable.ic_city_in_card);
        // The view exists at this point, so setData's call to update() draws the card rather than
        // returning early.
        if (devices != null) {
            setData(devices);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the "device" key, which both restore points read back.
        outState.putSerializable("device", devices);
        outState.putString(FLOW_TYPE, flowType);
    }

    public void setStationAddedCallable(ACallable stationAddedCallable) {
        this.stationAddedCallable = stationAddedCallable;
    }

    /**
     * Precondition: a non-empty list. The title and the fallback status come from the first
     * station, while the readings are merged from every station.
     */
    public void setData(ArrayList<StationEntity> devices) {
        this.devices = devices;
        this.info = devices.get(0).getInfo();
        this.recentData = devices.get(0).getRecentData();

        update();
    }

    /**
     * Does nothing while getView() is null, so any data set before the view exists is drawn only
     * when onViewCreated calls setData.
     */
    public void update() {
        final View content = getView();
        if (content == null || getView() == null) {
            return;
        }

        ((TextView) getView().findViewById(R.id.tv_monitor_name)).setText(info.getCity());
        ((TextView) content.findViewById(R.id.tv_city)).setText("");
        TextView source = content.findViewById(R.id.tv_source);
        TextView status = content.findViewById(R.id.tv_status);
        TextView lastUpdated = content.findViewById(R.id.tv_last_updated);
        RecyclerView rvParam = content.findViewById(R.id.rv_params);
        RecyclerView weatherRv= content.findViewById(R.id.weather_readings_container);

        // Falls back to the first station's recent data when the field is still unset.
        if (recentData == null) {
            recentData = devices.get(0).getRecentData();
        }
        // Merge the readings of all stations in the city and average them
            List<List<ReadingEntity>> readingLists = null;
        // Stream collectors need API 24 (N); the loop builds the same list of per-station reading
        // lists on older devices. Each station must have recent data here.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            readingLists = devices.stream().map(x->x.getRecentData().getReadings()).collect(Collectors.toList());

        } else {
            readingLists = new ArrayList<>();
            for (StationEntity device : devices) readingLists.add(device.getRecentData().getReadings());
        }
        // Flattens the lists. For example, two stations with 3 readings each give 6 entries to
        // averagingReadingData.
        ArrayList<ReadingEntity> allReadings = new ArrayList<>();
        for(int i=0;i<readingLists.size();i++){
            allReadings.addAll(readingLists.get(i));
        }
        // Starts from the first station's severity; it is replaced only when averaging runs below.
        Integer severity =recentData.getAqi_severity();

        List<ReadingEntity> averagedData = UiUtilsKt.averagingReadingData(allReadings);
        // The AQI is recomputed only when the averaged list has more than one entry. Then the
        // "aqi" entry's colour and value, and the severity used for the images, come from
        // AqiAveraging.
        if (averagedData.size()>1){
            AqiAveraging aqiAveraging =  new AqiAveraging(averagedData);
            for(ReadingEntity reading:averagedData){
                if(reading.getType().equals("aqi")){
                    severity =aqiAveraging.getGetAqiSeverity();
                    reading.setColor(aqiAveraging.getGetAqiColor());
                    reading.setValue(aqiAveraging.getGetAqiValue());
                }
            }
        }

        if (recentData == null)
            return;

        if (recentData.getAqi_text() != null) {
            status.setText(recentData.getAqi_text());
            status.setVisibility(View.VISIBLE);
        }

        // The condition checks the first station's severity, but the drawables use the possibly
        // averaged severity.
        if (recentData.getAqi_severity() != null && getContext() != null) {
            ((ImageView) content.findViewById(R.id.iv_status_girl)).setImageDrawable(ContextCompat.getDrawable(getContext(), DrawableUtilsKt.getStatusGirlDrawable(severity)));
            ((ImageView) content.findViewById(R.id.iv_map_status_bg)).setImageDrawable(VectorDrawableCompat.create(getResources(),
                    DrawableUtilsKt.getMapStatusBgDrawable(Utils.getPreferredAqiType(), severity), null));
        }

        // No single timestamp or source applies to a city. The time stays INVISIBLE and keeps its
        // space, while the source is GONE and collapses.
        lastUpdated.setVisibility(View.INVISIBLE);
        source.setVisibility(View.GONE);
        // The guard checks the first station's readings, but the weather list is built from the
        // averaged data of all stations.
        if (recentData.getReadings() != null) {
            final ArrayList<ReadingEntity> readingsWeather = UiUtilsKt.getWeatherParams(averagedData);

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


        // Pollutant chips are laid out in centred rows that wrap.
        final FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext(), FlexDirection.ROW, FlexWrap.WRAP);
        flexboxLayoutManager.setJustifyContent(JustifyContent.CENTER);
        rvParam.setLayoutManager(flexboxLayoutManager);
        rvParam.setHasFixedSize(true);
        rvParam.setNestedScrollingEnabled(false);

        // The adapter is made once and reused by later update() calls. Its callback turns a chip
        // tap into a card click, so both follow the same path.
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
            final List<ReadingEntity> nonWeatherReadings = UiUtilsKt.getParamWithoutWeather(averagedData);
            // INVISIBLE keeps the list's space when there are no pollutant readings.
            if (nonWeatherReadings.isEmpty()) {
                rvParam.setVisibility(View.INVISIBLE);
            } else {
                rvParam.setVisibility(View.VISIBLE);
                // The third flag is true here, unlike the single-station card.
                UiUtilsKt.bindToReadingsAdapterWithLimits(homeReadingsAdapter, nonWeatherReadings, true,false);
            }
        }

    }

}
