// Stand-in for com.google.firebase:firebase-auth (not served): UserProfileChangeRequest, the
// display name / photo change that FirebaseUser.updateProfile applies.
package com.google.firebase.auth;

import android.net.Uri;

import androidx.annotation.Nullable;

/**
 * Unlike Firebase's class, this one has no public getDisplayName or getPhotoUri for callers to
 * read the requested change.
 */
public class UserProfileChangeRequest {
    final String displayName;
    final boolean displayNameSet;
    final Uri photoUri;
    final boolean photoUriSet;

    private UserProfileChangeRequest(Builder b) {
        displayName = b.displayName;
        displayNameSet = b.displayNameSet;
        photoUri = b.photoUri;
        photoUriSet = b.photoUriSet;
    }

    public static class Builder {
        private String displayName;
        private boolean displayNameSet;
        private Uri photoUri;
        private boolean photoUriSet;

        public Builder setDisplayName(@Nullable String name) {
            displayName = name;
            displayNameSet = true;
            return this;
        }

        public Builder setPhotoUri(@Nullable Uri uri) {
            photoUri = uri;
            photoUriSet = true;
            return this;
        }

        public UserProfileChangeRequest build() {
            return new UserProfileChangeRequest(this);
        }
    }
}
