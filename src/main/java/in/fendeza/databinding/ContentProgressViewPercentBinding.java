/*
 * Gives typed access to the views of the content_progress_view_percent layout: one ProgressView
 * and two TextViews, held as final fields. An instance is obtained either by inflating the layout
 * through an inflate overload or by wrapping an already inflated view with bind. Each overload
 * without a component argument fills it in with DataBindingUtil.getDefaultComponent() and
 * delegates to its counterpart. The class is abstract and declares no binding variable, so the
 * object that comes back is a subclass instance that only hands out view references.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;
import in.fendeza.ui.common.ProgressView;

public abstract class ContentProgressViewPercentBinding extends ViewDataBinding {
  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvPercent;

  /**
   * The views are supplied already located by the caller and stored once; _localFieldCount goes to
   * ViewDataBinding, which sizes its table of observed fields from it.
   */
  protected ContentProgressViewPercentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressView progressView, TextView textView, TextView tvPercent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressView = progressView;
    this.textView = textView;
    this.tvPercent = tvPercent;
  }

  @NonNull
  public static ContentProgressViewPercentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentProgressViewPercentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this factory to content_progress_view_percent; with attachToRoot false
    // the parent only supplies layout params and the new view is not added to it.
    return ViewDataBinding.<ContentProgressViewPercentBinding>inflateInternal(inflater, R.layout.content_progress_view_percent, root, attachToRoot, component);
  }

  @NonNull
  public static ContentProgressViewPercentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentProgressViewPercentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the view is inflated detached and without parent layout params.
    return ViewDataBinding.<ContentProgressViewPercentBinding>inflateInternal(inflater, R.layout.content_progress_view_percent, null, false, component);
  }

  public static ContentProgressViewPercentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentProgressViewPercentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind maps the existing hierarchy against the layout id and the result is cast to this type,
    // so the view must come from content_progress_view_percent.
    return (ContentProgressViewPercentBinding)bind(component, view, R.layout.content_progress_view_percent);
  }
}
