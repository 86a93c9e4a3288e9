// Stand-in for com.google.android.gms:play-services-location (served, but its fused provider and
// settings check need the Play services app): LocationListener.
package com.google.android.gms.location;

import android.location.Location;

import androidx.annotation.NonNull;

public interface LocationListener {
    void onLocationChanged(@NonNull Location location);
}
