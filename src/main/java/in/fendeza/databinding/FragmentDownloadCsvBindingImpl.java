/*
 * Binds the download-CSV dialog layout to the view fields of its parent binding class. A static
 * table maps layout view ids to slots in the array that mapBindings fills, and the private
 * constructor casts each slot to the view type the parent expects. The layout declares no
 * variables or observed fields, so the binding's whole state is one dirty bit: invalidateAll sets
 * it and executeBindings clears it without touching any view.
 */
package in.fendeza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

public class FragmentDownloadCsvBindingImpl extends FragmentDownloadCsvBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 holds the root ScrollView; the constructor casts
        // by these exact indices, so renumbering an entry here means changing the matching cast
        // below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.download_data_dialog_subtitle, 1);
        sViewsWithIds.put(R.id.download_options, 2);
        sViewsWithIds.put(R.id.rb_today, 3);
        sViewsWithIds.put(R.id.rg_today_options, 4);
        sViewsWithIds.put(R.id.rb_real_time, 5);
        sViewsWithIds.put(R.id.rb_today_hourly_averages, 6);
        sViewsWithIds.put(R.id.rb_month, 7);
        sViewsWithIds.put(R.id.rg_this_month_options, 8);
        sViewsWithIds.put(R.id.rb_30_min, 9);
        sViewsWithIds.put(R.id.rb_hourly_averages, 10);
        sViewsWithIds.put(R.id.et_email, 11);
        sViewsWithIds.put(R.id.error_text, 12);
        sViewsWithIds.put(R.id.cancel_button, 13);
        sViewsWithIds.put(R.id.submit_button, 14);
    }

    public FragmentDownloadCsvBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the bindings array: the root plus the 14 id-mapped views, which is one
        // more than the highest slot index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentDownloadCsvBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The literal 0 is the number of locally observed fields; the casts follow the parameter
        // order of the parent constructor, not the slot order, so cancel_button (slot 13) comes
        // first.
        super(bindingComponent, root, 0
            , (in.fendeza.ui.common.CustomizableButton) bindings[13]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RadioGroup) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.EditText) bindings[11]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioGroup) bindings[8]
            , (android.widget.RadioGroup) bindings[4]
            , (in.fendeza.ui.common.CustomizableButton) bindings[14]
            );
        // Clears the tag left on the root view by the mapping step, and setRootTag then links root
        // back to this binding so a later bind on the same view finds it.
        this.downloadDataContentView.setTag(null);
        setRootTag(root);
        // Runs last, once every field is assigned, so the first scheduled pass sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag this layout has, so plain assignment marks everything
                // dirty.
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
        // The layout declares no variables, so nothing is stored and the id is ignored.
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
            // There are no expressions to apply; clearing the flag is what makes
            // hasPendingBindings return false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
