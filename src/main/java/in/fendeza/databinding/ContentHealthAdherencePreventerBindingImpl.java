/*
 * Fills ContentHealthAdherencePreventerBinding from an inflated tree and keeps its two included
 * bindings in step with it. mapBindings builds a four-slot array: slot 0 is the LinearLayout root,
 * slots 1 and 2 are the included layouts and slot 3 is the RecyclerView. Each nested binding is
 * registered as a contained binding and watched as a local field. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each apply to this binding first and
 * then to both children, so a change or rebind in the parent reaches the included sections. The
 * dirty flags use one bit per child plus bit 0x4 for a full invalidation.
 */
package in.fendeza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.fendeza.BR;
import in.fendeza.R;

public class ContentHealthAdherencePreventerBindingImpl extends ContentHealthAdherencePreventerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sizes the include table for four slots. setIncludes then puts the two named layouts
        // inside slot 0, the root, at slots 1 and 2, and each one is inflated as its own binding
        // of the listed layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"content_preventer", "content_calender_with_header"},
            new int[] {1, 2},
            new int[] {R.layout.content_preventer,
                R.layout.content_calender_with_header});
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the RecyclerView needs an id lookup, because the included layouts are found through
        // sIncludes.
        sViewsWithIds.put(R.id.rvPreventerMonth, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ContentHealthAdherencePreventerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ContentHealthAdherencePreventerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 matches the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (in.fendeza.databinding.ContentPreventerBinding) bindings[1]
            , (in.fendeza.databinding.ContentCalenderWithHeaderBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Registers each child with this binding so that its changes are reported here through
        // onFieldChange.
        setContainedBinding(this.incPreventer);
        setContainedBinding(this.incPreventerCalender);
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
        // Children are invalidated too, so they rebind even if only the parent was marked dirty.
        incPreventer.invalidateAll();
        incPreventerCalender.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first; for example, with flags at 0 and the incPreventer child
        // still pending, the method returns true.
        if (incPreventer.hasPendingBindings()) {
            return true;
        }
        if (incPreventerCalender.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both children get the same owner as the parent, so any lifecycle-aware data in them
        // follows the same lifecycle.
        incPreventer.setLifecycleOwner(lifecycleOwner);
        incPreventerCalender.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Here local field 0 is the calendar binding and field 1 is the preventer binding, which
        // is the opposite of the field order in the constructor.
        switch (localFieldId) {
            case 0 :
                return onChangeIncPreventerCalender((in.fendeza.databinding.ContentCalenderWithHeaderBinding) object, fieldId);
            case 1 :
                return onChangeIncPreventer((in.fendeza.databinding.ContentPreventerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncPreventerCalender(in.fendeza.databinding.ContentCalenderWithHeaderBinding IncPreventerCalender, int fieldId) {
        switch (fieldId) {
            // Only the BR._all notification sets a flag. Any other field id returns false and
            // leaves the flags unchanged.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIncPreventer(in.fendeza.databinding.ContentPreventerBinding IncPreventer, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // ORs in a bit instead of replacing the value, so 0x4 after invalidateAll
                        // becomes 0x6 once this child reports a change.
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
        // No views of its own are bound here, so rebinding just clears the flags and runs both
        // children's pending bindings.
        executeBindingsOn(incPreventer);
        executeBindingsOn(incPreventerCalender);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): incPreventerCalender
        flag 1 (0x2L): incPreventer
        flag 2 (0x4L): null
    flag mapping end*/
}
