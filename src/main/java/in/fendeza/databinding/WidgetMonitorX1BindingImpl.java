/*
 * Builds the widget_monitor_x1 binding. mapBindings fills a 13-slot array with the root in slot 0
 * and twelve id-matched views in slots 1 to 12. The constructor casts each slot to its field type.
 * A lock-guarded dirty-flag word is the only state: it is set by invalidateAll, cleared by
 * executeBindings, and tested by hasPendingBindings. No variables or observable fields are bound.
 */
package in.fendeza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

public class WidgetMonitorX1BindingImpl extends WidgetMonitorX1Binding {

    /**
     * No included layouts, so no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The Barrier and Guideline have ids too, so they get slots 6 and 8 like ordinary views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_status_bg, 1);
        sViewsWithIds.put(R.id.tv_monitor_name, 2);
        sViewsWithIds.put(R.id.tv_distance, 3);
        sViewsWithIds.put(R.id.tv_air_is, 4);
        sViewsWithIds.put(R.id.iv_status_girl, 5);
        sViewsWithIds.put(R.id.barrier, 6);
        sViewsWithIds.put(R.id.tv_aqi_text, 7);
        sViewsWithIds.put(R.id.guideline_50, 8);
        sViewsWithIds.put(R.id.lin_aqi, 9);
        sViewsWithIds.put(R.id.tv_aqi_value, 10);
        sViewsWithIds.put(R.id.tv_aqi_label, 11);
        sViewsWithIds.put(R.id.tv_last_updated, 12);
    }

    public WidgetMonitorX1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Example: guideline_50 maps to 8, so bindings[8] is cast to Guideline and becomes
        // guideline50; a view of another type in that slot would throw ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private WidgetMonitorX1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's alphabetical order: barrier from slot 6 comes
        // first and tvMonitorName from slot 2 comes last.
        super(bindingComponent, root, 0
            , (Barrier) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (Guideline) bindings[8]
            , (ImageView) bindings[1]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[11]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            , (TextView) bindings[12]
            , (TextView) bindings[2]
            );
        // cardView is slot 0, the root; its plain tag is cleared before setRootTag links this
        // binding.
        this.cardView.setTag(null);
        setRootTag(root);
        // Comes last because it requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value is pending; the all-ones start value becomes 1 here during
                // construction.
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
        // Nothing is stored; true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag completes the rebind; no view changes.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
