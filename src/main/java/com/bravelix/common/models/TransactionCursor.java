/*
 * Writes Transaction objects into the store. With only three values, put makes a single
 * collect313311 call flagged both PUT_FLAG_FIRST and PUT_FLAG_COMPLETE. The converted amount and
 * dateCreated go in string slots and accountRef in a long slot, with every other slot zero. The id
 * returned by that call is written back into localId.
 */
package com.bravelix.common.models;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.internal.CursorFactory;

public final class TransactionCursor extends Cursor<Transaction> {

    private final DatabaseConverter.MonetaryValueConverter amountConverter =
        new DatabaseConverter.MonetaryValueConverter();

    private static final Transaction_.TransactionIdGetter ID_GETTER = Transaction_.__ID_GETTER;

    private static final int __ID_dateCreated = Transaction_.dateCreated.id;
    private static final int __ID_accountRef = Transaction_.accountRef.id;

    private static final int __ID_amount = Transaction_.amount.id;

    public TransactionCursor(io.objectbox.Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Transaction_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(Transaction entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @see #collect313311(long, long, int, int, String, int, String,
     * int, String, int, String, int, long, int, long, int, long, int, int, int, int, int, int, int, float, int, double)
     */
    @Override

    public final long put(Transaction entity) {

        // localId doubles as the object id; a null value is sent as 0.
        Long id = entity.getLocalId();
        MonetaryValue amount = entity.getAmount();
        int __id_amount = amount != null ? __ID_amount : 0;
        String dateCreated = entity.getDateCreated();
        int __id_dateCreated = dateCreated != null ? __ID_dateCreated : 0;
        Long accountRef = entity.getAccountRef();
        // When accountRef is null, both its id and value are 0, so longValue() is never called on
        // null.
        int __id_accountRef = accountRef != null ? __ID_accountRef : 0;
        long __assignedId = collect313311(cursor, id != null ? id.longValue() : 0, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id_amount, __id_amount != 0 ? amountConverter.convertToDatabaseValue(amount) : null, __id_dateCreated, dateCreated,
                0, null, 0, null, __id_accountRef, __id_accountRef != 0 ? accountRef.longValue() : 0, 0, 0, 0,
                0,
                0, 0, 0, 0, 0, 0, 0, 0, 0,
                0
        );
        // Writing the id back lets a later put of the same object pass that id instead of 0.
        entity.setLocalId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<Transaction> {
        @Override
        public Cursor<Transaction> createCursor(io.objectbox.Transaction tx, long cursor, BoxStore boxStore) {
            return new TransactionCursor(tx, cursor, boxStore);
        }
    }
}
