// Stand-in for the Snowplow 2.x tracker API: see com.snowplowanalytics.snowplow.Snowplow.
package com.snowplowanalytics.snowplow.controller;

import com.snowplowanalytics.snowplow.event.Event;
import com.snowplowanalytics.snowplow.network.NetworkConfiguration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TrackerController {

    public final String namespace;
    public final NetworkConfiguration network;
    /** The events tracked so far, oldest first: what the collector would have received. */
    public final List<Event> trackedEvents = Collections.synchronizedList(new ArrayList<>());

    public TrackerController(String namespace, NetworkConfiguration network) {
        this.namespace = namespace;
        this.network = network;
    }

    /**
     * Only records it; Snowplow's track sends it and returns an id.
     */
    public void track(Event event) {
        trackedEvents.add(event);
    }
}
