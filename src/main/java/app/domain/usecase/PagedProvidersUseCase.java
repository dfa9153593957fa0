package app.domain.usecase;

import com.bravelix.common.AutoDisposable;

public interface PagedProvidersUseCase {

    /**
     * Errors go to errorLiveData as a message, not to a callback.
     */
    void fetchPagedProviders(
            String query,
            androidx.lifecycle.g0_2<String> errorLiveData,
            AutoDisposable autoDisposable,
            PagedProvidersListener listener);
}
