/*
 * Holds direct references to the views of the fragment_add_pef layout, so calling code can reach
 * them without repeated findViewById lookups. Its static inflate and bind methods create an
 * instance in one of two ways: by inflating R.layout.fragment_add_pef, or by wrapping a view tree
 * that already exists. Either way the call goes through ViewDataBinding, which builds a concrete
 * subclass. That subclass hands every view to the protected constructor, which stores each one in
 * a public final field. The class is abstract, so callers always obtain instances through these
 * factory methods.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.fendeza.R;
import in.fendeza.ui.common.CustomizableButton;

/**
 * Abstract type that callers hold; the concrete instance comes from ViewDataBinding through the
 * layout id used in the factory methods below.
 */
public abstract class FragmentAddPefBinding extends ViewDataBinding {
  @NonNull
  public final View bgAddPef;

  @NonNull
  public final CustomizableButton btnDone;

  @NonNull
  public final CheckBox cbReminder;

  @NonNull
  public final EditText etFlowRate;

  /**
   * A ConstraintLayout Group applies visibility and elevation changes to all the views it
   * references at once, so toggling this one view affects several others.
   */
  @NonNull
  public final Group groupAddPef;

  /**
   * A ConstraintLayout Guideline is an invisible positioning helper; it is never drawn, and other
   * views anchor to it.
   */
  @NonNull
  public final Guideline guide50;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivPefIcon;

  @NonNull
  public final LinearLayout linAddReminder;

  @NonNull
  public final LinearLayout linAddSymptom;

  @NonNull
  public final LinearLayout linAge;

  @NonNull
  public final LinearLayout linHeight;

  @NonNull
  public final LinearLayout linPatientDetail;

  @NonNull
  public final LinearLayout linPefDayMultiple;

  @NonNull
  public final LinearLayout linWeight;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final Space pefIconCentre;

  @NonNull
  public final RadioButton rbPostExercise;

  @NonNull
  public final RadioButton rbPostMedication;

  @NonNull
  public final RadioButton rbPreExercise;

  @NonNull
  public final RadioButton rbPreMedication;

  @NonNull
  public final RadioButton rbRandom;

  @NonNull
  public final Space rbRandomBottom;

  @NonNull
  public final RecyclerView rvPatients;

  @NonNull
  public final TextView tvAddSymptom;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDaysAgo;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvIfMeasuredTodayLbl;

  @NonNull
  public final TextView tvLtrPerMin;

  @NonNull
  public final TextView tvPeakflowDataLbl;

  @NonNull
  public final TextView tvPefIndexLbl;

  @NonNull
  public final TextView tvPefRateLbl;

  @NonNull
  public final TextView tvPefTimeIndexLbl;

  @NonNull
  public final TextView tvReminderLbl;

  @NonNull
  public final TextView tvWeight;

  /**
   * Parameters follow the same order as the fields. Many of them share a type (for example, 14
   * TextViews), so a caller that passes two of them in swapped order still compiles but wires the
   * wrong view to a field.
   */
  protected FragmentAddPefBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgAddPef, CustomizableButton btnDone, CheckBox cbReminder, EditText etFlowRate,
      Group groupAddPef, Guideline guide50, ImageView ivCalendar, ImageView ivEdit,
      ImageView ivPefIcon, LinearLayout linAddReminder, LinearLayout linAddSymptom,
      LinearLayout linAge, LinearLayout linHeight, LinearLayout linPatientDetail,
      LinearLayout linPefDayMultiple, LinearLayout linWeight, View line, View line2, View line3,
      Space pefIconCentre, RadioButton rbPostExercise, RadioButton rbPostMedication,
      RadioButton rbPreExercise, RadioButton rbPreMedication, RadioButton rbRandom,
      Space rbRandomBottom, RecyclerView rvPatients, TextView tvAddSymptom, TextView tvAge,
      TextView tvDate, TextView tvDaysAgo, TextView tvHeight, TextView tvIfMeasuredTodayLbl,
      TextView tvLtrPerMin, TextView tvPeakflowDataLbl, TextView tvPefIndexLbl,
      TextView tvPefRateLbl, TextView tvPefTimeIndexLbl, TextView tvReminderLbl,
      TextView tvWeight) {
    // _localFieldCount tells ViewDataBinding how many observable local fields to track; the
    // concrete subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgAddPef = bgAddPef;
    this.btnDone = btnDone;
    this.cbReminder = cbReminder;
    this.etFlowRate = etFlowRate;
    this.groupAddPef = groupAddPef;
    this.guide50 = guide50;
    this.ivCalendar = ivCalendar;
    this.ivEdit = ivEdit;
    this.ivPefIcon = ivPefIcon;
    this.linAddReminder = linAddReminder;
    this.linAddSymptom = linAddSymptom;
    this.linAge = linAge;
    this.linHeight = linHeight;
    this.linPatientDetail = linPatientDetail;
    this.linPefDayMultiple = linPefDayMultiple;
    this.linWeight = linWeight;
    this.line = line;
    this.line2 = line2;
    this.line3 = line3;
    this.pefIconCentre = pefIconCentre;
    this.rbPostExercise = rbPostExercise;
    this.rbPostMedication = rbPostMedication;
    this.rbPreExercise = rbPreExercise;
    this.rbPreMedication = rbPreMedication;
    this.rbRandom = rbRandom;
    this.rbRandomBottom = rbRandomBottom;
    this.rvPatients = rvPatients;
    this.tvAddSymptom = tvAddSymptom;
    this.tvAge = tvAge;
    this.tvDate = tvDate;
    this.tvDaysAgo = tvDaysAgo;
    this.tvHeight = tvHeight;
    this.tvIfMeasuredTodayLbl = tvIfMeasuredTodayLbl;
    this.tvLtrPerMin = tvLtrPerMin;
    this.tvPeakflowDataLbl = tvPeakflowDataLbl;
    this.tvPefIndexLbl = tvPefIndexLbl;
    this.tvPefRateLbl = tvPefRateLbl;
    this.tvPefTimeIndexLbl = tvPefTimeIndexLbl;
    this.tvReminderLbl = tvReminderLbl;
    this.tvWeight = tvWeight;
  }

  /**
   * Uses the process-wide default binding component, which is null unless the app has set one
   * through DataBindingUtil.
   */
  @NonNull
  public static FragmentAddPefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload so that all parent-aware inflation goes through one
    // path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddPefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater rules: with attachToRoot true the inflated tree is added to root.
    // With false, root only supplies LayoutParams for the layout's top view.
    return ViewDataBinding.<FragmentAddPefBinding>inflateInternal(inflater, R.layout.fragment_add_pef, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddPefBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, by way of the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddPefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the top view's layout_ attributes are not
    // resolved against any container until the caller adds the view somewhere.
    return ViewDataBinding.<FragmentAddPefBinding>inflateInternal(inflater, R.layout.fragment_add_pef, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_add_pef, instead of inflating a new one.
   */
  public static FragmentAddPefBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddPefBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the layout id maps to this binding class. ViewDataBinding picks the
    // instance type from R.layout.fragment_add_pef.
    return (FragmentAddPefBinding)bind(component, view, R.layout.fragment_add_pef);
  }
}
