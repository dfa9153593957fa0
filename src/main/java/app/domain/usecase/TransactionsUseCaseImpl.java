/*
 * Delivers an account's transactions from the cover repository to a callback. fetchTransactions
 * subscribes to the repository stream and passes each list on to onTransactionsLoaded. A failure
 * goes, converted, to onError. The subscription is registered with the caller's AutoDisposable,
 * which decides when it ends.
 */
package app.domain.usecase;

import app.beneficiary.CoverRepository;
import app.util.DisposableExtensions;
import com.bravelix.common.AutoDisposable;
import com.bravelix.common.BravelixException;
import com.bravelix.common.models.Transaction;

import io.reactivex.disposables.Disposable;

import java.util.List;

public final class TransactionsUseCaseImpl implements TransactionsUseCase {
    private final CoverRepository accountRepository;

    public TransactionsUseCaseImpl(CoverRepository accountRepository) {
        super();
        this.accountRepository = accountRepository;
    }

    private static void onTransactionsLoaded(TransactionsCallback callback, List<Transaction> it) {
        callback.onTransactionsLoaded(it);
    }

    /**
     * Every failure becomes a BravelixError with no code; a missing message is reported as empty.
     */
    private static void onTransactionsError(TransactionsCallback callback, Throwable it) {
        // Throwables can carry no message, so the null case is handled before the error is built.
        String message = it.getMessage();
        callback.onError(new BravelixException.BravelixError(message != null ? message : "", null, 2, null));
    }

    @Override
    public void fetchTransactions(long accountId, TransactionsCallback callback, AutoDisposable autoDisposable) {
        // The repository's live query keeps sending the account's transactions until disposed.
        Disposable disposable = this.accountRepository.getTransactions(accountId).subscribe(
                it -> onTransactionsLoaded(callback, it),
                it -> onTransactionsError(callback, it));
        // Without this registration nothing would hold the disposable, and the subscription would
        // only stop when the stream errors.
        DisposableExtensions.addTo(disposable, autoDisposable);
    }
}
