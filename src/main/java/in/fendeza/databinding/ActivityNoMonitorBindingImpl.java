/*
 * Implements the activity_no_monitor binding: it captures the layout's views, installs four click
 * listeners and forwards each click to the current NoMonitorViewModel. Shared state is one
 * dirty-flag word guarded by synchronized(this). setViewModel and model change events set bit 0x1,
 * invalidateAll sets 0x2, and executeBindings takes and clears the word in one step before acting
 * on it. Only bit 0x2 changes any view, so listeners are attached on the first binding pass and
 * after each invalidateAll, while the model itself is read at click time.
 */
package in.fendeza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;
import in.fendeza.generated.callback.OnClickListener;

public class ActivityNoMonitorBindingImpl extends ActivityNoMonitorBinding implements OnClickListener.Listener {

    /**
     * The layout has no nested binding layouts, so no include table is needed.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots of the array that mapBindings fills. For example, R.id.toolbar
        // goes to slot 5, which the constructor casts to Toolbar. Slots 0 to 4 have no entry here;
        // they are the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.iv_offline_monitor, 6);
        sViewsWithIds.put(R.id.tv_have_a_monitor, 7);
        sViewsWithIds.put(R.id.tv_don_t_have_one_yet, 8);
        sViewsWithIds.put(R.id.tv_or, 9);
        sViewsWithIds.put(R.id.tv_use_outdoor_title, 10);
        sViewsWithIds.put(R.id.tv_use_outdoor_content, 11);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    private final View.OnClickListener mCallback16;
    /**
     * All four listener fields are built once in the constructor. Each carries the source id that
     * _internalCallbackOnClick switches on, so field number and id differ: mCallback14 is id 1 and
     * mCallback17 is id 4.
     */
    private final View.OnClickListener mCallback17;
    private final View.OnClickListener mCallback14;
    private final View.OnClickListener mCallback15;

    public ActivityNoMonitorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 12 slots: 0 for the root ScrollView, 1 to 4 for the tagged views and 5 to
        // 11 for the id-mapped views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityNoMonitorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. Slot 2
        // becomes btAddMonitor, slot 8 becomes tvDonTHaveOneYet and slot 1 becomes
        // tvNoMonitorText. The 1 is the count of observed fields and matches local field 0, which
        // is used for the view model.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tags of the views found without an id once they have been captured.
        this.btAddMonitor.setTag(null);
        this.btBuyMonitor.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNearestMonitor.setTag(null);
        this.tvNoMonitorText.setTag(null);
        // Records this binding on the root view so that later lookups on that root find this
        // instance.
        setRootTag(root);
        // listeners
        mCallback16 = new OnClickListener(this, 3);
        mCallback17 = new OnClickListener(this, 4);
        mCallback14 = new OnClickListener(this, 1);
        mCallback15 = new OnClickListener(this, 2);
        // Narrows the all-ones initial flags to 0x2 and schedules the first pass, which installs
        // the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 bit is dropped; no view output
                // depends on that bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true until executeBindings clears the flags, including right after
            // construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only id 42 and returns false for any other id, so callers learn the variable is
        // not part of this layout. A value of the wrong type throws ClassCastException at the
        // cast.
        if (42 == variableId) {
            setViewModel((in.fendeza.ui.pictureflow.NoMonitorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable in.fendeza.ui.pictureflow.NoMonitorViewModel ViewModel) {
        // Registers the model as local field 0 so its change events reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the change under the same id that setVariable accepts, then schedules a
        // rebind.
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is observed; any other field id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((in.fendeza.ui.pictureflow.NoMonitorViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(in.fendeza.ui.pictureflow.NoMonitorViewModel ViewModel, int fieldId) {
        // Only fieldId 0 marks the model dirty; other property ids return false and request no
        // rebind.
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
        // Takes a snapshot and clears it under the lock, so a flag set during this pass is kept
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        in.fendeza.ui.pictureflow.NoMonitorViewModel viewModel = mViewModel;
        // Listeners are set only on passes that carry 0x2. A pass caused only by a model change
        // (0x1) updates no view.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btAddMonitor.setOnClickListener(mCallback15);
            this.btBuyMonitor.setOnClickListener(mCallback16);
            this.tvNearestMonitor.setOnClickListener(mCallback17);
            this.tvNoMonitorText.setOnClickListener(mCallback14);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Copies mViewModel into a local once per click so the null check and the call see the
        // same object even if setViewModel runs in between; with no model the click is ignored.
        // Source 1 is tvNoMonitorText, 2 is btAddMonitor, 3 is btBuyMonitor and 4 is
        // tvNearestMonitor.
        switch(sourceId) {
            case 1: {
                in.fendeza.ui.pictureflow.NoMonitorViewModel viewModel = mViewModel;
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onTryAgainClick();
                }
                break;
            }
            case 2: {
                in.fendeza.ui.pictureflow.NoMonitorViewModel viewModel = mViewModel;
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onAddMonitorClick();
                }
                break;
            }
            case 3: {
                in.fendeza.ui.pictureflow.NoMonitorViewModel viewModel = mViewModel;
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onBuyMonitorClick();
                }
                break;
            }
            case 4: {
                in.fendeza.ui.pictureflow.NoMonitorViewModel viewModel = mViewModel;
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onNearestMonitorClick();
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
