/*
 * Gives typed access to the views of R.layout.change_password_dialog. These are a header TextView,
 * three TextInputLayout containers, three TextInputEditText fields for the current, new and
 * confirmed password, a submit AppCompatButton and a ProgressBar. Construction only stores these
 * references; reading input and reacting to the button are left to callers of the public fields.
 * The non-deprecated inflate and bind overloads fetch DataBindingUtil's default component and
 * delegate to @Deprecated overloads. Those overloads call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.fendeza.R;

/**
 * Binding for R.layout.change_password_dialog. Each public field is set once in the constructor to the view with the matching id.
 */
public abstract class ChangePasswordDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final TextInputLayout confirmPasswordContainer;

  @NonNull
  public final TextInputLayout currentPasswordContainer;

  /**
   * The three edit fields are typed TextInputEditText, so callers read entered text with getText()
   * on each.
   */
  @NonNull
  public final TextInputEditText etConfirmPassword;

  @NonNull
  public final TextInputEditText etCurrentPassword;

  @NonNull
  public final TextInputEditText etNewPassword;

  @NonNull
  public final TextInputLayout newPasswordContainer;

  /**
   * A plain ProgressBar, unlike the ContentLoadingProgressBar in the web view binding.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvHeader;

  /**
   * Receives nine views in alphabetical field order. The implementation therefore passes slots 8,
   * 6, 2, 7, 3, 5, 4, 9 and 1, in that sequence. A 0 local field count means nothing observable is
   * tracked. Each argument is stored as given, with no null check.
   */
  protected ChangePasswordDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnSubmit, TextInputLayout confirmPasswordContainer, TextInputLayout currentPasswordContainer, TextInputEditText etConfirmPassword, TextInputEditText etCurrentPassword, TextInputEditText etNewPassword, TextInputLayout newPasswordContainer, ProgressBar progressBar, TextView tvHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.confirmPasswordContainer = confirmPasswordContainer;
    this.currentPasswordContainer = currentPasswordContainer;
    this.etConfirmPassword = etConfirmPassword;
    this.etCurrentPassword = etCurrentPassword;
    this.etNewPassword = etNewPassword;
    this.newPasswordContainer = newPasswordContainer;
    this.progressBar = progressBar;
    this.tvHeader = tvHeader;
  }

  @NonNull
  public static ChangePasswordDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses root for layout parameters and adds the tree to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangePasswordDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Takes the component explicitly. The non-deprecated overload above always passes the default
    // one.
    return ViewDataBinding.<ChangePasswordDialogBinding>inflateInternal(inflater, R.layout.change_password_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ChangePasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangePasswordDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the returned root has no container layout parameters until
    // added.
    return ViewDataBinding.<ChangePasswordDialogBinding>inflateInternal(inflater, R.layout.change_password_dialog, null, false, component);
  }

  public static ChangePasswordDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChangePasswordDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of change_password_dialog and casts the base result to this binding.
    return (ChangePasswordDialogBinding)bind(component, view, R.layout.change_password_dialog);
  }
}
