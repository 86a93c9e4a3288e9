// Stand-in for com.google.firebase:firebase-dynamic-links (see FirebaseDynamicLinks): the deep
// link an opened dynamic link carried.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import androidx.annotation.Nullable;

public class PendingDynamicLinkData {
    private final Uri link;

    PendingDynamicLinkData(Uri link) {
        this.link = link;
    }

    @Nullable
    public Uri getLink() {
        return link;
    }
}
