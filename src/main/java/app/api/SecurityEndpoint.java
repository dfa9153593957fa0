package app.api;

import app.network.SecurityServiceApi;

/**
 * The security API as the dependency graph holds it.
 */
public interface SecurityEndpoint extends SecurityServiceApi {
}
