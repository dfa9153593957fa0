/*
 * Describes the Transaction entity to ObjectBox: its class, names, entity id 5, cursor factory, id
 * getter and four Property objects. TransactionCursor reads its property ids from here, and
 * MyObjectBox.builder registers __INSTANCE. These ids agree with buildEntityTransaction.
 */
package com.bravelix.common.models;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class Transaction_ implements EntityInfo<Transaction> {

    public static final Class<Transaction> __ENTITY_CLASS =
        Transaction.class;
    public static final String __ENTITY_NAME = "Transaction";
    public static final String __DB_NAME = __ENTITY_NAME;
    public static final CursorFactory<Transaction> __CURSOR_FACTORY = new TransactionCursor.Factory();
    public static final int __ENTITY_ID = 5;
    static final TransactionIdGetter __ID_GETTER = new TransactionIdGetter();
    /**
     * Placed before the Property fields, which pass __INSTANCE during static initialization in
     * text order.
     */
    public static final Transaction_ __INSTANCE = new Transaction_();
    /**
     * Ordinals run 0 to 3, but property ids do not: localId is 9, amount 4, dateCreated 6 and
     * accountRef 1, matching the model.
     */
    public static final Property<Transaction> localId =
        new Property<>(__INSTANCE, 0, 9, Long.class, "localId", true, "localId");
    /**
     * Typed String.class because the store holds converted text; the converter and MonetaryValue
     * class let the value surface as MonetaryValue.
     */
    public static final Property<Transaction> amount =
        new Property<>(__INSTANCE, 1, 4, String.class, "amount",
            false, "amount", DatabaseConverter.MonetaryValueConverter.class, MonetaryValue.class);
    public static final Property<Transaction> dateCreated =
        new Property<>(__INSTANCE, 2, 6, String.class, "dateCreated");
    public static final Property<Transaction> accountRef =
        new Property<>(__INSTANCE, 3, 1, Long.class, "accountRef");

    @SuppressWarnings("unchecked")
    public static final Property<Transaction>[] __ALL_PROPERTIES = new Property[]{
        localId,
        amount,
        dateCreated,
        accountRef
    };

    /**
     * localId, not a field named id, is the key.
     */
    public static final Property<Transaction> __ID_PROPERTY = localId;

    /**
     * Returns the stored localId, or 0 when it is null, just as TransactionCursor.put does.
     */
    static final class TransactionIdGetter implements IdGetter<Transaction> {

        @Override
        public long getId(Transaction object) {

            Long id = object.getLocalId();

            return id != null ? id : 0;
        }
    }

    @Override
    public Property<Transaction>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<Transaction> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Transaction> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Transaction> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<Transaction> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }
}
