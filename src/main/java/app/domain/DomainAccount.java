/*
 * Holds one account as a mutable value object: scalar fields such as id, balance, dates and policy
 * number, plus a nested DomainProgram, DomainInsurancePackage, DomainPolicyHolder and a list of
 * DomainBeneficiaryAccount. The mask constructor fills in defaults and delegates to the full
 * constructor, which only assigns fields. equals, hashCode and toString cover the same fourteen
 * fields in constructor order, and the nested types' own equals and hashCode decide how deep a
 * comparison goes. Setters change those same fields, so an instance used as a hash key or set
 * element must not be changed while it is stored.
 */
package app.domain;

import com.bravelix.domain.models.account.AccountStatus;
import com.bravelix.domain.models.account.ProgramStatus;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public final class DomainAccount {

    private String activationDate;
    /**
     * Boxed Float, so it can be null when built through the full constructor or set through
     * setBalance; only the mask constructor substitutes 0.0f.
     */
    private Float balance;
    /**
     * May be null through the full constructor or the setter; the mask constructor gives the list
     * from CollectionsKt.emptyList() instead.
     */
    private List<DomainBeneficiaryAccount> beneficiaryAccounts;
    private String expiryDate;
    private Long id;
    private DomainInsurancePackage insurancePackage;
    private String lastSaveDate;
    private DomainPolicyHolder policyHolder;
    private String policyNumber;
    private DomainProgram program;
    private String programType;
    /**
     * Becomes ProgramStatus.ACTIVE only when bit 2048 is set in the mask constructor; the full
     * constructor stores whatever it receives, including null.
     */
    private ProgramStatus programStatus;
    private AccountStatus status;
    /**
     * Like programStatus, it has a setter but no getter in this class, and it still takes part in
     * equals, hashCode and toString.
     */
    private Long virtualAccountRef;

    public DomainAccount() {
        // 16383 is 2^14 - 1, so all fourteen bits are set and every field takes its default: id 0,
        // balance 0.0, programStatus ACTIVE, beneficiaryAccounts from CollectionsKt.emptyList(), the
        // rest null.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, 16383, null);
    }

    /**
     * Assigns each argument as given, with no null checks and no defaults, and keeps the caller's
     * list reference, so later changes to that list show through this account.
     */
    public DomainAccount(Long id, Float balance, DomainProgram program, String programType, List<DomainBeneficiaryAccount> beneficiaryAccounts, DomainInsurancePackage insurancePackage, String expiryDate, String activationDate, Long virtualAccountRef, AccountStatus status, String lastSaveDate, ProgramStatus programStatus, DomainPolicyHolder policyHolder, String policyNumber) {
        this.id = id;
        this.balance = balance;
        this.program = program;
        this.programType = programType;
        this.beneficiaryAccounts = beneficiaryAccounts;
        this.insurancePackage = insurancePackage;
        this.expiryDate = expiryDate;
        this.activationDate = activationDate;
        this.virtualAccountRef = virtualAccountRef;
        this.status = status;
        this.lastSaveDate = lastSaveDate;
        this.programStatus = programStatus;
        this.policyHolder = policyHolder;
        this.policyNumber = policyNumber;
    }

    // Uses the default value for every argument whose bit is set in mask.
    public DomainAccount(Long id, Float balance, DomainProgram program, String programType, List beneficiaryAccounts, DomainInsurancePackage insurancePackage, String expiryDate, String activationDate, Long virtualAccountRef, AccountStatus status, String lastSaveDate, ProgramStatus programStatus, DomainPolicyHolder policyHolder, String policyNumber, int mask, DefaultConstructorMarker marker) {
        // Each argument has its own bit, from 1 for id up to 8192 for policyNumber. For example,
        // mask 18 (2 + 16) replaces balance with 0.0f and beneficiaryAccounts with an empty list,
        // while every other argument passes through unchanged, nulls included. Only id, balance,
        // beneficiaryAccounts and programStatus have non-null defaults.
        this((mask & 1) != 0 ? Long.valueOf(0) : id, (mask & 2) != 0 ? Float.valueOf(0.0f) : balance, (mask & 4) != 0 ? null : program, (mask & 8) != 0 ? null : programType, (mask & 16) != 0 ? CollectionsKt.emptyList() : beneficiaryAccounts, (mask & 32) != 0 ? null : insurancePackage, (mask & 64) != 0 ? null : expiryDate, (mask & 128) != 0 ? null : activationDate, (mask & 256) != 0 ? null : virtualAccountRef, (mask & 512) != 0 ? null : status, (mask & 1024) != 0 ? null : lastSaveDate, (mask & 2048) != 0 ? ProgramStatus.ACTIVE : programStatus, (mask & 4096) != 0 ? null : policyHolder, (mask & 8192) != 0 ? null : policyNumber);
    }

    public final String getActivationDate() {
        return this.activationDate;
    }

    public final Float getBalance() {
        return this.balance;
    }

    /**
     * Returns the stored list itself, so a caller that modifies it modifies this account and can
     * change its hashCode.
     */
    public final List<DomainBeneficiaryAccount> getBeneficiaryAccounts() {
        return this.beneficiaryAccounts;
    }

    public final String getExpiryDate() {
        return this.expiryDate;
    }

    public final Long getId() {
        return this.id;
    }

    public final DomainInsurancePackage getInsurancePackage() {
        return this.insurancePackage;
    }

    public final String getLastSaveDate() {
        return this.lastSaveDate;
    }

    public final DomainPolicyHolder getPolicyHolder() {
        return this.policyHolder;
    }

    public final String getPolicyNumber() {
        return this.policyNumber;
    }

    public final DomainProgram getProgram() {
        return this.program;
    }

    public final String getProgramType() {
        return this.programType;
    }

    public final AccountStatus getStatus() {
        return this.status;
    }

    public final void setActivationDate(String activationDate) {
        this.activationDate = activationDate;
    }

    public final void setBalance(Float balance) {
        this.balance = balance;
    }

    /**
     * Stores the given reference, null included. The default list from CollectionsKt.emptyList()
     * is read-only, so add beneficiaries by setting a new list rather than adding to the returned
     * one.
     */
    public final void setBeneficiaryAccounts(List<DomainBeneficiaryAccount> beneficiaryAccounts) {
        this.beneficiaryAccounts = beneficiaryAccounts;
    }

    public final void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public final void setId(Long id) {
        this.id = id;
    }

    public final void setInsurancePackage(DomainInsurancePackage insurancePackage) {
        this.insurancePackage = insurancePackage;
    }

    public final void setLastSaveDate(String lastSaveDate) {
        this.lastSaveDate = lastSaveDate;
    }

    public final void setPolicyHolder(DomainPolicyHolder policyHolder) {
        this.policyHolder = policyHolder;
    }

    public final void setPolicyNumber(String policyNumber) {
        this.policyNumber = policyNumber;
    }

    public final void setProgram(DomainProgram program) {
        this.program = program;
    }

    public final void setProgramStatus(ProgramStatus programStatus) {
        this.programStatus = programStatus;
    }

    public final void setProgramType(String programType) {
        this.programType = programType;
    }

    public final void setStatus(AccountStatus status) {
        this.status = status;
    }

    public final void setVirtualAccountRef(Long virtualAccountRef) {
        this.virtualAccountRef = virtualAccountRef;
    }

    /**
     * Concatenation renders null fields as "null". Nested values print through their own toString,
     * so each beneficiary account shows the beneficiary's full name.
     */
    public String toString() {
        return "DomainAccount(id=" + this.id + ", balance=" + this.balance + ", program=" + this.program + ", programType=" + this.programType + ", beneficiaryAccounts=" + this.beneficiaryAccounts + ", insurancePackage=" + this.insurancePackage + ", expiryDate=" + this.expiryDate + ", activationDate=" + this.activationDate + ", virtualAccountRef=" + this.virtualAccountRef + ", status=" + this.status + ", lastSaveDate=" + this.lastSaveDate + ", programStatus=" + this.programStatus + ", policyHolder=" + this.policyHolder + ", policyNumber=" + this.policyNumber + ")";
    }

    /**
     * Compares fields in constructor order and returns false at the first mismatch. Nulls on both
     * sides count as equal because Intrinsics.areEqual checks for null before calling equals.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DomainAccount)) {
            return false;
        }
        DomainAccount account = (DomainAccount) other;
        if (!Intrinsics.areEqual(this.id, account.id)) {
            return false;
        }
        // Float.equals compares bit patterns, so NaN equals NaN while 0.0f and -0.0f differ.
        if (!Intrinsics.areEqual(this.balance, account.balance)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.program, account.program)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.programType, account.programType)) {
            return false;
        }
        // List equality goes element by element in order, and each element's equality requires the
        // same DomainBeneficiary instance.
        if (!Intrinsics.areEqual(this.beneficiaryAccounts, account.beneficiaryAccounts)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.insurancePackage, account.insurancePackage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.expiryDate, account.expiryDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.activationDate, account.activationDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.virtualAccountRef, account.virtualAccountRef)) {
            return false;
        }
        // status and programStatus are compared by reference with != rather than through equals.
        if (this.status != account.status) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastSaveDate, account.lastSaveDate)) {
            return false;
        }
        if (this.programStatus != account.programStatus) {
            return false;
        }
        if (!Intrinsics.areEqual(this.policyHolder, account.policyHolder)) {
            return false;
        }
        return Intrinsics.areEqual(this.policyNumber, account.policyNumber);
    }

    /**
     * Folds each field's hash into a running total multiplied by 31, with null contributing 0,
     * over the same fields that equals checks. With only id = 1L set, the value 1 is multiplied by
     * 31 thirteen times and the int arithmetic wraps around. The last field, policyNumber, is
     * added without a further multiply.
     */
    public int hashCode() {
        Long id = this.id;
        int result = (id == null ? 0 : id.hashCode()) * 31;
        Float balance = this.balance;
        int result2 = (result + (balance == null ? 0 : balance.hashCode())) * 31;
        DomainProgram program = this.program;
        int result3 = (result2 + (program == null ? 0 : program.hashCode())) * 31;
        String programType = this.programType;
        int result4 = (result3 + (programType == null ? 0 : programType.hashCode())) * 31;
        List<DomainBeneficiaryAccount> beneficiaryAccounts = this.beneficiaryAccounts;
        int result5 = (result4 + (beneficiaryAccounts == null ? 0 : beneficiaryAccounts.hashCode())) * 31;
        DomainInsurancePackage insurancePackage = this.insurancePackage;
        int result6 = (result5 + (insurancePackage == null ? 0 : insurancePackage.hashCode())) * 31;
        String expiryDate = this.expiryDate;
        int result7 = (result6 + (expiryDate == null ? 0 : expiryDate.hashCode())) * 31;
        String activationDate = this.activationDate;
        int result8 = (result7 + (activationDate == null ? 0 : activationDate.hashCode())) * 31;
        Long virtualAccountRef = this.virtualAccountRef;
        int result9 = (result8 + (virtualAccountRef == null ? 0 : virtualAccountRef.hashCode())) * 31;
        AccountStatus status = this.status;
        int result10 = (result9 + (status == null ? 0 : status.hashCode())) * 31;
        String lastSaveDate = this.lastSaveDate;
        int result11 = (result10 + (lastSaveDate == null ? 0 : lastSaveDate.hashCode())) * 31;
        ProgramStatus programStatus = this.programStatus;
        int result12 = (result11 + (programStatus == null ? 0 : programStatus.hashCode())) * 31;
        DomainPolicyHolder policyHolder = this.policyHolder;
        int result13 = (result12 + (policyHolder == null ? 0 : policyHolder.hashCode())) * 31;
        String policyNumber = this.policyNumber;
        return result13 + (policyNumber != null ? policyNumber.hashCode() : 0);
    }
}
