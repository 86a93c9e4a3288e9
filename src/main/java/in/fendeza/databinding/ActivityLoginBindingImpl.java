/*
 * Builds the login screen binding by mapping the inflated view tree into the typed fields, and
 * keeps a dirty-flag word that decides whether a rebind is pending. mapBindings fills seventeen
 * slots: slot 0 is the root LinearLayout, slot 5 the included login_details_container binding, and
 * the others the views in the id table. The included binding is the single observed local field.
 * Invalidation, lifecycle owner and execution are forwarded to it, so it refreshes together with
 * the outer screen. Flag 0x1 marks a change in the included binding and flag 0x2 a full rebind.
 */
package in.fendeza.databinding;

import in.fendeza.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include belongs to the root (index 0) and places login_details_container in slot 5,
        // which the constructor casts to LoginDetailsContainerBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"login_details_container"},
            new int[] {5},
            new int[] {in.fendeza.R.layout.login_details_container});
        // Each id maps to the slot the private constructor reads back; for example ic_back goes to
        // slot 1 and becomes icBack, and btn_action goes to slot 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(in.fendeza.R.id.ic_back, 1);
        sViewsWithIds.put(in.fendeza.R.id.rb_login, 3);
        sViewsWithIds.put(in.fendeza.R.id.rb_register, 4);
        sViewsWithIds.put(in.fendeza.R.id.cb_privacy_policy, 6);
        sViewsWithIds.put(in.fendeza.R.id.privacyPolicyLink, 7);
        sViewsWithIds.put(in.fendeza.R.id.btn_action, 8);
        sViewsWithIds.put(in.fendeza.R.id.tv_extra_note, 9);
        sViewsWithIds.put(in.fendeza.R.id.tv_google_login, 10);
        sViewsWithIds.put(in.fendeza.R.id.btn_login_google, 11);
        sViewsWithIds.put(in.fendeza.R.id.tv_facebook_login, 12);
        sViewsWithIds.put(in.fendeza.R.id.btn_login_facebook, 13);
        sViewsWithIds.put(in.fendeza.R.id.btn_fb_login, 14);
        sViewsWithIds.put(in.fendeza.R.id.no_internet_view, 15);
        sViewsWithIds.put(in.fendeza.R.id.progress_bar, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the tree once using both tables and returns the 17-slot array that the
     * private constructor consumes.
     */
    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1, because only loginForm is observed, as local field 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (com.facebook.login.widget.LoginButton) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.CheckedTextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (in.fendeza.databinding.LoginDetailsContainerBinding) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ProgressBar) bindings[16]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that mapping used on the root. setRootTag then stores this binding
        // on the root, so a later bind on the same view can find it.
        this.mboundView0.setTag(null);
        // Links loginForm to this binding as its container, so a rebind the included binding asks
        // for is handled through the outer binding.
        setContainedBinding(this.loginForm);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind, so hasPendingBindings is true
        // right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 is dropped in favour of the
                // full-rebind flag.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, because executeBindings only reruns it and
        // never sets its views directly.
        loginForm.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if either binding has it. For example, outer flags of 0 with
            // loginForm still dirty returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loginForm.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and value, stores nothing and reports true.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so anything it observes follows the same
        // lifecycle.
        loginForm.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 (loginForm) is handled; any other id returns false and requests no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLoginForm((in.fendeza.databinding.LoginDetailsContainerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginForm(in.fendeza.databinding.LoginDetailsContainerBinding LoginForm, int fieldId) {
        // Only a whole-object change (BR._all) sets flag 0x1. A change reported for any single
        // property returns false and leaves the flags as they were.
        if (fieldId == BR._all) {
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
        // Flags are read and cleared under the lock, so a change arriving during execution sets
        // them again for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This binding sets no view values itself; execution only runs the included binding's
        // pending work.
        executeBindingsOn(loginForm);
    }
    /* flag mapping
        flag 0 (0x1L): loginForm
        flag 1 (0x2L): null
    flag mapping end*/
}
