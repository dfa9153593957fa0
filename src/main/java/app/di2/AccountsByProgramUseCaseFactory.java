/*
 * Asks RepositoryUseCaseModule for the accounts-by-program use case, which the module builds on
 * the given CoverRepository, and rejects a null result with a NullPointerException.
 */
package app.di2;

import app.beneficiary.CoverRepository;
import usecase.AccountsUseCase;
import dagger.internal.Preconditions;

public final class AccountsByProgramUseCaseFactory {
    public static AccountsUseCase create(RepositoryUseCaseModule module, CoverRepository coverRepository) {
        return Preconditions.checkNotNullFromProvides(
                module.provideAccountsByProgramUseCase(coverRepository)
        );
    }
}
