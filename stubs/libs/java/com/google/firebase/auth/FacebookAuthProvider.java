// Stand-in for com.google.firebase:firebase-auth (not served): FacebookAuthProvider (Facebook
// access token).
package com.google.firebase.auth;

import androidx.annotation.NonNull;

public class FacebookAuthProvider {
    public static final String PROVIDER_ID = "facebook.com";

    @NonNull
    public static AuthCredential getCredential(@NonNull String accessToken) {
        return new AuthCredential(PROVIDER_ID, accessToken, null);
    }
}
