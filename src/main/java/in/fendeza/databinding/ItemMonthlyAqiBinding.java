/*
 * Binds the item_monthly_aqi layout to two views, dayAqiColor and weekIndicator, which callers
 * reach as final non-null fields. The inflate and bind overloads without a component fetch
 * DataBindingUtil's default component. They forward to the overloads that pass
 * R.layout.item_monthly_aqi to ViewDataBinding.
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

public abstract class ItemMonthlyAqiBinding extends ViewDataBinding {
  @NonNull
  public final View dayAqiColor;

  @NonNull
  public final View weekIndicator;

  /**
   * A subclass passes both views in after finding them. Both are plain View, so swapping their
   * argument positions would still compile but would point each field at the other view.
   */
  protected ItemMonthlyAqiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dayAqiColor, View weekIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayAqiColor = dayAqiColor;
    this.weekIndicator = weekIndicator;
  }

  @NonNull
  public static ItemMonthlyAqiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_monthly_aqi, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemMonthlyAqiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the new view is not
    // added to it.
    return ViewDataBinding.<ItemMonthlyAqiBinding>inflateInternal(inflater, R.layout.item_monthly_aqi, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMonthlyAqiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_monthly_aqi, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemMonthlyAqiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout_ attributes produce no layout parameters until a
    // caller adds the view to a container.
    return ViewDataBinding.<ItemMonthlyAqiBinding>inflateInternal(inflater, R.layout.item_monthly_aqi, null, false, component);
  }

  public static ItemMonthlyAqiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemMonthlyAqiBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from item_monthly_aqi, because DataBindingUtil uses the
    // layout id passed here to build the binding.
    return (ItemMonthlyAqiBinding)bind(component, view, R.layout.item_monthly_aqi);
  }
}
