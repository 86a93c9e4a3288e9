// Stand-in for com.google.firebase:firebase-auth (not served): FirebaseAuthRecentLoginRequiredException.
package com.google.firebase.auth;

import androidx.annotation.NonNull;

public class FirebaseAuthRecentLoginRequiredException extends FirebaseAuthInvalidUserException {
    public FirebaseAuthRecentLoginRequiredException(@NonNull String errorCode, @NonNull String message) {
        super(errorCode, message);
    }
}
