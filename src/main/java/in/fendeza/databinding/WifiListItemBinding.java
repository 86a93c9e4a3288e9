/*
 * Declares the binding type for wifi_list_item with five final view fields: two ImageViews and
 * three TextViews. The inflate overloads without a component use DataBindingUtil's default
 * component and delegate to deprecated overloads that call inflateInternal with
 * R.layout.wifi_list_item; bind attaches to an already inflated row. WifiListItemBindingImpl
 * passes the views in field order to the protected constructor.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

/**
 * Binding for R.layout.wifi_list_item. Each public field is set once in the constructor to the view with the matching id.
 */
public abstract class WifiListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cross;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final TextView lblHidden;

  @NonNull
  public final TextView tvWifiname;

  @NonNull
  public final TextView tvWifinameNo;

  /**
   * The root LinearLayout has no field here; WifiListItemBindingImpl keeps it itself.
   */
  protected WifiListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView cross, ImageView edit, TextView lblHidden, TextView tvWifiname, TextView tvWifinameNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cross = cross;
    this.edit = edit;
    this.lblHidden = lblHidden;
    this.tvWifiname = tvWifiname;
    this.tvWifinameNo = tvWifinameNo;
  }

  @NonNull
  public static WifiListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing the parent with attachToRoot false gives the row the parent's layout parameters
    // without adding it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WifiListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WifiListItemBinding>inflateInternal(inflater, R.layout.wifi_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static WifiListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WifiListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<WifiListItemBinding>inflateInternal(inflater, R.layout.wifi_list_item, null, false, component);
  }

  public static WifiListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WifiListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding for R.layout.wifi_list_item is of this type; view must be that
    // layout's root.
    return (WifiListItemBinding)bind(component, view, R.layout.wifi_list_item);
  }
}
