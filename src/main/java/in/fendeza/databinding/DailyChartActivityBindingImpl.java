/*
 * Binds a DeviceDetailViewModel to the daily chart screen. deviceName becomes the toolbar title,
 * deviceCity its subtitle, and internetAvailable hides noInternetView when true. The long
 * mDirtyFlags records what changed: setData sets 0x8, LiveData callbacks routed through
 * onFieldChange set 0x1, 0x2 or 0x4, and invalidateAll sets 0x10. executeBindings takes and clears
 * that mask under the lock, re-registers observers for each affected LiveData slot, and writes
 * only the views whose masks intersect it. Every read and write of mDirtyFlags is synchronized on
 * this, since callbacks and setters can run apart from the binding pass.
 */
package in.fendeza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import in.fendeza.R;

public class DailyChartActivityBindingImpl extends DailyChartActivityBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.app_bar, 3);
    sViewsWithIds.put(R.id.nested_scrollView, 4);
    sViewsWithIds.put(R.id.fragment_container, 5);
  }

  // dirty flag
  private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
  /**
   * mapBindings walks the root into a six-slot array: slots 0 to 2 are the bound views, 3 to 5
   * come from sViewsWithIds.
   */
  public DailyChartActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private DailyChartActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 is the number of observed local fields, matching the LiveData slots 0, 1 and 2 used in
    // executeBindings.
    super(bindingComponent, root, 3
      , (AppBarLayout) bindings[3]
      , (FrameLayout) bindings[5]
      , (NestedScrollView) bindings[4]
      , (TextView) bindings[2]
      , (CoordinatorLayout) bindings[0]
      , (Toolbar) bindings[1]
      );
    // The bound views' tags are cleared once mapped, and setRootTag then links the root to this
    // binding.
    this.noInternetView.setTag(null);
    this.rootLayout.setTag(null);
    this.toolbar.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first binding pass writes all three views even before setData.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs bit 0x10, which every mask in executeBindings contains (0x19,
        // 0x1a, 0x1c), so all three views are rewritten.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit means a pass is pending; executeBindings resets the mask to 0.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 8 is accepted, the same id setData passes to notifyPropertyChanged; other
    // ids return false so the caller knows nothing was set.
    if (8 == variableId) {
      setData((in.fendeza.ui.devicedetail.DeviceDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setData(@Nullable in.fendeza.ui.devicedetail.DeviceDetailViewModel Data) {
    this.mData = Data;
    synchronized(this) {
      // 0x8 lies in all three masks, so a new model re-reads and re-registers all three LiveData
      // fields.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId matches the slot given to updateLiveDataRegistration: 0 internetAvailable, 1
    // deviceName, 2 deviceCity. Returning true lets ViewDataBinding schedule a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeDataInternetAvailable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeDataDeviceName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeDataDeviceCity((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeDataInternetAvailable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DataInternetAvailable, int fieldId) {
    switch (fieldId) {
      // Only fieldId 0 marks the flag; other ids return false and cause no rebind.
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeDataDeviceName(androidx.lifecycle.MutableLiveData<java.lang.String> DataDeviceName, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeDataDeviceCity(androidx.lifecycle.MutableLiveData<java.lang.String> DataDeviceCity, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear in one locked step, so a change arriving during this pass sets fresh
      // bits and brings another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    in.fendeza.ui.devicedetail.DeviceDetailViewModel data = mData;
    java.lang.Boolean dataInternetAvailableGetValue = null;
    boolean safeUnboxDataInternetAvailableGetValue = false;
    int dataInternetAvailableViewGONEViewVISIBLE = 0;
    java.lang.String dataDeviceNameGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> dataInternetAvailable = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> dataDeviceCity = null;
    java.lang.String dataDeviceCityGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> dataDeviceName = null;

    // 0x1f covers all five input bits; without any of them no value is read.
    if ((dirtyFlags & 0x1fL) != 0) {


      // 0x19 is 0x1 | 0x8 | 0x10: the internetAvailable value changed, the model changed, or
      // everything was invalidated.
      if ((dirtyFlags & 0x19L) != 0) {

        if (data != null) {
          // read data.internetAvailable
          dataInternetAvailable = data.getInternetAvailable();
        }
        // Passing null when data is null drops the old observer; otherwise the slot observes the
        // current LiveData.
        updateLiveDataRegistration(0, dataInternetAvailable);


        if (dataInternetAvailable != null) {
          // read data.internetAvailable.getValue()
          dataInternetAvailableGetValue = dataInternetAvailable.getValue();
        }


        // read androidx.databinding.ViewDataBinding.safeUnbox(data.internetAvailable.getValue())
        safeUnboxDataInternetAvailableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(dataInternetAvailableGetValue);
        // These bits only change the local copy after the mask was taken, so mDirtyFlags is
        // unaffected.
        if((dirtyFlags & 0x19L) != 0) {
          if(safeUnboxDataInternetAvailableGetValue) {
                dirtyFlags |= 0x40L;
          }
          else {
                dirtyFlags |= 0x20L;
          }
        }
        // read androidx.databinding.ViewDataBinding.safeUnbox(data.internetAvailable.getValue()) ? View.GONE : View.VISIBLE
        dataInternetAvailableViewGONEViewVISIBLE = ((safeUnboxDataInternetAvailableGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
      }
      // 0x1a is 0x2 | 0x8 | 0x10, the deviceName bit plus the model and invalidate bits.
      if ((dirtyFlags & 0x1aL) != 0) {

        if (data != null) {
          // read data.deviceName
          dataDeviceName = data.getDeviceName();
        }
        updateLiveDataRegistration(1, dataDeviceName);


        if (dataDeviceName != null) {
          // read data.deviceName.getValue()
          dataDeviceNameGetValue = dataDeviceName.getValue();
        }
      }
      // 0x1c is 0x4 | 0x8 | 0x10, for deviceCity.
      if ((dirtyFlags & 0x1cL) != 0) {

        if (data != null) {
          // read data.deviceCity
          dataDeviceCity = data.getDeviceCity();
        }
        updateLiveDataRegistration(2, dataDeviceCity);


        if (dataDeviceCity != null) {
          // read data.deviceCity.getValue()
          dataDeviceCityGetValue = dataDeviceCity.getValue();
        }
      }
    }
    if ((dirtyFlags & 0x19L) != 0) {

      // safeUnbox turns a null Boolean into false, so with no model or no value the view is
      // VISIBLE; a true value gives GONE.
      this.noInternetView.setVisibility(dataInternetAvailableViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

      // A null model or value sets a null subtitle, clearing the old one.
      this.toolbar.setSubtitle(dataDeviceCityGetValue);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

      this.toolbar.setTitle(dataDeviceNameGetValue);
    }
  }
  /* flag mapping
      flag 0 (0x1L): data.internetAvailable
      flag 1 (0x2L): data.deviceName
      flag 2 (0x4L): data.deviceCity
      flag 3 (0x8L): data
      flag 4 (0x10L): null
      flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(data.internetAvailable.getValue()) ? View.GONE : View.VISIBLE
      flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(data.internetAvailable.getValue()) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
