/*
 * Binds the vaping card layout: it finds 28 views plus the root, casts each one and passes them in
 * a fixed order to the ItemVapingCardBinding constructor. The layout has no variables and no
 * watched fields. The dirty-flag cycle therefore runs only as invalidate, rebind, clear, and
 * executeBindings changes no view.
 */
package in.fendeza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

public class ItemVapingCardBindingImpl extends ItemVapingCardBinding  {

    /**
     * There are no included sub-layouts, so mapBindings has no include slots to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 belongs to the root, so ids
     * start at 1, and the top slot of 28 gives the array size of 29 used below.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cv, 1);
        sViewsWithIds.put(R.id.cl_monitor_data, 2);
        sViewsWithIds.put(R.id.battery_status, 3);
        sViewsWithIds.put(R.id.tv_vaping_name, 4);
        sViewsWithIds.put(R.id.overflow_icon, 5);
        sViewsWithIds.put(R.id.lbl_room, 6);
        sViewsWithIds.put(R.id.tv_room, 7);
        sViewsWithIds.put(R.id.lbl_device_id, 8);
        sViewsWithIds.put(R.id.tv_device_id, 9);
        sViewsWithIds.put(R.id.v1, 10);
        sViewsWithIds.put(R.id.readings_container, 11);
        sViewsWithIds.put(R.id.v2, 12);
        sViewsWithIds.put(R.id.iv_vaping, 13);
        sViewsWithIds.put(R.id.tv_vaping, 14);
        sViewsWithIds.put(R.id.lbl_vaping, 15);
        sViewsWithIds.put(R.id.iv_vaping_time, 16);
        sViewsWithIds.put(R.id.tv_vaping_time, 17);
        sViewsWithIds.put(R.id.lbl_vaping_time, 18);
        sViewsWithIds.put(R.id.lbl_updated, 19);
        sViewsWithIds.put(R.id.loader, 20);
        sViewsWithIds.put(R.id.cl_fail, 21);
        sViewsWithIds.put(R.id.tv_fail_monitor_name, 22);
        sViewsWithIds.put(R.id.tv_configure_wifi, 23);
        sViewsWithIds.put(R.id.btn_configure_wifi, 24);
        sViewsWithIds.put(R.id.tv_please_wait_for_data, 25);
        sViewsWithIds.put(R.id.iv_retry_icon, 26);
        sViewsWithIds.put(R.id.tv_please_refresh, 27);
        sViewsWithIds.put(R.id.textTroubleShooting, 28);
    }

    public ItemVapingCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 29-slot Object array through the id
        // table above; the private constructor then unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ItemVapingCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: no observable field is watched, so onFieldChange returns
        // false. Slots are cast and passed by position, so an order that disagrees with the id
        // table gives a ClassCastException or binds a view to the wrong field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (in.fendeza.ui.common.CustomizableButton) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ProgressBar) bindings[20]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[12]
            );
        // Clears this view's tag; setRootTag then stores this binding on the root view so that
        // later lookups on the root return it.
        this.bottom.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag here; any non-zero value means a rebind is pending until
                // executeBindings clears it.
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
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
