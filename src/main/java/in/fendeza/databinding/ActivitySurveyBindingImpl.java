/*
 * Binds the survey activity's views to typed fields and runs its binding cycle. A static table
 * gives each view id a slot from 1 to 5, and mapBindings fills a six-slot array, with the root at
 * slot 0. The private constructor casts each slot to its field's type and wraps the ViewStub in a
 * ViewStubProxy. mDirtyFlags records pending work: invalidateAll marks it, and executeBindings
 * clears it and passes the pass on to the stub's binding once the stub is inflated.
 */
package in.fendeza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.viewpager2.widget.ViewPager2;

import com.rd.PageIndicatorView2;

import in.fendeza.R;

public class ActivitySurveyBindingImpl extends ActivitySurveyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each put maps a view id to its slot in the bindings array. Slot 0 is left for the root,
        // so the highest index here (5) is why mapBindings is asked for 6 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.progress_bar, 2);
        sViewsWithIds.put(R.id.pageIndicatorView, 3);
        sViewsWithIds.put(R.id.ic_close, 4);
        sViewsWithIds.put(R.id.view_stub, 5);
    }

    /**
     * Starts at -1 so hasPendingBindings reports true before the first executeBindings;
     * invalidateAll later sets only bit 1.
     */
    private long mDirtyFlags = -1L;

    public ActivitySurveyBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivitySurveyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast depends on the slot numbers in the static table, so changing a put index or a
        // view's type without changing this line casts the wrong object. Slot 0 is the root
        // ConstraintLayout.
        super(bindingComponent, root, 0, (ImageView) bindings[4], (PageIndicatorView2) bindings[3], (TextView) bindings[2], (ConstraintLayout) bindings[0], (ViewPager2) bindings[1], new ViewStubProxy((ViewStub) bindings[5]));
        this.rootLayout.setTag(null);
        // Links the stub's binding, created when the stub inflates, to this binding;
        // executeBindings reaches it through viewStub.getBinding().
        this.viewStub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = (long) 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // getBinding() stays null until the stub is inflated, so before that only the flags are
        // cleared.
        if ((viewStub.getBinding()) != null) {
            executeBindingsOn(viewStub.getBinding());
        }
    }

}
