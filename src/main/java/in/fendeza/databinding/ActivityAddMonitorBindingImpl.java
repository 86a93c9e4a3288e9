/*
 * Wires the add-monitor screen's views to an AddMonitorViewModel. The constructor collects the
 * views into a 22-slot array. Each rebind pass shows or hides the Wi-Fi expand section from the
 * model's wifiExpanded value, fills one text view from an HTML string resource, and attaches a
 * click listener to the Wi-Fi row. A long bit mask of dirty flags, guarded by synchronizing on
 * this, records what must be refreshed: 0x1 for a new or changed view model and 0x2 for a full
 * refresh. setViewModel and onChangeViewModel set bits, executeBindings consumes them, and Wi-Fi
 * row clicks reach the model through _internalCallbackOnClick.
 */
package in.fendeza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

public class ActivityAddMonitorBindingImpl extends ActivityAddMonitorBinding implements in.fendeza.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view resource ids to their slot in the bindings array; slots 0 to 3 are absent
        // because those views are located by their layout tags instead.
        android.util.SparseIntArray tmpArray = new android.util.SparseIntArray();
        sViewsWithIds = tmpArray;
        tmpArray.put(R.id.toolbar, 4);
        tmpArray.put(R.id.iv_wifi, 5);
        tmpArray.put(R.id.tv_wifi_text, 6);
        tmpArray.put(R.id.tv_wifi_desc, 7);
        tmpArray.put(R.id.tv_configuration, 8);
        tmpArray.put(R.id.tv_connecting_first_time, 9);
        tmpArray.put(R.id.view_line, 10);
        tmpArray.put(R.id.tv_add_new, 11);
        tmpArray.put(R.id.tv_already_connected, 12);
        tmpArray.put(R.id.rl_gsm_expand, 13);
        tmpArray.put(R.id.iv_gsm_expand, 14);
        tmpArray.put(R.id.tv_gsm_text_expand, 15);
        tmpArray.put(R.id.tv_gsm_desc_exapnd, 16);
        tmpArray.put(R.id.cl_gsm_collapse, 17);
        tmpArray.put(R.id.iv_gsm, 18);
        tmpArray.put(R.id.tv_gsm_text, 19);
        tmpArray.put(R.id.tv_gsm_desc, 20);
        tmpArray.put(R.id.tv_contact_us, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityAddMonitorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 22 is the bindings array length, one past the highest slot, 21, in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityAddMonitorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed object slots; slot 0 holds the view model registered in
        // setViewModel.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[10]
            );
        // Views located by tag have their tags cleared here: slot 3, then 0, 1 and 2.
        this.llExpandWifi.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.rlWifi.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new in.fendeza.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 rather than ORing it in; because executeBindings tests 0x2 inside
                // its 0x3 mask, a full refresh also recomputes the visibility.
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
        // Only variable id 42, the id setViewModel reports through notifyPropertyChanged, is
        // accepted; any other id returns false and stores nothing.
        if (42 == variableId) {
            setViewModel((in.fendeza.ui.monitorflow.AddMonitorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable in.fendeza.ui.monitorflow.AddMonitorViewModel ViewModel) {
        // Registers the model as observed in slot 0 so its change notifications arrive in
        // onFieldChange, then marks 0x1 and schedules a rebind.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((in.fendeza.ui.monitorflow.AddMonitorViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(in.fendeza.ui.monitorflow.AddMonitorViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the model dirty; any other field id returns false and schedules
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears under the lock, so changes arriving during this pass set fresh bits
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        in.fendeza.ui.monitorflow.AddMonitorViewModel viewModel = mViewModel;
        int viewModelWifiExpandedViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelWifiExpanded = null;
        android.text.Spanned textViewAndroidStringSelectYourBMonitorBTypeTv = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null model leaves wifiExpanded null, and safeUnbox turns null into false, so
                // the section is GONE; only a true value makes it VISIBLE.
                if (viewModel != null) {
                    // read viewModel.wifiExpanded
                    viewModelWifiExpanded = viewModel.getWifiExpanded();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.wifiExpanded)
                viewModelWifiExpandedViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelWifiExpanded) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // The HTML text and the click listener read nothing from the model, so they are set only
        // in a full-refresh pass, not on every model change.
        if ((dirtyFlags & 0x2L) != 0) {
            textViewAndroidStringSelectYourBMonitorBTypeTv = android.text.Html.fromHtml(mboundView1.getResources().getString(R.string.select_your_b_monitor_b_type));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.llExpandWifi.setVisibility(viewModelWifiExpandedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, textViewAndroidStringSelectYourBMonitorBTypeTv);
            this.rlWifi.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the model at click time, so a model set later is used without re-attaching the
        // listener; a click while no model is set does nothing, and sourceId is not consulted.
        in.fendeza.ui.monitorflow.AddMonitorViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onWifiCardClick();
        }
    }
}
