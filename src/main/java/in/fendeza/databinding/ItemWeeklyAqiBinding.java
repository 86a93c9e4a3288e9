/*
 * Gives typed access to the two views of the weekly AQI item, held as final fields that are set
 * once when the binding is built. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with the item_weekly_aqi layout. The bind overloads attach to a view that is already inflated,
 * going through ViewDataBinding.bind.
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

public abstract class ItemWeeklyAqiBinding extends ViewDataBinding {
  @NonNull
    public final CustomizableButton tvAqiValue;

  @NonNull
    public final TextView tvDay;

  /**
   * Views come in by position, so a subclass must pass the button first and the day text second;
   * both arrive already cast.
   */
  protected ItemWeeklyAqiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomizableButton tvAqiValue, TextView tvDay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAqiValue = tvAqiValue;
    this.tvDay = tvDay;
  }

  @NonNull
  public static ItemWeeklyAqiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWeeklyAqiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, LayoutInflater uses the root only for layout
    // parameters and does not add the view to it.
    return ViewDataBinding.<ItemWeeklyAqiBinding>inflateInternal(inflater, R.layout.item_weekly_aqi, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWeeklyAqiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWeeklyAqiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the item is inflated without layout parameters from any
    // parent.
    return ViewDataBinding.<ItemWeeklyAqiBinding>inflateInternal(inflater, R.layout.item_weekly_aqi, null, false, component);
  }

  public static ItemWeeklyAqiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWeeklyAqiBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding for this layout id; the cast narrows the result to
    // this type.
    return (ItemWeeklyAqiBinding)bind(component, view, R.layout.item_weekly_aqi);
  }
}
