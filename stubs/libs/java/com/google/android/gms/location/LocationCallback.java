// Stand-in for com.google.android.gms:play-services-location (served, but its fused provider and
// settings check need the Play services app): LocationCallback, called with
// each new fix.
package com.google.android.gms.location;

import androidx.annotation.NonNull;

public abstract class LocationCallback {
    public void onLocationResult(@NonNull LocationResult result) {
    }
}
