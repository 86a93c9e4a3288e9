/*
 * Gives typed access to the chest-symptoms layout: its views, plus three nested bindings of the
 * symptom_activities_affected layout for breath, cough and wheeze. Static factories either inflate
 * R.layout.fragment_chest_symptoms or bind to an existing view through the ViewDataBinding
 * helpers. The concrete subclass finds the views and nested bindings and passes them to the
 * protected constructor, which only stores them.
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
import androidx.recyclerview.widget.RecyclerView;

import in.fendeza.R;

public abstract class FragmentChestSymptomsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final ImageView ivEdit;

  /**
   * Unlike the view fields, this and the next two fields are bindings of an included layout, each
   * with its own views; reach those views through these fields.
   */
  @NonNull
  public final SymptomActivitiesAffectedBinding layoutBreath;

  @NonNull
  public final SymptomActivitiesAffectedBinding layoutCough;

  @NonNull
  public final SymptomActivitiesAffectedBinding layoutWheeze;

  @NonNull
  public final LinearLayout linAge;

  @NonNull
  public final LinearLayout linHeight;

  @NonNull
  public final LinearLayout linPatientDetail;

  @NonNull
  public final LinearLayout linSymptoms;

  @NonNull
  public final LinearLayout linWeight;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView rvPatients;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvChestSymptomsLbl;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDaysAgo;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvWeight;

  /**
   * The subclass passes 3 as _localFieldCount, one observed field for each nested binding.
   */
  protected FragmentChestSymptomsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCalendar, ImageView ivEdit,
      SymptomActivitiesAffectedBinding layoutBreath,
      SymptomActivitiesAffectedBinding layoutCough, SymptomActivitiesAffectedBinding layoutWheeze,
      LinearLayout linAge, LinearLayout linHeight, LinearLayout linPatientDetail,
      LinearLayout linSymptoms, LinearLayout linWeight, View line, RecyclerView rvPatients,
      TextView tvAge, TextView tvChestSymptomsLbl, TextView tvDate, TextView tvDaysAgo,
      TextView tvHeight, TextView tvWeight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCalendar = ivCalendar;
    this.ivEdit = ivEdit;
    this.layoutBreath = layoutBreath;
    this.layoutCough = layoutCough;
    this.layoutWheeze = layoutWheeze;
    this.linAge = linAge;
    this.linHeight = linHeight;
    this.linPatientDetail = linPatientDetail;
    this.linSymptoms = linSymptoms;
    this.linWeight = linWeight;
    this.line = line;
    this.rvPatients = rvPatients;
    this.tvAge = tvAge;
    this.tvChestSymptomsLbl = tvChestSymptomsLbl;
    this.tvDate = tvDate;
    this.tvDaysAgo = tvDaysAgo;
    this.tvHeight = tvHeight;
    this.tvWeight = tvWeight;
  }

  /**
   * Uses the default component. When attachToRoot is false, root only supplies layout parameters.
   */
  @NonNull
  public static FragmentChestSymptomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChestSymptomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChestSymptomsBinding>inflateInternal(inflater, R.layout.fragment_chest_symptoms, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place the returned root view
   * itself.
   */
  @NonNull
  public static FragmentChestSymptomsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChestSymptomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChestSymptomsBinding>inflateInternal(inflater, R.layout.fragment_chest_symptoms, null, false, component);
  }

  /**
   * The view must be the root of a fragment_chest_symptoms layout, because the result is cast to
   * this type.
   */
  public static FragmentChestSymptomsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChestSymptomsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentChestSymptomsBinding)bind(component, view, R.layout.fragment_chest_symptoms);
  }
}
