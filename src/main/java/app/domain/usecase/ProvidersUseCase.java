/*
 * Declares a provider fetch keyed by a till string, reporting to a ProvidersCallback.
 */
package app.domain.usecase;

import com.bravelix.common.AutoDisposable;

public interface ProvidersUseCase {

    void fetchProviders(String till, AutoDisposable autoDisposable, ProvidersCallback providersCallback);
}
