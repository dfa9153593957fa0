/*
 * Drives each member use case end to end, against a backend started locally for every test and a
 * MemberGraph built on the Robolectric application, and checks what reaches the screen's callbacks
 * and what lands in the ObjectBox boxes and Preferences. setUp runs Rx io, Rx main-thread and
 * arch-components work on the calling thread, starts the backend, builds the graph and resumes a
 * lifecycle that the shared AutoDisposable is bound to. tearDown destroys that lifecycle before
 * closing the graph, then stops the backend and resets the hooks even if closing fails. Callbacks
 * push into a Results queue that each test drains in call order with a ten-second wait, because
 * ObjectBox live queries still answer from their own thread. Tests that need no server stop the
 * backend, and where a use case checks connectivity they also turn off Robolectric's default
 * network.
 */
package app.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import androidx.annotation.NonNull;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagedList;

import androidkeystore.AndroidKeyStoreProvider;

import app.beneficiary.CoverRepository;
import app.beneficiary.CoverRepositoryImpl;
import app.data.Preferences;
import app.di2.ConnectivityHelperFactory;
import app.di2.NetworkModule;
import app.di.providers.PreferencesFactory;
import app.di.providers.EncryptedPreferencesFactory;
import app.domain.usecase.BeneficiariesCallback;
import app.domain.usecase.BeneficiaryCallback;
import app.domain.usecase.ChangePinCallback;
import app.domain.usecase.ChangePinUseCaseImpl;
import app.domain.usecase.CoverageCallback;
import app.domain.usecase.CoverageUseCaseImpl;
import app.domain.usecase.LoginCallback;
import app.domain.usecase.LoginUseCase;
import app.domain.usecase.ProgramCoversCallback;
import app.domain.usecase.TopUpCallback;
import app.domain.usecase.TopUpUseCaseImpl;
import app.domain.usecase.TransactionsCallback;
import app.program.ProgramRepository;
import app.service.SecurityService;

import backend.BackendStandIn;

import com.bravelix.common.AutoDisposable;
import com.bravelix.common.BravelixException;
import com.bravelix.common.models.Account;
import com.bravelix.common.models.AccountStatus;
import com.bravelix.common.models.Account_;
import com.bravelix.common.models.Beneficiary;
import com.bravelix.common.models.BeneficiaryBalance;
import com.bravelix.common.models.ChangePinRequest;
import com.bravelix.common.models.Cover;
import com.bravelix.common.models.Program;
import com.bravelix.common.models.ProgramCoverMapper;
import com.bravelix.common.models.ProgramProperties;
import com.bravelix.common.models.Provider;
import com.bravelix.common.models.Transaction;
import com.bravelix.common.models.User;
import com.bravelix.common.models.UserKt;
import com.bravelix.usecases.LoginUseCaseImpl;
import com.bravelix.usecases.LoginUseCaseImpl.LoginStatus;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import ke.co.mtiba.member.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import app.domain.usecase.AccountsByProgramCallback;
import usecase.AccountsUseCase;

/**
 * One test per use-case family, each run the way its screen runs it: the use case from the app's
 * own factories, through the repositories and services, to the backend stand-in and the app's
 * stores. The seed of the backend has the member 254712345678 (PIN 1234, user 1001, beneficiary
 * Jane 1001) with spouse John (1002) and child Amani (1003), a Health Wallet (account 501, wallet
 * 8001, KSH 12500, three transactions) and a Gold Cover insurance (account 502), and five clinics.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UseCaseFamiliesTest {

    /**
     * The member seeded in the backend; signing in with this pair makes user 1001 the saved user,
     * and the pair's hash is what offline login compares against later.
     */
    private static final String PHONE = "254712345678";
    private static final String PIN = "1234";

    /**
     * Set to null by stopBackend, so a test may stop the backend early and tearDown will not stop
     * it a second time.
     */
    private BackendStandIn backend;
    /**
     * A fresh graph per test, holding the app's use cases, repositories, boxes and settings;
     * closed in tearDown after the screen lifecycle is destroyed.
     */
    private MemberGraph graph;
    /**
     * Given to every use-case call in the tests and bound to the screen lifecycle in setUp, as a
     * screen's own subscriptions are.
     */
    private final AutoDisposable disposables = new AutoDisposable();
    /** The lifecycle of the screen that asks, which ends every live query at tear-down. */
    private LifecycleRegistry screen;
    /**
     * The lambda reads the field each time it is asked, so it can be built before setUp creates
     * the registry it returns.
     */
    private final LifecycleOwner screenOwner = () -> screen;

    @Before
    public void setUp() throws IOException {
        // Installed before the graph is built, since the graph's preferences are the encrypted
        // ones the last test reads back.
        AndroidKeyStoreProvider.install();
        // The io and main-thread work of the use cases runs on the calling thread; ObjectBox's
        // live queries still answer from their own thread, so results are awaited below.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Same for the main-thread scheduler, so observeOn(mainThread) delivers on the test thread
        // instead of a looper that never runs.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Makes LiveData and paged-list work run inline, so values are set before the call
        // returns; setDelegate(null) in tearDown puts the default executor back.
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override
            public void executeOnDiskIO(@NonNull Runnable runnable) {
                runnable.run();
            }

            @Override
            public void postToMainThread(@NonNull Runnable runnable) {
                runnable.run();
            }

            @Override
            public boolean isMainThread() {
                // Claiming the main thread lets LiveData.setValue and observe be called from the
                // test thread without the main-thread check throwing.
                return true;
            }
        });
        // Started before the graph so the first request finds it listening; because tearDown stops
        // it in a finally block, the fixed port is free again for the next test.
        backend = BackendStandIn.start(BackendStandIn.DEFAULT_PORT);
        graph = new MemberGraph(RuntimeEnvironment.getApplication());
        // createUnsafe skips the registry's main-thread checks, which the Robolectric test thread
        // would otherwise have to satisfy.
        screen = LifecycleRegistry.createUnsafe(screenOwner);
        // Resumed before bindTo, so the bound disposables belong to a screen that is already live.
        screen.setCurrentState(Lifecycle.State.RESUMED);
        disposables.bindTo(screen);
    }

    @After
    public void tearDown() {
        try {
            // Destroyed first, so subscriptions bound to the screen end before the graph closes
            // the stores they read.
            screen.setCurrentState(Lifecycle.State.DESTROYED);
            graph.close();
        } finally {
            // In the finally block so a failing close still frees the port and leaves no scheduler
            // or executor hook set for the next test.
            stopBackend();
            // A null delegate restores the executor ArchTaskExecutor uses by default.
            ArchTaskExecutor.getInstance().setDelegate(null);
            RxAndroidPlugins.reset();
            RxJavaPlugins.reset();
        }
    }

    // ---- login ---------------------------------------------------------------------------------

    @Test
    public void loginOnlineStoresTheSessionAndThePrimaryBeneficiary() throws Exception {
        // login returns the Results at once; next blocks until the first status or error is
        // queued, or fails after ten seconds.
        assertEquals(LoginStatus.SUCCESS, login(PHONE, PIN).next());

        Preferences settings = graph.settings;
        assertFalse(settings.getLastToken().isEmpty());
        assertEquals(Long.valueOf(1001L), settings.getSavedUserRef());
        // The stored hash is the one UserKt.getHash gives for this phone and PIN with the app's
        // system_nonce string, which the offline login test depends on.
        assertEquals(UserKt.getHash(new User(PHONE, PIN), nonce()), settings.getLoginHash());
        // Login puts only the primary beneficiary in the box, so exactly one row with id 1001 and
        // primary set; the spouse and child arrive later through the beneficiaries use case.
        List<Beneficiary> stored = graph.beneficiaryBox.query().build().find();
        assertEquals(1, stored.size());
        assertEquals(Long.valueOf(1001L), stored.get(0).getId());
        assertTrue(stored.get(0).getPrimary());
        // The login is reported to the graph's event tracker, which records it in trackedEvents.
        assertFalse("the login is tracked", graph.eventTracker.trackedEvents.isEmpty());
    }

    @Test
    public void loginOfflineMatchesTheHashOfTheLastOnlineLogin() throws Exception {
        // With no network and no earlier online login there is no stored hash to compare, so the
        // status is OFFLINE_UNAVAILABLE rather than a failure.
        goOffline();
        assertEquals("nothing stored yet", LoginStatus.OFFLINE_UNAVAILABLE, login(PHONE, PIN).next());

        goOnline();
        assertEquals(LoginStatus.SUCCESS, login(PHONE, PIN).next());
        // The backend is stopped as well as the network turned off, so the next SUCCESS can come
        // only from the hash stored by the online login just made.
        stopBackend();
        goOffline();

        assertEquals(LoginStatus.SUCCESS, login(PHONE, PIN).next());
        // A PIN whose hash differs gets the same OFFLINE_UNAVAILABLE as having no hash at all.
        assertEquals(LoginStatus.OFFLINE_UNAVAILABLE, login(PHONE, "4321").next());
    }

    @Test
    public void loginWithAWrongPinReportsTheServerRefusal() throws Exception {
        // The server refuses the PIN with 403, which arrives through onLoginFailed as a
        // BravelixError.
        Object outcome = login(PHONE, "9999").next();

        assertEquals(Integer.valueOf(403), ((BravelixException.BravelixError) outcome).getCode());
        // A refused login stores no hash, so an offline login with that PIN later has nothing to
        // match.
        assertNull(graph.settings.getLoginHash());
    }

    // ---- beneficiaries -------------------------------------------------------------------------

    @Test
    public void beneficiariesComeFromTheProgramsServiceAndStayInTheBox() throws Exception {
        assertEquals(LoginStatus.SUCCESS, login(PHONE, PIN).next());

        Results primary = new Results();
        // The primary beneficiary is read first; "Jane" is the seeded first name of beneficiary
        // 1001.
        graph.beneficiaryUseCase.fetchBeneficiary(beneficiaryCallback(primary), disposables);
        assertEquals("Jane", ((Beneficiary) primary.next()).getFirstName());

        Results family = new Results();
        // The family list holds the primary and both dependants, compared as a set because the
        // order is not fixed.
        graph.beneficiariesUseCase.fetchBeneficiaries(beneficiariesCallback(family), disposables);
        assertEquals(new HashSet<>(Arrays.asList("Jane", "John", "Amani")), firstNames(family.next()));

        // Offline, the family and the primary beneficiary come from the box.
        stopBackend();
        // Only the backend is stopped here and the network stays reported as active; the same
        // three names and the same primary still come back from the box.
        Results offline = new Results();
        graph.beneficiariesUseCase.fetchBeneficiaries(beneficiariesCallback(offline), disposables);
        assertEquals(new HashSet<>(Arrays.asList("Jane", "John", "Amani")), firstNames(offline.next()));
        Results offlinePrimary = new Results();
        graph.beneficiaryUseCase.fetchBeneficiary(beneficiaryCallback(offlinePrimary), disposables);
        assertEquals("Jane", ((Beneficiary) offlinePrimary.next()).getFirstName());
    }

    @Test
    public void withoutASignedInUserThePrimaryBeneficiaryIsNotFound() throws Exception {
        // No login has run, so no user ref is saved, and the use case reports 404 through onError
        // instead of a beneficiary.
        Results primary = new Results();
        graph.beneficiaryUseCase.fetchBeneficiary(beneficiaryCallback(primary), disposables);

        assertEquals(Integer.valueOf(404), ((BravelixException.BravelixError) primary.next()).getCode());
    }

    // ---- accounts, transactions, top-up --------------------------------------------------------

    @Test
    public void accountsByProgramAreKeptForTenMinutesThenFetchedAgain() throws Exception {
        assertEquals(LoginStatus.SUCCESS, login(PHONE, PIN).next());

        // The first fetch after login goes to the service; 12500 is the seeded balance of wallet
        // 501.
        List<Account> accounts = fetchAccounts();
        assertEquals(new HashSet<>(Arrays.asList(501L, 502L)), accountIds(accounts));
        assertEquals(12500f, wallet(accounts).getBalance(), 0.001f);

        // A top-up raises the wallet on the server; the stored accounts are still fresh.
        Results topUp = new Results();
        // Tops up 500 on virtual account 8001, the wallet behind account 501, so the server's
        // balance becomes 13000.
        graph.topUpUseCase.topUpAccount(500f, PHONE, 8001, disposables, topUpCallback(topUp));
        assertEquals("completed", topUp.next());
        // Still 12500: inside ten minutes of the last request the accounts come from the box, not
        // from the server that now holds 13000.
        assertEquals(12500f, wallet(fetchAccounts()).getBalance(), 0.001f);

        Results account = new Results();
        // fetchAccount takes a Kotlin function of the account and the error, so the Java lambda
        // returns Unit.INSTANCE; whichever of the two is non-null is queued.
        graph.accountUseCase.fetchAccount(501L, disposables, (found, error) -> {
            account.add(found != null ? found : error);
            return kotlin.Unit.INSTANCE;
        });
        // Account 501 is linked to wallet 8001 through its virtual account ref.
        assertEquals(Long.valueOf(8001L), ((Account) account.next()).getVirtualAccountRef());
        // An account the box does not hold is fetched from the service.
        Account kept = graph.accountBox.query().equal(Account_.id, 501L).build().findFirst();
        // Leaves only account 501 in the box, so account 502 can be found only by asking the
        // service.
        graph.accountBox.removeAll();
        graph.accountBox.put(kept);
        Results missing = new Results();
        graph.accountUseCase.fetchAccount(502L, disposables, (found, error) -> {
            missing.add(found != null ? found : error);
            return kotlin.Unit.INSTANCE;
        });
        assertEquals(Long.valueOf(502L), ((Account) missing.next()).getId());

        // Ten minutes on, they are fetched again.
        graph.settings.setLastAccountRequest(System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(11));
        // The last request is set eleven minutes back, past the ten-minute window, so the service
        // is asked again and the wallet shows 12500 + 500 = 13000.
        assertEquals(13000f, wallet(fetchAccounts()).getBalance(), 0.001f);
    }

    @Test
    public void accountsWithoutAProgramOrAProgramStatusAreStoredButNotShown() throws Exception {
        // Three ACTIVE accounts that differ only in their program: none, one whose status is null,
        // and one with status "ACTIVE".
        Account noProgram = new Account();
        noProgram.setId(601L);
        noProgram.setStatus(AccountStatus.ACTIVE);
        noProgram.setProgram(null);
        Account noStatus = new Account();
        noStatus.setId(602L);
        noStatus.setStatus(AccountStatus.ACTIVE);
        noStatus.setProgram(new Program(3L, "Afya Care", "INSURANCE", null, 1, new ProgramProperties(true)));
        Account active = new Account();
        active.setId(603L);
        active.setStatus(AccountStatus.ACTIVE);
        active.setProgram(new Program(4L, "Health Wallet", "SAVINGS", "ACTIVE", 1, new ProgramProperties(true)));
        // answering makes every ProgramRepository method return these three accounts whatever it
        // is called with, so no backend is involved.
        ProgramRepository service = answering(ProgramRepository.class, type -> Single.just(Arrays.asList(noProgram, noStatus, active)));

        // Built directly with the graph's boxes and settings and the answering service; the
        // ten-second timeout fails the test instead of hanging if nothing is emitted.
        List<Account> shown = new CoverRepositoryImpl(service, graph.accountBox, null, graph.transactionBox, null, graph.settings,
                graph.balanceBox).fetchAccounts().timeout(10, TimeUnit.SECONDS).blockingFirst();

        // Only 603, whose program carries a status, is shown; 601 and 602 are filtered out.
        assertEquals(new HashSet<>(Arrays.asList(603L)), accountIds(shown));
        // All three are still put in the box, including the two that are not shown.
        assertEquals(3, graph.accountBox.count());
    }

    @Test
    public void aWalletShowsItsTransactionsWithATopUp() throws Exception {
        assertEquals(LoginStatus.SUCCESS, login(PHONE, PIN).next());

        // The three seeded transactions of wallet 8001.
        assertEquals(3, fetchTransactions(8001L).size());

        Results topUp = new Results();
        // 750 rather than the 500 used elsewhere, so the loop below can pick out this top-up by
        // its amount.
        graph.topUpUseCase.topUpAccount(750f, PHONE, 8001, disposables, topUpCallback(topUp));
        assertEquals("completed", topUp.next());

        List<Transaction> transactions = fetchTransactions(8001L);
        // Three seeded plus the top-up gives four, read from the server right after the top-up.
        assertEquals(4, transactions.size());
        boolean found = false;
        for (Transaction transaction : transactions) {
            assertEquals(Long.valueOf(8001L), transaction.getAccountRef());
            // The amount may be null, so it is checked before being unboxed and compared with 750.
            found |= transaction.getAmount().getAmount() != null && transaction.getAmount().getAmount() == 750f;
        }
        assertTrue("the top-up is among the transactions", found);
    }

    @Test
    public void aTopUpTheServerRefusesReportsItsMessage() throws Exception {
        assertEquals(LoginStatus.SUCCESS, login(PHONE, PIN).next());

        Results topUp = new Results();
        // A zero amount; the server refuses it and its message reaches onError unchanged.
        graph.topUpUseCase.topUpAccount(0f, PHONE, 8001, disposables, topUpCallback(topUp));

        assertEquals("The amount must be more than 0", ((BravelixException.BravelixError) topUp.next()).getMessage());
    }

    // ---- providers -----------------------------------------------------------------------------

    @Test
    public void providersAreKeptForEightHoursAndRecentSearchesFollowTheSearchCount() throws Exception {
        assertEquals(LoginStatus.SUCCESS, login(PHONE, PIN).next());
        // The use case posts any error text here; it stays null while every search is answered.
        MutableLiveData<String> errors = new MutableLiveData<>();

        // The first search fills the box with all five providers, though only two names match
        // "clinic".
        List<Provider> found = searchProviders("clinic", errors);
        assertEquals(new HashSet<>(Arrays.asList("Nairobi Clinic", "Thika Road Clinic")), providerNames(found));
        assertEquals(5, graph.providerBox.count());

        // Within eight hours the stored providers serve every search, even with no server.
        stopBackend();
        // An empty query lists recent searches, ranked by search count; with every count still
        // zero the list is empty.
        assertTrue("no recent searches yet", searchProviders("", errors).isEmpty());
        // The two matches come back in no fixed order, so Nairobi Clinic is picked by its name.
        Provider nairobi = found.get(0).getName().equals("Nairobi Clinic") ? found.get(0) : found.get(1);
        List<Provider> westlandsSearch = searchProviders("westlands", errors);
        Provider westlands = westlandsSearch.get(0);
        // Counts of 1 for Nairobi and 2 for Westlands put Westlands first in the recent list
        // asserted below.
        nairobi.setSearchCount(nairobi.getSearchCount() + 1);
        // saveProvider writes the raised count back to the box, where the empty-query list reads
        // it.
        graph.saveProviderUseCase.saveProvider(nairobi);
        westlands.setSearchCount(westlands.getSearchCount() + 2);
        graph.saveProviderUseCase.saveProvider(westlands);
        assertEquals(Arrays.asList("Westlands Health Centre", "Nairobi Clinic"), providerNameList(searchProviders("", errors)));
        assertNull(errors.getValue());

        // After eight hours the server is asked again.
        graph.settings.setProviderLastSync(System.currentTimeMillis() - TimeUnit.HOURS.toMillis(9));
        // With the last sync nine hours back, past eight, the server is asked; it is stopped, so
        // an error is posted and the page callback must never run.
        graph.pagedProvidersUseCase.fetchPagedProviders("clinic", errors, disposables, pagedList -> fail("served a stale cache"));
        assertNotNull(errors.getValue());
        // The failed refresh leaves the five stored providers in place.
        assertEquals(5, graph.providerBox.count());
    }

    // ---- covers --------------------------------------------------------------------------------

    @Test
    public void programCoversListTheAccountsThatCoverThePatientAtTheClinic() throws Exception {
        assertEquals(LoginStatus.SUCCESS, login(PHONE, PIN).next());

        // As the select-program screen passes them: the clinic's ref, then the patient's.
        Results covers = new Results();
        // The clinic ref goes first and the patient ref second, the order the select-program
        // screen passes them.
        graph.programCoversUseCase.fetchProgramCovers(201L, 1002L, programCoversCallback(covers), disposables);

        @SuppressWarnings("unchecked")
        List<ProgramCoverMapper> programs = (List<ProgramCoverMapper>) covers.next();
        // John (1002) is covered at clinic 201 by both accounts: membership HW-0002 on the wallet
        // and GC-0002 on the Gold Cover.
        assertEquals(2, programs.size());
        HashSet<String> membershipNumbers = new HashSet<>();
        for (ProgramCoverMapper program : programs) {
            membershipNumbers.add(program.getMembershipNumber());
            // Only the Gold Cover entry has its program name and covers checked; the wallet entry
            // is checked only by its membership number.
            if (program.getAccountRef() == 502L) {
                assertEquals("Gold Cover (Acme Ltd)", program.getProgram().getName());
                assertEquals(new HashSet<>(Arrays.asList("Outpatient", "Dental")), coverNames(program.getCovers()));
            }
        }
        assertEquals(new HashSet<>(Arrays.asList("HW-0002", "GC-0002")), membershipNumbers);
    }

    @Test
    public void coverBalancesComeFromTheServiceOnlineAndFromTheBoxOffline() throws Exception {
        assertEquals(LoginStatus.SUCCESS, login(PHONE, PIN).next());

        // As the cover screen passes them: the account's ref, then the member's.
        Results online = new Results();
        // Here the account ref goes first and the member ref second, the reverse of the
        // program-covers call.
        graph.coverageUseCase.fetchCoverage(502L, 1002L, disposables, coverageCallback(online));
        BeneficiaryBalance balance = (BeneficiaryBalance) online.next();
        assertEquals(new HashSet<>(Arrays.asList("Outpatient", "Dental")), coverNames(balance.getCovers()));
        // The Gold Cover balance comes with showBalance false.
        assertEquals(Boolean.FALSE, balance.getShowBalance());
        // Fetched again online, the stored balance is replaced, not added to.
        Results again = new Results();
        graph.coverageUseCase.fetchCoverage(502L, 1002L, disposables, coverageCallback(again));
        // Waited for, so the second write is done before the box is counted.
        again.next();
        // One stored balance after two online fetches, because the second replaced the first.
        assertEquals(1, graph.balanceBox.count());

        stopBackend();
        // With the backend stopped and the network off, the balance can come only from the box,
        // and it holds the same two covers.
        goOffline();
        Results offline = new Results();
        graph.coverageUseCase.fetchCoverage(502L, 1002L, disposables, coverageCallback(offline));
        assertEquals(new HashSet<>(Arrays.asList("Outpatient", "Dental")), coverNames(((BeneficiaryBalance) offline.next()).getCovers()));
    }

    // A failure without a message (a bare runtime error) still reaches the screen's callback.
    @Test
    public void failuresWithoutAMessageReachTheCallbacks() throws Exception {
        // An exception built with no message, so getMessage returns null.
        Throwable bare = new IllegalStateException();
        Results results = new Results();
        // Each use case is built on a service from failing, so its first call errors with this
        // bare exception.
        new TopUpUseCaseImpl(failing(ProgramRepository.class, bare)).topUpAccount(500f, PHONE, 8001, disposables, topUpCallback(results));
        new ChangePinUseCaseImpl(failing(SecurityService.class, bare), graph.settings)
                .changePin(new ChangePinRequest("5678", PIN), disposables, changePinCallback(results));
        new CoverageUseCaseImpl(failing(CoverRepository.class, bare)).fetchCoverage(502L, 1002L, disposables, coverageCallback(results));
        // Login gets its own Results because it reports through a LoginCallback; the connectivity
        // helper is built from the app's NetworkModule as the app builds it.
        Results login = login(new LoginUseCaseImpl(failing(UserRepository.class, bare),
                ConnectivityHelperFactory.create(new NetworkModule(), graph.context), graph.settings, graph.context), PHONE, PIN);

        // results is drained three times, once per use case above in call order, then login once;
        // each error carries "" where the exception had no message.
        for (Results failed : Arrays.asList(results, results, results, login)) {
            assertEquals("", ((BravelixException.BravelixError) failed.next()).getMessage());
        }
    }

    // ---- change PIN ----------------------------------------------------------------------------

    @Test
    public void aChangedPinIsTheOneTheNextLoginNeeds() throws Exception {
        assertEquals(LoginStatus.SUCCESS, login(PHONE, PIN).next());

        Results wrong = new Results();
        // The first argument is the new PIN and the second the current one; "0000" is not the
        // current PIN, so the server refuses with its message.
        graph.changePinUseCase.changePin(new ChangePinRequest("5678", "0000"), disposables, changePinCallback(wrong));
        assertEquals("The current PIN is wrong", ((BravelixException.BravelixError) wrong.next()).getMessage());

        Results changed = new Results();
        graph.changePinUseCase.changePin(new ChangePinRequest("5678", PIN), disposables, changePinCallback(changed));
        assertEquals("changed", changed.next());

        // After the change the server refuses the old PIN with 403, and only the new one logs in.
        assertEquals(Integer.valueOf(403), ((BravelixException.BravelixError) login(PHONE, PIN).next()).getCode());
        assertEquals(LoginStatus.SUCCESS, login(PHONE, "5678").next());
    }

    // ---- the rules the jobs rest on ------------------------------------------------------------

    /**
     * The screens and use cases call Preferences' default methods; the values each job writes must
     * be read from the same key by the screen that checks them.
     */
    @Test
    public void sessionValuesAreReadFromTheKeysTheyAreWrittenTo() throws Exception {
        // A real login first, so every value compared below has been written by the login job
        // itself.
        assertEquals(LoginStatus.SUCCESS, login(PHONE, PIN).next());
        Preferences settings = graph.settings;

        // The lock screen and the splash compare against the hash that login stores.
        assertEquals(settings.getLoginHash(), settings.getPreviousUser());
        // The splash reads the token that login stores, and the requests send it.
        assertEquals(settings.getToken(), settings.getLastToken());
        // The account screen finds the member by the user ref that login stores.
        assertEquals(settings.getSavedUserRef(), settings.getUserRef());

        // Setting the login time must move the value the idle-session check reads, so both go
        // through one key.
        long loggedIn = System.currentTimeMillis();
        settings.setLastLoginTime(loggedIn);
        assertEquals("the idle-session check reads the login time", loggedIn, settings.getLastInteraction());

        // Written and read back through the default methods, showing each setter and getter pair
        // shares a key.
        settings.setFingerprintEnabled(true);
        settings.setFingerprintPrompted(true);
        assertTrue(settings.isFingerprintEnabled());
        assertTrue(settings.isFingerprintPrompted());

        // The country code is "254", and the ISO getter returns the same value.
        assertEquals("254", settings.getCountryCode());
        assertEquals(settings.getCountryIso(), settings.getCountryCode());
    }

    @Test
    public void theEncryptedPreferencesKeepTheSessionForTheNextStart() {
        Context context = RuntimeEnvironment.getApplication();
        // Written through the graph's preferences, as login writes the token.
        graph.settings.setToken("session-token");

        // A second Preferences over a newly built encrypted store on the same file, as the next
        // app start builds it.
        Preferences reopened = PreferencesFactory.providePreferences(context,
                EncryptedPreferencesFactory.provideEncryptedPreferences(context));

        assertEquals("session-token", reopened.getLastToken());
        // The raw file under that name, read without any decryption.
        SharedPreferences onDisk = context.getSharedPreferences("bravelix-member-pref", Context.MODE_PRIVATE);
        // A non-empty file shows the token was written here; no plain TOKEN key and no plain value
        // show that neither key nor value is stored as written.
        assertFalse(onDisk.getAll().isEmpty());
        assertFalse(onDisk.getAll().containsKey("TOKEN"));
        assertFalse(onDisk.getAll().values().toString().contains("session-token"));
    }

    // ---- helpers -------------------------------------------------------------------------------

    /** What a callback reported, in order: a result or a BravelixError. */
    private static final class Results {
        /**
         * Unbounded and thread-safe, so callbacks on ObjectBox's thread and on the test thread can
         * add while the test waits.
         */
        private final BlockingQueue<Object> values = new LinkedBlockingQueue<>();

        void add(Object value) {
            values.add(value);
        }

        Object next() throws InterruptedException {
            // A null can never be queued, because add throws on it, so null here means only that
            // ten seconds passed with nothing reported.
            Object value = values.poll(10, TimeUnit.SECONDS);
            if (value == null) {
                // fail throws, so the return is reached only with a reported value.
                fail("no result within 10 s");
            }
            return value;
        }
    }

    /**
     * Logs in through the graph's own login use case.
     */
    private Results login(String phone, String pin) {
        return login(graph.loginUseCase, phone, pin);
    }

    /**
     * Each status or error is queued in the order the callback reports it; the tests read the
     * first.
     */
    private Results login(LoginUseCase loginUseCase, String phone, String pin) {
        Results results = new Results();
        loginUseCase.login(new User(phone, pin), new LoginCallback() {
            @Override
            public void onLoginStatus(LoginStatus loginStatus) {
                results.add(loginStatus);
            }

            @Override
            public void onLoginFailed(BravelixException.BravelixError error) {
                results.add(error);
            }
        }, disposables);
        return results;
    }

    /** A service whose every call fails with the error. */
    private static <T> T failing(Class<T> service, Throwable error) {
        // Single and Completable get their own error; any other return type is answered with
        // Observable.error.
        return answering(service, type -> type == Single.class ? Single.error(error)
                : type == Completable.class ? Completable.error(error) : Observable.error(error));
    }

    /** A service whose every call answers what the function gives for the call's return type. */
    @SuppressWarnings("unchecked")
    private static <T> T answering(Class<T> service, Function<Class<?>, Object> answer) {
        // The handler ignores the method's name and arguments; the answer depends only on the
        // declared return type.
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[] {service},
                (proxy, method, args) -> answer.apply(method.getReturnType()));
    }

    /** As the benefits screen asks for them: the default program type. */
    @SuppressWarnings("unchecked")
    private List<Account> fetchAccounts() throws InterruptedException {
        Results results = new Results();
        // Kotlin's $default bridge: mask 1 sets bit 0, so the first parameter, passed as null,
        // takes its default program type; the trailing null is the bridge's unused marker
        // argument.
        AccountsUseCase.DefaultImpls.fetchAccounts$default(graph.accountsByProgramUseCase, null, new AccountsByProgramCallback() {
            @Override
            public void onAccountsLoaded(List<Account> accounts) {
                results.add(accounts);
            }

            @Override
            public void onError(BravelixException.BravelixError error) {
                results.add(error);
            }
        }, disposables, 1, null);
        // The cast holds when onAccountsLoaded answered; a queued error fails the test at this
        // cast.
        return (List<Account>) results.next();
    }

    @SuppressWarnings("unchecked")
    private List<Transaction> fetchTransactions(long virtualAccountRef) throws InterruptedException {
        Results results = new Results();
        // Asks for the wallet's transactions by its virtual account ref, 8001 in these tests.
        graph.transactionsUseCase.fetchTransactions(virtualAccountRef, new TransactionsCallback() {
            @Override
            public void onTransactionsLoaded(List<Transaction> transactions) {
                results.add(transactions);
            }

            @Override
            public void onError(BravelixException.BravelixError error) {
                results.add(error);
            }
        }, disposables);
        return (List<Transaction>) results.next();
    }

    private List<Provider> searchProviders(String query, MutableLiveData<String> errors) throws InterruptedException {
        Results results = new Results();
        // results::add queues the PagedList the use case delivers.
        graph.pagedProvidersUseCase.fetchPagedProviders(query, errors, disposables, results::add);
        @SuppressWarnings("unchecked")
        PagedList<Provider> page = (PagedList<Provider>) results.next();
        List<Provider> providers = new ArrayList<>();
        // snapshot copies the items loaded so far; unloaded placeholders are null and are skipped.
        for (Provider provider : page.snapshot()) {
            if (provider != null) {
                providers.add(provider);
            }
        }
        return providers;
    }

    /**
     * Each callback factory below queues the success value, or a fixed marker string where success
     * carries none, and any error into the same Results.
     */
    private static BeneficiaryCallback beneficiaryCallback(Results results) {
        return new BeneficiaryCallback() {
            @Override
            public void onBeneficiaryLoaded(Beneficiary beneficiary) {
                results.add(beneficiary);
            }

            @Override
            public void onError(BravelixException.BravelixError error) {
                results.add(error);
            }
        };
    }

    private static BeneficiariesCallback beneficiariesCallback(Results results) {
        return new BeneficiariesCallback() {
            @Override
            public void onBeneficiariesLoaded(List<Beneficiary> beneficiaries) {
                results.add(beneficiaries);
            }

            @Override
            public void onError(BravelixException.BravelixError error) {
                results.add(error);
            }
        };
    }

    private static TopUpCallback topUpCallback(Results results) {
        return new TopUpCallback() {
            @Override
            public void onTopUpCompleted() {
                // "completed" is the marker the top-up tests compare against.
                results.add("completed");
            }

            @Override
            public void onError(BravelixException.BravelixError error) {
                results.add(error);
            }
        };
    }

    private static ProgramCoversCallback programCoversCallback(Results results) {
        return new ProgramCoversCallback() {
            @Override
            public void onProgramCoversLoaded(List<ProgramCoverMapper> programCovers) {
                results.add(programCovers);
            }

            @Override
            public void onError(BravelixException.BravelixError error) {
                results.add(error);
            }
        };
    }

    private static CoverageCallback coverageCallback(Results results) {
        return new CoverageCallback() {
            @Override
            public void onBalanceLoaded(BeneficiaryBalance beneficiaryBalance) {
                results.add(beneficiaryBalance);
            }

            @Override
            public void onError(BravelixException.BravelixError error) {
                results.add(error);
            }
        };
    }

    private static ChangePinCallback changePinCallback(Results results) {
        return new ChangePinCallback() {
            @Override
            public void onPinChanged() {
                // "changed" is the marker the change-PIN test compares against.
                results.add("changed");
            }

            @Override
            public void onError(BravelixException.BravelixError error) {
                results.add(error);
            }
        };
    }

    /**
     * Takes Object because Results hands back Object; the cast to a list fails the test if an
     * error was queued instead.
     */
    private static HashSet<String> firstNames(Object beneficiaries) {
        HashSet<String> names = new HashSet<>();
        for (Object beneficiary : (List<?>) beneficiaries) {
            names.add(((Beneficiary) beneficiary).getFirstName());
        }
        return names;
    }

    private static HashSet<Long> accountIds(List<Account> accounts) {
        HashSet<Long> ids = new HashSet<>();
        for (Account account : accounts) {
            ids.add(account.getId());
        }
        return ids;
    }

    /**
     * Throws AssertionError naming the list, so a missing wallet fails the test with the accounts
     * that came back.
     */
    private static Account wallet(List<Account> accounts) {
        for (Account account : accounts) {
            // Long.valueOf(...).equals avoids unboxing an account whose id is null.
            if (Long.valueOf(501L).equals(account.getId())) {
                return account;
            }
        }
        throw new AssertionError("no wallet 501 in " + accounts);
    }

    private static HashSet<String> providerNames(List<Provider> providers) {
        return new HashSet<>(providerNameList(providers));
    }

    /**
     * Keeps the order, which the recent-search check compares exactly.
     */
    private static List<String> providerNameList(List<Provider> providers) {
        List<String> names = new ArrayList<>();
        for (Provider provider : providers) {
            names.add(provider.getName());
        }
        return names;
    }

    private static HashSet<String> coverNames(List<Cover> covers) {
        HashSet<String> names = new HashSet<>();
        for (Cover cover : covers) {
            names.add(cover.getName());
        }
        return names;
    }

    private String nonce() {
        // The app's system_nonce string, the same one login hashes the phone and PIN with.
        return RuntimeEnvironment.getApplication().getString(R.string.system_nonce);
    }

    private void goOffline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Robolectric's shadow reports no active default network, which the use cases'
        // connectivity checks read.
        Shadows.shadowOf(manager).setDefaultNetworkActive(false);
    }

    private void goOnline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(manager).setDefaultNetworkActive(true);
    }

    private void stopBackend() {
        // Does nothing after the first call, so tests and tearDown may both call it.
        if (backend != null) {
            backend.stop();
            backend = null;
        }
    }
}
