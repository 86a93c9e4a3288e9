/*
 * Fills the humidity calibration dialog's binding fields from an inflated layout whose root is a
 * ScrollView, and it holds no data variables. The static table gives each view with an id a slot.
 * mapBindings gathers the views into 20 slots, and the private constructor casts them into the
 * base fields in parameter order. invalidateAll, executeBindings and hasPendingBindings then share
 * one dirty flag under a lock.
 */
package in.fendeza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

public class DialogNewCalibrationHumidityBindingImpl extends DialogNewCalibrationHumidityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts, mapBindings stays within this one layout.
        sIncludes = null;
        // Slots run from 1 to 19 with no repeats, and slot 0 is the root, so the size passed below
        // is 20. Adding a view means taking slot 20, raising the size to 21 and adding its cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.humidityMainView, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
        sViewsWithIds.put(R.id.humidityLayout, 4);
        sViewsWithIds.put(R.id.tagCurrentHumidity, 5);
        sViewsWithIds.put(R.id.lblCurrentHumidity, 6);
        sViewsWithIds.put(R.id.valueCurrentHumidity, 7);
        sViewsWithIds.put(R.id.tagNewHumidity, 8);
        sViewsWithIds.put(R.id.tvHumidityRangeLimit, 9);
        sViewsWithIds.put(R.id.lblNewHumidity, 10);
        sViewsWithIds.put(R.id.valueNewHumidity, 11);
        sViewsWithIds.put(R.id.newHumidityOffsetMsg, 12);
        sViewsWithIds.put(R.id.newHumidityOffset, 13);
        sViewsWithIds.put(R.id.edtNewHumidityOffsetValue, 14);
        sViewsWithIds.put(R.id.btnSubmit, 15);
        sViewsWithIds.put(R.id.tagConfirmation, 16);
        sViewsWithIds.put(R.id.tvMsgSuccess, 17);
        sViewsWithIds.put(R.id.progressBar, 18);
        sViewsWithIds.put(R.id.tvNotSupported, 19);
    }
    /**
     * Root ScrollView from slot 0. It is distinct from humidityMainView, which sits in slot 1.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public DialogNewCalibrationHumidityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private DialogNewCalibrationHumidityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order must match the base constructor, not the slots. For example, btnSubmit takes slot
        // 15 first and valueNewHumidity takes slot 11 last, so swapping two TextView slots would
        // compile but point fields at the wrong views.
        super(bindingComponent, root, 0
            , (in.fendeza.ui.common.CustomizableButton) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ProgressBar) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[11]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's existing tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // After the field initializer has set all ones, this resets the flag to 0x1 and queues the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // There is only one flag, so it is assigned rather than combined with any other
                // flag.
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
        // There are no variables to set, so every id returns true and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change outside the binding marks it dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a pass just clears the flag and pending
            // work ends.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
