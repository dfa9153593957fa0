/*
 * Writes Account objects into the ObjectBox store. The nested Factory hands the library a cursor
 * bound to a transaction, and put spreads the entity's fields over typed slots of native collect
 * calls. Nested objects and the status enums pass through DatabaseConverter instances before they
 * are stored. A null field is sent with property id 0 so its slot is skipped. The entity key is
 * internalId, not id, and the key the store assigns is written back to the entity.
 */
package com.bravelix.common.models;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.ArrayList;

/**
 * Cursor class for {@link Account}. Implements modifying and querying a database table (box).
 */
public final class AccountCursor extends Cursor<Account> {
    /**
     * Shared getter from Account_; it reads internalId and turns null into 0.
     */
    private static final Account_.AccountIdGetter ID_GETTER = Account_.__ID_GETTER;

    /**
     * One converter per converted property, held by this cursor; put calls each one only for a
     * non-null value.
     */
    private final DatabaseConverter.ProgramConverter programConverter =
        new DatabaseConverter.ProgramConverter();
    private final DatabaseConverter.BeneficiaryAccountConverter beneficiaryAccountsConverter =
        new DatabaseConverter.BeneficiaryAccountConverter();
    private final DatabaseConverter.InsurancePackageConverter insurancePackageConverter =
        new DatabaseConverter.InsurancePackageConverter();
    private final DatabaseConverter.AccountStatusConverter statusConverter =
        new DatabaseConverter.AccountStatusConverter();
    private final DatabaseConverter.ProgramStatusConverter programStatusConverter =
        new DatabaseConverter.ProgramStatusConverter();
    private final DatabaseConverter.PolicyHolderConverter policyHolderConverter =
        new DatabaseConverter.PolicyHolderConverter();

    /**
     * The library gets this through Account_.__CURSOR_FACTORY whenever it needs a cursor for a
     * transaction; it only wraps the native handle.
     */
    static final class Factory implements CursorFactory<Account> {
        @Override
        public Cursor<Account> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new AccountCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    /**
     * These are schema ids read from Account_, not list positions: for example insurancePackage
     * has id 8 at index 6, and 8 is what labels its slot in put.
     */
    private static final int __ID_id = Account_.id.id;
    private static final int __ID_balance = Account_.balance.id;
    private static final int __ID_program = Account_.program.id;
    private static final int __ID_programType = Account_.programType.id;
    private static final int __ID_beneficiaryAccounts = Account_.beneficiaryAccounts.id;
    private static final int __ID_insurancePackage = Account_.insurancePackage.id;
    private static final int __ID_expiryDate = Account_.expiryDate.id;
    private static final int __ID_activationDate = Account_.activationDate.id;
    private static final int __ID_virtualAccountRef = Account_.virtualAccountRef.id;
    private static final int __ID_status = Account_.status.id;
    private static final int __ID_lastSaveDate = Account_.lastSaveDate.id;
    private static final int __ID_programStatus = Account_.programStatus.id;
    private static final int __ID_policyHolder = Account_.policyHolder.id;
    private static final int __ID_policyNumber = Account_.policyNumber.id;


    /**
     * Account_.__INSTANCE gives the base cursor the entity's property list and id getter.
     */
    public AccountCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Account_.__INSTANCE, boxStore);
    }

    /**
     * The library uses this to read an entity's key; a null internalId comes back as 0.
     */
    @Override
    public final long getId(Account entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * The fields do not fit the slots of a single collect call, so three calls share one put. They
     * are flagged first (1), continued (0) and complete (2), must run in that order on this
     * cursor, and only the last returns the key.
     */
    @Override
    public final long put(Account entity) {
        Program program = entity.getProgram();
        // Each field follows this pattern: its property id when set, or 0 when null, and 0 makes
        // the collect call ignore the value beside it. For example, a null program gives __id3 = 0
        // and the converter is never called.
        int __id3 = program != null ? __ID_program : 0;
        String programType = entity.getProgramType();
        int __id4 = programType != null ? __ID_programType : 0;
        ArrayList<BeneficiaryAccount> beneficiaryAccounts = entity.getBeneficiaryAccounts();
        int __id6 = beneficiaryAccounts != null ? __ID_beneficiaryAccounts : 0;
        InsurancePackage insurancePackage = entity.getInsurancePackage();
        int __id8 = insurancePackage != null ? __ID_insurancePackage : 0;
        String expiryDate = entity.getExpiryDate();
        int __id9 = expiryDate != null ? __ID_expiryDate : 0;
        String activationDate = entity.getActivationDate();
        int __id10 = activationDate != null ? __ID_activationDate : 0;
        AccountStatus status = entity.getStatus();
        int __id12 = status != null ? __ID_status : 0;
        String lastSaveDate = entity.getLastSaveDate();
        int __id13 = lastSaveDate != null ? __ID_lastSaveDate : 0;
        // internalId gets no property id because it is passed as the key of the final collect
        // call; a null becomes 0, so the store assigns a new key.
        Long internalId = entity.getInternalId();
        ProgramStatus programStatus = entity.getProgramStatus();
        int __id15 = programStatus != null ? __ID_programStatus : 0;
        PolicyHolder policyHolder = entity.getPolicyHolder();
        int __id16 = policyHolder != null ? __ID_policyHolder : 0;
        String policyNumber = entity.getPolicyNumber();
        int __id17 = policyNumber != null ? __ID_policyNumber : 0;
        // This is an ordinary Long column, separate from the internalId key, and it goes in a long
        // slot.
        Long id = entity.getId();
        int __id1 = id != null ? __ID_id : 0;
        Long virtualAccountRef = entity.getVirtualAccountRef();
        int __id11 = virtualAccountRef != null ? __ID_virtualAccountRef : 0;
        Float balance = entity.getBalance();
        int __id2 = balance != null ? __ID_balance : 0;

        // Opens the put with four string slots: program, programType, beneficiaryAccounts and
        // insurancePackage, the converted ones in their database form.
        collect400000(cursor, 0, 1,
                __id3, __id3 != 0 ? programConverter.convertToDatabaseValue(program) : null,
                __id4, programType,
                __id6, __id6 != 0 ? beneficiaryAccountsConverter.convertToDatabaseValue(beneficiaryAccounts) : null,
                __id8, __id8 != 0 ? insurancePackageConverter.convertToDatabaseValue(insurancePackage) : null);
        // Continues the same put with four more string slots, including the converted status.
        collect400000(this.cursor, 0, 0,
                __id9, expiryDate,
                __id10, activationDate,
                __id12, __id12 != 0 ? statusConverter.convertToDatabaseValue(status) : null,
                __id13, lastSaveDate);
        // The final collect call stores the entity and returns its id.
        long __assignedId = collect313311(this.cursor, internalId != null ? internalId : 0, 2,
                __id15, __id15 != 0 ? programStatusConverter.convertToDatabaseValue(programStatus) : null,
                __id16, __id16 != 0 ? policyHolderConverter.convertToDatabaseValue(policyHolder) : null,
                __id17, policyNumber,
                0,  null,
                __id1,  __id1 != 0 ? id : 0,
                __id11,  __id11 != 0 ? virtualAccountRef : 0,
                0,  0, 0,  0,  0,  0,  0,  0,
                __id2,  __id2 != 0 ? balance : 0, 0, 0);
        // Storing the assigned key back means a later put of the same object passes a non-zero
        // key.
        entity.setInternalId(__assignedId);
        return __assignedId;
    }
}
