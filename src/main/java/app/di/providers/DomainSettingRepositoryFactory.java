package app.di.providers;

import android.content.Context;
import android.content.SharedPreferences;

import app.data.Preferences;

import xa.a_2;

/**
 * Builds settings preferences from the given context and preferences.
 */
public final class DomainSettingRepositoryFactory implements a_2 {
        public static Preferences provideDomainSettingRepository(Context context, SharedPreferences sharedPreferences) {
                return dagger.internal.d_2.d(AppModule.INSTANCE.provideDomainSettingRepository(context, sharedPreferences));
        }
}
