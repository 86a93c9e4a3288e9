/*
 * Declares the abstract binding for the outdoor device-detail header layout. It holds final
 * references to the layout's views, including a nested ViewHistoricDataComparisionBinding, and
 * keeps the bindable DeviceDetailViewModel in mData. The static inflate and bind methods all
 * resolve to ViewDataBinding.inflateInternal or bind with
 * R.layout.device_detail_top_container_outdoor. When no component is given they use
 * DataBindingUtil.getDefaultComponent(). Because the class is abstract, a subclass must supply
 * setData and the actual binding work.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.fendeza.R;
import in.fendeza.ui.devicedetail.DeviceDetailViewModel;

/**
 * Every view field is final and set once in the constructor, so the references stay fixed for the
 * binding's lifetime.
 */
public abstract class DeviceDetailTopContainerOutdoorBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView actionList;

  @NonNull
  public final View aqiHistoryBg;

  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final Barrier barrierLine;

  @NonNull
  public final ImageView batteryStatus;

  @NonNull
  public final CardView cardViewDetail;

  @NonNull
  public final Group historicComparisonGroup;

  /**
   * Typed as a binding rather than a View, so the included section's own views are reached through
   * this object.
   */
  @NonNull
  public final ViewHistoricDataComparisionBinding historicDataComparisionContaoner;

  @NonNull
  public final ImageView ivStatusBg;

  @NonNull
  public final ImageView ivStatusGirl;

  @NonNull
  public final LinearLayout linHumidity;

  @NonNull
  public final LinearLayout linTemp;

  @NonNull
  public final ContentLoadingProgressBar progress;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView rvParametersContainer;

  @NonNull
  public final TextView tvAqiLbl;

  @NonNull
  public final TextView tvAqiValue;

  @NonNull
  public final TextView tvHealthImpact;

  @NonNull
  public final TextView tvHumidity;

  @NonNull
  public final TextView tvLastUpdated;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final View viewLine;

  @NonNull
  public final RecyclerView weatherReadingsContainer;

  /**
   * Protected so that the subclass's setData can store the model here. getData returns it
   * unchanged.
   */
  @Bindable
  protected DeviceDetailViewModel mData;

  /**
   * Only stores references. _localFieldCount goes to ViewDataBinding as the number of observable
   * fields the subclass watches.
   */
  protected DeviceDetailTopContainerOutdoorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView actionList, View aqiHistoryBg, Barrier barrierBottom,
      Barrier barrierLine, ImageView batteryStatus, CardView cardViewDetail,
      Group historicComparisonGroup, ViewHistoricDataComparisionBinding historicDataComparisionContaoner,
      ImageView ivStatusBg, ImageView ivStatusGirl, LinearLayout linHumidity, LinearLayout linTemp,
      ContentLoadingProgressBar progress, ConstraintLayout rootLayout, RecyclerView rvParametersContainer,
      TextView tvAqiLbl, TextView tvAqiValue, TextView tvHealthImpact, TextView tvHumidity,
      TextView tvLastUpdated, TextView tvSource, TextView tvStatus, TextView tvTemp, View viewLine,
      RecyclerView weatherReadingsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionList = actionList;
    this.aqiHistoryBg = aqiHistoryBg;
    this.barrierBottom = barrierBottom;
    this.barrierLine = barrierLine;
    this.batteryStatus = batteryStatus;
    this.cardViewDetail = cardViewDetail;
    this.historicComparisonGroup = historicComparisonGroup;
    this.historicDataComparisionContaoner = historicDataComparisionContaoner;
    this.ivStatusBg = ivStatusBg;
    this.ivStatusGirl = ivStatusGirl;
    this.linHumidity = linHumidity;
    this.linTemp = linTemp;
    this.progress = progress;
    this.rootLayout = rootLayout;
    this.rvParametersContainer = rvParametersContainer;
    this.tvAqiLbl = tvAqiLbl;
    this.tvAqiValue = tvAqiValue;
    this.tvHealthImpact = tvHealthImpact;
    this.tvHumidity = tvHumidity;
    this.tvLastUpdated = tvLastUpdated;
    this.tvSource = tvSource;
    this.tvStatus = tvStatus;
    this.tvTemp = tvTemp;
    this.viewLine = viewLine;
    this.weatherReadingsContainer = weatherReadingsContainer;
  }

  public abstract void setData(DeviceDetailViewModel data);

  public DeviceDetailViewModel getData() {
    // Returns null until setData has stored a model.
    return mData;
  }

  @NonNull
  public static DeviceDetailTopContainerOutdoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceDetailTopContainerOutdoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root. A null root with
    // attachToRoot false yields a detached view.
    return ViewDataBinding.<DeviceDetailTopContainerOutdoorBinding>inflateInternal(inflater, R.layout.device_detail_top_container_outdoor, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceDetailTopContainerOutdoorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceDetailTopContainerOutdoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is never attached and the layout params of its root
    // element are not resolved against a parent.
    return ViewDataBinding.<DeviceDetailTopContainerOutdoorBinding>inflateInternal(inflater, R.layout.device_detail_top_container_outdoor, null, false, component);
  }

  public static DeviceDetailTopContainerOutdoorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceDetailTopContainerOutdoorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from the outdoor layout. The cast assumes bind returns this
    // binding type for that layout id.
    return (DeviceDetailTopContainerOutdoorBinding)bind(component, view, R.layout.device_detail_top_container_outdoor);
  }
}
