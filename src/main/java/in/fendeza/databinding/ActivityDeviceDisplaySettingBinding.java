/*
 * Holds typed references to the device display-setting screen's views, such as a sleep-time
 * switch, start and end time labels, three editable value fields and a swipe-to-refresh container,
 * plus one bindable Boolean, enableView. Callers write that Boolean only through the abstract
 * setEnableView, which a concrete subclass supplies. getEnableView returns the stored field, which
 * stays null until the first set. Every static factory ends in ViewDataBinding.inflateInternal or
 * bind with R.layout.activity_device_display_setting. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent().
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import in.fendeza.R;

/**
 * Abstract so the library can choose the concrete class for this layout id; this class fixes only
 * the view fields, the enableView variable and the factories.
 */
public abstract class ActivityDeviceDisplaySettingBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView btnSaveBrightness;

  @NonNull
  public final ConstraintLayout clBrightnessLayout;

  @NonNull
  public final ConstraintLayout clDsiplaySetting;

  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final RelativeLayout contentLoader;

  @NonNull
  public final ConstraintLayout displayRootView;

  @NonNull
  public final TextView lblBattery;

  @NonNull
  public final TextView lblEndTime;

  @NonNull
  public final TextView lblPowerConnected;

  @NonNull
  public final TextView lblPowerSaverMode;

  @NonNull
  public final TextView lblStartTime;

  @NonNull
  public final TextView noInternetView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Switch switchSleepTime;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDisplayBrightnessNote;

  @NonNull
  public final TextView tvDisplayNote;

  @NonNull
  public final TextView tvDisplaySettingTag;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvSleepBrightness;

  @NonNull
  public final TextView tvSleepHours;

  @NonNull
  public final TextView tvStartTime;

  /**
   * The three value fields are EditText rather than TextView, so users can type into them; their
   * current contents live in the widgets, not in this binding.
   */
  @NonNull
  public final EditText valueBattery;

  @NonNull
  public final EditText valueConnectedPower;

  @NonNull
  public final EditText valuePowerSaverMode;

  /**
   * A boxed Boolean, so null is a state distinct from false; it holds null until setEnableView
   * runs, and this class does not interpret it.
   */
  @Bindable
  protected Boolean mEnableView;

  /**
   * The base constructor records the root and the count of observed slots first; each view
   * argument is then stored as-is in its final field.
   */
  protected ActivityDeviceDisplaySettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, TextView btnSave, TextView btnSaveBrightness,
      ConstraintLayout clBrightnessLayout, ConstraintLayout clDsiplaySetting,
      ConstraintLayout clLayout, RelativeLayout contentLoader, ConstraintLayout displayRootView,
      TextView lblBattery, TextView lblEndTime, TextView lblPowerConnected,
      TextView lblPowerSaverMode, TextView lblStartTime, TextView noInternetView,
      SwipeRefreshLayout swipeRefresh, Switch switchSleepTime, Toolbar toolbar,
      TextView tvDisplayBrightnessNote, TextView tvDisplayNote, TextView tvDisplaySettingTag,
      TextView tvEndTime, TextView tvSleepBrightness, TextView tvSleepHours, TextView tvStartTime,
      EditText valueBattery, EditText valueConnectedPower, EditText valuePowerSaverMode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btnSave = btnSave;
    this.btnSaveBrightness = btnSaveBrightness;
    this.clBrightnessLayout = clBrightnessLayout;
    this.clDsiplaySetting = clDsiplaySetting;
    this.clLayout = clLayout;
    this.contentLoader = contentLoader;
    this.displayRootView = displayRootView;
    this.lblBattery = lblBattery;
    this.lblEndTime = lblEndTime;
    this.lblPowerConnected = lblPowerConnected;
    this.lblPowerSaverMode = lblPowerSaverMode;
    this.lblStartTime = lblStartTime;
    this.noInternetView = noInternetView;
    this.swipeRefresh = swipeRefresh;
    this.switchSleepTime = switchSleepTime;
    this.toolbar = toolbar;
    this.tvDisplayBrightnessNote = tvDisplayBrightnessNote;
    this.tvDisplayNote = tvDisplayNote;
    this.tvDisplaySettingTag = tvDisplaySettingTag;
    this.tvEndTime = tvEndTime;
    this.tvSleepBrightness = tvSleepBrightness;
    this.tvSleepHours = tvSleepHours;
    this.tvStartTime = tvStartTime;
    this.valueBattery = valueBattery;
    this.valueConnectedPower = valueConnectedPower;
    this.valuePowerSaverMode = valuePowerSaverMode;
  }

  /**
   * This class never writes mEnableView itself; the concrete subclass supplies the setter and any
   * view refresh that follows.
   */
  public abstract void setEnableView(@Nullable Boolean enableView);

  /**
   * Returns null if no value has been set, so a caller that unboxes it without a check gets a
   * NullPointerException.
   */
  @Nullable
  public Boolean getEnableView() {
    return mEnableView;
  }

  /**
   * Inflates into root with the default component; attachToRoot true also adds the new root view
   * to root, false only uses root for layout parameters.
   */
  @NonNull
  public static ActivityDeviceDisplaySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceDisplaySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the library which concrete binding class to construct.
    return ViewDataBinding.<ActivityDeviceDisplaySettingBinding>inflateInternal(inflater, R.layout.activity_device_display_setting, root, attachToRoot, component);
  }

  /**
   * Parentless inflation through the component overload below, with the default component.
   */
  @NonNull
  public static ActivityDeviceDisplaySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceDisplaySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the view unattached, and its root's layout_ attributes are not
    // resolved against any parent.
    return ViewDataBinding.<ActivityDeviceDisplaySettingBinding>inflateInternal(inflater, R.layout.activity_device_display_setting, null, false, component);
  }

  /**
   * For a view already inflated from this layout, using the default component.
   */
  public static ActivityDeviceDisplaySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceDisplaySettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns the general binding type, hence the cast.
    return (ActivityDeviceDisplaySettingBinding)bind(component, view, R.layout.activity_device_display_setting);
  }
}
