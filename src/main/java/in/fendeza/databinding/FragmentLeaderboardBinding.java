/*
 * Holds public final references to eleven views of one layout plus an included header binding,
 * together with static inflate and bind factories for R.layout.fragment_leaderboard. The
 * constructor stores each argument once, and the subclass decides which mapped view goes to which
 * field. Every factory without a component argument forwards to an overload that takes
 * DataBindingUtil's default component, so every path ends in inflateInternal or the library's bind
 * with the same layout id.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.fendeza.R;

public abstract class FragmentLeaderboardBinding extends ViewDataBinding {
  @NonNull
  public final TextView currentCity;

  @NonNull
  public final TextView emptySearchResult;

  /**
   * This is the binding of an included layout, not a view; its views are reached through this
   * reference.
   */
  @NonNull
  public final LeaderboardHeaderBinding header;

  @NonNull
  public final ImageView ivCurrentLocation;

  @NonNull
  public final ConstraintLayout nearbyCityContainer;

  @NonNull
  public final TextView noInternetView;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View overlay;

  @NonNull
  public final RecyclerView rvLeaderboard;

  @NonNull
  public final RecyclerView rvSearchResults;

  @NonNull
  public final TextView selectCity;

  @NonNull
  public final FloatingActionButton shareFab;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * _localFieldCount tells the base class how many observable local fields the subclass tracks.
   * The other arguments are stored unchanged.
   */
  protected FragmentLeaderboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView currentCity, TextView emptySearchResult, LeaderboardHeaderBinding header,
      ImageView ivCurrentLocation, ConstraintLayout nearbyCityContainer, TextView noInternetView,
      View overlay, RecyclerView rvLeaderboard, RecyclerView rvSearchResults, TextView selectCity,
      FloatingActionButton shareFab, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentCity = currentCity;
    this.emptySearchResult = emptySearchResult;
    this.header = header;
    this.ivCurrentLocation = ivCurrentLocation;
    this.nearbyCityContainer = nearbyCityContainer;
    this.noInternetView = noInternetView;
    this.overlay = overlay;
    this.rvLeaderboard = rvLeaderboard;
    this.rvSearchResults = rvSearchResults;
    this.selectCity = selectCity;
    this.shareFab = shareFab;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static FragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root. With attachToRoot false, root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated; the library creates the concrete binding, and
    // the result is returned as this type.
    return ViewDataBinding.<FragmentLeaderboardBinding>inflateInternal(inflater, R.layout.fragment_leaderboard, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout parameters are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLeaderboardBinding>inflateInternal(inflater, R.layout.fragment_leaderboard, null, false, component);
  }

  /**
   * The view must belong to an inflated fragment_leaderboard layout, because the overload below
   * casts the library's result to this type.
   */
  public static FragmentLeaderboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentLeaderboardBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLeaderboardBinding)bind(component, view, R.layout.fragment_leaderboard);
  }
}
