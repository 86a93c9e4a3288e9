/*
 * Holds the views of the Modbus settings layout and keeps one of them, the Modbus ID EditText, in
 * two-way sync with the configuration view model's modbusId field. Changes are tracked as bits in
 * mDirtyFlags: setModel, a change to the observed modbusId field and invalidateAll each set their
 * own bit and request a rebind. executeBindings then takes and clears those bits under the lock
 * and applies them: it copies the field's value into the EditText, and after a full invalidation
 * it also installs the listener that writes typed text back into the field.
 */
package in.fendeza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

public class LayoutModbusInfoBindingImpl extends LayoutModbusInfoBinding  {

    /**
     * Stays null because this layout has no included layouts that need their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the 34-entry array that mapBindings fills; the constructor
     * reads the views back from the same slot numbers, so the two must stay in step.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 (the root) and slot 1 (etModbusId) are not listed here; the constructor still
        // reads both from the array and clears their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
        sViewsWithIds.put(R.id.lin_modbus_info, 4);
        sViewsWithIds.put(R.id.et_gateway_first, 5);
        sViewsWithIds.put(R.id.et_gateway_second, 6);
        sViewsWithIds.put(R.id.et_gateway_second_last, 7);
        sViewsWithIds.put(R.id.et_gateway_last, 8);
        sViewsWithIds.put(R.id.et_subnet_first, 9);
        sViewsWithIds.put(R.id.et_subnet_second, 10);
        sViewsWithIds.put(R.id.et_subnet_third, 11);
        sViewsWithIds.put(R.id.et_subnet_last, 12);
        sViewsWithIds.put(R.id.et_ethernet_port, 13);
        sViewsWithIds.put(R.id.et_ethernet_ip_first, 14);
        sViewsWithIds.put(R.id.et_ethernet_ip_second, 15);
        sViewsWithIds.put(R.id.et_ethernet_ip_second_last, 16);
        sViewsWithIds.put(R.id.et_ethernet_ip_last, 17);
        sViewsWithIds.put(R.id.llModbusId, 18);
        sViewsWithIds.put(R.id.lin_modbusv2_info, 19);
        sViewsWithIds.put(R.id.et_modbus_Baud, 20);
        sViewsWithIds.put(R.id.rb_modbus_Stop, 21);
        sViewsWithIds.put(R.id.rb_mb_stop_one, 22);
        sViewsWithIds.put(R.id.rb_mb_stop_two, 23);
        sViewsWithIds.put(R.id.rb_modbus_parity, 24);
        sViewsWithIds.put(R.id.rb_mb_parity_none, 25);
        sViewsWithIds.put(R.id.rb_mb_parity_even, 26);
        sViewsWithIds.put(R.id.rb_mb_parity_odd, 27);
        sViewsWithIds.put(R.id.frameSubmit, 28);
        sViewsWithIds.put(R.id.btnSubmit, 29);
        sViewsWithIds.put(R.id.tvModbusNote, 30);
        sViewsWithIds.put(R.id.tvMsgSuccess, 31);
        sViewsWithIds.put(R.id.tv_no_modbus_ip, 32);
        sViewsWithIds.put(R.id.progressBar, 33);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener etModbusIdandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when etModbusId's text changes, once the watcher installed in executeBindings is in
        // place.
        @Override
        public void onChange() {
            // writes the edited text back into model.modbusId
            java.lang.String enteredText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etModbusId);
            // If the model or its modbusId field is null, the edited text is dropped and nothing
            // is written.
            in.fendeza.ui.configuration.ConfigurationViewModel model = mModel;
            if (model != null) {
                androidx.databinding.ObservableField<java.lang.String> modelModbusId = model.getModbusId();
                if (modelModbusId != null) {
                    modelModbusId.set(enteredText);
                }
            }
        }
    };

    /**
     * mapBindings walks the view tree under root and fills a 34-slot array, one slot per view,
     * which the private constructor then unpacks.
     */
    public LayoutModbusInfoBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private LayoutModbusInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observables this binding can watch, just modbusId at local field
        // 0; the views that follow are passed by position, so their order must match the base
        // constructor's parameters.
        super(bindingComponent, root, 1
            , (in.fendeza.ui.common.CustomizableButton) bindings[29]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[20]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.widget.FrameLayout) bindings[28]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ProgressBar) bindings[33]
            , (android.widget.RadioButton) bindings[26]
            , (android.widget.RadioButton) bindings[25]
            , (android.widget.RadioButton) bindings[27]
            , (android.widget.RadioButton) bindings[22]
            , (android.widget.RadioButton) bindings[23]
            , (android.widget.RadioGroup) bindings[24]
            , (android.widget.RadioGroup) bindings[21]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            );
        // Clears the tags on etModbusId and the root now that mapBindings has placed those views
        // in the array.
        this.etModbusId.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so that the first executeBindings both sets the text and
        // installs the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x4 alone makes executeBindings redo every binding,
                // so the other bits add nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind has been requested but executeBindings has not yet
            // consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 27 is the variable id for the model; any other id leaves this binding unchanged and
        // returns false.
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
            // Marks the model bit so the next executeBindings reads modbusId from the new model,
            // or clears the text when Model is null.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observable registered, so any other id is ignored and reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelModbusId((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelModbusId(androidx.databinding.ObservableField<java.lang.String> ModelModbusId, int fieldId) {
        // ObservableField.set notifies with field id 0, so only that id marks the modbusId bit and
        // tells the caller a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the lock, so changes that arrive while the views
            // are being updated set fresh bits for the next pass and are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelModbusIdGet = null;
        in.fendeza.ui.configuration.ConfigurationViewModel model = mModel;
        androidx.databinding.ObservableField<java.lang.String> modelModbusId = null;

        // 0x7 covers all three bits: a new model, a changed modbusId value or a full refresh each
        // cause the text to be read again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (model != null) {
                    // read model.modbusId
                    modelModbusId = model.getModbusId();
                }
                // Moves the change listener to the current modbusId field, or removes it when the
                // model or field is null, so later set calls on that field reach onFieldChange.
                updateRegistration(0, modelModbusId);


                if (modelModbusId != null) {
                    // read model.modbusId.get()
                    modelModbusIdGet = modelModbusId.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no model or field, modelModbusIdGet is still null here, so the EditText is set
            // from null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etModbusId, modelModbusIdGet);
        }
        // Only a full refresh installs the watcher: after setModel alone (bits 0x2), 0x2 & 0x4 is
        // 0, so the text is updated but no second watcher is added.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etModbusId, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etModbusIdandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.modbusId
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
