/*
 * Updates the monitor list row from its two variables and forwards row clicks. Setters store a
 * value, set a bit in mDirtyFlags (0x1 for monitorDetails, 0x2 for clickListener, 0x4 for a full
 * invalidation) and request a rebind. executeBindings then reads and clears the bits and refreshes
 * the name and status views when 0x1 or 0x4 is set. The status text, color and icon all follow
 * DeviceConnectedData.isConnected. A single click callback on the root calls
 * _internalCallbackOnClick, which passes the current monitor details to the current listener.
 */
package in.fendeza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

public class ItemMonitorDetailsBindingImpl extends ItemMonitorDetailsBinding implements in.fendeza.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only views without binding expressions are listed; slots 1 and 2, the name and status
        // text views, are filled by mapBindings from their layout tags.
        sViewsWithIds.put(R.id.iv_monitor, 3);
        sViewsWithIds.put(R.id.tv_remember_notes_text, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener mCallback4;

    public ItemMonitorDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots cover the root in 0, the two bound text views in 1 and 2, and the two listed IDs
        // in 3 and 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMonitorDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clearing the tags on the two bound text views and on the root removes the layout markers
        // once mapBindings has found them.
        this.tvMonitorName.setTag(null);
        this.tvMonitorStatus.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new in.fendeza.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. Right after construction, dirty is 0x4; 0x4 & 0x4
                // attaches the click listener, and 0x4 & 0x5 refreshes the texts, so both blocks
                // run on the first pass.
                mDirtyFlags = 0x4L;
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
        // Any ID other than the two handled here makes the method return false.
        boolean variableSet = true;
        // generated BR ids: 28 is monitorDetails, 6 is clickListener
        if (28 == variableId) {
            setMonitorDetails((in.fendeza.ui.pictureflow.DeviceConnectedData) variable);
        }
        else if (6 == variableId) {
            setClickListener((in.fendeza.ui.pictureflow.SelectMonitorListAdapter.ItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMonitorDetails(@Nullable in.fendeza.ui.pictureflow.DeviceConnectedData MonitorDetails) {
        // The field is assigned before the flag is set, so the rebind that follows reads the new
        // value.
        this.mMonitorDetails = MonitorDetails;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Bit 0x1 lies in mask 0x5 in executeBindings, so the name and status views are rebuilt on
        // the next pass.
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public void setClickListener(@Nullable in.fendeza.ui.pictureflow.SelectMonitorListAdapter.ItemClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x2 falls in neither mask that executeBindings tests, so a new listener updates
            // no view. It takes effect because the click handler reads mClickListener at click
            // time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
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
            // The flags are copied and reset under the lock, so a setter called during this pass
            // sets fresh bits for the next pass instead of having them wiped afterward.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        in.fendeza.ui.pictureflow.DeviceConnectedData monitorDetails = mMonitorDetails;
        java.lang.String monitorDetailsDeviceName = null;
        boolean monitorDetailsIsConnected = false;
        android.graphics.drawable.Drawable tvMonitorStatusAndroidDrawableIcRightTvMonito = null;
        int tvMonitorStatusAndroidColorBlackBlueTvMonitorStatusAndroidColorFontGray = 0;
        java.lang.String tvMonitorStatusAndroidStringConnectedTvMonitorStatusAndroidStringOffline = null;
        in.fendeza.ui.pictureflow.SelectMonitorListAdapter.ItemClickListener clickListener = mClickListener;

        if ((dirtyFlags & 0x5L) != 0) {



                // If monitorDetails is null, the name stays null and isConnected stays false. The
                // row then shows an empty name with offline text, fontGray color and no icon.
                if (monitorDetails != null) {
                    // read monitorDetails.deviceName
                    monitorDetailsDeviceName = monitorDetails.getDeviceName();
                    // read monitorDetails.isConnected
                    monitorDetailsIsConnected = monitorDetails.isConnected();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(monitorDetailsIsConnected) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x140L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0xa0L;
                }
            }


                // read monitorDetails.isConnected ? @drawable/ic_right : null
                tvMonitorStatusAndroidDrawableIcRightTvMonito = ((monitorDetailsIsConnected) ? (AppCompatResources.getDrawable(tvMonitorStatus.getContext(), R.drawable.ic_right)) : (null));
                // read monitorDetails.isConnected ? @color/black_blue : @color/fontGray
                tvMonitorStatusAndroidColorBlackBlueTvMonitorStatusAndroidColorFontGray = ((monitorDetailsIsConnected) ? (getColorFromResource(tvMonitorStatus, R.color.black_blue)) : (getColorFromResource(tvMonitorStatus, R.color.fontGray)));
                // read monitorDetails.isConnected ? @string/connected : @string/offline
                tvMonitorStatusAndroidStringConnectedTvMonitorStatusAndroidStringOffline = ((monitorDetailsIsConnected) ? (tvMonitorStatus.getResources().getString(R.string.connected)) : (tvMonitorStatus.getResources().getString(R.string.offline)));
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // This runs only when bit 0x4 is set, normally once after construction, because
            // mCallback4 never changes.
            this.rootLayout.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // All four status updates are applied together under mask 0x5, so text, color and icon
            // stay consistent with the same isConnected value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMonitorName, monitorDetailsDeviceName);
            this.tvMonitorStatus.setTextColor(tvMonitorStatusAndroidColorBlackBlueTvMonitorStatusAndroidColorFontGray);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMonitorStatus, tvMonitorStatusAndroidStringConnectedTvMonitorStatusAndroidStringOffline);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.tvMonitorStatus, tvMonitorStatusAndroidDrawableIcRightTvMonito);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        in.fendeza.ui.pictureflow.DeviceConnectedData monitorDetails = mMonitorDetails;
        // Both fields are copied to locals so a setter running during the click cannot change them
        // between the null check and the call.
        in.fendeza.ui.pictureflow.SelectMonitorListAdapter.ItemClickListener clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        // A null listener makes the click do nothing; a null monitorDetails is still passed to
        // onItemClick.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {


            clickListener.onItemClick(monitorDetails);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
