/*
 * Holds typed handles for the device detail screen: a swipe-to-refresh root, a nested scroll view,
 * a tab layout with its pager, and three nested bindings for included layouts. The inflate and
 * bind factories create or attach an instance for R.layout.fragment_device_detail. The constructor
 * only stores what the subclass finds and passes in. No bindable variable is declared, so the
 * binding exposes only views and child bindings.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;

import in.fendeza.R;
import in.fendeza.ui.devicedetail.WrapContentViewPager;

public abstract class FragmentDeviceDetailBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardHistoricData;

  @NonNull
  public final TabLayout dataViewTabLayout;

  /**
   * This is a nested binding, not a view. Its own fields reach the included layout's views, and
   * its pending work runs together with this binding's.
   */
  @NonNull
  public final DeviceDetailTopContainerBinding deviceDetailTopContainer;

  @NonNull
  public final StartLocationTrackingBinding layoutLocationTrackingCta;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final OtomateContainerBinding otomateContainer;

  /**
   * Index 1 in the subclass's bindings array, and the container into which the three included
   * layouts are placed.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final WrapContentViewPager viewpager;

  protected FragmentDeviceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardHistoricData, TabLayout dataViewTabLayout,
      DeviceDetailTopContainerBinding deviceDetailTopContainer,
      StartLocationTrackingBinding layoutLocationTrackingCta, NestedScrollView nestedScrollView,
      OtomateContainerBinding otomateContainer, LinearLayout rootLayout,
      SwipeRefreshLayout swipeRefresh, WrapContentViewPager viewpager) {
    // The subclass passes 3 here, one for each included binding it observes.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardHistoricData = cardHistoricData;
    this.dataViewTabLayout = dataViewTabLayout;
    this.deviceDetailTopContainer = deviceDetailTopContainer;
    this.layoutLocationTrackingCta = layoutLocationTrackingCta;
    this.nestedScrollView = nestedScrollView;
    this.otomateContainer = otomateContainer;
    this.rootLayout = rootLayout;
    this.swipeRefresh = swipeRefresh;
    this.viewpager = viewpager;
  }

  @NonNull
  public static FragmentDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_device_detail under root. When attachToRoot is false, the view only takes
    // root's layout parameters and is not added to it.
    return ViewDataBinding.<FragmentDeviceDetailBinding>inflateInternal(inflater, R.layout.fragment_device_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root view is created detached and has no container layout parameters.
    return ViewDataBinding.<FragmentDeviceDetailBinding>inflateInternal(inflater, R.layout.fragment_device_detail, null, false, component);
  }

  public static FragmentDeviceDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from fragment_device_detail. The cast relies
    // on that layout id.
    return (FragmentDeviceDetailBinding)bind(component, view, R.layout.fragment_device_detail);
  }
}
