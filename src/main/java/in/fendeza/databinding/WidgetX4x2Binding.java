/*
 * Declares the binding type for widget_x4x2, with the same thirteen final view fields as the 3x2
 * widget binding but a different layout id. Callers get an instance from inflate or bind; the
 * overloads without a component pass DataBindingUtil's default component to the deprecated ones,
 * which call inflateInternal or ViewDataBinding.bind with R.layout.widget_x4x2.
 * WidgetX4x2BindingImpl supplies the views through the protected constructor.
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

/**
 * Binding for R.layout.widget_x4x2. Each public field is set once in the constructor to the view with the matching id.
 */
public abstract class WidgetX4x2Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cardView;

  @NonNull
  public final Guideline guideline50;

  @NonNull
  public final ImageView ivStatusBg;

  @NonNull
  public final ImageView ivStatusGirl;

  @NonNull
  public final LinearLayout linTempHumidity;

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
   * Each argument is stored unchanged in its matching field; _localFieldCount, 0 from
   * WidgetX4x2BindingImpl, sizes ViewDataBinding's table of observed fields.
   */
  protected WidgetX4x2Binding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout cardView, Guideline guideline50, ImageView ivStatusBg, ImageView ivStatusGirl, LinearLayout linTempHumidity, FlexboxLayout parametersContainer, TextView tvAirIs, TextView tvDistance, TextView tvHumidity, TextView tvLastUpdated, TextView tvMonitorName, TextView tvStatus, TextView tvTemp) {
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
  public static WidgetX4x2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The layout is inflated with root as prospective parent; attachToRoot decides whether it is
    // also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetX4x2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WidgetX4x2Binding>inflateInternal(inflater, R.layout.widget_x4x2, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetX4x2Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToRoot false, via the two-argument
    // overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetX4x2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<WidgetX4x2Binding>inflateInternal(inflater, R.layout.widget_x4x2, null, false, component);
  }

  public static WidgetX4x2Binding bind(@NonNull View view) {
    // Use on the root view of an inflated widget_x4x2 layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetX4x2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding made for layout id R.layout.widget_x4x2 is of this type.
    return (WidgetX4x2Binding)bind(component, view, R.layout.widget_x4x2);
  }
}
