/*
 * Connects the views of a layout rooted in a ScrollView to the typed fields of its abstract
 * binding parent. The static id table gives each listed view a slot number, and mapBindings fills
 * a 71-slot array from the inflated root. The private constructor then casts each slot into the
 * parent's fields. No variables or observed fields are declared, so there is nothing to push to
 * the views. mDirtyFlags, read and written under a lock on this, is the only state: invalidateAll
 * sets it and asks for a rebind, executeBindings clears it, and hasPendingBindings reports whether
 * it is set.
 */
package in.fendeza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.fendeza.R;

public class LayoutPftAssessmentBindingImpl extends LayoutPftAssessmentBinding  {

    /**
     * Null because the layout includes no other layouts, so mapBindings reserves no slots for
     * included bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view resource id to its slot in the bindings array. The numbers run 1 to 70
     * because slot 0 is kept for the root ScrollView. For example, R.id.iv_back maps to 7, so the
     * view with that id lands in bindings[7] and is later cast to an ImageView.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_pft_assessment_error, 1);
        sViewsWithIds.put(R.id.tv_pft_assessment_error_lbl, 2);
        sViewsWithIds.put(R.id.tv_retry_pft_assessment, 3);
        sViewsWithIds.put(R.id.progress_bar_pft_assessment, 4);
        sViewsWithIds.put(R.id.grp_pft_assessment_error, 5);
        sViewsWithIds.put(R.id.cl_pft_assessment, 6);
        sViewsWithIds.put(R.id.iv_back, 7);
        sViewsWithIds.put(R.id.iv_download_data, 8);
        sViewsWithIds.put(R.id.iv_reminder, 9);
        sViewsWithIds.put(R.id.cl_airway_health, 10);
        sViewsWithIds.put(R.id.tv_pft_report_lbl, 11);
        sViewsWithIds.put(R.id.tv_based_on_pft_lbl, 12);
        sViewsWithIds.put(R.id.tv_pft_report_date, 13);
        sViewsWithIds.put(R.id.cv_airway_health, 14);
        sViewsWithIds.put(R.id.tv_airway_health_lbl, 15);
        sViewsWithIds.put(R.id.tv_airway_health_value, 16);
        sViewsWithIds.put(R.id.tv_airway_health_text, 17);
        sViewsWithIds.put(R.id.cv_airway_health_img, 18);
        sViewsWithIds.put(R.id.iv_airway_health, 19);
        sViewsWithIds.put(R.id.iv_airway_health_info, 20);
        sViewsWithIds.put(R.id.cv_lung_capacity, 21);
        sViewsWithIds.put(R.id.tv_lung_capacity_lbl, 22);
        sViewsWithIds.put(R.id.tv_lung_capacity_value, 23);
        sViewsWithIds.put(R.id.tv_lung_capacity_text, 24);
        sViewsWithIds.put(R.id.cv_lung_capacity_img, 25);
        sViewsWithIds.put(R.id.iv_lung_capacity, 26);
        sViewsWithIds.put(R.id.iv_lung_capacity_info, 27);
        sViewsWithIds.put(R.id.cv_condition, 28);
        sViewsWithIds.put(R.id.tv_condition_lbl, 29);
        sViewsWithIds.put(R.id.tv_condition_text, 30);
        sViewsWithIds.put(R.id.tv_condition_text_expl, 31);
        sViewsWithIds.put(R.id.cv_condition_img, 32);
        sViewsWithIds.put(R.id.iv_condition, 33);
        sViewsWithIds.put(R.id.iv_condition_info, 34);
        sViewsWithIds.put(R.id.cv_response_to_bronchod, 35);
        sViewsWithIds.put(R.id.space_img_half_width, 36);
        sViewsWithIds.put(R.id.tv_response_to_bronchod_lbl, 37);
        sViewsWithIds.put(R.id.tv_response_to_bronchod_value, 38);
        sViewsWithIds.put(R.id.tv_response_to_bronchod_text, 39);
        sViewsWithIds.put(R.id.tv_response_to_bronchod_text_expl, 40);
        sViewsWithIds.put(R.id.iv_response_to_bronchod_img, 41);
        sViewsWithIds.put(R.id.iv_response_to_medication_info, 42);
        sViewsWithIds.put(R.id.cl_suggestions, 43);
        sViewsWithIds.put(R.id.tv_suggestions_lbl_day, 44);
        sViewsWithIds.put(R.id.iv_suggestions, 45);
        sViewsWithIds.put(R.id.lin_suggestions_container_day, 46);
        sViewsWithIds.put(R.id.space_pft_trends_bottom, 47);
        sViewsWithIds.put(R.id.trend_layout, 48);
        sViewsWithIds.put(R.id.cv_pft_trends_chart, 49);
        sViewsWithIds.put(R.id.cl_pft_trends, 50);
        sViewsWithIds.put(R.id.cl_airway_health_chart, 51);
        sViewsWithIds.put(R.id.tv_airway_health_chart_lbl, 52);
        sViewsWithIds.put(R.id.tv_airway_health_chart_from_to_dates, 53);
        sViewsWithIds.put(R.id.tv_airway_health_chart_value, 54);
        sViewsWithIds.put(R.id.tv_airway_health_chart_text, 55);
        sViewsWithIds.put(R.id.pft_chart_airway_health, 56);
        sViewsWithIds.put(R.id.cl_lung_capacity_chart, 57);
        sViewsWithIds.put(R.id.tv_lung_capacity_chart_lbl, 58);
        sViewsWithIds.put(R.id.tv_lung_capacity_chart_from_to_dates, 59);
        sViewsWithIds.put(R.id.tv_lung_capacity_chart_value, 60);
        sViewsWithIds.put(R.id.tv_lung_capacity_chart_text, 61);
        sViewsWithIds.put(R.id.pft_chart_lung_capacity, 62);
        sViewsWithIds.put(R.id.cl_response_to_medi_chart, 63);
        sViewsWithIds.put(R.id.tv_response_to_medi_chart_lbl, 64);
        sViewsWithIds.put(R.id.tv_response_to_medi_chart_from_to_dates, 65);
        sViewsWithIds.put(R.id.tv_response_to_medi_chart_value, 66);
        sViewsWithIds.put(R.id.tv_response_to_medi_chart_text, 67);
        sViewsWithIds.put(R.id.pft_chart_response_to_medi, 68);
        sViewsWithIds.put(R.id.cv_pft_trends, 69);
        sViewsWithIds.put(R.id.tv_pft_trends_last_updated_text, 70);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    /**
     * mapBindings walks the inflated root and stores each view that has an id from the table at
     * its mapped slot. The count 71 is the 70 table entries plus the root slot, so adding an id to
     * the table also means raising this count.
     */
    public LayoutPftAssessmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 71, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 as the local field count because nothing is observed. The casts follow the parent
     * constructor's parameter order, not slot order: the first view argument is bindings[10], a
     * RelativeLayout. If the order or a type drifts from the layout, construction fails with a
     * ClassCastException.
     */
    private LayoutPftAssessmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[57]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[63]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[28]
            , (androidx.cardview.widget.CardView) bindings[32]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (androidx.cardview.widget.CardView) bindings[25]
            , (androidx.cardview.widget.CardView) bindings[69]
            , (androidx.cardview.widget.CardView) bindings[49]
            , (androidx.cardview.widget.CardView) bindings[35]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.LinearLayout) bindings[46]
            , (in.fendeza.ui.pftreport.PFTChart) bindings[56]
            , (in.fendeza.ui.pftreport.PFTChart) bindings[62]
            , (in.fendeza.ui.pftreport.PFTChart) bindings[68]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.Space) bindings[36]
            , (android.widget.Space) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[44]
            );
        // Slot 0 always holds the root view; the table never assigns it to an id.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Drops the tag the root view carried from the layout, now that mapping has read it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it later from the view.
        setRootTag(root);
        // Marks the binding dirty and schedules its first rebind, so hasPendingBindings is true
        // until executeBindings runs.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit, replacing any earlier value. requestRebind is called outside the
     * lock so scheduling never happens while this object is held.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the same lock that writers use. It returns true from invalidateAll
     * until the next executeBindings, and false after that.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The switch has no cases, so every id returns true without anything being stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
        }
        return variableSet;
    }

    /**
     * Returns false for every field, so no observable change ever schedules a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * There are no expressions to evaluate, so a rebind only resets the flag, which ends the
     * pending state.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
