/*
 * Implements the activity_offline_monitor binding: it captures seven views, attaches two click
 * listeners and forwards clicks to the current OfflineMonitorViewModel. A dirty-flag word guarded
 * by synchronized(this) coordinates the work. setViewModel and model change events set 0x1,
 * invalidateAll sets 0x2, and executeBindings takes and clears the word atomically. Only 0x2 leads
 * to view changes, namely installing the listeners, so a model swap takes effect on the next click
 * rather than through a rebind.
 */
package in.fendeza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;
import in.fendeza.generated.callback.OnClickListener;

public class ActivityOfflineMonitorBindingImpl extends ActivityOfflineMonitorBinding implements OnClickListener.Listener {

    /**
     * There are no included binding layouts, so no include table is needed.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to array slots 3 to 6. Slots 1 and 2 hold the tagged tvConfigureWifi and
        // btBuyMonitor, and slot 0 holds the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.tv_monitor_offline_text, 4);
        sViewsWithIds.put(R.id.iv_offline_monitor, 5);
        sViewsWithIds.put(R.id.tv_offline_monitor_desc, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback43;
    /**
     * Built once in the constructor. mCallback42 carries source id 1 and mCallback43 carries
     * source id 2.
     */
    private final View.OnClickListener mCallback42;

    public ActivityOfflineMonitorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root ConstraintLayout plus six child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityOfflineMonitorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order: slot 2 becomes btBuyMonitor, slot 5
        // ivOfflineMonitor and slot 1 tvConfigureWifi. The 1 is the single observed field.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags on the views found without an id once they are captured.
        this.btBuyMonitor.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvConfigureWifi.setTag(null);
        // Records this binding on the root so lookups on that root return this instance.
        setRootTag(root);
        // listeners
        mCallback43 = new OnClickListener(this, 2);
        mCallback42 = new OnClickListener(this, 1);
        // Replaces the all-ones starting flags with 0x2, so the first pass attaches both
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1 bit, which no view depends on.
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
        // Only id 42 is recognised; any other id yields false. A value of another type fails at
        // the cast.
        if (42 == variableId) {
            setViewModel((in.fendeza.ui.pictureflow.OfflineMonitorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable in.fendeza.ui.pictureflow.OfflineMonitorViewModel ViewModel) {
        // Registers the model as local field 0 before storing it, so its events reach
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((in.fendeza.ui.pictureflow.OfflineMonitorViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(in.fendeza.ui.pictureflow.OfflineMonitorViewModel ViewModel, int fieldId) {
        // Only fieldId 0 dirties the binding; other property ids are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under one lock so flags raised during the pass survive to the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        in.fendeza.ui.pictureflow.OfflineMonitorViewModel viewModel = mViewModel;
        // Both listeners are set only when 0x2 is present; a 0x1-only pass changes no view.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btBuyMonitor.setOnClickListener(mCallback43);
            this.tvConfigureWifi.setOnClickListener(mCallback42);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads mViewModel into a local once so the null check and the call use the same object. A
        // click with no model is dropped. Source 1 is tvConfigureWifi and source 2 is
        // btBuyMonitor.
        switch(sourceId) {
            case 1: {
                in.fendeza.ui.pictureflow.OfflineMonitorViewModel viewModel = mViewModel;
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onConfigureWiFiClick();
                }
                break;
            }
            case 2: {
                in.fendeza.ui.pictureflow.OfflineMonitorViewModel viewModel = mViewModel;
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onBuyMonitorClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
