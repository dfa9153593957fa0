package app.network;

import com.bravelix.common.models.Transaction;

import java.util.List;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * The finance service: the transactions of a wallet, by its virtual account reference. Paths are
 * relative to the finance host.
 */
public interface FinanceServiceApi {

    /**
     * The relative path has no leading slash, so it appends to the finance host's base path
     * instead of replacing it.
     */
    @GET("accounts/{accountRef}/transactions")
    Single<List<Transaction>> getTransactions(@Path("accountRef") long accountRef);
}
