// Stand-in for com.google.firebase:firebase-storage (not served): StorageReference, a path in the
// bucket; child() joins paths as the real one does (slashes normalised).
package com.google.firebase.storage;

import androidx.annotation.NonNull;

public class StorageReference {
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    @NonNull
    public StorageReference child(@NonNull String pathString) {
        String child = pathString.replaceAll("/+", "/").replaceAll("^/|/$", "");
        if (child.isEmpty()) return this;
        return new StorageReference(path.isEmpty() ? child : path + "/" + child);
    }

    @Override
    public String toString() {
        return "gs://default-bucket/" + path;
    }
}
