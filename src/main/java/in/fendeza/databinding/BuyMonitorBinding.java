/*
 * Holds typed references to the buy_monitor layout: a root ConstraintLayout and two inner
 * ConstraintLayouts, an image, two text views and three Space views. The static inflate overloads
 * create the layout through ViewDataBinding.inflateInternal, and the bind overloads wrap a view
 * tree that already exists. The overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to those that take one. A subclass supplies all nine views
 * through the protected constructor.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

public abstract class BuyMonitorBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBuyMonitorViewAll;

  @NonNull
  public final ConstraintLayout cvNoMonitor;

  @NonNull
  public final ConstraintLayout cvNoMonitorWithCloud;

  @NonNull
  public final ImageView ivNoMoitor;

  /**
   * Reference to the layout's outer ConstraintLayout, kept separately from the two inner ones.
   */
  @NonNull
  public final ConstraintLayout rootBuyMonitor;

  /**
   * The three Space views have no content of their own and take up room in the layout.
   */
  @NonNull
  public final Space spaceLeft;

  @NonNull
  public final Space spaceRight;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final TextView tvOps;

  /**
   * Nine views are stored once into final fields. Three ConstraintLayout and three Space
   * parameters share a type, so their order alone decides which field each value fills.
   */
  protected BuyMonitorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnBuyMonitorViewAll, ConstraintLayout cvNoMonitor,
      ConstraintLayout cvNoMonitorWithCloud, ImageView ivNoMoitor,
      ConstraintLayout rootBuyMonitor, Space spaceLeft, Space spaceRight, Space spaceTop,
      TextView tvOps) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuyMonitorViewAll = btnBuyMonitorViewAll;
    this.cvNoMonitor = cvNoMonitor;
    this.cvNoMonitorWithCloud = cvNoMonitorWithCloud;
    this.ivNoMoitor = ivNoMoitor;
    this.rootBuyMonitor = rootBuyMonitor;
    this.spaceLeft = spaceLeft;
    this.spaceRight = spaceRight;
    this.spaceTop = spaceTop;
    this.tvOps = tvOps;
  }

  @NonNull
  public static BuyMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BuyMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BuyMonitorBinding>inflateInternal(inflater, R.layout.buy_monitor, root, attachToRoot, component);
  }

  @NonNull
  public static BuyMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BuyMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the returned root detached, with no parent
    // layout parameters.
    return ViewDataBinding.<BuyMonitorBinding>inflateInternal(inflater, R.layout.buy_monitor, null, false, component);
  }

  public static BuyMonitorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BuyMonitorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a buy_monitor layout, since the base bind resolves
    // the binding by that layout id.
    return (BuyMonitorBinding)bind(component, view, R.layout.buy_monitor);
  }
}
