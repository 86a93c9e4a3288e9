/*
 * Defines the typed view holder for the activity_offline_monitor layout. It holds six non-null
 * view references and one nullable OfflineMonitorViewModel slot. The static inflate and bind
 * overloads either fill in the default binding component or pass a given one, and end in
 * ViewDataBinding calls that carry this layout's id. The concrete subclass locates the views and
 * implements setViewModel.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;
import in.fendeza.ui.pictureflow.OfflineMonitorViewModel;

public abstract class ActivityOfflineMonitorBinding extends ViewDataBinding {
  @NonNull
  public final Button btBuyMonitor;

  @NonNull
  public final ImageView ivOfflineMonitor;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvConfigureWifi;

  @NonNull
  public final TextView tvMonitorOfflineText;

  @NonNull
  public final TextView tvOfflineMonitorDesc;

  /**
   * Set through the subclass's setViewModel and returned as is by getViewModel; null until then.
   */
  @Bindable
  protected OfflineMonitorViewModel mViewModel;

  /**
   * Stores the views that the subclass has located. _localFieldCount is passed as 1 for the single
   * observed view model.
   */
  protected ActivityOfflineMonitorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btBuyMonitor, ImageView ivOfflineMonitor, Toolbar toolbar, TextView tvConfigureWifi,
      TextView tvMonitorOfflineText, TextView tvOfflineMonitorDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btBuyMonitor = btBuyMonitor;
    this.ivOfflineMonitor = ivOfflineMonitor;
    this.toolbar = toolbar;
    this.tvConfigureWifi = tvConfigureWifi;
    this.tvMonitorOfflineText = tvMonitorOfflineText;
    this.tvOfflineMonitorDesc = tvOfflineMonitorDesc;
  }

  /**
   * Null is allowed; with no model, the subclass's click handlers do nothing.
   */
  public abstract void setViewModel(@Nullable OfflineMonitorViewModel viewModel);

  @Nullable
  public OfflineMonitorViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component and then the four-argument overload.
   */
  @NonNull
  public static ActivityOfflineMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_offline_monitor, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityOfflineMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_offline_monitor under root and attaches it only when attachToRoot is true.
    return ViewDataBinding.<ActivityOfflineMonitorBinding>inflateInternal(inflater, R.layout.activity_offline_monitor, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOfflineMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_offline_monitor, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityOfflineMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOfflineMonitorBinding>inflateInternal(inflater, R.layout.activity_offline_monitor, null, false, component);
  }

  /**
   * Binds a view that was already inflated from activity_offline_monitor, with the default
   * component.
   */
  public static ActivityOfflineMonitorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityOfflineMonitorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from activity_offline_monitor, the layout id passed here.
    return (ActivityOfflineMonitorBinding)bind(component, view, R.layout.activity_offline_monitor);
  }
}
