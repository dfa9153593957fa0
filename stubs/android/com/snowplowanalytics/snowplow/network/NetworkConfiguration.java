// Stand-in for the Snowplow 2.x tracker API: see com.snowplowanalytics.snowplow.Snowplow.
package com.snowplowanalytics.snowplow.network;

import com.snowplowanalytics.snowplow.configuration.Configuration;

import okhttp3.OkHttpClient;

public class NetworkConfiguration implements Configuration {

    public final String endpoint;
    public final HttpMethod method;
    public OkHttpClient okHttpClient;

    /**
     * Endpoint and method are only stored; unlike the real tracker, this stub never sends anything
     * there.
     */
    public NetworkConfiguration(String endpoint, HttpMethod method) {
        this.endpoint = endpoint;
        this.method = method;
    }
}
