/*
 * Supplies the lenient Gson from NetworkModule, and throws a NullPointerException if none is
 * returned.
 */
package app.di2;

import com.google.gson.Gson;
import dagger.internal.Preconditions;

public final class GsonFactory {
    public static Gson create(NetworkModule module) {
        return Preconditions.checkNotNullFromProvides(
                module.provideGson()
        );
    }
}
