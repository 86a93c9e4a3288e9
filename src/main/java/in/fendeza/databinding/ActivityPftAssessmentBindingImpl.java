/*
 * Builds the assessment screen binding. mapBindings fills seventeen slots, the constructor casts
 * them into the parent's typed fields, and the included layout_pft_assessment binding is taken
 * from slot 1. That included binding is the single observed local field. Invalidation, lifecycle
 * owner and execution are forwarded to it, so each of them, called on the outer binding, also
 * reaches the inner one. Flag 0x1 records a change to the included binding and flag 0x2 a full
 * rebind; execution clears both, then runs the inner binding's pending work.
 */
package in.fendeza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

public class ActivityPftAssessmentBindingImpl extends ActivityPftAssessmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 17 slots: the root takes 0, the included assessment layout 1, the plain views 2 to 16.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // The include belongs to the root (index 0) and places layout_pft_assessment in slot 1,
        // which the constructor casts to LayoutPftAssessmentBinding.
        sIncludes.setIncludes(0, 
            new String[] {"layout_pft_assessment"},
            new int[] {1},
            new int[] {R.layout.layout_pft_assessment});
        // Each id maps to the slot the constructor reads back; for example rvPftReportList goes to
        // slot 12 and becomes the RecyclerView argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clPftHistory, 2);
        sViewsWithIds.put(R.id.clPftHistoryError, 3);
        sViewsWithIds.put(R.id.clPftReportHistory, 4);
        sViewsWithIds.put(R.id.cl_progess_bar, 5);
        sViewsWithIds.put(R.id.cvPftHistory, 6);
        sViewsWithIds.put(R.id.cvPftReportHistoryList, 7);
        sViewsWithIds.put(R.id.flPftHistory, 8);
        sViewsWithIds.put(R.id.grpPftHistoryError, 9);
        sViewsWithIds.put(R.id.progressBarPftHistory, 10);
        sViewsWithIds.put(R.id.progress_overlay, 11);
        sViewsWithIds.put(R.id.rvPftReportList, 12);
        sViewsWithIds.put(R.id.spacePftHistoryBottom, 13);
        sViewsWithIds.put(R.id.tvPftHistoryErrorLbl, 14);
        sViewsWithIds.put(R.id.tvPftHistoryFromDate, 15);
        sViewsWithIds.put(R.id.tvRetryPftHistory, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityPftAssessmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once using both tables and returns the array passed to
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityPftAssessmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the included assessment binding (flag 0x1).
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (in.fendeza.databinding.LayoutPftAssessmentBinding) bindings[1]
            , (android.widget.ProgressBar) bindings[10]
            , (android.view.View) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.Space) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        // This must run before invalidateAll below. Once the inner binding is linked, its rebind
        // request goes to this outer binding instead of being scheduled on its own.
        setContainedBinding(this.layoutPftAssessment);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag; setRootTag then stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2, the full-rebind flag, dropping any pending 0x1.
                mDirtyFlags = 0x2L;
        }
        // Invalidated as well, because outer execution only reruns the inner binding and does not
        // refresh its views.
        layoutPftAssessment.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True if either this binding or the included one has work. For example, outer flags
            // of 0 with the inner binding still dirty gives true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutPftAssessment.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value, stores nothing and returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding receives the same owner, so both bindings observe on the same
        // lifecycle.
        layoutPftAssessment.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding; any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutPftAssessment((in.fendeza.databinding.LayoutPftAssessmentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutPftAssessment(in.fendeza.databinding.LayoutPftAssessmentBinding LayoutPftAssessment, int fieldId) {
        // Only field id 0 marks the included binding as changed; any other field id returns false
        // and sets no flag.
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
        // Flags are cleared under the lock without being read, because nothing below depends on
        // which flag was set.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The inner binding runs its own pending bindings; the outer one sets no view values.
        executeBindingsOn(layoutPftAssessment);
    }
    /* flag mapping
        flag 0 (0x1L): layoutPftAssessment
        flag 1 (0x2L): null
    flag mapping end*/
}
