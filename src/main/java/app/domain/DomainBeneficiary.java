/*
 * Holds a beneficiary's personal details, identifications and linked beneficiary accounts as a
 * mutable bean that setters fill after the no-argument constructor. getFullName joins the first
 * and last name and passes the result through Formatters.formatText, and toString returns that
 * same text. equals and hashCode are not overridden, so two beneficiaries are equal only when they
 * are the same instance, and DomainBeneficiaryAccount's equality inherits this.
 */
package app.domain;

import com.bravelix.domain.models.BeneficiaryType;

import utils.Formatters;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public final class DomainBeneficiary {

    private String address;
    private String dateOfBirth;
    private String email;
    private String firstName;
    private Long id;
    /**
     * Keyed by String. getIdentifications hands out this map itself, so a caller that puts into it
     * changes this beneficiary.
     */
    private Map<String, DomainIdentification> identifications;
    private String lastName;
    private String phone;
    private BeneficiaryType type;
    /**
     * Boxed Long, null until setVirtualAccountRef is called.
     */
    private Long virtualAccountRef;

    private List<DomainBeneficiaryAccount> beneficiaryAccounts;

    /**
     * identifications starts as an empty HashMap and beneficiaryAccounts from
     * CollectionsKt.emptyList(), so neither is null unless a setter passes null.
     */
    public DomainBeneficiary() {
        this.identifications = new HashMap();
        this.beneficiaryAccounts = CollectionsKt.emptyList();
    }

    /**
     * Java concatenation turns a null name into the text "null", so firstName "Ana" with lastName
     * null passes "Ana null" to Formatters.formatText.
     */
    public final String getFullName() {
        return Formatters.formatText(this.firstName + " " + this.lastName);
    }

    public final String getAddress() {
        return this.address;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getDateOfBirth() {
        return this.dateOfBirth;
    }

    public final Long getId() {
        return this.id;
    }

    public final Map<String, DomainIdentification> getIdentifications() {
        return this.identifications;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final BeneficiaryType getType() {
        return this.type;
    }

    public final Long getVirtualAccountRef() {
        return this.virtualAccountRef;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public final void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public final void setId(Long id) {
        this.id = id;
    }

    /**
     * Replaces the whole map and accepts null. After a null, getIdentifications returns null
     * instead of the empty HashMap set by the constructor.
     */
    public final void setIdentifications(Map<String, DomainIdentification> identifications) {
        this.identifications = identifications;
    }

    public final void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    public final void setType(BeneficiaryType type) {
        this.type = type;
    }

    public final void setVirtualAccountRef(Long virtualAccountRef) {
        this.virtualAccountRef = virtualAccountRef;
    }

    /**
     * Prints only the full name, so this is what appears inside DomainBeneficiaryAccount.toString.
     */
    public String toString() {
        return this.getFullName();
    }

}
