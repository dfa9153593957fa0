/*
 * Queries the ProviderServiceApi for providers near a coordinate and returns the list to a
 * NearbyProvidersCallback. The request runs on the io scheduler and results come back on the
 * Android main thread; failures become a BravelixError.
 */
package app.domain.usecase;

import app.api.ProviderServiceApi;
import app.util.DisposableExtensions;

import com.bravelix.common.AutoDisposable;
import com.bravelix.common.BravelixException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public final class NearbyProvidersUseCaseImpl implements NearbyProvidersUseCase {
    /**
     * Set once in the constructor; the only data source here.
     */
    private final ProviderServiceApi providerServiceApi;

    private static final void onNearbyProviders(NearbyProvidersCallback callback, List it) {
        callback.onNearbyProviders(it);
    }

    /**
     * Maps failures to a BravelixError with no code; a null message becomes an empty string.
     */
    private static final void onNearbyProvidersError(NearbyProvidersCallback callback, Throwable it) {
        String message = it.getMessage();
        if (message == null) message = "";
        callback.onError(new BravelixException.BravelixError(message, null, 2, null));
    }

    public NearbyProvidersUseCaseImpl(ProviderServiceApi providerServiceApi) {
        super();
        this.providerServiceApi = providerServiceApi;
    }

    @Override
    public void fetchNearbyProviders(double longitude, double latitude, NearbyProvidersCallback callback, AutoDisposable autoDisposable) {
        // Longitude comes before latitude both in this signature and in getNearbyProviders, so
        // swapping them at a call site queries a different place without any error. Callbacks run
        // on the main thread because of observeOn.
        Disposable disposable = this.providerServiceApi.getNearbyProviders(longitude, latitude).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                it -> onNearbyProviders(callback, it),
                it -> onNearbyProvidersError(callback, it));
        DisposableExtensions.addTo(disposable, autoDisposable);
    }
}
