/*
 * Writes BeneficiaryBalance objects into ObjectBox in one native collect call, with the covers
 * list turned into a string by CoverConverter. The nested Factory lets the library create a cursor
 * for each transaction. put writes the key the store assigns back into the entity's id. A null
 * field is sent with property id 0 so it is skipped.
 */
package com.bravelix.common.models;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.ArrayList;

/**
 * Cursor class for {@link BeneficiaryBalance}. Implements modifying and querying a database table (box).
 */
public final class BeneficiaryBalanceCursor extends Cursor<BeneficiaryBalance> {
    /**
     * Shared getter from BeneficiaryBalance_ that maps a null id to 0.
     */
    private static final BeneficiaryBalance_.BeneficiaryBalanceIdGetter ID_GETTER = BeneficiaryBalance_.__ID_GETTER;

    /**
     * Per-cursor converter, called only when covers is non-null.
     */
    private final DatabaseConverter.CoverConverter coversConverter =
        new DatabaseConverter.CoverConverter();

    static final class Factory implements CursorFactory<BeneficiaryBalance> {
        @Override
        public Cursor<BeneficiaryBalance> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new BeneficiaryBalanceCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final int __ID_accountRef = BeneficiaryBalance_.accountRef.id;
    private static final int __ID_beneficiaryRef = BeneficiaryBalance_.beneficiaryRef.id;
    private static final int __ID_showBalance = BeneficiaryBalance_.showBalance.id;
    private static final int __ID_covers = BeneficiaryBalance_.covers.id;


    public BeneficiaryBalanceCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, BeneficiaryBalance_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(BeneficiaryBalance entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * All five properties fit one collect call, so its flag 3 both opens and completes the put.
     * The covers string takes the first string slot, and accountRef, beneficiaryRef and
     * showBalance take long slots.
     */
    @Override
    public final long put(BeneficiaryBalance entity) {
        // id is the key, not a column; a null becomes 0, so the store assigns a new key.
        Long id = entity.getId();
        Long accountRef = entity.getAccountRef();
        int __id1 = accountRef != null ? __ID_accountRef : 0;
        Long beneficiaryRef = entity.getBeneficiaryRef();
        int __id2 = beneficiaryRef != null ? __ID_beneficiaryRef : 0;
        ArrayList<Cover> covers = entity.getCovers();
        // setCovers rejects null, but the field can still be null when the entity is built some
        // other way, so the check stays.
        int __id5 = covers != null ? __ID_covers : 0;
        Boolean showBalance = entity.getShowBalance();
        // The Boolean goes in a numeric slot as 1 or 0. For example, false gives __id3 = 4 (the
        // showBalance schema id) and a value of 0, while null gives __id3 = 0 and nothing is
        // written.
        int __id3 = showBalance != null ? __ID_showBalance : 0;

        // Stores the entity and returns its id.
        long __assignedId = collect313311(this.cursor, id != null ? id : 0, 3,
                __id5, __id5 != 0 ? coversConverter.convertToDatabaseValue(covers) : null,
                0,  null,
                0,  null,
                0,  null,
                __id1,  __id1 != 0 ? accountRef : 0,
                __id2,  __id2 != 0 ? beneficiaryRef : 0,
                __id3,  __id3 != 0 ? (showBalance ? 1 : 0) : 0,
                0,  0, 0,  0,  0,  0,  0,  0, 0, 0);
        // Writing the key back lets a later put of the same object pass a non-zero key.
        entity.setId(__assignedId);
        return __assignedId;
    }
}
