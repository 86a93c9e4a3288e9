/*
 * Exposes the activity_test layout: three TextViews plus healthAdherence, which is itself a
 * binding for an included layout rather than a single view. Construction just stores the four
 * arguments. Callers get an instance through the inflate overloads, which default the component
 * and call inflateInternal with R.layout.activity_test, or through bind on an already inflated
 * root.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

/**
 * Binding for R.layout.activity_test. Each public field is set once in the constructor to the view with the matching id.
 */
public abstract class ActivityTestBinding extends ViewDataBinding {
  /**
   * Views inside the included layout are reached through this nested binding's own fields, not
   * through this class.
   */
  @NonNull
  public final ContentHealthAdherencePreventerBinding healthAdherence;

  @NonNull
  public final TextView tvAdherence;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvLast30Day;

  /**
   * Each argument is assigned once to its final field; callers must pass them in declared order,
   * because three share the TextView type and a swap would still compile.
   */
  protected ActivityTestBinding(Object _bindingComponent, View _root, int _localFieldCount, ContentHealthAdherencePreventerBinding healthAdherence, TextView tvAdherence, TextView tvEdit, TextView tvLast30Day) {
    super(_bindingComponent, _root, _localFieldCount);
    this.healthAdherence = healthAdherence;
    this.tvAdherence = tvAdherence;
    this.tvEdit = tvEdit;
    this.tvLast30Day = tvLast30Day;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation: with no parent, the root is returned unattached and without parent
    // layout params.
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, null, false, component);
  }

  public static ActivityTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTestBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTestBinding)bind(component, view, R.layout.activity_test);
  }
}
