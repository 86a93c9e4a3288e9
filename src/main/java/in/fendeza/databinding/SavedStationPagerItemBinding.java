/*
 * Gives typed access to the saved_station_pager_item layout: text views for city, monitor name,
 * source, status, AQI, temperature, humidity and last update, plus status images, a close button,
 * and two RecyclerViews. Callers create it with inflate, or attach it to an existing tree with
 * bind. Both paths pass R.layout.saved_station_pager_item to ViewDataBinding and return the
 * subclass built for that layout. Every view is stored once in a final field during construction.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.fendeza.R;

public abstract class SavedStationPagerItemBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Barrier draws nothing; it only gives other views in the layout a shared
   * edge to constrain against.
   */
  @NonNull
  public final Barrier barrirStation2Top;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageView ivStatusBg;

  @NonNull
  public final ImageView ivStatusGirl;

  @NonNull
  public final LinearLayout linTempHumidity;

  /**
   * One of two RecyclerViews in this layout; weatherReadingsContainer is the other. Each needs its
   * own adapter and layout manager.
   */
  @NonNull
  public final RecyclerView rvParams;

  @NonNull
  public final View topTransparentBg;

  @NonNull
  public final TextView tvAqiLbl;

  @NonNull
  public final TextView tvAqiValue;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvHumidity;

  @NonNull
  public final TextView tvLastUpdated;

  @NonNull
  public final TextView tvMonitorName;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final RecyclerView weatherReadingsContainer;

  @NonNull
  public final View whiteRoundBg;

  /**
   * The eighteen views are assigned in parameter order, so the subclass must pass them in exactly
   * this sequence. Because many arguments share the TextView type, a swap would compile and still
   * bind the wrong views.
   */
  protected SavedStationPagerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrirStation2Top, ImageButton btnClose, ImageView ivStatusBg, ImageView ivStatusGirl,
      LinearLayout linTempHumidity, RecyclerView rvParams, View topTransparentBg,
      TextView tvAqiLbl, TextView tvAqiValue, TextView tvCity, TextView tvHumidity,
      TextView tvLastUpdated, TextView tvMonitorName, TextView tvSource, TextView tvStatus,
      TextView tvTemp, RecyclerView weatherReadingsContainer, View whiteRoundBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrirStation2Top = barrirStation2Top;
    this.btnClose = btnClose;
    this.ivStatusBg = ivStatusBg;
    this.ivStatusGirl = ivStatusGirl;
    this.linTempHumidity = linTempHumidity;
    this.rvParams = rvParams;
    this.topTransparentBg = topTransparentBg;
    this.tvAqiLbl = tvAqiLbl;
    this.tvAqiValue = tvAqiValue;
    this.tvCity = tvCity;
    this.tvHumidity = tvHumidity;
    this.tvLastUpdated = tvLastUpdated;
    this.tvMonitorName = tvMonitorName;
    this.tvSource = tvSource;
    this.tvStatus = tvStatus;
    this.tvTemp = tvTemp;
    this.weatherReadingsContainer = weatherReadingsContainer;
    this.whiteRoundBg = whiteRoundBg;
  }

  @NonNull
  public static SavedStationPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil. root supplies layout parameters
    // and takes the view only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SavedStationPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SavedStationPagerItemBinding>inflateInternal(inflater, R.layout.saved_station_pager_item, root, attachToRoot, component);
  }

  @NonNull
  public static SavedStationPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SavedStationPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is unattached.
    return ViewDataBinding.<SavedStationPagerItemBinding>inflateInternal(inflater, R.layout.saved_station_pager_item, null, false, component);
  }

  public static SavedStationPagerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SavedStationPagerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from saved_station_pager_item, because the base
    // bind chooses the binding class by that layout id.
    return (SavedStationPagerItemBinding)bind(component, view, R.layout.saved_station_pager_item);
  }
}
