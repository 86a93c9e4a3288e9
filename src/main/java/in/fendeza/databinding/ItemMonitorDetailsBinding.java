/*
 * Declares the item_monitor_details binding: four view references set once in the constructor and
 * two bindable variables, a click listener and a DeviceConnectedData entry. The setters are
 * abstract. A subclass stores the value, marks it dirty and requests a rebind, while the getters
 * here simply return the stored fields. The static inflate and bind methods create or attach the
 * binding. The component-free overloads use DataBindingUtil's default component and forward to
 * overloads that name R.layout.item_monitor_details.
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
import in.fendeza.ui.pictureflow.DeviceConnectedData;
import in.fendeza.ui.pictureflow.SelectMonitorListAdapter;

public abstract class ItemMonitorDetailsBinding extends ViewDataBinding {
  /**
   * This is null until setClickListener runs, and the getter can return null.
   */
  @Bindable
  protected SelectMonitorListAdapter.ItemClickListener mClickListener;

  /**
   * The monitor entry whose name and connection state the views display; null until it is set.
   */
  @Bindable
  protected DeviceConnectedData mMonitorDetails;

  @NonNull
  public final ImageView ivMonitor;

  @NonNull
  public final TextView tvMonitorName;

  @NonNull
  public final TextView tvMonitorStatus;

  @NonNull
  public final TextView tvRememberNotesText;

  protected ItemMonitorDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMonitor, TextView tvMonitorName, TextView tvMonitorStatus,
      TextView tvRememberNotesText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMonitor = ivMonitor;
    this.tvMonitorName = tvMonitorName;
    this.tvMonitorStatus = tvMonitorStatus;
    this.tvRememberNotesText = tvRememberNotesText;
  }

  /**
   * Implementations must store the value and schedule a rebind, or the change will not reach the
   * views or click handling.
   */
  public abstract void setClickListener(@Nullable SelectMonitorListAdapter.ItemClickListener clickListener);

  @Nullable
  public SelectMonitorListAdapter.ItemClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Passing null is allowed by the annotation; the subclass then shows empty or default content.
   */
  public abstract void setMonitorDetails(@Nullable DeviceConnectedData monitorDetails);

  @Nullable
  public DeviceConnectedData getMonitorDetails() {
    return mMonitorDetails;
  }

  @NonNull
  public static ItemMonitorDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMonitorDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The attachToRoot value decides whether the inflated view is added to root or only sized by
    // its layout parameters.
    return ViewDataBinding.<ItemMonitorDetailsBinding>inflateInternal(inflater, R.layout.item_monitor_details, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMonitorDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMonitorDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent and without attaching, so no container layout parameters are
    // applied.
    return ViewDataBinding.<ItemMonitorDetailsBinding>inflateInternal(inflater, R.layout.item_monitor_details, null, false, component);
  }

  public static ItemMonitorDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMonitorDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_monitor_details.
    return (ItemMonitorDetailsBinding)bind(component, view, R.layout.item_monitor_details);
  }
}
