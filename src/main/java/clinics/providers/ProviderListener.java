/*
 * Receives tapped provider rows; the provider is null when its page has not loaded yet.
 */
package clinics.providers;

import com.bravelix.common.models.Provider;

public interface ProviderListener {

  void onProviderSelected(Provider provider);

}
