/*
 * Concrete binding for the graph layout. It maps views into slots, links the included data-detail
 * binding as a child, and turns changes to the data and presenter variables, the observed loading
 * flag and the date LiveData into dirty bits. executeBindings takes a snapshot of those bits,
 * clears them, re-reads only the expressions whose inputs changed, and applies the date text,
 * loader visibility and calendar click listener before running the child binding. A click on the
 * calendar icon returns through _internalCallbackOnClick, which calls the presenter if one is set.
 */
package in.fendeza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

public class FragmentGraphBindingImpl extends FragmentGraphBinding implements in.fendeza.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the 10 slots; setIncludes on slot 0 records that the root holds one include,
        // data_detail_container, whose binding goes into slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"data_detail_container"},
            new int[] {4},
            new int[] {in.fendeza.R.layout.data_detail_container});
        sViewsWithIds = new SparseIntArray();
        // Slots 5–9 are found by view id; slots 1–3 (date, calendar icon, loader) carry
        // expressions, so they are located through their binding tags and need no entry here.
        sViewsWithIds.put(R.id.iv_left_arrow, 5);
        sViewsWithIds.put(R.id.iv_right_arrow, 6);
        sViewsWithIds.put(R.id.type_selector_container, 7);
        sViewsWithIds.put(R.id.chart, 8);
        sViewsWithIds.put(R.id.iv_range_chart, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public FragmentGraphBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentGraphBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed fields: 0 is data.isLoading, 1 is data.date and 2 is the included binding,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (com.github.mikephil.charting.charts.BarChart) bindings[8]
            , (in.fendeza.databinding.DataDetailContainerBinding) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (in.fendeza.ui.common.PollutantRangeView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        // Registers the included binding as a child of this binding.
        setContainedBinding(this.dataDetailContainer);
        // Clears the binding tags read during mapping on the views that carry expressions.
        this.date.setTag(null);
        this.ivCalendar.setTag(null);
        this.loader.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new in.fendeza.generated.callback.OnClickListener(this, 1);
        // Called after mCallback1 is created, because the first pass attaches that listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit, and it lies in every mask executeBindings tests
                // (0x20 & 0x31 and 0x20 & 0x32 are both non-zero), so one bit re-applies every
                // view.
                mDirtyFlags = 0x20L;
        }
        // Invalidates the child as well, so a full refresh also covers the included layout.
        dataDetailContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work also counts as pending for this binding.
        if (dataDetailContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 30 and 8 are the property ids that setPresenter and setData notify with; any other id
        // returns false so the caller knows this layout does not declare it.
        if (30 == variableId) {
            setPresenter((in.fendeza.ui.devicedetail.historic.DailyDataPresenter) variable);
        }
        else if (8 == variableId) {
            setData((in.fendeza.ui.devicedetail.historic.DailyDataViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable in.fendeza.ui.devicedetail.historic.DailyDataPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        // The presenter is read from mPresenter at click time, so a new value reaches clicks even
        // before this rebind runs.
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable in.fendeza.ui.devicedetail.historic.DailyDataViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x10 is in both 0x31 and 0x32, so a new model causes the loading flag and the date
            // to be re-read and their observers to be moved to the new model's fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to the include so LiveData in both layouts follows one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        dataDetailContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index used with updateRegistration and
        // updateLiveDataRegistration; unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeDataIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeDataDate((androidx.lifecycle.MutableLiveData<org.joda.time.DateTime>) object, fieldId);
            case 2 :
                return onChangeDataDetailContainer((in.fendeza.databinding.DataDetailContainerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataIsLoading(androidx.databinding.ObservableBoolean DataIsLoading, int fieldId) {
        // Only fieldId 0, the change notice for the observable's own value, marks the flag; other
        // property ids are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataDate(androidx.lifecycle.MutableLiveData<org.joda.time.DateTime> DataDate, int fieldId) {
        // The date LiveData reports changes under fieldId 0, which maps to flag 0x2 and so to the
        // date text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataDetailContainer(in.fendeza.databinding.DataDetailContainerBinding DataDetailContainer, int fieldId) {
        // A change notice from the included binding sets flag 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        in.fendeza.ui.devicedetail.historic.DailyDataPresenter presenter = mPresenter;
        in.fendeza.ui.devicedetail.historic.DailyDataViewModel data = mData;
        org.joda.time.DateTime dataDateGetValue = null;
        int dataIsLoading = 0;

        // 0x33 is the union of the loading (0x1), date (0x2), data (0x10) and full-refresh (0x20)
        // bits.
        if ((dirtyFlags & 0x33L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    // read data != null
                    boolean dataDataNull = false;
                    // read data.isLoading()
                    androidx.databinding.ObservableBoolean dataIsLoading1 = null;
                    // read data.isLoading
                    boolean dataIsLoading2 = false;
                    // read data
                    in.fendeza.ui.devicedetail.historic.DailyDataViewModel data1 = data;


                    dataDataNull = (data1) != (null);
                    if (dataDataNull) {


                        dataIsLoading1 = data1.isLoading();
                    }
                    // Registers even when the model or flag is null, which replaces or drops the
                    // previous observer so an old model no longer triggers rebinds.
                    updateRegistration(0, dataIsLoading1);

                    if ((dataIsLoading1) != (null)) {
                        dataIsLoading2 = dataIsLoading1.get();
                    }
                // The 0x80 and 0x40 bits record the branch taken only in the local copy and are
                // not stored back into mDirtyFlags.
                if((dirtyFlags & 0x31L) != 0) {
                    if(dataIsLoading2) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read data.isLoading ? View.VISIBLE : View.GONE
                    dataIsLoading = ((dataIsLoading2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0x32L) != 0) {

                    // read data != null
                    boolean dataDataNull1 = false;
                    // read data.getDate()
                    androidx.lifecycle.MutableLiveData<org.joda.time.DateTime> dataDate1 = null;
                    // read data
                    in.fendeza.ui.devicedetail.historic.DailyDataViewModel data2 = data;


                    dataDataNull1 = (data2) != (null);
                    if (dataDataNull1) {


                        dataDate1 = data2.getDate();
                    }
                    // Observes the new MutableLiveData in slot 1, replacing any previous one, or
                    // stops observing when the model is null.
                    updateLiveDataRegistration(1, dataDate1);

                    // read data.date.getValue()
                    if ((dataDate1) != (null)) {
                        // getValue can be null before any date is set; null is passed on to
                        // bindDailyDateText.
                        dataDateGetValue = dataDate1.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The text is formatted by the Kotlin helper in DailyDataViewModelKt, which receives
            // the view and the possibly null DateTime.
            in.fendeza.ui.devicedetail.historic.DailyDataViewModelKt.bindDailyDateText(this.date, dataDateGetValue);
        }
        // Only a full refresh sets 0x20, so the listener is attached on the first pass and after
        // invalidateAll, not on every data change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.ivCalendar.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // This applies only under the same 0x31 mask that computed dataIsLoading, so the value
            // is never the uninitialised 0.
            this.loader.setVisibility(dataIsLoading);
        }
        // Runs the child's pending bindings after this layout's own views are updated.
        executeBindingsOn(dataDetailContainer);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter
        in.fendeza.ui.devicedetail.historic.DailyDataPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // sourceId is not checked because mCallback1 (id 1) is the only callback; the presenter is
        // read at click time, and a click with no presenter set does nothing.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            presenter.onCalendarIconClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.isLoading
        flag 1 (0x2L): data.date
        flag 2 (0x4L): dataDetailContainer
        flag 3 (0x8L): presenter
        flag 4 (0x10L): data
        flag 5 (0x20L): null
        flag 6 (0x40L): data.isLoading ? View.VISIBLE : View.GONE (false)
        flag 7 (0x80L): data.isLoading ? View.VISIBLE : View.GONE (true)
    flag mapping end*/
}
