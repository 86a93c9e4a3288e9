/*
 * Concrete binding for the medication reminder detail screen: it collects ten views under a
 * ConstraintLayout root and makes no data-driven updates. mapBindings returns an eleven-slot
 * array, with slot 0 for the root and slots 1 to 10 from sViewsWithIds. The private constructor
 * passes slots 1 to 10 to the parent in that same order. The dirty flag then cycles: invalidateAll
 * sets bit 0x1 and requests a rebind, executeBindings resets it to zero, and hasPendingBindings
 * reports whether it is still set.
 */
package in.fendeza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentMedicationReminderDetailBindingImpl extends FragmentMedicationReminderDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the casts below: slot 1 is a ConstraintLayout, slots 2 to 4 are
        // ImageViews, slot 5 is a LinearLayout and slots 6 to 10 are TextViews. A mismatch throws
        // ClassCastException during construction.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(in.fendeza.R.id.clDetailTop, 1);
        sViewsWithIds.put(in.fendeza.R.id.iv_back, 2);
        sViewsWithIds.put(in.fendeza.R.id.iv_edit, 3);
        sViewsWithIds.put(in.fendeza.R.id.iv_green_inhaler, 4);
        sViewsWithIds.put(in.fendeza.R.id.linReminderContainer, 5);
        sViewsWithIds.put(in.fendeza.R.id.tvEdit, 6);
        sViewsWithIds.put(in.fendeza.R.id.tvMedicineDesc, 7);
        sViewsWithIds.put(in.fendeza.R.id.tvMedicineMg, 8);
        sViewsWithIds.put(in.fendeza.R.id.tv_medicine_name, 9);
        sViewsWithIds.put(in.fendeza.R.id.tvPuffsAndTime, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentMedicationReminderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count: one root plus the ten ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentMedicationReminderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once its view sits in slot 0; setRootTag then stores this binding
        // on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is registered; the parent was told there are 0
        // local fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
