/*
 * Turns the database into its data access objects, one method per DAO, each a direct call to the
 * matching accessor on the BraveLixDatabase passed in. provideDatabase is the source of that
 * database. Nothing is stored here, so which database a DAO belongs to depends only on the
 * argument. The static factory classes in this package wrap each method with Dagger's non-null
 * check.
 */
package app.di.providers;

import android.content.Context;

import com.bravelix.storage.database.BraveLixDatabase;

import account.persistence.ProgramDao;
import account.persistence.AccountDao;
import account.persistence.BeneficiaryAccountDao;
import account.persistence.CoverDao;
import account.persistence.IdentificationDao;
import account.persistence.InsurancePackageDao;
import account.persistence.PolicyHolderDao;
import app.db.DiagnosisDao;
import app.db.InvoiceDao;
import app.db.InvoiceItemDao;
import app.db.PaymentDao;
import app.db.RemoteKeyDao;
import app.db.TreatmentDao;

/**
 * Exposes each DAO from the shared BraveLixDatabase; every DAO depends on provideDatabase.
 */
public final class DaoModule {
    /**
     * Sole instance: the private constructor below stops others from being made, and the factories
     * call every method through it.
     */
    public static final DaoModule INSTANCE = new DaoModule();

    private DaoModule() {
    }

    /**
     * The account-side DAOs here and the claim-side ones from diagnosis onward all come from
     * whatever database argument is passed.
     */
    public final AccountDao provideAccountEntityDao(BraveLixDatabase database) {
        return database.accountEntityDao();
    }

    public final BeneficiaryAccountDao provideBeneficiaryAccountEntityDao(BraveLixDatabase database) {
        return database.beneficiaryAccountEntityDao();
    }

    public final CoverDao provideCoverEntityDao(BraveLixDatabase database) {
        return database.coverEntityDao();
    }

    public final IdentificationDao provideIdentificationEntityDao(BraveLixDatabase database) {
        return database.identificationEntityDao();
    }

    public final InsurancePackageDao provideInsurancePackageDao(BraveLixDatabase database) {
        return database.insurancePackageDao();
    }

    public final PolicyHolderDao providePolicyHolderEntityDao(BraveLixDatabase database) {
        return database.policyHolderEntityDao();
    }

    /**
     * The ProgramDao comes from the programEntityDao accessor.
     */
    public final ProgramDao provideProgramEntityDao(BraveLixDatabase database) {
        return database.programEntityDao();
    }

    /**
     * The database comes from BraveLixDatabase.Companion.getInstance rather than being built here.
     */
    public final BraveLixDatabase provideDatabase(Context context) {
        return BraveLixDatabase.Companion.getInstance(context);
    }

    public final DiagnosisDao provideDiagnosisEntityDao(BraveLixDatabase database) {
        return database.diagnosisEntityDao();
    }

    public final InvoiceDao provideInvoiceEntityDao(BraveLixDatabase database) {
        return database.invoiceEntityDao();
    }

    public final InvoiceItemDao provideInvoiceItemEntityDao(BraveLixDatabase database) {
        return database.invoiceItemEntityDao();
    }

    public final PaymentDao providePaymentEntityDao(BraveLixDatabase database) {
        return database.paymentEntityDao();
    }

    public final RemoteKeyDao provideRemoteKeysDao(BraveLixDatabase database) {
        return database.remoteKeysDao();
    }

    public final TreatmentDao provideTreatmentEntityDao(BraveLixDatabase database) {
        return database.treatmentEntityDao();
    }
}
