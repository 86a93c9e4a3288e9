/*
 * Holds the thirteen view references of the item_journey_list layout: three image buttons, a title
 * container, labels, text fields and a divider view. They are set once through the protected
 * constructor by a concrete subclass. The static methods build or attach the binding. inflate
 * either creates the layout, optionally under a parent, or bind wraps a view that already exists.
 * The component-free overloads pull DataBindingUtil's default component and forward to the
 * deprecated overloads, which name R.layout.item_journey_list.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

public abstract class ItemJourneyListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnDownload;

  @NonNull
  public final AppCompatImageView btnNext;

  @NonNull
  public final AppCompatImageView btnView;

  @NonNull
  public final ConstraintLayout clTitleAndPrice;

  @NonNull
  public final TextView lblJourneyEnd;

  @NonNull
  public final TextView lblJourneyStart;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView tvJourneyDistance;

  @NonNull
  public final TextView tvJourneyDuration;

  @NonNull
  public final TextView tvJourneyEnd;

  @NonNull
  public final TextView tvJourneyStart;

  @NonNull
  public final TextView tvJourneyTime;

  @NonNull
  public final TextView tvJourneyTitle;

  /**
   * The subclass must pass the views in exactly this parameter order; swapping two arguments of
   * the same type, such as two TextViews, would compile but point the fields at the wrong views.
   */
  protected ItemJourneyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnDownload, AppCompatImageView btnNext, AppCompatImageView btnView,
      ConstraintLayout clTitleAndPrice, TextView lblJourneyEnd, TextView lblJourneyStart,
      View line2, TextView tvJourneyDistance, TextView tvJourneyDuration, TextView tvJourneyEnd,
      TextView tvJourneyStart, TextView tvJourneyTime, TextView tvJourneyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownload = btnDownload;
    this.btnNext = btnNext;
    this.btnView = btnView;
    this.clTitleAndPrice = clTitleAndPrice;
    this.lblJourneyEnd = lblJourneyEnd;
    this.lblJourneyStart = lblJourneyStart;
    this.line2 = line2;
    this.tvJourneyDistance = tvJourneyDistance;
    this.tvJourneyDuration = tvJourneyDuration;
    this.tvJourneyEnd = tvJourneyEnd;
    this.tvJourneyStart = tvJourneyStart;
    this.tvJourneyTime = tvJourneyTime;
    this.tvJourneyTitle = tvJourneyTitle;
  }

  @NonNull
  public static ItemJourneyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This forwards with the default component so callers never have to handle the deprecated
    // component parameter themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemJourneyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated view is added to root at once; otherwise root, if
    // non-null, only provides layout parameters.
    return ViewDataBinding.<ItemJourneyListBinding>inflateInternal(inflater, R.layout.item_journey_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemJourneyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout parameters from a container, so a list
    // adapter would normally use the parent-taking overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemJourneyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemJourneyListBinding>inflateInternal(inflater, R.layout.item_journey_list, null, false, component);
  }

  public static ItemJourneyListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemJourneyListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_journey_list; bind looks up the binding registered
    // for that layout ID.
    return (ItemJourneyListBinding)bind(component, view, R.layout.item_journey_list);
  }
}
