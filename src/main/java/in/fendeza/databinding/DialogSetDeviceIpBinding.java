/*
 * Abstract binding for the device IP dialog, exposing thirteen views as final fields. Among them
 * are network-type checkboxes, three address inputs, two constraint Groups and a pair of radio
 * buttons. A subclass constructor supplies every view in parameter order. The static methods
 * create instances: the overloads without a component argument fetch
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated forms, which pass
 * R.layout.dialog_set_device_ip to ViewDataBinding.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;
import in.fendeza.ui.common.CustomizableButton;

/**
 * Binding for R.layout.dialog_set_device_ip. Each public field is set once in the constructor to the view with the matching id.
 */
public abstract class DialogSetDeviceIpBinding extends ViewDataBinding {
  @NonNull
  public final CustomizableButton btnSubmit;

  @NonNull
  public final CheckBox cbEthernet;

  @NonNull
  public final CheckBox cbWifi;

  @NonNull
  public final EditText edtDefaultGeteway;

  @NonNull
  public final EditText edtIpAddress;

  @NonNull
  public final EditText edtSubnetMask;

  /**
   * A ConstraintLayout Group applies a visibility change to every view it references.
   */
  @NonNull
  public final Group groupNetworkType;

  @NonNull
  public final Group groupStatic;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView msgOldVersion;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioButton rbDynamicIp;

  @NonNull
  public final RadioButton rbStaticIp;

  /**
   * Parameters follow alphabetical field order, not the order in which a subclass finds the views,
   * so a subclass must map its lookup slots to them explicitly.
   */
  protected DialogSetDeviceIpBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomizableButton btnSubmit, CheckBox cbEthernet, CheckBox cbWifi, EditText edtDefaultGeteway, EditText edtIpAddress, EditText edtSubnetMask, Group groupNetworkType, Group groupStatic, ImageView ivClose, TextView msgOldVersion, ProgressBar progressBar, RadioButton rbDynamicIp, RadioButton rbStaticIp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.cbEthernet = cbEthernet;
    this.cbWifi = cbWifi;
    this.edtDefaultGeteway = edtDefaultGeteway;
    this.edtIpAddress = edtIpAddress;
    this.edtSubnetMask = edtSubnetMask;
    this.groupNetworkType = groupNetworkType;
    this.groupStatic = groupStatic;
    this.ivClose = ivClose;
    this.msgOldVersion = msgOldVersion;
    this.progressBar = progressBar;
    this.rbDynamicIp = rbDynamicIp;
    this.rbStaticIp = rbStaticIp;
  }

  @NonNull
  public static DialogSetDeviceIpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSetDeviceIpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSetDeviceIpBinding>inflateInternal(inflater, R.layout.dialog_set_device_ip, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSetDeviceIpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSetDeviceIpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogSetDeviceIpBinding>inflateInternal(inflater, R.layout.dialog_set_device_ip, null, false, component);
  }

  public static DialogSetDeviceIpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSetDeviceIpBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind builds the binding for this layout id from an existing view, and the
    // cast narrows the result to this type.
    return (DialogSetDeviceIpBinding)bind(component, view, R.layout.dialog_set_device_ip);
  }
}
