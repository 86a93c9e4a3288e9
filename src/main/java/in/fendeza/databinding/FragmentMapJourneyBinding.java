/*
 * Typed holder for the views of the fragment_map_journey layout, built on the data binding
 * library's ViewDataBinding. Callers get an instance from one of the static inflate overloads,
 * which inflate the layout and wrap it, or from bind on a view already inflated from that layout.
 * The concrete subclass looks up each view and passes it to the protected constructor, which
 * stores it in a public final field. The class declares no binding variables, so these fields are
 * all a caller reads, and they cannot change after construction.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.fendeza.R;

/**
 * Abstract: instances come from the static inflate and bind factories, which return the concrete
 * subclass.
 */
public abstract class FragmentMapJourneyBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View circle;

  @NonNull
  public final ConstraintLayout dataConitainer;

  @NonNull
  public final ImageView ivCurrentLocation;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivSmallMonitorIcon;

  @NonNull
  public final ConstraintLayout journeyMonitorDataContainer;

  @NonNull
  public final View line;

  @NonNull
  public final View lineTop;

  @NonNull
  public final View neagativeMarginView;

  @NonNull
  public final View overlay;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references, so
   * those views are shown or hidden together.
   */
  @NonNull
  public final Group progressBarGroup;

  /**
   * Like rvParametersContainer, this RecyclerView shows no rows until the caller attaches a layout
   * manager and an adapter.
   */
  @NonNull
  public final RecyclerView rvNearbyParametersContainer;

  @NonNull
  public final RecyclerView rvParametersContainer;

  @NonNull
  public final Spinner spinnerJourney;

  @NonNull
  public final TextView tvAvgLbl;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvJourneyTitle;

  @NonNull
  public final TextView tvMonitorName;

  @NonNull
  public final TextView tvNearbyStation;

  @NonNull
  public final TextView tvStart;

  /**
   * Receives each view already looked up and cast by the subclass, in this parameter order;
   * _localFieldCount goes to the base class, which sizes its observed-object slots from it.
   */
  protected FragmentMapJourneyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, View circle, ConstraintLayout dataConitainer, ImageView ivCurrentLocation,
      ImageView ivDownload, ImageView ivShare, ImageView ivSmallMonitorIcon,
      ConstraintLayout journeyMonitorDataContainer, View line, View lineTop,
      View neagativeMarginView, View overlay, ProgressBar progressBar, Group progressBarGroup,
      RecyclerView rvNearbyParametersContainer, RecyclerView rvParametersContainer,
      Spinner spinnerJourney, TextView tvAvgLbl, TextView tvDistance, TextView tvDuration,
      TextView tvJourneyTitle, TextView tvMonitorName, TextView tvNearbyStation, TextView tvStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.circle = circle;
    this.dataConitainer = dataConitainer;
    this.ivCurrentLocation = ivCurrentLocation;
    this.ivDownload = ivDownload;
    this.ivShare = ivShare;
    this.ivSmallMonitorIcon = ivSmallMonitorIcon;
    this.journeyMonitorDataContainer = journeyMonitorDataContainer;
    this.line = line;
    this.lineTop = lineTop;
    this.neagativeMarginView = neagativeMarginView;
    this.overlay = overlay;
    this.progressBar = progressBar;
    this.progressBarGroup = progressBarGroup;
    this.rvNearbyParametersContainer = rvNearbyParametersContainer;
    this.rvParametersContainer = rvParametersContainer;
    this.spinnerJourney = spinnerJourney;
    this.tvAvgLbl = tvAvgLbl;
    this.tvDistance = tvDistance;
    this.tvDuration = tvDuration;
    this.tvJourneyTitle = tvJourneyTitle;
    this.tvMonitorName = tvMonitorName;
    this.tvNearbyStation = tvNearbyStation;
    this.tvStart = tvStart;
  }

  /**
   * The default component is whatever was set with DataBindingUtil.setDefaultComponent, or null if
   * none was set.
   */
  @NonNull
  public static FragmentMapJourneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for backward compatibility.
   *
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentMapJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the inflated root detached, with no layout params from a
    // container.
    return ViewDataBinding.<FragmentMapJourneyBinding>inflateInternal(inflater, R.layout.fragment_map_journey, null, false, component);
  }

  @NonNull
  public static FragmentMapJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // With a parent, the root's layout params are resolved against it; attachToParent decides
    // whether the root is also added to parent now.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for backward compatibility.
   *
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentMapJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentMapJourneyBinding>inflateInternal(inflater, R.layout.fragment_map_journey, parent, attachToParent, component);
  }

  /**
   * Wraps an existing view inflated from fragment_map_journey instead of inflating a new one.
   */
  public static FragmentMapJourneyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for backward compatibility.
   *
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentMapJourneyBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding for the given layout id, so the result is
    // cast to this type.
    return (FragmentMapJourneyBinding)bind(component, view, R.layout.fragment_map_journey);
  }
}
