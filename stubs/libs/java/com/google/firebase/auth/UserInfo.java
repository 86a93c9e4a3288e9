// Stand-in for com.google.firebase:firebase-auth (not served): UserInfo, a user's data at one
// sign-in provider ("password", "google.com", "facebook.com").
package com.google.firebase.auth;

import androidx.annotation.NonNull;

public interface UserInfo {
    @NonNull String getProviderId();
}
