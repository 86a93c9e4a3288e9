/*
 * Abstract binding for the dialog_connection_error layout, holding six views: a button, a close
 * image and four text views. Each view is stored in a final field once by the constructor. The
 * static inflate and bind methods all end in ViewDataBinding, which picks the concrete class for
 * the layout and casts the result to this type. Overloads without a component argument use
 * DataBindingUtil's default component.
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
import in.fendeza.ui.common.CustomizableButton;

public abstract class DialogConnectionErrorBinding extends ViewDataBinding {
  @NonNull
  public final CustomizableButton btnConnect;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final TextView textDialog;

  @NonNull
  public final TextView textDialogAndroidM;

  @NonNull
  public final TextView textTroubleShooting;

  @NonNull
  public final TextView title;

  /**
   * Subclasses pass views already found in the inflated hierarchy; because the fields are final,
   * these references cannot change once the binding exists.
   */
  protected DialogConnectionErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomizableButton btnConnect, ImageView icClose, TextView textDialog,
      TextView textDialogAndroidM, TextView textTroubleShooting, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConnect = btnConnect;
    this.icClose = icClose;
    this.textDialog = textDialog;
    this.textDialogAndroidM = textDialogAndroidM;
    this.textTroubleShooting = textTroubleShooting;
    this.title = title;
  }

  @NonNull
  public static DialogConnectionErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogConnectionErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters, as with LayoutInflater.
    return ViewDataBinding.<DialogConnectionErrorBinding>inflateInternal(inflater, R.layout.dialog_connection_error, root, attachToRoot, component);
  }

  @NonNull
  public static DialogConnectionErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component and delegates to the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogConnectionErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller has to add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<DialogConnectionErrorBinding>inflateInternal(inflater, R.layout.dialog_connection_error, null, false, component);
  }

  public static DialogConnectionErrorBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogConnectionErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_connection_error, since the layout id
    // passed in selects the concrete binding.
    return (DialogConnectionErrorBinding)bind(component, view, R.layout.dialog_connection_error);
  }
}
