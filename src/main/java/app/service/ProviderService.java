package app.service;

import com.bravelix.common.models.Provider;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * Clinics from the providers service: all of them, or those with a till number.
 */
public interface ProviderService {

    Observable<List<Provider>> getProviders();

    Single<List<Provider>> getProviders(String till);
}
