/*
 * Shows one symptom as a tappable card: the symptom text goes into the title and into the included
 * options layout, and a tap on the card hands the same text to the click listener. Each setter
 * stores its value, sets a bit in mDirtyFlags and asks for a rebind. executeBindings then takes
 * and clears those bits under the lock and applies only the parts whose bits were set. The
 * included options binding is rebound as part of each pass.
 */
package in.fendeza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SymptomChestBindingImpl extends SymptomChestBinding implements in.fendeza.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root view, index 0, includes the symptom_options layout, which fills slot 3 of the 8
        // view slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"symptom_options"},
            new int[] {3},
            new int[] {in.fendeza.R.layout.symptom_options});
        // These four views get slots 4 to 7 only so the constructor can reach them; nothing is
        // bound to them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(in.fendeza.R.id.guide, 4);
        sViewsWithIds.put(in.fendeza.R.id.cl, 5);
        sViewsWithIds.put(in.fendeza.R.id.tv_symptom_option, 6);
        sViewsWithIds.put(in.fendeza.R.id.iv_drop_down, 7);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback52;

    public SymptomChestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SymptomChestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields: only the included symptomOptions binding,
        // watched as local field 0.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (in.fendeza.databinding.SymptomOptionsBinding) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.cardView.setTag(null);
        this.symptomContainer.setTag(null);
        setContainedBinding(this.symptomOptions);
        this.tvSymptom.setTag(null);
        setRootTag(root);
        // listeners
        mCallback52 = new in.fendeza.generated.callback.OnClickListener(this, 1);
        // The first pass must run the 0x8 branch, or the card would never get its click handler.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x8 bit is set, yet it passes both masks: 0x8 & 0xc = 0x8, so a full
                // refresh also re-sends the symptom text.
                mDirtyFlags = 0x8L;
        }
        symptomOptions.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (symptomOptions.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 and 39 are the ids the setters pass to notifyPropertyChanged; any other id leaves the
        // binding unchanged and returns false.
        if (6 == variableId) {
            setClickListener((in.fendeza.ui.tracksymptom.OnSymptomOptionClickListener) variable);
        }
        else if (39 == variableId) {
            setSymptom((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable in.fendeza.ui.tracksymptom.OnSymptomOptionClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // No branch of executeBindings tests 0x2, because the click handler reads
            // mClickListener when the tap happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setSymptom(@Nullable java.lang.String Symptom) {
        this.mSymptom = Symptom;
        synchronized(this) {
            // 0x4 is part of the 0xc mask, so a new symptom updates both the title and the options
            // layout on the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        symptomOptions.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSymptomOptions((in.fendeza.databinding.SymptomOptionsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSymptomOptions(in.fendeza.databinding.SymptomOptionsBinding SymptomOptions, int fieldId) {
        // Field id 0 means the whole included binding changed; bit 0x1 only makes a rebind
        // pending, and the pass then refreshes the include.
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
        synchronized(this) {
            // Reading and clearing under the lock means a setter that runs during this pass sets
            // fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        in.fendeza.ui.tracksymptom.OnSymptomOptionClickListener clickListener = mClickListener;
        java.lang.String symptom = mSymptom;

        if ((dirtyFlags & 0x8L) != 0) {
            this.cardView.setOnClickListener(mCallback52);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.symptomOptions.setSymptomType(symptom);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSymptom, symptom);
        }
        executeBindingsOn(symptomOptions);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both fields are read at tap time, so a listener or symptom set after the last pass is
        // still used; with no listener the tap does nothing.
        in.fendeza.ui.tracksymptom.OnSymptomOptionClickListener clickListener = mClickListener;
        java.lang.String symptom = mSymptom;


        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {


            clickListener.onSymptomClick(symptom);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): symptomOptions
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): symptom
        flag 3 (0x8L): null
    flag mapping end*/
}
