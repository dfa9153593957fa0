package app.di2;

import app.beneficiary.CoverRepository;
import app.domain.usecase.ProgramCoversUseCase;
import dagger.internal.Preconditions;

public final class AccountBalanceUseCaseFactory {
    /**
     * Program covers use case from the cover repository; null is rejected.
     */
    public static ProgramCoversUseCase create(RepositoryUseCaseModule module, CoverRepository accountRepository) {
        return Preconditions.checkNotNullFromProvides(
                module.provideAccountBalanceUseCase(accountRepository)
        );
    }
}
