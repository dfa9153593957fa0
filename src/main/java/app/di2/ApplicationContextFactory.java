/*
 * Turns the Application into its application Context through AppProvidesModule, and throws a
 * NullPointerException if that yields null.
 */
package app.di2;

import android.app.Application;
import android.content.Context;

import dagger.internal.Preconditions;

public final class ApplicationContextFactory {
    public static Context create(AppProvidesModule module, Application application) {
        return Preconditions.checkNotNullFromProvides(module.provideContext(application));
    }
}
