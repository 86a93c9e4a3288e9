/*
 * Defines the typed view handles for the troubleshoot monitor layout, plus a slot for a
 * ConfigurationViewModel. Static inflate and bind factories turn the layout resource
 * R.layout.layout_troubleshoot_monitor, or a view already inflated from it, into a
 * LayoutTroubleshootMonitorBinding. The concrete work happens in a subclass that implements
 * setModel. The public final fields are set once in the constructor and are never reassigned.
 * Callers read views through the fields. They store or read the model through setModel and
 * getModel.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;
import in.fendeza.ui.configuration.ConfigurationViewModel;

/**
 * Most check rows in the layout share one pattern: a TextView for the item, an ImageView whose
 * name ends in Tick, and an actionMsg TextView for its message. The inProcess and progressBar
 * fields are separate ProgressBar views.
 */
public abstract class LayoutTroubleshootMonitorBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionMsgHumidityCalibration;

  @NonNull
  public final TextView actionMsgLocalCalibration;

  @NonNull
  public final TextView actionMsgLocalClock;

  @NonNull
  public final TextView actionMsgLocalMemoryData;

  @NonNull
  public final TextView actionMsgModbusIp;

  @NonNull
  public final TextView actionMsgMonitorId;

  @NonNull
  public final TextView actionMsgRemoteCalibration;

  @NonNull
  public final TextView actionMsgServerAddress;

  @NonNull
  public final TextView actionMsgStaticIp;

  @NonNull
  public final TextView actionMsgTempCalibration;

  @NonNull
  public final TextView actionMsgbackupMonitorId;

  @NonNull
  public final TextView backupMonitorId;

  @NonNull
  public final ImageView backupMonitorIdTick;

  @NonNull
  public final TextView humCalibration;

  @NonNull
  public final ImageView humCalibrationTick;

  @NonNull
  public final ProgressBar inProcess;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView localCalibration;

  @NonNull
  public final ImageView localCalibrationTick;

  @NonNull
  public final TextView localClock;

  @NonNull
  public final ImageView localClockTick;

  @NonNull
  public final TextView localMemoryData;

  @NonNull
  public final ImageView localMemoryDataTick;

  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final TextView modbusIp;

  @NonNull
  public final ImageView modbusIpTick;

  @NonNull
  public final TextView monitorId;

  @NonNull
  public final ImageView monitorIdTick;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView remoteCalibration;

  @NonNull
  public final ImageView remoteCalibrationTick;

  @NonNull
  public final TextView serverAddress;

  @NonNull
  public final ImageView serverAddressTick;

  @NonNull
  public final TextView staticIp;

  @NonNull
  public final ImageView staticIpTick;

  @NonNull
  public final TextView tempCalibration;

  @NonNull
  public final ImageView tempCalibrationTick;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout troubleshootLayout;

  @NonNull
  public final View v1;

  /**
   * Protected so that the subclass's setModel can write it. getModel returns it, and it stays null
   * until setModel is called with a value.
   */
  @Bindable
  protected ConfigurationViewModel mModel;

  /**
   * Parameters follow alphabetical field-name order, not layout order, so a subclass must pass
   * each view in exactly this position. Swapping two TextView arguments would still compile but
   * would point the fields at the wrong views.
   */
  protected LayoutTroubleshootMonitorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView actionMsgHumidityCalibration,
      TextView actionMsgLocalCalibration, TextView actionMsgLocalClock,
      TextView actionMsgLocalMemoryData, TextView actionMsgModbusIp, TextView actionMsgMonitorId,
      TextView actionMsgRemoteCalibration, TextView actionMsgServerAddress,
      TextView actionMsgStaticIp, TextView actionMsgTempCalibration,
      TextView actionMsgbackupMonitorId, TextView backupMonitorId, ImageView backupMonitorIdTick,
      TextView humCalibration, ImageView humCalibrationTick, ProgressBar inProcess,
      ImageView ivClose, TextView localCalibration, ImageView localCalibrationTick,
      TextView localClock, ImageView localClockTick, TextView localMemoryData,
      ImageView localMemoryDataTick, ConstraintLayout mainView, TextView modbusIp,
      ImageView modbusIpTick, TextView monitorId, ImageView monitorIdTick, ProgressBar progressBar,
      TextView remoteCalibration, ImageView remoteCalibrationTick, TextView serverAddress,
      ImageView serverAddressTick, TextView staticIp, ImageView staticIpTick,
      TextView tempCalibration, ImageView tempCalibrationTick, TextView title,
      ConstraintLayout troubleshootLayout, View v1) {
    // _localFieldCount tells ViewDataBinding how many observable fields this binding tracks. The
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionMsgHumidityCalibration = actionMsgHumidityCalibration;
    this.actionMsgLocalCalibration = actionMsgLocalCalibration;
    this.actionMsgLocalClock = actionMsgLocalClock;
    this.actionMsgLocalMemoryData = actionMsgLocalMemoryData;
    this.actionMsgModbusIp = actionMsgModbusIp;
    this.actionMsgMonitorId = actionMsgMonitorId;
    this.actionMsgRemoteCalibration = actionMsgRemoteCalibration;
    this.actionMsgServerAddress = actionMsgServerAddress;
    this.actionMsgStaticIp = actionMsgStaticIp;
    this.actionMsgTempCalibration = actionMsgTempCalibration;
    this.actionMsgbackupMonitorId = actionMsgbackupMonitorId;
    this.backupMonitorId = backupMonitorId;
    this.backupMonitorIdTick = backupMonitorIdTick;
    this.humCalibration = humCalibration;
    this.humCalibrationTick = humCalibrationTick;
    this.inProcess = inProcess;
    this.ivClose = ivClose;
    this.localCalibration = localCalibration;
    this.localCalibrationTick = localCalibrationTick;
    this.localClock = localClock;
    this.localClockTick = localClockTick;
    this.localMemoryData = localMemoryData;
    this.localMemoryDataTick = localMemoryDataTick;
    this.mainView = mainView;
    this.modbusIp = modbusIp;
    this.modbusIpTick = modbusIpTick;
    this.monitorId = monitorId;
    this.monitorIdTick = monitorIdTick;
    this.progressBar = progressBar;
    this.remoteCalibration = remoteCalibration;
    this.remoteCalibrationTick = remoteCalibrationTick;
    this.serverAddress = serverAddress;
    this.serverAddressTick = serverAddressTick;
    this.staticIp = staticIp;
    this.staticIpTick = staticIpTick;
    this.tempCalibration = tempCalibration;
    this.tempCalibrationTick = tempCalibrationTick;
    this.title = title;
    this.troubleshootLayout = troubleshootLayout;
    this.v1 = v1;
  }

  /**
   * Abstract because only the implementing subclass decides what storing the model does.
   */
  public abstract void setModel(@Nullable ConfigurationViewModel Model);

  @Nullable
  public ConfigurationViewModel getModel() {
    return mModel;
  }

  /**
   * Convenience form that supplies DataBindingUtil's default component. attachToRoot decides
   * whether the inflated tree is added to root or only uses root for layout parameters.
   */
  @NonNull
  public static LayoutTroubleshootMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTroubleshootMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.layout_troubleshoot_monitor and returns the binding
    // attached to the new view tree, cast to this type.
    return ViewDataBinding.<LayoutTroubleshootMonitorBinding>inflateInternal(inflater, R.layout.layout_troubleshoot_monitor, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTroubleshootMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached anywhere until the caller adds
    // it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTroubleshootMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means no parent layout parameters are applied and nothing is
    // attached.
    return ViewDataBinding.<LayoutTroubleshootMonitorBinding>inflateInternal(inflater, R.layout.layout_troubleshoot_monitor, null, false, component);
  }

  public static LayoutTroubleshootMonitorBinding bind(@NonNull View view) {
    // For a view that was already inflated from this layout, for example in a fragment's
    // onViewCreated. It uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTroubleshootMonitorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for view under the troubleshoot layout id, then casts the
    // result to this class.
    return (LayoutTroubleshootMonitorBinding)bind(component, view, R.layout.layout_troubleshoot_monitor);
  }
}
