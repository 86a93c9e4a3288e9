/*
 * Holds typed references to the views of the fragment_upload_data layout, plus one bindable
 * variable: a MutableLiveData for the device ID. The static inflate and bind methods are the entry
 * points. Each picks a binding component, using DataBindingUtil's default when none is given, and
 * hands the layout ID to ViewDataBinding. ViewDataBinding returns an instance whose constructor
 * has received the looked-up views. Callers then supply the device ID through the abstract setter,
 * which the subclass implements so that the label showing it is refreshed.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import in.fendeza.R;
import in.fendeza.ui.common.CustomizableButton;

/**
 * Abstract, so the view fields and static factories live here while the subclass supplies the
 * binding logic; every view field is final and assigned once, in the constructor.
 */
public abstract class FragmentUploadDataBinding extends ViewDataBinding {
  @NonNull
  public final CustomizableButton btnCompare;

  @NonNull
  public final CustomizableButton btnDeleteDataOnServer;

  @NonNull
  public final CustomizableButton btnExitFlow;

  @NonNull
  public final CustomizableButton btnSensorCalibrated;

  @NonNull
  public final CustomizableButton btnSensorChanged;

  @NonNull
  public final LinearLayout linDeviceId;

  @NonNull
  public final LinearLayout linMacId;

  @NonNull
  public final LinearLayout linSensorId;

  @NonNull
  public final View overlay;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarDeviceId;

  @NonNull
  public final ProgressBar progressBarMacId;

  @NonNull
  public final ProgressBar progressBarSensorId;

  /**
   * A ConstraintLayout Group applies visibility changes to every view it references, so setting
   * visibility on this one field shows or hides that set together.
   */
  @NonNull
  public final Group progressGroup;

  @NonNull
  public final TextView tvDeviceIdRetry;

  @NonNull
  public final TextView tvMacIdRetry;

  @NonNull
  public final TextView tvSensorIdRetry;

  @NonNull
  public final TextView tvUpdatingDeviceIdLbl;

  @NonNull
  public final TextView tvUpdatingLbl;

  @NonNull
  public final TextView tvUpdatingMacIdLbl;

  @NonNull
  public final TextView tvUpdatingSensorIdLbl;

  /**
   * A raw MutableLiveData with no type argument. It stays null until setDeviceId runs, so
   * getDeviceId returns null before any set.
   */
  @Bindable
  protected MutableLiveData mDeviceId;

  /**
   * The int count tells the base class how many observable fields it tracks for this binding. Each
   * view argument is stored unchanged, so the argument order must match what the subclass passes
   * in.
   */
  protected FragmentUploadDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomizableButton btnCompare, CustomizableButton btnDeleteDataOnServer,
      CustomizableButton btnExitFlow, CustomizableButton btnSensorCalibrated,
      CustomizableButton btnSensorChanged, LinearLayout linDeviceId, LinearLayout linMacId,
      LinearLayout linSensorId, View overlay, ProgressBar progressBar,
      ProgressBar progressBarDeviceId, ProgressBar progressBarMacId, ProgressBar progressBarSensorId,
      Group progressGroup, TextView tvDeviceIdRetry, TextView tvMacIdRetry, TextView tvSensorIdRetry,
      TextView tvUpdatingDeviceIdLbl, TextView tvUpdatingLbl, TextView tvUpdatingMacIdLbl,
      TextView tvUpdatingSensorIdLbl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCompare = btnCompare;
    this.btnDeleteDataOnServer = btnDeleteDataOnServer;
    this.btnExitFlow = btnExitFlow;
    this.btnSensorCalibrated = btnSensorCalibrated;
    this.btnSensorChanged = btnSensorChanged;
    this.linDeviceId = linDeviceId;
    this.linMacId = linMacId;
    this.linSensorId = linSensorId;
    this.overlay = overlay;
    this.progressBar = progressBar;
    this.progressBarDeviceId = progressBarDeviceId;
    this.progressBarMacId = progressBarMacId;
    this.progressBarSensorId = progressBarSensorId;
    this.progressGroup = progressGroup;
    this.tvDeviceIdRetry = tvDeviceIdRetry;
    this.tvMacIdRetry = tvMacIdRetry;
    this.tvSensorIdRetry = tvSensorIdRetry;
    this.tvUpdatingDeviceIdLbl = tvUpdatingDeviceIdLbl;
    this.tvUpdatingLbl = tvUpdatingLbl;
    this.tvUpdatingMacIdLbl = tvUpdatingMacIdLbl;
    this.tvUpdatingSensorIdLbl = tvUpdatingSensorIdLbl;
  }

  /**
   * Null is accepted; the implementation stores the value, observes it and schedules a rebind of
   * the label that displays it.
   */
  public abstract void setDeviceId(@Nullable MutableLiveData DeviceId);

  @Nullable
  public MutableLiveData getDeviceId() {
    return mDeviceId;
  }

  /**
   * Uses DataBindingUtil's default component. root and attachToRoot behave as in LayoutInflater,
   * so a parent passed without attaching still supplies layout params to the inflated root.
   */
  @NonNull
  public static FragmentUploadDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate overloads end here or in the no-parent variant; both pass
   * R.layout.fragment_upload_data to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static FragmentUploadDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUploadDataBinding>inflateInternal(inflater, R.layout.fragment_upload_data, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUploadDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUploadDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the root view gets no layout params from any
    // container.
    return ViewDataBinding.<FragmentUploadDataBinding>inflateInternal(inflater, R.layout.fragment_upload_data, null, false, component);
  }

  public static FragmentUploadDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUploadDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind works from the layout ID, and its result is cast down to this type.
    return (FragmentUploadDataBinding)bind(component, view, R.layout.fragment_upload_data);
  }
}
