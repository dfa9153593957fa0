package finance;

import com.bravelix.common.models.Transaction;

import java.util.List;

import io.reactivex.Single;

/**
 * The transactions of a wallet, by its virtual account reference.
 */
public interface FinanceService {

    /**
     * The Single emits the whole list once, or an error.
     */
    Single<List<Transaction>> getTransactions(long accountId);
}
