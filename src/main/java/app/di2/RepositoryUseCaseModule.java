/*
 * Turns repositories, services and API clients into the use-case objects the rest of the app
 * calls. Each method only constructs one use case from its arguments and returns it, so every call
 * produces a new instance and the caller decides on scoping or reuse. Five use cases take
 * CoverRepository as their sole dependency and two sit on ProviderRepository. The rest draw on
 * UserRepository, SecurityService, BeneficiaryRepository, ProviderService, ProviderServiceApi or
 * ProgramRepository.
 */
package app.di2;

import android.content.Context;

import app.beneficiaries.BeneficiaryRepository;
import app.beneficiary.CoverRepository;
import app.data.Preferences;
import app.domain.usecase.AccountUseCase;
import usecase.AccountsUseCase;
import app.domain.usecase.AccountsByProgramUseCaseImpl;
import app.domain.usecase.BeneficiariesUseCase;
import app.domain.usecase.BeneficiariesUseCaseImpl;
import app.domain.usecase.BeneficiaryUseCase;
import app.domain.usecase.BeneficiaryUseCaseImpl;
import app.domain.usecase.ChangePinUseCase;
import app.domain.usecase.ChangePinUseCaseImpl;
import app.domain.usecase.CoverageUseCase;
import app.domain.usecase.CoverageUseCaseImpl;
import app.domain.usecase.LoginUseCase;
import app.domain.usecase.NearbyProvidersUseCase;
import app.domain.usecase.NearbyProvidersUseCaseImpl;
import app.domain.usecase.PagedProvidersUseCase;
import app.domain.usecase.PagedProvidersUseCaseImpl;
import app.domain.usecase.ProgramCoversUseCase;
import app.domain.usecase.ProgramCoversUseCaseImpl;
import app.domain.usecase.ProvidersUseCase;
import app.domain.usecase.ProvidersUseCaseImpl;
import app.domain.usecase.SaveProviderUseCase;
import app.domain.usecase.TopUpUseCase;
import app.domain.usecase.TopUpUseCaseImpl;
import app.domain.usecase.TransactionsUseCase;
import app.domain.usecase.TransactionsUseCaseImpl;
import app.network.ConnectionManager;
import app.api.ProviderServiceApi;
import app.program.ProgramRepository;
import app.repository.ProviderRepository;
import app.repository.UserRepository;
import app.service.ProviderService;
import app.service.SecurityService;
import com.bravelix.usecases.LoginUseCaseImpl;

/**
 * Builds use cases on top of repositories and services.
 */
public final class RepositoryUseCaseModule {

    /**
     * LoginUseCaseImpl comes from a package outside app.domain.usecase, unlike every other
     * implementation built here; its constructor takes the arguments in this same order.
     */
    public LoginUseCase provideLoginUseCase(UserRepository userRepository, ConnectionManager connectivityHelper,
                                            Preferences preferences,
                                            Context context) {
        return new LoginUseCaseImpl(userRepository, connectivityHelper, preferences, context);
    }

    /**
     * The change-PIN use case reads preferences too.
     */
    public ChangePinUseCase provideChangePinUseCase(SecurityService securityService,
                                                   Preferences preferences) {
        return new ChangePinUseCaseImpl(securityService, preferences);
    }

    /**
     * This is the many-beneficiary counterpart of the single-beneficiary use case below; both take
     * the same BeneficiaryRepository.
     */
    public BeneficiariesUseCase provideBeneficiariesUseCase(BeneficiaryRepository beneficiaryRepository) {
        return new BeneficiariesUseCaseImpl(beneficiaryRepository);
    }

    /**
     * The single-beneficiary use case.
     */
    public BeneficiaryUseCase provideBeneficiaryUseCase(BeneficiaryRepository beneficiaryRepository) {
        return new BeneficiaryUseCaseImpl(beneficiaryRepository);
    }

    public SaveProviderUseCase provideSaveProviderUseCase(ProviderRepository providerRepository) {
        // SaveProviderUseCase is instantiated directly as a concrete class rather than through an
        // interface and implementation pair, so this method's return type is tied to that class.
        return new SaveProviderUseCase(providerRepository);
    }

    public ProvidersUseCase provideProvidersUseCase(ProviderService providerService) {
        return new ProvidersUseCaseImpl(providerService);
    }

    public PagedProvidersUseCase providePagedProvidersUseCase(ProviderRepository providerRepository) {
        return new PagedProvidersUseCaseImpl(providerRepository);
    }

    /**
     * Unlike the other provider use cases, this one uses ProviderServiceApi directly and goes
     * through neither ProviderService nor ProviderRepository.
     */
    public NearbyProvidersUseCase provideNearbyProvidersUseCase(ProviderServiceApi providerServiceApi) {
        return new NearbyProvidersUseCaseImpl(providerServiceApi);
    }

    public ProgramCoversUseCase provideProgramCoversUseCase(CoverRepository coverRepository) {
        return new ProgramCoversUseCaseImpl(coverRepository);
    }

    public CoverageUseCase provideCoverageUseCase(CoverRepository coverRepository) {
        return new CoverageUseCaseImpl(coverRepository);
    }

    /**
     * The AccountsUseCase type lives in the usecase package, while its implementation,
     * AccountsByProgramUseCaseImpl, comes from app.domain.usecase.
     */
    public AccountsUseCase provideAccountsByProgramUseCase(CoverRepository coverRepository) {
        return new AccountsByProgramUseCaseImpl(coverRepository);
    }

    /**
     * The top-up use case is built on the program repository.
     */
    public TopUpUseCase provideTopUpUseCase(ProgramRepository programRepository) {
        return new TopUpUseCaseImpl(programRepository);
    }

    public AccountUseCase provideAccountUseCase(CoverRepository coverRepository) {
        // Like SaveProviderUseCase, AccountUseCase is constructed directly rather than through an
        // Impl class.
        return new AccountUseCase(coverRepository);
    }

    public TransactionsUseCase provideTransactionsUseCase(CoverRepository coverRepository) {
        return new TransactionsUseCaseImpl(coverRepository);
    }
}
