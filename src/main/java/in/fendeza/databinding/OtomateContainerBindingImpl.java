/*
 * Binds the otomate_container tree for a layout that has no variables or expressions. It maps the
 * inflated tree into numbered slots once, hands each slot to the base constructor, and afterwards
 * tracks only a dirty flag. invalidateAll marks the binding dirty and requests a rebind.
 * executeBindings has nothing to apply and just clears the flag, and hasPendingBindings reports
 * that flag.
 */
package in.fendeza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

public class OtomateContainerBindingImpl extends OtomateContainerBinding {

    /**
     * Stays null because no layouts are pulled in through includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 1 to 22 of the array that mapBindings fills. Slot 0 is left for
        // the root, which is why 23 slots are requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.purifier_text, 2);
        sViewsWithIds.put(R.id.otomate_text, 3);
        sViewsWithIds.put(R.id.otomate_switch, 4);
        sViewsWithIds.put(R.id.divider_limit, 5);
        sViewsWithIds.put(R.id.otomate_limits_text, 6);
        sViewsWithIds.put(R.id.configure_text, 7);
        sViewsWithIds.put(R.id.purifier_info_text, 8);
        sViewsWithIds.put(R.id.pm25_text, 9);
        sViewsWithIds.put(R.id.pm25_value, 10);
        sViewsWithIds.put(R.id.pm10_text, 11);
        sViewsWithIds.put(R.id.pm10_value, 12);
        sViewsWithIds.put(R.id.co2_text, 13);
        sViewsWithIds.put(R.id.co2_value, 14);
        sViewsWithIds.put(R.id.divider_time, 15);
        sViewsWithIds.put(R.id.otomate_timer_text, 16);
        sViewsWithIds.put(R.id.timer_switch, 17);
        sViewsWithIds.put(R.id.otomate_timer_info, 18);
        sViewsWithIds.put(R.id.otomate_enable_timer_text, 19);
        sViewsWithIds.put(R.id.otomate_enable_time, 20);
        sViewsWithIds.put(R.id.otomate_disable_timer_text, 21);
        sViewsWithIds.put(R.id.otomate_disable_time, 22);
    }

    public OtomateContainerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root once and returns 23 entries. The private
        // constructor then reads them back by index, for example slot 4 as otomateSwitch.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private OtomateContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its parameter's type, so a view of another class at that id would
        // throw ClassCastException here. The local field count is 0 because nothing observable is
        // tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[17]
            );
        // Clears the root's tag. setRootTag then stores this binding on root so it can be found
        // again from the view.
        this.controllerContainer.setTag(null);
        setRootTag(root);
        // Starts dirty, so the first scheduled pass runs and resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; 1 is the only bit this binding sets.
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
        // Returns true for every variable id but stores nothing, so no call changes the views.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions there are no view updates, so only the flag is reset.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
