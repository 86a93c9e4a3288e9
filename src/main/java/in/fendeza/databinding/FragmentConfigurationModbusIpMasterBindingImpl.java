/*
 * Concrete binding for the Modbus IP master screen; it declares no variables of its own and only
 * hosts two included layouts inside a FrameLayout. The static tables tell mapBindings where each
 * view lands in a 10-slot array. The constructor casts those slots into the parent's fields,
 * registers the nested bindings as contained, and marks everything dirty. Invalidation,
 * pending-binding checks, lifecycle owner and execution are each forwarded to both nested
 * bindings, so callers only drive this outer object.
 */
package in.fendeza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

public class FragmentConfigurationModbusIpMasterBindingImpl extends FragmentConfigurationModbusIpMasterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 is the root, 1 the FrameLayout, 2 and 3 the included bindings, and 4 to 9
        // the views with ids listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Both layouts are included inside the view at index 1, and their bindings go to indices 2
        // and 3, which match the casts in the private constructor.
        sIncludes.setIncludes(1, 
            new String[] {"fragment_config_modbus_ip_master", "layout_modbus_info"},
            new int[] {2, 3},
            new int[] {R.layout.fragment_config_modbus_ip_master,
                R.layout.layout_modbus_info});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tabLayout, 4);
        sViewsWithIds.put(R.id.tab_main_info, 5);
        sViewsWithIds.put(R.id.tab_modbus_info, 6);
        sViewsWithIds.put(R.id.overlay, 7);
        sViewsWithIds.put(R.id.progress_bar, 8);
        sViewsWithIds.put(R.id.progress_group, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public FragmentConfigurationModbusIpMasterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns the array that the private constructor
        // reads. The size 10 is the largest index used (9) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentConfigurationModbusIpMasterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields and matches the two cases in onFieldChange,
        // 0 and 1.
        super(bindingComponent, root, 2
            , (in.fendeza.databinding.FragmentConfigModbusIpMasterBinding) bindings[2]
            , (in.fendeza.databinding.LayoutModbusInfoBinding) bindings[3]
            , (android.view.View) bindings[7]
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (com.google.android.material.tabs.TabItem) bindings[5]
            , (com.google.android.material.tabs.TabItem) bindings[6]
            );
        // Registering each nested binding as contained means property changes inside it are
        // reported to this binding's onFieldChange.
        setContainedBinding(this.layoutConfigurationModbusIp);
        setContainedBinding(this.layoutModbusInfo);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass for this binding and for both nested bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 2. The nested bindings are invalidated directly below, so flags 0
                // and 1 are not set here.
                mDirtyFlags = 0x4L;
        }
        layoutConfigurationModbusIp.invalidateAll();
        layoutModbusInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding or either nested binding still has work, checked in that
        // order with an early return.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutConfigurationModbusIp.hasPendingBindings()) {
            return true;
        }
        if (layoutModbusInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is accepted without effect and the method
        // always reports success.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarding makes the nested bindings observe under the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        layoutConfigurationModbusIp.setLifecycleOwner(lifecycleOwner);
        layoutModbusInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 follow the flag mapping at the end of the class, and any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutConfigurationModbusIp((in.fendeza.databinding.FragmentConfigModbusIpMasterBinding) object, fieldId);
            case 1 :
                return onChangeLayoutModbusInfo((in.fendeza.databinding.LayoutModbusInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutConfigurationModbusIp(FragmentConfigModbusIpMasterBinding LayoutConfigurationModbusIp, int fieldId) {
        // 0 is the id for any property change
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets flag 0 so that hasPendingBindings reports true until the next
                    // executeBindings clears every flag.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutModbusInfo(LayoutModbusInfoBinding LayoutModbusInfo, int fieldId) {
        // 0 is the id for any property change
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared without being read because this layout has no expressions of its
            // own; the only work is pushing pending updates into the two nested bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutConfigurationModbusIp);
        executeBindingsOn(layoutModbusInfo);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): LayoutConfigurationModbusIp
        flag 1 (0x2L): LayoutModbusInfo
        flag 2 (0x4L): null
    flag mapping end*/
}
