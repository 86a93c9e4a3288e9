/*
 * Holds typed references to the views of the item_energy_card layout. These include a CardView,
 * several ConstraintLayout sections, a progress loader, a Wi-Fi configuration button, icons, label
 * and value text views and two plain views. Only the abstract type is here: final fields set once
 * by the protected constructor, and static inflate and bind methods. Those methods pass
 * R.layout.item_energy_card to ViewDataBinding, using DataBindingUtil's default component unless
 * one is supplied. No bindable variable is declared on this type, so callers interact with the
 * card only through these view fields.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;
import in.fendeza.ui.common.CustomizableButton;

public abstract class ItemEnergyCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView batteryStatus;

  /**
   * A ConstraintLayout, like clFail and clMonitorData below; holding the container lets a caller
   * change visibility on it, which Android applies to all its children.
   */
  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final CustomizableButton btnConfigureWifi;

  @NonNull
  public final ConstraintLayout clFail;

  @NonNull
  public final ConstraintLayout clMonitorData;

  /**
   * The CardView type gives access to card-specific setters such as background colour and
   * elevation.
   */
  @NonNull
  public final CardView cv;

  @NonNull
  public final AppCompatImageView energyIcon;

  @NonNull
  public final ImageView ivRetryIcon;

  @NonNull
  public final TextView lblEnergyUsed;

  @NonNull
  public final TextView lblMeterReading;

  @NonNull
  public final TextView lblMonitorId;

  @NonNull
  public final TextView lblSystem;

  @NonNull
  public final TextView lblUpdated;

  /**
   * A ProgressBar; its spinning or progress state is whatever the layout or caller sets.
   */
  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final ImageView overflowIcon;

  @NonNull
  public final TextView textTroubleShooting;

  @NonNull
  public final TextView tvConfigureWifi;

  @NonNull
  public final TextView tvEnergyName;

  @NonNull
  public final TextView tvEnergyUsed;

  @NonNull
  public final TextView tvFailMonitorName;

  @NonNull
  public final TextView tvMeterReading;

  @NonNull
  public final TextView tvMonitorId;

  @NonNull
  public final TextView tvPleaseRefresh;

  @NonNull
  public final TextView tvPleaseWaitForData;

  @NonNull
  public final TextView tvSystem;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  /**
   * The int count tells the base class how many observable fields the subclass tracks. The 27 view
   * arguments are stored in the order given, so callers must pass them in exactly this sequence.
   */
  protected ItemEnergyCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView batteryStatus, ConstraintLayout bottom, CustomizableButton btnConfigureWifi,
      ConstraintLayout clFail, ConstraintLayout clMonitorData, CardView cv,
      AppCompatImageView energyIcon, ImageView ivRetryIcon, TextView lblEnergyUsed,
      TextView lblMeterReading, TextView lblMonitorId, TextView lblSystem, TextView lblUpdated,
      ProgressBar loader, ImageView overflowIcon, TextView textTroubleShooting,
      TextView tvConfigureWifi, TextView tvEnergyName, TextView tvEnergyUsed,
      TextView tvFailMonitorName, TextView tvMeterReading, TextView tvMonitorId,
      TextView tvPleaseRefresh, TextView tvPleaseWaitForData, TextView tvSystem, View v1, View v2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batteryStatus = batteryStatus;
    this.bottom = bottom;
    this.btnConfigureWifi = btnConfigureWifi;
    this.clFail = clFail;
    this.clMonitorData = clMonitorData;
    this.cv = cv;
    this.energyIcon = energyIcon;
    this.ivRetryIcon = ivRetryIcon;
    this.lblEnergyUsed = lblEnergyUsed;
    this.lblMeterReading = lblMeterReading;
    this.lblMonitorId = lblMonitorId;
    this.lblSystem = lblSystem;
    this.lblUpdated = lblUpdated;
    this.loader = loader;
    this.overflowIcon = overflowIcon;
    this.textTroubleShooting = textTroubleShooting;
    this.tvConfigureWifi = tvConfigureWifi;
    this.tvEnergyName = tvEnergyName;
    this.tvEnergyUsed = tvEnergyUsed;
    this.tvFailMonitorName = tvFailMonitorName;
    this.tvMeterReading = tvMeterReading;
    this.tvMonitorId = tvMonitorId;
    this.tvPleaseRefresh = tvPleaseRefresh;
    this.tvPleaseWaitForData = tvPleaseWaitForData;
    this.tvSystem = tvSystem;
    this.v1 = v1;
    this.v2 = v2;
  }

  /**
   * Uses DataBindingUtil's default component. root and attachToRoot behave as in LayoutInflater,
   * which matters for list items that need the parent's layout params without being attached.
   */
  @NonNull
  public static ItemEnergyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEnergyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here or in the parentless variant below.
    return ViewDataBinding.<ItemEnergyCardBinding>inflateInternal(inflater, R.layout.item_energy_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEnergyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEnergyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root without container layout params.
    return ViewDataBinding.<ItemEnergyCardBinding>inflateInternal(inflater, R.layout.item_energy_card, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from item_energy_card, using the default component.
   */
  public static ItemEnergyCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEnergyCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind looks up by layout ID, and the result is cast to this type.
    return (ItemEnergyCardBinding)bind(component, view, R.layout.item_energy_card);
  }
}
