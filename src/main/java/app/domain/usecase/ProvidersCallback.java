/*
 * Receives the loaded provider list; failures arrive through onError from BravelixCallback.
 */
package app.domain.usecase;

import com.bravelix.common.BravelixCallback;
import com.bravelix.common.models.Provider;

import java.util.List;

public interface ProvidersCallback extends BravelixCallback {

    void onProvidersLoaded(List<Provider> providers);
}
