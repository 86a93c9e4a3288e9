/*
 * Builds the widget_monitor_new binding. mapBindings fills a 13-slot array, with the root in slot
 * 0 and twelve ids in slots 1 to 12, and the slots become WidgetMonitorNewBinding's fields. A
 * single dirty-flag word under the object's lock tracks pending work. invalidateAll sets it,
 * executeBindings clears it, and nothing else changes on a rebind because no variables or fields
 * are bound.
 */
package in.fendeza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

import in.fendeza.R;

public class WidgetMonitorNewBindingImpl extends WidgetMonitorNewBinding {

    /**
     * No included layouts, so no nested bindings are made.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers must stay 1 to 12 with the array size 13 below; a new id needs both a new slot
     * and a larger size.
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
        sViewsWithIds.put(R.id.tv_status, 6);
        sViewsWithIds.put(R.id.lin_temp_humidity, 7);
        sViewsWithIds.put(R.id.weather_readings_container, 8);
        sViewsWithIds.put(R.id.tv_temp, 9);
        sViewsWithIds.put(R.id.tv_humidity, 10);
        sViewsWithIds.put(R.id.parameters_container, 11);
        sViewsWithIds.put(R.id.tv_last_updated, 12);
    }

    public WidgetMonitorNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Example: parameters_container maps to 11, so bindings[11] becomes parametersContainer,
        // cast to FlexboxLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private WidgetMonitorNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's alphabetical parameters, so indexes look
        // shuffled: bindings[0] is cardView and bindings[8] is weatherReadingsContainer, last.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[7]
            , (FlexboxLayout) bindings[11]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[10]
            , (TextView) bindings[12]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (FlexboxLayout) bindings[8]
            );
        // cardView is the root from slot 0; its plain tag is cleared before setRootTag attaches
        // this binding to root.
        this.cardView.setTag(null);
        setRootTag(root);
        // Must come last because it requests a rebind on a fully built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value reads as pending; construction replaces the all-ones start
                // value with 1.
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
        // No observed fields, so changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag completes the rebind; no view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
