/*
 * Gives typed access to the views of the login screen and creates that binding, either by
 * inflating R.layout.activity_login or by attaching to a view already inflated from it. All
 * inflate overloads end in ViewDataBinding.inflateInternal and both bind overloads end in
 * ViewDataBinding's bind, each with that layout id. Overloads without a component first fetch
 * DataBindingUtil's default component. Subclasses locate the views and pass them to the protected
 * constructor.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.facebook.login.widget.LoginButton;

import in.fendeza.R;

/**
 * Binding for R.layout.activity_login. Each public field is set once in the constructor to the view with the matching id.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnAction;

  @NonNull
  public final LoginButton btnFbLogin;

  @NonNull
  public final LinearLayout btnLoginFacebook;

  @NonNull
  public final LinearLayout btnLoginGoogle;

  @NonNull
  public final CheckedTextView cbPrivacyPolicy;

  @NonNull
  public final ImageView icBack;

  /**
   * Not a plain view but the binding of an included layout, so that layout's own views are reached
   * through this object.
   */
  @NonNull
  public final LoginDetailsContainerBinding loginForm;

  @NonNull
  public final TextView noInternetView;

  @NonNull
  public final TextView privacyPolicyLink;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioButton rbLogin;

  @NonNull
  public final RadioButton rbRegister;

  @NonNull
  public final TextView tvExtraNote;

  @NonNull
  public final TextView tvFacebookLogin;

  @NonNull
  public final TextView tvGoogleLogin;

  /**
   * Arguments follow the field declaration order. Several share a type (two RadioButtons, four
   * TextViews, two LinearLayouts), so swapping them would still compile but wire the wrong views.
   * _localFieldCount tells ViewDataBinding how many observable local fields the subclass tracks.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnAction, LoginButton btnFbLogin, LinearLayout btnLoginFacebook, LinearLayout btnLoginGoogle, CheckedTextView cbPrivacyPolicy, ImageView icBack, LoginDetailsContainerBinding loginForm, TextView noInternetView, TextView privacyPolicyLink, ProgressBar progressBar, RadioButton rbLogin, RadioButton rbRegister, TextView tvExtraNote, TextView tvFacebookLogin, TextView tvGoogleLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.btnFbLogin = btnFbLogin;
    this.btnLoginFacebook = btnLoginFacebook;
    this.btnLoginGoogle = btnLoginGoogle;
    this.cbPrivacyPolicy = cbPrivacyPolicy;
    this.icBack = icBack;
    this.loginForm = loginForm;
    this.noInternetView = noInternetView;
    this.privacyPolicyLink = privacyPolicyLink;
    this.progressBar = progressBar;
    this.rbLogin = rbLogin;
    this.rbRegister = rbRegister;
    this.tvExtraNote = tvExtraNote;
    this.tvFacebookLogin = tvFacebookLogin;
    this.tvGoogleLogin = tvGoogleLogin;
  }

  /**
   * root may be null; the new layout is attached to it only when attachToRoot is true.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place getRoot() into a view
   * hierarchy itself.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  /**
   * Reuses a view already inflated from R.layout.activity_login instead of inflating a new one.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here selects which binding class is built, which is what makes this
    // cast hold.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
