// Stand-in for com.google.android.gms:play-services-maps (a map renderer needing the Play services
// app and map tiles; not run here): Marker, a marker on a GoogleMap, with its
// info window state.
package com.google.android.gms.maps.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.GoogleMap;

public final class Marker {
    private final GoogleMap map;
    private final String id;
    private LatLng position;
    private String title;
    private String snippet;
    private BitmapDescriptor icon;
    /**
     * Set once at creation; the library's Marker also has setAnchor to change it later.
     */
    private final float anchorU;
    private final float anchorV;
    private boolean visible;
    private float zIndex;
    private Object tag;

    public Marker(@NonNull GoogleMap map, @NonNull String id, @NonNull MarkerOptions options) {
        if (options.getPosition() == null) throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        this.map = map;
        this.id = id;
        position = options.getPosition();
        title = options.getTitle();
        snippet = options.getSnippet();
        icon = options.getIcon() != null ? options.getIcon() : BitmapDescriptorFactory.defaultMarker();
        anchorU = options.getAnchorU();
        anchorV = options.getAnchorV();
        visible = options.isVisible();
        zIndex = options.getZIndex();
    }

    @NonNull public String getId() { return id; }
    @NonNull public LatLng getPosition() { return position; }
    public void setPosition(@NonNull LatLng position) { this.position = position; map.invalidate(); }
    @Nullable public String getTitle() { return title; }
    public void setTitle(@Nullable String title) { this.title = title; }
    @Nullable public String getSnippet() { return snippet; }
    public void setSnippet(@Nullable String snippet) { this.snippet = snippet; }
    @NonNull public BitmapDescriptor getIcon() { return icon; }
    public void setIcon(@Nullable BitmapDescriptor icon) { this.icon = icon != null ? icon : BitmapDescriptorFactory.defaultMarker(); map.invalidate(); }
    public float getAnchorU() { return anchorU; }
    public float getAnchorV() { return anchorV; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; map.invalidate(); }
    public float getZIndex() { return zIndex; }
    public void setZIndex(float zIndex) { this.zIndex = zIndex; map.invalidate(); }
    @Nullable public Object getTag() { return tag; }
    public void setTag(@Nullable Object tag) { this.tag = tag; }

    public void remove() {
        map.removeMarker(this);
    }

    public void showInfoWindow() {
        map.showInfoWindow(this);
    }

    public void hideInfoWindow() {
        if (isInfoWindowShown()) map.showInfoWindow(null);
    }

    public boolean isInfoWindowShown() {
        return map.getShownInfoWindowMarker() == this;
    }
}
