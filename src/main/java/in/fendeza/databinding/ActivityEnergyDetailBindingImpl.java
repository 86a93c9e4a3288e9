/*
 * Builds the concrete binding for R.layout.activity_energy_detail. It maps the layout's views into
 * a 35-slot array and passes them, cast to their types, to ActivityEnergyDetailBinding's
 * constructor. Unlike a root with no field, the root here is a CoordinatorLayout in slot 0 that
 * the base class exposes as rootLayout. After construction, the only state is a dirty-flag word:
 * invalidateAll sets it, hasPendingBindings tests it, and executeBindings clears it. No view value
 * is written after inflation.
 */
package in.fendeza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

public class ActivityEnergyDetailBindingImpl extends ActivityEnergyDetailBinding {

    /**
     * Null means no included layouts add slots, so the 35 slots are the root plus the ids mapped
     * below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table that mapBindings reads for every instance. Slots run from 1 to 34, with 0
     * left for the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Filled once when the class loads. Each index here must match the bindings[...] cast
        // passed to super. For example, R.id.app_bar maps to 31, and bindings[31] is the
        // AppBarLayout argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh, 1);
        sViewsWithIds.put(R.id.nested_scrollView, 2);
        sViewsWithIds.put(R.id.bottom, 3);
        sViewsWithIds.put(R.id.cv, 4);
        sViewsWithIds.put(R.id.cl_monitor_data, 5);
        sViewsWithIds.put(R.id.battery_status, 6);
        sViewsWithIds.put(R.id.tv_energy_name, 7);
        sViewsWithIds.put(R.id.energy_icon, 8);
        sViewsWithIds.put(R.id.lbl_energy_used, 9);
        sViewsWithIds.put(R.id.tv_energy_used, 10);
        sViewsWithIds.put(R.id.lbl_monitor_id, 11);
        sViewsWithIds.put(R.id.tv_monitor_id, 12);
        sViewsWithIds.put(R.id.lbl_meter_reading, 13);
        sViewsWithIds.put(R.id.tv_meter_reading, 14);
        sViewsWithIds.put(R.id.lbl_system, 15);
        sViewsWithIds.put(R.id.tv_system, 16);
        sViewsWithIds.put(R.id.lbl_updated, 17);
        sViewsWithIds.put(R.id.cardHistoricData, 18);
        sViewsWithIds.put(R.id.data_view_tab_layout, 19);
        sViewsWithIds.put(R.id.viewpager, 20);
        sViewsWithIds.put(R.id.loader, 21);
        sViewsWithIds.put(R.id.cl_fail, 22);
        sViewsWithIds.put(R.id.tv_fail_monitor_name, 23);
        sViewsWithIds.put(R.id.tv_configure_wifi, 24);
        sViewsWithIds.put(R.id.btn_configure_wifi, 25);
        sViewsWithIds.put(R.id.tv_please_wait_for_data, 26);
        sViewsWithIds.put(R.id.iv_retry_icon, 27);
        sViewsWithIds.put(R.id.tv_please_refresh, 28);
        sViewsWithIds.put(R.id.textTroubleShooting, 29);
        sViewsWithIds.put(R.id.no_internet_view, 30);
        sViewsWithIds.put(R.id.app_bar, 31);
        sViewsWithIds.put(R.id.toolbar, 32);
        sViewsWithIds.put(R.id.toolbar_container, 33);
        sViewsWithIds.put(R.id.title, 34);
    }

    /**
     * The size 35 is the highest mapped index (34) plus one for the root in slot 0. A larger index
     * added to the table needs a larger size here.
     */
    public ActivityEnergyDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    /**
     * The casts are listed in the base constructor's parameter order, so the slot numbers jump
     * around. bindings[0] goes in as rootLayout and bindings[1] as swipeRefresh. A type mismatch
     * with the layout throws a ClassCastException here.
     */
    private ActivityEnergyDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[31]
                , (android.widget.ImageView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (in.fendeza.ui.common.CustomizableButton) bindings[25]
                , (androidx.cardview.widget.CardView) bindings[18]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.cardview.widget.CardView) bindings[4]
                , (com.google.android.material.tabs.TabLayout) bindings[19]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (android.widget.ImageView) bindings[27]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[17]
                , (android.widget.ProgressBar) bindings[21]
                , (androidx.core.widget.NestedScrollView) bindings[2]
                , (android.widget.TextView) bindings[30]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[34]
                , (androidx.appcompat.widget.Toolbar) bindings[32]
                , (android.widget.LinearLayout) bindings[33]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[16]
                , (in.fendeza.ui.devicedetail.WrapContentViewPager) bindings[20]
        );
        // Clears the plain tag on the root, which mapBindings used to find it, through the base
        // field, since slot 0 is rootLayout.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so a later bind on the same view returns this
        // instance.
        setRootTag(root);
        // Sets the first dirty bit so a pending pass is scheduled right after construction.
        invalidateAll();
    }

    /**
     * The flag is written inside synchronized(this) because hasPendingBindings and executeBindings
     * read and reset it under the same lock.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction or invalidateAll until executeBindings has reset the flags to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing for any id and still returns true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Always false, in line with the zero observed-field count given to super, so no field change
     * triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resets the flags and does nothing else. A pending pass therefore only clears the dirty
     * state.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
