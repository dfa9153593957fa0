package app.di2;

import app.beneficiary.CoverRepository;
import app.domain.usecase.TransactionsUseCase;
import dagger.internal.Preconditions;

public final class TransactionUseCaseFactory {
    /**
     * Transactions use case from the cover repository; null is rejected.
     */
    public static TransactionsUseCase create(RepositoryUseCaseModule module, CoverRepository accountRepository) {
        return Preconditions.checkNotNullFromProvides(
                module.provideTransactionUseCase(accountRepository)
        );
    }
}
