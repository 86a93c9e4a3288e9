/*
 * Entry points that create or attach the binding for the inhaler reminder detail layout. The
 * inflate overloads inflate that layout, optionally against a parent, and the bind overloads wrap
 * a view that is already inflated. Each overload without a component argument passes the default
 * DataBindingComponent to the deprecated overload that takes one.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

/**
 * Binding for R.layout.activity_inhaler_reminder_detail. Each public field is set once in the constructor to the view with the matching id.
 */
public abstract class ActivityInhalerReminderDetailBinding extends ViewDataBinding {

  /**
   * Subclasses pass the root view and their count of observed fields.
   */
  protected ActivityInhalerReminderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityInhalerReminderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component and defers to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInhalerReminderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns its binding; when attachToRoot is false,
    // the parent only supplies layout parameters.
    return ViewDataBinding.<ActivityInhalerReminderDetailBinding>inflateInternal(inflater, R.layout.activity_inhaler_reminder_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInhalerReminderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component for the parentless form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInhalerReminderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<ActivityInhalerReminderDetailBinding>inflateInternal(inflater, R.layout.activity_inhaler_reminder_detail, null, false, component);
  }

  public static ActivityInhalerReminderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInhalerReminderDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this same layout.
    return (ActivityInhalerReminderDetailBinding)bind(component, view, R.layout.activity_inhaler_reminder_detail);
  }
}
