// Stand-in for com.google.firebase:firebase-messaging (served, but it needs an initialised FirebaseApp,
// Play services and Google's servers for its token and topics): FirebaseMessaging keeps the topics
// this install is subscribed to and one registration token, in memory.
package com.google.firebase.messaging;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.regex.Pattern;

public class FirebaseMessaging {
    /** what the real service accepts as a topic name */
    private static final Pattern TOPIC_NAME = Pattern.compile("[a-zA-Z0-9-_.~%]{1,900}");
    private static final String TOPIC_PREFIX = "/topics/";

    private static FirebaseMessaging instance;

    private final Set<String> topics = Collections.synchronizedSet(new TreeSet<>());
    private final String token = UUID.randomUUID().toString().replace("-", "");

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) instance = new FirebaseMessaging();
        return instance;
    }

    @NonNull
    public Task<String> getToken() {
        return Tasks.forResult(token);
    }

    @NonNull
    public Task<Void> subscribeToTopic(@NonNull String topic) {
        topics.add(checked(topic));
        return Tasks.forResult(null);
    }

    @NonNull
    public Task<Void> unsubscribeFromTopic(@NonNull String topic) {
        topics.remove(checked(topic));
        return Tasks.forResult(null);
    }

    /** The topics this install is subscribed to (what the service would deliver to it). */
    @NonNull
    public Set<String> getSubscribedTopics() {
        synchronized (topics) {
            return new TreeSet<>(topics);
        }
    }

    private static String checked(String topic) {
        if (topic != null && topic.startsWith(TOPIC_PREFIX)) topic = topic.substring(TOPIC_PREFIX.length());
        if (topic == null || !TOPIC_NAME.matcher(topic).matches()) {
            throw new IllegalArgumentException("Invalid topic name: " + topic
                    + " does not match the allowed format [a-zA-Z0-9-_.~%]{1,900}.");
        }
        return topic;
    }
}
