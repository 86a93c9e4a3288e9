// Stand-in for com.google.android.gms:play-services-maps (a map renderer needing the Play services
// app and map tiles; not run here): Web Mercator arithmetic (not a public
// class of the library).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

final class WebMercator {
    static final double TILE = 256.0;

    private WebMercator() {
    }

    static double worldX(double lng, float zoom) {
        return (lng + 180.0) / 360.0 * TILE * Math.pow(2, zoom);
    }

    static double worldY(double lat, float zoom) {
        double s = Math.sin(Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, lat))));
        return (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * TILE * Math.pow(2, zoom);
    }

    static LatLng fromWorld(double x, double y, float zoom) {
        double size = TILE * Math.pow(2, zoom);
        double lng = x / size * 360.0 - 180.0;
        double n = Math.PI - 2.0 * Math.PI * y / size;
        double lat = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(lat, lng);
    }
}
