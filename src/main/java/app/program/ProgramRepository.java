/*
 * Declares the program-service operations the app calls: a mobile top-up against an account, and
 * lookups of accounts and beneficiaries by user, provider, beneficiary or account id. Each result
 * is delivered as a single RxJava value.
 */
package app.program;

import com.bravelix.common.models.Account;
import com.bravelix.common.models.Beneficiary;

import io.reactivex.Single;

import java.util.List;

import kotlin.Unit;

public interface ProgramRepository {

    Single<Unit> topUpMobile(String phoneNumber, float amount, Integer accountId);

    Single<List<Account>> findAccounts(long providerId, long beneficiaryId);

    Single<List<Beneficiary>> findBeneficiaries(long userId);

    Single<List<Account>> findAccountsForUser(long userId);

    Single<Account> getBeneficiaryAccount(long accountId, long beneficiaryId);

    Single<Beneficiary> findBeneficiary(long beneficiaryId);

}
