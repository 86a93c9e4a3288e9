/*
 * Binds the setup screen's close, back and next controls to the navigator. The constructor maps
 * views into a slot array, creates three listeners and marks everything dirty, and the first
 * executeBindings pass then attaches the listeners. The root here is a ConstraintLayout. The three
 * bound controls sit in slots 1 to 3, while the id-mapped views take slots 4 to 7. Clicks read
 * mNavigator when they fire.
 */
package in.fendeza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;
import in.fendeza.generated.callback.OnClickListener;
import in.fendeza.ui.common.CustomizableButton;
import in.fendeza.ui.configuration.ConfigurationNavigator;

public class FragmentConfigurationSetupBindingImpl extends FragmentConfigurationSetupBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 7 are found by id; slot 0 is the root, and slots 1 to 3 come from views
        // tagged for binding.
        sViewsWithIds.put(R.id.iv_instruction, 4);
        sViewsWithIds.put(R.id.tv_instruction, 5);
        sViewsWithIds.put(R.id.bottom_barrier, 6);
        sViewsWithIds.put(R.id.tv_notif_ignore, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;

    public FragmentConfigurationSetupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, 0 to 7, matching the largest index read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentConfigurationSetupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bottomBarrier, ivInstruction, tvInstruction and tvNotifIgnore get no listener and no tag
        // reset here; they are only exposed as fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (CustomizableButton) bindings[3]
            , (CustomizableButton) bindings[2]
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            );
        this.btnNext.setTag(null);
        this.btnPrev.setTag(null);
        this.icClose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new OnClickListener(this, 3);
        mCallback23 = new OnClickListener(this, 1);
        mCallback24 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the flag whose only effect is attaching the three listeners; setting
                // it alone forces a pass that reattaches them.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings clears the mask, including right after
            // construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false and leave the navigator unchanged.
        if (29 == variableId) {
            setNavigator((ConfigurationNavigator) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNavigator(@Nullable ConfigurationNavigator Navigator) {
        this.mNavigator = Navigator;
        synchronized(this) {
            // A navigator change alone leaves only 0x1, which executeBindings ignores; listeners
            // already attached pick up the new navigator when clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ConfigurationNavigator navigator = mNavigator;

        // Example: the 0x2 mask from invalidateAll passes this test and attaches the listeners,
        // while the 0x1 mask from setNavigator alone fails it, so that pass only clears the flag.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnNext.setOnClickListener(mCallback25);
            this.btnPrev.setOnClickListener(mCallback24);
            this.icClose.setOnClickListener(mCallback23);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mNavigator to a local before the null check, so a concurrent change
        // cannot null it between check and call; a null navigator makes the click a no-op.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // navigator != null
                boolean navigatorJavaLangObjectNull = false;
                // navigator
                ConfigurationNavigator navigator = mNavigator;


                navigatorJavaLangObjectNull = (navigator) != (null);
                if (navigatorJavaLangObjectNull) {


                    navigator.close();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // navigator != null
                boolean navigatorJavaLangObjectNull = false;
                // navigator
                ConfigurationNavigator navigator = mNavigator;


                navigatorJavaLangObjectNull = (navigator) != (null);
                if (navigatorJavaLangObjectNull) {


                    navigator.back();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // navigator != null
                boolean navigatorJavaLangObjectNull = false;
                // navigator
                ConfigurationNavigator navigator = mNavigator;


                navigatorJavaLangObjectNull = (navigator) != (null);
                if (navigatorJavaLangObjectNull) {


                    navigator.next();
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
