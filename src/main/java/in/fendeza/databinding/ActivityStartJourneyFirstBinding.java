/*
 * Exposes the activity_start_journey_first layout as a binding with no view fields; the root is
 * reached only through the ViewDataBinding base. Callers inflate it through the overloads, which
 * supply DataBindingUtil's default component when none is given and end in inflateInternal, or
 * wrap an existing root with bind.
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
 * Binding for R.layout.activity_start_journey_first. Each public field is set once in the constructor to the view with the matching id.
 */
public abstract class ActivityStartJourneyFirstBinding extends ViewDataBinding {

  /**
   * Only forwards to the base, since there are no id-mapped views to store; the implementation
   * subclass passes a local field count of zero.
   */
  protected ActivityStartJourneyFirstBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityStartJourneyFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStartJourneyFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStartJourneyFirstBinding>inflateInternal(inflater, R.layout.activity_start_journey_first, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStartJourneyFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStartJourneyFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root with no parent layout params,
    // left for the caller to place.
    return ViewDataBinding.<ActivityStartJourneyFirstBinding>inflateInternal(inflater, R.layout.activity_start_journey_first, null, false, component);
  }

  public static ActivityStartJourneyFirstBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStartJourneyFirstBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityStartJourneyFirstBinding)bind(component, view, R.layout.activity_start_journey_first);
  }
}
