/*
 * Defines the typed view holder for the activity_pft_assessment layout. It exposes sixteen
 * non-null references: layout containers, a report list, progress and error views, and a nested
 * binding for an included layout. Unlike the monitor screens, it declares no view model and no
 * setter, so callers drive these views directly. Every inflate and bind overload ends in a
 * ViewDataBinding call that carries activity_pft_assessment, with the default component filled in
 * where none is given.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.fendeza.R;

/**
 * Declares no bindable variable, so the state shown depends on callers setting views directly.
 */
public abstract class ActivityPftAssessmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clPftHistory;

  @NonNull
  public final ConstraintLayout clPftHistoryError;

  @NonNull
  public final ConstraintLayout clPftReportHistory;

  @NonNull
  public final ConstraintLayout clProgessBar;

  @NonNull
  public final CardView cvPftHistory;

  @NonNull
  public final CardView cvPftReportHistoryList;

  @NonNull
  public final FrameLayout flPftHistory;

  /**
   * A ConstraintLayout Group, so its visibility setting applies to all views it references at
   * once.
   */
  @NonNull
  public final Group grpPftHistoryError;

  /**
   * A binding object rather than a View; views of the included layout are reached through its own
   * fields.
   */
  @NonNull
  public final LayoutPftAssessmentBinding layoutPftAssessment;

  @NonNull
  public final ProgressBar progressBarPftHistory;

  /**
   * Declared as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View progressOverlay;

  @NonNull
  public final RecyclerView rvPftReportList;

  @NonNull
  public final Space spacePftHistoryBottom;

  @NonNull
  public final TextView tvPftHistoryErrorLbl;

  @NonNull
  public final TextView tvPftHistoryFromDate;

  @NonNull
  public final TextView tvRetryPftHistory;

  /**
   * Stores the located views and the nested binding. _localFieldCount comes from the subclass, and
   * this class declares no observable variable of its own.
   */
  protected ActivityPftAssessmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clPftHistory, ConstraintLayout clPftHistoryError,
      ConstraintLayout clPftReportHistory, ConstraintLayout clProgessBar, CardView cvPftHistory,
      CardView cvPftReportHistoryList, FrameLayout flPftHistory, Group grpPftHistoryError,
      LayoutPftAssessmentBinding layoutPftAssessment, ProgressBar progressBarPftHistory,
      View progressOverlay, RecyclerView rvPftReportList, Space spacePftHistoryBottom,
      TextView tvPftHistoryErrorLbl, TextView tvPftHistoryFromDate, TextView tvRetryPftHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPftHistory = clPftHistory;
    this.clPftHistoryError = clPftHistoryError;
    this.clPftReportHistory = clPftReportHistory;
    this.clProgessBar = clProgessBar;
    this.cvPftHistory = cvPftHistory;
    this.cvPftReportHistoryList = cvPftReportHistoryList;
    this.flPftHistory = flPftHistory;
    this.grpPftHistoryError = grpPftHistoryError;
    this.layoutPftAssessment = layoutPftAssessment;
    this.progressBarPftHistory = progressBarPftHistory;
    this.progressOverlay = progressOverlay;
    this.rvPftReportList = rvPftReportList;
    this.spacePftHistoryBottom = spacePftHistoryBottom;
    this.tvPftHistoryErrorLbl = tvPftHistoryErrorLbl;
    this.tvPftHistoryFromDate = tvPftHistoryFromDate;
    this.tvRetryPftHistory = tvRetryPftHistory;
  }

  /**
   * Uses the default binding component and then the four-argument overload.
   */
  @NonNull
  public static ActivityPftAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_pft_assessment, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPftAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_pft_assessment under root and attaches it only when attachToRoot is true.
    return ViewDataBinding.<ActivityPftAssessmentBinding>inflateInternal(inflater, R.layout.activity_pft_assessment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPftAssessmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload below with the default component; the result has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_pft_assessment, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPftAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPftAssessmentBinding>inflateInternal(inflater, R.layout.activity_pft_assessment, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_pft_assessment, with the default component.
   */
  public static ActivityPftAssessmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityPftAssessmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from activity_pft_assessment, the layout id passed here.
    return (ActivityPftAssessmentBinding)bind(component, view, R.layout.activity_pft_assessment);
  }
}
