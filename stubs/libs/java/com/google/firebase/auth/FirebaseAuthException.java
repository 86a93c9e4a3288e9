// Stand-in for com.google.firebase:firebase-auth (not served): FirebaseAuthException, a failed sign-in call.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

import androidx.annotation.NonNull;

public class FirebaseAuthException extends FirebaseException {
    private final String errorCode;

    public FirebaseAuthException(@NonNull String errorCode, @NonNull String message) {
        super(message);
        this.errorCode = errorCode;
    }

    @NonNull
    public String getErrorCode() {
        return errorCode;
    }
}
