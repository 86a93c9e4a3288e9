// Stand-in for com.google.firebase:firebase-auth (not served): FirebaseAuthUserCollisionException.
package com.google.firebase.auth;

import androidx.annotation.NonNull;

/**
 * Has no getEmail or getUpdatedCredential, unlike Firebase's class.
 */
public class FirebaseAuthUserCollisionException extends FirebaseAuthException {
    public FirebaseAuthUserCollisionException(@NonNull String errorCode, @NonNull String message) {
        super(errorCode, message);
    }
}
