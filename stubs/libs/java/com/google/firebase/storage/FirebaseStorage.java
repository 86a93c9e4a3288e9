// Stand-in for com.google.firebase:firebase-storage (not served): FirebaseStorage, the default
// bucket, of which the app only builds references (paths).
package com.google.firebase.storage;

import androidx.annotation.NonNull;

public class FirebaseStorage {
    private static FirebaseStorage instance;

    @NonNull
    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) instance = new FirebaseStorage();
        return instance;
    }

    @NonNull
    public StorageReference getReference() {
        return new StorageReference("");
    }
}
