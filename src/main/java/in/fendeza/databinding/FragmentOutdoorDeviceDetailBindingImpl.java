/*
 * Wires the outdoor device-detail layout. An include table and an id table tell mapBindings where
 * each view, and each included layout's binding, belongs in a 9-slot array. The constructor passes
 * those slots to the parent and registers the two included bindings as children. It then forwards
 * invalidation, pending-binding checks, the lifecycle owner and execution to both children, and
 * child change callbacks set its own dirty bits. There are no variables, so executeBindings only
 * clears the flags and runs the children.
 */
package in.fendeza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.fendeza.BR;
import in.fendeza.R;

public class FragmentOutdoorDeviceDetailBindingImpl extends FragmentOutdoorDeviceDetailBinding  {

    ///////////////////////////////////////////////////////////////////////////
    // Included layouts
    ///////////////////////////////////////////////////////////////////////////
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    static {
        // The view in slot 1 (rootLayout) contains two includes, whose bindings go to slots 2 and
        // 3 with the listed layout ids. The strings name the included layouts so mapBindings can
        // match their roots.
        sIncludes.setIncludes(1, 
            new String[] {"device_detail_top_container_outdoor", "start_location_tracking"},
            new int[] {2, 3},
            new int[] {R.layout.device_detail_top_container_outdoor,
                R.layout.start_location_tracking});
    }
    ///////////////////////////////////////////////////////////////////////////
    // Views with ids
    ///////////////////////////////////////////////////////////////////////////
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The remaining id'd views take slots 4 to 8. Slot 0 is the root SwipeRefreshLayout and
        // slot 1 is rootLayout, neither of which is listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nested_scrollView, 4);
        sViewsWithIds.put(R.id.tvHistoricData, 5);
        sViewsWithIds.put(R.id.cardHistoricData, 6);
        sViewsWithIds.put(R.id.data_view_tab_layout, 7);
        sViewsWithIds.put(R.id.viewpager, 8);
    }

    public FragmentOutdoorDeviceDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 9 is the highest slot, 8, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentOutdoorDeviceDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are passed, one for each included binding; they match cases 0 and 1 in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.cardview.widget.CardView) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (in.fendeza.databinding.DeviceDetailTopContainerOutdoorBinding) bindings[2]
            , (in.fendeza.databinding.StartLocationTrackingBinding) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (in.fendeza.ui.devicedetail.WrapContentViewPager) bindings[8]
            );
        // Registers each child with this binding, so that a rebind request from the child is
        // routed through the parent.
        setContainedBinding(this.deviceDetailTopContainer);
        setContainedBinding(this.layoutLocationTrackingCta);
        // Clears the marker tags that mapBindings used to locate these two views.
        this.rootLayout.setTag(null);
        this.swipeRefresh.setTag(null);
        // Stores this binding on the root view so later lookups for that view find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 2 (0x4L). The child flags 0x1 and 0x2 stay clear because the
                // children are invalidated directly below.
                mDirtyFlags = 0x4L;
        }
        // The children are invalidated before requestRebind, so the rebind that follows finds them
        // dirty as well.
        deviceDetailTopContainer.invalidateAll();
        layoutLocationTrackingCta.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own flags first, then each child in turn; any one of them
            // pending makes the result true.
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
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Both children get the same owner, so any lifecycle-aware data in their layouts follows
        // the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        deviceDetailTopContainer.setLifecycleOwner(lifecycleOwner);
        layoutLocationTrackingCta.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the top container and 1 is the location-tracking binding. Any other id
        // returns false, meaning the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeDeviceDetailTopContainer((in.fendeza.databinding.DeviceDetailTopContainerOutdoorBinding) object, fieldId);
            case 1 :
                return onChangeLayoutLocationTrackingCta((in.fendeza.databinding.StartLocationTrackingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDeviceDetailTopContainer(in.fendeza.databinding.DeviceDetailTopContainerOutdoorBinding DeviceDetailTopContainer, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) sets flag 0x1; any other field id returns false
            // and leaves the flags unchanged.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLayoutLocationTrackingCta(in.fendeza.databinding.StartLocationTrackingBinding LayoutLocationTrackingCta, int fieldId) {
        switch (fieldId) {
            // Same rule as above, except that a whole-object change sets flag 0x2.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the children run, so a change that arrives while they
            // execute sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs a child's pending bindings, the top container first and the
        // location-tracking binding second.
        executeBindingsOn(deviceDetailTopContainer);
        executeBindingsOn(layoutLocationTrackingCta);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deviceDetailTopContainer
        flag 1 (0x2L): layoutLocationTrackingCta
        flag 2 (0x4L): null
    flag mapping end*/
}
