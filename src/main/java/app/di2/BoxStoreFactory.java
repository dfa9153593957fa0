/*
 * Opens the ObjectBox store for the given Context through ObjectBoxModule, and throws a
 * NullPointerException on a null store.
 */
package app.di2;

import android.content.Context;

import dagger.internal.Preconditions;
import io.objectbox.BoxStore;

public final class BoxStoreFactory {
    public static BoxStore create(ObjectBoxModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(
                module.provideBoxStore(context)
        );
    }
}
