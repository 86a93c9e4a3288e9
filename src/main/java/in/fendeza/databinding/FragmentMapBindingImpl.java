/*
 * Concrete binding for the map layout: it maps 17 view slots, wires the included type-selector
 * binding, and passes refresh, pending-state and lifecycle calls on to it. Slot 0 is the root
 * RelativeLayout, which directly contains the include in slot 2; slot 1 is the change-city
 * container found by its binding tag; slots 3 to 16 come from view ids. A single dirty-flag word,
 * synchronized on this, holds a type-selector change bit (0x1) and a full-refresh bit (0x2).
 * executeBindings clears the word and rebinds the include.
 */
package in.fendeza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

public class FragmentMapBindingImpl extends FragmentMapBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 17 equals the mapBindings count. Here the include's parent is slot 0, the root
        // itself, unlike layouts that nest includes deeper.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"type_selector"},
            new int[] {2},
            new int[] {R.layout.type_selector});
        // Views matched by id only fill slots 3 to 16. Slot 1 is found by its tag, so it is not
        // listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_tool_tip_container, 3);
        sViewsWithIds.put(R.id.tooltip_icon, 4);
        sViewsWithIds.put(R.id.tooltip_separator, 5);
        sViewsWithIds.put(R.id.tooltip_cross, 6);
        sViewsWithIds.put(R.id.overlay, 7);
        sViewsWithIds.put(R.id.iv_current_location, 8);
        sViewsWithIds.put(R.id.card_tool_tip_container, 9);
        sViewsWithIds.put(R.id.card_tooltip_icon, 10);
        sViewsWithIds.put(R.id.card_tooltip_separator, 11);
        sViewsWithIds.put(R.id.card_tool_tip, 12);
        sViewsWithIds.put(R.id.card_tooltip_cross, 13);
        sViewsWithIds.put(R.id.bottom_card, 14);
        sViewsWithIds.put(R.id.loader, 15);
        sViewsWithIds.put(R.id.no_internet_view, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root tree and returns the 17-slot array for the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, not slot order: bottomCard is slot 14,
        // changeCityContainer slot 1, and typeSelector slot 2, the one local field counted by 1.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (in.fendeza.databinding.TypeSelectorBinding) bindings[2]
            );
        // Views reached through binding tags, slots 1 and 0, have those tags cleared.
        this.changeCityContainer.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the type selector to this binding as its container, before the first rebind.
        setContainedBinding(this.typeSelector);
        setRootTag(root);
        // Called last, after every field is set, because it invalidates typeSelector and schedules
        // the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit, one above the type selector's 0x1, and it
                // overwrites earlier flags.
                mDirtyFlags = 0x2L;
        }
        typeSelector.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The answer is true if either this binding or the type selector has work pending.
        if (typeSelector.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variableId is accepted and nothing is stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The type selector shares this binding's lifecycle owner.
        typeSelector.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the type selector, is tracked; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTypeSelector((in.fendeza.databinding.TypeSelectorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTypeSelector(in.fendeza.databinding.TypeSelectorBinding TypeSelector, int fieldId) {
        // Field id 0 sets bit 0x1, and other field ids are ignored.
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
        synchronized(this) {
            // Cleared before the include rebinds, so a change flagged during that pass remains for
            // the next one.
            mDirtyFlags = 0;
        }
        executeBindingsOn(typeSelector);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
