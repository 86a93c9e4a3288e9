/*
 * Abstract binding for fragment_update_name_dialog. It exposes five views as final public fields:
 * two buttons, a text input container with its edit text, and a progress bar. The protected
 * constructor receives those views already resolved and stores them. The static inflate and bind
 * factories route through DataBindingUtil's default component and ViewDataBinding to produce an
 * instance, so callers reach the views through the fields instead of looking them up by id.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.fendeza.R;

/**
 * Binding for R.layout.fragment_update_name_dialog. Each public field is set once in the constructor to the view with the matching id.
 */
public abstract class FragmentUpdateNameDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final TextInputLayout currentNameContainer;

  @NonNull
  public final TextInputEditText etCurrentName;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The argument order differs from layout order: the subclass passes slots 3, 4, 1, 2, 5, so
   * btnCancel receives the view mapped from btn_cancel at slot 3.
   */
  protected FragmentUpdateNameDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnCancel, AppCompatButton btnSubmit, TextInputLayout currentNameContainer, TextInputEditText etCurrentName, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.currentNameContainer = currentNameContainer;
    this.etCurrentName = etCurrentName;
    this.progressBar = progressBar;
  }

  @NonNull
  public static FragmentUpdateNameDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component; root supplies layout parameters and, if attachToRoot
    // is true, becomes the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUpdateNameDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUpdateNameDialogBinding>inflateInternal(inflater, R.layout.fragment_update_name_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUpdateNameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUpdateNameDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent the inflated dialog layout is returned detached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentUpdateNameDialogBinding>inflateInternal(inflater, R.layout.fragment_update_name_dialog, null, false, component);
  }

  public static FragmentUpdateNameDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUpdateNameDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from fragment_update_name_dialog.
    return (FragmentUpdateNameDialogBinding)bind(component, view, R.layout.fragment_update_name_dialog);
  }
}
