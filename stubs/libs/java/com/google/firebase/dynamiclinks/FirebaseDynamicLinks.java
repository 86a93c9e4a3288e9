// Stand-in for com.google.firebase:firebase-dynamic-links (served, but it needs an initialised
// FirebaseApp and Google's link service): FirebaseDynamicLinks builds the long link from the
// builder's parameters and shortens it to https://<domain>/<suffix>, the suffix taken from the long
// link. It remembers what it shortened, so getDynamicLink() resolves an incoming short or long
// link back to the deep link inside it.
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public class FirebaseDynamicLinks {
    private static final String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static FirebaseDynamicLinks instance;

    /** short link -> long link */
    private final Map<String, Uri> shortened = new HashMap<>();

    @NonNull
    public static synchronized FirebaseDynamicLinks getInstance() {
        if (instance == null) instance = new FirebaseDynamicLinks();
        return instance;
    }

    @NonNull
    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder(this);
    }

    synchronized Uri shorten(Uri longLink, String domain, int suffix) {
        byte[] digest;
        try {
            digest = MessageDigest.getInstance("SHA-256").digest(longLink.toString().getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        // one more character while another long link holds this suffix
        for (int length = suffix == ShortDynamicLink.Suffix.UNGUESSABLE ? 17 : 4; ; length++) {
            StringBuilder path = new StringBuilder();
            for (int i = 0; i < length; i++) {
                path.append(ALPHABET.charAt((digest[i % digest.length] & 0xff) % ALPHABET.length()));
            }
            Uri shortLink = new Uri.Builder().scheme("https").authority(domain).path(path.toString()).build();
            Uri known = shortened.get(shortLink.toString());
            if (known == null || known.equals(longLink)) {
                shortened.put(shortLink.toString(), longLink);
                return shortLink;
            }
        }
    }

    /** The deep link an incoming Intent carries (its data being a short or long dynamic link). */
    @NonNull
    public Task<PendingDynamicLinkData> getDynamicLink(@Nullable Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        if (data == null) return Tasks.forResult(null);
        Uri longLink;
        synchronized (this) {
            longLink = shortened.get(data.toString());
        }
        if (longLink == null) longLink = data;
        String link = longLink.isHierarchical() ? longLink.getQueryParameter("link") : null;
        return Tasks.forResult(link == null ? null : new PendingDynamicLinkData(Uri.parse(link)));
    }
}
