/*
 * Exposes the two views of the item_preventer_medicine_barchart_line layout, barLine and
 * barLineStopper, and creates or attaches that layout through the data-binding runtime. All
 * inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.item_preventer_medicine_barchart_line, and both bind overloads end in
 * ViewDataBinding.bind with the same id. Overloads that lack a component argument take
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ItemPreventerMedicineBarchartLineBinding extends ViewDataBinding {
  @NonNull
  public final View barLine;

  @NonNull
  public final View barLineStopper;

  protected ItemPreventerMedicineBarchartLineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View barLine, View barLineStopper) {
    // Both arguments are plain Views, so a subclass that passed them the other way round would
    // still compile; the order must be barLine, then barLineStopper.
    super(_bindingComponent, _root, _localFieldCount);
    this.barLine = barLine;
    this.barLineStopper = barLineStopper;
  }

  @NonNull
  public static ItemPreventerMedicineBarchartLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPreventerMedicineBarchartLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root at once; with false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ItemPreventerMedicineBarchartLineBinding>inflateInternal(inflater, R.layout.item_preventer_medicine_barchart_line, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPreventerMedicineBarchartLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPreventerMedicineBarchartLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPreventerMedicineBarchartLineBinding>inflateInternal(inflater, R.layout.item_preventer_medicine_barchart_line, null, false, component);
  }

  public static ItemPreventerMedicineBarchartLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPreventerMedicineBarchartLineBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the runtime returning the binding registered for this layout id, so view
    // should be the root of this layout.
    return (ItemPreventerMedicineBarchartLineBinding)bind(component, view, R.layout.item_preventer_medicine_barchart_line);
  }
}
