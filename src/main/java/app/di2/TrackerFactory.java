package app.di2;

import android.content.Context;

import app.data.Preferences;
import dagger.internal.Preconditions;

public final class TrackerFactory implements xa.a_2 {
    /**
     * Tracker provider that rejects a null tracker before it is injected anywhere.
     */
    public static b9.a_2 create(AppProvidesModule module, Context context, Preferences domainSettingRepository,
                                wb.y_2 okHttpClient) {
        return Preconditions.d(
                module.provideTracker(context, domainSettingRepository, okHttpClient)
        );
    }
}
