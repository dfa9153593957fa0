/*
 * Gets the Provider box from the BoxStore through ObjectBoxModule, turning a null box into a
 * NullPointerException.
 */
package app.di2;

import com.bravelix.common.models.Provider;
import dagger.internal.Preconditions;
import io.objectbox.Box;
import io.objectbox.BoxStore;

public final class ProviderBoxFactory {
    public static Box<Provider> create(ObjectBoxModule module, BoxStore boxStore) {
        return Preconditions.checkNotNullFromProvides(
                module.provideProviderBox(boxStore)
        );
    }
}
