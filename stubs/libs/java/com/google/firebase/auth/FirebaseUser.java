// Stand-in for com.google.firebase:firebase-auth (not served): FirebaseUser, an account of the
// in-memory sign-in service (FirebaseAuth). Its ID token is "idtoken:" + uid, the form the backend
// stand-in maps back to the user. Password changes and deletion need a sign-in (or
// reauthentication) within the last 5 minutes, as the real service asks.
package com.google.firebase.auth;

import android.net.Uri;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.List;

public class FirebaseUser implements UserInfo {

    static final int MIN_PASSWORD_LENGTH = 6;
    static final long RECENT_LOGIN_MS = 5 * 60 * 1000L;

    private final FirebaseAuth auth;
    private final String uid;
    private final String email;
    private final String providerId;
    private String password;
    private String displayName;
    private Uri photoUrl;
    private boolean emailVerified;
    long lastSignIn;
    int verificationMailsSent;
    int resetMailsSent;

    FirebaseUser(FirebaseAuth auth, String uid, String email, String password, String providerId) {
        this.auth = auth;
        this.uid = uid;
        this.email = email;
        this.password = password;
        this.providerId = providerId;
    }

    @NonNull public String getUid() { return uid; }
    @Nullable public String getEmail() { return email; }
    @Nullable public String getDisplayName() { return displayName; }
    @Nullable public Uri getPhotoUrl() { return photoUrl; }
    public boolean isEmailVerified() { return emailVerified; }
    @NonNull public String getProviderId() { return providerId; }

    @NonNull
    public List<? extends UserInfo> getProviderData() {
        return Collections.singletonList(this);
    }

    boolean hasPassword(String candidate) {
        return password != null && password.equals(candidate);
    }

    /**
     * forceRefresh is ignored, and the token never changes for a user.
     */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        return Tasks.forResult(new GetTokenResult("idtoken:" + uid));
    }

    public Task<Void> updateProfile(@NonNull UserProfileChangeRequest request) {
        if (request.displayNameSet) displayName = request.displayName;
        if (request.photoUriSet) photoUrl = request.photoUri;
        return Tasks.forResult(null);
    }

    /**
     * No mail is sent here, only counted, and nothing in this stub ever sets emailVerified, so
     * isEmailVerified stays false.
     */
    public Task<Void> sendEmailVerification() {
        if (email == null) {
            return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_INVALID_EMAIL",
                    "This user has no email address."));
        }
        verificationMailsSent++;
        return Tasks.forResult(null);
    }

    /**
     * For providers other than password, any credential naming the same provider passes here
     * without its token being checked, unlike the real service.
     */
    public Task<Void> reauthenticate(@NonNull AuthCredential credential) {
        boolean ok = EmailAuthProvider.PROVIDER_ID.equals(credential.getProvider())
                ? auth.checkPassword(this, credential.id, credential.secret)
                : providerId.equals(credential.getProvider());
        if (!ok) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD",
                    "The password is invalid or the user does not have a password."));
        }
        lastSignIn = SystemClock.elapsedRealtime();
        return Tasks.forResult(null);
    }

    public Task<Void> updatePassword(@NonNull String newPassword) {
        if (!recentLogin()) return Tasks.forException(recentLoginRequired());
        if (newPassword.length() < MIN_PASSWORD_LENGTH) return Tasks.forException(weakPassword());
        password = newPassword;
        return Tasks.forResult(null);
    }

    public Task<Void> delete() {
        if (!recentLogin()) return Tasks.forException(recentLoginRequired());
        auth.remove(this);
        return Tasks.forResult(null);
    }

    private boolean recentLogin() {
        return SystemClock.elapsedRealtime() - lastSignIn <= RECENT_LOGIN_MS;
    }

    private static FirebaseAuthRecentLoginRequiredException recentLoginRequired() {
        return new FirebaseAuthRecentLoginRequiredException("ERROR_REQUIRES_RECENT_LOGIN",
                "This operation is sensitive and requires recent authentication. Log in again before retrying this request.");
    }

    static FirebaseAuthWeakPasswordException weakPassword() {
        return new FirebaseAuthWeakPasswordException("ERROR_WEAK_PASSWORD",
                "The given password is invalid. [ Password should be at least 6 characters ]",
                "Password should be at least 6 characters");
    }
}
