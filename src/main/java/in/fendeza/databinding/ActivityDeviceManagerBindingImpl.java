/*
 * Shows or hides the no-internet message according to a boolean flag. The constructor maps nine
 * view slots, keeps the root CoordinatorLayout in slot 0 and the message view in slot 1, clears
 * their tags and forces a first pass. setInternetStatus stores the flag, raises bit 0x1 and
 * requests a rebind. executeBindings then sets the message's visibility from the flag.
 */
package in.fendeza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

public class ActivityDeviceManagerBindingImpl extends ActivityDeviceManagerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids take slots 2 to 8; slots 0 and 1 are the root and noInternetView, found by
        // tag.
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.fragment_container, 4);
        sViewsWithIds.put(R.id.overlay, 5);
        sViewsWithIds.put(R.id.fab_menu, 6);
        sViewsWithIds.put(R.id.fab_configure_wifi, 7);
        sViewsWithIds.put(R.id.fab_add_monitor_by_id, 8);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityDeviceManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots, indices 0 to 8, which cover every index the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (com.getbase.floatingactionbutton.FloatingActionButton) bindings[8]
            , (com.getbase.floatingactionbutton.FloatingActionButton) bindings[7]
            , (com.getbase.floatingactionbutton.FloatingActionsMenu) bindings[6]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        // The root is not among the superclass fields, so it is kept here and untagged.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noInternetView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full pass; executeBindings accepts either bit through the 0x3
                // mask.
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
        // 21 is the internetStatus property id. The Boolean is unboxed for the setter, so passing
        // null throws NullPointerException.
        if (21 == variableId) {
            setInternetStatus((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInternetStatus(boolean InternetStatus) {
        this.mInternetStatus = InternetStatus;
        synchronized(this) {
            // OR keeps other pending bits intact.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners for id 21 before the rebind is requested.
        notifyPropertyChanged(21);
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
            // Copy and reset happen together, so a change made during the pass is rebound next
            // time.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean internetStatus = mInternetStatus;
        int gONEInternetStatus = 0;

        // Records which branch the flag chose: 0x8 when true, 0x4 when false.
        if ((dirtyFlags & 0x3L) != 0) {
            if((dirtyFlags & 0x3L) != 0) {
                    if(internetStatus) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
            }


                // read internetStatus ? View.GONE : View.VISIBLE
                gONEInternetStatus = ((internetStatus) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: setInternetStatus(true) gives flags 0x1, so the mask matches and the message
        // becomes GONE; with false it becomes VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
            this.noInternetView.setVisibility(gONEInternetStatus);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
