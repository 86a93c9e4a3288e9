/*
 * Exposes the views of widget_monitor_x1 as final fields. These include two ConstraintLayout
 * helpers, a Barrier and a Guideline, next to the text and image views. WidgetMonitorX1BindingImpl
 * finds the views and passes them to the protected constructor in alphabetical order. The inflate
 * and bind overloads all use R.layout.widget_monitor_x1. Those without a component fetch
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated variants.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

@SuppressWarnings("unused")
public abstract class WidgetMonitorX1Binding extends ViewDataBinding {
  /**
   * A ConstraintLayout Barrier moves to the outer edge of the views it references, so views
   * constrained to it follow the widest of them.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Slot 0 in the Impl, so this is the layout's root.
   */
  @NonNull
  public final ConstraintLayout cardView;

  /**
   * A ConstraintLayout Guideline: an invisible, fixed line that other views are constrained to; it
   * draws nothing.
   */
  @NonNull
  public final Guideline guideline50;

  @NonNull
  public final ImageView ivStatusBg;

  @NonNull
  public final ImageView ivStatusGirl;

  /**
   * Holds the AQI readings; tvAqiValue and tvAqiLabel take the next slots after it.
   */
  @NonNull
  public final LinearLayout linAqi;

  @NonNull
  public final TextView tvAirIs;

  @NonNull
  public final TextView tvAqiLabel;

  @NonNull
  public final TextView tvAqiText;

  @NonNull
  public final TextView tvAqiValue;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvLastUpdated;

  @NonNull
  public final TextView tvMonitorName;

  /**
   * Each view comes in already found; _localFieldCount goes to the base class, and the Impl passes
   * 0.
   */
  protected WidgetMonitorX1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, ConstraintLayout cardView, Guideline guideline50, ImageView ivStatusBg,
      ImageView ivStatusGirl, LinearLayout linAqi, TextView tvAirIs, TextView tvAqiLabel,
      TextView tvAqiText, TextView tvAqiValue, TextView tvDistance, TextView tvLastUpdated,
      TextView tvMonitorName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.cardView = cardView;
    this.guideline50 = guideline50;
    this.ivStatusBg = ivStatusBg;
    this.ivStatusGirl = ivStatusGirl;
    this.linAqi = linAqi;
    this.tvAirIs = tvAirIs;
    this.tvAqiLabel = tvAqiLabel;
    this.tvAqiText = tvAqiText;
    this.tvAqiValue = tvAqiValue;
    this.tvDistance = tvDistance;
    this.tvLastUpdated = tvLastUpdated;
    this.tvMonitorName = tvMonitorName;
  }

  @NonNull
  public static WidgetMonitorX1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetMonitorX1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through; with false, the caller adds the view.
    return ViewDataBinding.<WidgetMonitorX1Binding>inflateInternal(inflater, R.layout.widget_monitor_x1, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetMonitorX1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetMonitorX1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false give a detached view with no parent layout params.
    return ViewDataBinding.<WidgetMonitorX1Binding>inflateInternal(inflater, R.layout.widget_monitor_x1, null, false, component);
  }

  @NonNull
  public static WidgetMonitorX1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetMonitorX1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for the root view of an inflated widget_monitor_x1.
    return (WidgetMonitorX1Binding)bind(component, view, R.layout.widget_monitor_x1);
  }
}
