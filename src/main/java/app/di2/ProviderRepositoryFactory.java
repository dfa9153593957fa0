/*
 * Builds the ProviderRepository from the Provider box, ProviderService and Preferences through
 * RepositoryModule, and throws a NullPointerException if null comes back.
 */
package app.di2;

import com.bravelix.common.models.Provider;

import app.data.Preferences;
import app.repository.ProviderRepository;
import app.service.ProviderService;
import dagger.internal.Preconditions;
import io.objectbox.Box;

public final class ProviderRepositoryFactory {
    public static ProviderRepository create(
            RepositoryModule module,
            Box<Provider> providerBox,
            ProviderService providerService,
            Preferences preferences
    ) {
        // The module then passes the service before the box to the implementation's constructor.
        return Preconditions.checkNotNullFromProvides(
                module.provideProviderRepository(providerBox, providerService, preferences)
        );
    }
}
