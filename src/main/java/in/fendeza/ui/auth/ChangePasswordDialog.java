/*
 * Lets a signed-in email user change their password from a dialog. The current, new and
 * confirmation fields are checked locally first. The user is then re-authenticated with the
 * current password through Firebase Auth, and only after that succeeds is the new password sent.
 * Both the button and the keyboard's Done action on the confirmation field go through
 * validateForm, and a progress view stays up while either network call runs. After a successful
 * change the fields are hidden and the same button, now labelled OK, closes the dialog; some
 * failures sign the user out and close it instead.
 */
package in.fendeza.ui.auth;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseNetworkException;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.EmailAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseAuthRecentLoginRequiredException;
import com.google.firebase.auth.FirebaseUser;

import in.fendeza.R;
import in.fendeza.databinding.ChangePasswordDialogBinding;
import in.fendeza.utils.Utils;

public class ChangePasswordDialog extends DialogFragment implements TextView.OnEditorActionListener {

    private FirebaseAuth auth;
    /**
     * Set once the update succeeds; from then on the submit button dismisses the dialog instead of
     * validating the form again.
     */
    private boolean passwordChanged = false;
    ChangePasswordDialogBinding binding;
    private Context context;

    AppCompatButton submitButton;
    TextView headerTextView;
    TextInputLayout confirmPasswordLayout;
    TextInputLayout currentPasswordLayout;
    TextInputLayout newPasswordLayout;
    TextInputEditText currentPasswordEditText;
    TextInputEditText confirmPasswordEditText;
    TextInputEditText newPasswordEditText;
    View progressBar;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        auth = FirebaseAuth.getInstance();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the dialog framework attaches the returned view
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.change_password_dialog, container, false);
        // The activity context is kept for the async callbacks, which use it for toasts and
        // strings after the request returns.
        context = requireActivity();
        return binding.getRoot().getRootView();
    }

    /**
     * Does nothing when there is no view or the fragment is not visible; otherwise it uses the
     * root view's window token, which covers whichever field currently has focus.
     */
    public void hideKeyboard(){
        View view = getView();
        if(view == null || !isVisible())
            return;
        view = view.getRootView();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm != null)
            imm.hideSoftInputFromWindow(view.getWindowToken(),0);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getDialog is null when the fragment is not shown as a dialog, and in that case the
        // method returns before any listener is wired.
        Dialog dialog = getDialog();
        if(dialog == null){
            return;
        }
        Window window = dialog.getWindow();
        if(window != null){
            // ADJUST_NOTHING keeps the dialog window from resizing or panning when the soft
            // keyboard opens.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
        // Only the confirmation field submits from the keyboard, through onEditorAction.
        binding.etConfirmPassword.setOnEditorActionListener(this);
        binding.btnSubmit.setOnClickListener(v -> {
            if(!passwordChanged){
                hideKeyboard();
                validateForm();
            }
            else{
                dismiss();
            }
        });
    }

    private void validateForm() {
        String oldPassword = binding.etCurrentPassword.getText().toString();
        String newConfirmPassword = binding.etConfirmPassword.getText().toString();
        String newPassword = binding.etNewPassword.getText().toString();
        // Errors from the previous attempt are cleared first. The checks below stop at the first
        // failure, so at most one field shows an error and takes focus.
        clearErrors();
        // The current password only gets the same length rule as the new one here; whether it is
        // actually correct is decided by the re-authentication call.
        if(!Utils.isValidPasswordLength(oldPassword)){
            binding.currentPasswordContainer.setErrorEnabled(true);
            binding.etCurrentPassword.requestFocus();
            binding.currentPasswordContainer.setError(getString(R.string.incorrect_password));
            return;
        }
        else if(!Utils.isValidPasswordLength(newPassword)){
            binding.newPasswordContainer.setErrorEnabled(true);
            binding.etNewPassword.requestFocus();
            binding.newPasswordContainer.setError(getString(R.string.minimum_chars_password));
            return;
        }
        else if(!newConfirmPassword.equals(newPassword)){
            binding.confirmPasswordContainer.setErrorEnabled(true);
            binding.etConfirmPassword.requestFocus();
            binding.confirmPasswordContainer.setError(getString(R.string.password_doesnt_match));
            return;
        }
        // The loader is shown before the user lookup; if no user is signed in, the dialog just
        // closes.
        showLoader(true);
        FirebaseUser user = auth.getCurrentUser();
        if(user == null){
            dismiss();
        }
        else{
            reAuthenticate(user, oldPassword, newPassword);
        }
    }

    /**
     * A password change is gated on a fresh sign-in. The stored email and the typed current
     * password are therefore turned into a credential and verified first, and a user with no email
     * cannot build that credential, so they are sent to log in again.
     */
    private void reAuthenticate(FirebaseUser user, String oldPassword, final String newPassword) {
        String email = user.getEmail();
        if(email == null){
            askForReLogin();
            return;
        }
        AuthCredential credential = EmailAuthProvider.getCredential(email,oldPassword);
        user.reauthenticate(credential).addOnCompleteListener(task -> {
            if(task.isSuccessful()){
                updatePassword(user, newPassword);
            }
            else{
                // A wrong current password puts the error on that field and hides the loader so
                // the user can retry. A network error only shows a toast, and every other failure
                // goes to askForReLogin.
                if(task.getException() instanceof FirebaseAuthInvalidCredentialsException)
                {
                    binding.currentPasswordContainer.setError(context.getString(R.string.incorrect_password));
                    showLoader(false);
                }
                else if(task.getException() instanceof FirebaseNetworkException){
                    Toast.makeText(context, R.string.no_internet_please, Toast.LENGTH_LONG).show();
                    showLoader(false);
                }
                else
                    askForReLogin();
            }
        });
    }

    /**
     * Used for the failures this form cannot recover from in place: it shows a toast, signs out of
     * Firebase Auth and closes the dialog.
     */
    private void askForReLogin() {
        Toast.makeText(context,"Please login-in again", Toast.LENGTH_LONG).show();
        auth.signOut();
        dismiss();
    }

    private void updatePassword(FirebaseUser user, String newPassword) {
        user.updatePassword(newPassword).addOnCompleteListener(task -> {
            // The result may arrive after the dialog is closed; when the fragment is no longer
            // visible it is ignored, so the binding is not touched.
            if(!isVisible())
                return;
            showLoader(false);
            if(task.isSuccessful()){
                onPasswordChanged();
            }
            else{
                // Only a recent-login failure forces sign-out. Any other failure shows a message,
                // hides the loader and leaves the form for another try.
                if(task.getException() instanceof FirebaseAuthRecentLoginRequiredException){
                    askForReLogin();
                }
                else if(task.getException() instanceof FirebaseNetworkException){
                    Toast.makeText(context, R.string.no_internet_please, Toast.LENGTH_LONG).show();
                }
                else{
                    Toast.makeText(context, "Password could not be changed", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Turning off error mode also removes any error text shown on the three containers; focus is
     * left as it is.
     */
    private void clearErrors() {
        binding.currentPasswordContainer.setErrorEnabled(false);
        binding.newPasswordContainer.setErrorEnabled(false);
        binding.confirmPasswordContainer.setErrorEnabled(false);
    }

    /**
     * Switches to the success state. The header changes, all three fields are hidden and the
     * button reads OK, and the click handler then dismisses because passwordChanged is true.
     */
    private void onPasswordChanged(){
        passwordChanged = true;
        binding.tvHeader.setText(getString(R.string.great));
        binding.currentPasswordContainer.setVisibility(View.GONE);
        binding.confirmPasswordContainer.setVisibility(View.GONE);
        binding.newPasswordContainer.setVisibility(View.GONE);
        binding.btnSubmit.setAllCaps(true);
        binding.btnSubmit.setText(R.string.ok);
    }

    private void showLoader(boolean show){
        binding.progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if(actionId == EditorInfo.IME_ACTION_DONE){
            validateForm();
            return true;
        }
        return false;
    }
}
