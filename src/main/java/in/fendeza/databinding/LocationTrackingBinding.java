/*
 * Gives typed access to eight views of the location_tracking layout. They are a CardView
 * container, a ConstraintLayout with a header Barrier, a stop-tracking TextView, a journey-name
 * TextView and three ImageViews. The static inflate overloads inflate the layout, and the bind
 * overloads wrap a view that is already inflated. Both go through ViewDataBinding, which builds
 * the concrete subclass that fills the final fields through the protected constructor. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent(), which is null unless a default
 * was set with DataBindingUtil.setDefaultComponent.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

public abstract class LocationTrackingBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnStopTracking;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView etJourneyName;

  @NonNull
  public final Barrier headerBarrier;

  @NonNull
  public final ImageView icEnlargeMap;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView learnMore;

  /**
   * Receives the layout root, which the concrete subclass takes from bindings[0].
   */
  @NonNull
  public final CardView locationTrackingContainer;

  /**
   * Parameters follow alphabetical field order, not layout order. Swapping two views of the same
   * type, such as ivMenu and learnMore, would still compile but would bind the wrong widget.
   */
  protected LocationTrackingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnStopTracking, ConstraintLayout constraintLayout, TextView etJourneyName,
      Barrier headerBarrier, ImageView icEnlargeMap, ImageView ivMenu, ImageView learnMore,
      CardView locationTrackingContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStopTracking = btnStopTracking;
    this.constraintLayout = constraintLayout;
    this.etJourneyName = etJourneyName;
    this.headerBarrier = headerBarrier;
    this.icEnlargeMap = icEnlargeMap;
    this.ivMenu = ivMenu;
    this.learnMore = learnMore;
    this.locationTrackingContainer = locationTrackingContainer;
  }

  @NonNull
  public static LocationTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is pending deprecation.  Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   * instead.
   */
  @Deprecated
  @NonNull
  public static LocationTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new hierarchy is added to root or whether root only lends
    // layout parameters.
    return ViewDataBinding.<LocationTrackingBinding>inflateInternal(inflater, R.layout.location_tracking, root, attachToRoot, component);
  }

  @NonNull
  public static LocationTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is pending deprecation.  Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static LocationTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LocationTrackingBinding>inflateInternal(inflater, R.layout.location_tracking, null, false, component);
  }

  public static LocationTrackingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is pending deprecation.  Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static LocationTrackingBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view that is the root of a location_tracking layout produces a binding of this type.
    return (LocationTrackingBinding)bind(component, view, R.layout.location_tracking);
  }
}
