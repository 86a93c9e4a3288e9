/*
 * Maps the inflated activity_track_symptom layout into an 11-slot array and hands slots 1 to 10 to
 * the superclass's typed fields. Slot 0 is the root ConstraintLayout. There are no variables or
 * observed fields, so the single dirty bit set by invalidateAll and by construction is simply
 * cleared by executeBindings.
 */
package in.fendeza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityTrackSymptomBindingImpl extends ActivityTrackSymptomBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 1 to 10 each take one id; changing a number here requires the matching bindings
        // index in the private constructor to change too.
        sViewsWithIds.put(in.fendeza.R.id.fragment_container, 1);
        sViewsWithIds.put(in.fendeza.R.id.iv_back, 2);
        sViewsWithIds.put(in.fendeza.R.id.rb_1, 3);
        sViewsWithIds.put(in.fendeza.R.id.rb_2, 4);
        sViewsWithIds.put(in.fendeza.R.id.rb_3, 5);
        sViewsWithIds.put(in.fendeza.R.id.rb_4, 6);
        sViewsWithIds.put(in.fendeza.R.id.rb_5, 7);
        sViewsWithIds.put(in.fendeza.R.id.btn_next, 8);
        sViewsWithIds.put(in.fendeza.R.id.iv_radio_animation, 9);
        sViewsWithIds.put(in.fendeza.R.id.progress_bar, 10);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityTrackSymptomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 is the root plus the ten id slots, one more than the highest slot (10).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityTrackSymptomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields. The casts follow the superclass parameter order rather than slot
        // order: btnNext comes first from bindings[8], then the fragment container from
        // bindings[1].
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[8]
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ProgressBar) bindings[10]
                , (android.widget.RadioButton) bindings[3]
                , (android.widget.RadioButton) bindings[4]
                , (android.widget.RadioButton) bindings[5]
                , (android.widget.RadioButton) bindings[6]
                , (android.widget.RadioButton) bindings[7]
        );
        // The root is kept here because the superclass receives no parameter for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with the dirty bit set and a rebind requested, so hasPendingBindings reports true
        // until the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The only bit is 0x1, so plain assignment is enough; the lock guards against
            // concurrent reads in hasPendingBindings and executeBindings.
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
        // Returns true for any id without storing anything; the binding has no variable fields to
        // set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so a change notification never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass, because no view value depends on bound data.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
