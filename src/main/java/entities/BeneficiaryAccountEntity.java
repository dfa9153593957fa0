/*
 * Links one beneficiary to an account under a relationship and an optional membership number, and
 * compares by value across all five fields. The constructor rejects a null relationship or
 * beneficiary, and since there are no setters, every field keeps its constructed value.
 */
package entities;

import com.bravelix.domain.models.Relationship;

import kotlin.jvm.internal.Intrinsics;

public final class BeneficiaryAccountEntity {
  private long id;

  private Relationship relationship;

  private String membershipNumber;

  private BeneficiaryEntity beneficiary;

  private long accountRef;

  public BeneficiaryAccountEntity(long id, Relationship relationship, String membershipNumber,
      BeneficiaryEntity beneficiary, long accountRef) {
    // Both checks throw before any field is set; membershipNumber is the only reference allowed to
    // be null.
    Intrinsics.checkNotNullParameter(relationship, "relationship");
    Intrinsics.checkNotNullParameter(beneficiary, "beneficiary");
    this.id = id;
    this.relationship = relationship;
    this.membershipNumber = membershipNumber;
    this.beneficiary = beneficiary;
    this.accountRef = accountRef;
  }

  public final long getAccountRef() {
    return this.accountRef;
  }

  public final BeneficiaryEntity getBeneficiary() {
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

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof entities.BeneficiaryAccountEntity)) {
      return false;
    }
    entities.BeneficiaryAccountEntity other = (entities.BeneficiaryAccountEntity) o;
    if (this.id != other.id) {
      return false;
    }
    if (this.relationship != other.relationship) {
      return false;
    }
    if (!Intrinsics.areEqual(this.membershipNumber, other.membershipNumber)) {
      return false;
    }
    // Delegates to BeneficiaryEntity.equals, so two links match only when every beneficiary field
    // matches too.
    if (!Intrinsics.areEqual(this.beneficiary, other.beneficiary)) {
      return false;
    }
    if (this.accountRef != other.accountRef) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // relationship and beneficiary are hashed without null guards because the constructor already
    // refused null for both; only membershipNumber needs the 0 fallback.
    int result = (Long.hashCode(this.id) * 31 + this.relationship.hashCode()) * 31;
    String membershipNumber = this.membershipNumber;
    result = (result + (membershipNumber != null ? membershipNumber.hashCode() : 0)) * 31;
    result = (result + this.beneficiary.hashCode()) * 31;
    return result + Long.hashCode(this.accountRef);
  }

  @Override
  public String toString() {
    // Embeds the beneficiary's own toString output inside this one.
    return "BeneficiaryAccountEntity(id=" + this.id + ", relationship=" + this.relationship + ", membershipNumber=" + this.membershipNumber + ", beneficiary=" + this.beneficiary + ", accountRef=" + this.accountRef + ")";
  }
}
