/*
 * Concrete binding for the device-name screen. It wires the next and close buttons to the
 * navigator through two click callbacks and keeps one dirty bit for the navigator and one for full
 * invalidation. Setting the navigator stores it and requests a rebind, while executeBindings
 * attaches the listeners only on full invalidation. The callbacks read mNavigator at click time
 * instead of capturing it, and each carries a source id (2 for next, 1 for close) that
 * _internalCallbackOnClick switches on.
 */
package in.fendeza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

public class FragmentConfigurationNameBindingImpl extends FragmentConfigurationNameBinding implements in.fendeza.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings only needs the id table.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_instruction, 3);
        sViewsWithIds.put(R.id.tv_device_name_title, 4);
        sViewsWithIds.put(R.id.tv_deviceName, 5);
        sViewsWithIds.put(R.id.loader, 6);
        sViewsWithIds.put(R.id.sensor_management, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    @Nullable
    private final android.view.View.OnClickListener mCallback44;

    public FragmentConfigurationNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root, 1 the close icon, 2 the next button, and 3 to 7 the views
        // with ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentConfigurationNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observed local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (in.fendeza.ui.common.CustomizableButton) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.btnNext.setTag(null);
        this.icClose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback45 = new in.fendeza.generated.callback.OnClickListener(this, 2);
        mCallback44 = new in.fendeza.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1, the full-invalidate bit that executeBindings checks before
                // attaching listeners.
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
        // 29 is the id of the navigator variable
        if (29 == variableId) {
            setNavigator((in.fendeza.ui.configuration.ConfigurationNavigator) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNavigator(@Nullable in.fendeza.ui.configuration.ConfigurationNavigator Navigator) {
        // Stores the value first, then sets flag 0 and notifies id 29 so observers see the new
        // navigator. Listeners are not reattached, because flag 0 alone fails the 0x2 check.
        this.mNavigator = Navigator;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so changes that arrive during this pass set
        // fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        in.fendeza.ui.configuration.ConfigurationNavigator navigator = mNavigator;
        // Only the full-invalidate bit attaches listeners. For example, after setNavigator alone
        // dirtyFlags is 0x1, 0x1 & 0x2 is 0, and the existing listeners stay in place.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnNext.setOnClickListener(mCallback45);
            this.icClose.setOnClickListener(mCallback44);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mNavigator is read on every click, so a navigator set after binding is used without
        // reattaching listeners.
        switch(sourceId) {
            case 2: {
                // navigator
                in.fendeza.ui.configuration.ConfigurationNavigator navigator = mNavigator;
                // navigator != null
                boolean navigatorJavaLangObjectNull = false;



                navigatorJavaLangObjectNull = (navigator) != (null);
                // When no navigator is set, a click on next does nothing.
                if (navigatorJavaLangObjectNull) {


                    navigator.next();
                }
                break;
            }
            case 1: {
                // navigator
                in.fendeza.ui.configuration.ConfigurationNavigator navigator = mNavigator;
                // navigator != null
                boolean navigatorJavaLangObjectNull = false;



                navigatorJavaLangObjectNull = (navigator) != (null);
                // When no navigator is set, a click on close does nothing.
                if (navigatorJavaLangObjectNull) {


                    navigator.close();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): navigator
        flag 1 (0x2L): null
    flag mapping end*/
}
