/*
 * Holds typed references to the device-detail screen's views together with one bindable
 * DeviceDetailViewModel, and offers static factories that inflate R.layout.activity_device_detail
 * or bind an existing view. The model is written only through the abstract setData, which the
 * concrete subclass implements to flag the change and schedule a rebind. getData reads the stored
 * field back. Factory overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the variant that does the work.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import in.fendeza.R;
import in.fendeza.ui.devicedetail.DeviceDetailViewModel;

public abstract class ActivityDeviceDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextView noInternetView;

  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout toolbarContainer;

  /**
   * Null until setData is called; with null here the subclass shows noInternetView, since no
   * internet-available value can be read.
   */
  @Bindable
  protected DeviceDetailViewModel mData;

  /**
   * The concrete subclass passes 1 for _localFieldCount, reserving one slot for the LiveData it
   * observes.
   */
  protected ActivityDeviceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, FrameLayout fragmentContainer, TextView noInternetView,
      CoordinatorLayout rootLayout, TextView subtitle, TextView title, Toolbar toolbar,
      LinearLayout toolbarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.fragmentContainer = fragmentContainer;
    this.noInternetView = noInternetView;
    this.rootLayout = rootLayout;
    this.subtitle = subtitle;
    this.title = title;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
  }

  /**
   * This class never writes mData itself; the subclass's implementation stores the model, marks it
   * dirty and schedules a rebind.
   */
  public abstract void setData(@Nullable DeviceDetailViewModel data);

  @Nullable
  public DeviceDetailViewModel getData() {
    return mData;
  }

  @NonNull
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true also adds the new root view to root; false only uses root for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which concrete binding the library constructs.
    return ViewDataBinding.<ActivityDeviceDetailBinding>inflateInternal(inflater, R.layout.activity_device_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the view unattached, with no parent layout parameters applied.
    return ViewDataBinding.<ActivityDeviceDetailBinding>inflateInternal(inflater, R.layout.activity_device_detail, null, false, component);
  }

  public static ActivityDeviceDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast from the general binding type that the base bind returns.
    return (ActivityDeviceDetailBinding)bind(component, view, R.layout.activity_device_detail);
  }
}
