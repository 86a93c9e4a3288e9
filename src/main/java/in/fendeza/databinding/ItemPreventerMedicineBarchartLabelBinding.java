/*
 * Holds typed references to the eleven views of the item_preventer_medicine_barchart_label layout
 * and creates or attaches that layout through the data-binding runtime. Each inflate overload ends
 * in ViewDataBinding.inflateInternal with R.layout.item_preventer_medicine_barchart_label, and
 * each bind overload ends in ViewDataBinding.bind with that id. The overloads without a component
 * argument take DataBindingUtil.getDefaultComponent().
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

public abstract class ItemPreventerMedicineBarchartLabelBinding extends ViewDataBinding {
  /**
   * barLine1 to barLine7 are seven separate fields, not an array, so code that walks them in order
   * must name each one. Adding an eighth line needs a new field, a constructor parameter and an
   * assignment here, plus the view in the layout.
   */
  @NonNull
  public final View barLine1;

  @NonNull
  public final View barLine2;

  @NonNull
  public final View barLine3;

  @NonNull
  public final View barLine4;

  @NonNull
  public final View barLine5;

  @NonNull
  public final View barLine6;

  @NonNull
  public final View barLine7;

  @NonNull
  public final TextView tvWeekNum;

  @NonNull
  public final View viewBorder;

  @NonNull
  public final View viewBorderLeft;

  @NonNull
  public final View viewBorderRight;

  protected ItemPreventerMedicineBarchartLabelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View barLine1, View barLine2, View barLine3, View barLine4,
      View barLine5, View barLine6, View barLine7, TextView tvWeekNum, View viewBorder,
      View viewBorderLeft, View viewBorderRight) {
    // The arguments arrive in the same order as the fields: the seven bar lines, then tvWeekNum,
    // then viewBorder, viewBorderLeft and viewBorderRight. Ten of them are plain Views, so a
    // subclass that swapped two would still compile and bind the wrong ones.
    super(_bindingComponent, _root, _localFieldCount);
    this.barLine1 = barLine1;
    this.barLine2 = barLine2;
    this.barLine3 = barLine3;
    this.barLine4 = barLine4;
    this.barLine5 = barLine5;
    this.barLine6 = barLine6;
    this.barLine7 = barLine7;
    this.tvWeekNum = tvWeekNum;
    this.viewBorder = viewBorder;
    this.viewBorderLeft = viewBorderLeft;
    this.viewBorderRight = viewBorderRight;
  }

  @NonNull
  public static ItemPreventerMedicineBarchartLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPreventerMedicineBarchartLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPreventerMedicineBarchartLabelBinding>inflateInternal(inflater, R.layout.item_preventer_medicine_barchart_label, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPreventerMedicineBarchartLabelBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPreventerMedicineBarchartLabelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root gets no layout parameters from a
    // container and stays unattached until the caller adds it.
    return ViewDataBinding.<ItemPreventerMedicineBarchartLabelBinding>inflateInternal(inflater, R.layout.item_preventer_medicine_barchart_label, null, false, component);
  }

  public static ItemPreventerMedicineBarchartLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPreventerMedicineBarchartLabelBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemPreventerMedicineBarchartLabelBinding)bind(component, view, R.layout.item_preventer_medicine_barchart_label);
  }
}
