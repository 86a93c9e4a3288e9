/*
 * Sends a Firebase Auth password reset email to an address the user types. The Done key and the
 * submit button both call sendEmail, which checks the format locally, shows a loader and waits for
 * the async result. On success the subheading names the address in the accent colour, and the
 * relabelled button closes the dialog because mailSent is set. On failure a toast explains, and
 * the form stays open for another try.
 */
package in.fendeza.ui.auth;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidUserException;

import in.fendeza.R;
import in.fendeza.databinding.PasswordRecoveryDialogBinding;
import in.fendeza.utils.Utils;

public class PasswordRecoveryDialog extends DialogFragment implements TextView.OnEditorActionListener {

    private PasswordRecoveryDialogBinding binding;
    private Context context;
    private FirebaseAuth auth;
    /**
     * Flips the button from sending to dismissing once the reset mail has gone out.
     */
    private boolean mailSent = false;

    AppCompatButton submitButton;
    TextView headerTextView;
    TextView subHeading;
    TextInputLayout emailLayout;
    TextInputEditText emailEditText;
    View progressBar;
    int accentColor;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        auth = FirebaseAuth.getInstance();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.password_recovery_dialog, container, false);
        // The activity context is kept for toasts and colour lookups made from the async callback.
        context = requireActivity();
        return binding.getRoot().getRootView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.etEmail.setOnEditorActionListener(this);
        binding.btnSubmitPasswordRecovery.setOnClickListener(v -> {
            if(!mailSent)
                sendEmail();
            else
                dismiss();
        });
    }

    private void sendEmail() {
        String email = binding.etEmail.getText().toString();
        // A badly formed address stops here with an inline error, and no request is made.
        if(!Utils.isValidEmail(email)){
            binding.emailContainer.setErrorEnabled(true);
            binding.emailContainer.setError(getString(R.string.wrong_email));
            return;
        }
        // The loader covers the whole request and is hidden again in the callback.
        showLoader(true);
        auth.sendPasswordResetEmail(email).addOnCompleteListener(task -> {
            // Results that arrive after the dialog is no longer visible are ignored, so the
            // binding is not touched.
            if(!isVisible())
                return;
            showLoader(false);
            if(task.isSuccessful()) {
                onPasswordResetMailSent(email);
            }
            else {
                // FirebaseAuthInvalidUserException means no account matches the address; any other
                // failure gets a generic message.
                if(task.getException() instanceof FirebaseAuthInvalidUserException){
                    Toast.makeText(context,"No user exists with email - " + email, Toast.LENGTH_LONG).show();
                }
                else {
                    Toast.makeText(context, "Couldn't send reset mail, please check the email entered", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    private void onPasswordResetMailSent(String emailId){
        mailSent = true;
        binding.tvHeader.setText(getString(R.string.great));
        // The address is located inside the formatted message so that only that span is coloured.
        // For example, with an 11-character address starting at index 14, the span runs from 14 to
        // 25.
        String message = getString(R.string.recovery_mail_sent,emailId);
        SpannableString spannableString = new SpannableString(message);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context,R.color.colorAccent)),
                message.indexOf(emailId), message.indexOf(emailId) + emailId.length(), 0);
        binding.tvSubheading.setText(spannableString);
        // Hiding the email field leaves just the message and the button, which now only closes the
        // dialog.
        binding.emailContainer.setVisibility(View.GONE);
        binding.btnSubmitPasswordRecovery.setAllCaps(true);
        binding.btnSubmitPasswordRecovery.setText(R.string.got_it);
    }

    private void showLoader(boolean show){
        binding.progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Done submits the same way the button does; other actions return false so the field
        // handles them normally.
        if(actionId == EditorInfo.IME_ACTION_DONE){
            sendEmail();
            return true;
        }
        return false;
    }
}
