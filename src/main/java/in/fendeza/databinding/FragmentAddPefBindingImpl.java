/*
 * Concrete binding for fragment_add_pef, which ViewDataBinding builds when the abstract type's
 * inflate or bind methods run. A static table maps each view id to a slot index.
 * ViewDataBinding.mapBindings walks the root view tree and fills an Object array using that table.
 * The private constructor then casts each slot and passes it up to the field-holding superclass.
 * The layout binds no variables or expressions, so the dirty-flag methods only set and clear a
 * long field; none of them write to any view.
 */
package in.fendeza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

/**
 * Instances are created by ViewDataBinding through the public constructor; callers normally go
 * through FragmentAddPefBinding.inflate or bind.
 */
public class FragmentAddPefBindingImpl extends FragmentAddPefBinding {

    /**
     * Stays null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are indices into the bindings array. Index 0 is not listed
        // here because it holds the root view.
        sViewsWithIds = new SparseIntArray();
        // Slot numbers run from 1 to 40 without gaps. They must match the bindings[] indices read
        // in the private constructor; renumbering one side without the other makes a cast fail or
        // assigns the wrong view.
        sViewsWithIds.put(R.id.tv_peakflow_data_lbl, 1);
        sViewsWithIds.put(R.id.rv_patients, 2);
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.lin_patient_detail, 4);
        sViewsWithIds.put(R.id.lin_age, 5);
        sViewsWithIds.put(R.id.tv_age, 6);
        sViewsWithIds.put(R.id.lin_weight, 7);
        sViewsWithIds.put(R.id.tv_weight, 8);
        sViewsWithIds.put(R.id.lin_height, 9);
        sViewsWithIds.put(R.id.tv_height, 10);
        sViewsWithIds.put(R.id.iv_edit, 11);
        sViewsWithIds.put(R.id.tv_date, 12);
        sViewsWithIds.put(R.id.tv_days_ago, 13);
        sViewsWithIds.put(R.id.iv_calendar, 14);
        sViewsWithIds.put(R.id.line_2, 15);
        sViewsWithIds.put(R.id.tv_pef_index_lbl, 16);
        sViewsWithIds.put(R.id.tv_pef_time_index_lbl, 17);
        sViewsWithIds.put(R.id.lin_pef_day_multiple, 18);
        sViewsWithIds.put(R.id.group_add_pef, 19);
        sViewsWithIds.put(R.id.bg_add_pef, 20);
        sViewsWithIds.put(R.id.iv_pef_icon, 21);
        sViewsWithIds.put(R.id.pef_icon_centre, 22);
        sViewsWithIds.put(R.id.tv_pef_rate_lbl, 23);
        sViewsWithIds.put(R.id.tv_if_measured_today_lbl, 24);
        sViewsWithIds.put(R.id.et_flow_rate, 25);
        sViewsWithIds.put(R.id.tv_ltr_per_min, 26);
        sViewsWithIds.put(R.id.line_3, 27);
        sViewsWithIds.put(R.id.guide_50, 28);
        sViewsWithIds.put(R.id.rb_pre_medication, 29);
        sViewsWithIds.put(R.id.rb_pre_exercise, 30);
        sViewsWithIds.put(R.id.rb_post_medication, 31);
        sViewsWithIds.put(R.id.rb_post_exercise, 32);
        sViewsWithIds.put(R.id.rb_random, 33);
        sViewsWithIds.put(R.id.rb_random_bottom, 34);
        sViewsWithIds.put(R.id.lin_add_symptom, 35);
        sViewsWithIds.put(R.id.tv_add_symptom, 36);
        sViewsWithIds.put(R.id.lin_add_reminder, 37);
        sViewsWithIds.put(R.id.cb_reminder, 38);
        sViewsWithIds.put(R.id.tv_reminder_lbl, 39);
        // 40 is the highest slot, which is why mapBindings is asked for an array of 41 entries
        // (indices 0 to 40).
        sViewsWithIds.put(R.id.btn_done, 40);
    }
    /**
     * The root ScrollView of the layout, kept in slot 0; it has no public field in the superclass.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentAddPefBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the array before the private constructor runs. For example, the view
        // with id btn_done lands in bindings[40] and becomes btnDone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private FragmentAddPefBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, since the layout observes no variables. Each cast must
        // match the view's real class in the XML, or a ClassCastException is thrown here.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[20]
            , (in.fendeza.ui.common.CustomizableButton) bindings[40]
            , (android.widget.CheckBox) bindings[38]
            , (android.widget.EditText) bindings[25]
            , (androidx.constraintlayout.widget.Group) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[28]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[27]
            , (android.widget.Space) bindings[22]
            , (android.widget.RadioButton) bindings[32]
            , (android.widget.RadioButton) bindings[31]
            , (android.widget.RadioButton) bindings[30]
            , (android.widget.RadioButton) bindings[29]
            , (android.widget.RadioButton) bindings[33]
            , (android.widget.Space) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[8]
        );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the marker tag that mapBindings used to find the layout root, so the tag does not
        // linger on the view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding for the same view
        // returns this instance.
        setRootTag(root);
        // Marks bindings dirty and schedules a pass, so the first frame runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used; setting it marks a full rebind as pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any dirty bit is still set, including the all-ones value
            // the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id is reported as accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever treated as needing a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags; the layout has no expressions to write into views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
