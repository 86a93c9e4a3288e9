/*
 * Fills in the abstract binding for the no-medication-reminder layout. A static table maps each
 * view id to a slot in a 20-entry array, and mapBindings fills that array by walking the inflated
 * tree. The constructor then hands each slot, cast to its view type, up to the parent's fields.
 * There are no variables and no observed fields, so the dirty flag only records that a first bind
 * is pending, and executeBindings just clears it.
 */
package in.fendeza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

public class FragmentNoMedicationReminderBindingImpl extends FragmentNoMedicationReminderBinding  {

    ///////////////////////////////////////////////////////////////////////////
    // Included layouts
    ///////////////////////////////////////////////////////////////////////////
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    ///////////////////////////////////////////////////////////////////////////
    // Views with ids
    ///////////////////////////////////////////////////////////////////////////
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its index in the bindings array. Slot 0 is kept for the root ScrollView,
        // so the ids use indexes 1 to 19 and mapBindings is asked for 20 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_create_reminder_lbl, 2);
        sViewsWithIds.put(R.id.rv_patients, 3);
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.lin_patient_detail, 5);
        sViewsWithIds.put(R.id.lin_age, 6);
        sViewsWithIds.put(R.id.tv_age, 7);
        sViewsWithIds.put(R.id.lin_weight, 8);
        sViewsWithIds.put(R.id.tv_weight, 9);
        sViewsWithIds.put(R.id.lin_height, 10);
        sViewsWithIds.put(R.id.tv_height, 11);
        sViewsWithIds.put(R.id.iv_edit, 12);
        sViewsWithIds.put(R.id.tv_select_medicine_lbl, 13);
        sViewsWithIds.put(R.id.cl_inhaler_card, 14);
        sViewsWithIds.put(R.id.bg_inhaler_card, 15);
        sViewsWithIds.put(R.id.iv_green_inhaler, 16);
        sViewsWithIds.put(R.id.iv_health_tick_icon, 17);
        sViewsWithIds.put(R.id.tv_inhaler_lbl, 18);
        sViewsWithIds.put(R.id.cv_add_reminder, 19);
    }
    // views
    @NonNull
    private final android.widget.ScrollView scrollView;

    public FragmentNoMedicationReminderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an Object array in which index i holds the view whose id was mapped
        // to i in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentNoMedicationReminderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because this layout observes nothing. Each cast must match
        // the view type in the layout or construction throws ClassCastException. For example,
        // R.id.bg_inhaler_card maps to 15, so bindings[15] becomes bgInhalerCard.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[19]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.view.View) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            );
        // The root has no entry in the id table; mapBindings places it in slot 0.
        this.scrollView = (android.widget.ScrollView) bindings[0];
        // Clears the marker tag that mapBindings used to find this view, before setRootTag stores
        // the binding on the root.
        this.scrollView.setTag(null);
        // Stores this binding on the root view so that later lookups of the binding for that view
        // return this instance.
        setRootTag(root);
        // Marks the binding dirty and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag, as the flag mapping below shows.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial all-ones value set on the
            // field.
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
        // No fields are observed, so no change notification can make this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply to the views. Clearing the flags under the lock is what
            // completes the bind, and hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
