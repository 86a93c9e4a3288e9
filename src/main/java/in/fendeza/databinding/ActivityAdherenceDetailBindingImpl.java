/*
 * Supplies the concrete adherence detail binding: it maps the layout's 24 view slots, attaches six
 * included layouts as child bindings, and binds no data of its own. Slots 1 to 4 are container
 * views that receive the includes, and the id table covers the remaining views reachable by
 * resource id. Each child binding has one dirty bit, 0x1 to 0x20 as in the flag mapping, set from
 * onFieldChange, and 0x40 marks a full refresh. Invalidation, pending checks, the lifecycle owner
 * and each binding pass are all forwarded to the six children.
 */
package in.fendeza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

public class ActivityAdherenceDetailBindingImpl extends ActivityAdherenceDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 24-slot bindings array. Each setIncludes call names a container slot, the
        // include tags, the slots the child bindings go into, and their layout ids; for example,
        // container 1 receives the preventer include in slot 6 and a bullet text view in slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(1, 
            new String[] {"content_health_adherence_preventer", "view_bullet_textview"},
            new int[] {6, 9},
            new int[] {R.layout.content_health_adherence_preventer, R.layout.view_bullet_textview});
        sIncludes.setIncludes(2, 
            new String[] {"view_bullet_textview", "view_bullet_textview"},
            new int[] {7, 8},
            new int[] {R.layout.view_bullet_textview, R.layout.view_bullet_textview});
        sIncludes.setIncludes(3, 
            new String[] {"content_preventer_shadow_medication_box"},
            new int[] {10},
            new int[] {R.layout.content_preventer_shadow_medication_box});
        sIncludes.setIncludes(4, 
            new String[] {"content_health_adherence_releiver"},
            new int[] {11},
            new int[] {R.layout.content_health_adherence_releiver});
        // Views found by resource id, with their slots: 5 and 12 to 23. With slots 0 to 4 and the
        // include slots 6 to 11, this fills all 24 positions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvSuggestionsContainer, 5);
        sViewsWithIds.put(R.id.iv_back, 12);
        sViewsWithIds.put(R.id.tvAdherence, 13);
        sViewsWithIds.put(R.id.tvForPatient, 14);
        sViewsWithIds.put(R.id.rvMedicineList, 15);
        sViewsWithIds.put(R.id.ss, 16);
        sViewsWithIds.put(R.id.tvNoAdherenceData, 17);
        sViewsWithIds.put(R.id.cardPreventer, 18);
        sViewsWithIds.put(R.id.rvPreventerBarChart, 19);
        sViewsWithIds.put(R.id.viewLine, 20);
        sViewsWithIds.put(R.id.cl_progress, 21);
        sViewsWithIds.put(R.id.progress_overlay, 22);
        sViewsWithIds.put(R.id.progress_bar, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityAdherenceDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityAdherenceDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 observed object slots match onFieldChange cases 0 to 5, one per child binding;
        // each cast follows the slot numbers fixed in the two tables above.
        super(bindingComponent, root, 6
            , (androidx.cardview.widget.CardView) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (in.fendeza.databinding.ContentHealthAdherencePreventerBinding) bindings[6]
            , (in.fendeza.databinding.ContentHealthAdherenceReleiverBinding) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ProgressBar) bindings[23]
            , (android.view.View) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (in.fendeza.databinding.ViewBulletTextviewBinding) bindings[9]
            , (in.fendeza.databinding.ViewBulletTextviewBinding) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (in.fendeza.databinding.ContentPreventerShadowMedicationBoxBinding) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (in.fendeza.databinding.ViewBulletTextviewBinding) bindings[7]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[20]
            );
        // Tagged and container views have their tags cleared after lookup: cardReliever is slot 4,
        // shadowLayout slot 3, and the root and the two linear layouts are slots 0 to 2.
        this.cardReliever.setTag(null);
        // Links each of the six children (preventer, reliever, three bullet views and the shadow
        // box) to this binding as its containing binding.
        setContainedBinding(this.healthAdherencePreventer);
        setContainedBinding(this.healthAdherenceReleiver);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.shadowLayout.setTag(null);
        setContainedBinding(this.tvAllMedicine);
        setContainedBinding(this.tvAtleastOne);
        setContainedBinding(this.tvMedicineShadowContainer);
        setContainedBinding(this.tvNoMedicine);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit, which no child change sets; each child is then
                // invalidated too, so one full pass refreshes the whole tree.
                mDirtyFlags = 0x40L;
        }
        healthAdherencePreventer.invalidateAll();
        tvNoMedicine.invalidateAll();
        tvAtleastOne.invalidateAll();
        tvAllMedicine.invalidateAll();
        tvMedicineShadowContainer.invalidateAll();
        healthAdherenceReleiver.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding has any dirty bit or any child reports pending work;
            // the first pending child found returns early.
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
        if (tvMedicineShadowContainer.hasPendingBindings()) {
            return true;
        }
        if (healthAdherenceReleiver.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as set although nothing is stored; this class has no
        // variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed to each child so the included layouts observe with the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        healthAdherencePreventer.setLifecycleOwner(lifecycleOwner);
        tvNoMedicine.setLifecycleOwner(lifecycleOwner);
        tvAtleastOne.setLifecycleOwner(lifecycleOwner);
        tvAllMedicine.setLifecycleOwner(lifecycleOwner);
        tvMedicineShadowContainer.setLifecycleOwner(lifecycleOwner);
        healthAdherenceReleiver.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers map to children as in the flag mapping below; an unknown slot returns false
        // and schedules nothing.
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
            case 5 :
                return onChangeTvMedicineShadowContainer((in.fendeza.databinding.ContentPreventerShadowMedicationBoxBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTvNoMedicine(in.fendeza.databinding.ViewBulletTextviewBinding TvNoMedicine, int fieldId) {
        // Only field id 0 marks a child dirty, and each child has its own bit; for example, a
        // tvAllMedicine change sets 0x10. Any other field id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHealthAdherencePreventer(in.fendeza.databinding.ContentHealthAdherencePreventerBinding HealthAdherencePreventer, int fieldId) {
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
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTvMedicineShadowContainer(in.fendeza.databinding.ContentPreventerShadowMedicationBoxBinding TvMedicineShadowContainer, int fieldId) {
        // The last child slot, 5, owns bit 0x20; the next bit, 0x40, is set only by invalidateAll.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared without being read, since no view here takes a value; every pass just
        // runs the six child bindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }

        // Children run in a fixed order that differs from their slot order in onFieldChange.
        executeBindingsOn(healthAdherencePreventer);
        executeBindingsOn(tvNoMedicine);
        executeBindingsOn(tvAtleastOne);
        executeBindingsOn(tvAllMedicine);
        executeBindingsOn(tvMedicineShadowContainer);
        executeBindingsOn(healthAdherenceReleiver);
    }
    /* flag mapping
        flag 0 (0x1L): tvNoMedicine
        flag 1 (0x2L): healthAdherencePreventer
        flag 2 (0x4L): tvAtleastOne
        flag 3 (0x8L): healthAdherenceReleiver
        flag 4 (0x10L): tvAllMedicine
        flag 5 (0x20L): tvMedicineShadowContainer
        flag 6 (0x40L): null
    flag mapping end*/
}
