/*
 * Typed view holder for the hourly graph layout, with two bindable variables, a view model and a
 * presenter. A concrete subclass receives the chart, range view, loader, hour selectors, type list
 * and included detail binding through the protected constructor and keeps them in final fields.
 * Values go in through the abstract setData and setPresenter, which the subclass implements, while
 * the getters only read the protected fields back. The inflate and bind overloads follow the same
 * delegation pattern as the home binding but use R.layout.fragment_hourly_graph.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;

import in.fendeza.R;
import in.fendeza.ui.common.PollutantRangeView;
import in.fendeza.ui.devicedetail.historic.HourlyDataPresenter;
import in.fendeza.ui.devicedetail.historic.HourlyDataViewModel;

public abstract class FragmentHourlyGraphBinding extends ViewDataBinding {
  @NonNull
  public final LineChart chart;

  /**
   * Binding of an included layout; its own views are reached through this object, not through this
   * class.
   */
  @NonNull
  public final DataDetailContainerBinding dataDetailContainer;

  @NonNull
  public final TextView hours12;

  @NonNull
  public final TextView hours2;

  @NonNull
  public final TextView hours4;

  @NonNull
  public final PollutantRangeView ivRangeChart;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final RecyclerView typeSelectorContainer;

  @Bindable
  protected HourlyDataViewModel mData;

  /**
   * Written by the subclass's setPresenter and read back by getPresenter.
   */
  @Bindable
  protected HourlyDataPresenter mPresenter;

  /**
   * Arguments are stored in parameter order, so a subclass must pass the views in this exact
   * sequence.
   */
  protected FragmentHourlyGraphBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LineChart chart, DataDetailContainerBinding dataDetailContainer, TextView hours12,
      TextView hours2, TextView hours4, PollutantRangeView ivRangeChart, ProgressBar loader,
      RecyclerView typeSelectorContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
    this.dataDetailContainer = dataDetailContainer;
    this.hours12 = hours12;
    this.hours2 = hours2;
    this.hours4 = hours4;
    this.ivRangeChart = ivRangeChart;
    this.loader = loader;
    this.typeSelectorContainer = typeSelectorContainer;
  }

  /**
   * Accepts null; the subclass stores the value in mData and decides how the layout is refreshed.
   */
  public abstract void setData(@Nullable HourlyDataViewModel data);

  @Nullable
  public HourlyDataViewModel getData() {
    return mData;
  }

  public abstract void setPresenter(@Nullable HourlyDataPresenter presenter);

  @Nullable
  public HourlyDataPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FragmentHourlyGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHourlyGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds the tree from R.layout.fragment_hourly_graph with the given component and returns its
    // binding.
    return ViewDataBinding.<FragmentHourlyGraphBinding>inflateInternal(inflater, R.layout.fragment_hourly_graph, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHourlyGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHourlyGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHourlyGraphBinding>inflateInternal(inflater, R.layout.fragment_hourly_graph, null, false, component);
  }

  @NonNull
  public static FragmentHourlyGraphBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHourlyGraphBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_hourly_graph layout for the returned binding to be
    // of this type.
    return (FragmentHourlyGraphBinding)bind(component, view, R.layout.fragment_hourly_graph);
  }
}
