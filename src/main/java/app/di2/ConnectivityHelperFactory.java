package app.di2;

import android.content.Context;

import app.network.ConnectivityHelper;
import dagger.internal.Preconditions;

public final class ConnectivityHelperFactory implements xa.a_2 {
    /**
     * Connectivity helper built from context; a null result is rejected.
     */
    public static ConnectivityHelper create(NetworkModule module, Context context) {
        return Preconditions.d(
                module.provideConnectivityHelper(context)
        );
    }
}
