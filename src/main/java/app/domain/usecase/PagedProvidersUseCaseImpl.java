package app.domain.usecase;

import androidx.paging.PagedList;

import app.repository.ProviderRepository;
import app.util.DisposableExtensions;

import com.bravelix.common.AutoDisposable;

import io.reactivex.disposables.Disposable;

/**
 * Paged providers use case fetches providers from the repository for the query given by the caller.
 * <p>
 * The results are then emitted to the listener and errors in the errorLiveData
 */
public final class PagedProvidersUseCaseImpl implements PagedProvidersUseCase {
    private final ProviderRepository providerRepository;

    private static final void onPageLoaded(PagedProvidersListener listener, PagedList it) {
        listener.onProvidersPaged(it);
    }

    /**
     * The message is posted as is and may be null.
     */
    private static final void onPageError(androidx.lifecycle.MutableLiveData errorLiveData, Throwable it) {
        errorLiveData.setValue(it.getMessage());
    }

    public PagedProvidersUseCaseImpl(ProviderRepository providerRepository) {
        super();
        this.providerRepository = providerRepository;
    }

    @Override
    public void fetchPagedProviders(String query, androidx.lifecycle.MutableLiveData<String> errorLiveData, AutoDisposable autoDisposable, PagedProvidersListener listener) {
        // Each page the repository emits reaches the listener; the stream stays open until
        // disposed.
        Disposable disposable = this.providerRepository.observeProviders(query).subscribe(
                it -> onPageLoaded(listener, it),
                it -> onPageError(errorLiveData, it));
        DisposableExtensions.addTo(disposable, autoDisposable);
    }
}
