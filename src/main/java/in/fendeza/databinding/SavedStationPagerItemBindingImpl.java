/*
 * Binds the saved-station pager item layout, whose root is a ConstraintLayout, to a fixed set of
 * 18 child views that carry no data-bound expressions. The public constructor maps the inflated
 * tree into a slot array, and the private one casts each slot and hands it to the superclass. The
 * dirty-flag methods then run a rebind cycle that writes nothing to the views.
 */
package in.fendeza.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.fendeza.R;

public class SavedStationPagerItemBindingImpl extends SavedStationPagerItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 holds the root, so
     * ids start at 1.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.top_transparent_bg, 1);
        sViewsWithIds.put(R.id.tv_monitor_name, 2);
        sViewsWithIds.put(R.id.tv_city, 3);
        sViewsWithIds.put(R.id.btn_close, 4);
        sViewsWithIds.put(R.id.white_round_bg, 5);
        sViewsWithIds.put(R.id.lin_temp_humidity, 6);
        sViewsWithIds.put(R.id.weather_readings_container, 7);
        sViewsWithIds.put(R.id.tv_temp, 8);
        sViewsWithIds.put(R.id.tv_humidity, 9);
        sViewsWithIds.put(R.id.iv_status_girl, 10);
        sViewsWithIds.put(R.id.iv_status_bg, 11);
        sViewsWithIds.put(R.id.tv_aqi_lbl, 12);
        sViewsWithIds.put(R.id.tv_aqi_value, 13);
        sViewsWithIds.put(R.id.tv_status, 14);
        sViewsWithIds.put(R.id.rv_params, 15);
        sViewsWithIds.put(R.id.tv_source, 16);
        sViewsWithIds.put(R.id.tv_last_updated, 17);
        sViewsWithIds.put(R.id.barrir_station2_top, 18);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * The count 19 is the root slot plus the 18 id slots, and it must stay one above the highest
     * slot registered above.
     */
    public SavedStationPagerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private SavedStationPagerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order: tv_city
        // sits in slot 3 but is the tenth view passed, so adding a view means editing both the id
        // table and this list. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Barrier) bindings[18]
                , (android.widget.ImageButton) bindings[4]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.LinearLayout) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[15]
                , (View) bindings[1]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[3]
                , (TextView) bindings[9]
                , (TextView) bindings[17]
                , (TextView) bindings[2]
                , (TextView) bindings[16]
                , (TextView) bindings[14]
                , (TextView) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (View) bindings[5]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag left on the root for mapping; setRootTag then records this binding on the
        // root view, so later lookups of that view return this instance.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the all-ones starting value with a single dirty bit, and requestRebind
            // schedules executeBindings, which clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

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
     * Accepts any variable id without storing anything and reports it as set.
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

    /**
     * Only resets the dirty flags to zero, so hasPendingBindings returns false after a rebind; no
     * view is written here.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
