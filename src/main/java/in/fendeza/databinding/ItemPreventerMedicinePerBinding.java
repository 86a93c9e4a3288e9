/*
 * Exposes five views of the item_preventer_medicine_per layout: the ImageView ivArrowNext, the
 * LinearLayout llLayout and the TextViews tvMedicineName, tvMedicinePercent and tvMedicineTimes.
 * It creates or attaches that layout through the data-binding runtime. Every inflate path ends in
 * ViewDataBinding.inflateInternal and every bind path in ViewDataBinding.bind, both with
 * R.layout.item_preventer_medicine_per. The concrete class ItemPreventerMedicinePerBindingImpl
 * fills the fields by calling this constructor.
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

public abstract class ItemPreventerMedicinePerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrowNext;

  /**
   * ItemPreventerMedicinePerBindingImpl takes this view from slot 0 of its bindings array, which
   * holds the layout's root, and clears its tag after construction.
   */
  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final TextView tvMedicineName;

  @NonNull
  public final TextView tvMedicinePercent;

  @NonNull
  public final TextView tvMedicineTimes;

  protected ItemPreventerMedicinePerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivArrowNext, LinearLayout llLayout, TextView tvMedicineName,
      TextView tvMedicinePercent, TextView tvMedicineTimes) {
    // The three TextView parameters share a type, so only their position fixes which one is name,
    // percent or times. The Impl passes bindings[2], bindings[1] and bindings[3] for them, in that
    // order.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrowNext = ivArrowNext;
    this.llLayout = llLayout;
    this.tvMedicineName = tvMedicineName;
    this.tvMedicinePercent = tvMedicinePercent;
    this.tvMedicineTimes = tvMedicineTimes;
  }

  @NonNull
  public static ItemPreventerMedicinePerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPreventerMedicinePerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPreventerMedicinePerBinding>inflateInternal(inflater, R.layout.item_preventer_medicine_per, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPreventerMedicinePerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPreventerMedicinePerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload inflates without a parent, so the root LinearLayout gets no layout parameters
    // from a container.
    return ViewDataBinding.<ItemPreventerMedicinePerBinding>inflateInternal(inflater, R.layout.item_preventer_medicine_per, null, false, component);
  }

  public static ItemPreventerMedicinePerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPreventerMedicinePerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemPreventerMedicinePerBinding)bind(component, view, R.layout.item_preventer_medicine_per);
  }
}
