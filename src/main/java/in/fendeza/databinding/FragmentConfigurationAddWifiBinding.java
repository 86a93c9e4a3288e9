/*
 * Holds typed references to the views of the fragment_configuration_add_wifi layout and a bindable
 * ConfigurationNavigator. Its static factories either inflate that layout and bind it, or bind a
 * view that is already inflated. Overloads without a component argument pass DataBindingUtil's
 * default component. setNavigator is abstract, so a subclass decides how the navigator reaches the
 * views.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import in.fendeza.R;
import in.fendeza.ui.common.CustomizableButton;
import in.fendeza.ui.configuration.ConfigurationNavigator;

public abstract class FragmentConfigurationAddWifiBinding extends ViewDataBinding {
  @NonNull
  public final CustomizableButton btnNext;

  @NonNull
  public final CustomizableButton btnPrev;

  /**
   * An AutoCompleteTextView rather than a plain EditText, so it can show suggestions once an
   * adapter is attached.
   */
  @NonNull
  public final AutoCompleteTextView etWifiname;

  @NonNull
  public final TextInputEditText etWifipass;

  @NonNull
  public final TextView icClose;

  @NonNull
  public final TextView tvEnterWifiLbl;

  @NonNull
  public final TextView tvInstruction;

  @NonNull
  public final TextView tvLocationTip;

  @NonNull
  public final TextView tvWifiname;

  @NonNull
  public final TextView tvWifipass;

  /**
   * The navigator variable is null until setNavigator stores one, and getNavigator returns it as
   * is.
   */
  @Bindable
  protected ConfigurationNavigator mNavigator;

  /**
   * Stores each located view under its field. _localFieldCount is the number of observable slots
   * ViewDataBinding reserves for this binding.
   */
  protected FragmentConfigurationAddWifiBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomizableButton btnNext, CustomizableButton btnPrev,
      AutoCompleteTextView etWifiname, TextInputEditText etWifipass, TextView icClose,
      TextView tvEnterWifiLbl, TextView tvInstruction, TextView tvLocationTip, TextView tvWifiname,
      TextView tvWifipass) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.etWifiname = etWifiname;
    this.etWifipass = etWifipass;
    this.icClose = icClose;
    this.tvEnterWifiLbl = tvEnterWifiLbl;
    this.tvInstruction = tvInstruction;
    this.tvLocationTip = tvLocationTip;
    this.tvWifiname = tvWifiname;
    this.tvWifipass = tvWifipass;
  }

  public abstract void setNavigator(@Nullable ConfigurationNavigator navigator);

  @Nullable
  public ConfigurationNavigator getNavigator() {
    return mNavigator;
  }

  @NonNull
  public static FragmentConfigurationAddWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root and attachToRoot are passed on to layout inflation, and the
    // hierarchy is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfigurationAddWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fragment_configuration_add_wifi layout and binds it in one step, using the
    // given component for binding adapters.
    return ViewDataBinding.<FragmentConfigurationAddWifiBinding>inflateInternal(inflater, R.layout.fragment_configuration_add_wifi, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConfigurationAddWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfigurationAddWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentConfigurationAddWifiBinding>inflateInternal(inflater, R.layout.fragment_configuration_add_wifi, null, false, component);
  }

  public static FragmentConfigurationAddWifiBinding bind(@NonNull View view) {
    // Binds an existing view from this layout with the default component; the overload below casts
    // ViewDataBinding.bind's result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConfigurationAddWifiBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentConfigurationAddWifiBinding)bind(component, view, R.layout.fragment_configuration_add_wifi);
  }
}
