/*
 * Binds a layout made of a root ConstraintLayout, a LinearLayout holding four included layouts, a
 * card holding a fifth, and ten views matched by id, and then acts as the parent of those five
 * included bindings. Construction runs mapBindings over an 18-slot array, passes the slots to the
 * parent constructor, links each included binding, tags the root and marks everything dirty. Dirty
 * state lives in mDirtyFlags, which has one bit per included binding plus a full-refresh bit, and
 * every access to it is synchronized on this. executeBindings clears the flags and rebinds each
 * child, while invalidateAll, hasPendingBindings and setLifecycleOwner pass through to the same
 * five children.
 */
package in.fendeza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

public class FragmentLastestAdherenceBindingImpl extends FragmentLastestAdherenceBinding {

    /**
     * Records which layouts are included under which parent slot. It is built once per class in
     * the static block and read by mapBindings in the public constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots, so mapBindings can place views that have an id but no binding
     * tag. Slots 8 to 17 come from here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 18, the same count passed to mapBindings, so every slot used below (0 to 17) is in
        // range.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // These four includes sit inside the view at slot 1 and land in slots 3 to 6, matched by
        // position with their tag names and layout ids. Three reuse one bullet layout, so each
        // copy gets its own slot and its own binding.
        sIncludes.setIncludes(1, 
            new String[] {"content_health_adherence_preventer", "view_bullet_textview", "view_bullet_textview", "view_bullet_textview"},
            new int[] {3, 4, 5, 6},
            new int[] {R.layout.content_health_adherence_preventer, R.layout.view_bullet_textview,
                R.layout.view_bullet_textview, R.layout.view_bullet_textview});
        // The fifth include sits inside the view at slot 2 and lands in slot 7.
        sIncludes.setIncludes(2, 
            new String[] {"content_health_adherence_releiver"},
            new int[] {7},
            new int[] {R.layout.content_health_adherence_releiver});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_adherence_loading, 8);
        sViewsWithIds.put(R.id.tv_patient_rv_error_lbl, 9);
        sViewsWithIds.put(R.id.tv_retry_patient_rv, 10);
        sViewsWithIds.put(R.id.progress_bar_patient_rv, 11);
        sViewsWithIds.put(R.id.cv_adherence_lastest, 12);
        sViewsWithIds.put(R.id.tvAdherence, 13);
        sViewsWithIds.put(R.id.tvEdit, 14);
        sViewsWithIds.put(R.id.tvLastSynced, 15);
        sViewsWithIds.put(R.id.cardPreventer, 16);
        sViewsWithIds.put(R.id.spaceView, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * mapBindings walks the root view tree and returns the 18-slot array, which the private
     * constructor then unpacks.
     */
    public FragmentLastestAdherenceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentLastestAdherenceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of local fields, one per included binding, which matches the five cases
        // in onFieldChange. The arguments follow the parent's field order, not slot order: for
        // example, cardPreventer is slot 16 while cardReliever is slot 2.
        super(bindingComponent, root, 5
            , (androidx.cardview.widget.CardView) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (in.fendeza.databinding.ContentHealthAdherencePreventerBinding) bindings[3]
            , (in.fendeza.databinding.ContentHealthAdherenceReleiverBinding) bindings[7]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.Space) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (in.fendeza.databinding.ViewBulletTextviewBinding) bindings[6]
            , (in.fendeza.databinding.ViewBulletTextviewBinding) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (in.fendeza.databinding.ViewBulletTextviewBinding) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Views found through a binding tag (slots 0, 1 and 2) have that tag cleared. Views found
        // only by id are not touched.
        this.cardReliever.setTag(null);
        // Links each included binding to this one as its container before the first rebind runs.
        setContainedBinding(this.healthAdherencePreventer);
        setContainedBinding(this.healthAdherenceReleiver);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.tvAllMedicine);
        setContainedBinding(this.tvAtleastOne);
        setContainedBinding(this.tvNoMedicine);
        // Stores this binding on the root view, so a later bind on the same view can find it.
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind. It comes last because it touches
        // the included-binding fields set above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x20 is the bit just above the five per-include bits (0x1 to 0x10) and serves as the
        // full-refresh flag. It replaces the previous flags instead of being ORed with them.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // Each included binding is also invalidated, so a full refresh reaches all five children
        // before requestRebind schedules the pass.
        healthAdherencePreventer.invalidateAll();
        tvNoMedicine.invalidateAll();
        tvAtleastOne.invalidateAll();
        tvAllMedicine.invalidateAll();
        healthAdherenceReleiver.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The method checks its own flags first under the lock, then each child in turn, and
        // returns true at the first one with work pending. It returns false only when all five
        // children are clean.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (healthAdherencePreventer.hasPendingBindings()) {
            return true;
        }
        if (tvNoMedicine.hasPendingBindings()) {
            return true;
        }
        if (tvAtleastOne.hasPendingBindings()) {
            return true;
        }
        if (tvAllMedicine.hasPendingBindings()) {
            return true;
        }
        if (healthAdherenceReleiver.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored; every variableId is accepted and reported as handled.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed to each included binding, so all five observe the same lifecycle as
        // this one.
        super.setLifecycleOwner(lifecycleOwner);
        healthAdherencePreventer.setLifecycleOwner(lifecycleOwner);
        tvNoMedicine.setLifecycleOwner(lifecycleOwner);
        tvAtleastOne.setLifecycleOwner(lifecycleOwner);
        tvAllMedicine.setLifecycleOwner(lifecycleOwner);
        healthAdherenceReleiver.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 4 map to the five included bindings in this fixed order. Any other
        // id is ignored and reported as no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTvNoMedicine((in.fendeza.databinding.ViewBulletTextviewBinding) object, fieldId);
            case 1 :
                return onChangeHealthAdherencePreventer((in.fendeza.databinding.ContentHealthAdherencePreventerBinding) object, fieldId);
            case 2 :
                return onChangeTvAtleastOne((in.fendeza.databinding.ViewBulletTextviewBinding) object, fieldId);
            case 3 :
                return onChangeHealthAdherenceReleiver((in.fendeza.databinding.ContentHealthAdherenceReleiverBinding) object, fieldId);
            case 4 :
                return onChangeTvAllMedicine((in.fendeza.databinding.ViewBulletTextviewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTvNoMedicine(in.fendeza.databinding.ViewBulletTextviewBinding TvNoMedicine, int fieldId) {
        // Only field id 0 counts as a change, and it sets bit 0x1. The bit for local field n is 1
        // shifted left by n.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHealthAdherencePreventer(in.fendeza.databinding.ContentHealthAdherencePreventerBinding HealthAdherencePreventer, int fieldId) {
        // Local field 1 gives bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTvAtleastOne(in.fendeza.databinding.ViewBulletTextviewBinding TvAtleastOne, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHealthAdherenceReleiver(in.fendeza.databinding.ContentHealthAdherenceReleiverBinding HealthAdherenceReleiver, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTvAllMedicine(in.fendeza.databinding.ViewBulletTextviewBinding TvAllMedicine, int fieldId) {
        // Local field 4 gives bit 0x10, the highest per-include bit, just below the 0x20 refresh
        // flag.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the children rebind, so a change flagged during the
            // pass stays set for the next pass.
            mDirtyFlags = 0;
        }
        // No expressions of its own are evaluated here; the pass only rebinds each included
        // binding through executeBindingsOn.
        executeBindingsOn(healthAdherencePreventer);
        executeBindingsOn(tvNoMedicine);
        executeBindingsOn(tvAtleastOne);
        executeBindingsOn(tvAllMedicine);
        executeBindingsOn(healthAdherenceReleiver);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
