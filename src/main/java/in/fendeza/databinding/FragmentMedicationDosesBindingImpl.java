/*
 * Concrete binding for the fragment_medication_doses layout. It looks up the views by id once,
 * passes them to the parent's fields, and then runs a rebind cycle that has nothing to update. The
 * static sViewsWithIds table gives each view id a slot in the array that mapBindings fills from
 * the inflated tree, and the private constructor reads those slots back by index. The layout has
 * no variables or observed fields, so the dirty flag is the only state. invalidateAll sets it and
 * requests a rebind, and executeBindings clears it again.
 */
package in.fendeza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

public class FragmentMedicationDosesBindingImpl extends FragmentMedicationDosesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is kept for the root view, so the ids take slots 1 to 13. sIncludes is null
        // because the table lists no included layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_dose_lbl, 1);
        sViewsWithIds.put(R.id.cl_inhaler_card, 2);
        sViewsWithIds.put(R.id.bg_inhaler_card, 3);
        sViewsWithIds.put(R.id.iv_green_inhaler, 4);
        sViewsWithIds.put(R.id.iv_select_medicine, 5);
        sViewsWithIds.put(R.id.tv_doses_ques, 6);
        sViewsWithIds.put(R.id.radio_group_section, 7);
        sViewsWithIds.put(R.id.rb_dose_1, 8);
        sViewsWithIds.put(R.id.rb_dose_2, 9);
        sViewsWithIds.put(R.id.rb_dose_3, 10);
        sViewsWithIds.put(R.id.rb_dose_4, 11);
        sViewsWithIds.put(R.id.cb_only_as_needed, 12);
        sViewsWithIds.put(R.id.btn_next, 13);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentMedicationDosesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size: the root slot plus the 13 mapped ids. A new id in the table needs
        // this count raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentMedicationDosesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its field type and passed in the parent's parameter order, not in
        // slot order. For example, slot 13 (btn_next) goes second as btnNext, and slot 1
        // (tv_dose_lbl) goes second to last as tvDoseLbl. The 0 means no observed fields.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (android.widget.CheckBox) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RadioGroup) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapping has read it. setRootTag then stores this binding on
        // root so it can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so a rebind is scheduled right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0, the only flag this binding uses. The lock keeps this write from
                // interleaving with executeBindings clearing the flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, because the flag starts at
            // all ones and invalidateAll sets it to 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so the value is dropped and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is ever observed, so no field change can trigger a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is reset. No expressions exist, so the views are never changed here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
