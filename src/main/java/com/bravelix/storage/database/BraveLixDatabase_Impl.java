/*
 * Implements the app's Room database: it hands out one lazily built DAO per table group, creates
 * and checks a thirteen-table SQLite schema, and can empty every table at once. Each DAO getter
 * builds its implementation on first call, passing this database, and caches it in a volatile
 * field guarded by this object's monitor. createOpenHelper wires a RoomOpenHelper delegate that
 * creates, drops, opens and validates the tables, and fixes schema version 2 together with the
 * hash that room_master_table must hold. The same thirteen table names appear in clearAllTables,
 * createInvalidationTracker, createAllTables, dropAllTables and onValidateSchema, so adding or
 * renaming a table means changing all five places together.
 */
package com.bravelix.storage.database;

import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import account.persistence.ProgramDao;
import account.ProgramDaoImpl;
import account.persistence.AccountDaoImpl;
import account.persistence.AccountDao;
import account.persistence.BeneficiaryAccountDao;
import account.persistence.BeneficiaryAccountDaoImpl;
import account.persistence.CoverDao;
import account.persistence.CoverDaoImpl;
import account.persistence.IdentificationDao;
import account.persistence.IdentificationDaoImpl;
import account.persistence.InsurancePackageDao;
import account.persistence.InsurancePackageDaoImpl;
import account.persistence.PolicyHolderDao;
import account.persistence.PolicyHolderDaoImpl;

import app.db.DiagnosisDao;
import app.db.DiagnosisDaoImpl;
import app.db.InvoiceDao;
import app.db.InvoiceDaoImpl;
import app.db.InvoiceItemDao;
import app.db.InvoiceItemDaoImpl;
import app.db.PaymentDao;
import app.db.PaymentDaoImpl;
import app.db.RemoteKeyDao;
import app.db.RemoteKeyDaoImpl;
import app.db.TreatmentDao;
import app.db.TreatmentDaoImpl;

/**
 * Concrete database whose abstract DAO accessors are overridden below; Room calls createOpenHelper
 * and createInvalidationTracker itself while setting the instance up, before application code
 * reaches any DAO.
 */
public final class BraveLixDatabase_Impl extends BraveLixDatabase {
    /**
     * Each DAO field stays null until its getter first runs and then holds the same instance for
     * the life of this database object; volatile lets the unlocked first read in the getters see a
     * fully constructed instance published by another thread.
     */
    private volatile IdentificationDao _identificationDao;
    private volatile InsurancePackageDao _insurancePackageDao;
    /**
     * The explicit null initializers change nothing, since Java fields start out null anyway,
     * exactly like the two fields above.
     */
    private volatile TreatmentDao _treatmentDao = null;
    private volatile InvoiceItemDao _invoiceItemDao = null;
    private volatile InvoiceDao _invoiceDao = null;
    private volatile DiagnosisDao _diagnosisDao = null;
    private volatile RemoteKeyDao _remoteKeyDao = null;
    private volatile PaymentDao _paymentDao = null;
    private volatile CoverDao _coverDao = null;
    private volatile AccountDao _accountDao = null;
    private volatile PolicyHolderDao _policyHolderDao = null;
    private volatile ProgramDao _programDao = null;
    private volatile BeneficiaryAccountDao _beneficiaryAccountDao = null;

    /**
     * Double-checked lazy creation: the common path is one volatile read with no locking; only the
     * first callers take the monitor, recheck, and build AccountDaoImpl with this database. If two
     * threads race on the first call they enter the lock in turn and the second finds the first
     * one's instance, so exactly one AccountDaoImpl is ever built.
     */
    @Override // com.bravelix.storage.database.BraveLixDatabase
    public AccountDao accountEntityDao() {
        AccountDao accountDao;
        // Fast path: once the DAO exists every later call returns here without touching the lock.
        if (this._accountDao != null) {
            return this._accountDao;
        }
        // Locks on this, the same monitor every DAO getter in the class uses, so first-time
        // creation of different DAOs is serialized as well.
        synchronized (this) {
            // Recheck inside the lock, because another thread may have assigned the field while
            // this one was waiting for the monitor.
            if (this._accountDao == null) {
                this._accountDao = new AccountDaoImpl(this);
            }
            // Copied to a local while still holding the lock so the method returns exactly the
            // instance this thread saw, without a second volatile read after unlocking.
            accountDao = this._accountDao;
        }
        return accountDao;
    }

    /**
     * Same lazy, locked creation as accountEntityDao, building and caching a
     * BeneficiaryAccountDaoImpl in its own field on first call.
     */
    @Override // com.bravelix.storage.database.BraveLixDatabase
    public BeneficiaryAccountDao beneficiaryAccountEntityDao() {
        BeneficiaryAccountDao beneficiaryAccountDao;
        if (this._beneficiaryAccountDao != null) {
            return this._beneficiaryAccountDao;
        }
        synchronized (this) {
            if (this._beneficiaryAccountDao == null) {
                this._beneficiaryAccountDao = new BeneficiaryAccountDaoImpl(this);
            }
            beneficiaryAccountDao = this._beneficiaryAccountDao;
        }
        return beneficiaryAccountDao;
    }

    /**
     * Same double-checked pattern, caching one CoverDaoImpl for all callers.
     */
    @Override // com.bravelix.storage.database.BraveLixDatabase
    public CoverDao coverEntityDao() {
        CoverDao coverDao;
        if (this._coverDao != null) {
            return this._coverDao;
        }
        synchronized (this) {
            if (this._coverDao == null) {
                this._coverDao = new CoverDaoImpl(this);
            }
            coverDao = this._coverDao;
        }
        return coverDao;
    }

    /**
     * Same double-checked pattern, caching one DiagnosisDaoImpl for all callers.
     */
    @Override // com.bravelix.storage.database.BraveLixDatabase
    public DiagnosisDao diagnosisEntityDao() {
        DiagnosisDao diagnosisDao;
        if (this._diagnosisDao != null) {
            return this._diagnosisDao;
        }
        synchronized (this) {
            if (this._diagnosisDao == null) {
                this._diagnosisDao = new DiagnosisDaoImpl(this);
            }
            diagnosisDao = this._diagnosisDao;
        }
        return diagnosisDao;
    }

    /**
     * Same double-checked pattern, caching one IdentificationDaoImpl for all callers.
     */
    @Override // com.bravelix.storage.database.BraveLixDatabase
    public IdentificationDao identificationEntityDao() {
        IdentificationDao identificationDao;
        if (this._identificationDao != null) {
            return this._identificationDao;
        }
        synchronized (this) {
            if (this._identificationDao == null) {
                this._identificationDao = new IdentificationDaoImpl(this);
            }
            identificationDao = this._identificationDao;
        }
        return identificationDao;
    }

    /**
     * Same double-checked pattern, caching one InsurancePackageDaoImpl for all callers.
     */
    @Override // com.bravelix.storage.database.BraveLixDatabase
    public InsurancePackageDao insurancePackageDao() {
        InsurancePackageDao insurancePackageDao;
        if (this._insurancePackageDao != null) {
            return this._insurancePackageDao;
        }
        synchronized (this) {
            if (this._insurancePackageDao == null) {
                this._insurancePackageDao = new InsurancePackageDaoImpl(this);
            }
            insurancePackageDao = this._insurancePackageDao;
        }
        return insurancePackageDao;
    }

    /**
     * Same double-checked pattern, caching one InvoiceDaoImpl for all callers.
     */
    @Override // com.bravelix.storage.database.BraveLixDatabase
    public InvoiceDao invoiceEntityDao() {
        InvoiceDao invoiceDao;
        if (this._invoiceDao != null) {
            return this._invoiceDao;
        }
        synchronized (this) {
            if (this._invoiceDao == null) {
                this._invoiceDao = new InvoiceDaoImpl(this);
            }
            invoiceDao = this._invoiceDao;
        }
        return invoiceDao;
    }

    /**
     * Same double-checked pattern, caching one InvoiceItemDaoImpl for all callers.
     */
    @Override // com.bravelix.storage.database.BraveLixDatabase
    public InvoiceItemDao invoiceItemEntityDao() {
        InvoiceItemDao invoiceItemDao;
        if (this._invoiceItemDao != null) {
            return this._invoiceItemDao;
        }
        synchronized (this) {
            if (this._invoiceItemDao == null) {
                this._invoiceItemDao = new InvoiceItemDaoImpl(this);
            }
            invoiceItemDao = this._invoiceItemDao;
        }
        return invoiceItemDao;
    }

    /**
     * Same double-checked pattern, caching one PaymentDaoImpl for all callers.
     */
    @Override // com.bravelix.storage.database.BraveLixDatabase
    public PaymentDao paymentEntityDao() {
        PaymentDao paymentDao;
        if (this._paymentDao != null) {
            return this._paymentDao;
        }
        synchronized (this) {
            if (this._paymentDao == null) {
                this._paymentDao = new PaymentDaoImpl(this);
            }
            paymentDao = this._paymentDao;
        }
        return paymentDao;
    }

    /**
     * Same double-checked pattern, caching one PolicyHolderDaoImpl for all callers.
     */
    @Override // com.bravelix.storage.database.BraveLixDatabase
    public PolicyHolderDao policyHolderEntityDao() {
        PolicyHolderDao policyHolderDao;
        if (this._policyHolderDao != null) {
            return this._policyHolderDao;
        }
        synchronized (this) {
            if (this._policyHolderDao == null) {
                this._policyHolderDao = new PolicyHolderDaoImpl(this);
            }
            policyHolderDao = this._policyHolderDao;
        }
        return policyHolderDao;
    }

    /**
     * Same double-checked pattern, caching one ProgramDaoImpl for all callers.
     */
    @Override // com.bravelix.storage.database.BraveLixDatabase
    public ProgramDao programEntityDao() {
        ProgramDao programDao;
        if (this._programDao != null) {
            return this._programDao;
        }
        synchronized (this) {
            if (this._programDao == null) {
                this._programDao = new ProgramDaoImpl(this);
            }
            programDao = this._programDao;
        }
        return programDao;
    }

    /**
     * Same double-checked pattern, caching one RemoteKeyDaoImpl for all callers.
     */
    @Override // com.bravelix.storage.database.BraveLixDatabase
    public RemoteKeyDao remoteKeysDao() {
        RemoteKeyDao remoteKeyDao;
        if (this._remoteKeyDao != null) {
            return this._remoteKeyDao;
        }
        synchronized (this) {
            if (this._remoteKeyDao == null) {
                this._remoteKeyDao = new RemoteKeyDaoImpl(this);
            }
            remoteKeyDao = this._remoteKeyDao;
        }
        return remoteKeyDao;
    }

    /**
     * Same double-checked pattern, caching one TreatmentDaoImpl for all callers.
     */
    @Override // com.bravelix.storage.database.BraveLixDatabase
    public TreatmentDao treatmentEntityDao() {
        TreatmentDao treatmentDao;
        if (this._treatmentDao != null) {
            return this._treatmentDao;
        }
        synchronized (this) {
            if (this._treatmentDao == null) {
                this._treatmentDao = new TreatmentDaoImpl(this);
            }
            treatmentDao = this._treatmentDao;
        }
        return treatmentDao;
    }

    /**
     * Empties all thirteen tables in one transaction, then checkpoints the write-ahead log and
     * vacuums so the file shrinks. assertNotMainThread throws when called on the main thread
     * unless the builder allowed main-thread queries, because the deletes, checkpoint and VACUUM
     * all block on disk.
     */
    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        super.assertNotMainThread();
        // Opens or reuses the writable connection; if the database is not yet open, this is where
        // the delegate's create, migrate and onOpen steps run.
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        // From API 21 foreign key checks are deferred inside the transaction; older devices
        // instead switch enforcement off around the whole operation.
        boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= 21;
        try {
            if (!_supportsDeferForeignKeys) {
                _db.execSQL("PRAGMA foreign_keys = FALSE");
            }
            super.beginTransaction();
            // Deferring postpones every foreign key check to commit time; by then every table is
            // empty, so no check can fail whatever order the deletes run in. The setting ends with
            // this transaction.
            if (_supportsDeferForeignKeys) {
                _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            }
            // Deletes follow the table list rather than dependency order, which is acceptable only
            // because of the deferral or disabled enforcement above. diagnoses still gets its own
            // DELETE so it is emptied even on devices where foreign keys are off and no cascade
            // from treatments runs.
            _db.execSQL("DELETE FROM `treatments`");
            _db.execSQL("DELETE FROM `invoice_items`");
            _db.execSQL("DELETE FROM `invoices`");
            _db.execSQL("DELETE FROM `diagnoses`");
            _db.execSQL("DELETE FROM `remote_keys`");
            _db.execSQL("DELETE FROM `payments`");
            _db.execSQL("DELETE FROM `policy_holders`");
            _db.execSQL("DELETE FROM `covers`");
            _db.execSQL("DELETE FROM `accounts`");
            _db.execSQL("DELETE FROM `beneficiary_accounts`");
            _db.execSQL("DELETE FROM `programs`");
            _db.execSQL("DELETE FROM `identifications`");
            _db.execSQL("DELETE FROM `insurance_packages`");
            // Only marks the transaction as successful; if any DELETE throws first, endTransaction
            // in the finally block rolls every table back and the exception propagates after the
            // cleanup steps.
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            if (!_supportsDeferForeignKeys) {
                _db.execSQL("PRAGMA foreign_keys = TRUE");
            }
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction
            // on this connection is still open; otherwise it rebuilds the file and releases the
            // pages freed by the deletes.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Registers the thirteen tables whose writes the tracker records, so observers registered for
     * them are told to rerun after changes; a table left out of this list cannot be observed.
     */
    @Override // androidx.room.RoomDatabase
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because the schema declares no FTS shadow tables and no views whose
        // underlying tables would need mapping.
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "treatments", "invoice_items", "invoices", "diagnoses", "remote_keys", "payments", "policy_holders", "covers", "accounts", "beneficiary_accounts", "programs", "identifications", "insurance_packages");
    }

    /**
     * Builds the SQLite open helper from the builder's configuration: context and file name come
     * from there, and a RoomOpenHelper wrapping the delegate below serves as the create, upgrade
     * and open callback. A null name gives an in-memory database.
     */
    @Override // androidx.room.RoomDatabase
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(2) fixes the schema version; opening a file at an older version makes
        // RoomOpenHelper run the configured migrations, or drop and recreate every table when
        // destructive fallback is allowed, and then validate the result with onValidateSchema.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            // Runs for a new database file and again after a destructive drop. Every statement
            // uses IF NOT EXISTS, so tables already present are left as they are rather than
            // recreated.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase db) {
                // Most tables declare id as a nullable INTEGER PRIMARY KEY, which SQLite treats as
                // the rowid: inserting a row with a null id stores the next free value, for
                // example 8 when the largest existing id is 7.
                db.execSQL("CREATE TABLE IF NOT EXISTS `treatments` (`id` INTEGER, `beneficiary_ref` INTEGER, `treatment_date` TEXT, `status` TEXT, `patient_name` TEXT, `treatment_code` TEXT, `provider_name` TEXT, `program_name` TEXT, `insurance_cover_name` TEXT, `main_program` INTEGER, `insurance_cover_ref` INTEGER, `amount` REAL, `currency` TEXT, `account_ref` INTEGER, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `invoice_items` (`id` INTEGER, `product_name` TEXT, `quantity` INTEGER, `amount` REAL, `currency` TEXT, `invoice_ref` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `invoices` (`id` INTEGER, `treatment_ref` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // diagnoses is the only table with a declared foreign key; deleting a treatment
                // removes its diagnoses, but only while foreign_keys is on, which onOpen switches
                // on for the connection.
                db.execSQL("CREATE TABLE IF NOT EXISTS `diagnoses` (`id` INTEGER, `diagnosis_name` TEXT, `treatment_ref` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`treatment_ref`) REFERENCES `treatments`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // The index on the child column lets cascading deletes and lookups by
                // treatment_ref avoid scanning the whole diagnoses table.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_diagnoses_treatment_ref` ON `diagnoses` (`treatment_ref`)");
                // remote_keys has a composite primary key, so there is at most one row per (name,
                // filter) pair; a second insert for the same pair collides with the existing row
                // instead of adding another.
                db.execSQL("CREATE TABLE IF NOT EXISTS `remote_keys` (`name` TEXT NOT NULL, `filter` TEXT NOT NULL, `page` INTEGER NOT NULL, PRIMARY KEY(`name`, `filter`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `payments` (`id` INTEGER, `type` TEXT, `amount` REAL, `currency` TEXT, `status` TEXT, `account_ref` INTEGER, `program_ref` INTEGER, `treatment_ref` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `policy_holders` (`id` INTEGER, `account_ref` INTEGER NOT NULL, ` proposer_id` INTEGER, `name` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `covers` (`id` INTEGER, `name` TEXT, `cover_balance_amount` REAL, `cover_balance_currency` TEXT, `cover_amount` REAL, `cover_currency` TEXT, `shared` INTEGER NOT NULL, `insurance_package_ref` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `accounts` (`id` INTEGER, `balance` REAL, `program_ref` INTEGER, `programType` TEXT, `insurance_package_ref` INTEGER, `expiry_date` TEXT, `activation_date` TEXT, `virtual_account_ref` INTEGER, `status` TEXT, `last_save_Date` TEXT, `program_status` TEXT, `policyHolderRef` INTEGER, `policyNumber` TEXT, PRIMARY KEY(`id`))");
                // beneficiary_accounts alone uses AUTOINCREMENT with a NOT NULL id, so SQLite
                // never reuses an id: after rows 1 to 5 exist and row 5 is deleted, the next
                // insert still gets 6, tracked in sqlite_sequence.
                db.execSQL("CREATE TABLE IF NOT EXISTS `beneficiary_accounts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `relationship` TEXT NOT NULL, `membership_number` TEXT, `account_ref` INTEGER NOT NULL, `beneficiary_id` INTEGER, `type` TEXT, `first_name` TEXT, `middle_name` TEXT, `last_name` TEXT, `phone_number` TEXT, `date_of_birth` TEXT, `gender` TEXT, `user_ref` INTEGER)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `programs` (`id` INTEGER, `name` TEXT, `type` TEXT, `status` TEXT, `payment_account_ref` INTEGER, `show_wallet_balance` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `identifications` (`id` INTEGER, `identification_type` TEXT, `id_number` TEXT, `image_url` TEXT, `beneficiary_Account_ref` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `insurance_packages` (`id` INTEGER, `name` TEXT, `account_ref` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // room_master_table holds a single row recording which schema built this file.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Writes the same hash string that is passed to RoomOpenHelper below; on later
                // opens the helper compares the stored value with its own and refuses to open if
                // they differ.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ec1c3dc153b1caabcab7428ccabc570b')");
            }

            // Used for destructive migration: drops every table, then notifies each registered
            // RoomDatabase.Callback through onDestructiveMigration. RoomOpenHelper calls
            // createAllTables afterwards, so the schema is rebuilt but all stored rows are gone.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `treatments`");
                db.execSQL("DROP TABLE IF EXISTS `invoice_items`");
                db.execSQL("DROP TABLE IF EXISTS `invoices`");
                db.execSQL("DROP TABLE IF EXISTS `diagnoses`");
                db.execSQL("DROP TABLE IF EXISTS `remote_keys`");
                db.execSQL("DROP TABLE IF EXISTS `payments`");
                db.execSQL("DROP TABLE IF EXISTS `policy_holders`");
                db.execSQL("DROP TABLE IF EXISTS `covers`");
                db.execSQL("DROP TABLE IF EXISTS `accounts`");
                db.execSQL("DROP TABLE IF EXISTS `beneficiary_accounts`");
                db.execSQL("DROP TABLE IF EXISTS `programs`");
                db.execSQL("DROP TABLE IF EXISTS `identifications`");
                db.execSQL("DROP TABLE IF EXISTS `insurance_packages`");
                // The callback list can be null when the builder registered none, hence the guard
                // before each loop here and in the two methods below.
                if (BraveLixDatabase_Impl.this.mCallbacks != null) {
                    int _size = BraveLixDatabase_Impl.this.mCallbacks.size();
                    // Callbacks are invoked in the order the list holds them, each receiving the
                    // same connection.
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) BraveLixDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(db);
                    }
                }
            }

            // Runs once, right after createAllTables has built a brand-new file, and only forwards
            // to each registered callback's onCreate.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase db) {
                if (BraveLixDatabase_Impl.this.mCallbacks != null) {
                    int _size = BraveLixDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) BraveLixDatabase_Impl.this.mCallbacks.get(_i)).onCreate(db);
                    }
                }
            }

            // Runs on every open, after any create or migration has finished, before the database
            // is handed to DAOs.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase db) {
                // Stores the open connection on the RoomDatabase so its open-state checks and
                // close act on this connection.
                BraveLixDatabase_Impl.this.mDatabase = db;
                // SQLite starts each connection with foreign key enforcement off, so it is
                // switched on at every open; without this the ON DELETE CASCADE on diagnoses would
                // never fire.
                db.execSQL("PRAGMA foreign_keys = ON");
                // Prepares the invalidation tracker's change-tracking state on this connection,
                // before user callbacks get the database.
                BraveLixDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (BraveLixDatabase_Impl.this.mCallbacks != null) {
                    int _size = BraveLixDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) BraveLixDatabase_Impl.this.mCallbacks.get(_i)).onOpen(db);
                    }
                }
            }

            // Nothing needs to happen before migrations run.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase db) {
            }

            // After migrations, DBUtil removes any FTS content-sync triggers left in the file;
            // this schema declares no FTS tables that would need them.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Compares each table on disk with its expected shape, in the same order as the CREATE
            // statements, and returns on the first mismatch with an expected-versus-found message;
            // RoomOpenHelper turns a failed result into an exception that stops the open. It runs
            // after migrations and when a file has no room_master_table row to compare hashes
            // with.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Column arguments are name, SQL type, not-null flag, position in the primary key
                // (0 when not part of it) and default value; the map's initial capacity equals the
                // column count, 14 here.
                HashMap<String, TableInfo.Column> _columnsTreatments = new HashMap<>(14);
                // id sits at primary-key position 1 yet is not flagged NOT NULL, matching its
                // declaration in CREATE TABLE; flipping the flag would make every existing file
                // fail this check.
                _columnsTreatments.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                _columnsTreatments.put("beneficiary_ref", new TableInfo.Column("beneficiary_ref", "INTEGER", false, 0, null, 1));
                _columnsTreatments.put("treatment_date", new TableInfo.Column("treatment_date", "TEXT", false, 0, null, 1));
                _columnsTreatments.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
                _columnsTreatments.put("patient_name", new TableInfo.Column("patient_name", "TEXT", false, 0, null, 1));
                _columnsTreatments.put("treatment_code", new TableInfo.Column("treatment_code", "TEXT", false, 0, null, 1));
                _columnsTreatments.put("provider_name", new TableInfo.Column("provider_name", "TEXT", false, 0, null, 1));
                _columnsTreatments.put("program_name", new TableInfo.Column("program_name", "TEXT", false, 0, null, 1));
                _columnsTreatments.put("insurance_cover_name", new TableInfo.Column("insurance_cover_name", "TEXT", false, 0, null, 1));
                _columnsTreatments.put("main_program", new TableInfo.Column("main_program", "INTEGER", false, 0, null, 1));
                _columnsTreatments.put("insurance_cover_ref", new TableInfo.Column("insurance_cover_ref", "INTEGER", false, 0, null, 1));
                _columnsTreatments.put("amount", new TableInfo.Column("amount", "REAL", false, 0, null, 1));
                _columnsTreatments.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, 1));
                _columnsTreatments.put("account_ref", new TableInfo.Column("account_ref", "INTEGER", false, 0, null, 1));
                // Empty sets require the live table to have no foreign keys and no indices, so an
                // extra index added on a device makes equals fail.
                HashSet<TableInfo.ForeignKey> _foreignKeysTreatments = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesTreatments = new HashSet<>(0);
                TableInfo _infoTreatments = new TableInfo("treatments", _columnsTreatments, _foreignKeysTreatments, _indicesTreatments);
                TableInfo _existingTreatments = TableInfo.read(db, "treatments");
                // Example: a file whose treatments table lacks account_ref reads 13 columns
                // instead of 14, equals returns false, and validation fails here naming
                // treatments.
                if (!_infoTreatments.equals(_existingTreatments)) {
                    return new RoomOpenHelper.ValidationResult(false, "treatments(com.bravelix.storage.database.claims.entities.TreatmentEntity).\n Expected:\n" + _infoTreatments + "\n Found:\n" + _existingTreatments);
                }
                HashMap<String, TableInfo.Column> _columnsInvoiceItems = new HashMap<>(6);
                _columnsInvoiceItems.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                _columnsInvoiceItems.put("product_name", new TableInfo.Column("product_name", "TEXT", false, 0, null, 1));
                _columnsInvoiceItems.put("quantity", new TableInfo.Column("quantity", "INTEGER", false, 0, null, 1));
                _columnsInvoiceItems.put("amount", new TableInfo.Column("amount", "REAL", false, 0, null, 1));
                _columnsInvoiceItems.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, 1));
                // invoice_ref is the one NOT NULL column in invoice_items, so its flag is true
                // while the other five are false.
                _columnsInvoiceItems.put("invoice_ref", new TableInfo.Column("invoice_ref", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysInvoiceItems = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesInvoiceItems = new HashSet<>(0);
                TableInfo _infoInvoiceItems = new TableInfo("invoice_items", _columnsInvoiceItems, _foreignKeysInvoiceItems, _indicesInvoiceItems);
                TableInfo _existingInvoiceItems = TableInfo.read(db, "invoice_items");
                if (!_infoInvoiceItems.equals(_existingInvoiceItems)) {
                    return new RoomOpenHelper.ValidationResult(false, "invoice_items(com.bravelix.storage.database.claims.entities.InvoiceItemEntity).\n Expected:\n" + _infoInvoiceItems + "\n Found:\n" + _existingInvoiceItems);
                }
                HashMap<String, TableInfo.Column> _columnsInvoices = new HashMap<>(2);
                _columnsInvoices.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                // invoices has only two columns to match: a nullable id and a required
                // treatment_ref.
                _columnsInvoices.put("treatment_ref", new TableInfo.Column("treatment_ref", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysInvoices = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesInvoices = new HashSet<>(0);
                TableInfo _infoInvoices = new TableInfo("invoices", _columnsInvoices, _foreignKeysInvoices, _indicesInvoices);
                TableInfo _existingInvoices = TableInfo.read(db, "invoices");
                if (!_infoInvoices.equals(_existingInvoices)) {
                    return new RoomOpenHelper.ValidationResult(false, "invoices(com.bravelix.storage.database.claims.entities.InvoiceEntity).\n Expected:\n" + _infoInvoices + "\n Found:\n" + _existingInvoices);
                }
                HashMap<String, TableInfo.Column> _columnsDiagnoses = new HashMap<>(3);
                _columnsDiagnoses.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                _columnsDiagnoses.put("diagnosis_name", new TableInfo.Column("diagnosis_name", "TEXT", false, 0, null, 1));
                _columnsDiagnoses.put("treatment_ref", new TableInfo.Column("treatment_ref", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysDiagnoses = new HashSet<>(1);
                // ForeignKey arguments are the referenced table, on-delete action, on-update
                // action, local columns and referenced columns; they must match the FOREIGN KEY
                // clause in createAllTables exactly, including CASCADE and NO ACTION.
                _foreignKeysDiagnoses.add(new TableInfo.ForeignKey("treatments", "CASCADE", "NO ACTION", Arrays.asList("treatment_ref"), Arrays.asList("id")));
                HashSet<TableInfo.Index> _indicesDiagnoses = new HashSet<>(1);
                // The index name and its non-unique flag must equal the CREATE INDEX statement, or
                // the comparison fails even though the column is indexed.
                _indicesDiagnoses.add(new TableInfo.Index("index_diagnoses_treatment_ref", false, Arrays.asList("treatment_ref")));
                TableInfo _infoDiagnoses = new TableInfo("diagnoses", _columnsDiagnoses, _foreignKeysDiagnoses, _indicesDiagnoses);
                TableInfo _existingDiagnoses = TableInfo.read(db, "diagnoses");
                if (!_infoDiagnoses.equals(_existingDiagnoses)) {
                    return new RoomOpenHelper.ValidationResult(false, "diagnoses(com.bravelix.storage.database.claims.entities.DiagnosisEntity).\n Expected:\n" + _infoDiagnoses + "\n Found:\n" + _existingDiagnoses);
                }
                HashMap<String, TableInfo.Column> _columnsRemoteKeys = new HashMap<>(3);
                // Primary-key positions 1 and 2 record the order of the composite key (name, then
                // filter); declaring the key in the other order would fail validation with the
                // same columns.
                _columnsRemoteKeys.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, 1));
                _columnsRemoteKeys.put("filter", new TableInfo.Column("filter", "TEXT", true, 2, null, 1));
                // All three remote_keys columns are NOT NULL, so every row must carry a page
                // value.
                _columnsRemoteKeys.put("page", new TableInfo.Column("page", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysRemoteKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesRemoteKeys = new HashSet<>(0);
                TableInfo _infoRemoteKeys = new TableInfo("remote_keys", _columnsRemoteKeys, _foreignKeysRemoteKeys, _indicesRemoteKeys);
                TableInfo _existingRemoteKeys = TableInfo.read(db, "remote_keys");
                if (!_infoRemoteKeys.equals(_existingRemoteKeys)) {
                    return new RoomOpenHelper.ValidationResult(false, "remote_keys(com.bravelix.storage.database.claims.entities.RemoteKeysEntity).\n Expected:\n" + _infoRemoteKeys + "\n Found:\n" + _existingRemoteKeys);
                }
                HashMap<String, TableInfo.Column> _columnsPayments = new HashMap<>(8);
                _columnsPayments.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                _columnsPayments.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                _columnsPayments.put("amount", new TableInfo.Column("amount", "REAL", false, 0, null, 1));
                _columnsPayments.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, 1));
                _columnsPayments.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
                _columnsPayments.put("account_ref", new TableInfo.Column("account_ref", "INTEGER", false, 0, null, 1));
                _columnsPayments.put("program_ref", new TableInfo.Column("program_ref", "INTEGER", false, 0, null, 1));
                _columnsPayments.put("treatment_ref", new TableInfo.Column("treatment_ref", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysPayments = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesPayments = new HashSet<>(0);
                TableInfo _infoPayments = new TableInfo("payments", _columnsPayments, _foreignKeysPayments, _indicesPayments);
                TableInfo _existingPayments = TableInfo.read(db, "payments");
                if (!_infoPayments.equals(_existingPayments)) {
                    return new RoomOpenHelper.ValidationResult(false, "payments(com.bravelix.storage.database.claims.entities.PaymentEntity).\n Expected:\n" + _infoPayments + "\n Found:\n" + _existingPayments);
                }
                HashMap<String, TableInfo.Column> _columnsPolicyHolders = new HashMap<>(4);
                _columnsPolicyHolders.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                // account_ref is the only required column in policy_holders; the rest may be null.
                _columnsPolicyHolders.put("account_ref", new TableInfo.Column("account_ref", "INTEGER", true, 0, null, 1));
                _columnsPolicyHolders.put(" proposer_id", new TableInfo.Column(" proposer_id", "INTEGER", false, 0, null, 1));
                _columnsPolicyHolders.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysPolicyHolders = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesPolicyHolders = new HashSet<>(0);
                TableInfo _infoPolicyHolders = new TableInfo("policy_holders", _columnsPolicyHolders, _foreignKeysPolicyHolders, _indicesPolicyHolders);
                TableInfo _existingPolicyHolders = TableInfo.read(db, "policy_holders");
                if (!_infoPolicyHolders.equals(_existingPolicyHolders)) {
                    return new RoomOpenHelper.ValidationResult(false, "policy_holders(com.bravelix.storage.database.account.entities.PolicyHolderEntity).\n Expected:\n" + _infoPolicyHolders + "\n Found:\n" + _existingPolicyHolders);
                }
                HashMap<String, TableInfo.Column> _columnsCovers = new HashMap<>(8);
                _columnsCovers.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                _columnsCovers.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsCovers.put("cover_balance_amount", new TableInfo.Column("cover_balance_amount", "REAL", false, 0, null, 1));
                _columnsCovers.put("cover_balance_currency", new TableInfo.Column("cover_balance_currency", "TEXT", false, 0, null, 1));
                _columnsCovers.put("cover_amount", new TableInfo.Column("cover_amount", "REAL", false, 0, null, 1));
                _columnsCovers.put("cover_currency", new TableInfo.Column("cover_currency", "TEXT", false, 0, null, 1));
                // shared and insurance_package_ref are the two NOT NULL columns in covers,
                // matching their CREATE TABLE declarations.
                _columnsCovers.put("shared", new TableInfo.Column("shared", "INTEGER", true, 0, null, 1));
                _columnsCovers.put("insurance_package_ref", new TableInfo.Column("insurance_package_ref", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysCovers = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesCovers = new HashSet<>(0);
                TableInfo _infoCovers = new TableInfo("covers", _columnsCovers, _foreignKeysCovers, _indicesCovers);
                TableInfo _existingCovers = TableInfo.read(db, "covers");
                if (!_infoCovers.equals(_existingCovers)) {
                    return new RoomOpenHelper.ValidationResult(false, "covers(com.bravelix.storage.database.account.entities.CoverEntity).\n Expected:\n" + _infoCovers + "\n Found:\n" + _existingCovers);
                }
                // accounts mixes snake_case and camelCase column names; both the map keys and the
                // Column names are compared as written, so they must match CREATE TABLE character
                // for character.
                HashMap<String, TableInfo.Column> _columnsAccounts = new HashMap<>(13);
                _columnsAccounts.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                _columnsAccounts.put("balance", new TableInfo.Column("balance", "REAL", false, 0, null, 1));
                _columnsAccounts.put("program_ref", new TableInfo.Column("program_ref", "INTEGER", false, 0, null, 1));
                _columnsAccounts.put("programType", new TableInfo.Column("programType", "TEXT", false, 0, null, 1));
                _columnsAccounts.put("insurance_package_ref", new TableInfo.Column("insurance_package_ref", "INTEGER", false, 0, null, 1));
                _columnsAccounts.put("expiry_date", new TableInfo.Column("expiry_date", "TEXT", false, 0, null, 1));
                _columnsAccounts.put("activation_date", new TableInfo.Column("activation_date", "TEXT", false, 0, null, 1));
                _columnsAccounts.put("virtual_account_ref", new TableInfo.Column("virtual_account_ref", "INTEGER", false, 0, null, 1));
                _columnsAccounts.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
                _columnsAccounts.put("last_save_Date", new TableInfo.Column("last_save_Date", "TEXT", false, 0, null, 1));
                _columnsAccounts.put("program_status", new TableInfo.Column("program_status", "TEXT", false, 0, null, 1));
                _columnsAccounts.put("policyHolderRef", new TableInfo.Column("policyHolderRef", "INTEGER", false, 0, null, 1));
                _columnsAccounts.put("policyNumber", new TableInfo.Column("policyNumber", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysAccounts = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesAccounts = new HashSet<>(0);
                TableInfo _infoAccounts = new TableInfo("accounts", _columnsAccounts, _foreignKeysAccounts, _indicesAccounts);
                TableInfo _existingAccounts = TableInfo.read(db, "accounts");
                if (!_infoAccounts.equals(_existingAccounts)) {
                    return new RoomOpenHelper.ValidationResult(false, "accounts(com.bravelix.storage.database.account.entities.AccountEntity).\n Expected:\n" + _infoAccounts + "\n Found:\n" + _existingAccounts);
                }
                HashMap<String, TableInfo.Column> _columnsBeneficiaryAccounts = new HashMap<>(13);
                // This id is flagged NOT NULL because the column is declared AUTOINCREMENT NOT
                // NULL, unlike the nullable ids of the other tables.
                _columnsBeneficiaryAccounts.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                // relationship and account_ref, along with id, are the required columns of
                // beneficiary_accounts.
                _columnsBeneficiaryAccounts.put("relationship", new TableInfo.Column("relationship", "TEXT", true, 0, null, 1));
                _columnsBeneficiaryAccounts.put("membership_number", new TableInfo.Column("membership_number", "TEXT", false, 0, null, 1));
                _columnsBeneficiaryAccounts.put("account_ref", new TableInfo.Column("account_ref", "INTEGER", true, 0, null, 1));
                _columnsBeneficiaryAccounts.put("beneficiary_id", new TableInfo.Column("beneficiary_id", "INTEGER", false, 0, null, 1));
                _columnsBeneficiaryAccounts.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                _columnsBeneficiaryAccounts.put("first_name", new TableInfo.Column("first_name", "TEXT", false, 0, null, 1));
                _columnsBeneficiaryAccounts.put("middle_name", new TableInfo.Column("middle_name", "TEXT", false, 0, null, 1));
                _columnsBeneficiaryAccounts.put("last_name", new TableInfo.Column("last_name", "TEXT", false, 0, null, 1));
                _columnsBeneficiaryAccounts.put("phone_number", new TableInfo.Column("phone_number", "TEXT", false, 0, null, 1));
                _columnsBeneficiaryAccounts.put("date_of_birth", new TableInfo.Column("date_of_birth", "TEXT", false, 0, null, 1));
                _columnsBeneficiaryAccounts.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, 1));
                _columnsBeneficiaryAccounts.put("user_ref", new TableInfo.Column("user_ref", "INTEGER", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysBeneficiaryAccounts = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesBeneficiaryAccounts = new HashSet<>(0);
                TableInfo _infoBeneficiaryAccounts = new TableInfo("beneficiary_accounts", _columnsBeneficiaryAccounts, _foreignKeysBeneficiaryAccounts, _indicesBeneficiaryAccounts);
                TableInfo _existingBeneficiaryAccounts = TableInfo.read(db, "beneficiary_accounts");
                if (!_infoBeneficiaryAccounts.equals(_existingBeneficiaryAccounts)) {
                    return new RoomOpenHelper.ValidationResult(false, "beneficiary_accounts(com.bravelix.storage.database.account.entities.BeneficiaryAccountEntity).\n Expected:\n" + _infoBeneficiaryAccounts + "\n Found:\n" + _existingBeneficiaryAccounts);
                }
                HashMap<String, TableInfo.Column> _columnsPrograms = new HashMap<>(6);
                _columnsPrograms.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                _columnsPrograms.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsPrograms.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                _columnsPrograms.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
                _columnsPrograms.put("payment_account_ref", new TableInfo.Column("payment_account_ref", "INTEGER", false, 0, null, 1));
                // show_wallet_balance is the only NOT NULL column in programs besides none on id.
                _columnsPrograms.put("show_wallet_balance", new TableInfo.Column("show_wallet_balance", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysPrograms = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesPrograms = new HashSet<>(0);
                TableInfo _infoPrograms = new TableInfo("programs", _columnsPrograms, _foreignKeysPrograms, _indicesPrograms);
                TableInfo _existingPrograms = TableInfo.read(db, "programs");
                if (!_infoPrograms.equals(_existingPrograms)) {
                    return new RoomOpenHelper.ValidationResult(false, "programs(com.bravelix.storage.database.account.entities.ProgramEntity).\n Expected:\n" + _infoPrograms + "\n Found:\n" + _existingPrograms);
                }
                HashMap<String, TableInfo.Column> _columnsIdentifications = new HashMap<>(5);
                _columnsIdentifications.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                _columnsIdentifications.put("identification_type", new TableInfo.Column("identification_type", "TEXT", false, 0, null, 1));
                _columnsIdentifications.put("id_number", new TableInfo.Column("id_number", "TEXT", false, 0, null, 1));
                _columnsIdentifications.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, 1));
                // The link column is spelled beneficiary_Account_ref with a capital A both here
                // and in CREATE TABLE; the two spellings must change together.
                _columnsIdentifications.put("beneficiary_Account_ref", new TableInfo.Column("beneficiary_Account_ref", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysIdentifications = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesIdentifications = new HashSet<>(0);
                TableInfo _infoIdentifications = new TableInfo("identifications", _columnsIdentifications, _foreignKeysIdentifications, _indicesIdentifications);
                TableInfo _existingIdentifications = TableInfo.read(db, "identifications");
                if (!_infoIdentifications.equals(_existingIdentifications)) {
                    return new RoomOpenHelper.ValidationResult(false, "identifications(com.bravelix.storage.database.account.entities.IdentificationEntity).\n Expected:\n" + _infoIdentifications + "\n Found:\n" + _existingIdentifications);
                }
                HashMap<String, TableInfo.Column> _columnsInsurancePackages = new HashMap<>(3);
                _columnsInsurancePackages.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                _columnsInsurancePackages.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                // account_ref is required on every insurance_packages row.
                _columnsInsurancePackages.put("account_ref", new TableInfo.Column("account_ref", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysInsurancePackages = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesInsurancePackages = new HashSet<>(0);
                TableInfo _infoInsurancePackages = new TableInfo("insurance_packages", _columnsInsurancePackages, _foreignKeysInsurancePackages, _indicesInsurancePackages);
                TableInfo _existingInsurancePackages = TableInfo.read(db, "insurance_packages");
                // Last table checked; getting past this comparison means all thirteen tables
                // matched.
                if (!_infoInsurancePackages.equals(_existingInsurancePackages)) {
                    return new RoomOpenHelper.ValidationResult(false, "insurance_packages(com.bravelix.storage.database.account.entities.InsurancePackageEntity).\n Expected:\n" + _infoInsurancePackages + "\n Found:\n" + _existingInsurancePackages);
                }
                // A valid result with no message lets the open continue to onOpen.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "ec1c3dc153b1caabcab7428ccabc570b", "f7acb981a86a2696a8dfa381902b1868")).build();
        // The factory comes from the builder configuration, so a custom
        // SupportSQLiteOpenHelper.Factory set there replaces the framework helper; the connection
        // itself is opened later, on the first request for a readable or writable database.
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    /**
     * Maps each of the thirteen DAO interfaces to the converter classes its implementation
     * declares; Room reads this during setup to match them with converter instances supplied
     * through the builder.
     */
    @Override // androidx.room.RoomDatabase
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(TreatmentDao.class, TreatmentDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(InvoiceItemDao.class, InvoiceItemDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(InvoiceDao.class, InvoiceDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(DiagnosisDao.class, DiagnosisDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(RemoteKeyDao.class, RemoteKeyDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(PaymentDao.class, PaymentDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(CoverDao.class, CoverDaoImpl.getRequiredConverters());
        // This entry uses a different static method name from the rest; the value is still the
        // list for AccountDao.
        _typeConvertersMap.put(AccountDao.class, AccountDaoImpl.getDependencies());
        _typeConvertersMap.put(PolicyHolderDao.class, PolicyHolderDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(ProgramDao.class, ProgramDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(BeneficiaryAccountDao.class, BeneficiaryAccountDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(IdentificationDao.class, IdentificationDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(InsurancePackageDao.class, InsurancePackageDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }
}
