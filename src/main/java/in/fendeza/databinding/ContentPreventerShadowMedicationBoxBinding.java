/*
 * Holds typed references to the nine views of the content_preventer_shadow_medication_box layout:
 * six TextViews and three plain Views. It declares no bindable variables. Its only roles are
 * handing out those views and creating instances through the inflate and bind overloads, which
 * pass the layout id to ViewDataBinding to get the concrete binding.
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

public abstract class ContentPreventerShadowMedicationBoxBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAllDose;

  @NonNull
  public final TextView tvAllDoseDays;

  @NonNull
  public final TextView tvNoMedication;

  @NonNull
  public final TextView tvNoMedicationDays;

  @NonNull
  public final TextView tvOneDose;

  @NonNull
  public final TextView tvOneDoseDays;

  /**
   * view, viewLeft and viewRight are typed only as View, so only View methods are available on
   * them through these fields.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewLeft;

  @NonNull
  public final View viewRight;

  /**
   * Receives the six TextViews and three Views in field order.
   * ContentPreventerShadowMedicationBoxBindingImpl passes a local field count of zero here,
   * because nothing is observed.
   */
  protected ContentPreventerShadowMedicationBoxBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvAllDose, TextView tvAllDoseDays, TextView tvNoMedication,
      TextView tvNoMedicationDays, TextView tvOneDose, TextView tvOneDoseDays, View view,
      View viewLeft, View viewRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAllDose = tvAllDose;
    this.tvAllDoseDays = tvAllDoseDays;
    this.tvNoMedication = tvNoMedication;
    this.tvNoMedicationDays = tvNoMedicationDays;
    this.tvOneDose = tvOneDose;
    this.tvOneDoseDays = tvOneDoseDays;
    this.view = view;
    this.viewLeft = viewLeft;
    this.viewRight = viewRight;
  }

  /**
   * Uses the default component; attachToRoot chooses whether the tree is added to root or root
   * only supplies layout parameters.
   */
  @NonNull
  public static ContentPreventerShadowMedicationBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentPreventerShadowMedicationBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContentPreventerShadowMedicationBoxBinding>inflateInternal(inflater, R.layout.content_preventer_shadow_medication_box, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent; equivalent to the four-argument form with a null root and
   * attachToRoot false.
   */
  @NonNull
  public static ContentPreventerShadowMedicationBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentPreventerShadowMedicationBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContentPreventerShadowMedicationBoxBinding>inflateInternal(inflater, R.layout.content_preventer_shadow_medication_box, null, false, component);
  }

  /**
   * Meant for a view already inflated from this layout; the two-argument form supplies the layout
   * id and casts the result.
   */
  public static ContentPreventerShadowMedicationBoxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentPreventerShadowMedicationBoxBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ContentPreventerShadowMedicationBoxBinding)bind(component, view, R.layout.content_preventer_shadow_medication_box);
  }
}
