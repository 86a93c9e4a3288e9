/*
 * Holds final references to the fragment_plus_action layout's constraint containers, gradient text
 * views, icons, linear layouts and text views, plus one bindable String stored in mMessage.
 * setMessage is abstract, so the concrete subclass decides how a new message reaches the views;
 * getMessage just reads the field back. The static inflate methods build the tree from the layout
 * and bind wraps an existing one; both go through ViewDataBinding, which creates the subclass that
 * fills every field through the protected constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;
import in.fendeza.common.GradientTextView;

public abstract class FragmentPlusActionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAddEnergyMeter;

  @NonNull
  public final ConstraintLayout clAddMonitor;

  @NonNull
  public final ConstraintLayout clAddStation;

  @NonNull
  public final ConstraintLayout clMedicationReminder;

  @NonNull
  public final ConstraintLayout clPftReport;

  @NonNull
  public final ConstraintLayout clSection;

  @NonNull
  public final ConstraintLayout clStartJourney;

  @NonNull
  public final ConstraintLayout clTrackPef;

  @NonNull
  public final ConstraintLayout clTrackSymptom;

  @NonNull
  public final GradientTextView gtvAddEnergyMeter;

  @NonNull
  public final GradientTextView gtvAddMonitor;

  @NonNull
  public final GradientTextView gtvAddStation;

  @NonNull
  public final GradientTextView gtvGetPftAssessment;

  @NonNull
  public final GradientTextView gtvMedicationReminder;

  @NonNull
  public final GradientTextView gtvStartJourney;

  @NonNull
  public final GradientTextView gtvTrackPeakFlow;

  @NonNull
  public final GradientTextView gtvTrackSymptom;

  @NonNull
  public final ImageView ivAddEnergyMeter;

  @NonNull
  public final ImageView ivAddMonitor;

  @NonNull
  public final ImageView ivAddStation;

  @NonNull
  public final ImageView ivMedicationReminder;

  @NonNull
  public final ImageView ivPftReport;

  @NonNull
  public final ImageView ivStartJourney;

  @NonNull
  public final ImageView ivTakePicture;

  @NonNull
  public final ImageView ivTrackPef;

  @NonNull
  public final LinearLayout linSection;

  @NonNull
  public final LinearLayout llLandingView;

  @NonNull
  public final LinearLayout llLandingView2;

  @NonNull
  public final TextView tvAirQualityLbl;

  @NonNull
  public final TextView tvAsthmaCopdLbl;

  @NonNull
  public final TextView tvMessage;

  @Bindable
  protected String mMessage;

  /**
   * Only subclasses call this constructor. Every parameter after _localFieldCount is positional,
   * so the argument order must match this list exactly. Each view is stored unchanged in its final
   * field, and _localFieldCount goes straight to ViewDataBinding.
   */
  protected FragmentPlusActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAddEnergyMeter, ConstraintLayout clAddMonitor,
      ConstraintLayout clAddStation, ConstraintLayout clMedicationReminder,
      ConstraintLayout clPftReport, ConstraintLayout clSection, ConstraintLayout clStartJourney,
      ConstraintLayout clTrackPef, ConstraintLayout clTrackSymptom,
      GradientTextView gtvAddEnergyMeter, GradientTextView gtvAddMonitor,
      GradientTextView gtvAddStation, GradientTextView gtvGetPftAssessment,
      GradientTextView gtvMedicationReminder, GradientTextView gtvStartJourney,
      GradientTextView gtvTrackPeakFlow, GradientTextView gtvTrackSymptom,
      ImageView ivAddEnergyMeter, ImageView ivAddMonitor, ImageView ivAddStation,
      ImageView ivMedicationReminder, ImageView ivPftReport, ImageView ivStartJourney,
      ImageView ivTakePicture, ImageView ivTrackPef, LinearLayout linSection,
      LinearLayout llLandingView, LinearLayout llLandingView2, TextView tvAirQualityLbl,
      TextView tvAsthmaCopdLbl, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAddEnergyMeter = clAddEnergyMeter;
    this.clAddMonitor = clAddMonitor;
    this.clAddStation = clAddStation;
    this.clMedicationReminder = clMedicationReminder;
    this.clPftReport = clPftReport;
    this.clSection = clSection;
    this.clStartJourney = clStartJourney;
    this.clTrackPef = clTrackPef;
    this.clTrackSymptom = clTrackSymptom;
    this.gtvAddEnergyMeter = gtvAddEnergyMeter;
    this.gtvAddMonitor = gtvAddMonitor;
    this.gtvAddStation = gtvAddStation;
    this.gtvGetPftAssessment = gtvGetPftAssessment;
    this.gtvMedicationReminder = gtvMedicationReminder;
    this.gtvStartJourney = gtvStartJourney;
    this.gtvTrackPeakFlow = gtvTrackPeakFlow;
    this.gtvTrackSymptom = gtvTrackSymptom;
    this.ivAddEnergyMeter = ivAddEnergyMeter;
    this.ivAddMonitor = ivAddMonitor;
    this.ivAddStation = ivAddStation;
    this.ivMedicationReminder = ivMedicationReminder;
    this.ivPftReport = ivPftReport;
    this.ivStartJourney = ivStartJourney;
    this.ivTakePicture = ivTakePicture;
    this.ivTrackPef = ivTrackPef;
    this.linSection = linSection;
    this.llLandingView = llLandingView;
    this.llLandingView2 = llLandingView2;
    this.tvAirQualityLbl = tvAirQualityLbl;
    this.tvAsthmaCopdLbl = tvAsthmaCopdLbl;
    this.tvMessage = tvMessage;
  }

  public abstract void setMessage(@Nullable String message);

  @Nullable
  public String getMessage() {
    // Returns whatever was last stored in mMessage, or null if nothing has been set.
    return mMessage;
  }

  /**
   * Uses the default component from DataBindingUtil. root supplies layout parameters, and the tree
   * is added to root only when attachToRoot is true.
   */
  @NonNull
  public static FragmentPlusActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlusActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_plus_action through ViewDataBinding, which returns the binding
    // that belongs to that layout.
    return ViewDataBinding.<FragmentPlusActionBinding>inflateInternal(inflater, R.layout.fragment_plus_action, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlusActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout parameters come from a container until the root is
    // added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlusActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated tree detached.
    return ViewDataBinding.<FragmentPlusActionBinding>inflateInternal(inflater, R.layout.fragment_plus_action, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from this layout, because the overload below
   * looks up the binding by this layout's id.
   */
  public static FragmentPlusActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlusActionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding that ViewDataBinding builds for the view, and the result
    // is cast to this type.
    return (FragmentPlusActionBinding)bind(component, view, R.layout.fragment_plus_action);
  }
}
