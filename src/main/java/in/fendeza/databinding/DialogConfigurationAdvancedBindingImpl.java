/*
 * Concrete binding for dialog_configuration_advanced. The constructor finds the root and twenty
 * id-bearing views in one pass, passes them to the superclass, tags the root with this binding and
 * schedules a first pass. Binding passes write nothing to the views; they only clear mDirtyFlags,
 * which invalidateAll sets and hasPendingBindings reads, each under synchronized(this).
 */
package in.fendeza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

public class DialogConfigurationAdvancedBindingImpl extends DialogConfigurationAdvancedBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each id gets a slot from 1 to 20, with slot 0 reserved for the root. An id missing from this
    // table would leave that view out of the array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.iv_close, 2);
    sViewsWithIds.put(R.id.title_transfer_data, 3);
    sViewsWithIds.put(R.id.text_transfer_data, 4);
    sViewsWithIds.put(R.id.btn_transfer, 5);
    sViewsWithIds.put(R.id.title_reset_memory, 6);
    sViewsWithIds.put(R.id.text_reset_memory, 7);
    sViewsWithIds.put(R.id.btn_reset_mem, 8);
    sViewsWithIds.put(R.id.title_set_ip, 9);
    sViewsWithIds.put(R.id.text_set_ip, 10);
    sViewsWithIds.put(R.id.btn_set_ip, 11);
    sViewsWithIds.put(R.id.title_cal_temp, 12);
    sViewsWithIds.put(R.id.text_cal_temp, 13);
    sViewsWithIds.put(R.id.btn_cal_temp, 14);
    sViewsWithIds.put(R.id.title_cal_humidity, 15);
    sViewsWithIds.put(R.id.text_cal_humidity, 16);
    sViewsWithIds.put(R.id.btn_cal_humidity, 17);
    sViewsWithIds.put(R.id.title_modbus_ip, 18);
    sViewsWithIds.put(R.id.text_modbus_ip, 19);
    sViewsWithIds.put(R.id.btn_modbus_ip, 20);
  }
  // views
  @NonNull
  private final ScrollView mboundView0;

  public DialogConfigurationAdvancedBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 21 is the array length: slot 0 for the root plus slots 1 to 20, the highest being
    // btn_modbus_ip.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private DialogConfigurationAdvancedBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments go in superclass parameter order, so slots are picked out of sequence:
    // btnCalHumidity is read from slot 17, btnCalTemp from 14 and btnModbusIp from 20. A view of a
    // different class in the layout throws ClassCastException here.
    super(bindingComponent, root, 0
        , (in.fendeza.ui.common.CustomizableButton) bindings[17]
        , (in.fendeza.ui.common.CustomizableButton) bindings[14]
        , (in.fendeza.ui.common.CustomizableButton) bindings[20]
        , (in.fendeza.ui.common.CustomizableButton) bindings[8]
        , (in.fendeza.ui.common.CustomizableButton) bindings[11]
        , (in.fendeza.ui.common.CustomizableButton) bindings[5]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[3]
        );
    // The root ScrollView in slot 0 is kept privately. Clearing its tag and then calling
    // setRootTag leaves the root tagged with this binding.
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the dirty bit and asks for the first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Exactly 1 marks the single flag in use and overwrites the all-ones initial value.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from construction until executeBindings first runs, since any nonzero value counts.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // With no values to apply, a pass just resets the flags to 0.
        mDirtyFlags = 0;
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so a field change never requests a rebind.
    return false;
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
