/*
 * Binds a forecast card layout to three variables and keeps its views up to date: an
 * ObservableBoolean showStation, a ForecastViewModel and a ForecastPresenter. Setters and
 * observable callbacks never touch views. They only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes a copy of the flags, clears them, and reads only the values whose
 * bits are set. It then applies card visibility, header text and padding, container padding, the
 * source view and the FAQ click listener. showStation chooses the padding, forecast.show chooses
 * card visibility, forecast.location and forecast.state fill the header, and forecast.source goes
 * to bindSource. Clicks on the FAQ icon reach the presenter through _internalCallbackOnClick.
 */
package in.fendeza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.fendeza.R;
import in.fendeza.ui.home.ForecastViewModelKt;

public class ForecastContentBindingImpl extends ForecastContentBinding implements in.fendeza.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The recycler has an id but no binding expression, so it is found by id and stored in
        // slot 5 of the bindings array, after the tagged views in slots 0 to 4.
        sViewsWithIds.put(R.id.forecast_recycler, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback26;

    public ForecastContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 6-entry array from the view tags and
        // sViewsWithIds; this layout has no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ForecastContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots used with updateRegistration: 0 showStation, 1
        // forecast.show, 2 forecast.state, 3 forecast.location, 4 forecast.source, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 5
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            );
        // Clears the tags mapBindings used to find these views now that the views are cached in
        // fields; setRootTag then tags the root with this binding.
        this.cardForecast.setTag(null);
        this.forecastSource.setTag(null);
        this.header.setTag(null);
        this.ivFaq.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback26 = new in.fendeza.generated.callback.OnClickListener(this, 1);
        // Must run after mCallback26 is assigned, because the first executeBindings installs that
        // listener on ivFaq.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is flag 7, the full-rebind flag. Every mask tested in executeBindings
                // (0x81, 0xbe, 0xa2, 0xac, 0xb0, 0x80) contains it, so the next pass recomputes
                // every view. Assigning rather than OR-ing is enough because this bit already
                // covers all the others.
                mDirtyFlags = 0x80L;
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
        // An unknown id leaves all state untouched and returns false, so the caller can tell the
        // variable does not belong to this layout. For example, id 34 routes to setShowStation.
        boolean variableSet = true;
        if (34 == variableId) {
            setShowStation((androidx.databinding.ObservableBoolean) variable);
        }
        else if (17 == variableId) {
            setForecast((in.fendeza.ui.home.ForecastViewModel) variable);
        }
        else if (30 == variableId) {
            setPresenter((in.fendeza.ui.home.ForecastPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowStation(@Nullable androidx.databinding.ObservableBoolean ShowStation) {
        // Moves observation in slot 0 onto the new ObservableBoolean, so later set() calls on it
        // come back through onFieldChange case 0 and set bit 0x1.
        updateRegistration(0, ShowStation);
        this.mShowStation = ShowStation;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setForecast(@Nullable in.fendeza.ui.home.ForecastViewModel Forecast) {
        // The view model itself is not observed. Bit 0x20 appears in masks 0xa2, 0xac and 0xb0, so
        // the next pass re-reads getShow, getState, getLocation and getSource from the new object
        // and re-registers slots 1 to 4.
        this.mForecast = Forecast;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable in.fendeza.ui.home.ForecastPresenter Presenter) {
        // Bit 0x40 is tested by no mask in executeBindings, so a new presenter changes no view.
        // The click callback reads mPresenter at click time instead.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. Each handler reacts only to
        // fieldId 0 and sets its own dirty bit, for example location maps to 0x8. Returning true
        // tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeShowStation((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeForecastShow((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeForecastState((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeForecastLocation((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeForecastSource((androidx.databinding.ObservableField<in.fendeza.api.model.ForecastSource>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShowStation(androidx.databinding.ObservableBoolean ShowStation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeForecastShow(androidx.databinding.ObservableBoolean ForecastShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeForecastState(androidx.databinding.ObservableField<java.lang.String> ForecastState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeForecastLocation(androidx.databinding.ObservableField<java.lang.String> ForecastLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeForecastSource(androidx.databinding.ObservableField<in.fendeza.api.model.ForecastSource> ForecastSource, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed under the lock. A change that arrives while views are being
        // updated sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean showStation = mShowStation;
        in.fendeza.ui.home.ForecastViewModel forecast = mForecast;
        boolean ifTrue = false;
        androidx.databinding.ObservableField<in.fendeza.api.model.ForecastSource> forecastSource = null;
        in.fendeza.api.model.ForecastSource forecastSourceGet = null;
        androidx.databinding.ObservableField<java.lang.String> forecastState = null;
        java.lang.String forecastStateGet = null;
        float mediumMargin = 0f;
        int forecastShowCardViewVISIBLEGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> forecastLocation = null;
        java.lang.String forecastLocationGet = null;
        androidx.databinding.ObservableBoolean forecastShow = null;
        boolean forecastShowBooleanView = false;
        java.lang.String forecastStateTitleHeaderHeaderResourcesGetStringForecastHeaderForecastLocationGetForecastStateGet = null;
        float sourceTitleHeaderHeaderResourcesGetDimensionShowStationBooleanR_dimen_xlarge_margin = 0f;

        // 0x81 means showStation changed or a full rebind is pending. A null showStation leaves
        // ifTrue false, which picks content_margin for the header and dimen_0 for the container.
        if ((dirtyFlags & 0x81L) != 0) {
            // read showStation.get()
            if (showStation != null) {
                ifTrue = showStation.get();
            }
            if ((dirtyFlags & 0x81L) != 0) {
                if (ifTrue) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x400L;
                }
            }


                // read showStation.get() ? @dimen/medium_margin : @dimen/content_margin
                mediumMargin = ((float)(this.header.getResources().getDimension(ifTrue ? R.dimen.medium_margin : R.dimen.content_margin)));
                // read showStation.get() ? @dimen/xlarge_margin : @dimen/dimen_0
                sourceTitleHeaderHeaderResourcesGetDimensionShowStationBooleanR_dimen_xlarge_margin = ((float)(this.mboundView1.getResources().getDimension(ifTrue ? R.dimen.xlarge_margin : R.dimen.dimen_0)));
        }
        // 0xbe is the union of 0xa2, 0xac and 0xb0; the whole forecast block is skipped when
        // neither forecast, any of its four fields, nor a full rebind is dirty.
        if ((dirtyFlags & 0xbeL) != 0) {


            // 0xa2 = forecast.show (0x2) | forecast (0x20) | full rebind (0x80).
            if ((dirtyFlags & 0xa2L) != 0) {
                    if (forecast != null) {
                        // read forecast.getShow()
                        forecastShow = forecast.getShow();
                    }
                    // Registration runs even when forecastShow is null, so slot 1 stops observing
                    // a field of a previous view model. With forecast null,
                    // forecastShowBooleanView stays false and the card becomes GONE.
                    updateRegistration(1, forecastShow);


                if (forecastShow != null) {
                    // read forecast.show.get()
                    forecastShowBooleanView = forecastShow.get();
                }
                if((dirtyFlags & 0xa2L) != 0) {
                    if(forecastShowBooleanView) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read forecast.show.get() ? View.VISIBLE : View.GONE
                    forecastShowCardViewVISIBLEGONE = ((forecastShowBooleanView) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xac = state (0x4) | location (0x8) | forecast (0x20) | full (0x80). Both fields are
            // read together because the one header string needs both. A null value is passed to
            // getString's formatting, which prints it as the text null.
            if ((dirtyFlags & 0xacL) != 0) {

                    if (forecast != null) {
                        // read forecast.getState()
                        forecastState = forecast.getState();
                        // read forecast.getLocation()
                        forecastLocation = forecast.getLocation();
                    }
                    updateRegistration(2, forecastState);
                    updateRegistration(3, forecastLocation);


                if (forecastState != null) {
                    // read forecast.state.get()
                    forecastStateGet = forecastState.get();
                }
                if (forecastLocation != null) {
                    // read forecast.location.get()
                    forecastLocationGet = forecastLocation.get();
                }

                    // read @string/forecast_header(forecast.location.get(), forecast.state.get())
                    forecastStateTitleHeaderHeaderResourcesGetStringForecastHeaderForecastLocationGetForecastStateGet = ((header.getResources().getString(R.string.forecast_header, forecastLocationGet, forecastStateGet)));
            }
            // 0xb0 = source (0x10) | forecast (0x20) | full (0x80). A null forecast or source
            // field passes null to bindSource.
            if ((dirtyFlags & 0xb0L) != 0) {

                    if (forecast != null) {
                        // read forecast.getSource()
                        forecastSource = forecast.getSource();
                    }
                    updateRegistration(4, forecastSource);


                if (forecastSource != null) {
                    // read forecast.source.get()
                    forecastSourceGet = forecastSource.get();
                }
            }
        }
        // All reads finish before any view is changed, and each write is guarded by the same mask
        // that computed its value, so a view whose inputs did not change is left alone.
        if ((dirtyFlags & 0xa2L) != 0) {

            this.cardForecast.setVisibility(forecastShowCardViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            ForecastViewModelKt.bindSource(this.forecastSource, forecastSourceGet);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.header, mediumMargin);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.mboundView1, sourceTitleHeaderHeaderResourcesGetDimensionShowStationBooleanR_dimen_xlarge_margin);
        }
        if ((dirtyFlags & 0xacL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.header, forecastStateTitleHeaderHeaderResourcesGetStringForecastHeaderForecastLocationGetForecastStateGet);
        }
        // The listener is set only on a full rebind, because mCallback26 never changes after
        // construction.
        if ((dirtyFlags & 0x80L) != 0) {

            this.ivFaq.setOnClickListener(mCallback26);
        }
    }
    /**
     * sourceId is not checked because this binding creates only the one callback, id 1. mPresenter
     * is read once into a local so the null check and the openFaq call see the same object. A
     * click with no presenter set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        in.fendeza.ui.home.ForecastPresenter presenter = mPresenter;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {



            presenter.openFaq();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showStation
        flag 1 (0x2L): forecast.show
        flag 2 (0x4L): forecast.state
        flag 3 (0x8L): forecast.location
        flag 4 (0x10L): forecast.source
        flag 5 (0x20L): forecast
        flag 6 (0x40L): presenter
        flag 7 (0x80L): null
        flag 8 (0x100L): forecast.show.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): forecast.show.get() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): showStation.get() ? @dimen/xlarge_margin : @dimen/dimen_0
        flag 11 (0x800L): showStation.get() ? @dimen/xlarge_margin : @dimen/dimen_0
        flag 12 (0x1000L): showStation.get() ? @dimen/medium_margin : @dimen/content_margin
        flag 13 (0x2000L): showStation.get() ? @dimen/medium_margin : @dimen/content_margin
    flag mapping end*/
}
