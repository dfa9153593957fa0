/*
 * Room data access for the beneficiary_accounts table, where each row links an account to an
 * optional, flattened beneficiary record. Writes go through one insertion adapter that binds
 * thirteen columns in a fixed order and turns the two enums into their constant-name text. Reads
 * use two single-row queries whose callables map the first cursor row back to an entity,
 * rebuilding the beneficiary only when one of its columns is set. Every operation runs through
 * CoroutinesRoom.execute on the shared RoomDatabase. The adapter and the callables reach the
 * private enum converters through static bridge methods.
 */
package account.persistence;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import kotlin.coroutines.Continuation;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.bravelix.domain.models.BeneficiaryType;
import com.bravelix.domain.models.Relationship;

import entities.BeneficiaryAccountEntity;
import entities.BeneficiaryEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Both fields are set once in the constructor. Each query carries its own bound statement inside
 * its callable, so calls share only the database and the adapter.
 */
public final class BeneficiaryAccountDaoImpl implements BeneficiaryAccountDao {
    /**
     * Database that runs every callable and also holds the explicit transaction opened around each
     * insert.
     */
    private final RoomDatabase database;
    /**
     * Reusable insert statement: its SQL comes from createQuery and its values from bind, so the
     * column list and the binding positions must change together.
     */
    private final EntityInsertionAdapter<BeneficiaryAccountEntity> insertAdapter;

    /**
     * Reads at most one row from the query built in findByAccountAndUser and maps it to an entity,
     * or to null when nothing matches.
     */
    class FindByAccountAndUserCallable implements Callable<BeneficiaryAccountEntity> {
        /**
         * Pooled query with account_ref and user_ref already bound. The callable releases it after
         * one run, so call() should run only once per instance.
         */
        final RoomSQLiteQuery statement;

        FindByAccountAndUserCallable(RoomSQLiteQuery statement) {
            this.statement = statement;
        }

        @Override
        public BeneficiaryAccountEntity call() {
            // Stays null unless the cursor has a first row, so null is the result for no match.
            BeneficiaryAccountEntity beneficiaryAccountEntity = null;
            BeneficiaryEntity beneficiary;
            // Runs the query without copying the cursor and without a cancellation signal.
            Cursor cursor = DBUtil.query(BeneficiaryAccountDaoImpl.this.database, this.statement, false, null);
            try {
                // Indices are looked up by name, so the column order of select * doesn't matter. A
                // missing column throws IllegalArgumentException before any row is read.
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int relationshipIndex = CursorUtil.getColumnIndexOrThrow(cursor, "relationship");
                int membershipNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "membership_number");
                int accountRefIndex = CursorUtil.getColumnIndexOrThrow(cursor, "account_ref");
                int beneficiaryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "beneficiary_id");
                int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                int firstNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "first_name");
                int middleNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "middle_name");
                int lastNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_name");
                int phoneNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phone_number");
                int dateOfBirthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date_of_birth");
                int genderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
                int userRefIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_ref");
                // Only the first row is mapped. If several rows share the same account_ref and
                // user_ref, the rest are ignored.
                if (cursor.moveToFirst()) {
                    long id = cursor.getLong(idIndex);
                    // The relationship text goes through stringToRelationship. Text it doesn't
                    // know throws IllegalArgumentException and aborts the whole read.
                    Relationship relationship = BeneficiaryAccountDaoImpl.convertStringToRelationship(BeneficiaryAccountDaoImpl.this, cursor.getString(relationshipIndex));
                    String membershipNumber = cursor.isNull(membershipNumberIndex) ? null : cursor.getString(membershipNumberIndex);
                    long accountRef = cursor.getLong(accountRefIndex);
                    // The embedded beneficiary is only built when at least one of its columns holds a value.
                    if (cursor.isNull(beneficiaryIdIndex) && cursor.isNull(typeIndex) && cursor.isNull(firstNameIndex) && cursor.isNull(middleNameIndex) && cursor.isNull(lastNameIndex) && cursor.isNull(phoneNumberIndex) && cursor.isNull(dateOfBirthIndex) && cursor.isNull(genderIndex) && cursor.isNull(userRefIndex)) {
                        beneficiary = null;
                    } else {
                        // beneficiary_id and user_ref become boxed Longs, so a NULL column stays
                        // null instead of taking a primitive default.
                        Long beneficiaryId = cursor.isNull(beneficiaryIdIndex) ? null : Long.valueOf(cursor.getLong(beneficiaryIdIndex));
                        // type has no isNull guard because the converter's own null check turns a
                        // missing value into a null type.
                        BeneficiaryType type = BeneficiaryAccountDaoImpl.convertStringToBeneficiaryType(BeneficiaryAccountDaoImpl.this, cursor.getString(typeIndex));
                        String firstName = cursor.isNull(firstNameIndex) ? null : cursor.getString(firstNameIndex);
                        String middleName = cursor.isNull(middleNameIndex) ? null : cursor.getString(middleNameIndex);
                        String lastName = cursor.isNull(lastNameIndex) ? null : cursor.getString(lastNameIndex);
                        String phoneNumber = cursor.isNull(phoneNumberIndex) ? null : cursor.getString(phoneNumberIndex);
                        String dateOfBirth = cursor.isNull(dateOfBirthIndex) ? null : cursor.getString(dateOfBirthIndex);
                        String gender = cursor.isNull(genderIndex) ? null : cursor.getString(genderIndex);
                        Long userRef = cursor.isNull(userRefIndex) ? null : Long.valueOf(cursor.getLong(userRefIndex));
                        // Example: a row with first_name set and the other eight beneficiary
                        // columns NULL gives a BeneficiaryEntity whose other fields are all null.
                        beneficiary = new BeneficiaryEntity(beneficiaryId, type, firstName, middleName, lastName, phoneNumber, dateOfBirth, gender, userRef);
                    }
                    // The beneficiary is passed fourth and account_ref fifth, following the entity
                    // constructor's order rather than the column order.
                    beneficiaryAccountEntity = new BeneficiaryAccountEntity(id, relationship, membershipNumber, beneficiary, accountRef);
                }
                return beneficiaryAccountEntity;
            } finally {
                // finally runs on both return and exception, so the cursor is closed even when a
                // converter throws.
                cursor.close();
                // Returns the query to Room's shared pool; it must not be used after this.
                this.statement.release();
            }
        }
    }

    /**
     * Applies the same row mapping as FindByAccountAndUserCallable to the query built in
     * findByAccountAndBeneficiary, so a change to the column set must be made in both.
     */
    class FindByAccountAndBeneficiaryCallable implements Callable<BeneficiaryAccountEntity> {
        /**
         * Pooled query with account_ref and beneficiary_id bound, released after one run.
         */
        final RoomSQLiteQuery statement;

        FindByAccountAndBeneficiaryCallable(RoomSQLiteQuery statement) {
            this.statement = statement;
        }

        @Override
        public BeneficiaryAccountEntity call() {
            BeneficiaryAccountEntity beneficiaryAccountEntity = null;
            BeneficiaryEntity beneficiary;
            Cursor cursor = DBUtil.query(BeneficiaryAccountDaoImpl.this.database, this.statement, false, null);
            try {
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int relationshipIndex = CursorUtil.getColumnIndexOrThrow(cursor, "relationship");
                int membershipNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "membership_number");
                int accountRefIndex = CursorUtil.getColumnIndexOrThrow(cursor, "account_ref");
                int beneficiaryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "beneficiary_id");
                int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                int firstNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "first_name");
                int middleNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "middle_name");
                int lastNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_name");
                int phoneNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phone_number");
                int dateOfBirthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date_of_birth");
                int genderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
                int userRefIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_ref");
                // With no row, null goes back to the caller of findByAccountAndBeneficiary.
                if (cursor.moveToFirst()) {
                    long id = cursor.getLong(idIndex);
                    Relationship relationship = BeneficiaryAccountDaoImpl.convertStringToRelationship(BeneficiaryAccountDaoImpl.this, cursor.getString(relationshipIndex));
                    String membershipNumber = cursor.isNull(membershipNumberIndex) ? null : cursor.getString(membershipNumberIndex);
                    long accountRef = cursor.getLong(accountRefIndex);
                    // The embedded beneficiary is only built when at least one of its columns holds a value.
                    if (cursor.isNull(beneficiaryIdIndex) && cursor.isNull(typeIndex) && cursor.isNull(firstNameIndex) && cursor.isNull(middleNameIndex) && cursor.isNull(lastNameIndex) && cursor.isNull(phoneNumberIndex) && cursor.isNull(dateOfBirthIndex) && cursor.isNull(genderIndex) && cursor.isNull(userRefIndex)) {
                        beneficiary = null;
                    } else {
                        Long beneficiaryId = cursor.isNull(beneficiaryIdIndex) ? null : Long.valueOf(cursor.getLong(beneficiaryIdIndex));
                        BeneficiaryType type = BeneficiaryAccountDaoImpl.convertStringToBeneficiaryType(BeneficiaryAccountDaoImpl.this, cursor.getString(typeIndex));
                        String firstName = cursor.isNull(firstNameIndex) ? null : cursor.getString(firstNameIndex);
                        String middleName = cursor.isNull(middleNameIndex) ? null : cursor.getString(middleNameIndex);
                        String lastName = cursor.isNull(lastNameIndex) ? null : cursor.getString(lastNameIndex);
                        String phoneNumber = cursor.isNull(phoneNumberIndex) ? null : cursor.getString(phoneNumberIndex);
                        String dateOfBirth = cursor.isNull(dateOfBirthIndex) ? null : cursor.getString(dateOfBirthIndex);
                        String gender = cursor.isNull(genderIndex) ? null : cursor.getString(genderIndex);
                        Long userRef = cursor.isNull(userRefIndex) ? null : Long.valueOf(cursor.getLong(userRefIndex));
                        beneficiary = new BeneficiaryEntity(beneficiaryId, type, firstName, middleName, lastName, phoneNumber, dateOfBirth, gender, userRef);
                    }
                    beneficiaryAccountEntity = new BeneficiaryAccountEntity(id, relationship, membershipNumber, beneficiary, accountRef);
                }
                return beneficiaryAccountEntity;
            } finally {
                // Cleanup mirrors the other callable and also happens when mapping throws.
                cursor.close();
                this.statement.release();
            }
        }
    }

    // Static entry points to the private converters, used by the adapter and the query callables.
    static String convertBeneficiaryTypeToString(BeneficiaryAccountDaoImpl dao, BeneficiaryType type) {
        // Delegates unchanged, so null in gives null out and the converter's exceptions pass
        // straight through.
        return dao.beneficiaryTypeToString(type);
    }

    static BeneficiaryType convertStringToBeneficiaryType(BeneficiaryAccountDaoImpl dao, String value) {
        return dao.stringToBeneficiaryType(value);
    }

    static String convertRelationshipToString(BeneficiaryAccountDaoImpl dao, Relationship relationship) {
        return dao.relationshipToString(relationship);
    }

    static Relationship convertStringToRelationship(BeneficiaryAccountDaoImpl dao, String value) {
        return dao.stringToRelationship(value);
    }

    /**
     * Writes each enum as its constant name, e.g. AccountHolder becomes "AccountHolder".
     * stringToBeneficiaryType must accept exactly the same spellings for rows to read back.
     */
    private String beneficiaryTypeToString(BeneficiaryType v) {
        if (v == null) {
            return null;
        }
        switch (v) {
            case AccountHolder:
                return "AccountHolder";
            case Beneficiary:
                return "Beneficiary";
            // Reached if BeneficiaryType gains a constant with no case here; the insert then fails
            // with IllegalArgumentException.
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + v);
        }
    }

    /**
     * Matching is exact and case-sensitive: "beneficiary" throws instead of mapping to
     * Beneficiary.
     */
    private BeneficiaryType stringToBeneficiaryType(String v) {
        if (v == null) {
            return null;
        }
        if (v.equals("AccountHolder")) {
            return BeneficiaryType.AccountHolder;
        }
        if (v.equals("Beneficiary")) {
            return BeneficiaryType.Beneficiary;
        }
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + v);
    }

    /**
     * Five relationships map to their constant names. Each stored spelling must match a case in
     * stringToRelationship, e.g. NEXTOFKIN is written and read back as "NEXTOFKIN".
     */
    private String relationshipToString(Relationship v) {
        if (v == null) {
            return null;
        }
        switch (v) {
            case PRIMARY:
                return "PRIMARY";
            case SPOUSE:
                return "SPOUSE";
            case CHILD:
                return "CHILD";
            case NEXTOFKIN:
                return "NEXTOFKIN";
            case OTHER:
                return "OTHER";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + v);
        }
    }

    /**
     * The string switch compares with equals, so lookup is case-sensitive. Its case order differs
     * from relationshipToString, but both cover the same five names.
     */
    private Relationship stringToRelationship(String v) {
        if (v == null) {
            return null;
        }
        switch (v) {
            case "PRIMARY":
                return Relationship.PRIMARY;
            case "SPOUSE":
                return Relationship.SPOUSE;
            case "OTHER":
                return Relationship.OTHER;
            case "NEXTOFKIN":
                return Relationship.NEXTOFKIN;
            case "CHILD":
                return Relationship.CHILD;
            // Unknown stored text such as "Spouse" throws here, which fails the whole find call.
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + v);
        }
    }

    /**
     * Only builds the adapter; no SQL runs until insert is called.
     */
    public BeneficiaryAccountDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new EntityInsertionAdapter<BeneficiaryAccountEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `beneficiary_accounts` (`id`,`relationship`,`membership_number`,`account_ref`,`beneficiary_id`,`type`,`first_name`,`middle_name`,`last_name`,`phone_number`,`date_of_birth`,`gender`,`user_ref`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BeneficiaryAccountEntity beneficiaryAccountEntity) {
                // Position 1 feeds nullif, so binding 0 here means the row is inserted as new.
                statement.bindLong(1, beneficiaryAccountEntity.getId());
                // A null enum is bound as NULL; otherwise its constant-name text is stored.
                if (beneficiaryAccountEntity.getRelationship() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, BeneficiaryAccountDaoImpl.convertRelationshipToString(BeneficiaryAccountDaoImpl.this, beneficiaryAccountEntity.getRelationship()));
                }
                if (beneficiaryAccountEntity.getMembershipNumber() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, beneficiaryAccountEntity.getMembershipNumber());
                }
                // account_ref is always bound as a number, never as NULL.
                statement.bindLong(4, beneficiaryAccountEntity.getAccountRef());
                // The embedded beneficiary fills positions 5 to 13. When it is absent, the block
                // at the end binds all nine positions to NULL.
                BeneficiaryEntity beneficiary = beneficiaryAccountEntity.getBeneficiary();
                if (beneficiary != null) {
                    if (beneficiary.getId() == null) {
                        statement.bindNull(5);
                    } else {
                        statement.bindLong(5, beneficiary.getId());
                    }
                    if (beneficiary.getType() == null) {
                        statement.bindNull(6);
                    } else {
                        statement.bindString(6, BeneficiaryAccountDaoImpl.convertBeneficiaryTypeToString(BeneficiaryAccountDaoImpl.this, beneficiary.getType()));
                    }
                    if (beneficiary.getFirstName() == null) {
                        statement.bindNull(7);
                    } else {
                        statement.bindString(7, beneficiary.getFirstName());
                    }
                    if (beneficiary.getMiddleName() == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindString(8, beneficiary.getMiddleName());
                    }
                    if (beneficiary.getLastName() == null) {
                        statement.bindNull(9);
                    } else {
                        statement.bindString(9, beneficiary.getLastName());
                    }
                    if (beneficiary.getPhoneNumber() == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindString(10, beneficiary.getPhoneNumber());
                    }
                    if (beneficiary.getDateOfBirth() == null) {
                        statement.bindNull(11);
                    } else {
                        statement.bindString(11, beneficiary.getDateOfBirth());
                    }
                    if (beneficiary.getGender() == null) {
                        statement.bindNull(12);
                    } else {
                        statement.bindString(12, beneficiary.getGender());
                    }
                    if (beneficiary.getUserRef() == null) {
                        statement.bindNull(13);
                        // Returning here skips the NULL block, which is meant only for a missing
                        // beneficiary.
                        return;
                    } else {
                        statement.bindLong(13, beneficiary.getUserRef());
                        return;
                    }
                }
                // Reached only when the beneficiary is null. Reading this row back then yields a
                // null beneficiary, because all nine embedded columns are NULL.
                statement.bindNull(5);
                statement.bindNull(6);
                statement.bindNull(7);
                statement.bindNull(8);
                statement.bindNull(9);
                statement.bindNull(10);
                statement.bindNull(11);
                statement.bindNull(12);
                statement.bindNull(13);
            }
        };
    }

    @Override
    public Object insert(final BeneficiaryAccountEntity beneficiaryAccountEntity, Continuation<? super Long> continuation) {
        // Runs through Room's coroutine path with inTransaction true. The result Object is either
        // the row id or the coroutine suspension marker.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new Callable<Long>() {
            @Override
            public Long call() {
                // The transaction is marked successful only after the insert returns. If
                // insertAndReturnId throws, endTransaction in finally rolls the change back.
                BeneficiaryAccountDaoImpl.this.database.beginTransaction();
                try {
                    // This is the SQLite row id of the inserted or replacing row, boxed to Long on
                    // return.
                    long rowId = BeneficiaryAccountDaoImpl.this.insertAdapter.insertAndReturnId(beneficiaryAccountEntity);
                    BeneficiaryAccountDaoImpl.this.database.setTransactionSuccessful();
                    return rowId;
                } finally {
                    BeneficiaryAccountDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object findByAccountAndUser(long accountRef, long userRef, Continuation<? super BeneficiaryAccountEntity> continuation) {
        // Takes a query from Room's pool sized for two arguments; the callable releases it
        // afterwards.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select * from beneficiary_accounts where account_ref = ? and user_ref = ?", 2);
        // Placeholder 1 is account_ref and 2 is user_ref. Because user_ref is an embedded
        // beneficiary column, rows without a beneficiary never match, since NULL = ? is never
        // true.
        statement.bindLong(1, accountRef);
        statement.bindLong(2, userRef);
        // Reads run with inTransaction false, and the callable resolves to the entity or null.
        return androidx.room.CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new FindByAccountAndUserCallable(statement), continuation);
    }

    @Override
    public Object findByAccountAndBeneficiary(long accountRef, long beneficiaryId, Continuation<? super BeneficiaryAccountEntity> continuation) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select * from beneficiary_accounts where account_ref = ? and beneficiary_id = ?", 2);
        // Rows whose beneficiary_id is NULL can never match this lookup.
        statement.bindLong(1, accountRef);
        statement.bindLong(2, beneficiaryId);
        return androidx.room.CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new FindByAccountAndBeneficiaryCallable(statement), continuation);
    }

    /**
     * No TypeConverter classes are needed because both enums are mapped by the private converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
