/*
 * Declares typed, final references to the views and three nested bindings of the
 * activity_monitor_manager2 layout, plus one bindable boolean, and the static entry points that
 * either inflate that layout or attach to a view tree already inflated from it. The overloads
 * without a component argument forward to the deprecated ones with
 * DataBindingUtil.getDefaultComponent(), and those pass R.layout.activity_monitor_manager2 to
 * inflateInternal or bind in ViewDataBinding. The data binding library then builds the binding
 * registered for that layout id, whose constructor fills every field here. setInternetStatus is
 * abstract, so how the value is stored and used is left to the subclass, while getInternetStatus
 * reads the shared protected field.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import in.fendeza.R;
import in.fendeza.ui.common.DynamicHeightViewPager;

public abstract class ActivityMonitorManager2Binding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final View bgSearch;

  /**
   * Nested binding for an included layout rather than a plain view, so its own views are reached
   * through its fields, for example buyMonitorContainer.someView.
   */
  @NonNull
  public final BuyMonitorBinding buyMonitorContainer;

  @NonNull
  public final ConstraintLayout clFloorAndNoOfMonitors;

  @NonNull
  public final ConstraintLayout clProgress;

  @NonNull
  public final ConstraintLayout clRecommendedProducts;

  @NonNull
  public final ConstraintLayout clRecommendedProductsError;

  @NonNull
  public final ConstraintLayout clTabLayout;

  @NonNull
  public final CardView cvRecommendedProductsProgressRetry;

  @NonNull
  public final Group grpRecommendedProductsRetry;

  @NonNull
  public final ImageButton ibtnCloseBottomSheet;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final LinearLayout limitLayout;

  @NonNull
  public final LinearLayout linBottomSheet;

  @NonNull
  public final LinearLayout linBottomSheetNoMonitor;

  @NonNull
  public final LinearLayout linLimitsDesc;

  @NonNull
  public final View lineLimit;

  /**
   * Another nested binding for an included layout; the subclass registers it as a contained
   * binding so it is invalidated and rebound together with this one.
   */
  @NonNull
  public final MonitorHeadingBinding monitorHeading;

  @NonNull
  public final ConstraintLayout monitorProgress;

  @NonNull
  public final ProgressBar monitorProgressBar;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final DynamicHeightViewPager pagerLimit;

  /**
   * Third nested binding; like the other two it is passed in already built from the included
   * layout's root view.
   */
  @NonNull
  public final RecommendedProductHeadingBinding productHeading;

  @NonNull
  public final ViewPager2 productPagerOnHome;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarRecommendedProducts;

  @NonNull
  public final View progressOverlay;

  @NonNull
  public final ProgressBar refreshDataProgressBar;

  @NonNull
  public final ProgressBar renderLoading;

  @NonNull
  public final RecyclerView rvBuildings;

  @NonNull
  public final RecyclerView rvFloorMonitors;

  @NonNull
  public final RecyclerView rvSearchMonitor;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TabLayout tabsFloor;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvFloor;

  @NonNull
  public final TextView tvLocationName;

  @NonNull
  public final TextView tvLocationNameToolbar;

  @NonNull
  public final TextView tvNoOfBuildingMonitors;

  @NonNull
  public final TextView tvNoOfBuildingMonitorsToolbar;

  @NonNull
  public final TextView tvNoOfFloorMonitors;

  @NonNull
  public final TextView tvRecommendedProductsErrorLbl;

  @NonNull
  public final TextView tvRetryRecommendedProducts;

  @Bindable
  protected boolean mInternetStatus;

  /**
   * Takes every view in a fixed parameter order; a subclass must pass its arrays' slots in exactly
   * this order, because same-typed neighbours (several ConstraintLayouts, ProgressBars, TextViews)
   * would be silently swapped otherwise. _localFieldCount is the number of observed fields the
   * subclass tracks.
   */
  protected ActivityMonitorManager2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, View bgSearch, BuyMonitorBinding buyMonitorContainer,
      ConstraintLayout clFloorAndNoOfMonitors, ConstraintLayout clProgress,
      ConstraintLayout clRecommendedProducts, ConstraintLayout clRecommendedProductsError,
      ConstraintLayout clTabLayout, CardView cvRecommendedProductsProgressRetry,
      Group grpRecommendedProductsRetry, ImageButton ibtnCloseBottomSheet, ImageView ivInfo,
      LinearLayout limitLayout, LinearLayout linBottomSheet, LinearLayout linBottomSheetNoMonitor,
      LinearLayout linLimitsDesc, View lineLimit, MonitorHeadingBinding monitorHeading,
      ConstraintLayout monitorProgress, ProgressBar monitorProgressBar,
      NestedScrollView nestedScroll, DynamicHeightViewPager pagerLimit,
      RecommendedProductHeadingBinding productHeading, ViewPager2 productPagerOnHome,
      ProgressBar progressBar, ProgressBar progressBarRecommendedProducts, View progressOverlay,
      ProgressBar refreshDataProgressBar, ProgressBar renderLoading, RecyclerView rvBuildings,
      RecyclerView rvFloorMonitors, RecyclerView rvSearchMonitor, SearchView searchView,
      TabLayout tabsFloor, Toolbar toolbar, TextView tvFloor, TextView tvLocationName,
      TextView tvLocationNameToolbar, TextView tvNoOfBuildingMonitors,
      TextView tvNoOfBuildingMonitorsToolbar, TextView tvNoOfFloorMonitors,
      TextView tvRecommendedProductsErrorLbl, TextView tvRetryRecommendedProducts) {
    // ViewDataBinding must be set up with the component, root and field count before the view
    // fields are stored, since Java requires the super call first.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.bgSearch = bgSearch;
    this.buyMonitorContainer = buyMonitorContainer;
    this.clFloorAndNoOfMonitors = clFloorAndNoOfMonitors;
    this.clProgress = clProgress;
    this.clRecommendedProducts = clRecommendedProducts;
    this.clRecommendedProductsError = clRecommendedProductsError;
    this.clTabLayout = clTabLayout;
    this.cvRecommendedProductsProgressRetry = cvRecommendedProductsProgressRetry;
    this.grpRecommendedProductsRetry = grpRecommendedProductsRetry;
    this.ibtnCloseBottomSheet = ibtnCloseBottomSheet;
    this.ivInfo = ivInfo;
    this.limitLayout = limitLayout;
    this.linBottomSheet = linBottomSheet;
    this.linBottomSheetNoMonitor = linBottomSheetNoMonitor;
    this.linLimitsDesc = linLimitsDesc;
    this.lineLimit = lineLimit;
    this.monitorHeading = monitorHeading;
    this.monitorProgress = monitorProgress;
    this.monitorProgressBar = monitorProgressBar;
    this.nestedScroll = nestedScroll;
    this.pagerLimit = pagerLimit;
    this.productHeading = productHeading;
    this.productPagerOnHome = productPagerOnHome;
    this.progressBar = progressBar;
    this.progressBarRecommendedProducts = progressBarRecommendedProducts;
    this.progressOverlay = progressOverlay;
    this.refreshDataProgressBar = refreshDataProgressBar;
    this.renderLoading = renderLoading;
    this.rvBuildings = rvBuildings;
    this.rvFloorMonitors = rvFloorMonitors;
    this.rvSearchMonitor = rvSearchMonitor;
    this.searchView = searchView;
    this.tabsFloor = tabsFloor;
    this.toolbar = toolbar;
    this.tvFloor = tvFloor;
    this.tvLocationName = tvLocationName;
    this.tvLocationNameToolbar = tvLocationNameToolbar;
    this.tvNoOfBuildingMonitors = tvNoOfBuildingMonitors;
    this.tvNoOfBuildingMonitorsToolbar = tvNoOfBuildingMonitorsToolbar;
    this.tvNoOfFloorMonitors = tvNoOfFloorMonitors;
    this.tvRecommendedProductsErrorLbl = tvRecommendedProductsErrorLbl;
    this.tvRetryRecommendedProducts = tvRetryRecommendedProducts;
  }

  /**
   * Left abstract so the subclass decides whether a new value marks the binding dirty or only
   * stores it.
   */
  public abstract void setInternetStatus(boolean InternetStatus);

  /**
   * Returns whatever setInternetStatus last stored, or false if it was never called.
   */
  public boolean getInternetStatus() {
    return mInternetStatus;
  }

  /**
   * Inflates the layout under an optional parent; with attachToRoot true the new tree is added to
   * root, with false root only supplies layout params. Uses the default component set on
   * DataBindingUtil.
   */
  @NonNull
  public static ActivityMonitorManager2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit binding component; both non-deprecated inflate
   * paths end here or in the two-argument variant.
   */
  @NonNull
  @Deprecated
  public static ActivityMonitorManager2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.activity_monitor_manager2, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root has no layout params until it is added
   * somewhere.
   */
  @NonNull
  public static ActivityMonitorManager2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToRoot false straight to inflateInternal, matching the
   * single-argument overload.
   */
  @NonNull
  @Deprecated
  public static ActivityMonitorManager2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.activity_monitor_manager2, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from activity_monitor_manager2, for example by
   * setContentView, instead of inflating a new one.
   */
  @NonNull
  public static ActivityMonitorManager2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant of bind with an explicit component.
   */
  @NonNull
  @Deprecated
  public static ActivityMonitorManager2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id: the library returns the binding registered for
    // activity_monitor_manager2, so a view inflated from another layout does not yield this type.
    return (ActivityMonitorManager2Binding)bind(component, view, R.layout.activity_monitor_manager2);
  }
}
