// Stand-in for com.facebook.android:facebook-login (served, but it needs a Facebook app id, its
// own init provider and facebook.com to sign in): LoginManager, which ends the Facebook
// session.
package com.facebook.login;

import com.facebook.AccessToken;

public class LoginManager {
    private static LoginManager instance;

    public static synchronized LoginManager getInstance() {
        if (instance == null) instance = new LoginManager();
        return instance;
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
