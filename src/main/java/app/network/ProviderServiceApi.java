package app.network;

/**
 * The providers API under the name the service wiring uses.
 */
public interface ProviderServiceApi extends app.api.ProviderServiceApi {
}
