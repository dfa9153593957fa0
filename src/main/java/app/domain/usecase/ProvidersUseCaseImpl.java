/*
 * Fetches providers for a till value from the ProviderService and reports the list, or a
 * BravelixError, to a ProvidersCallback. The subscription is registered with the caller's
 * AutoDisposable.
 */
package app.domain.usecase;

import app.service.ProviderService;
import app.util.DisposableExtensions;
import com.bravelix.common.AutoDisposable;
import com.bravelix.common.BravelixException;

import io.reactivex.disposables.Disposable;

import java.util.List;

public final class ProvidersUseCaseImpl implements ProvidersUseCase {
    /**
     * Set once in the constructor.
     */
    private final ProviderService providerService;


    public ProvidersUseCaseImpl(ProviderService providerService) {
        super();
        this.providerService = providerService;
    }

    private static final void onProvidersLoaded(ProvidersCallback callback, List it) {
        callback.onProvidersLoaded(it);
    }

    /**
     * A Throwable without a message reaches onError with an empty string.
     */
    private static final void onProvidersError(ProvidersCallback callback, Throwable it) {
        String message = it.getMessage();
        if (message == null) message = "";
        callback.onError(new BravelixException.BravelixError(message, null, 2, null));
    }

    @Override
    public void fetchProviders(String till, AutoDisposable autoDisposable, ProvidersCallback callback) {
        // The till string goes to getProviders unchanged. No scheduler is set here, so the
        // callback runs on whatever thread the service's stream emits on.
        Disposable disposable = this.providerService.getProviders(till).subscribe(
                it -> onProvidersLoaded(callback, it),
                it -> onProvidersError(callback, it));
        DisposableExtensions.addTo(disposable, autoDisposable);
    }
}
