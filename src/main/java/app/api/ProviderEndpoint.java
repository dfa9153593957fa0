package app.api;

/**
 * The providers API as the dependency graph holds it.
 */
public interface ProviderEndpoint extends app.network.ProviderServiceApi {
}
