/*
 * Exposes the station heading layout's add-station TextView and root LinearLayout as typed fields,
 * with static ways to create the binding. The inflate overloads inflate R.layout.station_heading
 * through ViewDataBinding.inflateInternal, while bind wraps a view that is already inflated. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads that take one. Every path therefore ends in the same two base-class calls with the
 * same layout id.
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

public abstract class StationHeadingBinding extends ViewDataBinding {
  @NonNull
  public final TextView addStationButton;

  @NonNull
  public final LinearLayout rootStationHeading;

  /**
   * _localFieldCount tells the base class how many observable fields the concrete subclass tracks.
   * The view arguments come from that subclass's mapped bindings array, in this order.
   */
  protected StationHeadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addStationButton, LinearLayout rootStationHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addStationButton = addStationButton;
    this.rootStationHeading = rootStationHeading;
  }

  @NonNull
  public static StationHeadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, LayoutInflater uses root only for layout parameters, and the caller
    // must add the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StationHeadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StationHeadingBinding>inflateInternal(inflater, R.layout.station_heading, root, attachToRoot, component);
  }

  @NonNull
  public static StationHeadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StationHeadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view comes back unattached and without parent layout
    // parameters.
    return ViewDataBinding.<StationHeadingBinding>inflateInternal(inflater, R.layout.station_heading, null, false, component);
  }

  public static StationHeadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StationHeadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for view under the station_heading layout id, and the
    // result is cast to this type.
    return (StationHeadingBinding)bind(component, view, R.layout.station_heading);
  }
}
