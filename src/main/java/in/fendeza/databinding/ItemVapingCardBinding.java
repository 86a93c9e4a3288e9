/*
 * Exposes the views of the item_vaping_card layout, among them three ConstraintLayout groups, a
 * RecyclerView, a ProgressBar, a CustomizableButton and many TextViews, and creates or attaches
 * that layout through the data-binding runtime. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and every bind overload in ViewDataBinding.bind, both keyed by
 * R.layout.item_vaping_card. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.fendeza.R;
import in.fendeza.ui.common.CustomizableButton;

public abstract class ItemVapingCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView batteryStatus;

  @NonNull
  public final ConstraintLayout bottom;

  /**
   * CustomizableButton is the app's own class from in.fendeza.ui.common. The layout inflater
   * builds it through its (Context, AttributeSet) constructor, so changes to that class affect
   * inflating this card.
   */
  @NonNull
  public final CustomizableButton btnConfigureWifi;

  @NonNull
  public final ConstraintLayout clFail;

  @NonNull
  public final ConstraintLayout clMonitorData;

  @NonNull
  public final CardView cv;

  @NonNull
  public final ImageView ivRetryIcon;

  @NonNull
  public final AppCompatImageView ivVaping;

  @NonNull
  public final AppCompatImageView ivVapingTime;

  @NonNull
  public final TextView lblDeviceId;

  @NonNull
  public final TextView lblRoom;

  @NonNull
  public final TextView lblUpdated;

  @NonNull
  public final TextView lblVaping;

  @NonNull
  public final TextView lblVapingTime;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final ImageView overflowIcon;

  /**
   * This class sets no adapter on the RecyclerView, so its items come only from whatever the
   * inflating code attaches.
   */
  @NonNull
  public final RecyclerView readingsContainer;

  @NonNull
  public final TextView textTroubleShooting;

  @NonNull
  public final TextView tvConfigureWifi;

  @NonNull
  public final TextView tvDeviceId;

  @NonNull
  public final TextView tvFailMonitorName;

  @NonNull
  public final TextView tvPleaseRefresh;

  @NonNull
  public final TextView tvPleaseWaitForData;

  @NonNull
  public final TextView tvRoom;

  @NonNull
  public final TextView tvVaping;

  @NonNull
  public final TextView tvVapingName;

  @NonNull
  public final TextView tvVapingTime;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  protected ItemVapingCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView batteryStatus, ConstraintLayout bottom, CustomizableButton btnConfigureWifi,
      ConstraintLayout clFail, ConstraintLayout clMonitorData, CardView cv, ImageView ivRetryIcon,
      AppCompatImageView ivVaping, AppCompatImageView ivVapingTime, TextView lblDeviceId,
      TextView lblRoom, TextView lblUpdated, TextView lblVaping, TextView lblVapingTime,
      ProgressBar loader, ImageView overflowIcon, RecyclerView readingsContainer,
      TextView textTroubleShooting, TextView tvConfigureWifi, TextView tvDeviceId,
      TextView tvFailMonitorName, TextView tvPleaseRefresh, TextView tvPleaseWaitForData,
      TextView tvRoom, TextView tvVaping, TextView tvVapingName, TextView tvVapingTime, View v1,
      View v2) {
    // The parameters follow the fields' alphabetical order. Of the twenty-nine views, fifteen are
    // TextViews, so a subclass that swapped two of the same type would still compile and put text
    // or visibility changes on the wrong view.
    super(_bindingComponent, _root, _localFieldCount);
    this.batteryStatus = batteryStatus;
    this.bottom = bottom;
    this.btnConfigureWifi = btnConfigureWifi;
    this.clFail = clFail;
    this.clMonitorData = clMonitorData;
    this.cv = cv;
    this.ivRetryIcon = ivRetryIcon;
    this.ivVaping = ivVaping;
    this.ivVapingTime = ivVapingTime;
    this.lblDeviceId = lblDeviceId;
    this.lblRoom = lblRoom;
    this.lblUpdated = lblUpdated;
    this.lblVaping = lblVaping;
    this.lblVapingTime = lblVapingTime;
    this.loader = loader;
    this.overflowIcon = overflowIcon;
    this.readingsContainer = readingsContainer;
    this.textTroubleShooting = textTroubleShooting;
    this.tvConfigureWifi = tvConfigureWifi;
    this.tvDeviceId = tvDeviceId;
    this.tvFailMonitorName = tvFailMonitorName;
    this.tvPleaseRefresh = tvPleaseRefresh;
    this.tvPleaseWaitForData = tvPleaseWaitForData;
    this.tvRoom = tvRoom;
    this.tvVaping = tvVaping;
    this.tvVapingName = tvVapingName;
    this.tvVapingTime = tvVapingTime;
    this.v1 = v1;
    this.v2 = v2;
  }

  @NonNull
  public static ItemVapingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVapingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the card is added to root at once; with false, root only supplies
    // layout parameters and the caller adds the view.
    return ViewDataBinding.<ItemVapingCardBinding>inflateInternal(inflater, R.layout.item_vaping_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVapingCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVapingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the card's root gets no layout parameters from a container.
    return ViewDataBinding.<ItemVapingCardBinding>inflateInternal(inflater, R.layout.item_vaping_card, null, false, component);
  }

  public static ItemVapingCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVapingCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime chooses the binding class by R.layout.item_vaping_card, so view should be the
    // root of that layout for this cast to hold.
    return (ItemVapingCardBinding)bind(component, view, R.layout.item_vaping_card);
  }
}
