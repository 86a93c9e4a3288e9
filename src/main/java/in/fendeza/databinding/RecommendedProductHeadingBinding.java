/*
 * Binds the recommended_product_heading layout, which exposes a title text, a view-all text and a
 * LinearLayout. Its factories inflate R.layout.recommended_product_heading or wrap an existing
 * tree of it through ViewDataBinding.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

public abstract class RecommendedProductHeadingBinding extends ViewDataBinding {
  /**
   * Typed as TextView, so only TextView methods are reachable through this field.
   */
  @NonNull
  public final TextView btnViewAll;

  @NonNull
  public final LinearLayout rootRecommendedProduct;

  @NonNull
  public final TextView tvTitle;

  /**
   * The three views are copied in argument order into final fields, so the caller's order must
   * match the parameter list.
   */
  protected RecommendedProductHeadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnViewAll, LinearLayout rootRecommendedProduct,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnViewAll = btnViewAll;
    this.rootRecommendedProduct = rootRecommendedProduct;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static RecommendedProductHeadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. root provides layout parameters, and the view is attached to it
    // only if attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecommendedProductHeadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecommendedProductHeadingBinding>inflateInternal(inflater, R.layout.recommended_product_heading, root, attachToRoot, component);
  }

  @NonNull
  public static RecommendedProductHeadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecommendedProductHeadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<RecommendedProductHeadingBinding>inflateInternal(inflater, R.layout.recommended_product_heading, null, false, component);
  }

  public static RecommendedProductHeadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecommendedProductHeadingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from recommended_product_heading.
    return (RecommendedProductHeadingBinding)bind(component, view, R.layout.recommended_product_heading);
  }
}
