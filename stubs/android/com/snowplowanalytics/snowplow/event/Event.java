// Stand-in for the Snowplow 2.x tracker API: see com.snowplowanalytics.snowplow.Snowplow.
package com.snowplowanalytics.snowplow.event;

/** An event given to TrackerController.track. */
public interface Event {
}
