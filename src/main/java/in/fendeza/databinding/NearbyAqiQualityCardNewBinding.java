/*
 * Declares the view handles and four bindable view-model slots of the nearby air-quality card
 * layout, plus static factories that inflate or bind that layout. A subclass constructor supplies
 * the looked-up views. The setters stay abstract so that subclass can record dirty bits and
 * schedule a rebind, while the getters just return the last stored values. Every factory ends in a
 * ViewDataBinding helper called with the nearby_aqi_quality_card_new layout id, and uses the
 * default component when none is given.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.fendeza.R;
import in.fendeza.ui.dashboard.DashboardViewModel;
import in.fendeza.ui.home.ForecastViewModel;
import in.fendeza.ui.home.NearbyStationViewModel;
import in.fendeza.ui.home.RecentDataStationViewModel;

public abstract class NearbyAqiQualityCardNewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView forecastRecycler;

  @NonNull
  public final TextView forecastSource;

  @NonNull
  public final Group groupHeader;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView ivLargeCloud;

  @NonNull
  public final ImageView ivMonitorIcon;

  @NonNull
  public final ImageView ivSmallCloud;

  /**
   * A child binding for the included station card content, not a plain view; it is driven through
   * its own setters.
   */
  @NonNull
  public final NearbyStationCardContentNewBinding nearbyStationCardContent;

  @NonNull
  public final ConstraintLayout rootNearbyAqi;

  @NonNull
  public final ImageView topLocationBg;

  @NonNull
  public final TextView tvHeaderLbl;

  @NonNull
  public final TextView tvLocationAddress;

  @Bindable
  protected DashboardViewModel mViewmodel;

  @Bindable
  protected NearbyStationViewModel mStation;

  @Bindable
  protected ForecastViewModel mForecast;

  @Bindable
  protected RecentDataStationViewModel mAirData;

  /**
   * _localFieldCount is the number of observable slots the subclass watches; each view is stored
   * as given.
   */
  protected NearbyAqiQualityCardNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView forecastRecycler, TextView forecastSource, Group groupHeader, TextView header,
      ImageView ivLargeCloud, ImageView ivMonitorIcon, ImageView ivSmallCloud,
      NearbyStationCardContentNewBinding nearbyStationCardContent, ConstraintLayout rootNearbyAqi,
      ImageView topLocationBg, TextView tvHeaderLbl, TextView tvLocationAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forecastRecycler = forecastRecycler;
    this.forecastSource = forecastSource;
    this.groupHeader = groupHeader;
    this.header = header;
    this.ivLargeCloud = ivLargeCloud;
    this.ivMonitorIcon = ivMonitorIcon;
    this.ivSmallCloud = ivSmallCloud;
    this.nearbyStationCardContent = nearbyStationCardContent;
    this.rootNearbyAqi = rootNearbyAqi;
    this.topLocationBg = topLocationBg;
    this.tvHeaderLbl = tvHeaderLbl;
    this.tvLocationAddress = tvLocationAddress;
  }

  /**
   * Left abstract so the implementing class can also set a dirty bit and request a rebind when a
   * value is stored.
   */
  public abstract void setViewmodel(@Nullable DashboardViewModel viewmodel);

  public abstract void setStation(@Nullable NearbyStationViewModel station);

  public abstract void setForecast(@Nullable ForecastViewModel forecast);

  public abstract void setAirData(@Nullable RecentDataStationViewModel airData);

  @Nullable
  public DashboardViewModel getViewmodel() {
    return mViewmodel;
  }

  @Nullable
  public NearbyStationViewModel getStation() {
    return mStation;
  }

  @Nullable
  public ForecastViewModel getForecast() {
    return mForecast;
  }

  @Nullable
  public RecentDataStationViewModel getAirData() {
    return mAirData;
  }

  @NonNull
  public static NearbyAqiQualityCardNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates into root, attaching only when attachToRoot is true, with the default binding
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NearbyAqiQualityCardNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its id and returns the binding created for it;
    // component may be null.
    return ViewDataBinding.<NearbyAqiQualityCardNewBinding>inflateInternal(inflater, R.layout.nearby_aqi_quality_card_new, root, attachToRoot, component);
  }

  @NonNull
  public static NearbyAqiQualityCardNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NearbyAqiQualityCardNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the view detached.
    return ViewDataBinding.<NearbyAqiQualityCardNewBinding>inflateInternal(inflater, R.layout.nearby_aqi_quality_card_new, null, false, component);
  }

  public static NearbyAqiQualityCardNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NearbyAqiQualityCardNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast assumes the view carries this
    // layout.
    return (NearbyAqiQualityCardNewBinding)bind(component, view, R.layout.nearby_aqi_quality_card_new);
  }
}
