/*
 * Holds the one text view of the visual_layout_header layout and gives static ways to get a
 * binding for it. The inflate overloads expand R.layout.visual_layout_header through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that was already inflated.
 * Each overload without a component fetches DataBindingUtil.getDefaultComponent() and forwards to
 * the deprecated overload that takes one, so every path ends in one of two library calls.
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

@SuppressWarnings("unused")
public abstract class VisualLayoutHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView text;

  protected VisualLayoutHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  @NonNull
  public static VisualLayoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VisualLayoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass through unchanged; with attachToRoot false the view is sized
    // against root but not added to it.
    return ViewDataBinding.<VisualLayoutHeaderBinding>inflateInternal(inflater, R.layout.visual_layout_header, root, attachToRoot, component);
  }

  @NonNull
  public static VisualLayoutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VisualLayoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view is returned detached and gets no layout params from a
    // parent.
    return ViewDataBinding.<VisualLayoutHeaderBinding>inflateInternal(inflater, R.layout.visual_layout_header, null, false, component);
  }

  @NonNull
  public static VisualLayoutHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VisualLayoutHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a visual_layout_header layout.
    return (VisualLayoutHeaderBinding)bind(component, view, R.layout.visual_layout_header);
  }
}
