/*
 * Concrete binding for limits_view_item that has no variables or expressions, so its work is
 * finding views and tracking a dirty flag. The public constructor walks the inflated tree with
 * mapBindings into a five-slot array, with the root at slot 0 and each id at the slot given in
 * sViewsWithIds. The private constructor hands slots 1 to 4 to the parent and keeps slot 0 as the
 * RelativeLayout root. invalidateAll marks the binding dirty and requests a rebind, and
 * executeBindings later clears the flag that hasPendingBindings reads.
 */
package in.fendeza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

public class LimitsViewItemBindingImpl extends LimitsViewItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry sets the bindings[] index its view lands in. For example, R.id.limit_bar maps
        // to 4, so limitBar is cast from bindings[4].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_limit_name, 1);
        sViewsWithIds.put(R.id.tv_limit_unit, 2);
        sViewsWithIds.put(R.id.switch_limit, 3);
        sViewsWithIds.put(R.id.limit_bar, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LimitsViewItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LimitsViewItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (in.fendeza.ui.limits.LimitsView) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Field initializers run after the parent constructor returns, so mDirtyFlags starts as all
     * ones and this call narrows it to the single bit 0x1 before requestRebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return true;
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
