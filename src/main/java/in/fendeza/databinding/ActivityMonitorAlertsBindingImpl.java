/*
 * Builds the monitor alerts binding by mapping an eight-slot view array: slot 0 is the root
 * LinearLayout and slots 1 to 7 are the views listed by id. No other layouts are included. No
 * local fields are observed and executeBindings sets no view values. The single dirty flag 0x1
 * therefore only records that a rebind was requested, until the next execution clears it.
 */
package in.fendeza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityMonitorAlertsBindingImpl extends ActivityMonitorAlertsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No include table: the array holds plain views only.
        sIncludes = null;
        // Slot numbers must line up with the indexes the private constructor reads, e.g. toolbar
        // at 1 and confirm_button at 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(in.fendeza.R.id.toolbar, 1);
        sViewsWithIds.put(in.fendeza.R.id.no_internet_view, 2);
        sViewsWithIds.put(in.fendeza.R.id.swipe_refresh, 3);
        sViewsWithIds.put(in.fendeza.R.id.limits_recycler, 4);
        sViewsWithIds.put(in.fendeza.R.id.btn_reset, 5);
        sViewsWithIds.put(in.fendeza.R.id.cancel_button, 6);
        sViewsWithIds.put(in.fendeza.R.id.confirm_button, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMonitorAlertsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count: the root plus the seven ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityMonitorAlertsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, so nothing is observed, matching onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (in.fendeza.ui.common.CustomizableButton) bindings[5]
            , (in.fendeza.ui.common.CustomizableButton) bindings[6]
            , (in.fendeza.ui.common.CustomizableButton) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag; setRootTag then records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all flags with 0x1, the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and false afterwards until
            // invalidateAll runs again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags is the whole effect of execution here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
