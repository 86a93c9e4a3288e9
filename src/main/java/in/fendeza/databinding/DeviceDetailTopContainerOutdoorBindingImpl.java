/*
 * Binds a device-detail header layout to a DeviceDetailViewModel and keeps its views in step with
 * four LiveData values: the recent reading, the device info, the error flag and the time-ago
 * switch. Setting the model, a LiveData change or invalidateAll each sets a bit in mDirtyFlags and
 * asks for a rebind. executeBindings then takes and clears those bits and recomputes only the view
 * groups whose mask matches. The LiveData values are re-registered in observer slots 0, 1, 2 and 4
 * on every pass, and an included comparison layout is rebound last.
 */
package in.fendeza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.fendeza.R;

public class DeviceDetailTopContainerOutdoorBindingImpl extends DeviceDetailTopContainerOutdoorBinding {

    /**
     * Says that the root layout (index 0) includes view_historic_data_comparision, whose binding
     * is placed in slot 8 of the 26-slot bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slots 9–25 in the bindings array; slots 1–7 hold views that are found
     * without an id entry here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 26 must match the slot count passed to mapBindings in the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(0, 
            new String[] {"view_historic_data_comparision"},
            new int[] {8},
            new int[] {R.layout.view_historic_data_comparision});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.aqi_history_bg, 9);
        sViewsWithIds.put(R.id.root_layout, 10);
        sViewsWithIds.put(R.id.battery_status, 11);
        sViewsWithIds.put(R.id.tv_aqi_lbl, 12);
        sViewsWithIds.put(R.id.tv_aqi_value, 13);
        sViewsWithIds.put(R.id.lin_temp, 14);
        sViewsWithIds.put(R.id.tv_temp, 15);
        sViewsWithIds.put(R.id.lin_humidity, 16);
        sViewsWithIds.put(R.id.tv_humidity, 17);
        sViewsWithIds.put(R.id.barrier_line, 18);
        sViewsWithIds.put(R.id.weather_readings_container, 19);
        sViewsWithIds.put(R.id.rv_parameters_container, 20);
        sViewsWithIds.put(R.id.barrier_bottom, 21);
        sViewsWithIds.put(R.id.progress, 22);
        sViewsWithIds.put(R.id.view_line, 23);
        sViewsWithIds.put(R.id.action_list, 24);
        sViewsWithIds.put(R.id.historic_comparison_group, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Walks the inflated view tree once and fills a 26-slot array: root at 0, tagged views at 1–7,
     * the included binding at 8, id'd views at 9–25.
     */
    public DeviceDetailTopContainerOutdoorBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private DeviceDetailTopContainerOutdoorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 reserves observer slots 0–4, which line up with the cases in onFieldChange. Each
        // cast must match the type at that slot, or construction fails with a ClassCastException.
        super(bindingComponent, root, 5
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.view.View) bindings[9]
            , (androidx.constraintlayout.widget.Barrier) bindings[21]
            , (androidx.constraintlayout.widget.Barrier) bindings[18]
            , (android.widget.ImageView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[25]
            , (in.fendeza.databinding.ViewHistoricDataComparisionBinding) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            );
        // Clears the tags that mapBindings used to find these views, so the tags no longer hold
        // binding markers once the views are stored.
        this.cardViewDetail.setTag(null);
        // Registers the included binding as a child, so its lifecycle and pending state follow
        // this binding.
        setContainedBinding(this.historicDataComparisionContaoner);
        this.ivStatusBg.setTag(null);
        this.ivStatusGirl.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvHealthImpact.setTag(null);
        this.tvLastUpdated.setTag(null);
        this.tvSource.setTag(null);
        this.tvStatus.setTag(null);
        // invalidateAll runs last, after every view field is assigned, because the first binding
        // pass writes to those fields.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x40 instead of OR-ing, which is enough because 0x40 is part
     * of every mask that executeBindings checks. The included binding is invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        historicDataComparisionContaoner.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true while this binding has dirty bits or while the included comparison binding
     * still has work pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (historicDataComparisionContaoner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 8 is accepted, and it is routed to setData; any other id is ignored and
     * returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setData((in.fendeza.ui.devicedetail.DeviceDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model without a null check and sets bit 0x20, which is in every view mask, so a
     * new or null model redraws all groups. A null model leaves every LiveData read null, so views
     * fall back to GONE or default values.
     */
    @Override
    public void setData(@Nullable in.fendeza.ui.devicedetail.DeviceDetailViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        historicDataComparisionContaoner.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed slot reports a change. Slot n sets dirty bit 1<<n, so slot 4
     * (recentData) sets 0x10. Returning true requests a rebind; unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataCreatedDateFormatInTimeAgo((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeDataDeviceInfo((androidx.lifecycle.MutableLiveData<in.fendeza.api.model.projects.InfoEntity>) object, fieldId);
            case 2 :
                return onChangeDataIsError((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeHistoricDataComparisionContaoner((in.fendeza.databinding.ViewHistoricDataComparisionBinding) object, fieldId);
            case 4 :
                return onChangeDataRecentData((androidx.lifecycle.MutableLiveData<in.fendeza.api.model.projects.RecentDataEntity>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the bit; any other field id returns false and triggers no rebind. The
     * four handlers below follow the same rule.
     */
    private boolean onChangeDataCreatedDateFormatInTimeAgo(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DataCreatedDateFormatInTimeAgo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataDeviceInfo(androidx.lifecycle.MutableLiveData<in.fendeza.api.model.projects.InfoEntity> DataDeviceInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataIsError(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DataIsError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is in none of the view masks in executeBindings, so a change in the included binding
     * redraws nothing here and is handled by executeBindingsOn.
     */
    private boolean onChangeHistoricDataComparisionContaoner(in.fendeza.databinding.ViewHistoricDataComparisionBinding HistoricDataComparisionContaoner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataRecentData(androidx.lifecycle.MutableLiveData<in.fendeza.api.model.projects.RecentDataEntity> DataRecentData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Mask bits: 0x1 time-ago, 0x2 deviceInfo, 0x4 isError, 0x8 include, 0x10 recentData, 0x20
     * model, 0x40 full refresh. Example: a change only to the time-ago flag gives 0x1, which
     * matches 0x71 but not 0x70, so the reading is read again only to feed bindLastUpdatedString.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and zeroes them under the lock, so a change that arrives during this
        // pass sets new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean dataCreatedDateFormatInTimeAgoGetValue = null;
        java.lang.Boolean dataIsErrorGetValue = null;
        in.fendeza.ui.devicedetail.DeviceDetailViewModel data = mData;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> dataCreatedDateFormatInTimeAgo = null;
        androidx.lifecycle.MutableLiveData<in.fendeza.api.model.projects.InfoEntity> dataDeviceInfo = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> dataIsError = null;
        boolean dataIsErrorSafeUnbox = false;
        int dataRecentDataAqiSeveritySafeUnbox = 0;
        java.lang.Integer dataRecentDataAqiSeverity = null;
        java.lang.String dataRecentDataCreatedDt = null;
        androidx.lifecycle.MutableLiveData<in.fendeza.api.model.projects.RecentDataEntity> dataRecentData = null;
        in.fendeza.api.model.projects.RecentDataEntity dataRecentDataGetValue = null;
        in.fendeza.api.model.projects.InfoEntity dataDeviceInfoGetValue = null;
        java.lang.String dataRecentDataAqiHealthImpact = null;
        java.lang.String dataRecentDataAqiText = null;
        boolean dataRecentDataAqiTextNull = false;
        boolean dataRecentDataCreatedDtNull = false;
        boolean dataDeviceInfoGetValueSourceNull = false;
        java.lang.String dataDeviceInfoGetValueSource = null;
        java.lang.String tvSourceAndroidStringSource = null;
        int tvSourceVisibility = 0;
        int tvSourceGravity = 0;
        int tvLastUpdatedVisibility = 0;
        int tvStatusDataRecentDataAqiTextVISIBLEGONE = 0;
        int cardViewDetailVisibility = 0;

        // 0x77 covers every source except the include bit 0x8; a pass with only 0x8 skips every
        // value read.
        if ((dirtyFlags & 0x77L) != 0) {


            if ((dirtyFlags & 0x71L) != 0) {

                    if (data != null) {
                        // read data.createdDateFormatInTimeAgo
                        dataCreatedDateFormatInTimeAgo = data.getCreatedDateFormatInTimeAgo();
                        // read data.recentData
                        dataRecentData = data.getRecentData();
                    }
                    // Re-registering on each pass moves the observer onto whatever LiveData the
                    // current model returns, or drops it when the model is null.
                    updateLiveDataRegistration(0, dataCreatedDateFormatInTimeAgo);
                    updateLiveDataRegistration(4, dataRecentData);


                    if (dataCreatedDateFormatInTimeAgo != null) {
                        // read data.createdDateFormatInTimeAgo.getValue()
                        dataCreatedDateFormatInTimeAgoGetValue = dataCreatedDateFormatInTimeAgo.getValue();
                    }
                    if (dataRecentData != null) {
                        // read data.recentData.getValue()
                        dataRecentDataGetValue = dataRecentData.getValue();
                    }


                    // The AQI text, severity and health impact are read only when the reading
                    // itself, the model or a full refresh is dirty, not for a time-ago change
                    // alone.
                    if ((dirtyFlags & 0x70L) != 0) {

                            if (dataRecentDataGetValue != null) {
                                // read data.recentData.getValue().aqi_text
                                dataRecentDataAqiText = dataRecentDataGetValue.getAqi_text();
                                // read data.recentData.getValue().aqi_severity
                                dataRecentDataAqiSeverity = dataRecentDataGetValue.getAqi_severity();
                                // read data.recentData.getValue().aqi_health_impact
                                dataRecentDataAqiHealthImpact = dataRecentDataGetValue.getAqi_health_impact();
                            }


                            // read data.recentData.getValue().aqi_text == null
                            dataRecentDataAqiTextNull = (dataRecentDataAqiText) == (null);
                            // read androidx.databinding.ViewDataBinding.safeUnbox(data.recentData.getValue().aqi_severity)
                            dataRecentDataAqiSeveritySafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(dataRecentDataAqiSeverity);
                        // These extra bits only record which side of the null test was taken, and
                        // only in the local copy of the flags.
                        if((dirtyFlags & 0x70L) != 0) {
                            if(dataRecentDataAqiTextNull) {
                                    dirtyFlags |= 0x4000L;
                            }
                            else {
                                    dirtyFlags |= 0x2000L;
                            }
                        }


                            // read data.recentData.getValue().aqi_text == null ? View.GONE : View.VISIBLE
                            tvStatusDataRecentDataAqiTextVISIBLEGONE = ((dataRecentDataAqiTextNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    }

                    // created_dt is read outside the 0x70 block because the time-ago path at 0x71
                    // also needs it.
                    if (dataRecentDataGetValue != null) {
                        // read data.recentData.getValue().created_dt
                        dataRecentDataCreatedDt = dataRecentDataGetValue.getCreated_dt();
                    }


                    if ((dirtyFlags & 0x70L) != 0) {

                            // read data.recentData.getValue().created_dt == null
                            dataRecentDataCreatedDtNull = (dataRecentDataCreatedDt) == null;
                        if((dirtyFlags & 0x70L) != 0) {
                            if(dataRecentDataCreatedDtNull) {
                                    dirtyFlags |= 0x1100L;
                            }
                            else {
                                    dirtyFlags |= 0x880L;
                            }
                        }


                            // read data.recentData.getValue().created_dt == null ? Gravity.CENTER : Gravity.START
                            tvSourceGravity = ((dataRecentDataCreatedDtNull) ? (android.view.Gravity.CENTER) : (android.view.Gravity.START));
                            // read data.recentData.getValue().created_dt == null ? View.GONE : View.VISIBLE
                            tvLastUpdatedVisibility = ((dataRecentDataCreatedDtNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    }
            }

            // The device-info group runs for bit 0x2, 0x20 or 0x40 and controls only the source
            // TextView.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (data != null) {
                        // read data.deviceInfo
                        dataDeviceInfo = data.getDeviceInfo();
                    }
                    updateLiveDataRegistration(1, dataDeviceInfo);


                    if (dataDeviceInfo != null) {
                        // read data.deviceInfo.getValue()
                        dataDeviceInfoGetValue = dataDeviceInfo.getValue();
                    }


                    if (dataDeviceInfoGetValue != null) {
                        // read data.deviceInfo.getValue().source
                        dataDeviceInfoGetValueSource = dataDeviceInfoGetValue.getSource();
                    }


                    // read data.deviceInfo.getValue().source == null
                    dataDeviceInfoGetValueSourceNull = (dataDeviceInfoGetValueSource) == (null);
                    // read @string/source
                    tvSourceAndroidStringSource = tvSource.getResources().getString(R.string.source, dataDeviceInfoGetValueSource);
                if((dirtyFlags & 0x62L) != 0) {
                    if(dataDeviceInfoGetValueSourceNull) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read data.deviceInfo.getValue().source == null ? View.GONE : View.VISIBLE
                    tvSourceVisibility = ((dataDeviceInfoGetValueSourceNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            // The error group drives only the card's visibility.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (data != null) {
                        // read data.isError
                        dataIsError = data.isError();
                    }
                    updateLiveDataRegistration(2, dataIsError);


                    if (dataIsError != null) {
                        // read data.isError.getValue()
                        dataIsErrorGetValue = dataIsError.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(data.isError.getValue())
                    dataIsErrorSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(dataIsErrorGetValue);
                if((dirtyFlags & 0x64L) != 0) {
                    if(dataIsErrorSafeUnbox) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(data.isError.getValue()) ? View.GONE : View.VISIBLE
                    cardViewDetailVisibility = ((dataIsErrorSafeUnbox) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Each setter block uses the same mask as the value group that computed its inputs, so it
        // never writes values left at their defaults by a skipped group.
        if ((dirtyFlags & 0x64L) != 0) {

            this.cardViewDetail.setVisibility(cardViewDetailVisibility);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            in.fendeza.ui.home.RecentDataStationViewModel.setStatusBackground(this.ivStatusBg, dataRecentDataAqiSeveritySafeUnbox);
            in.fendeza.ui.home.RecentDataStationViewModel.setStatusGirl(this.ivStatusGirl, dataRecentDataAqiSeveritySafeUnbox);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHealthImpact, dataRecentDataAqiHealthImpact);
            this.tvLastUpdated.setVisibility(tvLastUpdatedVisibility);
            this.tvSource.setGravity(tvSourceGravity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, dataRecentDataAqiText);
            this.tvStatus.setVisibility(tvStatusDataRecentDataAqiTextVISIBLEGONE);
        }
        if ((dirtyFlags & 0x71L) != 0) {

            // This runs for 0x71, so a change to the time-ago flag alone reformats the
            // last-updated text without touching the other reading views.
            in.fendeza.ui.devicedetail.DeviceDetailViewModelKt.bindLastUpdatedString(this.tvLastUpdated, dataRecentDataCreatedDt, null, null, dataCreatedDateFormatInTimeAgoGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSource, tvSourceAndroidStringSource);
            this.tvSource.setVisibility(tvSourceVisibility);
        }
        // Runs the included layout's own pending bindings after this layout's views are updated.
        executeBindingsOn(historicDataComparisionContaoner);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
