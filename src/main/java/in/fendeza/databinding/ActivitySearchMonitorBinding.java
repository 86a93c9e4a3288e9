/*
 * Binding type for R.layout.activity_search_monitor, whose only typed field is the progress bar.
 * Overloads without a component fetch DataBindingUtil's default one and delegate to the deprecated
 * forms. Those pass the layout id to ViewDataBinding, either inflating the layout or attaching to
 * an existing view.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

/**
 * Binding for R.layout.activity_search_monitor. Each public field is set once in the constructor to the view with the matching id.
 */
public abstract class ActivitySearchMonitorBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Stores the progress bar exactly as the subclass found it.
   */
  protected ActivitySearchMonitorBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
  }

  /**
   * root may be null; the layout is attached to it only when attachToRoot is true.
   */
  @NonNull
  public static ActivitySearchMonitorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchMonitorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchMonitorBinding>inflateInternal(inflater, R.layout.activity_search_monitor, root, attachToRoot, component);
  }

  /**
   * No parent and no attachment; the caller places getRoot() into its own hierarchy.
   */
  @NonNull
  public static ActivitySearchMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchMonitorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchMonitorBinding>inflateInternal(inflater, R.layout.activity_search_monitor, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivitySearchMonitorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchMonitorBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class that is created, which makes the cast valid.
    return (ActivitySearchMonitorBinding)bind(component, view, R.layout.activity_search_monitor);
  }
}
