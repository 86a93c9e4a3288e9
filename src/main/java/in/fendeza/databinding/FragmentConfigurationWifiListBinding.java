/*
 * Declares the typed view handles for the Wi-Fi list configuration screen, along with the factory
 * methods that create them. The inflate overloads inflate
 * R.layout.fragment_configuration_wifi_list and return an instance that holds each of its views.
 * The bind overloads wrap a view that was already inflated from that layout. The constructor only
 * stores the views it is given, because the concrete subclass locates them and passes them in. The
 * navigator variable lives here in mNavigator, but the abstract setNavigator leaves storing it,
 * and scheduling a rebind, to the subclass.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import in.fendeza.R;
import in.fendeza.ui.common.CustomizableButton;
import in.fendeza.ui.configuration.ConfigurationNavigator;

/**
 * Every public view field is final and set once in the constructor, so a binding keeps pointing at
 * the same views for its whole life. Callers reach views through these fields instead of looking
 * them up by id.
 */
public abstract class FragmentConfigurationWifiListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addWifiFrame;

  @NonNull
  public final CustomizableButton btnAddWifi;

  @NonNull
  public final CustomizableButton btnNext;

  @NonNull
  public final CustomizableButton btnPrev;

  @NonNull
  public final Group content;

  @NonNull
  public final AutoCompleteTextView etWifiname;

  @NonNull
  public final TextInputEditText etWifipass;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final Group loaderContainer;

  @NonNull
  public final View overlay;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Group progressBarGroup;

  @NonNull
  public final RadioButton rbBroadcast;

  @NonNull
  public final RadioButton rbHidden;

  @NonNull
  public final RadioGroup rgWifiType;

  @NonNull
  public final RecyclerView rvWifilist;

  @NonNull
  public final TextView statusMessage;

  @NonNull
  public final TextView tvAdvanced;

  @NonNull
  public final TextView tvInstruction;

  @NonNull
  public final TextView tvSavedWifi;

  @NonNull
  public final TextView tvWifiLimitTip;

  @NonNull
  public final TextView tvWifiname;

  @NonNull
  public final TextView tvWifipass;

  @Bindable
  protected ConfigurationNavigator mNavigator;

  protected FragmentConfigurationWifiListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout addWifiFrame, CustomizableButton btnAddWifi,
      CustomizableButton btnNext, CustomizableButton btnPrev, Group content,
      AutoCompleteTextView etWifiname, TextInputEditText etWifipass, ImageView icClose,
      ProgressBar loader, Group loaderContainer, View overlay, ProgressBar progressBar,
      Group progressBarGroup, RadioButton rbBroadcast, RadioButton rbHidden, RadioGroup rgWifiType,
      RecyclerView rvWifilist, TextView statusMessage, TextView tvAdvanced, TextView tvInstruction,
      TextView tvSavedWifi, TextView tvWifiLimitTip, TextView tvWifiname, TextView tvWifipass) {
    // The super call must come first. The local field count tells the base class how many
    // observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.addWifiFrame = addWifiFrame;
    this.btnAddWifi = btnAddWifi;
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.content = content;
    this.etWifiname = etWifiname;
    this.etWifipass = etWifipass;
    this.icClose = icClose;
    this.loader = loader;
    this.loaderContainer = loaderContainer;
    this.overlay = overlay;
    this.progressBar = progressBar;
    this.progressBarGroup = progressBarGroup;
    this.rbBroadcast = rbBroadcast;
    this.rbHidden = rbHidden;
    this.rgWifiType = rgWifiType;
    this.rvWifilist = rvWifilist;
    this.statusMessage = statusMessage;
    this.tvAdvanced = tvAdvanced;
    this.tvInstruction = tvInstruction;
    this.tvSavedWifi = tvSavedWifi;
    this.tvWifiLimitTip = tvWifiLimitTip;
    this.tvWifiname = tvWifiname;
    this.tvWifipass = tvWifipass;
  }

  /**
   * Abstract so that the subclass can both store the value and schedule a rebind. Passing null is
   * allowed.
   */
  public abstract void setNavigator(@Nullable ConfigurationNavigator navigator);

  @Nullable
  public ConfigurationNavigator getNavigator() {
    return mNavigator;
  }

  @NonNull
  public static FragmentConfigurationWifiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root supplies layout parameters. The inflated tree is also added to root only when
    // attachToRoot is true, as with LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfigurationWifiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConfigurationWifiListBinding>inflateInternal(inflater, R.layout.fragment_configuration_wifi_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConfigurationWifiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfigurationWifiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root view gets no layout parameters from a container and is
    // never attached. Adding it to a parent is left to the caller.
    return ViewDataBinding.<FragmentConfigurationWifiListBinding>inflateInternal(inflater, R.layout.fragment_configuration_wifi_list, null, false, component);
  }

  public static FragmentConfigurationWifiListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConfigurationWifiListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns the binding for this view against this layout id. The cast assumes the
    // view came from fragment_configuration_wifi_list.
    return (FragmentConfigurationWifiListBinding)bind(component, view, R.layout.fragment_configuration_wifi_list);
  }
}
