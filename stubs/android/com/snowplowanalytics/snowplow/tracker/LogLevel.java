// Stand-in for the Snowplow 2.x tracker API: see com.snowplowanalytics.snowplow.Snowplow.
package com.snowplowanalytics.snowplow.tracker;

public enum LogLevel {
    OFF, ERROR, DEBUG, VERBOSE
}
