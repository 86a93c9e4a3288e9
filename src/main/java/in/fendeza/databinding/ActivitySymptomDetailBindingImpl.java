/*
 * Connects the inflated symptom-detail layout to typed view fields; it binds no variables and
 * observes no fields. The static id-to-slot table lets mapBindings walk the view tree once into a
 * 76-slot array. Slot 0 holds the root FrameLayout and slots 1 to 75 hold the views that carry
 * those ids. The private constructor casts each slot and passes it to the superclass in the order
 * that constructor declares. A single dirty bit is raised by invalidateAll, reported by
 * hasPendingBindings and cleared by executeBindings; with no bound expressions, executing a pass
 * only resets that bit.
 */
package in.fendeza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.fendeza.R;

public class ActivitySymptomDetailBindingImpl extends ActivitySymptomDetailBinding {

    /**
     * Null because the layout has no included layouts, so mapBindings creates no nested bindings
     * for it.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, and mapBindings stores a view that has
     * one of these ids at that slot. The root is not listed because it always takes slot 0.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Each id appears once and each slot from 1 to 75 appears once. Renumbering an entry here
        // means changing the matching bindings index in the private constructor as well, or a view
        // lands in the wrong field or fails its cast.
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.iv_delete, 3);
        sViewsWithIds.put(R.id.iv_download_data, 4);
        sViewsWithIds.put(R.id.iv_reminder, 5);
        sViewsWithIds.put(R.id.tv_symptom_tracker_lbl, 6);
        sViewsWithIds.put(R.id.cl_user, 7);
        sViewsWithIds.put(R.id.tv_username, 8);
        sViewsWithIds.put(R.id.iv_down_arrow, 9);
        sViewsWithIds.put(R.id.spinner_patient_list, 10);
        sViewsWithIds.put(R.id.radio_group_period, 11);
        sViewsWithIds.put(R.id.rb_day, 12);
        sViewsWithIds.put(R.id.rb_week, 13);
        sViewsWithIds.put(R.id.cl_report, 14);
        sViewsWithIds.put(R.id.calendar_view, 15);
        sViewsWithIds.put(R.id.line, 16);
        sViewsWithIds.put(R.id.tv_date, 17);
        sViewsWithIds.put(R.id.tv_days_ago, 18);
        sViewsWithIds.put(R.id.iv_edit, 19);
        sViewsWithIds.put(R.id.iv_scale_circular, 20);
        sViewsWithIds.put(R.id.iv_scale_indicator, 21);
        sViewsWithIds.put(R.id.iv_scale_smiley, 22);
        sViewsWithIds.put(R.id.group_scale_indicator, 23);
        sViewsWithIds.put(R.id.tv_score, 24);
        sViewsWithIds.put(R.id.tv_score_text, 25);
        sViewsWithIds.put(R.id.tv_know_more, 26);
        sViewsWithIds.put(R.id.lin_symptoms_suggestions, 27);
        sViewsWithIds.put(R.id.cl_suggestions, 28);
        sViewsWithIds.put(R.id.tv_suggestions_lbl_day, 29);
        sViewsWithIds.put(R.id.iv_suggestions, 30);
        sViewsWithIds.put(R.id.lin_suggestions_container_day, 31);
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
        sViewsWithIds.put(R.id.rv_stats, 45);
        sViewsWithIds.put(R.id.space_pef_day, 46);
        sViewsWithIds.put(R.id.barrier, 47);
        sViewsWithIds.put(R.id.space_suggestions_day, 48);
        sViewsWithIds.put(R.id.cv_control_and_peak_flow_score, 49);
        sViewsWithIds.put(R.id.lin_control_score, 50);
        sViewsWithIds.put(R.id.tv_avg_control_score_lbl, 51);
        sViewsWithIds.put(R.id.tv_avg_control_score, 52);
        sViewsWithIds.put(R.id.tv_avg_control_score_text, 53);
        sViewsWithIds.put(R.id.control_score_chart, 54);
        sViewsWithIds.put(R.id.line_control_pef_score, 55);
        sViewsWithIds.put(R.id.lin_peak_flow, 56);
        sViewsWithIds.put(R.id.tv_avg_peakflow_score_lbl, 57);
        sViewsWithIds.put(R.id.tv_avg_peakflow_score, 58);
        sViewsWithIds.put(R.id.tv_avg_peakflow_percent, 59);
        sViewsWithIds.put(R.id.lin_prescribed_lowest_pef_avg, 60);
        sViewsWithIds.put(R.id.tv_peakflow_expected, 61);
        sViewsWithIds.put(R.id.tv_peakflow_least_lbl, 62);
        sViewsWithIds.put(R.id.tv_peakflow_least, 63);
        sViewsWithIds.put(R.id.peak_flow_chart, 64);
        sViewsWithIds.put(R.id.cl_suggestions_control_score_peak_flow, 65);
        sViewsWithIds.put(R.id.tv_suggestions_control_score_peak_flow_lbl_day, 66);
        sViewsWithIds.put(R.id.iv_suggestions_control_score_peak_flow, 67);
        sViewsWithIds.put(R.id.lin_suggestions_control_score_peak_flow_container_day, 68);
        sViewsWithIds.put(R.id.cv_last_seven_days, 69);
        sViewsWithIds.put(R.id.tv_combined_chart_lbl, 70);
        sViewsWithIds.put(R.id.tv_from_to_to, 71);
        sViewsWithIds.put(R.id.fab_menu, 72);
        sViewsWithIds.put(R.id.fab_enter_symptoms, 73);
        sViewsWithIds.put(R.id.fab_enter_pef, 74);
        sViewsWithIds.put(R.id.progress_bar, 75);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Entry point when the layout is inflated. mapBindings returns the filled array, so a view
     * with R.id.progress_bar, for example, ends up at bindings[75] and becomes the superclass's
     * progress bar field.
     */
    public ActivitySymptomDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 76 must be one more than the highest slot (75) so that every mapped view fits
        // in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 76, sIncludes, sViewsWithIds));
    }

    private ActivitySymptomDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local observable field count, which is why onFieldChange never has a field
        // to react to. The casts follow the superclass parameter order, not slot order: the first
        // argument is bindings[47], the Barrier, and the next is bindings[15], the calendar
        // FrameLayout.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Barrier) bindings[47]
                , (android.widget.FrameLayout) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[65]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (in.fendeza.ui.tracksymptom.SevenDayChart) bindings[54]
                , (androidx.cardview.widget.CardView) bindings[49]
                , (androidx.cardview.widget.CardView) bindings[69]
                , (com.getbase.floatingactionbutton.FloatingActionButton) bindings[74]
                , (com.getbase.floatingactionbutton.FloatingActionButton) bindings[73]
                , (com.getbase.floatingactionbutton.FloatingActionsMenu) bindings[72]
                , (androidx.constraintlayout.widget.Group) bindings[23]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.ImageView) bindings[21]
                , (android.widget.ImageView) bindings[22]
                , (android.widget.ImageView) bindings[30]
                , (android.widget.ImageView) bindings[67]
                , (android.widget.LinearLayout) bindings[50]
                , (android.widget.LinearLayout) bindings[56]
                , (android.widget.LinearLayout) bindings[35]
                , (android.widget.LinearLayout) bindings[44]
                , (android.widget.LinearLayout) bindings[38]
                , (android.widget.LinearLayout) bindings[40]
                , (android.widget.LinearLayout) bindings[36]
                , (android.widget.LinearLayout) bindings[60]
                , (android.widget.LinearLayout) bindings[31]
                , (android.widget.LinearLayout) bindings[68]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
                , (android.view.View) bindings[16]
                , (android.view.View) bindings[55]
                , (android.view.View) bindings[34]
                , (in.fendeza.ui.tracksymptom.SevenDayChart) bindings[64]
                , (android.widget.ProgressBar) bindings[75]
                , (android.widget.RadioGroup) bindings[11]
                , (android.widget.RadioButton) bindings[12]
                , (android.widget.RadioButton) bindings[13]
                , (androidx.recyclerview.widget.RecyclerView) bindings[45]
                , (android.widget.ScrollView) bindings[1]
                , (android.widget.Space) bindings[46]
                , (android.widget.Space) bindings[48]
                , (android.widget.Spinner) bindings[10]
                , (android.widget.TextView) bindings[52]
                , (android.widget.TextView) bindings[51]
                , (android.widget.TextView) bindings[53]
                , (android.widget.TextView) bindings[59]
                , (android.widget.TextView) bindings[58]
                , (android.widget.TextView) bindings[57]
                , (android.widget.TextView) bindings[70]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[71]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[61]
                , (android.widget.TextView) bindings[63]
                , (android.widget.TextView) bindings[62]
                , (android.widget.TextView) bindings[39]
                , (android.widget.TextView) bindings[41]
                , (android.widget.TextView) bindings[37]
                , (android.widget.TextView) bindings[42]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[43]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[66]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[8]
        );
        // The root sits in slot 0 and is kept in this class because the superclass receives no
        // parameter for it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root view's plain tag; the binding itself is attached on the next line under
        // a separate key.
        this.mboundView0.setTag(null);
        // Attaching the binding to the root lets later bind or lookup calls on the same view find
        // this binding instead of mapping the tree again.
        setRootTag(root);
        // Guarantees an initial pass: the dirty bit is set and a rebind is requested before the
        // binding is first used.
        invalidateAll();
    }

    /**
     * Assigns 0x1 instead of OR-ing it in because this binding has only that one bit.
     * requestRebind then schedules executeBindings to run.
     */
    @Override
    public void invalidateAll() {
        // The lock covers mDirtyFlags because invalidateAll, hasPendingBindings and
        // executeBindings all read or write it and may be called from different threads.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction (the field starts at -1L) until executeBindings next clears
     * the flags, and again after each invalidateAll.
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
     * Stores nothing and returns true for every variableId, since this class holds no variable
     * fields.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * With a local field count of 0 no field is registered, and returning false means a change
     * never marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the dirty bit under the lock; no view receives a value.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
