/*
 * Declares the typed view holder for the medicine list layout, with one public final field per
 * view that has an id. These range from the search box and country radio buttons to the expandable
 * list, the empty-state panel and the next button. The constructor only stores the views its
 * subclass resolves. The static inflate and bind methods create or attach a binding for
 * fragment_medicine_list and return it through this abstract type; each plain overload fills in
 * DataBindingUtil's default component and delegates to a deprecated overload that does the work.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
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

public abstract class FragmentMedicineListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final ConstraintLayout clNoMedicineFound;

  @NonNull
  public final ExpandableListView elvMedicine;

  @NonNull
  public final EditText etSearchMedicine;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RadioGroup radioGroupCountry;

  @NonNull
  public final RadioButton rbIndia;

  @NonNull
  public final RadioButton rbUsa;

  @NonNull
  public final TextView tvAddNewMedicine;

  @NonNull
  public final TextView tvAddNewMedicineWithBorder;

  @NonNull
  public final TextView tvListOfMedicineLbl;

  @NonNull
  public final TextView tvNoMedicineFoundLbl;

  @NonNull
  public final TextView tvNoMedicineFoundOpps;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the subclass shown
   * passes zero for this layout.
   */
  protected FragmentMedicineListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnNext, ConstraintLayout clNoMedicineFound, ExpandableListView elvMedicine,
      EditText etSearchMedicine, ImageView ivBack, RadioGroup radioGroupCountry,
      RadioButton rbIndia, RadioButton rbUsa, TextView tvAddNewMedicine,
      TextView tvAddNewMedicineWithBorder, TextView tvListOfMedicineLbl,
      TextView tvNoMedicineFoundLbl, TextView tvNoMedicineFoundOpps) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.clNoMedicineFound = clNoMedicineFound;
    this.elvMedicine = elvMedicine;
    this.etSearchMedicine = etSearchMedicine;
    this.ivBack = ivBack;
    this.radioGroupCountry = radioGroupCountry;
    this.rbIndia = rbIndia;
    this.rbUsa = rbUsa;
    this.tvAddNewMedicine = tvAddNewMedicine;
    this.tvAddNewMedicineWithBorder = tvAddNewMedicineWithBorder;
    this.tvListOfMedicineLbl = tvListOfMedicineLbl;
    this.tvNoMedicineFoundLbl = tvNoMedicineFoundLbl;
    this.tvNoMedicineFoundOpps = tvNoMedicineFoundOpps;
  }

  @NonNull
  public static FragmentMedicineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMedicineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding class registered for it; with
    // attachToRoot false the parent only supplies layout parameters.
    return ViewDataBinding.<FragmentMedicineListBinding>inflateInternal(inflater, R.layout.fragment_medicine_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMedicineListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the new view gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMedicineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller must attach the returned root itself.
    return ViewDataBinding.<FragmentMedicineListBinding>inflateInternal(inflater, R.layout.fragment_medicine_list, null, false, component);
  }

  public static FragmentMedicineListBinding bind(@NonNull View view) {
    // Builds the binding over a root view that was already inflated from fragment_medicine_list.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMedicineListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id picks this layout's binding class.
    return (FragmentMedicineListBinding)bind(component, view, R.layout.fragment_medicine_list);
  }
}
