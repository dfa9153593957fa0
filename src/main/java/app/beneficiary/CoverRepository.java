package app.beneficiary;

import com.bravelix.common.models.Account;
import com.bravelix.common.models.BeneficiaryBalance;
import com.bravelix.common.models.ProgramCoverMapper;
import com.bravelix.common.models.Transaction;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

/**
 * The member's accounts, their transactions and cover balances, and the covers a beneficiary can
 * use at a provider. Results arrive on the Android main thread.
 */
public interface CoverRepository {

    /**
     * The active accounts, kept current while subscribed.
     */
    Observable<List<Account>> fetchAccounts();

    Observable<Account> fetchAccount(long accountId);

    /**
     * Beneficiary comes first and provider second, the reverse order of
     * ProgramServiceApi.findAccounts.
     */
    Single<List<ProgramCoverMapper>> fetchBeneficiaryCovers(long beneficiaryId, long providerId);

    /**
     * Transactions of the account with this virtual account ref, kept current while subscribed.
     */
    Observable<List<Transaction>> getTransactions(long accountId);

    /**
     * A Single gives one balance per subscription and is not kept current, unlike the Observables
     * above.
     */
    Single<BeneficiaryBalance> getCoverage(long accountId, long beneficiaryId);
}
