/*
 * Declares a typed handle to every id-bearing view of R.layout.activity_energy_detail, together
 * with the static factories that inflate or bind that layout. Each field is final and set exactly
 * once by the protected constructor, which a concrete subclass calls with views taken from the
 * mapped tree. The inflate overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one. Those then call
 * inflateInternal, which inflates this layout and returns the binding created for it. The bind
 * overloads attach to a view that was already inflated from this layout rather than inflating a
 * new one.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import in.fendeza.R;
import in.fendeza.ui.common.CustomizableButton;
import in.fendeza.ui.devicedetail.WrapContentViewPager;

/**
 * Abstract, so instances come only from a subclass that supplies the views, reached here through
 * inflateInternal or bind.
 */
public abstract class ActivityEnergyDetailBinding extends ViewDataBinding {
  /**
   * Like every field below, this is public final and marked NonNull, so callers use the view
   * directly with no lookup or null check.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView batteryStatus;

  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final CustomizableButton btnConfigureWifi;

  @NonNull
  public final CardView cardHistoricData;

  @NonNull
  public final ConstraintLayout clFail;

  @NonNull
  public final ConstraintLayout clMonitorData;

  @NonNull
  public final CardView cv;

  @NonNull
  public final TabLayout dataViewTabLayout;

  @NonNull
  public final AppCompatImageView energyIcon;

  @NonNull
  public final ImageView ivRetryIcon;

  @NonNull
  public final TextView lblEnergyUsed;

  @NonNull
  public final TextView lblMeterReading;

  @NonNull
  public final TextView lblMonitorId;

  @NonNull
  public final TextView lblSystem;

  @NonNull
  public final TextView lblUpdated;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView noInternetView;

  /**
   * The layout's root view, which the concrete subclass takes from slot 0 of the mapped array.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  /**
   * The swipe-to-refresh container; callers attach their own refresh listener to it.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textTroubleShooting;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout toolbarContainer;

  @NonNull
  public final TextView tvConfigureWifi;

  @NonNull
  public final TextView tvEnergyName;

  @NonNull
  public final TextView tvEnergyUsed;

  @NonNull
  public final TextView tvFailMonitorName;

  @NonNull
  public final TextView tvMeterReading;

  @NonNull
  public final TextView tvMonitorId;

  @NonNull
  public final TextView tvPleaseRefresh;

  @NonNull
  public final TextView tvPleaseWaitForData;

  @NonNull
  public final TextView tvSystem;

  /**
   * A pager class from the app itself rather than from the framework, so the view in the layout
   * must be this exact type for the cast.
   */
  @NonNull
  public final WrapContentViewPager viewpager;

  /**
   * The parameters follow the field order. A subclass must pass the views in exactly this order,
   * because views of the same type, such as the many TextViews, would otherwise be swapped with no
   * error.
   */
  protected ActivityEnergyDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ImageView batteryStatus, ConstraintLayout bottom,
      CustomizableButton btnConfigureWifi, CardView cardHistoricData, ConstraintLayout clFail,
      ConstraintLayout clMonitorData, CardView cv, TabLayout dataViewTabLayout,
      AppCompatImageView energyIcon, ImageView ivRetryIcon, TextView lblEnergyUsed,
      TextView lblMeterReading, TextView lblMonitorId, TextView lblSystem, TextView lblUpdated,
      ProgressBar loader, NestedScrollView nestedScrollView, TextView noInternetView,
      CoordinatorLayout rootLayout, SwipeRefreshLayout swipeRefresh, TextView textTroubleShooting,
      TextView title, Toolbar toolbar, LinearLayout toolbarContainer, TextView tvConfigureWifi,
      TextView tvEnergyName, TextView tvEnergyUsed, TextView tvFailMonitorName,
      TextView tvMeterReading, TextView tvMonitorId, TextView tvPleaseRefresh,
      TextView tvPleaseWaitForData, TextView tvSystem, WrapContentViewPager viewpager) {
    // Hands the component, root and observed-field count to ViewDataBinding before any field is
    // set.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.batteryStatus = batteryStatus;
    this.bottom = bottom;
    this.btnConfigureWifi = btnConfigureWifi;
    this.cardHistoricData = cardHistoricData;
    this.clFail = clFail;
    this.clMonitorData = clMonitorData;
    this.cv = cv;
    this.dataViewTabLayout = dataViewTabLayout;
    this.energyIcon = energyIcon;
    this.ivRetryIcon = ivRetryIcon;
    this.lblEnergyUsed = lblEnergyUsed;
    this.lblMeterReading = lblMeterReading;
    this.lblMonitorId = lblMonitorId;
    this.lblSystem = lblSystem;
    this.lblUpdated = lblUpdated;
    this.loader = loader;
    this.nestedScrollView = nestedScrollView;
    this.noInternetView = noInternetView;
    this.rootLayout = rootLayout;
    this.swipeRefresh = swipeRefresh;
    this.textTroubleShooting = textTroubleShooting;
    this.title = title;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
    this.tvConfigureWifi = tvConfigureWifi;
    this.tvEnergyName = tvEnergyName;
    this.tvEnergyUsed = tvEnergyUsed;
    this.tvFailMonitorName = tvFailMonitorName;
    this.tvMeterReading = tvMeterReading;
    this.tvMonitorId = tvMonitorId;
    this.tvPleaseRefresh = tvPleaseRefresh;
    this.tvPleaseWaitForData = tvPleaseWaitForData;
    this.tvSystem = tvSystem;
    this.viewpager = viewpager;
  }

  /**
   * Uses the default component. When attachToRoot is true, the inflated layout is added to root as
   * a child.
   */
  @NonNull
  public static ActivityEnergyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both inflate paths end here with the layout id fixed, so this class and the layout stay
   * paired.
   */
  @Deprecated
  @NonNull
  public static ActivityEnergyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEnergyDetailBinding>inflateInternal(inflater, R.layout.activity_energy_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against a container
   * until the caller adds the view somewhere.
   */
  @NonNull
  public static ActivityEnergyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false for attach, so the caller owns where the returned root view
   * ends up.
   */
  @Deprecated
  @NonNull
  public static ActivityEnergyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEnergyDetailBinding>inflateInternal(inflater, R.layout.activity_energy_detail, null, false, component);
  }

  /**
   * For a view inflated earlier from this layout. The default component is supplied, as in the
   * inflate overloads.
   */
  public static ActivityEnergyDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Goes through ViewDataBinding's bind with this layout's id and casts the result to this type.
   */
  @Deprecated
  public static ActivityEnergyDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEnergyDetailBinding)bind(component, view, R.layout.activity_energy_detail);
  }
}
