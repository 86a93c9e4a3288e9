/*
 * Holds typed references to the four views of the aqi_selector layout: a container, an arrow image
 * and two text views. It offers static ways to get an instance. The inflate overloads build the
 * layout through ViewDataBinding.inflateInternal, and the bind overloads wrap a view tree that
 * already exists. The overloads without a component pass DataBindingUtil.getDefaultComponent() to
 * the ones that take it, so every path names R.layout.aqi_selector. A subclass supplies the views
 * to the protected constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

public abstract class AqiSelectorBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout aqiSelectorContainer;

  @NonNull
  public final ImageView ivArrowTypeSelector;

  @NonNull
  public final TextView tvIndAqi;

  @NonNull
  public final TextView tvUsAqi;

  /**
   * The views are stored once into final fields and can't be replaced later; _localFieldCount goes
   * to ViewDataBinding unchanged.
   */
  protected AqiSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout aqiSelectorContainer, ImageView ivArrowTypeSelector, TextView tvIndAqi,
      TextView tvUsAqi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aqiSelectorContainer = aqiSelectorContainer;
    this.ivArrowTypeSelector = ivArrowTypeSelector;
    this.tvIndAqi = tvIndAqi;
    this.tvUsAqi = tvUsAqi;
  }

  @NonNull
  public static AqiSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AqiSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, LayoutInflater uses root only for layout parameters and does not
    // add the new view to it.
    return ViewDataBinding.<AqiSelectorBinding>inflateInternal(inflater, R.layout.aqi_selector, root, attachToRoot, component);
  }

  @NonNull
  public static AqiSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AqiSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached view with no parent layout
    // parameters.
    return ViewDataBinding.<AqiSelectorBinding>inflateInternal(inflater, R.layout.aqi_selector, null, false, component);
  }

  public static AqiSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AqiSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an aqi_selector layout, because the base bind looks
    // the binding up by that layout id.
    return (AqiSelectorBinding)bind(component, view, R.layout.aqi_selector);
  }
}
