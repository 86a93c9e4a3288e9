/*
 * Declares the typed binding for the monthly graph layout, with public view fields for the month
 * arrows, bar chart, calendar frame, range view, loader and type selector. The included data
 * detail container is exposed as its own binding. Two bindable variables, a view model and a
 * presenter, live in protected fields that the subclass fills through the abstract setters, while
 * the getters here just return them. The static inflate and bind methods produce an instance for
 * fragment_monthly_graph, with the plain overloads delegating to deprecated ones that take a
 * component.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;

import in.fendeza.R;
import in.fendeza.ui.common.PollutantRangeView;
import in.fendeza.ui.devicedetail.historic.MonthlyDataPresenter;
import in.fendeza.ui.devicedetail.historic.MonthlyDataViewModel;

public abstract class FragmentMonthlyGraphBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout calendarView;

  @NonNull
  public final BarChart chart;

  @NonNull
  public final ConstraintLayout constMonthArrows;

  /**
   * An included layout is exposed as its child binding rather than a view, so its own fields and
   * variables are reached through it.
   */
  @NonNull
  public final DataDetailContainerBinding dataDetailContainer;

  @NonNull
  public final TextView date;

  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final ImageView ivLeftArrow;

  @NonNull
  public final PollutantRangeView ivRangeChart;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final RecyclerView typeSelectorContainer;

  /**
   * Read by the subclass for the loading flag and the month; null is allowed and leaves the loader
   * hidden and the date bound with a null value.
   */
  @Bindable
  protected MonthlyDataViewModel mData;

  /**
   * Held for the layout; the subclass shown stores it without marking anything dirty.
   */
  @Bindable
  protected MonthlyDataPresenter mPresenter;

  protected FragmentMonthlyGraphBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout calendarView, BarChart chart, ConstraintLayout constMonthArrows,
      DataDetailContainerBinding dataDetailContainer, TextView date, FrameLayout framelayout,
      ImageView ivLeftArrow, PollutantRangeView ivRangeChart, ImageView ivRightArrow,
      ProgressBar loader, RecyclerView typeSelectorContainer) {
    // _localFieldCount is the number of observable slots the base tracks; the subclass passes
    // three.
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarView = calendarView;
    this.chart = chart;
    this.constMonthArrows = constMonthArrows;
    this.dataDetailContainer = dataDetailContainer;
    this.date = date;
    this.framelayout = framelayout;
    this.ivLeftArrow = ivLeftArrow;
    this.ivRangeChart = ivRangeChart;
    this.ivRightArrow = ivRightArrow;
    this.loader = loader;
    this.typeSelectorContainer = typeSelectorContainer;
  }

  /**
   * Abstract so the subclass can mark the binding dirty and request a rebind in addition to
   * storing the value.
   */
  public abstract void setData(@Nullable MonthlyDataViewModel data);

  @Nullable
  public MonthlyDataViewModel getData() {
    // Returns the last value set, or null before setData is called.
    return mData;
  }

  public abstract void setPresenter(@Nullable MonthlyDataPresenter presenter);

  @Nullable
  public MonthlyDataPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FragmentMonthlyGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMonthlyGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument matches the class the library builds for this layout id.
    return ViewDataBinding.<FragmentMonthlyGraphBinding>inflateInternal(inflater, R.layout.fragment_monthly_graph, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMonthlyGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMonthlyGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves attaching the returned root to the caller.
    return ViewDataBinding.<FragmentMonthlyGraphBinding>inflateInternal(inflater, R.layout.fragment_monthly_graph, null, false, component);
  }

  public static FragmentMonthlyGraphBinding bind(@NonNull View view) {
    // Builds the binding over a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMonthlyGraphBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMonthlyGraphBinding)bind(component, view, R.layout.fragment_monthly_graph);
  }
}
