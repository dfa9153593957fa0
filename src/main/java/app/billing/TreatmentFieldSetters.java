package app.billing;

/**
 * The create-treatment request body that the claims API receives. Its field names are the JSON
 * keys, the names of the TreatmentRequest values that TreatmentRequestMapper passes in; the setter
 * names do not follow them, so each setter says which field it fills.
 */
public final class TreatmentFieldSetters {
    private String providerName;
    private Long accountHolderRef;
    private Long beneficiaryRef;
    private String patientName;
    private String phoneNumber;
    private String providerCode;
    private Long providerRef;
    private Long insuranceCoverRef;
    private Long accountRef;
    private Long programRef;

    // accountHolderRef
    public final void setAccountId(Long value) {
        this.accountHolderRef = value;
    }

    // accountRef
    public final void setBeneficiaryId(Long value) {
        this.accountRef = value;
    }

    // providerRef
    public final void setCoverId(Long value) {
        this.providerRef = value;
    }

    // providerCode
    public final void setCoverName(String value) {
        this.providerCode = value;
    }

    // beneficiaryRef
    public final void setInvoiceId(Long value) {
        this.beneficiaryRef = value;
    }

    public final void setPatientName(String value) {
        this.patientName = value;
    }

    // insuranceCoverRef
    public final void setPaymentId(Long value) {
        this.insuranceCoverRef = value;
    }

    // programRef
    public final void setProgramId(Long value) {
        this.programRef = value;
    }

    // phoneNumber
    public final void setProviderName(String value) {
        this.phoneNumber = value;
    }

    // providerName
    public final void setStatus(String value) {
        this.providerName = value;
    }
}
