/*
 * Supplies the application Context and a configured Snowplow analytics tracker. provideTracker
 * builds three configurations in turn (network, tracker and session) and passes them together to
 * Snowplow.createTracker, which returns the controller. The collector host is read from
 * Preferences only once, when the tracker is built, so later changes to that preference do not
 * reach this tracker. provideContext reduces an Application to its application-level Context.
 */
package app.di2;

import android.app.Application;
import android.content.Context;

import com.snowplowanalytics.snowplow.Snowplow;
import com.snowplowanalytics.snowplow.configuration.SessionConfiguration;
import com.snowplowanalytics.snowplow.configuration.TrackerConfiguration;
import com.snowplowanalytics.snowplow.controller.TrackerController;
import com.snowplowanalytics.snowplow.network.HttpMethod;
import com.snowplowanalytics.snowplow.network.NetworkConfiguration;
import com.snowplowanalytics.snowplow.tracker.LogLevel;
import com.snowplowanalytics.snowplow.util.TimeMeasure;

import java.util.concurrent.TimeUnit;

import app.data.Preferences;

public final class AppProvidesModule {

    public TrackerController provideTracker(
            Context context,
            Preferences preferences,
            okhttp3.OkHttpClient okHttpClient
    ) {

        NetworkConfiguration networkConfig = new NetworkConfiguration(
                preferences.getSnowplowHost(),
                HttpMethod.POST
        );
        // Events are sent through the injected OkHttpClient, so that client's interceptors,
        // timeouts and TLS settings also apply to analytics traffic.
        networkConfig.okHttpClient = okHttpClient;
        // Turns on every listed context and autotracking option along with verbose logging;
        // "member_app" is the app id attached to each event.
        TrackerConfiguration trackerConfig = new TrackerConfiguration("member_app")
                .sessionContext(true)
                .platformContext(true)
                .applicationContext(true)
                .screenContext(true)
                .screenViewAutotracking(true)
                .lifecycleAutotracking(true)
                .installAutotracking(true)
                .exceptionAutotracking(true)
                .logLevel(LogLevel.VERBOSE);
        // Sessions time out after 30 seconds in the foreground and after 30 seconds in the
        // background.
        SessionConfiguration sessionConfig = new SessionConfiguration(
                new TimeMeasure(30L, TimeUnit.SECONDS),
                new TimeMeasure(30L, TimeUnit.SECONDS)
        );

        return Snowplow.createTracker(
                context,
                "tracker_member_app",
                networkConfig,
                trackerConfig,
                sessionConfig
        );
    }

    public Context provideContext(Application application) {
        return application.getApplicationContext();
    }

    static {
        new AppProvidesModule.DefaultArgsMarker();
    }

    public static final class DefaultArgsMarker {
        private DefaultArgsMarker() {
        }
    }
}
