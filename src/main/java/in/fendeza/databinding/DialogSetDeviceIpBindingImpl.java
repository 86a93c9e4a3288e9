/*
 * Concrete binding for the device IP dialog with a ScrollView root. The static table gives
 * thirteen ids slots 1 to 13 in registration order, and one pass over the tree fills a
 * fourteen-slot array. The private constructor reorders those slots to match the parent's
 * alphabetical parameter list, then keeps the root in mboundView0. The rest is the dirty-flag
 * cycle without variables: invalidateAll sets flag 0 and requests a rebind, hasPendingBindings
 * reads the flag and executeBindings clears it.
 */
package in.fendeza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DialogSetDeviceIpBindingImpl extends DialogSetDeviceIpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers come from this registration order, which differs from the parent's
        // parameter order. The casts in the private constructor bridge the two.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(in.fendeza.R.id.iv_close, 1);
        sViewsWithIds.put(in.fendeza.R.id.msgOldVersion, 2);
        sViewsWithIds.put(in.fendeza.R.id.cbWifi, 3);
        sViewsWithIds.put(in.fendeza.R.id.cbEthernet, 4);
        sViewsWithIds.put(in.fendeza.R.id.groupNetworkType, 5);
        sViewsWithIds.put(in.fendeza.R.id.progressBar, 6);
        sViewsWithIds.put(in.fendeza.R.id.rbDynamicIp, 7);
        sViewsWithIds.put(in.fendeza.R.id.rbStaticIp, 8);
        sViewsWithIds.put(in.fendeza.R.id.edtIpAddress, 9);
        sViewsWithIds.put(in.fendeza.R.id.edtSubnetMask, 10);
        sViewsWithIds.put(in.fendeza.R.id.edtDefaultGeteway, 11);
        sViewsWithIds.put(in.fendeza.R.id.groupStatic, 12);
        sViewsWithIds.put(in.fendeza.R.id.btn_submit, 13);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogSetDeviceIpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root at 0 plus the thirteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DialogSetDeviceIpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // As an example of the reordering, the first parent parameter, btnSubmit, takes slot 13.
        // cbEthernet takes 4 and cbWifi takes 3, because btn_submit was registered last and cbWifi
        // before cbEthernet.
        super(bindingComponent, root, 0
            , (in.fendeza.ui.common.CustomizableButton) bindings[13]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            );
        // The root must be a ScrollView here, or construction fails with a ClassCastException.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned. It replaces the all-ones starting value with flag 0
        // and schedules the first executeBindings.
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
