/*
 * Declares typed references to the configuration-complete layout's views: two buttons, a close
 * icon, an instruction image, an instruction text and a login tip. It also holds a bindable
 * ConfigurationNavigator that a subclass attaches to click handling. Static inflate and bind
 * overloads resolve R.layout.fragment_configuration_complete through ViewDataBinding, and the
 * component-less versions pass DataBindingUtil.getDefaultComponent(). getNavigator returns the
 * field as last stored by the subclass's setNavigator.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;
import in.fendeza.ui.common.CustomizableButton;
import in.fendeza.ui.configuration.ConfigurationNavigator;

public abstract class FragmentConfigurationCompleteBinding extends ViewDataBinding {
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
  public final TextView tvLoginTip;

  @Bindable
  protected ConfigurationNavigator mNavigator;

  /**
   * The view arguments arrive already cast by the subclass and are kept in final fields for the
   * life of the binding.
   */
  protected FragmentConfigurationCompleteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomizableButton btnNext, CustomizableButton btnPrev, ImageView icClose,
      ImageView ivInstruction, TextView tvInstruction, TextView tvLoginTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.icClose = icClose;
    this.ivInstruction = ivInstruction;
    this.tvInstruction = tvInstruction;
    this.tvLoginTip = tvLoginTip;
  }

  public abstract void setNavigator(@Nullable ConfigurationNavigator navigator);

  @Nullable
  public ConfigurationNavigator getNavigator() {
    return mNavigator;
  }

  @NonNull
  public static FragmentConfigurationCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfigurationCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding created for it.
    return ViewDataBinding.<FragmentConfigurationCompleteBinding>inflateInternal(inflater, R.layout.fragment_configuration_complete, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConfigurationCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfigurationCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false leave the inflated view detached for the caller to add.
    return ViewDataBinding.<FragmentConfigurationCompleteBinding>inflateInternal(inflater, R.layout.fragment_configuration_complete, null, false, component);
  }

  public static FragmentConfigurationCompleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConfigurationCompleteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout for the cast to succeed.
    return (FragmentConfigurationCompleteBinding)bind(component, view, R.layout.fragment_configuration_complete);
  }
}
