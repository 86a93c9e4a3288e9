/*
 * Holds typed references to the views of the Modbus IP master configuration screen and offers
 * static factories that inflate that layout or bind a view already inflated from it. Each inflate
 * or bind overload without a component argument forwards to its deprecated counterpart and passes
 * DataBindingUtil's default component. Those counterparts hand the
 * fragment_configuration_modbus_ip_master layout id to ViewDataBinding, which returns the binding
 * for that layout. Two fields hold nested bindings for included layouts, so the views inside those
 * layouts are reached through those objects and not directly here.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import in.fendeza.R;

public abstract class FragmentConfigurationModbusIpMasterBinding extends ViewDataBinding {
  @NonNull
  public final FragmentConfigModbusIpMasterBinding layoutConfigurationModbusIp;

  @NonNull
  public final LayoutModbusInfoBinding layoutModbusInfo;

  @NonNull
  public final View overlay;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Group progressGroup;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TabItem tabMainInfo;

  @NonNull
  public final TabItem tabModbusInfo;

  /**
   * Stores views that the subclass has already looked up. _localFieldCount tells the base class
   * how many observed local fields the subclass tracks; the subclass passes 2, one for each nested
   * binding.
   */
  protected FragmentConfigurationModbusIpMasterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentConfigModbusIpMasterBinding layoutConfigurationModbusIp,
      LayoutModbusInfoBinding layoutModbusInfo, View overlay, ProgressBar progressBar,
      Group progressGroup, TabLayout tabLayout, TabItem tabMainInfo, TabItem tabModbusInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutConfigurationModbusIp = layoutConfigurationModbusIp;
    this.layoutModbusInfo = layoutModbusInfo;
    this.overlay = overlay;
    this.progressBar = progressBar;
    this.progressGroup = progressGroup;
    this.tabLayout = tabLayout;
    this.tabMainInfo = tabMainInfo;
    this.tabModbusInfo = tabModbusInfo;
  }

  @NonNull
  public static FragmentConfigurationModbusIpMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot only matters when root is non-null. With false, root supplies layout params,
    // but the inflated view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfigurationModbusIpMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConfigurationModbusIpMasterBinding>inflateInternal(inflater, R.layout.fragment_configuration_modbus_ip_master, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConfigurationModbusIpMasterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfigurationModbusIpMasterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is detached and has no parent
    // layout params. The caller must add it to a container.
    return ViewDataBinding.<FragmentConfigurationModbusIpMasterBinding>inflateInternal(inflater, R.layout.fragment_configuration_modbus_ip_master, null, false, component);
  }

  @NonNull
  public static FragmentConfigurationModbusIpMasterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfigurationModbusIpMasterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that the binding created for this layout id is of this type, so the view
    // must come from this layout.
    return (FragmentConfigurationModbusIpMasterBinding)bind(component, view, R.layout.fragment_configuration_modbus_ip_master);
  }
}
