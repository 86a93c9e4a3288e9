/*
 * Holds typed references to the views of the fragment_upload_pft_report layout: a patient
 * RecyclerView, age, weight and height rows, icons, divider views and an upload button. It
 * declares no bindable variables, so it serves only as view lookup. The static inflate and bind
 * methods pass R.layout.fragment_upload_pft_report to ViewDataBinding. They use DataBindingUtil's
 * default component unless one is given, and the constructor stores each looked-up view in a final
 * field.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.fendeza.R;
import in.fendeza.ui.common.CustomizableButton;

public abstract class FragmentUploadPftReportBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivIcPft;

  @NonNull
  public final LinearLayout linAge;

  @NonNull
  public final LinearLayout linHeight;

  @NonNull
  public final LinearLayout linPatientDetail;

  @NonNull
  public final LinearLayout linWeight;

  /**
   * A plain View, so only View methods are available on it; line2 is the same.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final RecyclerView rvPatients;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvPftReportLbl;

  @NonNull
  public final TextView tvUploadPftLbl;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final CustomizableButton uploadButton;

  /**
   * The local field count is 0 when called from the subclass, since nothing in this layout is
   * observed. Views are stored in the order received.
   */
  protected FragmentUploadPftReportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivEdit, ImageView ivIcPft, LinearLayout linAge,
      LinearLayout linHeight, LinearLayout linPatientDetail, LinearLayout linWeight, View line,
      View line2, RecyclerView rvPatients, TextView tvAge, TextView tvHeight,
      TextView tvPftReportLbl, TextView tvUploadPftLbl, TextView tvWeight,
      CustomizableButton uploadButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEdit = ivEdit;
    this.ivIcPft = ivIcPft;
    this.linAge = linAge;
    this.linHeight = linHeight;
    this.linPatientDetail = linPatientDetail;
    this.linWeight = linWeight;
    this.line = line;
    this.line2 = line2;
    this.rvPatients = rvPatients;
    this.tvAge = tvAge;
    this.tvHeight = tvHeight;
    this.tvPftReportLbl = tvPftReportLbl;
    this.tvUploadPftLbl = tvUploadPftLbl;
    this.tvWeight = tvWeight;
    this.uploadButton = uploadButton;
  }

  /**
   * root and attachToRoot follow LayoutInflater's rules: a parent given without attaching still
   * supplies layout params.
   */
  @NonNull
  public static FragmentUploadPftReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUploadPftReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload funnels here or into the parentless variant below.
    return ViewDataBinding.<FragmentUploadPftReportBinding>inflateInternal(inflater, R.layout.fragment_upload_pft_report, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUploadPftReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUploadPftReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root view gets no layout params from a container.
    return ViewDataBinding.<FragmentUploadPftReportBinding>inflateInternal(inflater, R.layout.fragment_upload_pft_report, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout, using the default component.
   */
  public static FragmentUploadPftReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUploadPftReportBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind looks up by layout ID and the result is cast to this type.
    return (FragmentUploadPftReportBinding)bind(component, view, R.layout.fragment_upload_pft_report);
  }
}
