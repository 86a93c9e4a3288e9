// Stand-in for com.google.firebase:firebase-auth (not served): GoogleAuthProvider (Google ID token).
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class GoogleAuthProvider {
    public static final String PROVIDER_ID = "google.com";

    @NonNull
    public static AuthCredential getCredential(@Nullable String idToken, @Nullable String accessToken) {
        // Keeps only one token, and gives a credential with a null id when both are null, where
        // Firebase throws IllegalArgumentException if neither token is given.
        return new AuthCredential(PROVIDER_ID, idToken != null ? idToken : accessToken, null);
    }
}
