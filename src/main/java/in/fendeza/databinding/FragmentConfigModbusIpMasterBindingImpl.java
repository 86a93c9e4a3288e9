/*
 * Implements the binding for the Modbus IP master configuration screen. It copies the MAC id,
 * device id, data-transfer flag, JSON-meter flag and software version from ConfigurationViewModel
 * LiveData into views, and writes edits of etDeviceId back into model.deviceId. Each source sets
 * its own bit in mDirtyFlags, through setModel, invalidateAll or a LiveData change routed through
 * onFieldChange, and a rebind is then requested. executeBindings snapshots and clears the flags,
 * re-reads only the sources whose bits are set, re-registers observers on the LiveData it read,
 * and updates only the affected views. Every later read or write of mDirtyFlags takes the
 * binding's own lock.
 */
package in.fendeza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import in.fendeza.R;

public class FragmentConfigModbusIpMasterBindingImpl extends FragmentConfigModbusIpMasterBinding {

    /**
     * There are no included layouts, so mapBindings has nothing to resolve for includes.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to their slots in the bindings array. Slots 8 to 29 hold views found by
     * id, while slots 0 to 7 are filled by mapBindings from binding tags on views in the layout.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lin_device_data, 8);
        sViewsWithIds.put(R.id.tv_mac_id_lbl, 9);
        sViewsWithIds.put(R.id.tv_soft_version_lbl, 10);
        sViewsWithIds.put(R.id.tv_data_transfer_check_lbl, 11);
        sViewsWithIds.put(R.id.tv_freq_interval_in_startup_lbl, 12);
        sViewsWithIds.put(R.id.btn_send_device_id, 13);
        sViewsWithIds.put(R.id.et_ip, 14);
        sViewsWithIds.put(R.id.btn_send_ip, 15);
        sViewsWithIds.put(R.id.et_port, 16);
        sViewsWithIds.put(R.id.btn_send_port, 17);
        sViewsWithIds.put(R.id.et_json_ip, 18);
        sViewsWithIds.put(R.id.btn_send_json_ip, 19);
        sViewsWithIds.put(R.id.expanded_modIP_view, 20);
        sViewsWithIds.put(R.id.et_mod_ip_size, 21);
        sViewsWithIds.put(R.id.btn_send_mod_ip_size, 22);
        sViewsWithIds.put(R.id.llModbusIps, 23);
        sViewsWithIds.put(R.id.btn_add_mod_ip, 24);
        sViewsWithIds.put(R.id.btn_freq_interval, 25);
        sViewsWithIds.put(R.id.btnDone, 26);
        sViewsWithIds.put(R.id.btn_reset_device, 27);
        sViewsWithIds.put(R.id.btn_wifi, 28);
        sViewsWithIds.put(R.id.btn_connect_to_internet, 29);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Slot 6 container, shown when isJSONMeter is false or unset and hidden when it is true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    /**
     * Slot 7 container, the mirror of mboundView6: visible only when isJSONMeter is true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    // Inverse Binding Event Handlers
    private InverseBindingListener etDeviceIdandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when etDeviceId's text changes and pushes that text into model.deviceId. It does
        // nothing if either the model or its deviceId LiveData is null. Setting the LiveData then
        // reaches onChangeModelDeviceId, which schedules a pass that writes the value back into
        // etDeviceId.
        @Override
        public void onChange() {
            // Inverse of model.deviceId.getValue()
            //         is model.deviceId.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etDeviceId);
            // localize variables for thread safety
            // model
            in.fendeza.ui.configuration.ConfigurationViewModel model = mModel;
            // model.deviceId
            androidx.lifecycle.MutableLiveData<java.lang.String> modelDeviceId = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.deviceId != null
            boolean modelDeviceIdJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelDeviceId = model.getDeviceId();

                modelDeviceIdJavaLangObjectNull = (modelDeviceId) != (null);
                if (modelDeviceIdJavaLangObjectNull) {




                    // LiveData.setValue must run on the main thread; this listener is driven by
                    // the text watcher on etDeviceId, which fires there.
                    modelDeviceId.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Locates the 30 binding slots (0 to 29) under root, then hands the resulting array to the
     * private constructor.
     */
    public FragmentConfigModbusIpMasterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentConfigModbusIpMasterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of LiveData observer slots, one each for macId, deviceId,
        // dataTransferSupported, isJSONMeter and deviceSoftwareVersion, matching localFieldId 0 to
        // 4 in onFieldChange. Each array slot is cast to the type its base-class field expects, in
        // the base constructor's parameter order.
        super(bindingComponent, root, 5
            , (in.fendeza.ui.common.CustomizableButton) bindings[24]
            , (in.fendeza.ui.common.CustomizableButton) bindings[29]
            , (in.fendeza.ui.common.CustomizableButton) bindings[26]
            , (in.fendeza.ui.common.CustomizableButton) bindings[25]
            , (in.fendeza.ui.common.CustomizableButton) bindings[27]
            , (in.fendeza.ui.common.CustomizableButton) bindings[13]
            , (in.fendeza.ui.common.CustomizableButton) bindings[15]
            , (in.fendeza.ui.common.CustomizableButton) bindings[19]
            , (in.fendeza.ui.common.CustomizableButton) bindings[22]
            , (in.fendeza.ui.common.CustomizableButton) bindings[17]
            , (in.fendeza.ui.common.CustomizableButton) bindings[28]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[18]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[21]
            , (android.widget.EditText) bindings[16]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the binding tags on the slot 0 to 7 views now that they have been located.
        this.etDeviceId.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.tvDataTransferCheck.setTag(null);
        this.tvFreqIntervalInStartup.setTag(null);
        this.tvMacId.setTag(null);
        this.tvSoftVersion.setTag(null);
        // Attaches this binding to root so DataBindingUtil lookups on that view find it.
        setRootTag(root);
        // Forces the first full pass; the 0x40 bit makes every block in executeBindings run,
        // including the one that attaches the etDeviceId text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any flag is set, which means executeBindings still has work to do.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 27: id of the "model" variable
        if (27 == variableId) {
            setModel((in.fendeza.ui.configuration.ConfigurationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable in.fendeza.ui.configuration.ConfigurationViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that the model variable (id 27) changed.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelMacId((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelDeviceId((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelDataTransferSupported((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeModelIsJSONMeter((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeModelDeviceSoftwareVersion((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelMacId(androidx.lifecycle.MutableLiveData<java.lang.String> ModelMacId, int fieldId) {
        // Only fieldId 0, a whole-value change, marks the field dirty; any other id is ignored and
        // returns false. The four handlers below follow the same rule with their own bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDeviceId(androidx.lifecycle.MutableLiveData<java.lang.String> ModelDeviceId, int fieldId) {
        // Bit 0x2 limits the next pass to the deviceId block and the etDeviceId text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDataTransferSupported(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelDataTransferSupported, int fieldId) {
        // Bit 0x4 refreshes tvDataTransferCheck only.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsJSONMeter(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelIsJSONMeter, int fieldId) {
        // Bit 0x8 reruns the isJSONMeter block, which drives both container visibilities and
        // tvFreqIntervalInStartup.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDeviceSoftwareVersion(androidx.lifecycle.MutableLiveData<java.lang.String> ModelDeviceSoftwareVersion, int fieldId) {
        // Bit 0x10 refreshes tvSoftVersion only.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a change that arrives while views are
        // being updated sets a new bit and causes another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelDeviceSoftwareVersionGetValue = null;
        java.lang.Boolean modelIsJSONMeterGetValue = null;
        java.lang.String modelMacIdGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelDeviceId = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelDeviceSoftwareVersion = null;
        java.lang.String modelDeviceIdGetValue = null;
        in.fendeza.ui.configuration.ConfigurationViewModel model = mModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelMacId = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelDataTransferSupported = null;
        java.lang.Boolean modelDataTransferSupportedGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelIsJSONMeter = null;
        java.lang.String modelIsJSONMeterGetValueJavaLangObjectToString = null;
        java.lang.String modelDataTransferSupportedJavaLangObjectToString1 = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelIsJSONMeterGetValue = false;
        int isJSONMeterAndroidxDatabindingViewDataBindingSafeUnboxModelIsJSONMeterGetValue640AndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        int isJSONMeterAndroidxDatabindingViewDataBindingSafeUnboxModelIsJSONMeterGetValue = 0;

        // 0x7f covers the five LiveData bits, the model bit and the full-refresh bit; the reads
        // below only happen when at least one of them is set.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Mask 0x61 is macId (0x1) plus model (0x20) plus full refresh (0x40). Example: a
            // macId change alone gives flags 0x1, so 0x1 & 0x61 is nonzero and this block runs,
            // while 0x1 & 0x62 is zero and the deviceId block is skipped.
            if ((dirtyFlags & 0x61L) != 0) {
                    if (model != null) {
                        // read model.macId
                        modelMacId = model.getMacId();
                    }
                // Registration runs even when modelMacId is null, so slot 0 follows whichever
                // macId LiveData the current model returns. A later change to it reaches
                // onFieldChange with localFieldId 0.
                updateLiveDataRegistration(0, modelMacId);


                if (modelMacId != null) {
                    // read model.macId.getValue()
                    modelMacIdGetValue = modelMacId.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                    if (model != null) {
                        // read model.deviceId
                        modelDeviceId = model.getDeviceId();
                    }
                updateLiveDataRegistration(1, modelDeviceId);


                if (modelDeviceId != null) {
                    // read model.deviceId.getValue()
                    modelDeviceIdGetValue = modelDeviceId.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    if (model != null) {
                        // read model.dataTransferSupported
                        modelDataTransferSupported = model.getDataTransferSupported();
                    }
                updateLiveDataRegistration(2, modelDataTransferSupported);


                if (modelDataTransferSupported != null) {
                    // read model.dataTransferSupported.getValue()
                    modelDataTransferSupportedGetValue = modelDataTransferSupported.getValue();
                }


                // A null Boolean leaves the string null rather than "false", so
                // tvDataTransferCheck gets null text until the LiveData holds a value.
                if (modelDataTransferSupportedGetValue != null) {
                    // read model.dataTransferSupported.getValue().toString()
                    modelDataTransferSupportedJavaLangObjectToString1 = modelDataTransferSupportedGetValue.toString();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                    if (model != null) {
                        // read model.isJSONMeter
                        modelIsJSONMeter = model.isJSONMeter();
                    }
                updateLiveDataRegistration(3, modelIsJSONMeter);


                if (modelIsJSONMeter != null) {
                    // read model.isJSONMeter.getValue()
                    modelIsJSONMeterGetValue = modelIsJSONMeter.getValue();
                }


                // The same null rule applies here: tvFreqIntervalInStartup shows "true" or "false"
                // only once isJSONMeter holds a value.
                if (modelIsJSONMeterGetValue != null) {
                    // read model.isJSONMeter.getValue().toString()
                    modelIsJSONMeterGetValueJavaLangObjectToString = modelIsJSONMeterGetValue.toString();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(model.isJSONMeter.getValue())
                androidxDatabindingViewDataBindingSafeUnboxModelIsJSONMeterGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelIsJSONMeterGetValue);
                if((dirtyFlags & 0x68L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxModelIsJSONMeterGetValue) {
                            dirtyFlags |= 0x500L;
                    }
                    else {
                            dirtyFlags |= 0x280L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(model.isJSONMeter.getValue()) ? View.VISIBLE : View.GONE
                isJSONMeterAndroidxDatabindingViewDataBindingSafeUnboxModelIsJSONMeterGetValue640AndroidViewViewGONEAndroidViewViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxModelIsJSONMeterGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(model.isJSONMeter.getValue()) ? View.GONE : View.VISIBLE
                isJSONMeterAndroidxDatabindingViewDataBindingSafeUnboxModelIsJSONMeterGetValue = ((androidxDatabindingViewDataBindingSafeUnboxModelIsJSONMeterGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Mask 0x70 is the software version bit 0x10 plus model and full refresh.
            if ((dirtyFlags & 0x70L) != 0) {
                    if (model != null) {
                        // read model.deviceSoftwareVersion
                        modelDeviceSoftwareVersion = model.getDeviceSoftwareVersion();
                    }
                updateLiveDataRegistration(4, modelDeviceSoftwareVersion);


                if (modelDeviceSoftwareVersion != null) {
                    // read model.deviceSoftwareVersion.getValue()
                    modelDeviceSoftwareVersionGetValue = modelDeviceSoftwareVersion.getValue();
                }
            }
        }
        // View updates use the same masks as the reads above, so a view is only touched when its
        // value was recomputed in this pass; otherwise the locals would still be null and would
        // blank it.
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etDeviceId, modelDeviceIdGetValue);
        }
        // The text watcher is attached only on a full refresh (0x40), not on every model change.
        // It therefore stays on etDeviceId across setModel calls and reads mModel each time it
        // fires.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etDeviceId, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etDeviceIdandroidTextAttrChanged);
        }
        // When isJSONMeter is true, mboundView6 becomes GONE and mboundView7 VISIBLE. When it is
        // false or null (safeUnbox turns null into false), the reverse holds.
        if ((dirtyFlags & 0x68L) != 0) {

            this.mboundView6.setVisibility(isJSONMeterAndroidxDatabindingViewDataBindingSafeUnboxModelIsJSONMeterGetValue);
            this.mboundView7.setVisibility(isJSONMeterAndroidxDatabindingViewDataBindingSafeUnboxModelIsJSONMeterGetValue640AndroidViewViewGONEAndroidViewViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFreqIntervalInStartup, modelIsJSONMeterGetValueJavaLangObjectToString);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDataTransferCheck, modelDataTransferSupportedJavaLangObjectToString1);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMacId, modelMacIdGetValue);
        }
        // An unset LiveData or a null model leaves tvSoftVersion with null text.
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSoftVersion, modelDeviceSoftwareVersionGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.macId
        flag 1 (0x2L): model.deviceId
        flag 2 (0x4L): model.dataTransferSupported
        flag 3 (0x8L): model.isJSONMeter
        flag 4 (0x10L): model.deviceSoftwareVersion
        flag 5 (0x20L): model
        flag 6 (0x40L): null
    flag mapping end*/
}
