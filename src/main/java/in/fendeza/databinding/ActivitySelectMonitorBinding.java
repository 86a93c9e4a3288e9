/*
 * Binding type for R.layout.activity_select_monitor. It exposes a search field with a close icon,
 * two RecyclerViews and three text views. The inflate and bind overloads without a component fetch
 * DataBindingUtil's default one and delegate to the deprecated ones, which pass the layout id to
 * ViewDataBinding. Subclasses find the views and hand them to the constructor.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.fendeza.R;

/**
 * Binding for R.layout.activity_select_monitor. Each public field is set once in the constructor to the view with the matching id.
 */
public abstract class ActivitySelectMonitorBinding extends ViewDataBinding {
  @NonNull
  public final SearchView inputSearch;

  @NonNull
  public final ImageView ivSearchClose;

  @NonNull
  public final RecyclerView rvMonitorList;

  @NonNull
  public final RecyclerView rvRoamMonitorList;

  @NonNull
  public final TextView tvAllMonitor;

  @NonNull
  public final TextView tvRoamMonitor;

  @NonNull
  public final TextView tvSelectAMonitorText;

  /**
   * Arguments follow the field order. The two RecyclerViews and the three TextViews share types,
   * so swapping those arguments would compile yet wire the wrong views.
   */
  protected ActivitySelectMonitorBinding(Object _bindingComponent, View _root, int _localFieldCount, SearchView inputSearch, ImageView ivSearchClose, RecyclerView rvMonitorList, RecyclerView rvRoamMonitorList, TextView tvAllMonitor, TextView tvRoamMonitor, TextView tvSelectAMonitorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputSearch = inputSearch;
    this.ivSearchClose = ivSearchClose;
    this.rvMonitorList = rvMonitorList;
    this.rvRoamMonitorList = rvRoamMonitorList;
    this.tvAllMonitor = tvAllMonitor;
    this.tvRoamMonitor = tvRoamMonitor;
    this.tvSelectAMonitorText = tvSelectAMonitorText;
  }

  /**
   * root may be null; the layout is attached to it only when attachToRoot is true.
   */
  @NonNull
  public static ActivitySelectMonitorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectMonitorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectMonitorBinding>inflateInternal(inflater, R.layout.activity_select_monitor, root, attachToRoot, component);
  }

  /**
   * Inflates unattached and with no parent; the caller adds getRoot() to its hierarchy.
   */
  @NonNull
  public static ActivitySelectMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectMonitorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectMonitorBinding>inflateInternal(inflater, R.layout.activity_select_monitor, null, false, component);
  }

  /**
   * Reuses a view already inflated from this layout rather than inflating a new one.
   */
  public static ActivitySelectMonitorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectMonitorBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is created, which is what makes the cast valid.
    return (ActivitySelectMonitorBinding)bind(component, view, R.layout.activity_select_monitor);
  }
}
