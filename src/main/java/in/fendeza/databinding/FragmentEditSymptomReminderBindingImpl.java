/*
 * Concrete binding for the symptom-reminder edit layout. The static id table and mapBindings fill
 * a nine-slot array; the constructor passes slots 1–8 to the parent and keeps the root ScrollView
 * in its own field. The layout has no variables or observed fields, so invalidateAll sets a single
 * dirty bit, executeBindings clears it and no view is updated.
 */
package in.fendeza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

public class FragmentEditSymptomReminderBindingImpl extends FragmentEditSymptomReminderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is reserved for the root ScrollView, so mapped ids start at 1; the casts in the
        // private constructor depend on these indices.
        sViewsWithIds.put(R.id.cv_timer_picker, 1);
        sViewsWithIds.put(R.id.timer_picker, 2);
        sViewsWithIds.put(R.id.space_middle_timer_picker, 3);
        sViewsWithIds.put(R.id.guildline_50_vertical, 4);
        sViewsWithIds.put(R.id.tv_repeat_lbl, 5);
        sViewsWithIds.put(R.id.spinner_repeat, 6);
        sViewsWithIds.put(R.id.btn_done, 7);
        sViewsWithIds.put(R.id.lin_change_reminder_setting, 8);
    }
    // views
    @NonNull
    private final android.widget.ScrollView scrollView;

    public FragmentEditSymptomReminderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 = the root plus the eight id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentEditSymptomReminderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent constructor takes no root view argument, so slot 0 is not passed here and is
        // stored in scrollView below.
        super(bindingComponent, root, 0
            , (in.fendeza.ui.common.CustomizableButton) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.Space) bindings[3]
            , (android.widget.Spinner) bindings[6]
            , (android.widget.TimePicker) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.scrollView = (android.widget.ScrollView) bindings[0];
        // Clears the root's mapping tag before setRootTag links root back to this binding.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag covers the whole binding, so assignment rather than OR is
                // enough.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared in this layout; any id is ignored and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound from expressions; resetting the flag ends the pending state
            // reported by hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
