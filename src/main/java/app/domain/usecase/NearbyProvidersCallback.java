/*
 * Receives the list of providers near a location; failures arrive through onError.
 */
package app.domain.usecase;

import com.bravelix.common.BravelixCallback;
import com.bravelix.common.models.Provider;

import java.util.List;

public interface NearbyProvidersCallback extends BravelixCallback {

    void onNearbyProviders(List<Provider> nearbyProviders);
}
