/*
 * Connects a screen's close, back and next controls to a ConfigurationNavigator held by the
 * binding. The constructor maps the view tree into a slot array and passes the typed views to the
 * parent. It then builds three click listeners and marks everything dirty, so the first
 * executeBindings pass attaches them. A click runs _internalCallbackOnClick, which reads the
 * navigator current at that moment, so replacing the navigator needs no rewiring. mDirtyFlags is
 * shared by the setters and executeBindings and is only touched under a lock on this binding.
 */
package in.fendeza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.fendeza.R;

public class FragmentConfigurationOtomateBindingImpl extends FragmentConfigurationOtomateBinding implements in.fendeza.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots in the bindings array; slots 0 to 3 are not listed, so
        // mapBindings fills them from the views tagged for binding in the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_help, 5);
        sViewsWithIds.put(R.id.slider_container, 6);
        sViewsWithIds.put(R.id.pm25_switch, 7);
        sViewsWithIds.put(R.id.pm25_controller, 8);
        sViewsWithIds.put(R.id.pm10_switch, 9);
        sViewsWithIds.put(R.id.pm10_controller, 10);
        sViewsWithIds.put(R.id.co2_switch, 11);
        sViewsWithIds.put(R.id.co2_controller, 12);
        sViewsWithIds.put(R.id.otomate_legend, 13);
        sViewsWithIds.put(R.id.overlay, 14);
        sViewsWithIds.put(R.id.progress_bar, 15);
        sViewsWithIds.put(R.id.progress_bar_group, 16);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    @Nullable
    private final android.view.View.OnClickListener mCallback41;
    @Nullable
    private final android.view.View.OnClickListener mCallback40;

    public FragmentConfigurationOtomateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 17 covers slots 0 to 16, and 16 is the highest slot the constructor below
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentConfigurationOtomateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange never has
        // anything to report; each cast must match the view found at its slot.
        super(bindingComponent, root, 0
            , (in.fendeza.ui.common.CustomizableButton) bindings[3]
            , (in.fendeza.ui.common.CustomizableButton) bindings[2]
            , (in.fendeza.ui.configuration.ControllerLimitsView) bindings[12]
            , (android.widget.Switch) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (android.view.View) bindings[14]
            , (in.fendeza.ui.configuration.ControllerLimitsView) bindings[10]
            , (android.widget.Switch) bindings[9]
            , (in.fendeza.ui.configuration.ControllerLimitsView) bindings[8]
            , (android.widget.Switch) bindings[7]
            , (android.widget.ProgressBar) bindings[15]
            , (androidx.constraintlayout.widget.Group) bindings[16]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing the tags removes the markers mapBindings used to find these views; setRootTag
        // then stores this binding on the root so it can be looked up from the view.
        this.btnNext.setTag(null);
        this.btnPrev.setTag(null);
        this.icClose.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new in.fendeza.generated.callback.OnClickListener(this, 1);
        mCallback41 = new in.fendeza.generated.callback.OnClickListener(this, 3);
        mCallback40 = new in.fendeza.generated.callback.OnClickListener(this, 2);
        // Runs after the listeners are built, so the first pass has non-null listeners to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask instead of OR-ing into it; a pending 0x1 is dropped, which
                // loses nothing because executeBindings only tests 0x2.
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
        // 29 is the same id setNavigator reports through notifyPropertyChanged; any other id
        // returns false and changes nothing.
        if (29 == variableId) {
            setNavigator((in.fendeza.ui.configuration.ConfigurationNavigator) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNavigator(@Nullable in.fendeza.ui.configuration.ConfigurationNavigator Navigator) {
        this.mNavigator = Navigator;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
        synchronized(this) {
            // Reading and clearing the mask under the lock keeps any bit another thread sets
            // during this pass for the next one. Example: the mask is 0x2 after construction, and
            // setNavigator makes it 0x3. This pass clears it and, since 0x3 & 0x2 is nonzero,
            // attaches the listeners. A later setNavigator leaves 0x1, and 0x1 & 0x2 is zero, so
            // nothing is reattached.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        in.fendeza.ui.configuration.ConfigurationNavigator navigator = mNavigator;

        if ((dirtyFlags & 0x2L) != 0) {

            this.btnNext.setOnClickListener(mCallback41);
            this.btnPrev.setOnClickListener(mCallback40);
            this.icClose.setOnClickListener(mCallback39);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // navigator != null
                boolean navigatorJavaLangObjectNull = false;
                // navigator
                in.fendeza.ui.configuration.ConfigurationNavigator navigator = mNavigator;


                // The navigator was copied to a local first, so a concurrent setNavigator(null)
                // between this check and the call cannot throw; with no navigator the click is
                // ignored.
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
                in.fendeza.ui.configuration.ConfigurationNavigator navigator = mNavigator;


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
                in.fendeza.ui.configuration.ConfigurationNavigator navigator = mNavigator;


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
