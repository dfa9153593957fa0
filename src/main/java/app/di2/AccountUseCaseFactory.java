/*
 * Builds an AccountUseCase from the CoverRepository through RepositoryUseCaseModule;
 * checkNotNullFromProvides throws a NullPointerException when the module yields null rather than
 * passing it on.
 */
package app.di2;

import app.beneficiary.CoverRepository;
import app.domain.usecase.AccountUseCase;
import dagger.internal.Preconditions;

public final class AccountUseCaseFactory {
    public static AccountUseCase create(RepositoryUseCaseModule module, CoverRepository coverRepository) {
        return Preconditions.checkNotNullFromProvides(
                module.provideAccountUseCase(coverRepository)
        );
    }
}
