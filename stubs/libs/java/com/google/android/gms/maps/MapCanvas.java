// Stand-in for com.google.android.gms:play-services-maps (a map renderer needing the Play services
// app and map tiles; not run here): the view that shows a GoogleMap: a plain
// background with a graticule, the markers at their projected places (icon bitmap, or a dot in the
// default marker's hue) and the shown info window above its marker.
package com.google.android.gms.maps;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.List;

/**
 * Draws the map as a flat grid with dots or icon bitmaps for markers, where the library renders
 * tiles and pin-shaped markers.
 */
@SuppressLint("ViewConstructor")
final class MapCanvas extends FrameLayout {
    static final int DEFAULT_SIZE = 256;
    private static final float DOT_RADIUS = 12f;

    final GoogleMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Marker windowMarker;
    private View window;

    MapCanvas(Context context) {
        super(context);
        setWillNotDraw(false);
        map = new GoogleMap(this);
    }

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        drawMap(c, getWidth(), getHeight(), false);
        if (window != null && windowMarker != null) {
            float[] p = toScreen(windowMarker.getPosition(), getWidth(), getHeight());
            window.setX(p[0] - window.getWidth() / 2f);
            window.setY(p[1] - window.getHeight() - 2 * DOT_RADIUS);
        }
    }

    void drawMap(Canvas c, int w, int h, boolean withWindow) {
        c.drawColor(map.getMapType() == GoogleMap.MAP_TYPE_NONE ? Color.WHITE : Color.rgb(232, 234, 237));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1f);
        paint.setColor(Color.rgb(200, 204, 210));
        for (int i = 1; i < 4; i++) {
            c.drawLine(w * i / 4f, 0, w * i / 4f, h, paint);
            c.drawLine(0, h * i / 4f, w, h * i / 4f, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        List<Marker> markers = map.getMarkers();
        markers.sort((a, b) -> Float.compare(a.getZIndex(), b.getZIndex()));
        for (Marker m : markers) {
            if (!m.isVisible()) continue;
            RectF r = bounds(m, w, h);
            Bitmap icon = iconOf(m);
            if (icon != null) {
                c.drawBitmap(icon, null, r, paint);
            } else {
                paint.setColor(Color.HSVToColor(new float[]{hueOf(m), 0.85f, 0.9f}));
                c.drawCircle(r.centerX(), r.centerY(), DOT_RADIUS, paint);
            }
        }
        if (withWindow && window != null && window.getWidth() > 0) {
            c.save();
            c.translate(window.getX(), window.getY());
            window.draw(c);
            c.restore();
        }
    }

    /**
     * The window is added as a live child view and repositioned on each draw, where the library
     * renders the info window once as a still image.
     */
    void setInfoWindow(@Nullable Marker marker, @Nullable View adapterView) {
        if (window != null) removeView(window);
        windowMarker = marker;
        window = null;
        if (marker != null) {
            window = adapterView != null ? adapterView : defaultWindow(marker);
            if (window != null) addView(window, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        invalidate();
    }

    /** the library's own window: title and snippet, shown only when there is a title */
    @Nullable
    private View defaultWindow(Marker marker) {
        if (marker.getTitle() == null) return null;
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        box.setPadding(16, 8, 16, 8);
        TextView title = new TextView(getContext());
        title.setText(marker.getTitle());
        box.addView(title);
        if (marker.getSnippet() != null) {
            TextView snippet = new TextView(getContext());
            snippet.setText(marker.getSnippet());
            box.addView(snippet);
        }
        return box;
    }

    /**
     * Every ACTION_UP counts as a tap, even after a drag; there is no panning or pinch zoom, which
     * the library's gestures provide.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) return true;
        if (e.getAction() == MotionEvent.ACTION_UP) {
            map.onTap(e.getX(), e.getY());
            return true;
        }
        return super.onTouchEvent(e);
    }

    @Nullable
    Marker markerAt(float x, float y) {
        List<Marker> markers = map.getMarkers();
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker m = markers.get(i);
            if (m.isVisible() && bounds(m, width(), height()).contains(x, y)) return m;
        }
        return null;
    }

    LatLng latLngAt(float x, float y) {
        CameraPosition cam = map.getCameraPosition();
        double cx = WebMercator.worldX(cam.target.longitude, cam.zoom);
        double cy = WebMercator.worldY(cam.target.latitude, cam.zoom);
        return WebMercator.fromWorld(cx + x - width() / 2.0, cy + y - height() / 2.0, cam.zoom);
    }

    /**
     * Ignores the camera's tilt and bearing, which the library's projection applies.
     */
    private float[] toScreen(LatLng p, int w, int h) {
        CameraPosition cam = map.getCameraPosition();
        double dx = WebMercator.worldX(p.longitude, cam.zoom) - WebMercator.worldX(cam.target.longitude, cam.zoom);
        double world = WebMercator.TILE * Math.pow(2, cam.zoom);
        if (dx > world / 2) dx -= world;
        if (dx < -world / 2) dx += world;
        double dy = WebMercator.worldY(p.latitude, cam.zoom) - WebMercator.worldY(cam.target.latitude, cam.zoom);
        return new float[]{(float) (w / 2.0 + dx), (float) (h / 2.0 + dy)};
    }

    private RectF bounds(Marker m, int w, int h) {
        float[] p = toScreen(m.getPosition(), w, h);
        Bitmap icon = iconOf(m);
        float iw = icon != null ? icon.getWidth() : 2 * DOT_RADIUS;
        float ih = icon != null ? icon.getHeight() : 2 * DOT_RADIUS;
        float left = p[0] - m.getAnchorU() * iw;
        float top = p[1] - m.getAnchorV() * ih;
        return new RectF(left, top, left + iw, top + ih);
    }

    private int width() {
        return getWidth() > 0 ? getWidth() : DEFAULT_SIZE;
    }

    private int height() {
        return getHeight() > 0 ? getHeight() : DEFAULT_SIZE;
    }

    @Nullable
    private static Bitmap iconOf(Marker m) {
        return com.google.android.gms.maps.model.MapModelAccess.bitmap(m.getIcon());
    }

    private static float hueOf(Marker m) {
        return com.google.android.gms.maps.model.MapModelAccess.hue(m.getIcon());
    }
}
