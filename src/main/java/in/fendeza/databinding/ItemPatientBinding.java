/*
 * Gives typed access to the three views of the item_patient layout and creates or attaches that
 * layout through the data-binding runtime. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.item_patient, and every bind overload ends in
 * ViewDataBinding.bind with the same id, so both paths return this binding type. The overloads
 * without a component argument fill it in from DataBindingUtil.getDefaultComponent(), which is
 * null when no default component has been set.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

public abstract class ItemPatientBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton ivIcon;

  @NonNull
  public final ImageView ivIconPlus;

  @NonNull
  public final TextView tvPatientName;

  protected ItemPatientBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton ivIcon, ImageView ivIconPlus, TextView tvPatientName) {
    // The view fields are final, so a concrete subclass must pass all three views here, in the
    // order button, image, text.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.ivIconPlus = ivIconPlus;
    this.tvPatientName = tvPatientName;
  }

  @NonNull
  public static ItemPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root lets the inflater give the item layout parameters from that parent, while
    // attachToRoot false leaves adding the view to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPatientBinding>inflateInternal(inflater, R.layout.item_patient, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPatientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPatientBinding>inflateInternal(inflater, R.layout.item_patient, null, false, component);
  }

  public static ItemPatientBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPatientBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime picks the binding class by R.layout.item_patient, so view should be the root of
    // a layout inflated from that resource for this cast to hold.
    return (ItemPatientBinding)bind(component, view, R.layout.item_patient);
  }
}
