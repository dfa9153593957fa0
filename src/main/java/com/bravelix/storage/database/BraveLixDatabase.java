/*
 * A Room database gives one abstract DAO getter per entity group and keeps a single static
 * instance. Companion.getInstance(Context) builds that instance on first call and stores it. The
 * no-argument getters only read it back, so they return null until a context-taking call has run.
 */
package com.bravelix.storage.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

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

public abstract class BraveLixDatabase extends RoomDatabase {
    /**
     * Holds no value until getInstance(Context) has been called once; until then getInstance()
     * returns null.
     */
    private static BraveLixDatabase instance = null;
    /**
     * Static accessor object through which callers reach the shared instance.
     */
    public static final BraveLixDatabase.Companion Companion = new BraveLixDatabase.Companion();

    public static final BraveLixDatabase getInstance() {
        return instance;
    }

    /**
     * Room's generated implementation of this class supplies each of these abstract DAO getters.
     */
    public abstract AccountDao accountEntityDao();

    public abstract BeneficiaryAccountDao beneficiaryAccountEntityDao();

    public abstract CoverDao coverEntityDao();

    public abstract DiagnosisDao diagnosisEntityDao();

    public abstract IdentificationDao identificationEntityDao();

    public abstract InsurancePackageDao insurancePackageDao();

    public abstract InvoiceDao invoiceEntityDao();

    public abstract InvoiceItemDao invoiceItemEntityDao();

    public abstract PaymentDao paymentEntityDao();

    public abstract PolicyHolderDao policyHolderEntityDao();

    public abstract ProgramDao programEntityDao();

    public abstract RemoteKeyDao remoteKeysDao();

    public abstract TreatmentDao treatmentEntityDao();

    public static final class Companion {
        private Companion() {}

        public final BraveLixDatabase getInstance() {
            return BraveLixDatabase.getInstance();
        }

        public final BraveLixDatabase getInstance(Context context) {
            if (getInstance() == null) {
                // The database file name is fixed, so every build in the process opens the same
                // file.
                RoomDatabase.Builder<BraveLixDatabase> builder = Room.databaseBuilder(context, BraveLixDatabase.class, "acmehealth-db");
                // The built database is stored in the static field before it is returned, so later
                // calls reuse it.
                instance = builder.build();
                return instance;
            }
            // On any later call, the context argument is ignored and the stored instance is
            // returned.
            return BraveLixDatabase.Companion.getInstance();
        }
    }
}
