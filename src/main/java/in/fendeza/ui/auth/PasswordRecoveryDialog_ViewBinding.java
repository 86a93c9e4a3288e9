/*
 * Binds the password recovery dialog's views into its fields and resolves the accent color once at
 * bind time from the source view's context. unbind clears the view fields and detaches the binding
 * from the dialog.
 */
package in.fendeza.ui.auth;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.fendeza.R;

public class PasswordRecoveryDialog_ViewBinding implements Unbinder {
  private PasswordRecoveryDialog target;

  @UiThread
  public PasswordRecoveryDialog_ViewBinding(PasswordRecoveryDialog target, View source) {
    this.target = target;

    // Lookups are required: a missing id or a wrong type throws, with the quoted field name in the
    // message.
    target.submitButton = Utils.findRequiredViewAsType(source, R.id.btn_submit_password_recovery, "field 'submitButton'", AppCompatButton.class);
    target.headerTextView = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'headerTextView'", TextView.class);
    target.subHeading = Utils.findRequiredViewAsType(source, R.id.tv_subheading, "field 'subHeading'", TextView.class);
    target.emailLayout = Utils.findRequiredViewAsType(source, R.id.email_container, "field 'emailLayout'", TextInputLayout.class);
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'emailEditText'", TextInputEditText.class);
    target.progressBar = Utils.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");

    Context context = source.getContext();
    // The color is an int copied into the dialog, so unbind leaves it in place and it does not
    // follow later resource changes.
    target.accentColor = ContextCompat.getColor(context, R.color.colorAccent);
  }

  @Override
  @CallSuper
  public void unbind() {
    PasswordRecoveryDialog target = this.target;
    // Calling unbind twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.submitButton = null;
    target.headerTextView = null;
    target.subHeading = null;
    target.emailLayout = null;
    target.emailEditText = null;
    target.progressBar = null;
  }
}
