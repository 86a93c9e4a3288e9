/*
 * Holds public final references to fifteen views of a map layout plus its included type-selector
 * binding, together with static inflate and bind factories for R.layout.fragment_map. The
 * constructor stores each argument once, in declaration order, and the subclass decides which
 * mapped view fills each field. Factories without a component argument forward to overloads that
 * use DataBindingUtil's default component, so every path ends in inflateInternal or the library's
 * bind with that layout id.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

public abstract class FragmentMapBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomCard;

  @NonNull
  public final TextView cardToolTip;

  @NonNull
  public final RelativeLayout cardToolTipContainer;

  @NonNull
  public final ImageView cardTooltipCross;

  @NonNull
  public final ImageView cardTooltipIcon;

  @NonNull
  public final ImageView cardTooltipSeparator;

  @NonNull
  public final RelativeLayout changeCityContainer;

  @NonNull
  public final ImageView ivCurrentLocation;

  /**
   * A ContentLoadingProgressBar, whose show and hide calls the widget delays so that very short
   * loads do not flash the bar.
   */
  @NonNull
  public final ContentLoadingProgressBar loader;

  @NonNull
  public final TextView noInternetView;

  @NonNull
  public final RelativeLayout overlay;

  @NonNull
  public final ImageView tooltipCross;

  @NonNull
  public final ImageView tooltipIcon;

  @NonNull
  public final ImageView tooltipSeparator;

  @NonNull
  public final RelativeLayout topToolTipContainer;

  /**
   * This is the binding of an included layout, not a view; the included views are reached through
   * it.
   */
  @NonNull
  public final TypeSelectorBinding typeSelector;

  /**
   * _localFieldCount is the number of observable local fields the subclass tracks. The other
   * arguments are assigned unchanged to the matching final fields.
   */
  protected FragmentMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bottomCard, TextView cardToolTip, RelativeLayout cardToolTipContainer,
      ImageView cardTooltipCross, ImageView cardTooltipIcon, ImageView cardTooltipSeparator,
      RelativeLayout changeCityContainer, ImageView ivCurrentLocation,
      ContentLoadingProgressBar loader, TextView noInternetView, RelativeLayout overlay,
      ImageView tooltipCross, ImageView tooltipIcon, ImageView tooltipSeparator,
      RelativeLayout topToolTipContainer, TypeSelectorBinding typeSelector) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomCard = bottomCard;
    this.cardToolTip = cardToolTip;
    this.cardToolTipContainer = cardToolTipContainer;
    this.cardTooltipCross = cardTooltipCross;
    this.cardTooltipIcon = cardTooltipIcon;
    this.cardTooltipSeparator = cardTooltipSeparator;
    this.changeCityContainer = changeCityContainer;
    this.ivCurrentLocation = ivCurrentLocation;
    this.loader = loader;
    this.noInternetView = noInternetView;
    this.overlay = overlay;
    this.tooltipCross = tooltipCross;
    this.tooltipIcon = tooltipIcon;
    this.tooltipSeparator = tooltipSeparator;
    this.topToolTipContainer = topToolTipContainer;
    this.typeSelector = typeSelector;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated
    // layout is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides what is inflated, and the library builds the concrete binding returned
    // here.
    return ViewDataBinding.<FragmentMapBinding>inflateInternal(inflater, R.layout.fragment_map, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so no parent layout parameters apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, with root fixed to null and attachToRoot to false.
    return ViewDataBinding.<FragmentMapBinding>inflateInternal(inflater, R.layout.fragment_map, null, false, component);
  }

  public static FragmentMapBinding bind(@NonNull View view) {
    // The view must belong to an inflated fragment_map layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up or creates the binding for this layout id on the view, and the result
    // is cast to this type.
    return (FragmentMapBinding)bind(component, view, R.layout.fragment_map);
  }
}
