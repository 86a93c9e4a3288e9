/*
 * Declares the typed view references for the PFT assessment screen and the static ways to get a
 * binding for it. A concrete subclass finds each view, passes them all in one fixed-order
 * constructor call and thereby fills the public final fields. Callers either inflate the layout
 * resource through inflate or attach to an already inflated view through bind, and then reach the
 * views through the fields without looking them up by id. The overloads without a component
 * argument pass the default DataBindingComponent and otherwise behave the same as the deprecated
 * overloads that take one.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;
import in.fendeza.ui.pftreport.PFTChart;

/**
 * Abstract because it only stores views and offers factories; inflateInternal and bind return an
 * instance of a concrete subclass that this class then exposes by its own type.
 */
public abstract class LayoutPftAssessmentBinding extends ViewDataBinding {
  /**
   * Unlike the other cl-prefixed containers, this one is typed as a RelativeLayout, so code that
   * reads it must use RelativeLayout layout params and not ConstraintLayout ones.
   */
  @NonNull
  public final RelativeLayout clAirwayHealth;

  @NonNull
  public final ConstraintLayout clAirwayHealthChart;

  @NonNull
  public final ConstraintLayout clLungCapacityChart;

  @NonNull
  public final ConstraintLayout clPftAssessment;

  @NonNull
  public final ConstraintLayout clPftAssessmentError;

  @NonNull
  public final ConstraintLayout clPftTrends;

  @NonNull
  public final ConstraintLayout clResponseToMediChart;

  @NonNull
  public final ConstraintLayout clSuggestions;

  @NonNull
  public final CardView cvAirwayHealth;

  @NonNull
  public final CardView cvAirwayHealthImg;

  @NonNull
  public final CardView cvCondition;

  @NonNull
  public final CardView cvConditionImg;

  @NonNull
  public final CardView cvLungCapacity;

  @NonNull
  public final CardView cvLungCapacityImg;

  @NonNull
  public final CardView cvPftTrends;

  @NonNull
  public final CardView cvPftTrendsChart;

  @NonNull
  public final CardView cvResponseToBronchod;

  /**
   * A ConstraintLayout Group, which applies visibility to the set of views it references, so
   * hiding or showing this one field switches every view in the error group together.
   */
  @NonNull
  public final Group grpPftAssessmentError;

  @NonNull
  public final ImageView ivAirwayHealth;

  @NonNull
  public final ImageView ivAirwayHealthInfo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCondition;

  @NonNull
  public final ImageView ivConditionInfo;

  @NonNull
  public final ImageView ivDownloadData;

  @NonNull
  public final ImageView ivLungCapacity;

  @NonNull
  public final ImageView ivLungCapacityInfo;

  @NonNull
  public final ImageView ivReminder;

  @NonNull
  public final ImageView ivResponseToBronchodImg;

  @NonNull
  public final ImageView ivResponseToMedicationInfo;

  @NonNull
  public final ImageView ivSuggestions;

  @NonNull
  public final LinearLayout linSuggestionsContainerDay;

  /**
   * The three PFTChart fields are instances of the app's own chart view from the pftreport package
   * and are set up through that class, not through data binding expressions.
   */
  @NonNull
  public final PFTChart pftChartAirwayHealth;

  @NonNull
  public final PFTChart pftChartLungCapacity;

  @NonNull
  public final PFTChart pftChartResponseToMedi;

  @NonNull
  public final ProgressBar progressBarPftAssessment;

  /**
   * Space views take up room in the layout but draw nothing, so there is nothing to update on them
   * at run time.
   */
  @NonNull
  public final Space spaceImgHalfWidth;

  @NonNull
  public final Space spacePftTrendsBottom;

  @NonNull
  public final ConstraintLayout trendLayout;

  @NonNull
  public final TextView tvAirwayHealthChartFromToDates;

  @NonNull
  public final TextView tvAirwayHealthChartLbl;

  @NonNull
  public final TextView tvAirwayHealthChartText;

  @NonNull
  public final TextView tvAirwayHealthChartValue;

  @NonNull
  public final TextView tvAirwayHealthLbl;

  @NonNull
  public final TextView tvAirwayHealthText;

  @NonNull
  public final TextView tvAirwayHealthValue;

  @NonNull
  public final TextView tvBasedOnPftLbl;

  @NonNull
  public final TextView tvConditionLbl;

  @NonNull
  public final TextView tvConditionText;

  @NonNull
  public final TextView tvConditionTextExpl;

  @NonNull
  public final TextView tvLungCapacityChartFromToDates;

  @NonNull
  public final TextView tvLungCapacityChartLbl;

  @NonNull
  public final TextView tvLungCapacityChartText;

  @NonNull
  public final TextView tvLungCapacityChartValue;

  @NonNull
  public final TextView tvLungCapacityLbl;

  @NonNull
  public final TextView tvLungCapacityText;

  @NonNull
  public final TextView tvLungCapacityValue;

  @NonNull
  public final TextView tvPftAssessmentErrorLbl;

  @NonNull
  public final TextView tvPftReportDate;

  @NonNull
  public final TextView tvPftReportLbl;

  @NonNull
  public final TextView tvPftTrendsLastUpdatedText;

  @NonNull
  public final TextView tvResponseToBronchodLbl;

  @NonNull
  public final TextView tvResponseToBronchodText;

  @NonNull
  public final TextView tvResponseToBronchodTextExpl;

  @NonNull
  public final TextView tvResponseToBronchodValue;

  @NonNull
  public final TextView tvResponseToMediChartFromToDates;

  @NonNull
  public final TextView tvResponseToMediChartLbl;

  @NonNull
  public final TextView tvResponseToMediChartText;

  @NonNull
  public final TextView tvResponseToMediChartValue;

  @NonNull
  public final TextView tvRetryPftAssessment;

  @NonNull
  public final TextView tvSuggestionsLblDay;

  /**
   * Every view arrives as a separate parameter in the same order as the fields, and a subclass
   * passes them by position, so adding, removing or reordering a view means changing this
   * signature and every call to it together.
   */
  protected LayoutPftAssessmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout clAirwayHealth, ConstraintLayout clAirwayHealthChart,
      ConstraintLayout clLungCapacityChart, ConstraintLayout clPftAssessment,
      ConstraintLayout clPftAssessmentError, ConstraintLayout clPftTrends,
      ConstraintLayout clResponseToMediChart, ConstraintLayout clSuggestions,
      CardView cvAirwayHealth, CardView cvAirwayHealthImg, CardView cvCondition,
      CardView cvConditionImg, CardView cvLungCapacity, CardView cvLungCapacityImg,
      CardView cvPftTrends, CardView cvPftTrendsChart, CardView cvResponseToBronchod,
      Group grpPftAssessmentError, ImageView ivAirwayHealth, ImageView ivAirwayHealthInfo,
      ImageView ivBack, ImageView ivCondition, ImageView ivConditionInfo,
      ImageView ivDownloadData, ImageView ivLungCapacity, ImageView ivLungCapacityInfo,
      ImageView ivReminder, ImageView ivResponseToBronchodImg, ImageView ivResponseToMedicationInfo,
      ImageView ivSuggestions, LinearLayout linSuggestionsContainerDay,
      PFTChart pftChartAirwayHealth, PFTChart pftChartLungCapacity,
      PFTChart pftChartResponseToMedi, ProgressBar progressBarPftAssessment,
      Space spaceImgHalfWidth, Space spacePftTrendsBottom, ConstraintLayout trendLayout,
      TextView tvAirwayHealthChartFromToDates, TextView tvAirwayHealthChartLbl,
      TextView tvAirwayHealthChartText, TextView tvAirwayHealthChartValue, TextView tvAirwayHealthLbl,
      TextView tvAirwayHealthText, TextView tvAirwayHealthValue, TextView tvBasedOnPftLbl,
      TextView tvConditionLbl, TextView tvConditionText, TextView tvConditionTextExpl,
      TextView tvLungCapacityChartFromToDates, TextView tvLungCapacityChartLbl,
      TextView tvLungCapacityChartText, TextView tvLungCapacityChartValue, TextView tvLungCapacityLbl,
      TextView tvLungCapacityText, TextView tvLungCapacityValue, TextView tvPftAssessmentErrorLbl,
      TextView tvPftReportDate, TextView tvPftReportLbl, TextView tvPftTrendsLastUpdatedText,
      TextView tvResponseToBronchodLbl, TextView tvResponseToBronchodText,
      TextView tvResponseToBronchodTextExpl, TextView tvResponseToBronchodValue,
      TextView tvResponseToMediChartFromToDates, TextView tvResponseToMediChartLbl,
      TextView tvResponseToMediChartText, TextView tvResponseToMediChartValue,
      TextView tvRetryPftAssessment, TextView tvSuggestionsLblDay) {
    // _localFieldCount tells the base class how many observable fields the subclass will watch,
    // and must be passed before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // The fields are final and are assigned only here, so every reference is fixed for the life of
    // the binding and views added to the layout later are not reachable through it.
    this.clAirwayHealth = clAirwayHealth;
    this.clAirwayHealthChart = clAirwayHealthChart;
    this.clLungCapacityChart = clLungCapacityChart;
    this.clPftAssessment = clPftAssessment;
    this.clPftAssessmentError = clPftAssessmentError;
    this.clPftTrends = clPftTrends;
    this.clResponseToMediChart = clResponseToMediChart;
    this.clSuggestions = clSuggestions;
    this.cvAirwayHealth = cvAirwayHealth;
    this.cvAirwayHealthImg = cvAirwayHealthImg;
    this.cvCondition = cvCondition;
    this.cvConditionImg = cvConditionImg;
    this.cvLungCapacity = cvLungCapacity;
    this.cvLungCapacityImg = cvLungCapacityImg;
    this.cvPftTrends = cvPftTrends;
    this.cvPftTrendsChart = cvPftTrendsChart;
    this.cvResponseToBronchod = cvResponseToBronchod;
    this.grpPftAssessmentError = grpPftAssessmentError;
    this.ivAirwayHealth = ivAirwayHealth;
    this.ivAirwayHealthInfo = ivAirwayHealthInfo;
    this.ivBack = ivBack;
    this.ivCondition = ivCondition;
    this.ivConditionInfo = ivConditionInfo;
    this.ivDownloadData = ivDownloadData;
    this.ivLungCapacity = ivLungCapacity;
    this.ivLungCapacityInfo = ivLungCapacityInfo;
    this.ivReminder = ivReminder;
    this.ivResponseToBronchodImg = ivResponseToBronchodImg;
    this.ivResponseToMedicationInfo = ivResponseToMedicationInfo;
    this.ivSuggestions = ivSuggestions;
    this.linSuggestionsContainerDay = linSuggestionsContainerDay;
    this.pftChartAirwayHealth = pftChartAirwayHealth;
    this.pftChartLungCapacity = pftChartLungCapacity;
    this.pftChartResponseToMedi = pftChartResponseToMedi;
    this.progressBarPftAssessment = progressBarPftAssessment;
    this.spaceImgHalfWidth = spaceImgHalfWidth;
    this.spacePftTrendsBottom = spacePftTrendsBottom;
    this.trendLayout = trendLayout;
    this.tvAirwayHealthChartFromToDates = tvAirwayHealthChartFromToDates;
    this.tvAirwayHealthChartLbl = tvAirwayHealthChartLbl;
    this.tvAirwayHealthChartText = tvAirwayHealthChartText;
    this.tvAirwayHealthChartValue = tvAirwayHealthChartValue;
    this.tvAirwayHealthLbl = tvAirwayHealthLbl;
    this.tvAirwayHealthText = tvAirwayHealthText;
    this.tvAirwayHealthValue = tvAirwayHealthValue;
    this.tvBasedOnPftLbl = tvBasedOnPftLbl;
    this.tvConditionLbl = tvConditionLbl;
    this.tvConditionText = tvConditionText;
    this.tvConditionTextExpl = tvConditionTextExpl;
    this.tvLungCapacityChartFromToDates = tvLungCapacityChartFromToDates;
    this.tvLungCapacityChartLbl = tvLungCapacityChartLbl;
    this.tvLungCapacityChartText = tvLungCapacityChartText;
    this.tvLungCapacityChartValue = tvLungCapacityChartValue;
    this.tvLungCapacityLbl = tvLungCapacityLbl;
    this.tvLungCapacityText = tvLungCapacityText;
    this.tvLungCapacityValue = tvLungCapacityValue;
    this.tvPftAssessmentErrorLbl = tvPftAssessmentErrorLbl;
    this.tvPftReportDate = tvPftReportDate;
    this.tvPftReportLbl = tvPftReportLbl;
    this.tvPftTrendsLastUpdatedText = tvPftTrendsLastUpdatedText;
    this.tvResponseToBronchodLbl = tvResponseToBronchodLbl;
    this.tvResponseToBronchodText = tvResponseToBronchodText;
    this.tvResponseToBronchodTextExpl = tvResponseToBronchodTextExpl;
    this.tvResponseToBronchodValue = tvResponseToBronchodValue;
    this.tvResponseToMediChartFromToDates = tvResponseToMediChartFromToDates;
    this.tvResponseToMediChartLbl = tvResponseToMediChartLbl;
    this.tvResponseToMediChartText = tvResponseToMediChartText;
    this.tvResponseToMediChartValue = tvResponseToMediChartValue;
    this.tvRetryPftAssessment = tvRetryPftAssessment;
    this.tvSuggestionsLblDay = tvSuggestionsLblDay;
  }

  /**
   * Inflates the layout under parent, attaching to it only when attachToParent is true, and uses
   * the default component.
   */
  @NonNull
  public static LayoutPftAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPftAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Delegates to ViewDataBinding.inflateInternal with this layout's resource id, which inflates
    // the views and returns the matching binding typed as this class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_pft_assessment, parent, attachToParent, component);
  }

  @NonNull
  public static LayoutPftAssessmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, this path inflates a detached view tree, so the caller must add
    // getRoot() to a container on their own.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPftAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToParent false, so layout params from a container are not
    // applied to the root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_pft_assessment, null, false, component);
  }

  @NonNull
  public static LayoutPftAssessmentBinding bind(@NonNull View view) {
    // For a view tree already inflated from this layout, for example by setContentView, builds a
    // binding over it without inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPftAssessmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Calls ViewDataBinding.bind with this layout's id; the cast assumes the view was inflated
    // from layout_pft_assessment, so passing a view from another layout fails instead of returning
    // a usable binding.
    return (LayoutPftAssessmentBinding)bind(component, view, R.layout.layout_pft_assessment);
  }
}
