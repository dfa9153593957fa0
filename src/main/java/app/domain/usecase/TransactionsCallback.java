/*
 * Receives the loaded transactions list; failures arrive through onError inherited from
 * BravelixCallback.
 */
package app.domain.usecase;

import com.bravelix.common.BravelixCallback;
import com.bravelix.common.models.Transaction;

import java.util.List;

public interface TransactionsCallback extends BravelixCallback {

    void onTransactionsLoaded(List<Transaction> transactions);
}
