/*
 * Defines the typed view holder for the activity_no_monitor layout. It holds eleven non-null view
 * references and one nullable NoMonitorViewModel slot. Every static inflate and bind method ends
 * in a ViewDataBinding call that carries this layout's id, and the concrete subclass supplies the
 * views and implements setViewModel. The view references are final and set once at construction,
 * so afterwards only the view model changes.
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
import in.fendeza.ui.pictureflow.NoMonitorViewModel;

public abstract class ActivityNoMonitorBinding extends ViewDataBinding {
  @NonNull
  public final Button btAddMonitor;

  @NonNull
  public final Button btBuyMonitor;

  @NonNull
  public final ImageView ivOfflineMonitor;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDonTHaveOneYet;

  @NonNull
  public final TextView tvHaveAMonitor;

  @NonNull
  public final TextView tvNearestMonitor;

  @NonNull
  public final TextView tvNoMonitorText;

  @NonNull
  public final TextView tvOr;

  @NonNull
  public final TextView tvUseOutdoorContent;

  @NonNull
  public final TextView tvUseOutdoorTitle;

  @Bindable
  protected NoMonitorViewModel mViewModel;

  /**
   * Stores views that the subclass has already located. _localFieldCount is the number of
   * observable fields the base class tracks, and the subclass passes 1 for its single view model.
   */
  protected ActivityNoMonitorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btAddMonitor, Button btBuyMonitor, ImageView ivOfflineMonitor, Toolbar toolbar,
      TextView tvDonTHaveOneYet, TextView tvHaveAMonitor, TextView tvNearestMonitor,
      TextView tvNoMonitorText, TextView tvOr, TextView tvUseOutdoorContent,
      TextView tvUseOutdoorTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btAddMonitor = btAddMonitor;
    this.btBuyMonitor = btBuyMonitor;
    this.ivOfflineMonitor = ivOfflineMonitor;
    this.toolbar = toolbar;
    this.tvDonTHaveOneYet = tvDonTHaveOneYet;
    this.tvHaveAMonitor = tvHaveAMonitor;
    this.tvNearestMonitor = tvNearestMonitor;
    this.tvNoMonitorText = tvNoMonitorText;
    this.tvOr = tvOr;
    this.tvUseOutdoorContent = tvUseOutdoorContent;
    this.tvUseOutdoorTitle = tvUseOutdoorTitle;
  }

  /**
   * The subclass implementation also registers the model for change events and schedules a rebind.
   * Null is accepted; with no model set, the click handlers do nothing.
   */
  public abstract void setViewModel(@Nullable NoMonitorViewModel viewModel);

  @Nullable
  public NoMonitorViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Fills in the app-wide default binding component and defers to the four-argument overload, so
   * both overloads build the same binding.
   */
  @NonNull
  public static ActivityNoMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_no_monitor, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityNoMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_no_monitor and attaches it to root only when attachToRoot is true. The
    // explicit type argument types the result.
    return ViewDataBinding.<ActivityNoMonitorBinding>inflateInternal(inflater, R.layout.activity_no_monitor, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNoMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload below, with the default component; nothing is attached to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_no_monitor, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityNoMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNoMonitorBinding>inflateInternal(inflater, R.layout.activity_no_monitor, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_no_monitor, using the default component.
   */
  public static ActivityNoMonitorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityNoMonitorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view really comes from activity_no_monitor; the layout id passed here
    // picks which binding class is built.
    return (ActivityNoMonitorBinding)bind(component, view, R.layout.activity_no_monitor);
  }
}
