/*
 * Declares a nearby-provider lookup by longitude and latitude, reporting to a
 * NearbyProvidersCallback.
 */
package app.domain.usecase;

import com.bravelix.common.AutoDisposable;

public interface NearbyProvidersUseCase {

    void fetchNearbyProviders(double longitude, double latitude, NearbyProvidersCallback callback, AutoDisposable autoDisposable);
}
