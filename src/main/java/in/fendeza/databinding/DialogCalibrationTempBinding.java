/*
 * Declares the typed holder for the views of the dialog_calibration_temp layout: nineteen public
 * final view references, plus static factories that either inflate that layout or wrap a view tree
 * already inflated from it. Each overload without a component argument fetches
 * DataBindingUtil.getDefaultComponent() and forwards to its twin, which passes the layout id to
 * ViewDataBinding. The class is abstract with a protected constructor, so instances come only from
 * a subclass that finds the views and hands them over in constructor parameter order.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;
import in.fendeza.ui.common.CustomizableButton;

public abstract class DialogCalibrationTempBinding extends ViewDataBinding {
  @NonNull
  public final CustomizableButton btnSubmit;

  @NonNull
  public final TextView edtOffsetDecimalValue;

  @NonNull
  public final TextView edtOffsetValue;

  @NonNull
  public final RadioGroup incDecRadioGroup;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView lblIncDecTempOffset;

  @NonNull
  public final TextView lblNote;

  @NonNull
  public final TextView lblOffsetValues;

  @NonNull
  public final TextView lblTempOffset;

  @NonNull
  public final TextView lblUpdatedOffset;

  @NonNull
  public final LinearLayout llOffsetValue;

  @NonNull
  public final RadioButton rbDec;

  @NonNull
  public final RadioButton rbInc;

  /**
   * A ConstraintLayout Group, so a visibility change made on it is applied to each view it
   * references together.
   */
  @NonNull
  public final Group tempGroup;

  @NonNull
  public final TextView oldOffsetSign;

  @NonNull
  public final TextView oldOffsetValue;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvNotSupported;

  @NonNull
  public final TextView tvUpdatedOffset;

  /**
   * Views are matched by position, not by name. oldOffsetSign and oldOffsetValue are declared
   * before title but come last here, so a subclass that passed views in field order would put a
   * TextView into the wrong TextView field without any error.
   */
  protected DialogCalibrationTempBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomizableButton btnSubmit, TextView edtOffsetDecimalValue, TextView edtOffsetValue,
      RadioGroup incDecRadioGroup, ImageView ivClose, TextView lblIncDecTempOffset,
      TextView lblNote, TextView lblOffsetValues, TextView lblTempOffset,
      TextView lblUpdatedOffset, LinearLayout llOffsetValue, RadioButton rbDec, RadioButton rbInc,
      Group tempGroup, TextView title, TextView tvNotSupported, TextView tvUpdatedOffset, TextView oldOffsetSign, TextView oldOffsetValue) {
    // _localFieldCount tells the parent how many observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.edtOffsetDecimalValue = edtOffsetDecimalValue;
    this.edtOffsetValue = edtOffsetValue;
    this.incDecRadioGroup = incDecRadioGroup;
    this.ivClose = ivClose;
    this.lblIncDecTempOffset = lblIncDecTempOffset;
    this.lblNote = lblNote;
    this.lblOffsetValues = lblOffsetValues;
    this.lblTempOffset = lblTempOffset;
    this.lblUpdatedOffset = lblUpdatedOffset;
    this.llOffsetValue = llOffsetValue;
    this.rbDec = rbDec;
    this.rbInc = rbInc;
    this.tempGroup = tempGroup;
    this.title = title;
    this.tvNotSupported = tvNotSupported;
    this.tvUpdatedOffset = tvUpdatedOffset;
    this.oldOffsetSign = oldOffsetSign;
    this.oldOffsetValue = oldOffsetValue;
  }

  /**
   * Uses the default component, which stays null unless one was set through
   * DataBindingUtil.setDefaultComponent.
   */
  @NonNull
  public static DialogCalibrationTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_calibration_temp, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogCalibrationTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates dialog_calibration_temp, adding it to root only when attachToRoot
    // is true, and returns the binding created for the new tree cast to this type.
    return ViewDataBinding.<DialogCalibrationTempBinding>inflateInternal(inflater, R.layout.dialog_calibration_temp, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCalibrationTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_calibration_temp, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogCalibrationTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the inflater has no container to build layout params from, so the caller
    // must add the returned root to a window or parent itself.
    return ViewDataBinding.<DialogCalibrationTempBinding>inflateInternal(inflater, R.layout.dialog_calibration_temp, null, false, component);
  }

  public static DialogCalibrationTempBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogCalibrationTempBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding pick the binding class for view. The cast holds only when
    // view is the root of a dialog_calibration_temp tree.
    return (DialogCalibrationTempBinding)bind(component, view, R.layout.dialog_calibration_temp);
  }
}
