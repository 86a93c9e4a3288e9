/*
 * Holds typed references to the views of the content_monitor_info layout, plus four bindable
 * values: a MonitorInfoPresenter, a MonitorInfoViewModel and two nullable Boolean flags. Callers
 * get an instance in one of two ways. The inflate overloads build the view tree from that layout,
 * and the bind overloads attach to a tree already inflated from it; both end in ViewDataBinding,
 * which returns the concrete subclass. The constructor sets the view fields once. The four
 * bindable values change only through the abstract setters, and the getters read them back.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.fendeza.R;
import in.fendeza.ui.common.CustomizableButton;
import in.fendeza.ui.deviceinfo.MonitorInfoPresenter;
import in.fendeza.ui.deviceinfo.MonitorInfoViewModel;

/**
 * Abstract so that a subclass supplies the setters and the binding work. Every view field is
 * public and final, so callers can read the views directly but can never replace them.
 */
public abstract class ContentMonitorInfoBinding extends ViewDataBinding {
  @NonNull
  public final CustomizableButton btnNext;

  @NonNull
  public final Guideline countryStateSeparator;

  @NonNull
  public final CheckedTextView ctvJourneyModeHeader;

  /**
   * Typed only as View, so only View methods are available on it through this field.
   */
  @NonNull
  public final View detailSeperator;

  @NonNull
  public final TextView deviceDetail;

  @NonNull
  public final AppCompatSpinner deviceTypeSpinner;

  @NonNull
  public final AppCompatSpinner floorSpinner;

  @NonNull
  public final ImageView freqInfo;

  @NonNull
  public final TextView freqIntervalForJourney;

  @NonNull
  public final AppCompatSpinner freqIntervalSpinner;

  @NonNull
  public final ImageView ivLocationAddressDelete;

  @NonNull
  public final LinearLayout linLocationLat;

  @NonNull
  public final LinearLayout linLocationName;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView noInternetView;

  @NonNull
  public final RadioButton rbAqiInd;

  @NonNull
  public final RadioButton rbAqiUs;

  @NonNull
  public final LinearLayout rbGroupAqiType;

  @NonNull
  public final ImageView rbInfo;

  @NonNull
  public final TextView selectedCalibration;

  @NonNull
  public final TextView sendingFreqIntervalForJourney;

  @NonNull
  public final AppCompatSpinner sendingFreqIntervalSpinner;

  /**
   * Declared as a plain Spinner, while deviceTypeSpinner, floorSpinner, freqIntervalSpinner and
   * sendingFreqIntervalSpinner are AppCompatSpinner. Code that handles all five spinners together
   * can rely only on Spinner methods.
   */
  @NonNull
  public final Spinner spinnerPreviousLocation;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextInputEditText tietBuilding;

  /**
   * Six fields are declared as TextInputEditText: tietBuilding, tietLocation, tietLocationLat,
   * tietLocationLng, tietRoom and tietTag. This one and tietEsp32Version, tietEthMacId,
   * tietHardwareVersion, tietMacId, tietSim and tietSoftwareVersion are declared only as TextView.
   * Go by the declared type, not the shared prefix.
   */
  @NonNull
  public final TextView tietDeviceId;

  @NonNull
  public final TextView tietEsp32Version;

  @NonNull
  public final TextView tietEthMacId;

  @NonNull
  public final TextView tietHardwareVersion;

  @NonNull
  public final TextInputEditText tietLocation;

  @NonNull
  public final TextInputEditText tietLocationLat;

  @NonNull
  public final TextInputEditText tietLocationLng;

  @NonNull
  public final TextView tietMacId;

  @NonNull
  public final TextInputEditText tietRoom;

  @NonNull
  public final TextView tietSim;

  @NonNull
  public final TextView tietSoftwareVersion;

  @NonNull
  public final TextInputEditText tietTag;

  @NonNull
  public final TextInputLayout tilBuilding;

  @NonNull
  public final TextInputLayout tilDeviceName;

  @NonNull
  public final TextInputLayout tilLocation;

  @NonNull
  public final TextInputLayout tilLocationLat;

  @NonNull
  public final TextInputLayout tilLocationLng;

  @NonNull
  public final TextInputLayout tilRoom;

  @NonNull
  public final TextInputLayout tilTag;

  @NonNull
  public final TextView tvAdvanceHeader;

  @NonNull
  public final TextView tvAqiTypeHeader;

  @NonNull
  public final TextView tvAqiTypeLbl;

  @NonNull
  public final TextView tvCalibrationLbl;

  @NonNull
  public final TextView tvDataFreqHeader;

  @NonNull
  public final TextView tvDeviceIdLabel;

  /**
   * Typed TextInputEditText, unlike the other tv fields, which are declared TextView; code using
   * it should follow this type.
   */
  @NonNull
  public final TextInputEditText tvDeviceName;

  @NonNull
  public final TextView tvDeviceType;

  @NonNull
  public final TextView tvEsp32VersionLabel;

  @NonNull
  public final TextView tvEthMacIdLabel;

  @NonNull
  public final TextView tvFloor;

  @NonNull
  public final TextView tvFreqInterval;

  @NonNull
  public final TextView tvHardwareVersionLabel;

  @NonNull
  public final TextView tvLocationAddress;

  @NonNull
  public final TextView tvLocationAddressLabel;

  @NonNull
  public final TextView tvLocationAddressSelect;

  @NonNull
  public final TextView tvLocationHeader;

  @NonNull
  public final TextView tvMacIdLabel;

  @NonNull
  public final TextView tvOr;

  @NonNull
  public final TextView tvSendingFreqInterval;

  @NonNull
  public final TextView tvSimLabel;

  @NonNull
  public final TextView tvSoftwareVersionLabel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only subclasses can write this field, since it is protected and setPresenter is abstract.
   * getPresenter returns it as stored, which is null until something assigns it.
   */
  @Bindable
  protected MonitorInfoPresenter mPresenter;

  @Bindable
  protected MonitorInfoViewModel mViewmodel;

  /**
   * A boxed Boolean rather than boolean, so it can be null. Unboxing the value from
   * getIsAddByIdFlow without a null check throws NullPointerException.
   */
  @Bindable
  protected Boolean mIsAddByIdFlow;

  /**
   * Follows the same null rule as mIsAddByIdFlow, for both the field and its getter.
   */
  @Bindable
  protected Boolean mEnableAllViewsPermission;

  /**
   * Receives the root view and one view per public field, in field order. It passes the binding
   * component, the root and the local field count unchanged to ViewDataBinding, which uses the
   * count for the number of observed fields it tracks.
   */
  protected ContentMonitorInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomizableButton btnNext, Guideline countryStateSeparator,
      CheckedTextView ctvJourneyModeHeader, View detailSeperator, TextView deviceDetail,
      AppCompatSpinner deviceTypeSpinner, AppCompatSpinner floorSpinner, ImageView freqInfo,
      TextView freqIntervalForJourney, AppCompatSpinner freqIntervalSpinner,
      ImageView ivLocationAddressDelete, LinearLayout linLocationLat, LinearLayout linLocationName,
      NestedScrollView nestedScrollView, TextView noInternetView, RadioButton rbAqiInd,
      RadioButton rbAqiUs, LinearLayout rbGroupAqiType, ImageView rbInfo,
      TextView selectedCalibration, TextView sendingFreqIntervalForJourney,
      AppCompatSpinner sendingFreqIntervalSpinner, Spinner spinnerPreviousLocation,
      SwipeRefreshLayout swipeRefresh, TextInputEditText tietBuilding, TextView tietDeviceId,
      TextView tietEsp32Version, TextView tietEthMacId, TextView tietHardwareVersion,
      TextInputEditText tietLocation, TextInputEditText tietLocationLat,
      TextInputEditText tietLocationLng, TextView tietMacId, TextInputEditText tietRoom,
      TextView tietSim, TextView tietSoftwareVersion, TextInputEditText tietTag,
      TextInputLayout tilBuilding, TextInputLayout tilDeviceName, TextInputLayout tilLocation,
      TextInputLayout tilLocationLat, TextInputLayout tilLocationLng, TextInputLayout tilRoom,
      TextInputLayout tilTag, TextView tvAdvanceHeader, TextView tvAqiTypeHeader,
      TextView tvAqiTypeLbl, TextView tvCalibrationLbl, TextView tvDataFreqHeader,
      TextView tvDeviceIdLabel, TextInputEditText tvDeviceName, TextView tvDeviceType,
      TextView tvEsp32VersionLabel, TextView tvEthMacIdLabel, TextView tvFloor, TextView tvFreqInterval,
      TextView tvHardwareVersionLabel, TextView tvLocationAddress,
      TextView tvLocationAddressLabel, TextView tvLocationAddressSelect, TextView tvLocationHeader,
      TextView tvMacIdLabel, TextView tvOr, TextView tvSendingFreqInterval, TextView tvSimLabel,
      TextView tvSoftwareVersionLabel, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    // Plain assignments in declaration order. Each field is final, so this constructor is the only
    // place a view reference is set.
    this.btnNext = btnNext;
    this.countryStateSeparator = countryStateSeparator;
    this.ctvJourneyModeHeader = ctvJourneyModeHeader;
    this.detailSeperator = detailSeperator;
    this.deviceDetail = deviceDetail;
    this.deviceTypeSpinner = deviceTypeSpinner;
    this.floorSpinner = floorSpinner;
    this.freqInfo = freqInfo;
    this.freqIntervalForJourney = freqIntervalForJourney;
    this.freqIntervalSpinner = freqIntervalSpinner;
    this.ivLocationAddressDelete = ivLocationAddressDelete;
    this.linLocationLat = linLocationLat;
    this.linLocationName = linLocationName;
    this.nestedScrollView = nestedScrollView;
    this.noInternetView = noInternetView;
    this.rbAqiInd = rbAqiInd;
    this.rbAqiUs = rbAqiUs;
    this.rbGroupAqiType = rbGroupAqiType;
    this.rbInfo = rbInfo;
    this.selectedCalibration = selectedCalibration;
    this.sendingFreqIntervalForJourney = sendingFreqIntervalForJourney;
    this.sendingFreqIntervalSpinner = sendingFreqIntervalSpinner;
    this.spinnerPreviousLocation = spinnerPreviousLocation;
    this.swipeRefresh = swipeRefresh;
    this.tietBuilding = tietBuilding;
    this.tietDeviceId = tietDeviceId;
    this.tietEsp32Version = tietEsp32Version;
    this.tietEthMacId = tietEthMacId;
    this.tietHardwareVersion = tietHardwareVersion;
    this.tietLocation = tietLocation;
    this.tietLocationLat = tietLocationLat;
    this.tietLocationLng = tietLocationLng;
    this.tietMacId = tietMacId;
    this.tietRoom = tietRoom;
    this.tietSim = tietSim;
    this.tietSoftwareVersion = tietSoftwareVersion;
    this.tietTag = tietTag;
    this.tilBuilding = tilBuilding;
    this.tilDeviceName = tilDeviceName;
    this.tilLocation = tilLocation;
    this.tilLocationLat = tilLocationLat;
    this.tilLocationLng = tilLocationLng;
    this.tilRoom = tilRoom;
    this.tilTag = tilTag;
    this.tvAdvanceHeader = tvAdvanceHeader;
    this.tvAqiTypeHeader = tvAqiTypeHeader;
    this.tvAqiTypeLbl = tvAqiTypeLbl;
    this.tvCalibrationLbl = tvCalibrationLbl;
    this.tvDataFreqHeader = tvDataFreqHeader;
    this.tvDeviceIdLabel = tvDeviceIdLabel;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceType = tvDeviceType;
    this.tvEsp32VersionLabel = tvEsp32VersionLabel;
    this.tvEthMacIdLabel = tvEthMacIdLabel;
    this.tvFloor = tvFloor;
    this.tvFreqInterval = tvFreqInterval;
    this.tvHardwareVersionLabel = tvHardwareVersionLabel;
    this.tvLocationAddress = tvLocationAddress;
    this.tvLocationAddressLabel = tvLocationAddressLabel;
    this.tvLocationAddressSelect = tvLocationAddressSelect;
    this.tvLocationHeader = tvLocationHeader;
    this.tvMacIdLabel = tvMacIdLabel;
    this.tvOr = tvOr;
    this.tvSendingFreqInterval = tvSendingFreqInterval;
    this.tvSimLabel = tvSimLabel;
    this.tvSoftwareVersionLabel = tvSoftwareVersionLabel;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract, so how the value is stored and rebound is left to the subclass; the annotation
   * allows null.
   */
  public abstract void setPresenter(@Nullable MonitorInfoPresenter presenter);

  @Nullable
  public MonitorInfoPresenter getPresenter() {
    // Returns the field as stored, without copying it and without running pending bindings first.
    return mPresenter;
  }

  public abstract void setViewmodel(@Nullable MonitorInfoViewModel viewmodel);

  @Nullable
  public MonitorInfoViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setIsAddByIdFlow(@Nullable Boolean isAddByIdFlow);

  @Nullable
  public Boolean getIsAddByIdFlow() {
    return mIsAddByIdFlow;
  }

  public abstract void setEnableAllViewsPermission(@Nullable Boolean enableAllViewsPermission);

  @Nullable
  public Boolean getEnableAllViewsPermission() {
    return mEnableAllViewsPermission;
  }

  /**
   * Uses the default component from DataBindingUtil. With attachToRoot true the inflated tree is
   * added to root; with false, root only supplies layout parameters, as with LayoutInflater.
   */
  @NonNull
  public static ContentMonitorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated. Passes the given component and the fixed content_monitor_info layout id to
   * ViewDataBinding.inflateInternal, typed to this binding class.
   */
  @NonNull
  @Deprecated
  public static ContentMonitorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContentMonitorInfoBinding>inflateInternal(inflater, R.layout.content_monitor_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent; equivalent to the four-argument form with a null root and
   * attachToRoot false.
   */
  @NonNull
  public static ContentMonitorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentMonitorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContentMonitorInfoBinding>inflateInternal(inflater, R.layout.content_monitor_info, null, false, component);
  }

  /**
   * Meant for a view already inflated from content_monitor_info, and uses the default component.
   */
  public static ContentMonitorInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentMonitorInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here tells ViewDataBinding which binding to build for the view; the
    // result is then cast to this class.
    return (ContentMonitorInfoBinding)bind(component, view, R.layout.content_monitor_info);
  }
}
