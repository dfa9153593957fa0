/*
 * Describes the Account entity to ObjectBox. Each static Property gives a field's position, schema
 * id, Java type and, for converted fields, the converter and its target class. The singleton
 * __INSTANCE is passed to every AccountCursor. The overridden getters hand the library the
 * property list, key property, id getter and cursor factory built here.
 */
package com.bravelix.common.models;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.ArrayList;

/**
 * Properties for entity "Account".
 */
public final class Account_ implements EntityInfo<Account> {
    public static final String __DB_NAME = "Account";
    public static final int __ENTITY_ID = 4;
    public static final String __ENTITY_NAME = "Account";
    public static final Class<Account> __ENTITY_CLASS = Account.class;
    public static final CursorFactory<Account> __CURSOR_FACTORY = new AccountCursor.Factory();
    static final AccountIdGetter __ID_GETTER = new AccountIdGetter();
    /**
     * __INSTANCE is declared before the Property fields so that each Property receives a non-null
     * entity info; if it were moved below them, Java's static order would pass null.
     */
    public final static Account_ __INSTANCE = new Account_();

    /**
     * The true argument marks internalId as the key, and __ID_PROPERTY and AccountIdGetter both
     * use it; it sits at index 0 with schema id 1.
     */
    public final static Property<Account> internalId = new Property<>(__INSTANCE, 0, 1, Long.class, "internalId", true, "internalId");

    /**
     * Despite its name, id is an ordinary Long column with schema id 2, not the entity key.
     */
    public final static Property<Account> id = new Property<>(__INSTANCE, 1, 2, Long.class, "id");

    public final static Property<Account> balance = new Property<>(__INSTANCE, 2, 3, Float.class, "balance");

    /**
     * Converted properties are stored as String; the last two arguments name the converter and the
     * Java type it maps from, here Program.
     */
    public final static Property<Account> program = new Property<>(__INSTANCE, 3, 4, String.class, "program", false, "program", DatabaseConverter.ProgramConverter.class, Program.class);

    public final static Property<Account> programType = new Property<>(__INSTANCE, 4, 5, String.class, "programType");

    /**
     * The target type is the raw ArrayList class, so the element type is known only to
     * BeneficiaryAccountConverter.
     */
    public final static Property<Account> beneficiaryAccounts = new Property<>(__INSTANCE, 5, 6, String.class, "beneficiaryAccounts", false, "beneficiaryAccounts", DatabaseConverter.BeneficiaryAccountConverter.class, ArrayList.class);

    /**
     * Schema id 8 differs from index 6, and AccountCursor reads .id, so 8 is the number its
     * collect calls receive.
     */
    public final static Property<Account> insurancePackage = new Property<>(__INSTANCE, 6, 8, String.class, "insurancePackage", false, "insurancePackage", DatabaseConverter.InsurancePackageConverter.class, InsurancePackage.class);

    public final static Property<Account> expiryDate = new Property<>(__INSTANCE, 7, 9, String.class, "expiryDate");

    public final static Property<Account> activationDate = new Property<>(__INSTANCE, 8, 10, String.class, "activationDate");

    public final static Property<Account> virtualAccountRef = new Property<>(__INSTANCE, 9, 11, Long.class, "virtualAccountRef");

    /**
     * The enum is stored as a String column through AccountStatusConverter.
     */
    public final static Property<Account> status = new Property<>(__INSTANCE, 10, 12, String.class, "status", false, "status", DatabaseConverter.AccountStatusConverter.class, AccountStatus.class);

    public final static Property<Account> lastSaveDate = new Property<>(__INSTANCE, 11, 13, String.class, "lastSaveDate");

    public final static Property<Account> programStatus = new Property<>(__INSTANCE, 12, 14, String.class, "programStatus", false, "programStatus", DatabaseConverter.ProgramStatusConverter.class, ProgramStatus.class);

    public final static Property<Account> policyHolder = new Property<>(__INSTANCE, 13, 15, String.class, "policyHolder", false, "policyHolder", DatabaseConverter.PolicyHolderConverter.class, PolicyHolder.class);

    public final static Property<Account> policyNumber = new Property<>(__INSTANCE, 14, 16, String.class, "policyNumber");

    /**
     * The order follows each Property's index argument, from 0 (internalId) to 14 (policyNumber).
     */
    public final static Property<Account>[] __ALL_PROPERTIES = new Property[]{
            internalId,
            id,
            balance,
            program,
            programType,
            beneficiaryAccounts,
            insurancePackage,
            expiryDate,
            activationDate,
            virtualAccountRef,
            status,
            lastSaveDate,
            programStatus,
            policyHolder,
            policyNumber
    };

    public final static Property<Account> __ID_PROPERTY = internalId;

    @Override
    public Property<Account>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Account> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Account> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Account> getCursorFactory() {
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
    public Class<Account> getEntityClass() {
        return __ENTITY_CLASS;
    }

    /**
     * Used by AccountCursor.getId and returned by getIdGetter; a null internalId yields 0, the
     * same key put passes in that case.
     */
    static final class AccountIdGetter implements IdGetter<Account> {
        @Override
        public long getId(Account object) {
            Long id = object.getInternalId();
            return id != null ? id : 0;
        }
    }

}
