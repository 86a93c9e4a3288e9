/*
 * Gives typed access to the password_recovery_dialog layout: a submit button, a Material text
 * input layout with its edit text, a progress bar, and header and subheading text. The static
 * inflate overloads create the tree from R.layout.password_recovery_dialog, and the bind overloads
 * wrap a tree already inflated from it. Both paths go through ViewDataBinding and return the
 * subclass it builds. The views are captured once in final fields.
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

public abstract class PasswordRecoveryDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSubmitPasswordRecovery;

  @NonNull
  public final TextInputLayout emailContainer;

  /**
   * Typed as TextInputEditText, so Material text field methods are available without a cast.
   */
  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvSubheading;

  /**
   * The subclass must pass the six views in exactly this order, because each argument is copied to
   * the field of the same name. Swapping header and subheading would compile but bind the wrong
   * views.
   */
  protected PasswordRecoveryDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnSubmitPasswordRecovery,
      TextInputLayout emailContainer, TextInputEditText etEmail, ProgressBar progressBar,
      TextView tvHeader, TextView tvSubheading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmitPasswordRecovery = btnSubmitPasswordRecovery;
    this.emailContainer = emailContainer;
    this.etEmail = etEmail;
    this.progressBar = progressBar;
    this.tvHeader = tvHeader;
    this.tvSubheading = tvSubheading;
  }

  @NonNull
  public static PasswordRecoveryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil. When attachToRoot is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PasswordRecoveryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PasswordRecoveryDialogBinding>inflateInternal(inflater, R.layout.password_recovery_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static PasswordRecoveryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PasswordRecoveryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is returned detached for the caller to place, for example
    // as dialog content.
    return ViewDataBinding.<PasswordRecoveryDialogBinding>inflateInternal(inflater, R.layout.password_recovery_dialog, null, false, component);
  }

  public static PasswordRecoveryDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PasswordRecoveryDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from password_recovery_dialog; a binding for another layout
    // would fail this cast.
    return (PasswordRecoveryDialogBinding)bind(component, view, R.layout.password_recovery_dialog);
  }
}
