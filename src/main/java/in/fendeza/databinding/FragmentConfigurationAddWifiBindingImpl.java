/*
 * Binds the add-Wi-Fi configuration layout's views and sends four kinds of click to the
 * ConfigurationNavigator held in mNavigator. The constructor maps the inflated view tree into a
 * 12-slot array and passes the typed slots to the superclass constructor. It then creates one
 * OnClickListener per click source id 1 to 4 and calls invalidateAll, so the first executeBindings
 * attaches them. mDirtyFlags is shared state guarded by synchronized(this): setNavigator raises
 * 0x1, invalidateAll sets 0x2, and executeBindings takes and clears both. _internalCallbackOnClick
 * reads mNavigator at click time, so the navigator may be set before or after the listeners are
 * attached.
 */
package in.fendeza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.fendeza.R;
import in.fendeza.generated.callback.OnClickListener;

public class FragmentConfigurationAddWifiBindingImpl extends FragmentConfigurationAddWifiBinding implements in.fendeza.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that need a typed field but no binding get fixed slots 5 to 11 here; mapBindings
        // fills slots 0 to 4 from the views that carry binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_enter_wifi_lbl, 5);
        sViewsWithIds.put(R.id.tv_instruction, 6);
        sViewsWithIds.put(R.id.tv_wifiname, 7);
        sViewsWithIds.put(R.id.et_wifiname, 8);
        sViewsWithIds.put(R.id.tv_wifipass, 9);
        sViewsWithIds.put(R.id.et_wifipass, 10);
        sViewsWithIds.put(R.id.tv_location_tip, 11);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    private final View.OnClickListener mCallback38;
    private final View.OnClickListener mCallback36;
    private final View.OnClickListener mCallback37;
    private final View.OnClickListener mCallback35;

    public FragmentConfigurationAddWifiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is one more than the highest slot index used (11), so every index below fits in the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentConfigurationAddWifiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match the superclass parameter order; for example, slot 8 must be
        // the AutoCompleteTextView. A mismatched index fails with ClassCastException at
        // construction.
        super(bindingComponent, root, 0
            , (in.fendeza.ui.common.CustomizableButton) bindings[4]
            , (in.fendeza.ui.common.CustomizableButton) bindings[3]
            , (android.widget.AutoCompleteTextView) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tags that mapBindings used to locate these views, now that they are held in
        // fields.
        this.btnNext.setTag(null);
        this.btnPrev.setTag(null);
        this.icClose.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback38 = new OnClickListener(this, 4);
        mCallback36 = new OnClickListener(this, 2);
        mCallback37 = new OnClickListener(this, 3);
        mCallback35 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 instead of OR-ing it drops any pending 0x1. executeBindings acts
                // only on 0x2, so no work is lost.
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
        // 29 is the id this class uses for navigator, as notifyPropertyChanged(29) shows. Any
        // other id returns false, telling the caller this layout has no such variable.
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
            // Bit 0x1 marks the navigator as changed, but executeBindings never tests it. A rebind
            // caused only by setNavigator therefore reattaches nothing; the listeners read
            // mNavigator when clicked.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of the @Bindable navigator property know it changed before the rebind is
        // requested.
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
        // Copying and clearing under the lock means a flag raised during this pass schedules
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        in.fendeza.ui.configuration.ConfigurationNavigator navigator = mNavigator;
        // 0x2 is set only by invalidateAll and by the all-ones initial value. Listeners are
        // attached on the first pass and after each invalidateAll, and never on a pass caused only
        // by setNavigator.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnNext.setOnClickListener(mCallback38);
            this.btnPrev.setOnClickListener(mCallback37);
            this.icClose.setOnClickListener(mCallback36);
            this.mboundView1.setOnClickListener(mCallback35);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the OnClickListener in the constructor, so each case handles
        // exactly one view.
        switch(sourceId) {
            case 4: {
                // localize variables
                // navigator
                in.fendeza.ui.configuration.ConfigurationNavigator navigator = mNavigator;
                // navigator != null
                boolean navigatorJavaLangObjectNull = false;



                // A click that arrives before setNavigator runs, or after it is set to null, is
                // ignored instead of throwing.
                navigatorJavaLangObjectNull = (navigator) != (null);
                if (navigatorJavaLangObjectNull) {




                    navigator.next();
                }
                break;
            }
            case 2: {
                // localize variables
                // navigator != null
                boolean navigatorJavaLangObjectNull_1 = false;
                // navigator
                in.fendeza.ui.configuration.ConfigurationNavigator navigator_1 = mNavigator;



                // Same guard for the close icon: with no navigator, the click does nothing.
                navigatorJavaLangObjectNull_1 = (navigator_1) != (null);
                if (navigatorJavaLangObjectNull_1) {




                    navigator_1.close();
                }
                break;
            }
            case 3: {
                // localize variables
                // navigator
                in.fendeza.ui.configuration.ConfigurationNavigator navigator_2 = mNavigator;
                // navigator != null
                boolean navigatorJavaLangObjectNull_2 = false;



                navigatorJavaLangObjectNull_2 = (navigator_2) != (null);
                if (navigatorJavaLangObjectNull_2) {




                    navigator_2.back();
                }
                break;
            }
            // The image in slot 1 shares behaviour with btnPrev: both call back().
            case 1: {
                // localize variables
                // navigator != null
                boolean navigatorJavaLangObjectNull_3 = false;
                // navigator
                in.fendeza.ui.configuration.ConfigurationNavigator navigator_3 = mNavigator;



                navigatorJavaLangObjectNull_3 = (navigator_3) != (null);
                if (navigatorJavaLangObjectNull_3) {




                    navigator_3.back();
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
