/*
 * Binds the login screen's inputs, buttons and labels into LoginActivity fields and wires seven
 * clickable views to the activity's single onClick handler. Each clickable view is also kept in a
 * field of the binding, because unbind must detach its listener even where the activity holds no
 * field for it. The one-argument constructor binds against the window's decor view, so it only
 * works once the activity's content view is set. After unbind, both the activity's view fields and
 * the binding's own view fields are null, and a further unbind throws.
 */
package in.fendeza.ui.auth;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.login.widget.LoginButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.fendeza.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * These seven fields exist only so unbind can remove the click listeners it set; for the Google
   * login and back views they are the only reference.
   */
  private View facebookFakeLoginButtonView;

  private View actionButtonView;

  private View privacyPolicyCheckView;

  private View privacyPolicyLinkView;

  private View forgotPasswordView;

  private View loginGoogleView;

  private View backView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Looking up from the decor view covers the whole window content, so ids anywhere in the
    // activity's layout resolve.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: looked up once, then assigned to the activity field, cached
    // here and given a listener.
    View view;
    target.mailLayout = Utils.findRequiredViewAsType(source, R.id.email_container, "field 'mailLayout'", TextInputLayout.class);
    target.passwordLayout = Utils.findRequiredViewAsType(source, R.id.password_container, "field 'passwordLayout'", TextInputLayout.class);
    target.confirmPasswordLayout = Utils.findRequiredViewAsType(source, R.id.confirm_password_container, "field 'confirmPasswordLayout'", TextInputLayout.class);
    target.userNameLayout = Utils.findRequiredViewAsType(source, R.id.username_container, "field 'userNameLayout'", TextInputLayout.class);
    target.etMail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etMail'", TextInputEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", TextInputEditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", TextInputEditText.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUserName'", TextInputEditText.class);
    // The description names both the field and the method, so the error for a missing id points to
    // both uses.
    view = Utils.findRequiredView(source, R.id.btn_login_facebook, "field 'facebookFakeLoginButton' and method 'onClick'");
    target.facebookFakeLoginButton = view;
    facebookFakeLoginButtonView = view;
    // Debouncing drops a click that arrives before the previous one has been processed, so a
    // double tap runs onClick only once. Every listener here forwards the clicked view, so onClick
    // must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The real SDK login button is bound only as a field and gets no listener from this class.
    target.fbLoginButton = Utils.findRequiredViewAsType(source, R.id.btn_fb_login, "field 'fbLoginButton'", LoginButton.class);
    view = Utils.findRequiredView(source, R.id.btn_action, "field 'actionButton' and method 'onClick'");
    // castView checks the already-found view against the expected type instead of searching again.
    target.actionButton = Utils.castView(view, R.id.btn_action, "field 'actionButton'", AppCompatButton.class);
    actionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_privacy_policy, "field 'cbPrivacyPolicy' and method 'onClick'");
    target.cbPrivacyPolicy = Utils.castView(view, R.id.cb_privacy_policy, "field 'cbPrivacyPolicy'", CheckedTextView.class);
    privacyPolicyCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacyPolicyLink, "field 'privacyPolicyLink' and method 'onClick'");
    target.privacyPolicyLink = Utils.castView(view, R.id.privacyPolicyLink, "field 'privacyPolicyLink'", TextView.class);
    privacyPolicyLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLoginGoogle = Utils.findRequiredViewAsType(source, R.id.tv_google_login, "field 'tvLoginGoogle'", TextView.class);
    target.tvLoginFacebook = Utils.findRequiredViewAsType(source, R.id.tv_facebook_login, "field 'tvLoginFacebook'", TextView.class);
    // The progress bar and offline notice are bound as plain Views, so the activity can use only
    // View methods on them without a cast.
    target.progressBar = Utils.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.tvNoInternet = Utils.findRequiredView(source, R.id.no_internet_view, "field 'tvNoInternet'");
    view = Utils.findRequiredView(source, R.id.tv_forgot_password, "field 'forgotPasswordText' and method 'onClick'");
    target.forgotPasswordText = view;
    forgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.extraNote = Utils.findRequiredViewAsType(source, R.id.tv_extra_note, "field 'extraNote'", TextView.class);
    target.rbLogin = Utils.findRequiredViewAsType(source, R.id.rb_login, "field 'rbLogin'", RadioButton.class);
    target.rbRegister = Utils.findRequiredViewAsType(source, R.id.rb_register, "field 'rbRegister'", RadioButton.class);
    // Bound only for its click method, so the activity gets no field for this view.
    view = Utils.findRequiredView(source, R.id.btn_login_google, "method 'onClick'");
    loginGoogleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back icon routes through the same onClick as the form buttons.
    view = Utils.findRequiredView(source, R.id.ic_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Guards against a second unbind; this.target is cleared right after, so the check trips on
    // any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mailLayout = null;
    target.passwordLayout = null;
    target.confirmPasswordLayout = null;
    target.userNameLayout = null;
    target.etMail = null;
    target.etPassword = null;
    target.etConfirmPassword = null;
    target.etUserName = null;
    target.facebookFakeLoginButton = null;
    target.fbLoginButton = null;
    target.actionButton = null;
    target.cbPrivacyPolicy = null;
    target.privacyPolicyLink = null;
    target.tvLoginGoogle = null;
    target.tvLoginFacebook = null;
    target.progressBar = null;
    target.tvNoInternet = null;
    target.forgotPasswordText = null;
    target.extraNote = null;
    target.rbLogin = null;
    target.rbRegister = null;

    // Listeners are removed before the cached views are dropped, since each anonymous listener
    // holds the activity through its captured target.
    facebookFakeLoginButtonView.setOnClickListener(null);
    facebookFakeLoginButtonView = null;
    actionButtonView.setOnClickListener(null);
    actionButtonView = null;
    privacyPolicyCheckView.setOnClickListener(null);
    privacyPolicyCheckView = null;
    privacyPolicyLinkView.setOnClickListener(null);
    privacyPolicyLinkView = null;
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
    loginGoogleView.setOnClickListener(null);
    loginGoogleView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
