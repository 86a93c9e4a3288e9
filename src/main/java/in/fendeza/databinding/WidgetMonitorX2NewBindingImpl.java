/*
 * Connects the monitor widget layout to WidgetMonitorX2NewBinding. mapBindings walks the root view
 * into a 13-slot array, with the root ConstraintLayout at slot 0 and the twelve views listed in
 * sViewsWithIds at slots 1 to 12; the private constructor casts each slot and hands them to the
 * superclass in that order. It then clears the root's tag, attaches the binding to the root and
 * calls invalidateAll, which sets one dirty bit and asks for a rebind. No variables or observable
 * fields are handled, so executeBindings only clears that bit.
 */
package in.fendeza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class WidgetMonitorX2NewBindingImpl extends WidgetMonitorX2NewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number is the array slot the view lands in and must match the index cast in the
        // private constructor, or the cast fails at runtime or a view reaches the wrong parameter.
        sViewsWithIds.put(in.fendeza.R.id.guideline50, 1);
        sViewsWithIds.put(in.fendeza.R.id.iv_status_bg, 2);
        sViewsWithIds.put(in.fendeza.R.id.iv_status_girl, 3);
        sViewsWithIds.put(in.fendeza.R.id.lin_temp_humidity, 4);
        sViewsWithIds.put(in.fendeza.R.id.parameters_container, 5);
        sViewsWithIds.put(in.fendeza.R.id.tv_air_is, 6);
        sViewsWithIds.put(in.fendeza.R.id.tv_distance, 7);
        sViewsWithIds.put(in.fendeza.R.id.tv_humidity, 8);
        sViewsWithIds.put(in.fendeza.R.id.tv_last_updated, 9);
        sViewsWithIds.put(in.fendeza.R.id.tv_monitor_name, 10);
        sViewsWithIds.put(in.fendeza.R.id.tv_status, 11);
        sViewsWithIds.put(in.fendeza.R.id.tv_temp, 12);
    }
    // views
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public WidgetMonitorX2NewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root plus the twelve ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private WidgetMonitorX2NewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (com.google.android.flexbox.FlexboxLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        // The root tag is cleared once mapBindings has used it, then setRootTag stores this
        // binding on the root view.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 exists for this binding; setting it alone marks everything for the
                // next pass.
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
