// Stand-in for com.google.firebase:firebase-auth (not served): FirebaseAuth, the sign-in service.
// Accounts are kept in memory for the life of the process. Auth-state listeners are called at once
// when added and again on every sign-in and sign-out, on the main thread. A sign-in sets the user
// and notifies the listeners before its Task is handed back (already complete).
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Patterns;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAuth {

    public interface AuthStateListener {
        void onAuthStateChanged(@NonNull FirebaseAuth auth);
    }

    private static FirebaseAuth instance;

    /** Accounts by key: the e-mail for password accounts, "provider:token" for the others. */
    private final Map<String, FirebaseUser> accounts = new HashMap<>();
    private final List<AuthStateListener> listeners = new CopyOnWriteArrayList<>();
    private volatile FirebaseUser currentUser;

    /**
     * This stub needs no initialised FirebaseApp, while the real getInstance throws
     * IllegalStateException when the default app has not been initialised.
     */
    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) instance = new FirebaseAuth();
        return instance;
    }

    @Nullable
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void addAuthStateListener(@NonNull AuthStateListener listener) {
        listeners.add(listener);
        // a new listener hears the current state on the main looper's next turn, not from within this call
        new Handler(Looper.getMainLooper()).post(() -> listener.onAuthStateChanged(this));
    }

    public void removeAuthStateListener(@NonNull AuthStateListener listener) {
        listeners.remove(listener);
    }

    /**
     * Each Task returned here is already complete when the call returns, while the real calls go
     * to the network and complete later.
     */
    public synchronized Task<AuthResult> createUserWithEmailAndPassword(@NonNull String email, @NonNull String password) {
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL",
                    "The email address is badly formatted."));
        }
        if (accounts.containsKey(email)) {
            return Tasks.forException(new FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE",
                    "The email address is already in use by another account."));
        }
        if (password.length() < FirebaseUser.MIN_PASSWORD_LENGTH) {
            return Tasks.forException(FirebaseUser.weakPassword());
        }
        FirebaseUser user = new FirebaseUser(this, newUid(), email, password, EmailAuthProvider.PROVIDER_ID);
        accounts.put(email, user);
        return signedIn(user);
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(@NonNull String email, @NonNull String password) {
        FirebaseUser user = accounts.get(email);
        if (user == null || !EmailAuthProvider.PROVIDER_ID.equals(user.getProviderId())) {
            return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND",
                    "There is no user record corresponding to this identifier."));
        }
        if (!user.hasPassword(password)) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD",
                    "The password is invalid or the user does not have a password."));
        }
        return signedIn(user);
    }

    /** Google and Facebook credentials: the first sign-in with a token makes its account. */
    public synchronized Task<AuthResult> signInWithCredential(@NonNull AuthCredential credential) {
        if (EmailAuthProvider.PROVIDER_ID.equals(credential.getProvider())) {
            return signInWithEmailAndPassword(credential.id, credential.secret);
        }
        if (credential.id == null || credential.id.isEmpty()) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL",
                    "The supplied auth credential is malformed or has expired."));
        }
        String key = credential.getProvider() + ":" + credential.id;
        FirebaseUser user = accounts.get(key);
        if (user == null) {
            user = new FirebaseUser(this, newUid(), null, null, credential.getProvider());
            accounts.put(key, user);
        }
        return signedIn(user);
    }

    /**
     * No mail is sent here; the request is only counted on the user.
     */
    public Task<Void> sendPasswordResetEmail(@NonNull String email) {
        FirebaseUser user;
        synchronized (this) {
            user = accounts.get(email);
        }
        if (user == null) {
            return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND",
                    "There is no user record corresponding to this identifier."));
        }
        user.resetMailsSent++;
        return Tasks.forResult(null);
    }

    public void signOut() {
        if (currentUser == null) return;
        currentUser = null;
        notifyListeners();
    }

    private Task<AuthResult> signedIn(FirebaseUser user) {
        user.lastSignIn = SystemClock.elapsedRealtime();
        currentUser = user;
        notifyListeners();
        return Tasks.forResult(() -> user);
    }

    synchronized boolean checkPassword(FirebaseUser user, String email, String password) {
        return user == accounts.get(email) && user.hasPassword(password);
    }

    synchronized void remove(FirebaseUser user) {
        accounts.values().remove(user);
        if (currentUser == user) signOut();
    }

    private void notifyListeners() {
        for (AuthStateListener l : new ArrayList<>(listeners)) {
            onMain(() -> l.onAuthStateChanged(this));
        }
    }

    private static void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else new Handler(Looper.getMainLooper()).post(r);
    }

    private static String newUid() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 28);
    }
}
