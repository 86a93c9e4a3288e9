/*
 * Holds typed references to the nine named views of the shop_product layout: product image, title,
 * description, current and old price, a price container, a promo text, a buy button and an image
 * button. Static factories inflate that layout or bind an existing view from it. Each
 * non-deprecated overload fills in DataBindingUtil's default component and forwards, so every path
 * ends in inflateInternal or bind with R.layout.shop_product.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

public abstract class ShopProductBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnAmazon;

  @NonNull
  public final Button btnBuy;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final LinearLayout priceContainer;

  @NonNull
  public final TextView promoText;

  @NonNull
  public final TextView tvProductDescription;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvProductPriceOld;

  @NonNull
  public final TextView tvProductTitle;

  /**
   * Parameters come in alphabetical order by field name. Subclasses must pass views in exactly
   * this order, because several share the TextView type and a swapped argument would still
   * compile.
   */
  protected ShopProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnAmazon, Button btnBuy, ImageView ivProduct, LinearLayout priceContainer,
      TextView promoText, TextView tvProductDescription, TextView tvProductPrice,
      TextView tvProductPriceOld, TextView tvProductTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAmazon = btnAmazon;
    this.btnBuy = btnBuy;
    this.ivProduct = ivProduct;
    this.priceContainer = priceContainer;
    this.promoText = promoText;
    this.tvProductDescription = tvProductDescription;
    this.tvProductPrice = tvProductPrice;
    this.tvProductPriceOld = tvProductPriceOld;
    this.tvProductTitle = tvProductTitle;
  }

  @NonNull
  public static ShopProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShopProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.shop_product with the given parent and attach flag and
    // returns the binding for its root.
    return ViewDataBinding.<ShopProductBinding>inflateInternal(inflater, R.layout.shop_product, root, attachToRoot, component);
  }

  @NonNull
  public static ShopProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShopProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout attributes have no container to build parameters from,
    // and the view stays detached until the caller adds it.
    return ViewDataBinding.<ShopProductBinding>inflateInternal(inflater, R.layout.shop_product, null, false, component);
  }

  @NonNull
  public static ShopProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShopProductBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the layout id to find or create the binding for a view inflated from shop_product; the
    // cast relies on that id.
    return (ShopProductBinding)bind(component, view, R.layout.shop_product);
  }
}
