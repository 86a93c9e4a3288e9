/*
 * Runs the settings drawer. It looks up the drawer's controls under a given root view, sends their
 * clicks to one dispatcher, and redraws the profile area whenever the Firebase sign-in state
 * changes. The host activity forwards onResume and onPause, which attach and detach the auth
 * listener, and it receives user actions back through SettingCallbacks. Profile edits run as a
 * chain of Firebase tasks behind one progress dialog: name update, then re-authentication, then
 * password change. Notification status, FAQ ranges, avatar images and account deletion go through
 * Retrofit calls, and account deletion stacks two bottom sheets whose dismiss callbacks unwind
 * each other.
 */
package in.fendeza.ui.settings.model;

import android.accounts.NetworkErrorException;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.login.LoginManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseNetworkException;
import com.google.firebase.auth.EmailAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseAuthRecentLoginRequiredException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserProfileChangeRequest;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.gson.JsonObject;

import in.fendeza.R;
import in.fendeza.api.FendezaAuthApi;
import in.fendeza.api.model.DeviceDisplaySettingModel;
import in.fendeza.api.model.ParameterDetails;
import in.fendeza.api.model.ProfileImageModel;
import in.fendeza.api.model.RangeList;
import in.fendeza.api.model.UpdateNotificationStatus;
import in.fendeza.app.PreferencesManager;
import in.fendeza.common.ACallable;
import in.fendeza.services.LocationService;
import in.fendeza.ui.ContactUsActvity;
import in.fendeza.ui.ProgressBarDialog;
import in.fendeza.ui.auth.LoginActivity;
import in.fendeza.ui.common.CustomizableButton;
import in.fendeza.ui.dashboard.DashboardActivity;
import in.fendeza.ui.manage.MonitorManagerActivity;
import in.fendeza.ui.monitorflow.AddMonitorActivity;
import in.fendeza.ui.settings.ParameterFaqAdapter;
import in.fendeza.ui.tracksymptom.TrackSymptomLoginActivity;
import in.fendeza.utils.Constants;
import in.fendeza.utils.FirebaseAnalyticsLogger;
import in.fendeza.utils.InjectorUtilsKt;
import in.fendeza.utils.SyncUtils;
import in.fendeza.utils.UiUtilsKt;
import in.fendeza.utils.Utils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import okhttp3.MultipartBody;

import pl.aprilapps.easyphotopicker.MediaFile;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * One instance is both the auth listener and the click listener, so every drawer click and every
 * sign-in change reaches the same fields. initView fills those fields once, and onAuthStateChanged
 * keeps them current.
 */
public class SettingModel implements FirebaseAuth.AuthStateListener, View.OnClickListener {

    /**
     * The hosting activity. Dialogs are built on it, activities are started for results from it,
     * and image loads and auth callbacks check isFinishing on it before touching views.
     */
    private Activity context;
    private View rootView;
    private FirebaseAuth auth;
    /**
     * Cached from the last onAuthStateChanged call. It is null until the first callback after
     * onResume, and the edit, upload and photo code reads this field rather than asking auth
     * directly.
     */
    private FirebaseUser firebaseUser;
    private SettingCallbacks settingCallbacks;
    private TextView userName;
    private ImageView userAvatar;
    private ImageView userAvatarProfile;
    private TextView locationName;
    private TextView email;
    private TextView syncTip;
    private TextView app_version;
    private View loginContainer;
    private RecyclerView faqRecyclerView;
    private ParameterFaqAdapter parameterFaqAdapter;
    /**
     * Used only for avatar uploads. It is separate from progressBarDialog, which covers the name
     * and password chain.
     */
    private ProgressDialog progressDialog;
    /**
     * Starts as an empty list, so the FAQ adapter still gets data when nothing is cached yet.
     * onCreate replaces it from preferences, and fetchParameterDetails replaces it from the
     * server.
     */
    private List<RangeList> parameterDetails = new ArrayList<>();
    /**
     * Serves two purposes: it is the multipart form field name for avatar uploads and the child
     * name under the user's uid in Firebase Storage.
     */
    private static final String profilePath = "profileImage";
    /**
     * Shared by every avatar load. Glide caches both source and transformed images on disk, shows
     * the placeholder while loading and on error, and crops each result to a circle.
     */
    private final static RequestOptions requestOptions = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.ic_image_placeholder)
            .error(R.drawable.ic_image_placeholder)
            .circleCrop();
    private ImageView closeImage;
    private View myAccountSection;
    private TextView delete_account;
    private View btnAddMonitorAccountDetails, btnAddMonitorUserPref, btnMyMonitorsAccountDetails,
                 btnMyMonitorsUserPref, btnMyHealthAccountDetails, btnMyHealthUserPref;
    /**
     * Shown once for a whole profile save. Whichever step ends the chain dismisses it: a failed
     * re-authentication, the password update, or the name update when no password change follows.
     */
    private ProgressBarDialog progressBarDialog;

    // Edit Profile Views
    private ImageView ivEditProfile;
    private LinearLayout linPasswordContainer;
    private TextInputEditText etName, etCurrentPassword, etNewPassword, etConfirmPassword;
    private TextInputLayout tilName, tilCurrentPassword, tilNewPassword, tilConfirmPassword;
    private Button btnSaveChanges;

    /**
     * initView must run before onCreate, because onCreate writes into app_version and the
     * notification view that initView finds. The auth listener is not attached here, so the
     * signed-in state first arrives after the host calls onResume.
     */
    public SettingModel(Activity context, View rootView) {
        this.context = context;
        this.rootView = rootView;
        initView();
        onCreate();
    }

    /**
     * Binds fields to views under rootView and routes every listed id to onClick. The save button
     * is the one control wired to its own lambda instead. The method ends by scrolling to the top
     * and drawing the signed-out layout, because no user is known yet.
     */
    private void initView() {
        loginContainer = rootView.findViewById(R.id.login_container);
        delete_account = rootView.findViewById(R.id.delete_account);
        app_version = rootView.findViewById(R.id.app_version);
        btnMyMonitorsAccountDetails = rootView.findViewById(R.id.btn_my_monitors_account_details);
        btnMyMonitorsUserPref = rootView.findViewById(R.id.btn_my_monitors_user_pref);
        btnMyHealthAccountDetails = rootView.findViewById(R.id.btn_my_health_account_details);
        btnMyHealthUserPref = rootView.findViewById(R.id.btn_my_health_user_pref);
        btnAddMonitorAccountDetails = rootView.findViewById(R.id.lin_add_monitor_account_details);
        btnAddMonitorUserPref = rootView.findViewById(R.id.lin_add_monitor_user_pref);
        email = rootView.findViewById(R.id.tv_email);
        myAccountSection = rootView.findViewById(R.id.user_details_container);
        userAvatar = rootView.findViewById(R.id.avatar);
        userAvatarProfile = rootView.findViewById(R.id.avatarProfile);
        userName = rootView.findViewById(R.id.tv_username);
        faqRecyclerView = rootView.findViewById(R.id.rv_faq);
        closeImage = rootView.findViewById(R.id.imageClose);
        locationName = rootView.findViewById(R.id.tv_location);

        // Initialize EditProfile Views
        ivEditProfile = rootView.findViewById(R.id.iv_edit_profile);
        linPasswordContainer = rootView.findViewById(R.id.lin_password_container);
        etName = rootView.findViewById(R.id.et_name);
        btnSaveChanges = rootView.findViewById(R.id.btn_save_changes);
        tilName = rootView.findViewById(R.id.til_name);
        etCurrentPassword = rootView.findViewById(R.id.et_current_password);
        tilCurrentPassword = rootView.findViewById(R.id.til_current_password);
        etNewPassword = rootView.findViewById(R.id.et_new_password);
        tilNewPassword = rootView.findViewById(R.id.til_new_password);
        etConfirmPassword = rootView.findViewById(R.id.et_confirm_password);
        tilConfirmPassword = rootView.findViewById(R.id.til_confirm_password);

        rootView.findViewById(R.id.tv_aqi_india).setOnClickListener(this);
        rootView.findViewById(R.id.tv_aqi_us).setOnClickListener(this);
        rootView.findViewById(R.id.aqi_format).setOnClickListener(this);
        rootView.findViewById(R.id.privacy_policy).setOnClickListener(this);
        rootView.findViewById(R.id.about_us).setOnClickListener(this);
        rootView.findViewById(R.id.contact_us).setOnClickListener(this);
        rootView.findViewById(R.id.delete_account).setOnClickListener(this);
        rootView.findViewById(R.id.lin_add_monitor_user_pref).setOnClickListener(this);
        rootView.findViewById(R.id.lin_add_monitor_account_details).setOnClickListener(this);
        rootView.findViewById(R.id.download_manual).setOnClickListener(this);
        rootView.findViewById(R.id.tv_troubleshoot_tip1).setOnClickListener(this);
        rootView.findViewById(R.id.tv_troubleshoot_tip2).setOnClickListener(this);
        rootView.findViewById(R.id.tv_troubleshoot_tip3).setOnClickListener(this);
        rootView.findViewById(R.id.tv_co2_calib).setOnClickListener(this);
        rootView.findViewById(R.id.tv_video_center).setOnClickListener(this);
        rootView.findViewById(R.id.btn_login).setOnClickListener(this);
        rootView.findViewById(R.id.btn_signup).setOnClickListener(this);
        rootView.findViewById(R.id.btn_my_monitors_account_details).setOnClickListener(this);
        rootView.findViewById(R.id.btn_my_monitors_user_pref).setOnClickListener(this);
        rootView.findViewById(R.id.tv_share_monitor).setOnClickListener(this);
        rootView.findViewById(R.id.tv_forecast_faq).setOnClickListener(this);
        rootView.findViewById(R.id.btn_my_health_account_details).setOnClickListener(this);
        rootView.findViewById(R.id.btn_my_health_user_pref).setOnClickListener(this);
        rootView.findViewById(R.id.imageCloseProfile).setOnClickListener(this);
        rootView.findViewById(R.id.iv_logout_profile).setOnClickListener(this);
        rootView.findViewById(R.id.tv_logout_profile).setOnClickListener(this);

        closeImage.setOnClickListener(this);
        userAvatar.setOnClickListener(this);
        userAvatarProfile.setOnClickListener(this);
        ivEditProfile.setOnClickListener(this);
        // Saving bypasses the onClick dispatcher and goes straight to the validation chain.
        btnSaveChanges.setOnClickListener(v -> handleSaveChanges());

         progressBarDialog = new ProgressBarDialog(context);
        scrollViewToTop();
        // auth is still null at this point. The real user, if any, reaches populateUI later
        // through onAuthStateChanged.
        populateUI(null);
    }

    /**
     * Validates the edit form, shows every error at once, and then starts at most one task chain.
     * A name change goes first and carries a flag so that the password change follows it. A
     * password change alone shows the dialog and re-authenticates. With neither change, only a
     * toast appears.
     */
    private void handleSaveChanges() {
        Editable name = etName.getText();
        Editable currentPassword = etCurrentPassword.getText();
        clearErrors();

        // A name update is wanted unless the field equals the current display name. For example, a
        // display name of "abc" and a field of "abc" give false. A field of "abcd" gives true and
        // goes to handleUpdateName.
        boolean shouldUpdateName = !(firebaseUser != null && name != null
                && name.toString().equals(firebaseUser.getDisplayName()));
        // Only a non-empty current password starts the password path. The new and confirm fields
        // are not checked at all while the current password field is blank.
        boolean shouldUpdatePasswordDetails = currentPassword != null && !currentPassword.toString().isEmpty();


        String confirmPwd = etConfirmPassword.getText().toString();
        String newPassword = etNewPassword.getText().toString();


        // check for password match too.
            if (((name == null || name.toString().isEmpty()) && shouldUpdateName)
                    || (shouldUpdatePasswordDetails && !Utils.isValidPasswordLength(currentPassword.toString()))
                    || (shouldUpdatePasswordDetails && !Utils.isValidPasswordLength(newPassword))
                    || (shouldUpdatePasswordDetails && !(confirmPwd.equals(newPassword)))) {
                // Each failed check requests focus in turn, so when several fail, the last one
                // checked keeps the focus. For example, a mismatched confirm field takes focus
                // even if the name is also empty.
                if ((name == null || name.toString().isEmpty()) && shouldUpdateName) {
                    tilName.setErrorEnabled(true);
                    tilName.requestFocus();
                    tilName.setError(context.getString(R.string.name_not_empty));
                }
                if (shouldUpdatePasswordDetails && !Utils.isValidPasswordLength(currentPassword.toString())) {
                    tilCurrentPassword.setErrorEnabled(true);
                    tilCurrentPassword.requestFocus();
                    tilCurrentPassword.setError(context.getString(R.string.incorrect_password));
                }
                if (shouldUpdatePasswordDetails && !Utils.isValidPasswordLength(newPassword) ) {
                    tilNewPassword.setErrorEnabled(true);
                    etNewPassword.requestFocus();
                    tilNewPassword.setError(context.getString(R.string.minimum_chars_password));
                }
                if (shouldUpdatePasswordDetails && !(confirmPwd.equals(newPassword)) ) {
                    tilConfirmPassword.setErrorEnabled(true);
                    etConfirmPassword.requestFocus();
                    tilConfirmPassword.setError(context.getString(R.string.password_doesnt_match));
                }
            } else {
                // The name update runs first. The password step is passed in as a flag so it
                // starts only after the profile task completes, which keeps a single progress
                // dialog on screen throughout.
                if (shouldUpdateName) {
                    handleUpdateName(firebaseUser, name.toString(), shouldUpdatePasswordDetails);
                } else if (shouldUpdatePasswordDetails) {
                    // Shown here only for the password-only path, because handleUpdateName shows
                    // the dialog itself.
                    progressBarDialog.show();
                    validateAndUpdatePassword();
                } else {
                    Toast.makeText(context, "No changes to save", Toast.LENGTH_SHORT).show();
                }
            }
    }

    /**
     * Reads both fields at the moment it is called, so after a name update it uses whatever the
     * fields hold when that task completes.
     */
    private void validateAndUpdatePassword() {
        String currentPassword = etCurrentPassword.getText().toString();
        String newPassword = etNewPassword.getText().toString();
        reAuthenticate(firebaseUser, currentPassword, newPassword);
    }

    /**
     * Firebase requires a recent sign-in before a password change, so the user is re-authenticated
     * with an email credential built from the typed current password. Success goes on to
     * updatePassword. Failure dismisses the dialog and then branches: wrong credentials put an
     * error on the current password field, network errors show a toast, and any other error signs
     * the user out.
     */
    private void reAuthenticate(FirebaseUser user, String currentPassword, String newPassword) {
        String emailId = user.getEmail();
        // Without an email there is no way to build an email credential, so the user is sent to
        // sign in again instead.
        if (emailId == null) {
            askForReLogin();
            progressBarDialog.dismiss();
        } else {
            user.reauthenticate(EmailAuthProvider.getCredential(emailId, currentPassword))
                    .addOnCompleteListener(task -> {
                        if (task.isSuccessful()) {
                            updatePassword(user, newPassword);
                        } else {
                            progressBarDialog.dismiss();
                            if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                                tilCurrentPassword.setError(context.getString(R.string.incorrect_password));
                            } else if (task.getException() instanceof FirebaseNetworkException) {
                                Toast.makeText(context, R.string.no_internet_please, Toast.LENGTH_LONG).show();
                            } else {
                                askForReLogin();
                            }
                        }
                    });
        }
    }

    /**
     * signOut fires the auth listener while it is registered, and that listener redraws the drawer
     * for a signed-out user through populateUI(null).
     */
    private void askForReLogin() {
        Toast.makeText(context, "Please login-in again", Toast.LENGTH_LONG).show();
        auth.signOut();
    }

    /**
     * The dialog is dismissed whatever the result. On success the three password fields are
     * emptied and focus leaves the confirm field. A recent-login error signs the user out.
     */
    private void updatePassword(FirebaseUser user, String newPassword) {
        user.updatePassword(newPassword).addOnCompleteListener(task -> {
            progressBarDialog.dismiss();
            if (task.isSuccessful()) {
                etCurrentPassword.setText("");
                etNewPassword.setText("");
                etConfirmPassword.setText("");
                etConfirmPassword.clearFocus();
            } else if (task.getException() instanceof FirebaseAuthRecentLoginRequiredException) {
                askForReLogin();
            }
        });
    }

    /**
     * Updates the Firebase display name. On success it also updates the local sync record and the
     * header label.
     */
    private void handleUpdateName(FirebaseUser user, String newName, boolean shouldUpdatePasswordDetailsLater) {
        UserProfileChangeRequest profileUpdates = new UserProfileChangeRequest.Builder()
                .setDisplayName(newName)
                .build();
        progressBarDialog.show();
        user.updateProfile(profileUpdates)
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        // The local sync record and the header label change only when Firebase
                        // accepted the new name.
                        SyncUtils.updateUserName(newName);
                        userName.setText(newName);
                        hideKeyboard();
                    } else {
                        if (task.getException() != null) {
                            if (task.getException() instanceof FirebaseNetworkException) {
                                Toast.makeText(context, context.getString(R.string.no_internet_please), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                    // The password step runs whether or not the name update succeeded. When it
                    // runs, it owns dismissing the dialog. Otherwise the dialog is dismissed here.
                    if (shouldUpdatePasswordDetailsLater) {
                        validateAndUpdatePassword();
                    } else
                        progressBarDialog.dismiss();
                });
    }
    /**
     * Hides the soft keyboard using the window token of the root view's top view. It does nothing
     * when rootView or the input method service is missing.
     */
    public void hideKeyboard() {
        if (rootView != null) {
            View view = rootView.getRootView();
            InputMethodManager imm = (InputMethodManager) context.getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * Turning error display off on each TextInputLayout also removes any error text shown earlier,
     * so a new save starts from a clean form.
     */
    private void clearErrors() {
        tilName.setErrorEnabled(false);
        tilCurrentPassword.setErrorEnabled(false);
        tilNewPassword.setErrorEnabled(false);
        tilConfirmPassword.setErrorEnabled(false);
    }

    /**
     * Gets the auth instance that onResume and onPause use. It also sets the notification switch
     * from the stored preference, which defaults to on.
     */
    private void onCreate() {
        auth = FirebaseAuth.getInstance();
        app_version.setText(Utils.getAppVersion(context));
        CheckedTextView ctvNotification = rootView.findViewById(R.id.ctvNotification);
        ctvNotification.setChecked(PreferencesManager.getBoolean("notifications", true));

        // The host is asked to check notification permission first, and then the server is
        // updated. The switch flips, and the preference is saved, only when the callback returns
        // "true", so a failed request leaves both unchanged.
        ctvNotification.setOnClickListener(v -> {
            settingCallbacks.checkNotificationPermission();
            // The value requests the opposite of the current state. A checked switch sends "0" to
            // turn notifications off, and an unchecked one sends "1".
            String notificationStatusParam = ctvNotification.isChecked() ? "0" : "1";
            setNotificationStatus(notificationStatusParam, requestStatus -> {
                if (requestStatus.equals("true")) {
                    ctvNotification.setChecked(!ctvNotification.isChecked());
                    PreferencesManager.putBoolean("notifications", ctvNotification.isChecked());
                    if(ctvNotification.isChecked()){
                        FirebaseAnalyticsLogger.logActionEvent(context, "NotificationOKAction");
                    } else{
                        FirebaseAnalyticsLogger.logActionEvent(context, "NotificationsDeclineAction");
                    }
                }
            });
        });
        // Cached FAQ ranges fill the list right away. fetchParameterDetails may replace them
        // later.
        ParameterDetails parameterDetails = PreferencesManager.getParameterDetails();
        if (parameterDetails != null) {
            this.parameterDetails = parameterDetails.getRangeList();
        }

        setUpParameterFaqList();
    }

    /**
     * Sends the notification status with a fresh ID token. The callback receives "true" only for a
     * successful response with HTTP 200, and "false" for any other response or a network failure.
     */
    private void setNotificationStatus(String status, ACallable cb) {
        SyncUtils.fetchUserIdToken(new SyncUtils.OnIdTokenFetchListener() {
            @Override
            public void success(String userIdToken) {
                FendezaAuthApi.getInstance().getService().setNotificationStatus(new UpdateNotificationStatus(userIdToken, status)).enqueue(new Callback<DeviceDisplaySettingModel>() {
                    @Override
                    public void onResponse(Call<DeviceDisplaySettingModel> call, Response<DeviceDisplaySettingModel> response) {
                        if (response.isSuccessful() && response.code() == 200) {
                            cb.call("true");
                        } else {
                            cb.call("false");
                        }
                    }

                    @Override
                    public void onFailure(Call<DeviceDisplaySettingModel> call, Throwable t) {
                        cb.call("false");
                    }
                });
            }

            @Override
            public void failure(Exception e) {
                // Signed out there is no server setting, so the switch is kept on this phone only.
                cb.call(FirebaseAuth.getInstance().getCurrentUser() == null ? "true" : "false");
            }
        });
    }

    /**
     * Detaches the auth listener, so sign-in changes made while the host is paused are not
     * delivered here.
     */
    public void onPause() {
        if (auth != null)
            auth.removeAuthStateListener(this);
    }

    /**
     * Firebase calls a listener with the current state when it is added, so each resume refreshes
     * firebaseUser and the drawer even when nothing changed.
     */
    public void onResume() {
        if (auth != null)
            auth.addAuthStateListener(this);
    }


    /**
     * Tapping an FAQ entry closes the drawer. Nested scrolling is turned off so the list scrolls
     * together with the enclosing NestedScrollView instead of on its own.
     */
    private void setUpParameterFaqList() {
        parameterFaqAdapter = new ParameterFaqAdapter(parameterDetails);
        parameterFaqAdapter.setOnClickListener(this::closeDrawer);


        faqRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        faqRecyclerView.setNestedScrollingEnabled(false);
        faqRecyclerView.setAdapter(parameterFaqAdapter);
    }

    /**
     * Requests the FAQ ranges for the preferred AQI type. A non-null body is cached in
     * preferences, becomes the current list, and is swapped into the adapter. A null body or a
     * failure keeps the current list.
     */
    public void fetchParameterDetails() {
        FendezaAuthApi.getInstance().getService()
                .getParameterDetails(Utils.getPreferredAqiType())
                .enqueue(new Callback<ParameterDetails>() {
                    @Override
                    public void onResponse(Call<ParameterDetails> call, Response<ParameterDetails> response) {
                        ParameterDetails parameterDetails = response.body();
                        if (parameterDetails != null) {
                            PreferencesManager.putObject("pref_parameter_details",
                                    parameterDetails);
                            SettingModel.this.parameterDetails = parameterDetails.getRangeList();
                            if (parameterFaqAdapter != null)
                                parameterFaqAdapter.swapData(parameterDetails.getRangeList());
                        }
                    }

                    @Override
                    public void onFailure(Call<ParameterDetails> call, Throwable t) {

                    }
                });
    }

    /**
     * Must be called before onResume. onAuthStateChanged, the notification switch and the health
     * buttons call the callbacks without a null check.
     */
    public void setCallbackListener(SettingCallbacks settingCallbacks) {
        this.settingCallbacks = settingCallbacks;
    }

    /**
     * Skipped while the activity is finishing. Otherwise it caches the user, redraws the drawer
     * and informs the host. For a signed-in user it then checks that the server's notification
     * setting matches the stored preference.
     */
    @Override
    public void onAuthStateChanged(FirebaseAuth firebaseAuth) {
        if (context.isFinishing()) {
            return;
        }
        firebaseUser = firebaseAuth.getCurrentUser();
        populateUI(firebaseUser);
        settingCallbacks.onAuthChanged(firebaseUser);
        if (firebaseUser == null) {
            return;
        }
        // If the stored preference and the switch disagree, the preference is sent to the server
        // and the result is ignored. For example, a stored true with an unchecked switch sends
        // "1".
        boolean pref = PreferencesManager.getBoolean("notifications", true);
        boolean notificationMenu = ((CheckedTextView) rootView.findViewById(R.id.ctvNotification)).isChecked();
        if (pref != notificationMenu) {
            setNotificationStatus(pref ? "1" : "0", requestStatus -> {

            });
        }
    }

    /**
     * The request codes RC_ADD_MONITOR, RC_MANAGE_DEVICES and RC_SIGN_IN_STATUS return to the host
     * activity's onActivityResult.
     */
    @Override
    public void onClick(View v) {
        // Dispatches every drawer click by view id. Web pages open through Utils.openWebPage with
        // a title string. Most branches then close the drawer. The AQI format, delete account,
        // logout, close, edit profile and signed-in avatar branches leave it open.
        int id = v.getId();
        if (id == R.id.tv_aqi_india) {
            Utils.openWebPage(context, "https://www.skyair.example/resources/faq/faq_indian_aqi.html", context.getString(R.string.aqi_india));
            closeDrawer();
        } else if (id == R.id.tv_aqi_us) {
            Utils.openWebPage(context, "https://www.skyair.example/resources/faq/faq_us_aqi.html", context.getString(R.string.what_is_aqi_us));
            closeDrawer();
        } else if (id == R.id.tv_forecast_faq) {
            FirebaseAnalyticsLogger.logScreenEvent(context, "FAQScreen");
            Utils.openWebPage(context, "https://www.skyair.example/resources/faq/faq_forecast.html", context.getString(R.string.faq_forecast));
            closeDrawer();
        } else if (id == R.id.aqi_format) {
            FirebaseAnalyticsLogger.logScreenEvent(context, "SelectAqiScreen");
            showAqiFormatDialog();
        } else if (id == R.id.privacy_policy) {
            Utils.openWebPage(context, "https://www.skyair.example/privacy-policy", context.getString(R.string.privacy_policy));
            closeDrawer();
        } else if (id == R.id.about_us) {
            Utils.openWebPage(context, "https://www.skyair.example/about-us", context.getString(R.string.about));
            closeDrawer();
            closeDrawer();
        } else if (id == R.id.contact_us) {
            Intent contactUs = new Intent(context, ContactUsActvity.class);
            context.startActivity(contactUs);
            closeDrawer();
        } else if (id == R.id.delete_account) {
            deleteAccountSheet();
        } else if (id == R.id.lin_add_monitor_account_details
                || id == R.id.lin_add_monitor_user_pref) {
            // A signed-out user is sent through login with the add-monitor flow type. Both
            // branches use request code RC_ADD_MONITOR.
            if (FirebaseAuth.getInstance().getCurrentUser() == null) {
                Intent tracksymptom = new Intent(context, TrackSymptomLoginActivity.class);
                tracksymptom.putExtra(TrackSymptomLoginActivity.Companion.getLOGIN_FLOW_TYPE(), TrackSymptomLoginActivity.Companion.getFLOW_ADD_MONITOR_LOGIN());
                context.startActivityForResult(tracksymptom, DashboardActivity.RC_ADD_MONITOR);
            } else {
                Intent intent = new Intent(context, AddMonitorActivity.class);
                context.startActivityForResult(intent, DashboardActivity.RC_ADD_MONITOR);
            }
            closeDrawer();
        } else if (id == R.id.btn_my_monitors_account_details || id == R.id.btn_my_monitors_user_pref) {
            Intent intent = new Intent(context, MonitorManagerActivity.class);
            context.startActivityForResult(intent, DashboardActivity.RC_MANAGE_DEVICES);
            closeDrawer();
        } else if (id == R.id.download_manual) {
            FirebaseAnalyticsLogger.logScreenEvent(context, "HelpCenterScreen");
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.wifiManualDownloadRrl)));
            } catch (ActivityNotFoundException e) {
                Timber.d(e, "No activity found to handle this uri - %s", Constants.wifiManualDownloadRrl);
            }
            closeDrawer();
        } else if (id == R.id.tv_troubleshoot_tip1) {
            FirebaseAnalyticsLogger.logScreenEvent(context, "HelpCenterScreen");
            Utils.openWebPage(context, "https://www.skyair.example/resources/faq/faq_unable_to_connect.html", context.getString(R.string.help_center));
            closeDrawer();
        } else if (id == R.id.tv_troubleshoot_tip2) {
            FirebaseAnalyticsLogger.logScreenEvent(context, "HelpCenterScreen");
            Utils.openWebPage(context, "https://www.skyair.example/resources/faq/faq_not_showing_data.html", context.getString(R.string.help_center));
            closeDrawer();
        } else if (id == R.id.tv_troubleshoot_tip3) {
            FirebaseAnalyticsLogger.logScreenEvent(context, "HelpCenterScreen");
            Utils.openWebPage(context, "https://www.skyair.example/resources/faq/faq_monitor_display_text.html", context.getString(R.string.help_center));
            closeDrawer();
        } else if (id == R.id.tv_share_monitor) {
            FirebaseAnalyticsLogger.logScreenEvent(context, "HelpCenterScreen");
            Utils.openWebPage(context, "https://www.skyair.example/resources/faq/faq_sharingmonitor.html", context.getString(R.string.sharing_monitor));
            closeDrawer();
        } else if (id == R.id.tv_co2_calib) {
            FirebaseAnalyticsLogger.logScreenEvent(context, "HelpCenterScreen");
            Utils.openWebPage(context, "https://www.skyair.example/resources/faq/faq_calibrate_co2.html", context.getResources().getString(R.string.co2_calibration));
            closeDrawer();
        } else if (id == R.id.tv_video_center) {
            FirebaseAnalyticsLogger.logScreenEvent(context, "HelpCenterScreen");
            Utils.openWebPage(context, "http://skyair.example/help-center", context.getString(R.string.video_center));
            closeDrawer();
        } else if (id == R.id.btn_login) {
            Intent login = new Intent(context, LoginActivity.class);
            login.putExtra("extra_sign_in_key", true);
            context.startActivityForResult(login, LoginActivity.RC_SIGN_IN_STATUS);
            closeDrawer();
        } else if (id == R.id.btn_signup) {
            Intent toLogin = new Intent(context, LoginActivity.class);
            toLogin.putExtra("extra_sign_in_key", false);
            // Sign-up is started without a result, unlike login with RC_SIGN_IN_STATUS, so the host
            // gets no onActivityResult for it.
            context.startActivity(new Intent(toLogin));
            closeDrawer();
        } else if (id == R.id.tv_logout_profile||id==R.id.iv_logout_profile) {
            showLogoutDialog();
        } else if (id == R.id.imageClose   || id == R.id.imageCloseProfile) {
            // The close buttons first back out of the edit profile layout when it is showing. Only
            // a second tap closes the drawer.
            if(rootView.findViewById(R.id.layout_edit_profile).getVisibility()==View.VISIBLE) {
                rootView.findViewById(R.id.layout_edit_profile).setVisibility(View.GONE);
                rootView.findViewById(R.id.lin_nav).setVisibility(View.VISIBLE);
            }else{
                closeDrawer();
            }

        } else if (id == R.id.avatar || id == R.id.avatarProfile) {
            // A signed-out avatar tap opens login the same way btn_login does. A signed-in tap is
            // passed to the host.
            if(auth.getCurrentUser()==null){
                Intent login = new Intent(context, LoginActivity.class);
                login.putExtra("extra_sign_in_key", true);
                context.startActivityForResult(login, LoginActivity.RC_SIGN_IN_STATUS);
                closeDrawer();
            }
            else{
                if (settingCallbacks != null) {
                    settingCallbacks.onAvatarClicked();
                }
            }

        } else if (id == R.id.btn_my_health_account_details || id == R.id.btn_my_health_user_pref) {
            // call on health
            settingCallbacks.onMyHealthClick();
            closeDrawer();
        }
        else if (id== R.id.iv_edit_profile){
            rootView.findViewById(R.id.layout_edit_profile).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.lin_nav).setVisibility(View.GONE);
        }
    }

    /**
     * Acts only when hosted by DashboardActivity. The close is posted 300 ms later on the calling
     * thread's looper, which for click handlers is the main thread.
     */
    private void closeDrawer() {
        if (context == null || !(context instanceof DashboardActivity)) {
            return;
        }
        new Handler().postDelayed(() -> ((DashboardActivity) context).closeDrawer(), 300);
    }


    /**
     * The first sheet collects a deletion reason. Submitting it opens the confirmation sheet, and
     * when that sheet goes away for any reason, this one is dismissed and the drawer closed.
     */
    void deleteAccountSheet() {
        final BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.BottomSheetDialogTheme);
        View view = context.getLayoutInflater().inflate(R.layout.delete_my_account_screen, null);
        dialog.setContentView(view);
        view.setBackgroundColor(Color.TRANSPARENT);
        dialog.setCancelable(true);
        View title = view.findViewById(R.id.titleDelete);
        title.setOnClickListener(view1 -> {
            dialog.dismiss();
        });
        RadioGroup reasonGroup = view.findViewById(R.id.rgReasonGroup);
        RadioButton rbNoUse = view.findViewById(R.id.rbNoUseApp);
        RadioButton rbUsingAnother = view.findViewById(R.id.rbUsingAnother);
        RadioButton rbOther = view.findViewById(R.id.rbOther);
        TextView tvHelpToImprove = view.findViewById(R.id.tvHelpToImprove);
        EditText edtOtherReason = view.findViewById(R.id.edtOtherReason);
        TextView tvYouShouldKnow = view.findViewById(R.id.tvYouShouldKnow);
        CustomizableButton btnSubmit = view.findViewById(R.id.btnSubmit);
        ScrollView scrollView = view.findViewById(R.id.scrollDelete);


        // Any touch on the scroll area hides the keyboard for the focused field. Returning true
        // marks the touch as consumed.
        scrollView.setOnTouchListener((v, event) -> {
            UiUtilsKt.hideKeyboard(context, dialog.getCurrentFocus());
            return true;
        });

        // The underline, the colour and the click to the contact screen all cover the text from
        // character 23 to its end. The text must be at least 23 characters long, or setSpan
        // throws.
        SpannableString spannableString = new SpannableString(tvHelpToImprove.getText().toString());
        spannableString.setSpan(new UnderlineSpan(), 23, tvHelpToImprove.getText().toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.selectedColor)), 23, tvHelpToImprove.getText().toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent contactUs = new Intent(context, ContactUsActvity.class);
                context.startActivity(contactUs);
            }
        };
        spannableString.setSpan(span, 23, tvHelpToImprove.getText().toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvHelpToImprove.setText(spannableString);
        tvHelpToImprove.setMovementMethod(LinkMovementMethod.getInstance());
        // The date shown is the last day of the current month. For example, in a 30-day month the
        // text reads "30 " followed by the month name and year.
        SimpleDateFormat df = new SimpleDateFormat("dd MMMM, yyyy", Locale.ENGLISH);
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DATE, cal.getActualMaximum(Calendar.DATE));
        String monthEndDate = df.format(cal.getTime());
        tvYouShouldKnow.setText("If your account was accidentally or wrongfully deleted, you may restore your Skyair account by logging in again with your credentials before the end of the month (" + monthEndDate + " 11:59:00 PM).");
        // Choosing "other" swaps the help text for the free-text field. The other two reasons show
        // the help text again.
        reasonGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rbNoUseApp) {
                    edtOtherReason.setVisibility(View.GONE);
                    tvHelpToImprove.setVisibility(View.VISIBLE);

                } else if (checkedId == R.id.rbUsingAnother) {
                    edtOtherReason.setVisibility(View.GONE);
                    tvHelpToImprove.setVisibility(View.VISIBLE);

                } else if (checkedId == R.id.rbOther) {
                    tvHelpToImprove.setVisibility(View.GONE);
                    edtOtherReason.setVisibility(View.VISIBLE);
                }
                // Any selection raises the submit button's alpha to 1, which is the value the
                // submit handler tests before doing anything.
                btnSubmit.setAlpha(1f);
            }
        });
        btnSubmit.setOnClickListener(view1 -> {
            // Taps do nothing until a reason has been picked. After that, an "other" reason with
            // empty text gets an error instead.
            if (btnSubmit.getAlpha() == 1f) {
                if (rbOther.isChecked() && edtOtherReason.getText().toString().isEmpty()) {
                    edtOtherReason.setError("Enter other reason!");
                    return;
                }
                // Starts from the first option's label. Then the checked option, or the typed text
                // for "other", overwrites it.
                String reason = rbNoUse.getText().toString();
                if (rbNoUse.isChecked()) reason = rbNoUse.getText().toString();
                if (rbUsingAnother.isChecked()) reason = rbUsingAnother.getText().toString();
                if (rbOther.isChecked()) reason = edtOtherReason.getText().toString();

                // The confirmation sheet calls back when it is dismissed, whatever caused the
                // dismissal, including its cancel button.
                confirmDeleteAccountSheet(reason, result -> {
                    dialog.dismiss();
                    closeDrawer();
                });


            }
        });

        // A peek height of the full screen height opens the sheet fully expanded. The content
        // takes the full width and 95 percent of the screen height.
        dialog.setDismissWithAnimation(true);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.context.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        dialog.getBehavior().setPeekHeight(displayMetrics.heightPixels, true);

        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = displayMetrics.widthPixels;
        params.height = (int) (0.95 * displayMetrics.heightPixels);
        view.setLayoutParams(params);
        dialog.show();

    }

    /**
     * The second sheet confirms deletion and shows the month-end date in the same way as the
     * first. Its dismiss listener forwards "dismiss" to cb, which unwinds the reason sheet too.
     */
    void confirmDeleteAccountSheet(String message, ACallable cb) {
        final BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.BottomSheetDialogTheme);
        View view = context.getLayoutInflater().inflate(R.layout.confirm_delete_my_account_screen, null);
        dialog.setContentView(view);
        view.setBackgroundColor(Color.TRANSPARENT);
        dialog.setCancelable(true);
        ProgressBar progress = view.findViewById(R.id.loader);
        View title = view.findViewById(R.id.titleDelete);
        title.setOnClickListener(view1 -> {
            dialog.dismiss();
        });

        // Shows the loader and starts the request. A "hide_loader" result hides only the loader.
        // Any other result, which deleteUser sends when its success alert closes, dismisses this
        // sheet.
        view.findViewById(R.id.btnDeleteAccount).setOnClickListener(v -> {
            progress.setVisibility(View.VISIBLE);
            deleteUser(message, result -> {
                if (result.equals("hide_loader")) {
                    progress.setVisibility(View.GONE);
                } else {
                    dialog.dismiss();
                }
            });
        });
        view.findViewById(R.id.btnCancel).setOnClickListener(v -> {
            dialog.dismiss();
        });

        TextView lblDeleteMsg = view.findViewById(R.id.lblDeleteMsg);

        // The last day of the month is written in English as a two-digit day with an ordinal
        // suffix, then the month and year.
        SimpleDateFormat dayFormat = new SimpleDateFormat("dd", Locale.ENGLISH);
        SimpleDateFormat monthYearFormat = new SimpleDateFormat("MMMM, yyyy", Locale.ENGLISH);
        Calendar cal = Calendar.getInstance();
        int day = cal.getActualMaximum(Calendar.DATE);
        cal.set(Calendar.DATE, day);
        String daySuffix = "th";
        // 11th to 13th keep "th"; otherwise the last digit picks the suffix
        switch (day % 100 >= 11 && day % 100 <= 13 ? 0 : day % 10) {
            case 1:
                daySuffix = "st";
                break;
            case 2:
                daySuffix = "nd";
                break;
            case 3:
                daySuffix = "rd";
        }
        String dayText = dayFormat.format(cal.getTime()) + daySuffix + " ";
        String monthYearText = monthYearFormat.format(cal.getTime());
        lblDeleteMsg.setText("This action will delete all your data permanently on " + dayText + monthYearText + ". Are you sure, you want to delete your account?");

        dialog.setDismissWithAnimation(true);
        // Every path that closes this sheet, whether cancel, the title, the back button or a
        // finished request, reports "dismiss" to the reason sheet.
        dialog.setOnDismissListener(dialogInterface -> {
            cb.call("dismiss");
        });

        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.context.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        dialog.getBehavior().setPeekHeight(displayMetrics.heightPixels, true);

        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = displayMetrics.widthPixels;
        params.height = (int) (0.93 * displayMetrics.heightPixels);
        view.setLayoutParams(params);
        dialog.show();
    }

    /**
     * Sends the ID token and the reason to the delete endpoint. The callback always gets
     * "hide_loader" first. After a successful request it gets "dismiss" once the confirmation
     * alert closes. A token failure shows a toast instead of an alert.
     */
    public void deleteUser(String message, ACallable cb) {
        SyncUtils.fetchUserIdToken(new SyncUtils.OnIdTokenFetchListener() {
            @Override
            public void success(String userIdToken) {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("idToken", userIdToken);
                jsonObject.addProperty("message", message);

                FendezaAuthApi.getInstance().getService().deleteUser(jsonObject).enqueue(new Callback<DeviceDisplaySettingModel>() {
                    @Override
                    public void onResponse(Call<DeviceDisplaySettingModel> call, Response<DeviceDisplaySettingModel> response) {
                        // The loader is hidden before the outcome is examined, so it disappears on
                        // both success and error.
                        cb.call("hide_loader");
                        // Success needs both a successful HTTP response and a status of 200 inside
                        // the response body.
                        if (response.isSuccessful() && response.body().getStatus() == 200) {
                            // Pressing OK runs the same sign-out steps as the logout dialog and
                            // then resets the drawer to its navigation list.
                            new AlertDialog.Builder(context).setTitle("Delete Account").setMessage("Your account deletion request has been received successfully. We will inform you on your registered email id, once your request is processed.").setCancelable(true).setPositiveButton("Ok", (i, v) -> {
                                rootView.findViewById(R.id.layout_edit_profile).setVisibility(View.GONE);
                                rootView.findViewById(R.id.lin_nav).setVisibility(View.VISIBLE);
                                auth.signOut();
                                LoginManager.getInstance().logOut();
                                InjectorUtilsKt.provideRepository(context.getApplicationContext()).onLogout();
                                context.stopService(new Intent(context, LocationService.class));
                                if (settingCallbacks != null) {
                                    settingCallbacks.onLogout();
                                }
                                i.dismiss();
                            }).setOnDismissListener(dialogInterface -> {
                                cb.call("dismiss");
                            }).create().show();
                        } else {
                            // The body's message is preferred over its msg field. The fixed text
                            // is used only when there is no body at all.
                            String mesaage = "We facing issue in submit your request. Please try again after some time";
                            if (response.body() != null)
                                mesaage = response.body().getMessage() != null ? response.body().getMessage() : response.body().getMsg();
                            new AlertDialog.Builder(context).setTitle("Delete Request").setMessage(mesaage).setCancelable(true).setPositiveButton("Ok", (i, v) -> {
                                i.dismiss();
                            }).create().show();
                        }
                    }

                    @Override
                    public void onFailure(Call<DeviceDisplaySettingModel> call, Throwable t) {
                        // A network failure shows the throwable's message, or the fixed text when
                        // that message is null.
                        cb.call("hide_loader");
                        new AlertDialog.Builder(context).setTitle("Delete Request").setMessage(t.getLocalizedMessage() == null ? "We facing issue in submit your request. Please try again after some time" : t.getLocalizedMessage().toString()).setCancelable(true).setPositiveButton("Ok", (i, v) -> {
                            i.dismiss();
                        }).create().show();
                    }
                });
            }

            @Override
            public void failure(Exception e) {
                // Without an ID token no request is sent. The loader is hidden and a toast is
                // shown.
                cb.call("hide_loader");
                Toast.makeText(context, context.getString(R.string.something_went_wrong_text), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * A non-cancelable dialog opens with the stored AQI format selected. It closes only through
     * its OK button.
     */
    private void showAqiFormatDialog() {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.aqi_format_dialog);
        dialog.setCancelable(false);
        dialog.show();

        // A missing preference counts as Indian AQI, and any other stored value selects the US
        // option.
        String aqiFormatPref = PreferencesManager.getString("aqi_format", "IND");
        RadioGroup group = dialog.findViewById(R.id.radio_group_aqi);
        int checkId = R.id.us_aqi_format;
        if (aqiFormatPref.equals("IND")) {
            checkId = R.id.indian_aqi_format;
        }
        group.check(checkId);
        Button okBtn = dialog.findViewById(R.id.okButton);
        okBtn.setOnClickListener(v -> {
            String currentFormat = PreferencesManager.getString("aqi_format", "IND");
            int id = group.getCheckedRadioButtonId();
            // Any selection other than the Indian option maps to "US".
            String newFormat = "IND";
            if (id != R.id.indian_aqi_format) {
                newFormat = "US";
            }
            // The host is told only when the format actually changed. This method does not write
            // the preference itself.
            if (!newFormat.contentEquals(currentFormat)) {
                if (settingCallbacks != null) {
                    settingCallbacks.onAqiChange(newFormat);
                }
            }
            dialog.dismiss();
        });

    }

    /**
     * A non-cancelable confirmation dialog with a transparent background, anchored near the bottom
     * of the screen.
     */
    private void showLogoutDialog() {
        final Dialog logoutDialog = new Dialog(context);
        logoutDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        logoutDialog.setContentView(R.layout.logout_view);
        Window dialogWindow = logoutDialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawable(new ColorDrawable
                    (Color.TRANSPARENT));
            WindowManager.LayoutParams windowLayoutParams = dialogWindow.getAttributes();
            windowLayoutParams.gravity = Gravity.BOTTOM;
            // With bottom gravity, y moves the dialog 150 pixels up from the bottom edge.
            windowLayoutParams.y = 150;
            dialogWindow.setAttributes(windowLayoutParams);
        }

        logoutDialog.setCancelable(false);
        logoutDialog.show();

        TextView btnNo = logoutDialog.findViewById(R.id.noTv);
        AppCompatButton btnIn = logoutDialog.findViewById(R.id.yesButton);

        btnNo.setOnClickListener(view -> {
            logoutDialog.dismiss();
        });
        // Resets the edit layout, then signs out of Firebase, which triggers the auth listener,
        // and logs out of Facebook. It then clears the repository, stops the location service and
        // informs the host.
        btnIn.setOnClickListener(view -> {
            rootView.findViewById(R.id.layout_edit_profile).setVisibility(View.GONE);
            rootView.findViewById(R.id.lin_nav).setVisibility(View.VISIBLE);
            auth.signOut();
            LoginManager.getInstance().logOut();
            InjectorUtilsKt.provideRepository(context.getApplicationContext()).onLogout();
            context.stopService(new Intent(context, LocationService.class));
            if (settingCallbacks != null) {
                settingCallbacks.onLogout();
            }
            logoutDialog.dismiss();
        });
    }

    /**
     * Jumps the drawer's scroll view back to its top, if the layout has one.
     */
    public void scrollViewToTop() {
        NestedScrollView sv = rootView.findViewById(R.id.nested_scroll_view);
        if (sv != null) {
            sv.fullScroll(View.FOCUS_UP);
            sv.scrollTo(0, 0);
        }
    }

    /**
     * Draws the header and the visibility of the account controls for a user, or for nobody when
     * the argument is null. The null checks on most views allow for layouts that lack them. A
     * signed-in user also triggers the avatar fetch and a debug log.
     */
    private void populateUI(@Nullable FirebaseUser firebaseUser) {
        String username = "Hello";
        if (firebaseUser == null) {
            if (loginContainer != null) {
                delete_account.setVisibility(View.GONE);
                loginContainer.setVisibility(View.VISIBLE);
            }
            if (userName != null) {
                userName.setText(username);
            }
            if (etName != null) {
                etName.setText(null);
            }
            // The three preference-section buttons are hidden for both signed-in and signed-out
            // users.
            btnAddMonitorUserPref.setVisibility(View.GONE);
            btnMyHealthUserPref.setVisibility(View.GONE);
            btnMyMonitorsUserPref.setVisibility(View.GONE);
            if (email != null){
                email.setText(null);

                email.setVisibility(View.GONE);
            }

            if (userAvatar != null) {
                userAvatar.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_image_placeholder));
            }
            if (userAvatarProfile != null) {
                userAvatarProfile.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_image_placeholder));
            }
            if (ivEditProfile!= null){
                ivEditProfile.setVisibility(View.GONE);
            }

        } else {
            if (loginContainer != null) {
                delete_account.setVisibility(View.VISIBLE);
                loginContainer.setVisibility(View.GONE);

            }
            if (userAvatar != null) {
                userAvatar.setVisibility(View.VISIBLE);

            }
            if (userName != null) {
                userName.setVisibility(View.VISIBLE);

            }
            if (ivEditProfile!= null){
                ivEditProfile.setVisibility(View.VISIBLE);
            }
            btnAddMonitorUserPref.setVisibility(View.GONE);
            btnMyHealthUserPref.setVisibility(View.GONE);
            btnMyMonitorsUserPref.setVisibility(View.GONE);
           // A user without a display name keeps the "Hello" greeting in both the header and the
           // name field.
           username = firebaseUser.getDisplayName() != null ? firebaseUser.getDisplayName() : username;

            if (userName != null) {
                userName.setText(username);
            }
            if (etName != null) {
                etName.setText(username);
            }
            String emailId = firebaseUser.getEmail();

            if (this.email != null){
                email.setText(emailId);
                email.setVisibility(View.VISIBLE);
            }
            // Loads the avatar from the server. This uses the firebaseUser field, not the
            // argument.
            getPhotoUrl();
            logCurrentUserDetails(firebaseUser);
        }

        // Runs for both branches, including a null user. The password fields show only when
        // Utils.checkProvider reports the "password" provider.
        if (linPasswordContainer != null) {
            linPasswordContainer.setVisibility(Utils.checkProvider(firebaseUser, "password") ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Changes only the header label. The edit profile name field keeps its value.
     */
    private void updateDisplayName(String displayName) {
        if (userName != null) {
            userName.setText(displayName);
        }
    }

    /**
     * Sets the location label when the layout has one.
     */
    public void updateCity(String cityName) {
        if (locationName != null) {
            locationName.setText(cityName);
        }
    }

    /**
     * Uploads the first picked file as the user's avatar. An empty selection or a signed-out state
     * does nothing. Success shows the local file. Any failure restores the placeholder.
     */
    public void updateUserAvatar(MediaFile[] mediaFiles) {
        if (mediaFiles == null || mediaFiles.length == 0) {
            return;
        }
        File selectedMediaPath = mediaFiles[0].getFile();
        if (firebaseUser == null){
            return;
        }


        // The dialog cannot be cancelled, so it stays on screen until dismissUploadingDialog runs.
        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle(context.getString(R.string.uploading));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.show();

        // The request body reports upload progress, which is shown in the dialog as a percentage.
        ProgressRequestBody requestBody = new ProgressRequestBody(selectedMediaPath, "multipart/form-data",
                new ProgressRequestBody.ImageUploadCallback(){

                    @Override
                    public void onProgressUpdate(int percentage) {
                        if (progressDialog == null){
                            return;
                        }
                        // A percentage of zero or less shows the generic wait message instead of a
                        // number.
                        progressDialog.setMessage(percentage <= 0 ? context.getString(R.string.please_wait) :
                                context.getString(R.string.upload_progress, percentage));

                    }

                    @Override
                    public void onError(String message) {
                        dismissUploadingDialog(context.getString(R.string.upload_failed_check_internet));
                        loadDefaultProfileImage();
                    }
                });
        // The file is sent under the "profileImage" form field with its own file name.
        MultipartBody.Part body = MultipartBody.Part.createFormData(profilePath, selectedMediaPath.getName(), requestBody);
        FendezaAuthApi.getInstance().getService()
                .uploadProfileImage(body)
                .enqueue(new Callback<ProfileImageModel>() {
                    @Override
                    public void onResponse(Call<ProfileImageModel> call, Response<ProfileImageModel> response) {
                        // On success the image is loaded from the local file rather than fetched
                        // again from the server.
                        if (response.isSuccessful() && response.code() == 200 ) {
                            dismissUploadingDialog(context.getString(R.string.update_success));
                            loadProfileImage(Uri.fromFile(selectedMediaPath));
                        } else {
                            dismissUploadingDialog(context.getString(R.string.upload_failed_check_internet));
                            loadDefaultProfileImage();
                        }
                    }

                    @Override
                    public void onFailure(Call<ProfileImageModel> call, Throwable t) {
                        dismissUploadingDialog(context.getString(R.string.upload_failed_check_internet));
                        loadDefaultProfileImage();
                    }
                });
    }

    /**
     * Dismisses the upload dialog and shows the toast only while the dialog is showing. When both
     * onError and onFailure report the same upload, only the first one shows a toast.
     */
    public void dismissUploadingDialog(String message){
        if (progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
            showToast(message);
        }
    }

    private void showToast(String toastMessage){
        Toast.makeText(context, toastMessage, Toast.LENGTH_SHORT)
                .show();
    }



    /**
     * Asks the server for the avatar URL. A successful response without a URL, or a network
     * failure, shows the placeholder. Any other non-200 response leaves the current image in
     * place.
     */
    private void getPhotoUrl() {
        if (firebaseUser == null) {
            loadDefaultProfileImage();
            return;
        }

        FendezaAuthApi.getInstance()
                .getService()
                .getProfileImage()
                .enqueue(new Callback<ProfileImageModel>() {
                    @Override
                    public void onResponse(Call<ProfileImageModel> call, Response<ProfileImageModel> response) {
                        if (response.isSuccessful() && response.code() == 200 ) {
                            if (response.body() != null && response.body().getProfileImage() != null) {
                                loadProfileImage(response.body().getProfileImage());
                            } else {
                                loadDefaultProfileImage();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ProfileImageModel> call, Throwable t) {
                        loadDefaultProfileImage();
                    }
                });
    }

    /**
     * Sets the placeholder on both the drawer avatar and the profile avatar.
     */
    private void loadDefaultProfileImage() {
        userAvatar.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_image_placeholder));
        userAvatarProfile.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_image_placeholder));
    }

    /**
     * Loads a local file into both avatars. Using the application context keeps the Glide request
     * from following the activity's lifecycle, and a finishing activity is skipped.
     */
    private void loadProfileImage(Uri uri){
        if (userAvatar != null && context != null && !context.isFinishing()) {
            Glide.with(context.getApplicationContext())
                    .load(uri)
                    .apply(requestOptions)
                    .into(userAvatar);
        }
        if (userAvatarProfile != null && context != null && !context.isFinishing()) {
            Glide.with(context.getApplicationContext())
                    .load(uri)
                    .apply(requestOptions)
                    .into(userAvatarProfile);
        }
    }

    /**
     * Loads a remote URL into both avatars, under the same context and finishing checks as the Uri
     * version.
     */
    private void loadProfileImage(String url){
        if (userAvatar != null && context != null && !context.isFinishing()) {
            Glide.with(context.getApplicationContext())
                    .load(url)
                    .apply(requestOptions)
                    .into(userAvatar);
        }
        if (userAvatarProfile != null && context != null && !context.isFinishing()) {
            Glide.with(context.getApplicationContext())
                    .load(url)
                    .apply(requestOptions)
                    .into(userAvatarProfile);
        }
    }

    /**
     * Builds the storage path as the uid followed by "profileImage". It returns null when no user
     * is cached.
     */
    private StorageReference getProfileUploadReference() {
        if (firebaseUser == null)  {
            return null;
        }

        FirebaseStorage storage = FirebaseStorage.getInstance();
        StorageReference storageRef = storage.getReference();
        return storageRef.child(firebaseUser.getUid()).child(profilePath);
    }

    /**
     * Implemented by the host to handle actions that need more than this drawer, such as changing
     * the AQI format, permissions, logout, the avatar, health and auth changes.
     */
    public interface SettingCallbacks {
         void onAqiChange(String format);

         void checkNotificationPermission();

         void onLogout();

         void onAvatarClicked();

         void onMyHealthClick();

         void onAuthChanged(FirebaseUser firebaseUser);
    }


    /**
     * Writes the user's email and uid to the debug log through Timber.
     */
    private void logCurrentUserDetails(FirebaseUser firebaseUser) {
        Timber.d("Current logged in user : Email-id - %s\n " +
                "Uid - %s", firebaseUser.getEmail(), firebaseUser.getUid());
    }

}
