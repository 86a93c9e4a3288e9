/*
 * Gives typed access to the action_item_outdoor layout, which holds just an image, a text view and
 * a ConstraintLayout root, with no separator views. The three views sit in final fields that the
 * constructor assigns once, from views a subclass resolves. The short inflate and bind overloads
 * fetch the default binding component and defer to the component-taking overloads. Those pass
 * R.layout.action_item_outdoor into ViewDataBinding to inflate a new tree or wrap an existing one.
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

public abstract class ActionItemOutdoorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionImage;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The views must follow the three base-class arguments in this exact order: image, then text,
   * then root.
   */
  protected ActionItemOutdoorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionImage, TextView actionText, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionImage = actionImage;
    this.actionText = actionText;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static ActionItemOutdoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActionItemOutdoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. Then attachToRoot has no effect, and the inflated root gets no layout
    // params from a parent.
    return ViewDataBinding.<ActionItemOutdoorBinding>inflateInternal(inflater, R.layout.action_item_outdoor, root, attachToRoot, component);
  }

  @NonNull
  public static ActionItemOutdoorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActionItemOutdoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and is never attached, so the caller must add the
    // returned root to a container itself.
    return ViewDataBinding.<ActionItemOutdoorBinding>inflateInternal(inflater, R.layout.action_item_outdoor, null, false, component);
  }

  public static ActionItemOutdoorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActionItemOutdoorBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id ties the wrapped view to action_item_outdoor. The returned ViewDataBinding is
    // then cast to this subclass.
    return (ActionItemOutdoorBinding)bind(component, view, R.layout.action_item_outdoor);
  }
}
