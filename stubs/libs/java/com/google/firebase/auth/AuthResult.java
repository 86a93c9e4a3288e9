// Stand-in for com.google.firebase:firebase-auth (not served): AuthResult, the outcome of a sign-in.
package com.google.firebase.auth;

import androidx.annotation.Nullable;

public interface AuthResult {
    @Nullable FirebaseUser getUser();
}
