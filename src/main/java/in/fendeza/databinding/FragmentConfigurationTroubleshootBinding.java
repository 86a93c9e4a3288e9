/*
 * Holds the typed views and the navigator variable for the troubleshooting layout. It offers
 * static factories that inflate R.layout.fragment_configuration_troubleshoot or bind an existing
 * view. The three ConstraintLayout Group fields (content, failContainer, loaderContainer) let
 * callers change the visibility of sets of views together, but this class only stores them.
 * setNavigator is left to the subclass, which also wires the close and next clicks.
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
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;
import in.fendeza.ui.common.CustomizableButton;
import in.fendeza.ui.configuration.ConfigurationNavigator;

public abstract class FragmentConfigurationTroubleshootBinding extends ViewDataBinding {
  @NonNull
  public final CustomizableButton btnNext;

  /**
   * Only btnNext gets a click listener from the implementation; btnRetry is left for the caller to
   * handle.
   */
  @NonNull
  public final CustomizableButton btnRetry;

  @NonNull
  public final Group content;

  @NonNull
  public final Group failContainer;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ImageView ivInstruction;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final Group loaderContainer;

  @NonNull
  public final TextView statusMessage;

  @NonNull
  public final TextView tvInstruction;

  @NonNull
  public final TextView tvRetry;

  /**
   * The implementation's click callbacks read this field each time a click fires.
   */
  @Bindable
  protected ConfigurationNavigator mNavigator;

  /**
   * Parameters after _localFieldCount are in alphabetical order of field name, not layout order,
   * and the subclass passes its slot casts in this same order.
   */
  protected FragmentConfigurationTroubleshootBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomizableButton btnNext, CustomizableButton btnRetry, Group content,
      Group failContainer, ImageView icClose, ImageView ivInstruction, ProgressBar loader,
      Group loaderContainer, TextView statusMessage, TextView tvInstruction, TextView tvRetry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.btnRetry = btnRetry;
    this.content = content;
    this.failContainer = failContainer;
    this.icClose = icClose;
    this.ivInstruction = ivInstruction;
    this.loader = loader;
    this.loaderContainer = loaderContainer;
    this.statusMessage = statusMessage;
    this.tvInstruction = tvInstruction;
    this.tvRetry = tvRetry;
  }

  public abstract void setNavigator(@Nullable ConfigurationNavigator Navigator);

  @Nullable
  public ConfigurationNavigator getNavigator() {
    return mNavigator;
  }

  @NonNull
  public static FragmentConfigurationTroubleshootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the four-argument form is deprecated, so this overload
    // is the one to prefer.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfigurationTroubleshootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root is only used to
    // build layout params.
    return ViewDataBinding.<FragmentConfigurationTroubleshootBinding>inflateInternal(inflater, R.layout.fragment_configuration_troubleshoot, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConfigurationTroubleshootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfigurationTroubleshootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach, so the returned binding's root is detached.
    return ViewDataBinding.<FragmentConfigurationTroubleshootBinding>inflateInternal(inflater, R.layout.fragment_configuration_troubleshoot, null, false, component);
  }

  public static FragmentConfigurationTroubleshootBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConfigurationTroubleshootBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the library's bind result for this layout id to this type.
    return (FragmentConfigurationTroubleshootBinding)bind(component, view, R.layout.fragment_configuration_troubleshoot);
  }
}
