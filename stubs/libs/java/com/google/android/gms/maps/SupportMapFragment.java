// Stand-in for com.google.android.gms:play-services-maps (a map renderer needing the Play services
// app and map tiles; not run here): SupportMapFragment, a fragment
// whose view shows its GoogleMap; getMapAsync callbacks run on the main thread once the view
// exists.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private MapCanvas canvas;
    private final List<OnMapReadyCallback> pending = new ArrayList<>();

    @NonNull
    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        canvas = new MapCanvas(inflater.getContext());
        List<OnMapReadyCallback> waiting = new ArrayList<>(pending);
        pending.clear();
        for (OnMapReadyCallback callback : waiting) post(callback);
        return canvas;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        canvas = null;
    }

    public void getMapAsync(@NonNull OnMapReadyCallback callback) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("getMapAsync() must be called on the main thread");
        }
        if (canvas == null) pending.add(callback);
        else post(callback);
    }

    private void post(OnMapReadyCallback callback) {
        MapCanvas c = canvas;
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(c.map));
    }
}
