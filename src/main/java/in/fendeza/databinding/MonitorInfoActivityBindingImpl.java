/*
 * Binds an activity layout to three inputs: a permission Boolean, an add-by-id Boolean and a
 * MonitorInfoViewModel. The layout has a CoordinatorLayout root and a LinearLayout that holds an
 * included content_monitor_info binding. Each setter ORs a bit into mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits and updates only the views whose inputs
 * changed: it enables btnSave, passes the view model's isDirty value to bindDirtyStatus and
 * forwards the view model to the included binding. A btnSave click goes through the single
 * listener with id 1 to _internalCallbackOnClick.
 */
package in.fendeza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.fendeza.R;
import in.fendeza.generated.callback.OnClickListener;

public class MonitorInfoActivityBindingImpl extends MonitorInfoActivityBinding implements in.fendeza.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has 7 slots. Slot 0 is the root, slots 1 and 2 hold views with expressions,
        // and the binding included inside slot 2 lands in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(2, 
            new String[] {"content_monitor_info"},
            new int[] {3},
            new int[] {R.layout.content_monitor_info});
        // Views that only have ids get slots 4 to 6, and the constructor casts them to
        // AppBarLayout, Toolbar and TextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.tv_title_toolbar, 6);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout containerLayout;
    // listeners
    private final View.OnClickListener mCallback1;

    public MonitorInfoActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an Object[7] using the index maps built
        // in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MonitorInfoActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 2: field 0 is the included binding and field 1 is the isDirty
        // LiveData, the same ids that onFieldChange switches on.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (in.fendeza.databinding.ContentMonitorInfoBinding) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // The tag is cleared once the view has been located, so the views carry no marker after
        // construction.
        this.btnSave.setTag(null);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (android.widget.LinearLayout) bindings[2];
        this.containerLayout.setTag(null);
        // Registers the included binding as local field 0, so its changes reach
        // onChangeMonitorInfoContainer.
        setContainedBinding(this.monitorInfoContainer);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Sets the starting dirty state, so the first executeBindings attaches the listener and
        // writes every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the initial-pass bit, and it falls inside the masks 0x24, 0x3a and 0x30,
                // so every branch of executeBindings runs; the assignment replaces any bits
                // already set.
                mDirtyFlags = 0x20L;
        }
        monitorInfoContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while this binding or the included one still has unapplied changes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (monitorInfoContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A known id with a value of the wrong type throws ClassCastException at the cast; an
        // unknown id changes nothing and returns false.
        if (13 == variableId) {
            setEnableAllViewsPermission((java.lang.Boolean) variable);
        }
        else if (22 == variableId) {
            setIsAddByIdFlow((java.lang.Boolean) variable);
        }
        else if (43 == variableId) {
            setViewmodel((in.fendeza.ui.deviceinfo.MonitorInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 lies only in mask 0x24, so only btnSave's enabled state is recomputed.
     */
    public void setEnableAllViewsPermission(@Nullable java.lang.Boolean EnableAllViewsPermission) {
        this.mEnableAllViewsPermission = EnableAllViewsPermission;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    /**
     * Bit 0x8 lies only in mask 0x3a, so only the bindDirtyStatus call runs again.
     */
    public void setIsAddByIdFlow(@Nullable java.lang.Boolean IsAddByIdFlow) {
        this.mIsAddByIdFlow = IsAddByIdFlow;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    /**
     * Bit 0x10 lies in masks 0x3a and 0x30, so the isDirty LiveData is fetched and registered
     * again and the view model is handed to the included binding.
     */
    public void setViewmodel(@Nullable in.fendeza.ui.deviceinfo.MonitorInfoViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included binding gets the same owner, so LiveData it observes follows the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        monitorInfoContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells ViewDataBinding to schedule a rebind; any other field id is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeMonitorInfoContainer((in.fendeza.databinding.ContentMonitorInfoBinding) object, fieldId);
            case 1 :
                return onChangeViewmodelIsDirty((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMonitorInfoContainer(in.fendeza.databinding.ContentMonitorInfoBinding MonitorInfoContainer, int fieldId) {
        switch (fieldId) {
            // Bit 0x1 matches no mask in executeBindings, so it only marks work as pending; the
            // included binding refreshes through executeBindingsOn.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewmodelIsDirty(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelIsDirty, int fieldId) {
        switch (fieldId) {
            // Bit 0x2 falls in mask 0x3a, so a new isDirty value reaches bindDirtyStatus.
            case 0: {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and zeroed under the lock, so a setter that runs during this pass
            // sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean enableAllViewsPermission = mEnableAllViewsPermission;
        java.lang.Boolean isAddByIdFlow = mIsAddByIdFlow;
        in.fendeza.ui.deviceinfo.MonitorInfoViewModel viewmodel = mViewmodel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelIsDirty = null;

        boolean androidxDatabindingViewDataBindingSafeUnboxEnableAllViewsPermission = false;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelIsDirtyGetValue = null;

        // Example: after only setEnableAllViewsPermission, 0x4 & 0x24 = 0x4, so the value is read;
        // safeUnbox turns a null Boolean into false.
        if ((dirtyFlags & 0x24L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(enableAllViewsPermission)
                androidxDatabindingViewDataBindingSafeUnboxEnableAllViewsPermission = androidx.databinding.ViewDataBinding.safeUnbox(enableAllViewsPermission);
        }
        // 0x3a combines isDirty (0x2), isAddByIdFlow (0x8), viewmodel (0x10) and the initial pass
        // (0x20). Example: flags 0x8 give 0x8 & 0x3a = 0x8, so this block runs while 0x8 & 0x24 =
        // 0 skips the enable branch.
        if ((dirtyFlags & 0x3aL) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.isDirty()
                    viewmodelIsDirty = viewmodel.isDirty();
                }
                // Moves the field-1 observer to the current LiveData, or removes it when that is
                // null, so later emissions call onChangeViewmodelIsDirty.
                updateLiveDataRegistration(1, viewmodelIsDirty);


                // With no view model or no LiveData the value stays null, and bindDirtyStatus
                // receives null rather than false.
                if (viewmodelIsDirty != null) {
                    // read viewmodel.isDirty().getValue()
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelIsDirtyGetValue = viewmodelIsDirty.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // The listener is attached only on the initial pass, because only 0x20 sets this bit.
            this.btnSave.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.btnSave.setEnabled(androidxDatabindingViewDataBindingSafeUnboxEnableAllViewsPermission);
        }
        if ((dirtyFlags & 0x3aL) != 0) {

            in.fendeza.ui.deviceinfo.MonitorInfoViewModelKt.bindDirtyStatus(this.btnSave, androidxDatabindingViewDataBindingSafeUnboxViewmodelIsDirtyGetValue, isAddByIdFlow);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Mask 0x30 means the view model changed or this is the initial pass.
            this.monitorInfoContainer.setViewmodel(viewmodel);
        }
        // The included binding applies its own pending bindings right after it receives the view
        // model.
        executeBindingsOn(monitorInfoContainer);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel
        in.fendeza.ui.deviceinfo.MonitorInfoViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        // mViewmodel is read once into a local, so a click before a view model is set does
        // nothing.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {


            viewmodel.saveInfo(false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): monitorInfoContainer
        flag 1 (0x2L): viewmodel.isDirty
        flag 2 (0x4L): enableAllViewsPermission
        flag 3 (0x8L): isAddByIdFlow
        flag 4 (0x10L): viewmodel
        flag 5 (0x20L): null
    flag mapping end*/
}
