/*
 * Models a beneficiary as an ObjectBox entity with personal details, accounts and Identification
 * entries keyed by type name. Besides plain accessors, it builds a formatted name from the first
 * and last names and looks up an identification number by IdentificationType. toString reuses that
 * formatted name. Both collections start empty, but their setters store any value, null included.
 */
package com.bravelix.common.models;

import utils.Formatters;

import io.objectbox.annotation.Entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

@Entity
public final class Beneficiary {
    /**
     * Starts empty, but setBeneficiaryAccounts stores whatever it is given, null included.
     */
    private ArrayList<BeneficiaryAccount> beneficiaryAccounts = new ArrayList<>();
    private String dateOfBirth;
    private String firstName;
    private String gender;
    private Long id;
    /**
     * Keys are the toString values of IdentificationType, as getIdentificationNumber expects; an
     * entry stored under any other key is not found by that method.
     */
    private Map<String, Identification> identifications = new HashMap<>();
    private String lastName;
    private Long localId;
    private String middleName;
    private String phoneNumber;
    /**
     * Primitive, so it defaults to false.
     */
    private boolean primary;
    private String status;
    private BeneficiaryType type;
    private Long userRef;

    /**
     * A null name part is left out.
     */
    public final String formatFirstLastName() {
        // Example: firstName "Ada" and lastName null give "Ada " and then "Ada" after trim; both
        // null give "" before formatText. The middle name is never included.
        return Formatters.formatText(((this.firstName == null ? "" : this.firstName) + " " + (this.lastName == null ? "" : this.lastName)).trim());
    }

    public final ArrayList<BeneficiaryAccount> getBeneficiaryAccounts() {
        return this.beneficiaryAccounts;
    }

    public final String getDateOfBirth() {
        return this.dateOfBirth;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getGender() {
        return this.gender;
    }

    public final Long getId() {
        return this.id;
    }

    public final String getIdentificationNumber(IdentificationType identificationType) {
        // Throws on a null type before the map is read.
        Intrinsics.checkNotNullParameter(identificationType, "type");
        Map<String, Identification> map = this.identifications;
        Identification identification = null;
        // The guard is needed because setIdentifications accepts null; a null map and a missing
        // key both give a null result.
        if (map != null) {
            identification = map.get(identificationType.toString());
        }

        return identification != null ? identification.getIdNumber() : null;
    }

    public final Map<String, Identification> getIdentifications() {
        return this.identifications;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final Long getLocalId() {
        return this.localId;
    }

    public final String getMiddleName() {
        return this.middleName;
    }

    public final String getPhoneNumber() {
        return this.phoneNumber;
    }

    public final boolean getPrimary() {
        return this.primary;
    }

    public final String getStatus() {
        return this.status;
    }

    public final BeneficiaryType getType() {
        return this.type;
    }

    public final Long getUserRef() {
        return this.userRef;
    }

    /**
     * Stores the reference without copying, so the caller's list and this object share later
     * changes.
     */
    public final void setBeneficiaryAccounts(ArrayList<BeneficiaryAccount> beneficiaryAccounts) {
        this.beneficiaryAccounts = beneficiaryAccounts;
    }

    public final void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public final void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public final void setGender(String gender) {
        this.gender = gender;
    }

    public final void setId(Long id) {
        this.id = id;
    }

    /**
     * Stores the reference without copying, as setBeneficiaryAccounts does.
     */
    public final void setIdentifications(Map<String, Identification> identifications) {
        this.identifications = identifications;
    }

    public final void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public final void setLocalId(Long localId) {
        this.localId = localId;
    }

    public final void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public final void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public final void setPrimary(boolean primary) {
        this.primary = primary;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final void setType(BeneficiaryType beneficiaryType) {
        this.type = beneficiaryType;
    }

    public final void setUserRef(Long userRef) {
        this.userRef = userRef;
    }

    /**
     * Shows the formatted first and last name, so string output depends on Formatters.formatText.
     */
    public String toString() {
        return formatFirstLastName();
    }
}
