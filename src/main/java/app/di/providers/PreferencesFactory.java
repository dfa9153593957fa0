/*
 * Provides Preferences through AppModule's single instance, and Dagger's precondition throws if
 * that provider returns null.
 */
package app.di.providers;

import android.content.Context;
import android.content.SharedPreferences;

import app.data.Preferences;


public final class PreferencesFactory {
        public static Preferences providePreferences(Context context, SharedPreferences sharedPreferences) {
                return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePreferences(context, sharedPreferences));
        }
}
