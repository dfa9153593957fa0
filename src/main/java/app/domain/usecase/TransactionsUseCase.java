/*
 * Declares a transaction fetch for one account id, reporting to a TransactionsCallback.
 */
package app.domain.usecase;

import com.bravelix.common.AutoDisposable;

public interface TransactionsUseCase {

    void fetchTransactions(long accountId, TransactionsCallback callback, AutoDisposable autoDisposable);
}
