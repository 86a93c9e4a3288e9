/*
 * Builds the humidity calibration dialog binding by mapping the inflated view tree into an 18-slot
 * array and handing each view to the parent constructor. The layout declares no variables and no
 * observable fields, so the dirty flag only records whether the first binding pass has run.
 * executeBindings clears that flag and writes nothing to any view.
 */
package in.fendeza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.fendeza.R;

public class DialogCalibrationHumidityBindingImpl extends DialogCalibrationHumidityBinding  {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot 1–17; slot 0 is the ScrollView root, which needs no id entry.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.tvNotSupported, 3);
        sViewsWithIds.put(R.id.tempGroup, 4);
        sViewsWithIds.put(R.id.lblTempOffset, 5);
        sViewsWithIds.put(R.id.lblIncDecTempOffset, 6);
        sViewsWithIds.put(R.id.incDecRadioGroup, 7);
        sViewsWithIds.put(R.id.rbInc, 8);
        sViewsWithIds.put(R.id.rbDec, 9);
        sViewsWithIds.put(R.id.lblOffsetValues, 10);
        sViewsWithIds.put(R.id.edtOffsetValue, 11);
        sViewsWithIds.put(R.id.lblUpdatedOffset, 12);
        sViewsWithIds.put(R.id.tvUpdatedOffset, 13);
        sViewsWithIds.put(R.id.btnSubmit, 14);
        sViewsWithIds.put(R.id.lblNote, 15);
        sViewsWithIds.put(R.id.oldOffsetSign, 16);
        sViewsWithIds.put(R.id.oldOffsetValue, 17);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public DialogCalibrationHumidityBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 must equal the number of slots named in sViewsWithIds plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 observable slots, so onFieldChange never has a source to receive changes from. The
     * bindings indices must match the sViewsWithIds entries, for example R.id.btnSubmit at slot 14
     * becomes btnSubmit.
     */
    private DialogCalibrationHumidityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (in.fendeza.ui.common.CustomizableButton) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RadioGroup) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            );
        // The root is kept as a ScrollView; a layout whose root is a different type would fail
        // this cast.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single bit 0x1, so hasPendingBindings reports true until the next executeBindings
     * clears it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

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
     * There are no expressions to evaluate, so a binding pass only resets the flag under the same
     * lock used by the readers.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Returns true for every variable id while storing nothing, so a caller cannot use the result
     * to tell whether an id belongs to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Always false, so no field change ever requests a rebind of this layout.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
