/*
 * Keeps eight views of this screen enabled or disabled together, following one nullable Boolean,
 * enableView. The constructor maps the layout into 27 view slots, passes them to the superclass,
 * clears the binding tags and calls invalidateAll. Setters and invalidateAll only raise bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object's lock, then applies the value. So several changes made before a rebind cost one pass
 * over the views.
 */
package in.fendeza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

public class ActivityDeviceDisplaySettingBindingImpl extends ActivityDeviceDisplaySettingBinding  {

    /**
     * Null because no included layouts take part in mapping; mapBindings receives it as-is.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view's resource id to its slot in the bindings array. These ids fill slots 9
        // to 26; slots 0 to 8 are the views found by tag, whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.swipe_refresh, 11);
        sViewsWithIds.put(R.id.clLayout, 12);
        sViewsWithIds.put(R.id.clDsiplaySetting, 13);
        sViewsWithIds.put(R.id.tv_sleep_hours, 14);
        sViewsWithIds.put(R.id.tv_display_setting_tag, 15);
        sViewsWithIds.put(R.id.lbl_start_time, 16);
        sViewsWithIds.put(R.id.lbl_end_time, 17);
        sViewsWithIds.put(R.id.clBrightnessLayout, 18);
        sViewsWithIds.put(R.id.tv_sleep_brightness, 19);
        sViewsWithIds.put(R.id.tv_display_brightness_note, 20);
        sViewsWithIds.put(R.id.lbl_power_connected, 21);
        sViewsWithIds.put(R.id.lbl_battery, 22);
        sViewsWithIds.put(R.id.lbl_power_saver_mode, 23);
        sViewsWithIds.put(R.id.tv_display_note, 24);
        sViewsWithIds.put(R.id.no_internet_view, 25);
        sViewsWithIds.put(R.id.content_loader, 26);
    }

    public ActivityDeviceDisplaySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the total slot count, so valid indices run from 0 to 26 and must cover every index
        // the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceDisplaySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the superclass constructor's parameter order, or a field gets the
        // wrong view or the cast throws ClassCastException. The 0 means no observable fields are
        // watched, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[25]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[11]
            , (android.widget.Switch) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[7]
            );
        // Removes the tags mapBindings used to locate the nine bound views, slots 0 to 8.
        this.btnSave.setTag(null);
        this.btnSaveBrightness.setTag(null);
        this.displayRootView.setTag(null);
        this.switchSleepTime.setTag(null);
        this.tvEndTime.setTag(null);
        this.tvStartTime.setTag(null);
        this.valueBattery.setTag(null);
        this.valueConnectedPower.setTag(null);
        this.valuePowerSaverMode.setTag(null);
        // Links the root view to this binding so it can be found again from that view.
        setRootTag(root);
        // Forces the first binding pass; without it the eight views keep their layout defaults
        // until enableView is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything; executeBindings tests 0x3, so this bit alone is
                // enough to apply enableView.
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
        // 14 is the property id of enableView; any other id returns false so the caller knows
        // nothing was set.
        if (14 == variableId) {
            // A value that is not a Boolean throws ClassCastException here; null is accepted.
            setEnableView((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEnableView(@Nullable Boolean EnableView) {
        // Stored before the flag is raised, so a pass that sees bit 0x1 also reads the new value.
        this.mEnableView = EnableView;
        synchronized(this) {
            // OR keeps any bits already pending, such as 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property listeners that id 14 changed.
        notifyPropertyChanged(14);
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
            // Copying and zeroing together under the lock means a setter running during this pass
            // raises its bit again for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean enableView = mEnableView;
        boolean enableViewBoolean = false;

        // Example: after setEnableView(null), flags are 0x1, 0x1 & 0x3 is nonzero, and safeUnbox
        // turns null into false, so all eight views are disabled.
        if ((dirtyFlags & 0x3L) != 0) {
                // read enableView
                enableViewBoolean = androidx.databinding.ViewDataBinding.safeUnbox(enableView);
            this.btnSave.setEnabled(enableViewBoolean);
            this.btnSaveBrightness.setEnabled(enableViewBoolean);
            this.switchSleepTime.setEnabled(enableViewBoolean);
            this.tvEndTime.setEnabled(enableViewBoolean);
            this.tvStartTime.setEnabled(enableViewBoolean);
            this.valueBattery.setEnabled(enableViewBoolean);
            this.valueConnectedPower.setEnabled(enableViewBoolean);
            this.valuePowerSaverMode.setEnabled(enableViewBoolean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
