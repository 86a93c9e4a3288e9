/*
 * Gives typed access to the activity_add_device_by_id screen. It exposes an app bar and toolbar, a
 * monitor-id text input, a done button, a progress loader, a no-internet text, an error text with
 * a retry icon, and two ConstraintLayout Group views. Each of the twelve final fields is assigned
 * once in the constructor. The class binds no variables, so callers drive the views directly
 * through these fields. Instances come from inflating the layout or from wrapping an existing view
 * with bind; the overloads without a component use the default binding component.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;

import in.fendeza.R;

public abstract class ActivityAddDeviceByIdBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnDone;

  /**
   * A Group has no children of its own. Setting its visibility applies it to every view it
   * references, so one call on content or failContainer changes several widgets together.
   */
  @NonNull
  public final Group content;

  @NonNull
  public final TextInputEditText etMonitorId;

  @NonNull
  public final Group failContainer;

  @NonNull
  public final ImageView ivMonitor;

  @NonNull
  public final ImageView ivRetry;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final TextView noInternetView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddMonitorNote;

  @NonNull
  public final TextView tvErrorText;

  /**
   * The twelve views follow the base-class arguments in alphabetical order, which matches the
   * field order. A subclass must cast each array slot to the type expected at its position.
   */
  protected ActivityAddDeviceByIdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, Button btnDone, Group content, TextInputEditText etMonitorId,
      Group failContainer, ImageView ivMonitor, ImageView ivRetry, ProgressBar loader,
      TextView noInternetView, Toolbar toolbar, TextView tvAddMonitorNote, TextView tvErrorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnDone = btnDone;
    this.content = content;
    this.etMonitorId = etMonitorId;
    this.failContainer = failContainer;
    this.ivMonitor = ivMonitor;
    this.ivRetry = ivRetry;
    this.loader = loader;
    this.noInternetView = noInternetView;
    this.toolbar = toolbar;
    this.tvAddMonitorNote = tvAddMonitorNote;
    this.tvErrorText = tvErrorText;
  }

  @NonNull
  public static ActivityAddDeviceByIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the usual form for an activity or fragment content view: it supplies the default
    // component and lets the caller choose whether to attach.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddDeviceByIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddDeviceByIdBinding>inflateInternal(inflater, R.layout.activity_add_device_by_id, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddDeviceByIdBinding inflate(@NonNull LayoutInflater inflater) {
    // It delegates with the default component, and the result has no parent until the caller sets
    // it as content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddDeviceByIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attachToRoot is false, so the inflated LinearLayout root comes back
    // detached.
    return ViewDataBinding.<ActivityAddDeviceByIdBinding>inflateInternal(inflater, R.layout.activity_add_device_by_id, null, false, component);
  }

  public static ActivityAddDeviceByIdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddDeviceByIdBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root inflated from activity_add_device_by_id, because the layout id
    // passed here selects the binding.
    return (ActivityAddDeviceByIdBinding)bind(component, view, R.layout.activity_add_device_by_id);
  }
}
