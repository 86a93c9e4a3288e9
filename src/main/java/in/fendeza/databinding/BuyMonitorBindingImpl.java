/*
 * Builds the binding for a layout whose root is a ConstraintLayout. The layout holds a view-all
 * TextView, two card ConstraintLayouts, an ImageView, three Space views and another TextView.
 * Construction locates all nine views into an array, passes them to the superclass in parameter
 * order, registers the binding on the root and requests a rebind. The layout has no variables or
 * expressions. executeBindings therefore only clears mDirtyFlags, which invalidateAll and
 * hasPendingBindings also touch under the instance lock.
 */
package in.fendeza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class BuyMonitorBindingImpl extends BuyMonitorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Eight ids fill slots 1 to 8; slot 0 is always the root.
        sViewsWithIds.put(in.fendeza.R.id.btn_buy_monitor_view_all, 1);
        sViewsWithIds.put(in.fendeza.R.id.cvNoMonitor, 2);
        sViewsWithIds.put(in.fendeza.R.id.cvNoMonitorWithCloud, 3);
        sViewsWithIds.put(in.fendeza.R.id.ivNoMoitor, 4);
        sViewsWithIds.put(in.fendeza.R.id.spaceLeft, 5);
        sViewsWithIds.put(in.fendeza.R.id.spaceRight, 6);
        sViewsWithIds.put(in.fendeza.R.id.spaceTop, 7);
        sViewsWithIds.put(in.fendeza.R.id.tvOps, 8);
    }
    // views
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public BuyMonitorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots are the root plus the eight ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BuyMonitorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order differs from slot order. The root from slot 0 is the fifth argument,
        // between the ImageView (slot 4) and the three Space views (slots 5 to 7). A cast fails
        // with ClassCastException if the layout declares a different type for an id.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Space) bindings[5]
            , (android.widget.Space) bindings[6]
            , (android.widget.Space) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // The root is reachable as rootBuyMonitor, so its tag is cleared through that field.
        this.rootBuyMonitor.setTag(null);
        setRootTag(root);
        // Placed after every assignment so the scheduled rebind sees a fully built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag 0x1L, replacing the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Reports pending work while any flag bit remains.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for every id and ignores the value.
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock ensures the flags are consumed exactly once per pass.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
