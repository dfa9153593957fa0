/*
 * Assembles, for tests, the member app's stores, services, repositories and use cases, and keeps
 * each in a package-private field so a test can reach any layer. The constructor builds in
 * dependency order. Preferences come first; then one HTTP client and one Gson; then the ObjectBox
 * store with its boxes and a Room database in memory. The remote services follow, then the
 * repositories over them, and the use cases last. close releases both databases once a test is
 * done.
 */
package app.repository;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.room.Room;

import com.bravelix.common.CpSnowplowTracker;
import com.bravelix.common.models.Account;
import com.bravelix.common.models.Beneficiary;
import com.bravelix.common.models.BeneficiaryBalance;
import com.bravelix.common.models.Provider;
import com.bravelix.common.models.Transaction;
import com.bravelix.storage.database.BraveLixDatabase;
import com.snowplowanalytics.snowplow.controller.TrackerController;

import app.network.ConnectionManager;
import app.network.SecurityServiceApi;
import app.beneficiaries.BeneficiaryRepository;
import app.beneficiary.CoverRepository;
import app.data.AccountRepository;
import app.data.Preferences;
import app.data.TreatmentRepository;
import app.di.providers.AccountEntityDaoFactory;
import app.di.providers.BeneficiaryAccountEntityDaoFactory;
import app.di.providers.ClaimRepositoryFactory;
import app.di.providers.CoverEntityDaoFactory;
import app.di.providers.DiagnosisEntityDaoFactory;
import app.di.providers.PreferencesFactory;
import app.di.providers.EncryptedPreferencesFactory;
import app.di.providers.IdentificationEntityDaoFactory;
import app.di.providers.InsurancePackageDaoFactory;
import app.di.providers.InvoiceEntityDaoFactory;
import app.di.providers.InvoiceItemEntityDaoFactory;
import app.di.providers.PaymentEntityDaoFactory;
import app.di.providers.PolicyHolderEntityDaoFactory;
import app.di.providers.ProgramEntityDaoFactory;
import app.di.providers.ProgramRepositoryFactory;
import app.di.providers.RemoteKeysDaoFactory;
import app.di.providers.TreatmentEntityDaoFactory;
import app.di2.ProgramCoversUseCaseFactory;
import app.di2.AccountBoxFactory;
import app.di2.CoverRepositoryFactory;
import app.di2.AccountUseCaseFactory;
import app.di2.AppProvidesModule;
import app.di2.BeneficiaryBalanceBoxFactory;
import app.di2.BeneficiaryBoxFactory;
import app.di2.BeneficiaryUseCaseFactory;
import app.di2.BeneficiaryRepositoryFactory;
import app.di2.BeneficiariesUseCaseFactory;
import app.di2.BoxStoreFactory;
import app.di2.CoverageUseCaseFactory;
import app.di2.ConnectivityHelperFactory;
import app.di2.FinanceEndpointFactory;
import app.di2.FinanceRetrofitFactory;
import app.di2.FinanceServiceFactory;
import app.di2.GsonFactory;
import app.di2.LoginUseCaseFactory;
import app.di2.NetworkModule;
import app.di2.ObjectBoxModule;
import app.di2.ProgramEndpointFactory;
import app.di2.ProgramRetrofitFactory;
import app.di2.ProgramServiceFactory;
import app.di2.ProviderBoxFactory;
import app.di2.ProviderEndpointFactory;
import app.di2.PagedProvidersUseCaseFactory;
import app.di2.ProviderRepositoryFactory;
import app.di2.ProviderRetrofitFactory;
import app.di2.ProviderServiceFactory;
import app.di2.RepositoryModule;
import app.di2.RepositoryUseCaseModule;
import app.di2.SecurityRetrofitFactory;
import app.di2.RetrofitModule;
import app.di2.SecurityEndpointFactory;
import app.di2.SaveProviderUseCaseFactory;
import app.di2.SecurityServiceFactory;
import app.di2.ChangePinUseCaseFactory;
import app.di2.ServiceWrapperModule;
import app.di2.AccountsByProgramUseCaseFactory;
import app.di2.TopUpUseCaseFactory;
import app.di2.TrackerFactory;
import app.di2.TransactionBoxFactory;
import app.di2.TransactionsUseCaseFactory;
import app.di2.UserRepositoryFactory;
import app.domain.usecase.AccountUseCase;
import app.domain.usecase.BeneficiariesUseCase;
import app.domain.usecase.BeneficiaryUseCase;
import app.domain.usecase.ChangePinUseCase;
import app.domain.usecase.CoverageUseCase;
import app.domain.usecase.LoginUseCase;
import app.domain.usecase.PagedProvidersUseCase;
import app.domain.usecase.ProgramCoversUseCase;
import app.domain.usecase.SaveProviderUseCase;
import usecase.AccountsUseCase;
import app.domain.usecase.TopUpUseCase;
import app.domain.usecase.TransactionsUseCase;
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
import app.service.ProviderService;
import app.service.SecurityService;

import com.google.gson.Gson;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import okhttp3.OkHttpClient;

/**
 * The app's graph from the preferences up to the use cases, built with the same factories and
 * modules, in the same way, as app.di.DaggerAppComponent builds it; the stores are the app's own
 * (encrypted preferences, the ObjectBox store, Room in memory) and the hosts are those the
 * preferences resolve, where the backend stand-in listens.
 */
final class MemberGraph {

    final Context context;
    /**
     * settings is built from these, so a value written here is what the code built on settings
     * reads.
     */
    final SharedPreferences encryptedPreferences;
    final Preferences settings;
    /**
     * Built over the same HTTP client as the services, and passed to UserRepository inside a
     * CpSnowplowTracker together with settings.
     */
    final TrackerController eventTracker;
    /**
     * All five boxes below come from this one store; close closes it.
     */
    final BoxStore boxStore;
    /**
     * Shared by UserRepository and BeneficiaryRepository, so what one writes through it the other
     * reads.
     */
    final Box<Beneficiary> beneficiaryBox;
    final Box<Account> accountBox;
    final Box<Transaction> transactionBox;
    final Box<BeneficiaryBalance> balanceBox;
    final Box<Provider> providerBox;
    /**
     * In memory, so each graph starts with empty tables and loses them when close closes the
     * database.
     */
    final BraveLixDatabase database;

    /**
     * Typed as ProgramRepository but built by ProgramServiceFactory over the program endpoint.
     * UserRepository, BeneficiaryRepository, CoverRepository and TopUpUseCase each take it.
     */
    final ProgramRepository programRepository;
    final UserRepository userRepository;
    final BeneficiaryRepository beneficiaryRepository;
    final CoverRepository coverRepository;
    final app.repository.ProviderRepository providerRepository;
    /**
     * The claims interface from the service package, built over its own Retrofit;
     * TreatmentRepository takes it.
     */
    final service.ClaimService claimService;
    final TreatmentRepository treatmentRepository;
    /**
     * The Room-backed repository made by ProgramRepositoryFactory, separate from programRepository
     * above, which is the remote program service.
     */
    final AccountRepository accountSource;

    final LoginUseCase loginUseCase;
    final BeneficiaryUseCase beneficiaryUseCase;
    final BeneficiariesUseCase beneficiariesUseCase;
    /**
     * Typed as usecase.AccountsUseCase, whose fetchAccounts takes a null program type to load the
     * accounts of every program; built over coverRepository.
     */
    final AccountsUseCase accountsByProgramUseCase;
    final AccountUseCase accountUseCase;
    final TransactionsUseCase transactionsUseCase;
    final TopUpUseCase topUpUseCase;
    final CoverageUseCase coverageUseCase;
    final ProgramCoversUseCase programCoversUseCase;
    final PagedProvidersUseCase pagedProvidersUseCase;
    final SaveProviderUseCase saveProviderUseCase;
    final ChangePinUseCase changePinUseCase;

    /**
     * Builds everything at once, so a graph holds the ObjectBox store and the Room database from
     * construction on, and each graph must be released with close.
     */
    MemberGraph(Context context) {
        this.context = context;
        // One instance of each module is shared by every factory below that takes it.
        NetworkModule networkModule = new NetworkModule();
        RetrofitModule retrofitModule = new RetrofitModule();
        ServiceWrapperModule serviceWrapperModule = new ServiceWrapperModule();
        ObjectBoxModule objectBoxModule = new ObjectBoxModule();
        RepositoryModule repositoryModule = new RepositoryModule();
        RepositoryUseCaseModule useCaseModule = new RepositoryUseCaseModule();
        AppProvidesModule appProvidesModule = new AppProvidesModule();

        // Preferences come first because settings is needed by the AuthInterceptor, the tracker,
        // every Retrofit factory, several repositories and some use cases.
        encryptedPreferences = EncryptedPreferencesFactory.provideEncryptedPreferences(context);
        settings = PreferencesFactory.providePreferences(context, encryptedPreferences);

        // One OkHttpClient, with the logging, auth and network interceptors, serves the tracker
        // and every Retrofit instance below, so those interceptors apply to each call they make.
        OkHttpClient httpClient = HttpClientFactory.create(HttpLoggingInterceptorFactory.create(), context,
                new AuthInterceptor(settings), new NetworkInterceptor());
        // One Gson is shared by all six Retrofit instances below.
        Gson gson = GsonFactory.create(networkModule);
        eventTracker = TrackerFactory.create(appProvidesModule, context, settings, httpClient);
        // This ConnectionManager, from the network module, goes to CoverRepository and
        // LoginUseCase; the Room-side repositories get a second one made further down.
        ConnectionManager connectivityHelper = ConnectivityHelperFactory.create(networkModule, context);

        boxStore = BoxStoreFactory.create(objectBoxModule, context);
        beneficiaryBox = BeneficiaryBoxFactory.create(objectBoxModule, boxStore);
        accountBox = AccountBoxFactory.create(objectBoxModule, boxStore);
        transactionBox = TransactionBoxFactory.create(objectBoxModule, boxStore);
        balanceBox = BeneficiaryBalanceBoxFactory.create(objectBoxModule, boxStore);
        providerBox = ProviderBoxFactory.create(objectBoxModule, boxStore);
        // Room refuses queries on the main thread unless the builder allows them, and this builder
        // does not, so tests must query the database off the main thread.
        database = Room.inMemoryDatabaseBuilder(context, BraveLixDatabase.class).build();

        // Each remote service is an endpoint over a Retrofit over the shared client and Gson.
        // securityService stays local because only UserRepository and ChangePinUseCase take it.
        SecurityServiceApi securityEndpoint = SecurityEndpointFactory.create(retrofitModule,
                SecurityRetrofitFactory.create(retrofitModule, gson, httpClient, settings));
        SecurityService securityService = SecurityServiceFactory.create(serviceWrapperModule, securityEndpoint);
        programRepository = ProgramServiceFactory.create(serviceWrapperModule, ProgramEndpointFactory.create(retrofitModule,
                ProgramRetrofitFactory.create(retrofitModule, gson, httpClient, settings)));
        // Only CoverRepository takes financeService.
        FinanceService financeService = FinanceServiceFactory.create(serviceWrapperModule, FinanceEndpointFactory.create(retrofitModule,
                FinanceRetrofitFactory.create(retrofitModule, gson, httpClient, settings)));
        // Only ProviderRepository takes providerService.
        ProviderService providerService = ProviderServiceFactory.create(serviceWrapperModule, ProviderEndpointFactory.create(retrofitModule,
                ProviderRetrofitFactory.create(retrofitModule, gson, httpClient, settings)));

        // The repositories must exist before the use cases, which take them as arguments.
        userRepository = UserRepositoryFactory.create(repositoryModule, beneficiaryBox, securityService, settings,
                programRepository, new CpSnowplowTracker(eventTracker, settings));
        beneficiaryRepository = BeneficiaryRepositoryFactory.create(repositoryModule, beneficiaryBox, programRepository, settings);
        // Combines the account, transaction and balance boxes with the program and finance
        // services; five of the use cases below are built over it.
        coverRepository = CoverRepositoryFactory.create(repositoryModule, accountBox, programRepository, financeService,
                transactionBox, connectivityHelper, settings, balanceBox);
        providerRepository = ProviderRepositoryFactory.create(repositoryModule, providerBox, providerService, settings);

        // A second ConnectionManager, made straight from the context, serves the two Room-side
        // repositories: treatmentRepository and accountSource.
        ConnectionManager connectionManager = new ConnectionManager(context);
        // claimService is built before treatmentRepository because the repository takes it.
        claimService = RemoteClaimServiceFactory.create(ClaimApiFactory.create(ClaimApiRetrofitFactory.create(gson, httpClient, settings)));
        // Every DAO comes from the one in-memory database, so treatments, invoices, items,
        // diagnoses, payments and beneficiary accounts share its tables.
        treatmentRepository = ClaimRepositoryFactory.provideClaimRepository(connectionManager, claimService, settings,
                RemoteKeysDaoFactory.provideRemoteKeysDao(database),
                InvoiceEntityDaoFactory.provideInvoiceEntityDao(database),
                TreatmentEntityDaoFactory.provideTreatmentEntityDao(database),
                InvoiceItemEntityDaoFactory.provideInvoiceItemEntityDao(database),
                DiagnosisEntityDaoFactory.provideDiagnosisEntityDao(database),
                PaymentEntityDaoFactory.providePaymentEntityDao(database),
                BeneficiaryAccountEntityDaoFactory.provideBeneficiaryAccountEntityDao(database));
        // Its program API has its own Retrofit, apart from ProgramRetrofitFactory's, yet it uses
        // the same Gson, client and settings. The BeneficiaryAccountEntity DAO is taken again here
        // from the same database, so this repository and treatmentRepository see the same
        // beneficiary account rows.
        accountSource = ProgramRepositoryFactory.provideProgramRepository(
                RemoteProgramServiceFactory.create(ProgramApiFactory.create(ProgramApiRetrofitFactory.create(gson, httpClient, settings))),
                AccountEntityDaoFactory.provideAccountEntityDao(database),
                ProgramEntityDaoFactory.provideProgramEntityDao(database),
                InsurancePackageDaoFactory.provideInsurancePackageDao(database),
                CoverEntityDaoFactory.provideCoverEntityDao(database),
                PolicyHolderEntityDaoFactory.providePolicyHolderEntityDao(database),
                BeneficiaryAccountEntityDaoFactory.provideBeneficiaryAccountEntityDao(database),
                IdentificationEntityDaoFactory.provideIdentificationEntityDao(database),
                connectionManager, settings);

        // Use cases come last, since each takes a repository or service built above; loginUseCase
        // also needs the connectivity helper, settings and context.
        loginUseCase = LoginUseCaseFactory.create(useCaseModule, userRepository, connectivityHelper, settings, context);
        beneficiaryUseCase = BeneficiaryUseCaseFactory.create(useCaseModule, beneficiaryRepository);
        beneficiariesUseCase = BeneficiariesUseCaseFactory.create(useCaseModule, beneficiaryRepository);
        accountsByProgramUseCase = AccountsByProgramUseCaseFactory.create(useCaseModule, coverRepository);
        accountUseCase = AccountUseCaseFactory.create(useCaseModule, coverRepository);
        transactionsUseCase = TransactionsUseCaseFactory.create(useCaseModule, coverRepository);
        topUpUseCase = TopUpUseCaseFactory.create(useCaseModule, programRepository);
        coverageUseCase = CoverageUseCaseFactory.create(useCaseModule, coverRepository);
        programCoversUseCase = ProgramCoversUseCaseFactory.create(useCaseModule, coverRepository);
        pagedProvidersUseCase = PagedProvidersUseCaseFactory.create(useCaseModule, providerRepository);
        saveProviderUseCase = SaveProviderUseCaseFactory.create(useCaseModule, providerRepository);
        // Built straight over securityService and settings, with no repository in between.
        changePinUseCase = ChangePinUseCaseFactory.create(useCaseModule, securityService, settings);
    }

    /**
     * Closes the ObjectBox store, then the Room database, which drops all of its data; the graph's
     * stores must not be used afterwards.
     */
    void close() {
        boxStore.close();
        database.close();
    }
}
