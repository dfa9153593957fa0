// Stand-in for Play services location (com.google.android.gms:play-services-location 21.x), which is not in the
// build: a real fused location client needs Google Play services on the device, and under Robolectric there are none,
// so it never delivers a fix. This client reports the fix that a run or a test sets with
// FusedLocationProviderClient.setDeviceLocation.
package com.google.android.gms.location;

import android.app.Activity;

public final class LocationServices {

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new FusedLocationProviderClient();
    }
}
