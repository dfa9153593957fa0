/*
 * Holds a mutable treatment record of fourteen fields, each a boxed number or a String and so
 * allowed to be null, with a setter for every one. Three constructors feed into one: the
 * no-argument form calls the mask constructor with every bit set, and the mask constructor swaps
 * masked arguments for defaults before calling the full constructor, which does the assignments.
 * equals, hashCode and toString all walk the fourteen fields in declaration order.
 */
package app.entities;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TreatmentEntity {
    private Long id;
    private Long beneficiaryRef;
    /**
     * Kept as a plain String, so nothing here parses or checks it as a date; any text, empty
     * included, is stored as given.
     */
    private String dateTreatment;
    private String status;
    private String patientName;
    private String treatmentCode;
    private String providerName;
    private String programName;
    private String insuranceCoverName;
    private Long mainProgram;
    private Long insuranceCoverRef;
    /**
     * Only the mask and no-argument constructors default this to 0.0F; the full constructor and
     * setAmount accept null, so readers must still expect a null amount.
     */
    private Float amount;
    /**
     * The only field whose mask default is an empty string instead of null.
     */
    private String currency;
    private Long accountRef;

    public TreatmentEntity() {
        // 16383 is 2^14 - 1, the fourteen low bits all set, so every argument is replaced. The
        // result has amount 0.0F, currency "" and null in the twelve other fields, and the nulls
        // passed here are ignored.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, 16383, null);
    }

    public TreatmentEntity(Long id, Long beneficiaryRef, String dateTreatment, String status, String patientName,
                           String treatmentCode, String providerName, String programName, String insuranceCoverName,
                           Long mainProgram, Long insuranceCoverRef, Float amount, String currency, Long accountRef) {
        // Assigns each argument as given with no null or range checks, so a null amount or
        // currency passed here stays null even though the mask defaults are non-null.
        this.id = id;
        this.beneficiaryRef = beneficiaryRef;
        this.dateTreatment = dateTreatment;
        this.status = status;
        this.patientName = patientName;
        this.treatmentCode = treatmentCode;
        this.providerName = providerName;
        this.programName = programName;
        this.insuranceCoverName = insuranceCoverName;
        this.mainProgram = mainProgram;
        this.insuranceCoverRef = insuranceCoverRef;
        this.amount = amount;
        this.currency = currency;
        this.accountRef = accountRef;
    }

    // Each bit set in mask replaces the matching argument with its default (null, 0.0F for amount, "" for currency).
    public TreatmentEntity(Long id, Long beneficiaryRef, String dateTreatment, String status, String patientName, String treatmentCode, String providerName, String programName, String insuranceCoverName, Long mainProgram, Long insuranceCoverRef, Float amount, String currency, Long accountRef, int mask, DefaultConstructorMarker marker) {
        // Example: mask 6144 (2048 + 4096) keeps every argument except amount and currency, which
        // become 0.0F and "". Bits above 8192 match no argument and have no effect.
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : beneficiaryRef, (mask & 4) != 0 ? null : dateTreatment, (mask & 8) != 0 ? null : status, (mask & 16) != 0 ? null : patientName, (mask & 32) != 0 ? null : treatmentCode, (mask & 64) != 0 ? null : providerName, (mask & 128) != 0 ? null : programName, (mask & 256) != 0 ? null : insuranceCoverName, (mask & 512) != 0 ? null : mainProgram, (mask & 1024) != 0 ? null : insuranceCoverRef, (mask & 2048) != 0 ? Float.valueOf(0.0F) : amount, (mask & 4096) != 0 ? "" : currency, (mask & 8192) != 0 ? null : accountRef);
    }

    /**
     * Like every setter here, this changes a field that equals and hashCode read, so an instance
     * must not be changed while it is held in a hash-based set or used as a map key.
     */
    public final void setStatus(String status) {
        this.status = status;
    }

    public final void setTreatmentCode(String treatmentCode) {
        this.treatmentCode = treatmentCode;
    }

    public final Long getAccountRef() {
        return this.accountRef;
    }

    public final Float getAmount() {
        return this.amount;
    }

    public final Long getBeneficiaryRef() {
        return this.beneficiaryRef;
    }

    public final String getCurrency() {
        return this.currency;
    }

    public final String getDateTreatment() {
        return this.dateTreatment;
    }

    public final Long getId() {
        return this.id;
    }

    public final String getInsuranceCoverName() {
        return this.insuranceCoverName;
    }

    public final Long getInsuranceCoverRef() {
        return this.insuranceCoverRef;
    }

    public final Long getMainProgram() {
        return this.mainProgram;
    }

    public final String getPatientName() {
        return this.patientName;
    }

    public final String getProgramName() {
        return this.programName;
    }

    public final String getProviderName() {
        return this.providerName;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getTreatmentCode() {
        return this.treatmentCode;
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference returns true at once. Otherwise the fourteen fields are checked in
        // order with areEqual, where two nulls match, and the first mismatch returns false. A null
        // amount therefore differs from 0.0F, so a no-argument instance never equals one whose
        // amount is null.
        if (this != obj) {
            if (!(obj instanceof TreatmentEntity)) {
                return false;
            }
            TreatmentEntity treatmentEntity = (TreatmentEntity) obj;
            if (!Intrinsics.areEqual(this.id, treatmentEntity.id)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.beneficiaryRef, treatmentEntity.beneficiaryRef)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.dateTreatment, treatmentEntity.dateTreatment)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.status, treatmentEntity.status)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.patientName, treatmentEntity.patientName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.treatmentCode, treatmentEntity.treatmentCode)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.providerName, treatmentEntity.providerName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.programName, treatmentEntity.programName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.insuranceCoverName, treatmentEntity.insuranceCoverName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.mainProgram, treatmentEntity.mainProgram)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.insuranceCoverRef, treatmentEntity.insuranceCoverRef)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.amount, treatmentEntity.amount)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.currency, treatmentEntity.currency)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.accountRef, treatmentEntity.accountRef)) {
                return false;
            }
            return true;
        }
        return true;
    }

    public final void setAccountRef(Long accountRef) {
        this.accountRef = accountRef;
    }

    public final void setAmount(Float amount) {
        this.amount = amount;
    }

    public final void setBeneficiaryRef(Long beneficiaryRef) {
        this.beneficiaryRef = beneficiaryRef;
    }

    public final void setCurrency(String currency) {
        this.currency = currency;
    }

    public final void setDateTreatment(String dateTreatment) {
        this.dateTreatment = dateTreatment;
    }

    public final void setId(Long id) {
        this.id = id;
    }

    public final void setInsuranceCoverName(String insuranceCoverName) {
        this.insuranceCoverName = insuranceCoverName;
    }

    public final void setInsuranceCoverRef(Long insuranceCoverRef) {
        this.insuranceCoverRef = insuranceCoverRef;
    }

    public final void setMainProgram(Long mainProgram) {
        this.mainProgram = mainProgram;
    }

    public final void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public final void setProgramName(String programName) {
        this.programName = programName;
    }

    public final void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    @Override
    public int hashCode() {
        Long id = this.id;
        int accountRefHash = 0;
        // Each step adds the field's hash, or 0 for null, then multiplies by 31; the last field,
        // accountRef, is added without the multiply. Example: the no-argument instance sets only
        // amount 0.0F (hash 0) and currency "" (hash 0), so every term is 0 and the result is 0.
        // That matches an all-null instance even though the two are not equal.
        int idHash = (id == null ? 0 : id.hashCode()) * 31;
        Long beneficiaryRef = this.beneficiaryRef;
        int beneficiaryRefHash = (idHash + (beneficiaryRef == null ? 0 : beneficiaryRef.hashCode())) * 31;
        String dateTreatment = this.dateTreatment;
        int dateTreatmentHash = (beneficiaryRefHash + (dateTreatment == null ? 0 : dateTreatment.hashCode())) * 31;
        String status = this.status;
        int statusHash = (dateTreatmentHash + (status == null ? 0 : status.hashCode())) * 31;
        String patientName = this.patientName;
        int patientNameHash = (statusHash + (patientName == null ? 0 : patientName.hashCode())) * 31;
        String treatmentCode = this.treatmentCode;
        int treatmentCodeHash = (patientNameHash + (treatmentCode == null ? 0 : treatmentCode.hashCode())) * 31;
        String providerName = this.providerName;
        int providerNameHash = (treatmentCodeHash + (providerName == null ? 0 : providerName.hashCode())) * 31;
        String programName = this.programName;
        int programNameHash = (providerNameHash + (programName == null ? 0 : programName.hashCode())) * 31;
        String insuranceCoverName = this.insuranceCoverName;
        int insuranceCoverNameHash = (programNameHash + (insuranceCoverName == null ? 0 : insuranceCoverName.hashCode())) * 31;
        Long mainProgram = this.mainProgram;
        int mainProgramHash = (insuranceCoverNameHash + (mainProgram == null ? 0 : mainProgram.hashCode())) * 31;
        Long insuranceCoverRef = this.insuranceCoverRef;
        int insuranceCoverRefHash = (mainProgramHash + (insuranceCoverRef == null ? 0 : insuranceCoverRef.hashCode())) * 31;
        Float amount = this.amount;
        int amountHash = (insuranceCoverRefHash + (amount == null ? 0 : amount.hashCode())) * 31;
        String currency = this.currency;
        int currencyHash = (amountHash + (currency == null ? 0 : currency.hashCode())) * 31;
        Long accountRef = this.accountRef;
        if (accountRef != null) {
            accountRefHash = accountRef.hashCode();
        }
        return currencyHash + accountRefHash;
    }

    @Override
    public String toString() {
        // Fields are printed in declaration order, and null values appear as the text null through
        // string concatenation. The no-argument instance therefore shows amount=0.0 and currency=
        // with nothing after the equals sign.
        Long id = this.id;
        Long beneficiaryRef = this.beneficiaryRef;
        String dateTreatment = this.dateTreatment;
        String status = this.status;
        String patientName = this.patientName;
        String treatmentCode = this.treatmentCode;
        String providerName = this.providerName;
        String programName = this.programName;
        String insuranceCoverName = this.insuranceCoverName;
        Long mainProgram = this.mainProgram;
        Long insuranceCoverRef = this.insuranceCoverRef;
        Float amount = this.amount;
        String currency = this.currency;
        Long accountRef = this.accountRef;
        return "TreatmentEntity(id=" + id + ", beneficiaryRef=" + beneficiaryRef + ", dateTreatment=" + dateTreatment + ", " +
                "status=" + status + ", patientName=" + patientName + ", treatmentCode=" + treatmentCode + ", providerName=" + providerName +
                ", " +
                "programName=" + programName + ", insuranceCoverName=" + insuranceCoverName + ", mainProgram=" + mainProgram + ", insuranceCoverRef=" + insuranceCoverRef + ", " +
                "amount=" + amount + ", currency=" + currency + ", accountRef=" + accountRef + ")";
    }
}
