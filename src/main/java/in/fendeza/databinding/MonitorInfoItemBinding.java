/*
 * Abstract binding for the monitor_info_item layout. It exposes the layout's views and an included
 * NoDataMonitorBinding as public final fields, and holds two bindable inputs, an InfoEntity and a
 * RecentDataEntity, whose setters a subclass supplies; MonitorInfoItemBindingImpl is that subclass
 * here. The static inflate and bind factories all pass R.layout.monitor_info_item to
 * ViewDataBinding, and the overloads without a component use DataBindingUtil's default component.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import in.fendeza.R;
import in.fendeza.api.model.projects.InfoEntity;
import in.fendeza.api.model.projects.RecentDataEntity;

public abstract class MonitorInfoItemBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView background;
    @NonNull
    public final android.widget.ImageView batteryStatus;
    @NonNull
    public final android.widget.FrameLayout flReading;
    @NonNull
    public final android.widget.ImageView icMore;
    @NonNull
    public final android.widget.LinearLayout linTempHumidity;
    @Bindable
    protected InfoEntity mInfoData;
    @Bindable
    protected RecentDataEntity mRecentData;
    /**
     * noDataContainer is the binding of an included layout, not a view, so its views are reached
     * through its own fields.
     */
    @NonNull
    public final in.fendeza.databinding.NoDataMonitorBinding noDataContainer;
    @NonNull
    public final androidx.cardview.widget.CardView readingContainerWrap;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView readingsContainer;
    @NonNull
    public final android.widget.TextView tvDeviceId;
    @NonNull
    public final android.widget.TextView tvDeviceIdText;
    @NonNull
    public final android.widget.TextView tvDeviceName;
    @NonNull
    public final android.widget.TextView tvHumidity;
    @NonNull
    public final android.widget.TextView tvLastUpdated;
    @NonNull
    public final android.widget.TextView tvRoom;
    @NonNull
    public final android.widget.TextView tvRoomText;
    @NonNull
    public final android.widget.TextView tvTemp;
    @NonNull
    public final android.widget.FrameLayout vsReadingsContainer;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView weatherReadingsContainer;
  /**
   * The subclass looks up the views and passes them in this order. Many parameters share a type,
   * so a swapped argument still compiles but wires the wrong view.
   */
  protected MonitorInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    , android.widget.ImageView background
    , android.widget.ImageView batteryStatus
    , android.widget.FrameLayout flReading
    , android.widget.ImageView icMore
    , android.widget.LinearLayout linTempHumidity
    , in.fendeza.databinding.NoDataMonitorBinding noDataContainer
    , androidx.cardview.widget.CardView readingContainerWrap
    , androidx.recyclerview.widget.RecyclerView readingsContainer
    , android.widget.TextView tvDeviceId
    , android.widget.TextView tvDeviceIdText
    , android.widget.TextView tvDeviceName
    , android.widget.TextView tvHumidity
    , android.widget.TextView tvLastUpdated
    , android.widget.TextView tvRoom
    , android.widget.TextView tvRoomText
    , android.widget.TextView tvTemp
    , android.widget.FrameLayout vsReadingsContainer
    , androidx.recyclerview.widget.RecyclerView weatherReadingsContainer
  ) {
    // _localFieldCount sets how many observable slots ViewDataBinding tracks for the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.batteryStatus = batteryStatus;
    this.flReading = flReading;
    this.icMore = icMore;
    this.linTempHumidity = linTempHumidity;
    this.noDataContainer = noDataContainer;
    this.readingContainerWrap = readingContainerWrap;
    this.readingsContainer = readingsContainer;
    this.tvDeviceId = tvDeviceId;
    this.tvDeviceIdText = tvDeviceIdText;
    this.tvDeviceName = tvDeviceName;
    this.tvHumidity = tvHumidity;
    this.tvLastUpdated = tvLastUpdated;
    this.tvRoom = tvRoom;
    this.tvRoomText = tvRoomText;
    this.tvTemp = tvTemp;
    this.vsReadingsContainer = vsReadingsContainer;
    this.weatherReadingsContainer = weatherReadingsContainer;
  }
    /**
     * In MonitorInfoItemBindingImpl this stores the value, sets dirty bit 0x4 and requests a
     * rebind of the device name and id texts.
     */
    public abstract void setInfoData(@Nullable in.fendeza.api.model.projects.InfoEntity InfoData);
    @Nullable
    public in.fendeza.api.model.projects.InfoEntity getInfoData() {
        // Returns null until setInfoData has been called.
        return mInfoData;
    }
    public abstract void setRecentData(@Nullable in.fendeza.api.model.projects.RecentDataEntity RecentData);
    @Nullable
    public in.fendeza.api.model.projects.RecentDataEntity getRecentData() {
        return mRecentData;
    }
  @NonNull
  public static MonitorInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the inflated view is added to root; if it is false, root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static MonitorInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is typed Object and goes straight to inflateInternal, which builds the binding
    // for this layout id.
    return androidx.databinding.ViewDataBinding.<MonitorInfoItemBinding>inflateInternal(inflater, R.layout.monitor_info_item, root, attachToRoot, component);
  }
  @NonNull
  public static MonitorInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static MonitorInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout_ attributes on the item's root element are not resolved against
    // any container.
    return androidx.databinding.ViewDataBinding.<MonitorInfoItemBinding>inflateInternal(inflater, R.layout.monitor_info_item, null, false, component);
  }
  @NonNull
  public static MonitorInfoItemBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static MonitorInfoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from monitor_info_item.
    return (MonitorInfoItemBinding)bind(component, view, R.layout.monitor_info_item);
  }
}
