/*
 * Wraps SecurityServiceApi in a SecurityService through ServiceWrapperModule, and throws a
 * NullPointerException if the module produces null.
 */
package app.di2;

import app.network.SecurityServiceApi;
import app.service.SecurityService;
import dagger.internal.Preconditions;

public final class SecurityServiceFactory {
    public static SecurityService create(ServiceWrapperModule module, SecurityServiceApi securityServiceApi) {
        return Preconditions.checkNotNullFromProvides(
                module.provideSecurityService(securityServiceApi)
        );
    }
}
