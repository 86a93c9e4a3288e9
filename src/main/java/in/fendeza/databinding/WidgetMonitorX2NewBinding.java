/*
 * Exposes the views of widget_monitor_x2_new as final, non-null fields, including a Guideline and
 * a FlexboxLayout container. Unlike WidgetMonitorNewBinding, it has guideline50 and no
 * weatherReadingsContainer. The protected constructor takes the views in alphabetical field order.
 * The static inflate and bind overloads all resolve R.layout.widget_monitor_x2_new, and those
 * without a component fetch the default one before delegating to the deprecated variants.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

import in.fendeza.R;

@SuppressWarnings("unused")
public abstract class WidgetMonitorX2NewBinding extends ViewDataBinding {
  /**
   * Passed first to the constructor, ahead of guideline50.
   */
  @NonNull
  public final ConstraintLayout cardView;

  /**
   * A ConstraintLayout Guideline: a fixed, invisible line for constraints, with no drawing of its
   * own.
   */
  @NonNull
  public final Guideline guideline50;

  @NonNull
  public final ImageView ivStatusBg;

  @NonNull
  public final ImageView ivStatusGirl;

  @NonNull
  public final LinearLayout linTempHumidity;

  /**
   * A FlexboxLayout wraps its children onto new lines when a row is full.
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

  /**
   * _localFieldCount goes to the base class to size its table of observed fields.
   */
  protected WidgetMonitorX2NewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cardView, Guideline guideline50, ImageView ivStatusBg, ImageView ivStatusGirl,
      LinearLayout linTempHumidity, FlexboxLayout parametersContainer, TextView tvAirIs,
      TextView tvDistance, TextView tvHumidity, TextView tvLastUpdated, TextView tvMonitorName,
      TextView tvStatus, TextView tvTemp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.guideline50 = guideline50;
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
  }

  @NonNull
  public static WidgetMonitorX2NewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetMonitorX2NewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass through; with false, the caller must add the view.
    return ViewDataBinding.<WidgetMonitorX2NewBinding>inflateInternal(inflater, R.layout.widget_monitor_x2_new, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetMonitorX2NewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetMonitorX2NewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false give a detached view without parent layout params.
    return ViewDataBinding.<WidgetMonitorX2NewBinding>inflateInternal(inflater, R.layout.widget_monitor_x2_new, null, false, component);
  }

  @NonNull
  public static WidgetMonitorX2NewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetMonitorX2NewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated widget_monitor_x2_new.
    return (WidgetMonitorX2NewBinding)bind(component, view, R.layout.widget_monitor_x2_new);
  }
}
