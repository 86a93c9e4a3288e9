/*
 * Binds the APN setting layout: it finds eight views by id, passes them to LayoutApnSettingBinding
 * and keeps the root RelativeLayout privately. It accepts one variable, the configuration view
 * model, through setVariable or setModel. No expression reads the model, so executeBindings only
 * clears the dirty flags that invalidateAll set.
 */
package in.fendeza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

public class LayoutApnSettingBindingImpl extends LayoutApnSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root, so ids take slots 1 to 8, and the array size passed below is 9.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.llAPN, 3);
        sViewsWithIds.put(R.id.edtApnValue, 4);
        sViewsWithIds.put(R.id.frameSubmit, 5);
        sViewsWithIds.put(R.id.btnSubmit, 6);
        sViewsWithIds.put(R.id.tv_no_apn_setting, 7);
        sViewsWithIds.put(R.id.progressBar, 8);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LayoutApnSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 local field count means no observable is watched, so onFieldChange returns false.
     */
    private LayoutApnSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (in.fendeza.ui.common.CustomizableButton) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        // The root is kept here because the base class takes no field for it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 stands for invalidate all, and bit 0 would stand for the model; only bit 1
                // is set here.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only id 27 routes to setModel, and any other id returns false. A variable of the wrong
        // type throws ClassCastException at the cast.
        if (27 == variableId) {
            setModel((in.fendeza.ui.configuration.ConfigurationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * This only stores the reference; it sets no dirty bit and requests no rebind, since
     * executeBindings reads nothing from the model.
     */
    public void setModel(@Nullable in.fendeza.ui.configuration.ConfigurationViewModel Model) {
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        // Resetting to 0 makes hasPendingBindings return false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
