// Stand-in for com.facebook.android:facebook-login (served, but it needs a Facebook app id, its
// own init provider and facebook.com to sign in): FacebookException.
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
