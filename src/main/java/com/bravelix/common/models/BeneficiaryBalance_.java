/*
 * Describes BeneficiaryBalance to ObjectBox. The Property constants give each field's position,
 * schema id, type and, for covers, its converter. __INSTANCE is shared with every
 * BeneficiaryBalanceCursor, and the overrides return these constants to the library, with id as
 * the key property.
 */
package com.bravelix.common.models;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.ArrayList;

/**
 * Properties for entity "BeneficiaryBalance".
 */
public final class BeneficiaryBalance_ implements EntityInfo<BeneficiaryBalance> {
    public static final String __DB_NAME = "BeneficiaryBalance";
    public static final int __ENTITY_ID = 7;
    public static final String __ENTITY_NAME = "BeneficiaryBalance";
    public static final Class<BeneficiaryBalance> __ENTITY_CLASS = BeneficiaryBalance.class;
    public static final CursorFactory<BeneficiaryBalance> __CURSOR_FACTORY = new BeneficiaryBalanceCursor.Factory();
    static final BeneficiaryBalanceIdGetter __ID_GETTER = new BeneficiaryBalanceIdGetter();
    /**
     * Declared before the Property fields so that each one receives a non-null entity info under
     * Java's static order.
     */
    public final static BeneficiaryBalance_ __INSTANCE = new BeneficiaryBalance_();

    /**
     * The true argument marks id as the key; __ID_PROPERTY and the id getter both refer to it.
     */
    public final static Property<BeneficiaryBalance> id = new Property<>(__INSTANCE, 0, 1, Long.class, "id", true, "id");

    /**
     * accountRef has schema id 6 at index 1, so schema ids do not follow declaration order; the
     * cursor reads .id and sends 6 for this field.
     */
    public final static Property<BeneficiaryBalance> accountRef = new Property<>(__INSTANCE, 1, 6, Long.class, "accountRef");

    public final static Property<BeneficiaryBalance> beneficiaryRef = new Property<>(__INSTANCE, 2, 3, Long.class, "beneficiaryRef");

    /**
     * A Boolean column that the cursor writes as 1 or 0.
     */
    public final static Property<BeneficiaryBalance> showBalance = new Property<>(__INSTANCE, 3, 4, Boolean.class, "showBalance");

    /**
     * Stored as a String through CoverConverter, with the raw ArrayList class as its Java type.
     */
    public final static Property<BeneficiaryBalance> covers = new Property<>(__INSTANCE, 4, 5, String.class, "covers", false, "covers", DatabaseConverter.CoverConverter.class, ArrayList.class);

    /**
     * The order follows each Property's index argument, 0 to 4.
     */
    public final static Property<BeneficiaryBalance>[] __ALL_PROPERTIES = new Property[]{
            id,
            accountRef,
            beneficiaryRef,
            showBalance,
            covers
    };

    public final static Property<BeneficiaryBalance> __ID_PROPERTY = id;

    @Override
    public Property<BeneficiaryBalance>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<BeneficiaryBalance> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<BeneficiaryBalance> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<BeneficiaryBalance> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<BeneficiaryBalance> getEntityClass() {
        return __ENTITY_CLASS;
    }

    /**
     * A null id yields 0, the same key put passes for that entity.
     */
    static final class BeneficiaryBalanceIdGetter implements IdGetter<BeneficiaryBalance> {
        @Override
        public long getId(BeneficiaryBalance object) {
            Long id = object.getId();
            return id != null ? id : 0;
        }
    }

}
