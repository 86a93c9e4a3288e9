/*
 * Backs a nearby-station card through data binding. Its observable fields hold the station id,
 * city, distance, name, image URL, source and two flags. The fields are filled either from a
 * NearbyStationData (update) or from a StationEntity's info (updateNearbyStation), and both paths
 * look up the saved flag in DeviceManager2. The static binding adapters serve layouts: they set a
 * guideline offset, load an image with Glide and build a bold-city header.
 */
package in.fendeza.ui.home;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import in.fendeza.R;
import in.fendeza.api.model.NearbyStationData;
import in.fendeza.api.model.projects.StationEntity;
import in.fendeza.app.DeviceManager2;

public class NearbyStationViewModel {

    public final ObservableField<String> deviceId = new ObservableField<>();
    public final ObservableField<String> cityName = new ObservableField<>();
    public final ObservableField<String> distance = new ObservableField<>();
    public final ObservableField<String> deviceName = new ObservableField<>();
    public final ObservableField<String> imageUrl = new ObservableField<>();
    public final ObservableField<String> source = new ObservableField<>();
    /**
     * Both flags start false. Within this class, show is only ever set back to false, when an
     * update receives null.
     */
    public final ObservableBoolean show = new ObservableBoolean(false);
    public final ObservableBoolean isSaved = new ObservableBoolean(false);

    /**
     * The float from the layout is truncated to a whole pixel offset, so 12.7 becomes 12. Writing
     * the params back makes the layout pick up the change.
     */
    @BindingAdapter("constraint_guide_set_begin")
    public static void setConstraintGuideBegin(Guideline guideline, float position) {
        final ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) guideline.getLayoutParams();
        params.guideBegin = (int) position;
        guideline.setLayoutParams(params);
    }

    @BindingAdapter({"set_image", "place_holder"})
    public static void setImageUrl(ImageView imageView, String url, Drawable placeHolder) {
        // A null or empty URL is replaced by a fixed default image, so the view always gets
        // something to load.
        if (url == null || url.isEmpty()) {
            url = "http://cdn.example/assets/images/app/hyderabad.png";
        }
        Context context = imageView.getContext();
        // Loads are skipped when the view has no context or its activity is finishing, so no
        // request starts for a screen that is closing.
        if (context == null) {
            return;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                return;
            }
        }
        // The placeholder doubles as the error image. DiskCacheStrategy.ALL caches both the
        // original download and the resized result.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(placeHolder)
                .error(placeHolder);

        // Using the application context ties the request to the app's lifetime rather than to the
        // activity that owns the view.
        Glide.with(context.getApplicationContext())
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * Attribute values are passed in the listed order: the first attribute arrives as
     * forecastCity, the second as stationCity, the third as approxCity and the fourth as showData.
     * requireAll means the adapter runs only when all four are set.
     */
    @BindingAdapter(value = {"nearby_station_header", "forecast_city", "station_city", "show"}, requireAll = true)
    public static void setNearbyHeader(TextView textView, String forecastCity, String stationCity, String approxCity, Boolean showData) {
        // A null approxCity falls back to stationCity when showData is true and to forecastCity
        // otherwise. If it is still null, the text view is left unchanged.
        if (approxCity == null) {
            approxCity  = showData ? stationCity : forecastCity;
        }
        if (approxCity == null) {
            return;
        }


        // With showData false the markup is the nearby header, a space and <b>City</b>. With
        // showData true it becomes the "seems like" text, a space, <b>City</b> and the closing
        // string. Html.fromHtml then renders the city in bold.
        StringBuilder sb = new StringBuilder();
        sb.append(showData ? textView.getContext().getString(R.string.seems_like_nearby) : textView.getContext().getString(R.string.nearby_air_card_header))
                .append( " ")
                .append("<b>").append(approxCity).append("</b>")
                .append(showData ? textView.getContext().getString(R.string.seems_like_nearby_end) : "");
        Spanned text = Html.fromHtml(sb.toString());
        textView.setText(text);
    }


    /**
     * A null input only hides the card. Otherwise every text field is overwritten and isSaved is
     * refreshed from DeviceManager2, while show is left as it was.
     */
    public void update(NearbyStationData nearbyStationData) {
        if (nearbyStationData == null) {
            show.set(false);
            return;
        }

        deviceId.set(nearbyStationData.getDeviceId());
        cityName.set(nearbyStationData.getCityName());
        distance.set(nearbyStationData.getDistance());
        deviceName.set(nearbyStationData.getDeviceName());
        imageUrl.set(nearbyStationData.getImageUrl());
        source.set(nearbyStationData.getSource());
        isSaved.set(DeviceManager2.getInstance().isStationSaved(nearbyStationData.getDeviceId()));
    }

    /**
     * Mirrors update but reads everything through getInfo(), which is called once per field and
     * must not return null.
     */
    public void updateNearbyStation(StationEntity nearbyStationData) {
        if (nearbyStationData == null) {
            show.set(false);
            return;
        }

        deviceId.set(nearbyStationData.getInfo().getDeviceUid());
        cityName.set(nearbyStationData.getInfo().getCity());
        distance.set(nearbyStationData.getInfo().getDistance());
        deviceName.set(nearbyStationData.getInfo().getDeviceName());
        imageUrl.set(nearbyStationData.getInfo().getImage_url());
        source.set(nearbyStationData.getInfo().getSource());
        isSaved.set(DeviceManager2.getInstance().isStationSaved(nearbyStationData.getInfo().getDeviceUid()));
    }

    /**
     * Clears the saved flag only when the id matches the station currently shown. The match is
     * case-sensitive, and the argument must not be null because equals is called on it.
     */
    public void updateSaveStatus(String deviceId) {
        if (deviceId.equals(this.deviceId.get())) {
            isSaved.set(false);
        }
    }
}
