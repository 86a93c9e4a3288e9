/*
 * Wraps the parameter_faq_item layout, whose only captured view is tvTitle. Its static factories
 * either inflate that layout or attach to an existing tree of it, and all of them go through
 * ViewDataBinding with R.layout.parameter_faq_item.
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

public abstract class ParameterFaqItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass built for the layout supplies tvTitle once. The field is final, so it stays bound
   * to this tree.
   */
  protected ParameterFaqItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ParameterFaqItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default component from DataBindingUtil. root supplies layout parameters and is
    // attached to only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ParameterFaqItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ParameterFaqItemBinding>inflateInternal(inflater, R.layout.parameter_faq_item, root, attachToRoot, component);
  }

  @NonNull
  public static ParameterFaqItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ParameterFaqItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root comes back unattached and without parent-derived
    // layout parameters.
    return ViewDataBinding.<ParameterFaqItemBinding>inflateInternal(inflater, R.layout.parameter_faq_item, null, false, component);
  }

  public static ParameterFaqItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ParameterFaqItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from parameter_faq_item; otherwise
    // ClassCastException is thrown.
    return (ParameterFaqItemBinding)bind(component, view, R.layout.parameter_faq_item);
  }
}
