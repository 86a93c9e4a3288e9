/*
 * Concrete binding for the troubleshoot monitor layout. It locates every view in the tree once and
 * hands the views to the abstract parent's constructor, then keeps a long bit mask of dirty state
 * guarded by synchronized(this). The order is: mapBindings fills an Object array, the private
 * constructor casts each slot into the matching parent field, and invalidateAll marks the binding
 * dirty and calls requestRebind. A later executeBindings only clears the mask. setModel stores the
 * model, and setVariable routes a single variable id to it.
 */
package in.fendeza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

@SuppressWarnings("unchecked")
public class LayoutTroubleshootMonitorBindingImpl extends LayoutTroubleshootMonitorBinding  {

    /**
     * Null because the layout has no included sub-layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is reserved
        // for the root view, so ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainView, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.v1, 3);
        sViewsWithIds.put(R.id.inProcess, 4);
        sViewsWithIds.put(R.id.iv_close, 5);
        sViewsWithIds.put(R.id.troubleshootLayout, 6);
        sViewsWithIds.put(R.id.monitorId, 7);
        sViewsWithIds.put(R.id.monitorIdTick, 8);
        sViewsWithIds.put(R.id.actionMsgMonitorId, 9);
        sViewsWithIds.put(R.id.backupMonitorId, 10);
        sViewsWithIds.put(R.id.backupMonitorIdTick, 11);
        sViewsWithIds.put(R.id.actionMsgbackupMonitorId, 12);
        sViewsWithIds.put(R.id.localMemoryData, 13);
        sViewsWithIds.put(R.id.localMemoryDataTick, 14);
        sViewsWithIds.put(R.id.actionMsgLocalMemoryData, 15);
        sViewsWithIds.put(R.id.localClock, 16);
        sViewsWithIds.put(R.id.localClockTick, 17);
        sViewsWithIds.put(R.id.actionMsgLocalClock, 18);
        sViewsWithIds.put(R.id.serverAddress, 19);
        sViewsWithIds.put(R.id.actionMsgServerAddress, 20);
        sViewsWithIds.put(R.id.serverAddressTick, 21);
        sViewsWithIds.put(R.id.modbusIp, 22);
        sViewsWithIds.put(R.id.modbusIpTick, 23);
        sViewsWithIds.put(R.id.actionMsgModbusIp, 24);
        sViewsWithIds.put(R.id.staticIp, 25);
        sViewsWithIds.put(R.id.staticIpTick, 26);
        sViewsWithIds.put(R.id.actionMsgStaticIp, 27);
        sViewsWithIds.put(R.id.tempCalibration, 28);
        sViewsWithIds.put(R.id.tempCalibrationTick, 29);
        sViewsWithIds.put(R.id.actionMsgTempCalibration, 30);
        sViewsWithIds.put(R.id.humCalibration, 31);
        sViewsWithIds.put(R.id.humCalibrationTick, 32);
        sViewsWithIds.put(R.id.actionMsgHumidityCalibration, 33);
        sViewsWithIds.put(R.id.localCalibration, 34);
        sViewsWithIds.put(R.id.localCalibrationTick, 35);
        sViewsWithIds.put(R.id.actionMsgLocalCalibration, 36);
        sViewsWithIds.put(R.id.remoteCalibration, 37);
        sViewsWithIds.put(R.id.remoteCalibrationTick, 38);
        sViewsWithIds.put(R.id.actionMsgRemoteCalibration, 39);
        // progressBar takes the highest slot, 40, so the array needs 41 entries, counting slot 0
        // for the root.
        sViewsWithIds.put(R.id.progressBar, 40);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public LayoutTroubleshootMonitorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 41 here must be one more than the largest slot in sViewsWithIds. A smaller count
        // would leave no array slot for the highest-numbered views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private LayoutTroubleshootMonitorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are tracked, which matches onFieldChange always returning false.
        // Each cast picks the slot registered for that field: for example, the first view argument
        // is bindings[33] because R.id.actionMsgHumidityCalibration was put at 33.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[31]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[34]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ProgressBar) bindings[40]
            , (android.widget.TextView) bindings[37]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.view.View) bindings[3]
            );
        // Slot 0 holds the ScrollView at the top of the tree, which has no field in the parent
        // class and is kept only here.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tag on the root view after mapBindings has read the tags it needs.
        this.mboundView0.setTag(null);
        // Associates this binding with root, so a later bind or lookup on the same view returns
        // this instance.
        setRootTag(root);
        // Runs after mboundView0 is assigned, so the first rebind sees a fully built object. It
        // also replaces the all-ones initial mask with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (27 == variableId) {
            setModel((in.fendeza.ui.configuration.ConfigurationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable in.fendeza.ui.configuration.ConfigurationViewModel Model) {
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
