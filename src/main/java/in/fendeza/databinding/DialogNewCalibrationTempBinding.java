/*
 * Declares typed references to the views of the dialog_new_calibration_temp layout and the static
 * ways to get a binding for it. The inflate overloads finish in ViewDataBinding.inflateInternal
 * with that layout id, and the bind overloads finish in ViewDataBinding.bind. The short forms add
 * DataBindingUtil's default component. A subclass sets each final field once through the protected
 * constructor.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;
import in.fendeza.ui.common.CustomizableButton;

public abstract class DialogNewCalibrationTempBinding extends ViewDataBinding {
  @NonNull
  public final CustomizableButton btnSubmit;

  /**
   * Declared as a TextView, so the view under this id must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView edtNewTempOffsetValue;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView lblCurrentTemp;

  @NonNull
  public final TextView lblNewTemp;

  @NonNull
  public final TextView newTempOffset;

  @NonNull
  public final TextView newTempOffsetMsg;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tagConfirmation;

  @NonNull
  public final TextView tagCurrentTemp;

  @NonNull
  public final TextView tagNewTemp;

  /**
   * The only layout container field here, while the other fields are single widgets.
   */
  @NonNull
  public final ConstraintLayout tempLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvMsgSuccess;

  @NonNull
  public final TextView tvNotSupported;

  @NonNull
  public final TextView tvTempRangeLimit;

  /**
   * Only the two value fields are EditText, so they are the ones that accept typed text.
   */
  @NonNull
  public final EditText valueCurrentTemp;

  @NonNull
  public final EditText valueNewTemp;

  /**
   * The parameter order is alphabetical by field, and subclasses must supply views in that exact
   * order. _localFieldCount counts observed fields, and the subclass passes 0.
   */
  protected DialogNewCalibrationTempBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomizableButton btnSubmit, TextView edtNewTempOffsetValue,
      ImageView ivClose, TextView lblCurrentTemp, TextView lblNewTemp, TextView newTempOffset,
      TextView newTempOffsetMsg, ProgressBar progressBar, TextView tagConfirmation,
      TextView tagCurrentTemp, TextView tagNewTemp, ConstraintLayout tempLayout, TextView title,
      TextView tvMsgSuccess, TextView tvNotSupported, TextView tvTempRangeLimit,
      EditText valueCurrentTemp, EditText valueNewTemp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.edtNewTempOffsetValue = edtNewTempOffsetValue;
    this.ivClose = ivClose;
    this.lblCurrentTemp = lblCurrentTemp;
    this.lblNewTemp = lblNewTemp;
    this.newTempOffset = newTempOffset;
    this.newTempOffsetMsg = newTempOffsetMsg;
    this.progressBar = progressBar;
    this.tagConfirmation = tagConfirmation;
    this.tagCurrentTemp = tagCurrentTemp;
    this.tagNewTemp = tagNewTemp;
    this.tempLayout = tempLayout;
    this.title = title;
    this.tvMsgSuccess = tvMsgSuccess;
    this.tvNotSupported = tvNotSupported;
    this.tvTempRangeLimit = tvTempRangeLimit;
    this.valueCurrentTemp = valueCurrentTemp;
    this.valueNewTemp = valueNewTemp;
  }

  @NonNull
  public static DialogNewCalibrationTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's current default component, which can be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNewCalibrationTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters, and the tree is not added
    // to it.
    return ViewDataBinding.<DialogNewCalibrationTempBinding>inflateInternal(inflater, R.layout.dialog_new_calibration_temp, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNewCalibrationTempBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view's layout_ attributes are not turned into layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNewCalibrationTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form called with root null and attachToRoot false.
    return ViewDataBinding.<DialogNewCalibrationTempBinding>inflateInternal(inflater, R.layout.dialog_new_calibration_temp, null, false, component);
  }

  public static DialogNewCalibrationTempBinding bind(@NonNull View view) {
    // The view has to come from dialog_new_calibration_temp, which the overload below binds
    // against.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNewCalibrationTempBinding bind(@NonNull View view,
      @Nullable Object component) {
    // This cast depends on the binding made for this layout id being this class.
    return (DialogNewCalibrationTempBinding)bind(component, view, R.layout.dialog_new_calibration_temp);
  }
}
