/*
 * Declares typed references to the advance-setting layout's views and a bindable
 * ConfigurationNavigator, plus static factories that inflate or bind that layout through
 * ViewDataBinding. The overloads without a component pass DataBindingUtil.getDefaultComponent() to
 * the overloads that take one. Those call inflateInternal or bind with
 * R.layout.fragment_configuration_advance_setting, and the returned object is a subclass that
 * supplies the views. setNavigator is left to the subclass, and getNavigator returns whatever it
 * last stored.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.fendeza.R;
import in.fendeza.ui.configuration.ConfigurationNavigator;

public abstract class FragmentConfigurationAdvanceSettingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constAdvanceSetting;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final Group loaderContainer;

  @NonNull
  public final RelativeLayout rlAdvance;

  @NonNull
  public final RecyclerView rvAdvanceSettings;

  @NonNull
  public final TextView statusMessage;

  @NonNull
  public final TextView title;

  @NonNull
  public final View viewAdvanceSetting;

  @Bindable
  protected ConfigurationNavigator mNavigator;

  /**
   * _localFieldCount is passed to ViewDataBinding as the number of observed fields. The view
   * fields are final and assigned only here, so they never change after construction.
   */
  protected FragmentConfigurationAdvanceSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constAdvanceSetting, ImageView ivClose,
      ProgressBar loader, Group loaderContainer, RelativeLayout rlAdvance,
      RecyclerView rvAdvanceSettings, TextView statusMessage, TextView title,
      View viewAdvanceSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constAdvanceSetting = constAdvanceSetting;
    this.ivClose = ivClose;
    this.loader = loader;
    this.loaderContainer = loaderContainer;
    this.rlAdvance = rlAdvance;
    this.rvAdvanceSettings = rvAdvanceSettings;
    this.statusMessage = statusMessage;
    this.title = title;
    this.viewAdvanceSetting = viewAdvanceSetting;
  }

  public abstract void setNavigator(@Nullable ConfigurationNavigator navigator);

  @Nullable
  public ConfigurationNavigator getNavigator() {
    return mNavigator;
  }

  @NonNull
  public static FragmentConfigurationAdvanceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot false with a non-null root lets LayoutInflater use root for layout
    // parameters without adding the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfigurationAdvanceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConfigurationAdvanceSettingBinding>inflateInternal(inflater, R.layout.fragment_configuration_advance_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConfigurationAdvanceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfigurationAdvanceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent there are no layout parameters from a container, and the caller must add the
    // root view itself.
    return ViewDataBinding.<FragmentConfigurationAdvanceSettingBinding>inflateInternal(inflater, R.layout.fragment_configuration_advance_setting, null, false, component);
  }

  public static FragmentConfigurationAdvanceSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConfigurationAdvanceSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of this same layout, because the layout id passed selects
    // the binding class.
    return (FragmentConfigurationAdvanceSettingBinding)bind(component, view, R.layout.fragment_configuration_advance_setting);
  }
}
