/*
 * Gives typed access to the views of the confirm_wifi_dialog layout, namely two CustomizableButton
 * actions and four TextViews, which are stored as final fields by the constructor. A caller either
 * inflates the layout through an inflate overload or wraps an already inflated view with bind. All
 * inflate overloads end in ViewDataBinding.inflateInternal with the same layout id. The overloads
 * without a component argument fill in DataBindingUtil.getDefaultComponent().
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
import in.fendeza.ui.common.CustomizableButton;

public abstract class ConfirmWifiDialogBinding extends ViewDataBinding {
  @NonNull
  public final CustomizableButton btnCancel;

  @NonNull
  public final CustomizableButton btnConfirm;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvWifiConfirmTip;

  @NonNull
  public final TextView tvWifiname;

  @NonNull
  public final TextView tvWifipass;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged. The view arguments are stored as given, so
   * a subclass must pass views it has already found in the inflated tree.
   */
  protected ConfirmWifiDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomizableButton btnCancel, CustomizableButton btnConfirm, TextView title,
      TextView tvWifiConfirmTip, TextView tvWifiname, TextView tvWifipass) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.title = title;
    this.tvWifiConfirmTip = tvWifiConfirmTip;
    this.tvWifiname = tvWifiname;
    this.tvWifipass = tvWifipass;
  }

  @NonNull
  public static ConfirmWifiDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConfirmWifiDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only to build layout parameters for the inflated root
    // view, which getRoot() then returns.
    return ViewDataBinding.<ConfirmWifiDialogBinding>inflateInternal(inflater, R.layout.confirm_wifi_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ConfirmWifiDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConfirmWifiDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view has no parent and its parent-dependent layout
    // attributes are not applied here.
    return ViewDataBinding.<ConfirmWifiDialogBinding>inflateInternal(inflater, R.layout.confirm_wifi_dialog, null, false, component);
  }

  public static ConfirmWifiDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConfirmWifiDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a confirm_wifi_dialog layout, because the cast expects a
    // binding for that layout id.
    return (ConfirmWifiDialogBinding)bind(component, view, R.layout.confirm_wifi_dialog);
  }
}
