/*
 * Builds the concrete binding for item_monitor_pager_building. A static table maps each view id in
 * the layout to a fixed array slot. The public constructor has ViewDataBinding.mapBindings walk
 * the inflated tree and fill an array by that table. The private constructor casts each slot to
 * its view type and hands them all to the abstract parent. Binding state is a single dirty-flag
 * word guarded by the instance lock: invalidateAll sets it and requests a rebind, and
 * executeBindings only clears it, because nothing here binds variables or expressions into views.
 */
package in.fendeza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

public class ItemMonitorPagerBuildingBindingImpl extends ItemMonitorPagerBuildingBinding  {

    /**
     * Null, so mapBindings gets no included-layout table and treats every slot as a plain view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view resource id to its slot in the bindings array. The slots listed run from 1 to
     * 76. Slot 0 is not listed; it holds the root, as the cast of bindings[0] to the bottom
     * ConstraintLayout shows.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mapBindings fills a slot only when it meets a view with that id while walking the tree;
        // an id that is absent from the inflated layout leaves its slot null.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bg3, 1);
        sViewsWithIds.put(R.id.iv_left_cloud, 2);
        sViewsWithIds.put(R.id.iv_right_cloud, 3);
        sViewsWithIds.put(R.id.iv_left_mountain, 4);
        sViewsWithIds.put(R.id.iv_right_mountain, 5);
        sViewsWithIds.put(R.id.bg2, 6);
        sViewsWithIds.put(R.id.bg1, 7);
        sViewsWithIds.put(R.id.cv, 8);
        sViewsWithIds.put(R.id.cl_monitor_data, 9);
        sViewsWithIds.put(R.id.bg_image, 10);
        sViewsWithIds.put(R.id.battery_status, 11);
        sViewsWithIds.put(R.id.tv_monitor_name, 12);
        sViewsWithIds.put(R.id.overflow_icon, 13);
        sViewsWithIds.put(R.id.tv_air_is, 14);
        sViewsWithIds.put(R.id.tv_aqi_text, 15);
        sViewsWithIds.put(R.id.img_temp, 16);
        sViewsWithIds.put(R.id.tv_temp, 17);
        sViewsWithIds.put(R.id.tv_humidity, 18);
        sViewsWithIds.put(R.id.weather_readings_container, 19);
        sViewsWithIds.put(R.id.readings_container, 20);
        sViewsWithIds.put(R.id.tvNoParams, 21);
        sViewsWithIds.put(R.id.llEnergy, 22);
        sViewsWithIds.put(R.id.lbl_energy_used, 23);
        sViewsWithIds.put(R.id.tv_energy_used, 24);
        sViewsWithIds.put(R.id.tv_energy_unit, 25);
        sViewsWithIds.put(R.id.llVaping, 26);
        sViewsWithIds.put(R.id.lbl_vaping, 27);
        sViewsWithIds.put(R.id.tv_vaping, 28);
        sViewsWithIds.put(R.id.tv_vaping_unit, 29);
        sViewsWithIds.put(R.id.tv_health_impact, 30);
        sViewsWithIds.put(R.id.cl_last_update_no_of_moni, 31);
        sViewsWithIds.put(R.id.lin_limits_desc, 32);
        sViewsWithIds.put(R.id.tvGreenMonitor, 33);
        sViewsWithIds.put(R.id.tvYellowMonitor, 34);
        sViewsWithIds.put(R.id.tvRedMonitor, 35);
        sViewsWithIds.put(R.id.tvOffline, 36);
        sViewsWithIds.put(R.id.tvVapingCount, 37);
        sViewsWithIds.put(R.id.tvEnergyCount, 38);
        sViewsWithIds.put(R.id.tv_no_of_building_monitors, 39);
        sViewsWithIds.put(R.id.tv_last_updated, 40);
        sViewsWithIds.put(R.id.otomate_divider, 41);
        sViewsWithIds.put(R.id.colored_circle, 42);
        sViewsWithIds.put(R.id.output_text, 43);
        sViewsWithIds.put(R.id.otomate_text, 44);
        sViewsWithIds.put(R.id.otomate_toggle, 45);
        sViewsWithIds.put(R.id.loader, 46);
        sViewsWithIds.put(R.id.cl_fail, 47);
        sViewsWithIds.put(R.id.tv_fail_monitor_name, 48);
        sViewsWithIds.put(R.id.tv_configure_wifi, 49);
        sViewsWithIds.put(R.id.btn_configure_wifi, 50);
        sViewsWithIds.put(R.id.tv_please_wait_for_data, 51);
        sViewsWithIds.put(R.id.iv_retry_icon, 52);
        sViewsWithIds.put(R.id.tv_please_refresh, 53);
        sViewsWithIds.put(R.id.textTroubleShooting, 54);
        sViewsWithIds.put(R.id.space_nearest, 55);
        sViewsWithIds.put(R.id.space_cv_bottom, 56);
        sViewsWithIds.put(R.id.barrier, 57);
        sViewsWithIds.put(R.id.barrier_2, 58);
        sViewsWithIds.put(R.id.fl_bottom_card, 59);
        sViewsWithIds.put(R.id.cl_nearest, 60);
        sViewsWithIds.put(R.id.aqiCircle, 61);
        sViewsWithIds.put(R.id.lin_aqi, 62);
        sViewsWithIds.put(R.id.tv_aqi_lbl_nearest, 63);
        sViewsWithIds.put(R.id.tv_aqi_nearest, 64);
        sViewsWithIds.put(R.id.lin_aqi_text, 65);
        sViewsWithIds.put(R.id.tvNearestType, 66);
        sViewsWithIds.put(R.id.tv_air_at, 67);
        sViewsWithIds.put(R.id.tv_outdoor_name, 68);
        sViewsWithIds.put(R.id.tv_outdoor_distance, 69);
        sViewsWithIds.put(R.id.tv_is, 70);
        sViewsWithIds.put(R.id.tv_aqi_text_nearest, 71);
        sViewsWithIds.put(R.id.tv_last_updated_nearest, 72);
        sViewsWithIds.put(R.id.cl_add_location, 73);
        sViewsWithIds.put(R.id.tv_allow_loc_lbl, 74);
        sViewsWithIds.put(R.id.btn_add_location, 75);
        // Highest slot, 76. Together with slot 0 for the root, this gives the array size of 77
        // passed to mapBindings below.
        sViewsWithIds.put(R.id.space2, 76);
    }

    public ItemMonitorPagerBuildingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 77 is the slot count, indices 0 through 76. Java allows no statement before this(...),
        // so the array is built inside the argument list and handed to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 77, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast reads the slot the table assigned to that view's id. For example, aqiCircle reads
     * bindings[61] because R.id.aqiCircle maps to 61, and bottom reads bindings[0]. The arguments
     * follow the parent constructor's parameter order, not slot order.
     */
    private ItemMonitorPagerBuildingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means no observable objects are watched, which matches onFieldChange
        // below always returning false.
        super(bindingComponent, root, 0
            , (in.fendeza.ui.home.AqiCircle) bindings[61]
            , (androidx.constraintlayout.widget.Barrier) bindings[57]
            , (androidx.constraintlayout.widget.Barrier) bindings[58]
            , (android.widget.ImageView) bindings[11]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (in.fendeza.ui.common.CustomizableButton) bindings[75]
            , (in.fendeza.ui.common.CustomizableButton) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[73]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[60]
            , (android.view.View) bindings[42]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.FrameLayout) bindings[59]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[62]
            , (android.widget.LinearLayout) bindings[65]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.ProgressBar) bindings[46]
            , (android.view.View) bindings[41]
            , (android.widget.TextView) bindings[44]
            , (androidx.appcompat.widget.SwitchCompat) bindings[45]
            , (android.widget.TextView) bindings[43]
            , (android.widget.ImageView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.Space) bindings[76]
            , (android.widget.Space) bindings[56]
            , (android.widget.Space) bindings[55]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            );
        // Clears the tag mapBindings used to recognise the root. setRootTag then stores this
        // binding on the root, so DataBindingUtil can find the binding again from the view.
        this.bottom.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with a single dirty bit and schedules a binding
        // pass, so executeBindings runs once even though there is nothing to bind yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because this binding has only one dirty flag. Any nonzero
                // value makes hasPendingBindings report true until executeBindings resets the
                // flags to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use to write
        // it. A plain long write is not guaranteed atomic in Java, so the lock also stops a reader
        // from seeing a half-written value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no fields are observed, so no change can call for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags. There are no variable or expression values to push into views, so
        // the views keep whatever callers set on them directly.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so the binding counts as dirty from the moment it exists; the
     * constructor's call to invalidateAll then narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
