/*
 * Wraps a ClaimApi in a ClaimServiceImpl and returns it as a ClaimService.
 */
package app.network;

import app.api.ClaimApi;
import service.ClaimService;
import app.services.ClaimServiceImpl;

public final class RemoteClaimServiceFactory {
    public static ClaimService create(ClaimApi claimApi) {
        return new ClaimServiceImpl(claimApi);
    }
}
