/*
 * Concrete binding for the add-wifi dialog, whose root LinearLayout goes to the parent as a public
 * field along with eight views found by id. The constructor fills nine slots in one pass and
 * passes them in slot order 0 through 8. It then clears the root's tag through the inherited field
 * and requests a rebind. There are no variables or observed fields, so the dirty-flag word is the
 * whole state and is touched only under this object's lock.
 */
package in.fendeza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DialogAddWifiLayoutBindingImpl extends DialogAddWifiLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids are registered in the same order as the view arguments after the root in the parent
        // call, so slot n feeds the nth of those arguments.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(in.fendeza.R.id.btn_add_wifi, 1);
        sViewsWithIds.put(in.fendeza.R.id.et_wifiname, 2);
        sViewsWithIds.put(in.fendeza.R.id.et_wifipass, 3);
        sViewsWithIds.put(in.fendeza.R.id.iv_close, 4);
        sViewsWithIds.put(in.fendeza.R.id.tv_instruction, 5);
        sViewsWithIds.put(in.fendeza.R.id.tv_saved_wifi, 6);
        sViewsWithIds.put(in.fendeza.R.id.tv_wifiname, 7);
        sViewsWithIds.put(in.fendeza.R.id.tv_wifipass, 8);
    }
    // views
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogAddWifiLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0 plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogAddWifiLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (in.fendeza.ui.common.CustomizableButton) bindings[1]
            , (android.widget.AutoCompleteTextView) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // addWifiFrame holds slot 0, the root, so its tag is cleared after lookup. setRootTag then
        // links root to this binding.
        this.addWifiFrame.setTag(null);
        setRootTag(root);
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
