/*
 * Edits the signed-in user's display name in a dialog, prefilled with a value the caller supplies
 * before showing it. Submitting from the button or the keyboard's Done action checks that the name
 * is non-empty and then sends a profile change to Firebase Auth. On success the name is also
 * passed to SyncUtils and to an optional listener before the dialog closes. A network error leaves
 * the form open with a toast, and any other failure closes it without a message.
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
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserProfileChangeRequest;

import in.fendeza.R;
import in.fendeza.databinding.FragmentUpdateNameDialogBinding;
import in.fendeza.utils.SyncUtils;

public class UpdateNameDialog extends DialogFragment implements TextView.OnEditorActionListener {

    private FirebaseAuth mAuth;
    private FragmentUpdateNameDialogBinding binding;
    private Context context;
    /**
     * Copied into the field once, in onViewCreated.
     */
    private String currentUserName;
    private OnNameChangedListener onNameChangedListener;

    AppCompatButton submitButton;
    TextView cancelButton;
    TextView headerTextView;
    TextInputLayout currentNameLayout;
    TextInputEditText currentNameEditText;
    View progressBar;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAuth = FirebaseAuth.getInstance();

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_update_name_dialog, container, false);
        context = requireActivity();
        return binding.getRoot().getRootView();
    }

    /**
     * Must be called before the view is created, since the value is read only once in
     * onViewCreated; null leaves the field empty.
     */
    public void setCurrentUserName(String currentUserName) {
        this.currentUserName = currentUserName;
    }

    /**
     * Optional listener; it receives the new name only after Firebase has accepted it.
     */
    public void setOnNameChangedListener(OnNameChangedListener onNameChangedListener) {
        this.onNameChangedListener = onNameChangedListener;
    }

    /**
     * Skipped when there is no view or the fragment is not visible; the root view's window token
     * hides the keyboard whichever field has focus.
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
        // Without a dialog the method returns before the field and both buttons are wired.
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
        binding.etCurrentName.setText(currentUserName);
        binding.etCurrentName.setOnEditorActionListener(this);
        binding.btnSubmit.setOnClickListener(v -> {
            hideKeyboard();
            validateForm();
        });
        binding.btnCancel.setOnClickListener(v -> {
            hideKeyboard();
            dismiss();
        });
    }

    private void validateForm() {
        String currentName = binding.etCurrentName.getText().toString();
        // Any previous error is cleared first, so a corrected name does not keep the old message.
        clearErrors();
        // Only an empty string is rejected, so a name made only of spaces passes and is sent as it
        // is.
        if(currentName == null || currentName.isEmpty()){
            binding.currentNameContainer.setErrorEnabled(true);
            binding.currentNameContainer.requestFocus();
            binding.currentNameContainer.setError(getString(R.string.name_not_empty));
            return;
        }
        // The loader is shown before the user lookup; with no signed-in user the dialog just
        // closes.
        showLoader(true);
        FirebaseUser user = mAuth.getCurrentUser();
        if(user == null){
            dismiss();
        }
        else{
            handleUpdateName(user,currentName);
        }
    }

    private void handleUpdateName(FirebaseUser user, final String name) {
        // The request sets only the display name; Firebase leaves profile fields that are not set,
        // such as the photo URL, unchanged.
        user.updateProfile(new UserProfileChangeRequest
                .Builder()
                .setDisplayName(name)
                .build())
                .addOnCompleteListener(task -> {
                    if(task.isSuccessful()){
                        // SyncUtils gets the new name before the UI callback, so it is updated
                        // even when no listener is registered.
                        SyncUtils.updateUserName(name);
                        onNameChanged(name);
                    }
                    else{
                        // A network failure keeps the dialog open for a retry; any other failure
                        // closes it without calling the listener.
                        if(task.getException() != null &&
                                task.getException() instanceof FirebaseNetworkException) {
                            showLoader(false);
                            Toast.makeText(context,context.getString(R.string.no_internet_please),Toast.LENGTH_SHORT).show();
                        }
                        else {
                            showLoader(false);
                            dismiss();
                        }
                    }
                });
    }

    private void clearErrors() {
        binding.currentNameContainer.setErrorEnabled(false);
    }

    /**
     * Hides the keyboard and loader, notifies the listener if there is one, and then closes the
     * dialog.
     */
    private void onNameChanged(String name){
        hideKeyboard();
        showLoader(false);
        if(onNameChangedListener != null)
            onNameChangedListener.onChanged(name);
        dismiss();
    }

    /**
     * Does nothing when the binding has no progress view.
     */
    private void showLoader(boolean show){
        if(binding.progressBar != null)
            binding.progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if(actionId == EditorInfo.IME_ACTION_DONE){
            validateForm();
            return true;
        }
        return false;
    }

    /**
     * Implemented by the caller to receive the name once the profile update has succeeded.
     */
    public interface OnNameChangedListener{
        void onChanged(String newName);
    }
}
