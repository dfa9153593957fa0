/*
 * Implements FinanceService over the Retrofit finance API. getTransactions fetches an account's
 * transactions, and on any failure resumes with what ErrorHandler.toError builds from the
 * throwable, so callers get that form instead of the raw network error.
 */
package app.finance;

import com.bravelix.common.ErrorHandler;
import com.bravelix.common.models.Transaction;

import java.util.List;

import app.network.FinanceServiceApi;
import finance.FinanceService;

import io.reactivex.Single;

public final class FinanceServiceImpl implements FinanceService {
    private final FinanceServiceApi api;

    public FinanceServiceImpl(FinanceServiceApi financeServiceApi) {
        this.api = financeServiceApi;
    }

    @Override
    public Single<List<Transaction>> getTransactions(long accountId) {
        return api.getTransactions(accountId).onErrorResumeNext(t -> ErrorHandler.INSTANCE.toError(t));
    }
}
