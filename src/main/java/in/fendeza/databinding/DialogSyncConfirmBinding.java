/*
 * Gives typed access to the views of the sync confirmation dialog, two buttons and three text
 * views, and supplies the static ways to obtain such an object. The inflate overloads build a
 * fresh view tree from R.layout.dialog_sync_confirm, and the bind overloads wrap a tree that
 * already exists. Both paths end in ViewDataBinding, which creates the concrete subclass and
 * passes the located views to the protected constructor. Overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent() on to their deprecated twins.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

/**
 * Binding for R.layout.dialog_sync_confirm. Each public field is set once in the constructor to the view with the matching id.
 */
public abstract class DialogSyncConfirmBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final TextView explanation;

  @NonNull
  public final TextView tvMonitorList;

  @NonNull
  public final TextView tvStationList;

  /**
   * Takes views the subclass has already found and cast; _localFieldCount goes straight to
   * ViewDataBinding as the number of observed fields.
   */
  protected DialogSyncConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton cancelButton, AppCompatButton confirmButton, TextView explanation, TextView tvMonitorList, TextView tvStationList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.explanation = explanation;
    this.tvMonitorList = tvMonitorList;
    this.tvStationList = tvStationList;
  }

  @NonNull
  public static DialogSyncConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSyncConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the caller adds the returned
    // root view itself.
    return ViewDataBinding.<DialogSyncConfirmBinding>inflateInternal(inflater, R.layout.dialog_sync_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSyncConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSyncConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root view gets no layout parameters from a
    // container.
    return ViewDataBinding.<DialogSyncConfirmBinding>inflateInternal(inflater, R.layout.dialog_sync_confirm, null, false, component);
  }

  public static DialogSyncConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSyncConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a dialog_sync_confirm tree; the component comes first, as
    // ViewDataBinding.bind takes it.
    return (DialogSyncConfirmBinding)bind(component, view, R.layout.dialog_sync_confirm);
  }
}
