package app.di2;

import app.beneficiary.CoverRepository;
import app.domain.usecase.AccountsByProgramUseCase;
import dagger.internal.Preconditions;

public final class StatementUseCaseFactory {
    /**
     * Accounts-by-program use case from the cover repository; null is rejected.
     */
    public static AccountsByProgramUseCase create(RepositoryUseCaseModule module, CoverRepository accountRepository) {
        return Preconditions.checkNotNullFromProvides(
                module.provideStatementUseCase(accountRepository)
        );
    }
}
