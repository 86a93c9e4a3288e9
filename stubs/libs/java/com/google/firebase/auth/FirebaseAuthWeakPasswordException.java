// Stand-in for com.google.firebase:firebase-auth (not served): FirebaseAuthWeakPasswordException.
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FirebaseAuthWeakPasswordException extends FirebaseAuthInvalidCredentialsException {
    private final String reason;

    public FirebaseAuthWeakPasswordException(@NonNull String errorCode, @NonNull String message, @Nullable String reason) {
        super(errorCode, message);
        this.reason = reason;
    }

    @Nullable
    public String getReason() {
        return reason;
    }
}
