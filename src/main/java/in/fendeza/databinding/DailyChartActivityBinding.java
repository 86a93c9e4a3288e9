/*
 * Describes the daily_chart_activity screen's binding: an app bar with toolbar, a scrolling area
 * holding a fragment container, a noInternetView text and the CoordinatorLayout root. Unlike the
 * plain view wrappers, it carries one bindable variable, a DeviceDetailViewModel held in mData.
 * Callers set it through setData, whose body is left to a subclass, and read it back with getData.
 * Instances come from inflate or bind, and the overloads without a component substitute
 * DataBindingUtil.getDefaultComponent(). In DailyChartActivityBindingImpl, setting the model
 * schedules a rebind that pushes its LiveData values into the toolbar and noInternetView.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import in.fendeza.R;
import in.fendeza.ui.devicedetail.DeviceDetailViewModel;

public abstract class DailyChartActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView noInternetView;

  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected DeviceDetailViewModel mData;

  /**
   * Six view references arrive already resolved from the layout and stay fixed for the binding's
   * life.
   */
  protected DailyChartActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, FrameLayout fragmentContainer, NestedScrollView nestedScrollView,
      TextView noInternetView, CoordinatorLayout rootLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.fragmentContainer = fragmentContainer;
    this.nestedScrollView = nestedScrollView;
    this.noInternetView = noInternetView;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
  }

  /**
   * DailyChartActivityBindingImpl's version stores the model, marks it dirty and requests a
   * rebind; null is accepted and clears the bound values on the next pass.
   */
  public abstract void setData(@Nullable DeviceDetailViewModel Data);

  @Nullable
  public DeviceDetailViewModel getData() {
    // Returns the stored field directly, so it is null before the first setData.
    return mData;
  }

  @NonNull
  public static DailyChartActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DailyChartActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to inflateInternal with the daily_chart_activity layout id; root only lends layout
    // params when attachToRoot is false.
    return ViewDataBinding.<DailyChartActivityBinding>inflateInternal(inflater, R.layout.daily_chart_activity, root, attachToRoot, component);
  }

  @NonNull
  public static DailyChartActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DailyChartActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the activity must set the returned root as its content itself.
    return ViewDataBinding.<DailyChartActivityBinding>inflateInternal(inflater, R.layout.daily_chart_activity, null, false, component);
  }

  public static DailyChartActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DailyChartActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view hierarchy inflated from daily_chart_activity.
    return (DailyChartActivityBinding)bind(component, view, R.layout.daily_chart_activity);
  }
}
