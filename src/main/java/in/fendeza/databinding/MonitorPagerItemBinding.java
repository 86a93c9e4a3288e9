/*
 * Abstract binding for the monitor_pager_item layout. It exposes the layout's 27 views as public
 * final fields and declares no bindable variables, so code that holds it writes to the views
 * directly. The constructor only stores the views a subclass passes in. The static inflate and
 * bind factories pass R.layout.monitor_pager_item to ViewDataBinding, and the overloads without a
 * component use DataBindingUtil's default component.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.fendeza.R;

public abstract class MonitorPagerItemBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView batteryStatus;
    @NonNull
    public final android.widget.ImageView bgImage;
    @NonNull
    public final in.fendeza.ui.common.CustomizableButton btnConfigureWifi;
    /**
     * coloredCircle, failContainer, otomateDivider and separator are typed as plain View, so only
     * View methods are available without a cast.
     */
    @NonNull
    public final android.view.View coloredCircle;
    @NonNull
    public final android.view.View failContainer;
    @NonNull
    public final android.widget.ImageView imgTemp;
    @NonNull
    public final android.widget.ImageView ivRetryIcon;
    @NonNull
    public final android.widget.ProgressBar loader;
    @NonNull
    public final android.view.View otomateDivider;
    @NonNull
    public final android.widget.TextView otomateText;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat otomateToggle;
    @NonNull
    public final android.widget.TextView outputText;
    @NonNull
    public final android.widget.ImageView overflowIcon;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView readingsContainer;
    @NonNull
    public final android.view.View separator;
    @NonNull
    public final android.widget.TextView textTroubleShooting;
    /**
     * A Space draws nothing; it only takes up layout room.
     */
    @NonNull
    public final android.widget.Space topContainerGuideline;
    @NonNull
    public final android.widget.TextView tvAirIs;
    @NonNull
    public final android.widget.TextView tvAqiText;
    @NonNull
    public final android.widget.TextView tvConfigureWifi;
    @NonNull
    public final android.widget.TextView tvHealthImpact;
    @NonNull
    public final android.widget.TextView tvHumidity;
    @NonNull
    public final android.widget.TextView tvLastUpdated;
    @NonNull
    public final android.widget.TextView tvMonitorName;
    @NonNull
    public final android.widget.TextView tvPleaseRefresh;
    @NonNull
    public final android.widget.TextView tvPleaseWaitForData;
    @NonNull
    public final android.widget.TextView tvTemp;
  /**
   * Many parameters share the TextView or ImageView type, so the subclass must pass views in
   * exactly this order; a swap compiles but binds the wrong view.
   */
  protected MonitorPagerItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    , android.widget.ImageView batteryStatus
    , android.widget.ImageView bgImage
    , in.fendeza.ui.common.CustomizableButton btnConfigureWifi
    , android.view.View coloredCircle
    , android.view.View failContainer
    , android.widget.ImageView imgTemp
    , android.widget.ImageView ivRetryIcon
    , android.widget.ProgressBar loader
    , android.view.View otomateDivider
    , android.widget.TextView otomateText
    , androidx.appcompat.widget.SwitchCompat otomateToggle
    , android.widget.TextView outputText
    , android.widget.ImageView overflowIcon
    , androidx.recyclerview.widget.RecyclerView readingsContainer
    , android.view.View separator
    , android.widget.TextView textTroubleShooting
    , android.widget.Space topContainerGuideline
    , android.widget.TextView tvAirIs
    , android.widget.TextView tvAqiText
    , android.widget.TextView tvConfigureWifi
    , android.widget.TextView tvHealthImpact
    , android.widget.TextView tvHumidity
    , android.widget.TextView tvLastUpdated
    , android.widget.TextView tvMonitorName
    , android.widget.TextView tvPleaseRefresh
    , android.widget.TextView tvPleaseWaitForData
    , android.widget.TextView tvTemp
  ) {
    // _localFieldCount sets how many observable slots ViewDataBinding tracks for the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.batteryStatus = batteryStatus;
    this.bgImage = bgImage;
    this.btnConfigureWifi = btnConfigureWifi;
    this.coloredCircle = coloredCircle;
    this.failContainer = failContainer;
    this.imgTemp = imgTemp;
    this.ivRetryIcon = ivRetryIcon;
    this.loader = loader;
    this.otomateDivider = otomateDivider;
    this.otomateText = otomateText;
    this.otomateToggle = otomateToggle;
    this.outputText = outputText;
    this.overflowIcon = overflowIcon;
    this.readingsContainer = readingsContainer;
    this.separator = separator;
    this.textTroubleShooting = textTroubleShooting;
    this.topContainerGuideline = topContainerGuideline;
    this.tvAirIs = tvAirIs;
    this.tvAqiText = tvAqiText;
    this.tvConfigureWifi = tvConfigureWifi;
    this.tvHealthImpact = tvHealthImpact;
    this.tvHumidity = tvHumidity;
    this.tvLastUpdated = tvLastUpdated;
    this.tvMonitorName = tvMonitorName;
    this.tvPleaseRefresh = tvPleaseRefresh;
    this.tvPleaseWaitForData = tvPleaseWaitForData;
    this.tvTemp = tvTemp;
  }
  @NonNull
  public static MonitorPagerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the new view is added to root; if it is false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static MonitorPagerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is typed Object and goes straight to inflateInternal with this layout id.
    return androidx.databinding.ViewDataBinding.<MonitorPagerItemBinding>inflateInternal(inflater, R.layout.monitor_pager_item, root, attachToRoot, component);
  }
  @NonNull
  public static MonitorPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static MonitorPagerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout_ attributes on the item's root element are not resolved against
    // any container.
    return androidx.databinding.ViewDataBinding.<MonitorPagerItemBinding>inflateInternal(inflater, R.layout.monitor_pager_item, null, false, component);
  }
  @NonNull
  public static MonitorPagerItemBinding bind(@NonNull View view) {
    // Wraps a view that has already been inflated, using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static MonitorPagerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from monitor_pager_item.
    return (MonitorPagerItemBinding)bind(component, view, R.layout.monitor_pager_item);
  }
}
