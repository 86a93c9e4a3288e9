/*
 * Drives the nearby air-quality card from four view models: each setter or observed change sets a
 * bit in mDirtyFlags and a rebind follows. executeBindings then copies and clears those bits,
 * re-reads only the inputs whose masks are hit, and pushes the results to the views. Observable
 * parts of the view models are registered into numbered local slots, so onFieldChange can map a
 * later change back to its dirty bit. The included station content shows when station.show is
 * true, the forecast container when forecast.show is true, and the header group when either is.
 * The included child binding is invalidated, given the lifecycle owner and executed along with
 * this one.
 */
package in.fendeza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.fendeza.R;
import in.fendeza.ui.dashboard.DashboardViewModel;
import in.fendeza.ui.home.ForecastViewModel;
import in.fendeza.ui.home.NearbyStationViewModel;
import in.fendeza.ui.home.RecentDataStationViewModel;

public class NearbyAqiQualityCardNewBindingImpl extends NearbyAqiQualityCardNewBinding {

  /**
   * Array size 13 matches the binding count; the entry under index 0 says the root holds the
   * station card content include, whose binding goes to slot 5.
   */
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(0, 
      new String[] {"nearby_station_card_content_new"},
      new int[] {5},
      new int[] {R.layout.nearby_station_card_content_new});
    // Views in slots 0 to 4 are not listed here by id; the constructor clears their tags after
    // mapping.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.top_location_bg, 6);
    sViewsWithIds.put(R.id.iv_monitor_icon, 7);
    sViewsWithIds.put(R.id.iv_small_cloud, 8);
    sViewsWithIds.put(R.id.iv_large_cloud, 9);
    sViewsWithIds.put(R.id.tv_header_lbl, 10);
    sViewsWithIds.put(R.id.header, 11);
    sViewsWithIds.put(R.id.forecast_recycler, 12);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;

  public NearbyAqiQualityCardNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is the binding array length, slots 0 to 12.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private NearbyAqiQualityCardNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 8 local field slots, 0 to 7, match the cases of onFieldChange; the views follow the parent's
    // parameter order, so forecastSource is slot 4 and tvLocationAddress is slot 1.
    super(bindingComponent, root, 8
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (android.widget.TextView) bindings[4]
        , (androidx.constraintlayout.widget.Group) bindings[2]
        , (android.widget.TextView) bindings[11]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (in.fendeza.databinding.NearbyStationCardContentNewBinding) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[1]
        );
    this.forecastSource.setTag(null);
    this.groupHeader.setTag(null);
    this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
    this.mboundView3.setTag(null);
    // Links the included binding to this one as its container.
    setContainedBinding(this.nearbyStationCardContent);
    this.rootNearbyAqi.setTag(null);
    this.tvLocationAddress.setTag(null);
    setRootTag(root);
    // Marks everything dirty, including the child, and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x800 is bit 11, included in each input mask executeBindings tests, so the next pass
        // recomputes every view.
        mDirtyFlags = 0x800L;
    }
    // The child is invalidated as well, so both bindings rebind fully.
    nearbyStationCardContent.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A pending change in the child also counts, because executeBindings runs the child's pass
    // from this one.
    if (nearbyStationCardContent.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // The numeric ids are the same ones each setter passes to notifyPropertyChanged; any other id
    // changes nothing and returns false.
    if (38 == variableId) {
      setStation((NearbyStationViewModel) variable);
    }
    else if (17 == variableId) {
      setForecast((ForecastViewModel) variable);
    }
    else if (1 == variableId) {
      setAirData((RecentDataStationViewModel) variable);
    }
    else if (43 == variableId) {
      setViewmodel((DashboardViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setStation(@Nullable NearbyStationViewModel Station) {
    // The station object itself is not observed; its show and cityName fields are registered when
    // executeBindings reads them after bit 8 is set.
    this.mStation = Station;
    synchronized(this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(38);
    super.requestRebind();
  }
  @Override
  public void setForecast(@Nullable ForecastViewModel Forecast) {
    this.mForecast = Forecast;
    synchronized(this) {
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }
  @Override
  public void setAirData(@Nullable RecentDataStationViewModel AirData) {
    // Registering before storing moves the slot-1 listener from the previous airData object to the
    // new one, so its whole-object changes keep arriving as bit 0x2.
    updateRegistration(1, AirData);
    this.mAirData = AirData;
    synchronized(this) {
      // The same bit 0x2 is set both for a new airData object and for a change notified by the
      // current one.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  @Override
  public void setViewmodel(@Nullable DashboardViewModel Viewmodel) {
    this.mViewmodel = Viewmodel;
    synchronized(this) {
      mDirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(43);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // The owner is passed to the child as well; LiveData inputs such as userNearestCity in slot 3
    // are only observed while an owner is set.
    super.setLifecycleOwner(lifecycleOwner);
    nearbyStationCardContent.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The case number is the slot given to updateRegistration for that observable, so a changed
    // slot number must be changed in both places.
    switch (localFieldId) {
      case 0 :
        return onChangeForecastShow((androidx.databinding.ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeAirData((in.fendeza.ui.home.RecentDataStationViewModel) object, fieldId);
      case 2 :
        return onChangeForecastLocation((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeViewmodelUserNearestCity((androidx.lifecycle.MutableLiveData<in.fendeza.data.database.entity.City>) object, fieldId);
      case 4 :
        return onChangeStationCityName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 5 :
        return onChangeForecastSource((androidx.databinding.ObservableField<in.fendeza.api.model.ForecastSource>) object, fieldId);
      case 6 :
        return onChangeNearbyStationCardContent((in.fendeza.databinding.NearbyStationCardContentNewBinding) object, fieldId);
      case 7 :
        return onChangeStationShow((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeForecastShow(androidx.databinding.ObservableBoolean ForecastShow, int fieldId) {
    // fieldId 0 means the whole observable changed, which is how set() on the observable fields
    // reports; a specific property id from airData is ignored here.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeAirData(in.fendeza.ui.home.RecentDataStationViewModel AirData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeForecastLocation(androidx.databinding.ObservableField<java.lang.String> ForecastLocation, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewmodelUserNearestCity(androidx.lifecycle.MutableLiveData<in.fendeza.data.database.entity.City> ViewmodelUserNearestCity, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeStationCityName(androidx.databinding.ObservableField<java.lang.String> StationCityName, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeForecastSource(androidx.databinding.ObservableField<in.fendeza.api.model.ForecastSource> ForecastSource, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeNearbyStationCardContent(in.fendeza.databinding.NearbyStationCardContentNewBinding NearbyStationCardContent, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeStationShow(androidx.databinding.ObservableBoolean StationShow, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Flags are copied and cleared under the lock, so anything set during this pass stays in
    // mDirtyFlags for the next one.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    in.fendeza.ui.home.NearbyStationViewModel station = mStation;
    in.fendeza.ui.home.ForecastViewModel forecast = mForecast;
    in.fendeza.ui.home.RecentDataStationViewModel airData = mAirData;
    in.fendeza.ui.dashboard.DashboardViewModel viewmodel = mViewmodel;
    androidx.databinding.ObservableField<java.lang.String> stationCityName = null;
    java.lang.String stationCityNameGet = null;
    androidx.databinding.ObservableBoolean stationShow = null;
    boolean stationShowGet = false;
    int stationShowViewVISIBLEViewGONE = 0;
    androidx.databinding.ObservableBoolean forecastShow = null;
    boolean forecastShowGet = false;
    int forecastShowViewVISIBLEViewGONE = 0;
    androidx.databinding.ObservableField<java.lang.String> forecastLocation = null;
    java.lang.String forecastLocationGet = null;
    androidx.databinding.ObservableField<in.fendeza.api.model.ForecastSource> forecastSource = null;
    in.fendeza.api.model.ForecastSource forecastSourceGet = null;
    androidx.lifecycle.MutableLiveData<in.fendeza.data.database.entity.City> viewmodelUserNearestCity = null;
    in.fendeza.data.database.entity.City viewmodelUserNearestCityGetValue = null;
    java.lang.String viewmodelUserNearestCityName = null;
    boolean stationShowBooleanTrueForecastShowGet = false;
    int groupHeaderVisibility = 0;

    // 0xf9d holds bits 0, 2-4 and 7-11: every input of the header text or of the station-driven
    // visibilities, all of which need station.show.
    if ((dirtyFlags & 0xf9dL) != 0) {

        // 0xf9c drops forecast.show from that set; these bits are exactly the inputs of the header
        // text set at the end.
        if ((dirtyFlags & 0xf9cL) != 0) {

                if (station != null) {
                    // read station.cityName
                    stationCityName = station.cityName;
                }
                // Passing null when station or its cityName is null clears the slot-4 listener.
                updateRegistration(4, stationCityName);

                if (stationCityName != null) {
                    // read station.cityName.get()
                    stationCityNameGet = stationCityName.get();
                }
        }

        if (station != null) {
            // read station.show
            stationShow = station.show;
        }
        updateRegistration(7, stationShow);

        if (stationShow != null) {
            // read station.show.get()
            stationShowGet = stationShow.get();
        }

        // 0x980 is station.show, station and invalidate all, the inputs of the card content's
        // visibility.
        if ((dirtyFlags & 0x980L) != 0) {
            if (stationShowGet) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
        }
        // 0xb81 adds forecast.show and forecast, since the header group depends on both; bit 18
        // marks that station is hidden and forecast.show must be consulted.
        if ((dirtyFlags & 0xb81L) != 0) {
            if (stationShowGet) {
                    dirtyFlags |= 0x80000L;
            }
            else {
                    dirtyFlags |= 0x40000L;
            }
        }

        if ((dirtyFlags & 0x980L) != 0) {
            stationShowViewVISIBLEViewGONE = stationShowGet ? android.view.View.VISIBLE : android.view.View.GONE;
        }
    }
    if ((dirtyFlags & 0xfbdL) != 0) {

        // 0xa01 is forecast.show, forecast and invalidate all; a null forecast or show field
        // leaves forecastShowGet false, which hides the forecast container.
        if ((dirtyFlags & 0xa01L) != 0) {

                if (forecast != null) {
                    // read forecast.show
                    forecastShow = forecast.getShow();
                }
                updateRegistration(0, forecastShow);

                if (forecastShow != null) {
                    // read forecast.show.get()
                    forecastShowGet = forecastShow.get();
                }

                if (forecastShowGet) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }

                forecastShowViewVISIBLEViewGONE = forecastShowGet ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Location is read together with the other header-text inputs.
        if ((dirtyFlags & 0xf9cL) != 0) {

                if (forecast != null) {
                    // read forecast.location
                    forecastLocation = forecast.getLocation();
                }
                updateRegistration(2, forecastLocation);

                if (forecastLocation != null) {
                    // read forecast.location.get()
                    forecastLocationGet = forecastLocation.get();
                }
        }
        // 0xa20 is forecast.source, forecast and invalidate all.
        if ((dirtyFlags & 0xa20L) != 0) {

                if (forecast != null) {
                    // read forecast.source
                    forecastSource = forecast.getSource();
                }
                updateRegistration(5, forecastSource);

                if (forecastSource != null) {
                    // read forecast.source.get()
                    forecastSourceGet = forecastSource.get();
                }
        }
    }
    if ((dirtyFlags & 0xf9cL) != 0) {

        if (viewmodel != null) {
            // read viewmodel.userNearestCity
            viewmodelUserNearestCity = viewmodel.getUserNearestCity();
        }
        // LiveData uses its own registration call; a null LiveData or a null current City leaves
        // the name null.
        updateLiveDataRegistration(3, viewmodelUserNearestCity);

        if (viewmodelUserNearestCity != null) {
            // read viewmodel.userNearestCity.getValue()
            viewmodelUserNearestCityGetValue = viewmodelUserNearestCity.getValue();
        }

        if (viewmodelUserNearestCityGetValue != null) {
            // read viewmodel.userNearestCity.getValue().name
            viewmodelUserNearestCityName = viewmodelUserNearestCityGetValue.getName();
        }
    }
    // station hidden: the header still depends on forecast.show
    if ((dirtyFlags & 0x40000L) != 0) {

        // Example: only station.show changes to false, so bit 7 is set but 0xa01 is not, and
        // forecastShowGet was never read above; bit 18 from the earlier branch makes this block
        // read it, so the header follows forecast.show.
        if (forecast != null) {
            // read forecast.show
            forecastShow = forecast.getShow();
        }
        updateRegistration(0, forecastShow);

        if (forecastShow != null) {
            // read forecast.show.get()
            forecastShowGet = forecastShow.get();
        }

        if ((dirtyFlags & 0xa01L) != 0) {
            if (forecastShowGet) {
                    dirtyFlags |= 0x20000L;
            }
            else {
                    dirtyFlags |= 0x10000L;
            }
        }
    }
    if ((dirtyFlags & 0xb81L) != 0) {

        // Example: a null station gives stationShowGet false, and forecast.show true then makes
        // the header group VISIBLE; if both are false it is GONE.
        stationShowBooleanTrueForecastShowGet = stationShowGet ? true : forecastShowGet;

        if (stationShowBooleanTrueForecastShowGet) {
                dirtyFlags |= 0x8000L;
        }
        else {
                dirtyFlags |= 0x4000L;
        }

        groupHeaderVisibility = stationShowBooleanTrueForecastShowGet ? android.view.View.VISIBLE : android.view.View.GONE;
    }
    if ((dirtyFlags & 0xa20L) != 0) {

        // The helper also receives null when forecast or its source is null.
        in.fendeza.ui.home.ForecastViewModelKt.bindSource(this.forecastSource, forecastSourceGet);
    }
    // Views are touched only when their own mask is hit, so a change to airData alone leaves all
    // visibilities as they are.
    if ((dirtyFlags & 0xb81L) != 0) {

        this.groupHeader.setVisibility(groupHeaderVisibility);
    }
    if ((dirtyFlags & 0xa01L) != 0) {

        // mboundView3, slot 3, is the forecast container shown by forecast.show.
        this.mboundView3.setVisibility(forecastShowViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x980L) != 0) {

        // The included card's root is hidden or shown as a whole by station.show.
        this.nearbyStationCardContent.getRoot().setVisibility(stationShowViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x802L) != 0) {

            // Reaches the child for a new airData object or for a whole-object change notified by
            // it.
            this.nearbyStationCardContent.setAirData(airData);
    }
    if ((dirtyFlags & 0x900L) != 0) {

            this.nearbyStationCardContent.setStation(station);
    }
    if ((dirtyFlags & 0xf9cL) != 0) {

        // The helper chooses the address text from the forecast location, station city, nearest
        // city name and whether the station is shown; any of the three strings may be null.
        in.fendeza.ui.home.NearbyStationViewModel.setNearbyHeader(this.tvLocationAddress, forecastLocationGet, stationCityNameGet, viewmodelUserNearestCityName, stationShowGet);
    }
    // Runs the child's pending bindings after the new station and airData are handed to it, so one
    // pass updates both.
    executeBindingsOn(nearbyStationCardContent);
  }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): forecast.show
        flag 1 (0x2L): airData
        flag 2 (0x4L): forecast.location
        flag 3 (0x8L): viewmodel.userNearestCity
        flag 4 (0x10L): station.cityName
        flag 5 (0x20L): forecast.source
        flag 6 (0x40L): nearbyStationCardContent
        flag 7 (0x80L): station.show
        flag 8 (0x100L): station
        flag 9 (0x200L): forecast
        flag 10 (0x400L): viewmodel
        flag 11 (0x800L): invalidate all
        flag 12 (0x1000L): station.show false (card content visibility)
        flag 13 (0x2000L): station.show true (card content visibility)
        flag 14 (0x4000L): station.show || forecast.show false
        flag 15 (0x8000L): station.show || forecast.show true
        flag 16 (0x10000L): forecast.show false
        flag 17 (0x20000L): forecast.show true
        flag 18 (0x40000L): station.show false (header)
        flag 19 (0x80000L): station.show true (header)
    flag mapping end*/
}
