/*
 * Builds and hands out the app's shared objects and injects them into activities, fragments and
 * view models. The top-level component keeps one lazily built, cached provider per shared service.
 * Each of these pairs DoubleCheck with a SwitchingProvider whose integer id selects a private
 * factory method, and that method pulls its own inputs through other cached fields. So the first
 * get() on a field walks its whole dependency chain, and later calls return the stored object.
 * Nested builders create the retained-activity, activity, view model and fragment scopes, each of
 * which must be given its required input before build().
 */
package app.di;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import account.navigation.AccountViewModelNameProvider;
import app.network.ConnectionManager;
import app.network.FinanceServiceApi;
import api.ProgramServiceApi;
import app.api.ProviderServiceApi;
import app.network.SecurityServiceApi;
import app.beneficiary.CoverRepository;
import navigation.BenefitDetailViewModelProvider;
import navigation.BenefitsViewModelProvider;
import app.changepin.ChangePinViewModelKeyProvider;
import clinics.providers.ClinicsViewModelKeyProvider;
import app.data.AccountRepository;
import app.data.LocalDataSource;
import app.data.Preferences;
import app.data.TreatmentRepository;
import app.db.DiagnosisDao;
import app.db.InvoiceDao;
import app.db.InvoiceItemDao;
import app.db.PaymentDao;
import app.db.RemoteKeyDao;
import app.db.TreatmentDao;
import app.di.providers.AccountEntityDaoFactory;
import app.di.providers.BeneficiaryAccountEntityDaoFactory;
import app.di.providers.ClaimRepositoryFactory;
import app.di.providers.CoverEntityDaoFactory;
import app.di.providers.DatabaseFactory;
import app.di.providers.DiagnosisEntityDaoFactory;
import app.di.providers.PreferencesFactory;
import app.di.providers.EncryptedPreferencesFactory;
import app.di.providers.IdentificationEntityDaoFactory;
import app.di.providers.InsurancePackageDaoFactory;
import app.di.providers.InvoiceEntityDaoFactory;
import app.di.providers.InvoiceItemEntityDaoFactory;
import app.di.providers.LocalDataSourceFactory;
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
import app.di2.ApplicationContextFactory;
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
import app.di2.HostConfigurationsFactory;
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
import app.di2.NearbyProvidersUseCaseFactory;
import app.di2.ProvidersUseCaseFactory;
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
import app.domain.usecase.NearbyProvidersUseCase;
import app.domain.usecase.PagedProvidersUseCase;
import app.domain.usecase.ProgramCoversUseCase;
import app.domain.usecase.ProvidersUseCase;
import app.domain.usecase.SaveProviderUseCase;
import usecase.AccountsUseCase;
import app.domain.usecase.TopUpUseCase;
import app.domain.usecase.TransactionsUseCase;
import finance.FinanceService;
import app.beneficiaries.BeneficiaryRepository;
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
import app.treatment.flow.ViewModelKeyProvider;
import app.program.ProgramRepository;
import app.api.ClaimApi;
import app.api.ProgramApi;
import service.ClaimService;
import app.data.remote.ProgramService;
import app.repository.ProviderRepository;
import app.repository.UserRepository;
import app.service.ProviderService;
import app.service.SecurityService;
import app.ui.setup.SetupViewModelClassProvider;
import account.persistence.ProgramDao;
import account.persistence.AccountDao;
import account.persistence.BeneficiaryAccountDao;
import account.persistence.CoverDao;
import account.persistence.IdentificationDao;
import account.persistence.InsurancePackageDao;
import account.persistence.PolicyHolderDao;
import insurance.cover.CoverDetailFragment;
import insurance.cover.CoverDetailViewModelProvider;

import com.bravelix.MemberApp;
import com.bravelix.common.CpSnowplowTracker;
import com.bravelix.common.HostConfigurations;
import com.bravelix.common.RemoteConfigRepository;
import com.bravelix.common.models.Account;
import com.bravelix.common.models.Beneficiary;
import com.bravelix.common.models.BeneficiaryBalance;
import com.bravelix.common.models.Transaction;
import com.bravelix.flows.AppDataViewModel;
import com.bravelix.flows.AppDataViewModelClassName;
import com.bravelix.flows.BaseBraveLixFragment;
import com.bravelix.flows.BaseBraveLixFragmentSetters;
import com.bravelix.flows.BraveLixActivity;
import com.bravelix.flows.BraveLixActivitySetters;
import com.bravelix.flows.account.AccountViewModel;
import com.bravelix.flows.auth.LockScreenViewModel;
import com.bravelix.flows.auth.LockScreenViewModelKeyProvider;
import com.bravelix.flows.auth.PasswordActivity;
import com.bravelix.flows.auth.PasswordActivityFieldInjector;
import com.bravelix.flows.benefits.BenefitDetailViewModel;
import com.bravelix.flows.benefits.BenefitsViewModel;
import com.bravelix.flows.benefits.insurance.CoverDetailViewModel;
import com.bravelix.flows.changepin.ChangePinViewModel;
import com.bravelix.flows.clinics.ClinicsViewModel;
import com.bravelix.flows.login.LoginActivity;
import com.bravelix.flows.login.LoginActivityFieldInjector;
import com.bravelix.flows.login.LoginViewModel;
import com.bravelix.flows.login.LoginViewModelKeyProvider;
import com.bravelix.flows.newtreatment.StartTreatmentViewModel;
import com.bravelix.flows.settings.SettingsFragment;
import com.bravelix.flows.setup.SetupViewModel;
import com.bravelix.flows.splash.OnBoardingActivity;
import com.bravelix.flows.splash.OnBoardingFieldInjector;
import com.bravelix.flows.treatment.AccountTreatmentsFragment;
import com.bravelix.flows.treatment.TreatmentDetailActivity;
import com.bravelix.flows.treatment.TreatmentHistoryViewModel;
import com.bravelix.flows.treatment.TreatmentHistoryViewModelKey;
import com.bravelix.storage.database.BraveLixDatabase;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import retrofit2.Retrofit;

import okhttp3.logging.HttpLoggingInterceptor;

import okhttp3.OkHttpClient;

/**
 * Extends SingletonC, so callers see only the application-level component contract; with a private
 * constructor, builder().build() is the only way to obtain one.
 */
public final class DaggerAppComponent extends SingletonC {
  /**
   * The modules are kept as fields because the factory methods below pass them into static factory
   * calls when a provider is first read, long after the constructor has returned.
   */
  private final ApplicationContextModule applicationContextModule;

  private final RepositoryUseCaseModule repositoryUseCaseModule;

  private final NetworkModule networkModule;

  private final ObjectBoxModule objectBoxModule;

  private final RepositoryModule repositoryModule;

  private final RetrofitModule retrofitModule;

  private final AppProvidesModule appProvidesModule;

  private final ServiceWrapperModule serviceWrapperModule;

  /**
   * Handed to every top-level SwitchingProvider so that its get() can call back into this
   * component's private factory methods.
   */
  private final DaggerAppComponent self = this;

  /**
   * Filled by context() through id 1; the preference, HTTP, box store and database chains all
   * start from this provider.
   */
  private Provider<Context> context;

  /**
   * Backed by encryptedPreferences() through id 2, not by a plain SharedPreferences factory;
   * appStorage wraps whatever this returns.
   */
  private Provider<SharedPreferences> preferences;

  /**
   * The Preferences wrapper read by the auth interceptor, every Retrofit builder, several
   * repositories and use cases, and each activity and fragment injector.
   */
  private Provider<Preferences> appStorage;

  private Provider<HttpLoggingInterceptor> loggingInterceptor;

  /**
   * One OkHttpClient is shared by all six Retrofit builders and by the event tracker, so
   * interceptors added in httpClient() apply to all of them.
   */
  private Provider<OkHttpClient> httpClient;

  /**
   * Cached tracker controller; each CpSnowplowTracker wrapper built elsewhere (userRepository and
   * FragmentCImpl.tracker) wraps this same instance.
   */
  private Provider<com.snowplowanalytics.snowplow.controller.TrackerController> eventTracker;

  private Provider<HostConfigurations> hostConfig;

  /**
   * A single BoxStore; the four Box fields below are all opened from it, so replacing it would
   * detach them from each other.
   */
  private Provider<BoxStore> boxStore;

  private Provider<Box<Beneficiary>> beneficiaryBox;

  /**
   * Program endpoint reached through ProgramRetrofitFactory; it is a separate client from
   * programApi, which uses programRetrofit.
   */
  private Provider<ProgramServiceApi> programEndpoint;

  private Provider<ProgramRepository> programRepository;

  private Provider<BeneficiaryRepository> beneficiaryRepository;

  private Provider<BeneficiariesUseCase> beneficiariesUseCase;

  /**
   * One database instance; every DAO field is read from it, so all DAOs share its connection.
   */
  private Provider<BraveLixDatabase> database;

  private Provider<LocalDataSource> localDataSource;

  private Provider<Box<Account>> accountBox;

  private Provider<FinanceServiceApi> financeEndpoint;

  private Provider<FinanceService> financeService;

  private Provider<Box<Transaction>> transactionBox;

  /**
   * The cached connectivity helper (id 21) built by ConnectivityHelperFactory; it is a different
   * object from the new ConnectionManager that connectionManager() returns on each call.
   */
  private Provider<ConnectionManager> connectivityHelper;

  private Provider<Box<BeneficiaryBalance>> balanceBox;

  private Provider<CoverRepository> coverRepository;

  private Provider<AccountUseCase> accountUseCase;

  private Provider<TransactionsUseCase> transactionsUseCase;

  private Provider<BeneficiaryUseCase> beneficiaryUseCase;

  private Provider<TopUpUseCase> topUpUseCase;

  private Provider<AccountsUseCase> accountsByProgramUseCase;

  private Provider<SecurityService> securityService;

  private Provider<ChangePinUseCase> changePinUseCase;

  private Provider<ProviderServiceApi> providerEndpoint;

  private Provider<NearbyProvidersUseCase> nearbyProvidersUseCase;

  private Provider<Box<com.bravelix.common.models.Provider>> providerBox;

  private Provider<ProviderService> providerService;

  private Provider<ProviderRepository> providerRepository;

  private Provider<PagedProvidersUseCase> pagedProvidersUseCase;

  private Provider<SaveProviderUseCase> saveProviderUseCase;

  private Provider<CoverageUseCase> coverageUseCase;

  private Provider<UserRepository> userRepository;

  private Provider<ProvidersUseCase> providersUseCase;

  private Provider<ProgramCoversUseCase> programCoversUseCase;

  /**
   * Cached Retrofit for claims; the finance, security, provider and program-endpoint Retrofit
   * instances have no field and are built inline by the endpoint that needs them.
   */
  private Provider<Retrofit> claimRetrofit;

  private Provider<ClaimApi> claimApi;

  private Provider<ClaimService> claimService;

  private Provider<RemoteKeyDao> remoteKeyDao;

  private Provider<InvoiceDao> invoiceDao;

  private Provider<TreatmentDao> treatmentDao;

  private Provider<InvoiceItemDao> invoiceItemDao;

  private Provider<DiagnosisDao> diagnosisDao;

  private Provider<PaymentDao> paymentDao;

  private Provider<BeneficiaryAccountDao> beneficiaryAccountDao;

  private Provider<TreatmentRepository> treatmentRepository;

  /**
   * Second program-related Retrofit, built by ProgramApiRetrofitFactory; it feeds programApi and
   * programService, not programEndpoint.
   */
  private Provider<Retrofit> programRetrofit;

  private Provider<ProgramApi> programApi;

  private Provider<ProgramService> programService;

  private Provider<AccountDao> accountDao;

  private Provider<ProgramDao> programDao;

  private Provider<InsurancePackageDao> insurancePackageDao;

  private Provider<CoverDao> coverDao;

  private Provider<PolicyHolderDao> policyHolderDao;

  private Provider<IdentificationDao> identificationDao;

  /**
   * Cached account repository (id 51) read by TreatmentHistoryViewModel; its construction needs
   * the program service stack and seven DAOs.
   */
  private Provider<AccountRepository> accountRepository;

  /**
   * The modules are stored before initialize runs, and initialize only creates providers, so
   * nothing is built during construction; the first object appears at the first get().
   */
  private DaggerAppComponent(AppProvidesModule appProvidesModuleParam,
      ApplicationContextModule applicationContextModuleParam,
      NetworkModule networkModuleParam,
      ObjectBoxModule objectBoxModuleParam,
      RepositoryModule repositoryModuleParam,
      RetrofitModule retrofitModuleParam,
      ServiceWrapperModule serviceWrapperModuleParam,
      RepositoryUseCaseModule repositoryUseCaseModuleParam) {
    this.appProvidesModule = appProvidesModuleParam;
    this.applicationContextModule = applicationContextModuleParam;
    this.networkModule = networkModuleParam;
    this.repositoryUseCaseModule = repositoryUseCaseModuleParam;
    this.repositoryModule = repositoryModuleParam;
    this.objectBoxModule = objectBoxModuleParam;
    this.serviceWrapperModule = serviceWrapperModuleParam;
    this.retrofitModule = retrofitModuleParam;
    initialize(appProvidesModuleParam, applicationContextModuleParam, networkModuleParam, objectBoxModuleParam, repositoryModuleParam, retrofitModuleParam, serviceWrapperModuleParam, repositoryUseCaseModuleParam);
  }

  /**
   * Returns a new Builder each time; only its applicationContextModule is required.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Sets nothing on the application instance.
   */
  @Override
  public void injectMemberApp(MemberApp app) {
  }

  /**
   * Each call returns a new builder, and every retained component built from it shares this
   * component's cached objects.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder(self);}

  /**
   * Reached only through id 50; the beneficiaryAccountDao field caches the result, so later get()
   * calls reuse the first DAO.
   */
  private BeneficiaryAccountDao beneficiaryAccountDao() {
    return BeneficiaryAccountEntityDaoFactory.provideBeneficiaryAccountEntityDao(database.get());}

  /**
   * GsonFactory.create runs once for each Retrofit built, and its result is not kept in a field.
   * The shared HTTP client and appStorage are read through their cached providers.
   */
  private Retrofit claimRetrofit() {
    return ClaimApiRetrofitFactory.create(GsonFactory.create(networkModule), httpClient.get(), appStorage.get());}

  /**
   * Built once because programRetrofit (id 54) caches it; it is unrelated to
   * programEndpointRetrofit(), which feeds the program endpoint.
   */
  private Retrofit programRetrofit() {
    return ProgramApiRetrofitFactory.create(GsonFactory.create(networkModule), httpClient.get(), appStorage.get());}

  /**
   * authInterceptor() and NetworkInterceptor are created new here, and caching the client as id 4
   * means this happens once. The interceptor reads appStorage, so appStorage must not come to need
   * the HTTP client, or each would try to build the other.
   */
  private OkHttpClient httpClient() {
    return HttpClientFactory.create(loggingInterceptor.get(), context.get(), authInterceptor(), new NetworkInterceptor());}

  /**
   * Reached only through id 49; the DAO is cached in paymentDao.
   */
  private PaymentDao paymentDao() {
    return PaymentEntityDaoFactory.providePaymentEntityDao(database.get());}

  private PolicyHolderDao policyHolderDao() {
    return PolicyHolderEntityDaoFactory.providePolicyHolderEntityDao(database.get());}

  /**
   * Takes the Application held by ApplicationContextModule and passes it through
   * AppProvidesModule's factory; cached as id 1.
   */
  private Context context() {
    return ApplicationContextFactory.create(appProvidesModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));}

  /**
   * Combines the context (id 1) with the encrypted SharedPreferences (id 2); the first read of
   * appStorage therefore also builds both of those.
   */
  private Preferences appStorage() {
    return PreferencesFactory.providePreferences(context.get(), preferences.get());}

  /**
   * Gets a new ConnectionManager instead of the cached connectivityHelper. claimService.get() in
   * turn builds claimApi and claimRetrofit on first use, and each DAO get() builds the database
   * (id 14) if nothing has done so yet.
   */
  private TreatmentRepository treatmentRepository() {
    return ClaimRepositoryFactory.provideClaimRepository(connectionManager(), claimService.get(), appStorage.get(), remoteKeyDao.get(), invoiceDao.get(), treatmentDao.get(), invoiceItemDao.get(), diagnosisDao.get(), paymentDao.get(), beneficiaryAccountDao.get());}

  /**
   * Wraps the cached finance endpoint (id 19); coverRepository is the only reader of this service.
   */
  private FinanceService financeService() {
    return FinanceServiceFactory.create(serviceWrapperModule, financeEndpoint.get());}

  /**
   * financeRetrofit() is not cached, but because this endpoint is cached as id 19, that Retrofit
   * is built only once per component.
   */
  private FinanceServiceApi financeEndpoint() {
    return FinanceEndpointFactory.create(retrofitModule, financeRetrofit());}

  /**
   * Same inputs as the other Retrofit builders; only the module factory that picks the endpoint
   * differs.
   */
  private Retrofit financeRetrofit() {
    return FinanceRetrofitFactory.create(retrofitModule, GsonFactory.create(networkModule), httpClient.get(), appStorage.get());}

  /**
   * Five use cases are built over the one cached CoverRepository: this one plus account,
   * accounts-by-program, coverage and transactions.
   */
  private ProgramCoversUseCase programCoversUseCase() {
    return ProgramCoversUseCaseFactory.create(repositoryUseCaseModule, coverRepository.get());}

  /**
   * Both the plural and the singular beneficiary use cases read the same cached
   * BeneficiaryRepository.
   */
  private BeneficiariesUseCase beneficiariesUseCase() {
    return BeneficiariesUseCaseFactory.create(repositoryUseCaseModule, beneficiaryRepository.get());}

  /**
   * Goes straight to the provider endpoint (id 30), skipping ProviderService and
   * ProviderRepository, which the paged and save use cases go through.
   */
  private NearbyProvidersUseCase nearbyProvidersUseCase() {
    return NearbyProvidersUseCaseFactory.create(repositoryUseCaseModule, providerEndpoint.get());}

  /**
   * Each use case is cached in its own field, so a view model asking twice gets the same instance.
   */
  private AccountUseCase accountUseCase() {
    return AccountUseCaseFactory.create(repositoryUseCaseModule, coverRepository.get());}

  private AccountsUseCase accountsByProgramUseCase() {
    return AccountsByProgramUseCaseFactory.create(repositoryUseCaseModule, coverRepository.get());}

  private CoverageUseCase coverageUseCase() {
    return CoverageUseCaseFactory.create(repositoryUseCaseModule, coverRepository.get());}

  private BeneficiaryUseCase beneficiaryUseCase() {
    return BeneficiaryUseCaseFactory.create(repositoryUseCaseModule, beneficiaryRepository.get());}

  /**
   * Reads ProviderService directly; pagedProvidersUseCase and saveProviderUseCase instead read
   * ProviderRepository, which wraps this same service together with the provider box.
   */
  private ProvidersUseCase providersUseCase() {
    return ProvidersUseCaseFactory.create(repositoryUseCaseModule, providerService.get());}

  private PagedProvidersUseCase pagedProvidersUseCase() {
    return PagedProvidersUseCaseFactory.create(repositoryUseCaseModule, providerRepository.get());}

  private SaveProviderUseCase saveProviderUseCase() {
    return SaveProviderUseCaseFactory.create(repositoryUseCaseModule, providerRepository.get());}

  private TransactionsUseCase transactionsUseCase() {
    return TransactionsUseCaseFactory.create(repositoryUseCaseModule, coverRepository.get());}

  /**
   * Cached as hostConfig (id 6); only OnBoardingActivity injection reads it.
   */
  private HostConfigurations hostConfigurations() {
    return HostConfigurationsFactory.create(networkModule, context.get(), appStorage.get());}

  /**
   * Reached only through id 60; cached in identificationDao.
   */
  private IdentificationDao identificationDao() {
    return IdentificationEntityDaoFactory.provideIdentificationEntityDao(database.get());}

  /**
   * Reached only through id 57; cached in insurancePackageDao.
   */
  private InsurancePackageDao insurancePackageDao() {
    return InsurancePackageDaoFactory.provideInsurancePackageDao(database.get());}

  /**
   * Only assigns fields. Each DoubleCheck defers its SwitchingProvider until get(), so the order
   * here need not follow dependency order; appStorage at id 0 is assigned after context and
   * preferences, and nothing is resolved yet. Every id used must have a matching case in
   * SwitchingProvider.get, or the first read throws AssertionError.
   */
  private void initialize(final AppProvidesModule appProvidesModuleParam,
      final ApplicationContextModule applicationContextModuleParam,
      final NetworkModule networkModuleParam, final ObjectBoxModule objectBoxModuleParam,
      final RepositoryModule repositoryModuleParam,
      final RetrofitModule retrofitModuleParam,
      final ServiceWrapperModule serviceWrapperModuleParam,
      final RepositoryUseCaseModule repositoryUseCaseModuleParam) {
    // Example of a first read: beneficiariesUseCase.get() runs id 7, which needs id 8
    // (repository). That needs id 9 (beneficiary box, which needs id 10, the box store, which
    // needs id 1, the context) and id 11 (program repository). Id 11 needs id 12, which builds a
    // Retrofit over id 4, the HTTP client, and that needs ids 5 and 0, with 0 needing 2.
    this.context = DoubleCheck.provider(new SwitchingProvider<Context>(self, 1));
    this.preferences = DoubleCheck.provider(new SwitchingProvider<SharedPreferences>(self, 2));
    this.appStorage = DoubleCheck.provider(new SwitchingProvider<Preferences>(self, 0));
    this.loggingInterceptor = DoubleCheck.provider(new SwitchingProvider<HttpLoggingInterceptor>(self, 5));
    this.httpClient = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(self, 4));
    this.eventTracker = DoubleCheck.provider(new SwitchingProvider<com.snowplowanalytics.snowplow.controller.TrackerController>(self, 3));
    this.hostConfig = DoubleCheck.provider(new SwitchingProvider<HostConfigurations>(self, 6));
    // Box fields are declared after the box store here but do not depend on that order; they read
    // boxStore only when first resolved.
    this.boxStore = DoubleCheck.provider(new SwitchingProvider<BoxStore>(self, 10));
    this.beneficiaryBox = DoubleCheck.provider(new SwitchingProvider<Box<Beneficiary>>(self, 9));
    this.programEndpoint = DoubleCheck.provider(new SwitchingProvider<ProgramServiceApi>(self, 12));
    this.programRepository = DoubleCheck.provider(new SwitchingProvider<ProgramRepository>(self, 11));
    this.beneficiaryRepository = DoubleCheck.provider(new SwitchingProvider<BeneficiaryRepository>(self, 8));
    this.beneficiariesUseCase = DoubleCheck.provider(new SwitchingProvider<BeneficiariesUseCase>(self, 7));
    // The DAO providers further down all resolve this database on their first get().
    this.database = DoubleCheck.provider(new SwitchingProvider<BraveLixDatabase>(self, 14));
    this.localDataSource = DoubleCheck.provider(new SwitchingProvider<LocalDataSource>(self, 13));
    this.accountBox = DoubleCheck.provider(new SwitchingProvider<Box<Account>>(self, 17));
    this.financeEndpoint = DoubleCheck.provider(new SwitchingProvider<FinanceServiceApi>(self, 19));
    this.financeService = DoubleCheck.provider(new SwitchingProvider<FinanceService>(self, 18));
    this.transactionBox = DoubleCheck.provider(new SwitchingProvider<Box<Transaction>>(self, 20));
    this.connectivityHelper = DoubleCheck.provider(new SwitchingProvider<ConnectionManager>(self, 21));
    this.balanceBox = DoubleCheck.provider(new SwitchingProvider<Box<BeneficiaryBalance>>(self, 22));
    this.coverRepository = DoubleCheck.provider(new SwitchingProvider<CoverRepository>(self, 16));
    this.accountUseCase = DoubleCheck.provider(new SwitchingProvider<AccountUseCase>(self, 15));
    this.transactionsUseCase = DoubleCheck.provider(new SwitchingProvider<TransactionsUseCase>(self, 23));
    this.beneficiaryUseCase = DoubleCheck.provider(new SwitchingProvider<BeneficiaryUseCase>(self, 24));
    this.topUpUseCase = DoubleCheck.provider(new SwitchingProvider<TopUpUseCase>(self, 25));
    this.accountsByProgramUseCase = DoubleCheck.provider(new SwitchingProvider<AccountsUseCase>(self, 26));
    this.securityService = DoubleCheck.provider(new SwitchingProvider<SecurityService>(self, 28));
    this.changePinUseCase = DoubleCheck.provider(new SwitchingProvider<ChangePinUseCase>(self, 27));
    this.providerEndpoint = DoubleCheck.provider(new SwitchingProvider<ProviderServiceApi>(self, 30));
    this.nearbyProvidersUseCase = DoubleCheck.provider(new SwitchingProvider<NearbyProvidersUseCase>(self, 29));
    this.providerBox = DoubleCheck.provider(new SwitchingProvider<Box<com.bravelix.common.models.Provider>>(self, 33));
    this.providerService = DoubleCheck.provider(new SwitchingProvider<ProviderService>(self, 34));
    this.providerRepository = DoubleCheck.provider(new SwitchingProvider<ProviderRepository>(self, 32));
    this.pagedProvidersUseCase = DoubleCheck.provider(new SwitchingProvider<PagedProvidersUseCase>(self, 31));
    this.saveProviderUseCase = DoubleCheck.provider(new SwitchingProvider<SaveProviderUseCase>(self, 35));
    this.coverageUseCase = DoubleCheck.provider(new SwitchingProvider<CoverageUseCase>(self, 36));
    this.userRepository = DoubleCheck.provider(new SwitchingProvider<UserRepository>(self, 37));
    this.providersUseCase = DoubleCheck.provider(new SwitchingProvider<ProvidersUseCase>(self, 38));
    this.programCoversUseCase = DoubleCheck.provider(new SwitchingProvider<ProgramCoversUseCase>(self, 39));
    this.claimRetrofit = DoubleCheck.provider(new SwitchingProvider<Retrofit>(self, 43));
    this.claimApi = DoubleCheck.provider(new SwitchingProvider<ClaimApi>(self, 42));
    this.claimService = DoubleCheck.provider(new SwitchingProvider<ClaimService>(self, 41));
    this.remoteKeyDao = DoubleCheck.provider(new SwitchingProvider<RemoteKeyDao>(self, 44));
    this.invoiceDao = DoubleCheck.provider(new SwitchingProvider<InvoiceDao>(self, 45));
    this.treatmentDao = DoubleCheck.provider(new SwitchingProvider<TreatmentDao>(self, 46));
    this.invoiceItemDao = DoubleCheck.provider(new SwitchingProvider<InvoiceItemDao>(self, 47));
    this.diagnosisDao = DoubleCheck.provider(new SwitchingProvider<DiagnosisDao>(self, 48));
    this.paymentDao = DoubleCheck.provider(new SwitchingProvider<PaymentDao>(self, 49));
    this.beneficiaryAccountDao = DoubleCheck.provider(new SwitchingProvider<BeneficiaryAccountDao>(self, 50));
    // Assigned after its DAO and claim providers, though the order is not required; id 40 pulls
    // ids 41 to 50 when first read.
    this.treatmentRepository = DoubleCheck.provider(new SwitchingProvider<TreatmentRepository>(self, 40));
    this.programRetrofit = DoubleCheck.provider(new SwitchingProvider<Retrofit>(self, 54));
    this.programApi = DoubleCheck.provider(new SwitchingProvider<ProgramApi>(self, 53));
    this.programService = DoubleCheck.provider(new SwitchingProvider<ProgramService>(self, 52));
    this.accountDao = DoubleCheck.provider(new SwitchingProvider<AccountDao>(self, 55));
    this.programDao = DoubleCheck.provider(new SwitchingProvider<ProgramDao>(self, 56));
    this.insurancePackageDao = DoubleCheck.provider(new SwitchingProvider<InsurancePackageDao>(self, 57));
    this.coverDao = DoubleCheck.provider(new SwitchingProvider<CoverDao>(self, 58));
    this.policyHolderDao = DoubleCheck.provider(new SwitchingProvider<PolicyHolderDao>(self, 59));
    this.identificationDao = DoubleCheck.provider(new SwitchingProvider<IdentificationDao>(self, 60));
    // Id 51 pulls ids 52 to 60 plus beneficiaryAccountDao (id 50) when first read.
    this.accountRepository = DoubleCheck.provider(new SwitchingProvider<AccountRepository>(self, 51));
  }

  /**
   * Not cached: each call returns a new ConnectionManager, so treatmentRepository() and
   * accountRepository() each hold their own instance.
   */
  private ConnectionManager connectionManager() {
    return new ConnectionManager(context.get());}

  /**
   * Cached as id 21 and shared by coverRepository and loginUseCase.
   */
  private ConnectionManager connectivityHelper() {
    return ConnectivityHelperFactory.create(networkModule, context.get());}

  /**
   * A new wrapper on each call over the shared tracker and storage; userRepository() is its only
   * caller, and since that repository is cached, one wrapper is made.
   */
  private CpSnowplowTracker snowplowTracker() {
    return new CpSnowplowTracker(eventTracker.get(), appStorage.get());}

  /**
   * Passes programService (id 52, built over programApi and programRetrofit), seven DAOs, a new
   * ConnectionManager and appStorage into ProgramRepositoryFactory.
   */
  private AccountRepository accountRepository() {
    // Shares the cached beneficiaryAccountDao with treatmentRepository(), so both see the same DAO
    // instance.
    return ProgramRepositoryFactory.provideProgramRepository(programService.get(), accountDao.get(), programDao.get(), insurancePackageDao.get(), coverDao.get(), policyHolderDao.get(), beneficiaryAccountDao.get(), identificationDao.get(), connectionManager(), appStorage.get());}

  /**
   * A new interceptor on each call; httpClient() is its only caller, and since the client is
   * cached, one interceptor ends up in the client.
   */
  private AuthInterceptor authInterceptor() {
    return new AuthInterceptor(appStorage.get());}

  /**
   * Reached through id 41; wraps claimApi (id 42), which wraps claimRetrofit (id 43).
   */
  private ClaimService claimService() {
    return RemoteClaimServiceFactory.create(claimApi.get());}

  /**
   * Each link of the claim chain is cached, so there is one Retrofit, one API and one service per
   * component.
   */
  private ClaimApi claimApi() {
    return ClaimApiFactory.create(claimRetrofit.get());}

  private InvoiceDao invoiceDao() {
    return InvoiceEntityDaoFactory.provideInvoiceEntityDao(database.get());}

  private InvoiceItemDao invoiceItemDao() {
    return InvoiceItemEntityDaoFactory.provideInvoiceItemEntityDao(database.get());}

  private DiagnosisDao diagnosisDao() {
    return DiagnosisEntityDaoFactory.provideDiagnosisEntityDao(database.get());}

  /**
   * Not cached and not behind a SwitchingProvider: each LoginViewModel gets a new LoginUseCase,
   * though the repository, connectivity helper, storage and context inside it are the shared ones.
   */
  private LoginUseCase loginUseCase() {
    return LoginUseCaseFactory.create(repositoryUseCaseModule, userRepository.get(), connectivityHelper.get(), appStorage.get(), context.get());}

  /**
   * Reached through id 53; the Retrofit comes from programRetrofit (id 54).
   */
  private ProgramApi programApi() {
    return ProgramApiFactory.create(programRetrofit.get());}

  private CoverDao coverDao() {
    return CoverEntityDaoFactory.provideCoverEntityDao(database.get());}

  /**
   * Cached as id 27; it shares the cached SecurityService with userRepository.
   */
  private ChangePinUseCase changePinUseCase() {
    return ChangePinUseCaseFactory.create(repositoryUseCaseModule, securityService.get(), appStorage.get());}

  /**
   * Cached as id 10; the transaction, balance, beneficiary, account and provider boxes are all
   * opened from the instance this returns.
   */
  private BoxStore resolveBoxStore() {
    return BoxStoreFactory.create(objectBoxModule, context.get());}

  /**
   * Not cached; securityService (id 28) is its only caller and is cached, so the security endpoint
   * and its Retrofit are built once.
   */
  private SecurityServiceApi securityEndpoint() {
    return SecurityEndpointFactory.create(retrofitModule, securityRetrofit());}

  /**
   * Cached as id 14; every DAO factory and localDataSource read it.
   */
  private BraveLixDatabase resolveDatabase() {
    return DatabaseFactory.provideDatabase(context.get());}

  /**
   * Needs the HTTP client, so the first tracker read, for example when injecting LoginActivity,
   * also builds the whole HTTP stack if nothing has built it yet.
   */
  private com.snowplowanalytics.snowplow.controller.TrackerController eventTracker() {
    return TrackerFactory.create(appProvidesModule, context.get(), appStorage.get(), httpClient.get());}

  private TreatmentDao treatmentDao() {
    return TreatmentEntityDaoFactory.provideTreatmentEntityDao(database.get());}

  /**
   * Only securityEndpoint() calls this.
   */
  private Retrofit securityRetrofit() {
    return SecurityRetrofitFactory.create(retrofitModule, GsonFactory.create(networkModule), httpClient.get(), appStorage.get());}

  /**
   * Cached as id 30; read by providerService and by nearbyProvidersUseCase.
   */
  private ProviderServiceApi providerEndpoint() {
    return ProviderEndpointFactory.create(retrofitModule, providerRetrofit());}

  /**
   * Cached as id 28; changePinUseCase and userRepository both read it.
   */
  private SecurityService securityService() {
    return SecurityServiceFactory.create(serviceWrapperModule, securityEndpoint());}

  /**
   * Only providerEndpoint() calls this.
   */
  private Retrofit providerRetrofit() {
    return ProviderRetrofitFactory.create(retrofitModule, GsonFactory.create(networkModule), httpClient.get(), appStorage.get());}

  private RemoteKeyDao remoteKeyDao() {
    return RemoteKeysDaoFactory.provideRemoteKeysDao(database.get());}

  /**
   * Wraps the cached provider endpoint; cached as id 34.
   */
  private ProviderService providerService() {
    return ProviderServiceFactory.create(serviceWrapperModule, providerEndpoint.get());}

  /**
   * Combines the local provider box (id 33) with the remote provider service (id 34) and storage;
   * cached as id 32.
   */
  private ProviderRepository providerRepository() {
    return ProviderRepositoryFactory.create(repositoryModule, providerBox.get(), providerService.get(), appStorage.get());}

  /**
   * Opened from the shared box store; cached as id 33.
   */
  private io.objectbox.Box<com.bravelix.common.models.Provider> providerBox() {
    return ProviderBoxFactory.create(objectBoxModule, boxStore.get());}

  /**
   * Program data reaches the app through two separate Retrofit clients: this endpoint, fed by
   * programEndpointRetrofit(), and programApi, fed by programRetrofit. They use different
   * factories.
   */
  private ProgramServiceApi programEndpoint() {
    return ProgramEndpointFactory.create(retrofitModule, programEndpointRetrofit());}

  /**
   * Only programEndpoint() calls this, so one instance is built while programEndpoint stays
   * cached.
   */
  private Retrofit programEndpointRetrofit() {
    return ProgramRetrofitFactory.create(retrofitModule, GsonFactory.create(networkModule), httpClient.get(), appStorage.get());}

  /**
   * Reached through id 52; accountRepository is its only reader.
   */
  private ProgramService programService() {
    return RemoteProgramServiceFactory.create(programApi.get());}

  private AccountDao accountDao() {
    return AccountEntityDaoFactory.provideAccountEntityDao(database.get());}

  /**
   * Built by ProgramServiceFactory over the cached endpoint and cached as id 11;
   * beneficiaryRepository, coverRepository, userRepository and topUpUseCase all share it.
   */
  private ProgramRepository programRepository() {
    return ProgramServiceFactory.create(serviceWrapperModule, programEndpoint.get());}

  private ProgramDao programDao() {
    return ProgramEntityDaoFactory.provideProgramEntityDao(database.get());}

  /**
   * The transaction, balance, beneficiary and account boxes each come from the same box store and
   * are each cached under their own id.
   */
  private Box<Transaction> transactionBox() {
    return TransactionBoxFactory.create(objectBoxModule, boxStore.get());}

  private Box<BeneficiaryBalance> balanceBox() {
    return BeneficiaryBalanceBoxFactory.create(objectBoxModule, boxStore.get());}

  private Box<Beneficiary> beneficiaryBox() {
    return BeneficiaryBoxFactory.create(objectBoxModule, boxStore.get());}

  /**
   * Joins the local beneficiary box with the program repository and storage; cached as id 8.
   */
  private BeneficiaryRepository beneficiaryRepository() {
    return BeneficiaryRepositoryFactory.create(repositoryModule, beneficiaryBox.get(), programRepository.get(), appStorage.get());}

  /**
   * Cached as id 13; the app data, lock screen and login view models read it.
   */
  private LocalDataSource localDataSource() {
    return LocalDataSourceFactory.provideLocalDataSource(database.get());}

  /**
   * Cached as id 2 in the preferences field; appStorage() is its only reader.
   */
  private SharedPreferences encryptedPreferences() {
    return EncryptedPreferencesFactory.provideEncryptedPreferences(context.get());}

  private Box<Account> accountBox() {
    return AccountBoxFactory.create(objectBoxModule, boxStore.get());}

  /**
   * Creates the one CpSnowplowTracker wrapper this component keeps for repositories; cached as id
   * 37 and read only by loginUseCase().
   */
  private UserRepository userRepository() {
    return UserRepositoryFactory.create(repositoryModule, beneficiaryBox.get(), securityService.get(), appStorage.get(), programRepository.get(), snowplowTracker());}

  /**
   * The widest repository: its first read builds the box store and three boxes, the program and
   * finance stacks, and the connectivity helper. Cached as id 16.
   */
  private CoverRepository coverRepository() {
    return CoverRepositoryFactory.create(repositoryModule, accountBox.get(), programRepository.get(), financeService.get(), transactionBox.get(), connectivityHelper.get(), appStorage.get(), balanceBox.get());}

  /**
   * Reads the program repository directly rather than CoverRepository.
   */
  private TopUpUseCase topUpUseCase() {
    return TopUpUseCaseFactory.create(repositoryUseCaseModule, programRepository.get());}

  // Resolves each singleton binding by its index.
  private static final class SwitchingProvider<T> implements Provider<T> {
    /**
     * Back-reference used to reach the component's private factory methods.
     */
    private final DaggerAppComponent component;

    /**
     * Selects the factory method in get(); fixed when initialize() creates the provider.
     */
    private final int id;

    SwitchingProvider(DaggerAppComponent component, int id) {
      this.component = component;
      this.id = id;
    }

    /**
     * Holds no cache of its own; caching comes from the DoubleCheck around it. The unchecked cast
     * is correct only because each field creates its provider with the type argument that matches
     * its case.
     */
    @Override
    @SuppressWarnings("unchecked")
    public T get() {
      switch (id) {
        case 0:
        return (T) component.appStorage();

        case 1:
        return (T) component.context();

        case 2:
        return (T) component.encryptedPreferences();

        case 3:
        return (T) component.eventTracker();

        case 4:
        return (T) component.httpClient();

        // The logging interceptor has no factory method on the component, so it is created inline
        // here; cached as id 5 in loggingInterceptor.
        case 5:
        return (T) HttpLoggingInterceptorFactory.create();

        case 6:
        return (T) component.hostConfigurations();

        case 7:
        return (T) component.beneficiariesUseCase();

        case 8:
        return (T) component.beneficiaryRepository();

        case 9:
        return (T) component.beneficiaryBox();

        case 10:
        return (T) component.resolveBoxStore();

        case 11:
        return (T) component.programRepository();

        case 12:
        return (T) component.programEndpoint();

        case 13:
        return (T) component.localDataSource();

        case 14:
        return (T) component.resolveDatabase();

        case 15:
        return (T) component.accountUseCase();

        case 16:
        return (T) component.coverRepository();

        case 17:
        return (T) component.accountBox();

        case 18:
        return (T) component.financeService();

        case 19:
        return (T) component.financeEndpoint();

        case 20:
        return (T) component.transactionBox();

        case 21:
        return (T) component.connectivityHelper();

        case 22:
        return (T) component.balanceBox();

        case 23:
        return (T) component.transactionsUseCase();

        case 24:
        return (T) component.beneficiaryUseCase();

        case 25:
        return (T) component.topUpUseCase();

        case 26:
        return (T) component.accountsByProgramUseCase();

        case 27:
        return (T) component.changePinUseCase();

        case 28:
        return (T) component.securityService();

        case 29:
        return (T) component.nearbyProvidersUseCase();

        case 30:
        return (T) component.providerEndpoint();

        case 31:
        return (T) component.pagedProvidersUseCase();

        case 32:
        return (T) component.providerRepository();

        case 33:
        return (T) component.providerBox();

        case 34:
        return (T) component.providerService();

        case 35:
        return (T) component.saveProviderUseCase();

        case 36:
        return (T) component.coverageUseCase();

        case 37:
        return (T) component.userRepository();

        case 38:
        return (T) component.providersUseCase();

        case 39:
        return (T) component.programCoversUseCase();

        case 40:
        return (T) component.treatmentRepository();

        case 41:
        return (T) component.claimService();

        case 42:
        return (T) component.claimApi();

        case 43:
        return (T) component.claimRetrofit();

        case 44:
        return (T) component.remoteKeyDao();

        case 45:
        return (T) component.invoiceDao();

        case 46:
        return (T) component.treatmentDao();

        case 47:
        return (T) component.invoiceItemDao();

        case 48:
        return (T) component.diagnosisDao();

        case 49:
        return (T) component.paymentDao();

        case 50:
        return (T) component.beneficiaryAccountDao();

        case 51:
        return (T) component.accountRepository();

        case 52:
        return (T) component.programService();

        case 53:
        return (T) component.programApi();

        case 54:
        return (T) component.programRetrofit();

        case 55:
        return (T) component.accountDao();

        case 56:
        return (T) component.programDao();

        case 57:
        return (T) component.insurancePackageDao();

        case 58:
        return (T) component.coverDao();

        case 59:
        return (T) component.policyHolderDao();

        case 60:
        return (T) component.identificationDao();

        // An id with no case fails on its first get(), not at construction.
        default: throw new AssertionError(id);
      }
    }
  }

  /**
   * Creates a new ActivityRetainedCImpl on every build() call. The retained scope's lifetime is
   * whatever the caller keeps that object for.
   */
  private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    private final DaggerAppComponent component;

    /**
     * Only stores the parent; nothing is built until build().
     */
    private ActivityRetainedCBuilder(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public ActivityRetainedC build() {
      return new ActivityRetainedCImpl(component);
    }
  }

  /**
   * Holds only the retained lifecycle; activity and view model components built under it get this
   * instance so they refer to the same retained scope.
   */
  private static final class ActivityRetainedCImpl extends ActivityRetainedC {
    private final DaggerAppComponent component;

    private final ActivityRetainedCImpl self = this;

    private Provider<ActivityRetainedLifecycle> switchingProvider;

    private ActivityRetainedCImpl(DaggerAppComponent component) {
      this.component = component;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Wrapped in DoubleCheck, so getActivityRetainedLifecycle() returns the same object for the life of this retained
      // instance.
      this.switchingProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(component, self, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(component, self);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Resolves the lifecycle through DoubleCheck, so the first call creates it and later calls
      // return it.
      return switchingProvider.get();
    }

    /**
     * Receives the component and retained instance but keeps only the id; case 0 needs neither.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final int id;

      SwitchingProvider(DaggerAppComponent component, ActivityRetainedCImpl self, int id) {
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        switch (id) {
          case 0:
          // Creates a new lifecycle object; the DoubleCheck in initialize() keeps only the first
          // one.
          return (T) dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * One-shot builder. activity() must be called with a non-null Activity before build(), or build() throws.
   */
  private static final class ActivityCBuilder implements ActivityComponentBuilder {
    private final DaggerAppComponent component;

    /**
     * Passed on to the view model and fragment builders so they belong to the same retained scope.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(DaggerAppComponent component,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.component = component;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activityParam) {
      // checkNotNull throws NullPointerException on null, so a null activity is rejected here
      // rather than at build().
      this.activity = Preconditions.checkNotNull(activityParam);
      return this;
    }

    @Override
    public ActivityC build() {
      // Throws IllegalStateException if activity() was never called.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(component, activityRetainedCImpl, activity);
    }
  }

  /**
   * Keeps the top-level component and the retained instance; the nested builders it returns pass
   * both along.
   */
  private static final class ActivityCImpl extends ActivityC {
    private final DaggerAppComponent component;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl self = this;

    private ActivityCImpl(DaggerAppComponent component,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.component = component;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Builds a new factory on each call from the Application, the key set and a fresh
      // ViewModelCBuilder tied to this retained instance. The view models it creates still read
      // the component's cached use cases and repositories.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule), getViewModelKeys(), new ViewModelCBuilder(component, activityRetainedCImpl));
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // A new builder on each call, carrying this activity component so fragments can reuse its
      // view model factory.
      return new FragmentCBuilder(component, activityRetainedCImpl, self);
    }

    @Override
    public void injectActivity(LoginActivity loginActivity) {
      injectLoginActivity(loginActivity);
    }

    /**
     * Sets the shared storage and tracker; reading the tracker may build the HTTP client chain if
     * nothing has built it yet.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      LoginActivityFieldInjector.setDomainSettingRepository(instance, component.appStorage.get());
      LoginActivityFieldInjector.setTrackerController(instance, component.eventTracker.get());
      return instance;
    }

    @Override
    public void inject(PasswordActivity passwordActivity) {
      injectPasswordActivity(passwordActivity);
    }

    private PasswordActivity injectPasswordActivity(PasswordActivity instance) {
      // Only the storage is set; no tracker is given to this activity.
      PasswordActivityFieldInjector.injectDomainSettingRepository(instance, component.appStorage.get());
      return instance;
    }

    /**
     * Sets nothing on the activity.
     */
    @Override
    public void inject(TreatmentDetailActivity treatmentDetailActivity) {
    }

    @Override
    public void inject(OnBoardingActivity onBoardingActivity) {
      injectOnBoardingActivity(onBoardingActivity);
    }

    private OnBoardingActivity injectOnBoardingActivity(OnBoardingActivity instance) {
      // Reading hostConfig builds HostConfigurations (id 6) on first use from the context and
      // storage.
      OnBoardingFieldInjector.setDomainSettingRepository(instance, component.appStorage.get());
      OnBoardingFieldInjector.setHostConfigurations(instance, component.hostConfig.get());
      return instance;
    }

    @Override
    public void injectActivity(BraveLixActivity braveLixActivity) {
      injectBraveLixActivity(braveLixActivity);
    }

    private BraveLixActivity injectBraveLixActivity(BraveLixActivity instance) {
      // Only the storage is set.
      BraveLixActivitySetters.setDomainSettingRepository(instance, component.appStorage.get());
      return instance;
    }

    /**
     * Sized for the 12 keys added. Adding or removing a view model here should keep this set and
     * the map in ViewModelCImpl.getHiltViewModelMap() in step.
     */
    public Set<String> getViewModelKeys() {
      // Each key comes from a provider method rather than a literal, while the map in
      // ViewModelCImpl uses string literals; a view model is found only when both yield the same
      // class-name string.
      return SetBuilder.<String>newSetBuilder(12).add(AccountViewModelNameProvider.provideViewModelClassName()).add(AppDataViewModelClassName.provide()).add(BenefitDetailViewModelProvider.key()).add(BenefitsViewModelProvider.key()).add(ChangePinViewModelKeyProvider.getKey()).add(ClinicsViewModelKeyProvider.provide()).add(CoverDetailViewModelProvider.getProviderClassName()).add(LockScreenViewModelKeyProvider.getViewModelKey()).add(LoginViewModelKeyProvider.getKey()).add(SetupViewModelClassProvider.getClassName()).add(ViewModelKeyProvider.getViewModelKey()).add(TreatmentHistoryViewModelKey.getViewModelKey()).build();
    }

    /**
     * One-shot builder. A SavedStateHandle must be supplied through savedStateHandle() before build(), or build() throws.
     */
    private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
      private final DaggerAppComponent component;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      /**
       * Stays null until savedStateHandle() is called; build() checks it.
       */
      private SavedStateHandle handle;

      private ViewModelCBuilder(DaggerAppComponent component,
          ActivityRetainedCImpl activityRetainedCImpl) {
        this.component = component;
        this.activityRetainedCImpl = activityRetainedCImpl;
      }

      @Override
      public ViewModelCBuilder savedStateHandle(SavedStateHandle handleParam) {
        // checkNotNull throws NullPointerException on a null handle.
        this.handle = Preconditions.checkNotNull(handleParam);
        return this;
      }

      @Override
      public ViewModelC build() {
        // Throws IllegalStateException if savedStateHandle() was never called with a handle.
        Preconditions.checkBuilderRequirement(handle, SavedStateHandle.class);
        return new ViewModelCImpl(component, activityRetainedCImpl, handle);
      }
    }

    /**
     * One instance per build(). Its view model providers have no DoubleCheck, so every get()
     * constructs a new view model, while the use cases and repositories passed into it are the
     * component's cached ones.
     */
    private static final class ViewModelCImpl extends ViewModelC {
      private final DaggerAppComponent component;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl self = this;

      private Provider<AccountViewModel> accountViewModel;

      private Provider<AppDataViewModel> appDataViewModel;

      private Provider<BenefitDetailViewModel> benefitDetailViewModel;

      private Provider<BenefitsViewModel> benefitsViewModel;

      private Provider<ChangePinViewModel> changePinViewModel;

      private Provider<ClinicsViewModel> clinicsViewModel;

      private Provider<CoverDetailViewModel> coverDetailViewModel;

      private Provider<LockScreenViewModel> lockScreenViewModel;

      private Provider<LoginViewModel> loginViewModel;

      private Provider<SetupViewModel> setupViewModel;

      private Provider<StartTreatmentViewModel> startTreatmentViewModel;

      private Provider<TreatmentHistoryViewModel> treatmentHistoryViewModel;

      private ViewModelCImpl(DaggerAppComponent component,
          ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle handleParam) {
        this.component = component;
        this.activityRetainedCImpl = activityRetainedCImpl;


        initialize(handleParam);

      }

      @SuppressWarnings("unchecked")
      private void initialize(final SavedStateHandle handle) {
        // Ids 0 to 11 must line up with the cases in this class's SwitchingProvider and with the
        // entries in getHiltViewModelMap().
        this.accountViewModel = new SwitchingProvider<AccountViewModel>(component, activityRetainedCImpl, self, 0);
        this.appDataViewModel = new SwitchingProvider<AppDataViewModel>(component, activityRetainedCImpl, self, 1);
        this.benefitDetailViewModel = new SwitchingProvider<BenefitDetailViewModel>(component, activityRetainedCImpl, self, 2);
        this.benefitsViewModel = new SwitchingProvider<BenefitsViewModel>(component, activityRetainedCImpl, self, 3);
        this.changePinViewModel = new SwitchingProvider<ChangePinViewModel>(component, activityRetainedCImpl, self, 4);
        this.clinicsViewModel = new SwitchingProvider<ClinicsViewModel>(component, activityRetainedCImpl, self, 5);
        this.coverDetailViewModel = new SwitchingProvider<CoverDetailViewModel>(component, activityRetainedCImpl, self, 6);
        this.lockScreenViewModel = new SwitchingProvider<LockScreenViewModel>(component, activityRetainedCImpl, self, 7);
        this.loginViewModel = new SwitchingProvider<LoginViewModel>(component, activityRetainedCImpl, self, 8);
        this.setupViewModel = new SwitchingProvider<SetupViewModel>(component, activityRetainedCImpl, self, 9);
        this.startTreatmentViewModel = new SwitchingProvider<StartTreatmentViewModel>(component, activityRetainedCImpl, self, 10);
        this.treatmentHistoryViewModel = new SwitchingProvider<TreatmentHistoryViewModel>(component, activityRetainedCImpl, self, 11);
      }

      @Override
      public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        // Sized for twelve entries and keyed by fully qualified class-name strings; the raw
        // Provider casts only widen each typed provider to Provider<ViewModel>.
        return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(12).put("com.bravelix.flows.account.AccountViewModel", (Provider) accountViewModel).put("com.bravelix.flows.AppDataViewModel", (Provider) appDataViewModel).put("com.bravelix.flows.benefits.BenefitDetailViewModel", (Provider) benefitDetailViewModel).put("com.bravelix.flows.benefits.BenefitsViewModel", (Provider) benefitsViewModel).put("com.bravelix.flows.changepin.ChangePinViewModel", (Provider) changePinViewModel).put("com.bravelix.flows.clinics.ClinicsViewModel", (Provider) clinicsViewModel).put("com.bravelix.flows.benefits.insurance.CoverDetailViewModel", (Provider) coverDetailViewModel).put("com.bravelix.flows.auth.LockScreenViewModel", (Provider) lockScreenViewModel).put("com.bravelix.flows.login.LoginViewModel", (Provider) loginViewModel).put("com.bravelix.flows.setup.SetupViewModel", (Provider) setupViewModel).put("com.bravelix.flows.newtreatment.StartTreatmentViewModel", (Provider) startTreatmentViewModel).put("com.bravelix.flows.treatment.TreatmentHistoryViewModel", (Provider) treatmentHistoryViewModel).build();
      }

      /**
       * Keeps only the view model component; each case calls one of its private
       * constructors-by-method.
       */
      @SuppressWarnings("unchecked")
      private static final class SwitchingProvider<T> implements Provider<T> {
        private final ViewModelCImpl viewModelCImpl;

        private final int id;

        SwitchingProvider(DaggerAppComponent component,
            ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
          this.viewModelCImpl = viewModelCImpl;
          this.id = id;
        }

        @Override
        public T get() {
          switch (id) {
            case 0: // com.bravelix.flows.account.AccountViewModel
            return (T) viewModelCImpl.accountViewModel();

            case 1: // com.bravelix.flows.AppDataViewModel
            return (T) viewModelCImpl.appDataViewModel();

            case 2: // com.bravelix.flows.benefits.BenefitDetailViewModel
            return (T) viewModelCImpl.benefitDetailViewModel();

            case 3: // com.bravelix.flows.benefits.BenefitsViewModel
            return (T) viewModelCImpl.benefitsViewModel();

            case 4: // com.bravelix.flows.changepin.ChangePinViewModel
            return (T) viewModelCImpl.changePinViewModel();

            case 5: // com.bravelix.flows.clinics.ClinicsViewModel
            return (T) viewModelCImpl.clinicsViewModel();

            case 6: // com.bravelix.flows.benefits.insurance.CoverDetailViewModel
            return (T) viewModelCImpl.coverDetailViewModel();

            case 7: // com.bravelix.flows.auth.LockScreenViewModel
            return (T) viewModelCImpl.lockScreenViewModel();

            case 8: // com.bravelix.flows.login.LoginViewModel
            return (T) viewModelCImpl.loginViewModel();

            case 9: // com.bravelix.flows.setup.SetupViewModel
            return (T) viewModelCImpl.setupViewModel();

            case 10: // com.bravelix.flows.newtreatment.StartTreatmentViewModel
            return (T) viewModelCImpl.startTreatmentViewModel();

            case 11: // com.bravelix.flows.treatment.TreatmentHistoryViewModel
            return (T) viewModelCImpl.treatmentHistoryViewModel();

            // An id with no case throws on the first request for that view model.
            default: throw new AssertionError(id);
          }
        }
      }

      private AccountViewModel accountViewModel() {
        // Both this view model and StartTreatmentViewModel receive the same cached
        // BeneficiariesUseCase.
        return new AccountViewModel(component.beneficiariesUseCase.get());
      }

      private AppDataViewModel appDataViewModel() {
        // Gets both local stores, the ObjectBox store and the database-backed LocalDataSource,
        // plus storage.
        return new AppDataViewModel(component.boxStore.get(), component.appStorage.get(), component.localDataSource.get());
      }

      private BenefitDetailViewModel benefitDetailViewModel() {
        // Both inputs are cached use cases built over the one CoverRepository.
        return new BenefitDetailViewModel(component.accountUseCase.get(), component.transactionsUseCase.get());
      }

      private BenefitsViewModel benefitsViewModel() {
        // Three cached use cases: beneficiary (over BeneficiaryRepository), top-up (over the
        // program repository) and accounts-by-program (over CoverRepository).
        return new BenefitsViewModel(component.beneficiaryUseCase.get(), component.topUpUseCase.get(), component.accountsByProgramUseCase.get());
      }

      private ChangePinViewModel changePinViewModel() {
        return new ChangePinViewModel(component.changePinUseCase.get());
      }

      private ClinicsViewModel clinicsViewModel() {
        // Nearby providers come straight from the endpoint, while paged and saved providers go
        // through ProviderRepository.
        return new ClinicsViewModel(component.nearbyProvidersUseCase.get(), component.pagedProvidersUseCase.get(), component.saveProviderUseCase.get());
      }

      private CoverDetailViewModel coverDetailViewModel() {
        return new CoverDetailViewModel(component.coverageUseCase.get());
      }

      private LockScreenViewModel lockScreenViewModel() {
        // Shares the cached BeneficiaryUseCase with BenefitsViewModel, LoginViewModel and
        // SetupViewModel.
        return new LockScreenViewModel(component.appStorage.get(), component.beneficiaryUseCase.get(), component.boxStore.get(), component.localDataSource.get());
      }

      private LoginViewModel loginViewModel() {
        // The only view model with uncached inputs: a new LoginUseCase and a new
        // RemoteConfigRepository are created for every LoginViewModel.
        return new LoginViewModel(component.loginUseCase(), component.beneficiaryUseCase.get(), component.boxStore.get(), new RemoteConfigRepository(), component.appStorage.get(), component.localDataSource.get());
      }

      private SetupViewModel setupViewModel() {
        return new SetupViewModel(component.beneficiaryUseCase.get());
      }

      private StartTreatmentViewModel startTreatmentViewModel() {
        // Both this view model and TreatmentHistoryViewModel read the same cached TreatmentRepository
        // instance.
        return new StartTreatmentViewModel(component.beneficiariesUseCase.get(), component.providersUseCase.get(), component.programCoversUseCase.get(), component.treatmentRepository.get());
      }

      private TreatmentHistoryViewModel treatmentHistoryViewModel() {
        // Reads the cached TreatmentRepository and AccountRepository, so building it may build the
        // claim and program-service stacks and the database if they do not exist yet.
        return new TreatmentHistoryViewModel(component.treatmentRepository.get(), component.accountRepository.get(), component.appStorage.get());
      }
    }
  }

  /**
   * One-shot builder. A non-null Fragment must be given through fragment() before build(), or build() throws.
   */
  private static final class FragmentCBuilder implements FragmentComponentBuilder {
    private final DaggerAppComponent component;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Stays null until fragment() is called; build() checks it.
     */
    private Fragment fragment;

    private FragmentCBuilder(DaggerAppComponent component,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.component = component;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragmentParam) {
      // checkNotNull throws NullPointerException on a null fragment.
      this.fragment = Preconditions.checkNotNull(fragmentParam);
      return this;
    }

    @Override
    public FragmentC build() {
      // Throws IllegalStateException if fragment() was never called.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(component, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Keeps the component for shared objects and the activity component for its view model factory.
   */
  private static final class FragmentCImpl extends FragmentC {
    private final DaggerAppComponent component;

    private final ActivityCImpl activityCImpl;

    private FragmentCImpl(DaggerAppComponent component,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.component = component;
      this.activityCImpl = activityCImpl;


    }

    /**
     * A new wrapper on each call over the shared tracker and storage, so each injected fragment
     * gets its own CpSnowplowTracker.
     */
    private CpSnowplowTracker tracker() {
      return new CpSnowplowTracker(component.eventTracker.get(), component.appStorage.get());
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the activity component, so fragments see the same view model keys; a new
      // factory is still built on each call.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public void injectInto(BaseBraveLixFragment baseBraveLixFragment) {
      // Delegates to the private method, which sets storage and tracker through the setter class.
      injectBaseBraveLixFragment(baseBraveLixFragment);
    }

    /**
     * Sets nothing on the fragment.
     */
    @Override
    public void injectAccountTreatmentsFragment(AccountTreatmentsFragment accountTreatmentsFragment) {
    }

    /**
     * Sets nothing on the fragment.
     */
    @Override
    public void injectSettingsFragment(SettingsFragment settingsFragment) {
    }

    /**
     * Sets nothing on the fragment.
     */
    @Override
    public void inject(CoverDetailFragment coverDetailFragment) {
    }

    /**
     * Covers only the BaseBraveLixFragment members. Subclasses routed through injectInto
     * get just the storage and a new tracker.
     */
    private BaseBraveLixFragment injectBaseBraveLixFragment(BaseBraveLixFragment instance) {
      BaseBraveLixFragmentSetters.setDomainSettingRepository(instance, component.appStorage.get());
      BaseBraveLixFragmentSetters.setTracker(instance, tracker());
      return instance;
    }
  }

  /**
   * Holds eight module slots, but only applicationContextModule has a setter.
   */
  public static final class Builder {
    private AppProvidesModule appProvidesModule;

    private ApplicationContextModule applicationContextModule;

    private RepositoryUseCaseModule repositoryUseCaseModule;

    private NetworkModule networkModule;

    private ObjectBoxModule objectBoxModule;

    private RepositoryModule repositoryModule;

    private RetrofitModule retrofitModule;

    private ServiceWrapperModule serviceWrapperModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // checkNotNull throws NullPointerException on null; build() later requires this module to be
      // set.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Only applicationContextModule is required. The other seven have no setters, so the first
     * build() creates each one and stores it back in the builder, and a second build() reuses
     * those module objects. That second build() still returns a new component with its own
     * providers and cached objects.
     */
    public SingletonC build() {
      if (appProvidesModule == null) {
        this.appProvidesModule = new AppProvidesModule();
      }
      // Throws IllegalStateException if applicationContextModule() was never called; this runs
      // after appProvidesModule is filled in, so that module is already set when it throws.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (objectBoxModule == null) {
        this.objectBoxModule = new ObjectBoxModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (retrofitModule == null) {
        this.retrofitModule = new RetrofitModule();
      }
      if (serviceWrapperModule == null) {
        this.serviceWrapperModule = new ServiceWrapperModule();
      }
      if (repositoryUseCaseModule == null) {
        this.repositoryUseCaseModule = new RepositoryUseCaseModule();
      }
      return new DaggerAppComponent(appProvidesModule, applicationContextModule, networkModule, objectBoxModule, repositoryModule, retrofitModule, serviceWrapperModule, repositoryUseCaseModule);
    }
  }
}
