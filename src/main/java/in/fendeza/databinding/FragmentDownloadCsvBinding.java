/*
 * Declares typed handles for the CSV download form. It holds an email field, an error text, cancel
 * and submit buttons, and radio groups for choosing which data to download. The inflate and bind
 * factories create or attach an instance for R.layout.fragment_download_csv. The constructor only
 * stores the views that the subclass locates and passes in. No bindable variable is declared, so
 * the binding only exposes views.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;
import in.fendeza.ui.common.CustomizableButton;

public abstract class FragmentDownloadCsvBinding extends ViewDataBinding {
  @NonNull
  public final CustomizableButton cancelButton;

  @NonNull
  public final ScrollView downloadDataContentView;

  @NonNull
  public final TextView downloadDataDialogSubtitle;

  /**
   * Three radio groups are held separately: downloadOptions, rgTodayOptions and
   * rgThisMonthOptions. Because they are separate groups, each keeps its own single checked
   * button.
   */
  @NonNull
  public final RadioGroup downloadOptions;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final RadioButton rb30Min;

  @NonNull
  public final RadioButton rbHourlyAverages;

  @NonNull
  public final RadioButton rbMonth;

  @NonNull
  public final RadioButton rbRealTime;

  @NonNull
  public final RadioButton rbToday;

  @NonNull
  public final RadioButton rbTodayHourlyAverages;

  @NonNull
  public final RadioGroup rgThisMonthOptions;

  @NonNull
  public final RadioGroup rgTodayOptions;

  @NonNull
  public final CustomizableButton submitButton;

  /**
   * The parameters are positional, so the subclass's super call must list them in exactly this
   * order. Each argument is assigned to the field of the same name.
   */
  protected FragmentDownloadCsvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomizableButton cancelButton, ScrollView downloadDataContentView,
      TextView downloadDataDialogSubtitle, RadioGroup downloadOptions, TextView errorText,
      EditText etEmail, RadioButton rb30Min, RadioButton rbHourlyAverages, RadioButton rbMonth,
      RadioButton rbRealTime, RadioButton rbToday, RadioButton rbTodayHourlyAverages,
      RadioGroup rgThisMonthOptions, RadioGroup rgTodayOptions, CustomizableButton submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.downloadDataContentView = downloadDataContentView;
    this.downloadDataDialogSubtitle = downloadDataDialogSubtitle;
    this.downloadOptions = downloadOptions;
    this.errorText = errorText;
    this.etEmail = etEmail;
    this.rb30Min = rb30Min;
    this.rbHourlyAverages = rbHourlyAverages;
    this.rbMonth = rbMonth;
    this.rbRealTime = rbRealTime;
    this.rbToday = rbToday;
    this.rbTodayHourlyAverages = rbTodayHourlyAverages;
    this.rgThisMonthOptions = rgThisMonthOptions;
    this.rgTodayOptions = rgTodayOptions;
    this.submitButton = submitButton;
  }

  @NonNull
  public static FragmentDownloadCsvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDownloadCsvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_download_csv and lets root supply layout parameters. The view is added to
    // root only when attachToRoot is true.
    return ViewDataBinding.<FragmentDownloadCsvBinding>inflateInternal(inflater, R.layout.fragment_download_csv, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDownloadCsvBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the two-argument overload with the default component, which inflates with no
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDownloadCsvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDownloadCsvBinding>inflateInternal(inflater, R.layout.fragment_download_csv, null, false, component);
  }

  public static FragmentDownloadCsvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDownloadCsvBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from fragment_download_csv. The cast assumes
    // that layout.
    return (FragmentDownloadCsvBinding)bind(component, view, R.layout.fragment_download_csv);
  }
}
