// Stand-in for the map host of Google Maps (play-services-maps' SupportMapFragment), which cannot run under Robolectric:
// the real fragment asks Google Play services for its map renderer, finds none on this machine and never calls back.
// SupportMapFragment is public and not final, with a public constructor and an overridable getMapAsync, so this subclass
// keeps its type (the screens cast the layout's fragment to SupportMapFragment and run unchanged) and hands over a
// working map: a real GoogleMap whose renderer is StandInMap, which keeps the markers and the camera on this machine.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class StandInMapFragment extends SupportMapFragment {

    private StandInMap standInMap;

    /** The real fragment shows Play services' map view (or its install prompt); the stand-in draws an empty frame. */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    /** As on a device, the map is handed over later, on the main thread, once it is ready. */
    @Override
    public void getMapAsync(OnMapReadyCallback callback) {
        // SupportMapFragment throws when called off the main thread; this stub accepts any thread.
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(getStandInMap().getMap()));
    }

    /** The renderer behind this fragment's map: what it shows (markers) and where its camera went. */
    public StandInMap getStandInMap() {
        if (standInMap == null) {
            standInMap = new StandInMap(requireContext());
        }
        return standInMap;
    }
}
