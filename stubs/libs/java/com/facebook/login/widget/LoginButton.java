// Stand-in for com.facebook.android:facebook-login (served, but it needs a Facebook app id, its
// own init provider and facebook.com to sign in): LoginButton. A click opens the Facebook
// login screen for result (action "com.facebook.LOGIN", the asked permissions in extra
// "permissions"); CallbackManager.onActivityResult hands its answer to the registered callback.
package com.facebook.login.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LoginButton extends AppCompatButton {
    private List<String> permissions = Collections.emptyList();
    private FacebookCallback<LoginResult> callback;

    public LoginButton(Context context) {
        this(context, null);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public LoginButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getText() == null || getText().length() == 0) setText("Log in with Facebook");
        // A click here always opens the login screen, even while a token is current; Facebook's
        // LoginButton instead shows "Log out" when someone is signed in and offers to end the
        // session on click.
        super.setOnClickListener(this::openLogin);
    }

    public void setPermissions(List<String> permissions) {
        this.permissions = new ArrayList<>(permissions);
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        if (!(callbackManager instanceof CallbackManager.Impl)) {
            throw new FacebookException("Unexpected CallbackManager, please use the provided Factory.");
        }
        this.callback = callback;
        ((CallbackManager.Impl) callbackManager).register(CallbackManager.LOGIN_REQUEST_CODE, callback);
    }

    private void openLogin(View v) {
        Context c = getContext();
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        if (!(c instanceof Activity)) {
            if (callback != null) callback.onError(new FacebookException("Cannot obtain activity context on the button"));
            return;
        }
        Intent intent = new Intent("com.facebook.LOGIN")
                .putStringArrayListExtra("permissions", new ArrayList<>(permissions));
        ((Activity) c).startActivityForResult(intent, CallbackManager.LOGIN_REQUEST_CODE);
    }
}
