/*
 * Serves a beneficiary's accounts, transactions and coverage. It reads from local ObjectBox boxes
 * when they hold fresh data and otherwise calls the program and finance services, then stores what
 * comes back. Account and transaction lookups choose between stored rows and a remote fetch using
 * timestamps kept in the preferences. After a fetch they return a live query over the box, so
 * later writes to it are emitted too. Coverage is cached per account and beneficiary pair and read
 * from the box only while offline. Every public stream subscribes on the io scheduler and delivers
 * on the Android main thread.
 */
package app.beneficiary;

import com.bravelix.common.models.Account;
import com.bravelix.common.models.AccountStatus;
import com.bravelix.common.models.Account_;
import com.bravelix.common.models.BeneficiaryAccount;
import com.bravelix.common.models.BeneficiaryBalance;
import com.bravelix.common.models.BeneficiaryBalance_;
import com.bravelix.common.models.CountryEnum;
import com.bravelix.common.models.ProgramCoverMapper;
import com.bravelix.common.models.ProgramStatus;
import com.bravelix.common.models.Transaction;
import com.bravelix.common.models.Transaction_;

import app.data.Preferences;
import app.program.ProgramRepository;

import io.objectbox.rx.RxQuery;

import io.reactivex.Observable;
import io.reactivex.Single;

import finance.FinanceService;

import app.network.ConnectionManager;

import io.objectbox.Box;
import io.objectbox.query.QueryBuilder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.collections.CollectionsKt;

import utils.TimeUtils;
import app.util.LongExtensions;
import app.util.NumberExtensions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;

public final class CoverRepositoryImpl implements CoverRepository {

    private final ProgramRepository programService;
    private final Box<Account> accountBox;
    private final FinanceService financeService;
    private final Box<Transaction> transactionBox;
    private final ConnectionManager connectivityHelper;
    /**
     * Holds the last request timestamps, the saved user reference and the country code that the
     * methods below read and write.
     */
    private final Preferences domainSettingRepository;
    /**
     * One row per account and beneficiary pair; getCoverage reads it offline and overwrites it
     * after each remote answer.
     */
    private final Box<BeneficiaryBalance> beneficiaryBalanceBox;

    public CoverRepositoryImpl(ProgramRepository programService, Box<Account> accountBox,
                        FinanceService financeService, Box<Transaction> transactionBox,
                        ConnectionManager connectivityHelper,
                        Preferences domainSettingRepository,
                        Box<BeneficiaryBalance> beneficiaryBalanceBox) {
        this.programService = programService;
        this.accountBox = accountBox;
        this.financeService = financeService;
        this.transactionBox = transactionBox;
        this.connectivityHelper = connectivityHelper;
        this.domainSettingRepository = domainSettingRepository;
        this.beneficiaryBalanceBox = beneficiaryBalanceBox;
    }

    @Override
    public Observable<List<Account>> fetchAccounts() {
        Observable<List<Account>> observable;
        // Stored accounts are used unless there are none or they have expired
        if (activeAccountQuery().build().count() != 0 && !TimeUtils.isExpired(domainSettingRepository.getLastAccountRequest(), 10L)) {
            observable =  RxQuery.observable(activeAccountQuery().build());
        } else {
            observable = fetchActiveAccounts();
        }
        // subscribeOn moves the local query or remote call off the caller's thread, and observeOn
        // delivers the results on the main thread.
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Account> fetchAccount(long accountId) {
        Observable<Account> observable;

        // The box answers when it holds the requested account; otherwise the accounts are fetched.
        Account stored = accountBox.query().equal(Account_.id, accountId).build().findFirst();
        // A stored account is answered whatever its status, whereas the fetch branch only searches
        // accounts that pass the active filter.
        if(stored == null){
            // Not stored yet: load the accounts and pick the requested one
            observable = fetchActiveAccounts()
                    .take(1L)
                    .flatMap(accounts -> {
                        for (Account account : accounts) {
                            Long id = account.getId();
                            if (id != null && id == accountId) {
                                return Observable.just(account);
                            }
                        }
                        // The error ends the stream when the fetched active accounts lack the id,
                        // for example an account whose program is inactive.
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    });
        }else {
            observable = Observable.just(stored);
        }

        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<List<ProgramCoverMapper>> fetchBeneficiaryCovers(long beneficiaryId, long providerId) {
        return programService.findAccounts(providerId, beneficiaryId)
                .flatMap(accounts -> {
                    List<ProgramCoverMapper> programCovers = new ArrayList<>();

                    for (Account account : accounts) {
                        // Display name: with no policy holder it is the program name; otherwise it
                        // is "Plan A (Proposer X)" built from the program and proposer names, with
                        // "" for any missing part.
                        String name;
                        if (account.getPolicyHolder() == null) {
                            name = account.getProgram() == null || account.getProgram().getName() == null ? "" : account.getProgram().getName();
                        } else {
                            name = String.format("%s (%s)",
                                    account.getProgram() == null || account.getProgram().getName() == null ? "" : account.getProgram().getName(),
                                    account.getPolicyHolder() == null ? "" : account.getPolicyHolder().getProposer() == null || account.getPolicyHolder().getProposer().getName() == null ? "" : account.getPolicyHolder().getProposer().getName());
                        }

                        if (account.getProgram() != null) {
                            // The name is written into the account's own program object, which
                            // then goes to the mapper below.
                            account.getProgram().setName(name);
                        }

                        String membershipNo = null;
                        List<BeneficiaryAccount> beneficiaryAccounts = account.getBeneficiaryAccounts() == null ?
                                Collections.emptyList() : account.getBeneficiaryAccounts();
                        // An empty or null list leaves the membership number null; a non-empty
                        // list must hold an entry for this beneficiary.
                        if (!beneficiaryAccounts.isEmpty()) {
                            BeneficiaryAccount beneficiaryAccount = null;
                            for (BeneficiaryAccount candidate : beneficiaryAccounts) {
                                Long id = candidate.getBeneficiary().getId();
                                if (id != null && id == beneficiaryId) {
                                    beneficiaryAccount = candidate;
                                    break;
                                }
                            }
                            if (beneficiaryAccount == null) {
                                // Throwing inside flatMap turns into an error on the returned
                                // Single, so one unmatched account fails the whole list.
                                throw new NoSuchElementException("Collection contains no element matching the predicate.");
                            }
                            membershipNo = beneficiaryAccount.getMembershipNumber();
                        }

                        String countryCode = domainSettingRepository.getCountryIso();
                        // The currency comes from the stored country code, and "" is passed when
                        // either value is missing.
                        String currency = CountryEnum.Companion.currencyFromCode(countryCode == null ? "" : countryCode);
                        programCovers.add(new ProgramCoverMapper(account.getProgram(),
                                account.getInsurancePackage() == null ?
                                        null : account.getInsurancePackage().getCovers(),
                                LongExtensions.orZero(account.getId()),
                                NumberExtensions.orZero(account.getBalance()),
                                currency == null ? "" : currency,
                                membershipNo));
                    }
                    // The list is copied with the Kotlin stdlib so callers get a read-only list.
                    return Single.just(CollectionsKt.toList(programCovers));
                }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<Transaction>> getTransactions(long accountId) {
        Observable<List<Transaction>> observable;

        // Goes remote when no transactions are stored for the account or the stored timestamp has
        // expired; otherwise it serves the box.
        if (NumberExtensions.isNullOrZero(transactionQuery(accountId).build().count()) || TimeUtils.isExpired(domainSettingRepository.getLastAccountTransactionRequest(), 10L)) {
            observable = financeService.getTransactions(accountId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMapObservable(assets -> {
                        // Saving first stamps the account reference, so the query on the next line
                        // finds the rows just stored.
                        saveTransactions(accountId, assets);
                        return RxQuery.observable(transactionQuery(accountId).build());
                    });
        } else {
            observable =  RxQuery.observable(transactionQuery(accountId).build());
        }

        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<BeneficiaryBalance> getCoverage(long accountId,
                                                                     long beneficiaryId) {
        BeneficiaryBalance cache = beneficiaryBalanceBox.query()
                .equal(BeneficiaryBalance_.beneficiaryRef, beneficiaryId).and()
                .equal(BeneficiaryBalance_.accountRef, accountId)
                .build().findFirst();

        Single<BeneficiaryBalance> single;
        // The cache is used only while offline; online, the service is asked even when a cached
        // row exists, and offline without a cache the remote call is still tried.
        if (cache != null && !connectivityHelper.isOnline()) {
            single = Single.just(cache);
        } else {
            single = programService.getBeneficiaryAccount(accountId, beneficiaryId)
                    .flatMap(beneficiaryCovers -> {
                        BeneficiaryBalance balance = new BeneficiaryBalance();
                        balance.setAccountRef(accountId);
                        balance.setBeneficiaryRef(beneficiaryId);

                        // The covers come from the insurance package, or stay empty when the
                        // package or its covers are null.
                        balance.getCovers().addAll(beneficiaryCovers.getInsurancePackage() == null
                                || beneficiaryCovers.getInsurancePackage().getCovers() == null ?
                                Collections.emptyList() : beneficiaryCovers.getInsurancePackage().getCovers());

                        // showBalance is null when the program or its properties are missing, and
                        // otherwise copies the wallet balance flag.
                        balance.setShowBalance(beneficiaryCovers.getProgram() == null ? null :
                                beneficiaryCovers.getProgram().getProperties() == null ? null :
                                        beneficiaryCovers.getProgram().getProperties().getShowWalletBalance());

                        // The stored row for the same account and beneficiary pair is overwritten,
                        // so the offline lookup reads the latest balance.
                        if (cache != null) balance.setId(cache.getId());
                        beneficiaryBalanceBox.put(balance);
                        return Single.just(balance);
                    });
        }

        return single.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Stores fetched transactions under an account and records the newest transaction's date on
     * the account whose virtual account reference matches.
     */
    public void saveTransactions(long accountId, List<Transaction> transactions) {
        for(Transaction t: transactions){
            // Each transaction gets accountRef set before storing, which is the field
            // transactionQuery filters on.
            t.setAccountRef(accountId);
        }

        transactionBox.put(transactions);

        // Newest transaction first; its date becomes the account's last save date
        List<Transaction> sorted = CollectionsKt.sortedWith(transactions, new TransactionDateComparator());
        // ObjectBox findUnique throws when more than one account matches, and returns null when
        // none match.
        Account account = accountBox.query()
                .equal(Account_.virtualAccountRef, accountId)
                .build().findUnique();

        // An empty list or no matching account leaves the stored account untouched.
        if (account != null && !sorted.isEmpty()) {
            Transaction transaction = sorted.get(0);
            account.setLastSaveDate(transaction.getDateCreated());
            accountBox.put(account);
        }
    }

    private Observable<List<Account>> fetchActiveAccounts() {
        // A missing saved user reference is sent as 0.
        return programService.findAccountsForUser(LongExtensions.orZero(domainSettingRepository.getSavedUserRef()))
                .flatMapObservable(accounts -> {
                    // The timestamp is set when the response arrives, and fetchAccounts measures
                    // expiry from it.
                    domainSettingRepository.setLastAccountRequest(Calendar.getInstance().getTimeInMillis());

                    // All stored accounts are dropped and replaced by the response, so values set
                    // only locally, such as lastSaveDate, are not kept.
                    accountBox.removeAll();

                    accounts.forEach(account -> {
                        if (account.getProgram() == null) {
                            // Accounts with no program are marked INACTIVE, so activeAccountQuery
                            // leaves them out.
                            account.setProgramStatus(ProgramStatus.INACTIVE);
                        } else {
                            // valueOf throws on a status that matches no ProgramStatus constant
                            // and that error ends the stream; a missing status stays null.
                            account.setProgramStatus(
                                    account.getProgram().getStatus() == null
                                            ? null
                                            : ProgramStatus.valueOf(account.getProgram().getStatus()));
                        }
                        // An account with no program has no program type either.
                        account.setProgramType(account.getProgram() == null ? null : account.getProgram().getType());
                    });
                    accountBox.put(accounts);
                    // Only active accounts are emitted, although every account from the response
                    // is stored.
                    return RxQuery.observable(activeAccountQuery().build());
                });
    }

    private QueryBuilder<Account> activeAccountQuery() {
        // Both the account status and the program status must match ACTIVE, ignoring case; a null
        // program status does not match. The builder is returned unbuilt, so each caller builds
        // its own query.
        return accountBox.query().equal(Account_.status, AccountStatus.ACTIVE.toString(), QueryBuilder.StringOrder.CASE_INSENSITIVE)
                .equal(Account_.programStatus, ProgramStatus.ACTIVE.toString(), QueryBuilder.StringOrder.CASE_INSENSITIVE);
    }

    private QueryBuilder<Transaction> transactionQuery(long assetId) {
        // Matches on the accountRef that saveTransactions stamps on each transaction.
        return transactionBox.query().equal(Transaction_.accountRef, assetId);
    }
}
