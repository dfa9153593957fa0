package app.di2;

import app.data.Preferences;
import app.domain.usecase.ChangePinUseCase;
import app.service.SecurityService;
import dagger.internal.Preconditions;

public final class SecurityUseCaseFactory {
    /**
     * Builds the change-PIN use case from the security service and preferences; null is rejected.
     */
    public static ChangePinUseCase create(RepositoryUseCaseModule module, SecurityService securityService,
                                          Preferences domainSettingRepository) {
        return Preconditions.checkNotNullFromProvides(
                module.provideSecurityUseCase(securityService, domainSettingRepository)
        );
    }
}
