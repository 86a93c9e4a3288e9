/*
 * Exposes the fifteen named views of the shop_product_new layout as public final fields: a
 * barrier, an image and two buttons, a title and price group, two divider views, a background
 * view, two spacers, two title texts and two price texts. Static factories inflate that layout or
 * bind an existing view from it. Non-deprecated overloads substitute DataBindingUtil's default
 * component and delegate to the deprecated ones, which call inflateInternal or bind with
 * R.layout.shop_product_new.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

public abstract class ShopProductNewBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierTop;

  @NonNull
  public final ImageView btnAmazon;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final ConstraintLayout clTitleAndPrice;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final LinearLayout linDescription;

  /**
   * line, line2 and productBg are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final View productBg;

  /**
   * Space draws nothing, so these fields are only useful for reading or changing layout size and
   * visibility.
   */
  @NonNull
  public final Space spaceIvProductMiddle;

  @NonNull
  public final Space spaceTopMargin;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvProductPriceOld;

  @NonNull
  public final TextView tvProductTitle;

  @NonNull
  public final TextView tvProductTitle2;

  /**
   * Parameter order is alphabetical by field name, and a subclass must keep it. Many parameters
   * share the ImageView, View, Space or TextView types, so a misordered call still compiles.
   */
  protected ShopProductNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierTop, ImageView btnAmazon, AppCompatButton btnNext,
      ConstraintLayout clTitleAndPrice, ImageView ivProduct, LinearLayout linDescription, View line,
      View line2, View productBg, Space spaceIvProductMiddle, Space spaceTopMargin,
      TextView tvProductPrice, TextView tvProductPriceOld, TextView tvProductTitle,
      TextView tvProductTitle2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierTop = barrierTop;
    this.btnAmazon = btnAmazon;
    this.btnNext = btnNext;
    this.clTitleAndPrice = clTitleAndPrice;
    this.ivProduct = ivProduct;
    this.linDescription = linDescription;
    this.line = line;
    this.line2 = line2;
    this.productBg = productBg;
    this.spaceIvProductMiddle = spaceIvProductMiddle;
    this.spaceTopMargin = spaceTopMargin;
    this.tvProductPrice = tvProductPrice;
    this.tvProductPriceOld = tvProductPriceOld;
    this.tvProductTitle = tvProductTitle;
    this.tvProductTitle2 = tvProductTitle2;
  }

  @NonNull
  public static ShopProductNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The inflated view is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShopProductNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShopProductNewBinding>inflateInternal(inflater, R.layout.shop_product_new, root, attachToRoot, component);
  }

  @NonNull
  public static ShopProductNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShopProductNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root is detached and the caller must attach it.
    return ViewDataBinding.<ShopProductNewBinding>inflateInternal(inflater, R.layout.shop_product_new, null, false, component);
  }

  @NonNull
  public static ShopProductNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShopProductNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on R.layout.shop_product_new selecting this binding type for the view.
    return (ShopProductNewBinding)bind(component, view, R.layout.shop_product_new);
  }
}
