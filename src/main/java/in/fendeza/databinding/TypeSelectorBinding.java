/*
 * Gives typed access to the type_selector layout, which holds a container, an arrow image and
 * three text views. The static inflate overloads build the views through
 * ViewDataBinding.inflateInternal, either under a parent or standalone. The bind overloads wrap a
 * view that is already inflated. The subclass constructor passes the mapped views to this
 * constructor, and no bindable variable is declared.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

/**
 * Binding for R.layout.type_selector. Each public field is set once in the constructor to the view with the matching id.
 */
public abstract class TypeSelectorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrowTypeSelector;

  @NonNull
  public final TextView tvAqiSelection;

  @NonNull
  public final TextView tvPm10Selection;

  @NonNull
  public final TextView tvPm25Selection;

  @NonNull
  public final LinearLayout typeSelectorContainer;

  /**
   * Every field is final and set only here, so the view references stay fixed for the life of the
   * binding; the subclass passes the layout root as typeSelectorContainer.
   */
  protected TypeSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivArrowTypeSelector, TextView tvAqiSelection, TextView tvPm10Selection, TextView tvPm25Selection, LinearLayout typeSelectorContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrowTypeSelector = ivArrowTypeSelector;
    this.tvAqiSelection = tvAqiSelection;
    this.tvPm10Selection = tvPm10Selection;
    this.tvPm25Selection = tvPm25Selection;
    this.typeSelectorContainer = typeSelectorContainer;
  }

  @NonNull
  public static TypeSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the component overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TypeSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<TypeSelectorBinding>inflateInternal(inflater, R.layout.type_selector, root, attachToRoot, component);
  }

  @NonNull
  public static TypeSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent by way of the two-argument component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TypeSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is left detached.
    return ViewDataBinding.<TypeSelectorBinding>inflateInternal(inflater, R.layout.type_selector, null, false, component);
  }

  public static TypeSelectorBinding bind(@NonNull View view) {
    // Uses the default component to wrap an existing type_selector view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TypeSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding found for this layout id to be a TypeSelectorBinding.
    return (TypeSelectorBinding)bind(component, view, R.layout.type_selector);
  }
}
