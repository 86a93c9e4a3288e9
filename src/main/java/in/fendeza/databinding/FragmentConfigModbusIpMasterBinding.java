/*
 * Holds typed references to the views of the fragment_config_modbus_ip_master layout, plus the
 * bindable ConfigurationViewModel that feeds them, and offers static factories that create the
 * binding. The inflate overloads inflate that layout and bind it in one step. The bind overloads
 * wrap a view that is already inflated. Every factory goes through ViewDataBinding, using
 * DataBindingUtil's default component unless a component is passed in. setModel is abstract here;
 * FragmentConfigModbusIpMasterBindingImpl implements it and copies model values into these views.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;
import in.fendeza.ui.common.CustomizableButton;
import in.fendeza.ui.configuration.ConfigurationViewModel;

/**
 * Each view field is final and is assigned once in the constructor, so the references stay fixed
 * for the life of the binding.
 */
public abstract class FragmentConfigModbusIpMasterBinding extends ViewDataBinding {
  @NonNull
  public final CustomizableButton btnAddModIp;

  @NonNull
  public final CustomizableButton btnConnectToInternet;

  @NonNull
  public final CustomizableButton btnDone;

  @NonNull
  public final CustomizableButton btnFreqInterval;

  @NonNull
  public final CustomizableButton btnResetDevice;

  @NonNull
  public final CustomizableButton btnSendDeviceId;

  @NonNull
  public final CustomizableButton btnSendIp;

  @NonNull
  public final CustomizableButton btnSendJsonIp;

  @NonNull
  public final CustomizableButton btnSendModIpSize;

  @NonNull
  public final CustomizableButton btnSendPort;

  @NonNull
  public final CustomizableButton btnWifi;

  @NonNull
  public final EditText etDeviceId;

  @NonNull
  public final EditText etIp;

  @NonNull
  public final EditText etJsonIp;

  /**
   * Despite its prefix this is an AppCompatSpinner, not an EditText, so callers read its selection
   * rather than its text.
   */
  @NonNull
  public final AppCompatSpinner etModIpSize;

  @NonNull
  public final EditText etPort;

  @NonNull
  public final LinearLayout expandedModIPView;

  @NonNull
  public final LinearLayout linDeviceData;

  @NonNull
  public final LinearLayout llModbusIps;

  @NonNull
  public final TextView tvDataTransferCheck;

  @NonNull
  public final TextView tvDataTransferCheckLbl;

  @NonNull
  public final TextView tvFreqIntervalInStartup;

  @NonNull
  public final TextView tvFreqIntervalInStartupLbl;

  @NonNull
  public final TextView tvMacId;

  @NonNull
  public final TextView tvMacIdLbl;

  @NonNull
  public final TextView tvSoftVersion;

  @NonNull
  public final TextView tvSoftVersionLbl;

  /**
   * This is the only bindable variable of this binding, and setModel stores into it, so it is null
   * until setModel is called.
   */
  @Bindable
  protected ConfigurationViewModel mModel;

  /**
   * Receives the views a subclass has already located and stores each one under the matching
   * field. _localFieldCount tells ViewDataBinding how many observable slots to reserve.
   */
  protected FragmentConfigModbusIpMasterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomizableButton btnAddModIp, CustomizableButton btnConnectToInternet,
      CustomizableButton btnDone, CustomizableButton btnFreqInterval,
      CustomizableButton btnResetDevice, CustomizableButton btnSendDeviceId,
      CustomizableButton btnSendIp, CustomizableButton btnSendJsonIp,
      CustomizableButton btnSendModIpSize, CustomizableButton btnSendPort,
      CustomizableButton btnWifi, EditText etDeviceId, EditText etIp, EditText etJsonIp,
      AppCompatSpinner etModIpSize, EditText etPort, LinearLayout expandedModIPView,
      LinearLayout linDeviceData, LinearLayout llModbusIps, TextView tvDataTransferCheck,
      TextView tvDataTransferCheckLbl, TextView tvFreqIntervalInStartup,
      TextView tvFreqIntervalInStartupLbl, TextView tvMacId, TextView tvMacIdLbl,
      TextView tvSoftVersion, TextView tvSoftVersionLbl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddModIp = btnAddModIp;
    this.btnConnectToInternet = btnConnectToInternet;
    this.btnDone = btnDone;
    this.btnFreqInterval = btnFreqInterval;
    this.btnResetDevice = btnResetDevice;
    this.btnSendDeviceId = btnSendDeviceId;
    this.btnSendIp = btnSendIp;
    this.btnSendJsonIp = btnSendJsonIp;
    this.btnSendModIpSize = btnSendModIpSize;
    this.btnSendPort = btnSendPort;
    this.btnWifi = btnWifi;
    this.etDeviceId = etDeviceId;
    this.etIp = etIp;
    this.etJsonIp = etJsonIp;
    this.etModIpSize = etModIpSize;
    this.etPort = etPort;
    this.expandedModIPView = expandedModIPView;
    this.linDeviceData = linDeviceData;
    this.llModbusIps = llModbusIps;
    this.tvDataTransferCheck = tvDataTransferCheck;
    this.tvDataTransferCheckLbl = tvDataTransferCheckLbl;
    this.tvFreqIntervalInStartup = tvFreqIntervalInStartup;
    this.tvFreqIntervalInStartupLbl = tvFreqIntervalInStartupLbl;
    this.tvMacId = tvMacId;
    this.tvMacIdLbl = tvMacIdLbl;
    this.tvSoftVersion = tvSoftVersion;
    this.tvSoftVersionLbl = tvSoftVersionLbl;
  }

  /**
   * In FragmentConfigModbusIpMasterBindingImpl this stores the model, marks it dirty and schedules
   * a rebind, so the views pick up the new values on the next binding pass.
   */
  public abstract void setModel(@Nullable ConfigurationViewModel model);

  @Nullable
  public ConfigurationViewModel getModel() {
    // Returns whatever setModel last stored, or null before any call.
    return mModel;
  }

  @NonNull
  public static FragmentConfigModbusIpMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; when attachToRoot is true the inflated hierarchy is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfigModbusIpMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fragment_config_modbus_ip_master layout and binds it in one step, using the
    // given component for binding adapters.
    return ViewDataBinding.<FragmentConfigModbusIpMasterBinding>inflateInternal(inflater, R.layout.fragment_config_modbus_ip_master, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConfigModbusIpMasterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfigModbusIpMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentConfigModbusIpMasterBinding>inflateInternal(inflater, R.layout.fragment_config_modbus_ip_master, null, false, component);
  }

  public static FragmentConfigModbusIpMasterBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConfigModbusIpMasterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout id and casts the result to this type.
    return (FragmentConfigModbusIpMasterBinding)bind(component, view, R.layout.fragment_config_modbus_ip_master);
  }
}
