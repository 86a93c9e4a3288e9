/*
 * Connects the add-user form's inflated view tree to the typed view fields of
 * FragmentAddUserBinding. A static table gives each view id a slot in a 46-entry array, and
 * mapBindings fills that array by walking the root. The private constructor then casts each slot
 * to its widget type and passes the views to the superclass in the order its constructor declares.
 * The layout has no variables or observed fields, so the binding state is one dirty bit: it is set
 * on invalidation and cleared by executeBindings.
 */
package in.fendeza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

public class FragmentAddUserBindingImpl extends FragmentAddUserBinding {

    /**
     * Null because the layout has no included sub-layouts, so mapBindings creates no child
     * bindings for this screen.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 45 in the order the views are listed, and slot 0 holds the root.
        // That is why the array passed to mapBindings below has 46 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_user_form, 1);
        sViewsWithIds.put(R.id.tv_track_symptom_lbl, 2);
        sViewsWithIds.put(R.id.tv_track_symptom_desc, 3);
        sViewsWithIds.put(R.id.tv_age_lbl, 4);
        sViewsWithIds.put(R.id.number_picker, 5);
        sViewsWithIds.put(R.id.til_name, 6);
        sViewsWithIds.put(R.id.et_name, 7);
        sViewsWithIds.put(R.id.lin_dob, 8);
        sViewsWithIds.put(R.id.tv_day, 9);
        sViewsWithIds.put(R.id.tv_month, 10);
        sViewsWithIds.put(R.id.tv_year, 11);
        sViewsWithIds.put(R.id.iv_calendar, 12);
        sViewsWithIds.put(R.id.cl_switch, 13);
        sViewsWithIds.put(R.id.iv_track, 14);
        sViewsWithIds.put(R.id.iv_thumb, 15);
        sViewsWithIds.put(R.id.tv_thumb_text, 16);
        sViewsWithIds.put(R.id.tv_wight_lbl, 17);
        sViewsWithIds.put(R.id.et_wieght, 18);
        sViewsWithIds.put(R.id.tv_kg_lbl, 19);
        sViewsWithIds.put(R.id.rv_weight, 20);
        sViewsWithIds.put(R.id.seekbar_weight, 21);
        sViewsWithIds.put(R.id.tv_height_lbl, 22);
        sViewsWithIds.put(R.id.et_height, 23);
        sViewsWithIds.put(R.id.tv_ft_lbl, 24);
        sViewsWithIds.put(R.id.rv_height, 25);
        sViewsWithIds.put(R.id.seekbar_height, 26);
        sViewsWithIds.put(R.id.tv_asthma, 27);
        sViewsWithIds.put(R.id.radio_group_asthma, 28);
        sViewsWithIds.put(R.id.rb_yes_asthma, 29);
        sViewsWithIds.put(R.id.rb_no_asthma, 30);
        sViewsWithIds.put(R.id.rb_not_sure_asthma, 31);
        sViewsWithIds.put(R.id.line_asthma, 32);
        sViewsWithIds.put(R.id.tv_smoker, 33);
        sViewsWithIds.put(R.id.radio_group_smoker, 34);
        sViewsWithIds.put(R.id.rb_yes_smoker, 35);
        sViewsWithIds.put(R.id.rb_no_smoker, 36);
        sViewsWithIds.put(R.id.line_smoker, 37);
        sViewsWithIds.put(R.id.tv_relationship, 38);
        sViewsWithIds.put(R.id.radio_group_relationship, 39);
        sViewsWithIds.put(R.id.rb_self_relationship, 40);
        sViewsWithIds.put(R.id.rb_others_relationship, 41);
        sViewsWithIds.put(R.id.line_relationship, 42);
        // For example, btn_next gets slot 43, so bindings[43] is what the constructor hands on as
        // the first AppCompatButton argument.
        sViewsWithIds.put(R.id.btn_next, 43);
        sViewsWithIds.put(R.id.space_parent_bottom, 44);
        sViewsWithIds.put(R.id.barrier_bottom, 45);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    /**
     * Public entry point: it collects every mapped view into the array first, then delegates to
     * the private constructor so the casts can read the filled slots.
     */
    public FragmentAddUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    /**
     * The superclass parameters follow its own field order, not slot order, so each cast must pick
     * the slot of the matching view; the first argument, the Barrier, comes from slot 45
     * (barrier_bottom). The 0 is the number of observed fields, because nothing in this layout is
     * watched.
     */
    private FragmentAddUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[45]
            , (androidx.appcompat.widget.AppCompatButton) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[23]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[8]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[42]
            , (android.view.View) bindings[37]
            , (net.simonvt.numberpicker.NumberPicker) bindings[5]
            , (android.widget.RadioGroup) bindings[28]
            , (android.widget.RadioGroup) bindings[39]
            , (android.widget.RadioGroup) bindings[34]
            , (android.widget.RadioButton) bindings[30]
            , (android.widget.RadioButton) bindings[36]
            , (android.widget.RadioButton) bindings[31]
            , (android.widget.RadioButton) bindings[41]
            , (android.widget.RadioButton) bindings[40]
            , (android.widget.RadioButton) bindings[29]
            , (android.widget.RadioButton) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[26]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[21]
            , (android.widget.Space) bindings[44]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            );
        // Slot 0 holds the layout's root, a ScrollView; it is kept here because the superclass has
        // no field for it.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tag by which the root was located, now that the view is held directly.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so later lookups from that view return this
        // instance.
        setRootTag(root);
        // The mDirtyFlags initializer, which sets every bit, runs before this body, so this call
        // narrows the flags to 0x1 and schedules the first pass.
        invalidateAll();
    }

    /**
     * Replaces any prior bits with flag 0 under the object's lock, then asks the framework to
     * schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True only while a dirty bit is set; with no child bindings there is nothing else to consult.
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
     * No variables are held, so any id and value are dropped and the call reports true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The observed-field count is 0, so no change notification can mark this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No view values are set here; the method only resets the flags so that hasPendingBindings
     * turns false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
