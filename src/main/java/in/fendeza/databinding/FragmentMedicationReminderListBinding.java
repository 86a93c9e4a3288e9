/*
 * Wraps the views of the fragment_medication_reminder_list layout, including a
 * FloatingActionButton, two RecyclerViews, several LinearLayouts with age, height and weight
 * TextViews, and a divider View, in final fields. Static inflate overloads create the layout and
 * its binding, and bind overloads wrap a view already inflated from it. Each overload without a
 * component supplies DataBindingUtil.getDefaultComponent() and delegates to a deprecated overload,
 * which passes R.layout.fragment_medication_reminder_list to the base class. The RecyclerViews
 * arrive with no adapter from this class, so the calling code must provide one.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.fendeza.R;

public abstract class FragmentMedicationReminderListBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fabAddMonitor;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayout linAge;

  @NonNull
  public final LinearLayout linCreateReminder;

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
  public final RecyclerView rvReminderList;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvCreateNewReminder;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvHomeLbl;

  @NonNull
  public final TextView tvWeight;

  /**
   * Sixteen views are passed in and stored unchanged. Several share a type (five LinearLayouts,
   * two RecyclerViews, five TextViews), so the subclass must pass them in exactly this order or
   * fields will point at the wrong views.
   */
  protected FragmentMedicationReminderListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton fabAddMonitor, ImageView ivBack, ImageView ivEdit,
      LinearLayout linAge, LinearLayout linCreateReminder, LinearLayout linHeight,
      LinearLayout linPatientDetail, LinearLayout linWeight, View line, RecyclerView rvPatients,
      RecyclerView rvReminderList, TextView tvAge, TextView tvCreateNewReminder, TextView tvHeight,
      TextView tvHomeLbl, TextView tvWeight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabAddMonitor = fabAddMonitor;
    this.ivBack = ivBack;
    this.ivEdit = ivEdit;
    this.linAge = linAge;
    this.linCreateReminder = linCreateReminder;
    this.linHeight = linHeight;
    this.linPatientDetail = linPatientDetail;
    this.linWeight = linWeight;
    this.line = line;
    this.rvPatients = rvPatients;
    this.rvReminderList = rvReminderList;
    this.tvAge = tvAge;
    this.tvCreateNewReminder = tvCreateNewReminder;
    this.tvHeight = tvHeight;
    this.tvHomeLbl = tvHomeLbl;
    this.tvWeight = tvWeight;
  }

  @NonNull
  public static FragmentMedicationReminderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root, when non-null, provides layout params for the inflated view. attachToRoot true also
    // adds the view to root, following LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMedicationReminderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates through the data binding library and returns the binding tied to the new root view.
    // component may be null.
    return ViewDataBinding.<FragmentMedicationReminderListBinding>inflateInternal(inflater, R.layout.fragment_medication_reminder_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMedicationReminderListBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent, because the delegate passes a null root and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMedicationReminderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument inflate with a null parent and no attaching.
    return ViewDataBinding.<FragmentMedicationReminderListBinding>inflateInternal(inflater, R.layout.fragment_medication_reminder_list, null, false, component);
  }

  /**
   * view must already be the root of a fragment_medication_reminder_list layout.
   */
  public static FragmentMedicationReminderListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMedicationReminderListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the base bind result for this layout id to this binding type.
    return (FragmentMedicationReminderListBinding)bind(component, view, R.layout.fragment_medication_reminder_list);
  }
}
