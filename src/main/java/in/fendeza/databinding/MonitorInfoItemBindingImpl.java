/*
 * Concrete binding for monitor_info_item. It fills tvDeviceName and tvDeviceId from an InfoEntity,
 * fills tvLastUpdated from a RecentDataEntity's created_dt through bindLastUpdatedString, and
 * hosts an included no_data_monitor binding. Each setter ORs a bit into mDirtyFlags and requests a
 * rebind. executeBindings takes and clears those bits, reruns only the text groups whose input
 * changed, and then runs the included binding. Views without expressions are only located and
 * exposed.
 */
package in.fendeza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import in.fendeza.R;

public class MonitorInfoItemBindingImpl extends MonitorInfoItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 19 slots: 0 is the card root, 1 to 4 are the views with expressions, 5 is the
        // binding included inside slot 3, and 6 to 18 are views that only have ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(3, 
            new String[] {"no_data_monitor"},
            new int[] {5},
            new int[] {R.layout.no_data_monitor});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.background, 6);
        sViewsWithIds.put(R.id.battery_status, 7);
        sViewsWithIds.put(R.id.ic_more, 8);
        sViewsWithIds.put(R.id.tv_room, 9);
        sViewsWithIds.put(R.id.tv_room_text, 10);
        sViewsWithIds.put(R.id.tv_device_id_text, 11);
        sViewsWithIds.put(R.id.weather_readings_container, 12);
        sViewsWithIds.put(R.id.lin_temp_humidity, 13);
        sViewsWithIds.put(R.id.tv_temp, 14);
        sViewsWithIds.put(R.id.tv_humidity, 15);
        sViewsWithIds.put(R.id.fl_reading, 16);
        sViewsWithIds.put(R.id.reading_container_wrap, 17);
        sViewsWithIds.put(R.id.readings_container, 18);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView cardRoot;

    public MonitorInfoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private MonitorInfoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the included binding is observed, since the count is 1. The entities are not
        // registered, so a change inside an InfoEntity or RecentDataEntity shows only after its
        // setter is called again or invalidateAll runs.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (in.fendeza.databinding.NoDataMonitorBinding) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            );
        this.cardRoot = (androidx.cardview.widget.CardView) bindings[0];
        this.cardRoot.setTag(null);
        setContainedBinding(this.noDataContainer);
        // Tags are cleared on the views that carry expressions now that they have been located.
        this.tvDeviceId.setTag(null);
        this.tvDeviceName.setTag(null);
        this.tvLastUpdated.setTag(null);
        this.vsReadingsContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls in both masks, 0xa and 0xc, so both text groups are written on this
                // pass.
                mDirtyFlags = 0x8L;
        }
        noDataContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (noDataContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A wrong type for id 31 or 20 throws ClassCastException at the cast; any other id changes
        // nothing and returns false.
        if (31 == variableId) {
            setRecentData((in.fendeza.api.model.projects.RecentDataEntity) variable);
        }
        else if (20 == variableId) {
            setInfoData((in.fendeza.api.model.projects.InfoEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 lies only in mask 0xa, so only tvLastUpdated is recomputed.
     */
    public void setRecentData(@Nullable in.fendeza.api.model.projects.RecentDataEntity RecentData) {
        this.mRecentData = RecentData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    /**
     * Bit 0x4 lies only in mask 0xc, so only the device name and id texts are recomputed.
     */
    public void setInfoData(@Nullable in.fendeza.api.model.projects.InfoEntity InfoData) {
        this.mInfoData = InfoData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner so it stays in step with this item.
        noDataContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNoDataContainer((in.fendeza.databinding.NoDataMonitorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoDataContainer(in.fendeza.databinding.NoDataMonitorBinding NoDataContainer, int fieldId) {
        switch (fieldId) {
            // Bit 0x1 matches neither mask, so it only marks work as pending; the nested binding
            // refreshes through executeBindingsOn.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are taken and zeroed under the lock, so setters called meanwhile are kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        in.fendeza.api.model.projects.RecentDataEntity recentData = mRecentData;
        in.fendeza.api.model.projects.InfoEntity infoData = mInfoData;
        java.lang.String recentDataCreatedDt = null;
        java.lang.String infoDataDeviceName = null;
        java.lang.String infoDataDeviceUid = null;

        // 0xa is recentData (0x2) or the initial pass (0x8). A null recentData leaves the date
        // null, and that null is still passed on.
        if ((dirtyFlags & 0xaL) != 0) {



                if (recentData != null) {
                    // read recentData.created_dt

                        recentDataCreatedDt = recentData.getCreated_dt();
                }
        }
        // Example: after only setInfoData, 0x4 & 0xc = 0x4 runs this block while 0x4 & 0xa = 0
        // skips the date. A null infoData leaves both texts null.
        if ((dirtyFlags & 0xcL) != 0) {



                if (infoData != null) {
                    // read infoData.deviceName
                    infoDataDeviceName = infoData.getDeviceName();
                    // read infoData.deviceUid
                    infoDataDeviceUid = infoData.getDeviceUid();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // TextViewBindingAdapter.setText skips the write when the text is unchanged, and null
            // shows as empty.
            TextViewBindingAdapter.setText(this.tvDeviceId, infoDataDeviceUid);
            TextViewBindingAdapter.setText(this.tvDeviceName, infoDataDeviceName);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The color is resolved from R.color.text_color on every pass, and the last two
            // arguments are always null here.
            in.fendeza.ui.devicedetail.DeviceDetailViewModelKt.bindLastUpdatedString(this.tvLastUpdated, recentDataCreatedDt, getColorFromResource(tvLastUpdated, R.color.text_color), null, null);
        }
        // Runs the nested binding's own pending work after this item's texts are set.
        executeBindingsOn(noDataContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): noDataContainer
        flag 1 (0x2L): recentData
        flag 2 (0x4L): infoData
        flag 3 (0x8L): null
    flag mapping end*/
}
