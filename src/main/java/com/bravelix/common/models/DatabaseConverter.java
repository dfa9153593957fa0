/*
 * Holds the ObjectBox PropertyConverter classes that map entity fields to String columns and back.
 * Enum fields are stored through toString and restored with valueOf. Objects, lists and maps are
 * stored as Gson JSON and read back with a TypeToken that names the full generic type. Each call
 * builds a fresh Gson, so no state is kept between calls. Null handling differs: most classes map
 * null to null both ways, BeneficiaryAccountConverter reads a null column as an empty list, and
 * PermissionConverter has no null check.
 */
package com.bravelix.common.models;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.objectbox.converter.PropertyConverter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

/**
 * Acts only as a namespace; for example, Beneficiary_ names three of the nested classes for its
 * type, identifications and beneficiaryAccounts properties.
 */
public final class DatabaseConverter {

    /**
     * Stores the enum by name; a null stored value reads back as null.
     */
    public static final class ProgramStatusConverter implements PropertyConverter<ProgramStatus, String> {
        /**
         * Without the null check, toString on a null field would throw NullPointerException; a
         * null field returns null instead.
         */
        @Override
        public String convertToDatabaseValue(ProgramStatus entityProperty) {
            return entityProperty == null ? null : entityProperty.toString();
        }

        /**
         * Enum.valueOf accepts only an exact constant name and throws IllegalArgumentException for
         * any other text.
         */
        @Override
        public ProgramStatus convertToEntityProperty(String databaseValue) {
            // A null stored value reads back as null, as in ProviderStatusConverter.
            return databaseValue == null ? null : ProgramStatus.valueOf(databaseValue);
        }
    }

    /**
     * Stores a Program as a JSON string, with null mapped to null both ways. A malformed stored
     * string makes Gson throw when the value is read.
     */
    public static final class ProgramConverter implements PropertyConverter<Program, String> {
        @Override
        public String convertToDatabaseValue(Program entityProperty) {
            return entityProperty == null ? null : new Gson().toJson(entityProperty);
        }

        @Override
        public Program convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            }
            // For a non-generic class, this Type is the same as Program.class.
            Type item = new TypeToken<Program>() {
            }.getType();
            return new Gson().fromJson(databaseValue, item);
        }
    }
    public static final class AccountStatusConverter implements PropertyConverter<AccountStatus, String> {
        @Override
        public String convertToDatabaseValue(AccountStatus entityProperty) {
            return entityProperty == null ? null : entityProperty.toString();
        }

        @Override
        public AccountStatus convertToEntityProperty(String databaseValue) {
            // As with ProgramStatus, a null stored value gives null.
            return databaseValue == null ? null : AccountStatus.valueOf(databaseValue);
        }
    }

    public static final class ProviderStatusConverter implements PropertyConverter<ProviderStatus, String> {
        @Override
        public String convertToDatabaseValue(ProviderStatus entityProperty) {
            return entityProperty == null ? null : entityProperty.toString();
        }

        @Override
        public ProviderStatus convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            }
            return ProviderStatus.valueOf(databaseValue);
        }
    }

    /**
     * BeneficiaryType does not override toString, so the stored text is the constant name, e.g.
     * "AccountHolder", which valueOf reads back. Text in a different case, such as
     * "accountholder", would throw.
     */
    public static final class BeneficiaryTypeConverter implements PropertyConverter<BeneficiaryType, String> {
        @Override
        public String convertToDatabaseValue(BeneficiaryType entityProperty) {
            return entityProperty == null ? null : entityProperty.toString();
        }

        @Override
        public BeneficiaryType convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            }
            return BeneficiaryType.valueOf(databaseValue);
        }
    }

    public static final class MonetaryValueConverter implements PropertyConverter<MonetaryValue, String> {
        @Override
        public String convertToDatabaseValue(MonetaryValue entityProperty) {
            return entityProperty == null ? null : new Gson().toJson(entityProperty);
        }

        @Override
        public MonetaryValue convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            }
            Type item = new TypeToken<MonetaryValue>() {
            }.getType();
            return new Gson().fromJson(databaseValue, item);
        }
    }


    public static final class InsurancePackageConverter implements PropertyConverter<InsurancePackage, String> {
        @Override
        public String convertToDatabaseValue(InsurancePackage entityProperty) {
            return entityProperty == null ? null : new Gson().toJson(entityProperty);
        }

        @Override
        public InsurancePackage convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            }
            Type item = new TypeToken<InsurancePackage>() {
            }.getType();
            return new Gson().fromJson(databaseValue, item);
        }
    }

    public static final class BeneficiaryAccountConverter implements PropertyConverter<ArrayList<BeneficiaryAccount>, String> {
        @Override
        public String convertToDatabaseValue(ArrayList<BeneficiaryAccount> entityProperty) {
            return entityProperty == null ? null : new Gson().toJson(entityProperty);
        }

        @Override
        public ArrayList<BeneficiaryAccount> convertToEntityProperty(String databaseValue) {
            // Unlike the other JSON converters, this one reads a null column as an empty list. A
            // Beneficiary written with null accounts therefore comes back with an empty list, not
            // null.
            if (databaseValue == null) {
                return new ArrayList<>();
            }
            // The anonymous subclass keeps the generic argument, so Gson builds BeneficiaryAccount
            // elements rather than untyped maps.
            Type item = new TypeToken<ArrayList<BeneficiaryAccount>>() {
            }.getType();
            return new Gson().fromJson(databaseValue, item);
        }
    }

    public static final class PolicyHolderConverter implements PropertyConverter<PolicyHolder, String> {
        @Override
        public String convertToDatabaseValue(PolicyHolder entityProperty) {
            return entityProperty == null ? null : new Gson().toJson(entityProperty);
        }

        @Override
        public PolicyHolder convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            }
            Type item = new TypeToken<PolicyHolder>() {
            }.getType();
            return new Gson().fromJson(databaseValue, item);
        }
    }

    public static final class CoverConverter implements PropertyConverter<ArrayList<Cover>, String> {
        @Override
        public String convertToDatabaseValue(ArrayList<Cover> entityProperty) {
            return entityProperty == null ? null : new Gson().toJson(entityProperty);
        }

        @Override
        public ArrayList<Cover> convertToEntityProperty(String databaseValue) {
            // Here a null column stays null, unlike in BeneficiaryAccountConverter.
            if (databaseValue == null) {
                return null;
            }
            Type item = new TypeToken<ArrayList<Cover>>() {
            }.getType();
            return new Gson().fromJson(databaseValue, item);
        }
    }

    /**
     * Gson writes the map as a JSON object with one member per string key.
     */
    public static final class IdentificationConverter implements PropertyConverter<Map<String, Identification>, String> {
        @Override
        public String convertToDatabaseValue(Map<String, Identification> entityProperty) {
            return entityProperty == null ? null : new Gson().toJson(entityProperty);
        }

        @Override
        public Map<String, Identification> convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            }
            // The full Map<String, Identification> type makes each value come back as an
            // Identification object.
            Type item = new TypeToken<Map<String, Identification>>() {
            }.getType();
            return new Gson().fromJson(databaseValue, item);
        }
    }

    /**
     * Stores a list of strings as a JSON array, e.g. ["a","b"].
     */
    public static final class PermissionConverter implements PropertyConverter<ArrayList<String>, String> {
        @Override
        public String convertToDatabaseValue(ArrayList<String> entityProperty) {

            // There is no null check here, unlike in the other converters, so a null list goes
            // straight to Gson.
            String json = new Gson().toJson(entityProperty);
            return json;
        }

        @Override
        public ArrayList<String> convertToEntityProperty(String databaseValue) {
            // This side has no null guard either; for a null column, the result is whatever Gson
            // returns for null input.
            Type item = new TypeToken<ArrayList<String>>() {
            }.getType();
            return new Gson().fromJson(databaseValue, item);
        }
    }
}
