/*
 * Gives typed access to the monitor alerts screen: three CustomizableButtons, a RecyclerView, a
 * SwipeRefreshLayout, a toolbar and a no-internet message. It also creates the binding for
 * R.layout.activity_monitor_alerts. Overloads without a component fetch DataBindingUtil's default
 * one and delegate to the deprecated forms. Those pass the layout id to ViewDataBinding, either to
 * inflate it or to attach to an existing view.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import in.fendeza.R;
import in.fendeza.ui.common.CustomizableButton;

/**
 * Binding for R.layout.activity_monitor_alerts. Each public field is set once in the constructor to the view with the matching id.
 */
public abstract class ActivityMonitorAlertsBinding extends ViewDataBinding {
  @NonNull
  public final CustomizableButton btnReset;

  @NonNull
  public final CustomizableButton cancelButton;

  @NonNull
  public final CustomizableButton confirmButton;

  @NonNull
  public final RecyclerView limitsRecycler;

  @NonNull
  public final TextView noInternetView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Arguments follow field declaration order. The three buttons share a type, so swapping them
   * would compile but wire the wrong views.
   */
  protected ActivityMonitorAlertsBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomizableButton btnReset, CustomizableButton cancelButton, CustomizableButton confirmButton, RecyclerView limitsRecycler, TextView noInternetView, SwipeRefreshLayout swipeRefresh, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReset = btnReset;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.limitsRecycler = limitsRecycler;
    this.noInternetView = noInternetView;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  /**
   * root may be null; the layout is attached to it only when attachToRoot is true.
   */
  @NonNull
  public static ActivityMonitorAlertsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMonitorAlertsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMonitorAlertsBinding>inflateInternal(inflater, R.layout.activity_monitor_alerts, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, leaving the caller to put getRoot() into a
   * hierarchy.
   */
  @NonNull
  public static ActivityMonitorAlertsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMonitorAlertsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMonitorAlertsBinding>inflateInternal(inflater, R.layout.activity_monitor_alerts, null, false, component);
  }

  /**
   * Reuses a view already inflated from this layout rather than inflating a new one.
   */
  public static ActivityMonitorAlertsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMonitorAlertsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id given here decides which binding class is created, which is why the cast to
    // ActivityMonitorAlertsBinding holds.
    return (ActivityMonitorAlertsBinding)bind(component, view, R.layout.activity_monitor_alerts);
  }
}
