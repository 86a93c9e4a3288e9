/*
 * Gives typed access to the activity_add_monitor screen. It exposes a toolbar, Wi-Fi and GSM rows
 * with their icons and texts, expanded and collapsed GSM containers, several text views and a
 * separator line. Unlike the view-only bindings, it also holds an AddMonitorViewModel reference
 * marked @Bindable. The setter is abstract and left to a concrete subclass, while the getter here
 * just reads the stored field. The inflate and bind overloads follow the same pattern as the other
 * bindings: the short forms add the default component and the long forms pass
 * R.layout.activity_add_monitor to ViewDataBinding.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;
import in.fendeza.ui.monitorflow.AddMonitorViewModel;

public abstract class ActivityAddMonitorBinding extends ViewDataBinding {
  /**
   * This ConstraintLayout, along with rlGsmExpand, ivGsmExpand and the Expand text fields, gives
   * separate views for the collapsed and expanded GSM content.
   */
  @NonNull
  public final ConstraintLayout clGsmCollapse;

  @NonNull
  public final ImageView ivGsm;

  @NonNull
  public final ImageView ivGsmExpand;

  @NonNull
  public final ImageView ivWifi;

  @NonNull
  public final LinearLayout llExpandWifi;

  @NonNull
  public final RelativeLayout rlGsmExpand;

  @NonNull
  public final RelativeLayout rlWifi;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddNew;

  @NonNull
  public final TextView tvAlreadyConnected;

  @NonNull
  public final TextView tvConfiguration;

  @NonNull
  public final TextView tvConnectingFirstTime;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvGsmDesc;

  @NonNull
  public final TextView tvGsmDescExapnd;

  @NonNull
  public final TextView tvGsmText;

  @NonNull
  public final TextView tvGsmTextExpand;

  @NonNull
  public final TextView tvWifiDesc;

  @NonNull
  public final TextView tvWifiText;

  @NonNull
  public final View viewLine;

  /**
   * The view model is protected, so only this class and its subclasses write it directly. Until a
   * subclass assigns it, it stays null and getViewModel returns null.
   */
  @Bindable
  protected AddMonitorViewModel mViewModel;

  /**
   * The twenty views follow the base-class arguments in alphabetical order, matching the field
   * order. A subclass built on a mapping array must pass each slot in this exact order.
   */
  protected ActivityAddMonitorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clGsmCollapse, ImageView ivGsm, ImageView ivGsmExpand, ImageView ivWifi,
      LinearLayout llExpandWifi, RelativeLayout rlGsmExpand, RelativeLayout rlWifi, Toolbar toolbar,
      TextView tvAddNew, TextView tvAlreadyConnected, TextView tvConfiguration,
      TextView tvConnectingFirstTime, TextView tvContactUs, TextView tvGsmDesc,
      TextView tvGsmDescExapnd, TextView tvGsmText, TextView tvGsmTextExpand, TextView tvWifiDesc,
      TextView tvWifiText, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clGsmCollapse = clGsmCollapse;
    this.ivGsm = ivGsm;
    this.ivGsmExpand = ivGsmExpand;
    this.ivWifi = ivWifi;
    this.llExpandWifi = llExpandWifi;
    this.rlGsmExpand = rlGsmExpand;
    this.rlWifi = rlWifi;
    this.toolbar = toolbar;
    this.tvAddNew = tvAddNew;
    this.tvAlreadyConnected = tvAlreadyConnected;
    this.tvConfiguration = tvConfiguration;
    this.tvConnectingFirstTime = tvConnectingFirstTime;
    this.tvContactUs = tvContactUs;
    this.tvGsmDesc = tvGsmDesc;
    this.tvGsmDescExapnd = tvGsmDescExapnd;
    this.tvGsmText = tvGsmText;
    this.tvGsmTextExpand = tvGsmTextExpand;
    this.tvWifiDesc = tvWifiDesc;
    this.tvWifiText = tvWifiText;
    this.viewLine = viewLine;
  }

  /**
   * Accepts null. Storing the model and requesting a rebind is the concrete class's job; this
   * abstract class only declares the setter.
   */
  public abstract void setViewModel(@Nullable AddMonitorViewModel viewModel);

  @Nullable
  public AddMonitorViewModel getViewModel() {
    // A plain field read with no locking. It returns whatever the subclass last stored, which may
    // be null.
    return mViewModel;
  }

  @NonNull
  public static ActivityAddMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent is used for layout params, and attaching is left to attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is handed through to inflateInternal, which creates the concrete binding for
    // this layout id.
    return ViewDataBinding.<ActivityAddMonitorBinding>inflateInternal(inflater, R.layout.activity_add_monitor, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    // It delegates with the default component and no parent, so the caller gets a detached root,
    // for example to pass to setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because root is null, attachToRoot false is the only meaningful value, and it is fixed here.
    return ViewDataBinding.<ActivityAddMonitorBinding>inflateInternal(inflater, R.layout.activity_add_monitor, null, false, component);
  }

  public static ActivityAddMonitorBinding bind(@NonNull View view) {
    // Wraps an existing root of activity_add_monitor using the default component, without
    // inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddMonitorBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding, and the result is cast to this subclass so the view
    // fields and view model accessors are available.
    return (ActivityAddMonitorBinding)bind(component, view, R.layout.activity_add_monitor);
  }
}
