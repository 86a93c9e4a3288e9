/*
 * Declares the typed holder for the dialog_configuration_memory_transfer layout: six public final
 * views (two CustomizableButtons and four text views) and static factories that inflate the layout
 * or wrap a tree already inflated from it. Overloads without a component argument fetch
 * DataBindingUtil.getDefaultComponent() and forward to those with one, which pass the layout id to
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

public abstract class DialogConfigurationMemoryTransferBinding extends ViewDataBinding {
  @NonNull
  public final CustomizableButton btnCancel;

  @NonNull
  public final CustomizableButton btnTransfer;

  @NonNull
  public final TextView textDialog;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvNoteText;

  @NonNull
  public final TextView tvNotes;

  /**
   * The constructor is protected and the class abstract, so only a subclass builds it, supplying
   * views in parameter order. The two buttons share a type, as do the four text views, so a
   * swapped argument would compile and run.
   */
  protected DialogConfigurationMemoryTransferBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomizableButton btnCancel, CustomizableButton btnTransfer,
      TextView textDialog, TextView title, TextView tvNoteText, TextView tvNotes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnTransfer = btnTransfer;
    this.textDialog = textDialog;
    this.title = title;
    this.tvNoteText = tvNoteText;
    this.tvNotes = tvNotes;
  }

  @NonNull
  public static DialogConfigurationMemoryTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, which is null unless one was set with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_configuration_memory_transfer, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogConfigurationMemoryTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attaching only when attachToRoot is true, and returns the binding that
    // ViewDataBinding builds for the new tree.
    return ViewDataBinding.<DialogConfigurationMemoryTransferBinding>inflateInternal(inflater, R.layout.dialog_configuration_memory_transfer, root, attachToRoot, component);
  }

  @NonNull
  public static DialogConfigurationMemoryTransferBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach; the caller places the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_configuration_memory_transfer, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogConfigurationMemoryTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogConfigurationMemoryTransferBinding>inflateInternal(inflater, R.layout.dialog_configuration_memory_transfer, null, false, component);
  }

  public static DialogConfigurationMemoryTransferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogConfigurationMemoryTransferBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of a dialog_configuration_memory_transfer tree.
    return (DialogConfigurationMemoryTransferBinding)bind(component, view, R.layout.dialog_configuration_memory_transfer);
  }
}
