/*
 * Binds the test layout, whose LinearLayout in slot 1 includes content_health_adherence_preventer
 * as a nested binding stored in slot 2. That nested binding is local field 0. Its changes set bit
 * 0x1, while invalidateAll sets bit 0x2, invalidates the nested binding and requests a rebind.
 * hasPendingBindings, executeBindings and setLifecycleOwner each handle this binding's own state
 * first and then pass the call to the nested binding.
 */
package in.fendeza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityTestBindingImpl extends ActivityTestBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // dirty flag
    private long mDirtyFlags = -1L;

    static {
        // Sized 6, one entry per slot in the bindings array, so the include can be registered
        // against its parent slot.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // Registers the include under parent slot 1 with its binding stored at slot 2; mapBindings
        // inflates nothing here and binds the included views it finds.
        sIncludes.setIncludes(1, new String[]{"content_health_adherence_preventer"}, new int[]{2}, new int[]{in.fendeza.R.layout.content_health_adherence_preventer});
        // Slots 3 to 5 take the three TextViews; slots 0 to 2 are the root, the LinearLayout and
        // the included binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(in.fendeza.R.id.tvAdherence, 3);
        sViewsWithIds.put(in.fendeza.R.id.tvEdit, 4);
        sViewsWithIds.put(in.fendeza.R.id.tvLast30Day, 5);
    }

    public ActivityTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 reserves local field 0 for the included binding, which is how its changes
        // reach onFieldChange.
        super(bindingComponent, root, 1
                , (in.fendeza.databinding.ContentHealthAdherencePreventerBinding) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
        );
        // Makes this binding the container of the included one, so the included binding's rebind
        // requests go through this binding.
        setContainedBinding(this.healthAdherence);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the full-invalidate bit, and assigning it also clears any pending 0x1.
            // The nested binding is invalidated next so its own views are rebound as well.
            mDirtyFlags = 0x2L;
        }
        healthAdherence.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding's flags are clean, unfinished work in the included binding still
        // counts as pending.
        if (healthAdherence.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the same owner down lets the included binding's observers follow the same
        // lifecycle as this one.
        healthAdherence.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding; any other id is ignored and returns false.
        switch (localFieldId) {
            case 0:
                return onChangeHealthAdherence((in.fendeza.databinding.ContentHealthAdherencePreventerBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHealthAdherence(in.fendeza.databinding.ContentHealthAdherencePreventerBinding HealthAdherence, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true to request a rebind; any other id leaves
        // the flags unchanged.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs after the local flags are cleared, so the included binding carries out its own
        // pending work in the same pass.
        executeBindingsOn(healthAdherence);
    }
    /* flag mapping
        flag 0 (0x1L): healthAdherence
        flag 1 (0x2L): null
    flag mapping end*/
}
