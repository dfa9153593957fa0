/*
 * Builds HostConfigurations from a Context and Preferences through NetworkModule, which constructs
 * a new instance on each call; a null result raises a NullPointerException.
 */
package app.di2;

import android.content.Context;

import app.data.Preferences;
import com.bravelix.common.HostConfigurations;
import dagger.internal.Preconditions;

public final class HostConfigurationsFactory {
    public static HostConfigurations create(NetworkModule module, Context context, Preferences preferences) {
        return Preconditions.checkNotNullFromProvides(
                module.provideHostConfigurations(context, preferences)
        );
    }
}
