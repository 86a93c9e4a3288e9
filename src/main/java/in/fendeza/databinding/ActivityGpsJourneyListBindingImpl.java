/*
 * Binds the journey list screen, which holds a toolbar, period radio buttons, custom start and end
 * fields, a RecyclerView and a no-data text: sixteen views with ids plus the root. The layout
 * declares no binding variables. After the constructor hands the views to the superclass, the
 * binding only tracks one invalidate flag, and executeBindings changes nothing.
 */
package in.fendeza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityGpsJourneyListBindingImpl extends ActivityGpsJourneyListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the casts in the private constructor; rb_today is slot 9
        // and is read from bindings[9] as a RadioButton. Changing one side alone hands the
        // superclass the wrong view or throws ClassCastException.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(in.fendeza.R.id.btnCustomSubmit, 1);
        sViewsWithIds.put(in.fendeza.R.id.ic_back, 2);
        sViewsWithIds.put(in.fendeza.R.id.line2, 3);
        sViewsWithIds.put(in.fendeza.R.id.llCustom, 4);
        sViewsWithIds.put(in.fendeza.R.id.radio_group_section, 5);
        sViewsWithIds.put(in.fendeza.R.id.rb_custom, 6);
        sViewsWithIds.put(in.fendeza.R.id.rb_last30, 7);
        sViewsWithIds.put(in.fendeza.R.id.rb_last7, 8);
        sViewsWithIds.put(in.fendeza.R.id.rb_today, 9);
        sViewsWithIds.put(in.fendeza.R.id.rvJourneys, 10);
        sViewsWithIds.put(in.fendeza.R.id.title, 11);
        sViewsWithIds.put(in.fendeza.R.id.toolbar_container, 12);
        sViewsWithIds.put(in.fendeza.R.id.tvCustomEnd, 13);
        sViewsWithIds.put(in.fendeza.R.id.tvCustomStart, 14);
        sViewsWithIds.put(in.fendeza.R.id.tvNoData, 15);
        sViewsWithIds.put(in.fendeza.R.id.tvTimePeriod, 16);
    }
    // views
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityGpsJourneyListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root at 0 plus the 16 ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityGpsJourneyListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order: the root from slot
        // 0 is passed tenth, between bindings[9] and bindings[10]. The leading 0 is the number of
        // observed fields.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        // The root's tag is cleared once mapBindings has read it.
        this.rootLayout.setTag(null);
        // Records this binding on the root view so later lookups return this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag stands for a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing anything, since the layout has no variables.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so change notifications never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock; with no variables there is nothing to
            // apply to the views.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
