/*
 * Drives a row of eight selectable TextViews inside a FlexboxLayout from a DeviceDetailViewModel,
 * and forwards taps on them to a HistoricDataPresenter. Setters and LiveData change callbacks only
 * OR bits into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the instance lock and runs only the branches whose bits are set. The selectedType LiveData
 * picks each view's text color and background, and the deviceParameters LiveData is passed to
 * bindParamVisibility for every view. A one-time setup gives each view a click listener and a key
 * tag, and _internalCallbackOnClick maps each listener's numeric id back to that same key before
 * calling the presenter.
 */
package in.fendeza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

/**
 * Also acts as the OnClickListener.Listener for its own eight click listeners, so every tap on a
 * parameter view ends in _internalCallbackOnClick of this instance.
 */
public class DataSelectorBindingImpl extends DataSelectorBinding implements in.fendeza.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings is given no included layouts and no id-to-index table
     * for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Root view of the layout, taken from bindings[0]; its tag is cleared in the constructor and
     * no later step binds anything to it.
     */
    @NonNull
    private final com.google.android.flexbox.FlexboxLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    /**
     * Each listener field is created once in the constructor with a source id from 1 to 8; the
     * number in the field name is not that id (mCallback6 has id 1, mCallback13 has id 8), so
     * match listeners to views through the constructor and the setOnClickListener calls.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Public entry point: mapBindings walks the root view and returns an array of 9 slots, index 0
     * for the FlexboxLayout root and 1 to 8 for the TextViews, which the private constructor then
     * unpacks.
     */
    public DataSelectorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DataSelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable local fields, matching the two LiveData slots 0 and 1
        // used by updateLiveDataRegistration and onFieldChange; indices 1 to 8 are the TextViews
        // in the superclass's parameter order.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (com.google.android.flexbox.FlexboxLayout) bindings[0];
        // mapBindings has already located these views, so their tags are cleared here; the first
        // full pass of executeBindings then sets each TextView's tag to its parameter key.
        this.mboundView0.setTag(null);
        this.tvAqi.setTag(null);
        this.tvCo.setTag(null);
        this.tvCo2.setTag(null);
        this.tvHumidity.setTag(null);
        this.tvPm10.setTag(null);
        this.tvPm25.setTag(null);
        this.tvTemp.setTag(null);
        this.tvVoc.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback11 = new in.fendeza.generated.callback.OnClickListener(this, 6);
        // Source ids pair with the switch in _internalCallbackOnClick: 1 aqi, 2 pm_25, 3 pm_10, 4
        // co2, 5 temperature, 6 humidity, 7 voc, 8 co.
        mCallback6 = new in.fendeza.generated.callback.OnClickListener(this, 1);
        mCallback12 = new in.fendeza.generated.callback.OnClickListener(this, 7);
        mCallback9 = new in.fendeza.generated.callback.OnClickListener(this, 4);
        mCallback13 = new in.fendeza.generated.callback.OnClickListener(this, 8);
        mCallback8 = new in.fendeza.generated.callback.OnClickListener(this, 3);
        mCallback10 = new in.fendeza.generated.callback.OnClickListener(this, 5);
        mCallback7 = new in.fendeza.generated.callback.OnClickListener(this, 2);
        // Schedules the first full bind only after the listeners exist, because the 0x10 pass it
        // sets up is the one that attaches them to the views.
        invalidateAll();
    }

    /**
     * Dirty bits: 0x1 deviceParameters value changed, 0x2 selectedType value changed, 0x4
     * presenter replaced, 0x8 view model replaced, 0x10 full rebind. Assigning 0x10 instead of
     * OR-ing is enough, since the masks 0x19, 0x1a and 0x10 all contain it, so a full bind runs
     * every branch of executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The bits set above decide which branches the scheduled executeBindings runs.
        requestRebind();
    }

    /**
     * Any nonzero bit counts as pending work, including the presenter-only 0x4 that no branch of
     * executeBindings tests, until the next executeBindings clears the field.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes by variable id: 30 goes to setPresenter and 8 to setData, the same ids each setter
     * passes to notifyPropertyChanged. A value of the wrong type fails at the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (30 == variableId) {
            setPresenter((in.fendeza.ui.devicedetail.historic.HistoricDataPresenter) variable);
        }
        else if (8 == variableId) {
            setData((in.fendeza.ui.devicedetail.DeviceDetailViewModel) variable);
        }
        else {
            // Any other id returns false and leaves the binding unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable in.fendeza.ui.devicedetail.historic.HistoricDataPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Only bit 0x4 is set, and no branch of executeBindings checks it, so swapping the
            // presenter redraws nothing; the click handlers still see the new value because they
            // read mPresenter at tap time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable in.fendeza.ui.devicedetail.DeviceDetailViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x8 lies in both masks 0x19 and 0x1a, so a new view model causes both LiveData
            // fields to be re-read and both registrations to move to the new model's LiveData.
            // Colors, backgrounds and visibility are then applied again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0 for
     * deviceParameters, 1 for selectedType; any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataDeviceParameters((androidx.lifecycle.MutableLiveData<java.util.Set<java.lang.String>>) object, fieldId);
            case 1 :
                return onChangeDataSelectedType((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataDeviceParameters(androidx.lifecycle.MutableLiveData<java.util.Set<java.lang.String>> DataDeviceParameters, int fieldId) {
        // Only fieldId 0 marks the binding dirty; returning true reports that a rebind is needed,
        // and bit 0x1 selects the visibility branch (mask 0x19) on the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for selectedType: bit 0x2 falls only in mask 0x1a, so a new selected value
     * recolors the eight views without running bindParamVisibility again.
     */
    private boolean onChangeDataSelectedType(androidx.lifecycle.MutableLiveData<java.lang.String> DataSelectedType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a setter or LiveData change that
        // lands while this method runs sets fresh bits for the next pass and is not wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        in.fendeza.ui.devicedetail.historic.HistoricDataPresenter presenter = mPresenter;
        // The fields are read once into locals, so the whole pass works on one view model even if
        // a setter runs meanwhile.
        in.fendeza.ui.devicedetail.DeviceDetailViewModel data = mData;
        java.util.Set<java.lang.String> dataDeviceParametersGetValue = null;
        java.lang.String dataSelectedTypeValue = null;
        androidx.lifecycle.MutableLiveData<java.util.Set<java.lang.String>> dataDeviceParameters = null;
        boolean dataSelectedTypeStringPm10TvPm10PaddingAndroidIntPaddingAndroidDimenPadding = false;
        boolean dataSelectedTypeStringHumidityTvHumidityPaddingAndroidIntPaddingAndroidDimenPadding = false;
        int dataSelectedTypeTvAqiColorColorColorBlackDataSelectedTypeTvAqiColorColorColorWhite = 0;
        int dataSelectedTypeTvPm25ColorColorColorBlackColorColorWhite = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> dataSelectedType = null;
        boolean dataSelectedTypeStringAqiTvAqiPaddingAndroidIntPaddingAndroidDimenPadding = false;
        int dataSelectedTypeTvCo2ColorColorColorBlackColorColorWhite = 0;
        int dataSelectedTypeTvVocColorColorColorBlackColorColorWhite = 0;
        int dataSelectedTypeTvTempColorColorColorBlackDataSelectedTypeTvTempColorColorColorWhite = 0;
        boolean dataSelectedTypeStringVocTvVocPaddingAndroidIntPaddingAndroidDimenPadding = false;
        boolean dataSelectedTypeStringTemperatureTvTempPaddingAndroidIntPaddingAndroidDimenPadding = false;
        boolean dataSelectedTypeStringCo2TvCo2PaddingAndroidIntPaddingAndroidDimenPadding = false;
        boolean dataSelectedTypeStringCoTvCoPaddingAndroidIntPaddingAndroidDimenPadding = false;
        boolean dataSelectedTypeStringPm25TvPm25PaddingAndroidIntPaddingAndroidDimenPadding = false;
        int dataSelectedTypeTvHumidityColorColorColorBlackDataSelectedTypeTvHumidityColorColorColorWhite = 0;
        int dataSelectedTypeTvPm10ColorColorColorBlackColorColorWhite = 0;
        int dataSelectedTypeTvCoColorColorColorBlackColorColorWhite = 0;

        // Runs for bits 0x1, 0x8 or 0x10. With a null view model or a null LiveData,
        // dataDeviceParametersGetValue stays null, and that null is what bindParamVisibility
        // receives below.
        if ((dirtyFlags & 0x19L) != 0) {

                if (data != null) {
                    // read data.deviceParameters
                    dataDeviceParameters = data.getDeviceParameters();
                }
                // Points slot 0 at the LiveData just read, so its later value changes reach
                // onFieldChange with localFieldId 0; this call runs even when that LiveData is
                // null.
                updateLiveDataRegistration(0, dataDeviceParameters);


                if (dataDeviceParameters != null) {
                    // read data.deviceParameters.getValue()
                    dataDeviceParametersGetValue = dataDeviceParameters.getValue();
                }
        }
        // Runs for bits 0x2, 0x8 or 0x10. Each of the eight booleans that follow compares the
        // selected value with one key using ==, and each key is the same string as the tag and the
        // click key of one TextView.
        if ((dirtyFlags & 0x1aL) != 0) {

                if (data != null) {
                    // read data.selectedType
                    dataSelectedType = data.getSelectedType();
                }
                // Points slot 1 at the selectedType LiveData, so its changes reach onFieldChange
                // with localFieldId 1.
                updateLiveDataRegistration(1, dataSelectedType);


                // If the LiveData or its value is null, all eight comparisons are false, so every
                // view gets color_black and bindBackground receives null.
                if (dataSelectedType != null) {
                    // read data.selectedType.getValue()
                    dataSelectedTypeValue = dataSelectedType.getValue();
                }


                // read data.selectedType.getValue() == "temperature"
                dataSelectedTypeStringTemperatureTvTempPaddingAndroidIntPaddingAndroidDimenPadding = dataSelectedTypeValue == "temperature";
                // read data.selectedType.getValue() == "pm_10"
                dataSelectedTypeStringPm10TvPm10PaddingAndroidIntPaddingAndroidDimenPadding = dataSelectedTypeValue == "pm_10";
                // read data.selectedType.getValue() == "humidity"
                dataSelectedTypeStringHumidityTvHumidityPaddingAndroidIntPaddingAndroidDimenPadding = dataSelectedTypeValue == "humidity";
                // read data.selectedType.getValue() == "co"
                dataSelectedTypeStringCoTvCoPaddingAndroidIntPaddingAndroidDimenPadding = dataSelectedTypeValue == "co";
                // read data.selectedType.getValue() == "aqi"
                dataSelectedTypeStringAqiTvAqiPaddingAndroidIntPaddingAndroidDimenPadding = dataSelectedTypeValue == "aqi";
                // read data.selectedType.getValue() == "pm_25"
                dataSelectedTypeStringPm25TvPm25PaddingAndroidIntPaddingAndroidDimenPadding = dataSelectedTypeValue == "pm_25";
                // read data.selectedType.getValue() == "co2"
                dataSelectedTypeStringCo2TvCo2PaddingAndroidIntPaddingAndroidDimenPadding = dataSelectedTypeValue == "co2";
                // read data.selectedType.getValue() == "voc"
                dataSelectedTypeStringVocTvVocPaddingAndroidIntPaddingAndroidDimenPadding = dataSelectedTypeValue == "voc";
            // The pairs of bits set below record, in the local copy only, which side of each test
            // held; for example a true temperature test sets 0x40000 and a false one 0x20000. Each
            // check repeats the enclosing 0x1a test, which still holds inside this block.
            if((dirtyFlags & 0x1aL) != 0) {
                if(dataSelectedTypeStringTemperatureTvTempPaddingAndroidIntPaddingAndroidDimenPadding) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x1aL) != 0) {
                if(dataSelectedTypeStringPm10TvPm10PaddingAndroidIntPaddingAndroidDimenPadding) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x1aL) != 0) {
                if(dataSelectedTypeStringHumidityTvHumidityPaddingAndroidIntPaddingAndroidDimenPadding) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x1aL) != 0) {
                if(dataSelectedTypeStringCoTvCoPaddingAndroidIntPaddingAndroidDimenPadding) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x1aL) != 0) {
                if(dataSelectedTypeStringAqiTvAqiPaddingAndroidIntPaddingAndroidDimenPadding) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x1aL) != 0) {
                if(dataSelectedTypeStringPm25TvPm25PaddingAndroidIntPaddingAndroidDimenPadding) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x1aL) != 0) {
                if(dataSelectedTypeStringCo2TvCo2PaddingAndroidIntPaddingAndroidDimenPadding) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x1aL) != 0) {
                if(dataSelectedTypeStringVocTvVocPaddingAndroidIntPaddingAndroidDimenPadding) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // read data.selectedType.getValue() == "temperature" ? @color/color_white : @color/color_black
                dataSelectedTypeTvTempColorColorColorBlackDataSelectedTypeTvTempColorColorColorWhite = ((dataSelectedTypeStringTemperatureTvTempPaddingAndroidIntPaddingAndroidDimenPadding) ? (getColorFromResource(tvTemp, R.color.color_white)) : (getColorFromResource(tvTemp, R.color.color_black)));
                // read data.selectedType.getValue() == "pm_10" ? @color/color_white : @color/color_black
                dataSelectedTypeTvPm10ColorColorColorBlackColorColorWhite = ((dataSelectedTypeStringPm10TvPm10PaddingAndroidIntPaddingAndroidDimenPadding) ? (getColorFromResource(tvPm10, R.color.color_white)) : (getColorFromResource(tvPm10, R.color.color_black)));
                // read data.selectedType.getValue() == "humidity" ? @color/color_white : @color/color_black
                dataSelectedTypeTvHumidityColorColorColorBlackDataSelectedTypeTvHumidityColorColorColorWhite = ((dataSelectedTypeStringHumidityTvHumidityPaddingAndroidIntPaddingAndroidDimenPadding) ? (getColorFromResource(tvHumidity, R.color.color_white)) : (getColorFromResource(tvHumidity, R.color.color_black)));
                // read data.selectedType.getValue() == "co" ? @color/color_white : @color/color_black
                dataSelectedTypeTvCoColorColorColorBlackColorColorWhite = ((dataSelectedTypeStringCoTvCoPaddingAndroidIntPaddingAndroidDimenPadding) ? (getColorFromResource(tvCo, R.color.color_white)) : (getColorFromResource(tvCo, R.color.color_black)));
                // read data.selectedType.getValue() == "aqi" ? @color/color_white : @color/color_black
                dataSelectedTypeTvAqiColorColorColorBlackDataSelectedTypeTvAqiColorColorColorWhite = ((dataSelectedTypeStringAqiTvAqiPaddingAndroidIntPaddingAndroidDimenPadding) ? (getColorFromResource(tvAqi, R.color.color_white)) : (getColorFromResource(tvAqi, R.color.color_black)));
                // read data.selectedType.getValue() == "pm_25" ? @color/color_white : @color/color_black
                dataSelectedTypeTvPm25ColorColorColorBlackColorColorWhite = ((dataSelectedTypeStringPm25TvPm25PaddingAndroidIntPaddingAndroidDimenPadding) ? (getColorFromResource(tvPm25, R.color.color_white)) : (getColorFromResource(tvPm25, R.color.color_black)));
                // read data.selectedType.getValue() == "co2" ? @color/color_white : @color/color_black
                dataSelectedTypeTvCo2ColorColorColorBlackColorColorWhite = ((dataSelectedTypeStringCo2TvCo2PaddingAndroidIntPaddingAndroidDimenPadding) ? (getColorFromResource(tvCo2, R.color.color_white)) : (getColorFromResource(tvCo2, R.color.color_black)));
                // read data.selectedType.getValue() == "voc" ? @color/color_white : @color/color_black
                dataSelectedTypeTvVocColorColorColorBlackColorColorWhite = ((dataSelectedTypeStringVocTvVocPaddingAndroidIntPaddingAndroidDimenPadding) ? (getColorFromResource(tvVoc, R.color.color_white)) : (getColorFromResource(tvVoc, R.color.color_black)));
        }
        // Runs only for bit 0x10, which only invalidateAll sets (including its call in the
        // constructor); data or presenter changes never reattach listeners or reset tags.
        if ((dirtyFlags & 0x10L) != 0) {

            // Each view gets the listener whose source id maps to the same key as its tag, so a
            // tap reports the key the view is tagged with; changing a tag here needs the matching
            // string changed in _internalCallbackOnClick.
            this.tvAqi.setOnClickListener(mCallback6);
            this.tvAqi.setTag("aqi");
            this.tvCo.setOnClickListener(mCallback13);
            this.tvCo.setTag("co");
            this.tvCo2.setOnClickListener(mCallback9);
            this.tvCo2.setTag("co2");
            this.tvHumidity.setOnClickListener(mCallback11);
            this.tvHumidity.setTag("humidity");
            this.tvPm10.setOnClickListener(mCallback8);
            this.tvPm10.setTag("pm_10");
            this.tvPm25.setOnClickListener(mCallback7);
            this.tvPm25.setTag("pm_25");
            this.tvTemp.setOnClickListener(mCallback10);
            this.tvTemp.setTag("temperature");
            this.tvVoc.setOnClickListener(mCallback12);
            this.tvVoc.setTag("voc");
        }
        // Applies the colors chosen in the 0x1a block: the view whose key test held gets
        // color_white and the others color_black, each resolved through getColorFromResource on
        // that view. For example, if the test for "co2" holds, tvCo2 turns white and the other
        // seven stay black. bindBackground receives the raw selected value for every view.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.tvAqi.setTextColor(dataSelectedTypeTvAqiColorColorColorBlackDataSelectedTypeTvAqiColorColorColorWhite);
            in.fendeza.ui.devicedetail.DeviceDetailViewModelKt.bindBackground(this.tvAqi, dataSelectedTypeValue);
            this.tvCo.setTextColor(dataSelectedTypeTvCoColorColorColorBlackColorColorWhite);
            in.fendeza.ui.devicedetail.DeviceDetailViewModelKt.bindBackground(this.tvCo, dataSelectedTypeValue);
            this.tvCo2.setTextColor(dataSelectedTypeTvCo2ColorColorColorBlackColorColorWhite);
            in.fendeza.ui.devicedetail.DeviceDetailViewModelKt.bindBackground(this.tvCo2, dataSelectedTypeValue);
            this.tvHumidity.setTextColor(dataSelectedTypeTvHumidityColorColorColorBlackDataSelectedTypeTvHumidityColorColorColorWhite);
            in.fendeza.ui.devicedetail.DeviceDetailViewModelKt.bindBackground(this.tvHumidity, dataSelectedTypeValue);
            this.tvPm10.setTextColor(dataSelectedTypeTvPm10ColorColorColorBlackColorColorWhite);
            in.fendeza.ui.devicedetail.DeviceDetailViewModelKt.bindBackground(this.tvPm10, dataSelectedTypeValue);
            this.tvPm25.setTextColor(dataSelectedTypeTvPm25ColorColorColorBlackColorColorWhite);
            in.fendeza.ui.devicedetail.DeviceDetailViewModelKt.bindBackground(this.tvPm25, dataSelectedTypeValue);
            this.tvTemp.setTextColor(dataSelectedTypeTvTempColorColorColorBlackDataSelectedTypeTvTempColorColorColorWhite);
            in.fendeza.ui.devicedetail.DeviceDetailViewModelKt.bindBackground(this.tvTemp, dataSelectedTypeValue);
            this.tvVoc.setTextColor(dataSelectedTypeTvVocColorColorColorBlackColorColorWhite);
            in.fendeza.ui.devicedetail.DeviceDetailViewModelKt.bindBackground(this.tvVoc, dataSelectedTypeValue);
        }
        // Runs for bits 0x1, 0x8 or 0x10 and hands the same Set, possibly null, to
        // bindParamVisibility for all eight views. It comes after the tag block, so on a full bind
        // each view already carries its key tag at this point.
        if ((dirtyFlags & 0x19L) != 0) {

            in.fendeza.ui.devicedetail.DeviceDetailViewModelKt.bindParamVisibility(this.tvAqi, dataDeviceParametersGetValue);
            in.fendeza.ui.devicedetail.DeviceDetailViewModelKt.bindParamVisibility(this.tvCo, dataDeviceParametersGetValue);
            in.fendeza.ui.devicedetail.DeviceDetailViewModelKt.bindParamVisibility(this.tvCo2, dataDeviceParametersGetValue);
            in.fendeza.ui.devicedetail.DeviceDetailViewModelKt.bindParamVisibility(this.tvHumidity, dataDeviceParametersGetValue);
            in.fendeza.ui.devicedetail.DeviceDetailViewModelKt.bindParamVisibility(this.tvPm10, dataDeviceParametersGetValue);
            in.fendeza.ui.devicedetail.DeviceDetailViewModelKt.bindParamVisibility(this.tvPm25, dataDeviceParametersGetValue);
            in.fendeza.ui.devicedetail.DeviceDetailViewModelKt.bindParamVisibility(this.tvTemp, dataDeviceParametersGetValue);
            in.fendeza.ui.devicedetail.DeviceDetailViewModelKt.bindParamVisibility(this.tvVoc, dataDeviceParametersGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the listener in the constructor. Each case reads mPresenter
        // once into a local and calls onPollutantItemClicked with the key of the view that owns
        // that listener. An id outside 1 to 8 matches no case and does nothing.
        switch(sourceId) {
            // Id 1 belongs to mCallback6 on tvAqi.
            case 1: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                in.fendeza.ui.devicedetail.historic.HistoricDataPresenter presenter = mPresenter;



                // A null presenter drops the tap silently, for example before setPresenter has
                // been called.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onPollutantItemClicked("aqi");
                }
                break;
            }
            // Id 2 belongs to mCallback7 on tvPm25.
            case 2: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                in.fendeza.ui.devicedetail.historic.HistoricDataPresenter presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onPollutantItemClicked("pm_25");
                }
                break;
            }
            // Id 3 belongs to mCallback8 on tvPm10.
            case 3: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                in.fendeza.ui.devicedetail.historic.HistoricDataPresenter presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onPollutantItemClicked("pm_10");
                }
                break;
            }
            // Id 4 belongs to mCallback9 on tvCo2.
            case 4: {
                // localize variables for thread safety
                // presenter
                in.fendeza.ui.devicedetail.historic.HistoricDataPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onPollutantItemClicked("co2");
                }
                break;
            }
            // Id 5 belongs to mCallback10 on tvTemp.
            case 5: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                in.fendeza.ui.devicedetail.historic.HistoricDataPresenter presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onPollutantItemClicked("temperature");
                }
                break;
            }
            // Id 6 belongs to mCallback11 on tvHumidity.
            case 6: {
                // localize variables for thread safety
                // presenter
                in.fendeza.ui.devicedetail.historic.HistoricDataPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onPollutantItemClicked("humidity");
                }
                break;
            }
            // Id 7 belongs to mCallback12 on tvVoc.
            case 7: {
                // localize variables for thread safety
                // presenter
                in.fendeza.ui.devicedetail.historic.HistoricDataPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onPollutantItemClicked("voc");
                }
                break;
            }
            // Id 8 belongs to mCallback13 on tvCo.
            case 8: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                in.fendeza.ui.devicedetail.historic.HistoricDataPresenter presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onPollutantItemClicked("co");
                }
                break;
            }
        }
    }
}
