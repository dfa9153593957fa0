// Stand-in for Play services location: see com.google.android.gms.location.LocationServices.
package com.google.android.gms.location;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class FusedLocationProviderClient {

    /** The device's current fix, shared by every client as on a device; null until one is set. */
    private static Location deviceLocation;
    /** Every callback with updates requested, with the looper it asked to be called on. */
    private static final Map<LocationCallback, Looper> callbacks = new LinkedHashMap<>();

    /**
     * Sets the device's fix (what the GPS would report) and delivers it to every callback with
     * updates requested; null means the device has no fix.
     */
    public static void setDeviceLocation(Location location) {
        Map<LocationCallback, Looper> listening;
        synchronized (FusedLocationProviderClient.class) {
            deviceLocation = location;
            listening = new LinkedHashMap<>(callbacks);
        }
        if (location != null) {
            for (Map.Entry<LocationCallback, Looper> entry : listening.entrySet()) {
                deliver(entry.getKey(), entry.getValue(), location);
            }
        }
    }

    /** Registers the callback; it gets the current fix at once, if there is one, then each new one. */
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        // Permissions are not checked here. Play services throws SecurityException when the app
        // holds neither location permission.
        Location location;
        synchronized (FusedLocationProviderClient.class) {
            callbacks.put(callback, looper);
            location = deviceLocation;
        }
        if (location != null) {
            deliver(callback, looper, location);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        synchronized (FusedLocationProviderClient.class) {
            callbacks.remove(callback);
        }
        return Tasks.forResult(null);
    }

    private static void deliver(LocationCallback callback, Looper looper, Location location) {
        new Handler(looper).post(() -> {
            synchronized (FusedLocationProviderClient.class) {
                if (!callbacks.containsKey(callback)) {
                    return;
                }
            }
            callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
        });
    }
}
