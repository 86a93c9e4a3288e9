/*
 * Binds the monthly graph layout to a MonthlyDataViewModel: its isLoading flag drives the loader's
 * visibility and its month LiveData drives the date text. Observers for both are registered during
 * each binding pass. Setters and change callbacks only set bits in mDirtyFlags and request a
 * rebind, and executeBindings then takes and clears those bits and updates only the views whose
 * inputs changed. The included data detail container is invalidated, checked and executed
 * alongside this binding, and gets the same lifecycle owner so its LiveData can be observed too.
 */
package in.fendeza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import in.fendeza.R;
import in.fendeza.ui.devicedetail.historic.MonthlyDataPresenter;
import in.fendeza.ui.devicedetail.historic.MonthlyDataViewModel;
import in.fendeza.ui.devicedetail.historic.MonthlyDataViewModelKt;

import org.joda.time.DateTime;

public class FragmentMonthlyGraphBindingImpl extends FragmentMonthlyGraphBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Twelve slots: root 0, date 1, loader 2, the include 3 and the eight ids below from 4 to
        // 11; date and loader are absent from the id table, and the constructor clears their tags
        // after the scan.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The include sits under the root, index 0, and is bound into slot 3 as a
        // data_detail_container binding.
        sIncludes.setIncludes(0, new String[]{"data_detail_container"}, new int[]{3}, new int[]{R.layout.data_detail_container});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constMonthArrows, 4);
        sViewsWithIds.put(R.id.iv_left_arrow, 5);
        sViewsWithIds.put(R.id.iv_right_arrow, 6);
        sViewsWithIds.put(R.id.type_selector_container, 7);
        sViewsWithIds.put(R.id.framelayout, 8);
        sViewsWithIds.put(R.id.calendar_view, 9);
        sViewsWithIds.put(R.id.chart, 10);
        sViewsWithIds.put(R.id.iv_range_chart, 11);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentMonthlyGraphBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentMonthlyGraphBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields: 0 is data.isLoading, 1 is data.month and 2 is the included
        // container.
        super(bindingComponent, root, 3
                , (android.widget.FrameLayout) bindings[9]
                , (com.github.mikephil.charting.charts.BarChart) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (in.fendeza.databinding.DataDetailContainerBinding) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.FrameLayout) bindings[8]
                , (android.widget.ImageView) bindings[5]
                , (in.fendeza.ui.common.PollutantRangeView) bindings[11]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ProgressBar) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        );
        // Makes the included binding part of this one, so a rebind it requests is routed through
        // this binding.
        setContainedBinding(this.dataDetailContainer);
        this.date.setTag(null);
        this.loader.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is the invalidate-all bit and falls inside all three masks 0x33, 0x31 and 0x32,
            // so the next pass rereads everything.
            mDirtyFlags = 0x20L;
        }
        // The child is invalidated too, so its views are rebound on the same pass.
        dataDetailContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here.
        if (dataDetailContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 30: presenter, 8: data
        if (30 == variableId) {
            setPresenter((MonthlyDataPresenter) variable);
        } else if (8 == variableId) {
            setData((MonthlyDataViewModel) variable);
        } else {
            // Unknown ids return false, so the caller can tell the variable does not belong to
            // this layout.
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(@Nullable MonthlyDataPresenter Presenter) {
        // Only stored: no dirty bit is set and no rebind requested, so a new presenter alone
        // changes no view.
        this.mPresenter = Presenter;
    }

    @Override
    public void setData(@Nullable MonthlyDataViewModel Data) {
        this.mData = Data;
        synchronized (this) {
            // 0x10 marks the view model as replaced and falls inside all three masks in
            // executeBindings.
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding that property 8, the data variable, changed.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so LiveData in the included layout is observed with the same owner.
        this.dataDetailContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result from these handlers makes the base class request a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeDataIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeDataMonth((androidx.lifecycle.MutableLiveData<org.joda.time.DateTime>) object, fieldId);
            case 2:
                return onChangeDataDetailContainer((in.fendeza.databinding.DataDetailContainerBinding) object, fieldId);
        }
        return false;
    }

    // fieldId 0 stands for any property of the observed object
    private boolean onChangeDataIsLoading(androidx.databinding.ObservableBoolean DataIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // 0x1 falls only inside mask 0x31, so just the loader is rebound.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataMonth(androidx.lifecycle.MutableLiveData<org.joda.time.DateTime> DataMonth, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // 0x2 falls only inside mask 0x32, so just the date is rebound.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataDetailContainer(in.fendeza.databinding.DataDetailContainerBinding DataDetailContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // 0x4 is in neither mask used below, so the pass it triggers only runs the
                // included binding again.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change that arrives during the
            // pass sets fresh bits and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataIsLoadingViewVISIBLEViewGONE = 0;
        MonthlyDataViewModel data = mData;
        MutableLiveData<DateTime> dataMonth = null;
        ObservableBoolean dataIsLoading = null;
        DateTime dataMonthGetValue = null;
        boolean dataIsLoadingGet = false;

        // Example: setData sets 0x10, so 0x33, 0x31 and 0x32 all match and both values are read; a
        // month change alone sets 0x2, so only the date is read and updated while the loader is
        // left as is.
        if ((dirtyFlags & 0x33L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (data != null) {
                    // read data.isLoading
                    dataIsLoading = data.isLoading();
                }
                // Moves observer slot 0 to the current ObservableBoolean, dropping the old one, or
                // clears it when data or isLoading is null.
                updateRegistration(0, dataIsLoading);

                if (dataIsLoading != null) {
                    // read data.isLoading.get()
                    dataIsLoadingGet = dataIsLoading.get();
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    if (dataIsLoadingGet) {
                        // 0x80 and 0x40 record whether the visible or gone branch was taken;
                        // nothing later in this pass reads them.
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
                }

                // A null data or isLoading leaves dataIsLoadingGet false, so the loader is hidden.
                dataIsLoadingViewVISIBLEViewGONE = ((dataIsLoadingGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (data != null) {
                    // read data.month
                    dataMonth = data.getMonth();
                }
                // Observes the month LiveData in slot 1 through the binding's lifecycle owner,
                // replacing any earlier month object.
                updateLiveDataRegistration(1, dataMonth);

                if (dataMonth != null) {
                    // read data.month.getValue()
                    dataMonthGetValue = dataMonth.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Receives null when data, its month or the month's value is null.
            MonthlyDataViewModelKt.bindMonthlyDateText(this.date, dataMonthGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.loader.setVisibility(dataIsLoadingViewVISIBLEViewGONE);
        }
        // Runs the included binding's pending work at the end of every pass, whatever flags were
        // set.
        executeBindingsOn(dataDetailContainer);
    }
}
