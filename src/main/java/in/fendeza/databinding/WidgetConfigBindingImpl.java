/*
 * Builds the widget_config binding. mapBindings fills an 8-slot array with the layout's views: the
 * root goes in slot 0, and each id listed in sViewsWithIds goes in its own numbered slot. The
 * slots are then handed to WidgetConfigBinding's fields. The only mutable state is the dirty-flag
 * word. invalidateAll sets it, executeBindings clears it, and hasPendingBindings tests it, each
 * under this object's lock.
 */
package in.fendeza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;
import in.fendeza.ui.common.CustomizableButton;

public class WidgetConfigBindingImpl extends WidgetConfigBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slot numbers. Slot 0 is the root, so ids use 1 to 7 and the array size
     * passed to mapBindings is 8; adding an id needs a new slot and a larger size.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.rg_option, 3);
        sViewsWithIds.put(R.id.rb_nearest_widget_option, 4);
        sViewsWithIds.put(R.id.rb_station_widget_option, 5);
        sViewsWithIds.put(R.id.rb_monitor_widget_option, 6);
        sViewsWithIds.put(R.id.bt_action, 7);
    }
    /**
     * The root ConstraintLayout from slot 0, kept here because the base class has no field for it.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    public WidgetConfigBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Example: tv_title maps to 1, so the TextView with that id lands in bindings[1] and
        // becomes tvTitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private WidgetConfigBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: bindings[7]
        // goes first as btAction and bindings[1] goes last as tvTitle.
        super(bindingComponent, root, 0
            , (CustomizableButton) bindings[7]
            , (View) bindings[2]
            , (RadioButton) bindings[6]
            , (RadioButton) bindings[4]
            , (RadioButton) bindings[5]
            , (RadioGroup) bindings[3]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag, then setRootTag links this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, once every field is set, because it requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; the all-ones start value is replaced with 1
                // during construction.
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
        // Nothing is stored, and true is returned for any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a rebind does; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
