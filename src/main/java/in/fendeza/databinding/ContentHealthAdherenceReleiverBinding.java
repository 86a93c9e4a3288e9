/*
 * Exposes the content_health_adherence_releiver layout as two final fields, each one a nested
 * binding for an included layout: a ContentRelieverBinding and a ContentCalenderWithHeaderBinding.
 * No plain view is stored. Instances come from the inflate overloads, which all go through
 * ViewDataBinding.inflateInternal with this layout id, or from bind on an existing root view. The
 * overloads without a component fill in DataBindingUtil.getDefaultComponent().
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

public abstract class ContentHealthAdherenceReleiverBinding extends ViewDataBinding {
  @NonNull
  public final ContentRelieverBinding incReliever;

  @NonNull
  public final ContentCalenderWithHeaderBinding incRelieverCalender;

  /**
   * The subclass passes 2 as _localFieldCount, one local field for each nested binding.
   */
  protected ContentHealthAdherenceReleiverBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ContentRelieverBinding incReliever,
      ContentCalenderWithHeaderBinding incRelieverCalender) {
    super(_bindingComponent, _root, _localFieldCount);
    this.incReliever = incReliever;
    this.incRelieverCalender = incRelieverCalender;
  }

  @NonNull
  public static ContentHealthAdherenceReleiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentHealthAdherenceReleiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree becomes a child of root.
    return ViewDataBinding.<ContentHealthAdherenceReleiverBinding>inflateInternal(inflater, R.layout.content_health_adherence_releiver, root, attachToRoot, component);
  }

  @NonNull
  public static ContentHealthAdherenceReleiverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentHealthAdherenceReleiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a root view with no parent, which the caller must attach.
    return ViewDataBinding.<ContentHealthAdherenceReleiverBinding>inflateInternal(inflater, R.layout.content_health_adherence_releiver, null, false, component);
  }

  public static ContentHealthAdherenceReleiverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentHealthAdherenceReleiverBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires the view to be the root of this layout.
    return (ContentHealthAdherenceReleiverBinding)bind(component, view, R.layout.content_health_adherence_releiver);
  }
}
