/*
 * Gives typed, non-null handles to the views of the fragment_no_medication_reminder layout, so
 * callers can reach them without looking each one up by id. The static inflate methods build the
 * view tree from that layout, and bind(View) wraps a tree that has already been inflated. Both
 * paths go through ViewDataBinding, which creates the concrete subclass; that subclass passes
 * every view reference into the protected constructor. The class declares no bindable variables,
 * so it holds only the view handles and the rebind machinery it inherits.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.fendeza.R;

public abstract class FragmentNoMedicationReminderBinding extends ViewDataBinding {
  @NonNull
  public final View bgInhalerCard;

  @NonNull
  public final ConstraintLayout clInhalerCard;

  @NonNull
  public final CardView cvAddReminder;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivGreenInhaler;

  @NonNull
  public final ImageView ivHealthTickIcon;

  @NonNull
  public final LinearLayout linAge;

  @NonNull
  public final LinearLayout linHeight;

  @NonNull
  public final LinearLayout linPatientDetail;

  @NonNull
  public final LinearLayout linWeight;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView rvPatients;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvCreateReminderLbl;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvInhalerLbl;

  @NonNull
  public final TextView tvSelectMedicineLbl;

  @NonNull
  public final TextView tvWeight;

  /**
   * Only subclasses call this constructor, and every parameter after _localFieldCount is
   * positional, so the caller's argument order must match this list exactly. Each view is stored
   * as-is in its matching final field, and _localFieldCount is handed straight to ViewDataBinding.
   */
  protected FragmentNoMedicationReminderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bgInhalerCard, ConstraintLayout clInhalerCard, CardView cvAddReminder,
      ImageView ivBack, ImageView ivEdit, ImageView ivGreenInhaler, ImageView ivHealthTickIcon,
      LinearLayout linAge, LinearLayout linHeight, LinearLayout linPatientDetail, LinearLayout linWeight,
      View line, RecyclerView rvPatients, TextView tvAge, TextView tvCreateReminderLbl,
      TextView tvHeight, TextView tvInhalerLbl, TextView tvSelectMedicineLbl, TextView tvWeight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgInhalerCard = bgInhalerCard;
    this.clInhalerCard = clInhalerCard;
    this.cvAddReminder = cvAddReminder;
    this.ivBack = ivBack;
    this.ivEdit = ivEdit;
    this.ivGreenInhaler = ivGreenInhaler;
    this.ivHealthTickIcon = ivHealthTickIcon;
    this.linAge = linAge;
    this.linHeight = linHeight;
    this.linPatientDetail = linPatientDetail;
    this.linWeight = linWeight;
    this.line = line;
    this.rvPatients = rvPatients;
    this.tvAge = tvAge;
    this.tvCreateReminderLbl = tvCreateReminderLbl;
    this.tvHeight = tvHeight;
    this.tvInhalerLbl = tvInhalerLbl;
    this.tvSelectMedicineLbl = tvSelectMedicineLbl;
    this.tvWeight = tvWeight;
  }

  /**
   * Uses the default binding component from DataBindingUtil. When attachToRoot is true the
   * inflated tree is added to root; when it is false, root only supplies layout parameters.
   */
  @NonNull
  public static FragmentNoMedicationReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoMedicationReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding that belongs to it; the type
    // argument assumes that binding is this class.
    return ViewDataBinding.<FragmentNoMedicationReminderBinding>inflateInternal(inflater, R.layout.fragment_no_medication_reminder, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container until it
   * is added to one.
   */
  @NonNull
  public static FragmentNoMedicationReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoMedicationReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNoMedicationReminderBinding>inflateInternal(inflater, R.layout.fragment_no_medication_reminder, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from this layout, because the overload below
   * looks up the binding by this layout's id.
   */
  public static FragmentNoMedicationReminderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNoMedicationReminderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for the view, and the result is
    // cast to this type.
    return (FragmentNoMedicationReminderBinding)bind(component, view, R.layout.fragment_no_medication_reminder);
  }
}
