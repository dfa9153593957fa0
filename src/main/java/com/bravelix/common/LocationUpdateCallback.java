package com.bravelix.common;

import android.location.Location;

/**
 * What {@link LocationUtil} reports to a screen.
 */
public interface LocationUpdateCallback {

    /** Location on the device turned on or off; also reported once when updates start. */
    void onGpsStatusChanged(boolean isEnabled);

    /** A new fix. */
    void onLocationChanged(Location lastLocation);
}
