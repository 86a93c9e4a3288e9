/*
 * Gives typed access to the views of the nearby_station_card_content_new layout and to three
 * bindable variables: a presenter, a nearby-station view model and recent air data. Callers get an
 * instance from one of the static inflate or bind factories and then call the setters, which a
 * concrete subclass must implement. The getters only read back the protected fields, so each
 * returns null until its variable has been set.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.fendeza.R;
import in.fendeza.ui.home.NearbyStationViewModel;
import in.fendeza.ui.home.RecentDataStationViewModel;
import in.fendeza.ui.home.StationPresenter;

public abstract class NearbyStationCardContentNewBinding extends ViewDataBinding {
  @NonNull
  public final View aqiHistoryBg;

  @NonNull
  public final Barrier barrirStation2;

  @NonNull
  public final Group historicComparisonGroup;

  @NonNull
  public final ViewHistoricDataComparisionBinding historicDataComparisionContaoner;

  @NonNull
  public final ImageView ivStatusBg;

  @NonNull
  public final ImageView ivStatusGirl;

  @NonNull
  public final LinearLayout linTempHumidity;

  @NonNull
  public final RecyclerView rvParams;

  @NonNull
  public final View topTransparentBg;

  @NonNull
  public final TextView tvAqiLbl;

  @NonNull
  public final TextView tvAqiValue;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvHumidity;

  @NonNull
  public final TextView tvLastUpdated;

  @NonNull
  public final TextView tvMonitorName;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final RecyclerView weatherReadingsContainer;

  @NonNull
  public final View whiteRoundBg;

  @Bindable
  protected StationPresenter mPresenter;

  @Bindable
  protected NearbyStationViewModel mStation;

  @Bindable
  protected RecentDataStationViewModel mAirData;

  /**
   * _localFieldCount is passed on to ViewDataBinding, which uses it to size its tracking of
   * observable fields. Each view reference is stored in a final field, so it stays the same for
   * the life of this binding.
   */
  protected NearbyStationCardContentNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View aqiHistoryBg, Barrier barrirStation2, Group historicComparisonGroup,
      ViewHistoricDataComparisionBinding historicDataComparisionContaoner, ImageView ivStatusBg,
      ImageView ivStatusGirl, LinearLayout linTempHumidity, RecyclerView rvParams,
      View topTransparentBg, TextView tvAqiLbl, TextView tvAqiValue, TextView tvDistance,
      TextView tvHumidity, TextView tvLastUpdated, TextView tvMonitorName, TextView tvSave,
      TextView tvSource, TextView tvStatus, TextView tvTemp, RecyclerView weatherReadingsContainer,
      View whiteRoundBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aqiHistoryBg = aqiHistoryBg;
    this.barrirStation2 = barrirStation2;
    this.historicComparisonGroup = historicComparisonGroup;
    this.historicDataComparisionContaoner = historicDataComparisionContaoner;
    this.ivStatusBg = ivStatusBg;
    this.ivStatusGirl = ivStatusGirl;
    this.linTempHumidity = linTempHumidity;
    this.rvParams = rvParams;
    this.topTransparentBg = topTransparentBg;
    this.tvAqiLbl = tvAqiLbl;
    this.tvAqiValue = tvAqiValue;
    this.tvDistance = tvDistance;
    this.tvHumidity = tvHumidity;
    this.tvLastUpdated = tvLastUpdated;
    this.tvMonitorName = tvMonitorName;
    this.tvSave = tvSave;
    this.tvSource = tvSource;
    this.tvStatus = tvStatus;
    this.tvTemp = tvTemp;
    this.weatherReadingsContainer = weatherReadingsContainer;
    this.whiteRoundBg = whiteRoundBg;
  }

  /**
   * Abstract, so a concrete subclass decides how mPresenter is stored and when the layout
   * refreshes.
   */
  public abstract void setPresenter(@Nullable StationPresenter presenter);

  @Nullable
  public StationPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setStation(@Nullable NearbyStationViewModel station);

  @Nullable
  public NearbyStationViewModel getStation() {
    return mStation;
  }

  public abstract void setAirData(@Nullable RecentDataStationViewModel airData);

  @Nullable
  public RecentDataStationViewModel getAirData() {
    return mAirData;
  }

  @NonNull
  public static NearbyStationCardContentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; root and attachToRoot work as they do in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NearbyStationCardContentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and creates its binding in one step; the explicit type argument fixes
    // the return type.
    return ViewDataBinding.<NearbyStationCardContentNewBinding>inflateInternal(inflater, R.layout.nearby_station_card_content_new, root, attachToRoot, component);
  }

  @NonNull
  public static NearbyStationCardContentNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NearbyStationCardContentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the new view hierarchy is left detached and gets no
    // layout params from any parent.
    return ViewDataBinding.<NearbyStationCardContentNewBinding>inflateInternal(inflater, R.layout.nearby_station_card_content_new, null, false, component);
  }

  public static NearbyStationCardContentNewBinding bind(@NonNull View view) {
    // Binds a view that has already been inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NearbyStationCardContentNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which binding to create for this view. The result is cast
    // to this type.
    return (NearbyStationCardContentNewBinding)bind(component, view, R.layout.nearby_station_card_content_new);
  }
}
