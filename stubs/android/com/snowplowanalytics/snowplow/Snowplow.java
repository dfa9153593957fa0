// Stand-in for the Snowplow 2.x tracker API (the registry serves only 1.x): the collector is an outside server, so
// this tracker records its events on this machine instead of sending them.
package com.snowplowanalytics.snowplow;

import android.content.Context;

import com.snowplowanalytics.snowplow.configuration.Configuration;
import com.snowplowanalytics.snowplow.controller.TrackerController;
import com.snowplowanalytics.snowplow.network.NetworkConfiguration;

public final class Snowplow {

    private Snowplow() {
    }

    public static TrackerController createTracker(Context context, String namespace, NetworkConfiguration network,
                                                  Configuration... configurations) {
        return new TrackerController(namespace, network);
    }
}
