/*
 * Concrete binding for view_historic_data_comparision that places the layout's ten child views
 * into the base fields and keeps the root LinearLayout privately. The constructor marks the one
 * catch-all dirty bit through invalidateAll and requests a rebind. executeBindings clears the mask
 * under the object's lock, and hasPendingBindings reads it under the same lock. No variables or
 * observed fields are tracked.
 */
package in.fendeza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewHistoricDataComparisionBindingImpl extends ViewHistoricDataComparisionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 10 follow the views' registration order, and slot 0 is the root, giving the
        // array size 11 below.
        sViewsWithIds.put(in.fendeza.R.id.spinner_historic_param, 1);
        sViewsWithIds.put(in.fendeza.R.id.linLastSevenDays, 2);
        sViewsWithIds.put(in.fendeza.R.id.tvLastSevenDays, 3);
        sViewsWithIds.put(in.fendeza.R.id.lineLastSevenDays, 4);
        sViewsWithIds.put(in.fendeza.R.id.linLastMonth, 5);
        sViewsWithIds.put(in.fendeza.R.id.tvLastMonth, 6);
        sViewsWithIds.put(in.fendeza.R.id.lineLastMonth, 7);
        sViewsWithIds.put(in.fendeza.R.id.tvPercentIncreaseAqi, 8);
        sViewsWithIds.put(in.fendeza.R.id.progressBarAqiHistory, 9);
        sViewsWithIds.put(in.fendeza.R.id.rvAqiHistory, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewHistoricDataComparisionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewHistoricDataComparisionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base parameter order rather than slot order: linLastMonth reads
        // slot 5, linLastSevenDays slot 2, and spinnerHistoricParam slot 1, which is passed
        // seventh. A slot moved in the static block must also be moved here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[4]
            , (android.widget.ProgressBar) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.Spinner) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        // Slot 0 is the root LinearLayout, which has no base field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag after mapping, and setRootTag then records this binding on
        // the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with the single flag 0x1.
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
            // Returns true for any id and stores nothing.
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is nothing to observe.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the mask in one locked step, so invalidation from another thread
            // is either taken now or left for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
