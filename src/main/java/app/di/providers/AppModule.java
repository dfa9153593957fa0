/*
 * Builds the app-wide objects that need more than a DAO lookup: the account repository, the local
 * data source, the Preferences wrapper, an encrypted SharedPreferences and the treatment
 * repository. The module holds no state, and each method makes a new object from its arguments.
 * The static factory classes in this package reach these methods through INSTANCE and add a null
 * check on each result.
 */
package app.di.providers;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import com.bravelix.storage.database.BraveLixDatabase;

import java.io.IOException;
import java.security.GeneralSecurityException;

import account.persistence.ProgramDao;
import account.persistence.AccountDao;
import account.persistence.BeneficiaryAccountDao;
import account.persistence.CoverDao;
import account.persistence.IdentificationDao;
import account.persistence.InsurancePackageDao;
import account.persistence.PolicyHolderDao;
import app.account.AccountRepositoryImpl;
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
import app.settings.AppPreferences;
import app.settings.LocalDataSourceImpl;
import service.ClaimService;
import app.data.remote.ProgramService;
import app.network.ConnectionManager;
import storage.repositories.treatment.TreatmentRepositoryImpl;

public final class AppModule {
    public static final AppModule INSTANCE = new AppModule();

    private AppModule() {
    }

    /**
     * Returns an AccountRepositoryImpl behind the AccountRepository interface, and the ten
     * arguments pass through in the constructor's order.
     */
    public final AccountRepository provideProgramRepository(
            ProgramService programService,
            AccountDao accountEntityDao,
            ProgramDao programEntityDao,
            InsurancePackageDao insurancePackageDao,
            CoverDao coverEntityDao,
            PolicyHolderDao policyHolderEntityDao,
            BeneficiaryAccountDao beneficiaryAccountEntityDao,
            IdentificationDao identificationEntityDao,
            ConnectionManager connectionManager,
            Preferences preferences) {
        return new AccountRepositoryImpl(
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
        );
    }

    public final LocalDataSource provideLocalDataSource(BraveLixDatabase database) {
        // The implementation receives the whole database rather than single DAOs.
        return new LocalDataSourceImpl(database);
    }

    public final Preferences providePreferences(Context context, SharedPreferences sharedPreferences) {
        // The constructor takes the SharedPreferences first and the Context second, the reverse of
        // this method's parameters.
        return new AppPreferences(sharedPreferences, context);
    }

    public final SharedPreferences provideEncryptedPreferences(Context context)
            throws GeneralSecurityException, IOException {
        // The key sits in the Android Keystore under the library's default alias, so repeated
        // calls reuse one key rather than creating another.
        MasterKey masterKey =
                new MasterKey.Builder(context, MasterKey.DEFAULT_MASTER_KEY_ALIAS)
                        .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                        .build();

        // Key names use AES-256-SIV, which is deterministic, so a given name always maps to the
        // same stored entry; values use AES-256-GCM. Renaming the file would leave values saved
        // under the old name unread. Either declared exception comes from key or file setup and is
        // passed to the caller, not handled here.
        return EncryptedSharedPreferences.create(
                context,
                "bravelix-member-pref",
                masterKey,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        );
    }

    /**
     * Builds the treatment repository behind the claim TreatmentRepository type; the argument order follows
     * the TreatmentRepositoryImpl constructor.
     */
    public final TreatmentRepository provideClaimRepository(
            ConnectionManager connectionManager,
            ClaimService claimService,
            Preferences preferences,
            RemoteKeyDao remoteKeysDao,
            InvoiceDao invoiceEntityDao,
            TreatmentDao treatmentEntityDao,
            InvoiceItemDao invoiceItemEntityDao,
            DiagnosisDao diagnosisEntityDao,
            PaymentDao paymentEntityDao,
            BeneficiaryAccountDao beneficiaryAccountEntityDao) {
        return new TreatmentRepositoryImpl(
                connectionManager,
                claimService,
                preferences,
                remoteKeysDao,
                invoiceEntityDao,
                treatmentEntityDao,
                invoiceItemEntityDao,
                diagnosisEntityDao,
                paymentEntityDao,
                beneficiaryAccountEntityDao
        );
    }
}
