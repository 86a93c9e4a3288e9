/*
 * Concrete binding for the medication-and-measurement layout, whose one view update is the
 * visibility of linAddPef, derived from the view model. mDirtyFlags records what changed: 0x1 and
 * 0x2 for the two included bindings, 0x4 for a new view model and 0x8 for invalidateAll, and every
 * access happens under the instance lock. setViewModel, onFieldChange and invalidateAll set bits
 * and lead to a rebind. executeBindings takes and clears the bits, recomputes the visibility when
 * 0x4 or 0x8 is set, then runs both included bindings. Lifecycle owner, invalidation and pending
 * checks are forwarded to the included bindings too.
 */
package in.fendeza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

public class FragmentMedicationAndMeasurementBindingImpl extends FragmentMedicationAndMeasurementBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 17 slots, matching mapBindings below; setIncludes(1, ...) places both includes inside
        // the view at slot 1 and puts their bindings at slots 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, 
            new String[] {"symptom_activities_affected", "symptom_activities_affected"},
            new int[] {3, 4},
            new int[] {R.layout.symptom_activities_affected, R.layout.symptom_activities_affected});
        // linAddPef at slot 2 has no id entry; it is found through its binding tag, which the
        // constructor then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_medication_measurement_lbl, 5);
        sViewsWithIds.put(R.id.lin_patient, 6);
        sViewsWithIds.put(R.id.iv_icon, 7);
        sViewsWithIds.put(R.id.tv_patient_name, 8);
        sViewsWithIds.put(R.id.line1, 9);
        sViewsWithIds.put(R.id.tv_date, 10);
        sViewsWithIds.put(R.id.tv_days_ago, 11);
        sViewsWithIds.put(R.id.tv_add_pef, 12);
        sViewsWithIds.put(R.id.lin_add_reminder, 13);
        sViewsWithIds.put(R.id.cb_reminder, 14);
        sViewsWithIds.put(R.id.tv_reminder_lbl, 15);
        sViewsWithIds.put(R.id.btn_done, 16);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentMedicationAndMeasurementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentMedicationAndMeasurementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: local ids 0 and 1 are the two included bindings, and onFieldChange
        // routes changes by that id.
        super(bindingComponent, root, 2
            , (in.fendeza.ui.common.CustomizableButton) bindings[16]
            , (android.widget.CheckBox) bindings[14]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (in.fendeza.databinding.SymptomActivitiesAffectedBinding) bindings[3]
            , (in.fendeza.databinding.SymptomActivitiesAffectedBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[6]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            );
        // Registers each included binding as an observed object of this one, so its changes come
        // back through onFieldChange.
        setContainedBinding(this.layoutAdherence);
        setContainedBinding(this.layoutInhaler);
        this.linAddPef.setTag(null);
        // Slot 0 is the root ScrollView and slot 1 the LinearLayout that holds the includes;
        // neither has a field in the parent class.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set; because 0xc includes it, the next pass recomputes linAddPef
                // visibility even without a view model, replacing the all-ones starting value.
                mDirtyFlags = 0x8L;
        }
        // The included bindings keep their own flags, so each is invalidated separately.
        layoutAdherence.invalidateAll();
        layoutInhaler.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts, because executeBindings runs their
        // passes too.
        if (layoutAdherence.hasPendingBindings()) {
            return true;
        }
        if (layoutInhaler.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 42 is the generated id of the viewModel variable
        if (42 == variableId) {
            setViewModel((in.fendeza.ui.tracksymptom.TrackSymptomViewModel) variable);
        }
        else {
            // An unknown id returns false, which tells the caller the variable is not part of this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable in.fendeza.ui.tracksymptom.TrackSymptomViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes the next pass read the view model's flags again.
            mDirtyFlags |= 0x4L;
        }
        // 42 matches the id checked in setVariable.
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Included bindings keep their own lifecycle owner, so it is passed down to each.
        layoutAdherence.setLifecycleOwner(lifecycleOwner);
        layoutInhaler.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 was registered for layoutAdherence and 1 for layoutInhaler; the casts
                // depend on that order.
                return onChangeLayoutAdherence((in.fendeza.databinding.SymptomActivitiesAffectedBinding) object, fieldId);
            case 1 :
                return onChangeLayoutInhaler((in.fendeza.databinding.SymptomActivitiesAffectedBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutAdherence(in.fendeza.databinding.SymptomActivitiesAffectedBinding LayoutAdherence, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, a change to the whole object, marks this binding dirty; any other id
            // returns false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                // Returning true reports a real change, so the base class requests a rebind.
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLayoutInhaler(in.fendeza.databinding.SymptomActivitiesAffectedBinding LayoutInhaler, int fieldId) {
        switch (fieldId) {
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
        // Read and clear under the lock, so changes that arrive while views are being updated set
        // new bits and cause another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsWeekFlow = false;
        boolean viewModelFromPefScreen = false;
        in.fendeza.ui.tracksymptom.TrackSymptomViewModel viewModel = mViewModel;
        boolean viewModelFromPefScreenOrWeekFlow = false;
        int linAddPefVisibility = 0;

        // 0xc is 0x4 | 0x8: only a new view model or a full invalidation triggers the visibility
        // recomputation.
        if ((dirtyFlags & 0xcL) != 0) {
                // With a null view model both flags stay false, so linAddPef ends up VISIBLE.
                if (viewModel != null) {
                    viewModelFromPefScreen = viewModel.getFromPefScreen();
                }
            if((dirtyFlags & 0xcL) != 0) {
                // 0x80 records fromPefScreen as true and 0x40 as false; the 0x40 bit controls
                // whether isWeekFlow is read below.
                if(viewModelFromPefScreen) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }

        // isWeekFlow is read only when fromPefScreen was false, the same way || skips its right
        // side.
        if ((dirtyFlags & 0x40L) != 0) {
                if (viewModel != null) {
                    viewModelIsWeekFlow = viewModel.isWeekFlow();
                }
        }

        if ((dirtyFlags & 0xcL) != 0) {
                // the pef row is hidden when coming from the pef screen or in the week flow
                viewModelFromPefScreenOrWeekFlow = ((viewModelFromPefScreen) ? (true) : (viewModelIsWeekFlow));
            if((dirtyFlags & 0xcL) != 0) {
                if(viewModelFromPefScreenOrWeekFlow) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // Example: fromPefScreen false and isWeekFlow true give true, so GONE; both false
                // give VISIBLE.
                linAddPefVisibility = ((viewModelFromPefScreenOrWeekFlow) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        if ((dirtyFlags & 0xcL) != 0) {
            // Applied only on passes that recomputed it, so a pass caused only by 0x1 or 0x2
            // leaves the visibility as it was.
            this.linAddPef.setVisibility(linAddPefVisibility);
        }
        // The included layouts are bound after this layout's own update, each only if it has
        // pending work.
        executeBindingsOn(layoutAdherence);
        executeBindingsOn(layoutInhaler);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
