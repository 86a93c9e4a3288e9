/*
 * Declares typed view handles for the graph layout, including the binding of an included
 * data-detail layout, and two bindable variables, a DailyDataViewModel and a DailyDataPresenter,
 * that expressions in the layout read. The getters return the stored fields, while the setters are
 * abstract so the concrete class can set dirty bits, notify listeners and request a rebind when a
 * value changes. The static factories inflate or bind R.layout.fragment_graph and fall back to the
 * default component when none is given.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;

import in.fendeza.R;
import in.fendeza.ui.common.PollutantRangeView;
import in.fendeza.ui.devicedetail.historic.DailyDataPresenter;
import in.fendeza.ui.devicedetail.historic.DailyDataViewModel;

/**
 * Abstract: the concrete binding implements setData and setPresenter and evaluates the layout
 * expressions from mData and mPresenter.
 */
public abstract class FragmentGraphBinding extends ViewDataBinding {
  @NonNull
  public final BarChart chart;

  /**
   * Binding of the included layout; the concrete class forwards invalidateAll, pending checks,
   * lifecycle owner and binding execution to it.
   */
  @NonNull
  public final DataDetailContainerBinding dataDetailContainer;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView ivCalendar;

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
   * Set only through setData; the concrete class notifies with property id 8 and re-reads the
   * model's isLoading and date when it changes.
   */
  @Bindable
  protected DailyDataViewModel mData;

  /**
   * Read when the calendar icon is clicked rather than at bind time, so replacing it takes effect
   * for the next click.
   */
  @Bindable
  protected DailyDataPresenter mPresenter;

  /**
   * _localFieldCount is the number of observables this binding watches; the concrete class passes
   * 3 (the loading flag, the date LiveData and the included binding).
   */
  protected FragmentGraphBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BarChart chart, DataDetailContainerBinding dataDetailContainer, TextView date,
      ImageView ivCalendar, ImageView ivLeftArrow, PollutantRangeView ivRangeChart,
      ImageView ivRightArrow, ProgressBar loader, RecyclerView typeSelectorContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
    this.dataDetailContainer = dataDetailContainer;
    this.date = date;
    this.ivCalendar = ivCalendar;
    this.ivLeftArrow = ivLeftArrow;
    this.ivRangeChart = ivRangeChart;
    this.ivRightArrow = ivRightArrow;
    this.loader = loader;
    this.typeSelectorContainer = typeSelectorContainer;
  }

  /**
   * The implementation stores the model, marks its dirty bit and schedules a rebind; null is
   * allowed and hides the loader.
   */
  public abstract void setData(@Nullable DailyDataViewModel data);

  @Nullable
  public DailyDataViewModel getData() {
    // Returns whatever setData last stored, or null if it was never called.
    return mData;
  }

  public abstract void setPresenter(@Nullable DailyDataPresenter presenter);

  @Nullable
  public DailyDataPresenter getPresenter() {
    // Returns the presenter that setPresenter last stored, or null.
    return mPresenter;
  }

  @NonNull
  public static FragmentGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the binding created for fragment_graph being of this type.
    return (FragmentGraphBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_graph, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGraphBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: no parent layout parameters are applied to the root.
    return (FragmentGraphBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_graph, null, false, component);
  }

  @NonNull
  public static FragmentGraphBinding bind(@NonNull View view) {
    // Binds an existing view tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentGraphBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of fragment_graph, since that layout id is passed to the
    // inherited bind.
    return (FragmentGraphBinding)bind(component, view, R.layout.fragment_graph);
  }
}
