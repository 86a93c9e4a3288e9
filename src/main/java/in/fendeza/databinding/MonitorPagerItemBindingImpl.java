/*
 * Binds the monitor pager item layout: a static table gives each id-bearing child a slot from 1 to
 * 27, mapBindings scans the view tree into a 28-slot array with the root ConstraintLayout at slot
 * 0, and the constructor hands the typed views to the parent binding in the parent's own argument
 * order. There are no variables or observed fields, so the dirty-flag cycle only marks the layout
 * dirty in invalidateAll and clears it in executeBindings, without touching any view.
 */
package in.fendeza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.fendeza.R;

public class MonitorPagerItemBindingImpl extends MonitorPagerItemBinding  {

    /**
     * Null tells mapBindings that no child is handled as an included layout with its own binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is an index into the array from mapBindings, and the private constructor
        // reads views back by the same index, so a renumbered slot must be changed in both places.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_container_guideline, 1);
        sViewsWithIds.put(R.id.bg_image, 2);
        sViewsWithIds.put(R.id.tv_air_is, 3);
        sViewsWithIds.put(R.id.tv_aqi_text, 4);
        sViewsWithIds.put(R.id.img_temp, 5);
        sViewsWithIds.put(R.id.tv_temp, 6);
        sViewsWithIds.put(R.id.tv_humidity, 7);
        sViewsWithIds.put(R.id.battery_status, 8);
        sViewsWithIds.put(R.id.tv_monitor_name, 9);
        sViewsWithIds.put(R.id.overflow_icon, 10);
        sViewsWithIds.put(R.id.separator, 11);
        sViewsWithIds.put(R.id.readings_container, 12);
        sViewsWithIds.put(R.id.tv_health_impact, 13);
        sViewsWithIds.put(R.id.tv_last_updated, 14);
        sViewsWithIds.put(R.id.otomate_divider, 15);
        sViewsWithIds.put(R.id.colored_circle, 16);
        sViewsWithIds.put(R.id.output_text, 17);
        sViewsWithIds.put(R.id.otomate_text, 18);
        sViewsWithIds.put(R.id.otomate_toggle, 19);
        sViewsWithIds.put(R.id.fail_container, 20);
        sViewsWithIds.put(R.id.loader, 21);
        sViewsWithIds.put(R.id.tv_configure_wifi, 22);
        sViewsWithIds.put(R.id.btn_configure_wifi, 23);
        sViewsWithIds.put(R.id.tv_please_wait_for_data, 24);
        sViewsWithIds.put(R.id.iv_retry_icon, 25);
        sViewsWithIds.put(R.id.tv_please_refresh, 26);
        sViewsWithIds.put(R.id.textTroubleShooting, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MonitorPagerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the array length: slot 0 for the root plus the 27 mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private MonitorPagerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields; the casts follow the parent's parameter
        // order, not slot order, so the first view passed is slot 8, the battery_status view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (in.fendeza.ui.common.CustomizableButton) bindings[23]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[20]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ProgressBar) bindings[21]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (androidx.appcompat.widget.SwitchCompat) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[27]
            , (android.widget.Space) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses; any non-zero value keeps
                // hasPendingBindings true until executeBindings runs.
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
            // Nothing is bound, so executing just clears the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
