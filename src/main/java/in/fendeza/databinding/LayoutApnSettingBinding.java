/*
 * Holds typed references to the APN setting layout: the input, submit controls, close icon,
 * progress bar and text views. It also holds a bindable ConfigurationViewModel slot. Subclasses
 * set the model through the abstract setModel, and getModel reads back the stored reference. The
 * static inflate and bind overloads chain down to ViewDataBinding with the layout_apn_setting
 * resource.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;
import in.fendeza.ui.common.CustomizableButton;
import in.fendeza.ui.configuration.ConfigurationViewModel;

public abstract class LayoutApnSettingBinding extends ViewDataBinding {
  @NonNull
    public final CustomizableButton btnSubmit;

  @NonNull
    public final EditText edtApnValue;

  @NonNull
    public final FrameLayout frameSubmit;

  @NonNull
    public final ImageView ivClose;

  @NonNull
    public final LinearLayout llAPN;

  @NonNull
    public final ProgressBar progressBar;

  @NonNull
    public final TextView title;

  @NonNull
    public final TextView tvNoApnSetting;

  /**
   * Stays null until setModel stores a value; getModel returns it unchanged.
   */
  @Bindable
    protected ConfigurationViewModel mModel;

  /**
   * The eight views are taken by position. Five are of distinct types, but title and
   * tvNoApnSetting are both TextViews, so swapping them compiles and binds the wrong view.
   */
  protected LayoutApnSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomizableButton btnSubmit, EditText edtApnValue, FrameLayout frameSubmit, ImageView ivClose,
      LinearLayout llAPN, ProgressBar progressBar, TextView title, TextView tvNoApnSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.edtApnValue = edtApnValue;
    this.frameSubmit = frameSubmit;
    this.ivClose = ivClose;
    this.llAPN = llAPN;
    this.progressBar = progressBar;
    this.title = title;
    this.tvNoApnSetting = tvNoApnSetting;
  }

  /**
   * Implementations decide whether storing the model also marks bindings dirty.
   */
  public abstract void setModel(@Nullable ConfigurationViewModel model);

  @Nullable
  public ConfigurationViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static LayoutApnSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutApnSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false only lends layout parameters; true also adds the
    // inflated view to the root.
    return ViewDataBinding.<LayoutApnSettingBinding>inflateInternal(inflater, R.layout.layout_apn_setting, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutApnSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutApnSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<LayoutApnSettingBinding>inflateInternal(inflater, R.layout.layout_apn_setting, null, false, component);
  }

  public static LayoutApnSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutApnSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding that ViewDataBinding.bind finds for this layout id, cast to this type.
    return (LayoutApnSettingBinding)bind(component, view, R.layout.layout_apn_setting);
  }
}
