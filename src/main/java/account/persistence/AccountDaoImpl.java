/*
 * Reads and writes AccountEntity rows through Room and assembles each account with its related
 * rows. insert binds thirteen columns through the null-aware bindLong and bindString helpers and
 * runs the adapter in a write transaction. fetchAccounts binds the status once, then reruns a
 * callable on every change to any of seven watched tables; the callable reads the matching
 * accounts with readAll and, per account, calls withRelations, which issues up to six follow-up
 * queries through queryByRef. Every row becomes an object through a static readX method passed as
 * a RowReader, and those readers look columns up by name.
 */
package account.persistence;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.bravelix.domain.models.BeneficiaryType;
import com.bravelix.domain.models.Relationship;
import com.bravelix.domain.models.account.AccountStatus;
import com.bravelix.domain.models.account.ProgramStatus;

import entities.AccountEntity;
import entities.BeneficiaryAccountEntity;
import entities.BeneficiaryEntity;
import entities.CoverEntity;
import entities.IdentificationEntity;
import entities.PackageModel;
import entities.PolicyHolderEntity;
import entities.ProgramEntity;
import entities.ProposerModel;

import relations.AccountWithStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room access for the accounts table. fetchAccounts reads the accounts of one status together with
 * the rows of the other account tables that belong to them. Enum columns hold the constant's name.
 */
public final class AccountDaoImpl implements AccountDao {
    private final RoomDatabase database;
    /**
     * Built once in the constructor and reused by every insert.
     */
    private final EntityInsertionAdapter<AccountEntity> insertAdapter;

    /**
     * Turns the row under the cursor into one value; used for every related table.
     */
    private interface RowReader<T> {
        /**
         * readAll advances the cursor itself, so an implementation that moved the cursor would
         * make readAll skip rows.
         */
        T read(Cursor cursor);
    }

    public AccountDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new EntityInsertionAdapter<AccountEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                // Replaces a stored account with the same id; a null id lets SQLite assign one.
                return "INSERT OR REPLACE INTO `accounts` (`id`,`balance`,`program_ref`,`programType`,`insurance_package_ref`,`expiry_date`,`activation_date`,`virtual_account_ref`,`status`,`last_save_Date`,`program_status`,`policyHolderRef`,`policyNumber`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, AccountEntity account) {
                // The thirteen placeholders are bound in the same order as the column list in
                // createQuery; shifting either one puts values into the wrong columns.
                bindLong(statement, 1, account.getId());
                if (account.getBalance() == null) {
                    statement.bindNull(2);
                } else {
                    // The balance is bound as a double, while readAccount reads it back as a
                    // float.
                    statement.bindDouble(2, account.getBalance());
                }
                bindLong(statement, 3, account.getProgramRef());
                bindString(statement, 4, account.getProgramType());
                bindLong(statement, 5, account.getInsurancePackageRef());
                bindString(statement, 6, account.getExpiryDate());
                bindString(statement, 7, account.getActivationDate());
                bindLong(statement, 8, account.getVirtualAccountRef());
                // Enums are stored by name() and read back with valueOf in readAccount, so a
                // stored name with no matching constant, for example after renaming one, makes
                // valueOf throw when the row is read.
                bindString(statement, 9, account.getStatus() == null ? null : account.getStatus().name());
                bindString(statement, 10, account.getLastSaveDate());
                bindString(statement, 11, account.getProgramStatus() == null ? null : account.getProgramStatus().name());
                bindLong(statement, 12, account.getPolicyHolderRef());
                bindString(statement, 13, account.getPolicyNumber());
            }
        };
    }

    /**
     * Binds SQL NULL for a null boxed value; passing null on to bindLong would fail while
     * unboxing.
     */
    private static void bindLong(SupportSQLiteStatement statement, int index, Long value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value);
        }
    }

    /**
     * Same null handling as bindLong, for text columns.
     */
    private static void bindString(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    @Override
    public Object insert(final AccountEntity account, Continuation<? super Long> continuation) {
        // The adapter runs in a write transaction that is committed only if insertAndReturnId
        // returns, and the finally block always ends it.
        return CoroutinesRoom.execute(this.database, true, new Callable<Long>() {
            @Override
            public Long call() {
                AccountDaoImpl.this.database.beginTransaction();
                try {
                    long rowId = AccountDaoImpl.this.insertAdapter.insertAndReturnId(account);
                    AccountDaoImpl.this.database.setTransactionSuccessful();
                    return rowId;
                } finally {
                    AccountDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Emits the accounts of the given status, and emits again whenever any of the account tables
     * changes. A null status matches no row.
     */
    @Override
    public Flow<List<AccountWithStatus>> fetchAccounts(AccountStatus accountStatus) {
        // The query is acquired once per fetchAccounts call and reused by every run of the
        // callable below, so its single argument is bound here rather than inside call.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM accounts WHERE status = ?", 1);
        if (accountStatus == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, accountStatus.name());
        }
        // Room reruns the callable whenever one of these seven tables is written, because
        // withRelations reads all of them; the true argument runs each read inside a transaction.
        return CoroutinesRoom.createFlow(this.database, true, new String[]{"accounts", "programs", "insurance_packages", "covers", "policy_holders", "beneficiary_accounts", "identifications"}, new Callable<List<AccountWithStatus>>() {
            @Override
            public List<AccountWithStatus> call() {
                // The accounts and their related rows are read in one transaction, so they agree
                // with each other.
                AccountDaoImpl.this.database.beginTransaction();
                try {
                    // readAll closes its cursor but leaves the shared statement unreleased, since
                    // later emissions of the flow run it again.
                    List<AccountEntity> accounts = readAll(statement, AccountDaoImpl::readAccount);
                    List<AccountWithStatus> result = new ArrayList<>(accounts.size());
                    for (AccountEntity account : accounts) {
                        // withRelations runs its own queries for each account, so a list of n
                        // accounts costs up to 6n further queries.
                        result.add(withRelations(account));
                    }
                    AccountDaoImpl.this.database.setTransactionSuccessful();
                    return result;
                } finally {
                    AccountDaoImpl.this.database.endTransaction();
                }
            }

            @Override
            protected void finalize() {
                // The shared query goes back to Room's pool only when this callable is
                // garbage-collected, because every emission reuses it.
                statement.release();
            }
        });
    }

    /**
     * Loads the rows that belong to one account: the program it names, and the package, policy
     * holder and beneficiary accounts that name it.
     */
    private AccountWithStatus withRelations(AccountEntity account) {
        // An account with no program_ref gets a null program without a query.
        ProgramEntity program = null;
        if (account.getProgramRef() != null) {
            program = first(queryByRef("SELECT * FROM programs WHERE id = ?", account.getProgramRef(), AccountDaoImpl::readProgram));
        }
        // A null account id is queried as 0. Example: an account whose id is null is matched
        // against rows with account_ref 0 in the four queries below.
        long accountId = account.getId() == null ? 0L : account.getId();
        // Only the first matching package is kept; further rows with the same account_ref are read
        // and dropped.
        PackageModel insurancePackage = first(queryByRef("SELECT * FROM insurance_packages WHERE account_ref = ?", accountId, AccountDaoImpl::readPackage));
        List<CoverEntity> covers = new ArrayList<>();
        // Covers hang off the package, not the account, so they are read only when a package with
        // an id was found; otherwise the list stays empty.
        if (insurancePackage != null && insurancePackage.getId() != null) {
            covers = queryByRef("SELECT * FROM covers WHERE insurance_package_ref = ?", insurancePackage.getId(), AccountDaoImpl::readCover);
        }
        PolicyHolderEntity policyHolder = first(queryByRef("SELECT * FROM policy_holders WHERE account_ref = ?", accountId, AccountDaoImpl::readPolicyHolder));
        List<BeneficiaryAccountEntity> beneficiaryAccounts = queryByRef("SELECT * FROM beneficiary_accounts WHERE account_ref = ?", accountId, AccountDaoImpl::readBeneficiaryAccount);
        // Identifications link to beneficiary accounts, not to the account, so the subquery first
        // collects the ids of this account's beneficiary accounts.
        List<IdentificationEntity> identifications = queryByRef("SELECT * FROM identifications WHERE beneficiary_Account_ref IN (SELECT id FROM beneficiary_accounts WHERE account_ref = ?)", accountId, AccountDaoImpl::readIdentification);
        return new AccountWithStatus(account, program, insurancePackage, covers, policyHolder, beneficiaryAccounts, identifications);
    }

    /**
     * Acquires a one-argument query, binds the ref and releases the query in finally, so the
     * pooled statement is returned even when a reader throws.
     */
    private <T> List<T> queryByRef(String sql, long ref, RowReader<T> reader) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        statement.bindLong(1, ref);
        try {
            return readAll(statement, reader);
        } finally {
            statement.release();
        }
    }

    private <T> List<T> readAll(RoomSQLiteQuery statement, RowReader<T> reader) {
        // The cursor is closed in the finally block below whether or not a reader throws; its row
        // count presizes the list.
        Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            List<T> rows = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                rows.add(reader.read(cursor));
            }
            return rows;
        } finally {
            cursor.close();
        }
    }

    /**
     * Gives null for an empty list and ignores any rows after the first.
     */
    private static <T> T first(List<T> rows) {
        return rows.isEmpty() ? null : rows.get(0);
    }

    /**
     * isNull is checked first so a NULL column comes back as null rather than a number; a column
     * name missing from the result makes getColumnIndexOrThrow throw.
     */
    private static Long getLong(Cursor cursor, String column) {
        int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
        return cursor.isNull(index) ? null : cursor.getLong(index);
    }

    private static Float getFloat(Cursor cursor, String column) {
        int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
        return cursor.isNull(index) ? null : cursor.getFloat(index);
    }

    private static String getString(Cursor cursor, String column) {
        int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    private static AccountEntity readAccount(Cursor cursor) {
        String status = getString(cursor, "status");
        String programStatus = getString(cursor, "program_status");
        // Columns are read in the same order as the insert's column list, and both enum columns
        // turn NULL into null before valueOf.
        return new AccountEntity(getLong(cursor, "id"), getFloat(cursor, "balance"), getLong(cursor, "program_ref"),
                getString(cursor, "programType"), getLong(cursor, "insurance_package_ref"), getString(cursor, "expiry_date"),
                getString(cursor, "activation_date"), getLong(cursor, "virtual_account_ref"),
                status == null ? null : AccountStatus.valueOf(status), getString(cursor, "last_save_Date"),
                programStatus == null ? null : ProgramStatus.valueOf(programStatus), getLong(cursor, "policyHolderRef"),
                getString(cursor, "policyNumber"));
    }

    private static ProgramEntity readProgram(Cursor cursor) {
        String status = getString(cursor, "status");
        Long paymentAccountRef = getLong(cursor, "payment_account_ref");
        // show_wallet_balance is read with a plain getInt, so any nonzero value, not only 1, gives
        // true.
        return new ProgramEntity(getLong(cursor, "id"), getString(cursor, "name"), getString(cursor, "type"),
                status == null ? null : ProgramStatus.valueOf(status),
                paymentAccountRef == null ? null : paymentAccountRef.intValue(),
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "show_wallet_balance")) != 0);
    }

    private static PackageModel readPackage(Cursor cursor) {
        return new PackageModel(getLong(cursor, "id"), getString(cursor, "name"),
                cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "account_ref")));
    }

    /**
     * shared follows the same nonzero-means-true rule, and insurance_package_ref is read as a
     * plain long.
     */
    private static CoverEntity readCover(Cursor cursor) {
        return new CoverEntity(getLong(cursor, "id"), getString(cursor, "name"), getFloat(cursor, "cover_balance_amount"),
                getString(cursor, "cover_balance_currency"), getFloat(cursor, "cover_amount"), getString(cursor, "cover_currency"),
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "shared")) != 0,
                cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "insurance_package_ref")));
    }

    private static PolicyHolderEntity readPolicyHolder(Cursor cursor) {
        // The proposer column name starts with a space, as in the table; both proposer columns
        // NULL give no proposer.
        Long proposerId = getLong(cursor, " proposer_id");
        // This is the name column of the policy holder row, used as the proposer's name.
        String proposerName = getString(cursor, "name");
        ProposerModel proposer = proposerId == null && proposerName == null ? null : new ProposerModel(proposerId, proposerName);
        return new PolicyHolderEntity(getLong(cursor, "id"),
                cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "account_ref")), proposer);
    }

    private static BeneficiaryAccountEntity readBeneficiaryAccount(Cursor cursor) {
        String relationship = getString(cursor, "relationship");
        String type = getString(cursor, "type");
        // The beneficiary is built from columns of the same beneficiary_accounts row, so each
        // beneficiary account carries one embedded beneficiary; a NULL type gives a null
        // BeneficiaryType.
        BeneficiaryEntity beneficiary = new BeneficiaryEntity(getLong(cursor, "beneficiary_id"),
                type == null ? null : BeneficiaryType.valueOf(type), getString(cursor, "first_name"),
                getString(cursor, "middle_name"), getString(cursor, "last_name"), getString(cursor, "phone_number"),
                getString(cursor, "date_of_birth"), getString(cursor, "gender"), getLong(cursor, "user_ref"));
        return new BeneficiaryAccountEntity(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
                relationship == null ? null : Relationship.valueOf(relationship), getString(cursor, "membership_number"),
                beneficiary, cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "account_ref")));
    }

    private static IdentificationEntity readIdentification(Cursor cursor) {
        return new IdentificationEntity(getLong(cursor, "id"), getString(cursor, "identification_type"),
                getString(cursor, "id_number"), getString(cursor, "image_url"),
                cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "beneficiary_Account_ref")));
    }

    /**
     * No type converters are needed; the enum columns are converted by name above.
     */
    public static List<Class<?>> getDependencies() {
        return Collections.emptyList();
    }
}
