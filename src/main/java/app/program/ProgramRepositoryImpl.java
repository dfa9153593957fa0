/*
 * Implements the program repository by forwarding each call to the injected service API and
 * routing any failure through ErrorHandler.INSTANCE.toError. Every returned Single therefore
 * either emits the API's value or fails with whatever that handler produces. Each public method
 * follows one pattern: call the API, attach onErrorResumeNext with a per-method static helper,
 * assert that the result is non-null, and return it. The only state is the API reference fixed at
 * construction.
 */
package app.program;

import api.ProgramServiceApi;

import com.bravelix.common.ErrorHandler;
import com.bravelix.common.models.Account;
import com.bravelix.common.models.Beneficiary;

import io.reactivex.Single;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class ProgramRepositoryImpl implements ProgramRepository {

    /**
     * Set once in the constructor, shared by every call and never replaced.
     */
    private final ProgramServiceApi api;

    public ProgramRepositoryImpl(ProgramServiceApi programServiceApi) {
        // Fails fast with a Kotlin null-check exception, so a repository can never hold a null
        // API.
        Intrinsics.checkNotNullParameter(programServiceApi, "programServiceApi");
        this.api = programServiceApi;
    }

    @Override
    public Single<Unit> topUpMobile(String phoneNumber, float amount, Integer accountId) {
        // Only phoneNumber is null-checked here; amount is a primitive, and a null accountId is
        // passed to the API as it is.
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        // onErrorResumeNext replaces a failing API Single with the one topUpError returns, so
        // subscribers see the handler's error instead of the raw throwable; successful results
        // pass through untouched.
        Single<Unit> voidResultSingle = api.topUpMobile(phoneNumber, amount, accountId).onErrorResumeNext((error) -> topUpError(error));
        // Throws if the chained Single is null; the string is used only as the message in that
        // case.
        Intrinsics.checkNotNullExpressionValue(voidResultSingle, "programServiceApi.topUpA…izeError(t)\n            }");
        return voidResultSingle;
    }

    @Override
    public Single<List<Account>> findAccounts(long providerId, long beneficiaryId) {
        Single<List<Account>> accountsSingle = api.findAccounts(providerId, beneficiaryId).onErrorResumeNext((error) -> findAccountsError(error));
        Intrinsics.checkNotNullExpressionValue(accountsSingle, "programServiceApi.findAc…izeError(t)\n            }");
        return accountsSingle;
    }

    @Override
    public Single<List<Beneficiary>> findBeneficiaries(long userId) {
        Single<List<Beneficiary>> beneficiaries = api.findBeneficiaries(userId).onErrorResumeNext((error) -> findBeneficiariesError(error));
        Intrinsics.checkNotNullExpressionValue(beneficiaries, "programServiceApi.findBe…izeError(t)\n            }");
        return beneficiaries;
    }

    @Override
    public Single<List<Account>> findAccountsForUser(long userId) {
        Single<List<Account>>accounts = api.findAccountsForUser(userId).onErrorResumeNext((error) -> findAccountsByUserError(error));
        Intrinsics.checkNotNullExpressionValue(accounts, "programServiceApi.findAc…izeError(t)\n            }");
        return accounts;
    }

    @Override
    public Single<Account> getBeneficiaryAccount(long accountId, long beneficiaryId) {
        Single<Account> accountSingle = api.getBeneficiaryAccount(accountId, beneficiaryId).onErrorResumeNext((error) -> getBeneficiaryAccountError(error));
        Intrinsics.checkNotNullExpressionValue(accountSingle, "programServiceApi.getBen…rror(error)\n            }");
        return accountSingle;
    }

    @Override
    public Single<Beneficiary> findBeneficiary(long beneficiaryId) {
        Single<Beneficiary> beneficiary = api.findBeneficiary(beneficiaryId).onErrorResumeNext((error) -> findBeneficiaryError(error));
        Intrinsics.checkNotNullExpressionValue(beneficiary, "programServiceApi.findBe…izeError(t)\n            }");
        return beneficiary;
    }

    /**
     * The six error helpers differ only in name: each rejects a null throwable and returns the raw
     * Single from the shared handler, and the calling chain then treats it as its own element
     * type.
     */
    private static Single topUpError(Throwable t) {
        Intrinsics.checkNotNullParameter(t, "t");
        return ErrorHandler.INSTANCE.toError(t);
    }

    private static Single getBeneficiaryAccountError(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "error");
        return ErrorHandler.INSTANCE.toError(error);
    }

    private static Single findAccountsError(Throwable t) {
        Intrinsics.checkNotNullParameter(t, "t");
        return ErrorHandler.INSTANCE.toError(t);
    }

    private static Single findBeneficiariesError(Throwable t) {
        Intrinsics.checkNotNullParameter(t, "t");
        return ErrorHandler.INSTANCE.toError(t);
    }

    private static Single findAccountsByUserError(Throwable t) {
        Intrinsics.checkNotNullParameter(t, "t");
        return ErrorHandler.INSTANCE.toError(t);
    }

    private static Single findBeneficiaryError(Throwable t) {
        Intrinsics.checkNotNullParameter(t, "t");
        return ErrorHandler.INSTANCE.toError(t);
    }
}
