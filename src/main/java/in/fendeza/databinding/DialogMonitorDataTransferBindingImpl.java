/*
 * Connects a dialog layout whose root is a ScrollView to typed view references, and it holds no
 * data variables. The static table gives each view with an id a fixed slot. The public constructor
 * has mapBindings walk the inflated tree into 25 slots, with slot 0 for the root, and the private
 * constructor casts those slots into the base class fields. The dirty flag then runs one cycle:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports it.
 */
package in.fendeza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

public class DialogMonitorDataTransferBindingImpl extends DialogMonitorDataTransferBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts, mapBindings does not descend into any nested binding.
        sIncludes = null;
        // Slots run from 1 to 24 with no gaps or repeats, and slot 0 is kept for the root, which
        // is why the array size is 25. A new view with an id needs the next free slot, a size one
        // larger and a matching cast below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.debugDataScroll, 1);
        sViewsWithIds.put(R.id.debugData, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.loader, 4);
        sViewsWithIds.put(R.id.tv_progress, 5);
        sViewsWithIds.put(R.id.tv_no_of_readings, 6);
        sViewsWithIds.put(R.id.tv_from_date, 7);
        sViewsWithIds.put(R.id.tv_to_date, 8);
        sViewsWithIds.put(R.id.tv_note_upload, 9);
        sViewsWithIds.put(R.id.btn_email, 10);
        sViewsWithIds.put(R.id.btn_upload, 11);
        sViewsWithIds.put(R.id.space, 12);
        sViewsWithIds.put(R.id.no_data_text, 13);
        sViewsWithIds.put(R.id.btn_done, 14);
        sViewsWithIds.put(R.id.til_email, 15);
        sViewsWithIds.put(R.id.tiet_email, 16);
        sViewsWithIds.put(R.id.til_confirm_email, 17);
        sViewsWithIds.put(R.id.tiet_confirm_email, 18);
        sViewsWithIds.put(R.id.tv_email_note, 19);
        sViewsWithIds.put(R.id.btn_confirm, 20);
        sViewsWithIds.put(R.id.btn_cancel, 21);
        sViewsWithIds.put(R.id.data_status_container, 22);
        sViewsWithIds.put(R.id.email_container, 23);
        sViewsWithIds.put(R.id.empty_container, 24);
    }
    /**
     * Root view from slot 0, kept only so its tag can be cleared.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public DialogMonitorDataTransferBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private DialogMonitorDataTransferBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // slot 21 (btn_cancel) goes first and slot 2 (debugData) goes seventh. A wrong slot either
        // throws ClassCastException or leaves a field pointing at the wrong view.
        super(bindingComponent, root, 0
            , (in.fendeza.ui.common.CustomizableButton) bindings[21]
            , (in.fendeza.ui.common.CustomizableButton) bindings[20]
            , (in.fendeza.ui.common.CustomizableButton) bindings[14]
            , (in.fendeza.ui.common.CustomizableButton) bindings[10]
            , (in.fendeza.ui.common.CustomizableButton) bindings[11]
            , (androidx.constraintlayout.widget.Group) bindings[22]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ScrollView) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[23]
            , (androidx.constraintlayout.widget.Group) bindings[24]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.Space) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that it can be looked up from that view later.
        setRootTag(root);
        // mDirtyFlags is all ones from its initializer, which runs after the super call, and this
        // call resets it to 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag, so the value is assigned rather than ORed in. The lock
                // keeps this write consistent with reads on other threads.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so every id is accepted and the value is ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing outside can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions, a pass only clears the flag, and hasPendingBindings stays false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
