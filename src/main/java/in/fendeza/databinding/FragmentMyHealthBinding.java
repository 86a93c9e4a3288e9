/*
 * Binds the fragment_my_health layout by holding one public final reference for each view id in
 * it, each set once by the protected constructor. Static factories either inflate
 * R.layout.fragment_my_health or wrap a view that is already inflated. The non-deprecated
 * overloads pass DataBindingUtil.getDefaultComponent() to the deprecated overloads taking an
 * Object component, which call ViewDataBinding.inflateInternal or bind. The binding object they
 * return is therefore created by the data-binding runtime for this layout, not by calling the
 * constructor here, and callers then read the view fields directly.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.fendeza.R;
import in.fendeza.ui.common.CustomizableButton;

public abstract class FragmentMyHealthBinding extends ViewDataBinding {
  /**
   * Typed as the project's own CustomizableButton rather than a platform button, so the subclass
   * must cast its resolved view to that class; it passes bindings[78], the slot its id table gives
   * R.id.cbtn_create_reminder.
   */
  @NonNull
  public final CustomizableButton cbtnCreateReminder;

  /**
   * Filled from bindings[25], the slot the subclass's id table assigns to R.id.cl_control_score.
   */
  @NonNull
  public final ConstraintLayout clControlScore;

  /**
   * Filled from bindings[18], the slot for R.id.cl_control_score_error.
   */
  @NonNull
  public final ConstraintLayout clControlScoreError;

  @NonNull
  public final ConstraintLayout clCreateReminder;

  @NonNull
  public final ConstraintLayout clInhalerReminder;

  @NonNull
  public final ConstraintLayout clPatientRvError;

  @NonNull
  public final ConstraintLayout clPatients;

  @NonNull
  public final ConstraintLayout clPefDay;

  @NonNull
  public final ConstraintLayout clPftReport;

  @NonNull
  public final ConstraintLayout clPftReportError;

  @NonNull
  public final ConstraintLayout clSuggestions;

  /**
   * CardView here is the androidx.cardview class, and the layout's view must be that class for the
   * subclass's cast to succeed.
   */
  @NonNull
  public final CardView cvAirwayHealth;

  @NonNull
  public final CardView cvAirwayHealthImg;

  @NonNull
  public final CardView cvLungCapacity;

  @NonNull
  public final CardView cvLungCapacityImg;

  @NonNull
  public final CardView cvPef;

  /**
   * Filled from bindings[72], the slot for R.id.fl_adherence_lastest_container; the field name
   * follows that id as it stands.
   */
  @NonNull
  public final FrameLayout flAdherenceLastestContainer;

  @NonNull
  public final FrameLayout flControlScore;

  @NonNull
  public final FrameLayout flInhalerReminder;

  @NonNull
  public final FrameLayout flPatientRv;

  @NonNull
  public final FrameLayout flPftReport;

  @NonNull
  public final ImageView ivAlarm;

  @NonNull
  public final ImageView ivControlScoreIcon;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivPftReportIcon;

  @NonNull
  public final ImageView ivSuggestions;

  @NonNull
  public final LinearLayout linAge;

  @NonNull
  public final LinearLayout linHeight;

  @NonNull
  public final LinearLayout linLatestInhalerReminder;

  @NonNull
  public final LinearLayout linPatientDetail;

  @NonNull
  public final LinearLayout linPefDay;

  @NonNull
  public final LinearLayout linPefDayMultiple;

  @NonNull
  public final LinearLayout linPefDayNormal;

  @NonNull
  public final LinearLayout linPefDayNormalPercent;

  @NonNull
  public final LinearLayout linPefDayValue;

  @NonNull
  public final LinearLayout linSuggestionsContainerDay;

  @NonNull
  public final LinearLayout linWeight;

  /**
   * Declared as a plain View, so only View methods are available without a cast; it comes from
   * bindings[8], the slot for R.id.line.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View linePef;

  @NonNull
  public final ProgressBar progressBarControlScore;

  @NonNull
  public final ProgressBar progressBarPatientRv;

  @NonNull
  public final ProgressBar progressBarPftReport;

  /**
   * Only the reference is held here; nothing in this class sets an adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView rvPatients;

  /**
   * Second RecyclerView, from bindings[46], the slot for R.id.rv_stats.
   */
  @NonNull
  public final RecyclerView rvStats;

  /**
   * A Space view from bindings[45]; it takes up room in the layout but draws nothing.
   */
  @NonNull
  public final Space spaceBottomCvPef;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvAirwayHealthLbl;

  @NonNull
  public final TextView tvAirwayHealthText;

  @NonNull
  public final TextView tvAirwayHealthValue;

  @NonNull
  public final TextView tvControlScore;

  @NonNull
  public final TextView tvControlScoreControlledText;

  @NonNull
  public final TextView tvControlScoreErrorLbl;

  @NonNull
  public final TextView tvControlScoreFromDate;

  @NonNull
  public final TextView tvControlScoreLbl;

  @NonNull
  public final TextView tvControlScoreText;

  @NonNull
  public final TextView tvCreateReminderLbl;

  @NonNull
  public final TextView tvEnterSymptomControlScore;

  @NonNull
  public final TextView tvEnterSymptomLblControlScore;

  @NonNull
  public final TextView tvEnterSymptomLblPftReport;

  @NonNull
  public final TextView tvEnterSymptomPftReport;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvLungCapacityLbl;

  @NonNull
  public final TextView tvLungCapacityText;

  @NonNull
  public final TextView tvLungCapacityValue;

  @NonNull
  public final TextView tvPatientRvErrorLbl;

  @NonNull
  public final TextView tvPefDayNormal;

  @NonNull
  public final TextView tvPefDayNormalPercent;

  @NonNull
  public final TextView tvPefDayValue;

  @NonNull
  public final TextView tvPefIndexLbl;

  @NonNull
  public final TextView tvPefLbl;

  @NonNull
  public final TextView tvPefTimeIndexLbl;

  @NonNull
  public final TextView tvPftReportErrorLbl;

  @NonNull
  public final TextView tvPftReportFromDate;

  @NonNull
  public final TextView tvPftReportLbl;

  @NonNull
  public final TextView tvRetryControlScore;

  @NonNull
  public final TextView tvRetryPatientRv;

  @NonNull
  public final TextView tvRetryPftReport;

  @NonNull
  public final TextView tvSuggestionsLblDay;

  @NonNull
  public final TextView tvWeight;

  /**
   * The subclass passes views by position. Many neighbouring parameters share a type, such as ten
   * ConstraintLayouts in a row, so reordering them here without changing the call compiles but
   * binds each field to the wrong view. _localFieldCount is passed straight to the superclass.
   */
  protected FragmentMyHealthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomizableButton cbtnCreateReminder, ConstraintLayout clControlScore,
      ConstraintLayout clControlScoreError, ConstraintLayout clCreateReminder,
      ConstraintLayout clInhalerReminder, ConstraintLayout clPatientRvError,
      ConstraintLayout clPatients, ConstraintLayout clPefDay, ConstraintLayout clPftReport,
      ConstraintLayout clPftReportError, ConstraintLayout clSuggestions, CardView cvAirwayHealth,
      CardView cvAirwayHealthImg, CardView cvLungCapacity, CardView cvLungCapacityImg,
      CardView cvPef, FrameLayout flAdherenceLastestContainer, FrameLayout flControlScore,
      FrameLayout flInhalerReminder, FrameLayout flPatientRv, FrameLayout flPftReport,
      ImageView ivAlarm, ImageView ivControlScoreIcon, ImageView ivEdit, ImageView ivPftReportIcon,
      ImageView ivSuggestions, LinearLayout linAge, LinearLayout linHeight,
      LinearLayout linLatestInhalerReminder, LinearLayout linPatientDetail, LinearLayout linPefDay,
      LinearLayout linPefDayMultiple, LinearLayout linPefDayNormal,
      LinearLayout linPefDayNormalPercent, LinearLayout linPefDayValue,
      LinearLayout linSuggestionsContainerDay, LinearLayout linWeight, View line, View linePef,
      ProgressBar progressBarControlScore, ProgressBar progressBarPatientRv,
      ProgressBar progressBarPftReport, RecyclerView rvPatients, RecyclerView rvStats,
      Space spaceBottomCvPef, TextView tvAge, TextView tvAirwayHealthLbl,
      TextView tvAirwayHealthText, TextView tvAirwayHealthValue, TextView tvControlScore,
      TextView tvControlScoreControlledText, TextView tvControlScoreErrorLbl,
      TextView tvControlScoreFromDate, TextView tvControlScoreLbl, TextView tvControlScoreText,
      TextView tvCreateReminderLbl, TextView tvEnterSymptomControlScore,
      TextView tvEnterSymptomLblControlScore, TextView tvEnterSymptomLblPftReport,
      TextView tvEnterSymptomPftReport, TextView tvHeight, TextView tvLungCapacityLbl,
      TextView tvLungCapacityText, TextView tvLungCapacityValue, TextView tvPatientRvErrorLbl,
      TextView tvPefDayNormal, TextView tvPefDayNormalPercent, TextView tvPefDayValue,
      TextView tvPefIndexLbl, TextView tvPefLbl, TextView tvPefTimeIndexLbl,
      TextView tvPftReportErrorLbl, TextView tvPftReportFromDate, TextView tvPftReportLbl,
      TextView tvRetryControlScore, TextView tvRetryPatientRv, TextView tvRetryPftReport,
      TextView tvSuggestionsLblDay, TextView tvWeight) {
    // The subclass passes 0 for _localFieldCount, so the runtime tracks no observable local fields
    // for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    // Assignments follow the parameter order; these fields are final, so this is the only place
    // each one is set.
    this.cbtnCreateReminder = cbtnCreateReminder;
    this.clControlScore = clControlScore;
    this.clControlScoreError = clControlScoreError;
    this.clCreateReminder = clCreateReminder;
    this.clInhalerReminder = clInhalerReminder;
    this.clPatientRvError = clPatientRvError;
    this.clPatients = clPatients;
    this.clPefDay = clPefDay;
    this.clPftReport = clPftReport;
    this.clPftReportError = clPftReportError;
    this.clSuggestions = clSuggestions;
    this.cvAirwayHealth = cvAirwayHealth;
    this.cvAirwayHealthImg = cvAirwayHealthImg;
    this.cvLungCapacity = cvLungCapacity;
    this.cvLungCapacityImg = cvLungCapacityImg;
    this.cvPef = cvPef;
    this.flAdherenceLastestContainer = flAdherenceLastestContainer;
    this.flControlScore = flControlScore;
    this.flInhalerReminder = flInhalerReminder;
    this.flPatientRv = flPatientRv;
    this.flPftReport = flPftReport;
    this.ivAlarm = ivAlarm;
    this.ivControlScoreIcon = ivControlScoreIcon;
    this.ivEdit = ivEdit;
    this.ivPftReportIcon = ivPftReportIcon;
    this.ivSuggestions = ivSuggestions;
    this.linAge = linAge;
    this.linHeight = linHeight;
    this.linLatestInhalerReminder = linLatestInhalerReminder;
    this.linPatientDetail = linPatientDetail;
    this.linPefDay = linPefDay;
    this.linPefDayMultiple = linPefDayMultiple;
    this.linPefDayNormal = linPefDayNormal;
    this.linPefDayNormalPercent = linPefDayNormalPercent;
    this.linPefDayValue = linPefDayValue;
    this.linSuggestionsContainerDay = linSuggestionsContainerDay;
    this.linWeight = linWeight;
    this.line = line;
    this.linePef = linePef;
    this.progressBarControlScore = progressBarControlScore;
    this.progressBarPatientRv = progressBarPatientRv;
    this.progressBarPftReport = progressBarPftReport;
    this.rvPatients = rvPatients;
    this.rvStats = rvStats;
    this.spaceBottomCvPef = spaceBottomCvPef;
    this.tvAge = tvAge;
    this.tvAirwayHealthLbl = tvAirwayHealthLbl;
    this.tvAirwayHealthText = tvAirwayHealthText;
    this.tvAirwayHealthValue = tvAirwayHealthValue;
    this.tvControlScore = tvControlScore;
    this.tvControlScoreControlledText = tvControlScoreControlledText;
    this.tvControlScoreErrorLbl = tvControlScoreErrorLbl;
    this.tvControlScoreFromDate = tvControlScoreFromDate;
    this.tvControlScoreLbl = tvControlScoreLbl;
    this.tvControlScoreText = tvControlScoreText;
    this.tvCreateReminderLbl = tvCreateReminderLbl;
    this.tvEnterSymptomControlScore = tvEnterSymptomControlScore;
    this.tvEnterSymptomLblControlScore = tvEnterSymptomLblControlScore;
    this.tvEnterSymptomLblPftReport = tvEnterSymptomLblPftReport;
    this.tvEnterSymptomPftReport = tvEnterSymptomPftReport;
    this.tvHeight = tvHeight;
    this.tvLungCapacityLbl = tvLungCapacityLbl;
    this.tvLungCapacityText = tvLungCapacityText;
    this.tvLungCapacityValue = tvLungCapacityValue;
    this.tvPatientRvErrorLbl = tvPatientRvErrorLbl;
    this.tvPefDayNormal = tvPefDayNormal;
    this.tvPefDayNormalPercent = tvPefDayNormalPercent;
    this.tvPefDayValue = tvPefDayValue;
    this.tvPefIndexLbl = tvPefIndexLbl;
    this.tvPefLbl = tvPefLbl;
    this.tvPefTimeIndexLbl = tvPefTimeIndexLbl;
    this.tvPftReportErrorLbl = tvPftReportErrorLbl;
    this.tvPftReportFromDate = tvPftReportFromDate;
    this.tvPftReportLbl = tvPftReportLbl;
    this.tvRetryControlScore = tvRetryControlScore;
    this.tvRetryPatientRv = tvRetryPatientRv;
    this.tvRetryPftReport = tvRetryPftReport;
    this.tvSuggestionsLblDay = tvSuggestionsLblDay;
    this.tvWeight = tvWeight;
  }

  /**
   * Uses whatever component was set as the app-wide default; with none set, the component passed
   * on is null and inflation goes ahead without one.
   */
  @NonNull
  public static FragmentMyHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes to the deprecated overload below, so all three-argument inflation goes through one
    // call to inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMyHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_my_health under root. When attachToRoot is true,
    // the inflated hierarchy is added to root; when false, root only supplies layout parameters.
    return ViewDataBinding.<FragmentMyHealthBinding>inflateInternal(inflater, R.layout.fragment_my_health, root, attachToRoot, component);
  }

  /**
   * For callers with no parent view; the result is not attached anywhere.
   */
  @NonNull
  public static FragmentMyHealthBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards the default component to the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMyHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means no parent is available, so the root element's layout_
    // attributes have nothing to resolve against until the view is added somewhere.
    return ViewDataBinding.<FragmentMyHealthBinding>inflateInternal(inflater, R.layout.fragment_my_health, null, false, component);
  }

  /**
   * Wraps a hierarchy already inflated from fragment_my_health instead of inflating a new one,
   * using the default component.
   */
  @NonNull
  public static FragmentMyHealthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentMyHealthBinding bind(@NonNull View view, @Nullable Object component) {
    // The static bind is given the layout id so the runtime can build this layout's binding for
    // the view; the cast assumes the result is a FragmentMyHealthBinding.
    return (FragmentMyHealthBinding)bind(component, view, R.layout.fragment_my_health);
  }
}
