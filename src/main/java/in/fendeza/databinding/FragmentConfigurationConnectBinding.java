/*
 * Declares typed references to the connect layout's progress bar and status text, and static
 * factories that inflate or bind R.layout.fragment_configuration_connect through ViewDataBinding.
 * Unlike the other configuration bindings, it has no navigator variable, so it carries no click
 * handling. The component-less overloads pass DataBindingUtil.getDefaultComponent() to the
 * overloads that take a component.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

public abstract class FragmentConfigurationConnectBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final TextView statusMessage;

  /**
   * The two views are stored once in final fields. _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected FragmentConfigurationConnectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar loader, TextView statusMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loader = loader;
    this.statusMessage = statusMessage;
  }

  @NonNull
  public static FragmentConfigurationConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false with a non-null root gives the view root's layout parameters without
    // adding it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfigurationConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConfigurationConnectBinding>inflateInternal(inflater, R.layout.fragment_configuration_connect, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConfigurationConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfigurationConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the returned root view.
    return ViewDataBinding.<FragmentConfigurationConnectBinding>inflateInternal(inflater, R.layout.fragment_configuration_connect, null, false, component);
  }

  public static FragmentConfigurationConnectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConfigurationConnectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be this layout's root for the cast to hold.
    return (FragmentConfigurationConnectBinding)bind(component, view, R.layout.fragment_configuration_connect);
  }
}
