/*
 * Exposes typed views of the device-name step of the configuration flow, plus a navigator variable
 * that the layout's click handlers use. All the static inflate and bind overloads resolve the
 * fragment_configuration_name layout; the ones without a component argument supply
 * DataBindingUtil's default component. The navigator is stored here but set only through the
 * abstract setter, so the subclass can mark it dirty and schedule a rebind.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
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

public abstract class FragmentConfigurationNameBinding extends ViewDataBinding {
  @NonNull
  public final CustomizableButton btnNext;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final TextView sensorManagement;

  @NonNull
  public final TextInputEditText tvDeviceName;

  @NonNull
  public final TextView tvDeviceNameTitle;

  @NonNull
  public final TextView tvInstruction;

  @Bindable
  protected ConfigurationNavigator mNavigator;

  /**
   * The argument order must match the subclass's call. Four TextView-typed parameters sit side by
   * side, so a swap would still compile but bind the wrong views.
   */
  protected FragmentConfigurationNameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomizableButton btnNext, ImageView icClose, ProgressBar loader,
      TextView sensorManagement, TextInputEditText tvDeviceName, TextView tvDeviceNameTitle,
      TextView tvInstruction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.icClose = icClose;
    this.loader = loader;
    this.sensorManagement = sensorManagement;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceNameTitle = tvDeviceNameTitle;
    this.tvInstruction = tvInstruction;
  }

  /**
   * The subclass stores the value in mNavigator, flags it dirty, notifies observers and requests a
   * rebind.
   */
  public abstract void setNavigator(@Nullable ConfigurationNavigator navigator);

  @Nullable
  public ConfigurationNavigator getNavigator() {
    // Returns null until a navigator has been set.
    return mNavigator;
  }

  @NonNull
  public static FragmentConfigurationNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfigurationNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConfigurationNameBinding>inflateInternal(inflater, R.layout.fragment_configuration_name, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConfigurationNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfigurationNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false, so the caller must place the returned root view.
    return ViewDataBinding.<FragmentConfigurationNameBinding>inflateInternal(inflater, R.layout.fragment_configuration_name, null, false, component);
  }

  @NonNull
  public static FragmentConfigurationNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfigurationNameBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that the binding created for this layout id is of this type.
    return (FragmentConfigurationNameBinding)bind(component, view, R.layout.fragment_configuration_name);
  }
}
