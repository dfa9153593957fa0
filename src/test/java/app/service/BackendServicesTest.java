/*
 * Runs the app's backend calls against a backend started on the port of the configured backend
 * URL, building each service through the same factories the dependency graph uses. setUp starts
 * that backend and runs first-run host selection for CountryEnum.KE, so the preferences hold every
 * service host. It then builds one OkHttpClient whose AuthInterceptor is given those preferences,
 * and shares it with every Retrofit-backed service. Tests call logIn first, which writes the token
 * into the same preferences so later calls carry it; a test that skips it sees its calls refused
 * with 401. RxJava calls are awaited through blocking calls or the error helpers, and the
 * suspend-function services are driven from Java with runBlocking and an explicit continuation.
 */
package app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.auth0.android.jwt.JWT;
import com.bravelix.common.BravelixException;
import com.bravelix.common.NotFoundException;
import com.bravelix.common.models.Account;
import com.bravelix.common.models.Beneficiary;
import com.bravelix.common.models.BeneficiaryAccount;
import com.bravelix.common.models.BeneficiaryType;
import com.bravelix.common.models.ChangePinRequest;
import com.bravelix.common.models.CountryEnum;
import com.bravelix.common.models.Cover;
import com.bravelix.common.models.Provider;
import com.bravelix.common.models.Transaction;
import com.bravelix.common.models.TreatmentRequest;
import com.bravelix.common.models.User;

import java.net.URI;
import java.time.Clock;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.network.ConnectionManager;
import app.api.ProviderServiceApi;
import app.billing.DomainTreatment;
import app.di2.ConnectivityHelperFactory;
import app.di2.FinanceEndpointFactory;
import app.di2.FinanceRetrofitFactory;
import app.di2.FinanceServiceFactory;
import app.di2.GsonFactory;
import app.di2.HostConfigurationsFactory;
import app.di2.NetworkModule;
import app.di2.ProgramEndpointFactory;
import app.di2.ProgramRetrofitFactory;
import app.di2.ProgramServiceFactory;
import app.di2.ProviderEndpointFactory;
import app.di2.ProviderRetrofitFactory;
import app.di2.ProviderServiceFactory;
import app.di2.SecurityRetrofitFactory;
import app.di2.RetrofitModule;
import app.di2.SecurityEndpointFactory;
import app.di2.SecurityServiceFactory;
import app.di2.ServiceWrapperModule;
import app.domain.DomainAccount;
import finance.FinanceService;
import app.network.ClaimApiFactory;
import app.network.ClaimApiRetrofitFactory;
import app.network.HttpClientFactory;
import app.network.HttpLoggingInterceptorFactory;
import app.network.ProgramApiFactory;
import app.network.ProgramApiRetrofitFactory;
import app.network.RemoteClaimServiceFactory;
import app.network.RemoteProgramServiceFactory;
import app.network.interceptor.AuthInterceptor;
import app.network.interceptor.NetworkInterceptor;
import app.program.ProgramRepository;
import service.ClaimService;
import app.data.remote.ProgramService;
import app.result.ApiResult;
import app.settings.AppPreferences;
import app.treatment.flow.TreatmentRequestMapper;
import backend.BackendStandIn;
import io.reactivex.Completable;
import io.reactivex.Single;
import ke.co.mtiba.member.R;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Every backend call of the app against the running stand-in, through the app's own services wired
 * as the dependency graph wires them: hosts from the first-run setup, one HTTP client with the
 * stored token, the di2 factories.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BackendServicesTest {
    /**
     * Credentials that logIn sends; the PIN-change test replaces the PIN, after which logging in
     * with PIN is refused.
     */
    private static final String PHONE = "254712345678";
    private static final String PIN = "1234";

    /**
     * Started in setUp and stopped in tearDown, so each test runs against a backend started for
     * that test; its clock can be shifted to make issued tokens expire.
     */
    private BackendStandIn backend;
    /**
     * Shared store: selectCountry writes the hosts into it, logIn writes the token, and it is
     * handed to the interceptor and to every Retrofit factory.
     */
    private AppPreferences preferences;
    private SecurityService securityService;
    private ProgramRepository programRepository;
    private FinanceService financeService;
    /**
     * Kept alongside providerService because the nearby-clinics test calls getNearbyProviders on
     * the endpoint directly, while providerService wraps the same endpoint.
     */
    private ProviderServiceApi providerApi;
    private ProviderService providerService;
    private ClaimService claimService;
    private ProgramService programService;
    /**
     * Read from the app's resources; the host assertions expect each service host to be this URL
     * plus a path.
     */
    private String backendUrl;

    @Before
    public void setUp() throws Exception {
        // Robolectric's application context supplies the string resource, the shared preferences
        // and the shadowed connectivity service.
        Context context = RuntimeEnvironment.getApplication();
        backendUrl = context.getString(R.string.backend_url);
        // Listening on the port taken from backend_url means the hosts the app derives from that
        // URL reach this backend.
        backend = BackendStandIn.start(URI.create(backendUrl).getPort());
        // The preferences file the app itself reads, so hosts and token land where the services
        // look for them.
        preferences = new AppPreferences(context.getSharedPreferences("bravelix-member-pref", Context.MODE_PRIVATE), context);
        NetworkModule networkModule = new NetworkModule();
        // blockingAwait makes host setup finish before any factory below is given the preferences;
        // firstRunStoresTheSixServiceHostsOfTheCountry checks what it stored.
        HostConfigurationsFactory.create(networkModule, context, preferences).selectCountry(CountryEnum.KE).blockingAwait();

        RetrofitModule retrofitModule = new RetrofitModule();
        ServiceWrapperModule wrappers = new ServiceWrapperModule();
        // One client for every service; AuthInterceptor holds the preferences that logIn later
        // writes the token into, so one stored token serves all services.
        OkHttpClient client = HttpClientFactory.create(HttpLoggingInterceptorFactory.create(), context,
                new AuthInterceptor(preferences), new NetworkInterceptor());
        // Security, program and finance services share one chain: Gson, then a Retrofit built on
        // the shared client and preferences, then the endpoint, then the wrapper from
        // ServiceWrapperModule.
        securityService = SecurityServiceFactory.create(wrappers, SecurityEndpointFactory.create(retrofitModule,
                SecurityRetrofitFactory.create(retrofitModule, GsonFactory.create(networkModule), client, preferences)));
        programRepository = ProgramServiceFactory.create(wrappers, ProgramEndpointFactory.create(retrofitModule,
                ProgramRetrofitFactory.create(retrofitModule, GsonFactory.create(networkModule), client, preferences)));
        financeService = FinanceServiceFactory.create(wrappers, FinanceEndpointFactory.create(retrofitModule,
                FinanceRetrofitFactory.create(retrofitModule, GsonFactory.create(networkModule), client, preferences)));
        // The provider endpoint is built on its own so that both it and the wrapped
        // providerService can be called.
        providerApi = ProviderEndpointFactory.create(retrofitModule,
                ProviderRetrofitFactory.create(retrofitModule, GsonFactory.create(networkModule), client, preferences));
        providerService = ProviderServiceFactory.create(wrappers, providerApi);
        // Claim and coroutine program services come from the app.network factories and are used
        // without a ServiceWrapperModule wrapper.
        claimService = RemoteClaimServiceFactory.create(ClaimApiFactory.create(
                ClaimApiRetrofitFactory.create(GsonFactory.create(networkModule), client, preferences)));
        programService = RemoteProgramServiceFactory.create(ProgramApiFactory.create(
                ProgramApiRetrofitFactory.create(GsonFactory.create(networkModule), client, preferences)));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Logs in as the app does and stores the token where the app keeps it. */
    private User logIn(String pin) {
        // blockingGet rethrows a failed login, so a bad credential fails the calling test here
        // instead of later.
        User user = securityService.login(new User(PHONE, pin)).blockingGet();
        // Without this step calls go out with no token and the backend answers 401, as
        // callsWithoutATokenOrWithAnExpiredOneAreRefused shows.
        preferences.setToken(user.getToken());
        return user;
    }

    /**
     * test() subscribes and awaitDone waits up to 10 seconds; the assertion needs exactly one
     * error, so a success or a timeout fails with the message "errors".
     */
    private static Throwable error(Single<?> call) {
        List<Throwable> errors = call.test().awaitDone(10, TimeUnit.SECONDS).errors();
        assertEquals("errors", 1, errors.size());
        return errors.get(0);
    }

    /**
     * Same as the Single overload, for calls that only complete or fail.
     */
    private static Throwable error(Completable call) {
        List<Throwable> errors = call.test().awaitDone(10, TimeUnit.SECONDS).errors();
        assertEquals("errors", 1, errors.size());
        return errors.get(0);
    }

    /**
     * The cast requires the app's error type that carries a code; any other throwable makes the
     * calling test fail with a ClassCastException.
     */
    private static int code(Throwable error) {
        return ((BravelixException) error).getErrorCode();
    }

    /**
     * Linear search by id; a missing id throws AssertionError naming the id instead of returning
     * null.
     */
    private static Account account(List<Account> accounts, long id) {
        for (Account account : accounts) {
            if (account.getId() == id) {
                return account;
            }
        }
        throw new AssertionError("no account " + id);
    }

    /**
     * Matches the cover by exact name in the account's insurance package and returns its balance
     * amount; "Outpatient" on account 502 gives 40000 in the family-accounts test.
     */
    private static float coverBalance(Account account, String cover) {
        for (Cover c : account.getInsurancePackage().getCovers()) {
            if (c.getName().equals(cover)) {
                return c.getCoverBalance().getAmount();
            }
        }
        throw new AssertionError("no cover " + cover);
    }

    @Test
    public void firstRunStoresTheSixServiceHostsOfTheCountry() {
        // Each host is backendUrl plus a service path, for example backendUrl + "users/" for
        // security and backendUrl + "claims/" for claims.
        assertTrue(preferences.isHostSetup());
        assertEquals("254", preferences.getCountryIso());
        assertEquals(backendUrl + "users/", preferences.getSecurityHost());
        assertEquals(backendUrl + "programs/", preferences.getProgramHost());
        assertEquals(backendUrl + "finance/", preferences.getFinanceHost());
        assertEquals(backendUrl + "providers/", preferences.getProviderHost());
        assertEquals(backendUrl + "claims/", preferences.getClaimHost());
        assertEquals(backendUrl + "snowplow/", preferences.getSnowplowHost());
    }

    @Test
    public void connectivityFollowsTheDevicesActiveNetwork() {
        Context context = RuntimeEnvironment.getApplication();
        // Robolectric starts with an active network, so the factory-built helper first reports
        // connected.
        ConnectionManager connectivity = ConnectivityHelperFactory.create(new NetworkModule(), context);
        assertTrue(connectivity.isConnected());

        // Clearing the shadow's active network makes both the factory-built helper and a newly
        // built ConnectionManager report offline.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(connectivity.isConnected());
        assertFalse(new ConnectionManager(context).isOnline());
    }

    @Test
    public void loginIssuesATokenThatTheSplashCheckReadsAndWrongPinIsRefused() throws Exception {
        User user = logIn(PIN);

        assertEquals(Long.valueOf(1001), user.getId());
        // isExpired(120) stays false even with 120 seconds of leeway, and the token's subject
        // equals the user id 1001.
        assertFalse(new JWT(user.getToken()).isExpired(120));
        assertEquals("1001", new JWT(user.getToken()).getSubject());

        // A wrong PIN and an unknown phone number are both refused with 403.
        Throwable wrongPin = error(securityService.login(new User(PHONE, "9999")));
        assertEquals(403, code(wrongPin));
        assertEquals("Invalid phone number or PIN", wrongPin.getMessage());
        assertEquals(403, code(error(securityService.login(new User("254700000000", PIN)))));
    }

    @Test
    public void callsWithoutATokenOrWithAnExpiredOneAreRefused() throws Exception {
        // No login has happened yet, so the call carries no token and gets 401 with the server's
        // message.
        Throwable noToken = error(financeService.getTransactions(8001));
        assertEquals(401, code(noToken));
        assertEquals("Full authentication is required to access this resource", noToken.getMessage());

        logIn(PIN);
        assertEquals(2, programRepository.findAccountsForUser(1001).blockingGet().size());

        // Shifting the backend clock two days ahead makes the token stored by logIn count as
        // expired, so the same request that just returned two accounts now gets 401.
        backend.setClock(Clock.offset(Clock.systemDefaultZone(), Duration.ofDays(2)));
        Throwable expired = error(programRepository.findAccountsForUser(1001));
        assertEquals(401, code(expired));
        assertEquals("Access token expired", expired.getMessage());
    }

    @Test
    public void changePinChecksTheCurrentPinAndTheNewOneLogsIn() throws Exception {
        User user = logIn(PIN);
        // The first argument is the new PIN and the second the current one: "1111" is not the
        // current PIN, so the change is refused, while ("5678", PIN) below succeeds.
        ChangePinRequest wrongCurrent = new ChangePinRequest("5678", "1111");
        wrongCurrent.setUserRef(user.getId());
        assertEquals("The current PIN is wrong", error(securityService.changePin(wrongCurrent)).getMessage());

        ChangePinRequest request = new ChangePinRequest("5678", PIN);
        request.setUserRef(user.getId());
        assertTrue(securityService.changePin(request).blockingAwait(10, TimeUnit.SECONDS));

        // After the change the old PIN gets 403 and "5678" logs in as user 1001.
        assertEquals(403, code(error(securityService.login(new User(PHONE, PIN)))));
        assertEquals(Long.valueOf(1001), securityService.login(new User(PHONE, "5678")).blockingGet().getId());
    }

    @Test
    public void primaryBeneficiaryFamilyAccountsAndMemberCovers() throws Exception {
        logIn(PIN);

        Beneficiary primary = programRepository.findBeneficiary(1001).blockingGet();
        assertEquals(PHONE, primary.getPhoneNumber());
        assertEquals(BeneficiaryType.AccountHolder, primary.getType());
        assertEquals(3, programRepository.findBeneficiaries(1001).blockingGet().size());
        // An unknown beneficiary id surfaces as NotFoundException, not as a coded error.
        assertTrue(error(programRepository.findBeneficiary(4242)) instanceof NotFoundException);

        List<Account> accounts = programRepository.findAccountsForUser(1001).blockingGet();
        // Account 501 is the savings program; account 502 is insurance with 1001 as primary
        // beneficiary and an Outpatient balance of 40000.
        assertEquals("Savings", account(accounts, 501).getProgram().getType());
        Account insurance = account(accounts, 502);
        assertEquals("Insurance", insurance.getProgram().getType());
        assertEquals(Long.valueOf(1001), insurance.getPrimaryBeneficiaryAccount().getBeneficiary().getId());
        assertEquals(40000f, coverBalance(insurance, "Outpatient"), 0.001);

        // Asked for member 1003 on account 502, the service returns that member's own covers: one
        // Outpatient cover with 20000.
        Account childCovers = programRepository.getBeneficiaryAccount(502, 1003).blockingGet();
        assertEquals(1, childCovers.getInsurancePackage().getCovers().size());
        assertEquals(20000f, coverBalance(childCovers, "Outpatient"), 0.001);

        // The treatment flow asks with the clinic first, then the patient.
        List<Account> atClinic = programRepository.findAccounts(201, 1003).blockingGet();
        // Both accounts found at clinic 201 must list 1003 among their members.
        assertEquals(2, atClinic.size());
        for (Account account : atClinic) {
            List<Long> members = new ArrayList<>();
            for (BeneficiaryAccount member : account.getBeneficiaryAccounts()) {
                members.add(member.getBeneficiary().getId());
            }
            assertTrue(members.contains(1003L));
        }

        // fetchAccounts is a suspend function; runBlocking supplies the continuation from Java,
        // and the cast assumes success, so a ResourceError would fail with ClassCastException.
        ApiResult<? extends List<DomainAccount>> programs = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> programService.fetchAccounts(1001, continuation));
        assertEquals(2, ((ApiResult.ResourceSuccess<List<DomainAccount>>) programs).getData().size());
    }

    @Test
    public void topUpRaisesTheWalletAndAddsATransaction() throws Exception {
        logIn(PIN);
        // Balance of wallet 501 and the transaction count are read before the top-up so the effect
        // can be measured as a difference.
        float before = account(programRepository.findAccountsForUser(1001).blockingGet(), 501).getBalance();
        int transactions = financeService.getTransactions(8001).blockingGet().size();

        programRepository.topUpMobile(PHONE, 250f, 8001).blockingGet();

        // The balance must rise by exactly 250: whatever before was, it reads before + 250 within
        // 0.001.
        assertEquals(before + 250f, account(programRepository.findAccountsForUser(1001).blockingGet(), 501).getBalance(), 0.001);
        List<Transaction> after = financeService.getTransactions(8001).blockingGet();
        assertEquals(transactions + 1, after.size());
        // The new transaction is expected at index 0, so the list is read with the newest entry
        // first.
        assertEquals(250f, after.get(0).getAmount().getAmount(), 0.001);
        // A zero amount is refused with the server's message instead of being recorded.
        assertEquals("The amount must be more than 0", error(programRepository.topUpMobile(PHONE, 0f, 8001)).getMessage());
    }

    @Test
    public void clinicsByTillNumberNearbyAndAll() throws Exception {
        logIn(PIN);

        // Lookup by till number returns a single clinic, and an unknown till is an error carrying
        // the till in its message.
        List<Provider> byTill = providerService.getProviders("345678").blockingGet();
        assertEquals(1, byTill.size());
        assertEquals("Kisumu Medical Centre", byTill.get(0).getName());
        Throwable unknownTill = error(providerService.getProviders("999999"));
        assertEquals("No clinic has till number 999999", unknownTill.getMessage());

        // As the clinics screen calls it: the location's latitude first. A point in Nairobi's
        // Westlands is nearest to the Westlands clinic, then the city centre one, Mombasa last.
        List<Provider> nearby = providerApi.getNearbyProviders(-1.2650, 36.8050).blockingGet();
        // Results come sorted by distance from the given point, nearest first.
        assertEquals("Westlands Health Centre", nearby.get(0).getName());
        assertEquals("Nairobi Clinic", nearby.get(1).getName());
        assertEquals("Mombasa Hospital", nearby.get(nearby.size() - 1).getName());

        // The no-argument overload is read with blockingFirst, which takes only its first
        // emission; that emission lists five clinics.
        assertEquals(5, providerService.getProviders().blockingFirst().size());
    }

    @Test
    public void aTreatmentGetsANewCodeDrawsOnTheCoverAndPagesByAccount() throws Exception {
        logIn(PIN);
        // A treatment for member 1002 on insurance account 502 at clinic 201, drawing on cover 41.
        TreatmentRequest request = new TreatmentRequest();
        request.setPatientName("John Doe");
        request.setAccountHolderRef(1001L);
        request.setBeneficiaryRef(1002L);
        request.setAccountRef(502L);
        request.setProviderRef(201L);
        request.setProviderCode("123456");
        request.setInsuranceCoverRef(41L);
        request.setProgramRef(12L);

        // TreatmentRequestMapper turns the screen's request into the builder that startTreatment
        // takes; the result is cast to ResourceSuccess.
        ApiResult<DomainTreatment> started = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> claimService.startTreatment(TreatmentRequestMapper.toRequestBuilder(request), continuation));
        DomainTreatment treatment = ((ApiResult.ResourceSuccess<DomainTreatment>) started).getData();
        assertEquals("John Doe", treatment.getPatientName());
        // The code must be newly issued, not the existing TRX3013.
        assertNotEquals("TRX3013", treatment.getTreatmentCode());
        // After the start, member 1002's Outpatient balance on account 502 reads 48500.
        assertEquals(48500f, coverBalance(programRepository.getBeneficiaryAccount(502, 1002).blockingGet(), "Outpatient"), 0.001);

        // Fetching by the returned code must give back the same treatment.
        ApiResult<DomainTreatment> fetched = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> claimService.fetchTreatment(treatment.getTreatmentCode(), continuation));
        assertEquals(treatment.getTreatmentCode(), ((ApiResult.ResourceSuccess<DomainTreatment>) fetched).getData().getTreatmentCode());

        ApiResult<? extends List<DomainTreatment>> firstPage = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> claimService.fetchPage(502, "502", null, 10, continuation));
        assertEquals(treatment.getTreatmentCode(),
                ((ApiResult.ResourceSuccess<List<DomainTreatment>>) firstPage).getData().get(0).getTreatmentCode());
        assertEquals(2, ((ApiResult.ResourceSuccess<List<DomainTreatment>>) firstPage).getData().size());
    }

    @Test
    public void treatmentsPageByAccountAndErrorsCarryTheServersMessage() throws Exception {
        logIn(PIN);

        // Page null and page 1 with size 10 for account 501: 10 treatments, then the remaining 2.
        ApiResult<? extends List<DomainTreatment>> page0 = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> claimService.fetchPage(501, "501", null, 10, continuation));
        ApiResult<? extends List<DomainTreatment>> page1 = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> claimService.fetchPage(501, "501", 1, 10, continuation));
        List<DomainTreatment> first = ((ApiResult.ResourceSuccess<List<DomainTreatment>>) page0).getData();
        List<DomainTreatment> second = ((ApiResult.ResourceSuccess<List<DomainTreatment>>) page1).getData();
        assertEquals(10, first.size());
        assertEquals(2, second.size());
        // Pages run newest first, so the last date on page 0 is later than the first date on page
        // 1.
        assertTrue(first.get(first.size() - 1).getDateTreatment().compareTo(second.get(0).getDateTreatment()) > 0);

        // An unknown code comes back as a ResourceError holding the server's message rather than
        // as a thrown exception.
        ApiResult<DomainTreatment> unknown = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> claimService.fetchTreatment("TRX1", continuation));
        assertEquals("No treatment with code TRX1", ((ApiResult.ResourceError) unknown).getMessage());

        // A patient who is not on the account is refused with the server's reason.
        TreatmentRequest stranger = new TreatmentRequest();
        // Only beneficiary, account and clinic are set; beneficiary 1010 is not a member of
        // account 502, so the server rejects the request with that reason.
        stranger.setBeneficiaryRef(1010L);
        stranger.setAccountRef(502L);
        stranger.setProviderRef(201L);
        ApiResult<DomainTreatment> refused = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> claimService.startTreatment(TreatmentRequestMapper.toRequestBuilder(stranger), continuation));
        assertEquals("Beneficiary 1010 is not a member of account 502", ((ApiResult.ResourceError) refused).getMessage());
    }
}
