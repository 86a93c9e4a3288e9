/*
 * Gives typed access to the views of the limits_view_item layout: a LimitsView bar, a SwitchCompat
 * toggle, and two TextViews for a limit's name and unit. The static inflate overloads inflate that
 * layout, and the bind overloads wrap a view that is already inflated. Both paths reach
 * ViewDataBinding, which creates the concrete subclass; that subclass fills the four final fields
 * through the protected constructor. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), which is null unless a default was set with
 * DataBindingUtil.setDefaultComponent.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;
import in.fendeza.ui.limits.LimitsView;

public abstract class LimitsViewItemBinding extends ViewDataBinding {
  public final LimitsView limitBar;

  public final SwitchCompat switchLimit;

  public final TextView tvLimitName;

  public final TextView tvLimitUnit;

  /**
   * Each view is stored once in a final field. _localFieldCount goes to ViewDataBinding as the
   * number of observable fields it watches for this binding.
   */
  protected LimitsViewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LimitsView limitBar, SwitchCompat switchLimit, TextView tvLimitName, TextView tvLimitUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.limitBar = limitBar;
    this.switchLimit = switchLimit;
    this.tvLimitName = tvLimitName;
    this.tvLimitUnit = tvLimitUnit;
  }

  @NonNull
  public static LimitsViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is pending deprecation.  Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   * instead.
   */
  @Deprecated
  @NonNull
  public static LimitsViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root. When it is false, root only
    // supplies layout parameters, as with LayoutInflater.
    return ViewDataBinding.<LimitsViewItemBinding>inflateInternal(inflater, R.layout.limits_view_item, root, attachToRoot, component);
  }

  @NonNull
  public static LimitsViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is pending deprecation.  Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static LimitsViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned root has no parent and takes no layout parameters
    // from a container.
    return ViewDataBinding.<LimitsViewItemBinding>inflateInternal(inflater, R.layout.limits_view_item, null, false, component);
  }

  public static LimitsViewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is pending deprecation.  Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static LimitsViewItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated limits_view_item layout.
    return (LimitsViewItemBinding)bind(component, view, R.layout.limits_view_item);
  }
}
