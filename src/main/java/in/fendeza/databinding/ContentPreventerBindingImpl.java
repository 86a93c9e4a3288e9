/*
 * Builds ContentPreventerBinding from a content_preventer tree in which the only binding work
 * belongs to the included incProgress binding. Static tables tell mapBindings where each view
 * lands in a seven-slot array. The private constructor casts those slots into the fields, links
 * the child binding and marks everything dirty. Later, a change reported by the child sets a dirty
 * bit, requestRebind schedules executeBindings, and executeBindings clears the bits and runs the
 * child's pending bindings.
 */
package in.fendeza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.fendeza.BR;
import in.fendeza.R;

public class ContentPreventerBindingImpl extends ContentPreventerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots, the same count passed to mapBindings. Slot 0 is the root, slot 1 is the
        // included layout placed under the root, and slots 2 to 6 are the views looked up by id
        // below.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"content_progress_view_percent"},
            new int[] {1},
            new int[] {R.layout.content_progress_view_percent});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvLast30Day, 2);
        sViewsWithIds.put(R.id.tvOverallAdherence, 3);
        sViewsWithIds.put(R.id.tvMedicineName, 4);
        sViewsWithIds.put(R.id.tvMedicineTimes, 5);
        sViewsWithIds.put(R.id.rvAdherenceMed, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ContentPreventerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ContentPreventerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed slot, for incProgress, matching case 0 in
        // onFieldChange. Slot indexes must agree with the tables above; for example,
        // rvAdherenceMed is slot 6.
        super(bindingComponent, root, 1
            , (in.fendeza.databinding.ContentProgressViewPercentBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Registers the child so that it runs its bindings with this one and reports its changes
        // through onFieldChange.
        setContainedBinding(this.incProgress);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, which is how a later bind call on the same tree
        // finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, which forces one full pass. A later change from the child ORs in
                // 0x1, giving 0x3, and executeBindings resets both bits to 0.
                mDirtyFlags = 0x2L;
        }
        incProgress.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child also counts, so a clean parent with a dirty child still
        // reports true.
        if (incProgress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Stores nothing and reports true for every id and value.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that the included layout observes with the same lifecycle as this
        // binding.
        incProgress.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncProgress((in.fendeza.databinding.ContentProgressViewPercentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncProgress(in.fendeza.databinding.ContentProgressViewPercentBinding IncProgress, int fieldId) {
        // Only the all-properties notice marks the child as changed. Any other field id returns
        // false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the child runs. A change that arrives during
            // that run therefore sets a fresh bit and is picked up by the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(incProgress);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): incProgress
        flag 1 (0x2L): null
    flag mapping end*/
}
