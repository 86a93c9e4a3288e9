/*
 * Binds the plus-action screen: thirty-one views under a ScrollView root, plus one text input,
 * message, that reaches tvMessage as formatted text. mapBindings fills a 32-slot array from the
 * root and the ids in sViewsWithIds, and the private constructor hands slots 1 to 31 to the
 * parent. Two dirty bits drive updates: setMessage sets bit 0x1 and invalidateAll sets bit 0x2,
 * and each requests a rebind. executeBindings clears both bits and rewrites tvMessage when either
 * was set. setVariable routes id 26 to setMessage, so the layout variable and the typed setter
 * share one path.
 */
package in.fendeza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentPlusActionBindingImpl extends FragmentPlusActionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a distinct slot from 1 to 31, and the slot number decides which cast below
        // a view receives, so adding a view needs a new slot and a larger array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(in.fendeza.R.id.clAddEnergyMeter, 1);
        sViewsWithIds.put(in.fendeza.R.id.clAddMonitor, 2);
        sViewsWithIds.put(in.fendeza.R.id.clAddStation, 3);
        sViewsWithIds.put(in.fendeza.R.id.clMedicationReminder, 4);
        sViewsWithIds.put(in.fendeza.R.id.clPftReport, 5);
        sViewsWithIds.put(in.fendeza.R.id.clSection, 6);
        sViewsWithIds.put(in.fendeza.R.id.clStartJourney, 7);
        sViewsWithIds.put(in.fendeza.R.id.clTrackPef, 8);
        sViewsWithIds.put(in.fendeza.R.id.clTrackSymptom, 9);
        sViewsWithIds.put(in.fendeza.R.id.gtvAddEnergyMeter, 10);
        sViewsWithIds.put(in.fendeza.R.id.gtvAddMonitor, 11);
        sViewsWithIds.put(in.fendeza.R.id.gtvAddStation, 12);
        sViewsWithIds.put(in.fendeza.R.id.gtvGetPftAssessment, 13);
        sViewsWithIds.put(in.fendeza.R.id.gtvMedicationReminder, 14);
        sViewsWithIds.put(in.fendeza.R.id.gtvStartJourney, 15);
        sViewsWithIds.put(in.fendeza.R.id.gtvTrackPeakFlow, 16);
        sViewsWithIds.put(in.fendeza.R.id.gtvTrackSymptom, 17);
        sViewsWithIds.put(in.fendeza.R.id.ivAddEnergyMeter, 18);
        sViewsWithIds.put(in.fendeza.R.id.ivAddMonitor, 19);
        sViewsWithIds.put(in.fendeza.R.id.ivAddStation, 20);
        sViewsWithIds.put(in.fendeza.R.id.ivMedicationReminder, 21);
        sViewsWithIds.put(in.fendeza.R.id.iv_pft_report, 22);
        sViewsWithIds.put(in.fendeza.R.id.iv_start_journey, 23);
        sViewsWithIds.put(in.fendeza.R.id.ivTakePicture, 24);
        sViewsWithIds.put(in.fendeza.R.id.ivTrackPef, 25);
        sViewsWithIds.put(in.fendeza.R.id.linSection, 26);
        sViewsWithIds.put(in.fendeza.R.id.llLandingView, 27);
        sViewsWithIds.put(in.fendeza.R.id.llLandingView2, 28);
        sViewsWithIds.put(in.fendeza.R.id.tvAirQualityLbl, 29);
        sViewsWithIds.put(in.fendeza.R.id.tvAsthmaCopdLbl, 30);
        sViewsWithIds.put(in.fendeza.R.id.tvMessage, 31);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentPlusActionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 covers slot 0 for the ScrollView root plus the 31 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private FragmentPlusActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (in.fendeza.common.GradientTextView) bindings[10]
            , (in.fendeza.common.GradientTextView) bindings[11]
            , (in.fendeza.common.GradientTextView) bindings[12]
            , (in.fendeza.common.GradientTextView) bindings[13]
            , (in.fendeza.common.GradientTextView) bindings[14]
            , (in.fendeza.common.GradientTextView) bindings[15]
            , (in.fendeza.common.GradientTextView) bindings[16]
            , (in.fendeza.common.GradientTextView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks every bound value stale, so the first executeBindings sets tvMessage even if
        // setMessage is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full rebind. It is assigned, not OR-ed, so a message bit
                // set earlier is dropped, but 0x2 alone still passes the 0x3 check in
                // executeBindings.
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
        // Any other id is refused with false, which tells the caller this binding has no such
        // variable.
        if (26 == variableId) {
            setMessage((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessage(@Nullable java.lang.String Message) {
        // Stores the value first, then sets the dirty bit under the lock, then notifies listeners
        // of property 26 and schedules a rebind. executeBindings reads mMessage later, so only the
        // latest value set before it runs is shown.
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setMessage arriving during this pass
        // sets its bit again and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so the whole pass uses one value.
        java.lang.String message = mMessage;

        // Mask 0x3 covers both bits: after setMessage the flags are 0x1 and after invalidateAll
        // they are 0x2, and either gives a non-zero result. For the message "Hi\nYou" the text
        // becomes "Hi<br>You", which FROM_HTML_MODE_LEGACY parses into a two-line Spanned; a null
        // message passes null to the adapter.
        if ((dirtyFlags & 0x3L) != 0) {
            // the greeting is markup (<b> around the name), its "\n" a line break
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, message == null ? null
                    : androidx.core.text.HtmlCompat.fromHtml(message.replace("\n", "<br>"), androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY));
        }
    }
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): null
    flag mapping end*/
}
