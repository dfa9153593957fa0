/*
 * Declares a paged provider fetch for a query string, taking a LiveData for error messages, a
 * disposable holder and a page listener.
 */
package app.domain.usecase;

import com.bravelix.common.AutoDisposable;

public interface PagedProvidersUseCase {

    void fetchPagedProviders(
            String query,
            androidx.lifecycle.MutableLiveData<String> errorLiveData,
            AutoDisposable autoDisposable,
            PagedProvidersListener listener);
}
