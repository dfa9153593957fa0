/*
 * Receives each PagedList of providers emitted for a query.
 */
package app.domain.usecase;

import androidx.paging.PagedList;

import com.bravelix.common.models.Provider;

public interface PagedProvidersListener {

    void onProvidersPaged(PagedList<Provider> pagedList);
}
