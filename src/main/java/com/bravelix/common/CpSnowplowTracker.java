package com.bravelix.common;

import com.bravelix.utils.ScreenNames;
import com.snowplowanalytics.snowplow.controller.TrackerController;
import com.snowplowanalytics.snowplow.event.ScreenView;
import com.snowplowanalytics.snowplow.event.SelfDescribing;
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson;

import java.util.HashMap;
import java.util.Map;

import app.data.Preferences;

/**
 * Sends the app's analytics through the Snowplow tracker: events as self-describing events that
 * carry their parameter map ("event_name" and the rest), screens as screen views.
 */
public class CpSnowplowTracker {

    /** Schema of the app's self-describing events. */
    public static final String EVENT_SCHEMA = "iglu:com.bravelix/app_event/jsonschema/1-0-0";

    /**
     * The calls below only hand events to this controller; sending them is the tracker's job.
     */
    private final TrackerController tracker;

    /**
     * The preferences come with the injection graph; events carry what they need in their own
     * parameters, so nothing is read from them.
     */
    public CpSnowplowTracker(TrackerController tracker, Preferences preferences) {
        this.tracker = tracker;
    }

    /** Sends one event; the map is copied, so the caller may go on changing it. */
    public void track(Map<String, ?> params) {
        // A null map fails here with NullPointerException before anything is tracked.
        tracker.track(new SelfDescribing(new SelfDescribingJson(EVENT_SCHEMA, new HashMap<String, Object>(params))));
    }

    public void trackScreen(ScreenNames screen) {
        // Screen views use the name from ScreenNames, not the event schema.
        tracker.track(new ScreenView(screen.getScreenName()));
    }
}
