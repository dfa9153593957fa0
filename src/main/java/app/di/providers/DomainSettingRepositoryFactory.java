package app.di.providers;

import android.content.Context;
import android.content.SharedPreferences;

import app.data.Preferences;


/**
 * Builds settings preferences from the given context and preferences.
 */
public final class DomainSettingRepositoryFactory {
        public static Preferences provideDomainSettingRepository(Context context, SharedPreferences sharedPreferences) {
                return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDomainSettingRepository(context, sharedPreferences));
        }
}
