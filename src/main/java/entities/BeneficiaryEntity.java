/*
 * Holds a beneficiary's id, type, name parts, phone number, birth date, gender and user reference
 * as nine nullable fields, every one settable and none validated. Equality, hashing and printing
 * all cover the same nine fields, and BeneficiaryAccountEntity compares its nested beneficiary
 * through this equals. The no-argument constructor goes through the mask constructor, which in
 * turn calls the full constructor.
 */
package entities;

import com.bravelix.domain.models.BeneficiaryType;

import kotlin.jvm.internal.Intrinsics;

public final class BeneficiaryEntity {
  private Long id;

  private BeneficiaryType type;

  private String firstName;

  private String middleName;

  private String lastName;

  private String phoneNumber;

  private String dateOfBirth;

  private String gender;

  private Long userRef;

  /**
   * Yields an object with every field null, ready to be filled through the setters.
   */
  public BeneficiaryEntity() {
    // 511 is binary 111111111, the nine lowest bits, so every one of the nine positions (1, 2, 4
    // up to 256) takes null; the trailing null is the unused marker.
    this(null, null, null, null, null, null, null, null, null, 511, null);
  }

  /**
   * Stores each argument as given; none are checked, so any field, type included, may be null.
   */
  public BeneficiaryEntity(Long id, BeneficiaryType type, String firstName, String middleName,
      String lastName, String phoneNumber, String dateOfBirth, String gender,
      Long userRef) {
    this.id = id;
    this.type = type;
    this.firstName = firstName;
    this.middleName = middleName;
    this.lastName = lastName;
    this.phoneNumber = phoneNumber;
    this.dateOfBirth = dateOfBirth;
    this.gender = gender;
    this.userRef = userRef;
  }

  // Each bit set in mask replaces the matching argument with null.
  public BeneficiaryEntity(Long id, BeneficiaryType type, String firstName, String middleName,
      String lastName, String phoneNumber, String dateOfBirth, String gender,
      Long userRef, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
    // The userRef test is written the other way round, keeping userRef when bit 256 is clear,
    // which has the same effect as the other eight tests. For example, mask 6 sets bits 2 and 4,
    // so type and firstName become null while id and the rest are kept.
    this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : type, (mask & 4) != 0 ? null : firstName, (mask & 8) != 0 ? null : middleName, (mask & 16) != 0 ? null : lastName, (mask & 32) != 0 ? null : phoneNumber, (mask & 64) != 0 ? null : dateOfBirth, (mask & 128) != 0 ? null : gender, (mask & 256) == 0 ? userRef : null);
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

  public final String getLastName() {
    return this.lastName;
  }

  public final String getMiddleName() {
    return this.middleName;
  }

  public final String getPhoneNumber() {
    return this.phoneNumber;
  }

  public final BeneficiaryType getType() {
    return this.type;
  }

  public final Long getUserRef() {
    return this.userRef;
  }

  /**
   * Setters accept null and free-form strings alike, so callers own any format for dateOfBirth,
   * gender or phoneNumber.
   */
  public final void setDateOfBirth(String value) {
    this.dateOfBirth = value;
  }

  public final void setFirstName(String value) {
    this.firstName = value;
  }

  public final void setGender(String value) {
    this.gender = value;
  }

  public final void setId(Long value) {
    this.id = value;
  }

  public final void setLastName(String value) {
    this.lastName = value;
  }

  public final void setMiddleName(String value) {
    this.middleName = value;
  }

  public final void setPhoneNumber(String value) {
    this.phoneNumber = value;
  }

  public final void setType(BeneficiaryType value) {
    this.type = value;
  }

  public final void setUserRef(Long value) {
    this.userRef = value;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof entities.BeneficiaryEntity)) {
      return false;
    }
    entities.BeneficiaryEntity other = (entities.BeneficiaryEntity) o;
    if (!Intrinsics.areEqual(this.id, other.id)) {
      return false;
    }
    // type is an enum, so reference comparison is exact; the other fields go through
    // Intrinsics.areEqual, where null equals only null.
    if (this.type != other.type) {
      return false;
    }
    if (!Intrinsics.areEqual(this.firstName, other.firstName)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.middleName, other.middleName)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.lastName, other.lastName)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.phoneNumber, other.phoneNumber)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.dateOfBirth, other.dateOfBirth)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.gender, other.gender)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.userRef, other.userRef)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals over the same nine fields in the same order, with each null adding 0 before
    // the multiply by 31. An all-null instance, such as the no-argument constructor builds,
    // therefore hashes to 0.
    int result = (this.id != null ? this.id.hashCode() : 0) * 31;
    result = (result + (this.type != null ? this.type.hashCode() : 0)) * 31;
    result = (result + (this.firstName != null ? this.firstName.hashCode() : 0)) * 31;
    result = (result + (this.middleName != null ? this.middleName.hashCode() : 0)) * 31;
    result = (result + (this.lastName != null ? this.lastName.hashCode() : 0)) * 31;
    result = (result + (this.phoneNumber != null ? this.phoneNumber.hashCode() : 0)) * 31;
    result = (result + (this.dateOfBirth != null ? this.dateOfBirth.hashCode() : 0)) * 31;
    result = (result + (this.gender != null ? this.gender.hashCode() : 0)) * 31;
    return result + (this.userRef != null ? this.userRef.hashCode() : 0);
  }

  @Override
  public String toString() {
    // Null fields print as the word null.
    return "BeneficiaryEntity(id=" + this.id + ", type=" + this.type + ", firstName=" + this.firstName + ", middleName=" + this.middleName + ", lastName=" + this.lastName + ", phoneNumber=" + this.phoneNumber + ", dateOfBirth=" + this.dateOfBirth + ", gender=" + this.gender + ", userRef=" + this.userRef + ")";
  }
}
