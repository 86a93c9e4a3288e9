/*
 * Defines the typed view handles for one leaderboard row: a position, a city, an AQI text, a
 * severity image and two guidelines. Static inflate and bind factories turn
 * R.layout.leaderboard_item, or a view already inflated from it, into a LeaderboardItemBinding.
 * Callers write row data straight into these fields, since the binding has no bindable variables.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

/**
 * Each field is assigned once in the constructor from views the subclass has located.
 */
public abstract class LeaderboardItemBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivSeverity;

  @NonNull
  public final TextView tvAqi;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvPosition;

  /**
   * Arguments must come in alphabetical field order. The three TextView parameters share a type,
   * so swapping them would compile but would show values in the wrong views.
   */
  protected LeaderboardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline1, Guideline guideline2, ImageView ivSeverity, TextView tvAqi,
      TextView tvCity, TextView tvPosition) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.ivSeverity = ivSeverity;
    this.tvAqi = tvAqi;
    this.tvCity = tvCity;
    this.tvPosition = tvPosition;
  }

  @NonNull
  public static LeaderboardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. Whether the row is attached to root depends on
    // attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeaderboardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the row layout and returns the binding attached to its root view.
    return ViewDataBinding.<LeaderboardItemBinding>inflateInternal(inflater, R.layout.leaderboard_item, root, attachToRoot, component);
  }

  @NonNull
  public static LeaderboardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeaderboardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the row is created detached and without container layout
    // parameters.
    return ViewDataBinding.<LeaderboardItemBinding>inflateInternal(inflater, R.layout.leaderboard_item, null, false, component);
  }

  public static LeaderboardItemBinding bind(@NonNull View view) {
    // For a view already inflated from leaderboard_item. It uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LeaderboardItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for view under the row layout id and casts the result to this
    // class.
    return (LeaderboardItemBinding)bind(component, view, R.layout.leaderboard_item);
  }
}
