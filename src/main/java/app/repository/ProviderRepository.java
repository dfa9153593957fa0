/*
 * Saves a single provider, and serves the providers matching a search text as paged lists.
 */
package app.repository;

import com.bravelix.common.models.Provider;

import androidx.paging.PagedList;

import io.reactivex.Observable;

public interface ProviderRepository
{
    void saveProvider(Provider provider);

    Observable<PagedList<Provider>> observeProviders(String query);
}
