/*
 * Abstract binding for the device_detail_top_container layout that exposes its nineteen views as
 * final fields and holds one bindable variable, the DeviceDetailViewModel in mData. setData is
 * left to the concrete subclass, and getData returns whatever mData holds. The static factories
 * follow one pattern: the overloads without a component use DataBindingUtil.getDefaultComponent()
 * and delegate to the component-taking ones. Those pass R.layout.device_detail_top_container to
 * the ViewDataBinding base class.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.fendeza.R;
import in.fendeza.ui.devicedetail.DeviceDetailViewModel;

/**
 * Fields are public and final so callers reach views directly, for example binding.progress,
 * without looking them up by id.
 */
public abstract class DeviceDetailTopContainerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView actionList;

  @NonNull
  public final ImageView batteryStatus;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView icMore;

  @NonNull
  public final ImageView imgTemp;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView parametersContainer;

  @NonNull
  public final ContentLoadingProgressBar progress;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout toolbarContainer;

  @NonNull
  public final TextView tvAirIs;

  @NonNull
  public final TextView tvAqiText;

  @NonNull
  public final TextView tvHealthImpact;

  @NonNull
  public final TextView tvHumidity;

  @NonNull
  public final TextView tvLastUpdated;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final RecyclerView weatherReadingsContainer;

  /**
   * Protected so the subclass's setData can assign it; it is null until assigned, and getData then
   * returns null.
   */
  @Bindable
  protected DeviceDetailViewModel mData;

  /**
   * The view parameters follow the alphabetical order of the field names, and a subclass must pass
   * them in that order. Swapping two TextViews would still compile but would bind the wrong views.
   */
  protected DeviceDetailTopContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView actionList, ImageView batteryStatus, ImageView bgImage,
      ImageView icMore, ImageView imgTemp, ImageView ivBack, RecyclerView parametersContainer,
      ContentLoadingProgressBar progress, ConstraintLayout rootLayout, TextView subtitle,
      TextView title, LinearLayout toolbarContainer, TextView tvAirIs, TextView tvAqiText,
      TextView tvHealthImpact, TextView tvHumidity, TextView tvLastUpdated, TextView tvTemp,
      RecyclerView weatherReadingsContainer) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionList = actionList;
    this.batteryStatus = batteryStatus;
    this.bgImage = bgImage;
    this.icMore = icMore;
    this.imgTemp = imgTemp;
    this.ivBack = ivBack;
    this.parametersContainer = parametersContainer;
    this.progress = progress;
    this.rootLayout = rootLayout;
    this.subtitle = subtitle;
    this.title = title;
    this.toolbarContainer = toolbarContainer;
    this.tvAirIs = tvAirIs;
    this.tvAqiText = tvAqiText;
    this.tvHealthImpact = tvHealthImpact;
    this.tvHumidity = tvHumidity;
    this.tvLastUpdated = tvLastUpdated;
    this.tvTemp = tvTemp;
    this.weatherReadingsContainer = weatherReadingsContainer;
  }

  /**
   * The concrete subclass decides what storing a new model invalidates.
   */
  public abstract void setData(@Nullable DeviceDetailViewModel data);

  @Nullable
  public DeviceDetailViewModel getData() {
    return mData;
  }

  @NonNull
  public static DeviceDetailTopContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceDetailTopContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates device_detail_top_container and returns its binding; attachToRoot
    // decides whether the inflated root is added to root.
    return ViewDataBinding.<DeviceDetailTopContainerBinding>inflateInternal(inflater, R.layout.device_detail_top_container, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceDetailTopContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceDetailTopContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add getRoot() to a ViewGroup itself.
    return ViewDataBinding.<DeviceDetailTopContainerBinding>inflateInternal(inflater, R.layout.device_detail_top_container, null, false, component);
  }

  public static DeviceDetailTopContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceDetailTopContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view already inflated from this layout, and narrows
    // the base ViewDataBinding to this type with a cast.
    return (DeviceDetailTopContainerBinding)bind(component, view, R.layout.device_detail_top_container);
  }
}
