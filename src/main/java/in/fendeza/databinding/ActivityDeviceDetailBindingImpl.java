/*
 * Concrete device-detail binding that keeps noInternetView's visibility in step with the model's
 * internetAvailable LiveData. setData stores the model and sets flag 0x2, a change in the LiveData
 * value sets 0x1 through onFieldChange, and invalidateAll sets 0x4. executeBindings then takes and
 * clears the flags, re-reads the LiveData from the current model and re-registers its observer on
 * slot 0. It shows the banner unless the value is true. All flag updates happen under the object's
 * lock, so bits set from other threads during a rebind are not lost.
 */
package in.fendeza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

public class ActivityDeviceDetailBindingImpl extends ActivityDeviceDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_container, 2);
        sViewsWithIds.put(R.id.app_bar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.toolbar_container, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.subtitle, 7);
    }

    public ActivityDeviceDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root, noInternetView and the six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 gives the base class one observed slot, index 0, which holds the internetAvailable
        // LiveData.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.noInternetView.setTag(null);
        // Clearing both tags removes the markers used to find these views during mapping;
        // setRootTag then attaches this binding to the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the whole-binding flag; it lies inside the 0x7 mask, so executeBindings
                // recomputes the visibility.
                mDirtyFlags = 0x4L;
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
        // Only variable id 8 is accepted and routed to setData; any other id returns false so the
        // caller knows nothing was applied.
        if (8 == variableId) {
            setData((in.fendeza.ui.devicedetail.DeviceDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable in.fendeza.ui.devicedetail.DeviceDetailViewModel Data) {
        // The field is written before the flag so the rebind triggered by the flag reads the new
        // model.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property listeners with the same id that setVariable accepts.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed slot, registered in executeBindings for
                // internetAvailable.
                return onChangeDataInternetAvailable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataInternetAvailable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DataInternetAvailable, int fieldId) {
        // A fieldId of 0 means the LiveData value itself changed; setting 0x1 and returning true
        // makes the base class schedule a rebind.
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
        synchronized(this) {
            // Taking and zeroing the flags under the lock lets changes raised during this pass set
            // fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean dataInternetAvailableGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> dataInternetAvailable = null;
        in.fendeza.ui.devicedetail.DeviceDetailViewModel data = mData;
        int dataInternetAvailableBooleanFalseViewGONEViewVISIBLE = 0;

        // Any flag in 0x7 leads here, e.g. setData sets 0x2 and 0x2 & 0x7 = 0x2, so the visibility
        // is recomputed; the one view depends on all three sources, so no finer split is made.
        if ((dirtyFlags & 0x7L) != 0) {



                if (data != null) {
                    // read data.internetAvailable
                    dataInternetAvailable = data.getInternetAvailable();
                }
                // Re-registering on every pass moves the observer to the current model's LiveData,
                // or drops it when the model or its LiveData is null.
                updateLiveDataRegistration(0, dataInternetAvailable);


                // getValue may return null, and safeUnbox turns null into false, so a missing
                // model, missing LiveData or unset value all show the banner; only true hides it
                // with GONE.
                if (dataInternetAvailable != null) {
                    // read data.internetAvailable.getValue()
                    dataInternetAvailableGetValue = dataInternetAvailable.getValue();
                }


                // read data.internetAvailable.getValue() ? View.GONE : View.VISIBLE
                dataInternetAvailableBooleanFalseViewGONEViewVISIBLE = (androidx.databinding.ViewDataBinding.safeUnbox(dataInternetAvailableGetValue))? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.noInternetView.setVisibility(dataInternetAvailableBooleanFalseViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.internetAvailable
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
