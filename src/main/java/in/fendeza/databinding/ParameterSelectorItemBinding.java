/*
 * Binds the parameter_selector_item layout, exposing its single tvType view. Its factories either
 * inflate the layout or wrap a tree already inflated from it, and each forwards
 * R.layout.parameter_selector_item to ViewDataBinding.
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

public abstract class ParameterSelectorItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvType;

  /**
   * _localFieldCount goes to the base class for observable tracking. tvType is stored once in a
   * final field.
   */
  protected ParameterSelectorItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvType = tvType;
  }

  @NonNull
  public static ParameterSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component. The inflated view joins root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ParameterSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ParameterSelectorItemBinding>inflateInternal(inflater, R.layout.parameter_selector_item, root, attachToRoot, component);
  }

  @NonNull
  public static ParameterSelectorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ParameterSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller decides where the returned root is added.
    return ViewDataBinding.<ParameterSelectorItemBinding>inflateInternal(inflater, R.layout.parameter_selector_item, null, false, component);
  }

  public static ParameterSelectorItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ParameterSelectorItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from parameter_selector_item, since the base bind picks the
    // binding class by that layout id.
    return (ParameterSelectorItemBinding)bind(component, view, R.layout.parameter_selector_item);
  }
}
