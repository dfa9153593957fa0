/*
 * Constructs the implementations behind the UserRepository, BeneficiaryRepository,
 * ProviderRepository and CoverRepository interfaces. Each one combines ObjectBox boxes for local
 * storage with service wrappers, Preferences and, for users, an analytics tracker. Every method
 * creates a new instance per call and only forwards its arguments, so whether callers share one
 * repository depends on how the caller keeps the results.
 */
package app.di2;

import com.bravelix.common.CpSnowplowTracker;
import com.bravelix.common.models.Account;
import com.bravelix.common.models.Beneficiary;
import com.bravelix.common.models.BeneficiaryBalance;
import com.bravelix.common.models.Provider;
import com.bravelix.common.models.Transaction;

import app.beneficiaries.BeneficiaryRepository;
import app.beneficiaries.BeneficiaryRepositoryImpl;
import app.beneficiary.CoverRepository;
import app.beneficiary.CoverRepositoryImpl;
import app.data.Preferences;
import finance.FinanceService;
import app.network.ConnectionManager;
import app.program.ProgramRepository;
import app.repository.ProviderRepository;
import app.repository.ProviderRepositoryImpl;
import app.repository.UserRepository;
import app.repository.UserRepositoryImpl;
import app.service.ProviderService;
import app.service.SecurityService;
import io.objectbox.Box;

public final class RepositoryModule {

    public UserRepository provideUserRepository(Box<Beneficiary> beneficiaryBox,
                                                SecurityService securityService,
                                                Preferences preferences,
                                                ProgramRepository programRepository,
                                                CpSnowplowTracker cpTracker) {
        // The arguments are forwarded in the same order as this method's parameters.
        return new UserRepositoryImpl(beneficiaryBox, securityService, preferences, programRepository, cpTracker);
    }

    public BeneficiaryRepository provideBeneficiaryRepository(
            Box<Beneficiary> beneficiaryBox,
            ProgramRepository programRepository,
            Preferences preferences) {
        // The constructor takes ProgramRepository first and the box second, the reverse of this
        // method's parameters; keep that mapping in mind when changing either signature.
        return new BeneficiaryRepositoryImpl(programRepository, beneficiaryBox, preferences);
    }

    public ProviderRepository provideProviderRepository(
            Box<Provider> providerBox,
            ProviderService providerService,
            Preferences preferences) {
        // The service comes before the box in the constructor, again the reverse of the parameter
        // order.
        return new ProviderRepositoryImpl(providerService, providerBox, preferences);
    }

    public CoverRepository provideCoverRepository(
            Box<Account> accountBox,
            ProgramRepository programRepository,
            FinanceService financeService,
            Box<Transaction> transactionBox,
            ConnectionManager connectivityHelper,
            Preferences preferences,
            Box<BeneficiaryBalance> beneficiaryBalanceBox) {
        // Only the first two arguments are swapped relative to the parameters; the remaining five
        // keep their order.
        return new CoverRepositoryImpl(programRepository, accountBox, financeService, transactionBox,
                connectivityHelper, preferences, beneficiaryBalanceBox);
    }
}
