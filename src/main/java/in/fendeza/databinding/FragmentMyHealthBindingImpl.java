/*
 * Concrete binding for fragment_my_health, built from a static table that maps each of 79 view ids
 * to slots 1 through 79 of an 80-slot array. The public constructor has mapBindings walk the root
 * view and fill that array. The private constructor passes each slot to the superclass fields,
 * keeps slot 0 as the NestedScrollView root, tags the root with this binding and marks it dirty.
 * mDirtyFlags is the shared state: invalidateAll sets it, hasPendingBindings tests it and
 * executeBindings clears it, each under the instance lock. No step writes anything to the views.
 */
package in.fendeza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;
import in.fendeza.ui.common.CustomizableButton;

public class FragmentMyHealthBindingImpl extends FragmentMyHealthBinding {

    /**
     * Set to null below, so mapBindings handles no included layouts for this binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are R.id values and values are array slots. For example, R.id.cv_pef maps to 31, and
     * bindings[31] is later passed as cvPef.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run 1 to 79 with none repeated; slot 0 has no entry because it holds the root,
        // which the private constructor reads from bindings[0].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_patient_rv, 1);
        sViewsWithIds.put(R.id.cl_patient_rv_error, 2);
        sViewsWithIds.put(R.id.tv_patient_rv_error_lbl, 3);
        sViewsWithIds.put(R.id.tv_retry_patient_rv, 4);
        sViewsWithIds.put(R.id.progress_bar_patient_rv, 5);
        sViewsWithIds.put(R.id.cl_patients, 6);
        sViewsWithIds.put(R.id.rv_patients, 7);
        sViewsWithIds.put(R.id.line, 8);
        sViewsWithIds.put(R.id.lin_patient_detail, 9);
        sViewsWithIds.put(R.id.lin_age, 10);
        sViewsWithIds.put(R.id.tv_age, 11);
        sViewsWithIds.put(R.id.lin_weight, 12);
        sViewsWithIds.put(R.id.tv_weight, 13);
        sViewsWithIds.put(R.id.lin_height, 14);
        sViewsWithIds.put(R.id.tv_height, 15);
        sViewsWithIds.put(R.id.iv_edit, 16);
        sViewsWithIds.put(R.id.fl_control_score, 17);
        sViewsWithIds.put(R.id.cl_control_score_error, 18);
        sViewsWithIds.put(R.id.iv_control_score_icon, 19);
        sViewsWithIds.put(R.id.tv_control_score_error_lbl, 20);
        sViewsWithIds.put(R.id.progress_bar_control_score, 21);
        sViewsWithIds.put(R.id.tv_enter_symptom_lbl_control_score, 22);
        sViewsWithIds.put(R.id.tv_retry_control_score, 23);
        sViewsWithIds.put(R.id.tv_enter_symptom_control_score, 24);
        sViewsWithIds.put(R.id.cl_control_score, 25);
        sViewsWithIds.put(R.id.tv_control_score_lbl, 26);
        sViewsWithIds.put(R.id.tv_control_score_from_date, 27);
        sViewsWithIds.put(R.id.tv_control_score, 28);
        sViewsWithIds.put(R.id.tv_control_score_text, 29);
        sViewsWithIds.put(R.id.tv_control_score_controlled_text, 30);
        sViewsWithIds.put(R.id.cv_pef, 31);
        sViewsWithIds.put(R.id.cl_pef_day, 32);
        sViewsWithIds.put(R.id.tv_pef_lbl, 33);
        sViewsWithIds.put(R.id.line_pef, 34);
        sViewsWithIds.put(R.id.lin_pef_day, 35);
        sViewsWithIds.put(R.id.lin_pef_day_value, 36);
        sViewsWithIds.put(R.id.tv_pef_day_value, 37);
        sViewsWithIds.put(R.id.lin_pef_day_normal, 38);
        sViewsWithIds.put(R.id.tv_pef_day_normal, 39);
        sViewsWithIds.put(R.id.lin_pef_day_normal_percent, 40);
        sViewsWithIds.put(R.id.tv_pef_day_normal_percent, 41);
        sViewsWithIds.put(R.id.tv_pef_index_lbl, 42);
        sViewsWithIds.put(R.id.tv_pef_time_index_lbl, 43);
        sViewsWithIds.put(R.id.lin_pef_day_multiple, 44);
        sViewsWithIds.put(R.id.space_bottom_cv_pef, 45);
        sViewsWithIds.put(R.id.rv_stats, 46);
        sViewsWithIds.put(R.id.cl_suggestions, 47);
        sViewsWithIds.put(R.id.tv_suggestions_lbl_day, 48);
        sViewsWithIds.put(R.id.iv_suggestions, 49);
        sViewsWithIds.put(R.id.lin_suggestions_container_day, 50);
        sViewsWithIds.put(R.id.fl_pft_report, 51);
        sViewsWithIds.put(R.id.cl_pft_report_error, 52);
        sViewsWithIds.put(R.id.iv_pft_report_icon, 53);
        sViewsWithIds.put(R.id.tv_pft_report_error_lbl, 54);
        sViewsWithIds.put(R.id.progress_bar_pft_report, 55);
        sViewsWithIds.put(R.id.tv_enter_symptom_lbl_pft_report, 56);
        sViewsWithIds.put(R.id.tv_retry_pft_report, 57);
        sViewsWithIds.put(R.id.tv_enter_symptom_pft_report, 58);
        sViewsWithIds.put(R.id.cl_pft_Report, 59);
        sViewsWithIds.put(R.id.tv_pft_report_lbl, 60);
        sViewsWithIds.put(R.id.tv_pft_report_from_date, 61);
        sViewsWithIds.put(R.id.cv_airway_health, 62);
        sViewsWithIds.put(R.id.tv_airway_health_lbl, 63);
        sViewsWithIds.put(R.id.tv_airway_health_value, 64);
        sViewsWithIds.put(R.id.tv_airway_health_text, 65);
        sViewsWithIds.put(R.id.cv_airway_health_img, 66);
        sViewsWithIds.put(R.id.cv_lung_capacity, 67);
        sViewsWithIds.put(R.id.tv_lung_capacity_lbl, 68);
        sViewsWithIds.put(R.id.tv_lung_capacity_value, 69);
        sViewsWithIds.put(R.id.tv_lung_capacity_text, 70);
        sViewsWithIds.put(R.id.cv_lung_capacity_img, 71);
        sViewsWithIds.put(R.id.fl_adherence_lastest_container, 72);
        sViewsWithIds.put(R.id.fl_inhaler_reminder, 73);
        sViewsWithIds.put(R.id.cl_inhaler_reminder, 74);
        sViewsWithIds.put(R.id.cl_create_reminder, 75);
        sViewsWithIds.put(R.id.iv_alarm, 76);
        sViewsWithIds.put(R.id.tv_create_reminder_lbl, 77);
        sViewsWithIds.put(R.id.cbtn_create_reminder, 78);
        sViewsWithIds.put(R.id.lin_latest_inhaler_reminder, 79);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    /**
     * Runs the id lookup once and hands the filled array to the private constructor.
     */
    public FragmentMyHealthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 80 is the array size: slot 0 for the root plus the 79 slots in sViewsWithIds.
        // Adding an id to the table with slot 80 would need this count raised as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 80, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the already-resolved array so each view can be cast once and passed straight to the
     * superclass.
     */
    private FragmentMyHealthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument's slot must match the superclass parameter at that position. The second
        // argument is bindings[25] because the table maps R.id.cl_control_score to 25, and the
        // superclass's second view parameter is clControlScore.
        super(bindingComponent, root, 0
            , (CustomizableButton) bindings[78]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[75]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[74]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[59]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[52]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (androidx.cardview.widget.CardView) bindings[62]
            , (androidx.cardview.widget.CardView) bindings[66]
            , (androidx.cardview.widget.CardView) bindings[67]
            , (androidx.cardview.widget.CardView) bindings[71]
            , (androidx.cardview.widget.CardView) bindings[31]
            , (android.widget.FrameLayout) bindings[72]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[73]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[51]
            , (android.widget.ImageView) bindings[76]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[79]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[12]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[34]
            , (android.widget.ProgressBar) bindings[21]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.ProgressBar) bindings[55]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[46]
            , (android.widget.Space) bindings[45]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[13]
            );
        // Slot 0 is the layout's root, cast to NestedScrollView; if the root element were any
        // other class, this cast would throw ClassCastException.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag data binding puts on the root during mapping, so the view's plain tag is
        // free for other use.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so a later DataBindingUtil lookup on that view returns
        // this object instead of building another.
        setRootTag(root);
        // Marks the binding dirty and schedules a pass, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    /**
     * Sets the single flag bit 0x1 and asks the runtime to schedule a pass that calls
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        // The lock matches the ones in hasPendingBindings and executeBindings, so the flag is not
        // read while it is being written.
        synchronized(this) {
                // Assigning rather than OR-ing is enough here because 0x1 is the only bit this
                // binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit of mDirtyFlags is set. The field starts as all ones, so this
     * holds until the first executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only the read of the flag happens inside the lock; the result is returned from
            // there.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any variableId and value, stores nothing, and always returns true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Returns false for every field, so no change the runtime reports leads to a rebind; this
     * matches the 0 passed as the local field count.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs when a scheduled pass executes; here it only resets the flags, which makes
     * hasPendingBindings return false.
     */
    @Override
    protected void executeBindings() {
        // Held under the same lock as invalidateAll, so a concurrent invalidation lands either
        // before or after this reset, never in the middle.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
