// Stand-in for Play services location: see com.google.android.gms.location.LocationServices.
package com.google.android.gms.location;

public abstract class LocationCallback {

    public void onLocationResult(LocationResult result) {
    }
}
