// Stand-in for the Snowplow 2.x tracker API: see com.snowplowanalytics.snowplow.Snowplow.
package com.snowplowanalytics.snowplow.configuration;

import com.snowplowanalytics.snowplow.tracker.LogLevel;

import java.util.HashMap;
import java.util.Map;

public class TrackerConfiguration implements Configuration {

    public final String appId;
    public final Map<String, Boolean> features = new HashMap<>();
    public LogLevel logLevel = LogLevel.OFF;

    public TrackerConfiguration(String appId) {
        this.appId = appId;
    }

    /**
     * Each switch is only recorded in features under its name and changes nothing that gets
     * tracked, whereas the real tracker turns that context or autotracking on or off.
     */
    private TrackerConfiguration feature(String name, boolean on) {
        features.put(name, on);
        return this;
    }

    public TrackerConfiguration sessionContext(boolean on) {
        return feature("sessionContext", on);
    }

    public TrackerConfiguration platformContext(boolean on) {
        return feature("platformContext", on);
    }

    public TrackerConfiguration applicationContext(boolean on) {
        return feature("applicationContext", on);
    }

    public TrackerConfiguration screenContext(boolean on) {
        return feature("screenContext", on);
    }

    public TrackerConfiguration screenViewAutotracking(boolean on) {
        return feature("screenViewAutotracking", on);
    }

    public TrackerConfiguration lifecycleAutotracking(boolean on) {
        return feature("lifecycleAutotracking", on);
    }

    public TrackerConfiguration installAutotracking(boolean on) {
        return feature("installAutotracking", on);
    }

    public TrackerConfiguration exceptionAutotracking(boolean on) {
        return feature("exceptionAutotracking", on);
    }

    public TrackerConfiguration logLevel(LogLevel level) {
        logLevel = level;
        return this;
    }
}
