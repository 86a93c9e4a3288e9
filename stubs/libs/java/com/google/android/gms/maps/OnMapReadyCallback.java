// Stand-in for com.google.android.gms:play-services-maps (a map renderer needing the Play services
// app and map tiles; not run here): OnMapReadyCallback.
package com.google.android.gms.maps;

import androidx.annotation.NonNull;

public interface OnMapReadyCallback {
    void onMapReady(@NonNull GoogleMap googleMap);
}
