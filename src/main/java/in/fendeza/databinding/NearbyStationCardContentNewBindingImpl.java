/*
 * Binds a nearby-station card to three variables: a NearbyStationViewModel held as station, a
 * StationPresenter held as presenter, and a RecentDataStationViewModel held as airData, plus an
 * included historic-comparison layout. Setters and observable-field callbacks OR bits into
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock, reads only the observables whose bits are set, re-registers listeners on them, and writes
 * text, colours, visibility and static adapter calls onto the views. Three click listeners route
 * through _internalCallbackOnClick by source id to presenter.open or presenter.save. The flag
 * mapping block at the end of the class names the source of each bit.
 */
package in.fendeza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

/**
 * Acting as its own click listener lets one switch in _internalCallbackOnClick serve the three
 * OnClickListener instances, which are told apart by the source id each was built with.
 */
public class NearbyStationCardContentNewBindingImpl extends NearbyStationCardContentNewBinding implements in.fendeza.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 22 slots match the count passed to mapBindings below. Slot 0, the root
        // ConstraintLayout, includes view_historic_data_comparision, whose binding lands at index
        // 13.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0, 
            new String[] {"view_historic_data_comparision"},
            new int[] {13},
            new int[] {in.fendeza.R.layout.view_historic_data_comparision});
        // Views that have ids but no bound expressions are mapped here to indices 14 to 21 so that
        // mapBindings can still place them in the bindings array for the superclass fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(in.fendeza.R.id.aqi_history_bg, 14);
        sViewsWithIds.put(in.fendeza.R.id.lin_temp_humidity, 15);
        sViewsWithIds.put(in.fendeza.R.id.weather_readings_container, 16);
        sViewsWithIds.put(in.fendeza.R.id.tv_temp, 17);
        sViewsWithIds.put(in.fendeza.R.id.tv_humidity, 18);
        sViewsWithIds.put(in.fendeza.R.id.rv_params, 19);
        sViewsWithIds.put(in.fendeza.R.id.barrir_station2, 20);
        sViewsWithIds.put(in.fendeza.R.id.historic_comparison_group, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback27;
    /**
     * Like mCallback27 and mCallback29, this is assigned once in the constructor and attached to
     * its view in executeBindings only when bit 0x2000 is set.
     */
    private final android.view.View.OnClickListener mCallback28;
    private final android.view.View.OnClickListener mCallback29;

    /**
     * mapBindings walks the root view tree into a 22-element array using sIncludes and
     * sViewsWithIds; the private constructor then casts each slot to its view type.
     */
    public NearbyStationCardContentNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private NearbyStationCardContentNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 is the number of observable listener slots, matching local field ids 0 to 10 used
        // by updateRegistration and onFieldChange.
        super(bindingComponent, root, 11
            , (android.view.View) bindings[14]
            , (androidx.constraintlayout.widget.Barrier) bindings[20]
            , (androidx.constraintlayout.widget.Group) bindings[21]
            , (in.fendeza.databinding.ViewHistoricDataComparisionBinding) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.view.View) bindings[5]
            );
        // Makes this binding the container of the included comparison binding so the two are tied
        // together for rebinding.
        setContainedBinding(this.historicDataComparisionContaoner);
        // Clears the tags that data binding put on bound views during inflation; views that are
        // only looked up by id are not touched here.
        this.ivStatusBg.setTag(null);
        this.ivStatusGirl.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.topTransparentBg.setTag(null);
        this.tvAqiLbl.setTag(null);
        this.tvAqiValue.setTag(null);
        this.tvDistance.setTag(null);
        this.tvLastUpdated.setTag(null);
        this.tvMonitorName.setTag(null);
        this.tvSave.setTag(null);
        this.tvSource.setTag(null);
        this.tvStatus.setTag(null);
        this.whiteRoundBg.setTag(null);
        // Stores this binding on the root view so the binding can later be found from the view.
        setRootTag(root);
        // listeners
        mCallback27 = new in.fendeza.generated.callback.OnClickListener(this, 1);
        mCallback28 = new in.fendeza.generated.callback.OnClickListener(this, 2);
        mCallback29 = new in.fendeza.generated.callback.OnClickListener(this, 3);
        // Marks everything dirty so the first executeBindings pass writes every bound view and
        // attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2000 is flag 13, which is part of every mask tested in executeBindings, so a
                // full pass runs every section; it is also the only bit that attaches the click
                // listeners.
                mDirtyFlags = 0x2000L;
        }
        // The included binding keeps its own dirty state, so it has to be invalidated separately.
        historicDataComparisionContaoner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending when this binding has dirty bits or the included comparison binding
        // still has work of its own.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids 38, 30 and 1 are the same ones each setter passes to notifyPropertyChanged. An
        // unknown id leaves everything untouched and returns false.
        if (38 == variableId) {
            setStation((in.fendeza.ui.home.NearbyStationViewModel) variable);
        }
        else if (30 == variableId) {
            setPresenter((in.fendeza.ui.home.StationPresenter) variable);
        }
        else if (1 == variableId) {
            setAirData((in.fendeza.ui.home.RecentDataStationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStation(@Nullable in.fendeza.ui.home.NearbyStationViewModel Station) {
        // Flag 11 (0x800) is part of the deviceName, distance, isSaved and source masks, so
        // swapping the station refreshes all four station fields and re-registers their listeners.
        this.mStation = Station;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable in.fendeza.ui.home.StationPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1000 appears in none of the executeBindings masks; presenter is read only when
            // a click arrives, so changing it redraws nothing.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setAirData(@Nullable in.fendeza.ui.home.RecentDataStationViewModel AirData) {
        // Unlike station and presenter, airData itself is observed, in local slot 0; the previous
        // object's listener is dropped, and a null argument leaves the slot empty.
        updateRegistration(0, AirData);
        this.mAirData = AirData;
        synchronized(this) {
            // 0x1 is part of every airData mask (0x2105, 0x2021, 0x2041, 0x2201), so a new airData
            // refreshes all of its fields.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner, so both layouts observe with one
        // lifecycle.
        historicDataComparisionContaoner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Each handler sets its matching
        // bit, and returning true makes the base class schedule a rebind. An unknown slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeAirData((in.fendeza.ui.home.RecentDataStationViewModel) object, fieldId);
            case 1 :
                return onChangeStationDeviceName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeAirDataAqiSeverity((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeStationDistance((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeHistoricDataComparisionContaoner((in.fendeza.databinding.ViewHistoricDataComparisionBinding) object, fieldId);
            case 5 :
                return onChangeAirDataAqi((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeAirDataAqiText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeStationIsSaved((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeAirDataPreferredAqi((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeAirDataCreatedDt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeStationSource((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAirData(in.fendeza.ui.home.RecentDataStationViewModel AirData, int fieldId) {
        // Only a whole-object change (BR._all) marks airData dirty. A notification for a single
        // property id returns false, so no rebind follows.
        if (fieldId == in.fendeza.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStationDeviceName(androidx.databinding.ObservableField<java.lang.String> StationDeviceName, int fieldId) {
        // ObservableField.set notifies with BR._all, so every new deviceName value arrives here
        // and sets bit 0x2.
        if (fieldId == in.fendeza.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * aqiSeverity sets bit 0x4, which is part of the masks for both the status background and the
     * status image.
     */
    private boolean onChangeAirDataAqiSeverity(androidx.databinding.ObservableField<java.lang.Integer> AirDataAqiSeverity, int fieldId) {
        if (fieldId == in.fendeza.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * distance sets bit 0x8, which is covered only by the 0x2808 distance mask.
     */
    private boolean onChangeStationDistance(androidx.databinding.ObservableField<java.lang.String> StationDistance, int fieldId) {
        if (fieldId == in.fendeza.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change in the included comparison binding sets bit 0x10.
     */
    private boolean onChangeHistoricDataComparisionContaoner(in.fendeza.databinding.ViewHistoricDataComparisionBinding HistoricDataComparisionContaoner, int fieldId) {
        if (fieldId == in.fendeza.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * aqi sets bit 0x20, which drives the AQI value text and the visibility of the AQI label and
     * value.
     */
    private boolean onChangeAirDataAqi(androidx.databinding.ObservableField<java.lang.Integer> AirDataAqi, int fieldId) {
        if (fieldId == in.fendeza.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * aqiText sets bit 0x40, which drives both the text and the visibility of tvStatus.
     */
    private boolean onChangeAirDataAqiText(androidx.databinding.ObservableField<java.lang.String> AirDataAqiText, int fieldId) {
        if (fieldId == in.fendeza.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * ObservableBoolean also reports set() with BR._all, so every toggle of isSaved sets 0x80 and
     * refreshes tvSave.
     */
    private boolean onChangeStationIsSaved(androidx.databinding.ObservableBoolean StationIsSaved, int fieldId) {
        if (fieldId == in.fendeza.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * preferredAqi sets bit 0x100, so it redraws the status background but not the status image,
     * whose mask is 0x2005.
     */
    private boolean onChangeAirDataPreferredAqi(androidx.databinding.ObservableField<java.lang.String> AirDataPreferredAqi, int fieldId) {
        if (fieldId == in.fendeza.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * createdDt sets bit 0x200, which feeds only the last-updated date.
     */
    private boolean onChangeAirDataCreatedDt(androidx.databinding.ObservableField<java.lang.String> AirDataCreatedDt, int fieldId) {
        if (fieldId == in.fendeza.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * source sets bit 0x400, which controls both the text and the visibility of tvSource.
     */
    private boolean onChangeStationSource(androidx.databinding.ObservableField<java.lang.String> StationSource, int fieldId) {
        if (fieldId == in.fendeza.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change that lands during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> stationDeviceName = null;
        androidx.databinding.ObservableField<java.lang.Integer> airDataAqiSeverity = null;
        in.fendeza.ui.home.NearbyStationViewModel station = mStation;
        androidx.databinding.ObservableField<java.lang.String> airDataAqiText = null;
        androidx.databinding.ObservableField<java.lang.Integer> airDataAqi = null;
        androidx.databinding.ObservableField<java.lang.String> airDataPreferredAqi = null;
        java.lang.String airDataPreferredAqiGet = null;
        int stationSourceGetJavaLangObjectNull = 0;
        androidx.databinding.ObservableBoolean stationIsSaved = null;
        boolean stationIsSavedGet = false;
        androidx.databinding.ObservableField<java.lang.String> airDataCreatedDt = null;
        java.lang.String airDataCreatedDtGet = null;
        in.fendeza.ui.home.StationPresenter presenter = mPresenter;
        int stationIsSavedTextColorLightThemeBlue = 0;
        java.lang.String stringFormatStationDistanceGet = null;
        java.lang.String stringFormatStationSourceGet = null;
        in.fendeza.ui.home.RecentDataStationViewModel airData = mAirData;
        int airDataAqiTextViewGoneViewVisible = 0;
        java.lang.String airDataAqiTextGetAirDataAqiText = null;
        int airDataAqiViewGoneViewVisible = 0;
        java.lang.String stringValueOfAirDataAqi = null;
        java.lang.String stationDeviceNameGetStationDeviceName = null;
        androidx.databinding.ObservableField<java.lang.String> stationSource = null;
        java.lang.String stationSourceGet = null;
        androidx.databinding.ObservableField<java.lang.String> stationDistance = null;
        java.lang.String stationIsSavedViewTextViewString = null;
        int aqiSeverityValue = 0;

        // 0x2c8a is bits 1, 3, 7, 10, 11 and 13 (deviceName, distance, isSaved, source, station,
        // full refresh), so every station-side change enters this block.
        if ((dirtyFlags & 0x2c8aL) != 0) {


            // 0x2802 is station.deviceName (0x2), station (0x800) and full refresh (0x2000).
            if ((dirtyFlags & 0x2802L) != 0) {

                    if (station != null) {
                        // read station.deviceName
                        stationDeviceName = station.deviceName;
                    }
                    // Re-registering moves listener slot 1 to the current deviceName field, or
                    // clears it when station or the field is null, so replacing either one rewires
                    // notifications.
                    updateRegistration(1, stationDeviceName);


                    if (stationDeviceName != null) {
                        // read station.deviceName.get()
                        stationDeviceNameGetStationDeviceName = stationDeviceName.get();
                    }
            }
            // The R.string.nearby_distance format below runs even when distance or its value is
            // null; the null value is then passed as the format argument.
            if ((dirtyFlags & 0x2808L) != 0) {

                    if (station != null) {
                        // read station.distance
                        stationDistance = station.distance;
                    }
                    updateRegistration(3, stationDistance);


                    if (stationDistance != null) {
                        // read station.distance.get()
                        stringFormatStationDistanceGet = stationDistance.get();
                    }


                    // read @string/nearby_distance
                    stringFormatStationDistanceGet = tvDistance.getResources().getString(R.string.nearby_distance, stringFormatStationDistanceGet);
            }
            // 0x2880 covers isSaved, station and full refresh. Example: isSaved true gives
            // @string/saved in text_color_light; false or a missing field gives @string/save in
            // theme_blue.
            if ((dirtyFlags & 0x2880L) != 0) {

                    if (station != null) {
                        // read station.isSaved
                        stationIsSaved = station.isSaved;
                    }
                    updateRegistration(7, stationIsSaved);


                    if (stationIsSaved != null) {
                        // read station.isSaved.get()
                        stationIsSavedGet = stationIsSaved.get();
                    }
                if((dirtyFlags & 0x2880L) != 0) {
                    if(stationIsSavedGet) {
                            dirtyFlags |= 0xa00000L;
                    }
                    else {
                            dirtyFlags |= 0x500000L;
                    }
                }


                    // read station.isSaved.get() ? @color/text_color_light : @color/theme_blue
                    stationIsSavedTextColorLightThemeBlue = stationIsSavedGet ? getColorFromResource(tvSave, R.color.text_color_light) : getColorFromResource(tvSave, R.color.theme_blue);
                    // read station.isSaved.get() ? @string/saved : @string/save
                    stationIsSavedViewTextViewString = stationIsSavedGet ? tvSave.getResources().getString(R.string.saved)
                            : tvSave.getResources().getString(R.string.save);
            }
            // 0x2c00 is source (0x400), station (0x800) and full refresh. The formatted text is
            // always built, but tvSource becomes GONE when the source value is null.
            if ((dirtyFlags & 0x2c00L) != 0) {

                    if (station != null) {
                        // read station.source
                        stationSource = station.source;
                    }
                    updateRegistration(10, stationSource);


                    if (stationSource != null) {
                        // read station.source.get()
                        stationSourceGet = stationSource.get();
                    }


                    // read @string/source
                    stringFormatStationSourceGet = tvSource.getResources().getString(R.string.source, stationSourceGet);


                    // read (station.source.get()) == (null)
                    boolean stationSourceGetIsNull = (stationSourceGet) == (null);
                if((dirtyFlags & 0x2c00L) != 0) {
                    if(stationSourceGetIsNull) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read (station.source.get()) == (null) ? View.GONE : View.VISIBLE
                    stationSourceGetJavaLangObjectNull = (stationSourceGetIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            }
        }
        // 0x2365 is bits 0, 2, 5, 6, 8, 9 and 13, covering airData itself, its five observed
        // fields and full refresh.
        if ((dirtyFlags & 0x2365L) != 0) {


            // 0x2105 is airData, aqiSeverity and preferredAqi plus full refresh. Both values are
            // read together because setStatusBackgroundNearby needs the two of them.
            if ((dirtyFlags & 0x2105L) != 0) {
                    java.lang.Integer airDataAqiSeverityGet = null;

                    if (airData != null) {
                        // read airData.aqiSeverity
                        airDataAqiSeverity = airData.aqiSeverity;
                        // read airData.preferredAqi
                        airDataPreferredAqi = airData.preferredAqi;
                    }
                    // Slots 2 and 8 are re-registered even when airData is null, which clears them
                    // so the old fields stop notifying.
                    updateRegistration(2, airDataAqiSeverity);
                    updateRegistration(8, airDataPreferredAqi);


                    if (airDataAqiSeverity != null) {
                        // read airData.aqiSeverity.get()
                        airDataAqiSeverityGet = airDataAqiSeverity.get();
                    }
                    if (airDataPreferredAqi != null) {
                        // read airData.preferredAqi.get()
                        airDataPreferredAqiGet = airDataPreferredAqi.get();
                    }


                    // read (airData.aqiSeverity.get())
                    aqiSeverityValue = ViewDataBinding.safeUnbox(airDataAqiSeverityGet);
            }
            // Example: aqi 42 gives the text "42" with the label and value VISIBLE. A null aqi
            // unboxes to 0, which is less than 1, so both become GONE while the value text is
            // still set to "0".
            if ((dirtyFlags & 0x2021L) != 0) {
                    java.lang.Integer airDataAqiGetAirDataAqi = null;

                    if (airData != null) {
                        // read airData.aqi
                        airDataAqi = airData.aqi;
                    }
                    updateRegistration(5, airDataAqi);


                    if (airDataAqi != null) {
                        // read airData.aqi.get()
                        airDataAqiGetAirDataAqi = airDataAqi.get();
                    }


                    // read (airData.aqi.get())
                    int airDataAqiValue = ViewDataBinding.safeUnbox(airDataAqiGetAirDataAqi);
                    // read (airData.aqi.get()) < (1)
                    boolean airDataAqiLessThanOne = (airDataAqiValue) < (1);
                    // read String.valueOf((airData.aqi.get()))
                    stringValueOfAirDataAqi = String.valueOf((airDataAqiValue));
                if((dirtyFlags & 0x2021L) != 0) {
                    if(airDataAqiLessThanOne) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read (airData.aqi.get()) < (1) ? View.GONE : View.VISIBLE
                    airDataAqiViewGoneViewVisible = (airDataAqiLessThanOne) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            }
            // A null aqiText hides tvStatus; a non-null one, even an empty one, stays VISIBLE.
            if ((dirtyFlags & 0x2041L) != 0) {

                    if (airData != null) {
                        // read airData.aqiText
                        airDataAqiText = airData.aqiText;
                    }
                    updateRegistration(6, airDataAqiText);


                    if (airDataAqiText != null) {
                        // read airData.aqiText.get()
                        airDataAqiTextGetAirDataAqiText = airDataAqiText.get();
                    }


                    // read (airData.aqiText.get()) == (null)
                    boolean airDataAqiTextGetIsNull = (airDataAqiTextGetAirDataAqiText) == (null);
                if((dirtyFlags & 0x2041L) != 0) {
                    if(airDataAqiTextGetIsNull) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read (airData.aqiText.get()) == (null) ? View.GONE : View.VISIBLE
                    airDataAqiTextViewGoneViewVisible = (airDataAqiTextGetIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            }
            // createdDt is handed unformatted to setCreateDate; a null airData or field passes
            // null.
            if ((dirtyFlags & 0x2201L) != 0) {

                    if (airData != null) {
                        // read airData.createdDt
                        airDataCreatedDt = airData.createdDt;
                    }
                    updateRegistration(9, airDataCreatedDt);


                    if (airDataCreatedDt != null) {
                        // read airData.createdDt.get()
                        airDataCreatedDtGet = airDataCreatedDt.get();
                    }
            }
        }
        // The background uses both severity and preferredAqi; a null severity arrives as 0 through
        // safeUnbox.
        if ((dirtyFlags & 0x2105L) != 0) {

            in.fendeza.ui.home.RecentDataStationViewModel.setStatusBackgroundNearby(this.ivStatusBg, aqiSeverityValue, airDataPreferredAqiGet);
        }
        // 0x2005 leaves out preferredAqi (0x100), so changing only the preferred AQI does not
        // redraw the status image.
        if ((dirtyFlags & 0x2005L) != 0) {

            in.fendeza.ui.home.RecentDataStationViewModel.setStatusGirl(this.ivStatusGirl, aqiSeverityValue);
        }
        // Listeners are attached only on a full refresh. They read mPresenter and mStation at
        // click time, so later setter calls need no reattachment.
        if ((dirtyFlags & 0x2000L) != 0) {

            this.topTransparentBg.setOnClickListener(mCallback27);
            this.tvSave.setOnClickListener(mCallback28);
            this.whiteRoundBg.setOnClickListener(mCallback29);
        }
        // Label and value share one visibility so they are hidden or shown together.
        if ((dirtyFlags & 0x2021L) != 0) {

            this.tvAqiLbl.setVisibility(airDataAqiViewGoneViewVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAqiValue, stringValueOfAirDataAqi);
            this.tvAqiValue.setVisibility(airDataAqiViewGoneViewVisible);
        }
        // tvDistance gets the formatted distance text built in the station block.
        if ((dirtyFlags & 0x2808L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDistance, stringFormatStationDistanceGet);
        }
        // The raw createdDt value goes to RecentDataStationViewModel.setCreateDate.
        if ((dirtyFlags & 0x2201L) != 0) {

            in.fendeza.ui.home.RecentDataStationViewModel.setCreateDate(this.tvLastUpdated, airDataCreatedDtGet);
        }
        // tvMonitorName shows the deviceName value, which is null when station or its field is
        // missing.
        if ((dirtyFlags & 0x2802L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMonitorName, stationDeviceNameGetStationDeviceName);
        }
        // tvSave gets its text and its colour in the same step, both chosen from isSaved.
        if ((dirtyFlags & 0x2880L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSave, stationIsSavedViewTextViewString);
            this.tvSave.setTextColor(stationIsSavedTextColorLightThemeBlue);
        }
        // tvSource gets its formatted text and its visibility together, both taken from the source
        // value.
        if ((dirtyFlags & 0x2c00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSource, stringFormatStationSourceGet);
            this.tvSource.setVisibility(stationSourceGetJavaLangObjectNull);
        }
        // tvStatus gets its text and its visibility together, both taken from the aqiText value.
        if ((dirtyFlags & 0x2041L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, airDataAqiTextGetAirDataAqiText);
            this.tvStatus.setVisibility(airDataAqiTextViewGoneViewVisible);
        }
        // Runs the included binding's pending updates within this pass so both layouts are
        // refreshed together.
        executeBindingsOn(historicDataComparisionContaoner);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Source ids 1, 2 and 3 come from the constructor: 1 is topTransparentBg, 2 is tvSave and
        // 3 is whiteRoundBg.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter
                in.fendeza.ui.home.StationPresenter presenter = mPresenter;
                // station
                in.fendeza.ui.home.NearbyStationViewModel station = mStation;
                // station != null
                boolean stationJavaLangObjectNull = false;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                // Each failed null check ends the click with no effect. open is reached only when
                // station, presenter and the deviceId, deviceName and cityName fields are all
                // non-null, though the values they hold may still be null.
                stationJavaLangObjectNull = (station) != (null);
                if (stationJavaLangObjectNull) {



                    presenterJavaLangObjectNull = (presenter) != (null);
                    if (presenterJavaLangObjectNull) {


                        androidx.databinding.ObservableField<java.lang.String> stationDeviceId = station.deviceId;
                        if (stationDeviceId != null) {

                            // read station.deviceId.get()
                            java.lang.String stationDeviceIdGet = stationDeviceId.get();
                            androidx.databinding.ObservableField<java.lang.String> stationDeviceName = station.deviceName;
                            if (stationDeviceName != null) {

                                // read station.deviceName.get()
                                java.lang.String stationDeviceNameGet = stationDeviceName.get();
                                androidx.databinding.ObservableField<java.lang.String> stationCityName = station.cityName;
                                if (stationCityName != null) {

                                    // The three arguments are read at click time, so they reflect
                                    // the station's current fields rather than what was last
                                    // drawn.
                                    presenter.open(stationDeviceIdGet, stationDeviceNameGet, stationCityName.get());
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Tapping tvSave passes only the current deviceId value to presenter.save; the Saved
            // label changes only once station.isSaved is set and notifies.
            case 2: {
                // localize variables for thread safety
                // presenter
                in.fendeza.ui.home.StationPresenter presenter = mPresenter;
                // station.deviceId.get()
                java.lang.String stationDeviceIdGet = null;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // station.deviceId != null
                boolean stationDeviceIdJavaLangObjectNull = false;
                // station
                in.fendeza.ui.home.NearbyStationViewModel station = mStation;
                // station != null
                boolean stationJavaLangObjectNull = false;
                // station.deviceId
                androidx.databinding.ObservableField<java.lang.String> stationDeviceId = null;



                stationJavaLangObjectNull = (station) != (null);
                if (stationJavaLangObjectNull) {
                    presenterJavaLangObjectNull = (presenter) != (null);

                    if (presenterJavaLangObjectNull) {


                        stationDeviceId = station.deviceId;


                        stationDeviceIdJavaLangObjectNull = (stationDeviceId) != (null);
                        if (stationDeviceIdJavaLangObjectNull) {


                            stationDeviceIdGet = stationDeviceId.get();

                            // A null deviceId value is still passed through; only a null field
                            // object skips the call.
                            presenter.save(stationDeviceIdGet);
                        }
                    }
                }
                break;
            }
            // The white background runs the same null checks and the same open call as the
            // transparent top area.
            case 3: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                in.fendeza.ui.home.StationPresenter presenter = mPresenter;
                // station
                in.fendeza.ui.home.NearbyStationViewModel station = mStation;
                // station != null
                boolean stationJavaLangObjectNull = false;



                stationJavaLangObjectNull = (station) != (null);
                if (stationJavaLangObjectNull) {



                    presenterJavaLangObjectNull = (presenter) != (null);
                    if (presenterJavaLangObjectNull) {


                        androidx.databinding.ObservableField<java.lang.String> stationDeviceId = station.deviceId;
                        if (stationDeviceId != null) {

                            // read station.deviceId.get()
                            java.lang.String stationDeviceIdGet = stationDeviceId.get();
                            androidx.databinding.ObservableField<java.lang.String> stationDeviceName = station.deviceName;
                            if (stationDeviceName != null) {

                                // read station.deviceName.get()
                                java.lang.String stationDeviceNameGet = stationDeviceName.get();
                                androidx.databinding.ObservableField<java.lang.String> stationCityName = station.cityName;
                                if (stationCityName != null) {

                                    // Same argument order as case 1: device id, device name, city
                                    // name.
                                    presenter.open(stationDeviceIdGet, stationDeviceNameGet, stationCityName.get());
                                }
                            }
                        }
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): airData
        flag 1 (0x2L): station.deviceName
        flag 2 (0x4L): airData.aqiSeverity
        flag 3 (0x8L): station.distance
        flag 4 (0x10L): historicDataComparisionContaoner
        flag 5 (0x20L): airData.aqi
        flag 6 (0x40L): airData.aqiText
        flag 7 (0x80L): station.isSaved
        flag 8 (0x100L): airData.preferredAqi
        flag 9 (0x200L): airData.createdDt
        flag 10 (0x400L): station.source
        flag 11 (0x800L): station
        flag 12 (0x1000L): presenter
        flag 13 (0x2000L): null
        flag 14 (0x4000L): (airData.aqi.get()) < (1) ? View.GONE : View.VISIBLE
        flag 15 (0x8000L): (airData.aqi.get()) < (1) ? View.GONE : View.VISIBLE
        flag 16 (0x10000L): airData.aqiText.get() == null ? View.GONE : View.VISIBLE
        flag 17 (0x20000L): airData.aqiText.get() == null ? View.GONE : View.VISIBLE
        flag 18 (0x40000L): (station.source.get()) == (null) ? View.GONE : View.VISIBLE
        flag 19 (0x80000L): (station.source.get()) == (null) ? View.GONE : View.VISIBLE
        flag 20 (0x100000L): station.isSaved.get() ? ... : ...
        flag 21 (0x200000L): station.isSaved.get() ? ... : ...
        flag 22 (0x400000L): station.isSaved.get() ? ... : ...
        flag 23 (0x800000L): station.isSaved.get() ? ... : ...
    flag mapping end*/
}
