package app.domain.usecase;

import androidx.paging.c_2;

import com.bravelix.common.models.Provider;

public interface PagedProvidersListener {

    /**
     * Receives each paged list the repository emits.
     */
    void onProvidersPaged(c_2<Provider> pagedList);
}
