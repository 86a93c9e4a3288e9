/*
 * Concrete binding for fragment_activities_affected that has no variables of its own and acts as
 * parent for two nested bindings of the included symptom_activities_affected layout. The
 * constructor maps an 11-slot array and links both nested bindings to this one. From then on,
 * every invalidation, pending check, lifecycle owner change and bind pass is forwarded to both
 * children. Its own dirty flags only record that a child reported a change or that a full rebind
 * was requested. executeBindings clears them and runs the children's bindings.
 */
package in.fendeza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.fendeza.R;

public class FragmentActivitiesAffectedBindingImpl extends FragmentActivitiesAffectedBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // Both includes sit under the view tagged 1, the LinearLayout, and take slots 2 and 3.
        // They use the same layout twice, so only the slot tells day from night.
        sIncludes.setIncludes(1, 
            new String[] {"symptom_activities_affected", "symptom_activities_affected"},
            new int[] {2, 3},
            new int[] {R.layout.symptom_activities_affected,
                R.layout.symptom_activities_affected});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have an id but no expression are found by id into slots 4 to 10.
        sViewsWithIds.put(R.id.tv_chest_symptoms_lbl, 4);
        sViewsWithIds.put(R.id.lin_patient, 5);
        sViewsWithIds.put(R.id.iv_icon, 6);
        sViewsWithIds.put(R.id.tv_patient_name, 7);
        sViewsWithIds.put(R.id.line1, 8);
        sViewsWithIds.put(R.id.tv_date, 9);
        sViewsWithIds.put(R.id.tv_days_ago, 10);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentActivitiesAffectedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentActivitiesAffectedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots. onFieldChange treats slot 0 as the night-time
        // binding and slot 1 as the day-time binding.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (in.fendeza.databinding.SymptomActivitiesAffectedBinding) bindings[2]
            , (in.fendeza.databinding.SymptomActivitiesAffectedBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (View) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            );
        // Links each nested binding to this parent so changes they report arrive in onFieldChange.
        // This must happen before invalidateAll, which forwards to both.
        setContainedBinding(this.layoutDaytime);
        setContainedBinding(this.layoutNightTime);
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
                // 0x4 is the full-rebind flag. The children are invalidated as well, so their
                // views are refreshed in the same pass.
                mDirtyFlags = 0x4L;
        }
        layoutDaytime.invalidateAll();
        layoutNightTime.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending here, so a caller that waits for false
        // knows the included views are up to date too.
        if (layoutDaytime.hasPendingBindings()) {
            return true;
        }
        if (layoutNightTime.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to both nested bindings, so they follow the same lifecycle as this
        // one.
        layoutDaytime.setLifecycleOwner(lifecycleOwner);
        layoutNightTime.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id and stores nothing; this layout's own views depend on no variable.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutNightTime((in.fendeza.databinding.SymptomActivitiesAffectedBinding) object, fieldId);
            case 1 :
                return onChangeLayoutDaytime((in.fendeza.databinding.SymptomActivitiesAffectedBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 or 0x2 and returns true so the parent schedules a pass. executeBindings does
     * not test these bits; it clears them and always runs both children.
     */
    private boolean onChangeLayoutNightTime(in.fendeza.databinding.SymptomActivitiesAffectedBinding LayoutNightTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutDaytime(in.fendeza.databinding.SymptomActivitiesAffectedBinding LayoutDaytime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears all flags unconditionally, then runs the day-time child's bindings and then the
        // night-time child's.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutDaytime);
        executeBindingsOn(layoutNightTime);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutNightTime
        flag 1 (0x2L): layoutDaytime
        flag 2 (0x4L): null
    flag mapping end*/
}
