/*
 * Declares the typed view fields and the navigator variable for the setup layout, plus static
 * factories that either inflate that layout or bind a view already inflated from it. Each factory
 * ends in the library's inflateInternal or bind with R.layout.fragment_configuration_setup. The
 * concrete subclass, such as FragmentConfigurationSetupBindingImpl, implements setNavigator.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;
import in.fendeza.ui.common.CustomizableButton;
import in.fendeza.ui.configuration.ConfigurationNavigator;

public abstract class FragmentConfigurationSetupBinding extends ViewDataBinding {
  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final CustomizableButton btnNext;

  @NonNull
  public final CustomizableButton btnPrev;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ImageView ivInstruction;

  @NonNull
  public final TextView tvInstruction;

  @NonNull
  public final TextView tvNotifIgnore;

  @Bindable
  protected ConfigurationNavigator mNavigator;

  /**
   * Subclasses pass in views they have already located; the fields are final, so each view
   * reference stays fixed for the life of the binding.
   */
  protected FragmentConfigurationSetupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier bottomBarrier, CustomizableButton btnNext,
      CustomizableButton btnPrev, ImageView icClose, ImageView ivInstruction,
      TextView tvInstruction, TextView tvNotifIgnore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBarrier = bottomBarrier;
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.icClose = icClose;
    this.ivInstruction = ivInstruction;
    this.tvInstruction = tvInstruction;
    this.tvNotifIgnore = tvNotifIgnore;
  }

  /**
   * The implementation stores the value, sets its dirty bit, notifies the property change and
   * schedules a rebind.
   */
  public abstract void setNavigator(@Nullable ConfigurationNavigator Navigator);

  @Nullable
  public ConfigurationNavigator getNavigator() {
    return mNavigator;
  }

  @NonNull
  public static FragmentConfigurationSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one has been set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfigurationSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConfigurationSetupBinding>inflateInternal(inflater, R.layout.fragment_configuration_setup, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConfigurationSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfigurationSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, no parent layout params are applied; the caller
    // must add getRoot() to a view hierarchy itself.
    return ViewDataBinding.<FragmentConfigurationSetupBinding>inflateInternal(inflater, R.layout.fragment_configuration_setup, null, false, component);
  }

  public static FragmentConfigurationSetupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConfigurationSetupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for the view against this layout id and casts the result to this type.
    return (FragmentConfigurationSetupBinding)bind(component, view, R.layout.fragment_configuration_setup);
  }
}
