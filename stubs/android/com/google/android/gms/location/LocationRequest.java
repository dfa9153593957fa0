// Stand-in for Play services location: see com.google.android.gms.location.LocationServices.
package com.google.android.gms.location;

public final class LocationRequest {

    /**
     * Never read back here; Play services' LocationRequest exposes getPriority and
     * getIntervalMillis.
     */
    private final int priority;
    private final long intervalMillis;

    private LocationRequest(int priority, long intervalMillis) {
        this.priority = priority;
        this.intervalMillis = intervalMillis;
    }

    public static final class Builder {

        private final int priority;
        private final long intervalMillis;

        public Builder(int priority, long intervalMillis) {
            this.priority = priority;
            this.intervalMillis = intervalMillis;
        }

        public LocationRequest build() {
            return new LocationRequest(priority, intervalMillis);
        }
    }
}
