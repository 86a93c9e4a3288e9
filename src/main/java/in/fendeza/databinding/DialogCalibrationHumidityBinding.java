/*
 * Holds typed references to the views of the humidity calibration dialog and provides static ways
 * to inflate or wrap that layout. Every factory passes R.layout.dialog_calibration_humidity, and
 * overloads without a component use DataBindingUtil's default. The class declares the view fields,
 * and a concrete subclass supplies the view instances through the protected constructor.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public abstract class DialogCalibrationHumidityBinding extends ViewDataBinding {
  @NonNull
  public final CustomizableButton btnSubmit;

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
  public final RadioButton rbDec;

  @NonNull
  public final RadioButton rbInc;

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
   * The parameter order differs from the field order: oldOffsetSign and oldOffsetValue come last
   * here although they are declared before title. Callers must follow this parameter list, not the
   * field list, or two TextViews get swapped without any error.
   */
  protected DialogCalibrationHumidityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomizableButton btnSubmit, TextView edtOffsetValue,
      RadioGroup incDecRadioGroup, ImageView ivClose, TextView lblIncDecTempOffset,
      TextView lblNote, TextView lblOffsetValues, TextView lblTempOffset, TextView lblUpdatedOffset,
      RadioButton rbDec, RadioButton rbInc, Group tempGroup, TextView title, TextView tvNotSupported,
      TextView tvUpdatedOffset, TextView oldOffsetSign, TextView oldOffsetValue) {
    // The local field count sets how many observable slots the base class keeps; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.edtOffsetValue = edtOffsetValue;
    this.incDecRadioGroup = incDecRadioGroup;
    this.ivClose = ivClose;
    this.lblIncDecTempOffset = lblIncDecTempOffset;
    this.lblNote = lblNote;
    this.lblOffsetValues = lblOffsetValues;
    this.lblTempOffset = lblTempOffset;
    this.lblUpdatedOffset = lblUpdatedOffset;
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
   * Inflates without a parent and without attaching, using the default component; the caller
   * places the root view.
   */
  @NonNull
  public static DialogCalibrationHumidityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets the caller pass its own binding component instead of the default one.
   */
  @Deprecated
  @NonNull
  public static DialogCalibrationHumidityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCalibrationHumidityBinding>inflateInternal(inflater, R.layout.dialog_calibration_humidity, null, false, component);
  }

  /**
   * With attachToRoot true and a non-null root, the dialog view is added to root; otherwise root
   * only supplies layout parameters.
   */
  @NonNull
  public static DialogCalibrationHumidityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate overloads end in this call or its sibling, so the layout id appears only in these
   * two inflate paths and the bind path.
   */
  @Deprecated
  @NonNull
  public static DialogCalibrationHumidityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCalibrationHumidityBinding>inflateInternal(inflater, R.layout.dialog_calibration_humidity, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static DialogCalibrationHumidityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCalibrationHumidityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for a view inflated from dialog_calibration_humidity, since the
    // layout id picks the binding class.
    return (DialogCalibrationHumidityBinding)bind(component, view, R.layout.dialog_calibration_humidity);
  }
}
