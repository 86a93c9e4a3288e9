/*
 * Declares typed references to the views of the dialog_new_calibration_humidity layout, plus
 * static ways to obtain a binding for it. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and each bind overload ends in
 * ViewDataBinding.bind. The shorter overloads only add DataBindingUtil's default component. A
 * subclass fills every field exactly once through the protected constructor.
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

public abstract class DialogNewCalibrationHumidityBinding extends ViewDataBinding {
  @NonNull
  public final CustomizableButton btnSubmit;

  /**
   * Declared as a TextView, so the view with this id must be a TextView or a subclass of it for
   * the cast to succeed.
   */
  @NonNull
  public final TextView edtNewHumidityOffsetValue;

  @NonNull
  public final ConstraintLayout humidityLayout;

  @NonNull
  public final ConstraintLayout humidityMainView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView lblCurrentHumidity;

  @NonNull
  public final TextView lblNewHumidity;

  @NonNull
  public final TextView newHumidityOffset;

  @NonNull
  public final TextView newHumidityOffsetMsg;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tagConfirmation;

  @NonNull
  public final TextView tagCurrentHumidity;

  @NonNull
  public final TextView tagNewHumidity;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvHumidityRangeLimit;

  @NonNull
  public final TextView tvMsgSuccess;

  @NonNull
  public final TextView tvNotSupported;

  /**
   * These two value fields are the only EditText fields, while the other text views are plain
   * TextView.
   */
  @NonNull
  public final EditText valueCurrentHumidity;

  @NonNull
  public final EditText valueNewHumidity;

  /**
   * Parameters are in alphabetical field order, and a subclass must pass its views in exactly this
   * order. _localFieldCount is the number of observed fields, and the subclass passes 0.
   */
  protected DialogNewCalibrationHumidityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomizableButton btnSubmit, TextView edtNewHumidityOffsetValue,
      ConstraintLayout humidityLayout, ConstraintLayout humidityMainView, ImageView ivClose,
      TextView lblCurrentHumidity, TextView lblNewHumidity, TextView newHumidityOffset,
      TextView newHumidityOffsetMsg, ProgressBar progressBar, TextView tagConfirmation,
      TextView tagCurrentHumidity, TextView tagNewHumidity, TextView title,
      TextView tvHumidityRangeLimit, TextView tvMsgSuccess, TextView tvNotSupported,
      EditText valueCurrentHumidity, EditText valueNewHumidity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.edtNewHumidityOffsetValue = edtNewHumidityOffsetValue;
    this.humidityLayout = humidityLayout;
    this.humidityMainView = humidityMainView;
    this.ivClose = ivClose;
    this.lblCurrentHumidity = lblCurrentHumidity;
    this.lblNewHumidity = lblNewHumidity;
    this.newHumidityOffset = newHumidityOffset;
    this.newHumidityOffsetMsg = newHumidityOffsetMsg;
    this.progressBar = progressBar;
    this.tagConfirmation = tagConfirmation;
    this.tagCurrentHumidity = tagCurrentHumidity;
    this.tagNewHumidity = tagNewHumidity;
    this.title = title;
    this.tvHumidityRangeLimit = tvHumidityRangeLimit;
    this.tvMsgSuccess = tvMsgSuccess;
    this.tvNotSupported = tvNotSupported;
    this.valueCurrentHumidity = valueCurrentHumidity;
    this.valueNewHumidity = valueNewHumidity;
  }

  @NonNull
  public static DialogNewCalibrationHumidityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes whatever default component DataBindingUtil currently holds, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNewCalibrationHumidityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters for the new root view.
    return ViewDataBinding.<DialogNewCalibrationHumidityBinding>inflateInternal(inflater, R.layout.dialog_new_calibration_humidity, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNewCalibrationHumidityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view's layout_ attributes have no parent to build
    // layout parameters from.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNewCalibrationHumidityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false explicitly, so this overload matches inflate(inflater, null, false,
    // component).
    return ViewDataBinding.<DialogNewCalibrationHumidityBinding>inflateInternal(inflater, R.layout.dialog_new_calibration_humidity, null, false, component);
  }

  public static DialogNewCalibrationHumidityBinding bind(@NonNull View view) {
    // The view must come from dialog_new_calibration_humidity, because the overload below binds it
    // against that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNewCalibrationHumidityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the general type, and this cast relies on the binding made for
    // this layout id being this class.
    return (DialogNewCalibrationHumidityBinding)bind(component, view, R.layout.dialog_new_calibration_humidity);
  }
}
