/*
 * Shows the helloText string in tvHelloUser as HTML. setHelloText stores the value, sets dirty bit
 * 0x1 and requests a rebind. executeBindings later converts the string with Html.fromHtml and sets
 * the result on the TextView. Nothing is observed, so onFieldChange never reports a change.
 */
package in.fendeza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

public class FragmentJourneyIntroBindingImpl extends FragmentJourneyIntroBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots for views with no expression; tvHelloUser takes slot 1 and the root slot 0, ten
        // slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_get_started, 2);
        sViewsWithIds.put(R.id.tv_journey_intro_point_1, 3);
        sViewsWithIds.put(R.id.tv_journey_intro_lbl_1, 4);
        sViewsWithIds.put(R.id.tv_journey_intro_point_2, 5);
        sViewsWithIds.put(R.id.tv_journey_intro_lbl_2, 6);
        sViewsWithIds.put(R.id.et_journey_name, 7);
        sViewsWithIds.put(R.id.tv_start_journey, 8);
        sViewsWithIds.put(R.id.iv_start_journey, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * 0x1 means helloText set and 0x2 means full rebind; -1 until the constructor's invalidateAll
     * sets 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentJourneyIntroBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentJourneyIntroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing here is registered, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags used to locate these views while mapping.
        this.tvHelloUser.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the full-rebind bit, which the 0x3 mask in executeBindings covers.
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
        // 19 is the helloText id; any other id returns false.
        if (19 == variableId) {
            setHelloText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHelloText(@Nullable java.lang.String HelloText) {
        this.mHelloText = HelloText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    /**
     * Snapshots and clears the bits under the lock, so a setHelloText during binding sets a fresh
     * bit for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String helloText = mHelloText;
        android.text.Spanned androidTextHtmlFromHtmlHelloText = null;

        // 0x3 = 0x1|0x2: a new helloText or a full rebind re-renders; e.g.
        // setHelloText("<b>Hi</b>") sets 0x1 and the next pass shows Hi in bold.
        if ((dirtyFlags & 0x3L) != 0) {



                // read android.text.Html.fromHtml(helloText)
                androidTextHtmlFromHtmlHelloText = android.text.Html.fromHtml(helloText);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHelloUser, androidTextHtmlFromHtmlHelloText);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No registrations exist, so no field change can dirty this binding.
        return false;
    }
}
