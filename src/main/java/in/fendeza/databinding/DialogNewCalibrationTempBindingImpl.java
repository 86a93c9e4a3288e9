/*
 * Maps the temperature calibration dialog's inflated views into its binding fields, with a
 * ScrollView as the root and no data variables. Each view with an id has a static slot, and
 * mapBindings fills 19 slots from the view tree. The private constructor then casts them into the
 * base constructor's parameters. invalidateAll, executeBindings and hasPendingBindings coordinate
 * through one locked dirty flag.
 */
package in.fendeza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

public class DialogNewCalibrationTempBindingImpl extends DialogNewCalibrationTempBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts, mapping stays inside this layout.
        sIncludes = null;
        // Slots run from 1 to 18 without repeats, and the root takes slot 0, giving the size of 19
        // used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.tempLayout, 3);
        sViewsWithIds.put(R.id.tagCurrentTemp, 4);
        sViewsWithIds.put(R.id.lblCurrentTemp, 5);
        sViewsWithIds.put(R.id.valueCurrentTemp, 6);
        sViewsWithIds.put(R.id.tagNewTemp, 7);
        sViewsWithIds.put(R.id.tvTempRangeLimit, 8);
        sViewsWithIds.put(R.id.lblNewTemp, 9);
        sViewsWithIds.put(R.id.valueNewTemp, 10);
        sViewsWithIds.put(R.id.newTempOffsetMsg, 11);
        sViewsWithIds.put(R.id.newTempOffset, 12);
        sViewsWithIds.put(R.id.edtNewTempOffsetValue, 13);
        sViewsWithIds.put(R.id.btnSubmit, 14);
        sViewsWithIds.put(R.id.tagConfirmation, 15);
        sViewsWithIds.put(R.id.tvMsgSuccess, 16);
        sViewsWithIds.put(R.id.progressBar, 17);
        sViewsWithIds.put(R.id.tvNotSupported, 18);
    }
    /**
     * Root ScrollView held from slot 0 so that its tag can be reset.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public DialogNewCalibrationTempBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private DialogNewCalibrationTempBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base parameter order. For example, btnSubmit is slot 14 and comes
        // first, and title is slot 1 and comes thirteenth, so a mismatched slot silently binds the
        // wrong view.
        super(bindingComponent, root, 0
            , (in.fendeza.ui.common.CustomizableButton) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ProgressBar) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[10]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view for later lookup from it.
        setRootTag(root);
        // Replaces the initializer's all-ones value with 0x1 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the single flag, so pending work is either the whole layout or none of
                // it.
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
            // There are no variables, so any id is accepted and the value is unused.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, because there are no expressions to evaluate.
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
