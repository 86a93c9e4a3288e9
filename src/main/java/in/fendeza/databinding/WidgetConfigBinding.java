/*
 * Exposes the views of the widget_config layout as final fields, so callers reach them without
 * findViewById. WidgetConfigBindingImpl finds the views and passes them to the protected
 * constructor. The inflate and bind overloads all send the layout id R.layout.widget_config to the
 * library. Overloads without a component first look up DataBindingUtil.getDefaultComponent().
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;
import in.fendeza.ui.common.CustomizableButton;

@SuppressWarnings("unused")
public abstract class WidgetConfigBinding extends ViewDataBinding {
  /**
   * A CustomizableButton from the app's own ui.common package, not a platform Button.
   */
  @NonNull
  public final CustomizableButton btAction;

  /**
   * Typed as plain View, so only generic View calls are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RadioButton rbMonitorWidgetOption;

  @NonNull
  public final RadioButton rbNearestWidgetOption;

  @NonNull
  public final RadioButton rbStationWidgetOption;

  @NonNull
  public final RadioGroup rgOption;

  @NonNull
  public final TextView tvTitle;

  /**
   * Each view comes in already found. _localFieldCount goes to the base class, and
   * WidgetConfigBindingImpl passes 0 because it observes no fields.
   */
  protected WidgetConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomizableButton btAction, View divider, RadioButton rbMonitorWidgetOption,
      RadioButton rbNearestWidgetOption, RadioButton rbStationWidgetOption, RadioGroup rgOption,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btAction = btAction;
    this.divider = divider;
    this.rbMonitorWidgetOption = rbMonitorWidgetOption;
    this.rbNearestWidgetOption = rbNearestWidgetOption;
    this.rbStationWidgetOption = rbStationWidgetOption;
    this.rgOption = rgOption;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static WidgetConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or at the two-argument variant below. Both use the same layout
    // id, so changing the layout name means changing both.
    return ViewDataBinding.<WidgetConfigBinding>inflateInternal(inflater, R.layout.widget_config, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false give a detached view with no parent layout params.
    return ViewDataBinding.<WidgetConfigBinding>inflateInternal(inflater, R.layout.widget_config, null, false, component);
  }

  @NonNull
  public static WidgetConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetConfigBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when view is the root of an inflated widget_config.
    return (WidgetConfigBinding)bind(component, view, R.layout.widget_config);
  }
}
