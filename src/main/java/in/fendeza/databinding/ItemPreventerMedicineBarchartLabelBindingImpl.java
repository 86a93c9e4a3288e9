/*
 * Binding for a bar chart label layout: seven bar line Views, a week-number TextView and three
 * border Views under a LinearLayout root. sViewsWithIds gives these eleven ids slots 1 to 11, and
 * mapBindings fills a twelve-slot array. The private constructor hands slots 1 to 11 to the
 * superclass in slot order and keeps slot 0 privately. The only state beyond the views is one
 * dirty bit: invalidateAll sets it, hasPendingBindings tests it and executeBindings clears it, all
 * under the instance lock.
 */
package in.fendeza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemPreventerMedicineBarchartLabelBindingImpl extends ItemPreventerMedicineBarchartLabelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // barLine1 to barLine7 take slots 1 to 7 in order, so the superclass receives them as its
        // first seven view arguments; tvWeekNum is slot 8 and the three borders follow at 9 to 11.
        sViewsWithIds.put(in.fendeza.R.id.barLine1, 1);
        sViewsWithIds.put(in.fendeza.R.id.barLine2, 2);
        sViewsWithIds.put(in.fendeza.R.id.barLine3, 3);
        sViewsWithIds.put(in.fendeza.R.id.barLine4, 4);
        sViewsWithIds.put(in.fendeza.R.id.barLine5, 5);
        sViewsWithIds.put(in.fendeza.R.id.barLine6, 6);
        sViewsWithIds.put(in.fendeza.R.id.barLine7, 7);
        sViewsWithIds.put(in.fendeza.R.id.tvWeekNum, 8);
        sViewsWithIds.put(in.fendeza.R.id.viewBorder, 9);
        sViewsWithIds.put(in.fendeza.R.id.viewBorderLeft, 10);
        sViewsWithIds.put(in.fendeza.R.id.viewBorderRight, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemPreventerMedicineBarchartLabelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve is the root plus the eleven ids in sViewsWithIds; the highest slot, 11, must stay
        // below this size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemPreventerMedicineBarchartLabelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after every field is set, so the rebind it requests finds a fully built binding.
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
