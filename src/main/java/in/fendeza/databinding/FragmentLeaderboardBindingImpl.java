/*
 * Concrete binding for the leaderboard layout: it maps 13 view slots, wires one included header
 * binding, and passes refresh, pending-state and lifecycle calls on to that header. Slot 0 is the
 * root SwipeRefreshLayout, slot 1 is the ConstraintLayout holding the header include in slot 2,
 * and slots 3 to 12 come from view ids. A single dirty-flag word, synchronized on this, tracks a
 * header change (0x1) and a full refresh (0x2). executeBindings clears the word and rebinds the
 * header.
 */
package in.fendeza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

public class FragmentLeaderboardBindingImpl extends FragmentLeaderboardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 13 matches the count given to mapBindings. The header include sits inside slot 1
        // and fills slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"leaderboard_header"},
            new int[] {2},
            new int[] {R.layout.leaderboard_header});
        // Views with these ids and no binding tag fill slots 3 to 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.no_internet_view, 3);
        sViewsWithIds.put(R.id.rv_leaderboard, 4);
        sViewsWithIds.put(R.id.overlay, 5);
        sViewsWithIds.put(R.id.nearby_city_container, 6);
        sViewsWithIds.put(R.id.select_city, 7);
        sViewsWithIds.put(R.id.current_city, 8);
        sViewsWithIds.put(R.id.iv_current_location, 9);
        sViewsWithIds.put(R.id.rv_search_results, 10);
        sViewsWithIds.put(R.id.share_fab, 11);
        sViewsWithIds.put(R.id.empty_search_result, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentLeaderboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the 13-slot array, which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentLeaderboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field, the header binding. The root SwipeRefreshLayout arrives as
        // slot 0 and becomes the swipeRefresh field.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (in.fendeza.databinding.LeaderboardHeaderBinding) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[11]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        // Links the header to this binding as its container before any rebind.
        setContainedBinding(this.header);
        // The container at slot 1 has no public field, so it is kept privately. Its binding tag is
        // cleared, like the root's below.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        // Runs last: it sets the full-refresh flag, invalidates the header and schedules the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 sits just above the header's bit 0x1 and replaces any earlier flags.
                mDirtyFlags = 0x2L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header alone is enough to report true, even when this binding's own
        // flags are clear.
        if (header.hasPendingBindings()) {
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
        // The header observes the same lifecycle owner as this binding.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the header, is tracked; any other id is reported as no change.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((in.fendeza.databinding.LeaderboardHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(in.fendeza.databinding.LeaderboardHeaderBinding Header, int fieldId) {
        // Field id 0 sets bit 0x1, and every other field id is ignored.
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
            // Cleared before the header runs, so a flag raised during its rebind survives for the
            // next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
