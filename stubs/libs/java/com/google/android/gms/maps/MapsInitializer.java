// Stand-in for com.google.android.gms:play-services-maps (a map renderer needing the Play services
// app and map tiles; not run here): MapsInitializer. Nothing needs loading
// here; it answers SUCCESS as the real one does once the renderer is there.
package com.google.android.gms.maps;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;

public final class MapsInitializer {
    private static boolean initialized;

    private MapsInitializer() {
    }

    public static synchronized int initialize(@NonNull Context context) {
        if (context == null) throw new NullPointerException("Context is null");
        initialized = true;
        return ConnectionResult.SUCCESS;
    }

    static synchronized boolean isInitialized() {
        return initialized;
    }
}
