/*
 * Turns the device-ID LiveData into the text of tvUpdatingLbl for the upload-data layout. Either
 * setting the variable or a change inside the observed LiveData sets a bit in mDirtyFlags and asks
 * for a rebind. executeBindings later takes and clears those flags under the object lock. If
 * either known bit is set, it formats the updating_lbl string with the LiveData's current value.
 * sViewsWithIds maps layout view IDs to slots in the array that mapBindings fills, and the private
 * constructor casts those slots into the view fields.
 */
package in.fendeza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

public class FragmentUploadDataBindingImpl extends FragmentUploadDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Slots 2 to 21 are listed here. Slot 0, the root, and slot 1, tvUpdatingLbl, are not; the
   * constructor still reads both from the array and clears their tags.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.lin_device_id, 2);
    sViewsWithIds.put(R.id.tv_updating_device_id_lbl, 3);
    sViewsWithIds.put(R.id.progress_bar_device_id, 4);
    sViewsWithIds.put(R.id.tv_device_id_retry, 5);
    sViewsWithIds.put(R.id.lin_mac_id, 6);
    sViewsWithIds.put(R.id.tv_updating_mac_id_lbl, 7);
    sViewsWithIds.put(R.id.progress_bar_mac_id, 8);
    sViewsWithIds.put(R.id.tv_mac_id_retry, 9);
    sViewsWithIds.put(R.id.lin_sensor_id, 10);
    sViewsWithIds.put(R.id.tv_updating_sensor_id_lbl, 11);
    sViewsWithIds.put(R.id.progress_bar_sensor_id, 12);
    sViewsWithIds.put(R.id.tv_sensor_id_retry, 13);
    sViewsWithIds.put(R.id.btn_sensor_changed, 14);
    sViewsWithIds.put(R.id.btn_sensor_calibrated, 15);
    sViewsWithIds.put(R.id.btn_delete_data_on_server, 16);
    sViewsWithIds.put(R.id.btn_compare, 17);
    sViewsWithIds.put(R.id.btn_exit_flow, 18);
    sViewsWithIds.put(R.id.overlay, 19);
    sViewsWithIds.put(R.id.progress_bar, 20);
    sViewsWithIds.put(R.id.progress_group, 21);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentUploadDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 22 is the array size, covering slots 0 through 21, so the highest slot in sViewsWithIds must
    // stay below it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }
  private FragmentUploadDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field: the device-ID LiveData at local field ID 0. Arguments follow the base
    // constructor's order, not slot order; for example btnCompare comes first but is slot 17.
    super(bindingComponent, root, 1
        , (in.fendeza.ui.common.CustomizableButton) bindings[17]
        , (in.fendeza.ui.common.CustomizableButton) bindings[16]
        , (in.fendeza.ui.common.CustomizableButton) bindings[18]
        , (in.fendeza.ui.common.CustomizableButton) bindings[15]
        , (in.fendeza.ui.common.CustomizableButton) bindings[14]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[10]
        , (android.view.View) bindings[19]
        , (android.widget.ProgressBar) bindings[20]
        , (android.widget.ProgressBar) bindings[4]
        , (android.widget.ProgressBar) bindings[8]
        , (android.widget.ProgressBar) bindings[12]
        , (androidx.constraintlayout.widget.Group) bindings[21]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[11]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvUpdatingLbl.setTag(null);
    setRootTag(root);
    // Forces a first binding pass, so the label text is set even if no device ID is ever supplied.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: 0x2 is the initial-pass bit. executeBindings tests the mask
        // 0x3, so this bit alone is enough to refresh the label.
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
    // 9 is the ID used for deviceId, the same one passed to notifyPropertyChanged. Any other ID
    // returns false so the caller knows it was not handled; a value that is not a MutableLiveData
    // throws ClassCastException.
    if (9 == variableId) {
      setDeviceId((androidx.lifecycle.MutableLiveData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setDeviceId(@Nullable androidx.lifecycle.MutableLiveData DeviceId) {
    // Swaps the observer at local field 0 onto the new LiveData, so later value changes arrive in
    // onFieldChange with localFieldId 0.
    updateLiveDataRegistration(0, (androidx.lifecycle.MutableLiveData) DeviceId);
    this.mDeviceId = DeviceId;
    synchronized(this) {
      // ORed so a pending initial bit 0x2 is kept if executeBindings has not run yet.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeDeviceId((androidx.lifecycle.MutableLiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeDeviceId(androidx.lifecycle.MutableLiveData DeviceId, int fieldId) {
    // fieldId 0 reports a change to the LiveData's value as a whole. Returning true makes the base
    // class request a rebind; any other fieldId is ignored.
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
    // Copying and zeroing under the lock means a change that arrives mid-pass sets fresh bits and
    // causes another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.MutableLiveData deviceId = mDeviceId;
    java.lang.String stringResourceResString = null;
    java.lang.Object deviceIdGetValue = null;
    android.content.res.Resources stringResourceResResources = null;

    // For example, after setDeviceId the flags are 0x1, and 0x1 & 0x3 is nonzero, so the label is
    // reformatted.
    if ((dirtyFlags & 0x3L) != 0) {

                // With a null LiveData, deviceIdGetValue stays null, and that null is passed as
                // the format argument.
                if (deviceId != null) {
                    // read deviceId.getValue()
                    deviceIdGetValue = deviceId.getValue();
                }

                // read @string/updating_lbl
                stringResourceResResources = tvUpdatingLbl.getResources();
                stringResourceResString = stringResourceResResources.getString(R.string.updating_lbl, deviceIdGetValue);
    }
    if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUpdatingLbl, stringResourceResString);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): deviceId
      flag 1 (0x2L): null
    flag mapping end*/
}
