/*
 * Exposes eleven named views of the start_location_tracking layout as public final fields: a
 * ConstraintLayout, six ImageViews and four TextViews. Static factories inflate that layout or
 * wrap a view already built from it. Overloads without a component argument fill in
 * DataBindingUtil's default component and forward to the deprecated ones, which call
 * inflateInternal or bind with R.layout.start_location_tracking.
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

import in.fendeza.R;

public abstract class StartLocationTrackingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView ivCloud;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView learnMore;

  @NonNull
  public final TextView tvJourneyList;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvStartJourneyContentLbl;

  @NonNull
  public final TextView tvStartJourneyHeading;

  /**
   * Views arrive in alphabetical field order. With six ImageView and four TextView parameters, a
   * swapped argument compiles and silently binds the wrong view.
   */
  protected StartLocationTrackingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintLayout2, ImageView imageView2,
      ImageView imageView3, ImageView imageView4, ImageView ivCloud, ImageView ivMenu,
      ImageView learnMore, TextView tvJourneyList, TextView tvStart,
      TextView tvStartJourneyContentLbl, TextView tvStartJourneyHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout2 = constraintLayout2;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.ivCloud = ivCloud;
    this.ivMenu = ivMenu;
    this.learnMore = learnMore;
    this.tvJourneyList = tvJourneyList;
    this.tvStart = tvStart;
    this.tvStartJourneyContentLbl = tvStartJourneyContentLbl;
    this.tvStartJourneyHeading = tvStartJourneyHeading;
  }

  @NonNull
  public static StartLocationTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Returns the binding whose root is the inflated view; when attachToRoot is true, that view is
    // also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StartLocationTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StartLocationTrackingBinding>inflateInternal(inflater, R.layout.start_location_tracking, root, attachToRoot, component);
  }

  @NonNull
  public static StartLocationTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    // Works like the overload above but with no parent, so the root's layout attributes have no
    // container to apply to and the view starts detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StartLocationTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StartLocationTrackingBinding>inflateInternal(inflater, R.layout.start_location_tracking, null, false, component);
  }

  @NonNull
  public static StartLocationTrackingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StartLocationTrackingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding the library returns for the view, and the cast assumes
    // the view came from start_location_tracking.
    return (StartLocationTrackingBinding)bind(component, view, R.layout.start_location_tracking);
  }
}
