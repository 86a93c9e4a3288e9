/*
 * Concrete binding for item_preventer_medicine_per: it finds the five views once through
 * mapBindings and passes them up to ItemPreventerMedicinePerBinding. The layout binds no
 * expressions, so the dirty-flag cycle only records that a first bind is pending. The constructor
 * calls invalidateAll, which sets the flag and requests a rebind, and executeBindings later clears
 * it.
 */
package in.fendeza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

public class ItemPreventerMedicinePerBindingImpl extends ItemPreventerMedicinePerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each view id gets a slot in the bindings array. The root takes slot 0, so these four ids
        // use slots 1 to 4 and mapBindings is asked for 5 slots.
        sViewsWithIds.put(R.id.tvMedicinePercent, 1);
        sViewsWithIds.put(R.id.tvMedicineName, 2);
        sViewsWithIds.put(R.id.tvMedicineTimes, 3);
        sViewsWithIds.put(R.id.ivArrowNext, 4);
    }

    public ItemPreventerMedicinePerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemPreventerMedicinePerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the root's tag and then calling setRootTag stores this binding on the root
        // view, so a later bind lookup on that view finds this instance.
        this.llLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Instance initialisers run after super() returns, so this 0x1 written from the
                // constructor replaces the field's initial all-ones value.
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
