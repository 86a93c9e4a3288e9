/*
 * Exposes typed references to every view in the Modbus info layout. These include groups of
 * EditText inputs, a baud spinner, radio buttons and groups, and submit and status views, plus a
 * bindable ConfigurationViewModel slot. All view fields are final and are set once from the
 * constructor arguments. The static inflate and bind overloads chain down to ViewDataBinding with
 * the layout_modbus_info resource, and subclasses supply setModel.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

public abstract class LayoutModbusInfoBinding extends ViewDataBinding {
  @NonNull
    public final CustomizableButton btnSubmit;

  /**
   * etEthernetIpFirst, etEthernetIpSecond, etEthernetIpSecondLast and etEthernetIpLast are four
   * separate EditTexts; this class holds no logic that joins or checks their text. The etGateway
   * and etSubnet groups below work the same way.
   */
  @NonNull
    public final EditText etEthernetIpFirst;

  @NonNull
    public final EditText etEthernetIpLast;

  @NonNull
    public final EditText etEthernetIpSecond;

  @NonNull
    public final EditText etEthernetIpSecondLast;

  @NonNull
    public final EditText etEthernetPort;

  @NonNull
    public final EditText etGatewayFirst;

  @NonNull
    public final EditText etGatewayLast;

  @NonNull
    public final EditText etGatewaySecond;

  @NonNull
    public final EditText etGatewaySecondLast;

  /**
   * Despite the et prefix this is an AppCompatSpinner, so a value is read from its selection, not
   * from edited text.
   */
  @NonNull
    public final AppCompatSpinner etModbusBaud;

  /**
   * This holds the text for the Modbus id; llModbusId is a separate LinearLayout field.
   */
  @NonNull
    public final EditText etModbusId;

  @NonNull
    public final EditText etSubnetFirst;

  @NonNull
    public final EditText etSubnetLast;

  @NonNull
    public final EditText etSubnetSecond;

  @NonNull
    public final EditText etSubnetThird;

  @NonNull
    public final FrameLayout frameSubmit;

  @NonNull
    public final ImageView ivClose;

  @NonNull
    public final LinearLayout linModbusInfo;

  @NonNull
    public final LinearLayout linModbusv2Info;

  @NonNull
    public final LinearLayout llModbusId;

  @NonNull
    public final ProgressBar progressBar;

  @NonNull
    public final RadioButton rbMbParityEven;

  @NonNull
    public final RadioButton rbMbParityNone;

  @NonNull
    public final RadioButton rbMbParityOdd;

  @NonNull
    public final RadioButton rbMbStopOne;

  @NonNull
    public final RadioButton rbMbStopTwo;

  /**
   * Despite the rb prefix, rbModbusParity and rbModbusStop are RadioGroups, unlike the RadioButton
   * fields above them.
   */
  @NonNull
    public final RadioGroup rbModbusParity;

  @NonNull
    public final RadioGroup rbModbusStop;

  @NonNull
    public final TextView title;

  @NonNull
    public final TextView tvModbusNote;

  @NonNull
    public final TextView tvMsgSuccess;

  @NonNull
    public final TextView tvNoModbusIp;

  /**
   * Stays null until a subclass stores a value through setModel.
   */
  @Bindable
    protected ConfigurationViewModel mModel;

  /**
   * The 33 views are taken by position in alphabetical name order. Most are EditTexts, so two of
   * them swapped still compiles and silently binds the wrong input. A subclass must match this
   * order exactly.
   */
  protected LayoutModbusInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomizableButton btnSubmit, EditText etEthernetIpFirst, EditText etEthernetIpLast,
      EditText etEthernetIpSecond, EditText etEthernetIpSecondLast, EditText etEthernetPort,
      EditText etGatewayFirst, EditText etGatewayLast, EditText etGatewaySecond,
      EditText etGatewaySecondLast, AppCompatSpinner etModbusBaud, EditText etModbusId,
      EditText etSubnetFirst, EditText etSubnetLast, EditText etSubnetSecond, EditText etSubnetThird,
      FrameLayout frameSubmit, ImageView ivClose, LinearLayout linModbusInfo,
      LinearLayout linModbusv2Info, LinearLayout llModbusId, ProgressBar progressBar,
      RadioButton rbMbParityEven, RadioButton rbMbParityNone, RadioButton rbMbParityOdd,
      RadioButton rbMbStopOne, RadioButton rbMbStopTwo, RadioGroup rbModbusParity,
      RadioGroup rbModbusStop, TextView title, TextView tvModbusNote, TextView tvMsgSuccess,
      TextView tvNoModbusIp) {
    // The local field count sets how many observables ViewDataBinding can track for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etEthernetIpFirst = etEthernetIpFirst;
    this.etEthernetIpLast = etEthernetIpLast;
    this.etEthernetIpSecond = etEthernetIpSecond;
    this.etEthernetIpSecondLast = etEthernetIpSecondLast;
    this.etEthernetPort = etEthernetPort;
    this.etGatewayFirst = etGatewayFirst;
    this.etGatewayLast = etGatewayLast;
    this.etGatewaySecond = etGatewaySecond;
    this.etGatewaySecondLast = etGatewaySecondLast;
    this.etModbusBaud = etModbusBaud;
    this.etModbusId = etModbusId;
    this.etSubnetFirst = etSubnetFirst;
    this.etSubnetLast = etSubnetLast;
    this.etSubnetSecond = etSubnetSecond;
    this.etSubnetThird = etSubnetThird;
    this.frameSubmit = frameSubmit;
    this.ivClose = ivClose;
    this.linModbusInfo = linModbusInfo;
    this.linModbusv2Info = linModbusv2Info;
    this.llModbusId = llModbusId;
    this.progressBar = progressBar;
    this.rbMbParityEven = rbMbParityEven;
    this.rbMbParityNone = rbMbParityNone;
    this.rbMbParityOdd = rbMbParityOdd;
    this.rbMbStopOne = rbMbStopOne;
    this.rbMbStopTwo = rbMbStopTwo;
    this.rbModbusParity = rbModbusParity;
    this.rbModbusStop = rbModbusStop;
    this.title = title;
    this.tvModbusNote = tvModbusNote;
    this.tvMsgSuccess = tvMsgSuccess;
    this.tvNoModbusIp = tvNoModbusIp;
  }

  /**
   * Implementations decide whether setting the model marks the binding dirty.
   */
  public abstract void setModel(@Nullable ConfigurationViewModel model);

  @Nullable
  public ConfigurationViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static LayoutModbusInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the binding component, then delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutModbusInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with false supplies only layout parameters; true also attaches the inflated
    // view.
    return ViewDataBinding.<LayoutModbusInfoBinding>inflateInternal(inflater, R.layout.layout_modbus_info, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutModbusInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutModbusInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller is left to add the returned root to a container.
    return ViewDataBinding.<LayoutModbusInfoBinding>inflateInternal(inflater, R.layout.layout_modbus_info, null, false, component);
  }

  public static LayoutModbusInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutModbusInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the binding for this layout id, and the cast narrows it to this
    // type.
    return (LayoutModbusInfoBinding)bind(component, view, R.layout.layout_modbus_info);
  }
}
