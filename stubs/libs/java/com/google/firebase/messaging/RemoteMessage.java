// Stand-in for com.google.firebase:firebase-messaging (see FirebaseMessaging): a pushed message,
// read from its Bundle as the real one is: "from" is the sender or "/topics/<topic>", the other
// keys (less the service's own "google."/"gcm." ones) are the data.
package com.google.firebase.messaging;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Bundle bundle;

    public RemoteMessage(@NonNull Bundle bundle) {
        this.bundle = bundle;
    }

    @Nullable
    public String getFrom() {
        return bundle.getString("from");
    }

    @NonNull
    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (!(value instanceof String) || key.equals("from") || key.equals("message_type")
                    || key.equals("collapse_key") || key.startsWith("google.") || key.startsWith("gcm.")) {
                continue;
            }
            data.put(key, (String) value);
        }
        return Collections.unmodifiableMap(data);
    }
}
