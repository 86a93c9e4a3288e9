// Stand-in for com.google.firebase:firebase-crashlytics (served, but it needs an initialised
// FirebaseApp and a build id, and reports to Google's servers): FirebaseCrashlytics keeps the
// log lines of this run in memory and writes them to the Android log.
package com.google.firebase.crashlytics;

import android.util.Log;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class FirebaseCrashlytics {
    private static final String TAG = "Crashlytics";
    private static FirebaseCrashlytics instance;

    private final List<String> logs = new ArrayList<>();

    @NonNull
    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) instance = new FirebaseCrashlytics();
        return instance;
    }

    public synchronized void log(@NonNull String message) {
        logs.add(message);
        Log.i(TAG, message);
    }
}
