/*
 * Binds the update-name dialog's submit and cancel buttons, header, name input and progress bar
 * into its fields, and clears them again on unbind.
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

public class UpdateNameDialog_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run.
   */
  private UpdateNameDialog target;

  @UiThread
  public UpdateNameDialog_ViewBinding(UpdateNameDialog target, View source) {
    this.target = target;

    target.submitButton = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'submitButton'", AppCompatButton.class);
    // Cancel is bound as a TextView with no listener here, so the dialog must attach any click
    // handling itself.
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'cancelButton'", TextView.class);
    target.headerTextView = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'headerTextView'", TextView.class);
    target.currentNameLayout = Utils.findRequiredViewAsType(source, R.id.current_name_container, "field 'currentNameLayout'", TextInputLayout.class);
    target.currentNameEditText = Utils.findRequiredViewAsType(source, R.id.et_current_name, "field 'currentNameEditText'", TextInputEditText.class);
    // The progress bar is a plain View; like the lookups above, it throws if the id is missing.
    target.progressBar = Utils.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateNameDialog target = this.target;
    // unbind may run only once; the second call throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.submitButton = null;
    target.cancelButton = null;
    target.headerTextView = null;
    target.currentNameLayout = null;
    target.currentNameEditText = null;
    target.progressBar = null;
  }
}
