/*
 * Maps the advance-setting layout's inflated views into a 9-slot array and hands the typed slots
 * to the superclass constructor. This layout binds no expressions and no listeners, so
 * executeBindings only takes and clears mDirtyFlags. setNavigator only stores the navigator: it
 * raises no dirty bit, sends no notification and requests no rebind.
 */
package in.fendeza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.fendeza.R;

public class FragmentConfigurationAdvanceSettingBindingImpl extends FragmentConfigurationAdvanceSettingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids fill slots 1 to 8. Slot 0 is the tagged root view, which mapBindings places
        // itself.
        sViewsWithIds.put(R.id.constAdvanceSetting, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.viewAdvanceSetting, 3);
        sViewsWithIds.put(R.id.iv_close, 4);
        sViewsWithIds.put(R.id.loader, 5);
        sViewsWithIds.put(R.id.status_message, 6);
        sViewsWithIds.put(R.id.loader_container, 7);
        sViewsWithIds.put(R.id.rvAdvanceSettings, 8);
    }

    public FragmentConfigurationAdvanceSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is one more than the highest slot index (8).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentConfigurationAdvanceSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 becomes rlAdvance, the root RelativeLayout. Every other slot comes from
        // sViewsWithIds.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            );
        // Only the root was found by tag, so only its tag needs clearing.
        this.rlAdvance.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks a pending pass, so hasPendingBindings returns true until executeBindings
                // clears the flags.
                mDirtyFlags = 0x2L;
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
        // 29 is the navigator id. Other ids return false because this layout declares no other
        // variable.
        if (29 == variableId) {
            setNavigator((in.fendeza.ui.configuration.ConfigurationNavigator) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNavigator(@Nullable in.fendeza.ui.configuration.ConfigurationNavigator Navigator) {
        // Because no flag is raised and notifyPropertyChanged is not called, observers of the
        // navigator property hear nothing from this setter.
        this.mNavigator = Navigator;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // No view depends on any flag, so this pass just resets mDirtyFlags to 0 and ends the
        // pending state.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): navigator
        flag 1 (0x2L): null
    flag mapping end*/
}
