/*
 * Binding type for R.layout.activity_monitor_configuration. It exposes no view fields, only the
 * inflate and bind entry points. Overloads without a component fetch DataBindingUtil's default one
 * and delegate to the deprecated forms. Those hand the layout id to ViewDataBinding to inflate the
 * layout or attach to an existing view.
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

/**
 * Binding for R.layout.activity_monitor_configuration. Each public field is set once in the constructor to the view with the matching id.
 */
public abstract class ActivityMonitorConfigurationBinding extends ViewDataBinding {

  /**
   * Stores no views; subclasses pass only the root and the number of local fields they observe.
   */
  protected ActivityMonitorConfigurationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * root may be null; attaching happens only when attachToRoot is true.
   */
  @NonNull
  public static ActivityMonitorConfigurationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMonitorConfigurationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMonitorConfigurationBinding>inflateInternal(inflater, R.layout.activity_monitor_configuration, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller places getRoot() itself.
   */
  @NonNull
  public static ActivityMonitorConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMonitorConfigurationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMonitorConfigurationBinding>inflateInternal(inflater, R.layout.activity_monitor_configuration, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout. The layout id in the overload below picks the
   * binding class, which the cast relies on.
   */
  public static ActivityMonitorConfigurationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMonitorConfigurationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMonitorConfigurationBinding)bind(component, view, R.layout.activity_monitor_configuration);
  }
}
