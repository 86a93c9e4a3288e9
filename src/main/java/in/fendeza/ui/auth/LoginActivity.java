/*
 * Signs a user in or registers them with Firebase Authentication using email and password, Google
 * Sign-In or Facebook Login, on one screen that two radio buttons switch between login and sign-up
 * modes. Each path ends in a Firebase sign-in task, and a signed-in user then reaches one
 * post-login step, through onAuthStateChanged or a completion callback. That step records the auth
 * change, registers the push token, starts syncs and exchanges the AQI preference with the
 * backend. The isLoginUnderProcess flag stops a second attempt and can block back navigation, and
 * each failure path clears it. When local stations or devices already exist, the screen stays open
 * and finishes on a sticky DeviceDiffResult event, possibly after a sync confirmation dialog.
 */
package in.fendeza.ui.auth;

import android.accounts.NetworkErrorException;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckedTextView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseNetworkException;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseAuthInvalidUserException;
import com.google.firebase.auth.FirebaseAuthRecentLoginRequiredException;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;
import com.google.firebase.auth.FirebaseAuthWeakPasswordException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.auth.UserProfileChangeRequest;

import in.fendeza.R;
import in.fendeza.api.FendezaAuthApi;
import in.fendeza.api.model.APIResponseV2;
import in.fendeza.api.model.Device;
import in.fendeza.api.model.DeviceDiffResult;
import in.fendeza.api.model.IdToken;
import in.fendeza.api.model.UserInfoResponse;
import in.fendeza.api.model.projects.StationEntity;
import in.fendeza.app.DeviceManager2;
import in.fendeza.app.PreferencesManager;
import in.fendeza.databinding.ActivityLoginBinding;
import in.fendeza.utils.FirebaseAnalyticsLogger;
import in.fendeza.utils.InjectorUtilsKt;
import in.fendeza.utils.InternetConnectivity;
import in.fendeza.utils.StringUtils;
import in.fendeza.utils.SyncUtils;
import in.fendeza.utils.UiUtilsKt;
import in.fendeza.utils.Utils;

import java.util.Arrays;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * One instance serves as the Firebase auth-state listener, the Google connection-failure listener,
 * the Facebook callback, the completion listener for social credential sign-ins, the IME action
 * listener and the click listener for every button.
 */
public class LoginActivity extends AppCompatActivity
        implements FirebaseAuth.AuthStateListener, GoogleApiClient.OnConnectionFailedListener, FacebookCallback<LoginResult>,
        OnCompleteListener<AuthResult>, TextView.OnEditorActionListener, View.OnClickListener {

    /**
     * Passed to startActivityForResult for the Google sign-in intent and matched in
     * onActivityResult to pick out that result.
     */
    private static final int RC_GOOGLE_SIGN_IN = 901;
    private static final int RC_FACEBOOK_SIGN_IN = 902;
    /**
     * Boolean extra. When it is true, setUpUi fills the extra note with the sync tip built from
     * the current mode's title.
     */
    public static final String EXTRA_DISPLAY_NOTE = "extra_display_note";
    /**
     * Boolean extra for the starting mode. It defaults to true, which means login; false opens the
     * sign-up form.
     */
    public static final String EXTRA_SIGN_IN_KEY = "extra_sign_in_key";
    public static final int RC_SIGN_IN_STATUS = 903;
    /**
     * Read permissions given to the hidden Facebook LoginButton, so the token it returns covers
     * the email and public profile.
     */
    private static final String FACEBOOK_EMAIL_SCOPE = "email";
    private static final String FACEBOOK_PUBLIC_PROFILE_SCOPE = "public_profile";

    /**
     * True means login mode and false means sign-up. It decides the form layout, which checks run,
     * which Firebase call is made, the analytics event name, and whether onAuthStateChanged or
     * onComplete continues after success.
     */
    private boolean isSignInFlow;

    private ActivityLoginBinding binding;
    private FirebaseAuth auth;
    /**
     * Cached signed-in user, refreshed in onStart and on every auth-state change; most checks here
     * read this field rather than asking FirebaseAuth again.
     */
    private FirebaseUser currentUser;
    /**
     * Receives the Facebook activity results that onActivityResult forwards, and hands them to the
     * callback registered on the LoginButton.
     */
    private CallbackManager callbackManager = CallbackManager.Factory.create();
    private GoogleApiClient googleApiClient;
    /**
     * Set when an attempt starts and cleared on each failure, cancel or finish path. It makes
     * createOrSignInUser return early and can block back navigation.
     */
    private boolean isLoginUnderProcess = false;
    /**
     * Kept current by the connectivity observer and used to choose between a no-internet message
     * and a generic failure message.
     */
    private boolean internetAvailable = true;

    TextInputLayout mailLayout;
    TextInputLayout passwordLayout;
    TextInputLayout confirmPasswordLayout;
    TextInputLayout userNameLayout;
    TextInputEditText etMail;
    TextInputEditText etPassword;
    TextInputEditText etConfirmPassword;
    TextInputEditText etUserName;
    View facebookFakeLoginButton;
    LoginButton fbLoginButton;
    AppCompatButton actionButton;
    CheckedTextView cbPrivacyPolicy;
    TextView privacyPolicyLink;
    TextView tvLoginGoogle;
    TextView tvLoginFacebook;
    View progressBar;
    View tvNoInternet;
    View forgotPasswordText;
    TextView extraNote;
    RadioButton rbLogin;
    RadioButton rbRegister;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        FirebaseAnalyticsLogger.logScreenEvent(this, "LoginScreen");

        // Clears the repository's logged-in data whenever this screen opens. Any exception is
        // ignored so the screen still opens if that cleanup fails.
        try {
            InjectorUtilsKt.provideRepository(getApplicationContext()).onLogout();
        } catch (Exception ignored) {
        }

        isSignInFlow = getIntent().getBooleanExtra(EXTRA_SIGN_IN_KEY, true);
        // setUpUi runs before the radio listeners below are attached, so its setChecked calls
        // cannot trigger them.
        setUpUi();
        onBackEvent();
        setClicks();
        auth = FirebaseAuth.getInstance();
        // requestIdToken with the web client id makes the returned account carry an ID token,
        // which firebaseAuthWithGoogle needs to build the Firebase credential.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();

        // enableAutoManage connects and disconnects the client with this activity's lifecycle and
        // reports connection failures to onConnectionFailed.
        googleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();

        // The visible Facebook button only calls performClick on this LoginButton, so permissions
        // and callback are set here on the real button.
        binding.btnFbLogin.setPermissions(Arrays.asList(FACEBOOK_EMAIL_SCOPE, FACEBOOK_PUBLIC_PROFILE_SCOPE));
        binding.btnFbLogin.registerCallback(callbackManager, this);
        InternetConnectivity.INSTANCE.observe(this, isConnected -> {
            // Treat an unknown state as connected
            internetAvailable = isConnected == null || isConnected;
            showNoInternetView(!internetAvailable);
        });

        // Each radio listener unchecks the other one and rebuilds the form. Acting only when
        // isChecked is true means the unchecking it causes does nothing, so the two listeners
        // cannot loop.
        binding.rbLogin.setOnCheckedChangeListener((cb, isChecked) -> {
            if (isChecked) {
                binding.rbRegister.setChecked(false);
                isSignInFlow = true;
                setUpUi();
            }
        });

        binding.rbRegister.setOnCheckedChangeListener((cb, isChecked) -> {
            if (isChecked) {
                binding.rbLogin.setChecked(false);
                isSignInFlow = false;
                setUpUi();
            }
        });
    }

    private void setClicks() {
        // Every click goes to onClick, which dispatches by view id.
        binding.btnAction.setOnClickListener(this);
        binding.btnLoginGoogle.setOnClickListener(this);
        binding.btnLoginFacebook.setOnClickListener(this);
        binding.icBack.setOnClickListener(this);
        binding.loginForm.tvForgotPassword.setOnClickListener(this);
        binding.privacyPolicyLink.setOnClickListener(this);
        binding.cbPrivacyPolicy.setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering here, and unregistering in onStop, means a sticky DeviceDiffResult posted
        // while the screen was stopped is delivered on the next start.
        EventBus.getDefault().register(this);
        currentUser = auth.getCurrentUser();
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Facebook results must go through the callback manager first, or onSuccess, onCancel and
        // onError are never called.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_GOOGLE_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            if (result != null && result.isSuccess()) {
                GoogleSignInAccount account = result.getSignInAccount();
                if (account != null) {
                    // On success the Firebase sign-in starts, and the client's remembered account
                    // is cleared so a later Google sign-in asks for an account again.
                    firebaseAuthWithGoogle(account);
                    if (googleApiClient.isConnected()) {
                        googleApiClient.clearDefaultAccountAndReconnect();
                    }
                    // Returning here keeps isLoginUnderProcess true while the Firebase credential
                    // sign-in runs; onComplete clears it if that fails.
                    return;
                }
            } else if (!internetAvailable) {
                showErrorToast(getString(R.string.no_internet_please));
            } else {
                showErrorToast("Google sign in cancelled");
            }
            // Reached on failure or cancel, and also on a success with no account. In that last
            // case no toast is shown.
            isLoginUnderProcess = false;
        }
    }

    void onBackEvent() {
        // Back is ignored only while an attempt is running and a user already exists, which is the
        // post-login phase. Otherwise the screen finishes without setting a result.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (isLoginUnderProcess && currentUser != null) return;
                finish();
            }
        });
    }

    @Override
    protected void onPause() {
        // The auth listener is attached only while the screen is resumed.
        if (auth != null) auth.removeAuthStateListener(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Firebase also calls the listener once on registration. In login mode, a user who is
        // already signed in therefore reaches the post-login step on resume.
        if (auth != null) auth.addAuthStateListener(this);
    }

    private void setUpUi() {
        // The mode title is reused for the action button and, with its first letter lowercased,
        // for the sync tip.
        String title = getString((isSignInFlow ? R.string.login : R.string.sign_up));
        if (!isSignInFlow) {
            binding.loginForm.etUsername.requestFocus();
            binding.rbRegister.setChecked(true);
            binding.rbLogin.setChecked(false);
        } else {
            binding.rbRegister.setChecked(false);
            binding.rbLogin.setChecked(true);
            binding.loginForm.etEmail.requestFocus();
        }
        binding.btnAction.setText(title);
        binding.cbPrivacyPolicy.setVisibility(isSignInFlow ? View.GONE : View.VISIBLE);
        binding.privacyPolicyLink.setVisibility(isSignInFlow ? View.GONE : View.VISIBLE);
        // Underlines the whole privacy-policy link text. It is rebuilt from the view's current
        // text on every call.
        SpannableString spannableString = new SpannableString(binding.privacyPolicyLink.getText().toString());
        spannableString.setSpan(new UnderlineSpan(), 0, binding.privacyPolicyLink.getText().toString().length(), 0);
        binding.privacyPolicyLink.setText(spannableString);
        binding.tvFacebookLogin.setText(isSignInFlow ? getString(R.string.login_with_facebook) : getString(R.string.sign_up_with_facebook));
        binding.tvGoogleLogin.setText(isSignInFlow ? getString(R.string.login_with_google) : getString(R.string.sign_up_with_google));
        // Both password fields submit the form on the IME Done action, whichever field is last in
        // the current mode.
        binding.loginForm.etPassword.setOnEditorActionListener(this);
        binding.loginForm.etConfirmPassword.setOnEditorActionListener(this);
        binding.loginForm.usernameContainer.setVisibility(isSignInFlow ? View.GONE : View.VISIBLE);
        binding.loginForm.tvForgotPassword.setVisibility(isSignInFlow ? View.VISIBLE : View.GONE);
        binding.loginForm.confirmPasswordContainer.setVisibility(isSignInFlow ? View.GONE : View.VISIBLE);

        // When the extra is false the note text is left untouched.
        if (getIntent().getBooleanExtra(EXTRA_DISPLAY_NOTE, false)) {
            binding.tvExtraNote.setText(getString(R.string.sync_tip_particular, StringUtils.deCapitalizeFirstLetter(title)));
        }

    }

    /**
     * Sticky delivery means an event posted before this screen registered is still received.
     * Removing it right away makes sure it is handled only once.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onDeviceDiffResult(DeviceDiffResult deviceDiffResult) {
        if (deviceDiffResult == null) return;
        EventBus.getDefault().removeStickyEvent(deviceDiffResult);
        HashMap<String, StationEntity> stationDiff = deviceDiffResult.getStationDiff();
        HashMap<String, Device> monitorDiff = deviceDiffResult.getMonitorDiff();
        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        // With no signed-in user the event, already removed, is simply dropped.
        if (firebaseUser == null) return;
        // Any differing station or monitor opens the confirmation dialog. Two empty maps finish
        // the screen at once with RESULT_OK.
        if (!stationDiff.isEmpty() || !monitorDiff.isEmpty()) {
            showSyncConfirmDialog(firebaseUser.getEmail(), stationDiff, monitorDiff);
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    private void showNoInternetView(boolean show) {
        binding.noInternetView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void showErrorToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
        // Every error toast also hides the progress bar, so callers do not need to do it.
        binding.progressBar.setVisibility(View.GONE);
    }

    private void handleFacebookAccessToken(AccessToken token) {
        Timber.d("Handling facebook access token");
        AuthCredential credential = FacebookAuthProvider.getCredential(token.getToken());
        // The completion goes to onComplete, which continues only in sign-up mode. In login mode
        // onAuthStateChanged does the rest.
        auth.signInWithCredential(credential).addOnCompleteListener(this);
    }

    private void firebaseAuthWithGoogle(GoogleSignInAccount acct) {
        // Only the Google ID token is used; the access token argument is null.
        AuthCredential credential = GoogleAuthProvider.getCredential(acct.getIdToken(), null);
        auth.signInWithCredential(credential).addOnCompleteListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_action) {
            createOrSignInUser();
        } else if (id == R.id.btn_login_google) {
            signInWithGoogle();
        } else if (id == R.id.btn_login_facebook) {
            signInWithFacebook();
        } else if (id == R.id.tv_forgot_password) {
            // Password recovery needs the network, so it is refused offline before the dialog
            // opens.
            if (!internetAvailable) {
                Toast.makeText(this, R.string.no_internet_please, Toast.LENGTH_LONG).show();
                return;
            }
            showPasswordRecoveryDialog();
        } else if (id == R.id.ic_back) {
            // The toolbar back icon is blocked during any attempt, while system back is blocked
            // only when a user also exists.
            if (isLoginUnderProcess) return;
            onBackPressed();
        } else if (id == R.id.privacyPolicyLink) {
            Utils.openWebPage(this, "https://www.aqmonitor.example/privacy-policy", getString(R.string.privacy_policy));
        } else if (id == R.id.cb_privacy_policy) {
            // A CheckedTextView does not toggle itself on a click, so the click toggles it here.
            binding.cbPrivacyPolicy.setChecked(!binding.cbPrivacyPolicy.isChecked());
        }
    }

    private void showPasswordRecoveryDialog() {
        PasswordRecoveryDialog dialog = new PasswordRecoveryDialog();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // The dialog is added as a fragment over the content view and put on the back stack, so
        // back removes it instead of closing the screen.
        ft.add(android.R.id.content, dialog).addToBackStack(null).commit();
    }

    private void showSyncConfirmDialog(String email, HashMap<String, StationEntity> stationDiff,
                                       HashMap<String, Device> monitorDiff) {
        SyncConfirmDialog syncConfirmDialog = SyncUtils.buildSyncConfirmDialog(email, monitorDiff,
                stationDiff);
        // Either way the user leaves the dialog, the screen finishes with RESULT_OK.
        syncConfirmDialog.setDialogInterface(() -> {
            setResult(RESULT_OK);
            finish();
        });
        syncConfirmDialog.show(getSupportFragmentManager(), "SyncConfirmDialog");
    }

    /**
     * The progress bar and flag are set before launching the picker; onActivityResult clears or
     * keeps them depending on the result.
     */
    private void signInWithGoogle() {
        binding.progressBar.setVisibility(View.VISIBLE);
        isLoginUnderProcess = true;
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
        startActivityForResult(signInIntent, RC_GOOGLE_SIGN_IN);
    }

    private void signInWithFacebook() {
        // Clears any leftover Facebook session first, then clicks the hidden LoginButton
        // programmatically to start its flow.
        checkFacebookProfile();
        binding.progressBar.setVisibility(View.VISIBLE);
        isLoginUnderProcess = true;
        binding.btnFbLogin.performClick();
    }

    private void checkFacebookProfile() {
        // Log out a leftover Facebook session when no Firebase user is signed in
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        // A valid Facebook token with no Firebase user would skip the Facebook login dialog, so
        // that session is logged out first.
        if (accessToken != null && !accessToken.isExpired() && currentUser == null) {
            LoginManager.getInstance().logOut();
        }
    }

    /**
     * Fields are checked in order: email, username (sign-up only), password length, then password
     * match (sign-up only). The first failure stops later checks and clears their old errors. For
     * example, a bad email together with an empty username shows only the email error.
     */
    private void createOrSignInUser() {
        if (isLoginUnderProcess) return;

        UiUtilsKt.hideKeyboard(this, this.getCurrentFocus());

        String email = binding.loginForm.etEmail.getText().toString();
        String username = binding.loginForm.etUsername.getText().toString();
        String password = binding.loginForm.etPassword.getText().toString();
        String confirmPassword = binding.loginForm.etConfirmPassword.getText().toString();

        boolean error = false;

        if (!Utils.isValidEmail(email)) {
            binding.loginForm.emailContainer.setError(getString(R.string.wrong_email));
            binding.loginForm.emailContainer.setErrorEnabled(true);
            binding.loginForm.emailContainer.requestFocus();
            error = true;
        } else {
            binding.loginForm.emailContainer.setError(null);
            binding.loginForm.emailContainer.setErrorEnabled(false);
        }

        if (!error && !isSignInFlow && username.isEmpty()) {
            binding.loginForm.usernameContainer.setError(getString(R.string.name_not_empty));
            binding.loginForm.usernameContainer.setErrorEnabled(true);
            binding.loginForm.usernameContainer.requestFocus();
            error = true;
        } else {
            binding.loginForm.usernameContainer.setErrorEnabled(false);
            binding.loginForm.usernameContainer.setError(null);
        }

        if (!error && !Utils.isValidPasswordLength(password)) {
            binding.loginForm.passwordContainer.setError(getString(R.string.minimum_chars_password));
            binding.loginForm.passwordContainer.setErrorEnabled(true);
            binding.loginForm.passwordContainer.requestFocus();
            error = true;
        } else {
            binding.loginForm.passwordContainer.setErrorEnabled(false);
            binding.loginForm.passwordContainer.setError(null);
        }

        // contentEquals compares the characters of the two strings exactly.
        if (!error && !isSignInFlow && !password.contentEquals(confirmPassword)) {
            binding.loginForm.confirmPasswordContainer.setError(getString(R.string.password_doesnt_match));
            binding.loginForm.confirmPasswordContainer.setErrorEnabled(true);
            binding.loginForm.confirmPasswordContainer.requestFocus();
            error = true;
        } else {
            binding.loginForm.confirmPasswordContainer.setErrorEnabled(false);
            binding.loginForm.confirmPasswordContainer.setError(null);
        }

        // Any field error stops here, before the privacy check, so the toast never hides an error
        // on a field.
        if (error) return;

        // Agreeing to the privacy policy is required only for sign-up.
        if (!binding.cbPrivacyPolicy.isChecked() && !isSignInFlow) {
            showErrorToast("Please read and agree to the privacy policy");
            return;
        }

        binding.progressBar.setVisibility(View.VISIBLE);
        isLoginUnderProcess = true;
        // Handles both email tasks. On failure it shows the mapped error. On sign-up success it
        // sets the display name, which then continues the flow; on login success it does nothing,
        // because onAuthStateChanged has taken over.
        OnCompleteListener<AuthResult> listener = task -> {
            if (!task.isSuccessful()) {
                isLoginUnderProcess = false;
                handleException(task.getException());
            } else {
                if (!isSignInFlow) {
                    updateDisplayNameToFirebase(username);
                }
            }
        };

        if (isSignInFlow) {
            auth.signInWithEmailAndPassword(email, password)
                    .addOnCompleteListener(listener);
        } else {
            auth.createUserWithEmailAndPassword(email, password)
                    .addOnCompleteListener(listener);
        }
    }

    @Override
    public void onAuthStateChanged(FirebaseAuth firebaseAuth) {
        currentUser = firebaseAuth.getCurrentUser();
        if (currentUser != null && isSignInFlow) {
            handleProfileUpdateAfterSignUpCompleted(null);
        }
        // The progress bar stays visible while an attempt is running; otherwise each auth change
        // hides it.
        if (!isLoginUnderProcess) {
            binding.progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Relies on the cached currentUser that the auth listener sets after account creation. If it
     * is still null, an error toast is shown and the name is not saved.
     */
    private void updateDisplayNameToFirebase(String name) {
        if (currentUser == null) {
            showErrorToast(getString(R.string.no_internet_please));
            return;
        }
        UserProfileChangeRequest profileUpdateRequest = new UserProfileChangeRequest.Builder()
                .setDisplayName(name).build();

        currentUser.updateProfile(profileUpdateRequest)
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful() && currentUser != null) {
                        // The display name is passed on so the post-login step can give it to
                        // SyncUtils.addUser.
                        handleProfileUpdateAfterSignUpCompleted(name);
                    } else {
                        isLoginUnderProcess = false;
                        handleException(task.getException());
                    }
                });
    }

    /**
     * displayName is null for login and social sign-ins, and is the entered name only after an
     * email sign-up. noDevices is taken before the device sync starts. For example, with no
     * stations and an empty device map, it is true and the screen closes here with RESULT_OK.
     * Otherwise it returns and stays open for the DeviceDiffResult event.
     */
    private void handleProfileUpdateAfterSignUpCompleted(String displayName) {
        // Stored preference flag that marks the sign-in state as changed.
        PreferencesManager.putBoolean("AUTH_CHANGED", true);
        Timber.d("Email - id - %s", currentUser.getEmail());
        Timber.d("Uid - id - %s", currentUser.getUid());
        FirebaseAnalytics.getInstance(this).logEvent(isSignInFlow ? "login" : "sign_up", null);
        SyncUtils.addUser(displayName);
        // A stored push token is sent for the new user; an empty one, the default, is skipped.
        String token = PreferencesManager.getString("gcm_token", "");
        if (!token.isEmpty()) {
            Utils.sendRegistrationToServer(this, token);
        }

        // Unverified accounts get a verification email on each post-login pass.
        if (!currentUser.isEmailVerified()) {
            currentUser.sendEmailVerification();
        }

        SyncUtils.fetchSurveyQuestions();
        boolean noDevices = DeviceManager2.getInstance().getStationIdList().size() == 0
                && DeviceManager2.getInstance().getDeviceHashMap().isEmpty();

        try {
            if (currentUser != null) {
                // Uses the cached ID token (no forced refresh) to push the locally chosen AQI
                // format to the backend.
                currentUser.getIdToken(false).addOnSuccessListener(
                        (GetTokenResult tokenResult) -> updateAqiFormat(tokenResult.getToken()));
            }
        } catch (NullPointerException ignored) {
        }

        fetchUserInfo(noDevices);
        // The argument is the opposite of noDevices, so it is true only when local stations or
        // devices already exist.
        SyncUtils.fetchMonitorsAndDevices(!noDevices);
        if (!noDevices) return;
        setResult(RESULT_OK);
        // The flag is cleared before onBackPressed, or the back callback would see a running
        // attempt with a user and refuse to finish.
        isLoginUnderProcess = false;
        onBackPressed();
    }

    /**
     * Sends the ID token and the local AQI format, defaulting to "IND", to the user-info update
     * endpoint. A failure is not reported.
     */
    private void updateAqiFormat(String token) {
        // Update the aqi format for the logged in user
        String aqiType = PreferencesManager.getString("aqi_format", "IND");
        HashMap<String, String> data = new HashMap<>();
        data.put("idToken", token);
        data.put("aqiType", aqiType);
        FendezaAuthApi.getInstance().getService().updateUserInfo(data).enqueue(new Callback<APIResponseV2>() {
            @Override
            public void onResponse(Call<APIResponseV2> call, Response<APIResponseV2> response) {
                if (response.isSuccessful()) {
                    response.body();
                }
            }

            @Override
            public void onFailure(Call<APIResponseV2> call, Throwable t) {
            }
        });
    }

    /**
     * Pulls the server's AQI type for the signed-in user. Only a successful response with status
     * 200 and a non-null type updates the stored preference and the repository, then refreshes the
     * widgets; any other outcome changes nothing.
     */
    public void fetchUserInfo(boolean noDevices) {
        Timber.d("Getting user info");
        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        if (firebaseUser != null) {
            Timber.d("Fetching user's %s idToken", firebaseUser.getUid());
            // The backend call needs an ID token, so it waits for that task and skips the request
            // if the token is null.
            firebaseUser.getIdToken(false).addOnCompleteListener(tokenTask -> {
                if (tokenTask.isSuccessful()) {
                    Timber.d("Id token received");
                    String idToken = tokenTask.getResult().getToken();
                    if (idToken != null) {
                        FendezaAuthApi.getInstance().getService()
                                .getUserInfo(new IdToken(idToken)).enqueue(new Callback<UserInfoResponse>() {
                            @Override
                            public void onResponse(Call<UserInfoResponse> call, Response<UserInfoResponse> response) {
                                if (response.isSuccessful()) {
                                    UserInfoResponse result = response.body();
                                    if (result == null) return;
                                    if (result.getStatus() != null &&
                                            result.getStatus().intValue() == 200) {
                                        if (result.getAqiType() != null) {
                                            PreferencesManager.putString("aqi_format", result.getAqiType());
                                            InjectorUtilsKt.provideRepository(LoginActivity.this.getApplicationContext())
                                                    .setUserAqiPreference(result.getAqiType());
                                            Utils.updateWidgets(LoginActivity.this.getApplicationContext());
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<UserInfoResponse> call, Throwable t) {
                            }
                        });
                    }
                } else {
                    Timber.d("Failed to fetch idToken");
                }
            });

        } else {
            Timber.d("No user logged in");
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Timber.d("Connection failed - %s", connectionResult.getErrorMessage());
        // A failed Google client connection ends the attempt so the user can try again.
        isLoginUnderProcess = false;
        hideProgressBar();
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        // Facebook success only supplies a token. The attempt continues as a Firebase credential
        // sign-in, and the flag stays set until that finishes.
        handleFacebookAccessToken(loginResult.getAccessToken());
    }

    @Override
    public void onCancel() {
        Timber.d("Facebook login cancelled");
        // Cancelling ends the attempt with no message.
        isLoginUnderProcess = false;
        hideProgressBar();
    }

    @Override
    public void onError(FacebookException error) {
        Timber.d(error, "Facebook login error");
        // The message depends on whether the connectivity observer last reported a connection.
        if (!internetAvailable) {
            showErrorToast(getString(R.string.no_internet_please));
        } else {
            showErrorToast("Facebook login failed, Please try again.");
        }
        hideProgressBar();
        isLoginUnderProcess = false;
    }

    private void hideProgressBar() {
        // The view is checked for null before it is hidden.
        if (binding.progressBar != null) {
            binding.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onComplete(Task<AuthResult> task) {
        if (!task.isSuccessful()) {
            isLoginUnderProcess = false;
            handleException(task.getException());
        } else {
            // currentUser comes from the auth listener. If it is still null, this callback does
            // nothing more and only onAuthStateChanged can continue the flow. In login mode that
            // listener has already continued it.
            if (currentUser != null && !isSignInFlow) {
                handleProfileUpdateAfterSignUpCompleted(null);
            }
        }
    }

    /**
     * Turns a failed auth task into a message by exception type. A null exception only clears the
     * flag. A recent-login error signs the user out and closes the screen, and any unlisted type
     * shows its own message.
     */
    private void handleException(Exception e) {
        isLoginUnderProcess = false;
        if (e == null) return;
        if (e instanceof FirebaseAuthWeakPasswordException) {
            showErrorToast("Please use a stronger password");
        } else if (e instanceof FirebaseAuthUserCollisionException) {
            // Collision and invalid-user messages quote the email field, even when the attempt
            // came from Google or Facebook.
            showErrorToast(String.format("User with email-id %s exists. " +
                            "Please try logging in instead.",
                    binding.loginForm.etEmail.getText()));
        } else if (e instanceof FirebaseAuthInvalidUserException) {
            showErrorToast(String.format("User with email-id %s doesn't exist. " +
                    "Please try signing up instead.", binding.loginForm.etEmail.getText()));
        } else if (e instanceof FirebaseAuthInvalidCredentialsException) {
            showErrorToast("Incorrect password entered");
            // In login mode the password field is also marked, because the entered password was
            // wrong.
            if (isSignInFlow) {
                binding.loginForm.passwordContainer.setError(getString(R.string.incorrect_password));
                binding.loginForm.passwordContainer.setErrorEnabled(true);
            }
        } else if (e instanceof NetworkErrorException || e instanceof FirebaseNetworkException) {
            showErrorToast(getString(R.string.no_internet_please));
        } else if (e instanceof FirebaseAuthRecentLoginRequiredException) {
            showErrorToast("Please login again.");
            auth.signOut();
            finish();
        } else {
            showErrorToast(e.getMessage());
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Done on either password field submits the form. Extra presses during an attempt are
        // ignored by createOrSignInUser's own check.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            createOrSignInUser();
            return true;
        }
        return false;
    }
}
