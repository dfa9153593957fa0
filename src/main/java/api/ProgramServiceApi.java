package api;

import com.bravelix.common.models.Account;
import com.bravelix.common.models.Beneficiary;

import java.util.List;

import io.reactivex.Single;
import kotlin.Unit;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The programs service: members, their accounts and covers, and wallet top-ups. Paths are relative
 * to the programs host.
 */
public interface ProgramServiceApi {

    /**
     * Asks for a mobile-money payment from the phone into the program's payment account.
     */
    @POST("accounts/top-up")
    Single<Unit> topUpMobile(@Query("phoneNumber") String phoneNumber, @Query("amount") float amount,
                             @Query("accountId") Integer accountId);

    /**
     * The accounts a beneficiary can draw on at a provider. As the treatment flow calls it, the
     * first value is the provider's id and the second the beneficiary's.
     */
    @GET("accounts")
    Single<List<Account>> findAccounts(@Query("providerRef") long providerId,
                                       @Query("beneficiaryRef") long beneficiaryId);

    /**
     * userId fills a path segment. For example, 42 gives users/42/beneficiaries.
     */
    @GET("users/{userId}/beneficiaries")
    Single<List<Beneficiary>> findBeneficiaries(@Path("userId") long userId);

    /**
     * Unlike findAccounts, this list is not narrowed to one provider.
     */
    @GET("users/{userId}/accounts")
    Single<List<Account>> findAccountsForUser(@Path("userId") long userId);

    /**
     * The account with the covers and balances of one of its members.
     */
    @GET("accounts/{accountId}/beneficiaries/{beneficiaryId}")
    Single<Account> getBeneficiaryAccount(@Path("accountId") long accountId,
                                          @Path("beneficiaryId") long beneficiaryId);

    /**
     * A non-2xx reply makes the Single fail with an HttpException rather than emit a value.
     */
    @GET("beneficiaries/{beneficiaryId}")
    Single<Beneficiary> findBeneficiary(@Path("beneficiaryId") long beneficiaryId);
}
