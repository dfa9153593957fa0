package app.api;

import com.bravelix.common.models.Provider;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The providers service: clinics, looked up all at once, by till number or by distance. Paths are
 * relative to the providers host.
 */
public interface ProviderServiceApi {

    /**
     * A Retrofit Observable emits the list once and then completes. It does not stay open.
     */
    @GET("providers")
    Observable<List<Provider>> getProviders();

    /**
     * The till is URL-encoded into the path, and one till can match several providers.
     */
    @GET("providers/till/{till}")
    Single<List<Provider>> getProvidersByTill(@Path("till") String till);

    /**
     * Providers nearest first. The clinics screen passes its location latitude first.
     */
    @GET("providers/nearby")
    Single<List<Provider>> getNearbyProviders(@Query("latitude") double latitude, @Query("longitude") double longitude);
}
