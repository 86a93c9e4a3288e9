/*
 * Holds typed, non-null references to the views of the item_monitor_pager_building layout, and
 * offers static ways to get them: inflate a new copy of that layout, or bind to a view tree
 * already inflated from it. Each inflate and bind overload without a component argument fetches
 * DataBindingUtil's default component and forwards to the sibling overload that takes one. That
 * overload hands the layout id to ViewDataBinding. The concrete subclass then finds the views in
 * the hierarchy and passes them all to the protected constructor. The fields are final and
 * assigned once there, so they keep pointing at the same view instances for the life of the
 * binding.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.fendeza.R;
import in.fendeza.ui.common.CustomizableButton;
import in.fendeza.ui.home.AqiCircle;

public abstract class ItemMonitorPagerBuildingBinding extends ViewDataBinding {
  @NonNull
  public final AqiCircle aqiCircle;

  /**
   * A ConstraintLayout Barrier is a virtual helper that is never drawn; it only supplies a
   * constraint edge taken from the views it references.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final ImageView batteryStatus;

  @NonNull
  public final View bg1;

  @NonNull
  public final View bg2;

  @NonNull
  public final View bg3;

  @NonNull
  public final ImageView bgImage;

  /**
   * Root of the layout: the subclass fills this from slot 0 of the mapped bindings array, which
   * holds the root view passed to it, so this field and the binding's root are the same view.
   */
  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final CustomizableButton btnAddLocation;

  @NonNull
  public final CustomizableButton btnConfigureWifi;

  @NonNull
  public final ConstraintLayout clAddLocation;

  @NonNull
  public final ConstraintLayout clFail;

  @NonNull
  public final ConstraintLayout clLastUpdateNoOfMoni;

  @NonNull
  public final ConstraintLayout clMonitorData;

  @NonNull
  public final ConstraintLayout clNearest;

  @NonNull
  public final View coloredCircle;

  @NonNull
  public final CardView cv;

  @NonNull
  public final FrameLayout flBottomCard;

  @NonNull
  public final ImageView imgTemp;

  @NonNull
  public final ImageView ivLeftCloud;

  @NonNull
  public final ImageView ivLeftMountain;

  @NonNull
  public final ImageView ivRetryIcon;

  @NonNull
  public final ImageView ivRightCloud;

  @NonNull
  public final ImageView ivRightMountain;

  @NonNull
  public final TextView lblEnergyUsed;

  @NonNull
  public final TextView lblVaping;

  @NonNull
  public final LinearLayout linAqi;

  @NonNull
  public final LinearLayout linAqiText;

  @NonNull
  public final LinearLayout linLimitsDesc;

  @NonNull
  public final LinearLayout llEnergy;

  @NonNull
  public final LinearLayout llVaping;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final View otomateDivider;

  @NonNull
  public final TextView otomateText;

  @NonNull
  public final SwitchCompat otomateToggle;

  @NonNull
  public final TextView outputText;

  @NonNull
  public final ImageView overflowIcon;

  /**
   * Nothing in this binding sets an adapter on this RecyclerView or on weatherReadingsContainer,
   * so callers must attach one before either list can show items.
   */
  @NonNull
  public final RecyclerView readingsContainer;

  @NonNull
  public final Space space2;

  @NonNull
  public final Space spaceCvBottom;

  @NonNull
  public final Space spaceNearest;

  @NonNull
  public final TextView textTroubleShooting;

  @NonNull
  public final TextView tvAirAt;

  @NonNull
  public final TextView tvAirIs;

  @NonNull
  public final TextView tvAllowLocLbl;

  @NonNull
  public final TextView tvAqiLblNearest;

  @NonNull
  public final TextView tvAqiNearest;

  @NonNull
  public final TextView tvAqiText;

  @NonNull
  public final TextView tvAqiTextNearest;

  @NonNull
  public final TextView tvConfigureWifi;

  @NonNull
  public final TextView tvEnergyCount;

  @NonNull
  public final TextView tvEnergyUnit;

  @NonNull
  public final TextView tvEnergyUsed;

  @NonNull
  public final TextView tvFailMonitorName;

  @NonNull
  public final TextView tvGreenMonitor;

  @NonNull
  public final TextView tvHealthImpact;

  @NonNull
  public final TextView tvHumidity;

  @NonNull
  public final TextView tvIs;

  @NonNull
  public final TextView tvLastUpdated;

  @NonNull
  public final TextView tvLastUpdatedNearest;

  @NonNull
  public final TextView tvMonitorName;

  @NonNull
  public final TextView tvNearestType;

  @NonNull
  public final TextView tvNoOfBuildingMonitors;

  @NonNull
  public final TextView tvNoParams;

  @NonNull
  public final TextView tvOffline;

  @NonNull
  public final TextView tvOutdoorDistance;

  @NonNull
  public final TextView tvOutdoorName;

  @NonNull
  public final TextView tvPleaseRefresh;

  @NonNull
  public final TextView tvPleaseWaitForData;

  @NonNull
  public final TextView tvRedMonitor;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvVaping;

  @NonNull
  public final TextView tvVapingCount;

  @NonNull
  public final TextView tvVapingUnit;

  @NonNull
  public final TextView tvYellowMonitor;

  @NonNull
  public final RecyclerView weatherReadingsContainer;

  /**
   * Only a subclass calls this, after every view has been found. The parameter order must match
   * the order in which the subclass passes its cast array slots. Several parameters share a type,
   * for example bg1, bg2 and bg3 are all View, so a shift in position would still compile but
   * would point fields at the wrong views.
   */
  protected ItemMonitorPagerBuildingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AqiCircle aqiCircle, Barrier barrier, Barrier barrier2, ImageView batteryStatus, View bg1,
      View bg2, View bg3, ImageView bgImage, ConstraintLayout bottom,
      CustomizableButton btnAddLocation, CustomizableButton btnConfigureWifi,
      ConstraintLayout clAddLocation, ConstraintLayout clFail, ConstraintLayout clLastUpdateNoOfMoni,
      ConstraintLayout clMonitorData, ConstraintLayout clNearest, View coloredCircle, CardView cv,
      FrameLayout flBottomCard, ImageView imgTemp, ImageView ivLeftCloud, ImageView ivLeftMountain,
      ImageView ivRetryIcon, ImageView ivRightCloud, ImageView ivRightMountain,
      TextView lblEnergyUsed, TextView lblVaping, LinearLayout linAqi, LinearLayout linAqiText,
      LinearLayout linLimitsDesc, LinearLayout llEnergy, LinearLayout llVaping, ProgressBar loader,
      View otomateDivider, TextView otomateText, SwitchCompat otomateToggle, TextView outputText,
      ImageView overflowIcon, RecyclerView readingsContainer, Space space2, Space spaceCvBottom,
      Space spaceNearest, TextView textTroubleShooting, TextView tvAirAt, TextView tvAirIs,
      TextView tvAllowLocLbl, TextView tvAqiLblNearest, TextView tvAqiNearest, TextView tvAqiText,
      TextView tvAqiTextNearest, TextView tvConfigureWifi, TextView tvEnergyCount,
      TextView tvEnergyUnit, TextView tvEnergyUsed, TextView tvFailMonitorName,
      TextView tvGreenMonitor, TextView tvHealthImpact, TextView tvHumidity, TextView tvIs,
      TextView tvLastUpdated, TextView tvLastUpdatedNearest, TextView tvMonitorName,
      TextView tvNearestType, TextView tvNoOfBuildingMonitors, TextView tvNoParams, TextView tvOffline,
      TextView tvOutdoorDistance, TextView tvOutdoorName, TextView tvPleaseRefresh,
      TextView tvPleaseWaitForData, TextView tvRedMonitor, TextView tvTemp, TextView tvVaping,
      TextView tvVapingCount, TextView tvVapingUnit, TextView tvYellowMonitor,
      RecyclerView weatherReadingsContainer) {
    // _localFieldCount is the number of observable objects the base class tracks for change
    // callbacks; the shown subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.aqiCircle = aqiCircle;
    this.barrier = barrier;
    this.barrier2 = barrier2;
    this.batteryStatus = batteryStatus;
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.bg3 = bg3;
    this.bgImage = bgImage;
    this.bottom = bottom;
    this.btnAddLocation = btnAddLocation;
    this.btnConfigureWifi = btnConfigureWifi;
    this.clAddLocation = clAddLocation;
    this.clFail = clFail;
    this.clLastUpdateNoOfMoni = clLastUpdateNoOfMoni;
    this.clMonitorData = clMonitorData;
    this.clNearest = clNearest;
    this.coloredCircle = coloredCircle;
    this.cv = cv;
    this.flBottomCard = flBottomCard;
    this.imgTemp = imgTemp;
    this.ivLeftCloud = ivLeftCloud;
    this.ivLeftMountain = ivLeftMountain;
    this.ivRetryIcon = ivRetryIcon;
    this.ivRightCloud = ivRightCloud;
    this.ivRightMountain = ivRightMountain;
    this.lblEnergyUsed = lblEnergyUsed;
    this.lblVaping = lblVaping;
    this.linAqi = linAqi;
    this.linAqiText = linAqiText;
    this.linLimitsDesc = linLimitsDesc;
    this.llEnergy = llEnergy;
    this.llVaping = llVaping;
    this.loader = loader;
    this.otomateDivider = otomateDivider;
    this.otomateText = otomateText;
    this.otomateToggle = otomateToggle;
    this.outputText = outputText;
    this.overflowIcon = overflowIcon;
    this.readingsContainer = readingsContainer;
    this.space2 = space2;
    this.spaceCvBottom = spaceCvBottom;
    this.spaceNearest = spaceNearest;
    this.textTroubleShooting = textTroubleShooting;
    this.tvAirAt = tvAirAt;
    this.tvAirIs = tvAirIs;
    this.tvAllowLocLbl = tvAllowLocLbl;
    this.tvAqiLblNearest = tvAqiLblNearest;
    this.tvAqiNearest = tvAqiNearest;
    this.tvAqiText = tvAqiText;
    this.tvAqiTextNearest = tvAqiTextNearest;
    this.tvConfigureWifi = tvConfigureWifi;
    this.tvEnergyCount = tvEnergyCount;
    this.tvEnergyUnit = tvEnergyUnit;
    this.tvEnergyUsed = tvEnergyUsed;
    this.tvFailMonitorName = tvFailMonitorName;
    this.tvGreenMonitor = tvGreenMonitor;
    this.tvHealthImpact = tvHealthImpact;
    this.tvHumidity = tvHumidity;
    this.tvIs = tvIs;
    this.tvLastUpdated = tvLastUpdated;
    this.tvLastUpdatedNearest = tvLastUpdatedNearest;
    this.tvMonitorName = tvMonitorName;
    this.tvNearestType = tvNearestType;
    this.tvNoOfBuildingMonitors = tvNoOfBuildingMonitors;
    this.tvNoParams = tvNoParams;
    this.tvOffline = tvOffline;
    this.tvOutdoorDistance = tvOutdoorDistance;
    this.tvOutdoorName = tvOutdoorName;
    this.tvPleaseRefresh = tvPleaseRefresh;
    this.tvPleaseWaitForData = tvPleaseWaitForData;
    this.tvRedMonitor = tvRedMonitor;
    this.tvTemp = tvTemp;
    this.tvVaping = tvVaping;
    this.tvVapingCount = tvVapingCount;
    this.tvVapingUnit = tvVapingUnit;
    this.tvYellowMonitor = tvYellowMonitor;
    this.weatherReadingsContainer = weatherReadingsContainer;
  }

  /**
   * Uses the process-wide default DataBindingComponent, which stays null unless one was installed
   * with DataBindingUtil.setDefaultComponent.
   */
  @NonNull
  public static ItemMonitorPagerBuildingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_monitor_pager_building, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemMonitorPagerBuildingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and builds the binding through DataBindingUtil.
    // When attachToRoot is false, root only supplies layout parameters for the new root view and
    // does not receive it as a child.
    return ViewDataBinding.<ItemMonitorPagerBuildingBinding>inflateInternal(inflater, R.layout.item_monitor_pager_building, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the inflater builds no layout parameters from the root's layout_
   * attributes; the container the caller later adds the view to decides its size.
   */
  @NonNull
  public static ItemMonitorPagerBuildingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_monitor_pager_building, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemMonitorPagerBuildingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the four-argument overload, with the parent fixed to null and attachToRoot
    // fixed to false.
    return ViewDataBinding.<ItemMonitorPagerBuildingBinding>inflateInternal(inflater, R.layout.item_monitor_pager_building, null, false, component);
  }

  /**
   * Wraps an existing view that was already inflated from this layout, without inflating a new
   * one.
   */
  public static ItemMonitorPagerBuildingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemMonitorPagerBuildingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base bind returns ViewDataBinding. The call delegates to
    // DataBindingUtil together with this layout's id, so the view passed in must come from
    // item_monitor_pager_building.
    return (ItemMonitorPagerBuildingBinding)bind(component, view, R.layout.item_monitor_pager_building);
  }
}
