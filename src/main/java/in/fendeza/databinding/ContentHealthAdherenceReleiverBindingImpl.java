/*
 * Fills ContentHealthAdherenceReleiverBinding from an inflated tree and keeps its two included
 * bindings in step with it. mapBindings builds a three-slot array: slot 0 is the LinearLayout root
 * and slots 1 and 2 are the included layouts, each inflated as its own binding. Each child is
 * registered as a contained binding and watched as a local field. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each apply to this binding and then to
 * both children in the same order. The dirty flags use bits 0x1 and 0x2 for the children and 0x4
 * for a full invalidation.
 */
package in.fendeza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.fendeza.BR;
import in.fendeza.R;

public class ContentHealthAdherenceReleiverBindingImpl extends ContentHealthAdherenceReleiverBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: setIncludes places the two named layouts inside slot 0, the root, at slots
        // 1 and 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"content_reliever", "content_calender_with_header"},
            new int[] {1, 2},
            new int[] {R.layout.content_reliever,
                R.layout.content_calender_with_header});
        // No view here needs an id lookup, because both nested sections are found through
        // sIncludes.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ContentHealthAdherenceReleiverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ContentHealthAdherenceReleiverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 2 matches the two cases handled in onFieldChange.
        super(bindingComponent, root, 2
            , (in.fendeza.databinding.ContentRelieverBinding) bindings[1]
            , (in.fendeza.databinding.ContentCalenderWithHeaderBinding) bindings[2]
            );
        // Registers each child with this binding so that its changes come back through
        // onFieldChange.
        setContainedBinding(this.incReliever);
        setContainedBinding(this.incRelieverCalender);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Also invalidates the children, so both included sections rebind on the next pass.
        incReliever.invalidateAll();
        incRelieverCalender.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding counts as pending when its own flags are non-zero or when either child has
        // pending bindings, checked in that order.
        if (incReliever.hasPendingBindings()) {
            return true;
        }
        if (incRelieverCalender.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to both children so they follow the same lifecycle as this
        // binding.
        incReliever.setLifecycleOwner(lifecycleOwner);
        incRelieverCalender.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Here local field 0 is the reliever binding and field 1 is the calendar binding, and
        // these match bits 0x1 and 0x2 in the flag table.
        switch (localFieldId) {
            case 0 :
                return onChangeIncReliever((in.fendeza.databinding.ContentRelieverBinding) object, fieldId);
            case 1 :
                return onChangeIncRelieverCalender((in.fendeza.databinding.ContentCalenderWithHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncReliever(in.fendeza.databinding.ContentRelieverBinding IncReliever, int fieldId) {
        switch (fieldId) {
            // Only BR._all marks a change. Any other field id returns false and leaves the flags
            // untouched.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIncRelieverCalender(in.fendeza.databinding.ContentCalenderWithHeaderBinding IncRelieverCalender, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // ORs in the bit, so flags of 0x4 become 0x6 and a pending full
                        // invalidation is kept.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Clearing the flags and then running both children is all a rebind does, since this
        // layout binds no values of its own.
        executeBindingsOn(incReliever);
        executeBindingsOn(incRelieverCalender);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): incReliever
        flag 1 (0x2L): incRelieverCalender
        flag 2 (0x4L): null
    flag mapping end*/
}
