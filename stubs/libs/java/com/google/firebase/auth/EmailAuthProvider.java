// Stand-in for com.google.firebase:firebase-auth (not served): EmailAuthProvider (e-mail + password).
package com.google.firebase.auth;

import androidx.annotation.NonNull;

/**
 * Gives a plain AuthCredential, not the library's EmailAuthCredential subclass.
 */
public class EmailAuthProvider {
    public static final String PROVIDER_ID = "password";

    @NonNull
    public static AuthCredential getCredential(@NonNull String email, @NonNull String password) {
        return new AuthCredential(PROVIDER_ID, email, password);
    }
}
