/*
 * Defines the typed view handles for the leaderboard header layout: two radio buttons inside a
 * radio group, two guidelines, a rank image and a text view. Static inflate and bind factories
 * turn R.layout.leaderboard_header, or a view already inflated from it, into a
 * LeaderboardHeaderBinding. A subclass does the actual view lookup and passes the views to the
 * protected constructor.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

/**
 * Has no bindable variable; it only exposes views. Each field is assigned once in the constructor.
 */
public abstract class LeaderboardHeaderBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton checkIndia;

  @NonNull
  public final RadioButton checkWorldwide;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final RadioGroup radioGroupCountry;

  @NonNull
  public final TextView tvAqi;

  /**
   * The subclass must pass views in this alphabetical field order. Two RadioButton or two
   * Guideline arguments in swapped positions would compile but would cross the fields.
   */
  protected LeaderboardHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton checkIndia, RadioButton checkWorldwide, Guideline guideline1, Guideline guideline2,
      ImageView ivRank, RadioGroup radioGroupCountry, TextView tvAqi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkIndia = checkIndia;
    this.checkWorldwide = checkWorldwide;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.ivRank = ivRank;
    this.radioGroupCountry = radioGroupCountry;
    this.tvAqi = tvAqi;
  }

  @NonNull
  public static LeaderboardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. attachToRoot decides whether the new tree is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeaderboardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the header layout and returns the binding attached to its root view.
    return ViewDataBinding.<LeaderboardHeaderBinding>inflateInternal(inflater, R.layout.leaderboard_header, root, attachToRoot, component);
  }

  @NonNull
  public static LeaderboardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeaderboardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no layout parameters come from a container and the root is left
    // unattached.
    return ViewDataBinding.<LeaderboardHeaderBinding>inflateInternal(inflater, R.layout.leaderboard_header, null, false, component);
  }

  public static LeaderboardHeaderBinding bind(@NonNull View view) {
    // For a view already inflated from leaderboard_header. It uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LeaderboardHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for view under the header layout id and casts the result to
    // this class.
    return (LeaderboardHeaderBinding)bind(component, view, R.layout.leaderboard_header);
  }
}
