/*
 * Builds the transactions use case on the given CoverRepository through RepositoryUseCaseModule,
 * and throws a NullPointerException if the module returns null instead.
 */
package app.di2;

import app.beneficiary.CoverRepository;
import app.domain.usecase.TransactionsUseCase;
import dagger.internal.Preconditions;

public final class TransactionsUseCaseFactory {
    public static TransactionsUseCase create(RepositoryUseCaseModule module, CoverRepository coverRepository) {
        return Preconditions.checkNotNullFromProvides(
                module.provideTransactionsUseCase(coverRepository)
        );
    }
}
