/*
 * Supplies an ActivityUploadPftReportBinding for R.layout.activity_upload_pft_report, either by
 * inflating that layout or by wrapping a view that is already inflated. The binding exposes no
 * view fields. Each non-deprecated factory looks up DataBindingUtil.getDefaultComponent() and
 * forwards it to its deprecated overload. That overload calls ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout's id.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

/**
 * Binding for R.layout.activity_upload_pft_report. Each public field is set once in the constructor to the view with the matching id.
 */
public abstract class ActivityUploadPftReportBinding extends ViewDataBinding {

  /**
   * The implementation passes 0 for _localFieldCount, so the base class tracks no observable
   * fields for this layout.
   */
  protected ActivityUploadPftReportBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityUploadPftReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The root argument supplies layout parameters for the inflated tree. With attachToRoot true,
    // the tree is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUploadPftReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUploadPftReportBinding>inflateInternal(inflater, R.layout.activity_upload_pft_report, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUploadPftReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUploadPftReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false yields a detached view with no parent layout parameters. The caller
    // must add it to a parent.
    return ViewDataBinding.<ActivityUploadPftReportBinding>inflateInternal(inflater, R.layout.activity_upload_pft_report, null, false, component);
  }

  public static ActivityUploadPftReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUploadPftReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of activity_upload_pft_report. The base result is cast
    // down to this type.
    return (ActivityUploadPftReportBinding)bind(component, view, R.layout.activity_upload_pft_report);
  }
}
