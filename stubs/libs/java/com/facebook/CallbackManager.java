// Stand-in for com.facebook.android:facebook-login (served, but it needs a Facebook app id, its
// own init provider and facebook.com to sign in): CallbackManager, which hands the result
// of the login screen (onActivityResult) to the callback registered for its request code.
// The login screen answers RESULT_OK with extras "access_token" and "user_id" (and
// "expires_in_seconds"), RESULT_CANCELED when the user backs out, or RESULT_OK with "error".
package com.facebook;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, @Nullable Intent data);

    final class Factory {
        private Factory() {
        }

        public static CallbackManager create() {
            return new Impl();
        }
    }

    /** the request codes the library uses */
    int LOGIN_REQUEST_CODE = 64206;

    final class Impl implements CallbackManager {
        private final Map<Integer, FacebookCallback<com.facebook.login.LoginResult>> callbacks = new HashMap<>();

        public void register(int requestCode, FacebookCallback<com.facebook.login.LoginResult> callback) {
            callbacks.put(requestCode, callback);
        }

        @Override
        public boolean onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            FacebookCallback<com.facebook.login.LoginResult> callback = callbacks.get(requestCode);
            if (callback == null) return false;
            if (resultCode == Activity.RESULT_CANCELED) {
                callback.onCancel();
            } else if (data == null || data.getStringExtra("error") != null || data.getStringExtra("access_token") == null) {
                callback.onError(new FacebookException(data != null && data.getStringExtra("error") != null
                        ? data.getStringExtra("error") : "Unexpected call to LoginManager.onActivityResult"));
            } else {
                long seconds = data.getLongExtra("expires_in_seconds", 60L * 24 * 3600);
                AccessToken token = new AccessToken(data.getStringExtra("access_token"),
                        String.valueOf(data.getStringExtra("user_id")),
                        new java.util.Date(System.currentTimeMillis() + seconds * 1000));
                AccessToken.setCurrentAccessToken(token);
                callback.onSuccess(new com.facebook.login.LoginResult(token));
            }
            return true;
        }
    }
}
