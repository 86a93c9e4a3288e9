/*
 * Holds the views of the fragment_medication_puffs layout, a card with an inhaler image, a group
 * of four RadioButtons and a CardView named cvSaveSeminder, and gives static ways to create or
 * attach such a binding. The convenience inflate and bind methods add
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads. Those overloads
 * pass R.layout.fragment_medication_puffs either to ViewDataBinding.inflateInternal or to the base
 * bind. The view lookup itself happens in a subclass, which calls the protected constructor with
 * views already found.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

public abstract class FragmentMedicationPuffsBinding extends ViewDataBinding {
  @NonNull
  public final View bgInhalerCard;

  @NonNull
  public final ConstraintLayout clInhalerCard;

  @NonNull
  public final CardView cvSaveSeminder;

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
  public final TextView tvDosesQues;

  @NonNull
  public final TextView tvPuffsEachTimeLbl;

  /**
   * Parameters follow field-name order, not layout order. tvPuffsEachTimeLbl is last here,
   * although the subclass finds it first, so any reordering must change both sides together.
   */
  protected FragmentMedicationPuffsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bgInhalerCard, ConstraintLayout clInhalerCard,
      CardView cvSaveSeminder, ImageView ivGreenInhaler, ImageView ivSelectMedicine,
      RadioGroup radioGroupSection, RadioButton rbDose1, RadioButton rbDose2, RadioButton rbDose3,
      RadioButton rbDose4, TextView tvDosesQues, TextView tvPuffsEachTimeLbl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgInhalerCard = bgInhalerCard;
    this.clInhalerCard = clInhalerCard;
    this.cvSaveSeminder = cvSaveSeminder;
    this.ivGreenInhaler = ivGreenInhaler;
    this.ivSelectMedicine = ivSelectMedicine;
    this.radioGroupSection = radioGroupSection;
    this.rbDose1 = rbDose1;
    this.rbDose2 = rbDose2;
    this.rbDose3 = rbDose3;
    this.rbDose4 = rbDose4;
    this.tvDosesQues = tvDosesQues;
    this.tvPuffsEachTimeLbl = tvPuffsEachTimeLbl;
  }

  @NonNull
  public static FragmentMedicationPuffsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params when it is non-null, and attachToRoot true also adds the
    // inflated view to root, as LayoutInflater.inflate does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMedicationPuffsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the puffs layout through the data binding library. A null component is accepted.
    return ViewDataBinding.<FragmentMedicationPuffsBinding>inflateInternal(inflater, R.layout.fragment_medication_puffs, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMedicationPuffsBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root view with no parent and no parent layout params, because the overload below
    // passes null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMedicationPuffsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentMedicationPuffsBinding>inflateInternal(inflater, R.layout.fragment_medication_puffs, null, false, component);
  }

  /**
   * view must already be the root of a fragment_medication_puffs layout.
   */
  public static FragmentMedicationPuffsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMedicationPuffsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is keyed by this layout id, and its result is cast to this type.
    return (FragmentMedicationPuffsBinding)bind(component, view, R.layout.fragment_medication_puffs);
  }
}
