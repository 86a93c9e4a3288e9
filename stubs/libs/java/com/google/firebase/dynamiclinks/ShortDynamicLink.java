// Stand-in for com.google.firebase:firebase-dynamic-links (see FirebaseDynamicLinks): a shortened link.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import androidx.annotation.Nullable;

/**
 * Unlike the library's ShortDynamicLink interface, this gives no preview link or warnings.
 */
public class ShortDynamicLink {
    public static final class Suffix {
        public static final int UNGUESSABLE = 1;
        public static final int SHORT = 2;
    }

    private final Uri shortLink;

    ShortDynamicLink(Uri shortLink) {
        this.shortLink = shortLink;
    }

    @Nullable
    public Uri getShortLink() {
        return shortLink;
    }
}
