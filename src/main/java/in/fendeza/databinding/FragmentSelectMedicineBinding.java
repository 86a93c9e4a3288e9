/*
 * Abstract binding type for the fragment_select_medicine layout, with static factories that either
 * inflate the layout or attach to a view already inflated from it. Each factory without a
 * component argument fetches DataBindingUtil.getDefaultComponent and delegates to its deprecated
 * twin, which hands the layout id to ViewDataBinding. The class adds no view fields; the root
 * mapping is done by the concrete subclass.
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
 * Binding for R.layout.fragment_select_medicine. Each public field is set once in the constructor to the view with the matching id.
 */
public abstract class FragmentSelectMedicineBinding extends ViewDataBinding {

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the subclass shown
   * here passes 0.
   */
  protected FragmentSelectMedicineBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentSelectMedicineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectMedicineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // returned unattached.
    return ViewDataBinding.<FragmentSelectMedicineBinding>inflateInternal(inflater, R.layout.fragment_select_medicine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectMedicineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectMedicineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false attach, so the view gets no layout parameters from a parent.
    return ViewDataBinding.<FragmentSelectMedicineBinding>inflateInternal(inflater, R.layout.fragment_select_medicine, null, false, component);
  }

  public static FragmentSelectMedicineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectMedicineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_select_medicine inflation.
    return (FragmentSelectMedicineBinding)bind(component, view, R.layout.fragment_select_medicine);
  }
}
