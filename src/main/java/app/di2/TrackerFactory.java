/*
 * Obtains the analytics TrackerController from AppProvidesModule by forwarding Context,
 * Preferences and the OkHttpClient, and throws a NullPointerException if the module returns null.
 */
package app.di2;

import android.content.Context;

import app.data.Preferences;
import dagger.internal.Preconditions;

public final class TrackerFactory {
    public static com.snowplowanalytics.snowplow.controller.TrackerController create(AppProvidesModule module, Context context, Preferences preferences,
                                okhttp3.OkHttpClient okHttpClient) {
        return Preconditions.checkNotNullFromProvides(
                module.provideTracker(context, preferences, okHttpClient)
        );
    }
}
