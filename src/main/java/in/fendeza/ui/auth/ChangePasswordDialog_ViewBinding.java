/*
 * Binds the change-password dialog's views into its fields. The constructor looks up each view by
 * id within the given source view and stores it on the target, and unbind later clears those
 * fields. The constructor must run after the dialog's layout is inflated, since every lookup is
 * required.
 */
package in.fendeza.ui.auth;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.fendeza.R;

public class ChangePasswordDialog_ViewBinding implements Unbinder {
  /**
   * Holds the dialog between binding and unbind; null afterwards marks the binding as spent.
   */
  private ChangePasswordDialog target;

  @UiThread
  public ChangePasswordDialog_ViewBinding(ChangePasswordDialog target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view is of another type, using the
    // quoted field name in the message.
    target.submitButton = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'submitButton'", AppCompatButton.class);
    target.headerTextView = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'headerTextView'", TextView.class);
    target.confirmPasswordLayout = Utils.findRequiredViewAsType(source, R.id.confirm_password_container, "field 'confirmPasswordLayout'", TextInputLayout.class);
    target.currentPasswordLayout = Utils.findRequiredViewAsType(source, R.id.current_password_container, "field 'currentPasswordLayout'", TextInputLayout.class);
    target.newPasswordLayout = Utils.findRequiredViewAsType(source, R.id.new_password_container, "field 'newPasswordLayout'", TextInputLayout.class);
    target.currentPasswordEditText = Utils.findRequiredViewAsType(source, R.id.et_current_password, "field 'currentPasswordEditText'", TextInputEditText.class);
    target.confirmPasswordEditText = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'confirmPasswordEditText'", TextInputEditText.class);
    target.newPasswordEditText = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'newPasswordEditText'", TextInputEditText.class);
    // The progress bar is kept as a plain View, so no type check applies to it.
    target.progressBar = Utils.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordDialog target = this.target;
    // A second unbind call fails here rather than silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.submitButton = null;
    target.headerTextView = null;
    target.confirmPasswordLayout = null;
    target.currentPasswordLayout = null;
    target.newPasswordLayout = null;
    target.currentPasswordEditText = null;
    target.confirmPasswordEditText = null;
    target.newPasswordEditText = null;
    target.progressBar = null;
  }
}
