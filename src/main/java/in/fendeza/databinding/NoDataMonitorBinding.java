/*
 * Abstract holder for the no_data_monitor layout that exposes its configure-wifi button and
 * no-data text. Each inflate and bind overload ends in ViewDataBinding.inflateInternal or bind
 * with that layout id, and the overloads without a component pass DataBindingUtil's default
 * component.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;
import in.fendeza.ui.common.CustomizableButton;

public abstract class NoDataMonitorBinding extends ViewDataBinding {
  @NonNull
  public final CustomizableButton btnConfigureWifi;

  @NonNull
  public final TextView tvNoData;

  /**
   * _localFieldCount is passed to ViewDataBinding as the number of observable slots the concrete
   * subclass uses.
   */
  protected NoDataMonitorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomizableButton btnConfigureWifi, TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfigureWifi = btnConfigureWifi;
    this.tvNoData = tvNoData;
  }

  @NonNull
  public static NoDataMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoDataMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NoDataMonitorBinding>inflateInternal(inflater, R.layout.no_data_monitor, root, attachToRoot, component);
  }

  @NonNull
  public static NoDataMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoDataMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated view detached, so the caller has
    // to add it to a parent.
    return ViewDataBinding.<NoDataMonitorBinding>inflateInternal(inflater, R.layout.no_data_monitor, null, false, component);
  }

  public static NoDataMonitorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoDataMonitorBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view to this layout id and casts the result to this type.
    return (NoDataMonitorBinding)bind(component, view, R.layout.no_data_monitor);
  }
}
