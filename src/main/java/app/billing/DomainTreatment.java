/*
 * Aggregates one treatment record: scalar descriptors and references, a total bill, and three
 * lists of diagnoses, invoices and payments. The mask constructor fills defaults for any subset of
 * the sixteen values, and the no-argument constructor calls it with every bit set.
 * getDiagnosisNames and getInvoiceItems build views from the diagnosis and invoice lists on each
 * call instead of caching them. Only the three lists can be replaced after construction, through
 * their setters, and every field takes part in equals and hashCode.
 */
package app.billing;

import java.util.ArrayList;
import java.util.List;

import finance.BalanceInfo;
import finance.Payment;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DomainTreatment {
    private Long accountRef;
    private Long beneficiaryRef;
    private String dateTreatment;
    private Long id;
    private Long insuranceCoverRef;
    private String insuranceCoverName;
    /**
     * Source for getInvoiceItems; a null list and an empty list both yield no items.
     */
    private List<DomainInvoice> invoices;
    private Long mainProgram;
    private String patientName;
    private List<Payment> payments;
    private String programName;
    private String providerName;
    private String status;
    /**
     * Filled from the constructor parameter tb and compared, hashed and printed as totalBill.
     */
    private BalanceInfo totalBill;
    private String treatmentCode;
    /**
     * Source for getDiagnosisNames; null here gives an empty string.
     */
    private List<DomainDiagnosis> treatmentDiagnoses;

    public DomainTreatment() {
        // 65535 sets all sixteen low bits (1 through 32768), so every field takes its default: the
        // three lists become empty lists and everything else is null.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 65535, null);
    }

    /**
     * Stores every argument as given, with no null checks and no copies of the lists. Later
     * changes to a list passed in show through this object and change its equals and hashCode.
     */
    public DomainTreatment(Long id, String dateTreatment, String status, String patientName, String treatmentCode, String providerName, String programName, String insuranceCoverName, Long mainProgram, Long insuranceCoverRef, BalanceInfo tb, List<DomainDiagnosis> treatmentDiagnoses, List<DomainInvoice> invoices, List<Payment> payments, Long accountRef, Long beneficiaryRef) {
        this.id = id;
        this.dateTreatment = dateTreatment;
        this.status = status;
        this.patientName = patientName;
        this.treatmentCode = treatmentCode;
        this.providerName = providerName;
        this.programName = programName;
        this.insuranceCoverName = insuranceCoverName;
        this.mainProgram = mainProgram;
        this.insuranceCoverRef = insuranceCoverRef;
        this.totalBill = tb;
        this.treatmentDiagnoses = treatmentDiagnoses;
        this.invoices = invoices;
        this.payments = payments;
        this.accountRef = accountRef;
        this.beneficiaryRef = beneficiaryRef;
    }

    // Each bit set in mask replaces the matching argument with its default (null or an empty list).
    public DomainTreatment(Long id, String dateTreatment, String status, String patientName, String treatmentCode, String providerName, String programName, String insuranceCoverName, Long mainProgram, Long insuranceCoverRef, BalanceInfo tb, List treatmentDiagnoses, List invoices, List payments, Long accountRef, Long beneficiaryRef, int mask, DefaultConstructorMarker marker) {
        // Bits go in parameter order, from value 1 for id up to 32768 for beneficiaryRef. For
        // example, mask 6 (2 + 4) nulls dateTreatment and status and keeps the rest. As a result,
        // getTreatmentDiagnoses, getInvoices and getPayments return empty lists, not null, after
        // defaulting, and marker is never read.
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : dateTreatment, (mask & 4) != 0 ? null : status, (mask & 8) != 0 ? null : patientName, (mask & 16) != 0 ? null : treatmentCode, (mask & 32) != 0 ? null : providerName, (mask & 64) != 0 ? null : programName, (mask & 128) != 0 ? null : insuranceCoverName, (mask & 256) != 0 ? null : mainProgram, (mask & 512) != 0 ? null : insuranceCoverRef, (mask & 1024) != 0 ? null : tb, (mask & 2048) != 0 ? CollectionsKt.emptyList() : treatmentDiagnoses, (mask & 4096) != 0 ? CollectionsKt.emptyList() : invoices, (mask & 8192) != 0 ? CollectionsKt.emptyList() : payments, (mask & 16384) != 0 ? null : accountRef, (mask & 32768) != 0 ? null : beneficiaryRef);
    }

    public final Long getAccountRef() {
        return this.accountRef;
    }

    public final Long getBeneficiaryRef() {
        return this.beneficiaryRef;
    }

    public final String getDateTreatment() {
        return this.dateTreatment;
    }

    /**
     * Joins each diagnosis name in list order with ", " between them. Diagnoses named Flu and
     * Cough give "Flu, Cough", and a null or empty list gives "". The builder is rebuilt on every
     * call.
     */
    public final String getDiagnosisNames() {
        StringBuilder builder = new StringBuilder();
        List<DomainDiagnosis> list = this.treatmentDiagnoses;
        if (list != null) {
            for (DomainDiagnosis domainDiagnosis : list) {
                // The separator test uses the builder length, not the position. Empty names
                // therefore add no separator until some text exists, and a null name is appended
                // as the four characters null.
                if (!(builder.length() == 0)) {
                    builder.append(", ");
                }
                builder.append(domainDiagnosis.getDiagnosisName());
            }
        }
        String names = builder.toString();
        Intrinsics.checkNotNullExpressionValue(names, "builder.toString()");
        return names;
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

    public final List<DomainInvoice> getInvoices() {
        return this.invoices;
    }

    /**
     * Concatenates the item lists of all invoices, in invoice order, into a fresh ArrayList on
     * each call. Adding to or removing from that list leaves the invoices untouched, though the
     * item objects themselves are shared. A null invoice list gives an empty result, and an
     * invoice's items are never null because DomainInvoice rejects null.
     */
    public final ArrayList<DomainInvoiceItem> getInvoiceItems() {
        ArrayList<DomainInvoiceItem> items = new ArrayList<>();
        List<DomainInvoice> list = this.invoices;
        if (list != null) {
            for (DomainInvoice domainInvoice : list) {
                items.addAll(domainInvoice.getItems());
            }
        }
        return items;
    }

    public final Long getMainProgram() {
        return this.mainProgram;
    }

    public final String getPatientName() {
        return this.patientName;
    }

    public final List<Payment> getPayments() {
        return this.payments;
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

    public final BalanceInfo getTotalBill() {
        return this.totalBill;
    }

    public final String getTreatmentCode() {
        return this.treatmentCode;
    }

    public final List<DomainDiagnosis> getTreatmentDiagnoses() {
        return this.treatmentDiagnoses;
    }

    /**
     * The three list setters are the only mutators. Since equals and hashCode read these lists,
     * changing one while the object sits in a HashSet or serves as a HashMap key leaves it in the
     * wrong hash bucket.
     */
    public final void setInvoices(List<DomainInvoice> invoices) {
        this.invoices = invoices;
    }

    public final void setPayments(List<Payment> payments) {
        this.payments = payments;
    }

    public final void setTreatmentDiagnoses(List<DomainDiagnosis> treatmentDiagnoses) {
        this.treatmentDiagnoses = treatmentDiagnoses;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DomainTreatment)) {
            return false;
        }
        DomainTreatment other = (DomainTreatment) o;
        // Null-safe comparison of all sixteen fields in constructor order, returning false at the
        // first mismatch; lists compare element by element.
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dateTreatment, other.dateTreatment)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, other.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.patientName, other.patientName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.treatmentCode, other.treatmentCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.providerName, other.providerName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.programName, other.programName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.insuranceCoverName, other.insuranceCoverName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mainProgram, other.mainProgram)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.insuranceCoverRef, other.insuranceCoverRef)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.totalBill, other.totalBill)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.treatmentDiagnoses, other.treatmentDiagnoses)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.invoices, other.invoices)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.payments, other.payments)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accountRef, other.accountRef)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.beneficiaryRef, other.beneficiaryRef)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the hash of id (0 when null). For each later field in constructor order it
        // multiplies by 31 and adds that field's hash, or 0 for null, and int overflow wraps
        // silently.
        int result = this.id == null ? 0 : this.id.hashCode();
        result = result * 31 + (this.dateTreatment == null ? 0 : this.dateTreatment.hashCode());
        result = result * 31 + (this.status == null ? 0 : this.status.hashCode());
        result = result * 31 + (this.patientName == null ? 0 : this.patientName.hashCode());
        result = result * 31 + (this.treatmentCode == null ? 0 : this.treatmentCode.hashCode());
        result = result * 31 + (this.providerName == null ? 0 : this.providerName.hashCode());
        result = result * 31 + (this.programName == null ? 0 : this.programName.hashCode());
        result = result * 31 + (this.insuranceCoverName == null ? 0 : this.insuranceCoverName.hashCode());
        result = result * 31 + (this.mainProgram == null ? 0 : this.mainProgram.hashCode());
        result = result * 31 + (this.insuranceCoverRef == null ? 0 : this.insuranceCoverRef.hashCode());
        result = result * 31 + (this.totalBill == null ? 0 : this.totalBill.hashCode());
        result = result * 31 + (this.treatmentDiagnoses == null ? 0 : this.treatmentDiagnoses.hashCode());
        result = result * 31 + (this.invoices == null ? 0 : this.invoices.hashCode());
        result = result * 31 + (this.payments == null ? 0 : this.payments.hashCode());
        result = result * 31 + (this.accountRef == null ? 0 : this.accountRef.hashCode());
        return result * 31 + (this.beneficiaryRef == null ? 0 : this.beneficiaryRef.hashCode());
    }

    @Override
    public String toString() {
        // Lists print through their own toString, so nested invoices, items and products expand
        // fully in the output.
        return "DomainTreatment(id=" + this.id + ", dateTreatment=" + this.dateTreatment + ", status=" + this.status
                + ", patientName=" + this.patientName + ", treatmentCode=" + this.treatmentCode + ", providerName="
                + this.providerName + ", programName=" + this.programName + ", insuranceCoverName="
                + this.insuranceCoverName + ", mainProgram=" + this.mainProgram + ", insuranceCoverRef="
                + this.insuranceCoverRef + ", totalBill=" + this.totalBill + ", treatmentDiagnoses="
                + this.treatmentDiagnoses + ", invoices=" + this.invoices + ", payments=" + this.payments
                + ", accountRef=" + this.accountRef + ", beneficiaryRef=" + this.beneficiaryRef + ")";
    }
}
