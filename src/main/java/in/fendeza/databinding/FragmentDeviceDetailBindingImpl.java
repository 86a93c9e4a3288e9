/*
 * Makes the device detail layout pass all its binding work to three included layouts. Static
 * tables tell mapBindings where those includes sit, and the constructor registers each one as a
 * contained binding. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * forward to all three children. When a child reports a change, onFieldChange sets that child's
 * dirty bit so the parent schedules another pass. The parent binds no expressions of its own.
 */
package in.fendeza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.fendeza.BR;
import in.fendeza.R;

public class FragmentDeviceDetailBindingImpl extends FragmentDeviceDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The bindings array has 9 slots. setIncludes attaches the three layouts named here to the
        // view at index 1 (rootLayout), placing them at indexes 2, 3 and 4 in that order.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"device_detail_top_container", "start_location_tracking", "otomate_container"},
            new int[] {2, 3, 4},
            new int[] {R.layout.device_detail_top_container,
                R.layout.start_location_tracking,
                R.layout.otomate_container});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nested_scrollView, 5);
        sViewsWithIds.put(R.id.cardHistoricData, 6);
        sViewsWithIds.put(R.id.data_view_tab_layout, 7);
        sViewsWithIds.put(R.id.viewpager, 8);
    }
    // dirty bits: 0x1 top container, 0x2 otomate container, 0x4 location tracking, 0x8 all bindings
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentDeviceDetailBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields, one per included binding. In onFieldChange their ids are 0 for the top
        // container, 1 for the otomate container and 2 for location tracking. This order differs
        // from the order of the constructor arguments.
        super(bindingComponent, root, 3
            , (androidx.cardview.widget.CardView) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (in.fendeza.databinding.DeviceDetailTopContainerBinding) bindings[2]
            , (in.fendeza.databinding.StartLocationTrackingBinding) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (in.fendeza.databinding.OtomateContainerBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (in.fendeza.ui.devicedetail.WrapContentViewPager) bindings[8]
            );
        // Registering each child means this binding is told through onFieldChange when that child
        // changes.
        setContainedBinding(this.deviceDetailTopContainer);
        setContainedBinding(this.layoutLocationTrackingCta);
        setContainedBinding(this.otomateContainer);
        this.rootLayout.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // After the all bit is set, the children are invalidated too, so a full refresh
                // reaches every included layout before requestRebind.
                mDirtyFlags = 0x8L;
        }
        deviceDetailTopContainer.invalidateAll();
        layoutLocationTrackingCta.invalidateAll();
        otomateContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own flags first, then returns true if any one child still has work. The
            // answer therefore covers the whole tree.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (deviceDetailTopContainer.hasPendingBindings()) {
            return true;
        }
        if (layoutLocationTrackingCta.hasPendingBindings()) {
            return true;
        }
        if (otomateContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The children get the same owner, so any LiveData in the included layouts is observed
        // with this screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        deviceDetailTopContainer.setLifecycleOwner(lifecycleOwner);
        layoutLocationTrackingCta.setLifecycleOwner(lifecycleOwner);
        otomateContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDeviceDetailTopContainer((in.fendeza.databinding.DeviceDetailTopContainerBinding) object, fieldId);
            case 1 :
                return onChangeOtomateContainer((in.fendeza.databinding.OtomateContainerBinding) object, fieldId);
            case 2 :
                return onChangeLayoutLocationTrackingCta((in.fendeza.databinding.StartLocationTrackingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDeviceDetailTopContainer(in.fendeza.databinding.DeviceDetailTopContainerBinding DeviceDetailTopContainer, int fieldId) {
        // Only BR._all, meaning the whole child binding changed, marks the parent dirty. Other
        // field ids return false and are ignored. The same rule holds for the other two children,
        // with bits 0x2 and 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOtomateContainer(in.fendeza.databinding.OtomateContainerBinding OtomateContainer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutLocationTrackingCta(in.fendeza.databinding.StartLocationTrackingBinding LayoutLocationTrackingCta, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read. Having no expressions of its own, every
            // pass just runs the children, whose own dirty state decides what they rebind.
            mDirtyFlags = 0;
        }
        executeBindingsOn(deviceDetailTopContainer);
        executeBindingsOn(layoutLocationTrackingCta);
        executeBindingsOn(otomateContainer);
    }
}
