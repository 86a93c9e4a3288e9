/*
 * Gives typed access to the monitor_info_activity layout and holds the values it binds: a
 * MonitorInfoViewModel and two nullable Boolean flags. Besides an app bar, toolbar, title TextView
 * and save TextView, it exposes monitorInfoContainer, the ContentMonitorInfoBinding of an included
 * layout, through which the included views are reached. The setters are abstract, so subclasses
 * store each value and schedule a rebind, while the getters just read the protected fields.
 * Inflate and bind overloads create or attach the binding through ViewDataBinding, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import in.fendeza.R;
import in.fendeza.ui.deviceinfo.MonitorInfoViewModel;

public abstract class MonitorInfoActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final ContentMonitorInfoBinding monitorInfoContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitleToolbar;

  @Bindable
  protected MonitorInfoViewModel mViewmodel;

  /**
   * This is a boxed Boolean, so it may be null as well as true or false, and code reading
   * getIsAddByIdFlow must handle all three.
   */
  @Bindable
  protected Boolean mIsAddByIdFlow;

  @Bindable
  protected Boolean mEnableAllViewsPermission;

  protected MonitorInfoActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, TextView btnSave, ContentMonitorInfoBinding monitorInfoContainer,
      Toolbar toolbar, TextView tvTitleToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnSave = btnSave;
    this.monitorInfoContainer = monitorInfoContainer;
    this.toolbar = toolbar;
    this.tvTitleToolbar = tvTitleToolbar;
  }

  public abstract void setViewmodel(@Nullable MonitorInfoViewModel viewmodel);

  /**
   * Returns the value last stored by the subclass, or null before any setViewmodel call.
   */
  @Nullable
  public MonitorInfoViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setIsAddByIdFlow(@Nullable Boolean isAddByIdFlow);

  @Nullable
  public Boolean getIsAddByIdFlow() {
    return mIsAddByIdFlow;
  }

  public abstract void setEnableAllViewsPermission(@Nullable Boolean enableAllViewsPermission);

  @Nullable
  public Boolean getEnableAllViewsPermission() {
    return mEnableAllViewsPermission;
  }

  @NonNull
  public static MonitorInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is pending deprecation.  Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   * instead.
   */
  @Deprecated
  @NonNull
  public static MonitorInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the activity layout is added to root; otherwise root only lends
    // layout parameters.
    return ViewDataBinding.<MonitorInfoActivityBinding>inflateInternal(inflater, R.layout.monitor_info_activity, root, attachToRoot, component);
  }

  @NonNull
  public static MonitorInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is pending deprecation.  Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static MonitorInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MonitorInfoActivityBinding>inflateInternal(inflater, R.layout.monitor_info_activity, null, false, component);
  }

  public static MonitorInfoActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is pending deprecation.  Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static MonitorInfoActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Only the root of an inflated monitor_info_activity layout yields this type.
    return (MonitorInfoActivityBinding)bind(component, view, R.layout.monitor_info_activity);
  }
}
