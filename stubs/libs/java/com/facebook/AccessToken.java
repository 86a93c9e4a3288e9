// Stand-in for com.facebook.android:facebook-login (served, but it needs a Facebook app id, its
// own init provider and facebook.com to sign in): AccessToken, the token of the Facebook
// session, the current one kept for the process.
package com.facebook;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Date;

public final class AccessToken {
    private static AccessToken current;

    private final String token;
    private final String userId;
    private final Date expires;

    public AccessToken(@NonNull String token, @NonNull String userId, @NonNull Date expires) {
        this.token = token;
        this.userId = userId;
        this.expires = expires;
    }

    @Nullable
    public static synchronized AccessToken getCurrentAccessToken() {
        return current;
    }

    public static synchronized void setCurrentAccessToken(@Nullable AccessToken token) {
        current = token;
    }

    @NonNull public String getToken() { return token; }
    @NonNull public String getUserId() { return userId; }

    public boolean isExpired() {
        return new Date().after(expires);
    }
}
