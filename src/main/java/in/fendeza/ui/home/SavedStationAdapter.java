/*
 * Adapter for a RecyclerView of saved stations, keyed by device id and kept in a LinkedHashSet
 * whose iteration order gives the row positions. swapData replaces the whole set and uses DiffUtil
 * to animate the difference, while addStation and removeStation change single entries and notify
 * the matching position. After each change, the optional DataInterface is told the new size, and
 * after a removal it is also told which id went. setStationData fills a StationViewHolder from a
 * Station: it shows the AQI, PM values with colored or dotted rings, the source, an image and the
 * age of the reading.
 */
package in.fendeza.ui.home;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import in.fendeza.R;
import in.fendeza.api.model.RecentData;
import in.fendeza.api.model.Station;
import in.fendeza.utils.ParseUtils;
import in.fendeza.utils.TimeUtils;
import in.fendeza.utils.UiUtilsKt;
import in.fendeza.utils.Utils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import timber.log.Timber;

public class SavedStationAdapter extends RecyclerView.Adapter<SavedStationAdapter.StationViewHolder> {

    private Context context;
    /**
     * Insertion order defines the row positions and duplicates are rejected. The constructor
     * stores the caller's set itself, so outside changes to it alter the rows without any notify
     * call.
     */
    private LinkedHashSet<String> stations;
    /**
     * A single options object is shared by all image loads, with the same drawable used as
     * placeholder and on error.
     */
    private final RequestOptions requestOptions = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .error(R.drawable.delhi)
            .placeholder(R.drawable.delhi);

    /**
     * onSavedStationSizeChanged fires after swapData, addStation and a successful removeStation;
     * onStationRemoved fires only after a removal that actually happened.
     */
    public interface DataInterface {
        void onSavedStationSizeChanged(int size);
        void onStationRemoved(String deviceId);
    }

    private DataInterface dataInterface;

    /**
     * Takes the set by reference; see the stations field.
     */
    SavedStationAdapter(@NonNull LinkedHashSet<String> stations, Context context) {
        this.context = context;
        this.stations = stations;
    }

    /**
     * Both sets are copied into lists because DiffUtil works by index. The diff is computed before
     * stations is replaced and dispatched after, so the RecyclerView sees the new count when it
     * applies the updates. Example: old [a, b, c] and new [a, c, d] dispatch the removal of b and
     * the insertion of d.
     */
    void swapData(@NonNull LinkedHashSet<String> data) {
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new StationDiffCallback(new ArrayList<>(this.stations), new ArrayList<>(data)));
        this.stations = data;
        result.dispatchUpdatesTo(this);
        if (dataInterface != null) {
            dataInterface.onSavedStationSizeChanged(data.size());
        }
    }

    @NonNull
    @Override
    public StationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.
                from(parent.getContext()).inflate(R.layout.station_card_content, parent, false);
        return new StationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final @NonNull StationViewHolder stationViewHolder, final int position) {
    }

    @Override
    public int getItemCount() {
        // A null set is reported as zero rows.
        return stations != null ? stations.size() : 0;
    }

    private class StationDiffCallback extends DiffUtil.Callback {
        List<String> oldStations;
        List<String> newStations;

        StationDiffCallback(List<String> oldStations, List<String> newStations) {
            this.oldStations = oldStations;
            this.newStations = newStations;
        }

        @Override
        public int getOldListSize() {
            return oldStations == null ? 0 : oldStations.size();
        }

        @Override
        public int getNewListSize() {
            return newStations == null ? 0 : newStations.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // Ids are compared case-sensitively. areContentsTheSame reuses this check, so a row
            // whose id survives a swap is never reported as changed and is not rebound by
            // swapData.
            return oldStations.get(oldItemPosition).equals(newStations.get(newItemPosition));
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return areItemsTheSame(oldItemPosition, newItemPosition);
        }
    }

    /**
     * Linear scan in iteration order that ignores case, unlike contains. It returns the row index,
     * or -1 when no id matches.
     */
    private int getPosition(@NonNull String id) {
        int position = 0;
        for (String s : this.stations) {
            if (s.equalsIgnoreCase(id)) {
                return position;
            }
            position++;
        }

        return  -1;
    }

    /**
     * Walks the set up to the requested index, because a LinkedHashSet has no indexed access. It
     * returns null for a negative or too-large position.
     */
    @Nullable
    private String getDeviceIdByPosition(int position) {
        int count = 0;
        for (String s : this.stations) {
            if (count == position) {
                return s;
            }
            count++;
        }

        return null;
    }

    /**
     * The position must be the row index the id had before removal. If the id is absent, remove
     * returns false and nothing is notified.
     */
    private void removeStation(@NonNull String deviceId, int position) {
        if (!this.stations.remove(deviceId)) return;
        notifyItemRemoved(position);
        if (dataInterface != null) {
            dataInterface.onSavedStationSizeChanged(stations.size());
            dataInterface.onStationRemoved(deviceId);
        }
    }


    /**
     * A new id is appended at the end of the set, so its row index is size minus one.
     */
    void addStation(String deviceId) {
        this.stations.add(deviceId);
        notifyItemInserted(this.stations.size() - 1);
        if (dataInterface != null) {
            dataInterface.onSavedStationSizeChanged(stations.size());
        }

    }


    /**
     * Returns the live set rather than a copy, so the caller's changes affect the adapter
     * directly.
     */
    public LinkedHashSet<String> getData() {
        return this.stations;
    }


    /**
     * The preferred AQI type decides both which raw field is parsed and the parse flag ("IND" uses
     * recentData, anything else uses recentDataNew). If parsing yields no AQI, the holder is left
     * exactly as it was.
     */
    private void setStationData(@Nullable final StationViewHolder stationViewHolder, @Nullable Station station) {
        if (stationViewHolder == null || station == null) return;
        boolean isIndian = Utils.getPreferredAqiType().equals("IND");

        RecentData data = ParseUtils.INSTANCE.parseRecentData(isIndian ? station.getRecentData() : station.getRecentDataNew(), isIndian);
        if (data == null || data.getAqi() == null) {
            return;
        }
        String imageUrl = station.getUrl();
        // Same fallback as the nearby card: an empty or missing URL loads the fixed default image.
        if (imageUrl == null || imageUrl.isEmpty()) {
            imageUrl = "http://cdn.example/assets/images/app/hyderabad.png";
        }
        Glide.with(context).load(imageUrl)
                .apply(requestOptions)
                .into(stationViewHolder.cityImage);
        String deviceName  = station.getDeviceName();
        stationViewHolder.tvMonitorName.setText(deviceName);

        String source = station.getSource();
        if (source != null && (!source.isEmpty())) {
            String sourceString =  context.getResources().getString(R.string.source, source);
            stationViewHolder.tvSource.setText(sourceString);
            stationViewHolder.tvSource.setVisibility(View.VISIBLE);
        }else {
            stationViewHolder.tvSource.setVisibility(View.GONE);
        }
        String city = station.getCityName();
        stationViewHolder.tvMonitorCity.setText(city);

        stationViewHolder.loaderView.setVisibility(View.GONE);
        stationViewHolder.failView.setVisibility(View.GONE);

        stationViewHolder.tvAQI.setText(String.valueOf(data.getAqi()));
        // PM values are turned into text and parsed back as ints. Zero or negative values show the
        // not_applicable string, so a PM10 of 0 appears as that string.
        String pm25 = String.valueOf(data.getPm25());
        String pm10 = String.valueOf(data.getPm10());

        int pm10Value = Integer.parseInt(pm10);
        if (pm10Value <= 0) {
            Timber.d("Pm10 < 0 :" + pm10 + "device: " + deviceName);
            pm10 = context.getString(R.string.not_applicable);
        }

        int pm25Value = Integer.parseInt(pm25);
        if (pm25Value <= 0) {
            pm25 = context.getString(R.string.not_applicable);
        }

        stationViewHolder.tvPM10.setText(pm10);
        stationViewHolder.tvPM25.setText(pm25);
        stationViewHolder.tvStatus.setVisibility(View.VISIBLE);
        stationViewHolder.tvStatus.setText(data.getAqiText());
        stationViewHolder.tvMonitorName.setText(deviceName);

        // The AQI color string, for example "#00FF00", colors the AQI text and the status pill,
        // and a 30% alpha copy of it tints the overlay.
        int aqiColor = Color.parseColor(data.getAqiColor());
        stationViewHolder.tvAQI.setTextColor(aqiColor);
        stationViewHolder.tvlastUpdatedOlder.setVisibility(View.GONE);

        //Apply hours difference logic
        final String dateTimeString = data.getCreatedDt();
        final String parsePattern;

        // Timestamps containing 'T' are parsed as yyyy-MM-dd'T'HH:mm:ss'Z'; all others are parsed
        // as yyyy-MM-dd HH:mm:ss.
        if(dateTimeString.contains("T")){
            parsePattern = "yyyy-MM-dd'T'HH:mm:ss'Z'";
        }else {
            parsePattern = "yyyy-MM-dd HH:mm:ss";
        }

        String timeString = TimeUtils.getLastUpdatedString(dateTimeString, parsePattern, context);
        stationViewHolder.tvLastUpdated.setText(timeString);

        DateTime createdDate = TimeUtils.getDateTime(dateTimeString, parsePattern);
        // A reading three or more hours older than the current UTC time turns the label red, so 2
        // hours stays normal and 3 turns red. An unparseable date keeps the normal color.
        if (createdDate != null && TimeUtils.getHoursDifference(createdDate, new DateTime(DateTimeZone.UTC)) >= 3) {
            stationViewHolder.tvLastUpdated.setTextColor(ContextCompat.getColor(context, R.color.color_red));
        } else {
            stationViewHolder.tvLastUpdated.setTextColor(ContextCompat.getColor(context, R.color.black_blue_semi_transparent));
        }

        ((GradientDrawable)stationViewHolder.tvStatus.getBackground()).setColor(aqiColor);
        // The status pill's background must be a GradientDrawable for the cast above it to
        // succeed.
        int adjustedLightColor = UiUtilsKt.adjustAlpha(aqiColor, 0.3f);
        stationViewHolder.overlay.setBackgroundColor(adjustedLightColor);
        // A missing PM2.5 value gets a dotted grey circle. A present one gets a 20×20 px
        // translucent white oval with a 5 px ring in the PM2.5 color from the data.
        if (pm25Value <= 0) {
            // PM2.5 not available
            Timber.d("PM10 less that zero setting the background resource");
            stationViewHolder.tvPM25.setBackgroundResource(R.drawable.circle_dotted);
            stationViewHolder.tvPM25.setTextColor(ContextCompat.getColor(context, R.color.color_grey));
        } else {
            // Available
            stationViewHolder.tvPM25.setTextColor(ContextCompat.getColor(context, R.color.color_black));
            stationViewHolder.tvPM25.setBackground(null);
            int[] colors = {ContextCompat.getColor(context,R.color.color_white_trans), ContextCompat.getColor(context,R.color.color_white_trans)};
            GradientDrawable gd = new GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM, colors);
            gd.setShape(GradientDrawable.OVAL);
            gd.setSize(20, 20);
            gd.setStroke(5, Color.parseColor(data.getPm25Color()));
            stationViewHolder.tvPM25.setBackground(gd);

        }


        // Same treatment as PM2.5, but using the PM10 value and its color.
        if (pm10Value <= 0) {
            //not available
            stationViewHolder.tvPM10.setBackgroundResource(R.drawable.circle_dotted);

            stationViewHolder.tvPM10.setTextColor(ContextCompat.getColor(context, R.color.color_grey));

        } else {
            // Available
            stationViewHolder.tvPM10.setBackground(null);
            stationViewHolder.tvPM10.setTextColor(ContextCompat.getColor(context, R.color.color_black));
            int[] colors = {ContextCompat.getColor(context,R.color.color_white_trans), ContextCompat.getColor(context,R.color.color_white_trans)};
            GradientDrawable gd = new GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM, colors);
            gd.setShape(GradientDrawable.OVAL);
            gd.setSize(20, 20);
            gd.setStroke(5, Color.parseColor(data.getPm10Color()));
            stationViewHolder.tvPM10.setBackground(gd);

        }
    }


    /**
     * The listener is optional; every callback site checks it for null first.
     */
    void setDataInterface(DataInterface dataInterface) {
        this.dataInterface = dataInterface;
    }

    /**
     * Holds the card's subviews, looked up once when the layout is inflated so binding does not
     * search the view tree again.
     */
    public static class StationViewHolder extends RecyclerView.ViewHolder {

        public View rootView;
        TextView tvMonitorName, tvMonitorCity, tvStatus, tvAQI, tvPM10, tvPM25, tvLastUpdated, tvlastUpdatedOlder;
        TextView tvSource;

        View menuButton;
        CardView cardView;
        View loaderView;
        View failView;
        TextView retryView;
        ImageView batteryStatus;
        View overlay;
        ImageView cityImage;


        StationViewHolder(@NonNull View v) {
            super(v);
            rootView = v;
            tvMonitorName = v.findViewById(R.id.tv_monitor_name);
            tvMonitorCity = v.findViewById(R.id.tv_city);
            tvStatus = v.findViewById(R.id.tv_status);

            tvAQI = v.findViewById(R.id.tv_aqi_value);
            tvPM10 = v.findViewById(R.id.tv_pm10);
            tvPM25 = v.findViewById(R.id.tv_pm25);
            tvLastUpdated = v.findViewById(R.id.tv_last_updated);
            tvlastUpdatedOlder = v.findViewById(R.id.tv_last_updated_older);
            tvSource = v.findViewById(R.id.tv_source);

            menuButton = v.findViewById(R.id.overflow_icon);

            cardView = v.findViewById(R.id.card_view);
            loaderView = v.findViewById(R.id.content_loader);
            failView = v.findViewById(R.id.fail_container);
            retryView = v.findViewById(R.id.tv_retry_icon);
            batteryStatus = v.findViewById(R.id.battery_status);
            overlay = v.findViewById(R.id.overlay);
            cityImage = v.findViewById(R.id.city_image);
        }
    }

    /**
     * The check is case-sensitive, unlike getPosition, and returns false when no set is held.
     */
    boolean containsStation(String deviceId) {
        return this.stations != null && this.stations.contains(deviceId);
    }
}
