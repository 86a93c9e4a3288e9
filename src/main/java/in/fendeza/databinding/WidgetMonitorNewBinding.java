/*
 * Exposes the views of widget_monitor_new as final, non-null fields for code that fills the
 * monitor widget. WidgetMonitorNewBindingImpl finds the thirteen views and passes them to the
 * protected constructor in alphabetical field order. The static inflate and bind overloads use the
 * layout id R.layout.widget_monitor_new. Each overload without a component fetches the default
 * component and delegates to the deprecated overload that takes one.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

import in.fendeza.R;

@SuppressWarnings("unused")
public abstract class WidgetMonitorNewBinding extends ViewDataBinding {
  /**
   * In WidgetMonitorNewBindingImpl this is slot 0, the layout's root view, not a child.
   */
  @NonNull
  public final ConstraintLayout cardView;

  @NonNull
  public final ImageView ivStatusBg;

  @NonNull
  public final ImageView ivStatusGirl;

  /**
   * Both text readings sit next to it in the id list: tvTemp and tvHumidity.
   */
  @NonNull
  public final LinearLayout linTempHumidity;

  /**
   * Both containers are FlexboxLayout from the flexbox library, which wraps its children onto new
   * lines when a row is full.
   */
  @NonNull
  public final FlexboxLayout parametersContainer;

  @NonNull
  public final TextView tvAirIs;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvHumidity;

  @NonNull
  public final TextView tvLastUpdated;

  @NonNull
  public final TextView tvMonitorName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final FlexboxLayout weatherReadingsContainer;

  /**
   * _localFieldCount sizes the base class's observer table; the Impl passes 0.
   */
  protected WidgetMonitorNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cardView, ImageView ivStatusBg, ImageView ivStatusGirl,
      LinearLayout linTempHumidity, FlexboxLayout parametersContainer, TextView tvAirIs,
      TextView tvDistance, TextView tvHumidity, TextView tvLastUpdated, TextView tvMonitorName,
      TextView tvStatus, TextView tvTemp, FlexboxLayout weatherReadingsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.ivStatusBg = ivStatusBg;
    this.ivStatusGirl = ivStatusGirl;
    this.linTempHumidity = linTempHumidity;
    this.parametersContainer = parametersContainer;
    this.tvAirIs = tvAirIs;
    this.tvDistance = tvDistance;
    this.tvHumidity = tvHumidity;
    this.tvLastUpdated = tvLastUpdated;
    this.tvMonitorName = tvMonitorName;
    this.tvStatus = tvStatus;
    this.tvTemp = tvTemp;
    this.weatherReadingsContainer = weatherReadingsContainer;
  }

  @NonNull
  public static WidgetMonitorNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetMonitorNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller must add the view.
    return ViewDataBinding.<WidgetMonitorNewBinding>inflateInternal(inflater, R.layout.widget_monitor_new, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetMonitorNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetMonitorNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false give a detached view with no parent layout params.
    return ViewDataBinding.<WidgetMonitorNewBinding>inflateInternal(inflater, R.layout.widget_monitor_new, null, false, component);
  }

  @NonNull
  public static WidgetMonitorNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetMonitorNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated widget_monitor_new.
    return (WidgetMonitorNewBinding)bind(component, view, R.layout.widget_monitor_new);
  }
}
