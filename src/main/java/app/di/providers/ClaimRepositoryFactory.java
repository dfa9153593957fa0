/*
 * Supplies the TreatmentRepository by forwarding its ten dependencies to
 * AppModule.provideClaimRepository. The result then passes through Dagger's provides check, so a
 * null raises a NullPointerException here at injection time.
 */
package app.di.providers;

import account.persistence.BeneficiaryAccountDao;
import app.data.Preferences;
import app.data.TreatmentRepository;
import app.db.DiagnosisDao;
import app.db.InvoiceDao;
import app.db.InvoiceItemDao;
import app.db.PaymentDao;
import app.db.RemoteKeyDao;
import app.db.TreatmentDao;
import service.ClaimService;
import app.network.ConnectionManager;

public final class ClaimRepositoryFactory {
  public static TreatmentRepository provideClaimRepository(ConnectionManager connectionManager, ClaimService claimService, Preferences preferences, RemoteKeyDao remoteKeysDao, InvoiceDao invoiceEntityDao, TreatmentDao treatmentEntityDao, InvoiceItemDao invoiceItemEntityDao, DiagnosisDao diagnosisEntityDao, PaymentDao paymentEntityDao, BeneficiaryAccountDao beneficiaryAccountEntityDao) {
    // Arguments go across by position in the module's order, so a swapped pair of unrelated types
    // fails to compile rather than miswiring the repository.
    return dagger.internal.Preconditions.checkNotNullFromProvides(
            AppModule.INSTANCE.provideClaimRepository(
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
            )
    );
  }
}
