/*
 * Supplies the AccountRepository that AppModule.provideProgramRepository builds from the program
 * service, seven account-side DAOs, the connection manager and the preferences, and fails fast on
 * a null result.
 */
package app.di.providers;

import account.persistence.ProgramDao;
import account.persistence.AccountDao;
import account.persistence.BeneficiaryAccountDao;
import account.persistence.CoverDao;
import account.persistence.IdentificationDao;
import account.persistence.InsurancePackageDao;
import account.persistence.PolicyHolderDao;
import app.data.AccountRepository;
import app.data.Preferences;
import app.data.remote.ProgramService;
import app.network.ConnectionManager;

public final class ProgramRepositoryFactory {
        /**
         * Callers get only the AccountRepository interface, because the concrete
         * AccountRepositoryImpl is chosen inside AppModule, so swapping it needs no change here.
         * The BeneficiaryAccountDao parameter type is also taken by ClaimRepositoryFactory, so
         * both repositories draw on the same DAO type.
         */
        public static AccountRepository provideProgramRepository(ProgramService programService, AccountDao accountEntityDao, ProgramDao programEntityDao, InsurancePackageDao insurancePackageDao, CoverDao coverEntityDao, PolicyHolderDao policyHolderEntityDao, BeneficiaryAccountDao beneficiaryAccountEntityDao, IdentificationDao identificationEntityDao, ConnectionManager connectionManager, Preferences preferences) {
                // The AppModule result is passed through dagger.internal.Preconditions.checkNotNullFromProvides before it is
                // returned; the ten arguments keep the AppModule parameter order.
                return dagger.internal.Preconditions.checkNotNullFromProvides(
                        AppModule.INSTANCE.provideProgramRepository(
                                programService,
                                accountEntityDao,
                                programEntityDao,
                                insurancePackageDao,
                                coverEntityDao,
                                policyHolderEntityDao,
                                beneficiaryAccountEntityDao,
                                identificationEntityDao,
                                connectionManager,
                                preferences
                        )
                );
        }
}
