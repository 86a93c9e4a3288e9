// Stand-in for com.google.android.gms:play-services-location (served, but its fused provider and
// settings check need the Play services app): FusedLocationProviderClient,
// handing on to Android's LocationManager: the last location is the newest fix of its providers,
// updates come from the providers that suit the request's priority (GPS for high accuracy, the
// network provider otherwise, whichever of them is enabled; else the passive provider).
package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FusedLocationProviderClient {
    /** callbacks registered by any client, with the platform listeners serving them */
    private static final Map<LocationCallback, List<android.location.LocationListener>> registered = new HashMap<>();

    private final LocationManager manager;

    FusedLocationProviderClient(Context context) {
        manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    @SuppressLint("MissingPermission")
    @NonNull
    public Task<Location> getLastLocation() {
        try {
            Location best = null;
            for (String provider : manager.getProviders(true)) {
                Location l = manager.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
            }
            return Tasks.forResult(best);
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }

    @SuppressLint("MissingPermission")
    @NonNull
    public Task<Void> requestLocationUpdates(@NonNull LocationRequest request, @NonNull LocationCallback callback,
                                             @Nullable Looper looper) {
        if (looper == null) looper = Looper.myLooper();
        if (looper == null) {
            throw new IllegalStateException("Can't create handler inside thread that has not called Looper.prepare()");
        }
        removeLocationUpdates(callback);
        List<android.location.LocationListener> listeners = new ArrayList<>();
        try {
            for (String provider : providersFor(request)) {
                android.location.LocationListener listener = location ->
                        callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
                manager.requestLocationUpdates(provider, Math.max(request.getFastestInterval(), 0),
                        request.getSmallestDisplacement(), listener, looper);
                listeners.add(listener);
            }
        } catch (SecurityException e) {
            for (android.location.LocationListener l : listeners) manager.removeUpdates(l);
            return Tasks.forException(e);
        }
        synchronized (registered) {
            registered.put(callback, listeners);
        }
        return Tasks.forResult(null);
    }

    @NonNull
    public Task<Void> removeLocationUpdates(@NonNull LocationCallback callback) {
        List<android.location.LocationListener> listeners;
        synchronized (registered) {
            listeners = registered.remove(callback);
        }
        if (listeners != null) {
            for (android.location.LocationListener l : listeners) manager.removeUpdates(l);
        }
        return Tasks.forResult(null);
    }

    private List<String> providersFor(LocationRequest request) {
        List<String> enabled = manager.getProviders(true);
        List<String> wanted = new ArrayList<>();
        if (request.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY) wanted.add(LocationManager.GPS_PROVIDER);
        if (request.getPriority() != LocationRequest.PRIORITY_NO_POWER) wanted.add(LocationManager.NETWORK_PROVIDER);
        wanted.retainAll(enabled);
        // with no suitable provider on (or no power asked for), fixes others ask for are passed on
        if (wanted.isEmpty() && enabled.contains(LocationManager.PASSIVE_PROVIDER)) wanted.add(LocationManager.PASSIVE_PROVIDER);
        return wanted;
    }
}
