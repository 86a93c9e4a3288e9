/*
 * Binds the views of the R.layout.activity_edit_pftreport layout to the typed fields of
 * ActivityEditPftreportBinding and holds the rebind state for them. The public constructor asks
 * mapBindings to walk the root view's tree into a 48-slot array, using sViewsWithIds to decide
 * which slot each id goes in. The private constructor then casts each slot and hands it to the
 * base class, keeps the root FrameLayout itself, and tags the root. The remaining methods keep
 * only a dirty-flag word: invalidateAll sets it, hasPendingBindings reads it, and executeBindings
 * clears it without writing to any view.
 */
package in.fendeza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

public class ActivityEditPftreportBindingImpl extends ActivityEditPftreportBinding {

    /**
     * Null means no included layouts are merged into the bindings array, so every slot comes from
     * a view id or from the root.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array. Slot 0 is left for the root, so the ids
     * fill slots 1 to 47.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Runs once per class load, and every instance reads the result through mapBindings. If an
        // index changes, the matching cast in the private constructor must change too. For
        // example, R.id.cbtn_edit_manually maps to 45, and bindings[45] is the first view passed
        // to super.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.new_patient_container, 1);
        sViewsWithIds.put(R.id.pft_container, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
        sViewsWithIds.put(R.id.iv_download_data, 4);
        sViewsWithIds.put(R.id.iv_reminder, 5);
        sViewsWithIds.put(R.id.tv_pft_report_lbl, 6);
        sViewsWithIds.put(R.id.cl_user, 7);
        sViewsWithIds.put(R.id.rv_patients, 8);
        sViewsWithIds.put(R.id.line, 9);
        sViewsWithIds.put(R.id.lin_patient_detail, 10);
        sViewsWithIds.put(R.id.lin_age, 11);
        sViewsWithIds.put(R.id.tv_age, 12);
        sViewsWithIds.put(R.id.lin_weight, 13);
        sViewsWithIds.put(R.id.tv_weight, 14);
        sViewsWithIds.put(R.id.lin_height, 15);
        sViewsWithIds.put(R.id.tv_height, 16);
        sViewsWithIds.put(R.id.iv_edit, 17);
        sViewsWithIds.put(R.id.cl_report, 18);
        sViewsWithIds.put(R.id.tv_based_pdt_lbl, 19);
        sViewsWithIds.put(R.id.tv_pft_report_date, 20);
        sViewsWithIds.put(R.id.lin_edit_manually, 21);
        sViewsWithIds.put(R.id.cv_pft_values, 22);
        sViewsWithIds.put(R.id.lin_pft_values, 23);
        sViewsWithIds.put(R.id.tv_fev1_pre_lbl, 24);
        sViewsWithIds.put(R.id.tv_fev1_pre_predicted_lbl, 25);
        sViewsWithIds.put(R.id.et_fev1_pre_value, 26);
        sViewsWithIds.put(R.id.tv_fev1_pre_value, 27);
        sViewsWithIds.put(R.id.tv_fev1_pre_text, 28);
        sViewsWithIds.put(R.id.tv_fev1_post_lbl, 29);
        sViewsWithIds.put(R.id.tv_fev1_post_predicted_lbl, 30);
        sViewsWithIds.put(R.id.et_fev1_post_value, 31);
        sViewsWithIds.put(R.id.tv_fev1_post_value, 32);
        sViewsWithIds.put(R.id.tv_fev1_post_text, 33);
        sViewsWithIds.put(R.id.tv_fvc_pre_lbl, 34);
        sViewsWithIds.put(R.id.tv_fvc_pre_predicted_lbl, 35);
        sViewsWithIds.put(R.id.et_fvc_pre_value, 36);
        sViewsWithIds.put(R.id.tv_fvc_pre_value, 37);
        sViewsWithIds.put(R.id.tv_fvc_pre_text, 38);
        sViewsWithIds.put(R.id.tv_fvc_post_lbl, 39);
        sViewsWithIds.put(R.id.tv_fvc_post_predicted_lbl, 40);
        sViewsWithIds.put(R.id.et_fvc_post_value, 41);
        sViewsWithIds.put(R.id.tv_fvc_post_value, 42);
        sViewsWithIds.put(R.id.tv_fvc_post_text, 43);
        sViewsWithIds.put(R.id.tv_edit_manually_lbl, 44);
        sViewsWithIds.put(R.id.cbtn_edit_manually, 45);
        sViewsWithIds.put(R.id.cl_progess_bar, 46);
        sViewsWithIds.put(R.id.progress_overlay, 47);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * The size 48 is one more than the highest mapped index (47), so slots 0 to 47 all exist.
     * Adding an id with a higher index without raising this size would put that index past the end
     * of the array.
     */
    public ActivityEditPftreportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }

    /**
     * The arguments follow the base class constructor's parameter order, not the slot order. Each
     * cast must match the real view type in the layout, or construction fails with a
     * ClassCastException. The 0 is the count of observed local fields, which matches onFieldChange
     * tracking nothing.
     */
    private ActivityEditPftreportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (in.fendeza.ui.common.CustomizableButton) bindings[45]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.cardview.widget.CardView) bindings[22]
                , (android.widget.EditText) bindings[31]
                , (android.widget.EditText) bindings[26]
                , (android.widget.EditText) bindings[41]
                , (android.widget.EditText) bindings[36]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[21]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[23]
                , (android.widget.LinearLayout) bindings[13]
                , (android.view.View) bindings[9]
                , (android.widget.FrameLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.view.View) bindings[47]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[44]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[39]
                , (android.widget.TextView) bindings[40]
                , (android.widget.TextView) bindings[43]
                , (android.widget.TextView) bindings[42]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[35]
                , (android.widget.TextView) bindings[38]
                , (android.widget.TextView) bindings[37]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[14]
        );
        // The root FrameLayout sits in slot 0 and has no field in the base class, so it is held
        // here.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the plain tag that mapBindings used to find the root, which leaves the view's
        // ordinary tag free.
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so a later bind or getBinding on that view finds
        // this instance instead of building a new one.
        setRootTag(root);
        // Marks the binding dirty from the start, so the first pending pass runs executeBindings.
        invalidateAll();
    }

    /**
     * Sets the flag word to the single bit 1 under the instance lock, then requestRebind schedules
     * a pass that ends in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set. Just after construction this is true until
     * executeBindings has run.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any id and value, stores nothing and reports true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Returns false for every change, so a field change never schedules a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the dirty flags under the lock. No view is written here, so the views keep the
     * values the layout gave them.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
