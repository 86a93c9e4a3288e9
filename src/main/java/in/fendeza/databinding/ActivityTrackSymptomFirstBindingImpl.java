/*
 * Concrete binding for activity_track_symptom_first, whose root is a ScrollView. A static table
 * gives seven ids the slots 1 to 7, and mapBindings fills an eight-element array with those views
 * and the root. The constructor casts them into the superclass fields and tags the root. After
 * that, the only changing state is a dirty bit guarded by the object's monitor, set by
 * invalidateAll and cleared by executeBindings.
 */
package in.fendeza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityTrackSymptomFirstBindingImpl extends ActivityTrackSymptomFirstBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(in.fendeza.R.id.ivMascotTrackSymptom, 1);
        sViewsWithIds.put(in.fendeza.R.id.tvHealthTrackerLbl, 2);
        // The snake_case id tv_track_symptom_lbl takes slot 3, which the constructor passes last
        // so that it reaches tvTrackSymptomLbl.
        sViewsWithIds.put(in.fendeza.R.id.tv_track_symptom_lbl, 3);
        sViewsWithIds.put(in.fendeza.R.id.tvJourneyIntroLbl1, 4);
        sViewsWithIds.put(in.fendeza.R.id.tvJourneyIntroLbl2, 5);
        sViewsWithIds.put(in.fendeza.R.id.tvJourneyIntroLbl3, 6);
        sViewsWithIds.put(in.fendeza.R.id.tvJourneyIntroPoint3, 7);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityTrackSymptomFirstBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityTrackSymptomFirstBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters: slot 1 goes to ivMascotTrackSymptom, 2 to
        // tvHealthTrackerLbl, 4 to 7 to the three intro labels and tvJourneyIntroPoint3, and 3 to
        // tvTrackSymptomLbl.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero value counts; after construction the value is 0x1, so this returns true
        // until executeBindings zeroes it.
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
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
