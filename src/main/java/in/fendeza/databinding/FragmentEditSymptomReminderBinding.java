/*
 * Declares typed handles to the views of the symptom-reminder edit layout and the static factories
 * that inflate or bind that layout. Each factory ends in ViewDataBinding.inflateInternal or the
 * inherited bind with R.layout.fragment_edit_symptom_reminder, and the cast narrows the returned
 * ViewDataBinding to this type. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The fields are final and set once by the protected
 * constructor, which a subclass calls with views taken from the mapped layout.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;
import in.fendeza.ui.common.CustomizableButton;

/**
 * Abstract: a concrete subclass supplies the dirty-flag handling (invalidateAll, executeBindings
 * and the rest) that ViewDataBinding requires.
 */
public abstract class FragmentEditSymptomReminderBinding extends ViewDataBinding {
  @NonNull
  public final CustomizableButton btnDone;

  @NonNull
  public final CardView cvTimerPicker;

  @NonNull
  public final Guideline guildline50Vertical;

  @NonNull
  public final LinearLayout linChangeReminderSetting;

  @NonNull
  public final Space spaceMiddleTimerPicker;

  @NonNull
  public final Spinner spinnerRepeat;

  @NonNull
  public final TimePicker timerPicker;

  @NonNull
  public final TextView tvRepeatLbl;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields this binding
   * watches; the concrete subclass passes 0.
   */
  protected FragmentEditSymptomReminderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomizableButton btnDone, CardView cvTimerPicker,
      Guideline guildline50Vertical, LinearLayout linChangeReminderSetting,
      Space spaceMiddleTimerPicker, Spinner spinnerRepeat, TimePicker timerPicker,
      TextView tvRepeatLbl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.cvTimerPicker = cvTimerPicker;
    this.guildline50Vertical = guildline50Vertical;
    this.linChangeReminderSetting = linChangeReminderSetting;
    this.spaceMiddleTimerPicker = spaceMiddleTimerPicker;
    this.spinnerRepeat = spinnerRepeat;
    this.timerPicker = timerPicker;
    this.tvRepeatLbl = tvRepeatLbl;
  }

  @NonNull
  public static FragmentEditSymptomReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentEditSymptomReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast succeeds only when the binding that inflateInternal creates for this layout id is
    // of this type.
    return (FragmentEditSymptomReminderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_edit_symptom_reminder, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditSymptomReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentEditSymptomReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root view detached and without parent
    // layout parameters; the caller must add it to a hierarchy.
    return (FragmentEditSymptomReminderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_edit_symptom_reminder, null, false, component);
  }

  @NonNull
  public static FragmentEditSymptomReminderBinding bind(@NonNull View view) {
    // Binds to a view tree that is already inflated instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentEditSymptomReminderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of fragment_edit_symptom_reminder, since the layout id
    // is passed to the inherited bind.
    return (FragmentEditSymptomReminderBinding)bind(component, view, R.layout.fragment_edit_symptom_reminder);
  }
}
