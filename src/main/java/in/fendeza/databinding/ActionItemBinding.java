/*
 * Gives typed access to the action_item layout: an image, a text view, the ConstraintLayout root
 * and two plain View separators, each held in a final field set once by the constructor. Callers
 * get an instance in one of two ways: inflate a fresh copy of the layout, or wrap a view that is
 * already inflated with bind. Each overload without a component argument fetches the default
 * binding component and forwards to its twin, which hands R.layout.action_item to ViewDataBinding.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

public abstract class ActionItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionImage;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View verticalLine1;

  @NonNull
  public final View verticalLine2;

  /**
   * After the three base-class arguments, the views arrive in the order the fields are declared. A
   * subclass passing two same-typed views, such as the two separators, in swapped order would
   * silently mix them up.
   */
  protected ActionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionImage, TextView actionText, ConstraintLayout rootLayout,
      View verticalLine1, View verticalLine2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionImage = actionImage;
    this.actionText = actionText;
    this.rootLayout = rootLayout;
    this.verticalLine1 = verticalLine1;
    this.verticalLine2 = verticalLine2;
  }

  @NonNull
  public static ActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null and attachToRoot is false, the inflater still uses root to build
    // layout params for the inflated view, but leaves attaching it to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActionItemBinding>inflateInternal(inflater, R.layout.action_item, root, attachToRoot, component);
  }

  @NonNull
  public static ActionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout size attributes cannot be turned into layout params, and
    // the view comes back unattached.
    return ViewDataBinding.<ActionItemBinding>inflateInternal(inflater, R.layout.action_item, null, false, component);
  }

  public static ActionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is reused here, so an existing view is wrapped rather than inflated anew, and
    // the result is cast to this type.
    return (ActionItemBinding)bind(component, view, R.layout.action_item);
  }
}
