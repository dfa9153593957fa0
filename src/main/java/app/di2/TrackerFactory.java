package app.di2;

import android.content.Context;

import app.data.Preferences;
import dagger.internal.Preconditions;

public final class TrackerFactory implements dagger.internal.Factory {
    /**
     * Tracker provider that rejects a null tracker before it is injected anywhere.
     */
    public static b9.a_2 create(AppProvidesModule module, Context context, Preferences domainSettingRepository,
                                okhttp3.OkHttpClient okHttpClient) {
        return Preconditions.checkNotNullFromProvides(
                module.provideTracker(context, domainSettingRepository, okHttpClient)
        );
    }
}
