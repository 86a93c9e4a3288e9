/*
 * Declares typed, final references to the id-bearing views of R.layout.activity_gps_journey_list,
 * plus static inflate and bind factories for that layout. The protected constructor takes the
 * views in field order and assigns each one once, after ViewDataBinding is set up. The inflate
 * overloads without a component use DataBindingUtil.getDefaultComponent() and call the deprecated
 * overloads. Those overloads call inflateInternal with this layout's id. The bind overloads wrap a
 * view already inflated from the layout.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.fendeza.R;

/**
 * Abstract, so a concrete subclass supplies the views and the rebind behaviour.
 */
public abstract class ActivityGpsJourneyListBinding extends ViewDataBinding {
  /**
   * Each field is public final and marked NonNull, so callers reach the view directly once the
   * binding exists.
   */
  @NonNull
  public final AppCompatImageView btnCustomSubmit;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llCustom;

  /**
   * Groups the four radio buttons below. Its check-change listener is attached by callers, not
   * here.
   */
  @NonNull
  public final RadioGroup radioGroupSection;

  @NonNull
  public final RadioButton rbCustom;

  @NonNull
  public final RadioButton rbLast30;

  @NonNull
  public final RadioButton rbLast7;

  @NonNull
  public final RadioButton rbToday;

  /**
   * The root of the layout, typed as a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView rvJourneys;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout toolbarContainer;

  @NonNull
  public final TextView tvCustomEnd;

  @NonNull
  public final TextView tvCustomStart;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvTimePeriod;

  /**
   * A subclass must pass the views in exactly this order. Several share the types RadioButton,
   * TextView or LinearLayout, so a swap would compile and fail silently.
   */
  protected ActivityGpsJourneyListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView btnCustomSubmit, ImageView icBack, View line2,
      LinearLayout llCustom, RadioGroup radioGroupSection, RadioButton rbCustom, RadioButton rbLast30,
      RadioButton rbLast7, RadioButton rbToday, ConstraintLayout rootLayout, RecyclerView rvJourneys,
      TextView title, LinearLayout toolbarContainer, TextView tvCustomEnd, TextView tvCustomStart,
      TextView tvNoData, TextView tvTimePeriod) {
    // ViewDataBinding is initialised with the component, root and observed-field count before any
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCustomSubmit = btnCustomSubmit;
    this.icBack = icBack;
    this.line2 = line2;
    this.llCustom = llCustom;
    this.radioGroupSection = radioGroupSection;
    this.rbCustom = rbCustom;
    this.rbLast30 = rbLast30;
    this.rbLast7 = rbLast7;
    this.rbToday = rbToday;
    this.rootLayout = rootLayout;
    this.rvJourneys = rvJourneys;
    this.title = title;
    this.toolbarContainer = toolbarContainer;
    this.tvCustomEnd = tvCustomEnd;
    this.tvCustomStart = tvCustomStart;
    this.tvNoData = tvNoData;
    this.tvTimePeriod = tvTimePeriod;
  }

  /**
   * Supplies the default component. When attachToRoot is true, the inflated root is added to root.
   */
  @NonNull
  public static ActivityGpsJourneyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id is fixed here, so the returned binding always matches activity_gps_journey_list.
   */
  @Deprecated
  @NonNull
  public static ActivityGpsJourneyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGpsJourneyListBinding>inflateInternal(inflater, R.layout.activity_gps_journey_list, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, leaving the caller to attach the returned root.
   */
  @NonNull
  public static ActivityGpsJourneyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false for attach, so nothing is added to any container.
   */
  @Deprecated
  @NonNull
  public static ActivityGpsJourneyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGpsJourneyListBinding>inflateInternal(inflater, R.layout.activity_gps_journey_list, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout using the default component.
   */
  public static ActivityGpsJourneyListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to ViewDataBinding's bind with this layout's id and casts the result to this type.
   */
  @Deprecated
  public static ActivityGpsJourneyListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGpsJourneyListBinding)bind(component, view, R.layout.activity_gps_journey_list);
  }
}
