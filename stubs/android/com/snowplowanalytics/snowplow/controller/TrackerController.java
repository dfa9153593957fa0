// Stand-in for the Snowplow 2.x tracker API: see com.snowplowanalytics.snowplow.Snowplow.
package com.snowplowanalytics.snowplow.controller;

import com.snowplowanalytics.snowplow.network.NetworkConfiguration;

public class TrackerController {

    public final String namespace;
    public final NetworkConfiguration network;

    public TrackerController(String namespace, NetworkConfiguration network) {
        this.namespace = namespace;
        this.network = network;
    }
}
