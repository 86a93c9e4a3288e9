// Stand-in for com.google.android.gms:play-services-maps (a map renderer needing the Play services
// app and map tiles; not run here): lets the map's view read a
// BitmapDescriptor (not a public class of the library).
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

public final class MapModelAccess {
    private MapModelAccess() {
    }

    @Nullable
    public static Bitmap bitmap(BitmapDescriptor d) {
        return d.bitmap;
    }

    public static float hue(BitmapDescriptor d) {
        return d.hue;
    }
}
