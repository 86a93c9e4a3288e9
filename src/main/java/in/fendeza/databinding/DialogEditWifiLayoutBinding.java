/*
 * Abstract binding for the dialog_edit_wifi_layout layout, exposing eight views: a close image, a
 * button, a radio group with two radio buttons and three text views. The constructor stores each
 * view in a final field. The static inflate and bind methods route through ViewDataBinding, which
 * picks the concrete class for the layout and returns it cast to this type. Overloads without a
 * component use DataBindingUtil's default component.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;
import in.fendeza.ui.common.CustomizableButton;

public abstract class DialogEditWifiLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CustomizableButton btnEditWifi;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RadioButton rbBroadcast;

  @NonNull
  public final RadioButton rbHidden;

  /**
   * The group holding rbBroadcast and rbHidden; RadioGroup keeps at most one of its radio buttons
   * checked.
   */
  @NonNull
  public final RadioGroup rgWifiType;

  @NonNull
  public final TextView tvEditWifi;

  @NonNull
  public final TextView tvIsWifiMsg;

  @NonNull
  public final TextView tvNote;

  /**
   * Parameters are alphabetical; a subclass must keep this order because each argument goes into
   * the field at the same position.
   */
  protected DialogEditWifiLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomizableButton btnEditWifi, ImageView ivClose, RadioButton rbBroadcast,
      RadioButton rbHidden, RadioGroup rgWifiType, TextView tvEditWifi, TextView tvIsWifiMsg,
      TextView tvNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEditWifi = btnEditWifi;
    this.ivClose = ivClose;
    this.rbBroadcast = rbBroadcast;
    this.rbHidden = rbHidden;
    this.rgWifiType = rgWifiType;
    this.tvEditWifi = tvEditWifi;
    this.tvIsWifiMsg = tvIsWifiMsg;
    this.tvNote = tvNote;
  }

  @NonNull
  public static DialogEditWifiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogEditWifiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<DialogEditWifiLayoutBinding>inflateInternal(inflater, R.layout.dialog_edit_wifi_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEditWifiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component and delegates to the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogEditWifiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view itself.
    return ViewDataBinding.<DialogEditWifiLayoutBinding>inflateInternal(inflater, R.layout.dialog_edit_wifi_layout, null, false, component);
  }

  public static DialogEditWifiLayoutBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEditWifiLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the concrete class; the cast is valid only for a view from
    // dialog_edit_wifi_layout.
    return (DialogEditWifiLayoutBinding)bind(component, view, R.layout.dialog_edit_wifi_layout);
  }
}
