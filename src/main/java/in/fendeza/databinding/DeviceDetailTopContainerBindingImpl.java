/*
 * Binds a DeviceDetailViewModel to the device detail header views. setData stores the model, and
 * the LiveData change callbacks set bits in mDirtyFlags. executeBindings takes a snapshot of those
 * bits and clears them, reads only the model values whose bits are set, and writes them to the
 * battery icon, the AQI and health-impact texts, the last-updated text and the root visibility.
 * The static id table tells mapBindings where to put each view, and the private constructor casts
 * those slots into the base class fields. mDirtyFlags is shared state and is only touched inside
 * synchronized(this).
 */
package in.fendeza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

public class DeviceDetailTopContainerBindingImpl extends DeviceDetailTopContainerBinding  {

    /**
     * Stays null because this layout pulls in no included layouts, so mapBindings only has to
     * resolve plain views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 5 to 18 of the bindings array. Slots 0 to 4 hold the root and the
        // four bound views, which the constructor untags after lookup.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg_image, 5);
        sViewsWithIds.put(R.id.iv_back, 6);
        sViewsWithIds.put(R.id.ic_more, 7);
        sViewsWithIds.put(R.id.toolbar_container, 8);
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(R.id.subtitle, 10);
        sViewsWithIds.put(R.id.progress, 11);
        sViewsWithIds.put(R.id.tv_air_is, 12);
        sViewsWithIds.put(R.id.img_temp, 13);
        sViewsWithIds.put(R.id.tv_temp, 14);
        sViewsWithIds.put(R.id.tv_humidity, 15);
        sViewsWithIds.put(R.id.weather_readings_container, 16);
        sViewsWithIds.put(R.id.parameters_container, 17);
        sViewsWithIds.put(R.id.action_list, 18);
    }

    public DeviceDetailTopContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 19 is the array size, one more than the highest slot index 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private DeviceDetailTopContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of watched LiveData fields and matches the local ids 0 to 2 handled
        // in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            );
        // Each view whose tag is cleared here is a slot from 0 to 4, the ones found by tag rather
        // than through sViewsWithIds.
        this.batteryStatus.setTag(null);
        this.rootLayout.setTag(null);
        this.tvAqiText.setTag(null);
        this.tvHealthImpact.setTag(null);
        this.tvLastUpdated.setTag(null);
        setRootTag(root);
        // Sets the invalidate bit so the first executeBindings pass runs every block even before a
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is in every mask that executeBindings tests (0x1f, 0x1d, 0x1c, 0x1a).
                // Assigning it alone is therefore enough to rerun all bindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the invalidate bit left by the constructor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the generated id of the "data" variable
        if (8 == variableId) {
            setData((in.fendeza.ui.devicedetail.DeviceDetailViewModel) variable);
        }
        else {
            // An unknown id returns false so the caller can tell the variable does not belong to
            // this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable in.fendeza.ui.devicedetail.DeviceDetailViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x8 is part of 0x1d, 0x1c and 0x1a, so a new model reruns every binding and
            // re-registers all three LiveData observers.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is
        // createdDateFormatInTimeAgo, 1 is isError and 2 is recentData. A true result asks the
        // base class for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDataCreatedDateFormatInTimeAgo((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeDataIsError((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeDataRecentData((androidx.lifecycle.MutableLiveData<in.fendeza.api.model.projects.RecentDataEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataCreatedDateFormatInTimeAgo(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DataCreatedDateFormatInTimeAgo, int fieldId) {
        // field id 0 means "all properties changed"
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 only falls inside 0x1f and 0x1d, so a change here recomputes the
                    // last-updated text only.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataIsError(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DataIsError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 only falls inside 0x1a, so only the root visibility is recomputed.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataRecentData(androidx.lifecycle.MutableLiveData<in.fendeza.api.model.projects.RecentDataEntity> DataRecentData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 falls inside 0x1d and 0x1c but not 0x1a. A recentData change
                    // therefore refreshes the battery, the AQI texts and the last-updated text,
                    // and leaves the visibility alone.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change that arrives mid-pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> dataCreatedDateFormatInTimeAgo = null;
        java.lang.String aqi_text = null;
        int dataRecentDataBattery = 0;
        java.lang.Boolean dataCreatedDateFormatInTimeAgoGetValue = null;
        androidx.lifecycle.MutableLiveData<in.fendeza.api.model.projects.RecentDataEntity> dataRecentData = null;
        in.fendeza.api.model.projects.RecentDataEntity dataRecentDataGetValue = null;
        java.lang.Boolean dataIsErrorGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> dataIsError = null;
        java.lang.String dataRecentDataCreatedDt = null;
        int dataIsErrorViewBUTTONGONE = 0;
        // The model is read once so that every read below sees the same instance.
        in.fendeza.ui.devicedetail.DeviceDetailViewModel data = mData;
        java.lang.String dataRecentDataAqiHealthImpact = null;

        if ((dirtyFlags & 0x1fL) != 0) {


                if ((dirtyFlags & 0x1dL) != 0) {

                        if (data != null) {
                            // read Data.createdDateFormatInTimeAgo
                            dataCreatedDateFormatInTimeAgo = data.getCreatedDateFormatInTimeAgo();
                            // read Data.recentData
                            dataRecentData = data.getRecentData();
                        }
                        // Re-points the observers in slots 0 and 2 at the current model's
                        // LiveData. With a null model both stay null.
                        updateLiveDataRegistration(0, dataCreatedDateFormatInTimeAgo);
                        updateLiveDataRegistration(2, dataRecentData);


                        // read Data.createdDateFormatInTimeAgo.getValue()
                        dataCreatedDateFormatInTimeAgoGetValue = dataCreatedDateFormatInTimeAgo != null ? dataCreatedDateFormatInTimeAgo.getValue() : null;
                        // read Data.recentData.getValue()
                        dataRecentDataGetValue = dataRecentData != null ? dataRecentData.getValue() : null;

                        // Guarded by 0x1c. When recentData or its value is null, these stay at
                        // their defaults: battery 0 and both texts null.
                        if ((dirtyFlags & 0x1cL) != 0 && dataRecentDataGetValue != null) {
                            // read Data.recentData.getValue().aqi_text
                            aqi_text = dataRecentDataGetValue.getAqi_text();
                            // read Data.recentData.getValue().battery
                            dataRecentDataBattery = dataRecentDataGetValue.getBattery();
                            // read Data.recentData.getValue().aqi_health_impact
                            dataRecentDataAqiHealthImpact = dataRecentDataGetValue.getAqi_health_impact();
                        }

                        // read Data.recentData.getValue().created_dt
                        dataRecentDataCreatedDt = dataRecentDataGetValue != null ? dataRecentDataGetValue.getCreated_dt() : null;
                }
                // A null model or null value unboxes to false and gives VISIBLE. Only a true
                // isError value hides rootLayout with GONE.
                if ((dirtyFlags & 0x1aL) != 0) {

                        // read Data.isError()
                        dataIsError = data != null ? data.isError() : null;
                        updateLiveDataRegistration(1, dataIsError);


                        // read Data.isError().getValue()
                        dataIsErrorGetValue = dataIsError != null ? dataIsError.getValue() : null;


                        if((dirtyFlags & 0x1aL) != 0) {
                            if(androidx.databinding.ViewDataBinding.safeUnbox(dataIsErrorGetValue)) {
                                    dirtyFlags |= 0x40L;
                            }
                            else {
                                    dirtyFlags |= 0x20L;
                            }
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(Data.isError().getValue()) ? View.GONE : View.VISIBLE
                        dataIsErrorViewBUTTONGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(dataIsErrorGetValue)) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Passes the raw battery int, which is 0 when no recent data is available.
            in.fendeza.ui.devicedetail.DeviceDetailViewModelKt.bindBattery(this.batteryStatus, dataRecentDataBattery);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAqiText, aqi_text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHealthImpact, dataRecentDataAqiHealthImpact);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.rootLayout.setVisibility(dataIsErrorViewBUTTONGONE);
        }
        // Runs for bits 0x1, 0x4, 0x8 or 0x10. For example, with only 0x1 set the AQI block is
        // skipped but created_dt is still read for this call.
        if ((dirtyFlags & 0x1dL) != 0) {
            in.fendeza.ui.devicedetail.DeviceDetailViewModelKt.bindLastUpdatedString(this.tvLastUpdated, dataRecentDataCreatedDt, null, null, dataCreatedDateFormatInTimeAgoGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Data.createdDateFormatInTimeAgo
        flag 1 (0x2L): Data.isError()
        flag 2 (0x4L): Data.recentData
        flag 3 (0x8L): Data
        flag 4 (0x10L): null
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(Data.isError().getValue()) ? View.GONE : View.VISIBLE
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(Data.isError().getValue()) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
