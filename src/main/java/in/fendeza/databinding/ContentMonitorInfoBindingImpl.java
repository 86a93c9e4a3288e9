/*
 * Binds a monitor-info form layout to a MonitorInfoViewModel, a MonitorInfoPresenter and two
 * Boolean flags. Setters and observer callbacks only OR bits into mDirtyFlags and ask for a
 * rebind. executeBindings later takes those bits under the lock, re-reads just the view-model
 * values whose bits are set, derives visibilities and labels, and pushes them into the views. The
 * flow also runs the other way: text watchers and spinner listeners copy user edits into the view
 * model's LiveData or into the MonitorInfo held by its info LiveData. Clicks arrive through five
 * numbered callbacks and go to the presenter or to the view model.
 */
package in.fendeza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AbsSpinnerBindingAdapter;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import in.fendeza.R;
import in.fendeza.api.model.MonitorInfo;
import in.fendeza.common.BindableLiveData;
import in.fendeza.ui.deviceinfo.MonitorInfoViewModelKt;
import in.fendeza.utils.Constants;

import java.util.List;

/**
 * Implements the callback Listener so that all five click wrappers made in the constructor report
 * to one method, _internalCallbackOnClick. Each wrapper is told apart only by the integer source
 * id it was created with.
 */
public class ContentMonitorInfoBindingImpl extends ContentMonitorInfoBinding implements in.fendeza.generated.callback.OnClickListener.Listener {

    /**
     * Null means the layout has no included sub-layouts, so mapBindings fills only plain view
     * slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to fixed slots in the bindings array, 43 through 68. These views have an id
     * but no binding expression, so mapBindings places them by id instead of by layout tag. For
     * example, R.id.tv_title lands in slot 43, which the private constructor casts to TextView as
     * its last super argument.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 43);
        sViewsWithIds.put(R.id.swipe_refresh, 44);
        sViewsWithIds.put(R.id.nested_scrollView, 45);
        sViewsWithIds.put(R.id.til_deviceName, 46);
        sViewsWithIds.put(R.id.tv_device_type, 47);
        sViewsWithIds.put(R.id.rb_aqi_ind, 48);
        sViewsWithIds.put(R.id.rb_aqi_us, 49);
        sViewsWithIds.put(R.id.tv_location_header, 50);
        sViewsWithIds.put(R.id.tv_location_address_label, 51);
        sViewsWithIds.put(R.id.tv_or, 52);
        sViewsWithIds.put(R.id.spinner_previous_location, 53);
        sViewsWithIds.put(R.id.lin_location_name, 54);
        sViewsWithIds.put(R.id.til_location, 55);
        sViewsWithIds.put(R.id.lin_location_lat, 56);
        sViewsWithIds.put(R.id.til_location_lat, 57);
        sViewsWithIds.put(R.id.til_location_lng, 58);
        sViewsWithIds.put(R.id.tv_floor, 59);
        sViewsWithIds.put(R.id.til_room, 60);
        sViewsWithIds.put(R.id.til_building, 61);
        sViewsWithIds.put(R.id.til_tag, 62);
        sViewsWithIds.put(R.id.tv_calibration_lbl, 63);
        sViewsWithIds.put(R.id.country_state_separator, 64);
        sViewsWithIds.put(R.id.detailSeperator, 65);
        sViewsWithIds.put(R.id.deviceDetail, 66);
        sViewsWithIds.put(R.id.tv_device_id_label, 67);
        sViewsWithIds.put(R.id.tv_mac_id_label, 68);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The progress indicator. Its visibility follows viewmodel.isRefreshing: VISIBLE while true,
     * GONE when the value is false or null.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback49;
    /**
     * Click wrapper with source id 2, attached to ivLocationAddressDelete, which calls
     * presenter.onLocationDelete. mCallback49 above carries id 4 for selectedCalibration.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback47;
    /**
     * Click wrapper with source id 3, attached to tvAdvanceHeader, which calls
     * presenter.expandCalibration.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback48;
    /**
     * Click wrapper with source id 1, attached to tvLocationAddressSelect, which calls
     * presenter.openPlacePicker.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback46;
    /**
     * Click wrapper with source id 5, attached to btnNext, which calls viewmodel.saveInfo(false)
     * directly and does not use the presenter.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback50;
    // variables
    private androidx.databinding.InverseBindingListener deviceTypeSpinnerandroidSelectedItemPositionAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the user picks a device type. It reads the spinner's current position and
        // stores it in viewmodel.selectedDeviceTypePosition. That store fires onFieldChange slot
        // 14 and starts a rebind, which sets the same position back on the spinner. The setter
        // only moves the selection when it differs, so the loop stops after one round.
        @Override
        public void onChange() {
            // Inverse of viewmodel.selectedDeviceTypePosition.getValue()
            int viewmodelSelectedDeviceTypePositionGetValue = ViewDataBinding.safeUnbox(deviceTypeSpinner.getSelectedItemPosition());
            // viewmodel.selectedDeviceTypePosition.getValue()
            androidx.lifecycle.MediatorLiveData<java.lang.Integer> viewmodelSelectedDeviceTypePosition = null;
            in.fendeza.ui.deviceinfo.MonitorInfoViewModel viewmodel = mViewmodel;
            // viewmodel.selectedDeviceTypePosition != null
            boolean viewmodelSelectedDeviceTypePositionJavaLangObjectNull = false;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;

            // The whole write-back is skipped when no view model is bound or its position LiveData
            // is null, so a selection made before setViewmodel is lost.
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {

                viewmodelSelectedDeviceTypePosition = viewmodel.getSelectedDeviceTypePosition();

                viewmodelSelectedDeviceTypePositionJavaLangObjectNull = (viewmodelSelectedDeviceTypePosition) != (null);
                if (viewmodelSelectedDeviceTypePositionJavaLangObjectNull) {


                    // Spinner item-selected callbacks arrive on the UI thread, so the synchronous
                    // setValue is allowed here without postValue.
                    viewmodelSelectedDeviceTypePosition.setValue(((int) (viewmodelSelectedDeviceTypePositionGetValue)));
                }
            }
        }
    };
    /**
     * Same write-back as the device-type spinner, but for the measuring-frequency spinner. It
     * feeds viewmodel.selectedFreqIntervalPosition, which executeBindings watches in slot 13 (bit
     * 0x2000).
     */
    private androidx.databinding.InverseBindingListener freqIntervalSpinnerandroidSelectedItemPositionAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.selectedFreqIntervalPosition.getValue()
            int viewmodelSelectedFreqIntervalPositionGetValue = ViewDataBinding.safeUnbox(freqIntervalSpinner.getSelectedItemPosition());
            // viewmodel.selectedFreqIntervalPosition.getValue()
            androidx.lifecycle.MediatorLiveData<java.lang.Integer> viewmodelSelectedFreqIntervalPosition = null;
            in.fendeza.ui.deviceinfo.MonitorInfoViewModel viewmodel = mViewmodel;
            // viewmodel.selectedFreqIntervalPosition != null
            boolean viewmodelSelectedFreqIntervalPositionJavaLangObjectNull = false;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;

            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            // With no view model the new position is dropped. A later rebind then resets the
            // spinner to whatever the view model holds.
            if (viewmodelJavaLangObjectNull) {


                viewmodelSelectedFreqIntervalPosition = viewmodel.getSelectedFreqIntervalPosition();

                viewmodelSelectedFreqIntervalPositionJavaLangObjectNull = (viewmodelSelectedFreqIntervalPosition) != (null);
                if (viewmodelSelectedFreqIntervalPositionJavaLangObjectNull) {


                    viewmodelSelectedFreqIntervalPosition.setValue(((int) (viewmodelSelectedFreqIntervalPositionGetValue)));
                }
            }
        }
    };
    /**
     * Write-back for the sending-frequency spinner into
     * viewmodel.selectedSendingFreqIntervalPosition. That LiveData is observed in slot 3 (bit
     * 0x8), so each user pick causes one rebind that reapplies the same position.
     */
    private androidx.databinding.InverseBindingListener sendingFreqIntervalSpinnerandroidSelectedItemPositionAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.selectedSendingFreqIntervalPosition.getValue()
            int viewmodelSelectedSendingFreqIntervalPositionGetValue = ViewDataBinding.safeUnbox(sendingFreqIntervalSpinner.getSelectedItemPosition());
            // viewmodel.selectedSendingFreqIntervalPosition.getValue()
            androidx.lifecycle.MediatorLiveData<java.lang.Integer> viewmodelSelectedSendingFreqIntervalPosition = null;
            in.fendeza.ui.deviceinfo.MonitorInfoViewModel viewmodel = mViewmodel;
            // viewmodel.selectedSendingFreqIntervalPosition != null
            boolean viewmodelSelectedSendingFreqIntervalPositionJavaLangObjectNull = false;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;

            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelSelectedSendingFreqIntervalPosition = viewmodel.getSelectedSendingFreqIntervalPosition();

                viewmodelSelectedSendingFreqIntervalPositionJavaLangObjectNull = (viewmodelSelectedSendingFreqIntervalPosition) != (null);
                if (viewmodelSelectedSendingFreqIntervalPositionJavaLangObjectNull) {


                    viewmodelSelectedSendingFreqIntervalPosition.setValue(((int) (viewmodelSelectedSendingFreqIntervalPositionGetValue)));
                }
            }
        }
    };
    /**
     * Copies the building field's text into the MonitorInfo currently held by viewmodel.info. It
     * changes that object in place through setBuilding and never calls setValue on the LiveData.
     */
    private androidx.databinding.InverseBindingListener tietBuildingandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.info.value.building
            java.lang.String viewmodelInfoValueBuilding = TextViewBindingAdapter.getTextString(tietBuilding);
            // viewmodel.info.value
            in.fendeza.api.model.MonitorInfo viewmodelInfoValue = null;
            // viewmodel.info.value != null
            boolean viewmodelInfoValueJavaLangObjectNull = false;
            // viewmodel.info
            in.fendeza.common.BindableLiveData<in.fendeza.api.model.MonitorInfo> viewmodelInfo = null;
            // viewmodel.info != null
            boolean viewmodelInfoJavaLangObjectNull = false;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;

            // Walks viewmodel, viewmodel.info and info.getValue() in turn. If any step is null,
            // typing in the field changes nothing in the model.
            viewmodelJavaLangObjectNull = (mViewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelInfo = mViewmodel.getInfo();

                viewmodelInfoJavaLangObjectNull = (viewmodelInfo) != (null);
                if (viewmodelInfoJavaLangObjectNull) {


                    viewmodelInfoValue = viewmodelInfo.getValue();

                    viewmodelInfoValueJavaLangObjectNull = (viewmodelInfoValue) != (null);
                    if (viewmodelInfoValueJavaLangObjectNull) {




                        // This edit reaches the screen again only if MonitorInfo reports the
                        // property change to the binding, which observes it in slot 10. When that
                        // happens, the rebind writes back the same text, and
                        // TextViewBindingAdapter.setText skips equal text, so the cursor stays
                        // put.
                        viewmodelInfoValue.setBuilding(((java.lang.String) (viewmodelInfoValueBuilding)));
                    }
                }
            }
        }
    };
    /**
     * Copies the location-name field into MonitorInfo.locationName, using the same null-guarded
     * in-place update as the building listener.
     */
    private androidx.databinding.InverseBindingListener tietLocationandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.info.value.locationName
            java.lang.String viewmodelInfoValueLocationName = TextViewBindingAdapter.getTextString(tietLocation);
            // viewmodel.info.value
            in.fendeza.api.model.MonitorInfo viewmodelInfoValue = null;
            // viewmodel.info.value != null
            boolean viewmodelInfoValueJavaLangObjectNull = false;
            // viewmodel.info
            in.fendeza.common.BindableLiveData<in.fendeza.api.model.MonitorInfo> viewmodelInfo = null;
            // viewmodel.info != null
            boolean viewmodelInfoJavaLangObjectNull = false;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;

            viewmodelJavaLangObjectNull = (mViewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelInfo = mViewmodel.getInfo();

                viewmodelInfoJavaLangObjectNull = (viewmodelInfo) != (null);
                if (viewmodelInfoJavaLangObjectNull) {


                    viewmodelInfoValue = viewmodelInfo.getValue();

                    viewmodelInfoValueJavaLangObjectNull = (viewmodelInfoValue) != (null);
                    if (viewmodelInfoValueJavaLangObjectNull) {




                        // The value read from the field is a String from
                        // TextViewBindingAdapter.getTextString and is stored unchanged, with no
                        // trimming.
                        viewmodelInfoValue.setLocationName(((java.lang.String) (viewmodelInfoValueLocationName)));
                    }
                }
            }
        }
    };
    /**
     * Latitude edits go to the separate viewmodel.latitude String LiveData, not to
     * MonitorInfo.lat. MonitorInfo.lat is read only to choose the location button label.
     */
    private androidx.databinding.InverseBindingListener tietLocationLatandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.latitude.getValue()
            java.lang.String viewmodelLatitudeGetValue = TextViewBindingAdapter.getTextString(tietLocationLat);
            // viewmodel.latitude.getValue()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelLatitude = null;
            in.fendeza.ui.deviceinfo.MonitorInfoViewModel viewmodel = mViewmodel;
            // viewmodel.latitude != null
            boolean viewmodelLatitudeJavaLangObjectNull = false;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;

            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelLatitude = viewmodel.getLatitude();

                viewmodelLatitudeJavaLangObjectNull = (viewmodelLatitude) != (null);
                if (viewmodelLatitudeJavaLangObjectNull) {


                    // setValue on viewmodel.latitude marks bit 0x1 through onFieldChange slot 0,
                    // and that bit alone drives the tietLocationLat text on the next pass.
                    viewmodelLatitude.setValue(((java.lang.String) (viewmodelLatitudeGetValue)));
                }
            }
        }
    };
    /**
     * Longitude edits go to viewmodel.longitude, which is observed in slot 1 (bit 0x2), mirroring
     * the latitude listener.
     */
    private androidx.databinding.InverseBindingListener tietLocationLngandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.longitude.getValue()
            java.lang.String viewmodelLongitudeGetValue = TextViewBindingAdapter.getTextString(tietLocationLng);
            // viewmodel.longitude.getValue()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelLongitude = null;
            in.fendeza.ui.deviceinfo.MonitorInfoViewModel viewmodel = mViewmodel;
            // viewmodel.longitude != null
            boolean viewmodelLongitudeJavaLangObjectNull = false;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;

            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelLongitude = viewmodel.getLongitude();

                viewmodelLongitudeJavaLangObjectNull = (viewmodelLongitude) != (null);
                if (viewmodelLongitudeJavaLangObjectNull) {


                    viewmodelLongitude.setValue(((java.lang.String) (viewmodelLongitudeGetValue)));
                }
            }
        }
    };
    /**
     * Copies the room field into MonitorInfo.room in place, skipping the write when the view
     * model, its info LiveData or the info value is null.
     */
    private androidx.databinding.InverseBindingListener tietRoomandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.info.value.room
            java.lang.String viewmodelInfoValueRoom = TextViewBindingAdapter.getTextString(tietRoom);
            // viewmodel.info.value
            in.fendeza.api.model.MonitorInfo viewmodelInfoValue = null;
            // viewmodel.info.value != null
            boolean viewmodelInfoValueJavaLangObjectNull = false;
            // viewmodel.info
            in.fendeza.common.BindableLiveData<in.fendeza.api.model.MonitorInfo> viewmodelInfo = null;
            // viewmodel.info != null
            boolean viewmodelInfoJavaLangObjectNull = false;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;

            viewmodelJavaLangObjectNull = (mViewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelInfo = mViewmodel.getInfo();

                viewmodelInfoJavaLangObjectNull = (viewmodelInfo) != (null);
                if (viewmodelInfoJavaLangObjectNull) {


                    viewmodelInfoValue = viewmodelInfo.getValue();

                    viewmodelInfoValueJavaLangObjectNull = (viewmodelInfoValue) != (null);
                    if (viewmodelInfoValueJavaLangObjectNull) {




                        viewmodelInfoValue.setRoom(((java.lang.String) (viewmodelInfoValueRoom)));
                    }
                }
            }
        }
    };
    /**
     * Copies the tag field into MonitorInfo.tag in place, with the same three null checks as the
     * other info-field listeners.
     */
    private androidx.databinding.InverseBindingListener tietTagandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.info.value.tag
            java.lang.String viewmodelInfoValueTag = TextViewBindingAdapter.getTextString(tietTag);
            // viewmodel.info.value
            in.fendeza.api.model.MonitorInfo viewmodelInfoValue = null;
            // viewmodel.info.value != null
            boolean viewmodelInfoValueJavaLangObjectNull = false;
            // viewmodel.info
            in.fendeza.common.BindableLiveData<in.fendeza.api.model.MonitorInfo> viewmodelInfo = null;
            // viewmodel.info != null
            boolean viewmodelInfoJavaLangObjectNull = false;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;

            viewmodelJavaLangObjectNull = (mViewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelInfo = mViewmodel.getInfo();

                viewmodelInfoJavaLangObjectNull = (viewmodelInfo) != (null);
                if (viewmodelInfoJavaLangObjectNull) {


                    viewmodelInfoValue = viewmodelInfo.getValue();

                    viewmodelInfoValueJavaLangObjectNull = (viewmodelInfoValue) != (null);
                    if (viewmodelInfoValueJavaLangObjectNull) {




                        viewmodelInfoValue.setTag(((java.lang.String) (viewmodelInfoValueTag)));
                    }
                }
            }
        }
    };
    /**
     * Copies the device-name field into MonitorInfo.deviceName. The field gets this watcher on the
     * first full bind, like every editable text field here.
     */
    private androidx.databinding.InverseBindingListener tvDeviceNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.info.value.deviceName
            java.lang.String viewmodelInfoValueDeviceName = TextViewBindingAdapter.getTextString(tvDeviceName);
            // viewmodel.info.value
            in.fendeza.api.model.MonitorInfo viewmodelInfoValue = null;
            // viewmodel.info.value != null
            boolean viewmodelInfoValueJavaLangObjectNull = false;
            // viewmodel.info
            in.fendeza.common.BindableLiveData<in.fendeza.api.model.MonitorInfo> viewmodelInfo = null;
            // viewmodel.info != null
            boolean viewmodelInfoJavaLangObjectNull = false;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;

            viewmodelJavaLangObjectNull = (mViewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelInfo = mViewmodel.getInfo();

                viewmodelInfoJavaLangObjectNull = (viewmodelInfo) != (null);
                if (viewmodelInfoJavaLangObjectNull) {


                    viewmodelInfoValue = viewmodelInfo.getValue();

                    viewmodelInfoValueJavaLangObjectNull = (viewmodelInfoValue) != (null);
                    if (viewmodelInfoValueJavaLangObjectNull) {




                        viewmodelInfoValue.setDeviceName(((java.lang.String) (viewmodelInfoValueDeviceName)));
                    }
                }
            }
        }
    };
    /**
     * tvLocationAddress is a plain TextView, yet it also gets a text watcher. Any text set on it,
     * including text pushed by executeBindings, is written back into MonitorInfo.address.
     */
    private androidx.databinding.InverseBindingListener tvLocationAddressandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.info.value.address
            java.lang.String viewmodelInfoValueAddress = TextViewBindingAdapter.getTextString(tvLocationAddress);
            // viewmodel.info.value
            in.fendeza.api.model.MonitorInfo viewmodelInfoValue = null;
            // viewmodel.info.value != null
            boolean viewmodelInfoValueJavaLangObjectNull = false;
            // viewmodel.info
            in.fendeza.common.BindableLiveData<in.fendeza.api.model.MonitorInfo> viewmodelInfo = null;
            // viewmodel.info != null
            boolean viewmodelInfoJavaLangObjectNull = false;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;

            viewmodelJavaLangObjectNull = (mViewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelInfo = mViewmodel.getInfo();

                viewmodelInfoJavaLangObjectNull = (viewmodelInfo) != (null);
                if (viewmodelInfoJavaLangObjectNull) {


                    viewmodelInfoValue = viewmodelInfo.getValue();

                    viewmodelInfoValueJavaLangObjectNull = (viewmodelInfoValue) != (null);
                    if (viewmodelInfoValueJavaLangObjectNull) {




                        viewmodelInfoValue.setAddress(((java.lang.String) (viewmodelInfoValueAddress)));
                    }
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated tree and fills an array of 69 slots (0 to 68). The top index,
     * 68, comes from tv_mac_id_label in sViewsWithIds.
     */
    public ContentMonitorInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 69, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the view type the superclass expects, in the superclass's field order, so
     * the order of arguments must match the fields declared there.
     */
    private ContentMonitorInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 16 is the number of local observer slots, which matches localFieldId 0 through 15
        // handled in onFieldChange.
        super(bindingComponent, root, 16
            , (in.fendeza.ui.common.CustomizableButton) bindings[42]
            , (androidx.constraintlayout.widget.Guideline) bindings[64]
            , (android.widget.CheckedTextView) bindings[9]
            , (android.view.View) bindings[65]
            , (android.widget.TextView) bindings[66]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[4]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[24]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[13]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.LinearLayout) bindings[54]
            , (androidx.core.widget.NestedScrollView) bindings[45]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RadioButton) bindings[48]
            , (android.widget.RadioButton) bindings[49]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[16]
            , (android.widget.Spinner) bindings[53]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[44]
            , (com.google.android.material.textfield.TextInputEditText) bindings[26]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[37]
            , (com.google.android.material.textfield.TextInputEditText) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[22]
            , (com.google.android.material.textfield.TextInputEditText) bindings[23]
            , (android.widget.TextView) bindings[31]
            , (com.google.android.material.textfield.TextInputEditText) bindings[25]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[35]
            , (com.google.android.material.textfield.TextInputEditText) bindings[27]
            , (com.google.android.material.textfield.TextInputLayout) bindings[61]
            , (com.google.android.material.textfield.TextInputLayout) bindings[46]
            , (com.google.android.material.textfield.TextInputLayout) bindings[55]
            , (com.google.android.material.textfield.TextInputLayout) bindings[57]
            , (com.google.android.material.textfield.TextInputLayout) bindings[58]
            , (com.google.android.material.textfield.TextInputLayout) bindings[60]
            , (com.google.android.material.textfield.TextInputLayout) bindings[62]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[67]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[43]
            );
        // Clears the tag on each view that has binding expressions, now that mapBindings has
        // already found it. This leaves the view's tag free for other code.
        this.btnNext.setTag(null);
        this.ctvJourneyModeHeader.setTag(null);
        this.deviceTypeSpinner.setTag(null);
        this.floorSpinner.setTag(null);
        this.freqInfo.setTag(null);
        this.freqIntervalForJourney.setTag(null);
        this.freqIntervalSpinner.setTag(null);
        this.ivLocationAddressDelete.setTag(null);
        // Slot 0 is the root LinearLayout and slot 1 the progress bar. They are kept locally
        // because the superclass has no fields for them.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.noInternetView.setTag(null);
        this.rbGroupAqiType.setTag(null);
        this.rbInfo.setTag(null);
        this.selectedCalibration.setTag(null);
        this.sendingFreqIntervalForJourney.setTag(null);
        this.sendingFreqIntervalSpinner.setTag(null);
        this.tietBuilding.setTag(null);
        this.tietDeviceId.setTag(null);
        this.tietEsp32Version.setTag(null);
        this.tietEthMacId.setTag(null);
        this.tietHardwareVersion.setTag(null);
        this.tietLocation.setTag(null);
        this.tietLocationLat.setTag(null);
        this.tietLocationLng.setTag(null);
        this.tietMacId.setTag(null);
        this.tietRoom.setTag(null);
        this.tietSim.setTag(null);
        this.tietSoftwareVersion.setTag(null);
        this.tietTag.setTag(null);
        this.tvAdvanceHeader.setTag(null);
        this.tvAqiTypeHeader.setTag(null);
        this.tvAqiTypeLbl.setTag(null);
        this.tvDataFreqHeader.setTag(null);
        this.tvDeviceName.setTag(null);
        this.tvEsp32VersionLabel.setTag(null);
        this.tvEthMacIdLabel.setTag(null);
        this.tvFreqInterval.setTag(null);
        this.tvHardwareVersionLabel.setTag(null);
        this.tvLocationAddress.setTag(null);
        this.tvLocationAddressSelect.setTag(null);
        this.tvSendingFreqInterval.setTag(null);
        this.tvSimLabel.setTag(null);
        this.tvSoftwareVersionLabel.setTag(null);
        // Stores this binding on the root view so that the binding can later be looked up from the
        // root.
        setRootTag(root);
        // listeners
        mCallback49 = new in.fendeza.generated.callback.OnClickListener(this, 4);
        // Each wrapper keeps its source id and passes it to _internalCallbackOnClick. The wrappers
        // must exist before invalidateAll, because the first executeBindings attaches them as
        // click listeners.
        mCallback47 = new in.fendeza.generated.callback.OnClickListener(this, 2);
        mCallback48 = new in.fendeza.generated.callback.OnClickListener(this, 3);
        mCallback46 = new in.fendeza.generated.callback.OnClickListener(this, 1);
        mCallback50 = new in.fendeza.generated.callback.OnClickListener(this, 5);
        // Starts the first full pass. Until it runs, no view shows model data and no listener is
        // attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces both words rather than OR-ing into them, leaving only bit 33
                // (0x200000000). Almost every guard in executeBindings includes that bit, so all
                // values are re-read and all one-time listeners are attached.
                mDirtyFlags = 0x200000000L;
                mDirtyFlags_1 = 0x0L;
        }
        // Schedules executeBindings instead of running it now. Several setter calls in a row
        // therefore collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (30 == variableId) {
            setPresenter((in.fendeza.ui.deviceinfo.MonitorInfoPresenter) variable);
        }
        else if (43 == variableId) {
            setViewmodel((in.fendeza.ui.deviceinfo.MonitorInfoViewModel) variable);
        }
        else if (22 == variableId) {
            setIsAddByIdFlow((java.lang.Boolean) variable);
        }
        else if (13 == variableId) {
            setEnableAllViewsPermission((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable in.fendeza.ui.deviceinfo.MonitorInfoPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable in.fendeza.ui.deviceinfo.MonitorInfoViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Override
    public void setIsAddByIdFlow(@Nullable java.lang.Boolean IsAddByIdFlow) {
        this.mIsAddByIdFlow = IsAddByIdFlow;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setEnableAllViewsPermission(@Nullable java.lang.Boolean EnableAllViewsPermission) {
        this.mEnableAllViewsPermission = EnableAllViewsPermission;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed earlier to updateLiveDataRegistration or
        // updateRegistration, so each case casts to the type registered in that slot. Returning
        // true tells the base class a rebind is needed. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelLatitude((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelLongitude((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelAqiType((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewmodelSelectedSendingFreqIntervalPosition((androidx.lifecycle.MediatorLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewmodelIsSupportGPSJourney((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewmodelInternetStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewmodelIsRefreshing((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewmodelSendingFreqEntryList((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>>) object, fieldId);
            case 8 :
                return onChangeViewmodelIsJourneyMode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewmodelInfo((in.fendeza.common.BindableLiveData<in.fendeza.api.model.MonitorInfo>) object, fieldId);
            case 10 :
                return onChangeViewmodelInfoGetValue((in.fendeza.api.model.MonitorInfo) object, fieldId);
            case 11 :
                return onChangeViewmodelMeasureFreqEntryList((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>>) object, fieldId);
            case 12 :
                return onChangeViewmodelIsDirty((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeViewmodelSelectedFreqIntervalPosition((androidx.lifecycle.MediatorLiveData<java.lang.Integer>) object, fieldId);
            case 14 :
                return onChangeViewmodelSelectedDeviceTypePosition((androidx.lifecycle.MediatorLiveData<java.lang.Integer>) object, fieldId);
            case 15 :
                return onChangeViewmodelCalibrations((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelLatitude(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelLatitude, int fieldId) {
        // Field id 0 is the whole-value change that a LiveData reports. Any other id is ignored,
        // so nothing is marked.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelLongitude(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelLongitude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelAqiType(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelAqiType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelSelectedSendingFreqIntervalPosition(androidx.lifecycle.MediatorLiveData<java.lang.Integer> ViewmodelSelectedSendingFreqIntervalPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsSupportGPSJourney(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsSupportGPSJourney, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelInternetStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelInternetStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsRefreshing(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelSendingFreqEntryList(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> ViewmodelSendingFreqEntryList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsJourneyMode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsJourneyMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelInfo(in.fendeza.common.BindableLiveData<in.fendeza.api.model.MonitorInfo> ViewmodelInfo, int fieldId) {
        // Besides the whole-value id 0, the info BindableLiveData can report single properties.
        // Each one maps to its own bit from 0x100000 up to 0x2000000. The same ids map to the same
        // bits in onChangeViewmodelInfoGetValue, so a property change marks one bit whichever path
        // reports it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 36) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == 35) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelInfoGetValue(in.fendeza.api.model.MonitorInfo ViewmodelInfoGetValue, int fieldId) {
        // Handles change events from the MonitorInfo object itself, registered in slot 10. Id 0
        // sets 0x400, which re-reads every info field. A specific id touches only the views tied
        // to it. For example, id 24 sets 0x8000000; only the mask 0x208020600 contains that bit,
        // so only the tietLocation text is read and set again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        else if (fieldId == 41) {
            // Traced the same way, id 41 sets 0x40000000, which appears only in the tag mask
            // 0x240020600, and id 12 sets 0x80000000, which appears only in the deviceUid mask
            // 0x280020600.
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        else if (fieldId == 25) {
            // Bit 0x100000000 (bit 32) is in the macId masks 0x300020600 only. The guard masks
            // therefore reach past 32 bits, and long arithmetic is required throughout.
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 36) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == 35) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only the whole-list change (id 0) matters here. It sets 0x800, which re-reads the list and
     * sets it again as the freqIntervalSpinner entries.
     */
    private boolean onChangeViewmodelMeasureFreqEntryList(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> ViewmodelMeasureFreqEntryList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsDirty(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelIsDirty, int fieldId) {
        // Bit 0x1000 feeds the mask 0x200061000, which decides whether btnNext reads save or done.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelSelectedFreqIntervalPosition(androidx.lifecycle.MediatorLiveData<java.lang.Integer> ViewmodelSelectedFreqIntervalPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelSelectedDeviceTypePosition(androidx.lifecycle.MediatorLiveData<java.lang.Integer> ViewmodelSelectedDeviceTypePosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 is in both the calibration read mask 0x200228600 and the outer info mask. A new
     * calibration list therefore also re-reads info.calibration for bindCompletionEntries.
     */
    private boolean onChangeViewmodelCalibrations(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> ViewmodelCalibrations, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass: it takes and clears the dirty bits, computes values, then writes to
     * views. Bits set while the pass runs land in the cleared field and start the next pass rather
     * than being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        synchronized(this) {
            // The snapshot and the reset happen under the same lock that setters and onChangeX
            // use. Without it, a bit set between the read and the zeroing would disappear.
            dirtyFlags = mDirtyFlags;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags = 0;
            mDirtyFlags_1 = 0;
        }
        // field name
        in.fendeza.ui.deviceinfo.MonitorInfoViewModel viewmodel = mViewmodel;
        // field name
        java.lang.Boolean isAddByIdFlow = mIsAddByIdFlow;
        // field name
        java.lang.Boolean enableAllViewsPermission = mEnableAllViewsPermission;
        int selectedDeviceTypePositionValue = 0;
        int journeyModeHeaderVisibility = 0;
        int sendingFrequencyVisibility = 0;
        List<String> sendingFreqEntryListValue = null;
        MutableLiveData<Boolean> viewmodelIsJourneyMode = null;
        Boolean isJourneyModeValue = null;
        List<String> calibrationsValue = null;
        int noInternetVisibility = 0;
        boolean softwareVersionIsNull = false;
        int progressVisibility = 0;
        int selectedFreqIntervalPositionValue = 0;
        List<String> measureFreqEntryListValue = null;
        boolean ethernetMacIdIsNull = false;
        boolean latIsSet = false;
        String journeyFrequency = null;
        String journeySendingFrequency = null;
        boolean esp32VersionIsNull = false;
        boolean journeyFrequencyIsSet = false;
        boolean journeySendingFrequencyIsSet = false;
        boolean hardwareVersionIsNull = false;
        boolean simIsNull = false;
        boolean usingNewStartupApi = false;
        boolean sendingFrequency = false;
        boolean notDirty = false;
        String latitudeValue = null;
        String longitudeValue = null;
        int selectedSendingFreqIntervalPositionValue = 0;
        String room = null;
        String deviceName = null;
        String macId = null;
        String locationName = null;
        String tag = null;
        String deviceUid = null;
        String building = null;
        String address = null;
        String esp32Version = null;
        int freqIntervalVisibility = 0;
        String sim = null;
        String softwareVersion = null;
        boolean isJourneyMode = false;
        String ethernetMacId = null;
        String hardwareVersion = null;
        String calibration = null;
        MonitorInfo infoValue = null;

        // The outer mask 0x3fff6ffff leaves out only bit 16 (presenter) and bit 19
        // (enableAllViewsPermission). A pass caused by only those skips every view-model read.
        if ((dirtyFlags & 0x3fff6ffffL) != 0) {

            // Every block follows the same pattern: test its own bit together with the view-model
            // bit and the invalidate-all bit, fetch the LiveData, register it in its slot, then
            // read its value. Registration runs even when the LiveData is null, so an old observer
            // in that slot is dropped.
            if ((dirtyFlags & 0x200020001L) != 0) {
                MutableLiveData<String> viewmodelLatitude = null;
                if (viewmodel != null) {
                    // read viewmodel.latitude
                    viewmodelLatitude = viewmodel.getLatitude();
                }
                // A LiveData registered here is actually observed only while a lifecycle owner is
                // set on the binding. Without one, later changes do not cause rebinds.
                updateLiveDataRegistration(0, viewmodelLatitude);

                if (viewmodelLatitude != null) {
                    // read viewmodel.latitude.getValue()
                    latitudeValue = viewmodelLatitude.getValue();
                }
            }
            if ((dirtyFlags & 0x200020002L) != 0) {
                MutableLiveData<String> viewmodelLongitude = null;
                if (viewmodel != null) {
                    // read viewmodel.longitude
                    viewmodelLongitude = viewmodel.getLongitude();
                }
                updateLiveDataRegistration(1, viewmodelLongitude);

                if (viewmodelLongitude != null) {
                    // read viewmodel.longitude.getValue()
                    longitudeValue = viewmodelLongitude.getValue();
                }
            }
            if ((dirtyFlags & 0x200020008L) != 0) {
                MediatorLiveData<Integer> viewmodelSelectedSendingFreqIntervalPosition = null;
                if (viewmodel != null) {
                    // read viewmodel.selectedSendingFreqIntervalPosition
                    viewmodelSelectedSendingFreqIntervalPosition = viewmodel.getSelectedSendingFreqIntervalPosition();
                }
                updateLiveDataRegistration(3, viewmodelSelectedSendingFreqIntervalPosition);

                // safeUnbox turns a null Integer into 0. A view model without a sending-frequency
                // position therefore selects the first spinner entry.
                selectedSendingFreqIntervalPositionValue = ViewDataBinding.safeUnbox(viewmodelSelectedSendingFreqIntervalPosition != null
                        ? viewmodelSelectedSendingFreqIntervalPosition.getValue() : null);
            }
            if ((dirtyFlags & 0x200020010L) != 0) {
                MutableLiveData<Boolean> viewmodelIsSupportGPSJourney = null;
                if (viewmodel != null) {
                    // read viewmodel.isSupportGPSJourney
                    viewmodelIsSupportGPSJourney = viewmodel.isSupportGPSJourney();
                }
                updateLiveDataRegistration(4, viewmodelIsSupportGPSJourney);

                // A null Boolean unboxes to false, so the journey-mode header stays GONE until the
                // view model reports GPS journey support as true.
                boolean supportGPSJourney = ViewDataBinding.safeUnbox(viewmodelIsSupportGPSJourney != null
                        ? viewmodelIsSupportGPSJourney.getValue() : null);
                if (supportGPSJourney) {
                        // These high bits in the local copy only record which branch was taken
                        // during this pass. Some are tested further down. None are written back to
                        // mDirtyFlags.
                        dirtyFlags |= 0x80000000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000000L;
                }
                journeyModeHeaderVisibility = supportGPSJourney ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x200020020L) != 0) {
                MutableLiveData<Boolean> viewmodelInternetStatus = null;
                if (viewmodel != null) {
                    // read viewmodel.internetStatus
                    viewmodelInternetStatus = viewmodel.getInternetStatus();
                }
                updateLiveDataRegistration(5, viewmodelInternetStatus);

                boolean internetStatus = ViewDataBinding.safeUnbox(viewmodelInternetStatus != null
                        ? viewmodelInternetStatus.getValue() : null);
                if (internetStatus) {
                        dirtyFlags_1 |= 0x200000L;
                }
                else {
                        dirtyFlags_1 |= 0x100000L;
                }
                // The logic is inverted compared with the other flags. internetStatus true hides
                // the no-internet view, while false or null shows it.
                noInternetVisibility = internetStatus ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x200020040L) != 0) {
                MutableLiveData<Boolean> viewmodelIsRefreshing = null;
                if (viewmodel != null) {
                    // read viewmodel.isRefreshing
                    viewmodelIsRefreshing = viewmodel.isRefreshing();
                }
                updateLiveDataRegistration(6, viewmodelIsRefreshing);

                boolean refreshing = ViewDataBinding.safeUnbox(viewmodelIsRefreshing != null
                        ? viewmodelIsRefreshing.getValue() : null);
                if (refreshing) {
                        dirtyFlags_1 |= 0x20000L;
                }
                else {
                        dirtyFlags_1 |= 0x10000L;
                }
                // progressVisibility is applied to mboundView1, so the progress bar shows only
                // while isRefreshing holds true.
                progressVisibility = refreshing ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x200020080L) != 0) {
                MutableLiveData<List<String>> viewmodelSendingFreqEntryList = null;
                if (viewmodel != null) {
                    // read viewmodel.sendingFreqEntryList
                    viewmodelSendingFreqEntryList = viewmodel.getSendingFreqEntryList();
                }
                updateLiveDataRegistration(7, viewmodelSendingFreqEntryList);

                if (viewmodelSendingFreqEntryList != null) {
                    // read viewmodel.sendingFreqEntryList.getValue()
                    sendingFreqEntryListValue = viewmodelSendingFreqEntryList.getValue();
                }
            }
            // viewmodelIsJourneyMode and isJourneyModeValue are declared at method scope because
            // the journey-mode block later in the method reuses them as fallbacks.
            if ((dirtyFlags & 0x200020100L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.isJourneyMode
                    viewmodelIsJourneyMode = viewmodel.isJourneyMode();
                }
                updateLiveDataRegistration(8, viewmodelIsJourneyMode);

                if (viewmodelIsJourneyMode != null) {
                    // read viewmodel.isJourneyMode.getValue()
                    isJourneyModeValue = viewmodelIsJourneyMode.getValue();
                }
                // Journey mode feeds the checked state of ctvJourneyModeHeader and, through
                // notJourneyMode, the visibility of both frequency spinners.
                isJourneyMode = ViewDataBinding.safeUnbox(isJourneyModeValue);
            }
            // The info value is also read when AQI type (0x4), journey mode (0x100) or
            // calibrations (0x8000) change. Values derived from those combine them with info
            // fields such as usingNewStartupApi, isSendingFrequency and calibration.
            if ((dirtyFlags & 0x3fff28704L) != 0) {
                BindableLiveData<MonitorInfo> viewmodelInfo = null;
                if (viewmodel != null) {
                    // read viewmodel.info
                    viewmodelInfo = viewmodel.getInfo();
                }
                // Slot 9 observes the info LiveData itself, so setValue with a new MonitorInfo
                // arrives as id 0 and sets bit 0x200.
                updateLiveDataRegistration(9, viewmodelInfo);

                if (viewmodelInfo != null) {
                    // read viewmodel.info.getValue()
                    infoValue = viewmodelInfo.getValue();
                }
                // Slot 10 observes the MonitorInfo object, so property notifications from it reach
                // onChangeViewmodelInfoGetValue. Registering a new object here drops the observer
                // on the previous one.
                updateRegistration(10, infoValue);

                // Each field is read under the same mask that later guards its setText. When the
                // mask is clear, room stays null but is never written to tietRoom, so a partial
                // pass never blanks a field.
                if ((dirtyFlags & 0x210020600L) != 0 && infoValue != null) {
                    // read viewmodel.info.value.room
                    room = infoValue.getRoom();
                }
                if ((dirtyFlags & 0x200820600L) != 0) {
                    if (infoValue != null) {
                        // read viewmodel.info.value.softwareVersion
                        softwareVersion = infoValue.getSoftwareVersion();
                    }
                    // The null result is kept apart from the emptiness check done later. Either
                    // case hides the software-version row.
                    softwareVersionIsNull = softwareVersion == null;
                    if (softwareVersionIsNull) {
                            dirtyFlags_1 |= 0x800000L;
                    }
                    else {
                            dirtyFlags_1 |= 0x400000L;
                    }
                }
                // The mask includes the AQI bit 0x4 and the journey bit 0x100 because AQI
                // visibility and measuring-frequency spinner visibility both depend on
                // usingNewStartupApi.
                if ((dirtyFlags & 0x200120704L) != 0) {
                    Boolean viewmodelInfoValueUsingNewStartupApi = null;
                    if (infoValue != null) {
                        // read viewmodel.info.value.usingNewStartupApi
                        viewmodelInfoValueUsingNewStartupApi = infoValue.getUsingNewStartupApi();
                    }
                    // Null unboxes to false, which counts as the old startup API: the AQI controls
                    // and frequency label are hidden.
                    usingNewStartupApi = ViewDataBinding.safeUnbox(viewmodelInfoValueUsingNewStartupApi);
                    if ((dirtyFlags & 0x200120600L) != 0) {
                        if (usingNewStartupApi) {
                                dirtyFlags |= 0x2000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000000000L;
                        }
                    }
                    if ((dirtyFlags & 0x200020604L) != 0) {
                        if (usingNewStartupApi) {
                                // dirtyFlags_1 bit 0x20 is the condition that later reads
                                // viewmodel.aqiType. The AQI LiveData is therefore fetched and
                                // observed only when usingNewStartupApi is true.
                                dirtyFlags_1 |= 0x20L;
                        }
                        else {
                                dirtyFlags_1 |= 0x10L;
                        }
                    }
                    if ((dirtyFlags & 0x200020600L) != 0) {
                        if (usingNewStartupApi) {
                                dirtyFlags_1 |= 0x8000L;
                        }
                        else {
                                dirtyFlags_1 |= 0x4000L;
                        }
                    }
                    if ((dirtyFlags & 0x200020700L) != 0) {
                        if (usingNewStartupApi) {
                                // dirtyFlags_1 bit 0x2000000 later makes the journey-mode block
                                // compute notJourneyMode, which the measuring-frequency spinner
                                // needs only in this case.
                                dirtyFlags_1 |= 0x2000000L;
                        }
                        else {
                                dirtyFlags_1 |= 0x1000000L;
                        }
                    }
                    if ((dirtyFlags & 0x200020600L) != 0) {
                        // The tvFreqInterval label is shown only for devices on the new startup
                        // API. A null flag hides it.
                        freqIntervalVisibility = usingNewStartupApi ? View.VISIBLE : View.GONE;
                    }
                }
                if ((dirtyFlags & 0x200420600L) != 0) {
                    if (infoValue != null) {
                        // read viewmodel.info.value.ethernetMacId
                        ethernetMacId = infoValue.getEthernetMacId();
                    }
                    ethernetMacIdIsNull = ethernetMacId == null;
                    if (ethernetMacIdIsNull) {
                            dirtyFlags |= 0x200000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000000L;
                    }
                }
                // These five fields have no property-level bit. They are re-read only when the
                // whole info value, the info LiveData, the view model or everything is
                // invalidated.
                if ((dirtyFlags & 0x200020600L) != 0) {
                    java.lang.Double lat = null;
                    if (infoValue != null) {
                        // read viewmodel.info.value.lat
                        lat = infoValue.getLat();
                        // read viewmodel.info.value.address
                        address = infoValue.getAddress();
                        // read viewmodel.info.value.esp32Version
                        esp32Version = infoValue.getEsp32Version();
                        // read viewmodel.info.value.journey_frequency
                        journeyFrequency = infoValue.getJourney_frequency();
                        // read viewmodel.info.value.journey_sending_frequency
                        journeySendingFrequency = infoValue.getJourney_sending_frequency();
                    }
                    // Bit 0x800000000, set when lat is non-null, is the gate the hasLatLng
                    // expression checks before reading lng.
                    latIsSet = lat != null;
                    esp32VersionIsNull = esp32Version == null;
                    journeyFrequencyIsSet = journeyFrequency != null;
                    journeySendingFrequencyIsSet = journeySendingFrequency != null;
                    if (latIsSet) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                    if (esp32VersionIsNull) {
                            dirtyFlags |= 0x200000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000L;
                    }
                    if (journeyFrequencyIsSet) {
                            dirtyFlags_1 |= 0x2000L;
                    }
                    else {
                            dirtyFlags_1 |= 0x1000L;
                    }
                    if (journeySendingFrequencyIsSet) {
                            dirtyFlags_1 |= 0x8L;
                    }
                    else {
                            dirtyFlags_1 |= 0x4L;
                    }
                }
                // Bit 0x1000000 (bit 24) in this mask is the bit that property id 18 sets in both
                // info handlers.
                if ((dirtyFlags & 0x201020600L) != 0) {
                    if (infoValue != null) {
                        // read viewmodel.info.value.hardwareVersion
                        hardwareVersion = infoValue.getHardwareVersion();
                    }
                    hardwareVersionIsNull = hardwareVersion == null;
                    if (hardwareVersionIsNull) {
                            dirtyFlags |= 0x80000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000L;
                    }
                }
                // deviceName is read only if info holds a value. Otherwise it stays null and
                // setText clears tvDeviceName.
                if ((dirtyFlags & 0x204020600L) != 0 && infoValue != null) {
                    // read viewmodel.info.value.deviceName
                    deviceName = infoValue.getDeviceName();
                }
                if ((dirtyFlags & 0x300020600L) != 0 && infoValue != null) {
                    // read viewmodel.info.value.macId
                    macId = infoValue.getMacId();
                }
                if ((dirtyFlags & 0x208020600L) != 0 && infoValue != null) {
                    // read viewmodel.info.value.locationName
                    locationName = infoValue.getLocationName();
                }
                // sim is read and its null-ness recorded. The emptiness check follows later, and
                // together they decide whether the SIM row is shown.
                if ((dirtyFlags & 0x202020600L) != 0) {
                    if (infoValue != null) {
                        // read viewmodel.info.value.sim
                        sim = infoValue.getSim();
                    }
                    simIsNull = sim == null;
                    if (simIsNull) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }
                if ((dirtyFlags & 0x240020600L) != 0 && infoValue != null) {
                    // read viewmodel.info.value.tag
                    tag = infoValue.getTag();
                }
                if ((dirtyFlags & 0x280020600L) != 0 && infoValue != null) {
                    // read viewmodel.info.value.deviceUid
                    deviceUid = infoValue.getDeviceUid();
                }
                // The calibration mask includes the calibrations-list bit 0x8000, because
                // bindCompletionEntries needs both the list and the current selection in the same
                // pass.
                if ((dirtyFlags & 0x200228600L) != 0 && infoValue != null) {
                    // read viewmodel.info.value.calibration
                    calibration = infoValue.getCalibration();
                }
                if ((dirtyFlags & 0x220020600L) != 0 && infoValue != null) {
                    // read viewmodel.info.value.building
                    building = infoValue.getBuilding();
                }
                // The mask includes the journey-mode bit 0x100 because the sending-frequency
                // spinner and the fixed journey-frequency texts both combine isSendingFrequency
                // with journey mode.
                if ((dirtyFlags & 0x200120700L) != 0) {
                    Boolean viewmodelInfoValueIsSendingFrequency = null;
                    if (infoValue != null) {
                        // read viewmodel.info.value.isSendingFrequency
                        viewmodelInfoValueIsSendingFrequency = infoValue.getIsSendingFrequency();
                    }
                    sendingFrequency = ViewDataBinding.safeUnbox(viewmodelInfoValueIsSendingFrequency);
                    if (sendingFrequency) {
                            // The first-word bit marks the branch for sending-spinner visibility.
                            // dirtyFlags_1 bit 0x80000000 later lets the journey-mode block
                            // compute sendingFrequencyInJourneyMode.
                            dirtyFlags |= 0x20000000000L;
                            dirtyFlags_1 |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000L;
                            dirtyFlags_1 |= 0x40000000L;
                    }
                    if ((dirtyFlags & 0x200120600L) != 0) {
                        if (sendingFrequency) {
                                dirtyFlags |= 0x800000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x400000000000000L;
                        }
                        // One visibility value is shared by freqInfo and tvSendingFreqInterval.
                        // Both are hidden when the device does not report sending frequency or
                        // reports null.
                        sendingFrequencyVisibility = sendingFrequency ? View.VISIBLE : View.GONE;
                    }
                }
            }
            if ((dirtyFlags & 0x200020800L) != 0) {
                MutableLiveData<List<String>> viewmodelMeasureFreqEntryList = null;
                if (viewmodel != null) {
                    // read viewmodel.measureFreqEntryList
                    viewmodelMeasureFreqEntryList = viewmodel.getMeasureFreqEntryList();
                }
                updateLiveDataRegistration(11, viewmodelMeasureFreqEntryList);

                if (viewmodelMeasureFreqEntryList != null) {
                    // read viewmodel.measureFreqEntryList.getValue()
                    measureFreqEntryListValue = viewmodelMeasureFreqEntryList.getValue();
                }
            }
            // The mask includes bit 18 (isAddByIdFlow) as well as isDirty. The btnNext label
            // combines the two, so a change in either recomputes it.
            if ((dirtyFlags & 0x200061000L) != 0) {
                LiveData<Boolean> viewmodelIsDirty = null;
                if (viewmodel != null) {
                    // read viewmodel.isDirty
                    viewmodelIsDirty = viewmodel.isDirty();
                }
                updateLiveDataRegistration(12, viewmodelIsDirty);

                // A null isDirty unboxes to false, so notDirty becomes true and counts as
                // unchanged for the button label.
                notDirty = !ViewDataBinding.safeUnbox(viewmodelIsDirty != null ? viewmodelIsDirty.getValue() : null);
                if (notDirty) {
                        dirtyFlags_1 |= 0x20000000L;
                }
                else {
                        dirtyFlags_1 |= 0x10000000L;
                }
            }
            // Registers slot 13. A null position unboxes to 0 and selects the first
            // measuring-frequency entry.
            if ((dirtyFlags & 0x200022000L) != 0) {
                MediatorLiveData<Integer> viewmodelSelectedFreqIntervalPosition = null;
                if (viewmodel != null) {
                    // read viewmodel.selectedFreqIntervalPosition
                    viewmodelSelectedFreqIntervalPosition = viewmodel.getSelectedFreqIntervalPosition();
                }
                updateLiveDataRegistration(13, viewmodelSelectedFreqIntervalPosition);

                selectedFreqIntervalPositionValue = ViewDataBinding.safeUnbox(viewmodelSelectedFreqIntervalPosition != null
                        ? viewmodelSelectedFreqIntervalPosition.getValue() : null);
            }
            // Registers slot 14, the value the device-type spinner listener writes back into, so
            // the two paths meet in this LiveData.
            if ((dirtyFlags & 0x200024000L) != 0) {
                MediatorLiveData<Integer> viewmodelSelectedDeviceTypePosition = null;
                if (viewmodel != null) {
                    // read viewmodel.selectedDeviceTypePosition
                    viewmodelSelectedDeviceTypePosition = viewmodel.getSelectedDeviceTypePosition();
                }
                updateLiveDataRegistration(14, viewmodelSelectedDeviceTypePosition);

                selectedDeviceTypePositionValue = ViewDataBinding.safeUnbox(viewmodelSelectedDeviceTypePosition != null
                        ? viewmodelSelectedDeviceTypePosition.getValue() : null);
            }
            // Read under the same mask as info.calibration so that the list and the selected
            // calibration always reach bindCompletionEntries together.
            if ((dirtyFlags & 0x200228600L) != 0) {
                MutableLiveData<List<String>> viewmodelCalibrations = null;
                if (viewmodel != null) {
                    // read viewmodel.calibrations
                    viewmodelCalibrations = viewmodel.getCalibrations();
                }
                updateLiveDataRegistration(15, viewmodelCalibrations);

                if (viewmodelCalibrations != null) {
                    // read viewmodel.calibrations.getValue()
                    calibrationsValue = viewmodelCalibrations.getValue();
                }
            }
        }

        boolean enableAllViews = false;
        // This sits outside the outer block because bit 19 is excluded there. A pass caused only
        // by enableAllViewsPermission still reaches this point and the setEnabled calls.
        if ((dirtyFlags & 0x200080000L) != 0) {
                // read enableAllViewsPermission.safeUnbox()
                enableAllViews = ViewDataBinding.safeUnbox(enableAllViewsPermission);
        }

        int dataFreqHeaderVisibility = 0;
        if ((dirtyFlags & 0x200120600L) != 0) {
                // The data-frequency header appears if either frequency control can appear. For
                // example, usingNewStartupApi false with sendingFrequency true leaves the header
                // VISIBLE. Both false hides it.
                boolean showDataFreqHeader = usingNewStartupApi || sendingFrequency;
                if (showDataFreqHeader) {
                        dirtyFlags_1 |= 0x2L;
                }
                else {
                        dirtyFlags_1 |= 0x1L;
                }
                dataFreqHeaderVisibility = showDataFreqHeader ? View.VISIBLE : View.GONE;
        }

        // lng is only read once lat is known to be set
        boolean hasLatLng = (dirtyFlags & 0x800000000L) != 0
                && (infoValue != null ? infoValue.getLng() : null) != null;

        // The expression parses as (bit set && non-null) ? isEmpty : false. A non-null version is
        // therefore tested for emptiness, and a null version falls to false here and is forced to
        // true below.
        boolean esp32VersionEmpty = (dirtyFlags & 0x100000000000L) != 0 && esp32Version != null ? esp32Version.isEmpty() : false;

        MutableLiveData<String> viewmodelAqiType = null;
        String aqiTypeValue = null;
        boolean aqiTypeIsSet = false;
        // This runs only when usingNewStartupApi was true in this pass, through dirtyFlags_1 bit
        // 0x20. Otherwise slot 2 is not touched and aqiTypeIsSet stays false.
        if ((dirtyFlags_1 & 0x20L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.aqiType
                    viewmodelAqiType = viewmodel.getAqiType();
                }
                updateLiveDataRegistration(2, viewmodelAqiType);

                if (viewmodelAqiType != null) {
                    // read viewmodel.aqiType.getValue()
                    aqiTypeValue = viewmodelAqiType.getValue();
                }
                aqiTypeIsSet = aqiTypeValue != null;
        }

        boolean softwareVersionEmpty = false;
        // Bit 0x400000 of the second word means softwareVersion was non-null. The emptiness test
        // runs only then, and the null case is handled by softwareVersionIsNull.
        if ((dirtyFlags_1 & 0x400000L) != 0 && softwareVersion != null) {
                softwareVersionEmpty = softwareVersion.isEmpty();
        }
        boolean hardwareVersionEmpty = false;
        if ((dirtyFlags & 0x40000000000L) != 0 && hardwareVersion != null) {
                hardwareVersionEmpty = hardwareVersion.isEmpty();
        }

        String journeyFrequencyText = null;
        String journeySendingFrequencyText = null;
        if ((dirtyFlags & 0x200020600L) != 0) {
                // Null journey frequencies fall back to fixed text. For example, journey_frequency
                // null and journey_sending_frequency "2 min" show "15 secs" and "2 min".
                journeyFrequencyText = journeyFrequencyIsSet ? journeyFrequency : "15 secs";
                journeySendingFrequencyText = journeySendingFrequencyIsSet ? journeySendingFrequency : "1 min";
        }

        // A SIM value that is non-null but empty counts as absent, the same as null, when the SIM
        // row's visibility is decided.
        boolean simEmpty = (dirtyFlags & 0x1000000000L) != 0 && sim != null ? sim.isEmpty() : false;

        boolean notJourneyMode = false;
        boolean sendingFrequencyInJourneyMode = false;
        // Journey mode is read again only when some spinner rule needs it: sendingFrequency true
        // (first word 0x20000000000, or second word 0x80000000), or usingNewStartupApi true in the
        // journey mask (0x2000000). The registration repeats slot 8 with the view model's current
        // LiveData.
        if ((dirtyFlags & 0x20000000000L) != 0 || (dirtyFlags_1 & 0x82000000L) != 0) {
                MutableLiveData<Boolean> journeyModeLiveData = viewmodel != null ? viewmodel.isJourneyMode() : viewmodelIsJourneyMode;
                updateLiveDataRegistration(8, journeyModeLiveData);
                isJourneyMode = ViewDataBinding.safeUnbox(journeyModeLiveData != null ? journeyModeLiveData.getValue() : isJourneyModeValue);
                // When notJourneyMode is not computed it stays false. That is harmless, because
                // both places that use it AND it with the flag that would have triggered computing
                // it.
                if ((dirtyFlags & 0x20000000000L) != 0 || (dirtyFlags_1 & 0x2000000L) != 0) {
                    notJourneyMode = !isJourneyMode;
                }
                if ((dirtyFlags_1 & 0x80000000L) != 0 && isJourneyMode) {
                    sendingFrequencyInJourneyMode = true;
                }
        }

        boolean isAddByIdFlowValue = false;
        // isAddByIdFlow is unboxed only when notDirty is true, since the label test is notDirty &&
        // isAddByIdFlowValue and otherwise the value would not matter.
        if ((dirtyFlags_1 & 0x20000000L) != 0) {
                // read isAddByIdFlow.safeUnbox()
                isAddByIdFlowValue = ViewDataBinding.safeUnbox(isAddByIdFlow);
        }

        // Like the SIM check: a non-null but empty Ethernet MAC is treated as missing.
        boolean ethernetMacIdEmpty = (dirtyFlags & 0x100000000000000L) != 0 && ethernetMacId != null ? ethernetMacId.isEmpty() : false;

        String locationSelectText = null;
        int esp32VersionVisibility = 0;
        // The button label depends on whether both coordinates exist. For example, lat 12.5 with
        // lng null gives choose_location. Both non-null gives edit_location.
        if ((dirtyFlags & 0x200020600L) != 0) {
                if (!latIsSet) {
                    hasLatLng = false;
                }
                // A null esp32Version counts as empty, so the version field and its label are
                // hidden instead of showing a blank row.
                if (esp32VersionIsNull) {
                    esp32VersionEmpty = true;
                }
                if (hasLatLng) {
                        dirtyFlags |= 0x8000000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000000L;
                }
                locationSelectText = tvLocationAddressSelect.getResources()
                        .getString(hasLatLng ? R.string.edit_location : R.string.choose_location);
                esp32VersionVisibility = esp32VersionEmpty ? View.GONE : View.VISIBLE;
        }

        int simVisibility = 0;
        if ((dirtyFlags & 0x202020600L) != 0) {
                // The SIM row is hidden for null or empty SIM text, and shown for any other text,
                // including whitespace.
                simVisibility = (simIsNull || simEmpty) ? View.GONE : View.VISIBLE;
        }

        int sendingFreqIntervalSpinnerVisibility = 0;
        int journeyFreqVisibility = 0;
        if ((dirtyFlags & 0x200120700L) != 0) {
                // Example: sendingFrequency true and not in journey mode shows the sending spinner
                // and hides the fixed journey texts. In journey mode the spinner hides and the two
                // journey texts show. sendingFrequency false hides all three.
                boolean showSendingFreqIntervalSpinner = sendingFrequency && notJourneyMode;
                if (!sendingFrequency) {
                    sendingFrequencyInJourneyMode = false;
                }
                if (showSendingFreqIntervalSpinner) {
                        // Long.MIN_VALUE is only the top bit, used as a branch marker in the local
                        // copy, like the other high bits.
                        dirtyFlags |= Long.MIN_VALUE;
                }
                else {
                        dirtyFlags |= 0x4000000000000000L;
                }
                if (sendingFrequencyInJourneyMode) {
                        dirtyFlags |= 0x8000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000L;
                }
                sendingFreqIntervalSpinnerVisibility = showSendingFreqIntervalSpinner ? View.VISIBLE : View.GONE;
                journeyFreqVisibility = sendingFrequencyInJourneyMode ? View.VISIBLE : View.GONE;
        }

        int hardwareVersionVisibility = 0;
        if ((dirtyFlags & 0x201020600L) != 0) {
                // A null hardware version counts as empty, so the hardware-version field and label
                // are hidden together.
                if (hardwareVersionIsNull) {
                    hardwareVersionEmpty = true;
                }
                if (hardwareVersionEmpty) {
                        dirtyFlags |= 0x2000000000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000000000L;
                }
                hardwareVersionVisibility = hardwareVersionEmpty ? View.GONE : View.VISIBLE;
        }

        int ethMacIdVisibility = 0;
        if ((dirtyFlags & 0x200420600L) != 0) {
                // The Ethernet MAC field and its label are shown only for non-empty text.
                ethMacIdVisibility = (ethernetMacIdIsNull || ethernetMacIdEmpty) ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x200020604L) != 0) {
                // The AQI type counts as set only on the new startup API. A value left in the
                // LiveData is ignored for older devices.
                if (!usingNewStartupApi) {
                    aqiTypeIsSet = false;
                }
                if (aqiTypeIsSet) {
                        dirtyFlags |= 0x800000000000L;
                }
                else {
                        dirtyFlags |= 0x400000000000L;
                }
        }
        else {
                // Outside this mask the AQI result is unused, so it is forced to false rather than
                // left over from the earlier read.
                aqiTypeIsSet = false;
        }

        int softwareVersionVisibility = 0;
        // Software version follows the same rule as hardware version: null or empty hides both the
        // text field and its label.
        if ((dirtyFlags & 0x200820600L) != 0) {
                if (softwareVersionIsNull) {
                    softwareVersionEmpty = true;
                }
                if (softwareVersionEmpty) {
                        dirtyFlags |= 0x20000000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000000L;
                }
                softwareVersionVisibility = softwareVersionEmpty ? View.GONE : View.VISIBLE;
        }

        int freqIntervalSpinnerVisibility = 0;
        if ((dirtyFlags & 0x200020700L) != 0) {
                // The measuring-frequency spinner needs the new startup API and no journey mode.
                // In journey mode freqIntervalForJourney shows the fixed text instead.
                freqIntervalSpinnerVisibility = (usingNewStartupApi && notJourneyMode) ? View.VISIBLE : View.GONE;
        }

        String btnNextText = null;
        if ((dirtyFlags & 0x200061000L) != 0) {
                // Shows done only when nothing is dirty and the flow is add-by-id. Any unsaved
                // change, or the other flow, shows save. Both labels trigger the same
                // saveInfo(false) click.
                btnNextText = btnNext.getResources().getString((notDirty && isAddByIdFlowValue) ? R.string.done : R.string.save);
        }

        boolean aqiTypeNotEmpty = false;
        // Bit 0x800000000000 is set only when aqiTypeIsSet survived the startup-API check, so the
        // AQI value is read a second time just for the emptiness test.
        if ((dirtyFlags & 0x800000000000L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.aqiType
                    viewmodelAqiType = viewmodel.getAqiType();
                }
                updateLiveDataRegistration(2, viewmodelAqiType);
                if (viewmodelAqiType != null) {
                    // read viewmodel.aqiType.getValue()
                    aqiTypeValue = viewmodelAqiType.getValue();
                }
                // An empty AQI type string hides the group, as a null one does. For example,
                // aqiType "" gives aqiTypeNotEmpty false and leaves the group GONE.
                aqiTypeNotEmpty = !(aqiTypeValue != null ? aqiTypeValue.isEmpty() : false);
        }

        int aqiTypeVisibility = 0;
        if ((dirtyFlags & 0x200020604L) != 0) {
                // The AQI group, its info icon, header and label appear only for a non-empty AQI
                // type on a new-startup-API device.
                aqiTypeVisibility = (aqiTypeIsSet && aqiTypeNotEmpty) ? View.VISIBLE : View.GONE;
        }

        // The flag enables or disables only the 19 editable or clickable views. Read-only fields
        // such as device id, MAC ids, versions and SIM keep their state.
        if ((dirtyFlags & 0x200080000L) != 0) {
            btnNext.setEnabled(enableAllViews);
            ctvJourneyModeHeader.setEnabled(enableAllViews);
            deviceTypeSpinner.setEnabled(enableAllViews);
            floorSpinner.setEnabled(enableAllViews);
            freqInfo.setEnabled(enableAllViews);
            freqIntervalSpinner.setEnabled(enableAllViews);
            ivLocationAddressDelete.setEnabled(enableAllViews);
            rbGroupAqiType.setEnabled(enableAllViews);
            rbInfo.setEnabled(enableAllViews);
            sendingFreqIntervalSpinner.setEnabled(enableAllViews);
            tietBuilding.setEnabled(enableAllViews);
            tietLocation.setEnabled(enableAllViews);
            tietLocationLat.setEnabled(enableAllViews);
            tietLocationLng.setEnabled(enableAllViews);
            tietRoom.setEnabled(enableAllViews);
            tietTag.setEnabled(enableAllViews);
            tvAdvanceHeader.setEnabled(enableAllViews);
            tvDeviceName.setEnabled(enableAllViews);
            tvLocationAddressSelect.setEnabled(enableAllViews);
        }
        // Only the invalidate-all bit gates this block, so listeners and the static device-type
        // entries are attached once per full invalidation and not on ordinary passes.
        if ((dirtyFlags & 0x200000000L) != 0) {
            btnNext.setOnClickListener(mCallback50);
            // Device types come from a fixed constant list, not from the view model. The selected
            // position from selectedDeviceTypePosition indexes into this list.
            AbsSpinnerBindingAdapter.setEntries(deviceTypeSpinner, Constants.DEVICE_TYPES_STRINGS);
            // Only the inverse listener is given. Item selections update the bound position
            // LiveData, and there are no separate selected or nothing-selected handlers.
            AdapterViewBindingAdapter.setOnItemSelectedListener(deviceTypeSpinner, null, null,
                    deviceTypeSpinnerandroidSelectedItemPositionAttrChanged);
            AdapterViewBindingAdapter.setOnItemSelectedListener(freqIntervalSpinner, null, null,
                    freqIntervalSpinnerandroidSelectedItemPositionAttrChanged);
            ivLocationAddressDelete.setOnClickListener(mCallback47);
            selectedCalibration.setOnClickListener(mCallback49);
            AdapterViewBindingAdapter.setOnItemSelectedListener(sendingFreqIntervalSpinner, null, null,
                    sendingFreqIntervalSpinnerandroidSelectedItemPositionAttrChanged);
            // The before, on and after slots are null. Each change to the text only triggers the
            // inverse listener, which copies the text into the model.
            TextViewBindingAdapter.setTextWatcher(tietBuilding, null, null, null, tietBuildingandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(tietLocation, null, null, null, tietLocationandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(tietLocationLat, null, null, null,
                    tietLocationLatandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(tietLocationLng, null, null, null,
                    tietLocationLngandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(tietRoom, null, null, null, tietRoomandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(tietTag, null, null, null, tietTagandroidTextAttrChanged);
            tvAdvanceHeader.setOnClickListener(mCallback48);
            TextViewBindingAdapter.setTextWatcher(tvDeviceName, null, null, null, tvDeviceNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(tvLocationAddress, null, null, null,
                    tvLocationAddressandroidTextAttrChanged);
            tvLocationAddressSelect.setOnClickListener(mCallback46);
        }
        if ((dirtyFlags & 0x200061000L) != 0) {
            TextViewBindingAdapter.setText(btnNext, btnNextText);
        }
        if ((dirtyFlags & 0x200020100L) != 0) {
            // The checked state follows journey mode. Clicking the header does not toggle it here,
            // since no listener is attached to ctvJourneyModeHeader.
            ctvJourneyModeHeader.setChecked(isJourneyMode);
        }
        if ((dirtyFlags & 0x200020010L) != 0) {
            ctvJourneyModeHeader.setVisibility(journeyModeHeaderVisibility);
        }
        if ((dirtyFlags & 0x200024000L) != 0) {
            // The adapter changes the selection only when the position differs from the current
            // one, which stops the spinner-to-LiveData-to-spinner loop after one round.
            AdapterViewBindingAdapter.setSelectedItemPosition(deviceTypeSpinner, selectedDeviceTypePositionValue);
        }
        if ((dirtyFlags & 0x200120600L) != 0) {
            freqInfo.setVisibility(sendingFrequencyVisibility);
            tvDataFreqHeader.setVisibility(dataFreqHeaderVisibility);
            tvSendingFreqInterval.setVisibility(sendingFrequencyVisibility);
        }
        if ((dirtyFlags & 0x200020600L) != 0) {
            TextViewBindingAdapter.setText(freqIntervalForJourney, journeyFrequencyText);
            TextViewBindingAdapter.setText(sendingFreqIntervalForJourney, journeySendingFrequencyText);
            TextViewBindingAdapter.setText(tietEsp32Version, esp32Version);
            tietEsp32Version.setVisibility(esp32VersionVisibility);
            tvEsp32VersionLabel.setVisibility(esp32VersionVisibility);
            tvFreqInterval.setVisibility(freqIntervalVisibility);
            // Setting the address text fires the watcher on tvLocationAddress, which writes the
            // same string back into MonitorInfo.address.
            TextViewBindingAdapter.setText(tvLocationAddress, address);
            TextViewBindingAdapter.setText(tvLocationAddressSelect, locationSelectText);
        }
        if ((dirtyFlags & 0x200120700L) != 0) {
            // The two fixed journey texts share one visibility and are shown only when sending
            // frequency is on and journey mode is on.
            freqIntervalForJourney.setVisibility(journeyFreqVisibility);
            sendingFreqIntervalForJourney.setVisibility(journeyFreqVisibility);
            sendingFreqIntervalSpinner.setVisibility(sendingFreqIntervalSpinnerVisibility);
        }
        if ((dirtyFlags & 0x200020800L) != 0) {
            // The entries are set before the selection below, so the position always indexes into
            // the list from this pass.
            AbsSpinnerBindingAdapter.setEntries(freqIntervalSpinner, measureFreqEntryListValue);
        }
        if ((dirtyFlags & 0x200022000L) != 0) {
            AdapterViewBindingAdapter.setSelectedItemPosition(freqIntervalSpinner, selectedFreqIntervalPositionValue);
        }
        if ((dirtyFlags & 0x200020700L) != 0) {
            freqIntervalSpinner.setVisibility(freqIntervalSpinnerVisibility);
        }
        if ((dirtyFlags & 0x200020040L) != 0) {
            // mboundView1 exists only in this class, so its visibility is set through the local
            // field and not through a superclass view.
            mboundView1.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x200020020L) != 0) {
            noInternetView.setVisibility(noInternetVisibility);
        }
        if ((dirtyFlags & 0x200020604L) != 0) {
            // Four views share one AQI visibility, so the radio group, info icon, header and label
            // always appear and disappear together.
            rbGroupAqiType.setVisibility(aqiTypeVisibility);
            rbInfo.setVisibility(aqiTypeVisibility);
            tvAqiTypeHeader.setVisibility(aqiTypeVisibility);
            tvAqiTypeLbl.setVisibility(aqiTypeVisibility);
        }
        if ((dirtyFlags & 0x200220600L) != 0) {
            TextViewBindingAdapter.setText(selectedCalibration, calibration);
        }
        if ((dirtyFlags & 0x200228600L) != 0) {
            // Receives the calibration list, a choose-calibration hint and the current selection.
            // Its mask covers list changes as well as info changes, so a new list is rebound with
            // the current selection.
            MonitorInfoViewModelKt.bindCompletionEntries(selectedCalibration, calibrationsValue,
                    selectedCalibration.getResources().getString(R.string.choose_calibration), calibration);
        }
        if ((dirtyFlags & 0x200020080L) != 0) {
            AbsSpinnerBindingAdapter.setEntries(sendingFreqIntervalSpinner, sendingFreqEntryListValue);
        }
        if ((dirtyFlags & 0x200020008L) != 0) {
            AdapterViewBindingAdapter.setSelectedItemPosition(sendingFreqIntervalSpinner, selectedSendingFreqIntervalPositionValue);
        }
        if ((dirtyFlags & 0x220020600L) != 0) {
            // TextViewBindingAdapter.setText skips text equal to what the view shows. A rebind
            // caused by the user's own typing therefore neither resets the cursor nor fires the
            // watcher again.
            TextViewBindingAdapter.setText(tietBuilding, building);
        }
        if ((dirtyFlags & 0x280020600L) != 0) {
            TextViewBindingAdapter.setText(tietDeviceId, deviceUid);
        }
        if ((dirtyFlags & 0x200420600L) != 0) {
            TextViewBindingAdapter.setText(tietEthMacId, ethernetMacId);
            tietEthMacId.setVisibility(ethMacIdVisibility);
            tvEthMacIdLabel.setVisibility(ethMacIdVisibility);
        }
        if ((dirtyFlags & 0x201020600L) != 0) {
            TextViewBindingAdapter.setText(tietHardwareVersion, hardwareVersion);
            tietHardwareVersion.setVisibility(hardwareVersionVisibility);
            tvHardwareVersionLabel.setVisibility(hardwareVersionVisibility);
        }
        if ((dirtyFlags & 0x208020600L) != 0) {
            TextViewBindingAdapter.setText(tietLocation, locationName);
        }
        if ((dirtyFlags & 0x200020001L) != 0) {
            // The latitude text comes from viewmodel.latitude, the same LiveData the field's
            // watcher writes into, not from MonitorInfo.lat.
            TextViewBindingAdapter.setText(tietLocationLat, latitudeValue);
        }
        if ((dirtyFlags & 0x200020002L) != 0) {
            TextViewBindingAdapter.setText(tietLocationLng, longitudeValue);
        }
        if ((dirtyFlags & 0x300020600L) != 0) {
            // macId has its own bit (0x100000000), so a single-property change from MonitorInfo
            // rewrites only this field.
            TextViewBindingAdapter.setText(tietMacId, macId);
        }
        if ((dirtyFlags & 0x210020600L) != 0) {
            TextViewBindingAdapter.setText(tietRoom, room);
        }
        if ((dirtyFlags & 0x202020600L) != 0) {
            TextViewBindingAdapter.setText(tietSim, sim);
            // The SIM text is always written, even when the row is hidden, so the hidden field
            // never shows an older value.
            tietSim.setVisibility(simVisibility);
            tvSimLabel.setVisibility(simVisibility);
        }
        if ((dirtyFlags & 0x200820600L) != 0) {
            TextViewBindingAdapter.setText(tietSoftwareVersion, softwareVersion);
            tietSoftwareVersion.setVisibility(softwareVersionVisibility);
            tvSoftwareVersionLabel.setVisibility(softwareVersionVisibility);
        }
        if ((dirtyFlags & 0x240020600L) != 0) {
            TextViewBindingAdapter.setText(tietTag, tag);
        }
        if ((dirtyFlags & 0x204020600L) != 0) {
            // Last write of the pass. After this, only a new dirty bit set by a setter or an
            // observer causes another executeBindings.
            TextViewBindingAdapter.setText(tvDeviceName, deviceName);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // viewmodel
        in.fendeza.ui.deviceinfo.MonitorInfoViewModel viewmodel = null;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // presenter
        in.fendeza.ui.deviceinfo.MonitorInfoPresenter presenter = null;


        // sourceId is the number each click wrapper was created with in the constructor. Ids 1 to
        // 3 need a presenter, id 4 needs both presenter and view model, and id 5 needs only the
        // view model. A missing reference makes the click do nothing.
        switch(sourceId) {
            // Id 1 comes from tvLocationAddressSelect, whose label reads choose or edit location
            // depending on whether both coordinates are present.
            case 1: {
                // presenter
                presenter = mPresenter;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.openPlacePicker();
                }
                break;
            }
            // Id 2 comes from ivLocationAddressDelete. What happens after onLocationDelete is up
            // to the presenter.
            case 2: {
                // presenter
                presenter = mPresenter;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onLocationDelete();
                }
                break;
            }
            // Id 3 comes from tvAdvanceHeader. The call ignores the clicked view.
            case 3: {
                // presenter
                presenter = mPresenter;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.expandCalibration();
                }
                break;
            }
            case 4: {
                // presenter
                presenter = mPresenter;
                // viewmodel
                viewmodel = mViewmodel;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                // Both the presenter and the view model are needed: the presenter handles the
                // request and the view model supplies the calibration list. If calibrations is
                // null the click is ignored, but a null list value is still passed on.
                if ((presenterJavaLangObjectNull) && (viewmodelJavaLangObjectNull)) {
                    // calibrations
                    androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> calibrations = viewmodel.getCalibrations();
                    // calibrations != null
                    if ((calibrations) != (null)) {
                        // Receives the clicked view, the same choose-calibration hint used by
                        // bindCompletionEntries, and the current list.
                        presenter.requestCalibrationChange(callbackArg_0, selectedCalibration.getResources().getString(R.string.choose_calibration), calibrations.getValue());
                    }
                }
                break;
            }
            case 5: {
                // viewmodel
                viewmodel = mViewmodel;
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    // Id 5 comes from btnNext. The save runs through the view model with argument
                    // false, whether or not a presenter is bound.
                    viewmodel.saveInfo(false);
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Both words start with every bit set, and the constructor's invalidateAll then replaces them.
     * Only invalidateAll and executeBindings write mDirtyFlags_1, and both only zero it; the
     * branch bits used during a pass live in the local dirtyFlags_1.
     */
    private long mDirtyFlags_1 = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.latitude
        flag 1 (0x2L): viewmodel.longitude
        flag 2 (0x4L): viewmodel.aqiType
        flag 3 (0x8L): viewmodel.selectedSendingFreqIntervalPosition
        flag 4 (0x10L): viewmodel.isSupportGPSJourney
        flag 5 (0x20L): viewmodel.internetStatus
        flag 6 (0x40L): viewmodel.isRefreshing
        flag 7 (0x80L): viewmodel.sendingFreqEntryList
        flag 8 (0x100L): viewmodel.isJourneyMode
        flag 9 (0x200L): viewmodel.info
        flag 10 (0x400L): viewmodel.info.getValue()
        flag 11 (0x800L): viewmodel.measureFreqEntryList
        flag 12 (0x1000L): viewmodel.isDirty
        flag 13 (0x2000L): viewmodel.selectedFreqIntervalPosition
        flag 14 (0x4000L): viewmodel.selectedDeviceTypePosition
        flag 15 (0x8000L): viewmodel.calibrations
        flag 16 (0x10000L): presenter
        flag 17 (0x20000L): viewmodel
        flag 18 (0x40000L): isAddByIdFlow
        flag 19 (0x80000L): enableAllViewsPermission
        flag 33 (0x200000000L): invalidate all
    flag mapping end*/
}
