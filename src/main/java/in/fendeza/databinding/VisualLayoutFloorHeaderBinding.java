/*
 * Typed binding for the visual_layout_floor_header layout, which exposes no child views and no
 * variables. The static inflate overloads create the views through
 * ViewDataBinding.inflateInternal, with or without a parent. The bind overloads wrap a view that
 * is already inflated. The subclass supplies the rebind logic.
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
 * Binding for R.layout.visual_layout_floor_header. Each public field is set once in the constructor to the view with the matching id.
 */
public abstract class VisualLayoutFloorHeaderBinding extends ViewDataBinding {

  /**
   * Takes only the component, the root and the local field count, because the layout maps no ids
   * to fields.
   */
  protected VisualLayoutFloorHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static VisualLayoutFloorHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VisualLayoutFloorHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root or only takes its layout
    // params.
    return ViewDataBinding.<VisualLayoutFloorHeaderBinding>inflateInternal(inflater, R.layout.visual_layout_floor_header, root, attachToRoot, component);
  }

  @NonNull
  public static VisualLayoutFloorHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent by way of the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VisualLayoutFloorHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false leave the inflated view detached.
    return ViewDataBinding.<VisualLayoutFloorHeaderBinding>inflateInternal(inflater, R.layout.visual_layout_floor_header, null, false, component);
  }

  public static VisualLayoutFloorHeaderBinding bind(@NonNull View view) {
    // Wraps an existing floor header view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VisualLayoutFloorHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding found for this layout id to be this class.
    return (VisualLayoutFloorHeaderBinding)bind(component, view, R.layout.visual_layout_floor_header);
  }
}
