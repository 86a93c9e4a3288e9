// Stand-in for com.google.firebase:firebase-auth (not served): AuthCredential, what a provider
// hands to FirebaseAuth.signInWithCredential / FirebaseUser.reauthenticate.
package com.google.firebase.auth;

import androidx.annotation.NonNull;

public class AuthCredential {
    private final String provider;
    /** e-mail (password provider) or the provider's token */
    final String id;
    /** password (password provider) */
    final String secret;

    AuthCredential(String provider, String id, String secret) {
        this.provider = provider;
        this.id = id;
        this.secret = secret;
    }

    @NonNull
    public String getProvider() {
        return provider;
    }
}
