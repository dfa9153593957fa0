package com.bravelix.flows.clinics;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagedList;

import com.bravelix.common.BravelixException;
import com.bravelix.common.models.Provider;
import com.bravelix.flows.ViewModelWithState;

import java.util.List;

import app.domain.usecase.NearbyProvidersCallback;
import app.domain.usecase.NearbyProvidersUseCase;
import app.domain.usecase.PagedProvidersListener;
import app.domain.usecase.PagedProvidersUseCase;
import app.domain.usecase.SaveProviderUseCase;

/**
 * ViewModel for handling the list of nearby providers.
 */
public final class ClinicsViewModel extends ViewModelWithState {
    private final NearbyProvidersUseCase findNearByProvidersUseCase;
    private final PagedProvidersUseCase getProvidersUseCase;
    private final SaveProviderUseCase updateProviderUseCase;

    /**
     * Providers are written only through providersData; the view receives the read-only LiveData
     * view below, so observers cannot post values themselves.
     */
    private final MutableLiveData<List<com.bravelix.common.models.Provider>> providersData = new MutableLiveData<>();
    private final androidx.lifecycle.LiveData<List<com.bravelix.common.models.Provider>> providers =
            providersData;
    /**
     * One shared callback serves every loadNearbyProviders call, so each result replaces the
     * previous list rather than appending to it.
     */
    private final NearbyProvidersCallback providersCallback =
            new NearbyProvidersCallback() {
                @Override
                public void onNearbyProviders(List<com.bravelix.common.models.Provider> providers) {
                    ClinicsViewModel.this
                            .providersData.postValue(providers);
                }

                @Override
                public void onError(BravelixException.BravelixError error) {
                    ClinicsViewModel.this
                            .getMutableText().postValue(error.getMessage());
                }
            };

    /**
     * Kept apart from providersData so the nearby list and the search results can be observed
     * independently.
     */
    private final MutableLiveData<PagedList<Provider>> pagedProvidersData = new MutableLiveData<>();
    private final androidx.lifecycle.LiveData<androidx.paging.PagedList<Provider>> pagedProviders =
            pagedProvidersData;

    /**
     * Creates an instance of ClinicsViewModel.
     *
     * @param findNearByProvidersUseCase use case for fetching nearby providers.
     * @param getProvidersUseCase use case for fetching providers.
     * @param updateProviderUseCase use case for saving provider changes.
     */
    public ClinicsViewModel(
            NearbyProvidersUseCase findNearByProvidersUseCase,
            PagedProvidersUseCase getProvidersUseCase,
            SaveProviderUseCase updateProviderUseCase
    ) {
        this.findNearByProvidersUseCase = findNearByProvidersUseCase;
        this.getProvidersUseCase = getProvidersUseCase;
        this.updateProviderUseCase = updateProviderUseCase;
    }

    /**
     * Loads the list of nearby providers.
     */
    public final void loadNearbyProviders(double latitude, double longitude) {
        // Work is registered with the shared disposables, so it stops when the lifecycle bound
        // through bindLifecycle ends.
        findNearByProvidersUseCase.fetchNearbyProviders(
                latitude,
                longitude,
                providersCallback,
                getDisposables()
        );
    }

    /**
     * Emits a list of nearby providers.
     */
    public final androidx.lifecycle.LiveData<List<Provider>> getProviders() {
        return providers;
    }

    /**
     * Emits providers data
     */
    public final androidx.lifecycle.LiveData<androidx.paging.PagedList<Provider>> getPagedProviders() {
        return pagedProviders;
    }

    /**
     * Fetches a paged list of providers.
     * NOTE: Callers should observe paged providers by calling {@link #getPagedProviders()}
     *
     * @param query - providers search query. May be null.
     */
    public final void searchProviders(String query) {
        // A fresh listener is made per search; every emitted page set replaces pagedProvidersData,
        // so the latest query's results win on the next emission.
        getProvidersUseCase.fetchPagedProviders(
                query,
                getMutableText(),
                getDisposables(),
                new PagedProvidersListener() {
                    @Override
                    public void onProvidersPaged(androidx.paging.PagedList<Provider> providers) {
                        ClinicsViewModel.this
                                .pagedProvidersData.postValue(providers);
                    }
                }
        );
    }

    /**
     * Lists the recent searches: the providers searched before, most searched first.
     */
    public final void searchProviders() {
        searchProviders(null);
    }

    /**
     * Binds network tasks lifecycle to that of the view.
     *
     * @param lifecycle Lifecycle of the view (ie. fragment or activity)
     */
    public final void bindLifecycle(Lifecycle lifecycle) {
        // Call this before loading or searching so requests started afterwards are tied to the
        // view's lifecycle.
        getDisposables().bindTo(lifecycle);
    }

    /**
     * Updates the current provider for the session.
     *
     * @param provider provider to be saved for the session.
     */
    public final void updateProvider(Provider provider) {
        // Saving goes straight to the use case; nothing here updates providersData or
        // pagedProvidersData afterwards.
        updateProviderUseCase.saveProvider(provider);
    }
}
