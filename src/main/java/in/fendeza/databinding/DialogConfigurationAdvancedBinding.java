/*
 * Declares the typed holder for the dialog_configuration_advanced layout: twenty public final view
 * references (six CustomizableButton buttons, thirteen text views and one image view), plus static
 * factories that inflate the layout or wrap a tree already inflated from it. Overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent() and forward to the
 * component-taking versions, which give the layout id to ViewDataBinding. Being abstract with a
 * protected constructor, it is only instantiated through a subclass that resolves the views.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;
import in.fendeza.ui.common.CustomizableButton;

public abstract class DialogConfigurationAdvancedBinding extends ViewDataBinding {
  @NonNull
  public final CustomizableButton btnCalHumidity;

  @NonNull
  public final CustomizableButton btnCalTemp;

  @NonNull
  public final CustomizableButton btnModbusIp;

  @NonNull
  public final CustomizableButton btnResetMem;

  @NonNull
  public final CustomizableButton btnSetIp;

  @NonNull
  public final CustomizableButton btnTransfer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView textCalHumidity;

  @NonNull
  public final TextView textCalTemp;

  @NonNull
  public final TextView textModbusIp;

  @NonNull
  public final TextView textResetMemory;

  @NonNull
  public final TextView textSetIp;

  @NonNull
  public final TextView textTransferData;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleCalHumidity;

  @NonNull
  public final TextView titleCalTemp;

  @NonNull
  public final TextView titleModbusIp;

  @NonNull
  public final TextView titleResetMemory;

  @NonNull
  public final TextView titleSetIp;

  @NonNull
  public final TextView titleTransferData;

  /**
   * Parameters follow the field order, not slot order, so a subclass must put each slot in the
   * right position. For example, btnCalHumidity comes first here but sits in slot 17 of the Impl's
   * bindings array.
   */
  protected DialogConfigurationAdvancedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomizableButton btnCalHumidity, CustomizableButton btnCalTemp,
      CustomizableButton btnModbusIp, CustomizableButton btnResetMem, CustomizableButton btnSetIp,
      CustomizableButton btnTransfer, ImageView ivClose, TextView textCalHumidity,
      TextView textCalTemp, TextView textModbusIp, TextView textResetMemory, TextView textSetIp,
      TextView textTransferData, TextView title, TextView titleCalHumidity, TextView titleCalTemp,
      TextView titleModbusIp, TextView titleResetMemory, TextView titleSetIp,
      TextView titleTransferData) {
    // _localFieldCount is the number of observable fields the subclass watches; it is 0 when
    // called from DialogConfigurationAdvancedBindingImpl.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCalHumidity = btnCalHumidity;
    this.btnCalTemp = btnCalTemp;
    this.btnModbusIp = btnModbusIp;
    this.btnResetMem = btnResetMem;
    this.btnSetIp = btnSetIp;
    this.btnTransfer = btnTransfer;
    this.ivClose = ivClose;
    this.textCalHumidity = textCalHumidity;
    this.textCalTemp = textCalTemp;
    this.textModbusIp = textModbusIp;
    this.textResetMemory = textResetMemory;
    this.textSetIp = textSetIp;
    this.textTransferData = textTransferData;
    this.title = title;
    this.titleCalHumidity = titleCalHumidity;
    this.titleCalTemp = titleCalTemp;
    this.titleModbusIp = titleModbusIp;
    this.titleResetMemory = titleResetMemory;
    this.titleSetIp = titleSetIp;
    this.titleTransferData = titleTransferData;
  }

  @NonNull
  public static DialogConfigurationAdvancedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, which is null unless set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_configuration_advanced, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogConfigurationAdvancedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_configuration_advanced into root, attaching it only if attachToRoot is true.
    // When root is given but not attached, it still supplies layout params for the new root view.
    return ViewDataBinding.<DialogConfigurationAdvancedBinding>inflateInternal(inflater, R.layout.dialog_configuration_advanced, root, attachToRoot, component);
  }

  @NonNull
  public static DialogConfigurationAdvancedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_configuration_advanced, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogConfigurationAdvancedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogConfigurationAdvancedBinding>inflateInternal(inflater, R.layout.dialog_configuration_advanced, null, false, component);
  }

  /**
   * For a view tree that already exists; no inflation takes place.
   */
  public static DialogConfigurationAdvancedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogConfigurationAdvancedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only when view is the root of a dialog_configuration_advanced tree, since
    // the layout id selects which binding class is built.
    return (DialogConfigurationAdvancedBinding)bind(component, view, R.layout.dialog_configuration_advanced);
  }
}
