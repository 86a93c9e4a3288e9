/*
 * Gives typed access to the three views of the yearly AQI item: a RecyclerView for day history and
 * two text views. The fields are final and set once in the constructor. Each inflate overload
 * routes to inflateInternal with the item_yearly_aqi layout, and bind attaches to a view inflated
 * earlier.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.fendeza.R;

public abstract class ItemYearlyAqiBinding extends ViewDataBinding {
  @NonNull
    public final RecyclerView rvAqiDayHistory;

  @NonNull
    public final TextView tvAqiLbl;

  @NonNull
    public final TextView tvYear;

  /**
   * The argument order is the alphabetical field order; all three views arrive already cast, and a
   * RecyclerView and two TextViews cannot be swapped without a compile error.
   */
  protected ItemYearlyAqiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvAqiDayHistory, TextView tvAqiLbl, TextView tvYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvAqiDayHistory = rvAqiDayHistory;
    this.tvAqiLbl = tvAqiLbl;
    this.tvYear = tvYear;
  }

  @NonNull
  public static ItemYearlyAqiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, then delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemYearlyAqiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attachToRoot follow LayoutInflater rules: a non-null parent with false only
    // supplies layout parameters.
    return ViewDataBinding.<ItemYearlyAqiBinding>inflateInternal(inflater, R.layout.item_yearly_aqi, root, attachToRoot, component);
  }

  @NonNull
  public static ItemYearlyAqiBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument form, which inflates with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemYearlyAqiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root view gets no layout parameters until it is added somewhere.
    return ViewDataBinding.<ItemYearlyAqiBinding>inflateInternal(inflater, R.layout.item_yearly_aqi, null, false, component);
  }

  public static ItemYearlyAqiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemYearlyAqiBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for this layout id, and the cast gives back this
    // type.
    return (ItemYearlyAqiBinding)bind(component, view, R.layout.item_yearly_aqi);
  }
}
