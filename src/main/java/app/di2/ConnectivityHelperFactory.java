/*
 * Produces a ConnectionManager for the given Context through NetworkModule; a null result triggers
 * a NullPointerException instead of being injected.
 */
package app.di2;

import android.content.Context;

import app.network.ConnectionManager;
import dagger.internal.Preconditions;

public final class ConnectivityHelperFactory {
    public static ConnectionManager create(NetworkModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(
                module.provideConnectivityHelper(context)
        );
    }
}
