// Stand-in for com.google.android.gms:play-services-maps (a map renderer needing the Play services
// app and map tiles; not run here): BitmapDescriptor, a marker image.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

public final class BitmapDescriptor {
    /** null for the default marker, drawn in {@link #hue} */
    @Nullable final Bitmap bitmap;
    final float hue;

    BitmapDescriptor(@Nullable Bitmap bitmap, float hue) {
        this.bitmap = bitmap;
        this.hue = hue;
    }
}
