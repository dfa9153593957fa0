// Stand-in for the Snowplow 2.x tracker API: see com.snowplowanalytics.snowplow.Snowplow.
package com.snowplowanalytics.snowplow.event;

public class ScreenView implements Event {

    public final String name;

    public ScreenView(String name) {
        this.name = name;
    }
}
