/*
 * Supplies the typed entry points for the activity_monitor_map layout, which exposes no view
 * fields or variables. Callers use inflate to build a new view tree or bind to wrap one that
 * already exists. The overloads without a component forward to the deprecated ones with
 * DataBindingUtil.getDefaultComponent(), and those hand R.layout.activity_monitor_map to
 * inflateInternal or bind.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

public abstract class ActivityMonitorMapBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding; the subclass shown passes 0 because it observes no fields.
   */
  protected ActivityMonitorMapBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityMonitorMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMonitorMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout params.
    return ViewDataBinding.<ActivityMonitorMapBinding>inflateInternal(inflater, R.layout.activity_monitor_map, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMonitorMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMonitorMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attachToRoot, so the returned root is detached and has no layout
    // params yet.
    return ViewDataBinding.<ActivityMonitorMapBinding>inflateInternal(inflater, R.layout.activity_monitor_map, null, false, component);
  }

  @NonNull
  public static ActivityMonitorMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMonitorMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the library returns the binding registered for activity_monitor_map.
    return (ActivityMonitorMapBinding)bind(component, view, R.layout.activity_monitor_map);
  }
}
