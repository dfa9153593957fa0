/*
 * Saves one provider by delegating straight to the ProviderRepository.
 */
package app.domain.usecase;

import app.repository.ProviderRepository;
import com.bravelix.common.models.Provider;

public final class SaveProviderUseCase {
    private final ProviderRepository providerRepository;

    public SaveProviderUseCase(ProviderRepository providerRepository) {
        super();
        this.providerRepository = providerRepository;
    }

    /**
     * There is no subscription, callback or error mapping, so anything saveProvider throws reaches
     * the caller.
     */
    public final void saveProvider(Provider provider) {
        this.providerRepository.saveProvider(provider);
    }
}
