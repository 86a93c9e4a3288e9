/*
 * Gives typed access to the views of the login_details_container layout. These are four
 * TextInputLayout containers, four TextInputEditText fields for username, email, password and
 * password confirmation, and a forgot-password TextView. Inflate overloads create the layout and
 * bind overloads wrap an existing one. Both route through ViewDataBinding, which instantiates the
 * concrete subclass that sets all nine final fields through the protected constructor. Overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent(), which is null unless
 * a default component was registered.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.fendeza.R;

public abstract class LoginDetailsContainerBinding extends ViewDataBinding {
  @NonNull
  public final TextInputLayout confirmPasswordContainer;

  @NonNull
  public final TextInputLayout emailContainer;

  @NonNull
  public final TextInputEditText etConfirmPassword;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputEditText etUsername;

  @NonNull
  public final TextInputLayout passwordContainer;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextInputLayout usernameContainer;

  /**
   * Parameters run in alphabetical field order, so containers and edit texts interleave. Several
   * share a type, so passing them out of order still compiles but binds the wrong view, for
   * example etEmail receiving the password field.
   */
  protected LoginDetailsContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout confirmPasswordContainer, TextInputLayout emailContainer,
      TextInputEditText etConfirmPassword, TextInputEditText etEmail, TextInputEditText etPassword,
      TextInputEditText etUsername, TextInputLayout passwordContainer, TextView tvForgotPassword,
      TextInputLayout usernameContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmPasswordContainer = confirmPasswordContainer;
    this.emailContainer = emailContainer;
    this.etConfirmPassword = etConfirmPassword;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.passwordContainer = passwordContainer;
    this.tvForgotPassword = tvForgotPassword;
    this.usernameContainer = usernameContainer;
  }

  @NonNull
  public static LoginDetailsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is pending deprecation.  Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   * instead.
   */
  @Deprecated
  @NonNull
  public static LoginDetailsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the returned root stays
    // detached.
    return ViewDataBinding.<LoginDetailsContainerBinding>inflateInternal(inflater, R.layout.login_details_container, root, attachToRoot, component);
  }

  @NonNull
  public static LoginDetailsContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is pending deprecation.  Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static LoginDetailsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater does not apply the root element's layout_ attributes, so
    // a caller that adds the root later must supply layout parameters.
    return ViewDataBinding.<LoginDetailsContainerBinding>inflateInternal(inflater, R.layout.login_details_container, null, false, component);
  }

  public static LoginDetailsContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is pending deprecation.  Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static LoginDetailsContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated login_details_container layout.
    return (LoginDetailsContainerBinding)bind(component, view, R.layout.login_details_container);
  }
}
