/*
 * Resolves the views of activity_add_device_by_id into a thirteen-slot array. The static table
 * assigns slots 1 to 12 to the child ids, and slot 0 holds the root LinearLayout. The constructor
 * casts each slot to its field type, keeps the root privately, records the binding on the root and
 * schedules a first rebind. Nothing is bound from data, so the flag cycle only marks and then
 * clears one bit.
 */
package in.fendeza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.fendeza.R;

public class ActivityAddDeviceByIdBindingImpl extends ActivityAddDeviceByIdBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each child id gets a slot index. For example, btn_done maps to 6, so bindings[6] later
        // becomes btnDone.
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.iv_monitor, 3);
        sViewsWithIds.put(R.id.tv_add_monitor_note, 4);
        sViewsWithIds.put(R.id.et_monitor_id, 5);
        sViewsWithIds.put(R.id.btn_done, 6);
        sViewsWithIds.put(R.id.tv_error_text, 7);
        sViewsWithIds.put(R.id.iv_retry, 8);
        sViewsWithIds.put(R.id.loader, 9);
        sViewsWithIds.put(R.id.no_internet_view, 10);
        sViewsWithIds.put(R.id.content, 11);
        sViewsWithIds.put(R.id.fail_container, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAddDeviceByIdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 counts the root in slot 0 plus the twelve mapped ids. mapBindings returns an
        // array of that length.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityAddDeviceByIdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot chosen for each argument must match the table above. content is slot 11 and
        // fail_container is slot 12, so the two Group arguments take bindings[11] and
        // bindings[12]. A cast that does not match the real view class in the layout throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.Button) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // The parent class has no field for the root LinearLayout, so it is held here to clear its
        // tag.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view, so binding the same view again can find
        // it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit means "rebind everything"; requestRebind then schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from construction until the first executeBindings call clears the
            // flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields registered, no observable callback can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock so hasPendingBindings never sees a partly
            // updated value. No views are written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
