/*
 * Typed holder for the fragment_medication_and_measurement layout: public fields for its views and
 * for two nested bindings of an included layout, plus a TrackSymptomViewModel variable. Callers
 * create instances through the static inflate and bind overloads. The non-deprecated overloads
 * supply the default component and delegate to the deprecated ones, which call ViewDataBinding
 * with this layout id. setViewModel is abstract so the subclass can record the change and schedule
 * a rebind; getViewModel just returns the stored field.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;
import in.fendeza.ui.common.CustomizableButton;
import in.fendeza.ui.tracksymptom.TrackSymptomViewModel;

public abstract class FragmentMedicationAndMeasurementBinding extends ViewDataBinding {
  @NonNull
  public final CustomizableButton btnDone;

  @NonNull
  public final CheckBox cbReminder;

  @NonNull
  public final AppCompatButton ivIcon;

  /**
   * This field and layoutInhaler are bindings, not views: two separate instances of the same
   * included layout, each with its own views.
   */
  @NonNull
  public final SymptomActivitiesAffectedBinding layoutAdherence;

  @NonNull
  public final SymptomActivitiesAffectedBinding layoutInhaler;

  @NonNull
  public final LinearLayout linAddPef;

  @NonNull
  public final LinearLayout linAddReminder;

  @NonNull
  public final LinearLayout linPatient;

  @NonNull
  public final View line1;

  @NonNull
  public final TextView tvAddPef;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDaysAgo;

  @NonNull
  public final TextView tvMedicationMeasurementLbl;

  @NonNull
  public final TextView tvPatientName;

  @NonNull
  public final TextView tvReminderLbl;

  @Bindable
  protected TrackSymptomViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observed objects the subclass will register;
   * the two included bindings are the ones the subclass registers.
   */
  protected FragmentMedicationAndMeasurementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomizableButton btnDone, CheckBox cbReminder, AppCompatButton ivIcon,
      SymptomActivitiesAffectedBinding layoutAdherence, SymptomActivitiesAffectedBinding layoutInhaler,
      LinearLayout linAddPef, LinearLayout linAddReminder, LinearLayout linPatient, View line1,
      TextView tvAddPef, TextView tvDate, TextView tvDaysAgo, TextView tvMedicationMeasurementLbl,
      TextView tvPatientName, TextView tvReminderLbl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.cbReminder = cbReminder;
    this.ivIcon = ivIcon;
    this.layoutAdherence = layoutAdherence;
    this.layoutInhaler = layoutInhaler;
    this.linAddPef = linAddPef;
    this.linAddReminder = linAddReminder;
    this.linPatient = linPatient;
    this.line1 = line1;
    this.tvAddPef = tvAddPef;
    this.tvDate = tvDate;
    this.tvDaysAgo = tvDaysAgo;
    this.tvMedicationMeasurementLbl = tvMedicationMeasurementLbl;
    this.tvPatientName = tvPatientName;
    this.tvReminderLbl = tvReminderLbl;
  }

  /**
   * The subclass stores the value, marks it dirty and requests a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable TrackSymptomViewModel viewModel);

  @Nullable
  public TrackSymptomViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMedicationAndMeasurementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for backward compatibility.
   *
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentMedicationAndMeasurementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the root detached, with no layout params from a container.
    return ViewDataBinding.<FragmentMedicationAndMeasurementBinding>inflateInternal(inflater, R.layout.fragment_medication_and_measurement, null, false, component);
  }

  @NonNull
  public static FragmentMedicationAndMeasurementBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The default component is whatever was set with DataBindingUtil.setDefaultComponent, or null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for backward compatibility.
   *
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentMedicationAndMeasurementBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentMedicationAndMeasurementBinding>inflateInternal(inflater, R.layout.fragment_medication_and_measurement, parent, attachToParent, component);
  }

  public static FragmentMedicationAndMeasurementBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for backward compatibility.
   *
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentMedicationAndMeasurementBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding for the layout id, so the result is cast to
    // this type.
    return (FragmentMedicationAndMeasurementBinding)bind(component, view, R.layout.fragment_medication_and_measurement);
  }
}
