/*
 * Connects the Wi-Fi list configuration layout to a ConfigurationNavigator by wiring three click
 * targets to it. The constructor collects 25 views through mapBindings, hands them to the parent,
 * and creates one click listener per target, each with its own source id. It then calls
 * invalidateAll so that the first executeBindings attaches those listeners. Clicks come back
 * through _internalCallbackOnClick, which picks back, next or close by source id and reads the
 * current navigator at that moment. mDirtyFlags, guarded by synchronized(this), records what must
 * be rebound between setNavigator or invalidateAll and the next executeBindings.
 */
package in.fendeza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.fendeza.R;
import in.fendeza.generated.callback.OnClickListener;

public class FragmentConfigurationWifiListBindingImpl extends FragmentConfigurationWifiListBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 to 3 have no entry: those
        // views are the root, the close icon and the previous and next buttons, which carry
        // binding expressions and are located by tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loader, 4);
        sViewsWithIds.put(R.id.status_message, 5);
        sViewsWithIds.put(R.id.tv_saved_wifi, 6);
        sViewsWithIds.put(R.id.rv_wifilist, 7);
        sViewsWithIds.put(R.id.addWifiFrame, 8);
        sViewsWithIds.put(R.id.tv_instruction, 9);
        sViewsWithIds.put(R.id.tv_wifiname, 10);
        sViewsWithIds.put(R.id.et_wifiname, 11);
        sViewsWithIds.put(R.id.tv_wifipass, 12);
        sViewsWithIds.put(R.id.et_wifipass, 13);
        sViewsWithIds.put(R.id.rgWifiType, 14);
        sViewsWithIds.put(R.id.rbBroadcast, 15);
        sViewsWithIds.put(R.id.rbHidden, 16);
        sViewsWithIds.put(R.id.tv_advanced, 17);
        sViewsWithIds.put(R.id.btn_add_wifi, 18);
        sViewsWithIds.put(R.id.tv_wifi_limit_tip, 19);
        sViewsWithIds.put(R.id.loader_container, 20);
        sViewsWithIds.put(R.id.content, 21);
        sViewsWithIds.put(R.id.overlay, 22);
        sViewsWithIds.put(R.id.progress_bar, 23);
        sViewsWithIds.put(R.id.progress_bar_group, 24);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public FragmentConfigurationWifiListBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the size of the bindings array, slots 0 through 24, which matches the highest
        // index used in the super call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentConfigurationWifiListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing in this layout is observed, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (in.fendeza.ui.common.CustomizableButton) bindings[18]
            , (in.fendeza.ui.common.CustomizableButton) bindings[3]
            , (in.fendeza.ui.common.CustomizableButton) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[21]
            , (android.widget.AutoCompleteTextView) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[20]
            , (android.view.View) bindings[22]
            , (android.widget.ProgressBar) bindings[23]
            , (androidx.constraintlayout.widget.Group) bindings[24]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioGroup) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            );
        // Clearing the tags on bound views keeps them from being read as binding markers later.
        // The root gets the binding's own tag through setRootTag.
        this.btnNext.setTag(null);
        this.btnPrev.setTag(null);
        this.icClose.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Each source id matches a case in _internalCallbackOnClick: 2 calls back, 3 calls next
        // and 1 calls close. So mCallback4 (id 2) goes to btnPrev, mCallback5 (id 3) to btnNext
        // and mCallback3 (id 1) to icClose.
        mCallback4 = new OnClickListener(this, 2);
        mCallback5 = new OnClickListener(this, 3);
        mCallback3 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: any pending navigator bit is replaced by the
                // all-bindings bit, which already covers it.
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
        if (29 == variableId) {
            setNavigator((in.fendeza.ui.configuration.ConfigurationNavigator) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets only bit 0x1, which executeBindings does not test, so a new navigator does not
     * re-attach the listeners. It still takes effect at once, because the click handler reads
     * mNavigator when a click happens. For example, after setNavigator(null) a click on btnNext
     * does nothing.
     */
    public void setNavigator(@Nullable in.fendeza.ui.configuration.ConfigurationNavigator Navigator) {
        this.mNavigator = Navigator;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 29 is the same id that setVariable accepts, so observers of this binding learn that the
        // navigator changed.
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
            // The flags are read and cleared in one locked step. A change made while bindings run
            // then sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        in.fendeza.ui.configuration.ConfigurationNavigator navigator = mNavigator;
        // Listeners are set only on a full rebind. They never need to change afterward, because
        // each one dispatches through mNavigator at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnNext.setOnClickListener(mCallback5);
            this.btnPrev.setOnClickListener(mCallback4);
            this.icClose.setOnClickListener(mCallback3);
        }
    }
    // dirty bits: 0x1 navigator, 0x2 all bindings
    private long mDirtyFlags = 0xffffffffffffffffL;

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // navigator != null
                boolean navigatorJavaLangObjectNull1 = false;
                // navigator
                in.fendeza.ui.configuration.ConfigurationNavigator navigator1 = mNavigator;


                navigatorJavaLangObjectNull1 = (navigator1) != (null);
                // A null navigator turns the click into a no-op rather than a crash. The same
                // holds in the other two cases.
                if (navigatorJavaLangObjectNull1) {


                    navigator1.back();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // navigator != null
                boolean navigatorJavaLangObjectNull2 = false;
                // navigator
                in.fendeza.ui.configuration.ConfigurationNavigator navigator2 = mNavigator;


                navigatorJavaLangObjectNull2 = (navigator2) != (null);
                if (navigatorJavaLangObjectNull2) {


                    navigator2.next();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // navigator != null
                boolean navigatorJavaLangObjectNull3 = false;
                // navigator
                in.fendeza.ui.configuration.ConfigurationNavigator navigator3 = mNavigator;


                navigatorJavaLangObjectNull3 = (navigator3) != (null);
                if (navigatorJavaLangObjectNull3) {


                    navigator3.close();
                }
                break;
            }
        }
    }

}
