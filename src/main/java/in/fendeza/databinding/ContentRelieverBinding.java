/*
 * Wraps the content_reliever layout and exposes its two named views: incRelieverUses, typed only
 * as View, and tvLast30Day, a TextView. Callers get an instance from an inflate overload or from
 * bind on an existing view. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their component-taking counterparts, which call into
 * ViewDataBinding with R.layout.content_reliever. No binding variable is declared, so the object
 * only carries view references.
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

public abstract class ContentRelieverBinding extends ViewDataBinding {
  @NonNull
  public final View incRelieverUses;

  @NonNull
  public final TextView tvLast30Day;

  /**
   * Both views are stored as given; ViewDataBinding receives the field count used for its observer
   * slots.
   */
  protected ContentRelieverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View incRelieverUses, TextView tvLast30Day) {
    super(_bindingComponent, _root, _localFieldCount);
    this.incRelieverUses = incRelieverUses;
    this.tvLast30Day = tvLast30Day;
  }

  @NonNull
  public static ContentRelieverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentRelieverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or only takes layout params
    // from it.
    return ViewDataBinding.<ContentRelieverBinding>inflateInternal(inflater, R.layout.content_reliever, root, attachToRoot, component);
  }

  @NonNull
  public static ContentRelieverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentRelieverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<ContentRelieverBinding>inflateInternal(inflater, R.layout.content_reliever, null, false, component);
  }

  public static ContentRelieverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentRelieverBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from content_reliever, the layout id passed to bind.
    return (ContentRelieverBinding)bind(component, view, R.layout.content_reliever);
  }
}
