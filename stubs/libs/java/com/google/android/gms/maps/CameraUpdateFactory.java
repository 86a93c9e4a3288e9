// Stand-in for com.google.android.gms:play-services-maps (a map renderer needing the Play services
// app and map tiles; not run here): CameraUpdateFactory. Bounds are fitted
// in Web Mercator (256 px world at zoom 0), as the real renderer does.
package com.google.android.gms.maps;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Unlike the library, whose factory methods throw until the maps module is initialised by a ready
 * map or MapsInitializer, these build updates at any time with no such check.
 */
public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    @NonNull
    public static CameraUpdate newLatLng(@NonNull LatLng latLng) {
        return new CameraUpdate((c, w, h) -> new CameraPosition(latLng, c.zoom, c.tilt, c.bearing));
    }

    @NonNull
    public static CameraUpdate newLatLngZoom(@NonNull LatLng latLng, float zoom) {
        return new CameraUpdate((c, w, h) -> new CameraPosition(latLng, zoom, c.tilt, c.bearing));
    }

    @NonNull
    public static CameraUpdate newCameraPosition(@NonNull CameraPosition position) {
        return new CameraUpdate((c, w, h) -> position);
    }

    @NonNull
    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate((c, w, h) -> new CameraPosition(c.target, zoom, c.tilt, c.bearing));
    }

    @NonNull
    public static CameraUpdate zoomIn() {
        return new CameraUpdate((c, w, h) -> new CameraPosition(c.target, c.zoom + 1, c.tilt, c.bearing));
    }

    @NonNull
    public static CameraUpdate zoomOut() {
        return new CameraUpdate((c, w, h) -> new CameraPosition(c.target, c.zoom - 1, c.tilt, c.bearing));
    }

    @NonNull
    public static CameraUpdate newLatLngBounds(@NonNull LatLngBounds bounds, int padding) {
        return new CameraUpdate((c, w, h) -> fit(bounds, w, h, padding));
    }

    @NonNull
    public static CameraUpdate newLatLngBounds(@NonNull LatLngBounds bounds, int width, int height, int padding) {
        return new CameraUpdate((c, w, h) -> fit(bounds, width, height, padding));
    }

    private static CameraPosition fit(LatLngBounds bounds, int width, int height, int padding) {
        double x0 = WebMercator.worldX(bounds.southwest.longitude, 0);
        double x1 = WebMercator.worldX(bounds.northeast.longitude, 0);
        if (x1 < x0) x1 += WebMercator.TILE;
        double y0 = WebMercator.worldY(bounds.northeast.latitude, 0);
        double y1 = WebMercator.worldY(bounds.southwest.latitude, 0);
        double spanX = Math.max(x1 - x0, 1e-9);
        double spanY = Math.max(y1 - y0, 1e-9);
        double scale = Math.min(Math.max(width - 2 * padding, 1) / spanX, Math.max(height - 2 * padding, 1) / spanY);
        float zoom = (float) Math.max(0, Math.min(21, Math.log(scale) / Math.log(2)));
        LatLng center = WebMercator.fromWorld((x0 + x1) / 2, (y0 + y1) / 2, 0);
        return new CameraPosition(center, zoom, 0, 0);
    }
}
