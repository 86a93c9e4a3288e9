/*
 * Builds the chest-symptoms binding from an inflated view tree, including three nested
 * symptom_activities_affected bindings. mapBindings fills a 19-entry array from the id table and
 * the include table. The constructor casts the slots into the superclass order and registers the
 * nested bindings as contained. Those nested bindings are the only observed fields, and a change
 * in one sets its own dirty bit. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings all forward to the three children, so parent and children stay in step.
 */
package in.fendeza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

public class FragmentChestSymptomsBindingImpl extends FragmentChestSymptomsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 19 matches the size passed to mapBindings: the root at 0, the symptoms container at 1,
        // three includes at 2 to 4, and fourteen id-mapped views at 5 to 18.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // Inside the view at slot 1 (linSymptoms), the three includes of the same layout fill
        // slots 2, 3 and 4 in order. The constructor turns these slots into layoutCough,
        // layoutWheeze and layoutBreath.
        sIncludes.setIncludes(1, 
            new String[] {"symptom_activities_affected", "symptom_activities_affected", "symptom_activities_affected"},
            new int[] {2, 3, 4},
            new int[] {R.layout.symptom_activities_affected, R.layout.symptom_activities_affected,
                R.layout.symptom_activities_affected});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_chest_symptoms_lbl, 5);
        sViewsWithIds.put(R.id.rv_patients, 6);
        sViewsWithIds.put(R.id.line, 7);
        sViewsWithIds.put(R.id.lin_patient_detail, 8);
        sViewsWithIds.put(R.id.lin_age, 9);
        sViewsWithIds.put(R.id.tv_age, 10);
        sViewsWithIds.put(R.id.lin_weight, 11);
        sViewsWithIds.put(R.id.tv_weight, 12);
        sViewsWithIds.put(R.id.lin_height, 13);
        sViewsWithIds.put(R.id.tv_height, 14);
        sViewsWithIds.put(R.id.iv_edit, 15);
        sViewsWithIds.put(R.id.tv_date, 16);
        sViewsWithIds.put(R.id.tv_days_ago, 17);
        sViewsWithIds.put(R.id.iv_calendar, 18);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentChestSymptomsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentChestSymptomsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observed fields, which are the nested bindings. Slot-to-field mapping:
        // bindings[4] is layoutBreath, bindings[2] is layoutCough and bindings[3] is layoutWheeze.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[15]
            , (in.fendeza.databinding.SymptomActivitiesAffectedBinding) bindings[4]
            , (in.fendeza.databinding.SymptomActivitiesAffectedBinding) bindings[2]
            , (in.fendeza.databinding.SymptomActivitiesAffectedBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.view.View) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            );
        // Makes each nested binding treat this one as its container. This must follow super, since
        // only then are the fields assigned.
        setContainedBinding(this.layoutBreath);
        setContainedBinding(this.layoutCough);
        setContainedBinding(this.layoutWheeze);
        // linSymptoms is not in the id table; it is found by tag, and the tag is cleared here once
        // the view is held.
        this.linSymptoms.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 3 (0x8) stands for a full invalidation. The children are invalidated as
                // well, so they rebind along with this binding.
                mDirtyFlags = 0x8L;
        }
        layoutCough.invalidateAll();
        layoutWheeze.invalidateAll();
        layoutBreath.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding or any child still has dirty bits; the checks stop at the first
        // binding that does.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutCough.hasPendingBindings()) {
            return true;
        }
        if (layoutWheeze.hasPendingBindings()) {
            return true;
        }
        if (layoutBreath.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Each child gets the same owner, so lifecycle-aware updates inside the children follow the
     * same lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutCough.setLifecycleOwner(lifecycleOwner);
        layoutWheeze.setLifecycleOwner(lifecycleOwner);
        layoutBreath.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId picks the nested binding: 0 is wheeze, 1 is cough and 2 is breath. Any other id
     * reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutWheeze((in.fendeza.databinding.SymptomActivitiesAffectedBinding) object, fieldId);
            case 1 :
                return onChangeLayoutCough((in.fendeza.databinding.SymptomActivitiesAffectedBinding) object, fieldId);
            case 2 :
                return onChangeLayoutBreath((in.fendeza.databinding.SymptomActivitiesAffectedBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the catch-all change id, marks the binding dirty; any other fieldId returns
     * false and leaves the flags unchanged.
     */
    private boolean onChangeLayoutWheeze(in.fendeza.databinding.SymptomActivitiesAffectedBinding LayoutWheeze, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * For example, a change from layoutCough arrives as localFieldId 1 with fieldId 0. It ORs 0x2
     * into the flags, turning 0x0 into 0x2, so hasPendingBindings reports true until the next
     * pass.
     */
    private boolean onChangeLayoutCough(in.fendeza.databinding.SymptomActivitiesAffectedBinding LayoutCough, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutBreath(in.fendeza.databinding.SymptomActivitiesAffectedBinding LayoutBreath, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are cleared first, so any bit set while the children run survives for the next
     * pass. Each child's pending bindings then run in the order cough, wheeze, breath, and no view
     * of this layout is set directly.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutCough);
        executeBindingsOn(layoutWheeze);
        executeBindingsOn(layoutBreath);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutWheeze
        flag 1 (0x2L): layoutCough
        flag 2 (0x4L): layoutBreath
        flag 3 (0x8L): null
    flag mapping end*/
}
