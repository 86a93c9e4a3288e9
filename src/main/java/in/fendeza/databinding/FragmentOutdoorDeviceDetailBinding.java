/*
 * Exposes the views of the fragment_outdoor_device_detail layout as final fields. It also holds
 * two nested bindings for the layouts included in it, so the views inside those layouts are
 * reached through the nested bindings rather than directly. The static inflate and bind methods
 * create or wrap the view tree through ViewDataBinding, which builds the concrete subclass and
 * passes it every reference. No bindable variables are declared.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public abstract class FragmentOutdoorDeviceDetailBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardHistoricData;

  @NonNull
  public final TabLayout dataViewTabLayout;

  /**
   * This is a binding object, not a View; the views of the included top-container layout are its
   * own fields.
   */
  @NonNull
  public final DeviceDetailTopContainerOutdoorBinding deviceDetailTopContainer;

  /**
   * This is also a nested binding; its root and fields belong to the included location-tracking
   * layout.
   */
  @NonNull
  public final StartLocationTrackingBinding layoutLocationTrackingCta;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvHistoricData;

  @NonNull
  public final WrapContentViewPager viewpager;

  /**
   * Subclasses pass each reference in this positional order, and the two included bindings arrive
   * already constructed. _localFieldCount is handed straight to ViewDataBinding.
   */
  protected FragmentOutdoorDeviceDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardHistoricData, TabLayout dataViewTabLayout,
      DeviceDetailTopContainerOutdoorBinding deviceDetailTopContainer,
      StartLocationTrackingBinding layoutLocationTrackingCta, NestedScrollView nestedScrollView,
      LinearLayout rootLayout, SwipeRefreshLayout swipeRefresh, TextView tvHistoricData,
      WrapContentViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardHistoricData = cardHistoricData;
    this.dataViewTabLayout = dataViewTabLayout;
    this.deviceDetailTopContainer = deviceDetailTopContainer;
    this.layoutLocationTrackingCta = layoutLocationTrackingCta;
    this.nestedScrollView = nestedScrollView;
    this.rootLayout = rootLayout;
    this.swipeRefresh = swipeRefresh;
    this.tvHistoricData = tvHistoricData;
    this.viewpager = viewpager;
  }

  /**
   * Uses the default component. With attachToRoot false, root only supplies layout parameters and
   * the tree is not added to it.
   */
  @NonNull
  public static FragmentOutdoorDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOutdoorDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout id through ViewDataBinding, which returns the binding that belongs to
    // it.
    return ViewDataBinding.<FragmentOutdoorDeviceDetailBinding>inflateInternal(inflater, R.layout.fragment_outdoor_device_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOutdoorDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent container, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOutdoorDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOutdoorDeviceDetailBinding>inflateInternal(inflater, R.layout.fragment_outdoor_device_detail, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from this layout, because the lookup below is
   * keyed by this layout's id.
   */
  public static FragmentOutdoorDeviceDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOutdoorDeviceDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding that ViewDataBinding builds for the view, and the result
    // is cast to this type.
    return (FragmentOutdoorDeviceDetailBinding)bind(component, view, R.layout.fragment_outdoor_device_detail);
  }
}
