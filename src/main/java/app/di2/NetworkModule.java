/*
 * Creates networking helpers: a ConnectionManager and HostConfigurations bound to the given
 * Context, plus a Gson instance; each call builds a new object.
 */
package app.di2;

import android.content.Context;

import app.data.Preferences;
import app.network.ConnectionManager;
import com.bravelix.common.HostConfigurations;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class NetworkModule {

    public ConnectionManager provideConnectivityHelper(Context context) {
        return new ConnectionManager(context);
    }

    public HostConfigurations provideHostConfigurations(
            Context context,
            Preferences preferences) {
        return new HostConfigurations(context, preferences);
    }

    public Gson provideGson() {
        // Lenient mode lets Gson accept JSON that strict parsing would reject, such as unquoted
        // names or single-quoted strings.
        return new GsonBuilder().setLenient().create();
    }
}
