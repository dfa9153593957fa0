package app.di2;

import app.beneficiary.CoverRepository;
import app.domain.usecase.CoverageUseCase;
import dagger.internal.Preconditions;

public final class CardUseCaseFactory {
    /**
     * Coverage use case from the cover repository; null is rejected.
     */
    public static CoverageUseCase create(RepositoryUseCaseModule module, CoverRepository accountRepository) {
        return Preconditions.checkNotNullFromProvides(
                module.provideCardUseCase(accountRepository)
        );
    }
}
