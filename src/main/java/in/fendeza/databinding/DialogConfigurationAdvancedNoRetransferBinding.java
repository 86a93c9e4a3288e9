/*
 * Declares the typed holder for the dialog_configuration_advanced_no_retransfer layout: three
 * public final views (a CustomizableButton and two text views) and static factories that inflate
 * the layout or wrap an inflated tree. Overloads lacking a component argument pass
 * DataBindingUtil.getDefaultComponent() on to those taking one, which give the layout id to
 * ViewDataBinding.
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

import in.fendeza.R;
import in.fendeza.ui.common.CustomizableButton;

public abstract class DialogConfigurationAdvancedNoRetransferBinding extends ViewDataBinding {
  @NonNull
  public final CustomizableButton btnOk;

  @NonNull
  public final TextView textDialog;

  @NonNull
  public final TextView title;

  /**
   * Only subclasses call this. They must supply the views in the order btnOk, textDialog, title,
   * which in the Impl are slots 3, 2 and 1.
   */
  protected DialogConfigurationAdvancedNoRetransferBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomizableButton btnOk, TextView textDialog, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.textDialog = textDialog;
    this.title = title;
  }

  @NonNull
  public static DialogConfigurationAdvancedNoRetransferBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_configuration_advanced_no_retransfer, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogConfigurationAdvancedNoRetransferBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the layout into root, attaching it only when attachToRoot is true, and returns the
    // binding built for the new tree.
    return ViewDataBinding.<DialogConfigurationAdvancedNoRetransferBinding>inflateInternal(inflater, R.layout.dialog_configuration_advanced_no_retransfer, root, attachToRoot, component);
  }

  @NonNull
  public static DialogConfigurationAdvancedNoRetransferBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflation goes ahead with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_configuration_advanced_no_retransfer, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogConfigurationAdvancedNoRetransferBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogConfigurationAdvancedNoRetransferBinding>inflateInternal(inflater, R.layout.dialog_configuration_advanced_no_retransfer, null, false, component);
  }

  public static DialogConfigurationAdvancedNoRetransferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogConfigurationAdvancedNoRetransferBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding class; the cast holds only if view is the root of this
    // layout.
    return (DialogConfigurationAdvancedNoRetransferBinding)bind(component, view, R.layout.dialog_configuration_advanced_no_retransfer);
  }
}
