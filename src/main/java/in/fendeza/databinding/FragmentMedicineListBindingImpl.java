/*
 * Binds the medicine list layout by id lookup only: thirteen ids map to slots 1 to 13 of the array
 * mapBindings fills. The private constructor passes those slots, cast to their widget types, to
 * the abstract parent's fields. With no variables or observed fields, executeBindings does nothing
 * but clear the dirty flag that invalidateAll set.
 */
package in.fendeza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

public class FragmentMedicineListBindingImpl extends FragmentMedicineListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, so the ids start at 1; the numbers here fix which array index each
        // cast in the constructor must read.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_list_of_medicine_lbl, 2);
        sViewsWithIds.put(R.id.radio_group_country, 3);
        sViewsWithIds.put(R.id.rb_india, 4);
        sViewsWithIds.put(R.id.rb_usa, 5);
        sViewsWithIds.put(R.id.et_search_medicine, 6);
        sViewsWithIds.put(R.id.tv_add_new_medicine, 7);
        sViewsWithIds.put(R.id.elv_medicine, 8);
        sViewsWithIds.put(R.id.cl_no_medicine_found, 9);
        sViewsWithIds.put(R.id.tv_no_medicine_found_opps, 10);
        sViewsWithIds.put(R.id.tv_no_medicine_found_lbl, 11);
        sViewsWithIds.put(R.id.tv_add_new_medicine_with_border, 12);
        sViewsWithIds.put(R.id.btn_next, 13);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentMedicineListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the root slot plus the thirteen ids; adding a view with an id means adding an
        // entry above and raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentMedicineListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not the slot numbers: btnNext comes
        // first but reads slot 13.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (android.widget.ExpandableListView) bindings[8]
                , (android.widget.EditText) bindings[6]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.RadioGroup) bindings[3]
                , (android.widget.RadioButton) bindings[4]
                , (android.widget.RadioButton) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[10]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once the scan that read it is done.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so hasPendingBindings is true until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, since 0x1 is the only flag this binding uses.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing anything, so no variable set from outside
        // changes a view.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
