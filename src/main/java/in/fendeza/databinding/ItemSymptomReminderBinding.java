/*
 * Exposes the four views of the item_symptom_reminder layout, the Switch switchReminder and the
 * TextViews tvAmPm, tvRepeat and tvTime, and creates or attaches that layout through the
 * data-binding runtime. Each inflate overload ends in ViewDataBinding.inflateInternal and each
 * bind overload in ViewDataBinding.bind, both keyed by R.layout.item_symptom_reminder. Where no
 * component is given, DataBindingUtil.getDefaultComponent() is filled in.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

public abstract class ItemSymptomReminderBinding extends ViewDataBinding {
  @NonNull
  public final Switch switchReminder;

  @NonNull
  public final TextView tvAmPm;

  @NonNull
  public final TextView tvRepeat;

  @NonNull
  public final TextView tvTime;

  protected ItemSymptomReminderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Switch switchReminder, TextView tvAmPm, TextView tvRepeat, TextView tvTime) {
    // The three TextView arguments share a type, so a subclass that swapped tvAmPm, tvRepeat or
    // tvTime would compile and then show text in the wrong view.
    super(_bindingComponent, _root, _localFieldCount);
    this.switchReminder = switchReminder;
    this.tvAmPm = tvAmPm;
    this.tvRepeat = tvRepeat;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemSymptomReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSymptomReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSymptomReminderBinding>inflateInternal(inflater, R.layout.item_symptom_reminder, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSymptomReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSymptomReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no layout parameters from a container and is left
    // unattached.
    return ViewDataBinding.<ItemSymptomReminderBinding>inflateInternal(inflater, R.layout.item_symptom_reminder, null, false, component);
  }

  public static ItemSymptomReminderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSymptomReminderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an item_symptom_reminder layout, because the
    // runtime picks the binding class by this id.
    return (ItemSymptomReminderBinding)bind(component, view, R.layout.item_symptom_reminder);
  }
}
