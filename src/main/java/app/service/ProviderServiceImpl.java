/*
 * Forwards provider lookups to ProviderServiceApi and replaces any failure with ErrorHandler's
 * mapped error. An HTTP failure reaches callers as BravelixException or NotFoundException, and an
 * I/O failure as code -1.
 */
package app.service;

import com.bravelix.common.ErrorHandler;
import com.bravelix.common.models.Provider;

import java.util.List;

import app.api.ProviderServiceApi;

import io.reactivex.Observable;
import io.reactivex.Single;

public final class ProviderServiceImpl implements ProviderService {
    private final ProviderServiceApi api;

    public ProviderServiceImpl(ProviderServiceApi providerServiceApi) {
        this.api = providerServiceApi;
    }

    @Override
    public Observable<List<Provider>> getProviders() {
        // The Observable form has to turn the mapped error Single into an Observable with
        // toObservable.
        return api.getProviders().onErrorResumeNext(
                (Throwable t) -> ErrorHandler.INSTANCE.<List<Provider>>toError(t).toObservable());
    }

    @Override
    public Single<List<Provider>> getProviders(String till) {
        return api.getProvidersByTill(till).onErrorResumeNext(t -> ErrorHandler.INSTANCE.toError(t));
    }
}
