/*
 * Holds one account record as thirteen nullable fields with value semantics: two accounts are
 * equal, hash alike and print alike exactly when every field matches. The expiry, activation and
 * last save dates are kept as plain strings, with no parsing or checks, and balance is a boxed
 * Float. Most fields have setters, but programRef, programStatus and virtualAccountRef can only be
 * set through a constructor, so they stay fixed for the life of the object. The second constructor
 * fills defaults from a bit mask and then delegates to the first, which only assigns the fields.
 */
package entities;

import com.bravelix.domain.models.account.AccountStatus;
import com.bravelix.domain.models.account.ProgramStatus;

import kotlin.jvm.internal.Intrinsics;

public final class AccountEntity {
  private Long id;

  /**
   * Boxed so it can be null, but the mask constructor puts 0.0F here rather than null when bit 2
   * is set.
   */
  private Float balance;

  private Long programRef;

  private String programType;

  private Long insurancePackageRef;

  private String expiryDate;

  private String activationDate;

  private Long virtualAccountRef;

  private AccountStatus status;

  private String lastSaveDate;

  private ProgramStatus programStatus;

  private Long policyHolderRef;

  private String policyNumber;

  /**
   * Assigns every argument as given, with no null or range checks, so any field may start out
   * null.
   */
  public AccountEntity(Long id, Float balance, Long programRef, String programType,
      Long insurancePackageRef, String expiryDate, String activationDate,
      Long virtualAccountRef, AccountStatus status, String lastSaveDate,
      ProgramStatus programStatus, Long policyHolderRef, String policyNumber) {
    this.id = id;
    this.balance = balance;
    this.programRef = programRef;
    this.programType = programType;
    this.insurancePackageRef = insurancePackageRef;
    this.expiryDate = expiryDate;
    this.activationDate = activationDate;
    this.virtualAccountRef = virtualAccountRef;
    this.status = status;
    this.lastSaveDate = lastSaveDate;
    this.programStatus = programStatus;
    this.policyHolderRef = policyHolderRef;
    this.policyNumber = policyNumber;
  }

  // Each bit set in mask replaces the matching argument with its default value.
  public AccountEntity(Long id, Float balance, Long programRef, String programType,
      Long insurancePackageRef, String expiryDate, String activationDate,
      Long virtualAccountRef, AccountStatus status, String lastSaveDate,
      ProgramStatus programStatus, Long policyHolderRef, String policyNumber, int mask,
      kotlin.jvm.internal.DefaultConstructorMarker marker) {
    // Bit values double with each parameter position: 1 for id, 2 for balance, 8 for programType,
    // and so on up to 4096 for policyNumber. Bits 4 and 1024 are not tested, so programRef and
    // programStatus always come from the arguments. For example, mask 3 sets bits 1 and 2, giving
    // a null id and a balance of 0.0F, while the other eleven arguments pass through unchanged.
    // The marker argument is never read.
    this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? Float.valueOf(0.0F) : balance, programRef, (mask & 8) != 0 ? null : programType, (mask & 16) != 0 ? null : insurancePackageRef, (mask & 32) != 0 ? null : expiryDate, (mask & 64) != 0 ? null : activationDate, (mask & 128) != 0 ? null : virtualAccountRef, (mask & 256) != 0 ? null : status, (mask & 512) != 0 ? null : lastSaveDate, programStatus, (mask & 2048) != 0 ? null : policyHolderRef, (mask & 4096) != 0 ? null : policyNumber);
  }

  public final String getActivationDate() {
    return this.activationDate;
  }

  public final Float getBalance() {
    return this.balance;
  }

  public final String getExpiryDate() {
    return this.expiryDate;
  }

  public final Long getId() {
    return this.id;
  }

  public final Long getInsurancePackageRef() {
    return this.insurancePackageRef;
  }

  public final String getLastSaveDate() {
    return this.lastSaveDate;
  }

  public final Long getPolicyHolderRef() {
    return this.policyHolderRef;
  }

  public final String getPolicyNumber() {
    return this.policyNumber;
  }

  public final Long getProgramRef() {
    return this.programRef;
  }

  public final ProgramStatus getProgramStatus() {
    return this.programStatus;
  }

  public final String getProgramType() {
    return this.programType;
  }

  public final AccountStatus getStatus() {
    return this.status;
  }

  public final Long getVirtualAccountRef() {
    return this.virtualAccountRef;
  }

  /**
   * Setters store the value as given, null included, and nothing checks the format of the date
   * strings.
   */
  public final void setActivationDate(String value) {
    this.activationDate = value;
  }

  public final void setBalance(Float value) {
    this.balance = value;
  }

  public final void setExpiryDate(String value) {
    this.expiryDate = value;
  }

  public final void setId(Long value) {
    this.id = value;
  }

  public final void setInsurancePackageRef(Long value) {
    this.insurancePackageRef = value;
  }

  public final void setLastSaveDate(String value) {
    this.lastSaveDate = value;
  }

  public final void setPolicyHolderRef(Long value) {
    this.policyHolderRef = value;
  }

  public final void setPolicyNumber(String value) {
    this.policyNumber = value;
  }

  public final void setProgramType(String value) {
    this.programType = value;
  }

  public final void setStatus(AccountStatus value) {
    this.status = value;
  }

  @Override
  public boolean equals(Object o) {
    // This is an identity short-circuit; otherwise the fields are compared one by one in
    // declaration order, and the method returns false at the first mismatch.
    if (this == o) {
      return true;
    }
    // instanceof also rejects null, and because the class is final, no subclass can make the
    // comparison asymmetric.
    if (!(o instanceof entities.AccountEntity)) {
      return false;
    }
    entities.AccountEntity other = (entities.AccountEntity) o;
    // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first value.
    if (!Intrinsics.areEqual(this.id, other.id)) {
      return false;
    }
    // The boxed balance therefore compares by Float.equals, under which NaN equals NaN and 0.0F
    // differs from -0.0F.
    if (!Intrinsics.areEqual(this.balance, other.balance)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.programRef, other.programRef)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.programType, other.programType)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.insurancePackageRef, other.insurancePackageRef)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.expiryDate, other.expiryDate)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.activationDate, other.activationDate)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.virtualAccountRef, other.virtualAccountRef)) {
      return false;
    }
    // The two enum fields are compared by reference, which is exact because each enum constant is
    // a single instance.
    if (this.status != other.status) {
      return false;
    }
    if (!Intrinsics.areEqual(this.lastSaveDate, other.lastSaveDate)) {
      return false;
    }
    if (this.programStatus != other.programStatus) {
      return false;
    }
    if (!Intrinsics.areEqual(this.policyHolderRef, other.policyHolderRef)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.policyNumber, other.policyNumber)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds in the same thirteen fields that equals compares, so equal objects always hash alike;
    // a null field adds 0. Each step adds one field and then multiplies by 31, and int overflow
    // simply wraps. With every field null the result is 0.
    int result = (this.id != null ? this.id.hashCode() : 0) * 31;
    result = (result + (this.balance != null ? this.balance.hashCode() : 0)) * 31;
    result = (result + (this.programRef != null ? this.programRef.hashCode() : 0)) * 31;
    result = (result + (this.programType != null ? this.programType.hashCode() : 0)) * 31;
    result = (result + (this.insurancePackageRef != null ? this.insurancePackageRef.hashCode() : 0)) * 31;
    result = (result + (this.expiryDate != null ? this.expiryDate.hashCode() : 0)) * 31;
    result = (result + (this.activationDate != null ? this.activationDate.hashCode() : 0)) * 31;
    result = (result + (this.virtualAccountRef != null ? this.virtualAccountRef.hashCode() : 0)) * 31;
    result = (result + (this.status != null ? this.status.hashCode() : 0)) * 31;
    result = (result + (this.lastSaveDate != null ? this.lastSaveDate.hashCode() : 0)) * 31;
    result = (result + (this.programStatus != null ? this.programStatus.hashCode() : 0)) * 31;
    result = (result + (this.policyHolderRef != null ? this.policyHolderRef.hashCode() : 0)) * 31;
    // The last field is added without a final multiply.
    return result + (this.policyNumber != null ? this.policyNumber.hashCode() : 0);
  }

  @Override
  public String toString() {
    // Prints every field in declaration order, with null values shown as the word null, including
    // the policy number and policyholder reference.
    return "AccountEntity(id=" + this.id + ", balance=" + this.balance + ", programRef=" + this.programRef + ", programType=" + this.programType + ", insurancePackageRef=" + this.insurancePackageRef + ", expiryDate=" + this.expiryDate + ", activationDate=" + this.activationDate + ", virtualAccountRef=" + this.virtualAccountRef + ", status=" + this.status + ", lastSaveDate=" + this.lastSaveDate + ", programStatus=" + this.programStatus + ", policyHolderRef=" + this.policyHolderRef + ", policyNumber=" + this.policyNumber + ")";
  }
}
