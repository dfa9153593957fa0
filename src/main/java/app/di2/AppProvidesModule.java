package app.di2;

import android.app.Application;
import android.content.Context;

import com.snowplowanalytics.snowplow.network.HttpMethod;
import com.snowplowanalytics.snowplow.tracker.LogLevel;

import java.util.concurrent.TimeUnit;

import app.data.Preferences;

public final class AppProvidesModule {

    /**
     * Builds the analytics tracker that sends events by POST through the shared HTTP client,
     * tagged with the stored user id.
     */
    public b9.a_2 provideTracker(
            Context context,
            Preferences domainSettingRepository,
            okhttp3.OkHttpClient okHttpClient
    ) {

        a9.e_2 networkConfig = new a9.e_2(
                domainSettingRepository.getUserId(),
                HttpMethod.POST
        );
        // Reuses the app's HTTP client instead of letting the tracker build its own.
        networkConfig.s = okHttpClient;
        // Every feature flag is switched on and logging is set to verbose, so events and logs are
        // as detailed as possible.
        a9.h_2 trackerConfig = new a9.h_2("member_app")
                .y(true)
                .v(true)
                .t(true)
                .x(true)
                .w(true)
                .q(true)
                .r(true)
                .s(true)
                .u(LogLevel.VERBOSE);
        // Both session timeouts are set to the same 30 seconds.
        a9.f_2 sessionConfig = new a9.f_2(
                new p9.b_2(30L, TimeUnit.SECONDS),
                new p9.b_2(30L, TimeUnit.SECONDS)
        );

        b9.a_2 tracker = z8.a_2.a(
                context,
                "tracker_member_app",
                networkConfig,
                trackerConfig,
                sessionConfig
        );

        return tracker;
    }

    /**
     * Hands out the application context, which lives as long as the process, rather than any
     * activity.
     */
    public Context provideContext(Application application) {
        Context applicationContext = application.getApplicationContext();
        return applicationContext;
    }

    static {
        new AppProvidesModule.DefaultArgsMarker();
    }

    public static final class DefaultArgsMarker {
        private DefaultArgsMarker() {
        }
    }
}
