// Stand-in for the Snowplow 2.x tracker API (the registry serves only 1.x): the collector is an outside server, so
// this tracker records its events on this machine instead of sending them.
package com.snowplowanalytics.snowplow;

import android.content.Context;

import com.snowplowanalytics.snowplow.configuration.Configuration;
import com.snowplowanalytics.snowplow.controller.TrackerController;
import com.snowplowanalytics.snowplow.network.NetworkConfiguration;

public final class Snowplow {

    private static TrackerController defaultTracker;

    private Snowplow() {
    }

    /** Creates a tracker, which also becomes the default tracker. */
    public static synchronized TrackerController createTracker(Context context, String namespace, NetworkConfiguration network,
                                                  Configuration... configurations) {
        // Ignores context and configurations, which Snowplow's tracker applies.
        defaultTracker = new TrackerController(namespace, network);
        return defaultTracker;
    }

    /** The tracker created last, or null before any. */
    public static synchronized TrackerController getDefaultTracker() {
        return defaultTracker;
    }
}
