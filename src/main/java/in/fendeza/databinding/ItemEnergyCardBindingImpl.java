/*
 * Binds the energy card layout to its view fields. A static table gives each view ID a slot in the
 * array that mapBindings fills from the inflated root, and the constructor casts those slots to
 * their widget types and hands them to the superclass. The layout has no variables, so
 * setVariable, onFieldChange and executeBindings update no views. The only state is mDirtyFlags,
 * which invalidateAll sets and executeBindings clears while holding the object's lock.
 */
package in.fendeza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

public class ItemEnergyCardBindingImpl extends ItemEnergyCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots are numbered from 1 because slot 0 holds the root view, which this table does not
        // list.
        sViewsWithIds.put(R.id.cv, 1);
        sViewsWithIds.put(R.id.cl_monitor_data, 2);
        sViewsWithIds.put(R.id.battery_status, 3);
        sViewsWithIds.put(R.id.tv_energy_name, 4);
        sViewsWithIds.put(R.id.overflow_icon, 5);
        sViewsWithIds.put(R.id.energy_icon, 6);
        sViewsWithIds.put(R.id.lbl_energy_used, 7);
        sViewsWithIds.put(R.id.tv_energy_used, 8);
        sViewsWithIds.put(R.id.v1, 9);
        sViewsWithIds.put(R.id.lbl_system, 10);
        sViewsWithIds.put(R.id.tv_system, 11);
        sViewsWithIds.put(R.id.lbl_meter_reading, 12);
        sViewsWithIds.put(R.id.tv_meter_reading, 13);
        sViewsWithIds.put(R.id.v2, 14);
        sViewsWithIds.put(R.id.lbl_monitor_id, 15);
        sViewsWithIds.put(R.id.tv_monitor_id, 16);
        sViewsWithIds.put(R.id.lbl_updated, 17);
        sViewsWithIds.put(R.id.loader, 18);
        sViewsWithIds.put(R.id.cl_fail, 19);
        sViewsWithIds.put(R.id.tv_fail_monitor_name, 20);
        sViewsWithIds.put(R.id.tv_configure_wifi, 21);
        sViewsWithIds.put(R.id.btn_configure_wifi, 22);
        sViewsWithIds.put(R.id.tv_please_wait_for_data, 23);
        sViewsWithIds.put(R.id.iv_retry_icon, 24);
        sViewsWithIds.put(R.id.tv_please_refresh, 25);
        sViewsWithIds.put(R.id.textTroubleShooting, 26);
    }

    public ItemEnergyCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 27 covers the 26 listed IDs in slots 1 to 26, plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ItemEnergyCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is tracked, which is why onFieldChange
        // always returns false. Each array index must match the table above: R.id.battery_status
        // is slot 3, so bindings[3] is cast to ImageView. A mismatch would throw
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (in.fendeza.ui.common.CustomizableButton) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ProgressBar) bindings[18]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[14]
            );
        // This clears the tag the layout left on this view, and setRootTag then records this
        // binding on the root so later bind calls on the same view can find it.
        this.bottom.setTag(null);
        setRootTag(root);
        // This runs last, so the first rebind is requested only after every field has been
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the single bit used here; any nonzero value makes hasPendingBindings
                // report true until executeBindings runs.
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
     * This accepts every variable ID and reports success without storing anything, since the
     * layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding pass, because no view depends on data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
