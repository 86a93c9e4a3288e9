/*
 * Binds one HistoricAverageData to a container layout holding three TextViews: aqiText, avgValue
 * and tvAverage. The six ObservableFields read from that object each own one local slot and one
 * low dirty bit (slot n maps to bit 1 << n). Bit 0x40 marks a new averageData object and bit 0x80
 * marks a full refresh. onFieldChange and setAverageData only set bits and ask for a rebind.
 * executeBindings later reads and clears the bits and updates only the views whose inputs are
 * marked. Higher bits (0x100 to 0x2000) are set during that pass to steer the choice of aqiText's
 * visibility.
 */
package in.fendeza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import in.fendeza.BR;
import in.fendeza.api.model.RangeList;
import in.fendeza.ui.devicedetail.historic.HistoricAverageData;
import in.fendeza.ui.devicedetail.historic.HistoricAverageDataKt;
import in.fendeza.ui.home.RecentDataStationViewModel;

import java.util.HashMap;

public class DataDetailContainerBindingImpl extends DataDetailContainerBinding {

    /**
     * Null means this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null means mapBindings gets no table of extra id-only views, so only the four views are
     * mapped.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Root view of the layout, taken from slot 0 of the mapped views.
     */
    @NonNull
    private final LinearLayout container;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x80.
     */
    private long mDirtyFlags = -1L;

    public DataDetailContainerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Maps four views into an array: 0 is the container, 1 is tvAverage, 2 is avgValue and 3
        // is aqiText, matching the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DataDetailContainerBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // The 6 reserves one observable slot for each field watched in onFieldChange (ids 0 to 5).
        super(bindingComponent, root, 6, (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        this.aqiText.setTag(null);
        this.avgValue.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.tvAverage.setTag(null);
        // Lets the root view find this binding later.
        setRootTag(root);
        // Schedules a first full binding pass, so views show the initial state without any setter
        // being called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x80 passes every mask in executeBindings, so every view is refreshed on the
                // next pass. Any bits already set are replaced rather than kept.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any input or refresh bit is set and executeBindings has not yet consumed
            // it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is handled here, the same id that setAverageData announces. Any other
        // id returns false so the caller knows it was not accepted.
        if (2 == variableId) {
            setAverageData((HistoricAverageData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAverageData(@Nullable HistoricAverageData averageData) {
        this.mAverageData = averageData;
        synchronized (this) {
            // Bit 0x40 passes every view mask (0xc8, 0xcc, 0xd3, 0xe0, 0xe4), so a new object
            // re-reads all six fields and re-registers their listeners.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        // Views are not touched here; they change on the later executeBindings pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so 0 is periodType through 5 is
        // averageAqiColor; an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeAverageDataPeriodType((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeAverageDataSelectedType((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeAverageDataAverageAqi((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeAverageDataAverageAqiText((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeAverageDataDetails((ObservableField<HashMap<String, RangeList>>) object, fieldId);
            case 5 :
                return onChangeAverageDataAverageAqiColor((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAverageDataPeriodType(ObservableField<String> AverageDataPeriodType, int fieldId) {
        // Only a whole-value change (BR._all) marks the slot dirty; any other property id is
        // ignored and returns false so no rebind is asked for. The five handlers below follow the
        // same rule with bits 0x2, 0x4, 0x8, 0x10 and 0x20.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAverageDataSelectedType(ObservableField<String> AverageDataSelectedType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAverageDataAverageAqi(ObservableField<String> AverageDataAverageAqi, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAverageDataAverageAqiText(ObservableField<String> AverageDataAverageAqiText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAverageDataDetails(ObservableField<HashMap<String, RangeList>> AverageDataDetails, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAverageDataAverageAqiColor(ObservableField<String> AverageDataAverageAqiColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock so that a change arriving during this
        // pass sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HistoricAverageData averageData = mAverageData;

        String averageDataPeriodTypeGet = null;
        java.lang.String averageDataSelectedTypeGet = null;
        java.lang.String averageDataAverageAqiGet = null;
        boolean averageDataAverageAqiTextEmpty = false;
        int averageDataAverageAqiTextVISIBLEAverageDataAverageAqiTextEmptyViewVISIBLEGONE = 0;
        java.util.HashMap<java.lang.String, in.fendeza.api.model.RangeList> averageDataDetailsGet = null;
        java.lang.String averageDataAverageAqiText = null;
        java.lang.String averageDataAverageAqiColorGet = null;
        androidx.databinding.ObservableField<java.lang.String> averageDataPeriodType = null;
        androidx.databinding.ObservableField<java.lang.String> averageDataAverageAqi = null;
        java.lang.String averageDataAverageAqiText1 = null;
        androidx.databinding.ObservableField<java.lang.String> averageDataSelectedType = null;
        boolean averageDataAverageAqiTextEmpty1 = false;
        androidx.databinding.ObservableField<java.lang.String> averageDataAverageAqiColorField = null;
        androidx.databinding.ObservableField<java.lang.String> averageDataAverageAqiText2 = null;
        boolean averageDataAverageAqiTextEmptyAverageDataAverageAqiTextEmptyInverse = false;
        boolean averageDataAverageAqiTextNull = false;
        androidx.databinding.ObservableField<java.util.HashMap<java.lang.String, in.fendeza.api.model.RangeList>> averageDataDetails = null;

        // 0xd3 covers periodType (0x1), selectedType (0x2), details (0x10), a new object (0x40)
        // and a full refresh (0x80), the inputs of the title.
        if ((dirtyFlags & 0xd3L) != 0) {


                if (averageData != null) {
                    // read averageData.periodType
                    averageDataPeriodType = averageData.getPeriodType();
                    // read averageData.selectedType
                    averageDataSelectedType = averageData.getSelectedType();
                    // read averageData.details
                    averageDataDetails = averageData.getDetails();
                }
                // Re-registering the slots whenever the object may have changed moves the
                // listeners to the new fields. With a null object, null is registered and those
                // slots stop reporting.
                updateRegistration(0, averageDataPeriodType);
                updateRegistration(1, averageDataSelectedType);
                updateRegistration(4, averageDataDetails);


                if (averageDataPeriodType != null) {
                    // read averageData.periodType.get()
                    averageDataPeriodTypeGet = averageDataPeriodType.get();
                }
                if (averageDataSelectedType != null) {
                    // read averageData.selectedType.get()
                    averageDataSelectedTypeGet = averageDataSelectedType.get();
                }
                if (averageDataDetails != null) {
                    // read averageData.details.get()
                    averageDataDetailsGet = averageDataDetails.get();
                }
        }
        // 0xec adds the text and color bits to the AQI bits. The AQI value is needed both by the
        // visibility choice (0xcc) and by the average value (0xe4).
        if ((dirtyFlags & 0xecL) != 0) {


                if (averageData != null) {
                    // read averageData.averageAqi
                    averageDataAverageAqi = averageData.getAverageAqi();
                }
                updateRegistration(2, averageDataAverageAqi);


                if (averageDataAverageAqi != null) {
                    // read averageData.averageAqi.get()
                    averageDataAverageAqiGet = averageDataAverageAqi.get();
                }


                // read averageData.averageAqi.get() == null
                averageDataAverageAqiTextEmpty = ((averageDataAverageAqiGet) == null);
            // Picks the next step: 0x2000 when the AQI is null, otherwise 0x1000, which asks below
            // for the AQI text to be read.
            if((dirtyFlags & 0xccL) != 0) {
                if(averageDataAverageAqiTextEmpty) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        if ((dirtyFlags & 0xc8L) != 0) {


                if (averageData != null) {
                    // read averageData.averageAqiText
                    averageDataAverageAqiText2 = averageData.getAverageAqiText();
                }
                updateRegistration(3, averageDataAverageAqiText2);


                if (averageDataAverageAqiText2 != null) {
                    // read averageData.averageAqiText.get()
                    averageDataAverageAqiText = averageDataAverageAqiText2.get();
                }
        }
        if ((dirtyFlags & 0xe4L) != 0) {


                if (averageData != null) {
                    // read averageData.averageAqiColor
                    averageDataAverageAqiColorField = averageData.getAverageAqiColor();
                }
                updateRegistration(5, averageDataAverageAqiColorField);


                if (averageDataAverageAqiColorField != null) {
                    // read averageData.averageAqiColor.get()
                    averageDataAverageAqiColorGet = averageDataAverageAqiColorField.get();
                }
        }
        // Runs only when an AQI value exists. It reads the text to test whether it is empty; a
        // null text counts as not empty here.
        if ((dirtyFlags & 0x1000L) != 0) {


                if (averageData != null) {
                    // read averageData.averageAqiText
                    averageDataAverageAqiText2 = averageData.getAverageAqiText();
                }
                updateRegistration(3, averageDataAverageAqiText2);


                if (averageDataAverageAqiText2 != null) {
                    // read averageData.averageAqiText.get()
                    averageDataAverageAqiText1 = averageDataAverageAqiText2.get();
                }


                // read averageData.averageAqiText.get().isEmpty()
                averageDataAverageAqiTextEmpty1 = ((averageDataAverageAqiText1) != null) ? (averageDataAverageAqiText1.isEmpty()) : false;
        }
        // Example: AQI "42" with text "" gives an empty-AQI flag of false, so 0x1000 is set, the
        // empty check is true, this flag becomes true and 0x200 is chosen.
        if((dirtyFlags & 0xccL) != 0) {
            if(averageDataAverageAqiTextEmpty) {
                    averageDataAverageAqiTextEmptyAverageDataAverageAqiTextEmptyInverse = true;
            }
            else {
                    averageDataAverageAqiTextEmptyAverageDataAverageAqiTextEmptyInverse = averageDataAverageAqiTextEmpty1;
            }
            if(averageDataAverageAqiTextEmptyAverageDataAverageAqiTextEmptyInverse) {
                        dirtyFlags |= 0x200L;
            }
            else {
                        dirtyFlags |= 0x100L;
            }
        }
        // Only on the 0x100 path, where the AQI exists and the text is not empty, is the text
        // itself tested for null.
        if ((dirtyFlags & 0x100L) != 0) {


            if (averageData != null) {
                // read averageData.averageAqiText
                averageDataAverageAqiText2 = averageData.getAverageAqiText();
            }
            updateRegistration(3, averageDataAverageAqiText2);


            if (averageDataAverageAqiText2 != null) {
                // read averageData.averageAqiText.get()
                averageDataAverageAqiText1 = averageDataAverageAqiText2.get();
            }


            // read averageData.averageAqiText.get() == null
            averageDataAverageAqiTextNull = ((averageDataAverageAqiText1) == null);
        }
        if((dirtyFlags & 0xccL) != 0) {
            // A missing AQI or an empty text forces the hidden state even though the text was not
            // tested for null.
            if(averageDataAverageAqiTextEmptyAverageDataAverageAqiTextEmptyInverse) {
                    averageDataAverageAqiTextNull = true;
            }
            if(averageDataAverageAqiTextNull) {
                        dirtyFlags |= 0x800L;
            }
            else {
                        dirtyFlags |= 0x400L;
            }
                // hidden when the AQI is missing or its text is null or empty
                averageDataAverageAqiTextVISIBLEAverageDataAverageAqiTextEmptyViewVISIBLEGONE = ((averageDataAverageAqiTextNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Text follows only the text field, a new object or a full refresh.
        if ((0xc8L & dirtyFlags) != 0) {

            TextViewBindingAdapter.setText(this.aqiText, averageDataAverageAqiText);
        }
        if ((dirtyFlags & 0xccL) != 0) {

            // 0xcc covers the AQI and its text, the two inputs of the visibility decision.
            this.aqiText.setVisibility(averageDataAverageAqiTextVISIBLEAverageDataAverageAqiTextEmptyViewVISIBLEGONE);
        }
        if ((0xe0L & dirtyFlags) != 0) {

            // The background depends only on the color field and on object-level changes (0xe0).
            RecentDataStationViewModel.setStatusBackground(this.aqiText, averageDataAverageAqiColorGet);
        }
        if ((0xe4L & dirtyFlags) != 0) {

            // avgValue needs both the AQI and the color, so either change (0xe4) redraws it.
            HistoricAverageDataKt.bindAverageValue(this.avgValue, averageDataAverageAqiGet, averageDataAverageAqiColorGet);
        }
        if ((dirtyFlags & 0xd3L) != 0) {

            // The title combines selectedType, periodType and the details map. Any of them may be
            // null when the object or field is missing.
            HistoricAverageDataKt.bindAverageTitle(this.tvAverage, averageDataSelectedTypeGet, averageDataPeriodTypeGet, averageDataDetailsGet);
        }
    }

}
