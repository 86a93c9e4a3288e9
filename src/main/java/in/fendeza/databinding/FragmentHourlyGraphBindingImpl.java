/*
 * Binds the hourly graph fragment's layout to an HourlyDataViewModel and an HourlyDataPresenter.
 * Each setter or observed change sets a bit in mDirtyFlags and requests a rebind; executeBindings
 * then reads and clears those bits and updates only the views whose inputs changed. The view
 * model's isLoading ObservableBoolean drives the loader's visibility, and its hours LiveData is
 * passed to bindHours on the three hour TextViews. Both are registered so later changes come back
 * through onFieldChange. Clicks on the hour views reach _internalCallbackOnClick and become
 * presenter.onHoursClicked calls; the included data_detail_container binding is invalidated, given
 * the lifecycle owner and executed together with this one.
 */
package in.fendeza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

public class FragmentHourlyGraphBindingImpl extends FragmentHourlyGraphBinding implements in.fendeza.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Nine binding slots. Slot 0, the root, contains the data_detail_container include, whose
        // binding lands in slot 5 and is cast to DataDetailContainerBinding in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
                new String[]{"data_detail_container"},
                new int[]{5},
                new int[]{R.layout.data_detail_container});
        // Views that take part in no expression but still need fields are found by id and placed
        // in slots 6 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.type_selector_container, 6);
        sViewsWithIds.put(R.id.chart, 7);
        sViewsWithIds.put(R.id.iv_range_chart, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * One listener per hour view; the int given at construction is the sourceId that
     * _internalCallbackOnClick switches on (1, 2 or 3).
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback21;
    @NonNull
    private final android.view.View.OnClickListener mCallback19;
    @NonNull
    private final android.view.View.OnClickListener mCallback20;
    /**
     * Bit meanings: 0x1 isLoading changed, 0x2 hours changed, 0x4 include changed, 0x8 presenter
     * set, 0x10 data set, 0x20 full rebind. Starts at -1 (all bits) until the constructor's
     * invalidateAll replaces it with 0x20.
     */
    private long mDirtyFlags = -1L;

    public FragmentHourlyGraphBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentHourlyGraphBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Local field count 3 matches the three registration ids, 0 to 2, that onFieldChange
        // handles.
        super(bindingComponent, root, 3
                , (com.github.mikephil.charting.charts.LineChart) bindings[7]
                , (in.fendeza.databinding.DataDetailContainerBinding) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (in.fendeza.ui.common.PollutantRangeView) bindings[8]
                , (android.widget.ProgressBar) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        );
        // Marks the include as contained in this binding, so its rebind requests are forwarded
        // here.
        setContainedBinding(this.dataDetailContainer);
        // The hour views keep the plain tags "12", "2" and "4"; the loader and the root have their
        // tags cleared.
        this.hours12.setTag("12");
        this.hours2.setTag("2");
        this.hours4.setTag("4");
        this.loader.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new in.fendeza.generated.callback.OnClickListener(this, 3);
        mCallback19 = new in.fendeza.generated.callback.OnClickListener(this, 1);
        mCallback20 = new in.fendeza.generated.callback.OnClickListener(this, 2);
        // Sets 0x20 so the first executeBindings installs the click listeners and evaluates every
        // expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x20 lies inside every mask tested in executeBindings, so
            // other bits would add nothing.
            mDirtyFlags = 0x20L;
        }
        dataDetailContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if any own bit is set or the include has pending work of its own.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dataDetailContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 30 and 8 are the presenter and data variables; any other id returns false and
        // changes nothing.
        if (30 == variableId) {
            setPresenter((in.fendeza.ui.devicedetail.historic.HourlyDataPresenter) variable);
        } else if (8 == variableId) {
            setData((in.fendeza.ui.devicedetail.historic.HourlyDataViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable in.fendeza.ui.devicedetail.historic.HourlyDataPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // 0x8 falls in none of executeBindings' masks, so a new presenter changes no view;
            // clicks read mPresenter when they happen.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setData(@Nullable in.fendeza.ui.devicedetail.historic.HourlyDataViewModel Data) {
        this.mData = Data;
        synchronized (this) {
            // 0x10 is in all three masks, so new data re-reads isLoading and hours and moves both
            // registrations to the new objects.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // LiveData registrations such as hours observe through this owner; the include receives it
        // for its own registrations.
        dataDetailContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration or updateLiveDataRegistration: 0
        // isLoading, 1 hours, 2 the include. Unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeDataIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeDataHours((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2:
                return onChangeDataDetailContainer((in.fendeza.databinding.DataDetailContainerBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDataIsLoading(androidx.databinding.ObservableBoolean DataIsLoading, int fieldId) {
        // Only fieldId 0, a change to the whole value, counts; returning true makes the base class
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataHours(androidx.lifecycle.MutableLiveData<java.lang.Integer> DataHours, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataDetailContainer(in.fendeza.databinding.DataDetailContainerBinding DataDetailContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // 0x4 is tested by no mask below; the include is still brought up to date by
                // executeBindingsOn.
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
            // Snapshot and clear under the lock, so a change arriving while binding sets fresh
            // bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        in.fendeza.ui.devicedetail.historic.HourlyDataPresenter presenter = mPresenter;
        in.fendeza.ui.devicedetail.historic.HourlyDataViewModel data = mData;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> dataHours = null;
        int dataIsLoadingViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean dataIsLoading = null;
        java.lang.Integer dataHoursViewModelUtilsHoursBinding = null;
        boolean dataIsLoadingGet = false;

        // 0x33 = 0x20|0x10|0x2|0x1: a full rebind, new data, or a change to either observed field.
        if ((dirtyFlags & 0x33L) != 0) {
            // 0x31 selects the isLoading path; e.g. when only isLoading changed (0x1), the hours
            // branch below is skipped.
            if ((dirtyFlags & 0x31L) != 0) {

                if (data != null) {
                    // read data.isLoading
                    dataIsLoading = data.isLoading();
                }
                // Called even with null, which drops a previous data's isLoading registration;
                // non-null starts observing the new one.
                updateRegistration(0, dataIsLoading);


                // With no data or no isLoading, dataIsLoadingGet stays false, so the loader ends
                // up GONE.
                if (dataIsLoading != null) {
                    // read data.isLoading.get()
                    dataIsLoadingGet = dataIsLoading.get();
                }
                if(dataIsLoadingGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }


                // read dataIsLoadingGet ? View.VISIBLE : View.GONE
                dataIsLoadingViewVISIBLEViewGONE = ((dataIsLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x32 selects the hours path.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (data != null) {
                        // read data.hours
                        dataHours = data.getHours();
                    }
                // Registered as LiveData, so it is observed only while a lifecycle owner is set.
                updateLiveDataRegistration(1, dataHours);


                    // A null hours or an unset value leaves null, which is what bindHours
                    // receives.
                    if (dataHours != null) {
                        // read data.hours.getValue()
                        dataHoursViewModelUtilsHoursBinding = dataHours.getValue();
                    }
            }
        }
        // The listeners never change, so they are set only on a full rebind (0x20).
        if ((dirtyFlags & 0x20L) != 0) {

            this.hours12.setOnClickListener(mCallback21);
            this.hours2.setOnClickListener(mCallback19);
            this.hours4.setOnClickListener(mCallback20);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // All three hour views get the same value; bindHours decides per view what to show.
            in.fendeza.ui.devicedetail.historic.HourlyDataViewModelKt.bindHours(this.hours12, dataHoursViewModelUtilsHoursBinding);
            in.fendeza.ui.devicedetail.historic.HourlyDataViewModelKt.bindHours(this.hours2, dataHoursViewModelUtilsHoursBinding);
            in.fendeza.ui.devicedetail.historic.HourlyDataViewModelKt.bindHours(this.hours4, dataHoursViewModelUtilsHoursBinding);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.loader.setVisibility(dataIsLoadingViewVISIBLEViewGONE);
        }
        // Runs the include's pending bindings in the same pass.
        executeBindingsOn(dataDetailContainer);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // The presenter is read at click time; with none set, the click is ignored.
        in.fendeza.ui.devicedetail.historic.HourlyDataPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

            // sourceId maps to hours: 3 (hours12) gives 12, 1 (hours2) gives 2, 2 (hours4) gives
            // 4.
            switch(sourceId) {
                case 3: {
                    presenter.onHoursClicked(12);
                    break;
                }
                case 1: {
                    presenter.onHoursClicked(2);
                    break;
                }
                case 2: {
                    presenter.onHoursClicked(4);
                    break;
                }
            }
        }
    }
}
