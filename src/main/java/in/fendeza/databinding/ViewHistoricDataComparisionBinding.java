/*
 * Gives typed access to the view_historic_data_comparision layout. The layout holds a spinner, two
 * clickable-style rows, each with a text view and an underline view, plus a percentage text, a
 * progress bar and a RecyclerView. The static inflate overloads build the views through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already inflated.
 * The subclass constructor maps ten child views into these final fields, and no bindable variable
 * is declared.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.fendeza.R;

/**
 * Binding for R.layout.view_historic_data_comparision. Each public field is set once in the constructor to the view with the matching id.
 */
public abstract class ViewHistoricDataComparisionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linLastMonth;

  @NonNull
  public final LinearLayout linLastSevenDays;

  @NonNull
  public final View lineLastMonth;

  @NonNull
  public final View lineLastSevenDays;

  @NonNull
  public final ProgressBar progressBarAqiHistory;

  @NonNull
  public final RecyclerView rvAqiHistory;

  @NonNull
  public final Spinner spinnerHistoricParam;

  @NonNull
  public final TextView tvLastMonth;

  @NonNull
  public final TextView tvLastSevenDays;

  @NonNull
  public final TextView tvPercentIncreaseAqi;

  /**
   * Fields are assigned in parameter order, which is alphabetical by field name; the subclass must
   * cast each slot to match that order, not the slot numbering.
   */
  protected ViewHistoricDataComparisionBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout linLastMonth, LinearLayout linLastSevenDays, View lineLastMonth, View lineLastSevenDays, ProgressBar progressBarAqiHistory, RecyclerView rvAqiHistory, Spinner spinnerHistoricParam, TextView tvLastMonth, TextView tvLastSevenDays, TextView tvPercentIncreaseAqi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linLastMonth = linLastMonth;
    this.linLastSevenDays = linLastSevenDays;
    this.lineLastMonth = lineLastMonth;
    this.lineLastSevenDays = lineLastSevenDays;
    this.progressBarAqiHistory = progressBarAqiHistory;
    this.rvAqiHistory = rvAqiHistory;
    this.spinnerHistoricParam = spinnerHistoricParam;
    this.tvLastMonth = tvLastMonth;
    this.tvLastSevenDays = tvLastSevenDays;
    this.tvPercentIncreaseAqi = tvPercentIncreaseAqi;
  }

  @NonNull
  public static ViewHistoricDataComparisionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHistoricDataComparisionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the view is not added to it.
    return ViewDataBinding.<ViewHistoricDataComparisionBinding>inflateInternal(inflater, R.layout.view_historic_data_comparision, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHistoricDataComparisionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent by way of the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHistoricDataComparisionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false leave the inflated view detached.
    return ViewDataBinding.<ViewHistoricDataComparisionBinding>inflateInternal(inflater, R.layout.view_historic_data_comparision, null, false, component);
  }

  public static ViewHistoricDataComparisionBinding bind(@NonNull View view) {
    // Wraps an existing view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHistoricDataComparisionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding found for this layout id to be this class.
    return (ViewHistoricDataComparisionBinding)bind(component, view, R.layout.view_historic_data_comparision);
  }
}
