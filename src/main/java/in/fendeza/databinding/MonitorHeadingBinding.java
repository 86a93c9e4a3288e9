/*
 * Gives typed access to two views of the monitor_heading layout: a manage-devices TextView and the
 * LinearLayout rootMonitorHeading. The static inflate overloads inflate the layout, and the bind
 * overloads wrap an existing view. Each reaches ViewDataBinding, which creates the concrete
 * subclass that fills both final fields through the protected constructor. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent(), which is null unless a default was set.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

public abstract class MonitorHeadingBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnManageDevices;

  @NonNull
  public final LinearLayout rootMonitorHeading;

  /**
   * The two views are stored as given in final fields. _localFieldCount goes to ViewDataBinding as
   * the count of observed fields.
   */
  protected MonitorHeadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnManageDevices, LinearLayout rootMonitorHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnManageDevices = btnManageDevices;
    this.rootMonitorHeading = rootMonitorHeading;
  }

  @NonNull
  public static MonitorHeadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is pending deprecation.  Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   * instead.
   */
  @Deprecated
  @NonNull
  public static MonitorHeadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MonitorHeadingBinding>inflateInternal(inflater, R.layout.monitor_heading, root, attachToRoot, component);
  }

  @NonNull
  public static MonitorHeadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is pending deprecation.  Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static MonitorHeadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root detached, ready for a caller to add.
    return ViewDataBinding.<MonitorHeadingBinding>inflateInternal(inflater, R.layout.monitor_heading, null, false, component);
  }

  public static MonitorHeadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is pending deprecation.  Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static MonitorHeadingBinding bind(@NonNull View view, @Nullable Object component) {
    // Yields this type only for the root of an inflated monitor_heading layout.
    return (MonitorHeadingBinding)bind(component, view, R.layout.monitor_heading);
  }
}
