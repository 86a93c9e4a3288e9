/*
 * Binds the configuration-complete layout and sends three kinds of click to the
 * ConfigurationNavigator held in mNavigator. The constructor maps the inflated views into a 7-slot
 * array, passes the typed slots to the superclass constructor, creates listeners with source ids 1
 * to 3, and calls invalidateAll. mDirtyFlags, guarded by synchronized(this), is raised by
 * setNavigator (0x1) and invalidateAll (0x2) and cleared by executeBindings. Listeners are
 * attached only on passes that carry 0x2. _internalCallbackOnClick reads mNavigator at click time
 * and does nothing while it is null.
 */
package in.fendeza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.fendeza.R;
import in.fendeza.generated.callback.OnClickListener;

public class FragmentConfigurationCompleteBindingImpl extends FragmentConfigurationCompleteBinding implements in.fendeza.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids fill slots 4 to 6. Slots 0 to 3, the root and the three clickable views, are
        // found by their binding tags.
        sViewsWithIds.put(R.id.tv_instruction, 4);
        sViewsWithIds.put(R.id.iv_instruction, 5);
        sViewsWithIds.put(R.id.tv_login_tip, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback34;
    private final View.OnClickListener mCallback32;
    private final View.OnClickListener mCallback33;

    public FragmentConfigurationCompleteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is one more than the highest slot index (6).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentConfigurationCompleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must follow the superclass parameters: btnNext is slot 3, btnPrev slot 2
        // and icClose slot 1.
        super(bindingComponent, root, 0
            , (in.fendeza.ui.common.CustomizableButton) bindings[3]
            , (in.fendeza.ui.common.CustomizableButton) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags that located these views, now that fields hold them.
        this.btnNext.setTag(null);
        this.btnPrev.setTag(null);
        this.icClose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback34 = new OnClickListener(this, 3);
        mCallback32 = new OnClickListener(this, 1);
        mCallback33 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags with 0x2 drops a pending 0x1, which executeBindings ignores
                // anyway.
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
        // 29 is the navigator id. Any other id returns false.
        if (29 == variableId) {
            setNavigator((in.fendeza.ui.configuration.ConfigurationNavigator) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNavigator(@Nullable in.fendeza.ui.configuration.ConfigurationNavigator Navigator) {
        this.mNavigator = Navigator;
        synchronized(this) {
            // executeBindings never tests 0x1, so this rebind changes no view. Clicks pick up the
            // new navigator because the handlers read the field directly.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the @Bindable navigator property before scheduling the rebind.
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together means a flag set mid-pass triggers a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        in.fendeza.ui.configuration.ConfigurationNavigator navigator = mNavigator;
        // True on the first pass, because mDirtyFlags starts with every bit set, and after each
        // invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnNext.setOnClickListener(mCallback34);
            this.btnPrev.setOnClickListener(mCallback33);
            this.icClose.setOnClickListener(mCallback32);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 3: {
                // localize variables
                // navigator
                in.fendeza.ui.configuration.ConfigurationNavigator navigator = mNavigator;
                // navigator != null
                boolean navigatorJavaLangObjectNull = false;



                // A null navigator, before setNavigator or after setting null, makes the click a
                // no-op.
                navigatorJavaLangObjectNull = (navigator) != (null);
                if (navigatorJavaLangObjectNull) {




                    navigator.next();
                }
                break;
            }
            case 1: {
                // localize variables
                // navigator != null
                boolean navigatorJavaLangObjectNull_1 = false;
                // navigator
                in.fendeza.ui.configuration.ConfigurationNavigator navigator_1 = mNavigator;



                navigatorJavaLangObjectNull_1 = (navigator_1) != (null);
                if (navigatorJavaLangObjectNull_1) {




                    navigator_1.close();
                }
                break;
            }
            case 2: {
                // localize variables
                // navigator
                in.fendeza.ui.configuration.ConfigurationNavigator navigator_2 = mNavigator;
                // navigator != null
                boolean navigatorJavaLangObjectNull_2 = false;



                navigatorJavaLangObjectNull_2 = (navigator_2) != (null);
                // The back button falls through to back() only when a navigator is present.
                if (navigatorJavaLangObjectNull_2) {




                    navigator_2.back();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): navigator
        flag 1 (0x2L): null
    flag mapping end*/
}
