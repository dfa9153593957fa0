/*
 * Links one DomainBeneficiary to an account with a relationship and an optional membership number,
 * as an immutable value whose fields are set once in the constructor and only read afterward. The
 * constructor rejects a null beneficiary or relationship, which lets hashCode call their hashCode
 * directly. Equality combines the id, beneficiary identity, relationship and membership number.
 */
package app.domain;

import com.bravelix.domain.models.Relationship;

import kotlin.jvm.internal.Intrinsics;

public final class DomainBeneficiaryAccount {

    private DomainBeneficiary beneficiary;
    private long id;
    private String membershipNumber;
    private Relationship relationship;

    /**
     * Intrinsics.checkNotNullParameter throws before any field is assigned, so no instance is
     * created with a missing beneficiary or relationship; only membershipNumber may be null.
     */
    public DomainBeneficiaryAccount(long id, DomainBeneficiary beneficiary, Relationship relationship, String membershipNumber) {
        Intrinsics.checkNotNullParameter(beneficiary, "beneficiary");
        Intrinsics.checkNotNullParameter(relationship, "relationship");
        this.id = id;
        this.beneficiary = beneficiary;
        this.relationship = relationship;
        this.membershipNumber = membershipNumber;
    }

    public final DomainBeneficiary getBeneficiary() {
        return this.beneficiary;
    }

    public final long getId() {
        return this.id;
    }

    public final String getMembershipNumber() {
        return this.membershipNumber;
    }

    public final Relationship getRelationship() {
        return this.relationship;
    }

    /**
     * The beneficiary part prints DomainBeneficiary.toString, which is the formatted full name.
     */
    public String toString() {
        return "DomainBeneficiaryAccount(id=" + this.id + ", beneficiary=" + this.beneficiary + ", relationship=" + this.relationship + ", membershipNumber=" + this.membershipNumber + ")";
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DomainBeneficiaryAccount)) {
            return false;
        }
        DomainBeneficiaryAccount beneficiaryAccount = (DomainBeneficiaryAccount) other;
        if (this.id != beneficiaryAccount.id) {
            return false;
        }
        // DomainBeneficiary uses identity equality, so two accounts are equal only if they share the
        // same DomainBeneficiary instance.
        if (!Intrinsics.areEqual(this.beneficiary, beneficiaryAccount.beneficiary)) {
            return false;
        }
        if (this.relationship != beneficiaryAccount.relationship) {
            return false;
        }
        return Intrinsics.areEqual(this.membershipNumber, beneficiaryAccount.membershipNumber);
    }

    public int hashCode() {
        // Only membershipNumber needs a null check here: id is a primitive hashed with
        // Long.hashCode, and the other two fields were checked in the constructor.
        int result = ((((Long.hashCode(this.id) * 31) + this.beneficiary.hashCode()) * 31) + this.relationship.hashCode()) * 31;
        String membershipNumber = this.membershipNumber;
        return result + (membershipNumber == null ? 0 : membershipNumber.hashCode());
    }
}
