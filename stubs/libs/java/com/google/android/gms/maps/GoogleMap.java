// Stand-in for com.google.android.gms:play-services-maps (a map renderer needing the Play services
// app and map tiles; not run here): GoogleMap. It keeps the markers, the camera,
// the shown info window and the listeners; its view (MapCanvas) draws them plainly (no tiles) and
// turns taps into marker and map clicks. Camera moves take effect at once.
package com.google.android.gms.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the markers, camera, info window and listeners in memory and has MapCanvas draw them;
 * unlike the library's map, it shows no tiles and camera changes apply at once.
 */
public class GoogleMap {
    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;

    public interface InfoWindowAdapter {
        @Nullable View getInfoWindow(@NonNull Marker marker);
        @Nullable View getInfoContents(@NonNull Marker marker);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(@NonNull Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(@NonNull LatLng point);
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(@Nullable Bitmap snapshot);
    }

    public interface CancelableCallback {
        void onFinish();
        void onCancel();
    }

    private final MapCanvas canvas;
    private final List<Marker> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2, 0, 0);
    private float minZoom = 2;
    private float maxZoom = 21;
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    private int nextId;
    private Marker infoWindowMarker;
    private InfoWindowAdapter infoWindowAdapter;
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;

    GoogleMap(MapCanvas canvas) {
        this.canvas = canvas;
    }

    @NonNull
    public Marker addMarker(@NonNull MarkerOptions options) {
        Marker marker = new Marker(this, "m" + nextId++, options);
        markers.add(marker);
        invalidate();
        return marker;
    }

    /** Removes every marker (and the info window). */
    public void clear() {
        markers.clear();
        showInfoWindow(null);
        invalidate();
    }

    @NonNull
    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(@NonNull CameraUpdate update) {
        CameraPosition p = update.move.apply(camera, width(), height());
        camera = new CameraPosition(p.target, Math.max(minZoom, Math.min(maxZoom, p.zoom)), p.tilt, p.bearing);
        invalidate();
    }

    /**
     * Moves at once rather than animating.
     */
    public void animateCamera(@NonNull CameraUpdate update) {
        moveCamera(update);
    }

    public void animateCamera(@NonNull CameraUpdate update, @Nullable CancelableCallback callback) {
        moveCamera(update);
        // onFinish runs synchronously inside this call, where the library calls it after the
        // animation ends; this stub does not call onCancel.
        if (callback != null) callback.onFinish();
    }

    /**
     * durationMs is ignored.
     */
    public void animateCamera(@NonNull CameraUpdate update, int durationMs, @Nullable CancelableCallback callback) {
        animateCamera(update, callback);
    }

    public void setMinZoomPreference(float zoom) {
        minZoom = zoom;
        if (maxZoom < minZoom) maxZoom = minZoom;
        moveCamera(CameraUpdateFactory.zoomTo(camera.zoom));
    }

    public void setMaxZoomPreference(float zoom) {
        maxZoom = zoom;
        if (minZoom > maxZoom) minZoom = maxZoom;
        moveCamera(CameraUpdateFactory.zoomTo(camera.zoom));
    }

    public int getMapType() { return mapType; }
    public void setMapType(int type) { mapType = type; invalidate(); }
    public boolean isMyLocationEnabled() { return myLocationEnabled; }
    /**
     * Only stores the flag: there is no permission check and no location layer, while the library
     * throws SecurityException without a location permission.
     */
    public void setMyLocationEnabled(boolean enabled) { myLocationEnabled = enabled; }
    @NonNull public UiSettings getUiSettings() { return uiSettings; }
    public void setInfoWindowAdapter(@Nullable InfoWindowAdapter adapter) { infoWindowAdapter = adapter; }
    public void setOnMarkerClickListener(@Nullable OnMarkerClickListener l) { markerClickListener = l; }
    public void setOnMapClickListener(@Nullable OnMapClickListener l) { mapClickListener = l; }

    /** The map as drawn now, handed over on the main thread. */
    public void snapshot(@NonNull SnapshotReadyCallback callback) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width(), 1), Math.max(height(), 1), Bitmap.Config.ARGB_8888);
        canvas.drawMap(new Canvas(bitmap), bitmap.getWidth(), bitmap.getHeight(), true);
        new Handler(Looper.getMainLooper()).post(() -> callback.onSnapshotReady(bitmap));
    }

    // ---- used by Marker and MapCanvas ----

    @NonNull
    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    @Nullable
    public Marker getShownInfoWindowMarker() {
        return infoWindowMarker;
    }

    public void removeMarker(@NonNull Marker marker) {
        markers.remove(marker);
        if (infoWindowMarker == marker) showInfoWindow(null);
        invalidate();
    }

    /** Shows the info window of the marker (null: hides it), built by the adapter each time. */
    public void showInfoWindow(@Nullable Marker marker) {
        infoWindowMarker = marker != null && markers.contains(marker) ? marker : null;
        View window = null;
        if (infoWindowMarker != null && infoWindowAdapter != null) {
            window = infoWindowAdapter.getInfoWindow(infoWindowMarker);
            // The contents view becomes the whole window here, without the default frame that the
            // library wraps around getInfoContents.
            if (window == null) window = infoWindowAdapter.getInfoContents(infoWindowMarker);
        }
        canvas.setInfoWindow(infoWindowMarker, window);
    }

    public void invalidate() {
        canvas.invalidate();
    }

    void onTap(float x, float y) {
        if (!uiSettings.gesturesEnabled() && mapClickListener == null && markerClickListener == null) return;
        Marker hit = canvas.markerAt(x, y);
        if (hit != null) {
            if (markerClickListener != null && markerClickListener.onMarkerClick(hit)) return;
            moveCamera(CameraUpdateFactory.newLatLng(hit.getPosition()));
            showInfoWindow(hit);
        } else {
            showInfoWindow(null);
            if (mapClickListener != null) mapClickListener.onMapClick(canvas.latLngAt(x, y));
        }
    }

    private int width() {
        return canvas.getWidth() > 0 ? canvas.getWidth() : MapCanvas.DEFAULT_SIZE;
    }

    private int height() {
        return canvas.getHeight() > 0 ? canvas.getHeight() : MapCanvas.DEFAULT_SIZE;
    }
}
