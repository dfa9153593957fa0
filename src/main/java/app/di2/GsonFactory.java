package app.di2;

import com.google.gson.Gson;
import dagger.internal.Preconditions;

public final class GsonFactory implements xa.a_2 {
    /**
     * Shared Gson provider that fails on null.
     */
    public static Gson create(NetworkModule module) {
        return Preconditions.d(
                module.provideGson()
        );
    }
}
