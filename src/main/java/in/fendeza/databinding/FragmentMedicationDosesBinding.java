/*
 * Exposes the views of the fragment_medication_doses layout as final fields, and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * inflate overload that lacks a component fills in DataBindingUtil.getDefaultComponent() and
 * forwards to the deprecated overload that takes one. That overload hands
 * R.layout.fragment_medication_doses to ViewDataBinding.inflateInternal, and the bind pair follows
 * the same path through ViewDataBinding.bind. The constructor only stores views it is given, so a
 * subclass must find them and pass them in the declared order.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

public abstract class FragmentMedicationDosesBinding extends ViewDataBinding {
  @NonNull
  public final View bgInhalerCard;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final CheckBox cbOnlyAsNeeded;

  @NonNull
  public final ConstraintLayout clInhalerCard;

  @NonNull
  public final ImageView ivGreenInhaler;

  @NonNull
  public final ImageView ivSelectMedicine;

  @NonNull
  public final RadioGroup radioGroupSection;

  @NonNull
  public final RadioButton rbDose1;

  @NonNull
  public final RadioButton rbDose2;

  @NonNull
  public final RadioButton rbDose3;

  @NonNull
  public final RadioButton rbDose4;

  @NonNull
  public final TextView tvDoseLbl;

  @NonNull
  public final TextView tvDosesQues;

  /**
   * Stores each reference exactly as received. Four RadioButtons and two ImageViews share a type,
   * so a caller that swaps two of them still compiles but wires the wrong view. _localFieldCount
   * goes to ViewDataBinding as the number of observed fields.
   */
  protected FragmentMedicationDosesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bgInhalerCard, AppCompatButton btnNext, CheckBox cbOnlyAsNeeded,
      ConstraintLayout clInhalerCard, ImageView ivGreenInhaler, ImageView ivSelectMedicine,
      RadioGroup radioGroupSection, RadioButton rbDose1, RadioButton rbDose2, RadioButton rbDose3,
      RadioButton rbDose4, TextView tvDoseLbl, TextView tvDosesQues) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgInhalerCard = bgInhalerCard;
    this.btnNext = btnNext;
    this.cbOnlyAsNeeded = cbOnlyAsNeeded;
    this.clInhalerCard = clInhalerCard;
    this.ivGreenInhaler = ivGreenInhaler;
    this.ivSelectMedicine = ivSelectMedicine;
    this.radioGroupSection = radioGroupSection;
    this.rbDose1 = rbDose1;
    this.rbDose2 = rbDose2;
    this.rbDose3 = rbDose3;
    this.rbDose4 = rbDose4;
    this.tvDoseLbl = tvDoseLbl;
    this.tvDosesQues = tvDosesQues;
  }

  @NonNull
  public static FragmentMedicationDosesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Behaves as LayoutInflater.inflate does. With root null the new view gets no layout params
    // from a parent, and with attachToRoot true it is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMedicationDosesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout through the data binding library and returns the binding for its root
    // view. component may be null.
    return ViewDataBinding.<FragmentMedicationDosesBinding>inflateInternal(inflater, R.layout.fragment_medication_doses, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMedicationDosesBinding inflate(@NonNull LayoutInflater inflater) {
    // Acts like a null parent with attachToRoot false, so the root view comes back detached and
    // the caller must add it to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMedicationDosesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMedicationDosesBinding>inflateInternal(inflater, R.layout.fragment_medication_doses, null, false, component);
  }

  /**
   * view must be the root of a layout inflated from fragment_medication_doses.
   */
  public static FragmentMedicationDosesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMedicationDosesBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the base class's bind for this layout id down to this type.
    return (FragmentMedicationDosesBinding)bind(component, view, R.layout.fragment_medication_doses);
  }
}
