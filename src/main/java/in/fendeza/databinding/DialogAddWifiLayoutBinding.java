/*
 * Holds typed references to the nine views of the add-Wi-Fi dialog layout and provides static ways
 * to create them. Each inflate overload goes to inflateInternal with
 * R.layout.dialog_add_wifi_layout. Overloads without a component use DataBindingUtil's default
 * component. bind wraps a view that has already been inflated and casts the result to this type.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import in.fendeza.R;
import in.fendeza.ui.common.CustomizableButton;

public abstract class DialogAddWifiLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addWifiFrame;

  @NonNull
  public final CustomizableButton btnAddWifi;

  @NonNull
  public final AutoCompleteTextView etWifiname;

  @NonNull
  public final TextInputEditText etWifipass;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvInstruction;

  @NonNull
  public final TextView tvSavedWifi;

  @NonNull
  public final TextView tvWifiname;

  @NonNull
  public final TextView tvWifipass;

  /**
   * The subclass passes each view from its mapped slot in this fixed parameter order, so adding or
   * reordering a view means changing both classes together.
   */
  protected DialogAddWifiLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addWifiFrame, CustomizableButton btnAddWifi, AutoCompleteTextView etWifiname,
      TextInputEditText etWifipass, ImageView ivClose, TextView tvInstruction,
      TextView tvSavedWifi, TextView tvWifiname, TextView tvWifipass) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addWifiFrame = addWifiFrame;
    this.btnAddWifi = btnAddWifi;
    this.etWifiname = etWifiname;
    this.etWifipass = etWifipass;
    this.ivClose = ivClose;
    this.tvInstruction = tvInstruction;
    this.tvSavedWifi = tvSavedWifi;
    this.tvWifiname = tvWifiname;
    this.tvWifipass = tvWifipass;
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the returned root view to a
   * parent itself.
   */
  @NonNull
  public static DialogAddWifiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the one-argument form, but with a caller-supplied binding component instead of the
   * default.
   */
  @Deprecated
  @NonNull
  public static DialogAddWifiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAddWifiLayoutBinding>inflateInternal(inflater, R.layout.dialog_add_wifi_layout, null, false, component);
  }

  /**
   * With a non-null root and attachToRoot true, the inflated layout is added to root; with false,
   * root only supplies layout parameters.
   */
  @NonNull
  public static DialogAddWifiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAddWifiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAddWifiLayoutBinding>inflateInternal(inflater, R.layout.dialog_add_wifi_layout, root, attachToRoot, component);
  }

  /**
   * Wraps an existing view from this layout using the default component.
   */
  public static DialogAddWifiLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAddWifiLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from dialog_add_wifi_layout, since that
    // layout id picks which binding class is built.
    return (DialogAddWifiLayoutBinding)bind(component, view, R.layout.dialog_add_wifi_layout);
  }
}
